/*
 * Store list response: data gives the shop id and one StoreModel per store, with name, URL and
 * address.
 */
package com.quatevex.yishopcustomer.ResponseModel.Multistore;

import java.util.List;

/**
 * 多门店店铺的门店列表
 */
public class MultiStoreSelectionModel {
    public int code;
    public String message;
    public DataModel data;

    public static class DataModel {
        public String shop_id;
        public List<StoreModel> store_list;
    }

    public static class StoreModel {
        public String store_name;
        public String store_url;
        public String address;
    }
}

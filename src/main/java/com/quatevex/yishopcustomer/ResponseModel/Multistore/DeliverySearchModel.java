/*
 * The outer class only nests DeliveryAddressModel. Latitude and longitude are strings, and the
 * nested class is Serializable so it can be passed between pages.
 */
package com.quatevex.yishopcustomer.ResponseModel.Multistore;

import java.io.Serializable;

/**
 * 地点搜索
 */
public class DeliverySearchModel {

    /** 一个地点：名称和经纬度 */
    public static class DeliveryAddressModel implements Serializable {
        public String name;
        public String lat;
        public String lng;
    }
}

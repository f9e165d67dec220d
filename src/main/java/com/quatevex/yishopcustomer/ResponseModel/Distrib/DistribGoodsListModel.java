/*
 * Paged distribution-goods response. page gives the page count, filter reuses SortModel and
 * OtherModel for sort and other options, and list holds the goods.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

import com.quatevex.yishopcustomer.ResponseModel.OtherModel;
import com.quatevex.yishopcustomer.ResponseModel.SortModel;

import java.util.List;

/**
 * 分销商品列表：分页、排序和筛选项、商品
 */
public class DistribGoodsListModel {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public PageBean page;
        public FilterBean filter;
        public List<DistribGoodsItemModel> list;

        public static class PageBean {
            /**
             * The total number of pages.
             */
            public int page_count;
        }

        public static class FilterBean {
            public List<SortModel> sorts;
            public List<OtherModel> others;
        }

        /**
         * One goods entry with id, name, image and price, all as strings.
         */
        public static class DistribGoodsItemModel {
            public String goods_id;
            public String goods_name;
            public String goods_image;
            public String goods_price;
            /** 是否已上架到微店："1" 已上架，"0" 未上架 */
            public String is_sale;
        }
    }
}

/*
 * Response for the user's own bargain orders. Under data it holds a list of bargains and a page
 * object, and page_count tells a paging list when it has reached the last page.
 */
package com.quatevex.yishopcustomer.ResponseModel.PlatBargain;

import java.util.List;

/**
 * 我的砍价订单列表的返回
 */
public class PlatBargainOrderModel {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public PageBean page;
        public List<ListBean> list;
    }

    public static class PageBean {
        public int page_count;
    }

    /** 一次砍价：商品、当前价、状态；下单后有 order_id */
    public static class ListBean {
        public String goods_id;
        public String goods_name;
        public String goods_price;
        public String status_format;
        public String order_id;
    }
}

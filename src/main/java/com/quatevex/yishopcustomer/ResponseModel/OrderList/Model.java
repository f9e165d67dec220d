/*
 * Order list response: one page of orders, the page count, and the show_merge_pay_button flag.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import java.util.List;

/**
 * 订单列表接口的返回
 */
public class Model {
    public int code;
    public String message;
    public DataModel data;

    public static class DataModel {
        public PageModel page;
        public boolean show_merge_pay_button;
        public List<OrderListModel> list;
    }

    public static class PageModel {
        public int page_count;
    }
}

/*
 * A nesting shell only: DataBean and ListBean declare no fields here.
 */
package com.quatevex.yishopcustomer.ResponseModel.GiftCard;

/**
 * 提货券列表（DataModel.list 的元素为 DataBean.ListBean）
 */
public class GiftCardPickUpListModel {
    public static class DataBean {
        public static class ListBean {
        }
    }
}

/*
 * Paged income records. page gives the total page count, and each list entry has a week label, an
 * add time and a money string.
 */
package com.quatevex.yishopcustomer.ResponseModel.Distrib;

import java.util.List;

/**
 * 分销收益记录，分页
 */
public class DistribIncomeRecordModel {
    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public PageBean page;
        public List<ListModel> list;

        public static class PageBean {
            public int page_count;
        }

        public static class ListModel {
            public String week;
            /** 时间戳（秒） */
            public String add_time;
            /**
             * The amount is kept as a string.
             */
            public String money;
        }
    }
}

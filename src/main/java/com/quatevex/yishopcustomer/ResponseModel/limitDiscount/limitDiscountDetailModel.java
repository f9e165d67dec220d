/*
 * Response for a limited-time discount activity. It carries the activity header with its countdown
 * and state, one page of goods with the activity price and the original price already formatted,
 * and the paging numbers.
 */
package com.quatevex.yishopcustomer.ResponseModel.limitDiscount;

import java.util.List;

/**
 * 限时折扣活动：活动信息和一页活动商品
 */
public class limitDiscountDetailModel {
    public DataBean data;

    public static class DataBean {
        public ActivityBean activity;
        public List<ListBean> list;
        public PageBean page;

        public static class ActivityBean {
            public String act_name;
            public String act_label;
            public String act_img;
            /** 距结束（进行中）或距开始（未开始）的毫秒数 */
            public String cutdown_time;
            /** 活动已经开始 */
            public boolean is_active;
        }

        public static class ListBean {
            public String goods_id;
            public String goods_name;
            public String goods_image;
            public String act_price_format;
            public String goods_price_format;
        }

        public static class PageBean {
            /**
             * Together these tell a list whether more pages remain; for example, cur_page 2 with
             * page_count 2 is the last page.
             */
            public int cur_page;
            public int page_count;
        }
    }
}

/*
 * Container for short video detail types. Its TagListBean describes one tag pinned on an image and
 * is reused for EditInfoModel.tag_list.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

/**
 * 短视频详情
 */
public class VideoDetailBean {

    public static class DataBean {

        /** 图片上的标签，left、top 为宽高的百分比 */
        public static class TagListBean {
            public String tag_text;
            public String brand_id;
            public String goods_id;
            public double left;
            public double top;
        }
    }
}

/*
 * One home-page block: temp_code picks its layout, its own title, picture and link describe the
 * block, and data holds the entries drawn inside it.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

/**
 * 首页模板的一个区块：temp_code 决定样式，data 是区块的条目
 */
public class TemplateModel {
    public String temp_code;
    public String title;
    /** 区块自身的图片和链接，如头条、公告的标题图 */
    public String pic;
    public String link;
    /** 每行的列数 */
    public int column;
    /** 店铺列表的样式：0 常规，1 新样式 */
    public String style;
    public List<ItemModel> data;

    /**
     * 区块中的一个条目：广告、文章、公告、商品、店铺或视频
     */
    public static class ItemModel {
        public String title;
        public String pic;
        public String link;
        public String price;
        public String distance;
        public String sale_num;
        public String score;
        public String send_price;
        public String start_price;
        public String support_tip;
        public String recommend_num;
        public boolean is_rank;
        public boolean is_sleep;
        public List<String> tags;
        /**
         * Entries nest, so an entry such as a shop can carry its own goods list of the same type.
         */
        public List<ItemModel> goods;
    }
}

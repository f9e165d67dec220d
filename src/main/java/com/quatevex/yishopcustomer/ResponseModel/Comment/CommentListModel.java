/*
 * Flat record of one comment: the shop, the commenting user and rank, the comment with its user,
 * seller and follow-up texts and times, its show, delete and anonymous flags, images, and the
 * order, goods and SKU. All scalar values are Strings, so numbers and flags need parsing.
 */
package com.quatevex.yishopcustomer.ResponseModel.Comment;

import java.util.ArrayList;

public class CommentListModel {
    public String shop_id;
    public String shop_name;
    public String shop_image;
    public String shop_logo;
    public String user_id;
    public String user_name;
    public String user_name_encrypt;
    public String nickname;
    public String nickname_encrypt;
    public String headimg;
    public String rank_name;
    public String rank_img;
    public String rank_point;
    public String comment_id;
    public String comment_status;
    public String comment_desc;
    public String user_reply_desc;
    public String seller_reply_desc;
    public String add_comment_desc;
    public String desc_mark;
    public String comment_time;
    public String seller_reply_time;
    public String user_reply_time;
    public String add_time;
    public String is_show;
    public String is_delete;
    public String sku_id;
    public String is_anonymous;
    public String add_status;
    public String add_is_show;
    public String add_is_anonymous;
    public String site_id;
    /**
     * Raw ArrayList with no element type, so items read from it need a cast.
     */
    public ArrayList comment_images;
    public ArrayList add_images;
    public String spec_info;
    public String order_id;
    public String goods_id;

}

/*
 * Display row pairing comment text with its goods spec; unlike most models here, time is an int.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import java.util.ArrayList;

public class GoodsCommentDescModel {
    public String goodsSpec;
    public String value;
    public int    time;//追加评论时间
    public ArrayList image;//评论图片
    public boolean isLastReview;//是否是追加评论的最后一条
}

package com.quatevex.yishopcustomer.ResponseModel.Goods;

/**
 * The payload is CommentDataModel, which the sample shows as a count plus a list of entries.
 */
public class CommentModel {
    public int code;
    /**
     * count : 10
     * list : [{"header_img":"","nickname":"","time":"2012-2-1 12:10","text":"Make a positive influence on the minds of the people"}]
     */

    public CommentDataModel data;

}

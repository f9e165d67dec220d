/*
 * The total count plus the current list of comment entries.
 */
package com.quatevex.yishopcustomer.ResponseModel.Comment;

import java.util.List;

/**
 * 商品评价列表（ResponseCommentModel.data）
 */
public class DataModel {
    public int count;
    public List<CommentListModel> list;
}

/*
 * Top-level comment response: an int status code and its DataModel payload.
 */
package com.quatevex.yishopcustomer.ResponseModel.Comment;

public class ResponseCommentModel {
    public int code;
    public DataModel data;
}

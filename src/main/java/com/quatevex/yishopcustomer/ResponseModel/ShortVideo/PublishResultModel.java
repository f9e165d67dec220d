/*
 * Result of publishing a note; UploadVideoService shows message to the user in a toast.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShortVideo;

/**
 * 发布的结果。is_audit 为 0 时无需审核，已直接发布
 */
public class PublishResultModel {
    public String message;
    public int is_audit;
}

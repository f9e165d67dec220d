/*
 * data is typed as Object, so its shape is left to whichever code reads it.
 */
package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

/**
 * 店铺的视频模板
 */
public class VideoModel {
    public int code;
    public Object data;
}

/*
 * Image tag sent on publish: its text, left and top as string ratios of the image width and
 * height, and an optional brand or goods id.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

/**
 * 发布时提交的图片标签，left、top 为宽高的比例
 */
public class UploadTagInfo {
    public String tag_text;
    public String left;
    public String top;
    public String brand_id;
    public String goods_id;
}

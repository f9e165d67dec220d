/*
 * One segment of the body text: plain text in name, or, when is_tag is true, a tag whose type and
 * id point at a brand or goods.
 */
package com.quatevex.yishopcustomer.ViewModel.ShortVideo;

/**
 * 正文的一段：文字，或 is_tag 为 true 时的标签（type 为标签类型，id 为品牌或商品的 id）
 */
public class UploadVideoDesp {
    public boolean is_tag;
    public String name;
    public String type;
    public String id;
}

/*
 * Describes a gift item tied to a SKU. gift_sku_id is the only int field; every other id, count,
 * name and image is a String.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class GiftModel {
    public String sku_id;
    public String goods_image;
    public String spec_ids;
    public int    gift_sku_id;
    public String goods_id;
    public String gift_number;
    public String goods_image_thumb;
    public String sku_name;
    public String gift_id;
    public String gift_goods_id;
    public String goods_images;

}

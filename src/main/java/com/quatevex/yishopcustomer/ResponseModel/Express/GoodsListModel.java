/*
 * One shipped item: SKU and goods ids with their goods and SKU images.
 */
package com.quatevex.yishopcustomer.ResponseModel.Express;

public class GoodsListModel {
    public String sku_id;
    public String goods_id;
    public String goods_image;
    public String sku_image;
}

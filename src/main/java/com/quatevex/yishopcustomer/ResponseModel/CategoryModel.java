/*
 * One category with its id, name and goods count, plus a selected flag.
 */
package com.quatevex.yishopcustomer.ResponseModel;

/**
 * 商品分类
 */
public class CategoryModel {
    public String cat_id;
    public String cat_name;
    public int goods_count;
    public boolean selected;
}

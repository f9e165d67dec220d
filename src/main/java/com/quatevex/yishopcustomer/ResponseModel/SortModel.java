/*
 * Plain data holder for one sort choice; every field, selected included, is a string rather than a
 * boolean.
 */
package com.quatevex.yishopcustomer.ResponseModel;

/**
 * 列表的一种排序：sort 排序项，value 请求的排序值，order 当前方向，selected 为 "1" 时选中
 */
public class SortModel {
    public String sort;
    public String value;
    public String order;
    public String name;
    public String selected;
}

/*
 * Plain data holder for one list filter option: a display name, the parameter it sets, and whether
 * it is selected.
 */
package com.quatevex.yishopcustomer.ResponseModel;

/**
 * 列表的一个筛选项：param 是请求参数名
 */
public class OtherModel {
    public String name;
    public String param;
    public boolean selected;
}

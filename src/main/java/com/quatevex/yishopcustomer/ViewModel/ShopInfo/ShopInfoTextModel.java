/*
 * A row of shop info whose constructor stores all four values unchanged, with no checks on them.
 */
package com.quatevex.yishopcustomer.ViewModel.ShopInfo;

/**
 * 店铺信息的文字行：名称、值（HTML）、图标（资源 id，0 为无）、点击类型（ViewType 的值，-1 不可点）
 */
public class ShopInfoTextModel {
    public String name;
    public String value;
    public int icon;
    public int type;

    public ShopInfoTextModel(String name, String value, int icon, int type) {
        this.name = name;
        this.value = value;
        this.icon = icon;
        this.type = type;
    }
}

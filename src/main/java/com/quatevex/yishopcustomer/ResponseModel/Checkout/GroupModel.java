/*
 * Mutable holder for one expandable checkout group. The constructor sets only title, selectedItem
 * and items, leaving isExpanded and isShopBouns false and viewType null.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import com.quatevex.yishopcustomer.Constant.ViewType;

import java.util.List;

/**
 * 可展开的一组选项（配送时间、红包、购物卡等），selectedItem 是已选项的名称
 */
public class GroupModel {
    public String title;
    public String selectedItem;
    public String tip;
    public boolean isExpanded;
    public boolean isShopBouns;
    public ViewType viewType;
    /**
     * A raw List, so the element type differs from group to group.
     */
    public List items;

    public GroupModel(String title, String selectedItem, List items) {
        this.title = title;
        this.selectedItem = selectedItem;
        this.items = items;
    }
}

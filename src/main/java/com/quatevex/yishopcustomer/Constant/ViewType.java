package com.quatevex.yishopcustomer.Constant;

/**
 * 可点击控件的类型，存放在控件的 tag 中，由共用的点击监听区分
 */
public enum ViewType {
    VIEW_TYPE_DEFAULT(0),
    VIEW_TYPE_LINK(1),
    VIEW_TYPE_ARTICLE(2),
    VIEW_TYPE_ARTICLE_TITLE(3),
    VIEW_TYPE_NOTICE(4),
    VIEW_TYPE_SEND_CODE(5),
    VIEW_TYPE_LOGIN(6),
    VIEW_TYPE_SEARCH(7),
    VIEW_TYPE_COMPOSITE(8),
    VIEW_TYPE_SALE(9),
    VIEW_TYPE_SORT(10),
    VIEW_TYPE_FILTER(11),
    VIEW_TYPE_SHADOW(12),
    VIEW_TYPE_GOODS(13),
    VIEW_TYPE_ON_SALE(14),
    VIEW_TYPE_SORT_ITEM(15);

    private final int value;

    ViewType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ViewType fromValue(int value) {
        for (ViewType type : values()) {
            if (type.value == value) return type;
        }
        return VIEW_TYPE_DEFAULT;
    }
}

package com.quatevex.yishopcustomer.Constant;

/**
 * 可点击控件的类型，存放在控件的 tag 中，由共用的点击监听区分
 */
public enum ViewType {
    VIEW_TYPE_DEFAULT(0),
    VIEW_TYPE_LINK(1),
    VIEW_TYPE_AD(2),
    VIEW_TYPE_ARTICLE(3),
    VIEW_TYPE_ARTICLE_TITLE(4),
    VIEW_TYPE_NOTICE(5),
    VIEW_TYPE_RETRY(6),
    VIEW_TYPE_SEND_CODE(40),
    VIEW_TYPE_LOGIN(41);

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

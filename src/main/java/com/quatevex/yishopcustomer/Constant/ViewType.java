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
    // 店铺页
    VIEW_TYPE_CLOSE(80),
    VIEW_TYPE_FOLLOW(81),
    VIEW_TYPE_CART(82),
    VIEW_TYPE_SHARE(83),
    VIEW_TYPE_MORE(84),
    VIEW_TYPE_SERVICE(85),
    VIEW_TYPE_QR_CODE(86),
    VIEW_TYPE_DETAIL(87),
    VIEW_TYPE_SEARCH(88),
    VIEW_TYPE_SHOP_COLLECTION(89);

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

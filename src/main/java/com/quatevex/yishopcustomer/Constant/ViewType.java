/*
 * Click-target kinds with int codes, grouped by page. Adapters such as OrderListAdapter and
 * BargainOrderAdapter attach one to a view through CommonUtil.setViewType, and a shared listener
 * branches on it.
 */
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
    // 结算页
    VIEW_TYPE_MESSAGE(7),
    VIEW_TYPE_PAYMENT_ITEM(8),
    VIEW_TYPE_PLATFORM_BONUS(9),
    VIEW_TYPE_POSTSCRIPT(10),
    VIEW_TYPE_SEND_TIME_ITEM(11),
    VIEW_TYPE_SWITCH(12),
    VIEW_TYPE_ADDRESS_CHOICE(13),
    VIEW_TYPE_BONUS(14),
    VIEW_TYPE_BONUS_ITEM(15),
    VIEW_TYPE_ADDRESS(16),
    VIEW_FULLCUT_LIST(17),
    VIEW_TYPE_PICK_TIME(18),
    VIEW_TYPE_CONSIGNEE(19),
    VIEW_TYPE_PICK_UP(20),
    VIEW_TYPE_DEDUCT(21),
    VIEW_TYPE_SHIP_ITEM(22),
    VIEW_TYPE_STORE_CARD_ITEM(23),
    VIEW_TYPE_GROUP(24),
    VIEW_TYPE_INDEX(25),
    VIEW_TYPE_STORE_CHOICE(26),
    VIEW_TYPE_SERVICE(27),
    // 分销商品列表
    VIEW_TYPE_SEARCH(28),
    VIEW_TYPE_COMPOSITE(29),
    VIEW_TYPE_SALE(30),
    VIEW_TYPE_SORT(31),
    VIEW_TYPE_FILTER(32),
    VIEW_TYPE_SHADOW(33),
    VIEW_TYPE_GOODS(34),
    VIEW_TYPE_ON_SALE(35),
    VIEW_TYPE_SORT_ITEM(36),
    VIEW_TYPE_BATCH_APPLY(37),
    VIEW_TYPE_ITEM(38),
    VIEW_TYPE_CLOSE(39),
    // 订单列表
    VIEW_TYPE_CHECKBOX(40),
    VIEW_TYPE_SHOP(41),
    VIEW_TYPE_ORDER(42),
    VIEW_TYPE_ORDER_BUTTON(43),
    // 店铺页
    VIEW_TYPE_FOLLOW(81),
    VIEW_TYPE_CART(82),
    VIEW_TYPE_SHARE(83),
    VIEW_TYPE_MORE(84),
    VIEW_TYPE_QR_CODE(86),
    VIEW_TYPE_DETAIL(87),
    VIEW_TYPE_SHOP_COLLECTION(89);

    private final int value;

    ViewType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown codes give VIEW_TYPE_DEFAULT, the same as code 0.
     */
    public static ViewType fromValue(int value) {
        for (ViewType type : values()) {
            if (type.value == value) return type;
        }
        return VIEW_TYPE_DEFAULT;
    }
}

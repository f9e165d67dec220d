/*
 * Keys for passing values between pages; getValue gives the string used as the extra's key. Each
 * string is the lowercase of its constant's name, so name() and getValue() differ only in case.
 * Mixing them when writing and reading would miss the value.
 */
package com.quatevex.yishopcustomer.Constant;

/**
 * 页面之间传值的 Key
 */
public enum IntentKeys {
    /**
     * Strings must stay unique: two constants with the same string would read and overwrite the
     * same extra.
     */
    KEY_ACT_ID("key_act_id"),
    KEY_ACTION_NAME("key_action_name"),
    KEY_ADDRESS_ID("key_address_id"),
    KEY_API("key_api"),
    KEY_CATEGORY("key_category"),
    KEY_FILTER("key_filter"),
    KEY_DATA("key_data"),
    KEY_FRAGMENT_NAME("key_fragment_name"),
    KEY_GOODS_BRAND_ID("key_goods_brand_id"),
    KEY_GOODS_ID("key_goods_id"),
    KEY_GROUP_BUY_ACT_ID("key_group_buy_act_id"),
    KEY_LAYOUT_FLAG("key_layout_flag"),
    KEY_ORDER_STATUS("key_order_status"),
    KEY_POPUP_LIST("key_popup_list"),
    KEY_INFO("key_info"),
    KEY_IS_SCAN("key_is_scan"),
    KEY_NUMBER("key_number"),
    KEY_IMAGE_URI("key_image_uri"),
    KEY_POINTS("key_points"),
    KEY_REQUEST_CATEGORY_ID("key_request_category_id"),
    KEY_REQUEST_KEYWORD("key_request_keyword"),
    KEY_REQUEST_SHOP_ID("key_request_shop_id"),
    KEY_REQUIRE_SIGNIN("key_require_signin"),
    KEY_SEARCH_VALUE("key_search_value"),
    KEY_SHOP_ID("key_shop_id"),
    KEY_SKU_ID("key_sku_id"),
    KEY_SOFT_INPUT_MODE("key_soft_input_mode"),
    KEY_STORE_URL("key_store_url"),
    KEY_THEME("key_theme"),
    KEY_TYPE("key_type"),
    KEY_TYPE_PUSH("key_type_push"),
    KEY_TYPE_PUSH_VALUE("key_type_push_value"),
    KEY_URL("key_url"),
    // 店铺页
    KEY_BACK_OPEN_PAGE("key_back_open_page"),
    KEY_MAIN_COLOR("key_main_color"),
    KEY_NAVLIST_DATA("key_navlist_data"),
    KEY_SECOND_COLOR("key_second_color"),
    KEY_SHOP_ALL_GOODS("key_shop_all_goods"),
    KEY_SHOP_INFO("key_shop_info"),
    KEY_SHOP_MODEL("key_shop_model"),
    KEY_SHOP_NAME("key_shop_name"),
    // 售后申请
    KEY_ORDER_ID("key_order_id"),
    KEY_TITLE("key_title");

    private final String value;

    IntentKeys(String value) {
        this.value = value;
    }

    /**
     * There is no fromValue here, unlike the other constant enums, so only the string form leaves
     * this enum.
     */
    public String getValue() {
        return value;
    }
}

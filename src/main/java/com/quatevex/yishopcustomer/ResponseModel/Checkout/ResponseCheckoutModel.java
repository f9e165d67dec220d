/*
 * Checkout response. data gathers the address, the per-shop blocks, the order totals, the user
 * balance, platform bonuses, payment methods, points deduction, the full-cut title and
 * virtual-goods buyer info in one object.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

import com.quatevex.yishopcustomer.ResponseModel.AddressList.AddressItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ExtInfoModel;
import com.quatevex.yishopcustomer.ViewModel.FullcutTitleModel;

import java.util.List;

/**
 * 结算（确认订单）接口的返回
 */
public class ResponseCheckoutModel {
    public int code;
    public String message;
    public DataModel data;

    public static class DataModel {
        /** 收货地址，未设置时为空 */
        public AddressItemModel address;
        /**
         * One ShopItemModel per shop in the order, each with its own goods and options.
         */
        public List<ShopItemModel> shop_list;
        public OrderInfoModel order;
        public UserInfoModel user_info;
        public List<PlatformBonusItemModel> bonus_list;
        public List<PayItemModel> pay_list;
        public IntegralDeductModel integral;
        public FullcutTitleModel full_cut;
        /** 虚拟商品的购买人信息 */
        public ExtInfoModel ext_info;
        public boolean is_virtual;
        /** 包装费的说明 */
        public String packing_tip;
    }
}

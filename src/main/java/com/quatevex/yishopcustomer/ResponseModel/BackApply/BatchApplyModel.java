/*
 * Batch after-sale response. data inherits order_sn and refund_amount from BackApplyContentModel
 * and adds the allowed after-sale types and the goods involved.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

import java.util.List;

/**
 * 批量申请售后：订单可选的售后类型和申请售后的商品
 */
public class BatchApplyModel {
    public DataBean data;

    /** 订单编号和可退金额即内容行 */
    public static class DataBean extends BackApplyContentModel {
        /** 积分商城的订单 */
        public boolean is_integral;
        public List<BackTypeListBean> back_type_list;
        public List<GoodsInfoBean> order_goods_list;
    }

    /**
     * One selectable after-sale type: its display name, description and numeric type code.
     */
    public static class BackTypeListBean {
        public String name;
        public String desc;
        /** 1 仅退款，2 退货退款，3 换货，4 维修 */
        public int type;
    }

    /**
     * One goods entry with name and image, plus a price and a points value, both as strings.
     */
    public static class GoodsInfoBean {
        public String goods_name;
        public String goods_image;
        public String input_goods_price;
        public String input_integral_points;
    }
}

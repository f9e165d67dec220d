/*
 * Reuses BatchApplyModel.GoodsInfoBean, so both responses share one goods element type.
 */
package com.quatevex.yishopcustomer.ResponseModel.BackApply;

import java.util.List;

/**
 * 售后申请中的商品
 */
public class BackGoodsListModel {
    public List<BatchApplyModel.GoodsInfoBean> order_goods_list;
}

/*
 * The order's goods as GoodsModel entries.
 */
package com.quatevex.yishopcustomer.ResponseModel.OrderList;

import java.util.List;

/**
 * 多件商品（或带赠品）的订单：一行商品图片
 */
public class GoodsRecyclerModel {
    public List<GoodsModel> goods_list;
}

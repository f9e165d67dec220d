package com.quatevex.yishopcustomer.ResponseModel.GoodsList;

/**
 * 商品列表（ResponseGoodsListModel.data）
 */
public class DataModel {}

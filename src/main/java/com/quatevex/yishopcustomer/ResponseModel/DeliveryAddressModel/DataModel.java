package com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel;

/**
 * 收货地址（Model.data）
 */
public class DataModel {}

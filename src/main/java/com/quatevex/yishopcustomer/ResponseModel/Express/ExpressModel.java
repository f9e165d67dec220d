package com.quatevex.yishopcustomer.ResponseModel.Express;

/**
 * 物流记录（DataModel.express 的元素）
 */
public class ExpressModel {}

package com.quatevex.yishopcustomer.ResponseModel.Deposit;

/**
 * 提现方式（Model.data）
 */
public class DataModel {}

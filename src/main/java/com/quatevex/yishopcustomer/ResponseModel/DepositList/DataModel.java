package com.quatevex.yishopcustomer.ResponseModel.DepositList;

/**
 * 提现记录（Model.data）
 */
public class DataModel {}

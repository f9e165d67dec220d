/*
 * One withdrawal account: id, account, type, holder name and bank account, all Strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Deposit;

/**
 * 获取提现支付方式
 */

public class WithdrawalList{
    public String id;
    public String account;
    public String account_type;
    public String account_name;
    public String bank_account;
}

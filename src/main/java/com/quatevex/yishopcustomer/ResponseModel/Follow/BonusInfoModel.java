/*
 * One bonus entry: number, shop, name, raw and formatted amount, and a message, all Strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Follow;

public class BonusInfoModel {
    public String bonus_number;
    public String shop_id;
    public String bonus_name;
    public String bonus_amount_format;
    public String bonus_amount;
    public String message;
}

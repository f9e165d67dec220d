/*
 * data is a boxed Integer, so it can be null when absent.
 */
package com.quatevex.yishopcustomer.ResponseModel.Follow;

/**
 * 关注店铺的返回：data 为 1 表示已关注，关注送红包时带 bonus_info
 */
public class ResponseFollowModel {
    public int code;
    public String message;
    public Integer data;
    public BonusInfoModel bonus_info;
}

/*
 * Response envelope for the out-of-hours ordering setting, with a numeric code, a message, and a
 * data object that carries opening_time.
 */
package com.quatevex.yishopcustomer.ResponseModel;

/**
 * 非营业时间下单设置
 */
public class OuthourModel {
    public int code;
    public String message;
    public DataModel data;

    public static class DataModel {
        public String opening_time;
    }
}

/*
 * One tracking step: a time string and its message text.
 */
package com.quatevex.yishopcustomer.ResponseModel.Express;

public class ListModel {
    public String time;
    public String msg;
}

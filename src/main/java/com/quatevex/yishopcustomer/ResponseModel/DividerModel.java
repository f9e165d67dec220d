package com.quatevex.yishopcustomer.ResponseModel;

/**
 * 列表中的分隔行
 */
public class DividerModel {
}

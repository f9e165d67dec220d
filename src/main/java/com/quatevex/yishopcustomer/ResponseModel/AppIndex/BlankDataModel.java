package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

/**
 * 列表中的空白分隔行
 */
public class BlankDataModel {
}

package com.quatevex.yishopcustomer.ViewModel;

/**
 * 空行，例如还没有收货地址时的“新增收货地址”
 */
public class EmptyItemModel {
}

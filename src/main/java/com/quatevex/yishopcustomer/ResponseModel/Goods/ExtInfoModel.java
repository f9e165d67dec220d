/*
 * A list of name/value pairs for the buyer details a virtual-goods order requires.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

import java.util.List;

/**
 * 虚拟商品下单需填写的购买人信息
 */
public class ExtInfoModel {
    public List<UserInformationModel> user_information;

    /** 一项信息：名称和填写的值 */
    public static class UserInformationModel {
        public String name;
        public String value;
    }
}

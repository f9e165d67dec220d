/*
 * One delivery address held as plain public string fields, including the formatted mobile and the
 * real-name and ID fields, with no logic.
 */
package com.quatevex.yishopcustomer.ResponseModel.AddressList;

/**
 * 收货地址
 */
public class AddressItemModel {
    public String address_id;
    public String consignee;
    public String mobile_format;
    public String region_name;
    public String address_detail;
    public String address_house;
    public String address_label;
    public String is_real;
    public String id_code_format;
    public String real_name;
}

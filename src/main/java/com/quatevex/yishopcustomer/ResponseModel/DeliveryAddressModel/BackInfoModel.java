/*
 * Holds a shipping method's id, name and serial number, each as a String.
 */
package com.quatevex.yishopcustomer.ResponseModel.DeliveryAddressModel;

public class BackInfoModel {
    public String  shipping_id;
    public String  shipping_name;
    public String  shipping_sn;

}

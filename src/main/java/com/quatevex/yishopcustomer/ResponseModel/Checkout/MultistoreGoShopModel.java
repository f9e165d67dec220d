/*
 * Wraps the chosen ShipItemModel together with the pickup person's name and phone.
 */
package com.quatevex.yishopcustomer.ResponseModel.Checkout;

/**
 * 门店自提：自提点、提货人
 */
public class MultistoreGoShopModel {
    public ShipItemModel shipItemModel;
    public String consignee_name;
    public String consignee_tel;
}

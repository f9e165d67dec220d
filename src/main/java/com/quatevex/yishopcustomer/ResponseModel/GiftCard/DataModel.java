/*
 * Uses ListBean nested in GiftCardPickUpListModel.DataBean as its list element type.
 */
package com.quatevex.yishopcustomer.ResponseModel.GiftCard;

import java.util.List;

public class DataModel {
    public List<GiftCardPickUpListModel.DataBean.ListBean> list;
}

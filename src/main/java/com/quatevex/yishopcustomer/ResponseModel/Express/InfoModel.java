/*
 * Shipping name, express serial and the GoodsListModel items of one shipment.
 */
package com.quatevex.yishopcustomer.ResponseModel.Express;

import java.util.ArrayList;

public class InfoModel {
    public String shipping_name;
    public String express_sn;
    public ArrayList<GoodsListModel> goods_list;

}

/*
 * One goods attribute: name, values text and an is_brand flag, all Strings.
 */
package com.quatevex.yishopcustomer.ResponseModel.Goods;

public class AttrListModel {

    public String attr_name;

    public String attr_values;

    public String is_brand;
}

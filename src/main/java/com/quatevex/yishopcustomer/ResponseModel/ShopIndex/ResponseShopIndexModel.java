/*
 * Response for a shop home page: a numeric code plus the template blocks under data.data_template,
 * in the same TemplateModel form as the shop DataModel.
 */
package com.quatevex.yishopcustomer.ResponseModel.ShopIndex;

import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;

import java.util.List;

/**
 * 店铺首页的模板
 */
public class ResponseShopIndexModel {
    public int code;
    public DataModel data;

    public static class DataModel {
        public List<TemplateModel> data_template;
    }
}

package com.quatevex.yishopcustomer.ResponseModel.AppIndex;

import java.util.List;

/**
 * 首页接口的返回
 */
public class Model {
    public int code;
    public String message;
    public DataModel data;

    public static class DataModel {
        public List<TemplateModel> template;
    }
}

/*
 * Wraps fastjson parsing, either into a given class or into a generic JSONObject, so callers do
 * not use JSON directly.
 */
package com.quatevex.yishopcustomer.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * JSON 解析（fastjson）
 */
public class JsonUtil {

    /**
     * Fields are filled by fastjson's usual name matching; unknown keys are ignored.
     */
    public static <T> T parse(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static JSONObject toJSONObject(String json) {
        return JSON.parseObject(json);
    }
}

/*
 * Turns a raw response string into either a parsed model or an error message for a JsonCallback,
 * so callers such as UploadVideoService handle both outcomes in one place.
 */
package com.quatevex.yishopcustomer.Util;

import com.alibaba.fastjson.JSONObject;

/**
 * 接口返回的处理：code 为 0 时解析为模型交给 onSuccess，否则把 message 交给 onFail
 */
public class ApiRequest {

    public static abstract class JsonCallback<T> {
        public abstract void onSuccess(T model);

        /**
         * Failures are ignored unless a subclass overrides this.
         */
        public void onFail(String message) {
        }
    }

    public static <T> void handleResponse(String json, Class<T> clazz, JsonCallback<T> callback) {
        JSONObject object;
        try {
            object = JsonUtil.toJSONObject(json);
        } catch (RuntimeException e) {
            callback.onFail("数据解析失败");
            return;
        }
        // A null parse result and a nonzero code both fail. getIntValue gives 0 when code is
        // missing, so a body without a code counts as success.
        if (object == null || object.getIntValue("code") != 0) {
            callback.onFail(object == null ? "数据解析失败" : object.getString("message"));
            return;
        }
        callback.onSuccess(object.toJavaObject(clazz));
    }
}

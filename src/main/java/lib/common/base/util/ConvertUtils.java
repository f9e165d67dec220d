/*
 * Thin wrapper over fastjson that turns any object into a JSON string, for example for the upload
 * models.
 */
package lib.common.base.util;

import com.alibaba.fastjson.JSON;

/**
 * 对象与 JSON 的转换
 */
public class ConvertUtils {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}

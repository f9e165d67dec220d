package lib.common.base.util;

import java.util.Collection;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** 中国大陆手机号：1 开头的 11 位数字 */
    public static boolean isPhone(String value) {
        return value != null && value.trim().matches("1\\d{10}");
    }
}

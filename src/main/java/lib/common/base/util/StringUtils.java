package lib.common.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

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

    /** 状态栏透明，页面内容画到状态栏下面 */
    public static void setStatusBarTransparent(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** 中国大陆手机号：1 开头的 11 位数字 */
    public static boolean isPhone(String value) {
        return value != null && value.trim().matches("1\\d{10}");
    }
}

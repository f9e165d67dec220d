package lib.common.base.util;

import android.view.View;

import com.android.yzkj.yzhq.R;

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

    /** 列表控件所在的位置，由 setPosition 记在控件上 */
    public static void setPosition(View view, int position) {
        view.setTag(R.id.tag_position, position);
    }

    public static int getPosition(View view) {
        Object position = view.getTag(R.id.tag_position);
        return position instanceof Integer ? (Integer) position : -1;
    }
}

/*
 * Static helpers for blank checks, phone validation, a transparent status bar, row positions
 * stored in view tags, and string joining.
 */
package lib.common.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.android.yzkj.yzhq.R;

import java.util.Collection;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String value) {
        // Text made only of whitespace also counts as empty, so "  " returns true.
        return value == null || value.trim().length() == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        // A null collection counts as empty, so callers need no separate null check.
        return list == null || list.isEmpty();
    }

    /** 状态栏透明，页面内容画到状态栏下面 */
    public static void setStatusBarTransparent(Activity activity) {
        // The layout flags let the content draw under the status bar, so the page itself has to
        // leave room at the top.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** 中国大陆手机号：1 开头的 11 位数字 */
    public static boolean isPhone(String value) {
        // The input is trimmed first, so " 13800138000 " passes, while "+8613800138000" and
        // 10-digit numbers fail.
        return value != null && value.trim().matches("1\\d{10}");
    }

    /** 列表中的位置，存放在控件的 tag 中（同 ViewTagUtils） */
    public static void setPosition(View view, int position) {
        // Delegates to ViewTagUtils, so positions set here and there share the same tag key and
        // can be read by either class.
        ViewTagUtils.setTagPosition(view, position);
    }

    public static int getPosition(View view) {
        return ViewTagUtils.getTagPosition(view);
    }

    /** 行内的第二个位置，例如配送方式的序号 */
    public static void setExtraPosition(View view, int position) {
        // Uses its own tag key, so it never overwrites the main position under tag_position.
        view.setTag(R.id.tag_extra_position, position);
    }

    public static String join(Collection<String> parts, String separator) {
        // An empty collection gives an empty string.
        return String.join(separator, parts);
    }
}

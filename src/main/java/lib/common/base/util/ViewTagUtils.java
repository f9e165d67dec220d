/*
 * Stores a row position and an optional extra object on a view under separate tag keys, so a click
 * handler can find its item without keeping a reference to it.
 */
package lib.common.base.util;

import android.view.View;

import com.android.yzkj.yzhq.R;

/**
 * 列表控件上的位置和附带数据
 */
public class ViewTagUtils {

    public static void setTagPosition(View view, int position) {
        view.setTag(R.id.tag_position, position);
    }

    public static int getTagPosition(View view) {
        Object position = view.getTag(R.id.tag_position);
        // Returns -1 when no position was set or the tag holds something other than an Integer, so
        // callers must check for it before indexing a list.
        return position instanceof Integer ? (Integer) position : -1;
    }

    public static void setTagExtra(View view, Object extra) {
        view.setTag(R.id.tag_extra, extra);
    }

    public static Object getTagExtra(View view) {
        // Returns null when no extra was set.
        return view.getTag(R.id.tag_extra);
    }
}

/*
 * A popup menu built in code: the constructor makes a vertical panel the content, each addItem
 * call appends one white text row that runs its action, and show places the panel at the window's
 * top end, 56 dp down.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Util.CommonUtil;

/**
 * 标题栏“更多”弹出的快捷菜单
 */
public class MoreMenu extends PopupWindow {

    private final LinearLayout layout;

    public MoreMenu(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.parseColor("#E6333333"));
        setContentView(layout);
        setFocusable(true);
        setOutsideTouchable(true);
        // Being focusable and outside-touchable, with a background drawable set, the popup closes
        // on Back or on a touch outside it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void addItem(String title, Runnable action) {
        TextView item = new TextView(layout.getContext());
        int padding = CommonUtil.dpToPx(layout.getContext(), 12);
        item.setPadding(padding * 2, padding, padding * 2, padding);
        item.setText(title);
        item.setTextColor(Color.WHITE);
        item.setOnClickListener(view -> {
            // The menu closes before the action runs, whatever the action then does.
            dismiss();
            action.run();
        });
        layout.addView(item);
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.TOP | Gravity.END, 0, CommonUtil.dpToPx(parent.getContext(), 56));
    }
}

/*
 * EditText that lets one text-watcher listener be swapped in or out and reports when its text
 * becomes empty. setIconLocation moves a single compound drawable between the start and end slots
 * and leaves the top and bottom drawables as they are.
 */
package com.quatevex.common.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import lib.common.base.text.TextWatcherHelper;

/**
 * 应用统一使用的输入框
 */
public class CommonEditText extends AppCompatEditText {
    /**
     * The helper currently registered, kept so the next setTextWatcherListener call can remove it.
     */
    private TextWatcherHelper textWatcherHelper;
    private Listener listener;

    /** 文字被清空 */
    public interface Listener {
        void didClearText();
    }

    public CommonEditText(Context context) {
        super(context);
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 文字变化时回调 listener，替换之前设置的；null 为取消 */
    public void setTextWatcherListener(TextWatcherHelper.TextWatcherListener listener) {
        // The old helper is removed first, so at most one helper is ever registered.
        if (textWatcherHelper != null) {
            removeTextChangedListener(textWatcherHelper);
            textWatcherHelper = null;
        }
        if (listener != null) {
            textWatcherHelper = new TextWatcherHelper(this, listener);
            addTextChangedListener(textWatcherHelper);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires only when text goes from non-empty to empty. For example, deleting the last
        // character gives lengthBefore 1 and a new length of 0; clearing an already empty field
        // does not fire.
        if (listener != null && lengthBefore > 0 && text.length() == 0) {
            listener.didClearText();
        }
    }

    /** 图标的位置：Gravity.START 或 Gravity.END；null 不显示图标 */
    public void setIconLocation(Integer gravity) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Takes the start drawable if there is one, otherwise the end one. With a null gravity no
        // icon is kept.
        Drawable icon = gravity == null ? null : drawables[0] != null ? drawables[0] : drawables[2];
        // The icon is placed only in the slot whose constant equals gravity; any other value
        // clears both side slots.
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon != null && gravity == Gravity.START ? icon : null, drawables[1],
                icon != null && gravity == Gravity.END ? icon : null, drawables[3]);
    }
}

package com.quatevex.common.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import lib.common.base.text.TextWatcherHelper;

/**
 * 应用统一使用的输入框
 */
public class CommonEditText extends AppCompatEditText {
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
        if (listener != null && lengthBefore > 0 && text.length() == 0) {
            listener.didClearText();
        }
    }
}

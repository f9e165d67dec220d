package com.quatevex.common.View;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 应用统一使用的输入框：文字改变时通知 TextWatcherListener，文字清空时通知 Listener
 */
public class CommonEditText extends AppCompatEditText {
    private TextWatcherListener textWatcherListener;
    private Listener listener;

    public interface TextWatcherListener {
        void onTextChanged(CommonEditText view, String text);
    }

    public interface Listener {
        void didClearText();
    }

    public CommonEditText(Context context) {
        super(context);
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textWatcherListener != null) {
                    textWatcherListener.onTextChanged(CommonEditText.this, s.toString());
                }
                if (listener != null && s.length() == 0) {
                    listener.didClearText();
                }
            }
        });
    }

    public void setTextWatcherListener(TextWatcherListener textWatcherListener) {
        this.textWatcherListener = textWatcherListener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}

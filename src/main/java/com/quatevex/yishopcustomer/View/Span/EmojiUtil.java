/*
 * Keeps TagSpan ranges in step with their text and turns that text into upload segments. attach
 * installs a watcher that drops spans whose text was edited, and getDescList later splits the text
 * at span edges into plain and tag entries. Each attach call adds another watcher.
 */
package com.quatevex.yishopcustomer.View.Span;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.quatevex.yishopcustomer.ViewModel.ShortVideo.UploadVideoDesp;

import java.util.ArrayList;
import java.util.List;

/**
 * 正文输入框中的富文本：文字与标签
 */
public class EmojiUtil {

    /** 标签中间的文字被改动后，这段不再是标签 */
    public static void attach(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (TagSpan span : s.getSpans(0, s.length(), TagSpan.class)) {
                    // Example: a tag shown as "Nike" and edited to "Nke" loses its span, so
                    // getDescList later sends it as plain text.
                    if (!s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().equals(span.getDisplayText())) {
                        s.removeSpan(span);
                    }
                }
            }
        });
    }

    /** 正文按顺序拆成文字段和标签段 */
    public static List<UploadVideoDesp> getDescList(EditText editText) {
        Editable text = editText.getText();
        List<UploadVideoDesp> list = new ArrayList<>();
        int next;
        for (int i = 0; i < text.length(); i = next) {
            // Gives the next index where any TagSpan starts or ends, or the text length if there
            // is none, so each pass takes one run that has no span edge inside it.
            next = text.nextSpanTransition(i, text.length(), TagSpan.class);
            UploadVideoDesp desp = new UploadVideoDesp();
            desp.name = text.subSequence(i, next).toString();
            for (TagSpan span : text.getSpans(i, next, TagSpan.class)) {
                if (text.getSpanStart(span) == i) {
                    desp.is_tag = true;
                    desp.name = desp.name.trim();
                    desp.type = String.valueOf(span.type);
                    desp.id = span.id;
                }
            }
            list.add(desp);
        }
        return list;
    }
}

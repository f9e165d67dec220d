/*
 * TextWatcher adapter that reports only the finished text and the EditText it came from. One
 * listener can therefore serve several inputs by checking which field changed.
 */
package lib.common.base.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 把输入框的文字变化交给 TextWatcherListener，回调时带上输入框本身
 */
public class TextWatcherHelper implements TextWatcher {
    private final EditText editText;
    private final TextWatcherListener listener;

    public interface TextWatcherListener {
        void onTextChanged(EditText editText, String text);
    }

    public TextWatcherHelper(EditText editText, TextWatcherListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    /**
     * Left empty on purpose; only the final text is passed on.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires once per edit, after the change has been applied, with the whole current text and
        // not just the changed part.
        listener.onTextChanged(editText, s.toString());
    }
}

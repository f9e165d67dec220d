/*
 * A RecyclerView that can swap its content for a one-item error page with a retry button.
 * showErrorView sets aside the current adapter and installs ErrorAdapter. hideErrorView puts the
 * kept adapter back. Both call super.setAdapter directly, because the overridden setAdapter treats
 * any outside call as new content and clears the error state. The retry button only notifies the
 * listener; the caller decides when to call hideErrorView.
 */
package com.quatevex.yishopcustomer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopcustomer.Util.CommonUtil;

/**
 * A RecyclerView that can show an error page with a retry button instead of its content.
 */
public class CommonRecyclerView extends RecyclerView {

    /** Called when the retry button is clicked. */
    public interface OnRetryListener {
        void onRetryClick();
    }

    private OnRetryListener onRetryListener;
    /**
     * The adapter in use before the error page was shown; it is only set while errorViewShown is
     * true.
     */
    private Adapter keptAdapter;
    /**
     * Guards against showing the error page twice; a second call would otherwise store
     * ErrorAdapter as the adapter to put back.
     */
    private boolean errorViewShown;

    public CommonRecyclerView(Context context) {
        super(context);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the listener called by the retry button. */
    public void setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
    }

    /** Keeps the current adapter aside and shows the error page. */
    public void showErrorView() {
        if (errorViewShown) {
            return;
        }
        // getAdapter may be null here, and hideErrorView then restores null.
        keptAdapter = getAdapter();
        errorViewShown = true;
        // Goes to super so the override below does not clear the kept adapter and the flag just
        // set.
        super.setAdapter(new ErrorAdapter());
    }

    /** Puts the kept adapter back; does nothing when no error page is shown. */
    public void hideErrorView() {
        if (!errorViewShown) {
            return;
        }
        // The field and flag are cleared before super.setAdapter, so the view's state is already
        // settled by the time the adapter is restored.
        Adapter adapter = keptAdapter;
        keptAdapter = null;
        errorViewShown = false;
        super.setAdapter(adapter);
    }

    /** Returns whether the error page is shown. */
    public boolean isErrorViewShown() {
        return errorViewShown;
    }

    /** A new adapter replaces the kept one and hides the error page. */
    @Override
    public void setAdapter(Adapter adapter) {
        // An outside call drops any kept adapter, so a later hideErrorView does nothing instead of
        // bringing back an old one.
        keptAdapter = null;
        errorViewShown = false;
        super.setAdapter(adapter);
    }

    private int dp(float value) {
        return CommonUtil.dpToPx(getContext(), value);
    }

    /** One-item adapter showing the error message and retry button. */
    private class ErrorAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            // Fixed at 300 dp high and full width, so the message and button sit centred in that
            // block.
            layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(300)));
            TextView textView = new TextView(context);
            textView.setText("加载失败，请检查网络");
            textView.setTextColor(0xFF999999);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            layout.addView(textView);
            Button button = new Button(context);
            button.setText("重新加载");
            // The listener is looked up on each click, so setting it after the error page is shown
            // still works.
            button.setOnClickListener(v -> {
                if (onRetryListener != null) {
                    onRetryListener.onRetryClick();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(10);
            layout.addView(button, lp);
            // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new ViewHolder(layout) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Always a single item, and onBindViewHolder has nothing to fill because the view is
            // built complete.
            return 1;
        }
    }
}

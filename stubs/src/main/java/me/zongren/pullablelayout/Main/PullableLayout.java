// Stand-in for the PullableLayout library (me.zongren.pullablelayout, not served): a layout whose
// content, when scrolled to its top, can be pulled down; released past the header's height it
// starts loading (OnPullListener.onLoading) until topComponent.finish is called.
package me.zongren.pullablelayout.Main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import me.zongren.pullablelayout.Inteface.OnPullListener;

public class PullableLayout extends FrameLayout {
    public PullableComponent topComponent;
    private OnPullListener onPullListener;
    private float startY;
    private int size;

    public PullableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        topComponent = new PullableComponent(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(topComponent.header, new LayoutParams(LayoutParams.MATCH_PARENT, topComponent.threshold));
    }

    public void setOnPullListener(OnPullListener listener) {
        onPullListener = listener;
    }

    View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && !topComponent.loading
                && event.getY() - startY > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                && getContent() != null && !getContent().canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                size = Math.max(0, (int) (event.getY() - startY) / 2);
                topComponent.setSize(size);
                if (onPullListener != null) onPullListener.onSizeChanged(topComponent, size);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                topComponent.loading = size >= topComponent.threshold;
                topComponent.setSize(topComponent.loading ? topComponent.threshold : 0);
                if (onPullListener != null) {
                    if (topComponent.loading) onPullListener.onLoading(topComponent);
                    else onPullListener.onCanceled(topComponent);
                }
                size = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }
}

// Stand-in for RangeSeekBar (com.jaygoo.widget; the library is not served): a bar with two
// thumbs over a range; dragging moves the nearer thumb and tells the listener the values.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0, maxValue = 100, leftValue = 0, rightValue = 100;
    private boolean movingLeft;
    private OnRangeChangedListener listener;

    /**
     * The library reads its range and look from its own XML attributes, but this stub passes attrs
     * only to View and ignores them, so the range stays 0 to 100 until setRange is called.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        setProgress(min, max);
    }

    public void setProgress(float leftValue, float rightValue) {
        this.leftValue = Math.max(minValue, Math.min(leftValue, rightValue));
        this.rightValue = Math.min(maxValue, Math.max(leftValue, rightValue));
        if (listener != null) listener.onRangeChanged(this, this.leftValue, this.rightValue, false);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float radius() {
        return getHeight() / 2f;
    }

    private float xOf(float value) {
        return radius() + (getWidth() - 2 * radius()) * (value - minValue) / (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed at 24dp, whereas the library works its height out from its thumb and
        // bar sizes.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (24 * getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = radius();
        paint.setStrokeWidth(y / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(radius(), y, getWidth() - radius(), y, paint);
        paint.setColor(Color.parseColor("#E4393C"));
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, paint);
        canvas.drawCircle(xOf(leftValue), y, y * 0.8f, paint);
        canvas.drawCircle(xOf(rightValue), y, y * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = minValue + (maxValue - minValue) * (event.getX() - radius()) / Math.max(1, getWidth() - 2 * radius());
        value = Math.max(minValue, Math.min(maxValue, value));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                movingLeft = Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                if (listener != null) listener.onStartTrackingTouch(this, movingLeft);
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.onStopTrackingTouch(this, movingLeft);
                return true;
            default:
                break;
        }
        if (movingLeft) leftValue = Math.min(value, rightValue);
        else rightValue = Math.max(value, leftValue);
        if (listener != null) listener.onRangeChanged(this, leftValue, rightValue, true);
        invalidate();
        return true;
    }
}

// Stand-in for MagicIndicator's LinePagerIndicator (the library is not served): a rounded line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has no setters for the library's x/y offsets, round radius, interpolators or exact-width mode,
 * so the line always spans the chosen bounds.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private List<Integer> mColors;
    private List<Rect> mTitleBounds = new ArrayList<>(), mContentBounds = new ArrayList<>();
    private int mSelected;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = colors == null ? null : Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        mTitleBounds = titleBounds;
        mContentBounds = contentBounds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Rect> list = mMode == MODE_WRAP_CONTENT ? mContentBounds : mTitleBounds;
        if (list == null || mSelected < 0 || mSelected >= list.size()) return;
        Rect r = list.get(mSelected);
        // Always uses the first colour, or black if none is set; the library picks a colour by
        // page and blends colours while scrolling.
        mPaint.setColor(mColors == null || mColors.isEmpty() || mColors.get(0) == null ? Color.BLACK : mColors.get(0));
        mLineRect.set(r.left, getHeight() - mLineHeight, r.right, getHeight());
        // Corners are always half the line height, where the library's round radius defaults to 0.
        canvas.drawRoundRect(mLineRect, mLineHeight / 2, mLineHeight / 2, mPaint);
    }
}

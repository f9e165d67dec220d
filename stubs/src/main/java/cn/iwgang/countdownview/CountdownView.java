// Stand-in for iwgang's CountdownView (the library is not served): a TextView counting down as "[N天 ]HH:MM:SS".
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class CountdownView extends AppCompatTextView {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::tick;
    private OnCountdownEndListener mEndListener;
    private long mEndTime;
    private long mRemainTime;
    private boolean mRunning;

    /**
     * Unlike the library's CountdownView, which extends View and draws the time itself from its
     * own XML attributes, this stub is a text view: attrs reach only AppCompatTextView, so the
     * library's attributes have no effect here.
     */
    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) setText(format(0));
    }

    /** Counts down from millisInFuture; a value of 0 or less just shows 00:00:00 and does not call the end listener. */
    public void start(long millisInFuture) {
        stop();
        mRemainTime = Math.max(0, millisInFuture);
        setText(format(mRemainTime));
        if (mRemainTime == 0) return;
        mEndTime = SystemClock.elapsedRealtime() + mRemainTime;
        mRunning = true;
        schedule();
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mEndListener = listener;
    }

    private void schedule() {
        long delay = mRemainTime % 1000;
        mHandler.postDelayed(mTick, delay == 0 ? 1000 : delay);
    }

    private void tick() {
        if (!mRunning) return;
        mRemainTime = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
        setText(format(mRemainTime));
        if (mRemainTime > 0) {
            schedule();
            return;
        }
        mRunning = false;
        if (mEndListener != null) mEndListener.onEnd(this);
    }

    private static String format(long millis) {
        long s = millis / 1000, days = s / 86400;
        String hms = String.format(Locale.US, "%02d:%02d:%02d", (s / 3600) % 24, (s / 60) % 60, s % 60);
        return days > 0 ? days + "天 " + hms : hms;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}

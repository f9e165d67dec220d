/*
 * Single countdown that reposts itself on the main thread until its end time, with all listener
 * calls coming on the main thread.
 */
package widget.countdown.timer.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 一个控件上的倒计时，在主线程回调
 */
public class CountDownTask implements Runnable {
    public interface OnCountDownListener {
        void onTick(View view, long millisUntilFinished);

        void onFinish(View view);
    }

    /**
     * Bound to the main looper, so the delayed repeats and their callbacks reach the view on the
     * UI thread whichever thread started the task.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private final long endMillis;
    private final long interval;
    private final OnCountDownListener listener;

    CountDownTask(View view, long endMillis, long interval, OnCountDownListener listener) {
        this.view = view;
        this.endMillis = endMillis;
        this.interval = interval;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Remaining time is recomputed from the clock on each run, not counted down, so delays or
        // late runs do not add up as drift.
        long left = endMillis - CountDownManager.getCurrentTime();
        // onFinish fires once, and nothing is reposted after it, so the task stops by itself.
        if (left <= 0) {
            listener.onFinish(view);
            return;
        }
        listener.onTick(view, left);
        // The last wait is cut to the remaining time: with 2500 ms left and a 1000 ms interval,
        // ticks come at 2500, 1500 and 500, then the next run after 500 ms finds 0 left and
        // finishes.
        handler.postDelayed(this, Math.min(interval, left));
    }

    public void cancel() {
        // Removes only the pending repeat; a run already in progress still completes its listener
        // call.
        handler.removeCallbacks(this);
    }
}

/*
 * Keeps at most one countdown per view: start replaces any earlier task on the same view, and
 * cancel stops them all. Both end times and ticks use the elapsed-realtime clock, so a wall-clock
 * change does not move the timers.
 */
package widget.countdown.timer.core;

import android.os.SystemClock;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 列表中的倒计时：每个控件一个 CountDownTask，同一控件再次 start 时替换原来的；cancel 停止全部
 */
public class CountDownManager {
    /**
     * Keyed by the view object, so a recycled list row that is started again drops the countdown
     * it showed before.
     */
    private final Map<View, CountDownTask> tasks = new HashMap<>();

    /** 倒计时的时钟（开机以来的毫秒数），start 的结束时间按它计算 */
    public static long getCurrentTime() {
        // Milliseconds since boot; callers compute endMillis as getCurrentTime() plus the
        // remaining time.
        return SystemClock.elapsedRealtime();
    }

    /** 在 view 上倒计时到 endMillis：立即并每隔 interval 毫秒回调 onTick，到时回调 onFinish */
    public void start(View view, long endMillis, long interval, CountDownTask.OnCountDownListener listener) {
        CountDownTask task = new CountDownTask(view, endMillis, interval, listener);
        // put returns the previous task for this view, which is then stopped so that two tasks
        // never update one view.
        CountDownTask old = tasks.put(view, task);
        if (old != null) {
            old.cancel();
        }
        // Runs the first check at once on the calling thread, so onTick, or onFinish if the end
        // has passed, fires before start returns.
        task.run();
    }

    public void cancel() {
        for (CountDownTask task : tasks.values()) {
            task.cancel();
        }
        // Clearing after cancelling lets a later start on the same view begin fresh.
        tasks.clear();
    }
}

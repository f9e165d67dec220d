// Stand-in for the PullableLayout library (me.zongren.pullablelayout, not served): the header that
// is pulled out above the content, showing the pull state.
package me.zongren.pullablelayout.Main;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import me.zongren.pullablelayout.Constant.Result;

public class PullableComponent {
    final TextView header;
    final int threshold;
    boolean loading;
    private final PullableLayout layout;

    PullableComponent(PullableLayout layout) {
        this.layout = layout;
        threshold = (int) (60 * layout.getResources().getDisplayMetrics().density);
        header = new TextView(layout.getContext());
        header.setGravity(Gravity.CENTER);
        header.setTranslationY(-threshold);
    }

    void setSize(int size) {
        header.setText(loading ? "正在刷新" : size >= threshold ? "松开刷新" : "下拉刷新");
        header.setTranslationY(size - threshold);
        View content = layout.getContent();
        if (content != null) content.setTranslationY(size);
    }

    /** 加载结束：显示结果并收起 */
    public void finish(Result result) {
        if (!loading) return;
        loading = false;
        setSize(0);
        header.setText(result == Result.SUCCEED ? "刷新成功" : "刷新失败");
    }
}

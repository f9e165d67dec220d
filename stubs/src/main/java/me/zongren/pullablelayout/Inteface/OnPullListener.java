// Stand-in for the PullableLayout library (me.zongren.pullablelayout, not served): the pull callbacks.
package me.zongren.pullablelayout.Inteface;

import me.zongren.pullablelayout.Main.PullableComponent;

public interface OnPullListener {
    /** 拉过阈值后松手：开始加载，加载完后调用 component.finish */
    void onLoading(PullableComponent component);

    /** 未拉过阈值就松手 */
    void onCanceled(PullableComponent component);

    /** 拉动中，size 为拉出的高度（像素） */
    void onSizeChanged(PullableComponent component, int size);
}

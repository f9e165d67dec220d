/*
 * Callback a list with a drop-down sort panel uses to toggle its host page's overlay.
 */
package com.quatevex.yishopcustomer.Interface;

/**
 * 有排序下拉面板的列表所在的页面：面板收起时 setOverlay(true)，展开时 setOverlay(false)
 */
public interface SortPanelHost {
    void setOverlay(boolean overlay);
}

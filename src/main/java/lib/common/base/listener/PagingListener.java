/*
 * Callback that a paged list fires when it scrolls to its last item, so the owner can request the
 * next page.
 */
package lib.common.base.listener;

/**
 * 列表滑到最后一项时加载下一页
 */
public interface PagingListener {
    void loadNextPage();
}

/*
 * Base class for paged lists. A subclass supplies the layout, the adapter, loadData for the
 * request of currentPage, and onDataLoaded to parse the reply and call updateList. Reaching the
 * bottom of the list calls loadNextPage, which marks a page as loading, advances currentPage and
 * loads. A success clears that mark and passes the response on. A failed next-page load rolls
 * currentPage back so the same page is requested again on the next scroll.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import lib.common.base.listener.PagingListener;

/**
 * 简单列表页的基类：子类给出布局（含 mRecyclerView）和适配器，loadData 按 currentPage 请求一页，
 * 结果交给 onDataLoaded；updateList 第一页替换列表、之后追加，第一页为空时显示空页面；
 * 滑到底部时加载下一页（至 pageCount 为止）
 */
public abstract class CommonSimpleListFragment extends YSCBaseFragment implements PagingListener {
    /**
     * Filled in by CommonSimpleListFragment_ViewBinding from R.id.recyclerView. onCreateView
     * configures it right after super.onCreateView, so it must be bound by then.
     */
    public RecyclerView mRecyclerView;
    public BaseQuickAdapter listAdapter;
    public int currentPage = 1;
    /**
     * It is never raised in this class, so until a subclass updates it from a response,
     * loadNextPage never requests another page.
     */
    public int pageCount = 1;
    /** 下拉刷新中（由子类的请求带上） */
    public boolean isRefreshing;
    /** 下一次请求是否显示加载框 */
    public boolean showLoading = true;
    /** 空页面的标题和按钮文字，按钮文字为空时不显示按钮 */
    protected EmptyConfig emptyConfig = new EmptyConfig();
    /**
     * True only while a next-page request is in flight. It blocks repeated bottom-of-list scroll
     * events and tells onRequestError whether to roll back. resetPaging does not set it.
     */
    private boolean pageLoading;

    public static class EmptyConfig {
        public String emptyTitle;
        public String emptyButton;
    }

    protected abstract int getLayoutId();

    public abstract BaseQuickAdapter createAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = getLayoutId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A new adapter is created each time the view is created.
        listAdapter = createAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(listAdapter);
        // 行内登记的子控件交给 onClick
        listAdapter.setOnItemChildClickListener((adapter, child, position) -> onClick(child));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This fires on every scroll event once the list cannot move further down, so
                // loadNextPage's guard is what prevents duplicate requests.
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        initEmptyView();
        initViews();
        return view;
    }

    protected void initEmptyView() {
    }

    protected void initViews() {
    }

    /** 请求第 currentPage 页 */
    public void loadData() {
    }

    /** 回到第一页并显示加载框重新请求 */
    public void resetPaging() {
        currentPage = 1;
        showLoading = true;
        loadData();
    }

    @Override
    public void loadNextPage() {
        // For example, with currentPage 2 and pageCount 3 it marks loading, moves to page 3 and
        // loads. At page 3 it does nothing.
        if (!pageLoading && currentPage < pageCount) {
            pageLoading = true;
            currentPage++;
            loadData();
        }
    }

    /** 列表请求的 what */
    public int getRequestCode() {
        // A subclass whose list uses another request type must override this, or its responses
        // never reach onDataLoaded.
        return HttpRequestType.HTTP_LIST.getValue();
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        // Responses for other request types are ignored here.
        if (what == getRequestCode()) {
            pageLoading = false;
            onDataLoaded(response);
        }
    }

    @Override
    protected void onRequestError(int what, String message) {
        // Only a failed next-page load rolls back. For example, if page 3 fails, currentPage
        // returns to 2 and the next scroll to the bottom asks for page 3 again. A failed first
        // page changes nothing.
        if (what == getRequestCode() && pageLoading) {
            pageLoading = false;
            currentPage--;
        }
    }

    protected void onDataLoaded(String content) {
    }

    /** 第一页替换列表，之后的页追加 */
    public void updateList(List list) {
        // A later page that comes back empty adds nothing and shows no empty view.
        if (currentPage > 1) {
            listAdapter.addData(list);
            return;
        }
        listAdapter.setList(list);
        if (list == null || list.isEmpty()) {
            onLoadEmpty(emptyConfig.emptyTitle);
        }
    }

    /** 第一页没有数据：显示空页面 */
    public void onLoadEmpty(String title) {
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_list_empty, mRecyclerView, false);
        ((TextView) emptyView.findViewById(R.id.empty_title)).setText(title);
        TextView button = emptyView.findViewById(R.id.empty_button);
        // Only a null emptyButton hides the button; any other value, including an empty string,
        // leaves it visible with that text.
        if (emptyConfig.emptyButton == null) {
            button.setVisibility(View.GONE);
        }
        button.setText(emptyConfig.emptyButton);
        button.setOnClickListener(v -> onEmptyButtonClick());
        listAdapter.setEmptyView(emptyView);
    }

    protected void onEmptyButtonClick() {
    }

    public void goBack() {
        getActivity().onBackPressed();
    }
}

/*
 * Loads the distributor's income records page by page into a list and drives the adapter's
 * load-more footer from each result. initViews sets the title and the empty-state text and then
 * requests the current page. Scrolling to the bottom makes the load-more listener call the
 * inherited loadNextPage. onDataLoaded hands each page to updateList and then marks load-more as
 * complete or as ended.
 */
package com.quatevex.yishopcustomer.Fragment;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Adapter.DistribIncomeRecordAdapter;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribIncomeRecordModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;

import lib.common.base.entity.RequestParams;

/**
 * 分销收益记录，滑到底部时由适配器的加载更多取下一页（在 ShellActivity 中打开）
 */
public class DistribIncomeRecordFragment extends CommonSimpleListFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distrib_income_record;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        DistribIncomeRecordAdapter adapter = new DistribIncomeRecordAdapter();
        // Bound here so that every adapter this fragment creates already has the next-page trigger
        // attached.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadNextPage);
        return adapter;
    }

    @Override
    protected void initViews() {
        requireActivity().setTitle("收益记录");
        emptyConfig.emptyTitle = "暂无收益记录";
        loadData();
    }

    @Override
    public void loadData() {
        RequestParams params = new RequestParams(ApiUrls.DISTRIB_INCOME_RECORD_URL, getRequestCode());
        // currentPage and pageCount are inherited from the list base class. Each request asks for
        // 10 records.
        params.add("page[cur_page]", currentPage);
        params.add("page[page_size]", 10);
        sendRequest(params);
    }

    /** 下一页失败时，列表底部可以点击重试 */
    @Override
    protected void onRequestError(int what, String message) {
        super.onRequestError(what, message);
        listAdapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    protected void onDataLoaded(String content) {
        ApiRequest.handleResponse(content, DistribIncomeRecordModel.class, new ApiRequest.JsonCallback<DistribIncomeRecordModel>() {
            @Override
            public void onSuccess(DistribIncomeRecordModel model) {
                // pageCount is refreshed from every response, so the server's latest total decides
                // whether more pages follow.
                pageCount = model.data.page.page_count;
                updateList(model.data.list);
                // For example, page 2 of 3 completes and allows another load, while page 3 of 3
                // ends load-more, so the footer stops requesting.
                if (currentPage < pageCount) {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }
}

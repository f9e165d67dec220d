/*
 * Lists prepaid refill records page by page. onViewCreated shows the adapter, hooks up load-more
 * and requests page 1. Each reply sets currentPage from the server and hands the list and page
 * count to CommonUtil.showPage. Any failure, whether reported by the server or by the request
 * itself, shows a toast and marks load-more as failed.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Adapter.PrepaidRefillRecordAdapter;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.ResponseModel.PrepaidRefill.PrepaidRefillRecordsListModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;

import lib.common.base.entity.RequestParams;

/**
 * 话费充值记录：分页加载服务器的充值记录，滑到列表底部时加载下一页
 */
public class PrepaidRefillRecordFragment extends YSCBaseFragment {
    private final PrepaidRefillRecordAdapter adapter = new PrepaidRefillRecordAdapter();
    /**
     * This is the last page the server confirmed. It changes only when a reply arrives, not when a
     * request is sent.
     */
    private int currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // It is set before super.onCreate, so it is already in place if the base class reads it
        // during onCreate.
        layoutResId = R.layout.fragment_template;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle("充值记录");
        showList(view, adapter);
        // The next page is computed from currentPage when the user scrolls; for example, after
        // page 2 has arrived, the request asks for page 3.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadRecords(currentPage + 1));
        loadRecords(1);
    }

    private void loadRecords(int page) {
        RequestParams params = new RequestParams(ApiUrls.PREPAID_REFILL_RECORDS, HttpRequestType.HTTP_PREPAID_REFILL_RECORDS.getValue());
        // The page size is fixed at 10.
        params.add("page[cur_page]", page);
        params.add("page[page_size]", 10);
        // Only the first page shows the loading indicator.
        params.showLoading = page == 1;
        sendRequest(params);
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        ApiRequest.handleResponse(response, JSONObject.class, new ApiRequest.JsonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                JSONObject data = model.getJSONObject("data");
                JSONObject page = data.getJSONObject("page");
                // The server's cur_page overwrites the local counter, so load-more keeps following
                // what the server actually returned.
                currentPage = page.getIntValue("cur_page");
                CommonUtil.showPage(adapter, data.getJSONArray("list").toJavaList(PrepaidRefillRecordsListModel.class),
                        currentPage, page.getIntValue("page_count"));
            }

            @Override
            public void onFail(String message) {
                // Failures reported by the server take the same path as request errors.
                onRequestError(what, message);
            }
        });
    }

    @Override
    protected void onRequestError(int what, String message) {
        showToast(message);
        adapter.getLoadMoreModule().loadMoreFail();
    }
}

/*
 * Shows a limit-discount activity page for the KEY_ACT_ID argument, with paged goods loaded ten at
 * a time. The first page's response puts the activity header and a blank spacer row ahead of its
 * goods. Later pages, requested by the adapter's load-more module, add goods only. currentPage is
 * taken from each response. The adapter's countdown timer is given a fresh manager on resume and
 * cleared on pause and destroy. Taps on goods rows come back to onClick and open GoodsActivity.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Adapter.LimitDiscountAdapter;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.BlankDataModel;
import com.quatevex.yishopcustomer.ResponseModel.limitDiscount.limitDiscountDetailModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.entity.RequestParams;
import widget.countdown.timer.core.CountDownManager;

/**
 * 限时折扣活动页（KEY_ACT_ID）：活动信息和倒计时、空白行，以及分页加载的活动商品；点商品打开商品详情
 */
public class LimitDiscountFragment extends YSCBaseFragment {
    /**
     * One adapter lives for the fragment's lifetime and holds both the list data and the countdown
     * timer.
     */
    private final LimitDiscountAdapter adapter = new LimitDiscountAdapter();
    /**
     * This holds the last page the server reported, not the last page requested, so load-more asks
     * for that value plus one.
     */
    private int currentPage = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_template;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle("限时折扣");
        showList(view, adapter);
        // Goods taps are delivered to this fragment's onClick.
        adapter.goodsClickListener = this;
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadGoods(currentPage + 1));
        loadGoods(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new CountDownManager each resume restarts the countdowns after they were cleared in
        // onPause.
        adapter.replaceCountDownTimer(new CountDownManager());
    }

    @Override
    public void onPause() {
        adapter.replaceCountDownTimer(null);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // This clears the timer again in case the fragment is destroyed without a pause having
        // cleared it.
        adapter.replaceCountDownTimer(null);
        super.onDestroy();
    }

    private void loadGoods(int page) {
        RequestParams params = new RequestParams(ApiUrls.LIMIT_DISCOUNT, HttpRequestType.HTTP_LIMIT_DISCOUNT.getValue());
        params.add("act_id", requireArguments().getString(IntentKeys.KEY_ACT_ID.getValue()));
        params.add("page[cur_page]", page);
        params.add("page[page_size]", 10);
        // Only the first page shows the loading indicator; load-more pages rely on the list
        // footer.
        params.showLoading = page == 1;
        sendRequest(params);
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        ApiRequest.handleResponse(response, limitDiscountDetailModel.class, new ApiRequest.JsonCallback<limitDiscountDetailModel>() {
            @Override
            public void onSuccess(limitDiscountDetailModel model) {
                currentPage = model.data.page.cur_page;
                List<Object> list = new ArrayList<>();
                // On page 1 the header and spacer come first, so 10 goods make 12 rows, and
                // is_active is copied to the adapter for its rows.
                if (currentPage == 1) {
                    adapter.isActive = model.data.activity.is_active;
                    list.add(model.data.activity);
                    list.add(new BlankDataModel());
                }
                list.addAll(model.data.list);
                // The built rows, the page number and the server's page_count go to
                // CommonUtil.showPage.
                CommonUtil.showPage(adapter, list, currentPage, model.data.page.page_count);
            }

            @Override
            public void onFail(String message) {
                // Parse failures take the same path as network errors, so the load-more footer is
                // marked failed either way.
                onRequestError(what, message);
            }
        });
    }

    @Override
    protected void onRequestError(int what, String message) {
        showToast(message);
        // This marks load-more failed on any error, including a failed first page.
        adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void onClick(View view) {
        // Only item-type views open goods; the goods id is the String stored as the view's extra
        // info.
        if (CommonUtil.getViewType(view) == ViewType.VIEW_TYPE_ITEM) {
            Intent intent = new Intent(getContext(), GoodsActivity.class);
            intent.putExtra(IntentKeys.KEY_GOODS_ID.getValue(), CommonUtil.getExtraInfo(view, String.class));
            startActivity(intent);
        }
    }
}

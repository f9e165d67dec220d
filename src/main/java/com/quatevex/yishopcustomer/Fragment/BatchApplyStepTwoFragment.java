/*
 * Second step of a batch after-sales application. Using the order id from the arguments, it
 * requests the order's goods, order details and available after-sales types, then shows them all
 * in one BackApplyAdapter list. The fragment is the adapter's click listener. The response is kept
 * in data so onClick can match the tapped type against data.back_type_list. onClick then opens the
 * third step in a ShellActivity with the order id, the type as a string and the type name used as
 * the next title.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.BackApplyAdapter;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackGoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BatchApplyModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.entity.RequestParams;

/**
 * 批量申请售后第二步（KEY_ORDER_ID）：申请售后的商品、订单内容和可选的售后类型，选中类型后进入下一步
 */
public class BatchApplyStepTwoFragment extends YSCBaseFragment {
    /**
     * The list order is fixed by onSuccess: one goods block, then the order data, then one entry
     * per after-sales type.
     */
    private final BackApplyAdapter adapter = new BackApplyAdapter();
    /**
     * Null until the first successful response; onClick reads its back_type_list.
     */
    private BatchApplyModel.DataBean data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_template;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle("选择售后类型");
        showList(view, adapter);
        adapter.onClickListener = this;
        RequestParams params = new RequestParams(ApiUrls.BATCH_BACK_APPLY, HttpRequestType.HTTP_BATCH_BACK_APPLY.getValue());
        params.add("order_id", requireArguments().getString(IntentKeys.KEY_ORDER_ID.getValue()));
        sendRequest(params);
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        ApiRequest.handleResponse(response, BatchApplyModel.class, new ApiRequest.JsonCallback<BatchApplyModel>() {
            @Override
            public void onSuccess(BatchApplyModel model) {
                data = model.data;
                // The goods list is wrapped in a single BackGoodsListModel, so the adapter gets
                // all goods as one item placed ahead of the order data.
                BackGoodsListModel goods = new BackGoodsListModel();
                goods.order_goods_list = data.order_goods_list;
                // is_integral is copied onto the adapter before setList, so the rows bind in the
                // right mode from the first draw.
                adapter.integralMode = data.is_integral;
                List<Object> list = new ArrayList<>();
                list.add(goods);
                list.add(data);
                list.addAll(data.back_type_list);
                adapter.setList(list);
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
    }

    /** 选中售后类型：打开该类型的申请（下一步） */
    @Override
    public void onClick(View view) {
        // Only after-sales type rows react; every other clickable view in the list is ignored
        // here.
        if (CommonUtil.getViewType(view) != ViewType.VIEW_TYPE_BATCH_APPLY) {
            return;
        }
        // The type number is the extra info tagged on the tapped row. The entry it matches
        // supplies the name that becomes the third step's title.
        Integer type = CommonUtil.getExtraInfo(view, Integer.class);
        for (BatchApplyModel.BackTypeListBean backType : data.back_type_list) {
            if (type == backType.type) {
                Intent intent = new Intent(getContext(), ShellActivity.class);
                intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "BatchApplyStepThreeFragment");
                intent.putExtra(IntentKeys.KEY_ORDER_ID.getValue(), requireArguments().getString(IntentKeys.KEY_ORDER_ID.getValue()));
                intent.putExtra(IntentKeys.KEY_TYPE.getValue(), String.valueOf(type));
                intent.putExtra(IntentKeys.KEY_TITLE.getValue(), backType.name);
                startActivity(intent);
            }
        }
    }
}

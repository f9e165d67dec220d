/*
 * Fetches the description of one goods item by sku_id and goods_id once its view exists, then
 * rebuilds a vertical container from the entries in the response's data array. Each entry becomes
 * an image view loaded from its content or a text view showing its content, in the order the
 * server sent them. An empty array shows a single placeholder line instead.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.ResponseModel.GoodsDesc.DataModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;

import java.util.List;

import lib.common.base.entity.RequestParams;

/**
 * 商品详情页的“详情”分页：商品的图文描述（type 1 文字，2 图片）
 */
public class GoodsDetailFragment extends YSCBaseFragment {
    private LinearLayout container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base onCreate
        // runs.
        layoutResId = R.layout.fragment_goods_detail;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        container = view.findViewById(R.id.fragment_goods_detail_container);
        // Missing arguments fall back to an empty bundle, so both ids are read as null instead of
        // failing on a null bundle.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        RequestParams params = new RequestParams(ApiUrls.GOODS_DESC, HttpRequestType.HTTP_GOODS_DESC.getValue());
        params.add("sku_id", args.getString(IntentKeys.KEY_SKU_ID.getValue()));
        params.add("goods_id", args.getString(IntentKeys.KEY_GOODS_ID.getValue()));
        params.showLoading = false;
        sendRequest(params);
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        ApiRequest.handleResponse(response, JSONObject.class, new ApiRequest.JsonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject model) {
                // The data field is taken as a JSON array and converted element by element into
                // DataModel objects.
                showDesc(model.getJSONArray("data").toJavaList(DataModel.class));
            }
        });
    }

    private void showDesc(List<DataModel> desc) {
        // Cleared first, so a repeated reply replaces the earlier entries instead of adding to
        // them.
        container.removeAllViews();
        for (DataModel item : desc) {
            // Only type 2 becomes an image. Type 1 and any other value are shown as text.
            if (item.type == 2) {
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                // The image fills the container's width, and its height is 200 passed through
                // dpToPx. setAdjustViewBounds lets the image keep its aspect ratio within that
                // box.
                container.addView(imageView, LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(getContext(), 200));
                CommonUtil.loadImage(getContext(), item.content, imageView);
            } else {
                TextView textView = new TextView(getContext());
                textView.setText(item.content);
                textView.setTextSize(14);
                textView.setPadding(0, 0, 0, CommonUtil.dpToPx(getContext(), 8));
                container.addView(textView);
            }
        }
        // Checked after the loop, so an empty list leaves only this placeholder in the container.
        if (desc.isEmpty()) {
            TextView empty = new TextView(getContext());
            empty.setText("暂无商品详情");
            container.addView(empty);
        }
    }
}

/*
 * Loads the reviews for one SKU when the view is created and rebuilds a vertical list of review
 * rows from the response. onViewCreated finds the list container and sends the request.
 * onRequestSuccess parses the response and clears the container. It then inflates one row per
 * comment through addComment, filling nickname, star rating, text, time plus spec, and an optional
 * seller reply.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.ResponseModel.Comment.CommentListModel;
import com.quatevex.yishopcustomer.ResponseModel.Comment.ResponseCommentModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;

import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;

/**
 * 商品详情页的“评价”分页：按 KEY_SKU_ID 加载商品评价
 */
public class GoodsReviewFragment extends YSCBaseFragment {
    private LinearLayout listLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout id is assigned before super.onCreate runs, the same order the other
        // layout-setting fragments here use.
        layoutResId = R.layout.fragment_goods_review;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listLayout = view.findViewById(R.id.fragment_goods_review_list);
        // The sku_id comes from the fragment arguments, so the fragment must be created with
        // KEY_SKU_ID set; loading is hidden because this is an embedded tab.
        RequestParams params = new RequestParams(ApiUrls.GOODS_COMMENT, HttpRequestType.HTTP_GOODS_COMMENT.getValue());
        params.add("sku_id", requireArguments().getString(IntentKeys.KEY_SKU_ID.getValue()));
        params.showLoading = false;
        sendRequest(params);
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        ApiRequest.handleResponse(response, ResponseCommentModel.class, new ApiRequest.JsonCallback<ResponseCommentModel>() {
            @Override
            public void onSuccess(ResponseCommentModel model) {
                // Clearing first means a repeated response replaces the rows instead of appending
                // duplicates.
                listLayout.removeAllViews();
                for (CommentListModel comment : model.data.list) {
                    addComment(comment);
                }
            }
        });
    }

    private void addComment(CommentListModel comment) {
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_review, listLayout, false);
        ((TextView) item.findViewById(R.id.item_goods_review_nickname)).setText(comment.nickname);
        // desc_mark is expected to be empty or a whole number from 0 to 5; for example "4" gives
        // substring(0, 4), which is four stars, and an empty value gives no stars.
        int mark = StringUtils.isEmpty(comment.desc_mark) ? 0 : Integer.parseInt(comment.desc_mark);
        ((TextView) item.findViewById(R.id.item_goods_review_mark)).setText("★★★★★".substring(0, mark));
        ((TextView) item.findViewById(R.id.item_goods_review_desc)).setText(comment.comment_desc);
        String time = comment.comment_time;
        // The spec text follows the time after two spaces, e.g. "2020-01-01  颜色:红".
        if (!StringUtils.isEmpty(comment.spec_info)) {
            time += "  " + comment.spec_info;
        }
        ((TextView) item.findViewById(R.id.item_goods_review_time)).setText(time);
        TextView reply = item.findViewById(R.id.item_goods_review_reply);
        // The reply view is only made visible when the seller replied; otherwise it keeps the
        // visibility from item_goods_review.
        if (!StringUtils.isEmpty(comment.seller_reply_desc)) {
            reply.setText("商家回复：" + comment.seller_reply_desc);
            reply.setVisibility(View.VISIBLE);
        }
        listLayout.addView(item);
    }
}

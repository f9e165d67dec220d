/*
 * Shows the bargain detail screen. onCreate picks the fragment_plat_bargain_info layout and sets
 * the title, and onViewClicked routes taps by view id. Both the goods card and buy-now use the SKU
 * id taken from the launching intent. Buy-now passes that SKU and "1" to
 * CheckoutFragment.newIntent. The rules link builds its address from ApiUrls.BASE_URL.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.android.yzkj.yzhq.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.CheckoutFragment;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.View.HorizontalProgressBar;

/**
 * 砍价详情（KEY_SKU_ID 的商品）：显示标题和绑定的控件；商品去商品页，立即购买去结算，
 * 规则打开砍价规则网页，分享在此不可用
 */
public class PlatBargainInfoFragment extends YSCBaseFragment {
    View bg;
    View bg_goods;
    View ll_price_progress;
    RoundedImageView img_userThumb;
    TextView user_name;
    ImageView img_goods_image;
    TextView tv_goods_name;
    TextView tv_origin_price;
    TextView tv_goods_price;
    TextView tv_shop_name;
    View ivShopName;
    TextView tv_total_bargain_amount;
    TextView tv_diff_bargain_amount;
    TextView tv_progress;
    HorizontalProgressBar progressbar;
    TextView tv_progress_floor_price;
    CountdownView mCvCountdownViewTestHasBg;
    TextView tv_status;
    View ll_friends;
    RecyclerView rvFriends;
    RecyclerView rc_more;
    TextView tv_buy_now;
    TextView tv_share;
    TextView goodsTvTag;
    View tv_rules;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set in onCreate, so it is in place before the view is inflated later in the
        // fragment lifecycle.
        layoutResId = R.layout.fragment_plat_bargain_info;
        getActivity().setTitle("砍价详情");
    }

    public void onViewClicked(View view) {
        // The SKU id is read again on every tap. A missing extra gives null, which is passed on
        // unchanged.
        String skuId = getActivity().getIntent().getStringExtra(IntentKeys.KEY_SKU_ID.getValue());
        // Ids not listed here fall through with no action.
        switch (view.getId()) {
            case R.id.bg_goods:
                Intent intent = new Intent(getContext(), GoodsActivity.class);
                intent.putExtra(IntentKeys.KEY_SKU_ID.getValue(), skuId);
                startActivity(intent);
                break;
            case R.id.tv_buy_now:
                startActivity(CheckoutFragment.newIntent(getContext(), skuId, "1"));
                break;
            case R.id.tv_share:
                showToast("分享在此不可用");
                break;
            case R.id.tv_rules:
                Intent rules = new Intent(getContext(), HybridWebViewActivity.class);
                // The rules page is BASE_URL plus /bargain/rules, opened in HybridWebViewActivity.
                rules.putExtra(IntentKeys.KEY_URL.getValue(), ApiUrls.BASE_URL + "/bargain/rules");
                startActivity(rules);
                break;
        }
    }
}

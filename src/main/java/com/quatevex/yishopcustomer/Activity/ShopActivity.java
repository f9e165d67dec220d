/*
 * Shop home screen that first fetches the shop's template index for KEY_SHOP_ID and then adds a
 * ShopFragment. The parsed reply, its raw JSON and loadState are public fields so other code can
 * read them. A failed or unusable reply shows the server's message, or a generic one, and closes
 * the screen. A missing shop id or "0" skips the request and adds the fragment at once.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.View;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.ShopFragment;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.Util.JsonUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import lib.common.base.entity.RequestParams;

/**
 * 店铺首页（KEY_SHOP_ID，可带 KEY_SHOP_INFO）：先加载店铺的模板首页，再显示 ShopFragment
 */
public class ShopActivity extends YSCBaseActivity {
    public ResponseShopModel shopResponse;
    /** 店铺模板首页的原始 JSON */
    public String shopIndexJson;
    /** 0 未加载，1 加载中，2 已加载 */
    public int loadState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 店铺页自带标题栏
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        String shopId = getIntent().getStringExtra(IntentKeys.KEY_SHOP_ID.getValue());
        // A null id or "0" means there is no shop to load.
        if (shopId == null || shopId.equals("0")) {
            // ShopFragment 提示并关闭
            showShop();
            return;
        }
        // Marked as loading before the request is sent.
        loadState = 1;
        RequestParams params = new RequestParams(ApiUrls.SHOP_INDEX, HttpRequestType.HTTP_INDEX.getValue());
        params.add("shop_id", shopId);
        // Sent on the app-wide NoHttp queue, with the request's what taken from HTTP_INDEX.
        NoHttp.getRequestQueueInstance().add(params.getWhat(), params, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ResponseShopModel model = JsonUtil.parse(response.get(), ResponseShopModel.class);
                // Replies that cannot be parsed, carry a nonzero code or have no data take the
                // same path as network failures.
                if (model == null || model.code != 0 || model.data == null) {
                    onFailed(what, response);
                    return;
                }
                // The raw JSON is kept along with the parsed model.
                shopIndexJson = response.get();
                shopResponse = model;
                // Set before showShop, so a fragment created there already sees state 2.
                loadState = 2;
                showShop();
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed reply may have no body, so it is parsed only when present; with nothing
                // usable the generic text is shown.
                ResponseShopModel model = response.get() == null ? null : JsonUtil.parse(response.get(), ResponseShopModel.class);
                showToast(model == null || model.message == null ? "网络请求失败，请稍后重试" : model.message);
                // Every failure closes the screen.
                finish();
            }
        });
    }

    protected void showShop() {
        // Nothing is added once the activity is finishing, for example after a failure.
        if (!isFinishing()) {
            ShopFragment fragment = new ShopFragment();
            // The reply can arrive after the activity state was saved, where a plain commit would
            // throw, so commitAllowingStateLoss is used.
            fragmentManager.beginTransaction().add(R.id.activity_common_fragment_container, fragment).commitAllowingStateLoss();
        }
    }

    /** 店铺信息已显示：标题为店铺名 */
    public void onShopLoaded() {
        // Each level is checked, because shop_info or shop can be absent, or nothing may have
        // loaded yet.
        if (shopResponse != null && shopResponse.data.shop_info != null && shopResponse.data.shop_info.shop != null) {
            setTitle(shopResponse.data.shop_info.shop.shop_name);
        }
    }
}

/*
 * Shows a shop's profile as a vertical list. open() starts the shell activity with the shop id,
 * onViewCreated sends the shop-info request with that id, and onRequestSuccess turns the parsed
 * response into rows for ShopInfoAdapter. rows() also keeps the shop model in a field, which
 * onClick later reads to dial the service number. The adapter reports row clicks back to this
 * fragment: the service row dials, and the qualification row opens the license web page when the
 * user is logged in, or the login screen otherwise.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.HybridWebViewActivity;
import com.quatevex.yishopcustomer.Activity.LoginActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.ShopInfoAdapter;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.ResponseModel.Goods.CommentDataModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ShopModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.DataModel;
import com.quatevex.yishopcustomer.ResponseModel.Shop.ResponseShopModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopInfoImageModel;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopInfoRateModel;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopInfoTextModel;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;

/**
 * 店铺信息（KEY_SHOP_ID）：店铺信息接口的店铺模型列为名称、地区、营业时间、客服电话（点击拨打）、简介，
 * 三项评分和资质标志（登录后打开资质页面，否则去登录）
 */
public class ShopInfoFragment extends YSCBaseFragment {
    /**
     * Created once with the fragment. Each successful response replaces its list, and
     * onViewCreated points its onClickListener at this fragment.
     */
    private final ShopInfoAdapter adapter = new ShopInfoAdapter();
    /**
     * Set by rows() from the response and null until the first successful load. The phone row that
     * reads it also first appears at that load.
     */
    private ShopModel shop;

    /**
     * Only the shop id from shopModel.data is passed on; the fragment loads everything else from
     * the server by that id.
     */
    public static void open(Context context, ResponseShopModel shopModel) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "ShopInfoFragment");
        intent.putExtra(IntentKeys.KEY_SHOP_ID.getValue(), shopModel.data.shop_id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the template layout holding the list is in place
        // whenever the base class uses layoutResId.
        layoutResId = R.layout.fragment_template;
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("店铺信息");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showList needs the fragment_template RecyclerView, which the layout chosen in onCreate
        // supplies; the list is wired before any data arrives.
        showList(view, adapter);
        adapter.onClickListener = this;
        // The shop id is read back from the fragment arguments under the same key that open()
        // wrote it to.
        RequestParams params = new RequestParams(ApiUrls.SHOP_INFO, HttpRequestType.HTTP_SHOP_INFO.getValue());
        params.add("shop_id", requireArguments().getString(IntentKeys.KEY_SHOP_ID.getValue()));
        sendRequest(params);
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        // On a parse or server failure the message is shown as a toast and the list stays as it
        // was.
        ApiRequest.handleResponse(response, ResponseShopModel.class, new ApiRequest.JsonCallback<ResponseShopModel>() {
            @Override
            public void onSuccess(ResponseShopModel model) {
                adapter.setList(rows(model.data));
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Row order is fixed: name, region, hours, the optional phone row, introduction, the rating
     * row, then the optional qualification row. Text rows with icon 0 and view type -1 are plain;
     * only the phone row carries an icon and a clickable type.
     */
    private List<Object> rows(DataModel data) {
        shop = data.shop_info.shop;
        List<Object> rows = new ArrayList<>();
        rows.add(new ShopInfoTextModel("店铺名称", shop.shop_name, 0, -1));
        rows.add(new ShopInfoTextModel("所在地区", data.region_name, 0, -1));
        rows.add(new ShopInfoTextModel("营业时间", data.duration_time, 0, -1));
        // An empty or missing service number drops the whole row, so onClick never sees
        // VIEW_TYPE_SERVICE without a number to dial.
        if (!StringUtils.isEmpty(shop.service_tel)) {
            rows.add(new ShopInfoTextModel("客服电话", shop.service_tel, R.mipmap.ic_phone_reg, ViewType.VIEW_TYPE_SERVICE.getValue()));
        }
        rows.add(new ShopInfoTextModel("店铺简介", shop.detail_introduce, 0, -1));
        // The three scores are copied as they come, with no scaling.
        ShopInfoRateModel rate = new ShopInfoRateModel();
        rate.descriptionRate = shop.desc_score;
        rate.expressRate = shop.send_score;
        rate.serviceRate = shop.service_score;
        rows.add(rate);
        CommentDataModel.RealModel real = data.shop_info.real;
        // Without real-name data, no qualification row is added at all.
        if (real != null) {
            ShopInfoImageModel image = new ShopInfoImageModel();
            // Each flag is 0 or 1. For example, an empty license with only special_aptitude1 set
            // gives show_license 0 and show_special_aptitude 1; the second flag is 0 only when all
            // three aptitude fields are empty.
            image.show_license = StringUtils.isEmpty(real.license) ? 0 : 1;
            image.show_special_aptitude = StringUtils.isEmpty(real.special_aptitude) && StringUtils.isEmpty(real.special_aptitude1)
                    && StringUtils.isEmpty(real.special_aptitude2) ? 0 : 1;
            rows.add(image);
        }
        return rows;
    }

    @Override
    public void onClick(View view) {
        // The view type is taken from the clicked view; any type other than these two is ignored.
        switch (CommonUtil.getViewType(view)) {
            case VIEW_TYPE_SERVICE:
                CommonUtil.callPhone(getContext(), shop.service_tel);
                break;
            case VIEW_TYPE_DETAIL:
                // Qualifications are shown only to logged-in users. Otherwise the login screen
                // opens, and nothing here resumes the tap after login.
                if (UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(getContext(), HybridWebViewActivity.class);
                    // The page is the license page under the app's base URL, with the shop id as
                    // the id query parameter.
                    intent.putExtra(IntentKeys.KEY_URL.getValue(), CommonUtil.getBaseUrl() + "/shop/index/license.html?id="
                            + requireArguments().getString(IntentKeys.KEY_SHOP_ID.getValue()));
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
        }
    }
}

/*
 * Distributor goods list screen that hosts a DistribGoodsListFragment and a category panel that
 * can be toggled. An open-category event either hides a visible panel or fetches the categories,
 * marks the current catId as selected and shows the panel. Picking a category updates catId in
 * both the activity and the fragment and reloads the list. While a sort dropdown is open,
 * setOverlay(false) keeps the panel hidden.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.yzhq.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Adapter.CategoryNavigationAdapter;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.DistribGoodsListFragment;
import com.quatevex.yishopcustomer.Interface.SortPanelHost;
import com.quatevex.yishopcustomer.ResponseModel.CategoryModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;

import lib.common.base.entity.EventMessage;
import lib.common.base.entity.RequestParams;

/**
 * 分销商选择商品：分销商品列表（KEY_CATEGORY 分类，KEY_ACTION_NAME 操作名，默认“上架”），
 * 列表标题栏的导航按钮打开分销商品分类面板，选中分类后列表从第一页重新加载
 */
public class DistribGoodsListActivity extends YSCBaseActivity implements SortPanelHost {
    /**
     * Set in createFirstFragment; selectCategory relies on it being there.
     */
    private DistribGoodsListFragment fragment;
    private RecyclerView categoryView;
    private final CategoryNavigationAdapter categoryAdapter = new CategoryNavigationAdapter();
    /**
     * The chosen category id. It starts from the intent and controls both the panel's selected
     * flags and the fragment's filter.
     */
    private String catId;
    /** 排序下拉展开时为 false，分类面板不显示 */
    private boolean overlay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because the views looked up next come from this layout.
        layoutId = R.layout.activity_distrib_goods_list;
        super.onCreate(savedInstanceState);
        categoryView = findViewById(R.id.activity_distrib_goods_list_categoryRecyclerView);
        categoryView.setLayoutManager(new LinearLayoutManager(this));
        categoryView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> selectCategory(categoryAdapter.getItem(position)));
    }

    @Override
    public CommonFragment createFirstFragment() {
        // Read here so the fragment receives it when it is created.
        catId = getIntent().getStringExtra(IntentKeys.KEY_CATEGORY.getValue());
        String actionName = getIntent().getStringExtra(IntentKeys.KEY_ACTION_NAME.getValue());
        fragment = new DistribGoodsListFragment();
        fragment.setCatId(catId);
        // Default action label used when the intent has none.
        fragment.setActionName(actionName == null ? "上架" : actionName);
        return fragment;
    }

    @Override
    public void onEvent(EventMessage message) {
        // Other event types are ignored, and so is this one while a sort dropdown is open.
        if (message.getType() != EventType.EVENT_OPEN_DISTRIB_CATEGORY.getValue() || !overlay) {
            return;
        }
        // The same event works as a toggle: a second one closes the panel without reloading.
        if (categoryView.getVisibility() == View.VISIBLE) {
            categoryView.setVisibility(View.GONE);
            return;
        }
        // The categories are requested again each time the panel opens.
        RequestParams params = new RequestParams(ApiUrls.DISTRIB_CATEGORY_URL, 0);
        // Uses the app-wide NoHttp queue, not a queue owned by this screen.
        NoHttp.getRequestQueueInstance().add(0, params, new SimpleResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                ApiRequest.handleResponse(response.get(), JSONObject.class, new ApiRequest.JsonCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        categoryAdapter.setList(model.getJSONArray("data").toJavaList(CategoryModel.class));
                        for (CategoryModel category : categoryAdapter.getData()) {
                            // Selects only the entry whose id equals catId; when catId is null,
                            // none is selected.
                            category.selected = category.cat_id.equals(catId);
                        }
                        // overlay is checked again because a sort dropdown may have opened while
                        // the request was running.
                        categoryView.setVisibility(overlay ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
            }
        });
    }

    private void selectCategory(CategoryModel category) {
        catId = category.cat_id;
        for (CategoryModel item : categoryAdapter.getData()) {
            // Compares by identity, so only the clicked object ends up selected.
            item.selected = item == category;
        }
        categoryAdapter.notifyDataSetChanged();
        categoryView.setVisibility(View.GONE);
        // The new id is set before onHiddenChanged so the reload uses the new category.
        fragment.setCatId(catId);
        // 列表重新显示时从第一页加载
        fragment.onHiddenChanged(false);
    }

    @Override
    public void setOverlay(boolean overlay) {
        this.overlay = overlay;
        // Hides the panel only on false; it shows again only on the next open event.
        if (!overlay) {
            categoryView.setVisibility(View.GONE);
        }
    }
}

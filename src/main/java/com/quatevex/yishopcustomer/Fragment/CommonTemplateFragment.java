/*
 * Renders a page built from server templates through IndexAdapter and opens links when blocks are
 * tapped. onCreateView wires the recycler, the retry listener, the optional pull layout and the
 * scroll callbacks. Only the exact base class loads itself; subclasses call loadData once they are
 * ready. An HTTP_INDEX success goes to renderTemplates, which replaces the adapter data, updates
 * the title style and shows popup templates as dialogs. A failed or server-rejected response
 * clears the list and shows the error view, whose retry hides it and reloads. Most hooks do
 * nothing here, and subclasses override them.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Adapter.IndexAdapter;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.RequestCode;
import com.quatevex.yishopcustomer.Other.FloatCartHelper;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.Model;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.TemplateModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.View.ArticleViewPager;
import com.quatevex.yishopcustomer.View.CommonRecyclerView;

import java.util.List;

import lib.common.base.entity.RequestParams;
import me.zongren.pullablelayout.Inteface.OnPullListener;
import me.zongren.pullablelayout.Main.PullableComponent;
import me.zongren.pullablelayout.Main.PullableLayout;

/**
 * 模板页面：请求首页模板，按区块显示；点击区块或条目时打开它的链接。
 * 请求失败时显示错误页，点击重新加载。布局有 fragment_template_pullableLayout 时可下拉，回调交给子类
 */
public class CommonTemplateFragment extends YSCBaseFragment implements CommonRecyclerView.OnRetryListener, OnPullListener {
    /**
     * This class never looks it up itself; it must be set during super.onCreateView, before it is
     * configured.
     */
    public CommonRecyclerView mRecyclerView;
    public IndexAdapter indexAdapter;
    public PullableLayout mPullableLayout;
    /** 子类的浮动购物车动画，没有购物车时为 null */
    protected FloatCartHelper floatCartHelper;
    /** 缓存的区分，门店页面追加店铺和门店 */
    public String cacheKey = "template";
    /** 本次渲染是否显示弹窗模板（temp_code 为 popup）；渲染后复位为 true */
    protected boolean popupEnabled = true;
    /** 模板区块自己的请求的结果 */
    protected ResponseHelper responseHelper = new ResponseHelper();
    /** 状态栏透明（页面画到状态栏下面）；模板已显示；分页的数据（模板区块没有分页） */
    protected boolean translucent;
    protected boolean dataLoaded;
    protected Object pageData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses override initLayout to choose a different layoutResId.
        initLayout();
    }

    protected void initLayout() {
        layoutResId = R.layout.fragment_template;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        indexAdapter = new IndexAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(indexAdapter);
        mRecyclerView.setOnRetryListener(this);
        mPullableLayout = view.findViewById(R.id.fragment_template_pullableLayout);
        // The pull layout is optional; without it, the pull callbacks never fire.
        if (mPullableLayout != null) {
            mPullableLayout.setOnPullListener(this);
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A drag start calls onScrollBegin and settling back to idle calls onScrollEnd.
                // Other states, such as flinging, call neither.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    onScrollBegin();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollEnd();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onRecyclerScrolled(recyclerView, dx, dy);
                // Alpha is the scroll offset divided by 150 dp in pixels, capped at 1. For
                // example, at a density of 2 that is 300 px, so an offset of 150 gives 0.5 and any
                // offset of 300 or more gives 1.
                onTitleAlphaChanged(Math.min(1f, recyclerView.computeVerticalScrollOffset() / (float) CommonUtil.dpToPx(getContext(), 150)));
            }
        });
        // 平台首页在这里加载；子类（如门店首页）准备好自己的视图后自己加载
        if (getClass() == CommonTemplateFragment.class) {
            loadData();
        }
        return view;
    }

    /** 请求平台首页的模板 */
    public void loadData() {
        RequestParams params = new RequestParams(ApiUrls.SITE_INDEX, HttpRequestType.HTTP_INDEX.getValue());
        // Subclass parameters are added before the request is sent.
        addRequestParams(params);
        sendRequest(params);
    }

    /** 子类给页面的请求加上参数（如店铺） */
    protected void addRequestParams(RequestParams params) {
    }

    /** 重新加载页面 */
    public void refreshPage() {
        loadData();
    }

    /** 回到顶部，返回是否已处理 */
    public boolean scrollToTop() {
        return false;
    }

    /** 标题栏的类型：4 为页面自带标题栏、状态栏透明 */
    protected void setTitleBarType(int type) {
        translucent = type == 4;
    }

    /** 加载 pageData 的下一页；模板区块没有分页 */
    protected void loadMore(RecyclerView recyclerView, Object pageData) {
    }

    @Override
    public void onLoading(PullableComponent component) {
    }

    @Override
    public void onCanceled(PullableComponent component) {
    }

    @Override
    public void onSizeChanged(PullableComponent component, int size) {
    }

    @Override
    public void onRetryClick() {
        mRecyclerView.hideErrorView();
        loadData();
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        // Responses to any other request type are ignored here, including those sent by
        // subclasses.
        if (HttpRequestType.fromValue(what) == HttpRequestType.HTTP_INDEX) {
            ApiRequest.handleResponse(response, Model.class, new ApiRequest.JsonCallback<Model>() {
                @Override
                public void onSuccess(Model model) {
                    renderTemplates(model.data.template);
                }

                @Override
                public void onFail(String message) {
                    showMessage(message);
                    // A failure reported by the server shows its message and then takes the same
                    // path as a network error, so the page shows the error view instead of stale
                    // templates.
                    onRequestError(what, message);
                }
            });
        }
    }

    @Override
    protected void onRequestError(int what, String message) {
        if (HttpRequestType.fromValue(what) == HttpRequestType.HTTP_INDEX) {
            indexAdapter.dataList.clear();
            mRecyclerView.showErrorView();
        }
    }

    protected void renderTemplates(List<TemplateModel> templates) {
        mRecyclerView.hideErrorView();
        indexAdapter.setData(templates);
        updateTitleStyle();
        // Every popup template in the list gets its own dialog, so several popups are shown on top
        // of each other. A null template list shows none.
        for (int i = 0; templates != null && i < templates.size(); i++) {
            if ("popup".equals(templates.get(i).temp_code) && popupEnabled) {
                showPopupTemplate(templates.get(i));
            }
        }
        popupEnabled = true;
    }

    /** 弹窗模板：显示图片，点击打开它的链接 */
    protected void showPopupTemplate(TemplateModel templateModel) {
        Dialog dialog = new Dialog(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        CommonUtil.loadImage(getContext(), templateModel.pic, imageView);
        // The dialog is dismissed before the link opens so it does not stay over the next screen.
        imageView.setOnClickListener(v -> {
            dialog.dismiss();
            openLink(templateModel.link);
        });
        dialog.setContentView(imageView);
        dialog.show();
    }

    /** 以下由子类按需覆盖：标题样式、滚动、附加门店地址、接口地址、全屏视频的容器 */
    protected void updateTitleStyle() {
    }

    protected void onScrollBegin() {
    }

    protected void onRecyclerScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    protected void onScrollEnd() {
    }

    /** 标题栏随滚动的不透明度，0 到 1 */
    protected void onTitleAlphaChanged(float alpha) {
    }

    protected void addStoreUrlExtra(Intent intent, Bundle bundle) {
    }

    protected String buildUrl(String url) {
        return url;
    }

    public FrameLayout getFullScreenView() {
        return null;
    }

    public void openGoodsById(String goodsId) {
        // The goods id becomes a goods page path that is routed like any template link; for
        // example, id 12 gives "/goods-12.html".
        openLink("/goods-" + goodsId + ".html");
    }

    public void openGoodsBySku(String skuId) {
        Intent intent = new Intent(getContext(), GoodsActivity.class);
        intent.putExtra(IntentKeys.KEY_SKU_ID.getValue(), skuId);
        startActivity(intent);
    }

    /** 回到平台首页 */
    protected void goHome() {
        ((YSCBaseActivity) requireActivity()).openMultistoreIndex();
    }

    protected void openLogin(RequestCode requestCode) {
        startLoginForResult(requestCode);
    }

    /** 模板区块没有下一页 */
    public void loadNextPage() {
    }

    /** 模板区块自己的请求（发往门店地址）的结果；返回 true 表示已处理。这里的区块不发请求 */
    public static class ResponseHelper {
        private String storeUrl;

        public void setStoreUrl(String storeUrl) {
            this.storeUrl = storeUrl;
        }

        /**
         * This always returns false, so callers treat every response as unhandled by template
         * blocks.
         */
        public boolean handleResponse(int what, String response) {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        // Article and notice rows store a list of links under tag_link. Other views store a single
        // link string, and views without one do nothing.
        switch (CommonUtil.getViewType(view)) {
            case VIEW_TYPE_ARTICLE:
                openCurrentLink(view, R.id.fragment_index_article_articleViewPager);
                break;
            case VIEW_TYPE_NOTICE:
                openCurrentLink(view, R.id.marqueeView);
                break;
            default:
                Object link = view.getTag(R.id.tag_link);
                if (link instanceof String) {
                    openLink((String) link);
                }
                break;
        }
    }

    /** 头条、公告：打开正在显示的那一条 */
    @SuppressWarnings("unchecked")
    private void openCurrentLink(View view, int tickerId) {
        // The ticker is found in the tapped view's parent, and its current index selects the link,
        // so the link list must line up with the ticker's items. For example, index 2 opens the
        // third link.
        ArticleViewPager ticker = ((View) view.getParent()).findViewById(tickerId);
        List<String> links = (List<String>) view.getTag(R.id.tag_link);
        if (links != null && !links.isEmpty()) {
            openLink(links.get(ticker.getCurrentIndex()));
        }
    }

    protected void openLink(String link) {
        CommonUtil.openLink(getActivity(), link);
    }
}

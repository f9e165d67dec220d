package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Adapter.IndexAdapter;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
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
    public CommonRecyclerView mRecyclerView;
    public IndexAdapter indexAdapter;
    public PullableLayout mPullableLayout;
    /** 子类的浮动购物车动画，没有购物车时为 null */
    protected FloatCartHelper floatCartHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        if (mPullableLayout != null) {
            mPullableLayout.setOnPullListener(this);
        }
        loadData();
        return view;
    }

    /** 请求平台首页的模板 */
    public void loadData() {
        sendRequest(new RequestParams(ApiUrls.SITE_INDEX, HttpRequestType.HTTP_INDEX.getValue()));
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
        if (HttpRequestType.fromValue(what) == HttpRequestType.HTTP_INDEX) {
            ApiRequest.handleResponse(response, Model.class, new ApiRequest.JsonCallback<Model>() {
                @Override
                public void onSuccess(Model model) {
                    renderTemplates(model.data.template);
                }

                @Override
                public void onFail(String message) {
                    showMessage(message);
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
        indexAdapter.setData(templates);
    }

    @Override
    public void onClick(View view) {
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

/*
 * A fragment that lists goods a distribution shop can put on sale, with keyword search, a sort bar
 * (a composite dropdown, sales and price) and a separate filter screen. loadData builds one list
 * request from catId, the keyword, sortValue/sortOrder, the current page and filterParams. The
 * list response lands in onDataLoaded, which rebuilds the sort bar on the first page and fills the
 * list; request id 2 instead carries the on-sale toggle answer. Click handlers change the shared
 * sort, filter and paging fields and then call loadData again. setCatId and setActionName are read
 * during initViews, so they have to be called before the views are initialised.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.Activity.FilterActivity;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Adapter.DistribGoodsListAdapter;
import com.quatevex.yishopcustomer.Adapter.GoodsListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.Distrib.DistribGoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.OtherModel;
import com.quatevex.yishopcustomer.ResponseModel.SortModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.ViewModel.Filter.FilterChildModel;
import com.quatevex.yishopcustomer.ViewModel.Filter.FilterGroupModel;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Interface.AnimatorEndListener;
import com.quatevex.yishopcustomer.Interface.SortPanelHost;

import com.chad.library.adapter.base.BaseQuickAdapter;
import lib.common.base.entity.EventMessage;
import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistribGoodsListFragment extends CommonSimpleListFragment {
    /**
     * True while the active sort comes from the composite dropdown; while it is true, tapping the
     * composite tab opens or closes the dropdown instead of reloading.
     */
    boolean isCompositeSort = true;
    @BindView(R.id.activity_common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_search_srearch_button)
    public TextView mSearchTextView;
    @BindView(R.id.activity_search_search_eidttext)
    CommonEditText mKeywordEditText;
    @BindView(R.id.fragment_goods_list_compositeWrapperRelativeLayout)
    LinearLayout mCompositeWrapperRelativeLayout;
    @BindView(R.id.fragment_goods_list_compositeTextView)
    TextView mCompositeTextView;
    @BindView(R.id.fragment_goods_list_salesRelativeLayout)
    LinearLayout mSalesRelativeLayout;
    @BindView(R.id.fragment_goods_list_salesTextView)
    TextView mSalesTextView;
    @BindView(R.id.fragment_goods_list_sortWrapperRelativeLayout)
    LinearLayout mSortWrapperRelativeLayout;
    @BindView(R.id.fragment_goods_list_sortTextView)
    TextView mSortTextView;
    @BindView(R.id.fragment_goods_list_filterWrapperRelativeLayout)
    LinearLayout mFilterWrapperRelativeLayout;
    @BindView(R.id.fragment_goods_list_filterTextView)
    TextView mFilterTextView;
    @BindView(R.id.fragment_goods_list_shadowView)
    View mShadowView;
    @BindView(R.id.fragment_goods_list_filterImageView)
    ImageView mFilterImageView;
    @BindView(R.id.fragment_goods_list_sortRecyclerView)
    RecyclerView mSortRecyclerView;
    @BindView(R.id.fragment_goods_list_topWrapperRelativeLayout)
    View mTopWrapper;
    @BindView(R.id.fragment_goods_list_composite_sortImageView)
    ImageView mCompositeSortImageView;
    @BindView(R.id.iv_sort_price_top)
    ImageView ivSortPriceTop;
    @BindView(R.id.iv_sort_price_bottom)
    ImageView ivSortPriceBottom;

    /**
     * Feeds the composite sort dropdown, not the goods list, which uses listAdapter built in
     * createAdapter.
     */
    private DistribGoodsListAdapter adapter;
    /**
     * Holds only goods_sort, last_time, comment_num and collect_num entries, in response order;
     * onSortItemClicked indexes it with the dropdown row position.
     */
    private ArrayList<SortModel> sortModels;
    /**
     * While empty, loadData sends neither sort nor order, so the server's default order applies.
     */
    private String sortValue;
    private String sortOrder = "ASC";
    /**
     * Items requested per page, sent as page[page_size].
     */
    private int pageSize = 10;
    /**
     * Merged into every list request; applyFilters writes "1" or "0" under each seller filter's
     * value, and nothing in this fragment removes keys.
     */
    private Map<String, Object> filterParams = new HashMap<>();
    private String catId;
    private String actionName;
    // 是否有过筛选
    boolean hasFilter = false;
    /**
     * Last parsed list response; buildFilterGroups reads its filter options.
     */
    private DistribGoodsListModel listModel;
    /**
     * Set by buildFilterGroups and refilled in place from the filter screen's result, so reopening
     * that screen shows the last choices.
     */
    public ArrayList<FilterGroupModel> filterGroups;
    /**
     * Data index (header not counted) of the row whose sale toggle is pending; read back in
     * handleToggleSaleResult.
     */
    private int clickedPosition;
    private View headerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distrib_goods_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The goods list keeps a back-reference to this fragment.
        GoodsListAdapter adapter = new GoodsListAdapter();
        adapter.fragment = this;
        return adapter;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mKeywordEditText.setHint("搜索店铺内商品");

        // Pressing the keyboard action restarts at page 1 as a refresh; returning false leaves the
        // event unconsumed, so default editor handling still runs.
        mKeywordEditText.setOnEditorActionListener((v, actionId, event) -> {
            currentPage = 1;
            isRefreshing = true;
            loadData();
            return false;
        });
        // The navigation icon posts an event asking for the distribution category instead of
        // closing this screen.
        mToolbar.setNavigationOnClickListener(view -> {
            EventBus.getDefault().post(new EventMessage(EventType.EVENT_OPEN_DISTRIB_CATEGORY.getValue()));
        });

        // bind click events
        CommonUtil.setViewType(mSearchTextView, ViewType.VIEW_TYPE_SEARCH);
        // Every clickable here gets a ViewType tag and this fragment as listener, so onClick
        // dispatches purely on that tag.
        mSearchTextView.setOnClickListener(this);
        CommonUtil.setViewType(mCompositeWrapperRelativeLayout, ViewType.VIEW_TYPE_COMPOSITE);
        mCompositeWrapperRelativeLayout.setOnClickListener(this);
        CommonUtil.setViewType(mSalesRelativeLayout, ViewType.VIEW_TYPE_SALE);
        mSalesRelativeLayout.setOnClickListener(this);
        CommonUtil.setViewType(mSortWrapperRelativeLayout, ViewType.VIEW_TYPE_SORT);
        mSortWrapperRelativeLayout.setOnClickListener(this);
        CommonUtil.setViewType(mFilterWrapperRelativeLayout, ViewType.VIEW_TYPE_FILTER);
        mFilterWrapperRelativeLayout.setOnClickListener(this);
        CommonUtil.setViewType(mShadowView, ViewType.VIEW_TYPE_SHADOW);
        mShadowView.setOnClickListener(this);

        mCompositeTextView.setTextColor(ThemeColors.getTextColor());
        mSalesTextView.setTextColor(ThemeColors.getTextColor());
        mSortTextView.setTextColor(ThemeColors.getTextColor());
        mFilterTextView.setTextColor(ThemeColors.getTextColor());

        // header view
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_distrib_goods_list_header, null);
        headerView.setMinimumWidth(CommonUtil.getScreenWidth(getContext()));
        headerView.setMinimumHeight(CommonUtil.dpToPx(getActivity(), 50.0F));

        TextView tvTip = headerView.findViewById(R.id.tv_tip);
        // actionName is concatenated here, so if setActionName was not called first the tip shows
        // the text "null".
        tvTip.setText("温馨提示：选择您想要" + actionName + "的商品，上架后此商品将会在您的微店中展示！");
        // Attached before the first load; onDataLoaded later keeps it or removes it depending on
        // whether any goods came back.
        listAdapter.setHeaderView(headerView);

        // init sort list view
        mSortRecyclerView.setNestedScrollingEnabled(true);
        // Created before loadData so bindSortModels, which returns early while this adapter is
        // null, can fill the dropdown from the first response.
        adapter = new DistribGoodsListAdapter();
        adapter.fragment = this;
        mSortRecyclerView.setAdapter(adapter);
        mSortRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // load data
        loadData();
    }

    @Override
    protected void onRequestSuccess(int requestId, String responseString) {
        // Id 2 is the on-sale toggle sent by requestToggleSale; every other id, including the list
        // request, goes to the parent.
        switch (requestId) {
            case 2:
                handleToggleSaleResult(responseString);
                break;
            default:
                super.onRequestSuccess(requestId, responseString);
                break;
        }
    }

    @Override
    public void onDataLoaded(String responseString) {
        ApiRequest.handleResponse(responseString, DistribGoodsListModel.class, new ApiRequest.JsonCallback<DistribGoodsListModel>() {
            @Override
            public void onSuccess(DistribGoodsListModel model) {
                // page
                DistribGoodsListFragment.this.pageCount = model.data.page.page_count;
                DistribGoodsListFragment.this.listModel = model;
                // The sort bar is rebuilt only from the first page's response.
                if (currentPage == 1) {
                    // 如果是第一页就需要去添加头部的排序数据
                    bindSortModels(model.data.filter.sorts);
                }
                // The tip header is shown only when the page has goods, so an empty result shows
                // no tip.
                if (model.data.list.size() != 0) {
                    listAdapter.setHeaderView(headerView);
                } else {
                    listAdapter.removeHeaderView(headerView);
                }
                updateList(model.data.list);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2 matches startActivityForResult in openFilterActivity; the chosen groups are
        // copied into filterGroups before applyFilters reloads the list.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ArrayList<FilterGroupModel> filterGroups_ = data.getParcelableArrayListExtra(IntentKeys.KEY_FILTER.getValue());
                filterGroups.clear();
                filterGroups.addAll(filterGroups_);
                applyFilters(filterGroups_);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        // Taps that isFastClick flags are dropped before any tag is read.
        if (CommonUtil.isFastClick()) return;

        ViewType viewType = CommonUtil.getViewType(view);
        int position = StringUtils.getPosition(view);

        switch (viewType) {
            case VIEW_TYPE_GOODS:
                // position indexes listAdapter's data, so the cast assumes a goods row.
                openGoodsDetail(((DistribGoodsListModel.DataBean.DistribGoodsItemModel) listAdapter.getItem(position)).goods_id);
                break;
            case VIEW_TYPE_ON_SALE:
                clickedPosition = position;
                requestToggleSale(((DistribGoodsListModel.DataBean.DistribGoodsItemModel) listAdapter.getItem(position)).goods_id);
                break;
            case VIEW_TYPE_SEARCH:
                currentPage = 1;
                loadData();
                break;
            case VIEW_TYPE_COMPOSITE:
                // Once composite sort is active, the tab only shows or hides the dropdown;
                // otherwise it switches back to the goods_sort entry that bindSortModels stored on
                // this view, keeping the current sortOrder.
                if (isCompositeSort) {
                    toggleSortList();
                } else {
                    isCompositeSort = true;
                    sortValue = CommonUtil.getExtraInfo(view, SortModel.class).value;
                    resetAndReload();
                }
                break;
            case VIEW_TYPE_SALE:
                // Sales sort uses the order the server last reported for sale_num, unchanged.
                isCompositeSort = false;
                sortValue = CommonUtil.getExtraInfo(view, SortModel.class).value;
                sortOrder = CommonUtil.getExtraInfo(view, SortModel.class).order;
                resetAndReload();
                break;
            case VIEW_TYPE_SORT:
                isCompositeSort = false;
                sortValue = CommonUtil.getExtraInfo(view, SortModel.class).value;
                sortOrder = CommonUtil.getExtraInfo(view, SortModel.class).order;
                // Price flips the order the server last reported: a stored "DESC" sends "ASC",
                // anything else sends "DESC". bindSortModels re-stores the new order, so each tap
                // reverses it.
                if (sortOrder.equals("DESC")) {
                    sortOrder = "ASC";
                } else {
                    sortOrder = "DESC";
                }
                resetAndReload();
                break;
            case VIEW_TYPE_FILTER:
                // The dropdown is closed first so it is not left open behind the filter screen.
                hideSortList();
                openFilterActivity();
                break;
            case VIEW_TYPE_SORT_ITEM:
                onSortItemClicked(position);
                break;
            case VIEW_TYPE_SHADOW:
                hideSortList();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Coming back into view reloads page 1; isRefreshing is not set here, so the request's
        // refresh flag is whatever that field holds.
        if (hidden == false) {
            currentPage = 1;
            loadData();
        }
    }

    public void openGoodsDetail(String goodsId) {
        Intent intent = new Intent();
        intent.putExtra(IntentKeys.KEY_GOODS_ID.getValue(), goodsId);
        intent.setClass(getActivity(), GoodsActivity.class);
        startActivity(intent);
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    @Override
    public void loadData() {
        // Example: on page 3 with a sort chosen, the request carries cat_id, keyword, sort, order,
        // page[cur_page]=3, page[page_size]=10 and every filterParams entry.
        RequestParams params = new RequestParams(ApiUrls.DISTRIB_GOODS_LIST_URL, getRequestCode());
        params.add("cat_id", catId);
        params.add("keyword", mKeywordEditText.getText().toString());
        if (!StringUtils.isEmpty(sortValue)) {
            params.add("sort", sortValue);
            params.add("order", sortOrder);
        }
        params.add("page[cur_page]", currentPage);
        params.add("page[page_size]", pageSize);
        params.add(filterParams);
        // The refresh flag is copied into this request and then cleared, so only the request right
        // after a reset counts as a refresh.
        params.refresh = isRefreshing;
        isRefreshing = false;
        sendRequest(params);
    }

    // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Private Methods <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

    private void requestToggleSale(String goodsId) {
        // Request id 2 routes the answer through onRequestSuccess to handleToggleSaleResult.
        RequestParams params = new RequestParams(ApiUrls.TOGGLE_SALE_URL, 2);
        params.add("goods_id", goodsId);
        sendRequest(params);
    }

    private void handleToggleSaleResult(String responseString) {
        ApiRequest.handleResponse(responseString, CommonModel.class, new ApiRequest.JsonCallback<CommonModel>() {
            @Override
            public void onSuccess(CommonModel model) {
                // The server message is shown only when code is 0.
                if (model.code == 0) {
                    showMessage(model.message);
                }
                DistribGoodsListModel.DataBean.DistribGoodsItemModel model1 = (DistribGoodsListModel.DataBean.DistribGoodsItemModel) listAdapter.getItem(clickedPosition);
                // Any is_sale other than "0" becomes "0", so only "0" turns into "1". The row
                // flips once the server answers code 0.
                model1.is_sale = model1.is_sale.equals("0") ? "1" : "0";
                // Adapter positions count header rows while clickedPosition does not, so the
                // header count is added to redraw the right row.
                listAdapter.notifyItemChanged(clickedPosition + listAdapter.getHeaderLayoutCount());
            }
        });

    }

    /**
     * Closes the dropdown, returns to page 1 and marks the next request as a refresh before
     * reloading.
     */
    private void resetAndReload() {
        hideSortList();
        currentPage = 1;
        isRefreshing = true;
        loadData();
    }

    private ArrayList<FilterGroupModel> buildFilterGroups() {
        // Also stores the new list in the field, so onActivityResult can later clear and refill
        // it.
        filterGroups = new ArrayList<>();
        FilterGroupModel normalFilterModel = new FilterGroupModel();
        normalFilterModel.title = "通用筛选";
        normalFilterModel.type = "FILTER_TYPE_NORMAL";
        // Without a loaded response or seller options, no group is added and the filter screen
        // receives an empty list.
        if (listModel != null && listModel.data != null && listModel.data.filter.others != null) {
            for (OtherModel sellerModel : listModel.data.filter.others) {
                FilterChildModel child = new FilterChildModel();
                child.title = sellerModel.name;
                child.value = sellerModel.param;
                child.selected = sellerModel.selected;
                child.type = "FILTER_TYPE_SELLER";
                normalFilterModel.children.add(child);
            }
            filterGroups.add(normalFilterModel);
        }
        return filterGroups;
    }

    private void hideShadow() {
        // Cancels any running shadow animation, fades to 0, then goes INVISIBLE so the shadow no
        // longer receives taps.
        mShadowView.clearAnimation();
        mShadowView.animate().alpha(0).setListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                mShadowView.setVisibility(View.INVISIBLE);
            }
        }).start();
    }

    private void hideSortList() {
        // Returning when already hidden keeps the shadow fade and overlay call from running twice.
        if (mSortRecyclerView.getVisibility() == View.INVISIBLE) return;
        hideShadow();
        setActivityOverlay(true);

        // The slide distance is the list's own measured height, e.g. 300px moves it from 0 to
        // -300.
        int h = mSortRecyclerView.getMeasuredHeight();

        // 向上移出 mSortRecyclerView 的布局高度
        mSortRecyclerView.animate().translationYBy(-h).setListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // 动画结束, 隐藏排序列表
                mSortRecyclerView.setVisibility(View.INVISIBLE);
                // Translation is reset after hiding so showSortList always starts from a known
                // offset.
                mSortRecyclerView.setTranslationY(0);
            }
        }).start();
    }

    /**
     * 打开过滤 Activity
     */
    private void openFilterActivity() {
        Intent intent = new Intent(getContext(), FilterActivity.class);
        // The first opening builds groups from the last response; later openings pass the
        // selections kept from the previous result.
        if (StringUtils.isEmpty(filterGroups)) {
            intent.putParcelableArrayListExtra(IntentKeys.KEY_FILTER.getValue(), buildFilterGroups());
        } else {
            intent.putParcelableArrayListExtra(IntentKeys.KEY_FILTER.getValue(), filterGroups);
        }
        // Code 2 is matched in onActivityResult.
        startActivityForResult(intent, 2);
    }

    /**
     * 过滤筛选项
     */
    private void applyFilters(List<FilterGroupModel> filterGroups) {
        // hasFilter is recomputed from scratch on each call.
        hasFilter = false;
        for (FilterGroupModel groupModel : filterGroups) {
            // Only FILTER_TYPE_NORMAL groups and their FILTER_TYPE_SELLER children set parameters;
            // other types are skipped.
            switch (groupModel.type) {
                case "FILTER_TYPE_NORMAL":
                    for (FilterChildModel model : groupModel.children) {
                        switch (model.type) {
                            case "FILTER_TYPE_SELLER":
                                // Example: children A selected and B not give filterParams A="1",
                                // B="0" and hasFilter true; a cleared choice is written as "0",
                                // not removed.
                                filterParams.put(model.value, model.selected ? "1" : "0");
                                // 如果有项要求为true, 就设置hasFilter 为 true
                                if (model.selected) {
                                    hasFilter = true;
                                }
                                break;
                        }
                    }
                    break;
            }
        }

        // The filter tab is highlighted with a tinted arrow only while at least one seller filter
        // is selected.
        if (hasFilter) {
            mFilterTextView.setSelected(true);
            mFilterImageView.setImageDrawable(CommonUtil.getTintedDrawable(getActivity(), R.mipmap.ic_triangle_down_selected, true));
        } else {
            mFilterTextView.setSelected(false);
            mFilterImageView.setImageResource(R.mipmap.ic_triangle_down_normal);
        }

        // Any change of filters restarts paging as a refresh.
        currentPage = 1;
        isRefreshing = true;
        loadData();
    }

    private void onSortItemClicked(int position) {

        isCompositeSort = true;

        // Flips the entry's reported order the same way the price tab does: "DESC" sends "ASC",
        // anything else sends "DESC".
        sortValue = sortModels.get(position).value;
        if ("DESC".equals(sortModels.get(position).order)) {
            sortOrder = "ASC";
        } else {
            sortOrder = "DESC";
        }
        // The reload, which also starts hiding the dropdown, runs before toggleSortList.
        resetAndReload();
        toggleSortList();

    }

    private void bindSortModels(List<SortModel> sortModels) {
        // Rebuilt on each first-page response, so dropdown entries from older responses are
        // dropped.
        this.sortModels = new ArrayList<>();

        // Every sort widget returns to its unselected look first, so only entries marked selected
        // "1" in this response highlight anything.
        mCompositeTextView.setText("综合");
        mCompositeTextView.setSelected(false);
        mCompositeSortImageView.setImageResource(R.mipmap.ic_sorting_arrow_black0);
        mSalesTextView.setSelected(false);

        ivSortPriceTop.setImageResource(R.mipmap.ic_sorting_arrow_black0);
        ivSortPriceBottom.setImageResource(R.mipmap.ic_sorting_arrow_black0);

        mSortTextView.setSelected(false);
        for (SortModel sortModel : sortModels) {
            // Example: entries goods_sort (selected "1"), sale_num and goods_price give the
            // composite tab goods_sort's name and a red arrow, store the other two on their tabs,
            // and leave one dropdown row.
            if (sortModel.sort.contentEquals("goods_price")) { // 价格
                CommonUtil.setExtraInfo(mSortWrapperRelativeLayout, sortModel);
                if ("1".equals(sortModel.selected)) {
                    mSortTextView.setSelected(true);

                    // DESC tints the lower price arrow; any other order tints the upper one.
                    if ("DESC".equals(sortModel.order)) {
                        ivSortPriceBottom.setImageDrawable(CommonUtil.getTintedDrawable(getContext(), R.mipmap.ic_sorting_arrow_black0, true));
                    } else {
                        ivSortPriceTop.setImageDrawable(CommonUtil.getTintedDrawable(getContext(), R.mipmap.ic_sorting_arrow_black0, true));
                    }
                }
            } else if (sortModel.sort.contentEquals("sale_num")) { // 销量
                CommonUtil.setExtraInfo(mSalesRelativeLayout, sortModel);
                if ("1".equals(sortModel.selected)) {
                    mSalesTextView.setSelected(true);
                }
            } else if ("1".equals(sortModel.selected)) {
                mCompositeTextView.setText(sortModel.name);
                mCompositeTextView.setSelected(true);
                mCompositeSortImageView.setImageDrawable(CommonUtil.getTintedDrawable(getContext(), R.mipmap.ic_sorting_arrow_red, true));
            }

            // 最后将综合的数据添加到选项的data中
            if (sortModel.sort.contentEquals("goods_sort")) { // 综合排序
                CommonUtil.setExtraInfo(mCompositeWrapperRelativeLayout, sortModel);
                this.sortModels.add(sortModel);
            } else if (sortModel.sort.contentEquals("last_time")) { // 最新
                this.sortModels.add(sortModel);
            } else if (sortModel.sort.contentEquals("comment_num")) { // 评论数量
                this.sortModels.add(sortModel);
            } else if (sortModel.sort.contentEquals("collect_num")) { // 收藏数量
                this.sortModels.add(sortModel);
            }

        }


        // Without the dropdown adapter the sort models are kept but not shown.
        if (adapter == null) return;
        adapter.setList(this.sortModels);
    }

    private void setActivityOverlay(boolean b) {
        // Has an effect only when the hosting activity implements SortPanelHost; hiding passes
        // true and showing passes false.
        if (getActivity() instanceof SortPanelHost) {
            ((SortPanelHost) getActivity()).setOverlay(b);
        }
    }

    private void showShadow() {
        // The view is made visible before fading in, since an invisible view would show no fade.
        mShadowView.clearAnimation();

        if (mShadowView.getVisibility() != View.VISIBLE) {
            mShadowView.setVisibility(View.VISIBLE);
        }

        mShadowView.animate().alpha(1).setListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Alpha and visibility are fixed again at the end so the shadow stays fully shown.
                mShadowView.setAlpha(1);
                mShadowView.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    private void showSortList() {
        showShadow();
        setActivityOverlay(false);

        // Example: with a 300px list, translationY starts at -300 and slides down by 300 to 0.
        int h = mSortRecyclerView.getMeasuredHeight();

        // 先将 y 轴值设为 -h, 再下移 h
        mSortRecyclerView.setTranslationY(-h);
        mSortRecyclerView.setVisibility(View.VISIBLE);

        mSortRecyclerView.animate().translationYBy(h).setListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Translation is pinned to 0 at the end so the list rests in its layout position.
                mSortRecyclerView.setVisibility(View.VISIBLE);
                mSortRecyclerView.setTranslationY(0);
            }
        }).start();
    }

    /**
     * 切换排序列表的显示与隐藏
     */
    private void toggleSortList() {
        // 如果还有动画,不能点击
        if (mSortRecyclerView.getAnimation() != null) return;
        // Direction depends only on current visibility: a visible list is hidden, any other state
        // shows it.
        if (mSortRecyclerView.getVisibility() == View.VISIBLE) {
            hideSortList();
        } else {
            showSortList();
        }

    }
}

/*
 * Lists the signed-in user's platform bargain orders, filtered by one of four status tabs and
 * loaded page by page from PLAT_BARGAIN_ORDER_LIST. Control runs from start, through initViews, to
 * loadData. initViews picks the status from the intent and highlights its tab. A successful
 * response is parsed in onDataLoaded, which sets pageCount and updates the list. A tab click or a
 * refresh-order event changes or keeps orderStatus and calls resetPaging, which clears the paging
 * state before loading again. orderStatus, currentPage, pageCount and showLoading are the state
 * shared by these methods, and loadData reads them all at the moment of the request.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.GoodsActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.PlatBargain.BargainOrderAdapter;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.Fragment.OrderOperation;
import com.quatevex.yishopcustomer.Fragment.ThemeColors;
import com.quatevex.yishopcustomer.Fragment.ThemeDrawables;
import com.quatevex.yishopcustomer.Other.OrderTypeMenu;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.PlatBargainOrderModel;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.JsonUtil;
import com.quatevex.yishopcustomer.Util.UserManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import lib.common.base.listener.PagingListener;
import lib.common.base.entity.EventMessage;
import lib.common.base.entity.RequestParams;
import lib.common.base.util.ViewTagUtils;

public class PlatBargainOrderFragment extends OrderOperation implements PagingListener {

    @BindView(R.id.rootLayout)
    View rootLayout;           // 根Layout
    @BindView(R.id.img_back)
    View img_back;             // 返回键
    @BindView(R.id.tv_title)
    TextView tv_title;         // 中间标题
    @BindView(R.id.img_search)
    View img_search;           // 搜索
    @BindView(R.id.btn_more_dark)
    View btn_more_dark;        // 按钮更多

    @BindView(R.id.tv_bargain_order_type_all)
    TextView tv_bargain_order_type_all;         // 全部
    @BindView(R.id.tv_bargain_order_type_active)
    TextView tv_bargain_order_type_active;      // 进行中
    @BindView(R.id.tv_bargain_order_type_success)
    TextView tv_bargain_order_type_success;     // 砍价成功
    @BindView(R.id.tv_bargain_order_type_fail)
    TextView tv_bargain_order_type_fail;        // 砍价失败


    private BargainOrderAdapter adapter;
    /**
     * The status string sent as "status" in every request. It starts at "bargain_all", is
     * overwritten from the intent in initViews and is changed by each tab click.
     */
    private String orderStatus = "bargain_all";
    /**
     * Holds the most recent parsed response, including ones whose code is not 0.
     */
    private PlatBargainOrderModel orderModel;

    /**
     * A null orderStatus leaves the extra out, and initViews then falls back to "bargain_all". The
     * other flags are passed as the strings "true" and "1".
     */
    public static void start(Context context, String orderStatus) {
        Intent intent = new Intent();
        intent.setClass(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "PlatBargain.PlatBargainOrderFragment");
        intent.putExtra(IntentKeys.KEY_REQUIRE_SIGNIN.getValue(), "true");
        intent.putExtra(IntentKeys.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(IntentKeys.KEY_THEME.getValue(), "1");
        intent.putExtra(IntentKeys.KEY_SOFT_INPUT_MODE.getValue(), "1");
        if (orderStatus != null) {
            intent.putExtra(IntentKeys.KEY_ORDER_STATUS.getValue(), orderStatus);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plat_bargain_order_list;
    }

    /**
     * 创建适配器
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new BargainOrderAdapter();
        adapter.pagingListener = this;
        return adapter;
    }

    @Override
    protected void initEmptyView() {
        // The base empty-state setup runs first, and then only the button text and the title are
        // replaced with bargain-specific strings.
        super.initEmptyView();

        emptyConfig.emptyButton = getString(R.string.goPlatBargain);
        emptyConfig.emptyTitle = getString(R.string.emptyPlatBargainActivity);
    }

    /**
     * 页面视图的初始化
     */
    @Override
    protected void initViews() {
        super.initViews();

        tv_title.setText("我的砍价");

        OrderTypeMenu.create(getContext(), rootLayout, 6);

        // img_back
        img_back.setOnClickListener(this);

        // img_search
        img_search.setOnClickListener(this);
        img_search.setVisibility(View.GONE);

        // btn_more_dark
        if (!UserManager.getInstance().showMoreButton) {
            btn_more_dark.setVisibility(View.GONE);
        }
        btn_more_dark.setOnClickListener(this);

        // 字体颜色

        tv_bargain_order_type_all.setTextColor(ThemeColors.getTextColor());
        tv_bargain_order_type_all.setBackground(ThemeDrawables.getSelectorBackground());

        tv_bargain_order_type_active.setTextColor(ThemeColors.getTextColor());
        tv_bargain_order_type_active.setBackground(ThemeDrawables.getSelectorBackground());

        tv_bargain_order_type_success.setTextColor(ThemeColors.getTextColor());
        tv_bargain_order_type_success.setBackground(ThemeDrawables.getSelectorBackground());

        tv_bargain_order_type_fail.setTextColor(ThemeColors.getTextColor());
        tv_bargain_order_type_fail.setBackground(ThemeDrawables.getSelectorBackground());

        // 点击事件
        tv_bargain_order_type_all.setOnClickListener(this);
        tv_bargain_order_type_active.setOnClickListener(this);
        tv_bargain_order_type_success.setOnClickListener(this);
        tv_bargain_order_type_fail.setOnClickListener(this);

        // This overwrites the field default, so a missing extra must be turned back into
        // "bargain_all" just below.
        orderStatus = getActivity().getIntent().getStringExtra(IntentKeys.KEY_ORDER_STATUS.getValue());
        if (orderStatus == null) {
            orderStatus = "bargain_all";
        }

        // A status outside the four known values selects no tab, but loadData still sends it
        // unchanged.
        switch (orderStatus) {
            case "bargain_all":
                selectTab(tv_bargain_order_type_all);
                break;
            case "bargain_active":
                selectTab(tv_bargain_order_type_active);
                break;
            case "bargain_success":
                selectTab(tv_bargain_order_type_success);
                break;
            case "bargain_fail":
                selectTab(tv_bargain_order_type_fail);
                break;
        }

        // The first load uses whatever currentPage and showLoading the base class holds at this
        // point; resetPaging is not called.
        loadData();
    }

    /**
     * 数据加载完成
     *
     * @param content
     */
    @Override
    public void onDataLoaded(String content) {
        orderModel = JsonUtil.parse(content, PlatBargainOrderModel.class);

        // Only code 0 changes the screen. Any other code keeps the rows and the pageCount from
        // before, with no message shown from here.
        if (orderModel.code == 0) {

            PlatBargainOrderModel.DataBean data = orderModel.data;
            // pageCount comes from the server's page_count for the current status and replaces the
            // 1 that resetPaging set.
            pageCount = data.page.page_count;
            updateList(data.list);
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void resetPaging() {
        // Paging starts again at page 1. pageCount stays 1 until the next response gives the real
        // count, and showLoading is raised for this one request. For example, after page 3 of
        // "bargain_all", a click on the fail tab sends status=bargain_fail, page[cur_page]=1 and
        // page[page_size]=10, with the loading indicator shown.
        currentPage = 1;
        pageCount = 1;
        showLoading = true;
        loadData();
    }

    /**
     * 单击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // The quick-click check runs before the switch, so a rapid second tap on a tab or a row is
        // dropped completely.
        if (CommonUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_more_dark:
                showMoreMenu();
                break;
            case R.id.img_back:
                goBack();
                break;
            case R.id.img_search:
                break;
            // 点击事件
            case R.id.tv_bargain_order_type_all:
                // The status must be set before resetPaging, because loadData reads orderStatus
                // when it builds the request. The other three tab cases follow the same order.
                orderStatus = "bargain_all";
                selectTab(tv_bargain_order_type_all);
                resetPaging();
                break;
            case R.id.tv_bargain_order_type_active:
                orderStatus = "bargain_active";
                selectTab(tv_bargain_order_type_active);
                resetPaging();
                break;
            case R.id.tv_bargain_order_type_success:
                orderStatus = "bargain_success";
                selectTab(tv_bargain_order_type_success);
                resetPaging();
                break;
            case R.id.tv_bargain_order_type_fail:
                orderStatus = "bargain_fail";
                selectTab(tv_bargain_order_type_fail);
                resetPaging();
                break;
            default:
                // Views that match none of the ids above, such as those inside list rows, are sent
                // on by their view type. The goods and order cases cast the tag extra to String as
                // an id, and every other type goes to the base OrderOperation handling.
                ViewType viewType = CommonUtil.getViewType(view);
                Object content = ViewTagUtils.getTagExtra(view);

                switch (viewType) {
                    case VIEW_TYPE_GOODS:
                        Intent intent = new Intent(getContext(), GoodsActivity.class);
                        intent.putExtra(IntentKeys.KEY_GOODS_ID.getValue(), (String) content);
                        startActivity(intent);
                        break;
                    case VIEW_TYPE_ORDER:
                        openOrderDetail((String) content);
                        break;
                    default:
                        super.onClick(view);
                        break;
                }
                break;
        }
    }

    @Override
    public void onEvent(EventMessage event) {

        switch (EventType.fromValue(event.getType())) {
            case EVENT_REFRESH_ORDER_LIST:
                // A refresh event reloads the current status from page 1 and keeps the selected
                // tab.
                resetPaging();
                break;
            default:
                super.onEvent(event);
                break;
        }
    }

    @Override
    protected void openPlatBargain() {
        // Opens the platform bargain screen itself, not another order view.
        PlatBargainFragment.start(getContext());
    }

    /**
     * 选择
     *
     * @param view
     */
    public void selectTab(TextView view) {

        // All four tabs are cleared first, so exactly one tab stays selected, and the selector
        // backgrounds set in initViews show only that one.
        tv_bargain_order_type_all.setSelected(false);
        tv_bargain_order_type_active.setSelected(false);
        tv_bargain_order_type_success.setSelected(false);
        tv_bargain_order_type_fail.setSelected(false);

        view.setSelected(true);
    }

    /**
     * 加载订单
     */
    @Override
    public void loadData() {
        // Each call requests the page at currentPage for orderStatus with a fixed page size of 10.
        // showLoading is copied into the request and then lowered, so later page loads run without
        // the indicator until resetPaging raises it again.
        RequestParams params = new RequestParams(ApiUrls.PLAT_BARGAIN_ORDER_LIST, getRequestCode());
        params.add("status", orderStatus);
        params.add("page[cur_page]", currentPage);
        params.add("page[page_size]", "10");
        params.showLoading = showLoading;
        showLoading = false;
        sendRequest(params);
    }
}

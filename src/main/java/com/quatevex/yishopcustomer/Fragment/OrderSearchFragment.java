/*
 * Provides a search screen over the customer's orders. The typed keyword is sent as the "name"
 * parameter of a paged order-list request. Each returned order is flattened into a run of row
 * models for an OrderListAdapter: title, goods, optional pickup, totals, optional buttons and a
 * divider. Selection lives in selectedOrderIds, which holds the order ids of checked title rows
 * and is kept in step with each title's selected flag and the select-all button by
 * updateSelectAllState. A new search or an EVENT_REFRESH_ORDER_LIST event restarts at page 1 and
 * clears the selection before loadData runs. Batch delete and merge pay hand the joined ids to
 * deleteOrders and mergePay from OrderOperation, which also receives clicks and events this class
 * does not handle.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Adapter.OrderListAdapter;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsRecyclerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsSingleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.Model;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderListModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.PickupModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.TotalModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.MoneyUtil;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.ViewType;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import lib.common.base.entity.EventMessage;
import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;
import lib.common.base.util.ViewTagUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class OrderSearchFragment extends OrderOperation {

    /**
     * Bar holding select-all, batch delete and merge pay; shown on each successful load and hidden
     * again when the adapter ends up with no rows.
     */
    @BindView(R.id.fragment_order_list_operate_layout)
    View mOperateLayout;

    @BindView(R.id.tv_search)
    TextView mOrderListSearchButton;

    @BindView(R.id.fragment_order_list_search_input)
    EditText mOrderListSearchInput;

    @BindView(R.id.tv_batch_delete)
    TextView mBatchDelete;

    @BindView(R.id.tv_merge_pay)
    TextView mMergePay;

    @BindView(R.id.image_checkbox)
    ImageView mSelectAllButton;

    @BindView(R.id.img_back)
    View img_back;

    @BindView(R.id.activity_root_tabWrapperLinearLayout)
    View activity_root_tabWrapperLinearLayout;

    @BindView(R.id.root_view)
    View root_view;

    /**
     * 当前是否全选
     */
    public boolean allSelected = false;

    /**
     * Order ids of the title rows currently checked; being a set, toggling the same order twice
     * cannot leave duplicates, and it is cleared on every new search and refresh.
     */
    public HashSet<String> selectedOrderIds = new HashSet<>();
    /**
     * Taken from the input on the search button or any keyboard editor action, then sent as the
     * "name" request parameter by loadData.
     */
    public String searchKeyword;
    /**
     * Created in createAdapter; its onClickListener is cleared when a load is empty and set back
     * to this fragment after each successful load.
     */
    private OrderListAdapter adapter;


    @Override
    public void onLoadEmpty(String s) {
        // Detaches row clicks while the empty state is shown; onDataLoaded reattaches them at the
        // end of a successful response.
        adapter.onClickListener = null;
        super.onLoadEmpty(s);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        this.adapter = new OrderListAdapter();
        this.adapter.onClickListener = this;
        return this.adapter;
    }


    /**
     * Counts title rows, one per loaded order, so it equals the number of orders that can be
     * selected.
     */
    private int getOrderTitleCount() {
        int count = 0;
        for (int i = 0; i < adapter.getData().size(); ++i) {
            if (adapter.getItem(i) instanceof OrderTitleModel) {
                ++count;
            }
        }
        return count;
    }

    private void updateSelectAllState() {
        // Select-all is on only when every loaded title is selected; with 3 titles and 2 ids it is
        // off. With no titles and no ids both counts are 0, so it shows as on.
        if (selectedOrderIds.size() == getOrderTitleCount()) {
            allSelected = true;
            mSelectAllButton.setSelected(true);
        } else {
            allSelected = false;
            mSelectAllButton.setSelected(false);
        }

        // Refreshes all rows so each title's checkbox reflects its selected flag.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initEmptyView() {
        super.initEmptyView();
        emptyConfig.emptyTitle = getString(R.string.emptyOrderListTitle);
        emptyConfig.emptyButton = getString(R.string.goShopping);
    }

    @Override
    protected void initViews() {
        super.initViews();
        activity_root_tabWrapperLinearLayout.setVisibility(View.GONE);
        mOrderListSearchButton.setOnClickListener(this);
        CommonUtil.showKeyboard(getActivity(), mOrderListSearchInput);
        // Any editor action from the keyboard runs the search, and returning true consumes the
        // action.
        mOrderListSearchInput.setOnEditorActionListener((textView, i, keyEvent) -> {
            searchKeyword = mOrderListSearchInput.getText().toString();
            resetPaging();
            return true;
        });

        mSelectAllButton.setOnClickListener(this);
        mBatchDelete.setOnClickListener(this);
        mMergePay.setOnClickListener(this);
        img_back.setOnClickListener(this);
        // Uses the shared checkbox drawable so the select-all button's selected state draws as
        // checked.
        mSelectAllButton.setImageDrawable(DrawableManager.getInstance().getCheckboxDrawable());

    }


    @Override
    public void onDataLoaded(String apiData) {
        ApiRequest.handleResponse(apiData, Model.class, new ApiRequest.JsonCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                root_view.setBackgroundColor(getResources().getColor(R.color.colorTen));
                pageCount = model.data.page.page_count;
                mOperateLayout.setVisibility(View.VISIBLE);
                // The server decides per response whether merge pay is offered.
                if (model.data.show_merge_pay_button) {
                    mMergePay.setVisibility(View.VISIBLE);
                } else {
                    mMergePay.setVisibility(View.GONE);
                }

                List<Object> modelList = new ArrayList<>();
                // Only the first page starts with a leading divider, and only when it has orders;
                // later pages begin directly with a title row.
                if (!StringUtils.isEmpty(model.data.list) && currentPage == 1) {
                    modelList.add(new DividerModel());
                }
                for (OrderListModel modelItem : model.data.list) {
                    OrderTitleModel titleModel = new OrderTitleModel();
                    titleModel.shop_id = modelItem.shop_id;
                    titleModel.shop_name = modelItem.shop_name;
                    titleModel.shop_url = modelItem.shop_url;
                    titleModel.store_id = modelItem.store_id;
                    // For order_type 6 the group-buy status text replaces the normal status text
                    // when it is non-empty; otherwise the order status text is shown.
                    if (modelItem.order_type == 6 && !TextUtils.isEmpty(modelItem.groupon_status_format)) {
                        titleModel.order_status = modelItem.groupon_status_format;
                    } else {
                        titleModel.order_status = modelItem.order_status_format;
                    }
                    titleModel.order_id = modelItem.order_id;
                    titleModel.shop_type = modelItem.shop_type;
                    modelList.add(titleModel);

                    // A single item that carries gifts uses the multi-goods row. For example, 1
                    // item with 2 gifts gives a GoodsRecyclerModel, while 1 item with no gifts
                    // gives a GoodsSingleModel built from that item.
                    boolean isGift = (modelItem.goods_list.size() == 1 && modelItem.goods_list.get(0).gifts_list.size() > 0);
                    if (modelItem.goods_list.size() > 1 || isGift) {
                        GoodsRecyclerModel goodsRecyclerModel = new GoodsRecyclerModel();
                        goodsRecyclerModel.goods_list = modelItem.goods_list;
                        modelList.add(goodsRecyclerModel);
                    } else {
                        GoodsSingleModel goodsSingleModel = new GoodsSingleModel();
                        goodsSingleModel.order_id = modelItem.goods_list.get(0).order_id;
                        goodsSingleModel.goods_name = modelItem.goods_list.get(0).goods_name;
                        goodsSingleModel.goods_image = modelItem.goods_list.get(0).goods_image;
                        goodsSingleModel.sku_image = modelItem.goods_list.get(0).sku_image;
                        goodsSingleModel.goods_type = modelItem.goods_list.get(0).goods_type;
                        modelList.add(goodsSingleModel);
                    }

                    // A pickup row is added only when the order has a pickup name.
                    if (!TextUtils.isEmpty(modelItem.pickup_name)) {
                        PickupModel pickupModel = new PickupModel();
                        pickupModel.pickname = modelItem.pickup_name;
                        pickupModel.pickup_id = modelItem.pickup_id;
                        modelList.add(pickupModel);
                    }

                    TotalModel totalModel = new TotalModel();
                    totalModel.mGoodsNumber = modelItem.goods_num;
                    totalModel.mGoodsAmount = modelItem.order_amount_format;
                    totalModel.pay_status = modelItem.pay_status;
                    totalModel.money_paid = modelItem.money_paid;
                    totalModel.mGoodsShippingFee = modelItem.shipping_fee;
                    // The changed amount is attached only when CommonUtil reports it as non-empty.
                    if (!CommonUtil.isEmptyAmount(modelItem.change_amount)) {
                        totalModel.mGoodsPriceEdit = modelItem.change_amount;
                    }
                    // A positive cash-back replaces the displayed amount with order_amount minus
                    // cash_back_amount. For example, 100.00 and 5.50 give MoneyUtil.format of 94.5
                    // instead of order_amount_format.
                    if (!StringUtils.isEmpty(modelItem.cash_back_amount) && Float.parseFloat(modelItem.cash_back_amount) > 0) {
                        totalModel.mGoodsAmount =
                                MoneyUtil.format
                                        (MoneyUtil.subtract(Double.parseDouble(modelItem.order_amount)
                                                , Double.parseDouble(modelItem.cash_back_amount)));
                    }
                    modelList.add(totalModel);

                    // The button row is skipped for order_type 6 with groupon_status 2, and also
                    // when the order has no buttons.
                    if (!(modelItem.order_type == 6 && modelItem.groupon_status == 2) && !StringUtils.isEmpty(modelItem.button_list)) {
                        OrderStatusModel orderStatusModel = new OrderStatusModel();
                        // 判断操作按钮数量
                        if (modelItem.button_list.size() >= 5) {
                            OrderStatusModel.ButtonBean moreButtonBean = new OrderStatusModel.ButtonBean();
                            moreButtonBean.name = "更多";
                            moreButtonBean.code = "more_button";
                            // Prepends a "more_button" entry at index 0 when there are 5 or more
                            // buttons, so 5 buttons become 6. This changes the response's own
                            // list, which is then shared with the status row.
                            modelItem.button_list.add(0, moreButtonBean);
                        }
                        orderStatusModel.button_list = modelItem.button_list;
                        orderStatusModel.order_id = modelItem.order_id;
                        orderStatusModel.complaint_id = modelItem.complaint_id;
                        orderStatusModel.shop_id = modelItem.shop_id;
                        orderStatusModel.order_sn = modelItem.order_sn;
                        orderStatusModel.delay_days = modelItem.delay_days;
                        orderStatusModel.order_status = modelItem.order_status;
                        orderStatusModel.group_sn = modelItem.group_sn;
                        orderStatusModel.shop_url = modelItem.shop_url;
                        orderStatusModel.share_id = modelItem.share_id;
                        orderStatusModel.share_url = modelItem.share_url;
                        orderStatusModel.share_image = modelItem.share_image;
                        orderStatusModel.share_title = modelItem.share_title;
                        orderStatusModel.share_desc = modelItem.share_description;
                        String cancelTip = "";
                        // A cancel tip is set only for order_status 0 or 10 with shipping_status
                        // 0. There, order_cancel 1 gives the review tip, 3 gives the refusal tip,
                        // and any other value leaves the tip empty.
                        if ((orderStatusModel.order_status == 0 || orderStatusModel.order_status == 10) && modelItem.shipping_status == 0) {
                            if (modelItem.order_cancel != 0 && modelItem.order_cancel != 3) {
                                if (modelItem.order_cancel == 1) {
                                    cancelTip = "商家审核取消订单申请";
                                }
                            } else if (modelItem.order_cancel == 3) {
                                cancelTip = "商家拒绝取消订单申请";
                            }
                        }
                        orderStatusModel.cancelTip = cancelTip;
                        modelList.add(orderStatusModel);
                    }
                    modelList.add(new DividerModel());
                }

                // The new rows are passed to the base class through updateList before the empty
                // check, so the check sees the adapter's contents after the update.
                updateList(modelList);
                //当没有数据时，隐藏批量管理栏
                if (adapter.getData().size() == 0) {
                    mOperateLayout.setVisibility(View.GONE);
                }
                // Recomputes select-all against the titles now in the adapter.
                updateSelectAllState();
                // Restores row click handling that onLoadEmpty may have cleared.
                adapter.onClickListener = OrderSearchFragment.this;
            }
        });
    }


    @Override
    public void resetPaging() {
        // Starts again at page 1 and forces the loader for the next request. Any previous
        // selection is dropped because its ids may not be in the new results.
        currentPage = 1;
        showLoading = true;
        selectedOrderIds.clear();
        mSelectAllButton.setSelected(false);
        loadData();
    }

    @Override
    public String getSelectedOrderIds() {
        // Joins the ids with a comma after each one, so {"a","b"} gives "a,b," or "b,a," since
        // HashSet order is not fixed. An empty set gives "".
        String selectedOrderList = "";
        Iterator<String> iterator = selectedOrderIds.iterator();
        while (iterator.hasNext()) {
            selectedOrderList += iterator.next();
            selectedOrderList += ",";
        }

        return selectedOrderList;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped unless they come from the select-all checkbox or
        // allowFastClick is set.
        if (CommonUtil.isFastClick() && v.getId() != R.id.image_checkbox && !allowFastClick) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_search:
                searchKeyword = mOrderListSearchInput.getText().toString();
                resetPaging();
                break;


            case R.id.image_checkbox:
                // Toggles the global flag, then rebuilds the set from scratch so it holds exactly
                // the titles just marked, or nothing when turning off.
                allSelected = !allSelected;
                selectedOrderIds.clear();
                for (int i = 0; i < adapter.getData().size(); ++i) {
                    Object selectAllObject = adapter.getItem(i);
                    if (selectAllObject instanceof OrderTitleModel) {
                        OrderTitleModel titleModel = (OrderTitleModel) selectAllObject;
                        titleModel.selected = allSelected;

                        if (titleModel.selected) {
                            selectedOrderIds.add(titleModel.order_id);
                        }
                    }
                }
                updateSelectAllState();
                break;

            case R.id.tv_batch_delete: {
                // Both batch actions refuse to run with an empty selection and show a toast
                // instead.
                if (selectedOrderIds.size() == 0) {
                    showToast("请勾选待删除订单！");
                } else {
                    deleteOrders(getSelectedOrderIds());
                }
                break;
            }

            case R.id.tv_merge_pay: {
                if (selectedOrderIds.size() == 0) {
                    showToast("请勾选待合并付款的订单！");
                } else {
                    mergePay(getSelectedOrderIds());
                }
                break;
            }

            case R.id.img_back: {
                goBack();
                break;
            }

            // Views inside list rows carry a view type and an adapter position in their tags;
            // these decide the handling.
            default: {
                ViewType viewType = CommonUtil.getViewType(v);
                int position = ViewTagUtils.getTagPosition(v);
                switch (viewType) {
                    case VIEW_TYPE_CHECKBOX:
                        // Relies on a checkbox view's tag position pointing at an OrderTitleModel
                        // row. Toggling it adds or removes that order's id so the set matches the
                        // flag.
                        OrderTitleModel orderTitleModel = (OrderTitleModel) adapter.getItem(position);
                        orderTitleModel.selected = !orderTitleModel.selected;
                        if (orderTitleModel.selected) {
                            selectedOrderIds.add(orderTitleModel.order_id);
                        } else {
                            selectedOrderIds.remove(orderTitleModel.order_id);
                        }

                        updateSelectAllState();
                        break;
                    default:
                        // Every other row view, such as an order button, is handled by
                        // OrderOperation.
                        super.onClick(v);
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        switch (EventType.fromValue(eventMessage.getType())) {
            case EVENT_REFRESH_ORDER_LIST:
                // Refreshes from page 1 like resetPaging, but leaves showLoading unchanged so
                // no loader is forced.
                currentPage = 1;
                selectedOrderIds.clear();
                mSelectAllButton.setSelected(false);
                loadData();
                break;
            default:
                super.onEvent(eventMessage);
                break;
        }
    }

    @Override
    public void loadData() {
        // Each request uses this fragment's request code, so the response comes back to
        // onDataLoaded.
        RequestParams params = new RequestParams(ApiUrls.API_ORDER_LIST, getRequestCode());
        params.add("name", searchKeyword);
        params.add("order_status", "all");
        params.add("evaluate_status", "all");
        // Requests the page held in currentPage with 10 orders per page and no filter on order or
        // evaluation status.
        params.add("page[cur_page]", currentPage);
        params.add("page[page_size]", "10");
        // Copies the flag into this request before clearing it.
        params.showLoading = showLoading;
        // showLoading is used once: after resetPaging only the first request shows the loader,
        // and later pages or event refreshes load silently.
        showLoading = false;
        sendRequest(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_search;
    }
}

/*
 * Holds the order actions shared by order-list fragments: it routes taps on shop, order and
 * per-order status buttons, sends the order requests and handles their replies. Taps are
 * dispatched by the view type and tag extra set on each row view. Button taps also read the row
 * position tag to fetch the OrderStatusModel from listAdapter. Cancel, confirm and delete all use
 * the HTTP_ORDER_OPERATE request type, so one success branch serves all three. Merge pay answers
 * with a pay_sn that goes to openPayment, and subclasses can replace the selection, payment and
 * empty-page behaviour.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.PopupMenu;

import com.quatevex.yishopcustomer.Activity.YSCBaseActivity;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.EventType;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.JsonUtil;

import org.greenrobot.eventbus.EventBus;

import lib.common.base.entity.EventMessage;
import lib.common.base.entity.RequestParams;
import lib.common.base.util.ViewTagUtils;

/**
 * 订单列表的基类：订单行的点击（店铺、订单详情、各状态按钮），删除、取消、确认收货和合并付款。
 * 删除、取消、确认收货成功后发出 EVENT_REFRESH_ORDER_LIST，由列表重新加载
 */
public abstract class OrderOperation extends CommonSimpleListFragment {
    /** 为 true 时不丢弃连续的点击 */
    protected boolean allowFastClick;

    /** 选中的订单 id，以逗号分隔；可勾选订单的列表覆盖 */
    public String getSelectedOrderIds() {
        // The base returns an empty string, meaning no order is selected.
        return "";
    }

    public void deleteOrders(String ids) {
        // ids is sent unchanged under order_ids, for example "12,15". The reply goes through the
        // HTTP_ORDER_OPERATE branch, so a batch delete also posts the refresh event.
        RequestParams params = new RequestParams(ApiUrls.ORDER_DELETE, HttpRequestType.HTTP_ORDER_OPERATE.getValue());
        params.add("order_ids", ids);
        sendRequest(params);
    }

    public void mergePay(String ids) {
        // The HTTP_ORDER_MERGE_PAY reply carries data.pay_sn, which onRequestSuccess passes to
        // openPayment.
        RequestParams params = new RequestParams(ApiUrls.ORDER_MERGE_PAY, HttpRequestType.HTTP_ORDER_MERGE_PAY.getValue());
        params.add("order_ids", ids);
        sendRequest(params);
    }

    /** 订单详情：打开网页版的订单详情 */
    public void openOrderDetail(String orderId) {
        // The id is appended to the relative path as it is; for example, id 88 opens
        // /user/order/info?id=88.
        CommonUtil.openLink(getActivity(), "/user/order/info?id=" + orderId);
    }

    /** 支付不在此重建：说明在线支付不可用 */
    protected void openPayment(String paySn) {
        showToast("在线支付在此不可用（支付单 " + paySn + "）");
    }

    /** 空页面的按钮 */
    @Override
    protected void onEmptyButtonClick() {
        // This delegates to openPlatBargain, so subclasses change the target by overriding that
        // method instead of this one.
        openPlatBargain();
    }

    /** 订单列表的空页面按钮去首页逛逛，砍价订单覆盖为去砍价 */
    protected void openPlatBargain() {
        ((YSCBaseActivity) getActivity()).openMultistoreIndex();
    }

    @Override
    public void onClick(View view) {
        // What the tag extra means depends on the view type: a shop id, an order id String, or a
        // ButtonBean. The casts below rely on the adapter tagging views that way.
        Object extra = ViewTagUtils.getTagExtra(view);
        switch (CommonUtil.getViewType(view)) {
            case VIEW_TYPE_SHOP:
                // For example, shop id 7 opens /shop-7.html.
                CommonUtil.openLink(getActivity(), "/shop-" + extra + ".html");
                break;
            case VIEW_TYPE_ORDER:
                openOrderDetail((String) extra);
                break;
            case VIEW_TYPE_ORDER_BUTTON:
                // The position tag selects the row, which keeps the order paired with the tapped
                // button, since the button alone is the tag extra.
                OrderStatusModel order = (OrderStatusModel) listAdapter.getItem(ViewTagUtils.getTagPosition(view));
                onOrderButtonClick(view, order, (OrderStatusModel.ButtonBean) extra);
                break;
            default:
                // Views of any other type get the parent's click handling.
                super.onClick(view);
                break;
        }
    }

    /** 按按钮的 code 操作订单；“更多”列出没有显示的按钮 */
    private void onOrderButtonClick(View view, OrderStatusModel order, OrderStatusModel.ButtonBean button) {
        switch (button.code) {
            case "more_button":
                PopupMenu menu = new PopupMenu(getContext(), view);
                // The menu takes buttons from index 1 up to size minus 4. For example, six buttons
                // put indexes 1 and 2 in the menu, while four or fewer give an empty menu.
                for (int i = 1; i < order.button_list.size() - 3; i++) {
                    OrderStatusModel.ButtonBean hidden = order.button_list.get(i);
                    menu.getMenu().add(hidden.name).setOnMenuItemClickListener(item -> {
                        // Menu items reuse the same dispatch, so a button picked from the menu
                        // acts exactly as it would if tapped directly.
                        onOrderButtonClick(view, order, hidden);
                        return true;
                    });
                }
                menu.show();
                break;
            case "cancel_order":
                // Cancel and confirm send a single order_id, while delete sends order_ids.
                operate(ApiUrls.ORDER_CANCEL, order.order_id);
                break;
            case "confirm_order":
                operate(ApiUrls.ORDER_CONFIRM, order.order_id);
                break;
            case "delete_order":
                deleteOrders(order.order_id);
                break;
            case "pay":
                // The order_sn is passed on as the payment serial.
                openPayment(order.order_sn);
                break;
            default:
                // 评价、物流、售后等：打开网页版的对应页面
                CommonUtil.openLink(getActivity(), "/user/order/" + button.code + "?id=" + order.order_id);
                break;
        }
    }

    private void operate(String url, String orderId) {
        RequestParams params = new RequestParams(url, HttpRequestType.HTTP_ORDER_OPERATE.getValue());
        params.add("order_id", orderId);
        sendRequest(params);
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        // what is the request type given to RequestParams, and fromValue maps it back so replies
        // to operate, deleteOrders and mergePay are recognised here.
        switch (HttpRequestType.fromValue(what)) {
            case HTTP_ORDER_OPERATE:
                ApiRequest.handleResponse(response, Object.class, new ApiRequest.JsonCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // The toast text is read again from the raw response's message field, not
                        // from model.
                        showToast(JsonUtil.toJSONObject(response).getString("message"));
                        // The list learns of the change only through this event on the default
                        // EventBus; without it, a cancelled, confirmed or deleted order would keep
                        // its old state on screen.
                        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.getValue()));
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
                break;
            case HTTP_ORDER_MERGE_PAY:
                ApiRequest.handleResponse(response, Object.class, new ApiRequest.JsonCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // pay_sn is read from data in the raw JSON, not from model.
                        openPayment(JsonUtil.toJSONObject(response).getJSONObject("data").getString("pay_sn"));
                    }

                    @Override
                    public void onFail(String message) {
                        showToast(message);
                    }
                });
                break;
            default:
                // Any other request type is left to the parent.
                super.onRequestSuccess(what, response);
                break;
        }
    }
}

/*
 * Shows the order list inside ShellActivity and picks its title from the order type in the
 * launching intent. It also wires the back and search buttons. start() puts the fragment name,
 * layout flag "1", order status and order type into the intent. initViews later reads KEY_TYPE
 * back from that same activity intent, so the title depends on the intent having been built this
 * way. The list itself comes from CommonSimpleListFragment, using an OrderListAdapter and the
 * fragment_order_list layout.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.OrderListAdapter;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.IntentKeys;

/**
 * 我的订单（KEY_TYPE 为虚拟订单类型时是虚拟订单）：标题栏、状态选项卡和批量操作栏；
 * 搜索按钮打开订单搜索
 */
public class OrderListFragment extends CommonSimpleListFragment {
    TextView mOrderListAllTextView;
    TextView mOrderListAwaitPayTextView;
    TextView mOrderListAwaitShipTextView;
    TextView mOrderListAwaitVerificatTextView;
    TextView mOrderListAwaitReceiveTextView;
    TextView mOrderListAwaitReviewTextView;
    LinearLayout mOrderListAwaitReviewLayout;
    LinearLayout tabLayout;
    View linearlayout_free_order;
    View mOperateLayout;
    ImageView mSelectAllButton;
    TextView mBatchDelete;
    TextView mMergePay;
    View img_back;
    TextView tv_title;
    View img_search;
    View btn_more_dark;

    /**
     * Opens a new ShellActivity, which shows this fragment by its name string, so the string must
     * stay equal to the class name. orderStatus and orderType both travel as String extras.
     */
    public static void start(Context context, String orderStatus, String orderType) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "OrderListFragment");
        intent.putExtra(IntentKeys.KEY_LAYOUT_FLAG.getValue(), "1");
        intent.putExtra(IntentKeys.KEY_ORDER_STATUS.getValue(), orderStatus);
        intent.putExtra(IntentKeys.KEY_TYPE.getValue(), orderType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        return new OrderListAdapter();
    }

    @Override
    protected void initViews() {
        // type is a String extra, and a missing extra reads as null. Calling equals on the
        // constant, not on type, lets null fall through to 我的订单 without throwing.
        String type = getActivity().getIntent().getStringExtra(IntentKeys.KEY_TYPE.getValue());
        tv_title.setText(ApiUrls.VIRTUAL_ORDER_TYPE.equals(type) ? "虚拟订单" : "我的订单");
        img_back.setOnClickListener(v -> goBack());
        // Search opens another ShellActivity with OrderSearchFragment and layout flag "1", as
        // start() does for this list, but passes no status or type.
        img_search.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ShellActivity.class);
            intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "OrderSearchFragment");
            intent.putExtra(IntentKeys.KEY_LAYOUT_FLAG.getValue(), "1");
            startActivity(intent);
        });
    }
}

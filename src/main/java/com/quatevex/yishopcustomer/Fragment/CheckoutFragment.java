/*
 * Order confirmation screen driven entirely by the server's checkout data. onViewCreated sends the
 * first checkout request for skuId and number. Every response, whether first or after a change,
 * replaces checkout, and showCheckout rebuilds the whole adapter list from it. User actions never
 * edit the model locally: clicks, radio changes, editor actions and the address picker result each
 * go through change, which sends a POST with skuId, number, one key/value and a shop id, and the
 * reply is rendered the same way. The fragment is the adapter's click, check, editor and text
 * listener, and rows report back through the view type and extra info tagged on their views.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.CheckoutAdapter;
import com.quatevex.yishopcustomer.Constant.ApiUrls;
import com.quatevex.yishopcustomer.Constant.HttpRequestType;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.BalanceInputModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.BonusItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CashOffModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.GroupModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PayItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PlatformBonusItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PostscriptModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ResponseCheckoutModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.SendTimeItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShipItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShopItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.StoreCardModel;
import com.quatevex.yishopcustomer.Util.ApiRequest;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.ViewModel.EmptyItemModel;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.entity.RequestParams;
import lib.common.base.util.StringUtils;

/**
 * 确认订单：按商品（KEY_SKU_ID）和数量（KEY_NUMBER）从服务器加载结算信息，按服务器的顺序排成
 * CheckoutAdapter 的列表。每项选择发给服务器的结算修改，按返回的新结算重建列表
 */
public class CheckoutFragment extends YSCBaseFragment implements TextView.OnEditorActionListener, RadioGroup.OnCheckedChangeListener {
    /**
     * onActivityResult only acts on this code together with RESULT_OK.
     */
    private static final int REQUEST_ADDRESS = 1;
    /**
     * Read once in onCreate from the host activity's intent and resent with every change, so the
     * server recomputes the same purchase each time.
     */
    private String skuId;
    private String number;
    /**
     * The latest server checkout. It is null until the first response, and the switch and toast
     * cases in onClick read it.
     */
    private ResponseCheckoutModel.DataModel checkout;
    private TextView totalTextView;
    /**
     * Holds a mixed list of model objects in the order built by showCheckout. onClick and shopId
     * read rows back by adapter position.
     */
    public final CheckoutAdapter adapter = new CheckoutAdapter();

    public static Intent newIntent(Context context, String skuId, String number) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "CheckoutFragment");
        intent.putExtra(IntentKeys.KEY_SKU_ID.getValue(), skuId);
        intent.putExtra(IntentKeys.KEY_NUMBER.getValue(), number);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutResId = R.layout.fragment_checkout;
        super.onCreate(savedInstanceState);
        Intent intent = requireActivity().getIntent();
        skuId = intent.getStringExtra(IntentKeys.KEY_SKU_ID.getValue());
        // hasExtra tells a missing number apart from one that was passed; only a missing one
        // becomes "1".
        number = intent.hasExtra(IntentKeys.KEY_NUMBER.getValue()) ? intent.getStringExtra(IntentKeys.KEY_NUMBER.getValue()) : "1";
        requireActivity().setTitle("确认订单");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        totalTextView = view.findViewById(R.id.fragment_checkout_totalTextView);
        RecyclerView recyclerView = view.findViewById(R.id.fragment_checkout_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.onClickListener = this;
        adapter.checkedChangeListener = this;
        adapter.editorActionListener = this;
        // Typed text goes straight into the PostscriptModel tagged on the EditText, so
        // onEditorAction can send postscript.content without reading the field. The next
        // showCheckout replaces that model with the server's saved postscript, so text that was
        // never sent is lost.
        adapter.textWatcher = (editText, text) -> CommonUtil.getExtraInfo(editText, PostscriptModel.class).content = text;
        adapter.fragment = this;
        recyclerView.setAdapter(adapter);
        RequestParams params = new RequestParams(ApiUrls.CHECKOUT, HttpRequestType.HTTP_CHECKOUT.getValue());
        params.add("sku_id", skuId);
        params.add("number", number);
        sendRequest(params);
    }

    /** 把一项选择发给服务器，shopId 为店铺的选择所属的店铺 */
    private void change(String key, String value, String shopId) {
        // The change request carries only one setting, so sku_id and number are repeated every
        // time for the server to rebuild the whole checkout.
        RequestParams params = new RequestParams(ApiUrls.CHECKOUT_CHANGE, HttpRequestType.HTTP_CHECKOUT_CHANGE.getValue(), RequestMethod.POST);
        params.add("sku_id", skuId);
        params.add("number", number);
        // The callers pass an empty shopId for order-wide settings: platform bonus, payment,
        // balance, integral and address.
        params.add("shop_id", shopId);
        params.add(key, value);
        sendRequest(params);
    }

    @Override
    protected void onRequestSuccess(int what, String response) {
        ApiRequest.handleResponse(response, ResponseCheckoutModel.class, new ApiRequest.JsonCallback<ResponseCheckoutModel>() {
            @Override
            public void onSuccess(ResponseCheckoutModel model) {
                // Whatever request this answers, initial or change, the returned data is taken as
                // the complete new state.
                checkout = model.data;
                showCheckout();
            }

            @Override
            public void onFail(String message) {
                showToast(message);
            }
        });
    }

    /** 地址、各店铺、订单金额、立减、平台红包、余额、积分、满减横幅、支付方式 */
    private void showCheckout() {
        List<Object> list = new ArrayList<>();
        // When there is no address, an EmptyItemModel fills the slot, so the address row is always
        // the first entry.
        list.add(checkout.address == null ? new EmptyItemModel() : checkout.address);
        for (ShopItemModel shop : checkout.shop_list) {
            // Every response rebuilds each shop's time group, so a group's expanded state never
            // survives a reload. The selected label starts as the pleaseSelect string and becomes
            // the value of the last send time marked "checked".
            shop.addressSelected = checkout.address != null;
            shop.timeGroup = new GroupModel("送货时间", getString(R.string.pleaseSelect), shop.send_time_list);
            shop.timeGroup.viewType = ViewType.VIEW_TYPE_GROUP;
            for (SendTimeItemModel time : shop.send_time_list) {
                if ("checked".equals(time.checked)) shop.timeGroup.selectedItem = time.value;
            }
            // The model carries the shop id so the postscript change goes to the right shop. It is
            // seeded with the postscript the server already holds.
            shop.postscriptModel = new PostscriptModel(shop.shop_info.shop_id);
            shop.postscriptModel.content = shop.postscript;
            list.add(shop);
        }
        // These are set before setList so the rows bind with the current virtual-order and
        // packing-tip values.
        adapter.virtualOrder = checkout.is_virtual;
        adapter.packingTip = checkout.packing_tip;
        if (checkout.ext_info != null) list.add(checkout.ext_info);
        list.add(checkout.order);
        CashOffModel cashOff = new CashOffModel();
        cashOff.full_cut_amount = checkout.order.full_cut_amount + checkout.order.full_discount_amount;
        list.add(cashOff);
        // The platform bonus group is added only when StringUtils reports the bonus list as
        // non-empty. Its label is the name of the last bonus marked "selected".
        if (!StringUtils.isEmpty(checkout.bonus_list)) {
            GroupModel bonusGroup = new GroupModel("平台红包", getString(R.string.pleaseSelect), checkout.bonus_list);
            bonusGroup.viewType = ViewType.VIEW_TYPE_GROUP;
            for (PlatformBonusItemModel bonus : checkout.bonus_list) {
                if ("selected".equals(bonus.selected)) bonusGroup.selectedItem = bonus.bonus_name;
            }
            list.add(bonusGroup);
        }
        // The balance switch state comes from the balance the server applied. For example, "0.00"
        // turns it off and "12.50" turns it on. A null or non-numeric value throws while parsing.
        checkout.user_info.balancedEnabled = Double.parseDouble(checkout.order.balance) > 0;
        checkout.user_info.balanceUsedFormat = checkout.order.balance_format;
        list.add(checkout.user_info);
        // The balance input row exists only while balance is in use and sits directly after the
        // user info row. It shows the applied balance and the money still to pay.
        if (checkout.user_info.balancedEnabled) {
            BalanceInputModel input = new BalanceInputModel();
            input.balance = checkout.order.balance;
            input.balance_format = checkout.user_info.balance_format;
            input.money_pay = checkout.order.money_pay;
            input.money_pay_format = checkout.order.money_pay_format;
            list.add(input);
        }
        // This follows the same rule as balance: integral deduction counts as on only when the
        // server's integral_amount is greater than zero.
        checkout.integral.integralDeductEnabled = Double.parseDouble(checkout.order.integral_amount) > 0;
        list.add(checkout.integral);
        if (checkout.full_cut != null) list.add(checkout.full_cut);
        // Payment methods come last, one row per PayItemModel, which is what the
        // VIEW_TYPE_PAYMENT_ITEM case casts at the tapped position.
        list.addAll(checkout.pay_list);
        adapter.setList(list);
        totalTextView.setText("实付款：" + checkout.order.order_amount_format);
    }

    @Override
    public void onClick(View view) {
        // The adapter position of the row the view belongs to; the cases that need the row's model
        // fetch it with this.
        int position = StringUtils.getPosition(view);
        switch (CommonUtil.getViewType(view)) {
            case VIEW_TYPE_ADDRESS:
            case VIEW_TYPE_ADDRESS_CHOICE:
                // The chosen address comes back in onActivityResult, which then sends the change.
                startActivityForResult(AddressListFragment.newIntent(getContext()), REQUEST_ADDRESS);
                break;
            case VIEW_TYPE_GROUP:
                // Expanding or collapsing a group is local only; no request is sent.
                toggleGroup(CommonUtil.getExtraInfo(view, GroupModel.class), position);
                break;
            case VIEW_TYPE_SEND_TIME_ITEM:
                // Send time options are drawn inside their shop's row, so the position resolves to
                // that ShopItemModel, and its shop id scopes the change.
                change("send_time", CommonUtil.getExtraInfo(view, SendTimeItemModel.class).value, shopId(position));
                break;
            case VIEW_TYPE_BONUS_ITEM:
                // A bonus row carries either a shop bonus or a store card, each with its own shop
                // id. Any other tagged object is ignored.
                Object item = CommonUtil.getExtraInfo(view, Object.class);
                if (item instanceof BonusItemModel) {
                    change("bonus_id", ((BonusItemModel) item).bonus_id, ((BonusItemModel) item).shop_id);
                } else if (item instanceof StoreCardModel) {
                    change("store_card_id", ((StoreCardModel) item).card_id, ((StoreCardModel) item).shop_id);
                }
                break;
            case VIEW_TYPE_PLATFORM_BONUS:
                // Platform bonus options are separate list rows inserted by toggleGroup, so the
                // item at position is the option itself.
                change("platform_bonus_id", ((PlatformBonusItemModel) adapter.getItem(position)).bonus_id, "");
                break;
            case VIEW_TYPE_PAYMENT_ITEM:
                change("pay_code", ((PayItemModel) adapter.getItem(position)).code, "");
                break;
            case VIEW_TYPE_SWITCH:
                // This sends the opposite of the current state: "0" when balance is in use,
                // otherwise "1". The switch only changes once the response is rendered.
                change("use_balance", checkout.user_info.balancedEnabled ? "0" : "1", "");
                break;
            case VIEW_TYPE_DEDUCT:
                // This works the same as the balance switch, using the integral deduction flag.
                change("use_integral", checkout.integral.integralDeductEnabled ? "0" : "1", "");
                break;
            case VIEW_FULLCUT_LIST:
                startActivity(GoodsListFragment.newIntent(getContext())
                        .putExtra(IntentKeys.KEY_ACT_ID.getValue(), CommonUtil.getExtraInfo(view, String.class)));
                break;
            case VIEW_TYPE_PICK_UP:
            case VIEW_TYPE_CONSIGNEE:
            case VIEW_TYPE_PICK_TIME:
                // The tapped view type is passed on so the pick-up screen knows which field is
                // being edited. No checkout change is sent from here.
                startActivity(PickUpChoiceFragment.newIntent(getContext(), CommonUtil.getViewType(view)));
                break;
            case VIEW_TYPE_MESSAGE:
                showToast(checkout.packing_tip);
                break;
            default:
                break;
        }
    }

    /** 展开或收起一组：列表中的组增删它的选项，店铺内的组（送货时间）重绘店铺 */
    private void toggleGroup(GroupModel group, int position) {
        // The flag is flipped first, so the branches below act on the new state.
        group.isExpanded = !group.isExpanded;
        // A group drawn inside a shop row is not itself the item at position, so that row is
        // simply rebound.
        if (adapter.getItem(position) != group) {
            adapter.notifyItemChanged(position);
        } else if (group.isExpanded) {
            // Options are inserted as their own rows right after the group, which is why the
            // platform bonus case can read an option by its position.
            adapter.addData(position + 1, group.items);
        } else {
            // Each option object from the same items list is removed, so a collapse undoes exactly
            // what the last expand inserted.
            for (Object option : group.items) adapter.remove(option);
        }
    }

    private String shopId(int position) {
        // This throws ClassCastException unless the row at position is a ShopItemModel, so it is
        // only used for views inside a shop row.
        return ((ShopItemModel) adapter.getItem(position)).shop_info.shop_id;
    }

    /** 选择配送方式 */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The radio group's extra info is that shop's shipping list, and checkedId is used as an
        // index into it. For example, checkedId 1 selects the second ShipItemModel.
        List<ShipItemModel> shipping = CommonUtil.getExtraInfo(group, List.class);
        change("shipping_id", shipping.get(checkedId).id, shopId(StringUtils.getPosition(group)));
    }

    /** 输入完成：余额金额或订单留言 */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The balance field sends its raw text as the amount to use. Every other editor is a shop
        // postscript.
        if (view.getId() == R.id.fragment_checkout_balance_input_balanceEditText) {
            change("balance", view.getText().toString(), "");
        } else {
            PostscriptModel postscript = CommonUtil.getExtraInfo(view, PostscriptModel.class);
            change("postscript", postscript.content, postscript.shop_id);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick sends nothing, so the checkout stays as it was.
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK) {
            change("address_id", data.getStringExtra(IntentKeys.KEY_ADDRESS_ID.getValue()), "");
        }
    }
}

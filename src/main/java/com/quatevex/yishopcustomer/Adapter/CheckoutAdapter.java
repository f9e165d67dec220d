package com.quatevex.yishopcustomer.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.ResponseModel.AddressList.AddressItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.BalanceInputModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.BonusItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CashOffModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.CheckoutDividerModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.GoodsItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.GroupModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.IntegralDeductModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.MultistoreGoShopModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.OrderInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.OtherShippingFeeModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PayItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PlatformBonusItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PostscriptModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.PreSaleInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.SendTimeItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShipItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShopInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShopItemModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.ShopOrderModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.StoreCardModel;
import com.quatevex.yishopcustomer.ResponseModel.Checkout.UserInfoModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ActivityModel;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ExtInfoModel;
import com.quatevex.yishopcustomer.Util.ActivityTagUtils;
import com.quatevex.yishopcustomer.Util.ColorManager;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.MoneyUtil;
import com.quatevex.yishopcustomer.Util.TagUtils;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.View.MarqueeView;
import com.quatevex.yishopcustomer.View.TagTextView;
import com.quatevex.yishopcustomer.ViewModel.EmptyItemModel;
import com.quatevex.yishopcustomer.ViewModel.FullcutTitleModel;

import lib.common.base.text.TextWatcherHelper;
import lib.common.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import static com.quatevex.yishopcustomer.Constant.ViewType.*;

public class CheckoutAdapter extends BaseCheckoutAdapter {
    /**
     * Called by both branches of bindShipList's radio listener after the new option is checked. In
     * the non-multistore branch the ship models have already been updated and the detail rows
     * redrawn by the time it runs. May be null; both call sites check for it.
     */
    public RadioGroup.OnCheckedChangeListener checkedChangeListener;
    /**
     * Attached to every postscript edit text by bindPostscript. That edit text also carries its
     * PostscriptModel as extra info and VIEW_TYPE_POSTSCRIPT as view type, so the watcher can read
     * which shop's note is being typed.
     */
    public TextWatcherHelper.TextWatcherListener textWatcher;
    /**
     * Attached to the postscript edit texts and to the balance input edit text, so one listener
     * receives editor actions from both kinds of row.
     */
    public TextView.OnEditorActionListener editorActionListener;
    /**
     * When false, bindSendTime collapses every send-time row to GONE and bindShop skips building
     * the nested send-time group. Default true shows them whenever the other conditions hold.
     */
    public boolean sendTimeShow = true;

    /**
     * Non-empty value shows a rotated tag in each shop header and switches the shop total label to
     * its plain form; empty or null hides the tag.
     */
    public String tableNum;
    /**
     * When true, the shop total uses the plain label and the order summary hides the shipping,
     * extra shipping and packing fee rows, the same as a buy_type of "3".
     */
    public boolean virtualOrder = false;
    /**
     * When non-empty it is appended in parentheses to the packing-fee label, and that label
     * becomes clickable as VIEW_TYPE_MESSAGE.
     */
    public String packingTip;
    /**
     * Created lazily by bindExtInfo for the ExtInfo holder bound last.
     */
    private UserInfoAdapter userInfoAdapter;
    /**
     * Handed to each UserInfoAdapter that bindExtInfo creates; replacing it later does not reach
     * an adapter that already exists.
     */
    public Fragment fragment;

    /**
     * Read only by bindNoStockIcon; together with pickUpOnly it chooses which badge, if any, a
     * goods row shows.
     */
    public boolean pickUpMode = false;
    /**
     * Switches shipping options between two layouts. When true, options are tabs with a
     * forwarding-only listener, addShipGroup and bindShipDetail (unless asked for a single row) do
     * nothing, a selected id "2" gets its own detail row, and a non-zero shop shipping fee gets
     * its own row.
     */
    public boolean multistore = false;
    /**
     * Only has effect while pickUpMode is true; then a goods row shows the not-supported badge
     * when its unsupport_pickup is "1".
     */
    public boolean pickUpOnly = false;

    /**
     * Fills a fragment_checkout_other_shipping_fee row, the layout also used by
     * bindOtherShippingFee and addShippingFee. Each branch sets both the tip icon and the label's
     * click listener, so whatever state a holder had before is overwritten. Example: packingTip
     * "abc" and packingFee "¥2" give the label "包装费(abc)" and the amount "+¥2".
     */
    private void bindPackingFee(BaseViewHolder helper, String packingFee) {
        StringBuilder label = new StringBuilder();
        label.append("包装费");
        if (!StringUtils.isEmpty(packingTip)) {
            label.append("(");
            label.append(packingTip);
            label.append(")");
            helper.setVisible(R.id.iv_packing_tip, true);
            // The label is made clickable and tagged only when there is a tip to show; the else
            // branch removes the listener so a row without a tip does not react.
            helper.getView(R.id.other_shipping_fee_label).setOnClickListener(onClickListener);
            CommonUtil.setViewType(helper.getView(R.id.other_shipping_fee_label), VIEW_TYPE_MESSAGE);
        } else {
            helper.getView(R.id.other_shipping_fee_label).setOnClickListener(null);
            helper.setGone(R.id.iv_packing_tip, true);
        }
        // The label is written after the branch because the tip, when present, has to be appended
        // first.
        helper.setText(R.id.other_shipping_fee_label, label.toString());
        helper.setText(R.id.other_shipping_fee, "+" + packingFee);
        helper.setTextColor(R.id.other_shipping_fee, UserManager.getInstance().getPriceColor());
    }

    /**
     * Expand and collapse handler for groups built by bindGroupForItem, which stores the
     * GroupModel as extra info and its own holder under the linearLayoutGroup tag on the header.
     * It flips isExpanded on the model and shows or hides the already built child container
     * directly, without notifying the adapter. Because the flag is kept on the model, the next
     * bindGroupForItem restores the same state.
     */
    View.OnClickListener groupClickListener = v -> {
        GroupModel group = CommonUtil.getExtraInfo(v, GroupModel.class);
        // The holder comes from the tag set in bindGroupForItem; without that tag this cast would
        // get null and the setters below would throw.
        BaseViewHolder viewHolder = (BaseViewHolder) v.getTag(R.id.linearLayoutGroup);
        //切换状态
        group.isExpanded = !group.isExpanded;
        //如果状态是展开的箭头向下 linearLayout显示
        if (group.isExpanded) {
            viewHolder.setImageResource(R.id.fragment_checkout_group_indicatorImageView, R.mipmap.bg_arrow_down_gray);
            viewHolder.setVisible(R.id.linearLayoutGroup, true);
        } else {
            //如果状态是隐藏的箭头向右 linearLayout隐藏
            viewHolder.setImageResource(R.id.fragment_checkout_group_indicatorImageView, R.mipmap.btn_right_arrow);
            viewHolder.setGone(R.id.linearLayoutGroup, true);
        }
    };

    /**
     * Single-choice handler for child rows built by bindBonusItem. It unselects every checkbox in
     * the parent group's container, selects the tapped one, sets the tapped model's selected to
     * "selected" and every other model's to "", then forwards the view to onClickListener so the
     * click path already sees the updated models. Example: three bonuses, the second tapped,
     * leaves selected as "", "selected", "".
     */
    View.OnClickListener childClickListener = v -> {
        //将多选设置为单选
        BaseViewHolder viewHolder = (BaseViewHolder) v.getTag(R.id.linearlayout_tag);
        // The parent holder was stored under linearlayout_tag by bindBonusItem, so this count is
        // the number of child rows in that one group, not in the whole list.
        int childCount = ((LinearLayout) viewHolder.getView(R.id.linearLayoutGroup)).getChildCount();
        for (int i = 0; i < childCount; i++) {
            ((LinearLayout) viewHolder.getView(R.id.linearLayoutGroup)).getChildAt(i).findViewById(R.id.image_checkbox).setSelected(false);
        }
        //当前view设为选中状态
        v.findViewById(R.id.image_checkbox).setSelected(true);
        //当前view的item数据
        Object item = CommonUtil.getExtraInfo(v, Object.class);
        //当前view的items列表,整个列表中的项数据
        List<Object> items = (List<Object>) v.getTag(R.id.parent);
        // Models are matched by identity, not equality. The branch is chosen by the tapped item's
        // class and every element is cast to that same class, so a group's list is expected to
        // hold one model class.
        for (Object o : items) {
            //如果当前view的item是BonusItemModel数据，那么从items中拿到的BonusItemModel都设置为selected为空
            //如果选中，那么当前view选中的数据itemSelected为selected
            if (item instanceof BonusItemModel) {
                if (o == item) {
                    ((BonusItemModel) item).selected = "selected";
                } else {
                    ((BonusItemModel) o).selected = "";
                }
            } else if (item instanceof ShipItemModel) {
                if (o == item) {
                    ((ShipItemModel) item).selected = "selected";
                } else {
                    ((ShipItemModel) o).selected = "";
                }
            } else if (item instanceof StoreCardModel) {
                if (o == item) {
                    ((StoreCardModel) item).selected = "selected";
                } else {
                    ((StoreCardModel) o).selected = "";
                }
            }
        }
        // Forwarding comes last so that the shared listener acts on the selection just written
        // into the models.
        onClickListener.onClick(v);
    };

    /**
     * Draws one payment option. The switch picks the icon for each known payment code; a code not
     * listed changes neither the icon nor the group layout. Only "to_pay" shows
     * fragment_checkout_group_layout, and every other listed code hides it.
     */
    private void bindPayment(BaseViewHolder helper, PayItemModel item, int position) {
        helper.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().getCheckboxDrawable());
        helper.setText(R.id.fragment_checkout_payment_nameTextView, item.name);
        // setGone takes "hide" as its flag, so the divider line is shown only when show_line is
        // true.
        helper.setGone(R.id.line, !item.show_line);
        switch (item.code) {
            case "cod":
                // When disabled is 0 this option shows its icon at a fixed 45dp height. Otherwise
                // the row is collapsed to zero height instead of being set GONE, so it stays in
                // the list but takes up no space.
                if (item.disabled == 0) {
                    helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_unpaid);
                    helper.itemView.getLayoutParams().height = CommonUtil.dpToPx(helper.itemView.getContext(), 45.0f);
                } else {
                    helper.itemView.getLayoutParams().height = 0;
                }
                helper.setGone(R.id.fragment_checkout_group_layout, true);
                break;
            case "alipay":
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_alipay);
                helper.setGone(R.id.fragment_checkout_group_layout, true);
                break;
            case "app_weixin":
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_wechat);
                helper.setGone(R.id.fragment_checkout_group_layout, true);
                break;
            case "union":
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_bank_card);
                helper.setGone(R.id.fragment_checkout_group_layout, true);
                break;
            case "icbc":
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_icbc);
                helper.setGone(R.id.fragment_checkout_group_layout, true);
                break;
            case "to_pay":
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_to_pay);
                helper.setVisible(R.id.fragment_checkout_group_layout, true);
                break;
            case "yl_acp"://云闪付
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_cloud_flash);
                helper.setGone(R.id.fragment_checkout_group_layout, true);
                break;
            case "yl_alipay"://银联支付宝
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_bank_alipay);
                helper.setGone(R.id.fragment_checkout_group_layout, true);
                break;
            case "yl_union"://银联闪付
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_bank_flash_payment);
                helper.setGone(R.id.fragment_checkout_group_layout, true);
                break;
            //微信支付
            case "yl_weixin":
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_bank_weixin);
                helper.setGone(R.id.fragment_checkout_group_layout, true);
                break;
            case "yibao":
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_yibao);
                helper.setGone(R.id.fragment_checkout_group_layout, true);
                break;
            case "ccb":
                helper.setImageResource(R.id.fragment_checkout_payment_checkboxImageView, R.mipmap.ic_ccb);
                helper.setGone(R.id.fragment_checkout_group_layout, true);
                break;
        }
        // Payment models mark their choice with the string "checked", while bonus, ship and
        // store-card models use "selected".
        helper.getView(R.id.image_checkbox).setSelected("checked".equals(item.checked));
        // Only null hides the label; an empty string still makes it visible with no text.
        if (item.label != null) {
            helper.setVisible(R.id.fragment_checkout_payment_labelTextView, true);
            helper.setText(R.id.fragment_checkout_payment_labelTextView, item.label);
        } else {
            helper.setGone(R.id.fragment_checkout_payment_labelTextView, true);
        }

        // The whole row is the click target, tagged with VIEW_TYPE_PAYMENT_ITEM and this row's
        // position.
        CommonUtil.setViewType(helper.itemView, VIEW_TYPE_PAYMENT_ITEM);
        StringUtils.setPosition(helper.itemView, position);
        helper.itemView.setOnClickListener(onClickListener);
    }

    /**
     * Draws a platform bonus choice. A bonus_price of exactly "0" shows bonus_name in the
     * secondary color with an empty second title. Any other value shows the formatted price in the
     * primary color, a subtitle whose wording depends on whether use_range is "0", and a
     * minimum-amount note; for example a min_goods_amount of 100 gives "(满100)". bonus_price and
     * use_range must not be null, since equals is called on them.
     */
    private void bindPlatformBonus(BaseViewHolder helper, PlatformBonusItemModel item, int position) {
        helper.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().getCheckboxDrawable());
        if (item.bonus_price.equals("0")) {
            helper.setText(R.id.fragment_checkout_child_titleTextView, item.bonus_name);
            helper.setTextColor(R.id.fragment_checkout_child_titleTextView, getContext().getResources().getColor(R.color.colorTwo));
            helper.setBackgroundResource(R.id.fragment_checkout_child_image, R.mipmap.ic_bonus_dark);
            helper.setText(R.id.fragment_checkout_child_titleTwoTextView, "");
        } else {
            helper.setText(R.id.fragment_checkout_child_titleTextView, item.bonus_price_format);
            helper.setTextColor(R.id.fragment_checkout_child_titleTextView, UserManager.getInstance().getPrimaryColor());
            helper.setBackgroundResource(R.id.fragment_checkout_child_image, R.mipmap.ic_bonus);
            helper.setVisible(R.id.fragment_checkout_child_subtitleTextView, true);
            if (item.use_range.equals("0")) {
                helper.setText(R.id.fragment_checkout_child_subtitleTextView, "全场通用，有效期至" + item.end_time_format);
            } else {
                helper.setText(R.id.fragment_checkout_child_subtitleTextView, "限品类，有效期至" + item.end_time_format);
            }
            helper.setText(R.id.fragment_checkout_child_titleTwoTextView, "(满" + item.min_goods_amount + ")");
        }
        // selected here uses the string "selected"; anything else, including null, leaves the box
        // unselected.
        helper.getView(R.id.image_checkbox).setSelected("selected".equals(item.selected));
        helper.setGone(R.id.fragment_checkout_child_image, true);
        helper.setVisible(R.id.fragment_checkout_child_titleTwoTextView, true);
        // The click target is the child layout, not the item view, tagged with
        // VIEW_TYPE_PLATFORM_BONUS and the position.
        CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_child_layout), VIEW_TYPE_PLATFORM_BONUS);
        StringUtils.setPosition(helper.getView(R.id.fragment_checkout_child_layout), position);
        helper.getView(R.id.fragment_checkout_child_layout).setOnClickListener(onClickListener);
    }

    /**
     * Binds a shop or order note. The edit text holds the PostscriptModel as extra info, so
     * textWatcher can write the typed text back into the model that bindShop keeps on its
     * ShopItemModel, and the next rebuild shows it again through setText.
     */
    private void bindPostscript(BaseViewHolder helper, PostscriptModel item) {
        helper.setText(R.id.fragment_checkout_postscript_contentCommonEditText, item.content);
        helper.itemView.setFocusableInTouchMode(true);
        helper.itemView.setFocusable(true);
        CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_postscript_contentCommonEditText), VIEW_TYPE_POSTSCRIPT);
        CommonUtil.setExtraInfo(helper.getView(R.id.fragment_checkout_postscript_contentCommonEditText), item);
        ((CommonEditText) helper.getView(R.id.fragment_checkout_postscript_contentCommonEditText)).setTextWatcherListener(textWatcher);
        ((CommonEditText) helper.getView(R.id.fragment_checkout_postscript_contentCommonEditText)).setOnEditorActionListener(editorActionListener);

    }

    /**
     * Shows the two pre-sale payment stages. Each total is the per-unit amount times goods_number
     * through MoneyUtil.multiply, for example earnest 10.5 with quantity 3 giving 31.5. All three
     * fields are parsed with Double.parseDouble, so a null or non-numeric string throws.
     */
    private void bindPreSale(BaseViewHolder helper, PreSaleInfoModel item) {
        Double earnestTotal = MoneyUtil.multiply(Double.parseDouble(item.earnest_money), Double.parseDouble(item.goods_number));
        Double tailTotal = MoneyUtil.multiply(Double.parseDouble(item.tail_money), Double.parseDouble(item.goods_number));
        helper.setText(R.id.earnest_money_format, CommonUtil.formatPrice(MoneyUtil.format(earnestTotal)));
        helper.setText(R.id.tail_money_format, CommonUtil.formatPrice(MoneyUtil.format(tailTotal)));
        // end_time becomes a string before CommonUtil.formatTime formats it into the stage-two
        // caption.
        helper.setText(R.id.tv_pre_sale_end_time, "阶段2：尾款（" + CommonUtil.formatTime(String.valueOf(item.end_time)) + "开始支付）");
        helper.setTextColor(R.id.earnest_money_format, UserManager.getInstance().getPrimaryColor());
        helper.setImageDrawable(R.id.imageView, CommonUtil.getTintedDrawable(getContext(), R.mipmap.ic_express_indicator_selected, true));
    }

    /**
     * Draws one delivery-time choice using the shared fragment_checkout_child layout. The row
     * keeps the SendTimeItemModel as extra info and VIEW_TYPE_SEND_TIME_ITEM plus the position, so
     * a click can tell which time was picked. It is used both for top-level rows and for the rows
     * that bindShop nests under its time group.
     */
    private void bindSendTime(BaseViewHolder helper, SendTimeItemModel item, int position) {
        //判断送货时间是否开启
        if (!sendTimeShow) {
            // The visibility is set in both branches because a recycled row may have been hidden
            // by an earlier bind.
            helper.itemView.setVisibility(View.GONE);
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.fragment_checkout_child_titleTextView, item.value);
        helper.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().getCheckboxDrawable());
        helper.getView(R.id.image_checkbox).setSelected("checked".equals(item.checked));
        CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_child_layout), VIEW_TYPE_SEND_TIME_ITEM);
        StringUtils.setPosition(helper.getView(R.id.fragment_checkout_child_layout), position);
        CommonUtil.setExtraInfo(helper.getView(R.id.fragment_checkout_child_layout), item);
        helper.getView(R.id.fragment_checkout_child_layout).setOnClickListener(onClickListener);
        // The image, subtitle and second title of the shared child layout are not used by time
        // rows, so they are hidden every time.
        helper.setGone(R.id.fragment_checkout_child_image, true);
        helper.setGone(R.id.fragment_checkout_child_subtitleTextView, true);
        helper.setGone(R.id.fragment_checkout_child_titleTwoTextView, true);
    }

    /**
     * Fills a shop header, either as a top-level row or inside bindShop. The table tag is drawn
     * with the tag background and tilted by -10 degrees when tableNum is set.
     */
    private void bindShopInfo(BaseViewHolder helper, ShopInfoModel item) {
        helper.setText(R.id.fragment_checkout_shop_nameTextView, item.shop_name);
        if (TextUtils.isEmpty(tableNum)) {
            helper.setGone(R.id.textViewTableNum, true);
        } else {
            helper.setTextColor(R.id.textViewTableNum, UserManager.getInstance().getPrimaryColor());
            helper.getView(R.id.textViewTableNum).setBackground(DrawableManager.getInstance().getTagBackground());
            helper.setVisible(R.id.textViewTableNum, true);
            helper.setText(R.id.textViewTableNum, tableNum);
            helper.getView(R.id.textViewTableNum).setRotation(-10);
        }
        //如果是自营店铺的话
        if (helper.getViewOrNull(R.id.textViewSelfSupport) != null) {
            helper.setTextColor(R.id.textViewSelfSupport, UserManager.getInstance().getPrimaryColor());
            helper.getView(R.id.textViewSelfSupport).setBackground(DrawableManager.getInstance().getSelfSupportBackground());
            helper.setGone(R.id.textViewSelfSupport, !"0".equals(item.shop_type));
        }
    }

    /**
     * Rebuilds a whole shop section inside the item's linearLayoutGroup on every bind, creating a
     * new sub-holder for each part and adding them in display order. The goods rows get
     * order-level flags copied onto them, and the shipping models are changed in place. When
     * shop_info is null nothing is touched. Call order inside matters: isPickUp must be known
     * before the goods rows are bound, and isPresaleCode before the shipping prices are rewritten.
     */
    private void bindShop(BaseViewHolder helper, ShopItemModel item, int position) {
        if (item.shop_info != null) {
            // The closing notice appears only when the shop is not open and there is tips text;
            // otherwise it is hidden.
            if (!TextUtils.isEmpty(item.shop_info.close_tips) && !item.shop_info.is_opening) {
                helper.setVisible(R.id.textViewCloseTips, true);
                helper.setText(R.id.textViewCloseTips, item.shop_info.close_tips);
                helper.setTextColor(R.id.textViewCloseTips, UserManager.getInstance().getPrimaryColor());
                helper.getView(R.id.textViewCloseTips).setBackground(DrawableManager.getInstance().getTagBackground());
            } else {
                helper.setGone(R.id.textViewCloseTips, true);
            }

            ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).removeAllViews();
            BaseViewHolder shopViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_shop);
            ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(shopViewHolder.itemView);
            bindShopInfo(shopViewHolder, item.shop_info);

            //是否选择了自提
            boolean isPickUp = false;
            // Scans every shipping option and sets isPickUp when any one is checked with id "1".
            // This flag is copied onto each goods model and then read by bindNoStockIcon.
            for (int i = 0; item.shipping_list != null && i < item.shipping_list.size(); i++) {
                if (item.shipping_list.get(i).isCheck && item.shipping_list.get(i).id.equals("1")) {
                    isPickUp = true;
                }
            }
            boolean isExchangeCode = false;
            boolean isPresaleCode = false;
            // StringUtils.isEmpty guards the get(0) below, so an empty or null goods list skips
            // both the goods rows and the exchange check.
            if (!StringUtils.isEmpty(item.goods_list)) {
                //判断订单是否是“兑换单“
                isExchangeCode = "7".equals(item.goods_list.get(0).buy_type);

                // Each goods model gets the shop's addressSelected and the computed isPickUp
                // before bindGoods runs, because bindNoStockIcon reads those copies rather than
                // the shop.
                for (GoodsItemModel goodsAboutModel : item.goods_list) {
                    goodsAboutModel.addressSelected = item.addressSelected;
                    goodsAboutModel.isPickUp = isPickUp;
                    // limitGoods is true only when goods_id appears in limit_goods_ids; a null
                    // list means no goods is limited.
                    if (item.limit_goods_ids != null) {
                        goodsAboutModel.limitGoods = item.limit_goods_ids.contains(goodsAboutModel.goods_id);
                    } else {
                        goodsAboutModel.limitGoods = false;
                    }
                    BaseViewHolder goodsViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_goods);
                    ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(goodsViewHolder.itemView);
                    bindGoods(goodsViewHolder, goodsAboutModel);
                    // Gift goods are bound with their own models right after their parent goods.
                    // The shop-level flags above are not copied onto them.
                    if (goodsAboutModel.gift_list != null) {
                        for (GoodsItemModel giftGoodsAboutModel : goodsAboutModel.gift_list) {
                            BaseViewHolder giftGoodsViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_goods);
                            ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(giftGoodsViewHolder.itemView);
                            bindGoods(giftGoodsViewHolder, giftGoodsAboutModel);
                        }
                    }

                    //判断是否是预售商品
                    if (!CommonUtil.isNull(goodsAboutModel.activity) && goodsAboutModel.activity.pre_sale_mode == 1) {
                        PreSaleInfoModel preSaleInfoModel = new PreSaleInfoModel();
                        preSaleInfoModel.earnest_money = goodsAboutModel.earnest_money;
                        preSaleInfoModel.tail_money = goodsAboutModel.tail_money;
                        preSaleInfoModel.goods_number = goodsAboutModel.goods_number;
                        preSaleInfoModel.end_time = goodsAboutModel.activity.end_time;
                        BaseViewHolder preSaleInfoViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_pre_sale_info);
                        ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(preSaleInfoViewHolder.itemView);
                        bindPreSale(preSaleInfoViewHolder, preSaleInfoModel);
                        isPresaleCode = true;
                    }

                }
            }
            boolean isSend = false;
            // Exchange orders, and shops with no shipping options, get no shipping choice rows.
            if (!isExchangeCode && item.shipping_list != null && item.shipping_list.size() > 0) {
                //配送方式
                GroupModel shipGroup = new GroupModel(getContext().getString(R.string.shippingList), getContext().getString(R.string.pleaseSelect), item.shipping_list);
                int i = 0;
                for (ShipItemModel shipModel : item.shipping_list) {
                    // shipModel.selected must not be null here, since equals is called on it. The
                    // selected option also has isCheck set, which fillShipButtons and
                    // bindNoStockIcon's caller read.
                    if (shipModel.selected.equals("selected")) {
                        item.shipping_list.get(i).isCheck = true;
                        shipGroup.selectedItem = "";
                        // A selected id "0" enables the send-time group further down. A selected
                        // id "2" in multistore mode gets its own detail row, the only call that
                        // passes true for single.
                        if ("0".equals(shipModel.id)) {
                            isSend = true;
                        } else if ("2".equals(shipModel.id) && multistore) {
                            BaseViewHolder shipDetailViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_child_two);
                            ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(shipDetailViewHolder.itemView);
                            bindShipDetail(shipModel, shipDetailViewHolder, position, i, true);
                        }
                    }

                    // The first bind copies price_format into tailPrice; each later bind restores
                    // price_format from tailPrice. This keeps the suffix added below from piling
                    // up. Example: "¥5" becomes "¥5 (尾款时支付)" on every bind, never "¥5 (尾款时支付)
                    // (尾款时支付)".
                    if (StringUtils.isEmpty(shipModel.tailPrice)) {
                        shipModel.tailPrice = "" + shipModel.price_format;
                    } else {
                        shipModel.price_format = "" + shipModel.tailPrice;
                    }

                    // For pre-sale shops the shipping price text notes that it is paid with the
                    // tail payment.
                    if (isPresaleCode) {
                        shipModel.price_format += " (尾款时支付)";
                    }
                    i++;
                }
                // Does nothing in multistore mode; otherwise adds a new radio-button row for the
                // options.
                addShipGroup(helper.getView(R.id.linearLayoutGroup), shipGroup.items, position);

            }

            //送货时间
            if (!item.send_time_show && !isExchangeCode && sendTimeShow && isSend && !StringUtils.isEmpty(item.timeGroup.items)) {
                BaseViewHolder timeGroupViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_group);
                ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(timeGroupViewHolder.itemView);
                timeGroupViewHolder.setBackgroundColor(R.id.fragment_checkout_group_layout, Color.WHITE);
                bindGroup(timeGroupViewHolder, item.timeGroup, position);
                // Time rows are built only while the group is expanded. Its header is bound by
                // bindGroup, which wires onClickListener rather than groupClickListener, so a
                // change in isExpanded shows only after a rebind.
                if (item.timeGroup.isExpanded) {
                    for (int i = 0; i < item.timeGroup.items.size(); i++) {
                        BaseViewHolder timeViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_child);
                        ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(timeViewHolder.itemView);
                        bindSendTime(timeViewHolder, (SendTimeItemModel) item.timeGroup.items.get(i), position);
                    }
                }
            }

            //订单留言
            if (item.postscriptModel == null) {
                item.postscriptModel = new PostscriptModel(item.shop_info.shop_id);
            }
            BaseViewHolder orderRemarkViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_postscript);
            ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(orderRemarkViewHolder.itemView);
            bindPostscript(orderRemarkViewHolder, item.postscriptModel);

            //优惠提示
            CashOffModel cashOffModel = new CashOffModel();
            // The cut shown is the sum of three order amounts; for example full_cut 5,
            // half_discount 2 and full_discount 3 give 10.
            cashOffModel.full_cut_amount = item.order.full_cut_amount + item.order.half_discount_amount + item.order.full_discount_amount;
            // The two bonus strings are parsed as doubles, an empty one counting as 0, and added
            // with MoneyUtil.add. For example "3" and an empty string give "3.0". When both are
            // empty the field keeps its default.
            if (!StringUtils.isEmpty(item.order.full_cut_bonus_format) || !StringUtils.isEmpty(item.order.full_discount_bonus_format)) {
                double full_cut_bonus = StringUtils.isEmpty(item.order.full_cut_bonus_format) ? 0 : Double.parseDouble(item.order.full_cut_bonus_format);
                double full_discount_bonus = StringUtils.isEmpty(item.order.full_discount_bonus_format) ? 0 : Double.parseDouble(item.order.full_discount_bonus_format);
                cashOffModel.full_cut_bonus_format = String.valueOf(MoneyUtil.add(full_cut_bonus, full_discount_bonus));
            }

            // The reward points shown are the sum of the cut points and the discount points.
            cashOffModel.full_cut_point = item.order.full_cut_point + item.order.full_discount_point;
            BaseViewHolder cashOffViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_cash_off_tip);
            ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(cashOffViewHolder.itemView);
            bindCashOff(cashOffViewHolder, cashOffModel);

            //红包
            //条件 存在红包， 并且允许使用
            if (!StringUtils.isEmpty(item.bonus_list) && "1".equals(item.order.act_use_bonus)) {
                GroupModel bonusGroup = new GroupModel(getContext().getString(R.string.shopBonus), getContext().getString(R.string.pleaseSelect), item.bonus_list);
                for (BonusItemModel bonusModel : item.bonus_list) {
                    bonusModel.shop_id = item.shop_info.shop_id;
                    if (!StringUtils.isEmpty(bonusModel.selected) && bonusModel.selected.equals("selected")) {
                        bonusGroup.selectedItem = bonusModel.bonus_name;
                    }
                }
                // Marks the group so bindGroupForItem gives its header the bottom-border
                // background.
                bonusGroup.isShopBouns = true;
                BaseViewHolder bonusViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_group_for_item);
                ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(bonusViewHolder.itemView);
                bindGroupForItem(bonusViewHolder, bonusGroup);
            }

            //other fee 其他运费
            if (!StringUtils.isEmpty(item.order.other_shipping_fee_for_app)) {
                for (OtherShippingFeeModel otherShippingFeeModel : item.order.other_shipping_fee_for_app) {
                    BaseViewHolder otherShippingFeeViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_other_shipping_fee);
                    ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(otherShippingFeeViewHolder.itemView);
                    bindOtherShippingFee(otherShippingFeeViewHolder, otherShippingFeeModel);
                }
            }
            //展示包装费
            if (item.order.packing_fee > 0) {
                BaseViewHolder packingFeeViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_other_shipping_fee);
                ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(packingFeeViewHolder.itemView);
                bindPackingFee(packingFeeViewHolder, item.order.packing_fee_format);
            }

            // Adds a shipping-fee row only in multistore mode with a non-zero fee.
            addShippingFee(helper.getView(R.id.linearLayoutGroup), item);

            //店铺合计
            BaseViewHolder shopOrderViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_shop_order);
            ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(shopOrderViewHolder.itemView);
            bindShopOrder(shopOrderViewHolder, item.order);

            //店铺购物卡
            if (!StringUtils.isEmpty(item.store_card_list)) {
                GroupModel storeCardGroup = new GroupModel("店铺购物卡", getContext().getString(R.string.pleaseSelect), item.store_card_list);
                for (StoreCardModel storeCardModel : item.store_card_list) {
                    storeCardModel.shop_id = item.shop_info.shop_id;
                    if (storeCardModel.selected.equals("selected")) {
                        storeCardGroup.selectedItem = storeCardModel.type_name;
                    }
                }
                BaseViewHolder storeCardViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_group_for_item);
                ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(storeCardViewHolder.itemView);
                bindGroupForItem(storeCardViewHolder, storeCardGroup);
            }

            // The divider closes the section; it needs no binding.
            BaseViewHolder dividerViewHolder = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_divider);
            ((ViewGroup) helper.getView(R.id.linearLayoutGroup)).addView(dividerViewHolder.itemView);
        }

    }

    /**
     * The amount uses the price color. The longer styled label is used only when there is no table
     * number and the order is not virtual; otherwise the plain label is used.
     */
    private void bindShopOrder(BaseViewHolder helper, ShopOrderModel item) {
        helper.setText(R.id.fragment_checkout_shop_order_totalPriceTextView, item.order_amount_format);
        helper.setTextColor(R.id.fragment_checkout_shop_order_totalPriceTextView, UserManager.getInstance().getPriceColor());
        if (TextUtils.isEmpty(tableNum) && !virtualOrder) {
            helper.setText(R.id.fragment_checkout_shop_order_labelTextView, CommonUtil.getStyledText(getContext(), "店铺合计(含运费) : ", 4, 10, 11));
        } else {
            helper.setText(R.id.fragment_checkout_shop_order_labelTextView, "店铺合计 : ");
        }
    }

    /**
     * Shows the user's balance and the switch for using it. The root is hidden first and shown
     * again only when balance parses to a non-zero number; for example "0.00" stays hidden, "12.5"
     * shows, and an unparsable value is logged and stays hidden.
     */
    private void bindUserBalance(BaseViewHolder helper, UserInfoModel userInfoModel, int position) {
        /**
         * 如果余额为0，那么余额使用布局将被隐藏，
         */
        helper.setGone(R.id.linearlayout_root, true);
        helper.setTextColor(R.id.fragment_checkout_balance_balanceTextView, UserManager.getInstance().getPriceColor());

        try {
            if (Double.parseDouble(userInfoModel.balance) != 0) {
                helper.setVisible(R.id.linearlayout_root, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.fragment_checkout_balance_balanceTextView, userInfoModel.balance_format);

        if (userInfoModel.balancedEnabled) {
            helper.setImageResource(R.id.fragment_checkout_balance_switchImageView, R.mipmap.bg_switch_on);
            helper.setVisible(R.id.fragment_checkout_balance_userBalance, true);
            // The three-character prefix ",使用" comes first, so the coloring passes 3 and the text
            // length minus 3. For a format of "¥10.00" the text has 9 characters and the call gets
            // 3 and 6.
            String text = ",使用" + userInfoModel.balanceUsedFormat;
            helper.setText(R.id.fragment_checkout_balance_userBalance, CommonUtil.getColoredText(text, UserManager.getInstance().getPriceColor(), 3, text.length() - 3));
        } else {
            helper.setImageResource(R.id.fragment_checkout_balance_switchImageView, R.mipmap.bg_switch_off);
            helper.setVisible(R.id.fragment_checkout_balance_userBalance, false);
        }
        // The switch image is the click target, tagged VIEW_TYPE_SWITCH with this row's position.
        CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_balance_switchImageView), VIEW_TYPE_SWITCH);
        StringUtils.setPosition(helper.getView(R.id.fragment_checkout_balance_switchImageView), position);
        helper.getView(R.id.fragment_checkout_balance_switchImageView).setOnClickListener(onClickListener);
    }

    /**
     * A nested adapter is created and attached whenever the bound holder's list does not show the
     * current one (first bind, or a new holder), and later binds only replace its list.
     */
    private void bindExtInfo(BaseViewHolder helper, ExtInfoModel item, int position) {
        if (userInfoAdapter == null || ((RecyclerView) helper.getView(R.id.recyclerView)).getAdapter() != userInfoAdapter) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            ((RecyclerView) helper.getView(R.id.recyclerView)).setLayoutManager(linearLayoutManager);
            userInfoAdapter = new UserInfoAdapter();
            userInfoAdapter.fragment = fragment;
            ((RecyclerView) helper.getView(R.id.recyclerView)).setAdapter(userInfoAdapter);
        }
        userInfoAdapter.setList(item.user_information);
    }

    /**
     * Draws the chosen delivery address. The full address is region_name, address_detail and
     * address_house joined with no separators; it is trimmed only when there is no label tag.
     */
    private void bindAddress(BaseViewHolder helper, AddressItemModel item) {
        helper.setBackgroundColor(R.id.fragment_checkout_address_name_textView, UserManager.getInstance().getPrimaryColor());
        helper.setImageDrawable(R.id.iamgeViewProfile, CommonUtil.getTintedDrawable(getContext(), R.mipmap.ic_profile_red, true));
        helper.setText(R.id.fragment_checkout_address_consigneeTextView, item.consignee);
        helper.setText(R.id.fragment_checkout_address_phoneTextView, item.mobile_format);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(item.region_name);
        stringBuilder.append(item.address_detail);
        stringBuilder.append(item.address_house);

        if (!StringUtils.isEmpty(item.address_label)) {
            ((TagTextView) helper.getView(R.id.fragment_checkout_address_consigneeAddressTextView)).setLabelText(TagUtils.createLabelTag(item.address_label), stringBuilder.toString());
        } else {
            helper.setText(R.id.fragment_checkout_address_consigneeAddressTextView, stringBuilder.toString().trim());
        }

        // is_real must not be null. Any value other than "0" shows the identity block with
        // id_code_format and real_name.
        if (!item.is_real.equals("0")) {
            helper.setVisible(R.id.identity_verification_layout, true);
            helper.setText(R.id.fragment_checkout_address_id_textView, item.id_code_format);
            helper.setText(R.id.fragment_checkout_address_name_textView, item.real_name);

        } else {
            helper.setGone(R.id.identity_verification_layout, true);
        }
        // Tapping the address row sends VIEW_TYPE_ADDRESS_CHOICE; the empty-address row uses
        // VIEW_TYPE_ADDRESS instead.
        CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_address_layout), VIEW_TYPE_ADDRESS_CHOICE);
        helper.getView(R.id.fragment_checkout_address_layout).setOnClickListener(onClickListener);
    }

    /**
     * Shows the balance input and the remaining amount to pay. money_pay is parsed with
     * Double.valueOf, so null or non-numeric text throws. A value of 0 or less hides the to-pay
     * block.
     */
    private void bindBalanceInput(BaseViewHolder helper, BalanceInputModel item) {
        helper.setTextColor(R.id.fragment_checkout_payment_label_moneyTextView, UserManager.getInstance().getPriceColor());
        helper.setTextColor(R.id.fragment_checkout_balance_input_balanceTextView, UserManager.getInstance().getPriceColor());
        helper.setText(R.id.fragment_checkout_balance_input_balanceEditText, item.balance);
        helper.setText(R.id.fragment_checkout_balance_input_balanceTextView, item.balance_format);
        if (Double.valueOf(item.money_pay) <= 0) {
            helper.setGone(R.id.fragment_checkout_payment_label_layout, true);
        } else {
            helper.setText(R.id.fragment_checkout_payment_label_moneyTextView, item.money_pay_format);
            helper.setVisible(R.id.fragment_checkout_payment_label_layout, true);
        }
        ((CommonEditText) helper.getView(R.id.fragment_checkout_balance_input_balanceEditText)).setOnEditorActionListener(editorActionListener);
    }

    /**
     * Draws a top-level shop bonus row with the shared child layout. Only the title and checkbox
     * are used, and clicks carry VIEW_TYPE_BONUS and the position.
     */
    private void bindBonus(BaseViewHolder helper, BonusItemModel item, int position) {
        helper.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().getCheckboxDrawable());
        helper.setText(R.id.fragment_checkout_child_titleTextView, item.bonus_name);
        helper.getView(R.id.image_checkbox).setSelected("selected".equals(item.selected));

        helper.setGone(R.id.fragment_checkout_child_image, true);
        helper.setGone(R.id.fragment_checkout_child_subtitleTextView, true);
        helper.setGone(R.id.fragment_checkout_child_titleTwoTextView, true);
        CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_child_layout), VIEW_TYPE_BONUS);
        StringUtils.setPosition(helper.getView(R.id.fragment_checkout_child_layout), position);
        helper.getView(R.id.fragment_checkout_child_layout).setOnClickListener(onClickListener);
    }

    /**
     * Draws one child of a group built by bindGroupForItem. The title and selection are taken from
     * a BonusItemModel, ShipItemModel or StoreCardModel; any other object keeps whatever title the
     * holder had and shows as unselected. The parent holder and the whole item list are stored on
     * the row for childClickListener.
     */
    private void bindBonusItem(BaseViewHolder helper, Object item, BaseViewHolder parent, List<Object> items) {
        //如果itemSelect为selected，那么就可以为当前view选中状态设置为true
        //否则都是非选中状态
        boolean isSelect = false;
        if (item instanceof BonusItemModel) {
            BonusItemModel bonusItem = (BonusItemModel) item;
            helper.setText(R.id.fragment_checkout_child_titleTextView, bonusItem.bonus_name);
            // Bonus models may have a null or empty selected; ship and store-card models below
            // call equals on it directly, so theirs must be non-null.
            if (!StringUtils.isEmpty(bonusItem.selected) && bonusItem.selected.equals("selected")) {
                isSelect = true;
            }
        } else if (item instanceof ShipItemModel) {
            ShipItemModel shipItem = (ShipItemModel) item;
            helper.setText(R.id.fragment_checkout_child_titleTextView, shipItem.name);
            isSelect = shipItem.selected.equals("selected");
        } else if (item instanceof StoreCardModel) {
            StoreCardModel cardItem = (StoreCardModel) item;
            helper.setText(R.id.fragment_checkout_child_titleTextView, cardItem.type_name);
            if (cardItem.selected.equals("selected")) {
                isSelect = true;
            }
        }
        helper.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().getCheckboxDrawable());
        helper.getView(R.id.image_checkbox).setSelected(isSelect);
        CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_child_layout), VIEW_TYPE_BONUS_ITEM);
        helper.setGone(R.id.fragment_checkout_child_image, true);
        helper.setGone(R.id.fragment_checkout_child_subtitleTextView, true);
        helper.setGone(R.id.fragment_checkout_child_titleTwoTextView, true);

        // These two tags, plus the extra info below, are exactly what childClickListener reads
        // back; changing their keys here requires the same change there.
        helper.getView(R.id.fragment_checkout_child_layout).setTag(R.id.linearlayout_tag, parent);
        helper.getView(R.id.fragment_checkout_child_layout).setTag(R.id.parent, items);
        CommonUtil.setExtraInfo(helper.getView(R.id.fragment_checkout_child_layout), item);
        helper.getView(R.id.fragment_checkout_child_layout).setOnClickListener(childClickListener);
    }

    /**
     * Builds the discount tip as HTML: each part is added only when its value is positive, with
     * the number wrapped in a font tag using the highlight color. Example: a cut amount of 10 and
     * a bonus format of "3.0" with no points give a cut part and a bonus part. When no part
     * applies, tv1 is hidden.
     */
    private void bindCashOff(BaseViewHolder helper, CashOffModel item) {

        String old_content = "";
        boolean tag = false;
        if (item.full_cut_amount > 0) {
            old_content += "立减<font color='" + UserManager.getInstance().getHighlightColorHex() + "'>"
                    + CommonUtil.formatPrice(String.valueOf(item.full_cut_amount)) + "</font> ";
            tag = true;
        }
        // A non-empty bonus string must parse as a float, or this throws.
        if (!StringUtils.isEmpty(item.full_cut_bonus_format) && Float.parseFloat(item.full_cut_bonus_format) > 0) {
            old_content += "送<font color='" + UserManager.getInstance().getHighlightColorHex() + "'>" + item.full_cut_bonus_format + "</font>元店铺红包 ";
            tag = true;
        }
        // full_cut_point goes through CommonUtil.isNull before the comparison, so a missing value
        // skips the points part.
        if (!CommonUtil.isNull(item.full_cut_point) && item.full_cut_point > 0) {
            old_content += "送<font color='" + UserManager.getInstance().getHighlightColorHex() + "'>" + item.full_cut_point + "</font>店铺" + UserManager.getInstance().integralName;
            tag = true;
        }
        if (tag) {
            helper.setVisible(R.id.tv1, true);
            // Html.fromHtml turns the font tags into colored spans for the TextView.
            helper.setText(R.id.tv1, Html.fromHtml(old_content));
        } else {
            helper.setGone(R.id.tv1, true);
        }
    }

    /**
     * Placeholder row shown before any address exists; the whole layout is tagged
     * VIEW_TYPE_ADDRESS and forwards clicks to onClickListener.
     */
    private void bindEmptyAddress(BaseViewHolder helper, EmptyItemModel item) {
        helper.setImageDrawable(R.id.fragment_checkout_empty_address_plusImageView, CommonUtil.getTintedDrawable(getContext(), R.mipmap.btn_plus_normal, true));
        helper.setTextColor(R.id.textViewAddAddress, UserManager.getInstance().getPrimaryColor());
        CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_empty_address_layout), VIEW_TYPE_ADDRESS);
        helper.getView(R.id.fragment_checkout_empty_address_layout).setOnClickListener(onClickListener);
    }

    /**
     * Does its setup only once per item view. The string "1" stored as the view's extra info marks
     * it as done, so later binds of the same view skip it and keep the first bound item's messages
     * and act_id.
     */
    private void bindFullcutTitle(BaseViewHolder helper, FullcutTitleModel item) {
        String isBind = CommonUtil.getExtraInfo(helper.itemView, String.class);
        if (!"1".equals(isBind)) {
            helper.getView(R.id.tv_full_cut_title).setBackground(DrawableManager.getInstance().getRoundedBackground(2));
            helper.itemView.setPadding(CommonUtil.dpToPx(helper.itemView.getContext(), 5), 0, CommonUtil.dpToPx(helper.itemView.getContext(), 10), 0);
            CommonUtil.setExtraInfo(helper.itemView, "1");
            MarqueeView viewMsg = helper.getView(R.id.tv_full_cut_info);
            viewMsg.setMessages(item.msg_list);
            helper.setTextColor(R.id.textViewGoList, UserManager.getInstance().getPrimaryColor());
            helper.setVisible(R.id.textViewGoList, true);
            helper.getView(R.id.textViewGoList).setOnClickListener(onClickListener);
            CommonUtil.setViewType(helper.getView(R.id.textViewGoList), VIEW_FULLCUT_LIST);
            // The go-to-list link carries act_id as extra info, so a click can tell which activity
            // list to open.
            CommonUtil.setExtraInfo(helper.getView(R.id.textViewGoList), item.act_id);
        }
    }


    /**
     * Draws the pick-up summary for a multistore order. The address reads as a prompt when there
     * is no ship model or its pickup_id is empty or "0". The name row and address row are always
     * tagged and clickable and carry this MultistoreGoShopModel, not a ShipItemModel.
     */
    private void bindMultistore(BaseViewHolder helper, MultistoreGoShopModel item, int position) {
        if (CommonUtil.isNull(item.shipItemModel) || StringUtils.isEmpty(item.shipItemModel.pickup_id)
                || "0".equals(item.shipItemModel.pickup_id)) {
            helper.setText(R.id.fragment_checkout_multistore_addressTextView, "请选择提货地址");
        } else {
            helper.setText(R.id.fragment_checkout_multistore_addressTextView, item.shipItemModel.pickup_name);
        }
        if (!StringUtils.isEmpty(item.consignee_name)) {
            helper.setText(R.id.fragment_checkout_multistore_nameTextView, item.consignee_name + ", " + item.consignee_tel);
        } else {
            helper.setText(R.id.fragment_checkout_multistore_nameTextView, "选择提货人");
        }
        // With no best_pickup_time, the time row shows a fixed notice in the primary color, gets
        // no padding and hides the arrow. Otherwise it shows the chosen time or a prompt and
        // becomes a VIEW_TYPE_PICK_TIME target.
        if (CommonUtil.isNull(item.shipItemModel) || StringUtils.isEmpty(item.shipItemModel.best_pickup_time)) {
            helper.setText(R.id.fragment_checkout_multistore_timeTextView, "请尽快到自提点提货");
            helper.setTextColor(R.id.fragment_checkout_multistore_timeTextView, UserManager.getInstance().getPrimaryColor());
            helper.getView(R.id.fragment_checkout_multistore_timeTextView).setPadding(0, 0, 0, 0);
            helper.setVisible(R.id.iv_right3, false);
        } else {
            if (!StringUtils.isEmpty(item.shipItemModel.pickup_time)) {
                helper.setText(R.id.fragment_checkout_multistore_timeTextView, item.shipItemModel.pickup_time);
            } else {
                helper.setText(R.id.fragment_checkout_multistore_timeTextView, "请选择");
            }
            helper.setTextColor(R.id.fragment_checkout_multistore_timeTextView, Color.parseColor("#666666"));
            helper.setVisible(R.id.iv_right3, true);
            // The 20dp right padding makes room for the arrow icon that is shown in this branch.
            helper.getView(R.id.fragment_checkout_multistore_timeTextView).setPadding(0, 0, CommonUtil.dpToPx(helper.itemView.getContext(), 20), 0);
            CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_multistore_timeTextView), VIEW_TYPE_PICK_TIME);
            CommonUtil.setExtraInfo(helper.getView(R.id.fragment_checkout_multistore_timeTextView), item);
            StringUtils.setPosition(helper.getView(R.id.fragment_checkout_multistore_timeTextView), position);
            helper.getView(R.id.fragment_checkout_multistore_timeTextView).setOnClickListener(onClickListener);
        }

        helper.getView(R.id.fragment_checkout_multistore_nameTextView).setOnClickListener(onClickListener);
        CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_multistore_nameTextView), VIEW_TYPE_CONSIGNEE);
        CommonUtil.setExtraInfo(helper.getView(R.id.fragment_checkout_multistore_nameTextView), item);
        StringUtils.setPosition(helper.getView(R.id.fragment_checkout_multistore_nameTextView), position);
        helper.getView(R.id.fragment_checkout_multistore_addressTextView).setOnClickListener(onClickListener);
        CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_multistore_addressTextView), VIEW_TYPE_PICK_UP);
        CommonUtil.setExtraInfo(helper.getView(R.id.fragment_checkout_multistore_addressTextView), item);
        StringUtils.setPosition(helper.getView(R.id.fragment_checkout_multistore_addressTextView), position);
    }

    /**
     * Draws one goods row, used by top-level goods rows and by the rows nested in bindShop. A
     * missing activity is replaced with an empty ActivityModel on the model itself, so the
     * activity checks below see a non-null object. Tags are collected in order: activity tags,
     * then either the gift tag or order-activity tags, then the combo, member-price and sub-label
     * tags.
     */
    private void bindGoods(BaseViewHolder helper, GoodsItemModel goodsAboutModel) {
        if (goodsAboutModel.activity == null) {
            goodsAboutModel.activity = new ActivityModel();
        }

        ArrayList<TagTextView.TagItem> tagList = new ArrayList<>();
        if (!CommonUtil.isNull(goodsAboutModel.activity)) {
            ActivityTagUtils.addActivityTags(goodsAboutModel.activity.act_type, goodsAboutModel.goods_mode, tagList);
        } else {
            ActivityTagUtils.addActivityTags(goodsAboutModel.act_type, goodsAboutModel.goods_mode, tagList);
        }
        //判断是否是赠品，如果是，标签展示（赠品）
        if (1 == goodsAboutModel.is_gift || (!CommonUtil.isNull(goodsAboutModel.gift_id) && goodsAboutModel.gift_id != 0)) {
            ActivityTagUtils.addGiftTag(tagList, goodsAboutModel.goods_type); /* 赠品 */
        } else if (!CommonUtil.isNull(goodsAboutModel.order_activity)) {
            //商品活动和订单活动中，判断订单是否参加（满减送元和满减送积分）活动，如果参加将其标签展示
            if (goodsAboutModel.order_activity.act_type == 12) {
                ActivityTagUtils.addFullCutTag(tagList);
            }
            if (goodsAboutModel.order_activity.act_type == 22) {
                ActivityTagUtils.addFullCutPointTag(tagList);
            }
        }
        //判断是否是组合商品
        if (!CommonUtil.isNull(goodsAboutModel.activity) && goodsAboutModel.activity.act_type == 17) {
            ActivityTagUtils.addComboTag(tagList);
        }
        if (!CommonUtil.isNull(goodsAboutModel.prices) && "member_price".equals(goodsAboutModel.prices.price_type)) {
            ActivityTagUtils.addMemberPriceTag(tagList);
        }
        // Both the goods activity and the order activity can add a sub-label tag, 24 for the first
        // and 21 for the second, so a row can carry two.
        if (!CommonUtil.isNull(goodsAboutModel.activity) && goodsAboutModel.activity.act_type == 24) {
            ActivityTagUtils.addSubLabelTag(tagList, goodsAboutModel.activity.act_sub_label);
        }
        if (!CommonUtil.isNull(goodsAboutModel.order_activity) && goodsAboutModel.order_activity.act_type == 21) {
            ActivityTagUtils.addSubLabelTag(tagList, goodsAboutModel.order_activity.act_sub_label);
        }
        ((TagTextView) helper.getView(R.id.fragment_checkout_goods_nameTextView)).setTagsText(tagList, goodsAboutModel.goods_name);

        // Points goods show the integral count followed by the integral name, plus " + " and the
        // formatted cash part when exchange_price is positive. For example 200 points and 9.9 give
        // 200, the name, then " + " and the formatted 9.9.
        if (goodsAboutModel.is_integral) {
            //积分商品
            helper.setText(R.id.fragment_checkout_goods_priceTextView,
                    goodsAboutModel.goods_integral +
                            UserManager.getInstance().integralName +
                            (goodsAboutModel.exchange_price > 0 ? " + " + CommonUtil.formatPrice(String.valueOf(goodsAboutModel.exchange_price)) : ""));
        } else {
            helper.setText(R.id.fragment_checkout_goods_priceTextView, goodsAboutModel.goods_price_format);
        }
        helper.setTextColor(R.id.fragment_checkout_goods_priceTextView, UserManager.getInstance().getPriceColor());
        // The quantity is put into the formatGoodsNumber string resource.
        helper.setText(R.id.fragment_checkout_goods_numberTextView, String.format(getContext().getString(R.string.formatGoodsNumber), goodsAboutModel.goods_number));

        // The badge depends on addressSelected, isPickUp and limitGoods, which bindShop copies
        // onto nested goods before this call.
        bindNoStockIcon(helper, goodsAboutModel);
        // Spec names are joined with single spaces. When there are none the view is made invisible
        // and its text cleared, so no old text remains on a recycled row.
        if (goodsAboutModel.spec_names != null) {
            helper.setVisible(R.id.fragment_checkout_goods_attributeTextView, true);
            helper.setText(R.id.fragment_checkout_goods_attributeTextView, StringUtils.join(goodsAboutModel.spec_names, " "));
        } else {
            helper.setVisible(R.id.fragment_checkout_goods_attributeTextView, false);
            helper.setText(R.id.fragment_checkout_goods_attributeTextView, "");
        }

        // The SKU image is preferred, and the goods image is used when the SKU has none.
        if (!StringUtils.isEmpty(goodsAboutModel.sku_image)) {
            CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(goodsAboutModel.sku_image, false), helper.getView(R.id.fragment_checkout_goods_imageView));
        } else {
            CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(goodsAboutModel.goods_image, false), helper.getView(R.id.fragment_checkout_goods_imageView));
        }
    }

    /**
     * Draws a group header row that is a list item on its own. Clicks on the group layout go to
     * onClickListener with the GroupModel as extra info, while the item view is tagged with
     * item.viewType and the position. Unlike bindGroupForItem, it builds no children; only the
     * arrow reflects isExpanded.
     */
    private void bindGroup(BaseViewHolder helper, GroupModel item, int position) {
        //展示标题
        helper.setText(R.id.fragment_checkout_group_titleTextView, item.title);
        //展示已选择
        helper.setText(R.id.fragment_checkout_group_selectedItemTextView, item.selectedItem);
        //如果是店铺红包
        if (item.isShopBouns) {
            helper.itemView.setBackgroundResource(R.drawable.bottom_border_one);
        }
        //展示其他信息
        if (!StringUtils.isEmpty(item.tip)) {
            helper.setText(R.id.fragment_checkout_group_tipTextView, item.tip);
            helper.setVisible(R.id.fragment_checkout_group_tipTextView, true);
        } else {
            helper.setGone(R.id.fragment_checkout_group_tipTextView, true);
        }
        //展开箭头状态
        if (item.isExpanded) {
            helper.setImageResource(R.id.fragment_checkout_group_indicatorImageView, R.mipmap.bg_arrow_down_gray);
        } else {
            helper.setImageResource(R.id.fragment_checkout_group_indicatorImageView, R.mipmap.btn_right_arrow);
        }
        helper.setVisible(R.id.fragment_checkout_group_indicatorImageView, true);

        CommonUtil.setViewType(helper.itemView, item.viewType);
        StringUtils.setPosition(helper.itemView, position);

        //点击group展开
        CommonUtil.setExtraInfo(helper.getView(R.id.fragment_checkout_group_layout), item);
        helper.getView(R.id.fragment_checkout_group_layout).setOnClickListener(onClickListener);

    }

    /**
     * Draws a group header and builds every child row into its own container, whether or not the
     * group is expanded. Expansion only toggles the container's visibility, which lets
     * groupClickListener expand or collapse the group without a rebind.
     */
    private void bindGroupForItem(BaseViewHolder helper, GroupModel item) {
        //展示header
        helper.setText(R.id.fragment_checkout_group_titleTextView, item.title);
        helper.setText(R.id.fragment_checkout_group_selectedItemTextView, item.selectedItem);
        //店铺红包不一样
        if (item.isShopBouns) {
            helper.setBackgroundResource(R.id.fragment_checkout_group_layout, R.drawable.bottom_border_one);
        }
        //因为是ViewHolder的缓存循环利用原理，所以在每个view加载前都移除掉LinearLayout中所有的view
        ((LinearLayout) helper.getView(R.id.linearLayoutGroup)).removeAllViews();
        for (Object obj : item.items) {
            //child项
            BaseViewHolder childItem = createBaseViewHolder(helper.getView(R.id.linearLayoutGroup), R.layout.fragment_checkout_child);
            ((LinearLayout) helper.getView(R.id.linearLayoutGroup)).addView(childItem.itemView);
            //获取child子项，bonusItem传递parent viewHolder和整个items列表用于选中状态设置
            bindBonusItem(childItem, obj, helper, item.items);
        }
        //箭头目录
        if (item.isExpanded) {
            helper.setImageResource(R.id.fragment_checkout_group_indicatorImageView, R.mipmap.bg_arrow_down_gray);
            helper.setVisible(R.id.linearLayoutGroup, true);
        } else {
            helper.setImageResource(R.id.fragment_checkout_group_indicatorImageView, R.mipmap.btn_right_arrow);
            helper.setGone(R.id.linearLayoutGroup, true);
        }
        helper.setVisible(R.id.fragment_checkout_group_indicatorImageView, true);
        //加上tag标签，主要用于获取当前的GroupModel和根据linearLayoutGroup获得子view
        CommonUtil.setExtraInfo(helper.getView(R.id.fragment_checkout_group_layout), item);
        helper.getView(R.id.fragment_checkout_group_layout).setTag(R.id.linearLayoutGroup, helper);
        helper.getView(R.id.fragment_checkout_group_layout).setOnClickListener(groupClickListener);
    }

    /**
     * Shows the integral deduction switch only when the amount parses to more than 0; an empty,
     * zero or negative amount hides the whole row. The switch is tagged VIEW_TYPE_DEDUCT with the
     * position.
     */
    private void bindIntegralDeduct(BaseViewHolder helper, IntegralDeductModel item, int position) {
        if (StringUtils.isEmpty(item.integral_deduction_amount) || Double.parseDouble(item.integral_deduction_amount) <= 0) {
            helper.setGone(R.id.linearlayout_root, true);
        } else {
            helper.setVisible(R.id.linearlayout_root, true);
            helper.setText(R.id.tv_checkout_item_interal_decuct_tip, UserManager.getInstance().integralName + "抵扣 ");
            helper.setText(R.id.tv_checkout_item_interal_decuct, item.integral_deduction_amount_format);
            if (item.integralDeductEnabled) {
                helper.setImageResource(R.id.img_checkout_integral_deduct_switchImageView, R.mipmap.bg_switch_on);
            } else {
                helper.setImageResource(R.id.img_checkout_integral_deduct_switchImageView, R.mipmap.bg_switch_off);
            }
            CommonUtil.setViewType(helper.getView(R.id.img_checkout_integral_deduct_switchImageView), VIEW_TYPE_DEDUCT);
            StringUtils.setPosition(helper.getView(R.id.img_checkout_integral_deduct_switchImageView), position);
            helper.getView(R.id.img_checkout_integral_deduct_switchImageView).setOnClickListener(onClickListener);
        }
    }

    /**
     * Fills the order summary: product amount, fees, bonus, benefit, balance, store card and
     * integral deduction. Each optional row is shown only when its amount is present and positive.
     * The final virtual-order block must stay last because it overrides the shipping visibility
     * set earlier.
     */
    private void bindOrderInfo(BaseViewHolder helper, OrderInfoModel item, int position) {
        helper.setTextColor(R.id.fragment_checkout_product_amount, UserManager.getInstance().getPriceColor());
        helper.setTextColor(R.id.fragment_checkout_shipping_fee, UserManager.getInstance().getPriceColor());
        helper.setTextColor(R.id.fragment_checkout_bonus, UserManager.getInstance().getPriceColor());
        helper.setTextColor(R.id.fragment_checkout_storeCard, UserManager.getInstance().getPriceColor());
        helper.setTextColor(R.id.fragment_checkout_benefit, UserManager.getInstance().getPriceColor());
        helper.setTextColor(R.id.fragment_order_detail_confirm_time, UserManager.getInstance().getPriceColor());
        helper.setTextColor(R.id.fragment_checkout_other_shipping_fee, UserManager.getInstance().getPriceColor());
        helper.setTextColor(R.id.fragment_checkout_packing_fee, UserManager.getInstance().getPriceColor());
        helper.setTextColor(R.id.tv_checkout_integral_deduct, UserManager.getInstance().getPriceColor());
        // For buy_type "3" the first line shows order_amount_format instead of
        // goods_amount_format.
        if ("3".equals(item.buy_type)) {
            helper.setText(R.id.fragment_checkout_product_amount, item.order_amount_format);
        } else {
            helper.setText(R.id.fragment_checkout_product_amount, item.goods_amount_format);
        }

        helper.setText(R.id.fragment_checkout_shipping_fee, "+" + item.shipping_fee_format);
        if (!StringUtils.isEmpty(item.total_bonus_amount_format)) {
            helper.setText(R.id.fragment_checkout_bonus, "-" + item.total_bonus_amount_format);
            helper.setVisible(R.id.fragment_checkout_bonus, true);
            helper.setVisible(R.id.fragment_checkout_bonus_textView, true);
        } else {
            helper.setGone(R.id.fragment_checkout_bonus, true);
            helper.setGone(R.id.fragment_checkout_bonus_textView, true);
        }

        // The combined cut and discount takes priority; discount_fee is used only when that sum is
        // not positive. For example a cut of 5 and a discount of 0 shows "-" with 5.0 formatted.
        // The fragment_checkout_balance view is shown or hidden together with this benefit line.
        if (item.full_cut_amount + item.full_discount_amount > 0) {
            helper.setText(R.id.fragment_checkout_benefit, "-" + CommonUtil.formatPrice(String.valueOf(item.full_cut_amount + item.full_discount_amount)));
            helper.setVisible(R.id.fragment_checkout_benefit, true);
            helper.setVisible(R.id.fragment_checkout_balance, true);
        } else {
            if (item.discount_fee > 0) {
                helper.setText(R.id.fragment_checkout_benefit, "-" + item.discount_fee_format);
                helper.setVisible(R.id.fragment_checkout_benefit, true);
                helper.setVisible(R.id.fragment_checkout_balance, true);
            } else {
                helper.setGone(R.id.fragment_checkout_benefit, true);
                helper.setGone(R.id.fragment_checkout_balance, true);
            }
        }
        helper.setText(R.id.fragment_order_detail_confirm_time, "-" + item.balance_format);
        // The store-card line is hidden when the amount is empty or parses to exactly 0.0; a
        // non-numeric value throws.
        if (StringUtils.isEmpty(item.shop_store_card_amount) || 0.0 == Double.parseDouble(item.shop_store_card_amount)) {
            helper.setGone(R.id.fragment_checkout_storeCard_textView, true);
            helper.setGone(R.id.fragment_checkout_storeCard, true);
        } else {
            helper.setVisible(R.id.fragment_checkout_storeCard_textView, true);
            helper.setVisible(R.id.fragment_checkout_storeCard, true);
            helper.setText(R.id.fragment_checkout_storeCard, "-" + item.shop_store_card_amount_format);
        }

        // Both the formatted text and a positive amount are required; the negated comparison also
        // treats a non-positive amount as absent.
        if (StringUtils.isEmpty(item.other_shipping_fee_amount_format) || !(item.other_shipping_fee_amount > 0)) {
            helper.setGone(R.id.fragment_checkout_other_shipping_fee_textView, true);
            helper.setGone(R.id.fragment_checkout_other_shipping_fee, true);
        } else {
            helper.setVisible(R.id.fragment_checkout_other_shipping_fee_textView, true);
            helper.setVisible(R.id.fragment_checkout_other_shipping_fee, true);
            helper.setText(R.id.fragment_checkout_other_shipping_fee, "+" + item.other_shipping_fee_amount_format);
        }
        if (StringUtils.isEmpty(item.packing_fee_format) || !(item.packing_fee > 0)) {
            helper.setGone(R.id.fragment_checkout_packing_fee_textView, true);
            helper.setGone(R.id.fragment_checkout_packing_fee, true);
        } else {
            helper.setVisible(R.id.fragment_checkout_packing_fee_textView, true);
            helper.setVisible(R.id.fragment_checkout_packing_fee, true);
            helper.setText(R.id.fragment_checkout_packing_fee, "+" + item.packing_fee_format);
        }
        // The shipping fee rows follow is_syunfei here, but the block below can hide them again.
        helper.setGone(R.id.fragment_checkout_shipping_fee, !item.is_syunfei);
        helper.setGone(R.id.fragment_checkout_shipping_fee_textView, !item.is_syunfei);

        if (StringUtils.isEmpty(item.integral_amount) || Double.parseDouble(item.integral_amount) <= 0) {
            helper.setGone(R.id.tv_checkout_integral_deduct_tip, true);
            helper.setGone(R.id.tv_checkout_integral_deduct, true);
        } else {
            helper.setVisible(R.id.tv_checkout_integral_deduct_tip, true);
            helper.setVisible(R.id.tv_checkout_integral_deduct, true);
            helper.setText(R.id.tv_checkout_integral_deduct_tip, UserManager.getInstance().integralName);
            helper.setText(R.id.tv_checkout_integral_deduct, "-" + item.integral_amount_format);
        }

        // Virtual orders and buy_type "3" hide every shipping and packing line, whatever was
        // decided above.
        if (virtualOrder || "3".equals(item.buy_type)) {
            helper.setGone(R.id.fragment_checkout_shipping_fee_textView, true);
            helper.setGone(R.id.fragment_checkout_shipping_fee, true);
            helper.setGone(R.id.fragment_checkout_other_shipping_fee_textView, true);
            helper.setGone(R.id.fragment_checkout_other_shipping_fee, true);
            helper.setGone(R.id.fragment_checkout_packing_fee_textView, true);
            helper.setGone(R.id.fragment_checkout_packing_fee, true);
        }
    }

    /**
     * Shares its layout with the packing-fee row, so the tip icon and the label's listener are
     * reset to the plain state here. The label includes shipping_time, and the amount is prefixed
     * with "+".
     */
    private void bindOtherShippingFee(BaseViewHolder helper, OtherShippingFeeModel item) {
        helper.setGone(R.id.iv_packing_tip, true);
        helper.getView(R.id.other_shipping_fee_label).setOnClickListener(null);
        helper.setText(R.id.other_shipping_fee_label, "下单时间不在" + item.shipping_time + "范围内，额外配送费");
        helper.setText(R.id.other_shipping_fee, "+" + item.other_shipping_fee_format);
        helper.setTextColor(R.id.other_shipping_fee, UserManager.getInstance().getPriceColor());
    }

    /**
     * Dispatches on the type returned by getItemType. Type 0 (divider) falls to default because
     * its layout needs no binding, and no model maps to 7. Type 13 goes to bindShipItem, which
     * accepts both ship and store-card models.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The position is found by looking the item up in the data list; it is what the binders
        // store on views for their click handlers.
        int position = getItemPosition(item);
        switch (holder.getItemViewType()) {
            case 1:
                bindGroup(holder, (GroupModel) item, position);
                break;
            case 2:
                bindAddress(holder, (AddressItemModel) item);
                break;
            case 3:
                bindEmptyAddress(holder, (EmptyItemModel) item);
                break;
            case 4:
                bindShopInfo(holder, (ShopInfoModel) item);
                break;
            case 5:
                bindGoods(holder, (GoodsItemModel) item);
                break;
            case 6:
                bindShopOrder(holder, (ShopOrderModel) item);
                break;
            case 8:
                bindUserBalance(holder, (UserInfoModel) item, position);
                break;
            case 9:
                bindPostscript(holder, (PostscriptModel) item);
                break;
            case 10:
                bindPayment(holder, (PayItemModel) item, position);
                break;
            case 11:
                bindBalanceInput(holder, (BalanceInputModel) item);
                break;
            case 12:
                bindSendTime(holder, (SendTimeItemModel) item, position);
                break;
            case 13:
                bindShipItem(holder, item, position);
                break;
            case 14:
                bindBonus(holder, (BonusItemModel) item, position);
                break;
            case 15:
                bindPlatformBonus(holder, (PlatformBonusItemModel) item, position);
                break;
            case 16:
                bindOrderInfo(holder, (OrderInfoModel) item, position);
                break;
            case 17:
                // Type 17 is any List, cast unchecked to ship models.
                bindShipList(holder, (List<ShipItemModel>) item, position);
                break;
            case 18:
                bindPreSale(holder, (PreSaleInfoModel) item);
                break;
            case 19:
                bindCashOff(holder, (CashOffModel) item);
                break;
            case 20:
                bindExtInfo(holder, (ExtInfoModel) item, position);
                break;
            case 21:
                bindShop(holder, (ShopItemModel) item, position);
                break;
            case 22:
                bindIntegralDeduct(holder, (IntegralDeductModel) item, position);
                break;
            case 23:
                bindFullcutTitle(holder, (FullcutTitleModel) item);
                break;
            case 33:
                bindMultistore(holder, (MultistoreGoShopModel) item, position);
                break;
            default:
                break;
        }
    }

    /**
     * Registers a layout for each type getItemType can return except -1. Types 12, 13, 14 and 15
     * share fragment_checkout_child, and 17 uses fragment_checkout_child_two, the same layout
     * addShipGroup inflates. A new row type needs matching entries here, in getItemType and in
     * convert.
     */
    @Override
    public BaseMultiTypeDelegate initItemTypes(BaseMultiTypeDelegate mapping) {
        mapping.addItemType(0, R.layout.fragment_checkout_divider);
        mapping.addItemType(1, R.layout.fragment_checkout_group);
        mapping.addItemType(2, R.layout.fragment_checkout_address);
        mapping.addItemType(3, R.layout.fragment_checkout_empty_address);
        mapping.addItemType(4, R.layout.fragment_checkout_shop);
        mapping.addItemType(5, R.layout.fragment_checkout_goods);
        mapping.addItemType(6, R.layout.fragment_checkout_shop_order);
        mapping.addItemType(8, R.layout.fragment_checkout_balance);
        mapping.addItemType(9, R.layout.fragment_checkout_postscript);
        mapping.addItemType(10, R.layout.fragment_checkout_payment2);
        mapping.addItemType(22, R.layout.fragment_checkout_item_integral_deduct);
        mapping.addItemType(11, R.layout.fragment_checkout_balance_input);
        mapping.addItemType(12, R.layout.fragment_checkout_child);
        mapping.addItemType(17, R.layout.fragment_checkout_child_two);
        mapping.addItemType(14, R.layout.fragment_checkout_child);
        mapping.addItemType(15, R.layout.fragment_checkout_child);
        mapping.addItemType(16, R.layout.fragment_checkout_order_info);
        mapping.addItemType(13, R.layout.fragment_checkout_child);
        mapping.addItemType(18, R.layout.fragment_checkout_pre_sale_info);
        mapping.addItemType(19, R.layout.fragment_checkout_cash_off_tip);
        mapping.addItemType(20, R.layout.fragment_checkout_virutal_user_info_rc);
        mapping.addItemType(21, R.layout.fragment_checkout_shop_item);
        mapping.addItemType(23, R.layout.layout_fullcut_title);
        mapping.addItemType(33, R.layout.fragment_checkout_multistore_goshop_item);
        return mapping;
    }

    /**
     * Tests classes in order and returns at the first match, so the order matters for any model
     * that passes more than one instanceof test. Any List maps to 17 whatever it holds,
     * ShipItemModel and StoreCardModel share 13, and an unknown object gets -1, which has no
     * layout registered.
     */
    @Override
    public int getItemType(Object obj) {
        if (obj instanceof CheckoutDividerModel) {
            return 0;
        } else if (obj instanceof GroupModel) {
            return 1;
        } else if (obj instanceof AddressItemModel) {
            return 2;
        } else if (obj instanceof EmptyItemModel) {
            return 3;
        } else if (obj instanceof ShopInfoModel) {
            return 4;
        } else if (obj instanceof GoodsItemModel) {
            return 5;
        } else if (obj instanceof ShopOrderModel) {
            return 6;
        } else if (obj instanceof UserInfoModel) {
            return 8;
        } else if (obj instanceof PostscriptModel) {
            return 9;
        } else if (obj instanceof PayItemModel) {
            return 10;
        } else if (obj instanceof IntegralDeductModel) {
            return 22;
        } else if (obj instanceof BalanceInputModel) {
            return 11;
        } else if (obj instanceof SendTimeItemModel) {
            return 12;
        } else if (obj instanceof List) {
            return 17;
        } else if (obj instanceof BonusItemModel) {
            return 14;
        } else if (obj instanceof PlatformBonusItemModel) {
            return 15;
        } else if (obj instanceof OrderInfoModel) {
            return 16;
        } else if (obj instanceof ShipItemModel) {
            return 13;
        } else if (obj instanceof StoreCardModel) {
            return 13;
        } else if (obj instanceof PreSaleInfoModel) {
            return 18;
        } else if (obj instanceof CashOffModel) {
            return 19;
        } else if (obj instanceof ExtInfoModel) {
            return 20;
        } else if (obj instanceof ShopItemModel) {
            return 21;
        } else if (obj instanceof FullcutTitleModel) {
            return 23;
        } else if (obj instanceof MultistoreGoShopModel) {
            return 33;
        }
        return -1;
    }

    /**
     * Draws a top-level ship or store-card choice in the shared child layout. The two differ only
     * in the title field and in the view type attached to clicks, VIEW_TYPE_SHIP_ITEM or
     * VIEW_TYPE_STORE_CARD_ITEM. Any other object gets only the checkbox drawable.
     */
    protected void bindShipItem(BaseViewHolder helper, Object item, int position) {
        helper.setImageDrawable(R.id.image_checkbox, DrawableManager.getInstance().getCheckboxDrawable());
        if (item instanceof ShipItemModel) {
            ShipItemModel shipItem = (ShipItemModel) item;
            helper.setText(R.id.fragment_checkout_child_titleTextView, shipItem.name);
            helper.getView(R.id.image_checkbox).setSelected("selected".equals(shipItem.selected));
            CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_child_layout), VIEW_TYPE_SHIP_ITEM);
            StringUtils.setPosition(helper.getView(R.id.fragment_checkout_child_layout), position);
            helper.getView(R.id.fragment_checkout_child_layout).setOnClickListener(onClickListener);

            helper.setGone(R.id.fragment_checkout_child_image, true);
            helper.setGone(R.id.fragment_checkout_child_subtitleTextView, true);
            helper.setGone(R.id.fragment_checkout_child_titleTwoTextView, true);
        } else if (item instanceof StoreCardModel) {
            StoreCardModel cardItem = (StoreCardModel) item;
            helper.setText(R.id.fragment_checkout_child_titleTextView, cardItem.type_name);
            helper.getView(R.id.image_checkbox).setSelected("selected".equals(cardItem.selected));
            CommonUtil.setViewType(helper.getView(R.id.fragment_checkout_child_layout), VIEW_TYPE_STORE_CARD_ITEM);
            StringUtils.setPosition(helper.getView(R.id.fragment_checkout_child_layout), position);
            helper.getView(R.id.fragment_checkout_child_layout).setOnClickListener(onClickListener);

            helper.setGone(R.id.fragment_checkout_child_image, true);
            helper.setGone(R.id.fragment_checkout_child_subtitleTextView, true);
            helper.setGone(R.id.fragment_checkout_child_titleTwoTextView, true);
        }
    }

    /**
     * Rebuilds the radio buttons for a shipping list. In both modes the checked-change listener is
     * removed before the buttons are rebuilt, because adding a checked RadioButton to a RadioGroup
     * raises that callback, and rebuilding must not look like a user choice.
     */
    protected void bindShipList(BaseViewHolder helper, List<ShipItemModel> item, int position) {
        if (multistore) {
            ((RadioGroup) helper.getView(R.id.radioGroup)).setOnCheckedChangeListener(null);
            ((RadioGroup) helper.getView(R.id.radioGroup)).removeAllViews();
            // The multistore tabs hide the title and every detail block; the detail for id "2" is
            // drawn by bindShop as a separate row instead.
            helper.setGone(R.id.fragment_checkout_group_titleTextView, true);
            helper.setGone(R.id.sometipLayout, true);
            helper.setGone(R.id.pickupAddressLayout, true);
            helper.setGone(R.id.pickupUserLayout, true);
            helper.setGone(R.id.pickuTimeLayout, true);

            fillShipButtons(getContext(), item, helper, position);

            // The group carries its holder, position and ship list as tags and extra info, so code
            // that receives the RadioGroup can find them.
            helper.getView(R.id.radioGroup).setTag(helper);
            StringUtils.setPosition(helper.getView(R.id.radioGroup), position);
            CommonUtil.setExtraInfo(helper.getView(R.id.radioGroup), item);

            ((RadioGroup) helper.getView(R.id.radioGroup)).
                    setOnCheckedChangeListener((group, checkedId) -> {
                        if (checkedChangeListener != null) {
                            checkedChangeListener.onCheckedChanged(group, checkedId);
                        }
                    });
        } else {
            ((RadioGroup) helper.getView(R.id.radioGroup)).setOnCheckedChangeListener(null);
            ((RadioGroup) helper.getView(R.id.radioGroup)).removeAllViews();
            fillShipButtons(getContext(), item, helper, position);
            helper.getView(R.id.radioGroup).setTag(helper);
            StringUtils.setPosition(helper.getView(R.id.radioGroup), position);
            CommonUtil.setExtraInfo(helper.getView(R.id.radioGroup), item);
            ((RadioGroup) helper.getView(R.id.radioGroup)).setOnCheckedChangeListener((group, checkedId) -> {
                // The position comes from the tag written at bind time, not from the holder.
                int originPosition = StringUtils.getPosition(group);
                List<ShipItemModel> shipItemModels = CommonUtil.getExtraInfo(group, List.class);
                // Exactly one model ends up checked. Example: three options and checkedId 2 leave
                // isCheck false, false, true and selected "", "", "selected".
                for (int i = 0; i < shipItemModels.size(); i++) {
                    if (checkedId == i) {
                        shipItemModels.get(i).isCheck = true;
                        shipItemModels.get(i).selected = "selected";
                    } else {
                        shipItemModels.get(i).isCheck = false;
                        shipItemModels.get(i).selected = "";
                    }
                }
                if (shipItemModels != null) {
                    // The detail rows are redrawn for the new choice in the same holder before the
                    // outside listener is told.
                    bindShipDetail(shipItemModels.get(checkedId), helper, originPosition, checkedId, false);
                }
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(group, checkedId);
                }
            });
        }
    }

    /**
     * Inflates one RadioButton per ship option, with id set to its index, and draws the detail
     * rows for each option marked isCheck. The buttons are inflated without a parent, so layout
     * params are set by hand. In multistore mode bindShipDetail is called with single false, so it
     * returns at once.
     */
    protected void fillShipButtons(Context context, List<ShipItemModel> item, BaseViewHolder helper, int position) {
        if (multistore) {
            int count = item.size();
            for (int i = 0; i < count; i++) {
                RadioButton button = (RadioButton) LayoutInflater.from(context).inflate(R.layout.fragment_checkout_address_multistore_item, null);
                // Only the first tab asks for the true variant of the tab background; all others
                // use false.
                if (i == 0) {
                    button.setBackground(DrawableManager.getInstance().getTabBackground(true));
                } else {
                    button.setBackground(DrawableManager.getInstance().getTabBackground(false));
                }
                button.setTextColor(ColorManager.getInstance().getTabTextColor());
                button.setText(item.get(i).name);
                button.setId(i);
                // Multistore tabs take their checked state from the selected string, while plain
                // options below use isCheck.
                button.setChecked("selected".equals(item.get(i).selected));
                // Each tab is half of the screen width minus 20dp. For example a 1080px screen at
                // density 3 loses 60px, leaving 510px per tab.
                button.setLayoutParams(new RadioGroup.LayoutParams((CommonUtil.getScreenWidth(context) - CommonUtil.dpToPx(context, 20)) / 2, RadioGroup.LayoutParams.WRAP_CONTENT));
                ((RadioGroup) helper.getView(R.id.radioGroup)).addView(button);
                if (item.get(i).isCheck) {
                    bindShipDetail(item.get(i), helper, position, i, false);
                }
            }
        } else {
            int count = item.size();
            for (int i = 0; i < count; i++) {
                RadioButton button = (RadioButton) LayoutInflater.from(context).inflate(R.layout.fragment_checkout_child_two_item, null);
                button.setBackground(DrawableManager.getInstance().getOptionBackground());
                button.setTextColor(ColorManager.getInstance().getOptionTextColor());
                button.setText(item.get(i).name);
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                button.setId(i);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                // Plain options wrap their text, with a 10dp left margin and 5dp above and below.
                layoutParams.setMargins(CommonUtil.dpToPx(context, 10), CommonUtil.dpToPx(context, 5), 0, CommonUtil.dpToPx(context, 5));
                button.setChecked(item.get(i).isCheck);
                button.setLayoutParams(layoutParams);
                ((RadioGroup) helper.getView(R.id.radioGroup)).addView(button);
                if (item.get(i).isCheck) {
                    bindShipDetail(item.get(i), helper, position, i, false);
                }
            }
        }
    }

    /**
     * Returns the index of the first ExtInfoModel. It returns 0 when there is none, which a caller
     * cannot tell apart from a match at index 0.
     */
    public int findExtInfoPosition() {
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i) instanceof ExtInfoModel) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Walks backward from position, including it, to the nearest GroupModel. For example with
     * groups at 2 and 6, position 5 gives 2. A negative position or no group found gives 0.
     */
    public int findGroupPosition(int position) {
        if (position < 0) return 0;
        for (int i = position; i >= 0; i--) {
            if (getItem(i) instanceof GroupModel) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Picks the goods badge. In pick-up-only mode it marks goods whose unsupport_pickup is "1". In
     * pick-up mode otherwise, once an address is chosen, it shows the beyond-scope image for
     * limited goods. Outside pick-up mode, with an address chosen and pick-up not selected, it
     * shows limited goods with the image already in the view.
     */
    protected void bindNoStockIcon(BaseViewHolder helper, GoodsItemModel goodsItemModel) {

        if (pickUpMode) {
            if (pickUpOnly) {
                if ("1".equals(goodsItemModel.unsupport_pickup)) {
                    helper.setVisible(R.id.fragment_checkout_no_stock_image, true);
                    helper.setImageResource(R.id.fragment_checkout_no_stock_image, R.mipmap.ic_not_suport_pick);
                } else {
                    helper.setGone(R.id.fragment_checkout_no_stock_image, true);
                }
            } else {
                if (goodsItemModel.addressSelected) {
                    helper.setImageResource(R.id.fragment_checkout_no_stock_image, R.mipmap.bg_beyond_scope);
                    helper.setGone(R.id.fragment_checkout_no_stock_image, !goodsItemModel.limitGoods);
                } else {
                    helper.setGone(R.id.fragment_checkout_no_stock_image, true);
                }
            }
        } else {
            if (goodsItemModel.addressSelected && !goodsItemModel.isPickUp) {
                helper.setGone(R.id.fragment_checkout_no_stock_image, !goodsItemModel.limitGoods);
            } else {
                helper.setGone(R.id.fragment_checkout_no_stock_image, true);
            }
        }
    }

    /**
     * Adds a plain shipping-fee row, only in multistore mode. shipping_fee is parsed as a float,
     * so a zero fee adds nothing and a null or non-numeric value throws. The row reuses the
     * other-fee layout with its tip and listener cleared.
     */
    protected void addShippingFee(ViewGroup group, ShopItemModel item) {
        if (!multistore) return;
        if (Float.parseFloat(item.order.shipping_fee) == 0) {
            return;
        }
        BaseViewHolder feeViewHolder = createBaseViewHolder(group, R.layout.fragment_checkout_other_shipping_fee);
        group.addView(feeViewHolder.itemView);
        feeViewHolder.setGone(R.id.iv_packing_tip,true);
        feeViewHolder.getView(R.id.other_shipping_fee_label).setOnClickListener(null);
        feeViewHolder.setText(R.id.other_shipping_fee_label, "运费");
        feeViewHolder.setText(R.id.other_shipping_fee, "+" + item.order.shipping_fee_format);
        feeViewHolder.setTextColor(R.id.other_shipping_fee, UserManager.getInstance().getPriceColor());
    }

    /**
     * Does nothing in multistore mode. Otherwise it inflates a new fragment_checkout_child_two
     * holder into the shop section and fills it through bindShipList.
     */
    protected void addShipGroup(ViewGroup group, List<ShipItemModel> item, int position) {
        if (multistore) return;
        BaseViewHolder shipGroupViewHolder = createBaseViewHolder(group, R.layout.fragment_checkout_child_two);
        group.addView(shipGroupViewHolder.itemView);
        bindShipList(shipGroupViewHolder, item, position);
    }

    /**
     * In multistore mode this acts only when single is true. Id "1" shows the pick-up address,
     * person and time rows. Id "2" shows the price and delivery time. Any other id shows only the
     * price. Each clickable row carries the view type, the ship model, the adapter position, and
     * the option index.
     */
    protected void bindShipDetail(ShipItemModel shipModel, BaseViewHolder viewHolder, int position, int optionIndex, boolean single) {
        // bindShop's id "2" call passes true for single; the calls from fillShipButtons and the
        // radio listener pass false.
        if (multistore && !single) return;
        // The title is shown first; only the single id "2" case hides it again.
        viewHolder.setVisible(R.id.layoutGroupTitle, true);
        if ("1".equals(shipModel.id)) {
            viewHolder.setVisible(R.id.sometipLayout, true);
            viewHolder.setText(R.id.tv_some_tip, "您可以选择离您最近的自提点上门提货，到店自提免运费");
            viewHolder.setTextColor(R.id.tv_some_tip, Color.parseColor("#666666"));
            viewHolder.setVisible(R.id.pickupAddressLayout, true);
            viewHolder.setVisible(R.id.pickupUserLayout, true);
            viewHolder.setVisible(R.id.pickuTimeLayout, true);
            if (!StringUtils.isEmpty(shipModel.pickup_name)) {
                viewHolder.setText(R.id.tv_pickup_address, shipModel.pickup_name);
            } else {
                viewHolder.setText(R.id.tv_pickup_address, "请选择");
            }
            CommonUtil.setViewType(viewHolder.getView(R.id.pickupAddressLayout), VIEW_TYPE_PICK_UP);
            CommonUtil.setExtraInfo(viewHolder.getView(R.id.pickupAddressLayout), shipModel);
            StringUtils.setPosition(viewHolder.getView(R.id.pickupAddressLayout), position);
            // Each pick-up target carries the option index as an extra position next to the
            // adapter position, so a handler can find the ship option inside the list.
            StringUtils.setExtraPosition(viewHolder.getView(R.id.pickupAddressLayout), optionIndex);
            viewHolder.getView(R.id.pickupAddressLayout).setOnClickListener(onClickListener);

            if (!StringUtils.isEmpty(shipModel.pickup_user)) {
                viewHolder.setText(R.id.tv_pickup_user, shipModel.pickup_user);
            } else {
                viewHolder.setText(R.id.tv_pickup_user, "请选择");
            }
            CommonUtil.setViewType(viewHolder.getView(R.id.pickupUserLayout), VIEW_TYPE_CONSIGNEE);
            CommonUtil.setExtraInfo(viewHolder.getView(R.id.pickupUserLayout), shipModel);
            StringUtils.setPosition(viewHolder.getView(R.id.pickupUserLayout), position);
            StringUtils.setExtraPosition(viewHolder.getView(R.id.pickupUserLayout), optionIndex);
            viewHolder.getView(R.id.pickupUserLayout).setOnClickListener(onClickListener);
            viewHolder.setText(R.id.tv_time_title, "提货时间");
            // With no best_pickup_time the time row gets no click setup and its arrow is hidden.
            // Otherwise it shows the chosen time or a prompt and becomes a VIEW_TYPE_PICK_TIME
            // target.
            if (StringUtils.isEmpty(shipModel.best_pickup_time)) {
                viewHolder.setText(R.id.tv_pickup_time, "请尽快到自提点提货");
                viewHolder.setTextColor(R.id.tv_pickup_time, UserManager.getInstance().getPrimaryColor());
                viewHolder.setGone(R.id.iv_right_arrow, true);
            } else {
                if (!StringUtils.isEmpty(shipModel.pickup_time)) {
                    viewHolder.setText(R.id.tv_pickup_time, shipModel.pickup_time);
                } else {
                    viewHolder.setText(R.id.tv_pickup_time, "请选择");
                }
                viewHolder.setTextColor(R.id.tv_pickup_time, Color.parseColor("#666666"));
                viewHolder.setVisible(R.id.iv_right_arrow, true);
                CommonUtil.setViewType(viewHolder.getView(R.id.pickuTimeLayout), VIEW_TYPE_PICK_TIME);
                CommonUtil.setExtraInfo(viewHolder.getView(R.id.pickuTimeLayout), shipModel);
                StringUtils.setPosition(viewHolder.getView(R.id.pickuTimeLayout), position);
                StringUtils.setExtraPosition(viewHolder.getView(R.id.pickuTimeLayout), optionIndex);
                viewHolder.getView(R.id.pickuTimeLayout).setOnClickListener(onClickListener);
            }
        } else if ("2".equals(shipModel.id)) {
            if (single) {
                viewHolder.setGone(R.id.layoutGroupTitle, true);
            }
            viewHolder.setVisible(R.id.sometipLayout, true);
            viewHolder.setGone(R.id.pickupAddressLayout, true);
            viewHolder.setGone(R.id.pickupUserLayout, true);
            viewHolder.setVisible(R.id.pickuTimeLayout, true);
            viewHolder.setVisible(R.id.iv_right_arrow, true);

            // price is parsed as a float and must be numeric. A value of 0 or less shows the
            // free-shipping text instead of price_format.
            if (Float.parseFloat(shipModel.price) > 0) {
                viewHolder.setText(R.id.tv_some_tip, shipModel.price_format);
            } else {
                viewHolder.setText(R.id.tv_some_tip, "免运费");
            }
            viewHolder.setTextColor(R.id.tv_some_tip, UserManager.getInstance().getPriceColor());
            // The time row's title and value come straight from the option's
            // city_shippping_time_name and city_shippping_time fields.
            viewHolder.setText(R.id.tv_time_title, shipModel.city_shippping_time_name);
            viewHolder.setText(R.id.tv_pickup_time, shipModel.city_shippping_time);
            CommonUtil.setViewType(viewHolder.getView(R.id.pickuTimeLayout), VIEW_TYPE_PICK_TIME);
            CommonUtil.setExtraInfo(viewHolder.getView(R.id.pickuTimeLayout), shipModel);
            StringUtils.setPosition(viewHolder.getView(R.id.pickuTimeLayout), position);
            StringUtils.setExtraPosition(viewHolder.getView(R.id.pickuTimeLayout), optionIndex);
            viewHolder.getView(R.id.pickuTimeLayout).setOnClickListener(onClickListener);

        } else {
            // Any other option shows only its price line; the pick-up address, person and time
            // rows are hidden.
            viewHolder.setVisible(R.id.sometipLayout, true);
            viewHolder.setGone(R.id.pickupAddressLayout, true);
            viewHolder.setGone(R.id.pickupUserLayout, true);
            viewHolder.setGone(R.id.pickuTimeLayout, true);
            if (Float.parseFloat(shipModel.price) > 0) {
                viewHolder.setText(R.id.tv_some_tip, shipModel.price_format);
            } else {
                viewHolder.setText(R.id.tv_some_tip, "免运费");
            }
            viewHolder.setTextColor(R.id.tv_some_tip, UserManager.getInstance().getPriceColor());
        }
    }
}

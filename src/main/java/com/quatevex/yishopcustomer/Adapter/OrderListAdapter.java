/*
 * Turns a flat list of row models into an order list, choosing each row's layout from the item's
 * exact class and filling it in convert. Clickable views go through bind, which tags them with a
 * ViewType, the adapter position and an id or model, then attaches the one shared onClickListener.
 * That listener reads the tags to tell rows and buttons apart. Set onClickListener before rows are
 * bound: rows bound earlier keep whatever value the field had at that time.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Constant.ViewType;
import com.quatevex.yishopcustomer.ResponseModel.DividerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsRecyclerModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.GoodsSingleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderStatusModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.OrderTitleModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.PickupModel;
import com.quatevex.yishopcustomer.ResponseModel.OrderList.TotalModel;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.DrawableManager;

import java.util.Arrays;
import java.util.List;

import lib.common.base.util.ViewTagUtils;

/**
 * 订单列表的各行：分隔、店铺标题（勾选框、状态）、单件商品或商品图片条、自提点、合计、操作按钮。
 * 可点的控件带上类型、位置和数据，交给 onClickListener。按钮多时只显示“更多”和最后三个
 */
public class OrderListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * ROW_TYPES and ROW_LAYOUTS are parallel arrays. A class's index here is its view type and
     * also the index of its layout, so the two must be edited together. Pickup and total rows
     * share one text layout, and both fill tv_text.
     */
    private static final List<Class<?>> ROW_TYPES = Arrays.asList(DividerModel.class, OrderTitleModel.class,
            GoodsSingleModel.class, GoodsRecyclerModel.class, PickupModel.class, TotalModel.class, OrderStatusModel.class);
    private static final int[] ROW_LAYOUTS = {R.layout.item_order_divider, R.layout.item_order_title,
            R.layout.item_order_goods, R.layout.item_order_goods_strip, R.layout.item_order_text,
            R.layout.item_order_text, R.layout.item_order_buttons};

    public View.OnClickListener onClickListener;

    public OrderListAdapter() {
        // The layout id given here is not used for rows, because onCreateDefViewHolder picks the
        // layout from the view type.
        super(0);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Matches on the exact class with indexOf, so every item must be an instance of exactly
        // one ROW_TYPES class, not a subclass. Any other object gives -1, which has no layout.
        return ROW_TYPES.indexOf(getItem(position).getClass());
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, ROW_LAYOUTS[viewType]);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The position stored in the tags is the one at bind time, so the listener sees the
        // position from the last bind.
        int position = holder.getLayoutPosition();
        if (item instanceof OrderTitleModel) {
            OrderTitleModel title = (OrderTitleModel) item;
            holder.setText(R.id.tv_shop_name, title.shop_name);
            holder.setText(R.id.tv_order_status, title.order_status);
            ImageView checkbox = holder.getView(R.id.iv_order_checkbox);
            checkbox.setImageDrawable(DrawableManager.getInstance().getCheckboxDrawable());
            checkbox.setSelected(title.selected);
            bind(checkbox, ViewType.VIEW_TYPE_CHECKBOX, position, title.order_id);
            bind(holder.getView(R.id.tv_shop_name), ViewType.VIEW_TYPE_SHOP, position, title.shop_id);
        } else if (item instanceof GoodsSingleModel) {
            GoodsSingleModel goods = (GoodsSingleModel) item;
            holder.setText(R.id.tv_goods_name, goods.goods_name);
            // Uses the SKU image and falls back to the goods image only when sku_image is null.
            CommonUtil.loadImage(getContext(), goods.sku_image != null ? goods.sku_image : goods.goods_image,
                    holder.getView(R.id.iv_goods_image));
            bind(holder.itemView, ViewType.VIEW_TYPE_ORDER, position, goods.order_id);
        } else if (item instanceof GoodsRecyclerModel) {
            LinearLayout strip = holder.getView(R.id.ll_goods_strip);
            // Holders are reused, so old thumbnails are cleared first. Then one 60dp square image
            // is added per goods item, with a padding of 4 raw pixels.
            strip.removeAllViews();
            int size = CommonUtil.dpToPx(getContext(), 60);
            for (GoodsModel goods : ((GoodsRecyclerModel) item).goods_list) {
                ImageView image = new ImageView(getContext());
                image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
                image.setPadding(4, 4, 4, 4);
                CommonUtil.loadImage(getContext(), goods.goods_image, image);
                strip.addView(image);
            }
            // The whole strip opens the order of the first goods item, so goods_list must not be
            // empty.
            bind(holder.itemView, ViewType.VIEW_TYPE_ORDER, position, ((GoodsRecyclerModel) item).goods_list.get(0).order_id);
        } else if (item instanceof PickupModel) {
            holder.setText(R.id.tv_text, "自提点：" + ((PickupModel) item).pickname);
        } else if (item instanceof TotalModel) {
            TotalModel total = (TotalModel) item;
            // For 2 goods, amount 30 and fee 5 this gives 共2件商品 合计：30（含运费¥5）. The edited price is
            // appended only when mGoodsPriceEdit is not null.
            String text = "共" + total.mGoodsNumber + "件商品 合计：" + total.mGoodsAmount + "（含运费¥" + total.mGoodsShippingFee + "）";
            if (total.mGoodsPriceEdit != null) {
                text += " 改价 ¥" + total.mGoodsPriceEdit;
            }
            holder.setText(R.id.tv_text, text);
        } else if (item instanceof OrderStatusModel) {
            convertButtons(holder, (OrderStatusModel) item, position);
        }
    }

    private void convertButtons(BaseViewHolder holder, OrderStatusModel status, int position) {
        holder.setText(R.id.tv_cancel_tip, status.cancelTip);
        // cancelTip must not be null. An empty tip hides the view.
        holder.setGone(R.id.tv_cancel_tip, status.cancelTip.isEmpty());
        LinearLayout buttons = holder.getView(R.id.ll_buttons);
        buttons.removeAllViews();
        List<OrderStatusModel.ButtonBean> list = status.button_list;
        // When the first button's code is more_button, only that button and the last three are
        // added. With six buttons, indices 0, 3, 4 and 5 show and 1 and 2 are skipped; with four
        // or fewer, nothing is skipped. button_list must not be empty.
        boolean more = "more_button".equals(list.get(0).code);
        for (int i = 0; i < list.size(); i++) {
            if (more && i > 0 && i < list.size() - 3) {
                continue;
            }
            TextView button = new TextView(getContext());
            button.setText(list.get(i).name);
            button.setGravity(Gravity.CENTER);
            button.setBackground(DrawableManager.getInstance().createRoundDrawable("#F2F2F2", 30));
            int padding = CommonUtil.dpToPx(getContext(), 8);
            // Each button gets 8dp padding at top and bottom, 16dp at the sides, and an 8dp left
            // margin.
            button.setPadding(padding * 2, padding, padding * 2, padding);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = padding;
            // The extra is the whole ButtonBean, so the listener gets the button's code and name.
            bind(button, ViewType.VIEW_TYPE_ORDER_BUTTON, position, list.get(i));
            buttons.addView(button, lp);
        }
    }

    private void bind(View view, ViewType type, int position, Object extra) {
        CommonUtil.setViewType(view, type);
        ViewTagUtils.setTagPosition(view, position);
        ViewTagUtils.setTagExtra(view, extra);
        // Reads onClickListener at bind time, so a later change reaches only rows bound
        // afterwards.
        view.setOnClickListener(onClickListener);
    }
}

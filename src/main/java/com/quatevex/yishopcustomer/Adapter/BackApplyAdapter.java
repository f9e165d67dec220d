/*
 * Binds the rows of an after-sale application list that mixes service-type options, goods rows and
 * rows handled by BackApplyBaseAdapter. getItemType picks a number from the item's class, and for
 * goods rows from integralMode. initItemTypes maps 21, 22 and 23 to layouts before the base
 * registers its own types. convert switches on the holder's type and hands any other type to the
 * base. Option rows are tagged and wired to the inherited onClickListener, while goods rows only
 * display data.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackApplyContentModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BackGoodsListModel;
import com.quatevex.yishopcustomer.ResponseModel.BackApply.BatchApplyModel;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.Constant.ViewType;

import lib.common.base.util.StringUtils;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class BackApplyAdapter extends BackApplyBaseAdapter {

    //积分
    public boolean integralMode = false;

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        switch (holder.getItemViewType()) {
            case 21: { //售后类型
                BatchApplyModel.BackTypeListBean model = (BatchApplyModel.BackTypeListBean) item;

                holder.setText(R.id.tv_title, model.name);
                holder.setText(R.id.tv_sub_title, model.desc);
                // Types 1 to 4 each pick an icon. Any other type leaves iv_tip with whatever image
                // the reused holder already had.
                switch (model.type) {
                    case 1:
                        holder.setImageResource(R.id.iv_tip, R.mipmap.tab_after_sale_refund);
                        break;
                    case 2:
                        holder.setImageResource(R.id.iv_tip, R.mipmap.tab_after_sales_return);
                        break;
                    case 3:
                        holder.setImageResource(R.id.iv_tip, R.mipmap.tab_after_sales_exchange);
                        break;
                    case 4:
                        holder.setImageResource(R.id.iv_tip, R.mipmap.tab_after_sales_maintenance);
                        break;
                }
                // Tags the row with the batch-apply kind and the option's type, so the shared
                // listener receives both with the clicked view.
                CommonUtil.setViewType(holder.itemView, ViewType.VIEW_TYPE_BATCH_APPLY);
                CommonUtil.setExtraInfo(holder.itemView, model.type);
                holder.itemView.setOnClickListener(onClickListener);
            }
            break;
            case 22: { //普通商品
                BackGoodsListModel model = (BackGoodsListModel) item;
                LinearLayout layout_goods = holder.getView(R.id.layout_goods);
                // Holders are reused, so old tiles are cleared first. Without this, each rebind
                // would append another full set of tiles.
                layout_goods.removeAllViews();
                // Tile side is a quarter of the screen width minus 50dp. For example, a screen
                // 1080px wide at 3x density gives (1080 - 150) / 4 = 232px, and integer division
                // drops any remainder.
                int width = (CommonUtil.getScreenWidth(this.getContext()) - CommonUtil.dpToPx(getContext(), 50)) / 4;
                for (BatchApplyModel.GoodsInfoBean goods : model.order_goods_list) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_batch_step_two_scroll_goods, null);
                    CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(goods.goods_image, false), view.findViewById(R.id.imageView_goods));
                    ((TextView) view.findViewById(R.id.tv_price)).setText(CommonUtil.formatPrice(goods.input_goods_price));
                    // Each tile is square and is followed by a 10dp right margin.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.rightMargin = CommonUtil.dpToPx(getContext(), 10);
                    layout_goods.addView(view, params);
                }
            }
            break;
            case 23:  //积分商品
                BackGoodsListModel model = (BackGoodsListModel) item;
                // Only the first goods entry is shown. The list must hold at least one entry, or
                // get(0) throws.
                BatchApplyModel.GoodsInfoBean goodsInfoBean = model.order_goods_list.get(0);
                CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(goodsInfoBean.goods_image, false), holder.getView(R.id.iv_goods));
                holder.setText(R.id.tv_name, goodsInfoBean.goods_name);
                // The text is the points value, then the integral name, then " + " and the
                // formatted cash price. For example, 200 points shows "200", the name, " + " and
                // formatPrice of input_goods_price.
                holder.setText(R.id.tv_price, goodsInfoBean.input_integral_points + UserManager.getInstance().integralName + " + " + CommonUtil.formatPrice(goodsInfoBean.input_goods_price));

                break;
            default:
                super.convert(holder, item);
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate initItemTypes(BaseMultiTypeDelegate mapping) {
        mapping.addItemType(22, R.layout.item_batch_step_two_goods);
        mapping.addItemType(21, R.layout.item_batch_step_two_back_list);
        mapping.addItemType(23, R.layout.item_batch_step_two_integral_goods);
        // This adapter's types are added first, then the base adds the types it binds in convert's
        // default branch.
        super.initItemTypes(mapping);
        return mapping;
    }

    @Override
    public int getItemType(Object item) {
        if (item instanceof BatchApplyModel.BackTypeListBean) {
            return 21;
        } else if (item instanceof BackGoodsListModel) {
            if (integralMode) {
                return 23;
            } else {
                return 22;
            }
        }
        // Any other item is typed by the base, which matches the default branch of convert.
        return super.getItemType(item);
    }

    @Override
    protected void bindBackApplyContent(BaseViewHolder holder, BackApplyContentModel item) {
        super.bindBackApplyContent(holder, item);
        // This runs after the base binding, so ll_refund ends up GONE however the base left it.
        holder.setGone(R.id.ll_refund, true);
    }
}

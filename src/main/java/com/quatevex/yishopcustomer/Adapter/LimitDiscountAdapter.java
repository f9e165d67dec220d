/*
 * Binds a limited-time discount page made of an activity header with a live countdown, goods rows
 * and blank spacer rows, each typed by the item's class. The countdown only runs while a
 * CountDownManager is attached. replaceCountDownTimer swaps the manager and rebinds every row, so
 * the header restarts its countdown on the new one. isActive switches every time-dependent text
 * between running and upcoming wording, and goods rows carry their goods_id for
 * goodsClickListener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.ResponseModel.AppIndex.BlankDataModel;
import com.quatevex.yishopcustomer.ResponseModel.limitDiscount.limitDiscountDetailModel;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.DrawableManager;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.Constant.ViewType;

import lib.common.base.util.StringUtils;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import widget.countdown.timer.core.CountDownManager;
import widget.countdown.timer.core.CountDownTask;

/**
 * Type numbers 1 activity header, 2 goods and 3 blank line must match in getItemType,
 * initItemTypes and the switch.
 */
public class LimitDiscountAdapter extends BaseCheckoutAdapter<Object> implements LoadMoreModule {
    /**
     * When this is null, headers bind without a countdown. It is set through
     * replaceCountDownTimer.
     */
    protected CountDownManager countDownTimer;
    public View.OnClickListener goodsClickListener;
    /**
     * True while the activity is running and false before it starts. It is read at bind time and
     * again on every tick.
     */
    public boolean isActive = true;

    private void bindBlankItem(BaseViewHolder holder) {
        holder.setBackgroundColor(R.id.fragment_index_blank, Color.parseColor("#f8f8f8"));
    }

    private void bindGoodsItem(BaseViewHolder holder, limitDiscountDetailModel.DataBean.ListBean itemData) {
        CommonUtil.loadImage(getContext(), CommonUtil.getImageUrl(itemData.goods_image, false), holder.getView(R.id.iv_goods));
        holder.setText(R.id.tv_name, itemData.goods_name);
        holder.setText(R.id.tv_discount_price, itemData.act_price_format);
        holder.setTextColor(R.id.tv_discount_price, UserManager.getInstance().getPrimaryColor());
        holder.setText(R.id.tv_market_price, CommonUtil.formatPrice(itemData.goods_price_format));
        ((TextView) holder.getView(R.id.tv_market_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.getView(R.id.tv_buy_now).setBackground(DrawableManager.getInstance().getButtonBackground());
        if (isActive) {
            holder.setText(R.id.tv_buy_now, "立即抢购");
        } else {
            holder.setText(R.id.tv_buy_now, "即将开始");

        }
        // The goods_id and the item kind are stored on the row, so goodsClickListener receives
        // them with the clicked view.
        CommonUtil.setExtraInfo(holder.itemView, itemData.goods_id);
        CommonUtil.setViewType(holder.itemView, ViewType.VIEW_TYPE_ITEM);
        holder.itemView.setOnClickListener(goodsClickListener);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Any other type, such as the -1 from getItemType, binds nothing.
        switch (holder.getItemViewType()) {
            case 1:
                this.bindActivityItem(holder, (limitDiscountDetailModel.DataBean.ActivityBean) item);
                break;
            case 2:
                bindGoodsItem(holder, (limitDiscountDetailModel.DataBean.ListBean) item);
                break;
            case 3:
                bindBlankItem(holder);
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate initItemTypes(BaseMultiTypeDelegate mapping) {
        mapping.addItemType(1, R.layout.fragment_limit_discount_list);
        mapping.addItemType(2, R.layout.fragment_limit_discount_detail_goods);
        mapping.addItemType(3, R.layout.fragment_index_blank_line);
        return mapping;
    }

    // 1: 活动栏, 2: 商品, 3: 空白行
    @Override
    public int getItemType(Object item) {
        if (item instanceof limitDiscountDetailModel.DataBean.ActivityBean) {
            return 1;
        } else if (item instanceof limitDiscountDetailModel.DataBean.ListBean) {
            return 2;
        } else if (item instanceof BlankDataModel) {
            return 3;

        }
        return -1;
    }

    /*
 * 活动栏
 * */
    protected void bindActivityItem(final BaseViewHolder holder, final limitDiscountDetailModel.DataBean.ActivityBean activity) {
        holder.setImageDrawable(R.id.item_fixed_price_list_imageViewShop, CommonUtil.getTintedDrawable(this.getContext(), R.mipmap.tab_shop_home_selected, true));
        holder.setTextColor(R.id.item_fixed_price_list_textViewPrice, UserManager.getInstance().getSecondaryColor());
        holder.setText(R.id.item_fixed_price_list_textViewTitle, activity.act_name);
        holder.setText(R.id.item_fixed_price_list_textViewNote, activity.act_label);
        holder.setGone(R.id.tv_num, true);
        // With no image, the placeholder is set but the view is made INVISIBLE and keeps its
        // space. With an image, the view is left as the reused holder had it until the bitmap
        // arrives and is shown.
        if (StringUtils.isEmpty(activity.act_img)) {
            holder.setImageResource(R.id.item_fixed_price_list_imageView, R.mipmap.bg_bottom_nomore);
            holder.setVisible(R.id.item_fixed_price_list_imageView, false);
        } else {
            CommonUtil.loadBitmap(this.getContext(), CommonUtil.getImageUrl(activity.act_img, false), new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    // This callback runs asynchronously once the bitmap is ready, and it writes
                    // into the holder captured at bind time.
                    holder.setImageBitmap(R.id.item_fixed_price_list_imageView, resource);
                    holder.setVisible(R.id.item_fixed_price_list_imageView, true);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }

        // cutdown_time holds the remaining milliseconds as a string. For example, "90000" ends 90
        // s after this bind. Long.valueOf throws NumberFormatException on a null or non-numeric
        // value.
        long endMillis = CountDownManager.getCurrentTime() + Long.valueOf(activity.cutdown_time);

        if (countDownTimer != null) {
            // The countdown ticks every 1000 ms on the header's time view. With no manager
            // attached, the text keeps whatever it last showed.
            countDownTimer.start(holder.getView(R.id.item_fixed_price_list_textViewTime), endMillis,
                    1000, new CountDownTask.OnCountDownListener() {
                        @Override
                        public void onFinish(View view) {
                            if (isActive) {
                                ((TextView) view).setText("活动已经结束");
                            } else {
                                ((TextView) view).setText("活动已经开始");
                            }
                        }

                        @Override
                        public void onTick(View view, long millisUntilFinished) {
                            // millisUntilFinished is cut to whole seconds for formatDuration. For
                            // example, 65500 ms becomes 65 s.
                            if (isActive) {
                                ((TextView) view).setText("距结束 " + CommonUtil.formatDuration(millisUntilFinished / 1000));
                            } else {
                                ((TextView) view).setText("距开始 " + CommonUtil.formatDuration(millisUntilFinished / 1000));
                            }
                            // Each tick shrinks the stored remaining time by 1000. A later rebind,
                            // such as the one in replaceCountDownTimer, then restarts from roughly
                            // what is left rather than from the first value.
                            activity.cutdown_time = String.valueOf(Long.valueOf(activity.cutdown_time) - 1000);
                        }
                    });
        }
    }

    //更新计时器对象
    public void replaceCountDownTimer(CountDownManager countDownTimer) {
        // Only a null replacement cancels the old manager. A non-null one is simply stored in its
        // place.
        if (countDownTimer == null && this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = countDownTimer;
        // Rebinding every row makes headers start their countdown on the new manager, or skip the
        // countdown if it is null.
        notifyDataSetChanged();
    }
}

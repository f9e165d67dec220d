/*
 * Fills GoodsActivity's @BindView fields from the inflated view tree and clears them again, in
 * ButterKnife's binder style. The constructor lets the base activity binder bind first, then looks
 * up each required view by id. unbind nulls every field it set, then hands over to the base
 * binder, and refuses a second call.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.android.yzkj.yzhq.R;

public class GoodsActivity_ViewBinding extends YSCBaseActivity_ViewBinding {
    /**
     * Held from construction until unbind; null means the bindings were already cleared.
     */
    private GoodsActivity target;

    public GoodsActivity_ViewBinding(GoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws naming the field when the id is missing or the view is of
        // another type, so a bound field is never left null.
        target.fullScreenView = Utils.findRequiredViewAsType(source, R.id.video_full_screen, "field 'fullScreenView'", FrameLayout.class);
        target.halfPriceBottomLayout = Utils.findRequiredViewAsType(source, R.id.half_price_bottom_layout, "field 'halfPriceBottomLayout'", LinearLayout.class);
        target.halfPriceTvTitle = Utils.findRequiredViewAsType(source, R.id.half_price_title, "field 'halfPriceTvTitle'", TextView.class);
        target.halfPriceTvTimeTip = Utils.findRequiredViewAsType(source, R.id.half_price_tv_time_tip, "field 'halfPriceTvTimeTip'", TextView.class);
        target.halfPriceCountdownView = Utils.findRequiredViewAsType(source, R.id.half_price_cdv, "field 'halfPriceCountdownView'", CountdownView.class);
        target.halfPriceTvAction = Utils.findRequiredViewAsType(source, R.id.half_price_tv_action, "field 'halfPriceTvAction'", TextView.class);
        // halfPriceTvClose and layoutOutOpenhour are declared as plain View, so no type check is
        // needed.
        target.halfPriceTvClose = Utils.findRequiredView(source, R.id.half_price_iv_close, "field 'halfPriceTvClose'");
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
        target.img_cart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'img_cart'", ImageView.class);
        target.btn_more_dark = Utils.findRequiredViewAsType(source, R.id.btn_more_dark, "field 'btn_more_dark'", ImageView.class);
        target.layoutOutOpenhour = Utils.findRequiredView(source, R.id.layout_out_openhour, "field 'layoutOutOpenhour'");
        target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsActivity target = this.target;
        // A second unbind call fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullScreenView = null;
        target.halfPriceBottomLayout = null;
        target.halfPriceTvTitle = null;
        target.halfPriceTvTimeTip = null;
        target.halfPriceCountdownView = null;
        target.halfPriceTvAction = null;
        target.halfPriceTvClose = null;

        target.img_back = null;
        target.img_cart = null;
        target.btn_more_dark = null;
        target.layoutOutOpenhour = null;
        target.tv_open_time = null;

        // The base binder is released last, after this class's own fields.
        super.unbind();
    }
}

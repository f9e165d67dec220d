/*
 * Connects a PlatBargainInfoFragment to the views under a source view. The constructor looks up
 * each required view by id and stores it in a target field, casting to the expected type where one
 * is given. It attaches a debounced click listener to four of those views, and each listener
 * forwards to target.onViewClicked. unbind undoes this in one pass: it nulls every field it set
 * and detaches the four listeners. It may run only once for each binding.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.android.yzkj.yzhq.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.View.HorizontalProgressBar;

public class PlatBargainInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind, so a null value marks a binding that has
     * already been released.
     */
    private PlatBargainInfoFragment target;

    /**
     * These four views carry click listeners. They are held here as well as on the target so that
     * unbind can still reach them after the target fields are nulled.
     */
    private View viewBgGoods;
    private View viewBuyNow;
    private View viewShare;
    private View viewRules;

    public PlatBargainInfoFragment_ViewBinding(final PlatBargainInfoFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is not found under source, and the quoted text names
        // the field in that error. A layout that lacks any of these ids fails here rather than
        // later with a null field.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        View view;
        // One local variable is reused for every view that also needs a listener, and each one is
        // copied into its own holder field before the variable is reassigned.
        view = Utils.findRequiredView(source, R.id.bg_goods, "field 'bg_goods' and method 'onViewClicked'");
        target.bg_goods = view;
        viewBgGoods = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished posting. A fast double tap on this view therefore reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_price_progress = Utils.findRequiredView(source, R.id.ll_price_progress, "field 'll_price_progress'");
        target.img_userThumb = Utils.findRequiredViewAsType(source, R.id.img_userThumb, "field 'img_userThumb'", RoundedImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.img_goods_image = Utils.findRequiredViewAsType(source, R.id.img_goods_image, "field 'img_goods_image'", ImageView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tv_origin_price'", TextView.class);
        target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.ivShopName = Utils.findRequiredView(source, R.id.iv_shop_name, "field 'ivShopName'");
        target.tv_total_bargain_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_bargain_amount, "field 'tv_total_bargain_amount'", TextView.class);
        target.tv_diff_bargain_amount = Utils.findRequiredViewAsType(source, R.id.tv_diff_bargain_amount, "field 'tv_diff_bargain_amount'", TextView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressbar'", HorizontalProgressBar.class);
        target.tv_progress_floor_price = Utils.findRequiredViewAsType(source, R.id.tv_progress_floor_price, "field 'tv_progress_floor_price'", TextView.class);
        target.mCvCountdownViewTestHasBg = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTestHasBg, "field 'mCvCountdownViewTestHasBg'", CountdownView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.ll_friends = Utils.findRequiredView(source, R.id.ll_friends, "field 'll_friends'");
        target.rvFriends = Utils.findRequiredViewAsType(source, R.id.rv_friends, "field 'rvFriends'", RecyclerView.class);
        target.rc_more = Utils.findRequiredViewAsType(source, R.id.rc_more, "field 'rc_more'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tv_buy_now' and method 'onViewClicked'");
        // The view is first found as a plain View for the listener, and then cast to TextView for
        // the field. castView fails with the field named if the view is of another type.
        target.tv_buy_now = Utils.castView(view, R.id.tv_buy_now, "field 'tv_buy_now'", TextView.class);
        viewBuyNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
        target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goodsTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'goodsTvTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tv_rules' and method 'onViewClicked'");
        // bg_goods and tv_rules stay plain View fields, while tv_buy_now and tv_share are cast to
        // TextView. All four share the same onViewClicked handler, which tells them apart by the
        // view passed in.
        target.tv_rules = view;
        viewRules = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PlatBargainInfoFragment target = this.target;
        // A second call to unbind is rejected here instead of running twice through null holder
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bg = null;
        target.bg_goods = null;
        target.ll_price_progress = null;
        target.img_userThumb = null;
        target.user_name = null;
        target.img_goods_image = null;
        target.tv_goods_name = null;
        target.tv_origin_price = null;
        target.tv_goods_price = null;
        target.tv_shop_name = null;
        target.ivShopName = null;
        target.tv_total_bargain_amount = null;
        target.tv_diff_bargain_amount = null;
        target.tv_progress = null;
        target.progressbar = null;
        target.tv_progress_floor_price = null;
        target.mCvCountdownViewTestHasBg = null;
        target.tv_status = null;
        target.ll_friends = null;
        target.rvFriends = null;
        target.rc_more = null;
        target.tv_buy_now = null;
        target.tv_share = null;
        target.goodsTvTag = null;
        target.tv_rules = null;

        // The listeners are removed through the holder fields, because the matching target fields
        // were already set to null above. This releases the anonymous listeners, which each hold a
        // reference to target.
        viewBgGoods.setOnClickListener(null);
        viewBgGoods = null;
        viewBuyNow.setOnClickListener(null);
        viewBuyNow = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewRules.setOnClickListener(null);
        viewRules = null;

    }
}

/*
 * Binds a shop information page made of text rows, a rating row and a licence-badge row, each
 * chosen by the item's class. A text row becomes clickable only when it carries a non-negative
 * type. That type is translated through ViewType.fromValue and tagged on the row for the shared
 * onClickListener. The badge views are always tagged as detail views and wired to the same
 * listener.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.text.Html;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.Util.UserManager;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopInfoImageModel;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopInfoRateModel;
import com.quatevex.yishopcustomer.ViewModel.ShopInfo.ShopInfoTextModel;
import com.quatevex.yishopcustomer.Constant.ViewType;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

/**
 * Three row kinds share this adapter. The numbers from getItemType, the layouts registered in
 * initItemTypes and the switch cases must all use the same mapping: 0 text, 1 rate, 2 image.
 */
public class ShopInfoAdapter extends BaseCheckoutAdapter {
    private void bindImageItem(BaseViewHolder holder, ShopInfoImageModel item) {
        // Only the value 1 shows a badge. Any other value removes it from the layout with GONE.
        if (item.show_license == 1) {
            holder.setVisible(R.id.national_emblem_light, true);
        } else {
            holder.setGone(R.id.national_emblem_light, true);
        }

        if (item.show_special_aptitude == 1) {
            holder.setVisible(R.id.national_emblem_light2, true);
        } else {
            holder.setGone(R.id.national_emblem_light2, true);
        }
        // Both badges are tagged and wired even when GONE. A reused holder therefore still
        // responds once a badge is shown again.
        CommonUtil.setViewType(holder.getView(R.id.national_emblem_light), ViewType.VIEW_TYPE_DETAIL);
        holder.getView(R.id.national_emblem_light).setOnClickListener(onClickListener);

        CommonUtil.setViewType(holder.getView(R.id.national_emblem_light2), ViewType.VIEW_TYPE_DETAIL);
        holder.getView(R.id.national_emblem_light2).setOnClickListener(onClickListener);
    }

    /**
     * All three ratings are shown as given and tinted with the primary colour from UserManager.
     */
    private void bindRateItem(BaseViewHolder holder, ShopInfoRateModel item) {
        holder.setText(R.id.fragment_shop_info_item_descriptionTextView, item.descriptionRate);
        holder.setText(R.id.fragment_shop_info_item_expressTextView, item.expressRate);
        holder.setText(R.id.fragment_shop_info_item_serviceTextView, item.serviceRate);

        holder.setTextColor(R.id.fragment_shop_info_item_descriptionTextView, UserManager.getInstance().getPrimaryColor());
        holder.setTextColor(R.id.fragment_shop_info_item_expressTextView, UserManager.getInstance().getPrimaryColor());
        holder.setTextColor(R.id.fragment_shop_info_item_serviceTextView, UserManager.getInstance().getPrimaryColor());
    }

    private void bindTextItem(BaseViewHolder holder, ShopInfoTextModel item) {
        holder.setText(R.id.fragment_shop_info_item_text_nameTextView, item.name);
        // value is parsed as HTML, so any markup in it is rendered rather than shown as plain
        // text.
        holder.setText(R.id.fragment_shop_info_item_text_valueTextView, Html.fromHtml(item.value));

        // icon is used as a drawable resource id. Zero or below hides the icon view while keeping
        // its space.
        if (item.icon > 0) {
            holder.setImageResource(R.id.fragment_shop_info_item_text_iconImageView, item.icon);
            holder.setVisible(R.id.fragment_shop_info_item_text_iconImageView, true);
        } else {
            holder.setVisible(R.id.fragment_shop_info_item_text_iconImageView, false);
        }

        // A negative type clears the listener, so a reused row that was once clickable does not
        // stay clickable.
        if (item.type >= 0) {
            CommonUtil.setViewType(holder.itemView, ViewType.fromValue(item.type));
            holder.itemView.setOnClickListener(onClickListener);
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Types with no case, such as the -1 from getItemType, leave the holder unbound.
        switch (holder.getItemViewType()) {
            case 0:
                bindTextItem(holder, (ShopInfoTextModel) item);
                break;
            case 1:
                bindRateItem(holder, (ShopInfoRateModel) item);
                break;
            case 2:
                bindImageItem(holder, (ShopInfoImageModel) item);
                break;
        }
    }

    @Override
    public BaseMultiTypeDelegate initItemTypes(BaseMultiTypeDelegate mapping) {
        // Registration order does not matter here, because layouts are looked up by type number.
        mapping.addItemType(1, R.layout.fragment_shop_info_item_rate);
        mapping.addItemType(2, R.layout.fragment_shop_info_item_image);
        mapping.addItemType(0, R.layout.fragment_shop_info_item_text);
        return mapping;
    }

    // 0: text, 1: rate, 2: image
    @Override
    public int getItemType(Object item) {
        if (item instanceof ShopInfoRateModel) {
            return 1;
        } else if (item instanceof ShopInfoTextModel) {
            return 0;
        } else if (item instanceof ShopInfoImageModel) {
            return 2;
        }
        return -1;
    }
}

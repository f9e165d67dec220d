/*
 * Shows one editable row per buyer-information field and writes each edit straight back into that
 * field's value.
 */
package com.quatevex.yishopcustomer.Adapter;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.yishopcustomer.ResponseModel.Goods.ExtInfoModel.UserInformationModel;

/**
 * 虚拟商品的购买人信息：每项一行，名称和输入框，输入的内容写回该项的 value
 */
public class UserInfoAdapter extends BaseQuickAdapter<UserInformationModel, BaseViewHolder> {
    public Fragment fragment;

    public UserInfoAdapter() {
        super(R.layout.item_checkout_user_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInformationModel item) {
        holder.setText(R.id.tv_name, item.name);
        CommonEditText input = holder.getView(R.id.et_value);
        // Removing the watcher first stops setText on a reused view from writing this item's value
        // into the item bound before. The new watcher is attached only after the text is set.
        input.setTextWatcherListener(null);
        input.setHint("请输入" + item.name);
        input.setText(item.value);
        input.setTextWatcherListener((EditText editText, String text) -> item.value = text);
    }
}

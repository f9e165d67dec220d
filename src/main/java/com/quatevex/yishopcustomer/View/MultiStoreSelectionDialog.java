/*
 * Shows one tappable row per store, with the name over the address, plus a closing row; tapping a
 * store reports that store, and every way of cancelling reports null.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatevex.yishopcustomer.ResponseModel.Multistore.MultiStoreSelectionModel.StoreModel;

import java.util.List;

/**
 * 门店选择：列出店铺的门店，选中一个或关闭（回调 null）后回调
 */
public class MultiStoreSelectionDialog extends Dialog {

    public interface OnStoreSelectedListener {
        void onStoreSelected(StoreModel store);
    }

    public MultiStoreSelectionDialog(Context context, String shopId, List<StoreModel> stores, OnStoreSelectedListener listener) {
        super(context);
        setTitle("选择门店");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (StoreModel store : stores) {
            // A null address leaves an empty second line.
            TextView item = addText(layout, store.store_name + "\n" + (store.address == null ? "" : store.address));
            item.setOnClickListener(v -> {
                // dismiss does not fire the cancel listener, so the listener is not also called
                // with null.
                dismiss();
                listener.onStoreSelected(store);
            });
        }
        addText(layout, "关闭").setOnClickListener(v -> cancel());
        // The close row and Back both cancel the dialog and so end here, which means the listener
        // must accept null.
        setOnCancelListener(dialog -> listener.onStoreSelected(null));
        setContentView(layout);
    }

    private TextView addText(LinearLayout layout, String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setPadding(40, 24, 40, 24);
        layout.addView(textView);
        return textView;
    }
}

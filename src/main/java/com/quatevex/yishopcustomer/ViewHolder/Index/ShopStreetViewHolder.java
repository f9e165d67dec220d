/*
 * Holds the shop street block's nested RecyclerView and sets it up once at creation so it can sit
 * inside an outer scrolling list.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;

public class ShopStreetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_shop_street_recyclerView)
    public RecyclerView recyclerView;

    public ShopStreetViewHolder(View itemView) {
        super(itemView);

        // Binding must come first because the following calls use recyclerView; its cast requires
        // the default animator, and disabling change animations keeps updated shops from
        // cross-fading.
        ButterKnife.bind(this, itemView);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Lets RecyclerView skip a full relayout when adapter content changes, on the condition
        // that those changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        // Turns off nested scrolling so the inner list does not take scroll gestures from the
        // outer page.
        recyclerView.setNestedScrollingEnabled(false);
    }

}

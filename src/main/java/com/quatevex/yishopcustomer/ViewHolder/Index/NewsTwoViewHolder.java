/*
 * Holds the second news block's nested RecyclerView, binding it from the item view and turning off
 * its change animations.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;

public class NewsTwoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_news_two_recyclerView)
    public RecyclerView recyclerView;

    public NewsTwoViewHolder(View itemView) {
        super(itemView);
        // Binding must run first because the next statement reads recyclerView; its cast needs the
        // default animator, and disabling change animations stops updated rows from cross-fading.
        ButterKnife.bind(this, itemView);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}

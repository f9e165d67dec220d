/*
 * Holds the index video block: a nested RecyclerView, a surrounding layout, a title, and a
 * horizontal divider prepared for the list.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.DividerDecoration;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_video_recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.fragment_index_video_relative_layout)
    public View relativeLayout;
    @BindView(R.id.textViewTitle)
    public TextView textViewTitle;

    /**
     * Only created here and never added to recyclerView in this class; the public field lets other
     * code attach it.
     */
    public DividerDecoration dividerDecoration;

    public VideoViewHolder(View itemView) {
        super(itemView);
        // Binding must run before the following statements, which use recyclerView; change
        // animations are then turned off so updated videos do not cross-fade.
        ButterKnife.bind(this, itemView);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Built with the item view's context and the HORIZONTAL orientation constant.
        dividerDecoration = new DividerDecoration(itemView.getContext(), DividerDecoration.HORIZONTAL);
        // The divider's look comes from the divider_bg drawable, which replaces any default
        // drawable.
        dividerDecoration.setDrawable(itemView.getContext().getResources().getDrawable(R.drawable.divider_bg));
    }

}

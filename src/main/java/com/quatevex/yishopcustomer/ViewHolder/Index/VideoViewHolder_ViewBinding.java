/*
 * Fills VideoViewHolder's recyclerView, relativeLayout and title fields from views found by id
 * under source, and unbind nulls all three and releases the holder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class VideoViewHolder_ViewBinding implements Unbinder {
  private VideoViewHolder target;

  public VideoViewHolder_ViewBinding(VideoViewHolder target, View source) {
    this.target = target;

    // Typed lookups throw if the id is missing under source or if the view has a different class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_index_video_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView does no type check, which matches the field being declared as plain View.
    target.relativeLayout = Utils.findRequiredView(source, R.id.fragment_index_video_relative_layout, "field 'relativeLayout'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoViewHolder target = this.target;
    // Because target is cleared just below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.relativeLayout = null;
    target.textViewTitle = null;
  }
}

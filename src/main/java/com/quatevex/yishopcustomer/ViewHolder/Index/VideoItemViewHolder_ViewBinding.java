/*
 * Fills a VideoItemViewHolder's image and layout fields from views found by id under source, and
 * unbind nulls both fields and releases the holder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;

public class VideoItemViewHolder_ViewBinding implements Unbinder {
  private VideoItemViewHolder target;

  public VideoItemViewHolder_ViewBinding(VideoItemViewHolder target, View source) {
    this.target = target;

    // The view with id fragment_index_videoView must be an ImageView or this lookup throws; a
    // missing id throws as well.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_videoView, "field 'imageView'", ImageView.class);
    // layout takes the item's RelativeLayout, which also must exist under source.
    target.layout = Utils.findRequiredViewAsType(source, R.id.fragment_index_video_relativeLayout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoItemViewHolder target = this.target;
    // target is nulled next, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.layout = null;
  }
}

/*
 * Fills NoticeViewHolder's three view fields from views found by id under source, and unbind
 * releases all three and detaches from the holder.
 */
package com.quatevex.yishopcustomer.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.MarqueeView;
import com.quatevex.yishopcustomer.View.ReadView;

public class NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeViewHolder target;

  public NoticeViewHolder_ViewBinding(NoticeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another type, so every
    // view here is required.
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.readView = Utils.findRequiredViewAsType(source, R.id.readView, "field 'readView'", ReadView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_notice_imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeViewHolder target = this.target;
    // The holder is dropped before its fields are cleared, so a repeated unbind throws here rather
    // than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marqueeView = null;
    target.readView = null;
    target.imageView = null;
  }
}

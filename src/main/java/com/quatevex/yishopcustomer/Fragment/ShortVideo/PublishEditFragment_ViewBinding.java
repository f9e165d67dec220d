/*
 * Uses ButterKnife to bind the views of the publish-edit screen into PublishEditFragment's fields,
 * and routes taps on nine of them to its onViewClicked. The constructor does all lookups against
 * the source view, and unbind clears every field and listener again. unbind may run only once per
 * binding, and the fragment must not touch the bound fields after it.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.yzhq.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.common.View.CommonEditText;

public class PublishEditFragment_ViewBinding implements Unbinder {
  /**
   * Ids whose taps go to onViewClicked. The constructor and unbind both walk this array, so adding
   * an id here wires it up and clears it in one place.
   */
  private static final int[] CLICK_IDS = {R.id.iv_close, R.id.tv_tool_done, R.id.layout_emoj, R.id.layout_tag, R.id.layout_save_album, R.id.tv_save, R.id.riv_cover, R.id.layout_topic, R.id.layout_address};

  /**
   * Set to null by unbind, which uses it as the marker that the bindings are still live.
   */
  private PublishEditFragment target;

  /**
   * Kept so that unbind can find the clickable views again and remove their listeners.
   */
  private View source;

  public PublishEditFragment_ViewBinding(PublishEditFragment target, View source) {
    this.target = target;
    this.source = source;

    // Each lookup throws if the id is missing from the source layout, naming the field in the
    // message. A layout change therefore fails here rather than later with a null field.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rivCover = Utils.findRequiredViewAsType(source, R.id.riv_cover, "field 'rivCover'", RoundedImageView.class);
    target.groupCoverTip = Utils.findRequiredViewAsType(source, R.id.group_cover_tip, "field 'groupCoverTip'", Group.class);
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'recyclerViewImage'", RecyclerView.class);
    // These four are bound as plain View, without a type check.
    target.layoutTool = Utils.findRequiredView(source, R.id.layout_tool, "field 'layoutTool'");
    target.tvToolDone = Utils.findRequiredView(source, R.id.tv_tool_done, "field 'tvToolDone'");
    target.layoutEmoj = Utils.findRequiredView(source, R.id.layout_emoj, "field 'layoutEmoj'");
    target.layoutTag = Utils.findRequiredView(source, R.id.layout_tag, "field 'layoutTag'");
    target.layoutSaveAlbum = Utils.findRequiredViewAsType(source, R.id.layout_save_album, "field 'layoutSaveAlbum'", LinearLayout.class);
    target.tvSaveAlbum = Utils.findRequiredViewAsType(source, R.id.tv_save_album, "field 'tvSaveAlbum'", TextView.class);
    target.ivSaveAlbum = Utils.findRequiredViewAsType(source, R.id.iv_save_album, "field 'ivSaveAlbum'", ImageView.class);
    target.etContentTitle = Utils.findRequiredViewAsType(source, R.id.et_content_title, "field 'etContentTitle'", CommonEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", CommonEditText.class);
    target.layoutTopic = Utils.findRequiredViewAsType(source, R.id.layout_topic, "field 'layoutTopic'", LinearLayout.class);
    target.ivAddressLeftView = Utils.findRequiredViewAsType(source, R.id.iv_address_left_view, "field 'ivAddressLeftView'", ImageView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    // The ImageView field ivTopicLeftView is bound from tv_topic_left_view; if that view is not an
    // ImageView, this line throws.
    target.ivTopicLeftView = Utils.findRequiredViewAsType(source, R.id.tv_topic_left_view, "field 'ivTopicLeftView'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.tvTopicTip = Utils.findRequiredViewAsType(source, R.id.tv_topic_tip, "field 'tvTopicTip'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // One debouncing listener serves every click id, so near-simultaneous taps on two of them are
    // not both delivered. The clicked view is passed to onViewClicked so it can tell them apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Views in CLICK_IDS that are also fields get looked up a second time here.
    for (int id : CLICK_IDS) {
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    PublishEditFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared.
    this.target = null;

    target.ivClose = null;
    target.rivCover = null;
    target.groupCoverTip = null;
    target.recyclerViewImage = null;
    target.layoutTool = null;
    target.tvToolDone = null;
    target.layoutEmoj = null;
    target.layoutTag = null;
    target.layoutSaveAlbum = null;
    target.tvSaveAlbum = null;
    target.ivSaveAlbum = null;
    target.etContentTitle = null;
    target.etContent = null;
    target.layoutTopic = null;
    target.ivAddressLeftView = null;
    target.tvAddressTitle = null;
    target.layoutAddress = null;
    target.ivTopicLeftView = null;
    target.tvTopicTitle = null;
    target.tvTopicTip = null;
    target.tvSave = null;
    // Listeners are removed through the kept source view, which must therefore still contain every
    // id.
    for (int id : CLICK_IDS) {
      source.findViewById(id).setOnClickListener(null);
    }
    // Dropping source ends the binding's hold on the view tree.
    source = null;
  }
}

/*
 * Shows each photo slot on the publish page. A slot with an image source shows the picture and a
 * delete button; a slot with no source of any kind becomes the add-photo cell.
 */
package com.quatevex.yishopcustomer.Adapter.ShortVideo;

import com.android.yzkj.yzhq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;

import java.util.List;

/**
 * 发布页的图片列表：图片带删除按钮；没有图片的一项是“添加图片”
 */
public class PhotoTagAdapter extends BaseQuickAdapter<PhotoTagModel, BaseViewHolder> {

    public PhotoTagAdapter(List<PhotoTagModel> data) {
        super(R.layout.item_short_video_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoTagModel model) {
        // Source order is cropped file, then original file, then the remote imageUrl passed
        // through getImageUrl. For example, an item with only imageUrl loads that URL.
        String path = model.cropPath != null ? model.cropPath : model.imagePath;
        if (path == null && model.imageUrl != null) {
            path = CommonUtil.getImageUrl(model.imageUrl, false);
        }
        // Only one of delete and add is visible, decided by whether any path was found.
        holder.setGone(R.id.riv_delete, path == null).setGone(R.id.tv_add, path != null);
        if (path != null) {
            CommonUtil.loadImage(getContext(), path, holder.getView(R.id.iv_photo));
        }
    }
}

/*
 * Shows one tagged photo from a list. newIntent puts the whole list in the intent; onCreateView
 * reads it together with a position, builds a caption of position, count and tag names, and loads
 * the image below it. The layout is built in code rather than inflated.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.Util.CommonUtil;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.PhotoTagModel;
import com.quatevex.yishopcustomer.ViewModel.ShortVideo.TagInfoBean;

import java.util.ArrayList;

/**
 * 图片的标签：显示 KEY_POINTS 位置的图片和它的标签
 */
public class PhotoTagFragment extends YSCBaseFragment {

    /**
     * Only the list is put in; the KEY_POINTS position is not set here. Unless a caller adds it,
     * Bundle.getInt yields 0 and the first photo is shown.
     */
    public static Intent newIntent(Context context, ArrayList<PhotoTagModel> models) {
        return new Intent(context, ShellActivity.class)
                .putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.PhotoTagFragment")
                .putExtra(IntentKeys.KEY_IMAGE_URI.getValue(), models);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("图片标签");
        // The list arrives as a Serializable under KEY_IMAGE_URI, the key newIntent used.
        ArrayList<PhotoTagModel> models = (ArrayList<PhotoTagModel>) getArguments().getSerializable(IntentKeys.KEY_IMAGE_URI.getValue());
        int position = getArguments().getInt(IntentKeys.KEY_POINTS.getValue());
        PhotoTagModel model = models.get(position);
        // Caption example: index 1 of three photos, tagged a and b, reads 2/3 #a #b, since the
        // position is shown one-based.
        StringBuilder text = new StringBuilder((position + 1) + "/" + models.size());
        for (TagInfoBean tag : model.tagList) {
            text.append(" #").append(tag.getName());
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tags = new TextView(getContext());
        tags.setText(text);
        layout.addView(tags);
        ImageView photo = new ImageView(getContext());
        // The photo is full width and a fixed 300 dp tall.
        layout.addView(photo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(getContext(), 300)));
        // Source priority is the cropped local file, then the original local file, then the remote
        // imageUrl resolved through getImageUrl.
        String path = model.cropPath != null ? model.cropPath : model.imagePath;
        CommonUtil.loadImage(getContext(), path != null ? path : CommonUtil.getImageUrl(model.imageUrl, false), photo);
        return layout;
    }
}

/*
 * Shows the current cover of a short video, with a done button that hands the cover path back as
 * the activity result. newIntent passes the video path under KEY_URL and the cover path under
 * KEY_DATA; only the cover path is read here, and it goes back unchanged.
 */
package com.quatevex.yishopcustomer.Fragment.ShortVideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.YSCBaseFragment;
import com.quatevex.yishopcustomer.Util.CommonUtil;

import java.io.File;

/**
 * 选择视频封面：显示当前封面，确定后把封面文件的路径以 KEY_DATA 返回
 */
public class VideoFrameFragment extends YSCBaseFragment {

    /**
     * coverPath may be null. The screen then shows no image and still returns null on done.
     */
    public static Intent newIntent(Context context, String videoPath, String coverPath) {
        return new Intent(context, ShellActivity.class)
                .putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "ShortVideo.VideoFrameFragment")
                .putExtra(IntentKeys.KEY_URL.getValue(), videoPath)
                .putExtra(IntentKeys.KEY_DATA.getValue(), coverPath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("选择封面");
        String coverPath = getArguments().getString(IntentKeys.KEY_DATA.getValue());
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView cover = new ImageView(getContext());
        // The cover image is full width and 300 dp tall.
        layout.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(getContext(), 300)));
        // A null path skips loading the image.
        if (coverPath != null) {
            CommonUtil.loadImage(getContext(), new File(coverPath), cover);
        }
        Button done = new Button(getContext());
        done.setText("完成");
        done.setOnClickListener(v -> {
            // The same key serves for input and result, so the caller reads the cover path back
            // from KEY_DATA.
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(IntentKeys.KEY_DATA.getValue(), coverPath));
            finishActivity();
        });
        layout.addView(done);
        return layout;
    }
}

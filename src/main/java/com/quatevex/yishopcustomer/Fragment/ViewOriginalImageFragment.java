/*
 * Hosts the full-size image viewer: it picks its layout and sets the window title.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.View.HackyViewPager;

/**
 * 查看原图（由 ShellActivity 按 key_fragment_name 打开）
 */
public class ViewOriginalImageFragment extends YSCBaseFragment {
    /**
     * Image pager and position label of the viewer layout.
     */
    HackyViewPager mGoodsThumbViewPager;
    TextView textView_position_tag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, as on the other layout-only pages.
        layoutResId = R.layout.fragment_view_original_image;
        super.onCreate(savedInstanceState);
        requireActivity().setTitle("查看原图");
    }
}

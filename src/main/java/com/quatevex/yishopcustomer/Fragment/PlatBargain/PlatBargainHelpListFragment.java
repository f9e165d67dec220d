/*
 * Shows, inside ShellActivity, the helpers who took part in a platform bargain, using a list
 * handed over through the launching intent. start packs the list into the intent and initViews
 * reads it back under the same key. initViews then titles the screen, sets a white background on
 * the list and fills the HelpBargainAdapter made in createAdapter. No request response is used
 * here: onDataLoaded ignores its content, and the rows come only from the intent.
 */
package com.quatevex.yishopcustomer.Fragment.PlatBargain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.android.yzkj.yzhq.R;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.Adapter.PlatBargain.HelpBargainAdapter;
import com.quatevex.yishopcustomer.Constant.IntentKeys;
import com.quatevex.yishopcustomer.Fragment.CommonSimpleListFragment;
import com.quatevex.yishopcustomer.ResponseModel.PlatBargain.HelpBargainBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PlatBargainHelpListFragment extends CommonSimpleListFragment {
    /**
     * Kept from createAdapter so the fragment holds the same adapter instance that the base list
     * shows.
     */
    private HelpBargainAdapter adapter;
    private List<HelpBargainBean> helpBargains;

    /**
     * Opens this list inside ShellActivity. The fragment name is given relative to the Fragment
     * package, and the list is passed under KEY_POPUP_LIST, the same key initViews reads back.
     */
    public static void start(Context context, ArrayList<HelpBargainBean> helpBargains) {
        Intent intent = new Intent();
        intent.putExtra(IntentKeys.KEY_FRAGMENT_NAME.getValue(), "PlatBargain.PlatBargainHelpListFragment");
        intent.putParcelableArrayListExtra(IntentKeys.KEY_POPUP_LIST.getValue(), helpBargains);
        intent.setClass(context, ShellActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plat_bargain_help_list;
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new HelpBargainAdapter();
        return adapter;
    }

    @Override
    protected void initViews() {
        super.initViews();

        getActivity().setTitle("帮砍名单");

        // If the activity was opened without this extra, the value is null, and it goes to
        // updateList as it is.
        helpBargains = getActivity().getIntent().getParcelableArrayListExtra(IntentKeys.KEY_POPUP_LIST.getValue());

        mRecyclerView.setBackgroundColor(Color.WHITE);
        updateList(helpBargains);
    }

    /**
     * Left empty because the rows are filled once from the intent in initViews, not from a
     * response.
     */
    @Override
    protected void onDataLoaded(String content) {

    }
}

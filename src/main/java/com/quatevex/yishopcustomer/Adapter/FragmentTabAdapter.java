/*
 * Serves a list of fragments and titles to a ViewPager by position; only the current page is
 * resumed, and the others stay started.
 */
package com.quatevex.yishopcustomer.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 分页，带标题
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public FragmentTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setTitles(String[] titles) {
        // Does not notify; refresh() must follow for the pager to pick up the new titles.
        this.titles = titles;
    }

    /** 更换分页，并通知 ViewPager 分页数已变 */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's instance; the pager asks for it only when no fragment exists yet
        // for this position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least getCount() entries, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}

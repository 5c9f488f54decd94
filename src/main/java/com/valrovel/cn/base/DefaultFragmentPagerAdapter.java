/*
 * Feeds a view pager a fixed list of fragments by position. The list reference is stored as
 * passed, and a null list counts as zero pages, so getItem is never asked for a position.
 */
package com.valrovel.cn.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class DefaultFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<? extends Fragment> fragments;

    public DefaultFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}

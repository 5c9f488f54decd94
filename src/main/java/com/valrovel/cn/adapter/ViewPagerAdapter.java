/*
 * Supplies a ViewPager with fragments from a list kept by reference, so the page count follows the
 * list's current size. A null list gives zero pages.
 */
package com.valrovel.cn.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm,List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}

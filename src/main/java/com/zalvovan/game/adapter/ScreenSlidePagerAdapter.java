package com.zalvovan.game.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager adapter over a fixed list of fragments: page i is list.get(i). The list is kept by
 * reference.
 */
public class ScreenSlidePagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> list;

    public ScreenSlidePagerAdapter(ArrayList<Fragment> list, FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}

/*
 * Pager adapter that serves fragments and titles from two parallel lists, matched by index.
 */
package com.dorrovio.jiesoneframe.widget.toolsfinal.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    protected List<Fragment> fragments;
    protected List<String> titles;

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Returning POSITION_NONE makes the ViewPager treat every page as changed on
     * notifyDataSetChanged, so pages are rebuilt from the lists.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    protected FragmentAdapter() {
        super(null);
    }

}

/*
 * Feeds a pager three fragments (message, home, my) that initFragments creates, and takes each
 * page's title from pageTitles at the same index. getCount returns the list size, so the pager
 * shows no pages until initFragments has run.
 */
package com.dorrovio.employeemanager.module.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorrovio.employeemanager.module.home.fragment.HomeFragment_new;
import com.dorrovio.employeemanager.module.message.fragment.MessageFragment;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.employeemanager.module.my.fragment.MyFragment_new;

import java.util.ArrayList;

public class MainFragmentPageAdapter_new extends FragmentPagerAdapter {
    /**
     * These titles are matched to fragments by index, so they must stay in the same order as the
     * adds in initFragments.
     */
    public String[] pageTitles = {"消息", "首页", "我的"};
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();

    public MainFragmentPageAdapter_new(FragmentManager fm) {
        super(fm);
    }

    /**
     * Call this before the adapter is attached to a pager, since getCount stays 0 until it runs;
     * the add order fixes each fragment's position and so its title.
     */
    public void initFragments() {
        fragmentList.add(MessageFragment.newInstance());
        fragmentList.add(HomeFragment_new.newInstance());
        fragmentList.add(MyFragment_new.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public ArrayList<BaseFragment> getList() {
        return fragmentList;
    }

    // 始终返回 POSITION_NONE，使 notifyDataSetChanged 时重建页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

/*
 * Reuses the tabbed work screen for the managed lists, changing only the title, the three tab
 * titles and their three fragments.
 */
package com.dorrovio.employeemanager.module.work.activity;

import androidx.fragment.app.Fragment;

import com.dorrovio.employeemanager.module.work.fragment.MyManageDoneWorkListFragment;
import com.dorrovio.employeemanager.module.work.fragment.MyManageOvertimeWorkListFragment;
import com.dorrovio.employeemanager.module.work.fragment.MyManageReadyWorkListFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 我管理的工作: the team's work in three tabs, still to do, overtime and done, on the screen of
 * MyWorkListActivity.
 */
public class MyManageWorkListActivity_new extends MyWorkListActivity {

    {
        // An instance initializer runs after the superclass's field initializers and before
        // initData, so these values replace the defaults. The three titles match the three
        // fragments in order.
        title = "我管理的工作";
        tabTitles = new String[]{"待完成", "已超时", "已完成"};
    }

    @Override
    protected List<Fragment> createFragments() {
        return Arrays.asList(MyManageReadyWorkListFragment.newInstance(), MyManageOvertimeWorkListFragment.newInstance(),
                MyManageDoneWorkListFragment.newInstance());
    }
}

/*
 * Shows the work lists as pages of a ViewPager under a tab strip. initData binds the views, builds
 * the pages from createFragments and the titles from tabTitles, links the strip to the pager, then
 * opens the tab named in the intent. Subclasses change title, tabTitles and createFragments. The
 * fragment count and the title count must stay equal, because the strip and the pager count
 * separately.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.work.fragment.MyWorkListFragment;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ViewPagerHelper;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.NavigatorAdapter;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的工作: one tab per list type of MyWorkListFragment ("1" to-do, "2" overtime, "3" done, "4" to
 * review). The "position" extra picks the tab that opens first.
 */
public class MyWorkListActivity extends BaseActivity {
    @BindView(R.id.tabs_repair)
    MagicIndicator tabsRepair;
    @BindView(R.id.vp_repair)
    ViewPager vpRepair;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Protected and non-final so that a subclass's initializer can replace these values before
     * initData reads them.
     */
    protected String title = "我的工作";
    protected String[] tabTitles = {"待办", "超时", "已完成", "待审核"};

    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Numbers the lists from 1, so the four titles give the types 1 to 4 in tab order.
        for (int i = 1; i <= tabTitles.length; i++) {
            fragments.add(MyWorkListFragment.newInstance(i + ""));
        }
        return fragments;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_work_list;
    }

    @Override
    protected void initData() {
        // Must come first, because every view field stays null until bind fills it.
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvLeft.setOnClickListener(v -> finish());
        final List<Fragment> fragments = createFragments();
        // A limit equal to the page count keeps every page alive while swiping, so no list page is
        // torn down and rebuilt.
        vpRepair.setOffscreenPageLimit(fragments.size());
        // The adapter hands out the fragments built once above. The fragment manager asks for a
        // position only when it has no fragment for it yet.
        vpRepair.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabTitles[index]);
                titleView.setNormalColor(getResources().getColor(R.color.text_normal));
                titleView.setSelectedColor(getResources().getColor(R.color.title_right_button_bg));
                // A tapped title moves the pager, and ViewPagerHelper.bind below moves the strip
                // when the pager is swiped.
                titleView.setOnClickListener(v -> vpRepair.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.title_right_button_bg));
                return indicator;
            }
        });
        tabsRepair.setNavigator(navigator);
        ViewPagerHelper.bind(tabsRepair, vpRepair);
        // Runs after bind, so the strip shows the same tab as the pager. With no extra it opens
        // tab 0. ViewPager clamps other values: 7 with four tabs opens the last tab, and a
        // negative value opens the first.
        vpRepair.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}

/*
 * Pairs a ViewPager of two fragments with a MagicIndicator tab strip. titles and fragments are
 * parallel arrays: index 0 is 待配送 with status "2" and index 1 is 已完成 with status "3".
 * ViewPagerHelper.bind makes the strip follow swipes, and each title's click moves the pager, so
 * the two stay in step in both directions.
 */
package com.dorrovio.employeemanager.module.qiangdan.activity;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.qiangdan.fragment.OrderReceivingListFragment;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ViewPagerHelper;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.NavigatorAdapter;
import com.dorrovio.jiesoneframe.widget.magicindicator.ext.titles.ColorFlipPagerTitleView;

/**
 * 我的派单: the orders this employee grabbed, one OrderReceivingListFragment per send status
 * (2 on the way, 3 delivered).
 */
public class OrderReceivingListActivity extends BaseActivity {

    /**
     * Matched by index with fragments, and each adapter's getCount reads its own array. A new tab
     * must be added to both arrays at the same position.
     */
    private final String[] titles = {"待配送", "已完成"};
    /**
     * Built when the field is initialised, before initData. getItem hands out these same instances
     * instead of creating new ones.
     */
    private final Fragment[] fragments = {OrderReceivingListFragment.newInstance("2"), OrderReceivingListFragment.newInstance("3")};

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_receiving_list;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的派单");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        ViewPager viewpager = findViewById(R.id.viewpager);
        // FragmentPagerAdapter keeps both fragments in the fragment manager; leaving a page
        // destroys only its view.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode splits the strip width evenly between the titles instead of making it
        // scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(getResources().getColor(R.color.text_normal));
                titleView.setSelectedColor(getResources().getColor(R.color.title_right_button_bg));
                // Each title captures its own index. A tap moves the pager, and the bound helper
                // then updates which title shows the selected colour.
                titleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // There is no indicator under the selected title; the selection shows only through
                // the title's normal and selected colours.
                return null;
            }
        });
        MagicIndicator indicator = findViewById(R.id.magicindicator);
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewpager);
    }
}

/*
 * Shows a two-tab screen in which each tab is a NoticeListOfNightReportFragment built with a
 * different argument, switched by a ViewPager under a MagicIndicator tab strip. initData binds the
 * views, creates both fragments in a fixed order and installs a pager adapter over them. It then
 * builds the tab strip from the title list, whose order must match the fragment list index for
 * index. The starting tab comes from the launching intent, and leaving the screen opens the main
 * activity when the intent says it came from a notification.
 */
package com.dorrovio.employeemanager.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.home.fragment.NoticeListOfNightReportFragment;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ViewPagerHelper;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.UIUtil;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.NavigatorAdapter;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.ext.titles.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NoticeListOfNightReportActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tabs_notice)
    MagicIndicator tabsNotice;
    @BindView(R.id.vp_notice)
    ViewPager vpNotice;

    /**
     * Index 0 titles the fragment created with "0" and index 1 the one created with "1". The tabs
     * and the pages line up only while both lists keep this order and length.
     */
    private static final String[] tabTitleArray = {"未报岗", "已报岗"};
    /**
     * Filled once in initData. The pager adapter reads it, so its size is the page count.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitleList = Arrays.asList(tabTitleArray);
    private FragmentPagerAdapter pagerAdapter;
    /**
     * The starting page, taken from the intent's "position" extra, or 0 when the extra is absent.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_noticelistof_nightreport;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("夜间报岗");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeListOfNightReportActivity.this.onBackPressed();
            }
        });
        // Both fragments are the same class and differ only in the string passed to newInstance.
        NoticeListOfNightReportFragment noNightFragment = NoticeListOfNightReportFragment.newInstance("0");
        NoticeListOfNightReportFragment hadNightFragment = NoticeListOfNightReportFragment.newInstance("1");
        fragments.add(noNightFragment);
        fragments.add(hadNightFragment);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // The page is shown here because destroyItem below hides pages instead of calling the
            // superclass, so a page that comes back must be made visible again.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final Fragment fragment = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show((Fragment) fragment).commit();
                return fragment;
            }

            // Skips the superclass, so the fragment stays in the fragment manager and is only
            // hidden. It is looked up by position in the list rather than taken from the object
            // argument.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                final Fragment fragment = fragments.get(position);
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }
        };
        vpNotice.setAdapter(pagerAdapter);
        tabsNotice.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(false);

        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts titles, not fragments, so the length of the tab strip depends on
                // tabTitleList alone.
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleColor = new ColorFlipPagerTitleView(context);
                titleColor.setText(tabTitleList.get(index));
                titleColor.setTextSize(16);
                titleColor.setNormalColor(getResources().getColor(R.color.text_normal));
                titleColor.setSelectedColor(getResources().getColor(R.color.title_right_button_bg));
                // Tapping a tab moves the pager. The other direction, where a swipe changes the
                // selected tab, comes from the ViewPagerHelper binding made after the navigator is
                // installed.
                titleColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpNotice.setCurrentItem(index);
                    }
                });
                return titleColor;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are given in dp (3 high, 15 wide, corner radius 2) and converted to pixels
                // for the current screen.
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 15.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FB6920"));
                return indicator;
            }
        });
        tabsNotice.setNavigator(commonNavigator);
        // Links the pager and the indicator so that the selected tab follows swipes.
        ViewPagerHelper.bind(tabsNotice, vpNotice);
        // Set after the adapter and the binding so that the initial page also shows on the tab
        // strip. ViewPager clamps a value outside 0..1 to the nearest page, so 5 opens page 1.
        position = getIntent().getIntExtra("position", 0);
        vpNotice.setCurrentItem(position);
    }

    /**
     * The superclass call runs first. When the intent carries fromNotification set to true,
     * MainActivity_new is started so that leaving this screen leads to the main screen. finish is
     * then called in either case.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getIntent().getBooleanExtra("fromNotification", false)) {
            startActivity(new Intent(this, MainActivity_new.class));
        }
        this.finish();
    }

}

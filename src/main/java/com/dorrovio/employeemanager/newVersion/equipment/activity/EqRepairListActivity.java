/*
 * Hosts the work-order list as four pages in a ViewPager, one EqRepairListFragment per status key,
 * under a tab strip built with MagicIndicator. initData binds the views, sets up the back and "new
 * order" actions, and fills two index-matched lists of fragments and titles. It then installs a
 * pager adapter that hides and shows fragments instead of detaching them, and a navigator whose
 * tab clicks move the pager.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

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
import com.dorrovio.employeemanager.newVersion.equipment.fragment.EqRepairListFragment;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ViewPagerHelper;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.UIUtil;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ext.titles.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class EqRepairListActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Public, unlike the other bound views, so code outside this class can reach the right-hand
     * button.
     */
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tabs_eq_type)
    MagicIndicator tabsEqType;
    @BindView(R.id.vp_eq_repair_list)
    ViewPager vpEqRepairList;

    /**
     * fragments and titles are parallel lists: index i of one must match index i of the other,
     * because the pager uses the first and the tabs use the second.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("工程工单");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The shared title bar's right view is turned into a plain text button: background removed
        // and normal text color set, and it opens EqAddFixActivity.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新建工单");
        tvRight.setBackground(null);
        tvRight.setTextColor(getResources().getColor(R.color.text_normal));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(EqRepairListActivity.this, EqAddFixActivity.class));
            }
        });


        // Each fragment gets a status key; adding them in this order fixes page positions 0 to 3.
        EqRepairListFragment fragment_0 = EqRepairListFragment.newInstance("todo");
        fragments.add(fragment_0);

        EqRepairListFragment fragment_1 = EqRepairListFragment.newInstance("doing");
        fragments.add(fragment_1);

        EqRepairListFragment fragment_2 = EqRepairListFragment.newInstance("done");
        fragments.add(fragment_2);

        EqRepairListFragment fragment_3 = EqRepairListFragment.newInstance("history");
        fragments.add(fragment_3);

        // Titles must be added in the same order as the fragments above, or the tabs will label
        // the wrong pages.
        titles.add("待办");
        titles.add("处理中");
        titles.add("已处理");
        titles.add("历史派单");

        // Both adapters read the same fragments list, so it must be complete before setAdapter
        // runs.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The superclass returns the existing fragment or attaches it, and it is then
                // explicitly shown in case a previous destroyItem hid it.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                Fragment fragment = fragments.get(position);
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }
        };

        vpEqRepairList.setAdapter(pagerAdapter);

        tabsEqType.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(titles.get(index));
                colorFlipPagerTitleView.setTextSize(15.0f);
                colorFlipPagerTitleView.setNormalColor(getResources().getColor(R.color.text_normal));
                colorFlipPagerTitleView.setSelectedColor(getResources().getColor(R.color.title_right_button_bg));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab selects the pager page at the same index, which relies on
                        // titles and fragments being aligned.
                        vpEqRepairList.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // fixed line width set below
                indicator.setMode(2);
                // dip2px turns dp into pixels for the current screen, so at a density of 2 a 3dp
                // line becomes 6px tall.
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 15.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#EA6622"));
                return indicator;
            }
        });
        tabsEqType.setNavigator(commonNavigator);
        // Links the tab strip to the pager so swipes move the indicator; this must come after both
        // the navigator and the adapter are set.
        ViewPagerHelper.bind(tabsEqType, vpEqRepairList);

        vpEqRepairList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        // Layout for this screen; it must contain the title bar views, the tab strip and the pager
        // bound above.
        return R.layout.activity_252_eq_repair_list;
    }


}

/*
 * Shows one inspection item as two swipeable pages, built from the "title" and "itemId" extras
 * that start() puts on the intent. initData creates two EqInspectDetailFragment instances for the
 * same item, one for each status argument, and keeps them in a list that shares indexes with the
 * tab titles. A ViewPager adapter serves those fragments, and a MagicIndicator navigator draws one
 * tab per title. ViewPagerHelper couples the pager and the tabs, and the right-hand header button
 * puts the first page into check mode.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.app.Activity;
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
import com.dorrovio.employeemanager.newVersion.equipment.fragment.EqInspectDetailFragment;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ViewPagerHelper;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.UIUtil;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.ext.titles.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * des:设备巡检详情（内容-未检，已检）
 */
public class EqInspectDetailActivity252 extends BaseActivity {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tabs_eq_status)
    MagicIndicator tabsEqStatus;//顶部tab
    @BindView(R.id.vp_eq_inspect)
    ViewPager vpEqInspect;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Shares indexes with titles: index 0 is the fragment built with "weijian" under 未检, and index
     * 1 is the "yijian" one under 已检. The batch button relies on index 0.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private FragmentPagerAdapter pagerAdapter;
    private String itemId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_252_inspect_list_detail;//tab布局
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read before the fragments are built, because both of them receive it through
        // newInstance.
        itemId = getIntent().getStringExtra("itemId");
        String title = getIntent().getStringExtra("title");

        tvTitle.setText(title);

        tvRight.setText("批量检查");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.text_normal));
        tvRight.setBackground(null);

        EqInspectDetailFragment uncheckedFragment = EqInspectDetailFragment.newInstance(itemId, "weijian");
        EqInspectDetailFragment checkedFragment = EqInspectDetailFragment.newInstance(itemId, "yijian");
        fragments.add(uncheckedFragment);
        fragments.add(checkedFragment);
        titles.add("未检");
        titles.add("已检");

        // Always targets index 0, whichever page is visible, so batch checking acts on the first
        // page's list.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EqInspectDetailFragment) fragments.get(0)).showCheckMode();
            }
        });

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem can return a fragment the FragmentManager already holds,
                // for example after the activity is recreated, instead of the one created above.
                // Writing it back keeps fragments.get(0) pointing at the attached instance that
                // the batch button calls.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Hides the fragment instead of calling super, which would detach it, so its view
                // and state survive and instantiateItem only has to show it again.
                final Fragment fragment = fragments.get(position);
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }
        };
        vpEqInspect.setAdapter(pagerAdapter);

        tabsEqStatus.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs over the full width, so each of the two titles gets half of
        // it.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title blends from the normal color to the selected color as the pager
                // scrolls. Tapping it jumps to the same index, which works because titles and
                // fragments share indexes.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_normal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.title_right_button_bg));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpEqInspect.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at the fixed 15dp width set below instead of
                // the title's width. The accelerating start and decelerating end interpolators
                // make the line stretch while it moves between tabs.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#EA6622"));
                return indicator;
            }
        });
        tabsEqStatus.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection changes to the indicator, which drives the tab
        // colors and the underline.
        ViewPagerHelper.bind(tabsEqStatus, vpEqInspect);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded by isRegistered, so unregister is not called when this instance holds no
        // subscription.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public static void start(Activity activity, String title, String itemId) {
        activity.startActivity(new Intent(activity, EqInspectDetailActivity252.class)
                .putExtra("title", title).putExtra("itemId", itemId));
    }
}

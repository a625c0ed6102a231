/*
 * Shows release permits in four tabs, each a ReleasePermitListFragment filtered by a status string
 * and by the type from the launching intent. initData reads that type, picks the screen title and
 * tab labels from it, and fills the parallel fragments and titles lists. It then connects a
 * ViewPager to the fragments and a MagicIndicator navigator to the titles, and binds the two so
 * swipes and tab taps stay in step.
 */
package com.dorrovio.employeemanager.module.releasepermit.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.releasepermit.fragment.ReleasePermitListFragment;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ViewPagerHelper;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.NavigatorAdapter;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.ext.titles.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class ReleasePermitListActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Pages and tab labels are matched by index, so fragments and titles must keep the same order
     * and length; the pager counts fragments while the navigator counts titles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private String mType;

    @Override
    protected void initData() {
        super.initData();
        // Must run before any use of the four view fields below, which stay null until this call
        // fills them.
        ButterKnife.bind(this);
        // May be null when the intent has no such extra; every "WPFX".equals check is null-safe,
        // so a null type gets the non-WPFX labels.
        mType = getIntent().getStringExtra("type");

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("WPFX".equals(mType) ? "物品放行" : "门岗放行");

        // Every page gets the same type and differs only in the first string, which is empty for
        // the all tab. Example: index 2 builds the "2" page, shown under the third title, 已驳回.
        fragments.add(ReleasePermitListFragment.newInstance("", mType));
        fragments.add(ReleasePermitListFragment.newInstance("0", mType));
        fragments.add(ReleasePermitListFragment.newInstance("2", mType));
        fragments.add(ReleasePermitListFragment.newInstance("1", mType));

        titles.add("全部");
        titles.add("WPFX".equals(mType) ? "待审核" : "待放行");
        titles.add("已驳回");
        titles.add("WPFX".equals(mType) ? "已通过" : "已放行");

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // Pages are shown and hidden instead of being destroyed
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Because destroyItem only hides, a revisited page comes back from the
                // FragmentManager still hidden, so it has to be shown again here.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
                return fragment;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Looks the fragment up by position instead of using object, and skips super, so
                // no fragment is detached or removed; every page once created stays in the
                // FragmentManager.
                Fragment fragment = fragments.get(position);
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }
        };
        viewpager.setAdapter(pagerAdapter);
        magicindicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView mNavigatorTitleView = new ColorFlipPagerTitleView(context);
                mNavigatorTitleView.setText(titles.get(index));
                // Selected and normal sizes are equal, so a selected tab changes only its colour.
                mNavigatorTitleView.setmSelectedSize(15);
                mNavigatorTitleView.setmNormalSize(15);
                mNavigatorTitleView.setTextSize(15);
                mNavigatorTitleView.setNormalColor(PhoneUtils.getContext().getColor(R.color.text_normal));
                mNavigatorTitleView.setSelectedColor(PhoneUtils.getContext().getColor(R.color.title_right_button_bg));
                mNavigatorTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return mNavigatorTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator object is supplied, so selection is shown only through the title
                // colours.
                return null;
            }


        });
        magicindicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page changes to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(magicindicator, viewpager);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain tv_left, tv_title, magicindicator and viewpager, because the
        // bindings look them up by these ids.
        return R.layout.activity_release_permit_list;
    }
}

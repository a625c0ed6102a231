/*
 * Builds a two-tab screen from a ViewPager, whose pages come from createTab, and a MagicIndicator,
 * whose titles and underline come from the titles array; ViewPagerHelper keeps the two in step.
 * Subclasses change only getTitleText and createTab, so the tab labels and count stay the same for
 * them. ButterKnife.bind has to run first in initData because every later step uses the bound
 * fields.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.reviewed.fragment.ReviewRegisterListFragment;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ViewPagerHelper;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.UIUtil;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.NavigatorAdapter;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ext.titles.ColorFlipPagerTitleView;

/**
 * 注册审核: residents' registrations in two tabs, pending (status "0", approvable) and reviewed
 * (status "1").
 */
public class ReviewRegisterListActivity extends BaseActivity {

    @BindView(R.id.tabs_review_type)
    MagicIndicator tabsReviewType;
    @BindView(R.id.vp_review)
    ViewPager vpReview;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_review_content)
    LinearLayout llReviewContent;

    /**
     * Its length is the page count of both the pager and the navigator, which keeps both aligned
     * with createTab's indices.
     */
    private final String[] titles = {"待审核", "已审核"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_list;
    }

    /**
     * Overridden by the photo list; read once in initData.
     */
    protected String getTitleText() {
        return "注册审核";
    }

    /** The list of one tab; index 0 is the pending tab. */
    protected Fragment createTab(int index) {
        // Index 0 becomes status "0" and index 1 becomes "1".
        return ReviewRegisterListFragment.createWithCheckStatus(String.valueOf(index));
    }

    @Override
    protected void initData() {
        // Must come before any field access below, or tvTitle and the others are still null.
        ButterKnife.bind(this);
        tvTitle.setText(getTitleText());
        tvLeft.setOnClickListener(v -> finish());
        // FragmentPagerAdapter asks getItem only for pages it has not yet created and keeps those
        // in the fragment manager, so createTab is not called on every swipe.
        vpReview.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return createTab(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full indicator width instead of letting
        // them scroll.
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
                titleView.setSelectedColor(getResources().getColor(R.color.orange));
                // Tapping a title moves the pager; the pager in turn drives the indicator through
                // the binding below.
                titleView.setOnClickListener(v -> vpReview.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.orange));
                // Three dp, converted to pixels for this screen's density.
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                return indicator;
            }
        });
        tabsReviewType.setNavigator(navigator);
        // Forwards the pager's scroll and page changes to the indicator, so swipes move the
        // underline and the title colors.
        ViewPagerHelper.bind(tabsReviewType, vpReview);
    }
}

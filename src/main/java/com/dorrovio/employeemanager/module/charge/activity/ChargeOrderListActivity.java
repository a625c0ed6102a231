/*
 * Shows the fee records of one asset on two pages, with a tab strip above them that follows the
 * pager. initData reads the asset's extras from the launching intent and passes them to both page
 * fragments and to the add screen opened by the right title button. When that screen returns, or
 * when a pay-success event arrives, the pager switches page and the matching fragment is told to
 * refresh. The fragments list and the titles list are read by two different adapters by the same
 * index, so their order must match, and the code relies on index 0 and 1 being the fragments
 * stored in unpaidFeeFragment and feeFragment.
 */
package com.dorrovio.employeemanager.module.charge.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.charge.fragment.RoomUnpaidFeeHistoryFragment;
import com.dorrovio.employeemanager.module.jingyingguanli.fragment.RoomFeeHistoryFragment;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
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
import java.util.List;

public class ChargeOrderListActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    /**
     * The pager adapter reads pages from this list by position, so page 0 is unpaidFeeFragment and
     * page 1 is feeFragment; onActivityResult and onMessageEvent select pages by those indexes.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private RoomUnpaidFeeHistoryFragment unpaidFeeFragment;
    private RoomFeeHistoryFragment feeFragment;
    private String sourceId;
    private String sourceSn;
    private String sourceName;
    /**
     * Titles parallel to fragments: the tab at index i labels the page at index i.
     */
    private List<String> titles = new ArrayList<>();
    private FragmentPagerAdapter pagerAdapter;
    private String sourceType;
    private String communityId;

    @Override
    protected void initData() {

        // Binding must come before any of the view fields below is touched, since until then they
        // are null.
        ButterKnife.bind(this);

        // getStringExtra returns null for any key the caller did not put, and such nulls are
        // passed on unchanged to the fragments and the add screen.
        sourceId = getIntent().getStringExtra("sourceId");
        sourceSn = getIntent().getStringExtra("sourceSn");
        sourceName = getIntent().getStringExtra("sourceName");
        sourceType = getIntent().getStringExtra("sourceType");
        communityId = getIntent().getStringExtra("comId");
        tvTitle.setText("缴费");
        tvRight.setText("新增");
        tvRight.setVisibility(View.VISIBLE);

        tvLeft.setOnClickListener(v -> finish());
        tvRight.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddChargeActivity.class);
            intent.putExtra("sourceId", sourceId);
            intent.putExtra("sourceName", sourceName);
            intent.putExtra("comId", communityId);
            intent.putExtra("sourceType", sourceType);
            // This request code is the one onActivityResult checks before refreshing the first
            // page.
            startActivityForResult(intent, 10210);
        });

        unpaidFeeFragment = RoomUnpaidFeeHistoryFragment.newInstance(sourceId, sourceSn, sourceType);
        fragments.add(unpaidFeeFragment);

        // This page is built from the serial and a fixed first argument, not from sourceId or
        // sourceType.
        feeFragment = RoomFeeHistoryFragment.newInstance("-2", sourceSn);
        fragments.add(feeFragment);

        titles.add("未缴");
        titles.add("已缴");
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
                // super either creates the fragment or reuses the one already in the manager, and
                // show undoes any hide left by destroyItem.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Instead of calling super, which would detach the fragment, this only hides it,
                // so the fragment stays in the manager and instantiateItem can show it again.
                Fragment fragment = fragments.get(position);
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }
        };
        viewpager.setAdapter(pagerAdapter);
        magicindicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the tab titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // With no titles the navigator shows no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(15);
                titleView.setNormalColor(getResources().getColor(R.color.text_normal));
                titleView.setSelectedColor(getResources().getColor(R.color.title_right_button_bg));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager; the bind at the end of initData carries
                        // pager scrolling back to the tab strip.
                        viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // dip2px turns density-independent sizes into pixels: a 3 dp high, 15 dp wide line
                // with 2 dp rounded ends.
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 15.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#EA6622"));
                return indicator;
            }
        });

        magicindicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection callbacks to the indicator so the line
        // and title colors track the page.
        ViewPagerHelper.bind(magicindicator, viewpager);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add screen started with 10210 refreshes; the first page is
        // then selected so the refreshed content is what the user sees.
        if (resultCode == RESULT_OK && requestCode == 10210) {
            if (unpaidFeeFragment != null) {
                unpaidFeeFragment.finishRefresh();
                viewpager.setCurrentItem(0);
            }
        }
        // A result code of 10211 closes this screen whatever the request code was.
        if(resultCode==10211){
            finish();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Both the sender tag and the message must match; after a payment the second page is shown
        // and reloaded, and the first page is also told to refresh.
        if ("RoomFeePaySuccessActivity".equals(event.ctrl) && "PaySuccess".equals(event.getMessage())) {
            viewpager.setCurrentItem(1);
            if (feeFragment != null) {
                feeFragment.autoRefresh();
            }

            if (unpaidFeeFragment != null) {
                unpaidFeeFragment.finishRefresh();
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_order_list;
    }
}

package com.dorrovio.employeemanager.module.decorate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.decorate.fragment.DecorateReformListFragment;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ViewPagerHelper;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.UIUtil;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.NavigatorAdapter;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ext.titles.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts three rectification lists for one timesId, switched by a tab strip above a ViewPager.
 */
public class DecorateRefromListActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.add_refrom_btn)
    TextView addRefromBtn;

    // 顶部切换
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    private String timesId;
    private FragmentPagerAdapter pagerAdapter;
    private DecorateReformListFragment pendingFragment, doneFragment, confirmedFragment;
    private String mType;
    private String roomInfo;

    /**
     * These extra keys must match the ones initData reads back; roomInfo only feeds the title.
     */
    public static void start(Activity context, String timesId,String type,String roomInfo) {
        Intent intent = new Intent(context, DecorateRefromListActivity.class);
        intent.putExtra("timesId", timesId);
        intent.putExtra("type", type);
        intent.putExtra("roomInfo", roomInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (getIntent() != null) {
            timesId = getIntent().getStringExtra("timesId");
            mType = getIntent().getStringExtra("type");
            roomInfo = getIntent().getStringExtra("roomInfo");
        }

        // A null or empty roomInfo falls back to the fixed title.
        tvTitle.setText(TextUtils.isEmpty(roomInfo)? "装修整改" : roomInfo);

        addRefromBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add screen gets timesId and type but not roomInfo.
                startActivity(new Intent(DecorateRefromListActivity.this, AddDecorateProgressRefromActivity.class)
                        .putExtra("timesId", timesId)
                        .putExtra("type", mType));
            }
        });
        // Status 0, 1 and 2 line up with the three titles added below. fragmentList and titleList
        // are both read by page position, so keep their order and length equal.
        pendingFragment = DecorateReformListFragment.newInstance(timesId,mType,0);
        fragmentList.add(pendingFragment);
        doneFragment = DecorateReformListFragment.newInstance(timesId,mType,1);
        fragmentList.add(doneFragment);
        confirmedFragment = DecorateReformListFragment.newInstance(timesId,mType,2);
        fragmentList.add(confirmedFragment);
        titleList.add("待整改");
        titleList.add("已整改");
        titleList.add("已确认");

        // The fragments are created once and held in fragmentList, so getItem always hands back
        // the same instance for a position.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Shows the fragment on every attach, undoing the hide done in destroyItem.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only hides the fragment. It stays added to the fragment manager and keeps its
                // state until instantiateItem shows it again.
                Fragment fragment = fragmentList.get(position);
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
                // The tab count follows titleList, which must match fragmentList's size or a tab
                // will point past the last page.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(titleList.get(index));
                colorFlipPagerTitleView.setTextSize(15);
                colorFlipPagerTitleView.setNormalColor(getResources().getColor(R.color.text_normal));
                colorFlipPagerTitleView.setSelectedColor(getResources().getColor(R.color.title_right_button_bg));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each tab keeps its own page position.
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // fixed line width mode
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#EA6622"));
                return indicator;
            }
        });
        magicindicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicindicator, viewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_refrom_list;
    }
}

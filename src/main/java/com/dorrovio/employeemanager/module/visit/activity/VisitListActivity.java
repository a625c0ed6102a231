package com.dorrovio.employeemanager.module.visit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.visit.fragment.VisitListFragment;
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

/**
 * Three tabs of visit lists, each a VisitListFragment for one status code, with the "新增拜访" entry
 * that opens SelectVisitRoomActivity.
 */
public class VisitListActivity extends BaseActivity {


    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;


    private FragmentPagerAdapter    pagerAdapter;//ViewPager的适配器
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private List<String>    titles  =new ArrayList<>();

    private CommonNavigator navigator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_list;
    }


    private VisitListFragment processingFragment;
    private VisitListFragment pendingFragment;
    private VisitListFragment doneFragment;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("入户拜访");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setText("新增拜访");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VisitListActivity.this,SelectVisitRoomActivity.class));
            }
        });


        // Codes "0", "1" and "2" pair with the titles below by index. The pager counts fragments
        // and the navigator counts titles, so both lists must have the same length and order.
        processingFragment=VisitListFragment.newInstance("0");
        fragments.add(processingFragment);
        pendingFragment=VisitListFragment.newInstance("1");
        fragments.add(pendingFragment);
        doneFragment=VisitListFragment.newInstance("2");
        fragments.add(doneFragment);

        titles.add("处理中");
        titles.add("待审核");
        titles.add("已完成");


        // Pages are hidden rather than detached. instantiateItem reuses a fragment the manager
        // already holds, and getItem is called only when none exists.
        pagerAdapter=new FragmentPagerAdapter(getSupportFragmentManager()){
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
                Fragment f = (Fragment) super.instantiateItem(container, position);
                // Without this show, a page hidden by destroyItem would come back invisible.
                getSupportFragmentManager().beginTransaction().show(f).commit();
                return f;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                Fragment f = fragments.get(position);
                getSupportFragmentManager().beginTransaction().hide(f).commit();
            }
        };

        viewpager.setAdapter(pagerAdapter);

        magicindicator.setBackgroundColor(Color.parseColor("#ffffff"));

        navigator = new CommonNavigator(this);
        // The selected title is scrolled to 65% of the bar width.
        navigator.setScrollPivotX(0.65f);
        // With adjust mode off, titles keep their natural width and the bar scrolls instead of
        // sharing the width evenly.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView2 = simplePagerTitleView;
                simplePagerTitleView2.setText(titles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_normal));
                simplePagerTitleView.setSelectedColor( getResources().getColor(R.color.title_right_button_bg));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
               // A null indicator means no underline; selection shows only through the title
               // colour.
               return null;
            }
        });
        magicindicator.setNavigator(navigator);

        // Pager swipes update the selected title. Title taps switch pages through setCurrentItem
        // above.
        ViewPagerHelper.bind(magicindicator, viewpager);

    }

}

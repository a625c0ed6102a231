/*
 * Hosts the main screen: a ScrollbleViewPager of fragments from MainFragmentPageAdapter_new with a
 * three-tab bar. Tab taps call selectTab, which moves the pager, and the pager's page-change
 * listener calls updateTabState, which recolours the tabs and moves the fragments' visible hint.
 * currentTab records the page last shown, so only real changes are reported. The activity is
 * registered with EventBus from initData until onDestroy, posts events on tab taps, shows an
 * unread count badge, and leaves only on a second back press within two seconds.
 */
package com.dorrovio.employeemanager.module.home.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.MyBaseActivity;
import com.dorrovio.employeemanager.map.LocationHelper;
import com.dorrovio.employeemanager.module.home.adapter.MainFragmentPageAdapter_new;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.ScrollbleViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity_new extends MyBaseActivity {

    @BindView(R.id.iv_tab1)
    ImageView ivTab1;
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;
    @BindView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @BindView(R.id.iv_tab3)
    ImageView ivTab3;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.ll_tab3)
    LinearLayout llTab3;
    @BindView(R.id.rl_tab3)
    RelativeLayout rlTab3;
    @BindView(R.id.viewPager)
    ScrollbleViewPager viewPager;
    @BindView(R.id.new_msg_number)
    TextView newMsgNumber;

    private MainFragmentPageAdapter_new pagerAdapter;
    private int currentTab = -1; // 无效的初始值
    private boolean backPressedOnce = false;
    private Handler mHandler = new Handler();

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        pagerAdapter = new MainFragmentPageAdapter_new(getSupportFragmentManager());
        pagerAdapter.initFragments();
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 3, pages up to three positions away from the current one stay created,
        // so moving between the tabs does not destroy their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabState(position);
            }
        });

        setTabClickListeners();

        // Tab 1, the middle one, is highlighted and marked visible first; when setCurrentItem then
        // reports page 1, setFragmentVisible returns early because currentTab is already 1.
        updateTabState(1);
        viewPager.setCurrentItem(1, false);
    }

    private void updateTabState(int position) {
        // Each tab compares its own index with position, so for a position of 0, 1 or 2 exactly
        // one tab gets the pressed icon and the #FB6920 text.
        ivTab1.setImageResource(position == 0 ? R.drawable.image_main_msg_press : R.drawable.image_main_msg_nor);
        ivTab2.setImageResource(position == 1 ? R.drawable.image_main_home_press : R.drawable.image_main_home_nor);
        ivTab3.setImageResource(position == 2 ? R.drawable.image_main_me_press : R.drawable.image_main_me_nor);

        tvTab1.setTextColor(Color.parseColor(position == 0 ? "#FB6920" : "#666666"));
        tvTab2.setTextColor(Color.parseColor(position == 1 ? "#FB6920" : "#666666"));
        tvTab3.setTextColor(Color.parseColor(position == 2 ? "#FB6920" : "#666666"));

        // 通知 Fragment 可见性变化
        setFragmentVisible(position);
    }

    public void setTabClickListeners() {
        llTab1.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                selectTab(0);
                EventBus.getDefault().post(new MessageEvent("hiddenChangedStatus", "MainActivity_new"));
            }
        });
        llTab2.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Only the middle tab posts refreshRepairNumber, and it does so before switching;
                // all three tabs post hiddenChangedStatus after selectTab.
                EventBus.getDefault().post(new MessageEvent("refreshRepairNumber", "MainActivity"));
                selectTab(1);
                EventBus.getDefault().post(new MessageEvent("hiddenChangedStatus", "MainActivity_new"));
            }
        });
        llTab3.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                selectTab(2);
                EventBus.getDefault().post(new MessageEvent("hiddenChangedStatus", "MainActivity_new"));
            }
        });
    }

    public void selectTab(int position) {
        // Indices outside 0 to 2 and an adapter with no fragments are ignored, so the pager is
        // never asked for a page it does not have.
        if (position < 0 || position > 2 || pagerAdapter.getList().size() == 0) return;
        viewPager.setCurrentItem(position, false);
    }

    private void setFragmentVisible(int position) {
        // Returns early when the page did not change, so selecting the same page twice sends no
        // hints.
        if (currentTab == position) return;
        ((BaseFragment) pagerAdapter.getItem(position)).setUserVisibleHint(true);
        // A value of -1 means no page has been shown yet, so there is no previous fragment to
        // hide.
        if (currentTab != -1) {
            ((BaseFragment) pagerAdapter.getItem(currentTab)).setUserVisibleHint(false);
        }
        currentTab = position;
    }

    @Override
    public void onBackPressed() {
        // The first press only opens a two-second window; a second press inside it exits, and
        // after 2000 ms the posted Runnable closes the window again.
        if (!backPressedOnce) {
            backPressedOnce = true;
            ToastUtils.showToast("再按一次退出");
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        } else {
            // The pending Runnable is removed before leaving, so it cannot run after the activity
            // starts finishing.
            mHandler.removeCallbacksAndMessages(null);
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Location updates are stopped together with the event subscription when this screen is
        // destroyed.
        LocationHelper.getInstance().stopLocation();
        super.onDestroy();
    }

    @Subscribe
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    public void showNewMsgNumber(int number) {
        if (number > 0) {
            newMsgNumber.setVisibility(View.VISIBLE);
            // Counts above 99 show as "99+", so 120 reads "99+" and 5 reads "5"; a count of 0 or
            // below hides the badge instead.
            newMsgNumber.setText(number <= 99 ? number + "" : "99+");
        } else {
            newMsgNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_new;
    }
}

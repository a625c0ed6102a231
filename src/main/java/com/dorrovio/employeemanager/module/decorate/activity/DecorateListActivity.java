/*
 * Hosts the decoration work tabs: a ViewPager of six list fragments, each built with a type code,
 * under a scrollable tab strip whose titles carry pending-count badges. The fragments, the tab
 * titles and the count switch in getTitleView all share one index order. mIndex, kept current by
 * the page listener, decides what the "processed" button at the top right opens. Counts come from
 * loadMessageNum at start and again whenever an EventBus MessageEvent arrives with one of five
 * ctrl strings; each success rebuilds the tab titles from the stored messageNum.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.content.Context;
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
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.fragment.DecorateApplyAcceptFragment;
import com.dorrovio.employeemanager.module.decorate.fragment.DecorateProgressReformFragment;
import com.dorrovio.employeemanager.module.decorate.fragment.DecorateRefundFragment;
import com.dorrovio.employeemanager.module.decorate.fragment.DecorateUseFireApplyFragment;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateMessageNumBean;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ViewPagerHelper;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.NavigatorAdapter;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DecorateListActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Each tab's fragment is created once in initData and kept for the activity's lifetime;
     * fragments holds the same instances in tab order.
     */
    private DecorateApplyAcceptFragment applyFragment;
    private DecorateProgressReformFragment progressFragment;
    private DecorateProgressReformFragment reformFragment;
    private DecorateUseFireApplyFragment fireFragment;
    private DecorateApplyAcceptFragment acceptFragment;
    private DecorateRefundFragment refundFragment;

    /**
     * Tab order is 0 "zxsq", 1 "zxjd", 2 "zggl", 3 fire, 4 "yssq", 5 refund; tabTitles, the count
     * switch and the tvRight handler all rely on it.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    private CommonNavigator navigator;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Index of the last selected page, updated by onPageSelected; it starts at 0 to match the
     * pager's first page.
     */
    private int mIndex = 0;

    private DecorateModel model;
    /**
     * Latest counts reply; null until the first successful loadMessageNum, and kept unchanged when
     * a later request fails.
     */
    private DecorateMessageNumBean messageNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_list;
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);

        // Guarded so that a repeated initData does not register twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tvTitle.setText("装修");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        model = new DecorateModel();

        tvRight.setText("已处理");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tabs 0 and 4 share DecorateFinshActivity and pass the same type code their
                // fragments were built with; tabs 3 and 5 open their own screens. Tabs 1 and 2
                // have no such screen, and onPageSelected hides the button there.
                if (mIndex == 0 || mIndex == 4) {
                    DecorateFinshActivity.start(DecorateListActivity.this, mIndex == 0 ? "zxsq" : "yssq");
                } else if (mIndex == 3) {
                    DecorateUseFireFinshActivity.start(DecorateListActivity.this);
                } else if (mIndex == 5) {
                    DecorateRefundListActivity.start(DecorateListActivity.this);
                }
            }
        });

        applyFragment = DecorateApplyAcceptFragment.newInstance("zxsq");
        fragments.add(applyFragment);
        progressFragment = DecorateProgressReformFragment.newInstance("zxjd");
        fragments.add(progressFragment);
        reformFragment = DecorateProgressReformFragment.newInstance("zggl");
        fragments.add(reformFragment);
        fireFragment = DecorateUseFireApplyFragment.newInstance();
        fragments.add(fireFragment);
        acceptFragment = DecorateApplyAcceptFragment.newInstance("yssq");
        fragments.add(acceptFragment);
        refundFragment = DecorateRefundFragment.newInstance();
        fragments.add(refundFragment);

        tabTitles.add("申请");
        tabTitles.add("装修");
        tabTitles.add("整改");
        tabTitles.add("动火");
        tabTitles.add("验收");
        tabTitles.add("退款");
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
                // A page that is instantiated again is explicitly shown, which undoes the hide
                // done in destroyItem.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Hides the fragment instead of calling super, so it stays added in the fragment
                // manager with its state and is simply shown again later.
                Fragment fragment = fragments.get(position);
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }
        };

        viewpager.setAdapter(pagerAdapter);

        //设置指示器背景色
        magicindicator.setBackgroundColor(Color.parseColor("#ffffff"));
        navigator = new CommonNavigator(this);
        //设置滚动时选中标题的位置
        navigator.setScrollPivotX(0.65f);
        //不平分屏幕
        navigator.setAdjustMode(false);
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                commonPagerTitleView.setContentView(R.layout.item_decorate_list_tab_item_layout);
                final TextView title = (TextView) commonPagerTitleView.findViewById(R.id.title_text);
                title.setText(tabTitles.get(index));

                TextView msgText = (TextView) commonPagerTitleView.findViewById(R.id.msg_num_text);
                // Before the first counts arrive, every badge is hidden.
                if (messageNum == null) {
                    msgText.setVisibility(View.INVISIBLE);
                } else {
                    // Picks the count for this tab's position; an index outside 0 to 5 keeps 0 and
                    // hides the badge.
                    int msgNum = 0;
                    switch (index) {
                        case 0:
                            msgNum = messageNum.getResult().getZxsqCount();
                            break;
                        case 1:
                            msgNum = messageNum.getResult().getZxjdCount();
                            break;
                        case 2:
                            msgNum = messageNum.getResult().getZgglCount();
                            break;
                        case 3:
                            msgNum = messageNum.getResult().getFireCount();
                            break;
                        case 4:
                            msgNum = messageNum.getResult().getYxsqCount();
                            break;
                        case 5:
                            msgNum = messageNum.getResult().getZxtkCount();
                            break;
                    }
                    // Counts above 99 get a plus sign appended, so 150 shows "150+" and 7 shows
                    // "7"; zero makes the badge invisible while keeping its space in the layout.
                    msgText.setText(msgNum > 99 ? msgNum + "+" : String.valueOf(msgNum));
                    msgText.setVisibility(msgNum == 0 ? View.INVISIBLE : View.VISIBLE);
                }

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title is drawn darker and at size 16 instead of the
                        // deselected 13, both in setTextSize's default scaled-pixel unit.
                        title.setTextColor(Color.parseColor("#333333"));
                        title.setTextSize(16);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        title.setTextColor(Color.parseColor("#999999"));
                        title.setTextSize(13);
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager; the page listener then updates
                        // mIndex and the button.
                        viewpager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so selection shows only through the title
                // styling.
                return null;
            }
        });

        magicindicator.setNavigator(navigator);
        // Keeps the tab strip's selection and scrolling in step with the pager.
        ViewPagerHelper.bind(magicindicator, viewpager);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                // The processed button is shown only on tabs 0, 3, 4 and 5, which are the tabs its
                // click handler opens a screen for.
                tvRight.setVisibility(position == 0 || position == 3 || position == 4 || position == 5 ? View.VISIBLE : View.GONE);
            }
        });

        // First counts request; until it returns, the tabs show no badges.
        loadMessageNum();
    }


    /**
     * Shows the wait dialog for the request and hides it on both success and failure.
     */
    public void loadMessageNum() {
        this.showWaitDialog();// 显示加载框
        model.getDecorateMsgNum(new LoadCallback() {
            @Override
            public void loadSuccess(Object message) {
                DecorateMessageNumBean bean = (DecorateMessageNumBean) message;
                messageNum = bean;
                // Rebuilds every tab title through getTitleView, so the new counts are drawn.
                navigator.notifyDataSetChanged();
                // The rebuilt titles have not been told which tab is current; replaying the
                // selection restores the selected style on the pager's current tab.
                magicindicator.onPageSelected(viewpager.getCurrentItem());
                DecorateListActivity.this.hideWaitDialog();// 隐藏加载框
            }

            @Override
            public void loadFailed(String errorMessage) {
                DecorateListActivity.this.hideWaitDialog();// 隐藏加载框
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guard in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent event) {
        // Any of these five ctrl values reloads the tab counts, and other events are ignored;
        // delivery is on the main thread, so the views can be updated directly.
        if ("DecorateListActivity".equals(event.ctrl)) {
            loadMessageNum();
        }

        if ("DecorateApplyDetailActivity".equals(event.ctrl)) {
            loadMessageNum();
        }

        if ("RefreshAcceptList".equals(event.ctrl)) {
            loadMessageNum();
        }

        if ("AddDecorateProgressRefromActivity".equals(event.ctrl)) {
            loadMessageNum();
        }

        if ("DecorateRefundInfoActivity".equals(event.ctrl)) {
            loadMessageNum();
        }
    }
}

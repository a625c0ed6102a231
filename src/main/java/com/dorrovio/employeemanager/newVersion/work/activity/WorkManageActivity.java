/*
 * Shows work orders on tabbed pages: a ViewPager of WorkManageFragment pages driven by the
 * parallel fragments and titles lists, with a MagicIndicator tab strip kept in step with it. Pages
 * do not load data themselves here; on page selection or on a filter result, the activity posts a
 * "WorkManageActivityRefresh" EventBus event carrying the status string that getQueryStatus
 * derives from the selected title. Four tabs always exist, and a department tab is inserted at
 * index 3 when queryIsParent succeeds. onResume refreshes the counts shown in the first two
 * titles. The filter screen is opened with the current moreFilter and sends the chosen filter back
 * through onMessageEvent.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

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
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.work.fragment.WorkManageFragment;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryWorkorderCountBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.repairFilter.MoreFilterBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ViewPagerHelper;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.UIUtil;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.NavigatorAdapter;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.ext.titles.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * des:工单管理界面
 */
public class WorkManageActivity extends BaseActivity {

    /**
     * These view fields are filled by the matching ViewBinding class when ButterKnife.bind runs in
     * initData, so they are null before that call.
     */
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tabs_type)
    MagicIndicator tabsType;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_work_manage)
    ViewPager vpWorkManage;

    //各页面的fragment
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index i of titles must always name the page at index i of fragments, because getQueryStatus
     * turns a position into a status by reading titles.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Kept as a field so the queryIsParent callback can notify it after inserting the department
     * page.
     */
    private FragmentPagerAdapter pagerAdapter;
    /**
     * 要跳转到此界面的来源
     * */
    public String intentFrom;
    /**
     * Kept so onResume can redraw the tab titles after the counts arrive.
     */
    private CommonNavigator navigator;
    private RepairModel repairModel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_270_work_manage;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent().hasExtra("intentFrom")){
            intentFrom = getIntent().getStringExtra("intentFrom");
        }

        //标题
        tvTitle.setText("工单管理");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("筛选");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen receives the current filter and the status of the page on
                // screen, for example "done" while position 2 shows the third tab.
                startActivity(new Intent(WorkManageActivity.this,FilterActivity.class).putExtra("moreFilterBean",moreFilter).putExtra("queryStatus",getQueryStatus(vpWorkManage.getCurrentItem())));
            }
        });

        //设置筛选重置
        resetFilter();

        //初始化fragment界面
        WorkManageFragment workManageFragment = WorkManageFragment.newInstance("todo");
        fragments.add(workManageFragment);
        WorkManageFragment allFragment = WorkManageFragment.newInstance("doing");
        fragments.add(allFragment);
        WorkManageFragment ignoreFragment = WorkManageFragment.newInstance("done");
        fragments.add(ignoreFragment);
        WorkManageFragment readfragment = WorkManageFragment.newInstance("history");
        fragments.add(readfragment);

        titles.add("待办");
        titles.add("处理中");
        titles.add("已处理");
        titles.add("我创建的");

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // The first four pages keep their ids; the department page inserted at 3 gets id 4.
            @Override
            public long getItemId(int position) {
                if (fragments.size() > 4 && position >= 3) {
                    return position == 3 ? 4 : position - 1;
                }
                return position;
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning each fragment's current index lets the pager move existing pages after
                // an insertion. A fragment that is no longer in the list gets POSITION_NONE.
                int index = fragments.indexOf(object);
                return index < 0 ? POSITION_NONE : index;
            }

            /**
             * 显示/隐藏fragment，而不是移除
             */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                // The superclass may reattach a fragment that destroyItem only hid, so it is shown
                // again here.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show(fragment).commit();

                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

                Fragment fragment = fragments.get(position);
                // Hiding rather than calling the superclass keeps the fragment attached with its
                // view, so swiping back does not rebuild it.
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();

            }
        };

        vpWorkManage.setAdapter(pagerAdapter);
        //设置背景颜色
        tabsType.setBackgroundColor(Color.parseColor("#ffffff"));
        //指示器导航
        navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(0.65f);
        // Tab titles keep their own widths instead of being spread to fill the strip, and the
        // scroll pivot decides where the selected tab settles when the strip scrolls.
        navigator.setAdjustMode(false);
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero instead of failing if titles is ever null.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_normal));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.title_right_button_bg));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap only changes the pager page. ViewPagerHelper.bind below
                        // feeds pager movement back to the strip, so swipes and taps stay in sync.
                        vpWorkManage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 15.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#EA6622"));
                return indicator;
            }
        });
        tabsType.setNavigator(navigator);
        ViewPagerHelper.bind(tabsType, vpWorkManage);

        vpWorkManage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected page starts from the default filter, and its status is
                // posted so the page refreshes. For example, selecting position 1 posts "doing".
                resetFilter();
                EventBus.getDefault().post(new MessageEvent(getQueryStatus(position), "WorkManageActivityRefresh"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (repairModel == null) {
            repairModel = new RepairModel();
        }

        //是否显示部门工单
        repairModel.queryIsParent(this, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean t) {
                WorkManageFragment childFragment = WorkManageFragment.newInstance("child");
                fragments.add(3,childFragment);
                titles.add(3,"部门工单");
                pagerAdapter.notifyDataSetChanged();
                tabsType.getNavigator().notifyDataSetChanged();
            }

            @Override
            public void loadFailed(String msg) {
            }
        });

    }

    /**
     * 请求参数状态
     * 待办：todo   处理中：doing    已处理：done     部门工单：child     我创建的：history
     * */
    String getQueryStatus(int position){
        String status = "";
        if (titles.get(position).contains("待办")){
            status = "todo";
        }else if (titles.get(position).contains("处理中")){
            status = "doing";
        }else if (titles.get(position).contains("已处理")){
            status = "done";
        }else if (titles.get(position).contains("部门工单")){
            status = "child";
        }else if (titles.get(position).contains("我创建的")){
            status = "history";
        }

        return status;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (repairModel == null) {
            repairModel = new RepairModel();
        }

        // Runs on every resume, so counts are fetched again after returning from the filter screen
        // or from an order. Only indices 0 and 1 are rewritten, and those stay fixed when the
        // department tab is inserted at 3.
        repairModel.queryWorkorderCount(WorkManageActivity.this, new LoadCallback<QueryWorkorderCountBean>() {
            @Override
            public void loadSuccess(QueryWorkorderCountBean t) {
                if (t.getResult().getTodoAmount() >= 0) {
                    // A count of 150 shows as "待办(99+)", a count of 7 shows as "待办(7)", and a
                    // negative count shows the bare title.
                    titles.set(0, "待办(" + (t.getResult().getTodoAmount() > 99 ? "99+" : t.getResult().getTodoAmount()) + ")");
                } else {
                    titles.set(0, "待办");
                }
                if (t.getResult().getDoingAmount() >= 0) {
                    titles.set(1, "处理中(" + (t.getResult().getDoingAmount() > 99 ? "99+" : t.getResult().getDoingAmount()) + ")");
                } else {
                    titles.set(1, "处理中");
                }
                // Only the tab strip is notified, because the fragments list has not changed.
                navigator.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void loadFailed(String msg) {

            }
        });
    }

    //默认请求参数设置
    public MoreFilterBean moreFilter;
    /**
     * A new bean is built on each reset, so a bean already handed to the filter screen or received
     * from it is not changed. The defaults are the "智能排序" sort entry and the "全部" type entry.
     */
    void resetFilter(){
        moreFilter = new MoreFilterBean();

        MoreFilterBean.FilterBean timeBean = new MoreFilterBean.FilterBean();
        timeBean.setId("ZJZX");
        timeBean.setName("智能排序");

        moreFilter.setTimeBean(timeBean);

        MoreFilterBean.FilterBean typeBean = new MoreFilterBean.FilterBean();
        typeBean.setId("");
        typeBean.setName("全部");

        moreFilter.setTypeBean(typeBean);
    }

    @Subscribe
    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only events tagged "FilterActivity" are handled, and their message is expected to be a
        // MoreFilterBean. The chosen filter replaces the current one, and the page on screen is
        // told to refresh with its status.
        if ("FilterActivity".equals(messageEvent.ctrl)) {
            moreFilter = (MoreFilterBean) messageEvent.message;
            EventBus.getDefault().post(new MessageEvent(getQueryStatus(vpWorkManage.getCurrentItem()), "WorkManageActivityRefresh"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initData, so a destroyed activity no longer receives
        // filter events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows one device, identified by the "eqCode" extra, as four pages in a pager, with a tab strip
 * above that follows the pager. It also listens for the scan result that confirms an inspection
 * started from the inspection page. titles and fragments match by index, so tab i opens fragment
 * i. start is the way in, since initData reads only the extra that start sets.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqDetailInspectListAdapter;
import com.dorrovio.employeemanager.newVersion.equipment.fragment.EqDetailFragment;
import com.dorrovio.employeemanager.newVersion.equipment.fragment.EqDetailInspectListFragment;
import com.dorrovio.employeemanager.newVersion.equipment.fragment.EqDetailMaintainListFragment;
import com.dorrovio.employeemanager.newVersion.equipment.fragment.EqDetailRepairListFragment;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ViewPagerHelper;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.UIUtil;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.ext.titles.ColorFlipPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设备详情: one device's details and its repair, inspection and maintenance archives, one tab each.
 */
public class EqDetailActivity extends BaseActivity {

    /**
     * The code is the only extra, and every page is built from it.
     */
    public static void start(Activity activity, String eqCode) {
        activity.startActivity(new Intent(activity, EqDetailActivity.class).putExtra("eqCode", eqCode));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_eq_detail;
    }

    @Override
    protected void initData() {
        String eqCode = getIntent().getStringExtra("eqCode");
        ((TextView) findViewById(R.id.tv_title)).setText("设备详情");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        List<String> titles = Arrays.asList("设备信息", "维修档案", "巡检档案", "保养档案");
        // EqDetailFragment gets null as its first argument and the code as its second.
        List<Fragment> fragments = Arrays.asList(EqDetailFragment.newInstance(null, eqCode),
                EqDetailRepairListFragment.createWithEqCode(eqCode),
                EqDetailInspectListFragment.newInstance(eqCode),
                EqDetailMaintainListFragment.createWithEqCode(eqCode));
        ViewPager pager = findViewById(R.id.vp_eq_detail);
        // A limit equal to the page count keeps all four fragments alive while swiping, so none is
        // rebuilt when revisited.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands back the prebuilt instances, so the pager never creates a fragment of its
                // own.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles evenly over the strip's width instead of letting
        // them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(getResources().getColor(R.color.text_normal));
                titleView.setSelectedColor(getResources().getColor(R.color.title_right_button_bg));
                // A title tap only moves the pager. The strip follows through the binding at the
                // end.
                titleView.setOnClickListener(v -> pager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 15 dp width rather than at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setColors(getResources().getColor(R.color.title_right_button_bg));
                return indicator;
            }
        });
        MagicIndicator tabs = findViewById(R.id.tabs_eq_detail);
        tabs.setNavigator(navigator);
        // Forwards the pager's scrolls and page changes to the strip, which moves the line and
        // flips the title colours.
        ViewPagerHelper.bind(tabs, pager);
    }

    /**
     * An inspection task tapped in the inspection archive opens the scanner; once the scanned code
     * is that device's, its result is recorded.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The base class handles its own events first.
        super.onMessageEvent(event);
        if ("CaptureActivityGetSerialNumEqDetailInspectListAdapter".equals(event.ctrl)) {
            // The equipment is read from a static field on the adapter, set when the task was
            // tapped. The event's message is the scanned code.
            EqInspectListDetailBean.ResultBean.ListBean equip = EqDetailInspectListAdapter.pendingEquip;
            // Matched by equipId. Any other scanned code gets a toast and opens nothing.
            if (equip.getEquipId().equals(event.getMessage())) {
                // The operation screen takes a list, so the one item is wrapped in a new
                // ArrayList.
                EqInspectDetailOperationActivity.start(this, new ArrayList<>(Arrays.asList(equip)), false);
            } else {
                ToastUtils.showToast("无法识别设备");
            }
        }
    }
}

/*
 * Home screen for an employee: it shows the avatar and work status, today's to-do counts, a
 * flipping notice strip, two grids of feature entrances and a study banner, and launches the
 * matching screens. Its data comes from several separate server calls (carousel, menu access,
 * to-do counts, status change), and each callback updates its own part of the view; onResume and
 * pull-to-refresh run them again. An EventBus subscription links it to other screens: the hosting
 * activity can ask it to close the status panel, and the scanner sends back the decoded text. That
 * text is resolved together with the hint that startScan stored. initData relies on the views
 * bound in onCreateView, because it wires listeners and adapters to them.
 */
package com.dorrovio.employeemanager.module.home.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.dorrovio.employeemanager.module.asset.AssetMainActivity;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.charge.activity.SelectChargeProjectActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateListActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateOvermanListActivity;
import com.dorrovio.employeemanager.module.entrance.activity.EntranceListActivity;
import com.dorrovio.employeemanager.module.home.activity.JinJiYuJingActivity;
import com.dorrovio.employeemanager.module.home.activity.MyMessageActivity;
import com.dorrovio.employeemanager.module.home.activity.NoticeListActivity;
import com.dorrovio.employeemanager.module.home.activity.WorkEntranceActivity;
import com.dorrovio.employeemanager.module.home.model.HomeModel;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.JingYingFenXiWebViewActivity;
import com.dorrovio.employeemanager.module.meixiangcard.activity.MeiXiangCardConsumeActivity;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.employeemanager.module.mvvmbase.adapter.EntranceAdapter;
import com.dorrovio.employeemanager.module.mxkrecharge.activity.MxkSearchUserActivity;
import com.dorrovio.employeemanager.module.praise.activity.PraiseListActivity;
import com.dorrovio.employeemanager.module.qiangdan.activity.QiangDanListActivity;
import com.dorrovio.employeemanager.module.releasepermit.activity.ReleasePermitListActivity;
import com.dorrovio.employeemanager.module.repository.activity.StudyOnlineWebViewActivity;
import com.dorrovio.employeemanager.module.visit.activity.VisitListActivity;
import com.dorrovio.employeemanager.module.warehouse.activity.WareHouseManagerActivity;
import com.dorrovio.employeemanager.module.waterandelectricity.activity.AddWaterAndElectricityActivity;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqAddFixActivity;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqInspectListActivity;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqListActivity_252;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqPlanActivity_252;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqRepairListActivity;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.reviewed.activity.ProprietorServiceActivity;
import com.dorrovio.employeemanager.newVersion.work.activity.AddRepairActivity;
import com.dorrovio.employeemanager.newVersion.work.activity.CustomerServiceListActivity;
import com.dorrovio.employeemanager.newVersion.work.activity.WorkManageActivity;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.BaseServiceAccess;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EntranceBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HomeChangeWorkStatusBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HomeImgBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HomeOrderNumBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 主界面
 */
public class HomeFragment_new extends BaseFragment {

    @BindView(R.id.sc_homefragment)
    NestedScrollView scHomefragment;
    /**
     * Label showing 今日待办（n）, written by handleTodoCount with a cap of 999+; tapping it opens the
     * message list.
     */
    @BindView(R.id.tv_today_todo_number)
    TextView tvTodayTodoNumber;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Status dot; it is enabled only when the cached work status is "1".
     */
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    private Unbinder unbinder;

    /**
     * Four shortcut tiles: each LinearLayout opens a list screen, and its TextView shows a count
     * capped at 99+.
     */
    @BindView(R.id.ll_home_equipment)
    LinearLayout llHomeEquipment;
    @BindView(R.id.tv_home_equipment)
    TextView tvHomeEquipment;
    @BindView(R.id.ll_home_fix)
    LinearLayout llHomeFix;
    @BindView(R.id.tv_home_fix)
    TextView tvHomeFix;
    @BindView(R.id.ll_home_daywork)
    LinearLayout llHomeDaywork;
    @BindView(R.id.tv_home_daywork)
    TextView tvHomeDaywork;
    @BindView(R.id.ll_home_Inspection)
    LinearLayout llHomeInspection;
    @BindView(R.id.tv_home_Inspection)
    TextView tvHomeInspection;

    @BindView(R.id.rl_work_status)
    RelativeLayout rlWorkStatus;
    @BindView(R.id.iv_status_arrow)
    ImageView ivStatusArrow;
    /**
     * Pop-down panel holding btnChangeStatus; vChangeStatus is the area around it that closes the
     * panel when tapped, and ivStatusArrow switches between up and down as the panel opens and
     * closes.
     */
    @BindView(R.id.ll_change_status)
    LinearLayout llChangeStatus;
    @BindView(R.id.btn_change_status)
    Button btnChangeStatus;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.v_change_status)
    View vChangeStatus;

    @BindView(R.id.ll_viewFlipper)
    LinearLayout llViewFlipper;
    /**
     * Notice ticker rebuilt by openNotices from the carousel response, with one child view per
     * notice.
     */
    @BindView(R.id.vf_notification)
    ViewFlipper vfNotification;

    /**
     * Two five-column entrance grids filled by handleEntrances: rvWork from list1 and rvEquipment
     * from list3.
     */
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.rv_equipment)
    RecyclerView rvEquipment;

    @BindView(R.id.main_content)
    RelativeLayout mainContent;
    /**
     * Pull-to-refresh container; initListeners enables only the pull-down refresh and switches
     * load-more off.
     */
    @BindView(R.id.srfl_home)
    TwinklingRefreshLayout srflHome;
    /**
     * Lifecycle flags: onResume sets resumed, onStop clears it and sets wasStopped,
     * pull-to-refresh clears resumed and forceRefresh, and a "HomeFragment" event sets
     * forceRefresh.
     */
    boolean wasStopped = false;
    boolean resumed = false;
    boolean forceRefresh = false;

    @BindView(R.id.ivStudy)
    ImageView ivStudy;

    /**
     * Order statistics entry, shown only when the menu-access result has GDTJ equal to "1".
     */
    @BindView(R.id.statLayout)
    LinearLayout statLayout;

    /**
     * Attaches a bundle with nothing put in it.
     */
    public static HomeFragment_new newInstance() {
        Bundle args = new Bundle();
        HomeFragment_new fragment = new HomeFragment_new();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout_ attributes of the root view are not applied
        // from container.
        View view = inflater.inflate(R.layout.fragment_home_new, null);
        // Binding must happen here, since initData and every listener use these fields;
        // onDestroyView releases it through unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The check stops a second initData call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Lets the grids move with the surrounding scroll instead of handling the scroll gesture
        // themselves.
        rvWork.setNestedScrollingEnabled(false);
        rvEquipment.setNestedScrollingEnabled(false);

        initListeners();

        initAdapters();

        forceRefresh = false;

        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);
                    }})
                .build();
        // First-use guide that circles the work-status row with an oval and overlays
        // view_guide_home_top; with alwaysShow(false), the library uses the "home_top" label so
        // the guide appears only once.
        NewbieGuide.with(this)
                .setLabel("home_top")//设置引导页标识
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(rlWorkStatus, HighLight.Shape.OVAL, options)
                        .setLayoutRes(R.layout.view_guide_home_top))//传入自定义布局
                .show();

        // Tapping the ticker opens the notice list with noticeType "4".
        llViewFlipper.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                startActivity(new Intent(getActivity(), NoticeListActivity.class).putExtra("noticeType", "4"));
            }
        });
    }

    /**
     * These are static, so every instance of this fragment shares them. initAdapters replaces them
     * with new lists and hands those exact lists to the adapters. That is why handleEntrances
     * clears and refills them in place rather than assigning new lists.
     */
    public static List<EntranceBean> workEntrances = new ArrayList<>();
    public static List<EntranceBean> equipmentEntrances = new ArrayList<>();
    private EntranceAdapter workAdapter;
    private EntranceAdapter equipmentAdapter;

    /**
     * Entrance type codes that openEntrance handles. handleEntrances drops any server entry whose
     * type is in neither list, so a new code must be added here as well as to the switch.
     */
    private ArrayList<String> workTypes = new ArrayList<>(Arrays.asList("WYBX", "GDGL", "GCBX", "GZGL", "URL",
            "SM", "SDCB", "KFPD", "ZCPD", "YZFW", "LSSF", "MJKM", "YZSB", "MXK", "CKGL",
            "SDJQD", "YZZX", "ZXRY", "RHBF", "BYSH", "YZBY", "WPFX", "MXKCZ", "MGFX"));

    /**
     * Equipment codes. Both filters test both lists, so either list admits an entry to either
     * grid; which grid an entry lands in depends on the server list it came from, not on this
     * list.
     */
    private ArrayList<String> equipmentTypes = new ArrayList<>(Arrays.asList("SBTZ", "GCGD", "XJRW", "BYRW", "WXRW"));

    /**
     * Redraws the avatar and status text from the cached login info; it returns without changes
     * when no login result is cached.
     */
    public void refreshUserStatus() {
        if (LoginInfoManager.getInstance().getLoginInfo() == null ||
                LoginInfoManager.getInstance().getLoginInfo().getResult() == null) {
            return;
        }
        // An empty image URL falls back to the bundled default avatar; the image is cropped to a
        // circle and cross-faded in.
        Glide.with(getActivity())
                .load(TextUtils.isEmpty(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpImage()) ? R.drawable.image_default_avatar : LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpImage())
                .centerCrop()
                .transform(new CropCircleTransformation())
                .transition(withCrossFade())
                .into(ivAvatar);

        //显示用户状态
        ivStatus.setEnabled("1".equals(LoginInfoManager.getInstance().getLoginInfo().getResult().getWorkStatus()));

        // Only "0" counts as resting: it greys the avatar and shows 休息中. Every other value,
        // including null, shows 工作中 with the filter removed. Because the dot above is enabled only
        // for "1", a value other than "0" or "1" leaves the dot disabled while the text reads 工作中.
        if ("0".equals(LoginInfoManager.getInstance().getLoginInfo().getResult().getWorkStatus())) {
            //休息中时头像显示为灰色
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 turns the avatar into grayscale.
            cm.setSaturation(0);
            ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
            ivAvatar.setColorFilter(cf);

            tvStatus.setText("休息中");
        } else {
            // Clearing the filter is needed because the ImageView keeps the grey filter from an
            // earlier resting state.
            ivAvatar.setColorFilter(null);

            tvStatus.setText("工作中");
        }
    }

    /**
     * Wires the refresh layout, the status panel, the scan button, the four tiles and the two
     * labels; initData calls it once, before initAdapters.
     */
    public void initListeners() {

        srflHome.setHeaderView(new SinaRefreshView(mActivity));
        srflHome.setAutoLoadMore(false);
        srflHome.setEnableLoadmore(false);
        //设置监听
        srflHome.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The spinner closes at once, before the reloads below start, so their results
                // arrive after the header has gone.
                srflHome.finishRefreshing();

                forceRefresh = false;
                resumed = false;
                // Reloads the notices, the status, the entrances and the to-do counts; each
                // request updates its own views when it returns, in no set order.
                loadHomeImages();

                refreshUserStatus();
                loadEntrances();
                loadTodoCount();
            }

        });

        //修改个人状态
        rlWorkStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown also requires every ancestor to be visible, so the toggle works from
                // what is actually on screen.
                if (llChangeStatus.isShown()) {
                    ivStatusArrow.setImageDrawable(getResources().getDrawable(R.drawable.image_home_top_down));
                    llChangeStatus.setVisibility(View.GONE);
                } else {
                    ivStatusArrow.setImageDrawable(getResources().getDrawable(R.drawable.image_home_top_up));
                    llChangeStatus.setVisibility(View.VISIBLE);

                    // The button text is chosen from the cached status when the panel opens, and
                    // the button handler below decides its action from this same text.
                    if ("0".equals(LoginInfoManager.getInstance().getLoginInfo().getResult().getWorkStatus())) {
                        btnChangeStatus.setText("开始工作");//休息中改为工作中
                    } else {
                        btnChangeStatus.setText("结束工作");
                    }
                }
            }
        });

        //修改工作状态
        btnChangeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting work is sent at once. Ending work goes through a confirmation dialog,
                // whose positive button closes the panel and sends the same request; 取消 only
                // dismisses the dialog and leaves the panel open.
                if (!"结束工作".equals(btnChangeStatus.getText().toString())) {
                    ivStatusArrow.setImageDrawable(getResources().getDrawable(R.drawable.image_home_top_down));
                    llChangeStatus.setVisibility(View.GONE);
                    changeWorkStatus();
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    // Kept in a field so hideStatusPanel can cancel it if the activity asks for
                    // the panel to close while the dialog is up.
                    changeStatusDialog = dialog.setTitle("结束工作: ").setMessage("辛苦了，请好好休息！").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ivStatusArrow.setImageDrawable(getResources().getDrawable(R.drawable.image_home_top_down));
                            llChangeStatus.setVisibility(View.GONE);
                            changeWorkStatus();
                        }
                    }).create();
                    changeStatusDialog.show();
                }
            }
        });

        //点击空白处取消
        vChangeStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivStatusArrow.setImageDrawable(getResources().getDrawable(R.drawable.image_home_top_down));
                llChangeStatus.setVisibility(View.GONE);
            }
        });

        //扫一扫
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty hint sends the scan result to queryScanResult rather than
                // queryScanResultWithSerial.
                startScan("");
            }
        });

        llHomeEquipment.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                //设备
                startActivity(new Intent(getActivity(), EqRepairListActivity.class));
            }
        });
        llHomeFix.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                //维修
                startActivity(new Intent(getActivity(), WorkManageActivity.class));
            }
        });
        llHomeDaywork.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                //日常工作
                startActivity(new Intent(getActivity(), WorkEntranceActivity.class));
            }
        });
        //巡检
        llHomeInspection.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                //设备巡检
                startActivity(new Intent(getActivity(), EqInspectListActivity.class));
            }
        });
        // The employee's own messages (they refresh the notices here when read) and the warnings
        // of the order statistics.
        tvTodayTodoNumber.setOnClickListener(v -> startActivity(new Intent(getActivity(), MyMessageActivity.class)));
        statLayout.setOnClickListener(v -> startActivity(new Intent(getActivity(), JinJiYuJingActivity.class)));
    }

    private AlertDialog changeStatusDialog;

    /**
     * 隐藏修改个人工作状态
     */
    public void hideStatusPanel() {
        // Same close steps as the blank-area tap, plus cancelling the confirmation dialog if one
        // was ever created; onMessageEvent calls this.
        ivStatusArrow.setImageDrawable(getResources().getDrawable(R.drawable.image_home_top_down));
        llChangeStatus.setVisibility(View.GONE);
        if (changeStatusDialog != null) {
            changeStatusDialog.cancel();
        }
    }

    /**
     * Builds both grids over fresh entrance lists and only then requests the entrances, so the
     * adapters exist before handleEntrances notifies them.
     */
    public void initAdapters() {
        workPage = 0;
        equipmentPage = 0;

        workEntrances = new ArrayList<>();
        workAdapter = new EntranceAdapter(getActivity(), workEntrances);
        workAdapter.setOnItemClickListener(new OnItemClickListener<EntranceBean>() {
            @Override
            public void onItemClick(EntranceBean item, int position) {
                openEntrance(item);
            }
        });
        // Five columns per row; the number of rows follows from how many entrances pass the
        // filter.
        rvWork.setLayoutManager(new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false));
        rvWork.setAdapter(workAdapter);

        equipmentEntrances = new ArrayList<>();
        equipmentAdapter = new EntranceAdapter(getActivity(), equipmentEntrances);
        equipmentAdapter.setOnItemClickListener(new OnItemClickListener<EntranceBean>() {
            @Override
            public void onItemClick(EntranceBean item, int position) {
                openEntrance(item);
            }
        });
        rvEquipment.setLayoutManager(new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false));
        rvEquipment.setAdapter(equipmentAdapter);

        loadEntrances();
    }

    /**
     * 打开功能
     */
    public void openEntrance(EntranceBean data) {
        // Each known code opens one screen, and a code with no case does nothing. Several codes
        // share targets: GCGD opens the same list as the equipment tile, XJRW the same as the
        // inspection tile, and GZGL the same as the daily-work tile.
        switch (data.getType()) {
            case "WYBX":
                //物业报修
                startActivity(new Intent(getActivity(), AddRepairActivity.class).putExtra("repaircateType", RepairModel.RepaircateType.GGBX));
                break;
            case "GDGL":
                //工单管理
                startActivity(new Intent(getActivity(), WorkManageActivity.class));
                break;
            case "GCBX":
                //工程报修
                startActivity(new Intent(getActivity(), EqAddFixActivity.class));
                break;
            case "GZGL":
                //日常工作
                startActivity(new Intent(getActivity(), WorkEntranceActivity.class));
                break;
            case "URL":
                // URL entries need a non-empty URL. topType "0" opens the study web view, "1"
                // opens the analysis web view, and any other value does nothing.
                if (!TextUtils.isEmpty(data.getUrl())) {
                    if ("0".equals(data.getTopType())) {
                        startActivity(new Intent(getActivity(), StudyOnlineWebViewActivity.class).putExtra("webUrl", data.getUrl()));
                    } else if ("1".equals(data.getTopType())) {
                        // The two title flags are opposites: subType "SFSK" gives showTitle true
                        // and onlyShowTitle false, and every other subType gives the reverse.
                        startActivity(new Intent(getActivity(), JingYingFenXiWebViewActivity.class).putExtra("webUrl", data.getUrl()).putExtra("showTitle", "SFSK".equals(data.getSubType())).putExtra("onlyShowTitle", !"SFSK".equals(data.getSubType())));
                    }
                }
                break;
            case "SM":
                //扫一扫
                startScan(data.getSubType());
                break;
            case "SDCB":
                //水电抄表
                startActivity(new Intent(getActivity(), AddWaterAndElectricityActivity.class).putExtra("repaircateType", RepairModel.RepaircateType.CSSD));
                break;
            case "KFPD":
                //客服派单
                startActivity(new Intent(getActivity(), CustomerServiceListActivity.class));
                break;
            case "ZCPD":
                //资产盘点
                startActivity(new Intent(getActivity(), AssetMainActivity.class));
                break;
            case "YZFW":
                //业主服务
                startActivity(new Intent(getActivity(), ProprietorServiceActivity.class));
                break;
            case "LSSF":
                //临时收费
                startActivity(new Intent(getActivity(), SelectChargeProjectActivity.class));
                break;
            case "MJKM":
                //门禁卡管
                startActivity(new Intent(getActivity(), EntranceListActivity.class));
                break;
            case "YZSB":
                //验证身份
                startScan("");
                break;
            case "SBTZ":
                //设备台账
                startActivity(new Intent(getActivity(), EqListActivity_252.class));
                break;
            case "GCGD":
                //故障报修
                startActivity(new Intent(getActivity(), EqRepairListActivity.class));
                break;
            case "XJRW":
                //巡检任务
                startActivity(new Intent(getActivity(), EqInspectListActivity.class));
                break;
            case "WXRW":
                //维修任务
                EqPlanActivity_252.start(getActivity(), EqPlanActivity_252.PlanType.WEIXIU);
                break;
            case "BYRW":
                //保养任务
                EqPlanActivity_252.start(getActivity(), EqPlanActivity_252.PlanType.BAOYANG);
                break;
            case "MXK":
                //美享卡管理
                startActivity(new Intent(getActivity(), MeiXiangCardConsumeActivity.class));
                break;
            case "CKGL":
                //仓库管理
                startActivity(new Intent(getActivity(), WareHouseManagerActivity.class));
                break;
            case "SDJQD":
                startActivity(new Intent(getActivity(), QiangDanListActivity.class));
                break;
            case "YZZX":
                startActivity(new Intent(getActivity(), DecorateListActivity.class));
                break;
            case "ZXRY":
                startActivity(new Intent(getActivity(), DecorateOvermanListActivity.class));
                break;
            case "RHBF":
                startActivity(new Intent(getActivity(), VisitListActivity.class));
                break;
            case "BYSH":
                // BYSH and YZBY open the same praise list with the two boolean flags swapped.
                PraiseListActivity.start(getActivity(), false, true);
                break;
            case "YZBY":
                PraiseListActivity.start(getActivity(), true, false);
                break;
            case "WPFX":
                // WPFX and MGFX share the permit list; the type extra tells it which kind to show.
                startActivity(new Intent(getActivity(), ReleasePermitListActivity.class).putExtra("type", "WPFX"));
                break;
            case "MGFX":
                startActivity(new Intent(getActivity(), ReleasePermitListActivity.class).putExtra("type", "MGFX"));
                break;
            case "MXKCZ":
                startActivity(new Intent(getActivity(), MxkSearchUserActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground refetches the status, the counts and the entrances. Only
        // pull-to-refresh or a "HomeFragment" event reloads the notice ticker.
        resumed = true;
        refreshUserStatus();
        loadTodoCount();
        loadEntrances();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only updates the flags; no views change here.
        resumed = false;
        wasStopped = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in initData, so events stop reaching this instance
        // once it is destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // A "HomeFragment" event sets forceRefresh and reloads the notice ticker.
        if ("HomeFragment".equals(event.ctrl)) {
            forceRefresh = true;
            loadHomeImages();
        }
        if (event.ctrl.equals("MainActivity_new")) {
            String compose = (String) event.getMessage();
            // Only the message "hiddenChangedStatus" closes the panel; other messages from the
            // main activity are ignored here.
            if (!TextUtils.isEmpty(compose) && "hiddenChangedStatus".equals(compose)) {
                hideStatusPanel();
            }
        }

        // The scanner's result event carries a name ending in TAG, the same TAG that startScan
        // passes as fromActivity. serialNum still holds the hint from the last startScan, and that
        // hint chooses which query runs.
        if (event.ctrl.equals("CaptureActivityGetSerialNum" + TAG)) {
            if (TextUtils.isEmpty(serialNum)) {
                queryScanResult((String) event.getMessage());
            } else {
                queryScanResultWithSerial(serialNum, (String) event.getMessage());
            }
        }
    }

    /**
     * 首页滚动图片
     */
    public void loadHomeImages() {
        // Sends only the employee id; the response carries the notices. Failures are ignored, so
        // the previous ticker stays.
        RequestBody params = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
        ApiClient.createService(ApiService.class).carouselList(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customOnError(Throwable e) {

                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    @Override
                    public void customonNext(Object responseBody) {
                        // The cast to HomeImgBean relies on the response type of this call.
                        openNotices((HomeImgBean) responseBody);
                    }
                });
    }

    private int workPage = 0;
    private int equipmentPage = 0;

    public void openNotices(HomeImgBean resultBean) {
        // The whole response is forwarded on EventBus under "HomeImgBean" before the ticker is
        // rebuilt, so other subscribers get it even when the notice list is empty.
        EventBus.getDefault().post(new MessageEvent(resultBean, "HomeImgBean"));
        /**
         * View有很多addView你肯定会先判断他是否已经被add过了，在add。
         * 那么你肯定会用到getChildCount()了。代码下面看着，还是for循环，这种方式肯定是可以的，
         * 可是Android SDK提供了一个removeAllViews(),可以一次性把称有的View都给Remove掉，省去了自己写for循坏移除View的过程。
         * */
        vfNotification.removeAllViews();
        // One ticker line per notice, showing its alert text; an empty list leaves the flipper
        // with no children.
        for (int i = 0; i < resultBean.getResult().getNoticeList().size(); i++) {
            HomeImgBean.ResultBean.NoticeListBean noticeListBean = resultBean.getResult().getNoticeList().get(i);
            // 设置滚动的单个布局
            View view = LayoutInflater.from(mActivity).inflate(R.layout.viewflipper_item, null);
            TextView tv = (TextView) view.findViewById(R.id.tv1);
            tv.setText(noticeListBean.getAlert());  //设置文本
            // 添加到ViewFlipper
            vfNotification.addView(view);

        }
        // Flipping restarts after each rebuild.
        vfNotification.startFlipping();
    }

    /**
     * 修改个人状态（休息中、工作中）
     */
    public void changeWorkStatus() {
        // Only the employee id is sent and no target status, so the new status is read from the
        // response in handleChangeStatus; errors are shown as a toast.
        RequestBody params = NetUtils.createRequestBody("employeeId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
        ApiClient.createService(ApiService.class).changeStatus(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customOnError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    @Override
                    public void customonNext(Object responseBody) {
                        handleChangeStatus((HomeChangeWorkStatusBean) responseBody);
                    }
                });
    }

    private void handleChangeStatus(HomeChangeWorkStatusBean responseBody) {
        //显示工作状态
        LoginInfoBean resultBean = LoginInfoManager.getInstance().getLoginInfo();
        //更新修改之后的状态
        resultBean.getResult().setWorkStatus(responseBody.getResult().getStatus() + "");
        LoginInfoManager.getInstance().saveLoginInfo(resultBean);
        // Redraws after saving, so the avatar and label match the new status.
        refreshUserStatus();
    }

    /**
     * 加载入口数据
     */
    public void loadEntrances() {
        // Requests the menu entries for this employee and tenant; errors are ignored, so the
        // current grids stay as they are.
        RequestBody params = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        ApiClient.createService(ApiService.class).menuAccess(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customOnError(Throwable e) {

                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    @Override
                    public void customonNext(Object responseBody) {
                        handleEntrances((BaseServiceAccess) responseBody);
                    }
                });
    }

    private void handleEntrances(BaseServiceAccess responseBody) {

        // The lists are cleared before the null checks, so a null response or result empties both
        // grids.
        workEntrances.clear();
        equipmentEntrances.clear();

        if (responseBody != null && responseBody.getResult() != null) {
            //物业事务
            if (responseBody.getResult().getList1() != null) {
                for (EntranceBean data : responseBody.getResult().getList1()) {
                    // Entries from list1 go to the work grid and entries from list3 to the
                    // equipment grid. Either filter accepts a code from either type list, and any
                    // other code is dropped. For example, list1 [WYBX, XJRW, ABC] fills the work
                    // grid with WYBX and XJRW.
                    if (workTypes.contains(data.getType()) || equipmentTypes.contains(data.getType()))
                        workEntrances.add(data);
                }
            }

            //工程事务
            if (responseBody.getResult().getList3() != null) {
                for (EntranceBean data : responseBody.getResult().getList3()) {
                    if (equipmentTypes.contains(data.getType()) || workTypes.contains(data.getType()))
                        equipmentEntrances.add(data);
                }
            }
        }
        // Notified before the early return below, so cleared grids still redraw when there is no
        // result.
        workAdapter.notifyDataSetChanged();
        equipmentAdapter.notifyDataSetChanged();

        if (responseBody == null || responseBody.getResult() == null) {
            return;
        }

        // Only the first entry of list2 is used, as the study banner. An empty or null list hides
        // the banner but leaves studyEntrance at its previous value.
        if (responseBody.getResult().getList2() != null && responseBody.getResult().getList2().size() > 0) {
            studyEntrance = responseBody.getResult().getList2().get(0);
            ivStudy.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(studyEntrance.getPicUrl())
                    .into(ivStudy);

        } else {
            ivStudy.setVisibility(View.GONE);
        }

        // Shown only when GDTJ is exactly "1"; empty, null or any other value hides it.
        statLayout.setVisibility((!TextUtils.isEmpty(responseBody.getResult().getGDTJ()) && "1".equals(responseBody.getResult().getGDTJ())) ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载今日待办数量
     */
    public void loadTodoCount() {
        // Failures are ignored, so the labels keep their last values.
        new HomeModel().getHomeTodayToDo(this, new LoadCallback() {
            @Override
            public void loadSuccess(Object response) {
                handleTodoCount((HomeOrderNumBean) response);
            }

            @Override
            public void loadFailed(String error) {

            }
        });
    }

    private void handleTodoCount(HomeOrderNumBean result) {
        // A null result leaves all labels unchanged.
        HomeOrderNumBean.ResultBean data = result.getResult();
        if (data != null) {

            // The total is capped at 999 and each tile at 99. For example, totalCount "1200" shows
            // 今日待办（999+）, equipOrderCount "150" shows 99+, and "42" shows 42 as sent. Each count
            // must be a numeric string for parseInt.
            if (Integer.parseInt(data.getTotalCount()) > 999) {
                tvTodayTodoNumber.setText("今日待办（999+）");
            } else
                tvTodayTodoNumber.setText("今日待办（" + data.getTotalCount() + "）");
            //工程报修
            if (Integer.parseInt(data.getEquipOrderCount()) > 99) {
                tvHomeEquipment.setText("99+");
            } else
                tvHomeEquipment.setText(data.getEquipOrderCount());
            //物业报修
            if (Integer.parseInt(data.getRepairOrderCount()) > 99) {
                tvHomeFix.setText("99+");
            } else
                tvHomeFix.setText(data.getRepairOrderCount());
            //日常工作
            if (Integer.parseInt(data.getWorkOrderCount()) > 99) {
                tvHomeDaywork.setText("99+");
            } else
                tvHomeDaywork.setText(data.getWorkOrderCount());
            //设备巡检
            if (Integer.parseInt(data.getEquipInspectCount()) > 99) {
                tvHomeInspection.setText("99+");
            } else
                tvHomeInspection.setText(data.getEquipInspectCount());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so no callback may touch them after this point.
        unbinder.unbind();
    }

    /**
     * Banner entry saved by handleEntrances from list2 and opened by onViewClicked.
     */
    private EntranceBean studyEntrance;

    @OnClick({R.id.ivStudy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivStudy:
                // Same URL routing as the URL entrance in openEntrance: topType "0" or "1" picks
                // the web view, with the same SFSK title flags.
                if (studyEntrance != null && !TextUtils.isEmpty(studyEntrance.getUrl())) {
                    if ("0".equals(studyEntrance.getTopType())) {
                        startActivity(new Intent(getActivity(), StudyOnlineWebViewActivity.class).putExtra("webUrl", studyEntrance.getUrl()));
                    } else if ("1".equals(studyEntrance.getTopType())) {
                        startActivity(new Intent(getActivity(), JingYingFenXiWebViewActivity.class).putExtra("webUrl", studyEntrance.getUrl()).putExtra("showTitle", "SFSK".equals(studyEntrance.getSubType())).putExtra("onlyShowTitle", !"SFSK".equals(studyEntrance.getSubType())));
                    }
                }
                break;
        }
    }

    //扫一扫，获得设备序列号

    public void queryScanResult(String serialNum) {
        showLoading("识别中...");
        if (TextUtils.isEmpty(serialNum))
            return;
        // Sends the scanned text on its own. A non-empty string result is a URL, opened in the
        // analysis web view with only a title; otherwise any server message is shown as a toast.
        new HomeModel().getScanQRcodeResult(this, serialNum, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean response) {
                dismissLoading();
                // The result is cast to String, so this call must return a string or null.
                if (response != null && response.getResult() != null && !TextUtils.isEmpty((String) response.getResult())) {
                    startActivity(new Intent(getActivity(), JingYingFenXiWebViewActivity.class).putExtra("webUrl", (String) response.getResult()).putExtra("onlyShowTitle", true));
                } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void loadFailed(String error) {
                dismissLoading();
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Same flow as queryScanResult, except that the first argument, the hint stored by startScan,
     * is sent along with the scanned text.
     */
    public void queryScanResultWithSerial(String size, String serialNum) {
        showLoading("识别中...");
        if (TextUtils.isEmpty(serialNum))
            return;
        new HomeModel().getScanQRcodeResult(this, size, serialNum, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean response) {
                dismissLoading();
                if (response != null && response.getResult() != null && !TextUtils.isEmpty((String) response.getResult())) {
                    startActivity(new Intent(getActivity(), JingYingFenXiWebViewActivity.class).putExtra("webUrl", (String) response.getResult()).putExtra("onlyShowTitle", true));
                } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    ToastUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void loadFailed(String error) {
                dismissLoading();
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * Hint from the last startScan: empty for the scan button and for YZSB, and the entrance
     * subtype for SM. onMessageEvent reads it when the scan result comes back.
     */
    private String serialNum;


    public void startScan(String serialNum) {
        // Stored before the permission prompt, so it is already set when the scanner returns.
        this.serialNum = serialNum;
        RxPermissions rxPermission = new RxPermissions(getActivity());
        // RxPermissions emits a single true only when all three permissions are granted; any
        // refusal shows the toast instead.
        rxPermission
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // isOwnerDiscern is true exactly when no hint was given.
                            startActivity(new Intent(getActivity(), CaptureActivity.class).putExtra("fromActivity", TAG).putExtra("isOwnerDiscern", TextUtils.isEmpty(HomeFragment_new.this.serialNum)));
                        } else {
                            ToastUtils.showToast("您没有授权访问相机权限，请在设置中打开授权！");
                        }
                    }
                });
    }
}

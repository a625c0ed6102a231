/*
 * Shows a paged, pull-to-refresh list of inspection entries for one item id and status. Pages are
 * loaded through EqModel and appended to one list that the adapter also holds. When the status is
 * "weijian", tapping a row either toggles its check flag (in check mode) or asks for storage and
 * camera permissions and opens CaptureActivity. The OK button does the same for the set of checked
 * rows. onMessageEvent then takes a MessageEvent whose ctrl carries the same TAG + itemStatus
 * suffix sent as the "fromActivity" extra, matches the scanned id against the rows and opens
 * EqInspectDetailOperationActivity; a separate event restarts the refresh.
 */
package com.dorrovio.employeemanager.newVersion.equipment.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqInspectDetailOperationActivity;
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqInspectDetailListDataAdapter;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EqInspectDetailFragment extends BaseFragment {
    /**
     * TAG plus itemStatus forms both the "fromActivity" extra and the suffix of the accepted event
     * ctrl, so changing TAG changes which scan events this fragment reacts to.
     */
    public String TAG = "EqInspectDetailFragment";
    /**
     * Both values are read from the arguments in initData; "weijian" enables row taps and maps to
     * prostatus "1", and any other status maps to "2".
     */
    private String itemId,itemStatus;
    /**
     * Next page to request: reset to 1 on refresh and incremented after each successful load, so
     * load-more asks for the following page.
     */
    private int pageNum;
    private EqInspectDetailListDataAdapter listAdapter;
    private EqModel eqModel;
    /**
     * The same instance is handed to the adapter, so adding to it or clearing it, followed by
     * notifyDataSetChanged, is what changes the rows.
     */
    private ArrayList<EqInspectListDetailBean.ResultBean.ListBean> inspectList;
    /**
     * Row tapped outside check mode, stored before CaptureActivity opens so onMessageEvent can
     * compare the scanned id against its equipId.
     */
    private EqInspectListDetailBean.ResultBean.ListBean selectedItem;
    @BindView(R.id.rv_eq_list)
    RecyclerView rvEqList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    Unbinder unbinder;
    /**
     * Stores both values under the "itemId" and "itemStatus" keys, the same keys initData reads
     * back.
     */
    public static EqInspectDetailFragment newInstance(String mItemId, String mItemStatus){
        Bundle args = new Bundle();
        args.putString("itemId", mItemId);
        args.putString("itemStatus", mItemStatus);
        EqInspectDetailFragment fragment = new EqInspectDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_252_inspect_list_detail, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs after the views are bound, since every step here touches a bound view; the refresh
     * listener and adapter must exist before startRefresh.
     */
    @Override
    public void initData() {
        eqModel = new EqModel();
        // The guard keeps a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        itemId = getArguments().getString("itemId");
        itemStatus = getArguments().getString("itemStatus");
        rvEqList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refresh.setHeaderView(new SinaRefreshView(getActivity()));
        refresh.setBottomView(new LoadingView(getActivity()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The header is closed at once, before the new page has been requested.
                refresh.finishRefreshing();
                // Clearing, resetting pageNum to 1 and loading page 1 rebuilds the list from
                // scratch; the select-all box is then unchecked.
                inspectList.clear();
                listAdapter.notifyDataSetChanged();
                pageNum = 1;
                loadInspectDetail(pageNum);
                cbCheck.setChecked(false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                refresh.finishLoadmore();
                // Uses the field, which the last successful load already advanced, so a failed
                // load retries the same page.
                loadInspectDetail(pageNum);
            }
        });
        // Created before startRefresh below, because onRefresh clears this list and notifies the
        // adapter.
        inspectList = new ArrayList<>();
        listAdapter = new EqInspectDetailListDataAdapter(getActivity(), inspectList);
        rvEqList.setAdapter(listAdapter);
        // Triggers the refresh listener above, which loads the first page.
        refresh.startRefresh();
        listAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final int position) {
                // Rows respond only when the status is "weijian"; other statuses ignore taps.
                if (itemStatus.equals("weijian")) {
                    if (listAdapter.getCheckMode()) {
                        EqInspectListDetailBean.ResultBean.ListBean item = listAdapter.getDataList().get(position);
                        item.setChecked(!item.isChecked());
                        listAdapter.notifyDataSetChanged();
                        // The listener is detached while the box is synced, otherwise setChecked
                        // would fire checkChangeListener and overwrite every row's flag. Example:
                        // 3 rows with 2 checked; tapping the third gives 3 == 3, so the box ticks
                        // without touching any row.
                        cbCheck.setOnCheckedChangeListener(null);
                        if (listAdapter.getCheckedItems().size() == listAdapter.getItemCount()) {
                            cbCheck.setChecked(true);
                        } else {
                            cbCheck.setChecked(false);
                        }
                        cbCheck.setOnCheckedChangeListener(checkChangeListener);
                    } else {
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        // RxPermissions emits one Boolean that is true only when all three
                        // permissions are granted.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA).subscribe(new Action1() {
                            @Override
                            public void call(Object o) {
                                handlePermission((Boolean)o);
                            }

                            public void handlePermission(Boolean aBoolean) {
                                if (aBoolean) {

                                    // The tapped row is remembered just before CaptureActivity is
                                    // started, for the single-item branch of onMessageEvent.
                                    selectedItem = listAdapter.getDataList().get(position);
                                    startActivity(new Intent(getActivity(), CaptureActivity.class).
                                            putExtra("fromActivity", TAG + itemStatus));
                                } else {
                                    ToastUtils.showToast("您没有授权访问相机权限，请在设置中打开授权");
                                }
                            }
                        });
                    }
                }
            }
        });
        cbCheck.setOnCheckedChangeListener(checkChangeListener);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbCheck.setChecked(false);
                llCheck.setVisibility(View.GONE);
                listAdapter.setCheckMode(false);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first checked row; an empty list or no checked row leaves canCall
                // false and shows the toast instead.
                boolean canCall = false;
                for (EqInspectListDetailBean.ResultBean.ListBean item : inspectList) {
                    canCall = item.isChecked();
                    if (canCall) {
                        break;
                    }
                }
                if (canCall) {
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA).subscribe(new Action1() {
                        @Override
                        public void call(Object o) {
                            handlePermission((Boolean)o);
                        }

                        public void handlePermission(Boolean aBoolean) {
                            if (aBoolean) {
                                // No row is stored here; onMessageEvent chooses the checked-items
                                // branch from the adapter's check mode, which showCheckMode turns
                                // on.
                                startActivity(new Intent(getActivity(), CaptureActivity.class).
                                        putExtra("fromActivity", TAG + itemStatus));
                            } else {
                                ToastUtils.showToast("您没有授权访问相机权限，请在设置中打开授权");
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast("请选择要巡检的设备");
                }
            }
        });
    }

    /**
     * Select-all: sets every loaded row's flag to the box state and redraws. It also fires when
     * onRefresh or the cancel button unchecks a ticked box, clearing all flags.
     */
    CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            for (EqInspectListDetailBean.ResultBean.ListBean item : inspectList) {
                item.setChecked(isChecked);
            }
            listAdapter.notifyDataSetChanged();
        }
    };

    /**
     * The parameter shadows the field; the success callback advances the field through
     * EqInspectDetailFragment.this.
     */
    public void loadInspectDetail(final int pageNum) {
        String prostatus = "";
        if (itemStatus.equals("weijian")) {
            prostatus = "1";
        } else {
            prostatus = "2";
        }
        eqModel.getInspectDetail(this, pageNum, itemId, prostatus,
                new LoadCallback<EqInspectListDetailBean>() {
            @Override
            public void loadSuccess(EqInspectListDetailBean eqInspectListDetailBean) {
                // Load-more stays enabled until the server reports the last page.
                refresh.setEnableLoadmore(!eqInspectListDetailBean.getResult().isIsLastPage());
                EqInspectDetailFragment.this.pageNum++;
                // New rows start unchecked even when the select-all box is ticked.
                for (EqInspectListDetailBean.ResultBean.ListBean bean : eqInspectListDetailBean.getResult().getList()) {
                    bean.setChecked(false);
                }
                inspectList.addAll(eqInspectListDetailBean.getResult().getList());
                listAdapter.notifyDataSetChanged();

                // Checked after appending, so the empty view appears only when the total, not just
                // the new page, is zero.
                if (listAdapter.getItemCount() == 0) {
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadFailed(String msg) {
                // pageNum is left unchanged, so the next load requests the same page again.
                ToastUtils.showToast(msg);
            }

        });
    }

    /**
     * Delivered on the main thread because the handlers touch views and start activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A refresh request from the operation screen reloads from page 1 via the refresh
        // listener.
        if ("EqInspectDetailOperationActivity".equals(event.ctrl)) {
            String msg = (String) event.getMessage();
            if (msg.equals("refreshEqInspectDetailActivity")) {
                refresh.startRefresh();
            }
        } else if (event.ctrl.equals("CaptureActivityGetSerialNum" + TAG + itemStatus)) {
            String mEqid = (String) event.getMessage();
            // An empty scanned id is dropped without a message.
            if (!TextUtils.isEmpty(mEqid)) {
                // In check mode, a match with any one checked row opens the operation screen for
                // all checked rows with the flag true; no match shows a toast.
                if (listAdapter.getCheckMode()) {
                    boolean canCheck = false;
                    for (EqInspectListDetailBean.ResultBean.ListBean item : listAdapter.getCheckedItems()) {
                        if (item.getEquipId().equals(mEqid)) {
                            canCheck = true;
                            EqInspectDetailOperationActivity.start(getActivity(),
                                    listAdapter.getCheckedItems(), true);
                            break;
                        }
                    }
                    if (!canCheck) {
                        ToastUtils.showToast("无法识别设备");
                    }
                } else {
                    // Outside check mode, only the remembered row is compared and, on a match,
                    // passed alone with the flag false.
                    ArrayList<EqInspectListDetailBean.ResultBean.ListBean> mEqInspectListDetailBeanList =
                            new ArrayList<>();
                    if(selectedItem.getEquipId().equals(mEqid)){
                        mEqInspectListDetailBeanList.add(selectedItem);
                        EqInspectDetailOperationActivity.start(getActivity(),
                                mEqInspectListDetailBeanList, false);
                    }else {
                        ToastUtils.showToast("无法识别设备");
                    }
                }
            }
        }
    }

    /**
     * Releases the bound view references when the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Shows the select bar and turns on check mode in the adapter; the cancel button reverses both
     * and unchecks the box.
     */
    public void showCheckMode() {
        llCheck.setVisibility(View.VISIBLE);
        listAdapter.setCheckMode(true);
    }

    /**
     * Unregisters only if registered, pairing with the guarded register in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

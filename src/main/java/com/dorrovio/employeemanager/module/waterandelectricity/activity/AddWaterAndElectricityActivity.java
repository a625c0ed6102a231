/*
 * Records water and electricity meter readings for a chosen room and meter, and lets the user
 * delete earlier readings. The flow runs from a position chosen in a dialog or by QR scan,
 * delivered through EventBus, to loadMeterList, which fetches meters for roomId and meterType,
 * then to loadCurrentReading, which fetches the selected meter's isFirst flag, last reading, last
 * end date and history, and finally to submitReading or deleteReading. These steps share roomId,
 * meterId, startDate, endDate and isFirst, and each network reply rewrites the form from that
 * state. When isFirst is 1, the user enters the start date and base reading; otherwise both are
 * derived from the previous reading.
 */
package com.dorrovio.employeemanager.module.waterandelectricity.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.waterandelectricity.adapter.WaterAndElectricityHistoricaldataListAdapter;
import com.dorrovio.employeemanager.newVersion.audio.ChooseRepairPositionDialog;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AddWaterAndElectricityBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AddWaterAndElectricityCurrentNumberBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.repairFilter.FilterTypeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.DateUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.pickerview.option.FilterPicker;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;

import rx.functions.Action1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen controller whose fields hold both the bound views and the selection state that the
 * network callbacks read and rewrite.
 */
public class AddWaterAndElectricityActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_public_fix)
    CheckBox cbPublicFix;
    @BindView(R.id.cb_home_fix)
    CheckBox cbHomeFix;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_meter_number)
    TextView tvMeterNumber;
    @BindView(R.id.ivMeternumber)
    ImageView ivMeternumber;
    @BindView(R.id.ll_meter)
    LinearLayout llMeter;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.ll_period)
    LinearLayout llPeriod;
    @BindView(R.id.tv_startDate_num)
    TextView tvStartDateNum;
    @BindView(R.id.ll_StartDate)
    LinearLayout llStartDate;
    @BindView(R.id.tv_end_data)
    TextView tvEndData;
    @BindView(R.id.ll_end_data)
    LinearLayout llEndData;
    @BindView(R.id.tv_historicalrecord)
    TextView tvHistoricalrecord;
    @BindView(R.id.tv_historicalrecord_num)
    TextView tvHistoricalrecordNum;
    @BindView(R.id.et_historicalrecord_num)
    EditText etHistoricalrecordNum;
    @BindView(R.id.ll_historicalrecord)
    LinearLayout llHistoricalrecord;
    @BindView(R.id.ll_historicaldata)
    LinearLayout llHistoricaldata;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rv_historicaldata_list)
    RecyclerView rvHistoricaldataList;
    private RepairModel repairModel;
    /**
     * Replaced in initData by the "repaircateType" intent extra, which is null if the starter did
     * not supply it; passed to the position dialog.
     */
    RepairModel.RepaircateType repaircateType = RepairModel.RepaircateType.CSSD;
    /**
     * Raw meter list from the last successful getMeterList reply; meterTypes is rebuilt from it.
     */
    private ArrayList<AddWaterAndElectricityBean.ResultBean> meterResults = new ArrayList<>();
    /**
     * 1 for public meters (cbPublicFix), 2 for household meters (cbHomeFix); sent as "meterType"
     * when loading the meter list, so switching it needs a reload.
     */
    private int meterType = 1;
    /**
     * Position ids arrive with the "ChooseRepairePosition" event; roomId keys the meter list and
     * the submit, and type is also sent with the submit.
     */
    private String projectId = "";
    private String buildingId = "";
    private String unitId = "";
    private String roomId = "";
    private String type = "";
    /**
     * Picker entries built from meterResults, each pairing a meterId with a display name.
     */
    private ArrayList<FilterTypeBean.ResultBean> meterTypes = new ArrayList<>();
    /**
     * Created on first use and reused afterwards, so it keeps its loaded data between openings.
     */
    ChooseRepairPositionDialog positionDialog;
    /**
     * Id of the selected meter; null before any selection and "" after a reset, both of which
     * block the submit through TextUtils.isEmpty.
     */
    private String meterId;
    /**
     * Backing list of historicalAdapter, so it is cleared and refilled in place, never replaced,
     * followed by a notify.
     */
    private ArrayList<AddWaterAndElectricityCurrentNumberBean.ListBean> historicalList = new ArrayList<>();
    WaterAndElectricityHistoricaldataListAdapter historicalAdapter;
    /**
     * Start and end dates in yyyy-MM-dd, written by the date picker callback; startDate is also
     * derived from the previous reading when isFirst is not 1.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Server flag from loadCurrentReading; 1 makes the start date pickable and the base reading
     * editable, and it is reset to 0 whenever the form is cleared.
     */
    private int isFirst = 0;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // getSerializableExtra returns null when the extra is absent, and that null then reaches
        // the position dialog.
        repaircateType = (RepairModel.RepaircateType) getIntent().getSerializableExtra("repaircateType");
        // Public is checked initially to match the default meterType of 1.
        cbPublicFix.setChecked(true);
        tvTitle.setText("水电抄表");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A click on a CheckBox toggles it before the listener runs, so both boxes are set
        // explicitly to keep exactly one checked even when the checked one is clicked again.
        cbPublicFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbPublicFix.setChecked(true);
                cbHomeFix.setChecked(false);
                meterType = 1;
                // Reloads the meters of the current room for the new meterType, or only clears the
                // form if no room is chosen yet.
                resetForm(repaircateType);
            }
        });
        cbHomeFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbHomeFix.setChecked(true);
                cbPublicFix.setChecked(false);
                meterType = 2;
                resetForm(repaircateType);
            }
        });

        repairModel = new RepairModel();
        resetForm(repaircateType);
        // The chosen position returns through EventBus as "ChooseRepairePosition" and is not
        // returned by the dialog call; a reopened dialog reloads communities only if its earlier
        // load left none.
        tvPosition.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (positionDialog == null) {
                    positionDialog = new ChooseRepairPositionDialog(AddWaterAndElectricityActivity.this, repaircateType);
                    positionDialog.show();
                    positionDialog.setTitle("抄送位置");
                } else {
                    positionDialog.show();
                    if (!positionDialog.hasCommunity) {
                        positionDialog.loadCommunities();
                    }
                }
            }
        });
        // Every tap clears the current reading, start date and isFirst before one of three cases
        // runs: more than one meter opens the picker, no meters with a position chosen resets the
        // reading rows, and exactly one meter reloads the reading of the meter that
        // handleMeterList already selected.
        llMeter.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                //当再次选择其他表时清除输入的内容
                etName.setText("");
                startDate = "";
                tvStartDateNum.setText("");
                tvHistoricalrecordNum.setText("0");
                etHistoricalrecordNum.setText("0");
                isFirst = 0;
                // With no position chosen, meterTypes is empty and tvPosition is "", so none of
                // the branches fire and the tap only clears the inputs.
                if (meterTypes.size() > 1) {
                    FilterPicker.show(AddWaterAndElectricityActivity.this, meterTypes, new FilterPicker.OnOptionSelectListener() {
                        @Override
                        public void onOptionSelect(View view, int index) {
                            tvMeterNumber.setText(meterTypes.get(index).getTypeName());
                            meterId = meterTypes.get(index).getTypeId();
                            loadCurrentReading();
                        }
                    });
                } else if (meterTypes.size() == 0 && !tvPosition.getText().toString().equals("")) {
                    ToastUtils.showToast("未查询到相关表数据");
                    startDate = "";
                    tvStartDateNum.setHint("请选择");
                    tvStartDateNum.setText("");
                    tvHistoricalrecordNum.setText("0");
                    etHistoricalrecordNum.setText("0");
                    updateReadingInputs();
                } else if (meterTypes.size() == 1 && !tvPosition.getText().toString().equals("")) {
                    loadCurrentReading();
                }
            }
        });
        // The period picker shows year and month only, so the callback leaves tvPeriod holding a
        // yyyy-MM string, the value sent as the reading period.
        llPeriod.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                showTimePicker(false, "抄表期间");
                timePicker.show(tvPeriod);
            }
        });
        // Only a first reading lets the user pick a start date; otherwise startDate comes from the
        // previous end date plus one day.
        llStartDate.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                if (isFirst == 1) {
                    showTimePicker(true, "开始日期");
                    timePicker.show(tvStartDateNum);
                }
            }
        });
        llEndData.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                showTimePicker(true, "结束日期");
                timePicker.show(tvEndData);
            }
        });
        // Checks run in order and the first failure shows a toast and stops, so only a fully valid
        // form reaches submitReading.
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tvPosition.getText().toString())) {
                    ToastUtils.showToast("请选择抄送位置位置");
                    return;
                }
                if (TextUtils.isEmpty(meterId)) {
                    ToastUtils.showToast("请选择抄送的表");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.showToast("请录入当前表数");
                    return;
                }
                if (TextUtils.isEmpty(tvPeriod.getText().toString())) {
                    ToastUtils.showToast("请选择抄表期间");
                    return;
                }
                if (TextUtils.isEmpty(tvPeriod.getText().toString())) {
                    ToastUtils.showToast("请选择抄表期间");
                    return;
                }
                // A missing start date blocks only a first reading, because otherwise startDate
                // was filled in by loadCurrentReading.
                if (startDate.equals("") && isFirst == 1) {
                    ToastUtils.showToast("请先选择开始日期");
                    return;
                }
                if (endDate.equals("")) {
                    ToastUtils.showToast("请先选择结束日期");
                    return;
                }
                // Both strings use the yyyy-MM-dd pattern produced by formatDate; a true result
                // blocks the submit with the end-after-start message.
                if (DateUtils.isEndNotAfterStart(startDate, endDate, "yyyy-MM-dd")) {
                    ToastUtils.showToast("结束日期必须大于开始日期");
                    return;
                }
                // etHistoricalrecordNum is read even when hidden, because loadCurrentReading
                // copies the last reading into it as well. For example, a last reading of 120.5
                // and an entry of 118 is rejected, while an entry equal to 120.5 passes, since
                // only a strictly larger last reading blocks.
                double historicalrecordNum = etHistoricalrecordNum.getText().toString().equals("") ? 0 : Double.parseDouble(etHistoricalrecordNum.getText().toString());
                double name1 = etName.getText().toString().equals("") ? 0 : Double.parseDouble(etName.getText().toString());
                if (historicalrecordNum > name1) {
                    ToastUtils.showToast("本次读表数不能小于上次读表数");
                    return;
                }
                submitReading();
            }
        });
        // The scanner opens only when the single Boolean emitted for the combined request is true;
        // TAG is passed as fromActivity, which is why the scan result event name ends in TAG.
        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.tbruyelle.rxpermissions.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(AddWaterAndElectricityActivity.this);
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                handlePermission(aBoolean);
                            }

                            public void handlePermission(Boolean aBoolean) {
                                if (aBoolean) {
                                    startActivity(new Intent(AddWaterAndElectricityActivity.this, CaptureActivity.class).putExtra("fromActivity", TAG));
                                } else {
                                    ToastUtils.showToast("您没有授权访问相机权限，请在设置中打开授权！");
                                }
                            }
                        });
            }
        });
        // Builds an untitled picker up front; every picker click rebuilds it with its own title
        // and columns.
        showTimePicker(false, "");

        historicalAdapter = new WaterAndElectricityHistoricaldataListAdapter(this, historicalList);
        rvHistoricaldataList.setLayoutManager(new LinearLayoutManager(this));
        rvHistoricaldataList.setAdapter(historicalAdapter);
        // Nested scrolling is off so the list scrolls with the surrounding page rather than on its
        // own.
        rvHistoricaldataList.setNestedScrollingEnabled(false);
        historicalAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Only items whose readingStatus is "0" open the delete prompt; taps on other
                // items do nothing. The index is kept in deleteIndex because deleteReading runs
                // later, from the dialog button.
                if (historicalList.get(i).getReadingStatus().equals("0")) {
                    deleteIndex = i;
                    new AlertDialog.Builder(AddWaterAndElectricityActivity.this)
                            .setTitle("提示: ")
                            .setMessage("您确定要删除这条记录吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteReading();
                                }
                            }).create().show();
                }
            }
        });
    }

    TimePickerView timePicker;

    /**
     * Rebuilds timePicker on every call, with year and month columns always on and the day column
     * only when isShowPeriod is true; the caller then shows it against the TextView that should
     * receive the result.
     */
    private void showTimePicker(boolean isShowPeriod, String title) {
        hideSoftKeyboard();
        Calendar selectedDate = Calendar.getInstance(); //系统当前时间

        // 结束日期默认定位到本月最后一天
        if (title.equals("结束日期")) {
            selectedDate.add(Calendar.MONTH, 1);
            selectedDate.set(Calendar.DAY_OF_MONTH, 1);
            selectedDate.add(Calendar.DATE, -1);
        }


        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Every target first gets the yyyy-MM text; the start view (tag "10000") and the
                // end view (tag "10003") then overwrite it with the full date and store it in
                // startDate or endDate.
                TextView textView = (TextView) v;
                textView.setText(formatMonth(date));
                if (textView.getTag().equals("10000")) {
                    startDate = formatDate(date);
                    textView.setText(startDate);
                } else if (textView.getTag().equals("10003")) {
                    endDate = formatDate(date);
                    textView.setText(endDate);
                }
            }
        })
                .setType(new boolean[]{true, true, isShowPeriod, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(18)//标题文字大小
                .setTitleText(title)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(getResources().getColor(R.color.pickerview_topbar_title))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.orange))//确定按钮文字颜色
                .setCancelColor(0xFF646464)//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.pickerview_bg_topbar))//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setTextColorCenter(0xFF333333)
                .setTextColorOut(-0x666667)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
    }

    /**
     * Gives the yyyy-MM form used for the period; a new SimpleDateFormat is made per call with the
     * default locale.
     */
    private String formatMonth(Date date) {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM");
        return myFmt2.format(date);
    }

    /**
     * Gives the yyyy-MM-dd form that is stored in startDate and endDate and sent to the server.
     */
    private String formatDate(Date date) {
        SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd");
        return myFmt2.format(date);
    }

    /**
     * Sends the period, dates, room, meter, base reading ("0" when the field is empty), current
     * reading and position type; the wait dialog stays up until AddCallback hides it.
     */
    public void submitReading() {
        showWaitDialog();
        repairModel.addWaterAndElectricity(this, tvPeriod.getText().toString(), startDate, endDate,
                roomId, meterId, etHistoricalrecordNum.getText().toString().equals("") ? "0" : etHistoricalrecordNum.getText().toString(),
                etName.getText().toString(), type, new AddCallback());
    }

    public class AddCallback implements LoadCallback<ResponseBean> {
        @Override
        public void loadSuccess(ResponseBean data) {
            hideWaitDialog();
            // After a successful submit, the form returns to the non-first state with inputs and
            // history cleared, then the selected meter's reading is reloaded. The selected meter,
            // period and end date stay set for the next entry.
            isFirst = 0;
            etName.setText("");
            startDate = "";
            tvStartDateNum.setText("");
            tvHistoricalrecordNum.setText("0");
            etHistoricalrecordNum.setText("0");
            historicalList.clear();
            historicalAdapter.notifyDataSetChanged();
            // Shows the read-only last-reading row until the reload below reports isFirst again.
            updateReadingInputs();
            loadCurrentReading();
            ToastUtils.showToast("恭喜您完成抄表操作");
        }

        /**
         * On failure the form is left as entered so the user can correct it and resubmit.
         */
        @Override
        public void loadFailed(String s) {
            hideWaitDialog();
            ToastUtils.showToast(s);
        }
    }

    /**
     * Deletes the history item chosen in the click handler, identified by its MrrId at
     * deleteIndex.
     */
    public void deleteReading() {
        showWaitDialog();
        repairModel.delWaterAndElectricity(this, historicalList.get(deleteIndex).getMrrId(), new DeleteCallback());
    }

    public class DeleteCallback implements LoadCallback<ResponseBean> {
        @Override
        public void loadSuccess(ResponseBean data) {
            // Reloading the reading refreshes both the history list and the last reading, which
            // may change after a deletion.
            hideWaitDialog();
            loadCurrentReading();
            ToastUtils.showToast("删除成功");
        }

        @Override
        public void loadFailed(String s) {
            hideWaitDialog();
            ToastUtils.showToast(s);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_waterandelectricity;
    }

    /**
     * Switches the base reading row between an editable start-reading field (isFirst 1) and a
     * read-only last reading; both views always hold the same value.
     */
    private void updateReadingInputs() {
        if (isFirst == 1) {
            tvHistoricalrecord.setText("起底数:      ");
            tvHistoricalrecordNum.setVisibility(View.GONE);
            etHistoricalrecordNum.setVisibility(View.VISIBLE);
        } else {
            tvHistoricalrecord.setText("上次表数:");
            tvHistoricalrecordNum.setVisibility(View.VISIBLE);
            etHistoricalrecordNum.setVisibility(View.GONE);
        }
    }

    /**
     * Position in historicalList of the item waiting for delete confirmation.
     */
    private int deleteIndex;

    /**
     * Hides the history section when it has no rows, then redraws the adapter either way.
     */
    private void refreshHistoricalList() {
        if (historicalList.size() > 0) {
            llHistoricaldata.setVisibility(View.VISIBLE);
        } else {
            llHistoricaldata.setVisibility(View.GONE);
        }
        historicalAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Clears the meter, the dates and both readings, then either reloads meters for the current
     * room or, with no room, also clears the meter id and position text.
     */
    public void resetForm(RepairModel.RepaircateType type) {
        tvMeterNumber.setText("");
        tvStartDateNum.setText("");
        etName.setText("");
        etHistoricalrecordNum.setText("0");
        tvHistoricalrecordNum.setText("0");
        if (!roomId.equals("")) {
            loadMeterList();
        } else {
            meterId = "";
            tvPosition.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A chosen position replaces all the position ids and reloads the meter list for the new
        // room.
        if (event.ctrl.equals("ChooseRepairePosition")) {
            Intent intent = (Intent) event.getMessage();
            tvPosition.setText(intent.getStringExtra("choosePositionName"));
            projectId = intent.getStringExtra("chooseProjectId");
            buildingId = intent.getStringExtra("chooseBuildingId");
            unitId = intent.getStringExtra("chooseUnitId");
            roomId = intent.getStringExtra("chooseRoomId");
            type = intent.getStringExtra("type");
            loadMeterList();
        } else if (event.ctrl.equals("CaptureActivityGetSerialNum" + TAG)) {
            // A scanned code is the room's id: it selects that room and loads its meters.
            roomId = (String) event.getMessage();
            tvPosition.setText(roomId);
            loadMeterList();
        }
    }

    /**
     * Clears the old history first so a stale list never shows under a new room, then fetches the
     * meters for roomId and meterType; the subscription is bound to the activity lifecycle.
     */
    public void loadMeterList() {
        //清楚存放当前表的列表
        historicalList.clear();
        refreshHistoricalList();
        //查询表列表
        RequestBody requestBody = NetUtils.createRequestBody("roomId", roomId, "meterType", meterType + "");
        ApiClient.createService(ApiService.class).getMeterList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object data) {
                        handleMeterList((AddWaterAndElectricityBean) data);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        meterTypes.clear();
                        meterId = "";
                        tvMeterNumber.setText("");
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    // Builds one picker entry per meter, named "name[code]" or just the name when
                    // the code is "", for example "A" with code "01" gives "A[01]". A single meter
                    // is selected automatically and its arrow hidden; with several, the arrow
                    // shows and the picker opens at once.
                    public void handleMeterList(AddWaterAndElectricityBean data) {
                        if (data.getResult() != null && data.getResult().size() > 0) {
                            if (meterResults == null) {
                                meterResults = new ArrayList<AddWaterAndElectricityBean.ResultBean>();
                            }
                            meterResults.clear();
                            meterResults.addAll(data.getResult());
                            meterTypes.clear();
                            for (int i = 0; i < meterResults.size(); i++) {
                                FilterTypeBean.ResultBean bean = new FilterTypeBean.ResultBean();
                                bean.setTypeId(meterResults.get(i).getMeterId());
                                if (meterResults.get(i).getMeterCode().equals("")) {
                                    bean.setTypeName((meterResults.get(i).getMeterName()));
                                } else {
                                    bean.setTypeName(meterResults.get(i).getMeterName() + "[" + meterResults.get(i).getMeterCode() + "]");
                                }
                                meterTypes.add(bean);
                            }
                            // One meter needs no choice, so it is selected here and its reading is
                            // loaded directly.
                            if (meterResults.size() < 2) {
                                tvMeterNumber.setText(meterTypes.get(0).getTypeName());
                                meterId = meterResults.get(0).getMeterId();
                                ivMeternumber.setVisibility(View.GONE);
                                loadCurrentReading();
                            } else {
                                ivMeternumber.setVisibility(View.VISIBLE);
                                FilterPicker.show(AddWaterAndElectricityActivity.this, meterTypes, new FilterPicker.OnOptionSelectListener() {
                                    @Override
                                    public void onOptionSelect(View view, int index) {
                                        tvMeterNumber.setText(meterTypes.get(index).getTypeName());
                                        meterId = meterTypes.get(index).getTypeId();
                                        loadCurrentReading();
                                    }
                                });
                            }
                        } else {
                            meterTypes.clear();
                            meterId = "";
                            tvMeterNumber.setText("");
                            ToastUtils.showToast("没有找到房间对应表的列表！");
                        }
                    }
                });
    }

    /**
     * Fetches the selected meter's current cycle and rewrites the start date, both reading fields,
     * history and isFirst from the reply, so it must run after meterId is set.
     */
    public void loadCurrentReading() {
        RequestBody requestBody = NetUtils.createRequestBody("meterId", meterId);
        ApiClient.createService(ApiService.class).toAddMeterCycle(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object data) {
                        handleCurrentNumber((AddWaterAndElectricityCurrentNumberBean) data);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        isFirst = 0;
                        startDate = "";
                        tvStartDateNum.setHint("请选择");
                        tvStartDateNum.setText("");
                        tvHistoricalrecordNum.setText("0");
                        etHistoricalrecordNum.setText("0");
                        updateReadingInputs();

                        if (e.getMessage() != null) {
                            ToastUtils.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void customOnCompleted() {
                    }

                    // A missing result only shows a toast and leaves the form unchanged.
                    public void handleCurrentNumber(AddWaterAndElectricityCurrentNumberBean data) {
                        if (data.getResult() != null) {
                            isFirst = data.getResult().getIsFirst();

                            // A first reading starts with a blank start date, a zero base reading
                            // and no history.
                            if (data.getResult().getIsFirst() == 1) {
                                startDate = "";
                                tvStartDateNum.setHint("请选择");
                                tvStartDateNum.setText("");
                                tvHistoricalrecordNum.setText("0");
                                etHistoricalrecordNum.setText("0");
                                historicalList.clear();
                                //清楚回查的记录
                                refreshHistoricalList();
                            } else {
                                //显示开始时间
                                try {
                                    // The new period starts the day after the previous one ended,
                                    // for example a previous end on a month's last day gives the
                                    // 1st of the next month; if parsing fails the error is only
                                    // logged and startDate keeps its earlier value.
                                    startDate = DateUtils.addDays(data.getResult().getEndDate(), 1);
                                    tvStartDateNum.setText(startDate);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Both reading views receive the last reading, the label for
                                // display and the hidden field for the submit comparison.
                                tvHistoricalrecordNum.setText(data.getResult().getCurrentNumber());
                                etHistoricalrecordNum.setText(data.getResult().getCurrentNumber());
                                //清楚回查的记录
                                historicalList.clear();
                                if (data.getResult().getList() != null) {
                                    historicalList.addAll(data.getResult().getList());
                                }
                                refreshHistoricalList();
                            }
                            //刷新文本框显示状态
                            updateReadingInputs();
                        } else {
                            ToastUtils.showToast("没有找到房间对应表的列表！");
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        super.onBackPressed();
    }
}

/*
 * Collects the fields of a new charge bill for one source, named by the launching Intent's extras,
 * and sends it through RoomModel.addChargeSubject. At start-up it reads the source from the
 * Intent, maps its type to the value the model sends, and loads the tax-rate list. When a subject
 * comes back from SelectChargeSubjectActivity, it loads that subject's own rate. If that rate is
 * present, it fills the rate field and locks it. The rate field's text is what the user sees, and
 * its tag holds the value submitted. Submit checks every field in a fixed order and, on success,
 * returns RESULT_OK to the caller and closes.
 */
package com.dorrovio.employeemanager.module.charge.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SubjectRateInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.TaxRateListBean;
import com.dorrovio.jiesoneframe.utils.DateUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.pickerview.TimePickerDialog;
import com.dorrovio.jiesoneframe.widget.pickerview.option.FilterPicker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddChargeActivity extends BaseActivity {

    /**
     * Receives a picked date already formatted as text; each picker call passes one that writes
     * into a single field.
     */
    public interface DateSelectCallback{
        void onPicked(String date);
    }

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R.id.ll_edit_room)
    LinearLayout llEditRoom;

    @BindView(R.id.tv_room_shoufeikemu)
    TextView tvRoomShoufeikemu;
    @BindView(R.id.tv_room_jifeizhouqi)
    TextView tvRoomJifeizhouqi;
    @BindView(R.id.tv_room_kaishiriqi)
    TextView tvRoomKaishiriqi;
    @BindView(R.id.tv_room_jieshuriqi)
    TextView tvRoomJieshuriqi;
    @BindView(R.id.tv_room_money)
    EditText tvRoomMoney;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_rate)
    TextView tvRate;

    @BindView(R.id.num_fee_edit)
    EditText numFeeEd;

    /**
     * Created on first need by whichever of loadTaxRates, loadSubjectRate or submitCharge runs
     * first, then shared by all three.
     */
    private RoomModel roomModel;

    private TimePickerDialog yearMonthDayPicker;
    private TimePickerDialog yearMonthPicker;

    /**
     * Tax rates from getRateList; null until that call succeeds, and showTaxRatePicker does
     * nothing while it is null or empty.
     */
    private List<TaxRateListBean.ResultBean> list;

    /**
     * Set only from the subject-picker result; submitCharge refuses to send while it is empty.
     */
    private String subjectId;
    private String subjectName;

    private String communityId;

    /**
     * True once loadSubjectRate found a rate for the chosen subject; while set, tapping the rate
     * row only shows a toast. Cleared whenever a new subject comes back.
     */
    private boolean fixedRate = false;
    private String sourceId;

    private String sourceName;
    private String sourceType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_charge;
    }

    @Override
    protected void initData() {
        // Fills the @BindView fields and click handlers; every view access below depends on this
        // running first.
        ButterKnife.bind(this);

        sourceId = getIntent().getStringExtra("sourceId");
        sourceName = getIntent().getStringExtra("sourceName");
        communityId = getIntent().getStringExtra("comId");
        sourceType = getIntent().getStringExtra("sourceType");

        tvRoomName.setText(sourceName);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setColors(new int[]{Color.parseColor("#FB6920"), Color.parseColor("#F67636")});
        int dp = com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(this, 30f);
        // Radii come as an x,y pair per corner, clockwise from top-left, so only the top-left and
        // bottom-left corners are rounded by 30dp and the right side stays square.
        gradientDrawable.setCornerRadii(new float[]{dp, dp, 0, 0, 0, 0, dp, dp});
        llEditRoom.setBackground(gradientDrawable);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the note's current length in characters, recalculated after every edit.
                tvCount.setText(etNote.getText().toString().length() + "");
            }
        });

        tvTitle.setText("添加账单");
        // Rewrites the Intent's source type into the value addChargeSubject sends: room becomes
        // building, park becomes parking, place stays as is. Any other value passes through
        // unchanged.
        switch (sourceType) {
            case "room":
                sourceType = "building";
                break;
            case "park":
                sourceType = "parking";
                break;
            case "place":
                sourceType = "place";
                break;
        }
        //加载费率列表
        loadTaxRates();

    }

    @OnClick({R.id.ll_edit_room,
            R.id.rl_shoufeikemu,
            R.id.rl_jifeizhouqi,
            R.id.rl_kaishiriqi,
            R.id.rl_jieshuriqi,
            R.id.rl_shuilv,
            R.id.btn_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_edit_room:
                // Returns result code 10211 with no data and closes, leaving the caller to act on
                // that code.
                setResult(10211);
                finish();
                break;
            case R.id.rl_shoufeikemu:
                // The picked subject comes back in onActivityResult under request code 10010.
                Intent intent = new Intent(this, SelectChargeSubjectActivity.class);
                intent.putExtra("comId", communityId);
                startActivityForResult(intent, 10010);
                break;
            case R.id.rl_jifeizhouqi:
                // The billing cycle is a month, so this uses the year-month picker and stores text
                // in yyyy-MM form.
                showMonthPicker(new DateSelectCallback() {
                    @Override
                    public void onPicked(String date) {
                        tvRoomJifeizhouqi.setText(date);
                    }
                });
                break;
            case R.id.rl_kaishiriqi:
                showDatePicker(new DateSelectCallback() {
                    @Override
                    public void onPicked(String date) {
                        tvRoomKaishiriqi.setText(date);
                    }
                });
                break;
            case R.id.rl_jieshuriqi:
                showDatePicker(new DateSelectCallback() {
                    @Override
                    public void onPicked(String date) {
                        tvRoomJieshuriqi.setText(date);
                    }
                });
                break;
            case R.id.rl_shuilv: //显示费率选取器
                // A subject-specific rate set by loadSubjectRate cannot be replaced from the list.
                if (fixedRate) {
                    ToastUtils.showToast("该科目为固定费率，不可修改！");
                    return;
                }
                showTaxRatePicker();
                break;
            case R.id.btn_commit: //提交新增的费用
                submitCharge();
                break;
        }
    }

    /**
     * Lists each rate's display value in the picker. The selected position indexes back into the
     * same list, so the field shows getTaxRateValue while its tag keeps getTaxRate for submission.
     */
    public void showTaxRatePicker() {
        if (list == null || list.size() <= 0) {
            return;
        }
        //将费率列表的值换成字符串列表
        List<String> valueList = new ArrayList<>();
        for (TaxRateListBean.ResultBean bean : list) {
            valueList.add(bean.getTaxRateValue());
        }
        //选择器
        FilterPicker.show(this, valueList, new FilterPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(View rootView, int position) {
                //拿到位置，设置文本数据
                TaxRateListBean.ResultBean bean = list.get(position);
                tvRate.setText(bean.getTaxRateValue());
                tvRate.setTag(bean.getTaxRate());
            }
        });
    }

    /**
     * Checks subject, cycle, start date, end date, date order, amount, unit price and rate in that
     * order, stopping with a toast at the first that fails. For amount and unit price only
     * emptiness is checked, and their text is sent as typed. Example: with everything filled but
     * no rate, the user sees the rate prompt and nothing is sent.
     */
    public void submitCharge() {
        if (TextUtils.isEmpty(subjectId)) {
            ToastUtils.showToast("请选择收费科目！");
            return;
        }
        if (TextUtils.isEmpty(tvRoomJifeizhouqi.getText().toString())) {
            ToastUtils.showToast("请选择账单计费周期！");
            return;
        }
        if (TextUtils.isEmpty(tvRoomKaishiriqi.getText().toString())) {
            ToastUtils.showToast("请选择计费开始日期！");
            return;
        }
        if (TextUtils.isEmpty(tvRoomJieshuriqi.getText().toString())) {
            ToastUtils.showToast("请选择计费结束日期！");
            return;
        }
        // Rejects a start date that DateUtils.isAfter reports as later than the end date.
        if (DateUtils.isAfter(tvRoomKaishiriqi.getText().toString(), tvRoomJieshuriqi.getText().toString())) {
            ToastUtils.showToast("计费结束日期不能小于开始日期！");
            return;
        }
        if (TextUtils.isEmpty(tvRoomMoney.getText().toString())) {
            ToastUtils.showToast("请输入应收金额！");
            return;
        }
        if (TextUtils.isEmpty(numFeeEd.getText().toString())) {
            ToastUtils.showToast("请输入单价！");
            return;
        }
        if (TextUtils.isEmpty(tvRate.getText().toString())) {
            ToastUtils.showToast("请选择税率！");
            return;
        }
        // Sends the tag, not the visible text, which for a subject rate carries an added percent
        // sign.
        String rate = (String) tvRate.getTag();

        if (roomModel == null) {
            roomModel = new RoomModel();
        }
        // The wait dialog is hidden in both callbacks, so it stays up until the request either
        // succeeds or fails.
        showWaitDialog();

        // Both dates go out with a midnight time appended, giving the form yyyy-MM-dd 00:00:00.
        roomModel.addChargeSubject(this,
                subjectId,
                tvRoomJifeizhouqi.getText().toString(),
                tvRoomKaishiriqi.getText().toString() + " 00:00:00",
                tvRoomJieshuriqi.getText().toString() + " 00:00:00",
                tvRoomMoney.getText().toString(),
                etNote.getText().toString(),
                sourceId, rate,numFeeEd.getText().toString(),
                sourceType,
                new LoadCallback<ResponseBean>() {

                    @Override
                    public void loadSuccess(ResponseBean data) {
                        ToastUtils.showToast(data.getMsg());
                        //完成，关闭弹框
                        hideWaitDialog();
                        // RESULT_OK tells the launching screen a charge was added; on failure the
                        // screen stays open with all input kept for another try.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void loadFailed(String str) {
                        ToastUtils.showToast(str);
                        hideWaitDialog();
                    }
                });

    }

    /**
     * Builds the year-month-day dialog once and reuses it; the 1990 to 2050 range and the
     * preselected current time are set only at creation. The listener is replaced on every call,
     * so a pick goes only to the latest call's callback, letting one dialog serve both the start
     * and end date.
     */
    public void showDatePicker(final DateSelectCallback callback) {

        if (yearMonthDayPicker == null) {
            yearMonthDayPicker = new TimePickerDialog(this, TimePickerDialog.PickerType.YEAR_MONTH_DAY);
            //设置年月日范围
            yearMonthDayPicker.setRange(1990, 2050);
            //选中当前系统时间
            yearMonthDayPicker.setTime(new Date());
            //设置是否循环滚动
            yearMonthDayPicker.setCyclic(true);
            yearMonthDayPicker.setCancelable(true);
        }
        yearMonthDayPicker.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener2() {
            @Override
            public void onTimeSelect(Date date) {
                //选中的时间
                if (callback != null) {
                    callback.onPicked(DateUtils.formatDate(date, "yyyy-MM-dd"));
                }
            }
        });
        yearMonthDayPicker.show();
    }

    /**
     * Same reuse pattern as showDatePicker, but the dialog has no day column and results are
     * formatted as yyyy-MM.
     */
    public void showMonthPicker(final DateSelectCallback callback) {
        if (yearMonthPicker == null) {
            yearMonthPicker = new TimePickerDialog(this, TimePickerDialog.PickerType.YEAR_MONTH);
            //设置年月范围
            yearMonthPicker.setRange(1990, 2050);
            //选中当前系统时间
            yearMonthPicker.setTime(new Date());
            //设置是否循环滚动
            yearMonthPicker.setCyclic(true);
            yearMonthPicker.setCancelable(true);
        }
        yearMonthPicker.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener2() {
            @Override
            public void onTimeSelect(Date date) {
                //选中的时间
                if (callback != null) {
                    callback.onPicked(DateUtils.formatDate(date, "yyyy-MM"));
                }
            }
        });
        yearMonthPicker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing, including the current subject and rate.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 10010: //选取科目返回
                if (data == null) return;
                subjectId = data.getStringExtra("subjectId");
                subjectName = data.getStringExtra("subjectName");
                tvRoomShoufeikemu.setText(subjectName);
                //重置费率
                fixedRate = false;
                tvRate.setText("");
                tvRate.setTag(null);
                //获取科目费率
                loadSubjectRate(subjectId);
                break;

        }
    }

    //获取费率列表
    public void loadTaxRates() {

        if (roomModel == null) {
            roomModel = new RoomModel();
        }
        showWaitDialog();

        roomModel.getRateList(this, new LoadCallback<TaxRateListBean>() {
            @Override
            public void loadSuccess(TaxRateListBean data) {
                hideWaitDialog();
                // Replaces the whole list; the picker reads it on each open, so later opens see
                // this result.
                list = data.getResult();
            }

            @Override
            public void loadFailed(String str) {
                ToastUtils.showToast(str);
                hideWaitDialog();
            }
        });
    }

    //加载科目费率
    public void loadSubjectRate(String subjectId) {
        if (roomModel == null) {
            roomModel = new RoomModel();
        }
        showWaitDialog();
        roomModel.getSubjectRate(this, communityId, subjectId, new LoadCallback<SubjectRateInfoBean>() {
            @Override
            public void loadSuccess(SubjectRateInfoBean data) {
                hideWaitDialog();
                // Only a non-empty rate fills and locks the field. With no result or an empty
                // rate, the field stays cleared and the user picks from the list.
                if (data.getResult() != null && !TextUtils.isEmpty(data.getResult().getTaxRate())) {
                    // Shown with a percent sign, while the tag keeps the bare value for
                    // submission.
                    tvRate.setText(data.getResult().getTaxRate() + "%");
                    tvRate.setTag(data.getResult().getTaxRate());
                    fixedRate = true;
                }
            }

            @Override
            public void loadFailed(String str) {
                ToastUtils.showToast(str);
                hideWaitDialog();
            }
        });
    }
}

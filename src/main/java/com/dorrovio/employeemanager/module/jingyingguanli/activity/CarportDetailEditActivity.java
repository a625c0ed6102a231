/*
 * Edits a parking space's status, bay, model, charging setting and remark, starting from the
 * parkMap handed over by CarportDetailActivity. Each picker row keeps the shown name as its text
 * and the code to submit as its View tag. showCarportInfo seeds both from parkMap, and each picker
 * selection replaces them. loadOptions fetches the option lists into optionBean, and until that
 * succeeds neither the pickers nor the commit button do anything. On success, submitEdit's
 * callback posts an event that makes the detail screen reload, then closes this screen.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.employeemanager.module.repairs.textlimit.LimitTextWatcher;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarPortDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarPortDetailOptionBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.pickerview.option.FilterPicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarportDetailEditActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_roomcheweimingcheng)
    TextView tvRoomcheweimingcheng;
    @BindView(R.id.tv_cheweibianhao)
    TextView tvCheweibianhao;
    @BindView(R.id.tv_cheweizhuantai)
    TextView tvCheweizhuantai;
    @BindView(R.id.tv_tingcheweizhi)
    TextView tvTingcheweizhi;
    @BindView(R.id.tv_cheweigongneng)
    TextView tvCheweigongneng;
    @BindView(R.id.tv_chongdianzhuanchewei)
    TextView tvChongdianzhuang;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_count)
    TextView tvCount;


    private CarPortDetailBean.ResultBean.ParkMapBean parkMap;

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);

        // The key "parkMap" and the Serializable type must match what CarportDetailActivity puts
        // in. If the extra is missing, parkMap is null and showCarportInfo leaves every view
        // blank.
        parkMap = (CarPortDetailBean.ResultBean.ParkMapBean) getIntent().getSerializableExtra("parkMap");
        tvTitle.setText("编辑车位");

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Filled here from parkMap and filled again after the options load, so the form shows the
        // current values even if the option request fails.
        showCarportInfo();

        etNote.addTextChangedListener(new LimitTextWatcher(etNote, tvCount, 200, this, LimitTextWatcher.WatchType.TYPE_COUNT));

        loadOptions();
    }

    void showCarportInfo() {
        if (parkMap == null)
            return;
        tvRoomcheweimingcheng.setText(parkMap.getParkInfo());
        tvCheweibianhao.setText(parkMap.getParkingNo());
        tvCheweizhuantai.setText(parkMap.getParkingStatusName());
        // Tags carry the codes that submitEdit sends; the texts are for display only. Model is the
        // one field whose tag starts as the same value as its text, until a picker choice replaces
        // it with the option's id.
        tvCheweizhuantai.setTag(parkMap.getParkingStatus());
        tvTingcheweizhi.setText(parkMap.getParkingBayName());
        tvTingcheweizhi.setTag(parkMap.getParkingBay());
        tvCheweigongneng.setText(parkMap.getParkingModel());
        tvCheweigongneng.setTag(parkMap.getParkingModel());
        tvChongdianzhuang.setText(parkMap.getChargingParkingName());
        tvChongdianzhuang.setTag(parkMap.getChargingParking());
        etNote.setText(parkMap.getRemark());
        // The counter is set by hand to the remark's length, or "0" for a null or empty remark; a
        // 12-character remark shows "12".
        tvCount.setText(TextUtils.isEmpty(parkMap.getRemark()) ? "0" : parkMap.getRemark().length() + "");
    }

    private RoomModel roomModel;

    private void loadOptions() {
        if (roomModel == null)
            roomModel = new RoomModel();
        // Hidden on both outcomes. On failure optionBean stays null, which keeps the pickers and
        // the commit button inert.
        showWaitDialog();
        roomModel.getCarportOptionInfo(this, new LoadCallback<CarPortDetailOptionBean>() {
            @Override
            public void loadSuccess(CarPortDetailOptionBean o) {
                handleOptions(o);
            }

            @Override
            public void loadFailed(String message) {
                hideWaitDialog();
                ToastUtils.showToast(message);
            }

            private void handleOptions(CarPortDetailOptionBean optionBean) {
                hideWaitDialog();
                CarportDetailEditActivity.this.optionBean = optionBean;
                // Repaints from parkMap once the lists arrive. No picker choice can exist yet,
                // because showOptionPicker refuses to open while optionBean is null.
                showCarportInfo();
            }
        });
    }

    /**
     * Null until loadOptions succeeds; it gates both showOptionPicker and submitEdit.
     */
    CarPortDetailOptionBean optionBean;


    /**
     * Distinct codes that tell showOptionPicker which option list to offer; only equality with
     * these fields matters, not the numbers themselves.
     */
    int statusType = 1;
    int bayType = 2;
    int modelType = 3;
    int chargeType = 4;

    @Override
    public int getLayoutId() {
        return R.layout.activity_carport_detail_edit;
    }

    @OnClick({R.id.rl_cheweizhuantai, R.id.rl_tingcheweizhi, R.id.rl_cheweigongneng, R.id.rl_chongdianzhuanchewei, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cheweizhuantai://车位状态
                // Each row follows the same pattern: open the list for its type and, on selection,
                // write the option's name to the text and its id to the tag that submitEdit later
                // reads.
                showOptionPicker(statusType, new OptionSelectListener() {
                    @Override
                    public void onOptionSelected(CarPortDetailOptionBean.CarPortDetailOptionItemBean option) {
                        tvCheweizhuantai.setText(option.getTypeName());
                        tvCheweizhuantai.setTag(option.getTypeId());
                    }
                });
                break;
            case R.id.rl_tingcheweizhi://停车位置
                showOptionPicker(bayType, new OptionSelectListener() {
                    @Override
                    public void onOptionSelected(CarPortDetailOptionBean.CarPortDetailOptionItemBean option) {
                        tvTingcheweizhi.setText(option.getTypeName());
                        tvTingcheweizhi.setTag(option.getTypeId());
                    }
                });
                break;
            case R.id.rl_cheweigongneng://车位功能
                showOptionPicker(modelType, new OptionSelectListener() {
                    @Override
                    public void onOptionSelected(CarPortDetailOptionBean.CarPortDetailOptionItemBean option) {
                        tvCheweigongneng.setText(option.getTypeName());
                        tvCheweigongneng.setTag(option.getTypeId());
                    }
                });
                break;
            case R.id.rl_chongdianzhuanchewei://充电桩车位
                showOptionPicker(chargeType, new OptionSelectListener() {
                    @Override
                    public void onOptionSelected(CarPortDetailOptionBean.CarPortDetailOptionItemBean option) {
                        tvChongdianzhuang.setText(option.getTypeName());
                        tvChongdianzhuang.setTag(option.getTypeId());
                    }
                });
                break;
            case R.id.btn_commit:
                submitEdit();
                break;
        }
    }

    private void submitEdit() {
        // Without loaded options nothing is sent, so a tap before the lists arrive is silently
        // ignored.
        if (optionBean == null) {
            return;
        }
        if (roomModel == null)
            roomModel = new RoomModel();
        showWaitDialog();
        // Tags are cast to String, so every value placed by showCarportInfo or a picker must be a
        // String or null; a null tag is passed on as null.
        roomModel.updateCarPort(this, (String) tvCheweizhuantai.getTag(), (String) tvTingcheweizhi.getTag()
                , (String) tvCheweigongneng.getTag(), (String) tvChongdianzhuang.getTag(), etNote.getText().toString(), parkMap.getParkingId(), new LoadCallback<ResponseBean>() {
                    @Override
                    public void loadSuccess(ResponseBean o) {
                        // CarportDetailActivity.onMessageEvent matches this ctrl value,
                        // "CarportDetailEditActivity", to reload its details; the event is posted
                        // before finish.
                        EventBus.getDefault().post(new MessageEvent("CarportDetailEditActivity", "CarportDetailEditActivity"));
                        hideWaitDialog();
                        // The toast shows the message carried in the server's response.
                        ToastUtils.showToast(o.getMsg());
                        finish();
                    }

                    @Override
                    public void loadFailed(String message) {
                        hideWaitDialog();
                        ToastUtils.showToast(message);
                    }
                });
    }

    void showOptionPicker(int type, OptionSelectListener listener) {
        // options not loaded yet
        if (optionBean == null) {
            return;
        }
        // A final copy, so the anonymous picker callback below can use the listener.
        final OptionSelectListener l = listener;

        // A fresh list on each call. With type 2 it holds only getBayList's items, for example,
        // and a type matching none of the four constants gives an empty list.
        final List<CarPortDetailOptionBean.CarPortDetailOptionItemBean> items = new ArrayList<>();
        items.clear();
        if (type == statusType)
            items.addAll(optionBean.getResult().getStatusList());
        if (type == bayType)
            items.addAll(optionBean.getResult().getBayList());
        if (type == modelType)
            items.addAll(optionBean.getResult().getModelList());
        if (type == chargeType)
            items.addAll(optionBean.getResult().getChargList());


        // The picker reports a position in items, which is mapped back to the option object before
        // the row's listener receives it.
        FilterPicker.show(this, items, new FilterPicker.OnOptionSelectListener() {
            @Override
            public void onOptionSelect(View view, int position) {
                if (l != null) {
                    l.onOptionSelected(items.get(position));
                }
            }
        });
    }


    /**
     * Callback through which each row's click handler receives the chosen option and updates its
     * own view.
     */
    public interface OptionSelectListener {
        public void onOptionSelected(CarPortDetailOptionBean.CarPortDetailOptionItemBean option);
    }

}

/*
 * Screen for placing a 美享卡 recharge. The user picks a room in BuildingSelectDialog, which loads
 * the amounts available for that room's unit into a two-column grid, then enters a phone number
 * and a name and submits. submitRecharge checks the room, phone, name and amount in that order and
 * passes the order to RoomFeeChoosePayWayActivity as intent extras. The screen closes itself when
 * a PaySuccess event from RoomFeePaySuccessActivity arrives.
 */
package com.dorrovio.employeemanager.module.mxkrecharge.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.charge.chooser.BuildingSelectDialog;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomFeeChoosePayWayActivity;
import com.dorrovio.employeemanager.module.mxkrecharge.adapter.MxkRechargeMoneyListAdapter;
import com.dorrovio.employeemanager.module.mxkrecharge.model.MxkRechargeModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.MxkRechargeListItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.MxkRechargeMoneyListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;

/*
 * 美享卡充值
 * */
public class AddMxkRechargeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;                               // 标题
    @BindView(R.id.select_room_text)
    TextView selectRoomText;                        // 房屋
    @BindView(R.id.phone_edit)
    EditText phoneEdit;                             // 手机号
    @BindView(R.id.name_text)
    EditText nameEdit;                             // 姓名
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private MxkRechargeModel rechargeModel;
    private String roomId;                      // 房间id
    private String roomCode;                   // 房间码
    private BuildingSelectDialog roomSelectDialog;
    private ArrayList<MxkRechargeListItemBean> moneyList;
    private MxkRechargeMoneyListAdapter moneyListAdapter;

    @Override
    protected void initData() {
        super.initData();
        // Binding must happen before any @BindView field below is used.
        ButterKnife.bind(this);
        tvTitle.setText("美享卡充值");
        rechargeModel = new MxkRechargeModel();

        recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        moneyList = new ArrayList<>();
        moneyListAdapter = new MxkRechargeMoneyListAdapter(this, moneyList);
        recycler.setAdapter(moneyListAdapter);

        roomSelectDialog = new BuildingSelectDialog(this);
        // Choosing a room stores its id and code for submission and clears the old amounts at
        // once, so amounts from a previous unit can't be picked while the new list loads.
        roomSelectDialog.setSelectCallback(new BuildingSelectDialog.SelectCallback() {
            @Override
            public void onRoomSelected(String building, String unitId, String unitName, String floorName, String houseName, String houseCode, String houseId) {
                roomId = houseId;
                AddMxkRechargeActivity.this.roomCode = houseCode;
                selectRoomText.setText(building+ " " +unitName +" " + floorName + " " + houseName );
                moneyList.clear();
                moneyListAdapter.notifyDataSetChanged();
                // Amounts are looked up by unit, not by room.
                loadMoneyList(unitId);
            }
        });

        if (getIntent() != null) {
            // Prefills the phone number from the optional "phone" extra; a missing extra gives
            // null, which leaves the field empty.
            phoneEdit.setText(getIntent().getStringExtra("phone"));
        }
    }

    public void loadMoneyList(String unitId) {
        // Both callbacks close this wait dialog: loadFailed does it directly, and loadSuccess does
        // it through onMoneyListLoaded.
        showWaitDialog();
        rechargeModel.queryMxkRechargeMoneyList(unitId, new LoadCallback() {

            @Override
            public void loadSuccess(Object t) {
                // The model's result is cast to MxkRechargeMoneyListBean; a result of any other
                // type throws ClassCastException here.
                onMoneyListLoaded(((MxkRechargeMoneyListBean) t));
            }

            @Override
            public void loadFailed(String msg) {
                hideWaitDialog();
                ToastUtils.showToast(msg);
            }

            public void onMoneyListLoaded(MxkRechargeMoneyListBean data) {
                hideWaitDialog();
                moneyList.clear();
                // A null result leaves the grid empty instead of failing.
                if(data.getResult()!=null){
                    moneyList.addAll(data.getResult());
                }
                moneyListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // Only the PaySuccess message from the pay-success screen closes this screen, which ends
        // the recharge flow.
        if ("RoomFeePaySuccessActivity".equals(event.ctrl)) {
            if ("PaySuccess".equals(event.getMessage())) {
                finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_mxk_recharge;
    }

    @OnClick({R.id.tv_left, R.id.select_room_text, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish() ;
                break;
            case R.id.select_room_text:
                roomSelectDialog.showDialog();
                break;
            case R.id.submit_btn:
                submitRecharge();
                break;
        }
    }

    public void submitRecharge() {
        // The checks stop at the first missing input and show its toast; nothing is sent until all
        // four pass.
        if(TextUtils.isEmpty(roomId)){
            ToastUtils.showToast("请选择房屋");
            return;
        }
        if(TextUtils.isEmpty(phoneEdit.getText())){
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if(TextUtils.isEmpty(nameEdit.getText())){
            ToastUtils.showToast("请输入姓名");
            return;
        }
        if(moneyListAdapter.getSelectedItem()==null){
            ToastUtils.showToast("请选择充值金额！");
            return;
        }
        // sourceType and feeType are fixed values for this payment. money is the selected amount's
        // payMoney parsed and reformatted to two decimals, for example "50" becomes 50.0 and then
        // "50.00"; a non-numeric payMoney throws NumberFormatException.
        startActivity(new Intent(AddMxkRechargeActivity.this, RoomFeeChoosePayWayActivity.class)
                .putExtra("roomId", roomId)
                .putExtra("roomCode", roomCode)
                .putExtra("sourceType", "room")
                .putExtra("feeType", "9113")
                .putExtra("feeTypeName", "美享卡充值")
                .putExtra("mobile", phoneEdit.getText().toString())
                .putExtra("moneyId", moneyListAdapter.getSelectedItem().getMoneyId())
                .putExtra("userName", nameEdit.getText().toString())
                .putExtra("money", String.format("%.2f", Double.valueOf(moneyListAdapter.getSelectedItem().getPayMoney())))
        );
    }
}

/*
 * Looks up a recharge account by the text typed into the search field. When one is found, it shows
 * the account's room, name, phone and balance, plus a two-column grid of recharge amounts.
 * searchUser runs MxkRechargeModel.queryMxkRechargeUserInfo behind a wait dialog, and
 * handleUserInfo fills the panels and stores roomId and roomCode. The submit button passes those
 * values and the selected amount to RoomFeeChoosePayWayActivity. When a matching pay-success
 * message event arrives, the screen opens the record list and closes itself.
 */
package com.dorrovio.employeemanager.module.mxkrecharge.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomFeeChoosePayWayActivity;
import com.dorrovio.employeemanager.module.mxkrecharge.adapter.MxkRechargeMoneyListAdapter;
import com.dorrovio.employeemanager.module.mxkrecharge.model.MxkRechargeModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.MxkRechargeListItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.SearchMxkRechargeUserBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 搜索充值美享卡账户
 */
public class MxkSearchUserActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.normal_layout)
    LinearLayout normalLayout;

    @BindView(R.id.room_info_text)
    TextView roomInfoText;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.userinfo_layout)
    LinearLayout userinfoLayout;
    @BindView(R.id.recharge_layout)
    LinearLayout rechargeLayout;
    @BindView(R.id.submit_layout)
    LinearLayout submitLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.money_text)
    TextView moneyText;

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.submit_btn)
    TextView submitBtn;


    private MxkRechargeModel rechargeModel;
    private ArrayList<MxkRechargeListItemBean> moneyList;
    private MxkRechargeMoneyListAdapter moneyAdapter;
    /**
     * Both are set by the last search that found an account and are sent with the submit intent;
     * they are null until then.
     */
    private String roomId, roomCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mxk_search_user;
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        tvTitle.setText("美享卡充值");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("充值记录");
        rechargeModel = new MxkRechargeModel();

        // All four panels start hidden; only a search reply makes any of them visible.
        normalLayout.setVisibility(View.GONE);
        userinfoLayout.setVisibility(View.GONE);
        rechargeLayout.setVisibility(View.GONE);
        submitLayout.setVisibility(View.GONE);


        recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        moneyList = new ArrayList<>();
        moneyAdapter = new MxkRechargeMoneyListAdapter(this, moneyList);
        recycler.setAdapter(moneyAdapter);

        // The keyboard's search action runs the same lookup as the search button. Returning false
        // leaves the event unconsumed, so default handling still runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    searchUser();
                }
                return false;
            }
        });
    }

    public void searchUser() {
        // Both callback paths close the dialog: loadFailed does it directly and loadSuccess does
        // it through handleUserInfo.
        showWaitDialog();
        // The raw field text is sent, untrimmed and possibly empty.
        rechargeModel.queryMxkRechargeUserInfo(etSearch.getText().toString(), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleUserInfo((SearchMxkRechargeUserBean) data);
            }

            @Override
            public void loadFailed(String message) {
                hideWaitDialog();
                ToastUtils.showToast(message);
            }
        });
    }

    /**
     * Shows the account only when the result exists and at least one of mobile, user name and room
     * id is non-empty; otherwise only normalLayout is shown. For example, a result with all three
     * empty is treated as not found. All four panels are hidden first, so a second search does not
     * leave the previous account on screen.
     */
    public void handleUserInfo(SearchMxkRechargeUserBean data) {
        hideWaitDialog();
        normalLayout.setVisibility(View.GONE);
        userinfoLayout.setVisibility(View.GONE);
        rechargeLayout.setVisibility(View.GONE);
        submitLayout.setVisibility(View.GONE);
        if (data.getResult() != null
                && !(TextUtils.isEmpty(data.getResult().getMobile())
                && TextUtils.isEmpty(data.getResult().getUserName())
                && TextUtils.isEmpty(data.getResult().getRoomId()))) {
            userinfoLayout.setVisibility(View.VISIBLE);
            rechargeLayout.setVisibility(View.VISIBLE);
            submitLayout.setVisibility(View.VISIBLE);
            roomInfoText.setText(data.getResult().getRoomName());
            roomId = data.getResult().getRoomId();
            roomCode = data.getResult().getRoomCode();
            userNameText.setText(data.getResult().getUserName());
            phoneText.setText(data.getResult().getMobile());
            moneyText.setText("￥" + data.getResult().getBalance());

            // Replaces the previous account's amounts in the list shared with the adapter.
            moneyList.clear();
            moneyList.addAll(data.getResult().getMoneyList());
            moneyAdapter.notifyDataSetChanged();
        } else {
            normalLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.search_btn, R.id.add_btn, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this,MxkRechargeRecordActivity.class));
                break;
            case R.id.search_btn:
                searchUser();
                break;
            case R.id.add_btn:
                // The typed search text is passed on under the "phone" extra, even when the search
                // found nothing.
                startActivity(new Intent(this, AddMxkRechargeActivity.class)
                        .putExtra("phone", etSearch.getText().toString()));
                break;
            case R.id.submit_btn:
                // Submitting needs an amount selected in the adapter; without one, only a toast is
                // shown.
                if (moneyAdapter.getSelectedItem() == null) {
                    ToastUtils.showToast("请选择充值金额！");
                    return;
                }
                // Name and phone are read back from the text views that handleUserInfo filled, so
                // they belong to the last account shown. The amount is parsed and formatted to two
                // decimals, for example "100" becomes "100.00".
                startActivity(new Intent(this, RoomFeeChoosePayWayActivity.class)
                        .putExtra("roomId", roomId)
                        .putExtra("roomCode", roomCode)
                        .putExtra("sourceType", "room")
                        .putExtra("feeType", "9113")
                        .putExtra("feeTypeName", "美享卡充值")
                        .putExtra("mobile", phoneText.getText().toString())
                        .putExtra("moneyId", moneyAdapter.getSelectedItem().getMoneyId())
                        .putExtra("userName", userNameText.getText().toString())
                        .putExtra("money", String.format("%.2f", Double.valueOf(moneyAdapter.getSelectedItem().getPayMoney()))));
                break;

        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);
        // Only a message whose ctrl and message text both match triggers this. Because the
        // literals call equals, a null field simply fails the test.
        if ("RoomFeePaySuccessActivity".equals(messageEvent.ctrl) && "PaySuccess".equals(messageEvent.getMessage())){
            startActivity(new Intent(this,MxkRechargeRecordActivity.class));
            finish();
        }
    }
}

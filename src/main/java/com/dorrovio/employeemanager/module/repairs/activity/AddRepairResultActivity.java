/*
 * Shows the result screen after a repair report is submitted: initData binds the views, sets the
 * title, makes both the left header text and the bottom button close the screen, and turns the
 * right header text into a link to HistoryRepairActivity. The activity registers with the default
 * EventBus in initData and unregisters in onDestroy, right after posting a refreshTheRepairList
 * MessageEvent, which happens on every close.
 */
package com.dorrovio.employeemanager.module.repairs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddRepairResultActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in initData through
     * AddRepairResultActivity_ViewBinding, so they are null before that call and after unbind.
     */
    @BindView(R.id.iv_add_repair_result)
    ImageView ivAddRepairResult;
    @BindView(R.id.tv_add_repair_result)
    TextView tvAddRepairResult;
    @BindView(R.id.tv_add_repair_result_description)
    TextView tvAddRepairResultDescription;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_repair_result;
    }

    @Override
    protected void initData() {
        // Binding must come first, because every view used below is a @BindView field that stays
        // null until this call.
        ButterKnife.bind(this);
        // The guard is needed because EventBus throws if the same object registers twice, for
        // example if initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tvTitle.setText("提交成功");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The employee's own repair history starts from here.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("历史报修");
        tvRight.setOnClickListener(v -> startActivity(new Intent(this, HistoryRepairActivity.class)));
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    // 空的订阅方法，使本页面可以注册到 EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTheLayout(String name) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event goes out before unregistering. This screen's only subscriber takes a String,
        // so it never receives this MessageEvent itself.
        EventBus.getDefault().post(new MessageEvent(null,"refreshTheRepairList"));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

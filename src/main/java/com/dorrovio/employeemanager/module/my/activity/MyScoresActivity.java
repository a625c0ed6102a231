/*
 * Makes one todayRepair request when the screen opens, keyed by the logged-in employee's empId
 * from LoginInfoManager, and writes the returned score into tv_score. The request runs through
 * RxSchedulers.applySchedulers and bindToLifecycle, which ends the subscription at the matching
 * lifecycle event so the callback does not touch a closed screen.
 */
package com.dorrovio.employeemanager.module.my.activity;

import android.view.View;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.TodayDoneBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

/**
 * 我的积分: the logged-in employee's score, as the server counts it with today's work (todayRepair).
 */
public class MyScoresActivity extends BaseActivity {

    /**
     * Kept as a field because the subscriber writes to it after the answer arrives.
     */
    private TextView tvScore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_scores;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的积分");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvScore = findViewById(R.id.tv_score);
        // There is no reload, so the score is as of when the screen opened. A failed request only
        // shows its message, and tv_score keeps its layout text.
        ApiClient.createService(ApiService.class)
                .todayRepair(NetUtils.createRequestBody("employeeId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()))
                .compose(RxSchedulers.<TodayDoneBean>applySchedulers())
                .compose(this.<TodayDoneBean>bindToLifecycle())
                .subscribe(new ResponseSubscriber<TodayDoneBean>() {
                    @Override
                    public void customonNext(TodayDoneBean todayDoneBean) {
                        tvScore.setText(todayDoneBean.getResult().getScore());
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }
                });
    }
}

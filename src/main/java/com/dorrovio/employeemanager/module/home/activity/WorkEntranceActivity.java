/*
 * Presents the work-management menu: a title bar whose right button opens the add-work screen, and
 * three entries that each start another work activity. initData binds the views, wires every click
 * through setupViews and hides the managed-work entry at first. Each onResume then asks the server
 * for the logged-in employee's level and shows or hides that entry based on the answer. The
 * visibility is therefore refreshed whenever the screen returns to the foreground.
 */
package com.dorrovio.employeemanager.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.work.activity.AddWorkActivity_new;
import com.dorrovio.employeemanager.module.work.activity.AddWorkHistoryActivity;
import com.dorrovio.employeemanager.module.work.activity.MyManageWorkListActivity_new;
import com.dorrovio.employeemanager.module.work.activity.MyWorkListActivity;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.JudgeEmpLevelBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import okhttp3.RequestBody;

public class WorkEntranceActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_wdgz)
    LinearLayout llWdgz;
    @BindView(R.id.ll_wzpdgz)
    LinearLayout llWzpdgz;
    @BindView(R.id.ll_wgldgz)
    LinearLayout llWgldgz;
    /**
     * The last level value applied. It starts at 1, which matches the entry being hidden before
     * any response arrives.
     */
    private int lowLevelFlag = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_entrance;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        setupViews();
        // Hidden before the first level response arrives, so the entry does not appear and then
        // vanish. If every request fails, it stays hidden.
        llWgldgz.setVisibility(View.GONE);
    }


    public void setupViews() {
        tvTitle.setText("工作管理");
        tvRight.setText("新增工作");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(com.dorrovio.employeemanager.R.color.text_normal));
        tvRight.setBackground(null);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击右侧自建工作，跳转到新增工作
                startActivity(new Intent(WorkEntranceActivity.this, AddWorkActivity_new.class));
            }
        });
        tvLeft.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });

        llWdgz.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // 我的工作
                startActivity(new Intent(WorkEntranceActivity.this, MyWorkListActivity.class).putExtra("position", 0));
            }
        });
        llWzpdgz.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // 我制派单的工作
                startActivity(new Intent(WorkEntranceActivity.this, AddWorkHistoryActivity.class));
            }
        });
        llWgldgz.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // 我管理的工作
                startActivity(new Intent(WorkEntranceActivity.this, MyManageWorkListActivity_new.class));
            }
        });
    }
    /**
     * Running the check here rather than once in initData repeats the request on each return to
     * the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 获取lowLevelFlag，根据它的值隐藏或显示View

        loadEmpLevel();
    }

    /**
     * The request body carries only the empId of the stored login, and the result arrives on the
     * subscriber below. The subscription is bound to the activity's lifecycle, so a response that
     * comes after the activity ends is not applied.
     */
    public void loadEmpLevel() {
        /* 我管理的 */
        RequestBody bodyEmpLevel = NetUtils.createRequestBody(
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
        ApiClient.createService(ApiService.class).judgeEmpLevel(bodyEmpLevel)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle()).subscribe(new ResponseSubscriber() {
            @Override
            public void customonNext(Object o) {
                applyEmpLevel((JudgeEmpLevelBean) o);
            }

            @Override
            public void customOnError(Throwable e) {
                // On failure only a toast with the error message is shown, and the entry keeps
                // whatever visibility it had.
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void customOnCompleted() {

            }

            public void applyEmpLevel(JudgeEmpLevelBean response) {
                // Going through Double accepts a value such as 1.0 and truncates toward zero. So
                // 1.0 and 1.9 both give 1 and hide the entry, while 0.5 gives 0 and 2 stays 2, and
                // both of those show it.
                lowLevelFlag = Double.valueOf(response.getResult().getIsLowLevel()).intValue();
                // 1 时隐藏，否则显示
                if(lowLevelFlag == 1){
                    llWgldgz.setVisibility(View.GONE);
                }else {
                    llWgldgz.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}

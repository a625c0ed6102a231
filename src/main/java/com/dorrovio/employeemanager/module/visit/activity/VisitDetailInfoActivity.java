/*
 * Shows one visit record and lets the user act on it. start packs the visit id and company id into
 * the intent, and initData reads them back, binds the views, sets up the log list and calls
 * loadDetail. loadDetail fills the text views from VisitDetailBean and, unless the status is "2",
 * chains to loadOperateButtons, which labels up to two buttons and stores each button's operate id
 * in its tag. A tap on a button passes that tag to handleOperate, which may first show the reject
 * dialog or check the inputs. It then calls submitOperate, which sends the edit fields and closes
 * the screen on success.
 */
package com.dorrovio.employeemanager.module.visit.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.visit.VisitApi;
import com.dorrovio.employeemanager.module.visit.adapter.VisitCheckListAdapter;
import com.dorrovio.employeemanager.module.visit.reject.RejectDialog;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.VisitDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.VisitOperateBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class VisitDetailInfoActivity extends BaseActivity{


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.visit_roominfo_text)
    TextView visitRoominfoText;
    @BindView(R.id.participant_text)
    TextView participantText;
    @BindView(R.id.access_time_text)
    TextView accessTimeText;
    @BindView(R.id.respondent_text)
    TextView respondentText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.company_name_text)
    TextView companyNameText;
    @BindView(R.id.visit_purpose_text)
    TextView visitPurposeText;
    @BindView(R.id.owner_opinion_text)
    TextView ownerOpinionText;
    @BindView(R.id.satisfaction_text)
    TextView satisfactionText;
    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.solution_text)
    TextView solutionText;
    @BindView(R.id.remank_text)
    TextView remankText;
    @BindView(R.id.resolved_layout)
    LinearLayout resolvedLayout;
    @BindView(R.id.result_argument_edit)
    EditText resultArgumentEdit;
    @BindView(R.id.result_program_edit)
    EditText resultProgramEdit;
    @BindView(R.id.remark_edit)
    EditText remarkEdit;
    @BindView(R.id.not_resolved_layout)
    LinearLayout notResolvedLayout;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;

    /**
     * The adapter keeps this same list instance, so the list is cleared and refilled in place and
     * then announced with notifyDataSetChanged rather than replaced.
     */
    private ArrayList<VisitDetailBean.LogItemBean> logList;
    private VisitCheckListAdapter checkListAdapter;
    /**
     * Visit id from the "id" extra; it is passed to all three requests.
     */
    private String mId;
    /**
     * Company id from the "comId" extra; it is only sent with submitVisitResult.
     */
    private String companyId;
    private VisitApi presenter;

    /**
     * The extra keys "id" and "comId" must match the ones initData reads.
     */
    public static void start(Context context,String id,String companyId){
        Intent intent = new Intent(context,VisitDetailInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("comId",companyId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Binding has to happen before any bound field is touched below.
        ButterKnife.bind(this);
        presenter = new VisitApi();

        // Without an intent both ids stay null and are passed to the requests as they are.
        if (getIntent() != null) {
            mId = getIntent().getStringExtra("id");
            companyId = getIntent().getStringExtra("comId");
        }

        tvTitle.setText("拜访详情");

        // The buttons start hidden and only loadOperateButtons can show them, so a skipped or
        // failed button request leaves no buttons.
        btnLayout.setVisibility(View.GONE);

        logList = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        logList=new ArrayList<>();
        checkListAdapter = new VisitCheckListAdapter(this ,logList);
        recycler.setAdapter(checkListAdapter);
        // With nested scrolling off, the log list moves with the surrounding page instead of
        // scrolling on its own.
        recycler.setNestedScrollingEnabled(false);
        loadDetail();
    }

    public void loadDetail() {
        // Whichever callback runs hides this wait dialog again.
        showWaitDialog();
        presenter.getVisitDetail(mId, new LoadCallback<VisitDetailBean>() {
            @Override
            public void loadSuccess(VisitDetailBean o) {
                showDetail(o);
            }

            public void showDetail(VisitDetailBean o) {
                hideWaitDialog();
                // Clearing first keeps a reload from doubling the log entries; a null log list
                // leaves the list empty.
                logList.clear();
                if (o.getResult().getLogList() != null) {
                    logList.addAll(o.getResult().getLogList());
                }
                checkListAdapter.notifyDataSetChanged();
                //基本信息
                visitRoominfoText.setText(o.getResult().getRoomName());
                participantText.setText(o.getResult().getPartakeInfo());
                accessTimeText.setText(o.getResult().getCreateTime());
                respondentText.setText(o.getResult().getVistUserName());
                phoneText.setText(o.getResult().getVistUserPhone());
                companyNameText.setText(o.getResult().getVistUserCompany());
                //拜访信息
                visitPurposeText.setText(o.getResult().getVistGoal());
                ownerOpinionText.setText(o.getResult().getVistIdea());
                // Codes "1" to "4" map to the four satisfaction labels; any other code, e.g. "5",
                // leaves the text blank.
                String satisfaction = "";
                switch (o.getResult().getVistSatisfaction()) {
                    case "1":
                        satisfaction = "很满意";
                        break;
                    case "2":
                        satisfaction = "满意";
                        break;
                    case "3":
                        satisfaction = "一般";
                        break;
                    case "4":
                        satisfaction = "不满意";
                        break;
                }
                satisfactionText.setText(satisfaction);
                // Status "0" shows the editable layout and any other status the read-only one,
                // e.g. status "1" makes resolvedLayout visible and notResolvedLayout gone.
                resolvedLayout.setVisibility(o.getResult().getStatus().equals("0") ? View.GONE : View.VISIBLE);
                resultText.setText(o.getResult().getVistResult());
                solutionText.setText(o.getResult().getVistSolution());
                remankText.setText(o.getResult().getRemark());

                notResolvedLayout.setVisibility(o.getResult().getStatus().equals("0") ? View.VISIBLE : View.GONE);
                // The edits are prefilled even when hidden, and submitOperate always reads them,
                // so a submit from a non-"0" status sends the stored values back.
                resultArgumentEdit.setText(o.getResult().getVistResult());
                resultProgramEdit.setText(o.getResult().getVistSolution());
                remarkEdit.setText(o.getResult().getRemark());
                //底部按钮
                if (o.getResult().getStatus().equals("2")) {
                    btnLayout.setVisibility(View.GONE);
                } else {
                    loadOperateButtons();
                }
            }

            @Override
            public void loadFailed(String error) {
                hideWaitDialog();
                ToastUtils.showToast(error);
            }
        });
    }

    public void loadOperateButtons() {
        showWaitDialog();
        presenter.getOperateDetail(mId, new LoadCallback<VisitOperateBean>() {
            @Override
            public void loadSuccess(VisitOperateBean o) {
                showOperateButtons(o);
            }

            public void showOperateButtons(VisitOperateBean o) {
                hideWaitDialog();
                // The whole area is hidden when the response, its result, or both sides are
                // missing.
                if (o == null || o.getResult() == null || (o.getResult().getLeft() == null && o.getResult().getRigth() == null)) {
                    //隐藏底部操作区域区域
                    btnLayout.setVisibility(View.GONE);
                } else {
                    btnLayout.setVisibility(View.VISIBLE);
                    // Each side is shown only when present. Its tag holds the operateId that
                    // onViewClicked reads, e.g. with only a right entry the right button shows
                    // that entry's name and the left one is gone.
                    if (o.getResult().getRigth() == null) {
                        rightBtn.setVisibility(View.GONE);
                    } else {
                        rightBtn.setVisibility(View.VISIBLE);
                        rightBtn.setText(o.getResult().getRigth().getName());
                        rightBtn.setTag(o.getResult().getRigth().getOperateId());
                    }
                    if (o.getResult().getLeft() == null) {
                        leftBtn.setVisibility(View.GONE);
                    } else {
                        leftBtn.setVisibility(View.VISIBLE);
                        leftBtn.setText(o.getResult().getLeft().getName());
                        leftBtn.setTag(o.getResult().getLeft().getOperateId());
                    }
                }
            }

            // A failure only hides the wait dialog, with no toast, and the buttons keep whatever
            // visibility they had.
            @Override
            public void loadFailed(String error) {
                hideWaitDialog();
            }
        });
    }

    /**
     * tv_left acts as the back control and just closes the screen.
     */
    @OnClick({R.id.left_btn, R.id.right_btn, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                // The tag is the operate id set in showOperateButtons.
                handleOperate((String) leftBtn.getTag());
                break;
            case R.id.right_btn:
                handleOperate((String) rightBtn.getTag());
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    /**
     * Created lazily on the first "2" operation and reused for later taps.
     */
    private  RejectDialog rejectDialog;

    public void handleOperate(final String operate) {
        // Operate "2" first asks for a reason, "4" requires two filled fields, and any other code
        // submits at once with an empty reason.
        switch (operate) {
            case "2":
                if (rejectDialog ==null){
                    rejectDialog = new RejectDialog(this);
                    // The listener is attached only when the dialog is created, which happens only
                    // in case "2", so the operate it passes on is always "2".
                    rejectDialog.setRejectListener(new RejectDialog.OnRejectListener() {
                        @Override
                        public void onReject(String reason) {
                            submitOperate(operate, reason);
                        }
                    });
                }
                rejectDialog.showDialog();
                break;
            case "4":
                // The checks run in order and stop at the first empty field with a toast, so no
                // request is sent.
                if (TextUtils.isEmpty(resultArgumentEdit.getText().toString())) {
                    ToastUtils.showToast("请输入结果论证！");
                    return;
                }
                if (TextUtils.isEmpty(resultProgramEdit.getText().toString())) {
                    ToastUtils.showToast("请输入针对性解决方案！");
                    return;
                }
                submitOperate(operate, "");
                break;
            default:
                submitOperate(operate, "");
                break;
        }
    }

    /**
     * Sends the visit id, the three edit texts, the operate code, the company id and the reject
     * reason in one request.
     */
    public void submitOperate(final String operate, String refuseReason) {
        showWaitDialog();
        presenter.submitVisitResult(mId,
                resultArgumentEdit.getText().toString(),
                resultProgramEdit.getText().toString(),
                remarkEdit.getText().toString(),
                operate,companyId,refuseReason,
                new LoadCallback<ResponseBean>() {
                    @Override
                    public void loadSuccess(ResponseBean o) {
                        hideWaitDialog();
                        ToastUtils.showToast(o.getMsg());
                        // After success, two MessageEvents addressed to "VisitListFragment" are
                        // posted, carrying status codes that match VisitListActivity's tabs. For
                        // example, operate "4" posts "0" and then "1". Other operate codes post
                        // nothing.
                        switch (operate) {
                            case "1":
                                EventBus.getDefault()
                                        .post(new MessageEvent("1", "VisitListFragment"));
                                EventBus.getDefault()
                                        .post(new MessageEvent("2", "VisitListFragment"));
                                break;
                            case "2":
                                EventBus.getDefault()
                                        .post(new MessageEvent("1", "VisitListFragment"));
                                EventBus.getDefault()
                                        .post(new MessageEvent("0", "VisitListFragment"));
                                break;
                            case "4":
                                EventBus.getDefault()
                                        .post(new MessageEvent("0", "VisitListFragment"));
                                EventBus.getDefault()
                                        .post(new MessageEvent("1", "VisitListFragment"));
                                break;
                        }


                        // Only success closes the screen; on failure the user keeps what they
                        // typed.
                        finish();
                    }

                    @Override
                    public void loadFailed(String error) {
                        hideWaitDialog();
                        ToastUtils.showToast(error);
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_detail_info;
    }
}

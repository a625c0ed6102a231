/*
 * Shows one decoration acceptance record and lets staff act on it. initData reads the record keys
 * from the launching Intent and starts a pull-to-refresh that fetches the detail through
 * DecorateModel to fill the header fields and the apply list. A separate request fetches up to two
 * operation buttons, whose ids are kept as view tags. A tap passes that id to handleOperate, which
 * opens the staff picker or the item check screen for a result, or submits at once. A successful
 * submit posts a refresh event on EventBus and closes the screen.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.BaseMessageActivity;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateAcceptApplyListAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateAcceptDetailListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOperateBtnBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 验收详情
 */
public class DecorateAcceptDetailActivity extends BaseMessageActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.room_name_text)
    TextView roomNameText;
    @BindView(R.id.decorate_apply_time_text)
    TextView decorateApplyTimeText;
    @BindView(R.id.accept_apply_time_text)
    TextView acceptApplyTimeText;
    @BindView(R.id.decorate_type_text)
    TextView decorateTypeText;
    @BindView(R.id.room_type_text)
    TextView roomTypeText;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.user_phone_text)
    TextView userPhoneText;
    @BindView(R.id.accept_name_text)
    TextView acceptNameText;
    @BindView(R.id.summary_layout)
    LinearLayout summaryLayout;
    @BindView(R.id.summary_edit)
    EditText summaryEd;

    private DecorateModel decorateModel;
    /**
     * Set while a detail request is pending and cleared by both callbacks, so a second pull before
     * the answer arrives is ignored.
     */
    public boolean loadingDetail = false;
    private Context mContext;
    private String timesId;
    private String mType;
    private String mId;
    private String companyId;
    private String acceptUserId;
    /**
     * Id of the last tapped operation, stored by handleOperate and read by submitOperate,
     * including when the submit runs later from onActivityResult after the staff picker returns.
     */
    private int operateId;

    /**
     * Backing list shared with applyListAdapter; it is cleared and refilled in place so the
     * adapter keeps the same reference.
     */
    private ArrayList<DecorateAcceptDetailListBean.DecorateAcceptApplyItemBean> applyItems;
    private DecorateAcceptApplyListAdapter applyListAdapter;

    /**
     * Launches this screen; the extra keys written here are the ones initData reads back, so both
     * sides must change together.
     */
    public static void start(Activity activity,
                             String timesId,
                             String type,
                             String id,
                             String comId,
                             String acceptUserId) {
        Intent intent = new Intent(activity, DecorateAcceptDetailActivity.class);
        intent.putExtra("timesId", timesId);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("comId", comId);
        intent.putExtra("acceptUserId", acceptUserId);
        activity.startActivity(intent);
    }


    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("装修验收");
        if (getIntent() != null) {
            timesId = getIntent().getStringExtra("timesId");
            mType = getIntent().getStringExtra("type");
            mId = getIntent().getStringExtra("id");
            companyId = getIntent().getStringExtra("comId");
            acceptUserId = getIntent().getStringExtra("acceptUserId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applyItems = new ArrayList<>();
        applyListAdapter = new DecorateAcceptApplyListAdapter(this, applyItems);
        recyclerView.setAdapter(applyListAdapter);
        // Only pull-down refresh is used; loading more is switched off because the detail arrives
        // as one response.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(false);
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadAcceptDetail();
            }
        });
        // Keep this above refresh.startRefresh(). The refresh listener set just above calls
        // loadAcceptDetail, which needs decorateModel.
        decorateModel = new DecorateModel();
        refresh.startRefresh();
        recyclerView.setNestedScrollingEnabled(false);
        // The buttons stay hidden until showOperateButtons learns which operations exist.
        btnLayout.setVisibility(View.GONE);
        // This request is independent of the detail load and has no in-flight guard; it is made
        // once per screen creation.
        loadOperateButtons();
    }

    public void loadAcceptDetail() {
        if (loadingDetail) {
            return;
        }
        loadingDetail = true;
        // Asks for the detail of timesId as seen by acceptUserId; on success showDetail clears the
        // flag and fills the views.
        decorateModel.getDecorateAcceptDetail(timesId, acceptUserId, new LoadCallback() {
            @Override
            public void loadSuccess(Object response) {
                DecorateAcceptDetailListBean detailListBean = (DecorateAcceptDetailListBean) response;
                showDetail(detailListBean);
            }

            @Override
            public void loadFailed(String errorMessage) {
                loadingDetail = false;
                // The views may already be unbound when the answer arrives, so a null refresh ends
                // the callback before any view is touched.
                if (refresh == null) return;
                refresh.finishRefreshing();
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    public void showDetail(DecorateAcceptDetailListBean data) {
        // The flag is cleared before the null check, so a late answer after unbinding still leaves
        // later loads possible.
        loadingDetail = false;
        if (refresh == null) return;
        refresh.finishRefreshing();
        // The count arrives as a string and only exactly "0" hides the list; any other value, e.g.
        // "2", replaces the list contents with getApplyCheckList().
        if ("0".equals(data.getResult().getApplyCheckCount())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            applyItems.clear();
            applyItems.addAll(data.getResult().getApplyCheckList());
            applyListAdapter.notifyDataSetChanged();
        }
        roomNameText.setText(data.getResult().getRoomName());
        decorateApplyTimeText.setText(data.getResult().getZxsqCreateTime());
        acceptApplyTimeText.setText(data.getResult().getYssqCreateTime());
        decorateTypeText.setText(data.getResult().getZxTypeName());
        roomTypeText.setText(data.getResult().getRoomTypeName());
        userNameText.setText(data.getResult().getYzName());
        userPhoneText.setText(data.getResult().getMobile());
        acceptNameText.setText(data.getResult().getYsName());
    }

    public void loadOperateButtons() {
        decorateModel.getDecorateOperateBtn(mId, mType, new LoadCallback() {
            @Override
            public void loadSuccess(Object response) {
                DecorateOperateBtnBean operateBtnBean = (DecorateOperateBtnBean) response;
                showOperateButtons(operateBtnBean);
            }

            @Override
            public void loadFailed(String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }
        });
    }

    /**
     * Each side button is shown only if the response names it, and its numeric id goes into the
     * view tag for onViewClicked to read back.
     */
    public void showOperateButtons(DecorateOperateBtnBean data) {
        if (data == null || data.getResult() == null) {
            btnLayout.setVisibility(View.GONE);
            ToastUtils.showToast(data.getMsg());
            return;
        }
        btnLayout.setVisibility(View.VISIBLE);
        if (data.getResult().getLeft() != null) {
            leftBtn.setVisibility(View.VISIBLE);
            leftBtn.setText(data.getResult().getLeft().getName());
            leftBtn.setTag(data.getResult().getLeft().getId());
            // Id 4 hides the summary box here; that operation collects its summary on
            // DecorateAcceptItemListActivity instead.
            summaryLayout.setVisibility(data.getResult().getLeft().getId() == 4 ? View.GONE : View.VISIBLE);
        } else {
            leftBtn.setVisibility(View.GONE);
        }
        if (data.getResult().getRigth() != null) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(data.getResult().getRigth().getName());
            rightBtn.setTag(data.getResult().getRigth().getId());
            // This runs after the left button, so when both buttons exist the right one's id
            // decides; e.g. left 12 and right 4 leaves the summary hidden.
            summaryLayout.setVisibility(data.getResult().getRigth().getId() == 4 ? View.GONE : View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
        // With neither button shown there is nothing to submit, so the summary box is hidden as
        // well.
        if (leftBtn.getVisibility() == View.GONE && rightBtn.getVisibility() == View.GONE) {
            summaryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * tv_left closes the screen; the side buttons pass the operation id from their tag, and the
     * cast to Integer depends on showOperateButtons having stored that id.
     */
    @OnClick({R.id.tv_left, R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.left_btn:
                handleOperate((Integer) leftBtn.getTag());
                break;
            case R.id.right_btn:
                handleOperate((Integer) rightBtn.getTag());
                break;
        }
    }

    /**
     * Maps an operation id to an action: 3 opens the staff picker (request 10010), 4 opens the
     * item list (10011), 11 submits at once, and 12 submits only with a summary. Any other id only
     * updates operateId.
     */
    public void handleOperate(int operateId) {
        Intent intent;
        this.operateId = operateId;
        switch (operateId) {
            case 3:
                intent = new Intent(this, DecorateAssignStaffActivity.class);
                intent.putExtra("comId", companyId);
                startActivityForResult(intent, 10010);
                break;
            case 4:
                intent = new Intent(this, DecorateAcceptItemListActivity.class);
                intent.putExtra("timesId", timesId);
                intent.putExtra("type", mType);
                intent.putExtra("id", mId);
                intent.putExtra("acceptUserId", acceptUserId);
                startActivityForResult(intent, 10011);
                break;
            case 11:
                submitOperate("");
                break;
            case 12:
                // Id 12 needs a summary; an empty box shows a prompt and nothing is sent.
                if (TextUtils.isEmpty(summaryEd.getText().toString())) {
                    ToastUtils.showToast("请输入验收总结");
                    return;
                }
                submitOperate("");
                break;
        }
    }

    /**
     * Sends operateId with the record keys and the current summary text; gcEmpId is empty except
     * after the staff picker. On success it shows the server message, posts RefreshAcceptList for
     * screens listening on EventBus and closes; on failure it only hides the dialog and shows the
     * error.
     */
    public void submitOperate(String gcEmpId) {
        showWaitDialog();
        decorateModel.submitDecorateOperateBtn(String.valueOf(operateId),
                mType,
                mId,
                "",
                gcEmpId,
                null,
                acceptUserId,
                summaryEd.getText().toString(),
                new LoadCallback<ResponseBean>() {
                    @Override
                    public void loadSuccess(ResponseBean response) {
                        hideWaitDialog();
                        ToastUtils.showToast(response.getMsg());
                        EventBus.getDefault().post(new MessageEvent("yssq", "RefreshAcceptList"));
                        finish();
                    }

                    @Override
                    public void loadFailed(String errorMessage) {
                        hideWaitDialog();
                        ToastUtils.showToast(errorMessage);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_accept_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10010 returns the chosen staff id, which is submitted with the stored operateId of 3.
        if (requestCode == 10010 && resultCode == RESULT_OK) {
            if (data != null) {
                submitOperate(data.getStringExtra("gcEmpId"));
            }
        } else if (requestCode == 10011 && resultCode == RESULT_OK) {
            finish();
        }
    }
}

/*
 * Shows the signed-in employee's message notices as a paged, pull-to-refresh list, and lets the
 * user open, select, delete, clear or mark them read. initData wires the views, the refresh
 * listener and the adapter, then starts a refresh. Its onRefresh resets to page 1 and calls
 * loadPage, and showPage appends each page and advances startNumber. editMode switches item taps
 * from opening detail screens to selecting rows. Deletes and clear-all go through submitRemoval,
 * chosen by clearAllPending. Mark-all-read goes through markAllRead.
 */
package com.dorrovio.employeemanager.module.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.BaseMessageActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateAcceptDetailActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateApplyDetailActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateProgressRefromDetailActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateUseFireListActivity;
import com.dorrovio.employeemanager.module.home.adapter.MessageNoticeListAdapter;
import com.dorrovio.employeemanager.module.praise.activity.PraiseDetailActivity;
import com.dorrovio.employeemanager.module.releasepermit.activity.ReleasePermitDetailActivity;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PublicMsgListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息通知.
 */
public class MessageNoticeActivity extends BaseMessageActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rv_my_message)
    RecyclerView rvMyMessage;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.edit_check)
    CheckBox editCheck;
    @BindView(R.id.edit_del_btn)
    TextView editDelBtn;
    @BindView(R.id.edit_read_btn)
    TextView editReadBtn;
    @BindView(R.id.edit_clear_all_btn)
    TextView editClearAllBtn;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;

    /**
     * Passed to the adapter when it is built. This class adds to it, clears it and edits items in
     * it, then notifies the adapter. Item taps index it by adapter position.
     */
    List<PublicMsgListBean.ResultBean.ListBean> messageList;
    private MessageNoticeListAdapter adapter;
    /**
     * Sent as notifyType with every load, delete and mark-all-read request.
     */
    private String notifyType = "7";
    /**
     * 1-based number of the next page to request. It is reset to 1 by a refresh and incremented
     * only after a page arrives, so a value of 1 means no page has loaded since the last refresh.
     */
    private int startNumber = 1;
    private boolean editMode = false;
    /**
     * Copied from the last page's isLastPage result. It lets the edit button restore load-more
     * when edit mode ends.
     */
    private boolean hasMorePages = false;
    /**
     * Set when a delete is submitted. The next tap on the edit button calls refresh.startRefresh() once and
     * clears the flag. A successful clear-all resets it without that call.
     */
    private boolean refreshAfterAction = false;
    /**
     * Chooses between clear-all and deleting the selected ids. It is read both when the request is
     * built and when its response arrives.
     */
    private boolean clearAllPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_notice;
    }

    @Override
    protected void initData() {
        // Binds the @BindView fields and the @OnClick handler before any view below is touched.
        ButterKnife.bind(this);
        notifyType = "";
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        tvRight.setBackground(null);
        tvRight.setTextColor(getResources().getColor(R.color.text_normal));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list can only be entered into edit mode while it has rows. Leaving edit mode
                // is always allowed, even after the list was emptied.
                if (editMode || messageList.size() != 0) {
                    editMode = !editMode;
                    editLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
                    tvRight.setText(editMode ? "完成" : "编辑");
                    adapter.setEditMode(editMode);
                    // In edit mode pull-to-refresh and load-more are both off. Leaving edit mode
                    // turns refresh back on and load-more only if the last page said more pages
                    // exist.
                    refresh.setEnableRefresh(!editMode);
                    refresh.setEnableLoadmore(editMode ? false : hasMorePages);
                    if (refreshAfterAction) {
                        refresh.startRefresh();
                        refreshAfterAction = false;
                    }
                } else {
                    ToastUtils.showToast("暂无消息");
                }

            }
        });
        notifyType = "7";
        tvTitle.setText("消息通知");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rvMyMessage.setLayoutManager(new LinearLayoutManager(this));
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clears the rows first so the new first page replaces them instead of being
                // appended to the old ones.
                messageList.clear();
                adapter.notifyDataSetChanged();
                startNumber = 1;
                loadPage(startNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests startNumber as it stands. Example: after a refresh loads page 1,
                // showPage makes it 2, so the first load-more asks for page 2.
                loadPage(startNumber);
            }
        });
        // Created before the item listener and the first refresh below, since both read
        // messageList and the adapter.
        messageList = new ArrayList<>();
        adapter = new MessageNoticeListAdapter(this, messageList);
        rvMyMessage.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (editMode) {
                    // Selection is keyed by message id rather than position. The select-all box is
                    // then re-synced, so deselecting one row of a fully selected list unticks it.
                    adapter.toggleSelection(messageList.get(position).getId());
                    editCheck.setChecked(adapter.isAllSelected());
                } else {
                    String detailType = messageList.get(position).getDetailType();
                    String jpushId = "";
                    String mark = messageList.get(position).getMark();
                    // Only unread rows supply jpushId. The row is marked read locally and redrawn
                    // at once, so already-read rows pass an empty jpushId to the screens below.
                    if ("0".equals(messageList.get(position).getIsRead())) { // 说明是未读消息
                        jpushId = messageList.get(position).getId();
                        messageList.get(position).setIsRead("1");
                        adapter.notifyItemChanged(position);
                    }

                    if ("renovate".equals(detailType)) {
                        try {
                            // The extra fields live in the message's bodyJson string. Each key
                            // that is absent leaves its value as an empty string.
                            JSONObject bodyJsonObject = new JSONObject(messageList.get(position).getBodyJson());
                            String timesId = "";
                            if (bodyJsonObject.has("timesId")) {
                                timesId = bodyJsonObject.getString("timesId");
                            }

                            String type = "";
                            if (bodyJsonObject.has("type")) {
                                type = bodyJsonObject.getString("type");
                            }

                            String id = "";
                            if (bodyJsonObject.has("id")) {
                                id = bodyJsonObject.getString("id");
                            }

                            String comId = "";
                            if (bodyJsonObject.has("comId")) {
                                comId = bodyJsonObject.getString("comId");
                            }

                            String acceptUserId = "";
                            if (bodyJsonObject.has("acceptUserId")) {
                                acceptUserId = bodyJsonObject.getString("acceptUserId");
                            }
                            Intent intent = null;


                            // mark picks the detail screen and which bodyJson fields it receives.
                            // Example: "dhsq" opens DecorateUseFireListActivity with only timesId,
                            // while "yssq" also passes type, id, comId and acceptUserId.
                            switch (mark) {
                                case "zxsq":
                                    intent = new Intent(MessageNoticeActivity.this, DecorateApplyDetailActivity.class);
                                    intent.putExtra("timesId", timesId);
                                    intent.putExtra("type", type);
                                    intent.putExtra("id", id);
                                    intent.putExtra("comId", comId);
                                    break;
                                case "dhsq":
                                    intent = new Intent(MessageNoticeActivity.this, DecorateUseFireListActivity.class);
                                    intent.putExtra("timesId", timesId);
                                    break;
                                case "yssq":
                                    intent = new Intent(MessageNoticeActivity.this, DecorateAcceptDetailActivity.class);
                                    intent.putExtra("timesId", timesId);
                                    intent.putExtra("type", type);
                                    intent.putExtra("id", id);
                                    intent.putExtra("comId", comId);
                                    intent.putExtra("acceptUserId", acceptUserId);

                                    break;
                                case "zggl":
                                    intent = new Intent(MessageNoticeActivity.this, DecorateProgressRefromDetailActivity.class);
                                    intent.putExtra("id", id);
                                    intent.putExtra("type", type);
                                    break;
                            }

                            // jpushId goes with the chosen screen. When mark matches no case, no
                            // screen opens and jpushIsRead is called directly with the same id.
                            if (intent != null) {
                                intent.putExtra("jpushId", jpushId);
                                startActivity(intent);
                            }else {
                                jpushIsRead(jpushId);
                            }
                        } catch (JSONException e) {
                            // A malformed bodyJson only prints the stack trace. The row stays
                            // marked read locally and nothing opens.
                            e.printStackTrace();
                        }
                    } else if ("opinion".equals(detailType)) {
                        try {
                            JSONObject bodyJsonObject = new JSONObject(messageList.get(position).getBodyJson());
                            String opinionId = "";
                            if (bodyJsonObject.has("opinionId")) {
                                opinionId = bodyJsonObject.getString("opinionId");
                            }
                            int isApprove = 0;
                            if (bodyJsonObject.has("isApprove")) {
                                isApprove = bodyJsonObject.getInt("isApprove");
                            }
                            // isApprove is turned into a flag that is true only when it is 0.
                            // Example: {"isApprove":1} passes false, and a missing key keeps 0 and
                            // passes true. Any exception here is swallowed and nothing opens.
                            PraiseDetailActivity.start(MessageNoticeActivity.this, opinionId, isApprove == 0, false, jpushId);
                        } catch (Exception e) {
                        }
                    } else if ("goodsRelease".equals(detailType)) {
                        try {
                            JSONObject bodyJsonObject = new JSONObject(messageList.get(position).getBodyJson());
                            String goodsReleaseId = "";
                            if (bodyJsonObject.has("goodsReleaseId")) {
                                goodsReleaseId = bodyJsonObject.getString("goodsReleaseId");
                            }
                            // For any detailType other than the three handled here, a tap opens
                            // nothing and only changes the local read flag.
                            ReleasePermitDetailActivity.start(MessageNoticeActivity.this, goodsReleaseId, jpushId, "WPFX");
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        // Runs after the listener and adapter are in place. The onRefresh above then loads the
        // first page.
        refresh.startRefresh();
        editCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's own click has already toggled its state, so it is set explicitly to
                // match the adapter's new all-or-none selection.
                if (adapter.isAllSelected()) {
                    adapter.clearSelection();
                    editCheck.setChecked(false);
                } else {
                    adapter.selectAll();
                    editCheck.setChecked(true);
                }
            }
        });
    }

    private void loadPage(int index) {
        // The pairs become notifyType, the page index as text, a fixed page size of 10, and the
        // employee and tenant ids from the current login info.
        RequestBody requestBody = NetUtils.createRequestBody(new String[]{"notifyType", notifyType, "startNum", index+"", "pageSize", "10", "empId",
            LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "tenantId",
            LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId()});

        ApiClient.createService(ApiService.class).getPublicImMsg(requestBody).compose(RxSchedulers.applySchedulers())
            .compose(bindToLifecycle())
            .subscribe(new ResponseSubscriber() {
                @Override
                public void customonNext(Object o) {
                    // Each response is cast to PublicMsgListBean before the page is shown.
                    showPage((PublicMsgListBean) o);
                }

                @Override
                public void customOnError(Throwable e) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                    // startNumber == 1 means no page has arrived since the last refresh. The empty
                    // view shows only when that is so and the adapter has no rows. A failed
                    // load-more leaves the existing rows visible.
                    if (startNumber == 1 && adapter != null && adapter.getItemCount() <= 0) {
                        rvMyMessage.setVisibility(View.GONE);
                        rlEmptyContent.setVisibility(View.VISIBLE);
                    } else {
                        rvMyMessage.setVisibility(View.VISIBLE);
                        rlEmptyContent.setVisibility(View.GONE);
                    }
                }

                @Override
                public void customOnCompleted() {

                }

                // Both the refresh and load-more spinners are stopped, because this single handler
                // serves both kinds of request.
                private void showPage(PublicMsgListBean entity) {
                    refresh.finishRefreshing();
                    refresh.finishLoadmore();
                    // An empty first page shows the empty view. An empty later page keeps the rows
                    // already shown.
                    if (startNumber == 1 && entity.getResult().getPublicImList().size() <= 0) {
                        rvMyMessage.setVisibility(View.GONE);
                        rlEmptyContent.setVisibility(View.VISIBLE);
                    } else {
                        rvMyMessage.setVisibility(View.VISIBLE);
                        rlEmptyContent.setVisibility(View.GONE);
                    }
                    // Load-more follows the server's isLastPage flag, not the count of rows
                    // returned.
                    hasMorePages = !entity.getResult().isLastPage();
                    refresh.setEnableLoadmore(hasMorePages);
                    // Advanced only on success, so after a failed load the next load-more asks for
                    // the same page again.
                    startNumber++;
                    messageList.addAll(entity.getResult().getPublicImList());
                    adapter.notifyDataSetChanged();
                }

            });
    }

    private void markAllRead() {
        // Only notifyType is sent, so the request names no messages or employee.
        RequestBody body = NetUtils.createRequestBody("notifyType", notifyType);

        ApiClient.createService(ApiService.class).markAllJpushRead(body).compose(RxSchedulers.applySchedulers())
            .compose(bindToLifecycle())
            .subscribe(new ResponseSubscriber<ResponseBean>() {
                @Override
                public void customonNext(ResponseBean bean) {
                    // On success the list is reloaded through the refresh listener, which brings
                    // in the new read states. Errors are ignored and leave the list as it was.
                    refresh.startRefresh();
                }

                @Override
                public void customOnError(Throwable e) {

                }

                @Override
                public void customOnCompleted() {

                }
            });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideSoftKeyboard();
        // When the intent carries fromNotification=true, MainActivity_new is started before this
        // screen finishes, so leaving lands on the main screen instead of nothing.
        if (getIntent().getBooleanExtra("fromNotification", false)) {
            startActivity(new Intent(this, MainActivity_new.class));
        }
        finish();
    }

    @OnClick({R.id.edit_clear_all_btn, R.id.edit_read_btn, R.id.edit_del_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_clear_all_btn: {
                new AlertDialog.Builder(this).setTitle("提示: ")
                    .setMessage("确定清空全部消息吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The flag is set before submitRemoval, because submitRemoval reads it
                            // to pick empty ids and, later, to choose how to handle the response.
                            clearAllPending = true;
                            submitRemoval();
                        }
                    })
                    .show();
                break;
            }
            case R.id.edit_del_btn:
                // With nothing selected, a toast is shown and no dialog opens.
                if (adapter.getSelectedIds().size() == 0) {
                    ToastUtils.showToast("请选择要删除的消息");
                    return;
                }
                new AlertDialog.Builder(this).setTitle("提示: ")
                    .setMessage("确定删除已选消息吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Reset explicitly, so an earlier clear-all cannot turn this delete
                            // into one.
                            clearAllPending = false;
                            submitRemoval();
                        }
                    })
                    .show();
                break;
            case R.id.edit_read_btn:
                new AlertDialog.Builder(this).setTitle("提示: ")
                    .setMessage("全部标记为已读？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            markAllRead();
                        }
                    })
                    .show();
                break;
        }
    }

    private void submitRemoval() {
        showWaitDialog();
        // Set before the request is sent, so it stays set even if the request fails or the status
        // is not 1. The next tap on the edit button then refreshes.
        refreshAfterAction = true;
        // Clear-all sends ids as an empty string. Otherwise the selected ids are joined with
        // commas, for example selected ids 12 and 15 give "12,15".
        String ids = clearAllPending ? "" : TextUtils.join(",", adapter.getSelectedIds());
        RequestBody body = NetUtils.createRequestBody("notifyType",
            notifyType, "empId",
            LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
            "ids", ids,
            "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        ApiClient.createService(ApiService.class).delNotice(body).compose(RxSchedulers.applySchedulers())
            .compose(bindToLifecycle())
            .subscribe(new ResponseSubscriber<ResponseBean>() {
                @Override
                public void customonNext(ResponseBean bean) {
                    hideWaitDialog();
                    // Status 1 counts as success. Any other status changes nothing locally, but
                    // the server's message is still shown below.
                    if (bean.getStatus() == 1) {
                        // After clear-all the whole screen returns to its non-edit, empty state.
                        // refreshAfterAction is cleared because there is nothing left to reload.
                        if (clearAllPending) {
                            messageList.clear();
                            adapter.setEditMode(false);
                            adapter.notifyDataSetChanged();
                            rvMyMessage.setVisibility(View.GONE);
                            rlEmptyContent.setVisibility(View.VISIBLE);
                            editMode = false;
                            editLayout.setVisibility(View.GONE);
                            tvRight.setText("编辑");
                            refresh.setEnableRefresh(true);
                            refresh.setEnableLoadmore(false);
                            refreshAfterAction = false;
                        } else {
                            // A selected delete only removes the rows from the adapter. The list
                            // is reloaded later, when the edit button is next tapped.
                            adapter.removeSelected();
                        }
                    }
                    // Shown for every response, so failures reported by the server also reach the
                    // user.
                    ToastUtils.showToast(bean.getMsg());
                }

                @Override
                public void customOnError(Throwable e) {
                    // Errors only close the wait dialog. Edit mode, the selection and
                    // refreshAfterAction stay as they were.
                    hideWaitDialog();
                }

                @Override
                public void customOnCompleted() {

                }
            });
    }
}

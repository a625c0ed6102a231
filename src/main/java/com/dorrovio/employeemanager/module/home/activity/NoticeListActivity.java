/*
 * Shows the notices of one type as a paged pull-to-refresh list that can be searched, opened,
 * marked read and deleted. initData wires views and listeners, then calls refresh.startRefresh().
 * onRefresh resets the rows and paging and calls loadNotices, load-more calls it with the next
 * page, and each successful page is appended while startNumber advances. The right title button
 * toggles edit mode and its batch actions. markAllRead refreshes on success, while submitBatch
 * defers its reload to the next edit toggle through pendingRefresh. Search text reaches requests
 * only through lastQuery, which is captured at each refresh.
 */
package com.dorrovio.employeemanager.module.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.dorrovio.employeemanager.common.x5webview.X5WebViewActivity;
import com.dorrovio.employeemanager.module.home.adapter.NoticeListAdapter;
import com.dorrovio.employeemanager.module.qiangdan.activity.QiangDanOrderDetailActivity;
import com.dorrovio.employeemanager.module.repository.activity.StudyOnlineWebViewActivity;
import com.dorrovio.employeemanager.module.work.activity.MyWorkListActivity;
import com.dorrovio.employeemanager.newVersion.work.activity.RepairDetailActivity;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.NoticeListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 通知列表页面
 */
public class NoticeListActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rv_my_message)
    RecyclerView rvMyMessage;
    @BindView(R.id.edit_read_btn)
    TextView editReadBtn;
    @BindView(R.id.edit_clear_all_btn)
    TextView editClearAllBtn;
    @BindView(R.id.edit_del_btn)
    TextView editDelBtn;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.edit_check)
    CheckBox editCheck;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Built in initData from notices; row selection and the edit-mode display are driven through
     * the adapter, the row data through notices.
     */
    private NoticeListAdapter adapter;
    /**
     * Rows of every page loaded since the last refresh, in arrival order. The activity mutates it
     * and then notifies the adapter, so it must exist before the first refresh runs.
     */
    List<NoticeListBean.ResultBean.ListBean> notices;
    /**
     * Next page to request, starting at 1. A refresh sets it back to 1 and each successful page
     * adds one: after pages 1 and 2 arrive it is 3, which the next load-more asks for. A failed
     * load leaves it unchanged, so the same page is requested again.
     */
    private int startNumber = 1;
    /**
     * Query sent with every page. It is copied from the search box only in onRefresh, so typing
     * without a refresh does not change what load-more returns.
     */
    private String lastQuery = "";
    /**
     * Taken from the noticeType intent extra; it picks the title and is sent with each request.
     */
    private String notifyType;
    /**
     * True while the batch-action bar is shown; row taps then toggle selection instead of opening
     * the notice.
     */
    private boolean editMode = false;
    /**
     * The negation of the last page's isIsLastPage. It is remembered so that leaving edit mode
     * re-enables load-more only when more pages exist.
     */
    private boolean hasNextPage = false;
    /**
     * Set when a batch delete is sent. The deferred refresh.startRefresh() then runs on the next edit
     * toggle, unless a clear-all has succeeded and reset this flag.
     */
    private boolean pendingRefresh = false;
    /**
     * Chooses between clear-all and delete-selected in submitBatch and in its response handler;
     * each confirm button sets it just before calling submitBatch.
     */
    private boolean clearAll = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_noticelist;
    }

    @Override
    protected void initData() {
        // Binds the @BindView fields and the @OnClick handler, so it must run before any view
        // field below is touched.
        ButterKnife.bind(this);
        notifyType = getIntent().getStringExtra("noticeType");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("编辑");
        tvRight.setBackground(null);
        tvRight.setTextColor(getResources().getColor(R.color.text_normal));
        // Toggles edit mode and the batch bar; refresh and load-more are blocked while it is on.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode is refused while no rows are loaded, but leaving it is always
                // allowed.
                if (!editMode && notices.size() == 0) {
                    ToastUtils.showToast("暂无消息");
                    return;
                }
                editMode = !editMode;
                editLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
                tvRight.setText(editMode ? "完成" : "编辑");
                adapter.setEditMode(editMode);
                // 编辑状态下禁止刷新和加载更多
                refresh.setEnableRefresh(!editMode);
                // Load-more returns only if the last loaded page reported that more pages exist.
                refresh.setEnableLoadmore(editMode ? false : hasNextPage);
                // 若有待处理的刷新任务则执行
                if (pendingRefresh) {
                    refresh.startRefresh();
                    pendingRefresh = false;
                }
            }
        });
        // Types not listed leave the title unchanged. Type "4" shows the search bar and hides the
        // edit button, so edit mode cannot be entered for it.
        switch (notifyType) {
            case "1":
                tvTitle.setText("工作通知");
                break;
            case "2":
                tvTitle.setText("工单通知");
                break;
            case "3":
                tvTitle.setText("系统通知");
                break;
            case "4":
                tvTitle.setText("新闻公告");
                rlSearch.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                break;
            case "6":
                tvTitle.setText("送到家抢单");
                break;
        }

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rvMyMessage.setLayoutManager(new LinearLayoutManager(this));
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        // Refresh and load-more share loadNotices; only refresh resets the rows, the page number
        // and the query.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The old rows are dropped before the request goes out, so the first page replaces
                // them instead of being appended.
                notices.clear();
                adapter.notifyDataSetChanged();
                startNumber = 1;
                lastQuery = etSearch.getText().toString();
                loadNotices(startNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // startNumber already points to the page after the last one received.
                loadNotices(startNumber);
            }
        });
        // The list and adapter are created here, before the first refresh.startRefresh() below. The
        // listeners above use both.
        notices = new ArrayList<>();
        adapter = new NoticeListAdapter(this, notices, notifyType);
        rvMyMessage.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In edit mode a tap only flips that notice's selection by id and syncs the
                // select-all box with the adapter.
                if (editMode) {
                    adapter.toggleSelection(notices.get(position).getId());
                    editCheck.setChecked(adapter.isAllSelected());
                    return;
                }
                String endType = notices.get(position).getType();
                String jpushId = "";
                // An unread notice ("0") is marked read locally and its id is passed on as
                // jpushId; for a notice already read, jpushId is sent empty.
                if ("0".equals(notices.get(position).getIsRead())) {
                    jpushId = notices.get(position).getId();
                    notices.get(position).setIsRead("1");
                    adapter.notifyItemChanged(position);
                }
                // The notice type picks the screen: "0" opens a web page, "2" the work order
                // detail, "3" the work list, "4" a course page and "6" the order detail. Types "0"
                // and "4" open nothing without a URL, and any other type only gets marked read.
                if ("0".equals(endType)) {
                    if (!TextUtils.isEmpty(notices.get(position).getUrl())) {
                        String isMine = notices.get(position).getIsMine();
                        Intent intent = new Intent(NoticeListActivity.this, X5WebViewActivity.class);
                        intent.putExtra("webUrl", notices.get(position).getUrl());
                        intent.putExtra("title", notices.get(position).getAlert());
                        intent.putExtra("isMine", isMine);
                        intent.putExtra("jpushId", jpushId);
                        startActivity(intent);
                    }
                } else if ("2".equals(endType)) {
                    String workorderCode = notices.get(position).getDno();
                    //跳转新的工单详情页面
                    Intent intent = new Intent(NoticeListActivity.this, RepairDetailActivity.class);
                    intent.putExtra("intentWorkorderCode", workorderCode);
                    intent.putExtra("comeFrom", "message");
                    intent.putExtra("jpushId", jpushId);
                    startActivity(intent);
                } else if ("3".equals(endType)) {
                    String isMine = notices.get(position).getIsMine();
                    Intent intent = new Intent(NoticeListActivity.this, MyWorkListActivity.class);
                    intent.putExtra("isMine", isMine);
                    intent.putExtra("jpushId", jpushId);
                    startActivity(intent);
                } else if ("4".equals(endType)) {
                    //跳转课程详情
                    if (!TextUtils.isEmpty(notices.get(position).getUrl())) {
                        String isMine = notices.get(position).getIsMine();
                        Intent intent = new Intent(NoticeListActivity.this, StudyOnlineWebViewActivity.class);
                        intent.putExtra("webUrl", notices.get(position).getUrl());
                        intent.putExtra("isMine", isMine);
                        intent.putExtra("jpushId", jpushId);
                        startActivity(intent);
                    }
                } else if (!"5".equals(endType) && "6".equals(endType)) {
                    //订单
                    Intent intent = new Intent(NoticeListActivity.this, QiangDanOrderDetailActivity.class);
                    intent.putExtra("orderNum", notices.get(position).getDno());
                    intent.putExtra("jpushId", jpushId);
                    startActivity(intent);
                }
            }
        });

        // Starts the first load; the list, the adapter and the refresh listener are all in place
        // by now.
        refresh.startRefresh();

        // The keyboard's search action starts a refresh, which copies the box into lastQuery;
        // empty text is refused with a toast and no request.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        ToastUtils.showToast("请输入关键字");
                        return true;
                    }
                    //1.隐藏键盘
                    hideSoftKeyboard();
                    //2.调用搜索接口
                    refresh.startRefresh();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the box becomes empty, a refresh runs at once, so the unfiltered list
                // returns without pressing search.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {

                    //1.隐藏键盘
                    hideSoftKeyboard();
                    //2.调用搜索接口
                    refresh.startRefresh();
                }
            }
        });
        editCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box follows the adapter: if every row is selected the click clears the
                // selection, otherwise it selects all.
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

    /**
     * Requests one page for notifyType. Both the success and the error handler finish the refresh
     * and load-more animations, whichever one is running.
     */
    private void loadNotices(int start) {
        // The page number is sent as a string with a fixed page size of 10. The search text is
        // the one the last refresh read.
        RequestBody requestBody = NetUtils.createRequestBody(
                "notifyType", notifyType, "startNum", "" + start, "pageSize", "10", "noticeQuery", lastQuery);
        // bindToLifecycle ties the subscription to the activity lifecycle, so results stop being
        // delivered once the activity is torn down.
        ApiClient.createService(ApiService.class)
                .getNoticeList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object result) {
                        // The subscriber is raw and hands over Object, so this cast relies on
                        // getNoticeList emitting a NoticeListBean.
                        NoticeListBean listBean = (NoticeListBean) result;
                        showNotices(listBean);
                    }

                    public void showNotices(NoticeListBean result) {
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();
                        // The empty view appears only when the first page is empty; an empty later
                        // page keeps the rows already shown. startNumber still holds the requested
                        // page here because it is incremented below.
                        if (startNumber == 1 && result.getResult().getList().size() <= 0) {
                            rvMyMessage.setVisibility(View.GONE);
                            rlEmptyContent.setVisibility(View.VISIBLE);
                        } else {
                            rvMyMessage.setVisibility(View.VISIBLE);
                            rlEmptyContent.setVisibility(View.GONE);
                        }
                        hasNextPage = !result.getResult().isIsLastPage();
                        refresh.setEnableLoadmore(hasNextPage);
                        // Advanced only after success, so the next load-more asks for the
                        // following page.
                        startNumber++;
                        notices.addAll(result.getResult().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();
                        // 首次加载时显示空页面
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

                });
    }

    /**
     * Asks the server to mark every notice of notifyType read and, on success, refreshes so the
     * read state shown comes from the server. Errors are ignored, leaving the list as it is.
     */
    private void markAllRead() {
        RequestBody requestBody = NetUtils.createRequestBody("notifyType", notifyType);
        ApiClient.createService(ApiService.class)
                .markAllJpushRead(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean result) {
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
        //从系统通知进入列表时，返回键回到主页
        Boolean fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        if (fromNotification) {
            startActivity(new Intent(this, MainActivity_new.class));
        }
        finish();
    }

    @OnClick({R.id.edit_read_btn, R.id.edit_clear_all_btn, R.id.edit_del_btn})
    public void onViewClicked(View view) {
        // Each batch action asks for confirmation first; cancel closes the dialog and sends
        // nothing.
        switch (view.getId()) {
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
                        }).show();
                break;
            case R.id.edit_clear_all_btn:
                new AlertDialog.Builder(this).setTitle("提示: ")
                        .setMessage("确定清空全部消息吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Set right before submitBatch, which reads it to build ids, and
                                // its response handler reads it again.
                                clearAll = true;
                                submitBatch();
                            }
                        }).show();
                break;
            case R.id.edit_del_btn:
                // Deleting with nothing selected is refused before any dialog is shown.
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
                                clearAll = false;
                                submitBatch();
                            }
                        }).show();
                break;
        }
    }

    /**
     * Sends a delete for this notice type for the logged-in employee and tenant. A wait dialog
     * stays up until a response or error arrives.
     */
    private void submitBatch() {
        showWaitDialog();
        // Set before the request, so after any outcome the next edit toggle reloads from the
        // server, unless a successful clear-all resets it.
        pendingRefresh = true;
        // Clear-all sends empty ids; otherwise the selected ids are joined with commas, so ids 12
        // and 15 become "12,15".
        String ids = clearAll ? "" : TextUtils.join(",", adapter.getSelectedIds());
        RequestBody requestBody = NetUtils.createRequestBody(
                "notifyType", notifyType,
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "ids", ids,
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId());
        ApiClient.createService(ApiService.class)
                .delNotice(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean result) {
                        hideWaitDialog();
                        // Only status 1 changes the list; the server message is shown as a toast
                        // in every case.
                        if (result.getStatus() == 1) {
                            if (clearAll) {
                                // 清空全部：直接清空数据并退出编辑模式
                                notices.clear();
                                adapter.setEditMode(false);
                                adapter.notifyDataSetChanged();
                                rvMyMessage.setVisibility(View.GONE);
                                rlEmptyContent.setVisibility(View.VISIBLE);
                                // 重置编辑状态和UI
                                editMode = false;
                                editLayout.setVisibility(View.GONE);
                                tvRight.setText("编辑");
                                refresh.setEnableRefresh(true);
                                refresh.setEnableLoadmore(false);
                                // The list is already empty locally, so no deferred refresh.startRefresh()
                                // is left for the next toggle.
                                pendingRefresh = false;
                            } else {
                                // Only the selected rows are dropped locally. pendingRefresh stays
                                // set, so refresh.startRefresh() runs when edit mode is next toggled.
                                adapter.removeSelected();
                            }
                        }
                        ToastUtils.showToast(result.getMsg());
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // On error only the dialog closes. Selection, rows and pendingRefresh stay
                        // as they were, so the next edit toggle still refreshes.
                        hideWaitDialog();
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                });
    }
}

/*
 * Shows the signed-in employee's messages in a pull-to-refresh RecyclerView, loaded from
 * MyMessageModelIml ten at a time, and offers an edit mode where rows get checkboxes and can be
 * marked read or deleted in bulk. initData wires the buttons and refresh callbacks, then starts
 * the first refresh. loadMessages passes results to showMessageData on success or to showMessage
 * on error. showMessageData appends to messageList, the one list the adapter is built over. Edit
 * mode is tracked both by the right title button's label ("编辑"/"取消") and by inEditMode, and
 * refresh and load-more are switched off while it is on. jpushIsRead and deleteMessages send the
 * checked ids as one comma-joined string and then reload page 1.
 */
package com.dorrovio.employeemanager.module.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.home.contract.JinJiYuJingContract;
import com.dorrovio.employeemanager.module.home.model.MyMessageModelIml;
import com.dorrovio.employeemanager.module.repository.activity.StudyOnlineWebViewActivity;
import com.dorrovio.employeemanager.module.work.activity.MyWorkListActivity;
import com.dorrovio.employeemanager.newVersion.work.activity.RepairDetailActivity;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MyMessageBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.UIUtil;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements JinJiYuJingContract.EmptyView, so showMessage is the shared error path for the list,
 * read and delete requests.
 */
public class MyMessageActivity extends BaseActivity implements JinJiYuJingContract.EmptyView {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rv_my_message)
    RecyclerView rvMyMessage;
    /**
     * One-based page number sent to the server. It is reset to 1 on refresh and after read or
     * delete, and raised by one on each load-more, so after two load-mores page "3" is requested.
     */
    int startNumber = 1;
    /**
     * The adapter is given this list when it is created, so clearing or appending here and then
     * calling notifyDataSetChanged is how the view updates. Each item's check flag holds its
     * selection state.
     */
    List<MyMessageBean.ResultBean.NewsListBean> messageList = new ArrayList<>();
    List<MyMessageBean.ResultBean.NewsListBean> pendingList = new ArrayList<>();
    BaseRecyclerAdapter adapter;
    @BindView(R.id.tv_my_message_all)
    TextView tvMyMessageAll;
    @BindView(R.id.tv_my_message_del)
    TextView tvMyMessageDel;
    @BindView(R.id.tv_my_message_read)
    TextView tvMyMessageRead;
    @BindView(R.id.ll_my_message_bottom)
    LinearLayout llMyMessageBottom;
    /**
     * True while checkboxes and the bottom bar are shown. bindData reads it to show or hide
     * checkboxes, and both refresh callbacks do nothing while it is set.
     */
    boolean inEditMode = false;
    /**
     * Set by the select-all button. Unchecking any row checkbox sets it back to false.
     */
    boolean allSelected = false;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    /**
     * Maps adapter position to message id for rows currently shown checked. bindData rebuilds it
     * from each item's check flag, and read or delete clears it because the reloaded rows get new
     * positions.
     */
    HashMap<Integer, String> selectedPositions = new HashMap<>();
    /**
     * Comma-terminated id list built by the read and delete handlers: checked ids 7 and 9 give
     * "7,9,", and the trailing comma is cut off before sending, giving "7,9".
     */
    String selectedIds = "";

    @Override
    protected void initData() {
        // Must run before any @BindView field is used; until then those fields are null.
        ButterKnife.bind(this);
        tvTitle.setText("我的消息");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setText("编辑");
        // The label also serves as the mode state: "编辑" (edit) enters edit mode and "取消" (cancel)
        // leaves it. Entering turns off refresh and load-more so the rows and their positions stay
        // fixed while being checked, and adds a 50dp bottom margin so the bottom bar does not
        // cover the last rows.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("编辑".equals(tvRight.getText().toString())) {
                    refresh.setEnableRefresh(false);
                    refresh.setEnableLoadmore(false);
                    tvRight.setText("取消");
                    inEditMode = true;
                    llMyMessageBottom.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refresh.getLayoutParams();
                    layoutParams.bottomMargin = UIUtil.dip2px(MyMessageActivity.this, 50.0F);
                    refresh.setLayoutParams(layoutParams);
                } else if ("取消".equals(tvRight.getText().toString())) {
                    // Stops any load-more animation still running, and turns auto load-more back
                    // on with the other gestures.
                    refresh.finishLoadmore();
                    refresh.setEnableRefresh(true);
                    refresh.setEnableLoadmore(true);
                    refresh.setAutoLoadMore(true);
                    tvRight.setText("编辑");
                    inEditMode = false;
                    llMyMessageBottom.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refresh.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    refresh.setLayoutParams(layoutParams);
                }
                // Rebinding every row is what shows or hides the checkboxes, because bindData
                // reads inEditMode.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        tvMyMessageAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips allSelected and sets the check flag on every loaded item; the rows show
                // the new state after the rebind below.
                if (allSelected) {
                    allSelected = false;
                    tvMyMessageAll.setText("全选");
                    for (int i = 0; i < messageList.size(); i++) {
                        messageList.get(i).setCheck(false);
                    }
                } else {
                    allSelected = true;
                    tvMyMessageAll.setText("全不选");
                    for (int i = 0; i < messageList.size(); i++) {
                        messageList.get(i).setCheck(true);
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        tvMyMessageRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gathers the ids of checked items. If there are any, the list is emptied at once
                // and the request is sent; its success handler reloads page 1, so rows come back
                // only when that reload returns. With nothing checked, only a toast saying no item
                // is selected yet is shown.
                selectedIds = "";
                for (int i = 0; i < messageList.size(); i++) {
                    if (messageList.get(i).getCheck()) {
                        selectedIds += messageList.get(i).getId() + ",";
                    }
                }
                if (selectedIds.length() != 0) {
                    messageList.clear();
                    // The substring drops the trailing comma from the joined ids.
                    jpushIsRead(selectedIds.substring(0, selectedIds.length() - 1));
                    // Cleared because the emptied list will be refilled with new positions.
                    selectedPositions.clear();
                    adapter.notifyDataSetChanged();
                    tvMyMessageAll.setText("全选");
                } else {
                    ToastUtils.showToast("还没有选择条目哦");
                }
            }
        });
        // Builds the id list in the same way as the read button, but sends the ids to
        // deleteMessages.
        tvMyMessageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIds = "";

                for (int i = 0; i < messageList.size(); i++) {
                    if (messageList.get(i).getCheck()) {
                        selectedIds += messageList.get(i).getId() + ",";
                    }
                }

                if (selectedIds.length() != 0) {
                    messageList.clear();
                    deleteMessages(selectedIds.substring(0, selectedIds.length() - 1));
                    selectedPositions.clear();
                    adapter.notifyDataSetChanged();
                    tvMyMessageAll.setText("全选");
                } else {
                    ToastUtils.showToast("还没有选择条目哦");
                }
            }
        });
        rvMyMessage.setLayoutManager(new LinearLayoutManager(this));
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        // Both callbacks return without loading in edit mode. Refresh resets to page 1 and empties
        // the list before the request, because showMessageData always appends; without the clear,
        // page 1 would be added after the old rows.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refresh) {
                super.onRefresh(refresh);
                if (!inEditMode) {
                    LogUtils.e("" + inEditMode);
                    startNumber = 1;
                    messageList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // The employee id comes from the login result stored in LoginInfoManager.
                    loadMessages(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), startNumber + "");
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refresh) {
                LogUtils.e("" + inEditMode);
                if (!inEditMode) {
                    // The next page is appended after the current rows: with page 1's ten rows
                    // loaded, page 2 fills positions 10 to 19.
                    startNumber += 1;
                    loadMessages(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), startNumber + "");
                }
            }
        });
        // Triggers onRefresh, which makes the first request for page 1.
        refresh.startRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only outside edit mode. In edit mode it only leaves that mode,
        // with the same steps as the cancel label except that auto load-more is not set again.
        if ("编辑".equals(tvRight.getText().toString()))
            super.onBackPressed();
        else if ("取消".equals(tvRight.getText().toString())) {
            refresh.finishLoadmore();
            refresh.setEnableRefresh(true);
            refresh.setEnableLoadmore(true);
            tvRight.setText("编辑");
            inEditMode = false;
            llMyMessageBottom.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refresh.getLayoutParams();
            layoutParams.bottomMargin = 0;
            refresh.setLayoutParams(layoutParams);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Requests page startPager with page size "10" for the given employee. The RxSchedulers
     * transformer and bindToLifecycle tie the subscription to this activity's lifecycle. Success
     * goes through handleData to showMessageData; errors go to showMessage.
     */
    public void loadMessages(String empId, String startPager) {
        new MyMessageModelIml().getMyMessageData(empId, startPager, "10")
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<MyMessageBean>() {
                    @Override
                    public void customonNext(MyMessageBean myMessageBean) {
                        handleData(myMessageBean);
                    }

                    public void handleData(MyMessageBean myMessageBean) {
                        showMessageData(myMessageBean);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    @Override
    public void showMessage(String message) {
        // Error path for the list, read and delete requests. It empties the list, stops both
        // indicators and shows the empty placeholder, so a failed load of any page leaves an empty
        // screen rather than the earlier rows.
        messageList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        rlEmptyContent.setVisibility(View.VISIBLE);
        LogUtils.e(message);
    }

    /**
     * Stops both indicators and appends this page's items. The empty placeholder shows only when
     * the list is still empty after appending. The adapter is built once over messageList; later
     * calls only notify it, and the click listeners are set on every call.
     */
    public void showMessageData(MyMessageBean myMessageBean) {
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        LogUtils.e(myMessageBean.getResult().isIsLastPage() + "");
        // Load-more stays on only while the server reports more pages; when isIsLastPage is true,
        // further pulls up do nothing.
        refresh.setEnableLoadmore(myMessageBean.getResult().isIsLastPage() ? false : true);
        for (int i = 0; i < myMessageBean.getResult().getNewsList().size(); i++) {
            messageList.add(myMessageBean.getResult().getNewsList().get(i));
        }
        if (messageList.size() == 0) {
            rlEmptyContent.setVisibility(View.VISIBLE);
        } else {
            rlEmptyContent.setVisibility(View.GONE);
        }
        if (adapter == null) {
            LogUtils.e(messageList.size() + "");
            adapter = new BaseRecyclerAdapter<MyMessageBean.ResultBean.NewsListBean>(this, messageList) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_my_message;
                }

                @Override
                public void bindData(RecyclerViewHolder holder, int position, MyMessageBean.ResultBean.NewsListBean newsListBean) {
                    String title = newsListBean.getTitle();
                    String type = newsListBean.getType();
                    String time = newsListBean.getTimes();
                    String content = newsListBean.getAlert();
                    String status = newsListBean.getIsread();
                    holder.getTextView(R.id.tv_title).setText(title);
                    final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_my_message);
                    // The checkbox cannot take taps itself, so a tap reaches the row's item click
                    // listener, which flips the item's flag.
                    checkBox.setClickable(false);
                    checkBox.setFocusable(false);
                    LogUtils.e(position + "---" + newsListBean.getCheck());
                    // The item's check flag decides the state, and this mirrors it into
                    // selectedPositions under the row's position.
                    if (newsListBean.getCheck()) {
                        checkBox.setChecked(true);
                        selectedPositions.put(new Integer(position), messageList.get(position).getId());
                    } else {
                        checkBox.setChecked(false);
                        selectedPositions.remove(new Integer(position));
                    }

                    checkBox.setTag(new Integer(position));
                    // Set before the setChecked call below, so a state change made by that call
                    // also runs this listener. Unchecking here also clears allSelected.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                            checkBox.setChecked(isChecked);
                            if (isChecked) {
                                if (!selectedPositions.containsKey(checkBox.getTag())) {
                                    selectedPositions.put(new Integer(position), messageList.get(position).getId());
                                }
                            } else {
                                allSelected = false;
                                if (selectedPositions.containsKey(checkBox.getTag())) {
                                    selectedPositions.remove(new Integer(position));
                                }
                            }
                        }
                    });

                    // The checked state shown follows whether this position is in
                    // selectedPositions, which was just updated from the item's flag.
                    if (selectedPositions != null) {
                        checkBox.setChecked(selectedPositions.containsKey(new Integer(position)));
                    } else {
                        checkBox.setChecked(false);
                    }
                    // Each bind also sets the bottom bar's visibility from inEditMode.
                    if (inEditMode) {
                        checkBox.setVisibility(View.VISIBLE);
                        llMyMessageBottom.setVisibility(View.VISIBLE);
                    } else {
                        checkBox.setVisibility(View.GONE);
                        llMyMessageBottom.setVisibility(View.GONE);
                    }
                    // The server time string gets "前" (ago) appended, so "5分钟" shows as "5分钟前". A
                    // value of "0分钟" (zero minutes) is shown as one minute.
                    if ("0分钟".equals(time)) {
                        time = "1分钟";
                    }
                    holder.getTextView(R.id.tv_right_time).setText(time + "前");
                    holder.getTextView(R.id.tv_content).setText(content);

                    // isread "0" shows the dot icon and "1" the plain icon; any other value leaves
                    // the icon the reused row already had.
                    if ("0".equals(status)) {
                        holder.getImageView(R.id.iv_status_from).setImageResource(R.mipmap.icon_xiaoxi_liebiao_dot);
                    } else if ("1".equals(status)) {
                        holder.getImageView(R.id.iv_status_from).setImageResource(R.mipmap.icon_xiaoxi_liebiao);
                    }
                }
            };
            LogUtils.e(messageList.size() + "");
            rvMyMessage.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // In edit mode a tap flips the row's checkbox and the item's check flag together,
                // so later rebinds keep the choice.
                if (inEditMode || messageList.size() == 0) {
                    //选中和取消选中
                    CheckBox cb = (CheckBox) v.findViewById(R.id.cb_my_message);
                    if (cb.isChecked()) {
                        cb.setChecked(false);
                        messageList.get(position).setCheck(false);
                    } else {
                        cb.setChecked(true);
                        messageList.get(position).setCheck(true);
                    }
                } else {
                    // Outside edit mode, a tap posts the "HomeFragment" event and then opens a
                    // screen chosen by type code. jpushId carries the message id only when the
                    // item is unread ("0"), and is empty otherwise.
                    EventBus.getDefault().post(new MessageEvent(null, "HomeFragment"));
                    String type = messageList.get(position).getType();

                    String id = "0".equals(messageList.get(position).getIsread()) ? messageList.get(position).getId() : "";
                    // Type "2" opens RepairDetailActivity with dno as the work-order code and
                    // comeFrom "message". Type "3" opens MyWorkListActivity with isMine. Type "4"
                    // opens StudyOnlineWebViewActivity with the item's url. Any other type only
                    // posts the event.
                    if ("2".equals(type)) {
                        ImageView status = (ImageView) v.findViewById(R.id.iv_status_from);
                        // The row's icon is set to the read form right away, without waiting for a
                        // reload.
                        status.setImageResource(R.mipmap.icon_xiaoxi_liebiao);
                        String workType = messageList.get(position).getRepairSend();
                        String dno = messageList.get(position).getDno();
                        String processFlag = messageList.get(position).getRepairStatus();
                        Intent intent = new Intent(MyMessageActivity.this, RepairDetailActivity.class);
                        intent.putExtra("intentWorkorderCode", dno);
                        intent.putExtra("comeFrom", "message");
                        intent.putExtra("jpushId", id);
                        startActivity(intent);
                    } else if ("3".equals(type)) {
                        ImageView status = (ImageView) v.findViewById(R.id.iv_status_from);
                        status.setImageResource(R.mipmap.icon_xiaoxi_liebiao);
                        String isMine = messageList.get(position).getIsMine();
                        String dno = messageList.get(position).getDno();
                        String requestId = messageList.get(position).getRequestId();
                        Intent intent = new Intent(MyMessageActivity.this, MyWorkListActivity.class);
                        intent.putExtra("isMine", isMine);
                        intent.putExtra("jpushId", id);
                        startActivity(intent);
                    } else if ("4".equals(type)) {
                        ImageView status = (ImageView) v.findViewById(R.id.iv_status_from);
                        status.setImageResource(R.mipmap.icon_xiaoxi_liebiao);
                        String isMine = messageList.get(position).getIsMine();
                        String dno = messageList.get(position).getDno();
                        String requestId = messageList.get(position).getRequestId();
                        Intent intent = new Intent(MyMessageActivity.this, StudyOnlineWebViewActivity.class);
                        intent.putExtra("webUrl", messageList.get(position).getUrl());
                        intent.putExtra("isMine", isMine);
                        intent.putExtra("jpushId", id);
                        startActivity(intent);
                    }
                }
            }
        });
        // A long press switches edit mode on or off in the same way as the right title button.
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {
                if ("编辑".equals(tvRight.getText().toString())) {
                    refresh.setEnableRefresh(false);
                    refresh.setEnableLoadmore(false);
                    tvRight.setText("取消");
                    inEditMode = true;
                    llMyMessageBottom.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refresh.getLayoutParams();
                    layoutParams.bottomMargin = UIUtil.dip2px(MyMessageActivity.this, 50.0F);
                    refresh.setLayoutParams(layoutParams);
                } else if ("取消".equals(tvRight.getText().toString())) {
                    refresh.finishLoadmore();
                    refresh.setEnableRefresh(true);
                    refresh.setEnableLoadmore(true);
                    tvRight.setText("编辑");
                    inEditMode = false;
                    llMyMessageBottom.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refresh.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    refresh.setLayoutParams(layoutParams);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the screen closes, posts to EventBus the same MessageEvent tagged "HomeFragment"
        // that a row tap posts.
        EventBus.getDefault().post(new MessageEvent(null, "HomeFragment"));
    }

    /**
     * Sends the comma-joined ids to be marked read. On success it shows the server's message,
     * resets startNumber and reloads page 1 into the list the button handler already emptied. On
     * failure showMessage shows the empty placeholder.
     */
    public void jpushIsRead(String selectedIds) {
        new MyMessageModelIml().jpushIsRead(selectedIds)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean baseBean) {
                        ToastUtils.showToast(baseBean.getMsg());
                        startNumber = 1;
                        loadMessages(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "1");
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Works like jpushIsRead, but calls deleteJpush with the ids. Success reloads page 1 and
     * failure goes to showMessage.
     */
    public void deleteMessages(String selectedIds) {
        new MyMessageModelIml().deleteJpush(selectedIds)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean baseBean) {
                        ToastUtils.showToast(baseBean.getMsg());
                        startNumber = 1;
                        loadMessages(LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "1");
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }
}

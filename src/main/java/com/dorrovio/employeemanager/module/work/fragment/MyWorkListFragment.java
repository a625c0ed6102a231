/*
 * Shows one of four paged work-order lists, chosen by a type string passed through newInstance and
 * fetched with jobOwnerList. initView only reads type from the arguments. initData registers with
 * EventBus, sets up the pull-to-refresh layout, picks the adapter that matches type and starts a
 * refresh. The chosen adapter shares workList, and startNumber is the paging cursor: refresh and
 * EventBus messages reset it, and each successful page advances it. Tapping a row opens a detail
 * screen that depends on type and, for type "2", on the row's job status.
 */
package com.dorrovio.employeemanager.module.work.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.work.activity.WorkDaiShenDetailActivity;
import com.dorrovio.employeemanager.module.work.activity.WorkDetailActivity_new;
import com.dorrovio.employeemanager.module.work.activity.WorkOverTimeDetailActivity;
import com.dorrovio.employeemanager.module.work.activity.WorkToDoDetailActivity;
import com.dorrovio.employeemanager.module.work.adapter.MyWork_check_Adapter;
import com.dorrovio.employeemanager.module.work.adapter.MyWork_finish_Adapter;
import com.dorrovio.employeemanager.module.work.adapter.MyWork_overtime_Adapter;
import com.dorrovio.employeemanager.module.work.adapter.MyWork_todo_Adapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.base.MvpBaseFragment;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MyOwnWorkListbean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyWorkListFragment extends MvpBaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview_mytask)
    RecyclerView recyclerviewMytask;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    /**
     * Shared by reference with whichever adapter was created, so an in-place clear or addAll
     * followed by a notify redraws the rows.
     */
    private ArrayList<MyOwnWorkListbean.Work> workList;
    /**
     * Only the adapter for the current type is created; the other three stay null.
     */
    private MyWork_check_Adapter checkAdapter;
    private MyWork_finish_Adapter finishAdapter;
    private MyWork_overtime_Adapter overtimeAdapter;
    private MyWork_todo_Adapter todoAdapter;
    /**
     * One-based number of the next page to request. It advances only after a successful response.
     */
    int startNumber = 1;
    private String type;


    /**
     * The string is stored under "type" and sent unchanged as the type field of each list request;
     * "1" to "4" select an adapter.
     */
    public static MyWorkListFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("type", str);
        MyWorkListFragment fragment = new MyWorkListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化布局控件
     */
    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {

        // getArguments is null if the fragment was not made through newInstance. initData and
        // every later call read type, so it must be set here first.
        type = getArguments().getString("type");

    }

    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Being offline only shows the empty view; the refresh at the end still runs.
        if (!NetUtils.isConnected(mActivity)) {
            rlEmptyContent.setVisibility(View.VISIBLE);
        }
        startNumber = 1;
        recyclerviewMytask.setLayoutManager(new LinearLayoutManager(mContext));
        refresh.setHeaderView(new SinaRefreshView(getActivity()));
        refresh.setBottomView(new LoadingView(getActivity()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
                                         @Override
                                         public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                                             // Resets to page 1 and empties the rows before
                                             // loading. The adapter null check covers a type
                                             // outside "1" to "4", where no adapter is set.
                                             startNumber = 1;
                                             workList.clear();
                                             if (recyclerviewMytask.getAdapter() != null) {
                                                 recyclerviewMytask.getAdapter().notifyDataSetChanged();
                                             }
                                             loadWorkList();
                                         }

                                         @Override
                                         public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                                             loadWorkList();
                                         }
                                     }
        );
        // workList and the adapter must be set before startRefresh below, whose callback clears
        // and notifies them.
        workList = new ArrayList<>();
        // Each known type gets its own adapter, with the fragment as its click listener. Any other
        // value leaves the list with no adapter, so it shows no rows and takes no clicks.
        if (type.equals("1")) {
            todoAdapter = new MyWork_todo_Adapter(getActivity(), workList);
            recyclerviewMytask.setAdapter(todoAdapter);
            todoAdapter.setOnItemClickListener(this);
        } else if (type.equals("2")) {
            overtimeAdapter = new MyWork_overtime_Adapter(getActivity(), workList);
            recyclerviewMytask.setAdapter(overtimeAdapter);
            overtimeAdapter.setOnItemClickListener(this);
        } else if (type.equals("3")) {
            finishAdapter = new MyWork_finish_Adapter(getActivity(), workList);
            recyclerviewMytask.setAdapter(finishAdapter);
            finishAdapter.setOnItemClickListener(this);
        } else if (type.equals("4")) {
            checkAdapter = new MyWork_check_Adapter(getActivity(), workList);
            recyclerviewMytask.setAdapter(checkAdapter);
            checkAdapter.setOnItemClickListener(this);
        }
        // Fires onRefresh, so the first page goes through the same path as a manual pull.
        refresh.startRefresh();
    }

    /**
     * 列表项点击，按类型打开对应的工单详情
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = null;

        if (type.equals("1")) {
            intent = new Intent(mContext, WorkToDoDetailActivity.class);
        } else if (type.equals("2")) {
            // The row comes from the overtime adapter. A job status of "0" opens the overtime
            // screen; any other status, or a null row, opens the general detail screen.
            MyOwnWorkListbean.Work work = overtimeAdapter.getWorkAt(position);
            if (work != null && "0".equals(work.getJobStatus())) {
                intent = new Intent(mContext, WorkOverTimeDetailActivity.class);
            } else {
                intent = new Intent(mContext, WorkDetailActivity_new.class);
            }
        } else if (type.equals("3")) {
            intent = new Intent(mContext, WorkDetailActivity_new.class);
        } else if (type.equals("4")) {
            intent = new Intent(mContext, WorkDaiShenDetailActivity.class);
            // Type "4" also passes jobType. requestId is set again below for every type, with the
            // same value.
            intent.putExtra("jobType", workList.get(position).getJobType());
            intent.putExtra("requestId", workList.get(position).getRequestId());
        } else {
            intent = new Intent(mContext, WorkDetailActivity_new.class);
        }

        // These extras are added on every branch, so each detail screen receives requestId,
        // jobSerial, isMine "1" and the position as a string, for example "5".
        intent.putExtra("requestId", workList.get(position).getRequestId());
        intent.putExtra("jobSerial", workList.get(position).getJobSerial());
        intent.putExtra("isMine", "1");
        intent.putExtra("itemPosition", position + "");

        mContext.startActivity(intent);

    }

    /**
     * 工单列表
     */
    private void loadWorkList() {
        // Page size is fixed at 10, matching the check against 10 below.
        RequestBody requestBody = NetUtils.createRequestBody(new String[]{"type", type,
                "startNum", startNumber + "",
                "pageSize", "10"});

        ApiClient.createService(ApiService.class)
                .jobOwnerList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object response) {
                        showMyWorkList((MyOwnWorkListbean) response);
                    }

                    public void showMyWorkList(MyOwnWorkListbean listbean) {
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();
                        // Page 1 clears workList again here, so a first page always replaces
                        // whatever rows are shown.
                        if (startNumber == 1) {
                            workList.clear();
                            // An empty first page shows the empty view and leaves startNumber at
                            // 1. A non-empty one hides the empty view and advances startNumber to
                            // 2.
                            if (listbean.getResult().getList().size() == 0) {
                                rlEmptyContent.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptyContent.setVisibility(View.GONE);
                                startNumber++;
                            }
                        } else {
                            startNumber++;
                        }
                        // Example: 25 results come as pages of 10, 10 and 5. After the third page
                        // startNumber is 4, and load-more turns off because 5 < 10.
                        if (listbean.getResult().getList().size() < 10) {
                            refresh.setEnableLoadmore(false);
                        } else {
                            refresh.setEnableLoadmore(true);
                        }

                        workList.addAll(listbean.getResult().getList());
                        // Only the adapter for the current type exists, so only that one is
                        // notified; an unknown type notifies none.
                        if (type.equals("1")) {
                            todoAdapter.notifyDataSetChanged();
                        } else if (type.equals("2")) {
                            overtimeAdapter.notifyDataSetChanged();
                        } else if (type.equals("3")) {
                            finishAdapter.notifyDataSetChanged();
                        } else if (type.equals("4")) {
                            checkAdapter.notifyDataSetChanged();
                        }

                    }


                    @Override
                    public void customOnError(Throwable e) {
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();
                        showLoadError(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * 获取布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_myworklist;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The message is not shown. A failure on the first page leaves the empty view visible with the
     * list cleared.
     */
    public void showLoadError(String response) {
        // Uses startNumber to tell a first-page failure from a load-more failure; a failed
        // load-more keeps the rows already shown.
        if (startNumber == 1) {
            workList.clear();
            rlEmptyContent.setVisibility(View.VISIBLE);
        }
        if (recyclerviewMytask.getAdapter() != null) {
            recyclerviewMytask.getAdapter().notifyDataSetChanged();
        }
        // Repeats the spinner stop done by customOnError, so this method also works when it is
        // called on its own.
        refresh.finishRefreshing();
        refresh.finishLoadmore();
    }

    /**
     * Any MessageEvent empties the rows first, whatever its ctrl. A reload follows only for
     * "refresh" from one of the four detail screens named below.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        String ctrl = messageEvent.ctrl;
        workList.clear();

        if (type.equals("1")) {
            todoAdapter.notifyDataSetChanged();
        } else if (type.equals("2")) {
            overtimeAdapter.notifyDataSetChanged();
        } else if (type.equals("3")) {
            finishAdapter.notifyDataSetChanged();
        } else if (type.equals("4")) {
            checkAdapter.notifyDataSetChanged();
        }
        if ("WorkDetailActivity_new".equals(ctrl)) {
            if ("refresh".equals(messageEvent.message)) {

                // Reloads page 1 directly rather than through startRefresh, so no pull-down header
                // is shown.
                startNumber = 1;
                loadWorkList();
            }
        } else if ("WorkToDoDetailActivity".equals(ctrl)) {
            if ("refresh".equals(messageEvent.message)) {

                startNumber = 1;
                loadWorkList();
            }
        } else if ("WorkOverTimeDetailActivity".equals(ctrl)) {
            if ("refresh".equals(messageEvent.message)) {

                startNumber = 1;
                loadWorkList();
            }
        } else if ("WorkDaiShenDetailActivity".equals(ctrl)) {
            if ("refresh".equals(messageEvent.message)) {

                startNumber = 1;
                loadWorkList();

            }

        }
    }


}

/*
 * Shows a paged list of work orders fetched with jobOtherList and opens a detail screen for the
 * tapped row. initView builds the list, adapter and pull-to-refresh layout, then starts a refresh.
 * The refresh listener resets paging and calls loadWorkList, and each response appends one page to
 * workList, which the adapter shares. startNumber is the shared paging cursor: refresh and the
 * EventBus handler reset it to 1, and a successful page advances it. The fragment stays registered
 * on EventBus from initView until onDestroy, so a refresh message from the detail screen can
 * reload the list.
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
import com.dorrovio.employeemanager.module.work.activity.WorkDetailActivity_new;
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

public class MyManageReadyWorkListFragment extends MvpBaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview_mytask)
    RecyclerView recyclerviewMytask;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    private ArrayList<MyOwnWorkListbean.Work> workList;
    private MyWork_todo_Adapter todoAdapter;
    /**
     * One-based number of the next page to request. It advances only after a page arrives, so a
     * failed request is retried with the same number.
     */
    int startNumber = 1;
    /**
     * Sent as the type field of every list request; initView fixes it to "1".
     */
    private String type;


    public static MyManageReadyWorkListFragment newInstance() {
        Bundle bundle = new Bundle();
        MyManageReadyWorkListFragment fragment = new MyManageReadyWorkListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化布局控件
     */
    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        // The check keeps a second initView call from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Being offline only shows the empty view; the refresh below still runs.
        if (!NetUtils.isConnected(getContext())) {
            rlEmptyContent.setVisibility(View.VISIBLE);
        }
        startNumber = 1;
        recyclerviewMytask.setLayoutManager(new LinearLayoutManager(mContext));
        refresh.setHeaderView(new SinaRefreshView(getActivity()));
        refresh.setBottomView(new LoadingView(getActivity()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
                                         @Override
                                         public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                                             // A pull-down restarts from page 1 and empties the
                                             // rows before the request, so old pages do not stay
                                             // under the new ones.
                                             startNumber = 1;
                                             workList.clear();
                                             todoAdapter.notifyDataSetChanged();
                                             loadWorkList();
                                         }

                                         @Override
                                         public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                                             // Load-more reuses the current startNumber, which
                                             // already points past the last page received.
                                             loadWorkList();
                                         }
                                     }
        );
        type = "1";
        workList = new ArrayList<>();
        todoAdapter = new MyWork_todo_Adapter(getContext(), workList);
        recyclerviewMytask.setAdapter(todoAdapter);
        todoAdapter.setOnItemClickListener(this);
        // Fires onRefresh, so the first page is loaded through the same path as a manual pull.
        refresh.startRefresh();
    }

    /**
     * 列表项点击，打开工单详情
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = null;

        intent = new Intent(mContext, WorkDetailActivity_new.class);
        // The position indexes workList directly; it matches the adapter's rows because both use
        // the same list.
        intent.putExtra("jobSerial", workList.get(position).getJobSerial());
        intent.putExtra("comeFrom", "other");
        // The position is passed as a string, so position 3 becomes "3".
        intent.putExtra("itemPosition", position + "");

        mContext.startActivity(intent);

    }

    /**
     * 工单列表
     */
    private void loadWorkList() {
        // Always asks for 10 items per page; the response check below compares against the same
        // 10.
        RequestBody requestBody = NetUtils.createRequestBody(new String[]{"type", type,
                "startNum", startNumber + "",
                "pageSize", "10"});

        ApiClient.createService(ApiService.class)
                .jobOtherList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object response) {
                        showManageReadyWorkList((MyOwnWorkListbean) response);
                    }

                    public void showManageReadyWorkList(MyOwnWorkListbean listbean) {
                        // Both spinners are stopped, whichever gesture started the load.
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();
                        // An empty first page shows the empty view and leaves startNumber at 1. A
                        // non-empty one hides the empty view and moves startNumber to 2.
                        if (startNumber == 1) {
                            if (listbean.getResult().getList().size() == 0) {
                                rlEmptyContent.setVisibility(View.VISIBLE);
                            } else {
                                rlEmptyContent.setVisibility(View.GONE);
                                startNumber++;
                            }
                        } else {
                            startNumber++;
                        }
                        // Example: 23 results arrive as pages of 10, 10 and 3. After the third
                        // page startNumber is 4, and load-more is switched off because 3 < 10. A
                        // last page of exactly 10 keeps load-more on until a following empty page.
                        if (listbean.getResult().getList().size() < 10) {
                            refresh.setEnableLoadmore(false);
                        } else {
                            refresh.setEnableLoadmore(true);
                        }

                        workList.addAll(listbean.getResult().getList());
                        todoAdapter.notifyDataSetChanged();

                    }


                    @Override
                    public void customOnError(Throwable e) {
                        // Only the spinners are stopped; the rows and the empty view stay as they
                        // were.
                        refresh.finishRefreshing();
                        refresh.finishLoadmore();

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
        return R.layout.fragment_my_manage_ready_worklist;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reacts only to ctrl "WorkDetailActivity_new" with message "refresh"; every other event is
     * ignored.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        String ctrl = messageEvent.ctrl;

        if ("WorkDetailActivity_new".equals(ctrl)) {
            if ("refresh".equals(messageEvent.message)) {
                startNumber = 1;
                workList.clear();
                todoAdapter.notifyDataSetChanged();
                // startRefresh fires onRefresh, which clears and resets again before loading page
                // 1.
                refresh.startRefresh();
            }
        }

    }


}

/*
 * Shows one status's repair work orders as a paged list, with pull-to-refresh and load-more.
 * initData wires the adapter, the refresh listeners, item clicks that open the detail screen and a
 * delete confirmation, then starts the first refresh. Every fetch goes through loadPage: it
 * enforces one request at a time with isRequest, tags each request with a generation, and passes
 * only the latest response to the shared loadCallback. That callback replaces or appends to
 * repairList depending on startPage, then advances startPage. EventBus messages and a successful
 * delete restart the refresh, and the host must be a WorkManageActivity because loadPage casts
 * getActivity().
 */
package com.dorrovio.employeemanager.newVersion.work.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.work.activity.RepairDetailActivity;
import com.dorrovio.employeemanager.newVersion.work.activity.WorkManageActivity;
import com.dorrovio.employeemanager.newVersion.work.adapter.RepairListAdapter;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkManageFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    private RepairListAdapter repairAdapter;
    /**
     * Next page to request. While it is 1, the next successful response replaces the list instead
     * of appending to it.
     */
    private int startPage = 1;
    /**
     * Status filter read from the arguments; passed to the adapter and the queries, and matched
     * against event payloads to decide whether this fragment refreshes.
     */
    private String workStatus = "";
    private Unbinder unbinder;

    /**
     * The adapter holds this same list instance, so loadSuccess changes the rows by editing it in
     * place; initData replaces it before it builds the adapter.
     */
    private List<RepairListBean.ResultBean.ListBean> repairList = new ArrayList<>();
    private RepairModel repairModel;

    /**
     * Stores the status under "workStatus", the key initData reads back; a fragment built without
     * these arguments has no arguments for initData to read.
     */
    public static WorkManageFragment newInstance(String statusInfo) {
        Bundle args = new Bundle();
        args.putString("workStatus", statusInfo);
        WorkManageFragment fragment = new WorkManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_270_work_manage_list, null);
        // The unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initData() {
        // EventBus rejects a second registration of the same subscriber with an exception, so a
        // repeated call must skip it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        workStatus = getArguments().getString("workStatus");
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        repairList = new ArrayList<>();
        repairAdapter = new RepairListAdapter(mActivity, repairList, workStatus);
        rvList.setAdapter(repairAdapter);
        refresh.setHeaderView(new SinaRefreshView(mActivity));
        refresh.setBottomView(new LoadingView(mActivity));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                if (refresh != null) {
                    // The spinner is closed right away rather than when the data arrives.
                    refresh.finishRefreshing();
                }
                // Reset before loading so loadSuccess replaces the old rows instead of appending.
                // A refresh supersedes any page load still in flight.
                startPage = 1;
                isRequest = false;
                loadPage(startPage);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (refresh != null) {
                    refresh.finishLoadmore();
                }
                // startPage already points past the last loaded page, e.g. after pages 1 and 2
                // have loaded it is 3; if a request is still running, loadPage drops this call.
                loadPage(startPage);
            }
        });

        repairAdapter.setOnItemClickListener(new OnItemClickListener<RepairListBean.ResultBean.ListBean>() {
            @Override
            public void onItemClick(RepairListBean.ResultBean.ListBean item, int position) {
                openDetail(item, position);
            }

            public void openDetail(RepairListBean.ResultBean.ListBean item, int position) {
                // Only the work order code is handed to the detail screen.
                RepairDetailActivity.start(mActivity, item.getWorkorderCode());
            }

        });
        repairAdapter.setOnDeleteItemListener(new RepairListAdapter.OnDeleteItemListener() {
            @Override
            public void onDeleteItem(RepairListBean.ResultBean.ListBean bean) {
                new AlertDialog.Builder(getContext())
                        .setTitle("删除工单")
                        .setMessage("您确定删除该工单吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // On success deleteRepair restarts the refresh, which reloads page
                                // 1 without the deleted order.
                                deleteRepair(bean.getWorkorderCode());
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();

            }
        });
        // Starts the refresh programmatically, which runs onRefresh above and loads page 1.
        refresh.startRefresh();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent message) {
        // The payload of this message is a status, so only the fragment whose workStatus matches
        // refreshes.
        if ("WorkManageActivityRefresh".equals(message.ctrl)) {
            if (message.message != null && !TextUtils.isEmpty(message.message.toString())) {
                if (workStatus.equals(message.message.toString())) {
                    refresh.startRefresh();
                }
            }
        }
        // "refreshActivity" from the detail or operate screens refreshes every fragment, whatever
        // its status.
        if ("RepairDetailActivity".equals(message.ctrl) || "RepairOperateActivity".equals(message.ctrl)) {
            if (message.message != null && !TextUtils.isEmpty(message.message.toString())) {
                if ("refreshActivity".equals(message.message.toString())) {
                    refresh.startRefresh();
                }
            }
        }
    }

    /**
     * Single-flight guard checked by loadPage. The callbacks of the latest request clear it.
     * Hiding or destroying the view also clears it, so a response that never arrives cannot block
     * loading for good.
     */
    boolean isRequest = false;
    /** Identifies the latest page request; responses to earlier ones are ignored. */
    private int loadGeneration = 0;
    /**
     * Shared result handler; loadPage calls it only through a per-request wrapper that drops stale
     * responses.
     */
    LoadCallback loadCallback = new LoadCallback<RepairListBean>() {
        @Override
        public void loadSuccess(RepairListBean repairListBean) {
            if (repairListBean.getResult() != null) {
                // Load-more stays enabled only while the server reports that more pages exist.
                refresh.setEnableLoadmore(!repairListBean.getResult().isIsLastPage());
                if (startPage == 1) {
                    repairList.clear();
                }
                if (repairListBean.getResult().getList() != null && repairListBean.getResult().getList().size() > 0) {
                    repairList.addAll(repairListBean.getResult().getList());
                }
                repairAdapter.notifyDataSetChanged();
                // Advances even when the page was empty, so the next load-more asks for the
                // following page.
                startPage++;

                // Checked after the list changes, so an empty first page shows the empty-state
                // view instead of the list.
                if (repairAdapter.getItemCount() <= 0) {
                    rvList.setVisibility(View.GONE);
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rvList.setVisibility(View.VISIBLE);
                    rlEmptyContent.setVisibility(View.GONE);
                }
            }
            // Runs even when the result is null; in that case the rows and startPage stay
            // unchanged but the guard is still released.
            isRequest = false;
        }

        @Override
        public void loadFailed(String errorCode) {
            isRequest = false;
        }
    };

    public void loadPage(int nextPage) {
        if (null == repairModel) {
            repairModel = new RepairModel();
        }
        // Overlapping load-more calls are dropped, not queued; a refresh clears isRequest first and
        // supersedes them.
        if (isRequest) {
            return;
        }
        isRequest = true;
        // Example: load-more starts generation 2, then a refresh clears isRequest and starts
        // generation 3; when the generation-2 response arrives, loadGeneration is 3, so it is
        // ignored and cannot append to or clear the new list.
        final int generation = ++loadGeneration;
        LoadCallback pageCallback = new LoadCallback<RepairListBean>() {
            @Override
            public void loadSuccess(RepairListBean repairListBean) {
                if (generation == loadGeneration) {
                    loadCallback.loadSuccess(repairListBean);
                }
            }

            @Override
            public void loadFailed(String errorCode) {
                if (generation == loadGeneration) {
                    loadCallback.loadFailed(errorCode);
                }
            }
        };
        // When the activity was opened with "proprietorService", the proprietor query is used;
        // both queries take the same page, status and activity-level moreFilter.
        if (!TextUtils.isEmpty(((WorkManageActivity) getActivity()).intentFrom) && "proprietorService".equals(((WorkManageActivity) getActivity()).intentFrom)) {
            repairModel.proprietoryQueryWorkorder(this, nextPage, workStatus, ((WorkManageActivity) getActivity()).moreFilter, pageCallback);
        } else {
            repairModel.queryWorkorder(this, nextPage, workStatus, ((WorkManageActivity) getActivity()).moreFilter, pageCallback);
        }
    }

    public void deleteRepair(String workOrderCode) {
        // Both callbacks dismiss this loading dialog.
        showLoading("删除中...");
        if (null == repairModel) {
            repairModel = new RepairModel();
        }
        repairModel.deleteWorkorder(this, workOrderCode, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean responseBean) {
                dismissLoading();
                ToastUtils.showToast("删除成功！");
                refresh.startRefresh();
            }

            @Override
            public void loadFailed(String errorCode) {
                dismissLoading();
                ToastUtils.showToast(errorCode);
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding releases only the guard; loadGeneration is not bumped, so a late response to the
        // pending request is still applied.
        if (hidden) {
            isRequest = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binding.
        unbinder.unbind();
        isRequest = false;
    }
}

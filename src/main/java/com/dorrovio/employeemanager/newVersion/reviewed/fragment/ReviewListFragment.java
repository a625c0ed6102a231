/*
 * Shows a paged, pull-to-refresh list of photo review entries for one check status, and opens a
 * detail screen when an entry is tapped. The factory stores the status in the arguments. initData
 * reads it back, wires the refresh layout and the adapter around one shared list, and starts a
 * refresh. A refresh clears the list, resets the page counter to 1 and calls loadPage. The success
 * handler of loadPage appends the page, advances the counter and turns load-more off on the last
 * page. An event from the detail screen restarts the refresh, and onDestroyView unbinds the views
 * and unregisters from the event bus.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.employeemanager.newVersion.reviewed.activity.ReviewPhotoDetailActivity;
import com.dorrovio.employeemanager.newVersion.reviewed.adapter.ReviewListAdapter;
import com.dorrovio.employeemanager.newVersion.reviewed.model.ReviewModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ReviewListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 照片列表功能
 */
public class ReviewListFragment extends BaseFragment {

    /**
     * These view fields are assigned by ButterKnife.bind in onCreateView and cleared by the
     * unbinder in onDestroyView, so they can only be used between those two calls.
     */
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    private ReviewModel model;

    /**
     * Single backing list shared with the adapter; after initData it is changed in place with
     * clear and addAll rather than reassigned, so the adapter keeps seeing the same instance.
     */
    private ArrayList<ReviewListBean.ResultBean.ListBean> reviewList;
    private ReviewListAdapter adapter;

    /**
     * Set to 1 on refresh and incremented only after a successful load, so a failed request leaves
     * it unchanged and the next load-more asks for the same page again.
     */
    private int pageNum;//请求的页数

    /**
     * Read from the arguments in initData and passed on to the model, the adapter and the detail
     * screen's intent.
     */
    private String checkStatus;//审核状态，0为待审核，详情页也会用到

    private Unbinder unbinder;


    /**
     * 创建一个新fragment
     *
     * @param checkStatus 审核状态，0为待审核，详情页也会用到
     */
    public static ReviewListFragment createWithCheckStatus(String checkStatus) {

        // The status travels in the arguments bundle under the key checkStatus, which initData
        // reads back; creating the fragment any other way leaves getArguments() null.
        Bundle bundle = new Bundle();
        bundle.putString("checkStatus", checkStatus);
        ReviewListFragment fragment = new ReviewListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_252_review_photo_list, null);
        // The binder is kept so that onDestroyView can clear the view fields again.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initData() {
        // The guard stops a repeated initData from registering this fragment with the event bus
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        model = new ReviewModel();

        checkStatus = getArguments().getString("checkStatus");


        rvPhotoList.setLayoutManager(new LinearLayoutManager(getActivity()));

        LoadingView footerView = new LoadingView(getActivity());

        refresh.setHeaderView(new SinaRefreshView(getActivity()));
        refresh.setBottomView(footerView);
        refresh.setEnableLoadmore(true);//开启加载更多功能
        refresh.setAutoLoadMore(true);//设置是否自动加载更多
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                // The header spinner is closed at once, not when data arrives, and the list is
                // emptied and the adapter notified before the request, so old rows disappear
                // immediately.
                refresh.finishRefreshing();
                reviewList.clear();
                adapter.notifyDataSetChanged();

                //重新从第一页加载，恢复加载更多
                refresh.setEnableLoadmore(true);
                refresh.setAutoLoadMore(true);
                // Example: after three pages have loaded, pageNum is 4; a refresh sets it to 1,
                // and a successful first load makes it 2 again.
                pageNum = 1;
                loadPage(pageNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                // Load-more requests the page number left by the last successful load; the footer
                // animation is closed before the request starts.
                refresh.finishLoadmore();
                loadPage(pageNum);
            }

        });


        // This must be assigned before refresh.startRefresh() below, because the refresh callbacks
        // dereference both reviewList and adapter.
        reviewList = new ArrayList<>();
        adapter = new ReviewListAdapter(getContext(), reviewList, checkStatus);
        rvPhotoList.setAdapter(adapter);


        // This fires the onRefresh callback above, which performs the first load, of page 1.
        refresh.startRefresh();


        //设置点击监听
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the tapped entry, cast to Serializable for the intent extra, together
                // with the same check status this list was built with.
                startActivity(new Intent(getActivity(), ReviewPhotoDetailActivity.class)
                        .putExtra("reviewListBean", (Serializable) reviewList.get(position))//图片审核
                        .putExtra("checkStatus", checkStatus)
                );
            }
        });

    }

    /**
     * 加载照片列表
     */
    public void loadPage(int pageNum) {

        // The fragment itself is passed to the model along with the page and the status;
        // loadSuccess casts the untyped result to ReviewListBean.
        this.model.getCheckList(this, pageNum, checkStatus, new LoadCallback() {
            @Override
            public void loadSuccess(Object t) {
                onListLoaded((ReviewListBean) t);
            }

            public void onListLoaded(ReviewListBean photoListBean) {

                // Load-more stays off from the last page until the next refresh turns it back on.
                if (photoListBean.getResult().isIsLastPage()) {//最后一页
                    refresh.setEnableLoadmore(false);//设置没有加载功能
                    refresh.setAutoLoadMore(false);//设置是否自动加载更多
                }

                // The field is named through the outer class because the method parameter pageNum
                // shadows it here.
                ReviewListFragment.this.pageNum++;
                reviewList.addAll(photoListBean.getResult().getList());
                adapter.notifyDataSetChanged();

                // The empty placeholder is shown only when the adapter reports no rows after the
                // append, for example when the first page returns an empty list.
                if (adapter.getItemCount() == 0) {
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyContent.setVisibility(View.GONE);
                }

            }

            @Override
            public void loadFailed(String errMsg) {
                // A failure only shows the message; the list, the page counter and the load-more
                // state stay as they were.
                ToastUtils.showToast(errMsg);
            }
        });
    }

    /***
     * 接收eventbus的信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only an event whose ctrl is ReviewPhotoDetailActivity and whose message text is
        // refreshPhotoList reloads the list from page 1; every other event of this type is
        // ignored.
        if ("ReviewPhotoDetailActivity".equals(messageEvent.ctrl)) {

            if (messageEvent.getMessage().toString().equals("refreshPhotoList")) {
                refresh.startRefresh();
            }
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering afterwards means no later event can
        // call startRefresh on the cleared refresh field.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

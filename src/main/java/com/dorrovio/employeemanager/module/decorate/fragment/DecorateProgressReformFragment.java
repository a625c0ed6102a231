/*
 * Shows a searchable, paged list of rooms in a pull-to-refresh layout, picked by the "type"
 * argument. A refresh resets the page to 1 and calls loadData, which asks DecorateModel for one
 * page. On success it replaces or extends roomList, which the adapter shares, then advances
 * startPage and enables load-more until the last page. The loading flag and the requestSeq counter
 * keep only one request in flight and drop replies to requests that a newer one has replaced.
 * Tapping a row opens one of two list activities depending on the type, and a bus event can start
 * a refresh.
 */
package com.dorrovio.employeemanager.module.decorate.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateProgressListActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateRefromListActivity;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateProgressReformAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment30;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateProgressReformRoomListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 装修进度
 */

public class DecorateProgressReformFragment extends BaseFragment30 {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.searchWord)
    EditText searchWord;
    /**
     * Same list instance the adapter was built with, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<DecorateProgressReformRoomListBean.ListBean> roomList;
    private DecorateProgressReformAdapter adapter;
    /**
     * Page number sent with the next request; reset to 1 by each refresh and advanced by one after
     * every successful reply.
     */
    public int startPage = 1;
    /**
     * Blocks overlapping requests; set before the request and cleared in both callbacks, or when a
     * refresh supersedes the pending request.
     */
    public boolean loading = false;
    /**
     * Numbers each request; a response whose number is no longer current is ignored.
     */
    private int requestSeq;
    private DecorateModel model;
    /**
     * Type from the arguments; sent with every request, compared with "zxjd" on item click and
     * with "zggl" on bus events.
     */
    private String mType;
    /**
     * Null until the search button is pressed; after that it is sent with every later request,
     * including load-more pages.
     */
    private String searchKeyword;
    /**
     * Stores the type in the arguments under "type", which initData reads back.
     */
    public static DecorateProgressReformFragment newInstance(String type) {
        Bundle args = new Bundle();
        DecorateProgressReformFragment fragment = new DecorateProgressReformFragment();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(View view) {
        // The check keeps repeated view setup from registering the same subscriber twice;
        // onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void initData() {
        mType = getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        roomList = new ArrayList<>();
        adapter = new DecorateProgressReformAdapter(getActivity(),roomList);
        recyclerView.setAdapter(adapter);
        // Load-more starts off and is switched on only by a successful reply whose result is not
        // the last page.
        refresh.setEnableLoadmore(false);//关闭上啦加载功能
        refresh.setHeaderView(new SinaRefreshView(getContext()));
        refresh.setBottomView(new LoadingView(getContext()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            // pull-down refresh
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh during a pending load-more closes the footer and clears loading so the
                // new page-1 request is not blocked; the new request number then makes the pending
                // reply be ignored.
                if (loading && startPage != 1) {
                    refresh.finishLoadmore();
                }
                startPage = 1;
                loading = false;
                loadData();
                // Posted on every refresh, including ones started in code by startRefresh.
                EventBus.getDefault().post(new MessageEvent("", "DecorateListActivity"));
            }

            // load next page
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Starting a refresh in code runs onRefresh, which performs the first load.
        refresh.startRefresh();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row data comes from roomList at the clicked position; the type decides which
                // activity opens, and only the non-"zxjd" branch also passes the room name.
                if (mType.equals("zxjd")) {
                    DecorateProgressListActivity.start(getActivity(), roomList.get(position).getTimesId(), roomList.get(position).getType());
                }else {
                    DecorateRefromListActivity.start(getActivity(), roomList.get(position).getTimesId(), roomList.get(position).getType(),roomList.get(position).getRoomName());
                }
            }
        });
    }
    public void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        // Captured per request; any later call increments requestSeq, so the callbacks compare
        // against it to tell whether they are still current.
        final int request = ++requestSeq;
        if (model == null) {
            model = new DecorateModel();
        }
        model.getDecorateProgressRefromRoomList(String.valueOf(startPage),mType,searchKeyword,new LoadCallback<DecorateProgressReformRoomListBean>() {
            @Override
            public void loadSuccess(DecorateProgressReformRoomListBean entity) {
                // A stale reply leaves loading and the list untouched because the newer request
                // owns them.
                if (request != requestSeq) {
                    return;
                }
                loading = false;
                // refresh is null once the view bindings are cleared; a reply that arrives then
                // stops here before touching any view.
                if (refresh == null) {
                    return;
                }
                // startPage still holds the page just requested: 1 means this reply replaces the
                // list, anything higher appends to it.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                    roomList.clear();
                } else {
                    refresh.finishLoadmore();
                }
                if(entity.getResult().getRoomList()!=null){
                    roomList.addAll(entity.getResult().getRoomList());
                }
                adapter.notifyDataSetChanged();
                // The empty view shows only when no rows remain after the merge, e.g. a page-1
                // reply with no rooms.
                rlEmptyContent.setVisibility(roomList.size() > 0 ? View.GONE : View.VISIBLE);
                // Example: after page 1 succeeds startPage becomes 2, so the next load-more asks
                // for "2".
                startPage++;
                refresh.setEnableLoadmore(!entity.getResult().isLastPage());//设置还有跟多数据
            }
            @Override
            public void loadFailed(String message) {
                if (request != requestSeq) {
                    return;
                }
                loading = false;
                if (refresh == null) {
                    return;
                }
                // A failure does not advance startPage, so a retry requests the same page, and the
                // list keeps its previous rows.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                } else {
                    refresh.finishLoadmore();
                }
                ToastUtils.showToast(message);
            }
        });
    }
    @OnClick({R.id.rl_empty_content,R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_empty_content:
                // Hides the empty view and shows the list while the refresh reloads page 1.
                refresh.startRefresh();
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                break;
            case R.id.searchBtn:
                // The keyword is stored before the refresh starts, so the page-1 request that
                // startRefresh triggers already carries it.
                searchKeyword=searchWord.getText().toString();
                refresh.startRefresh();
                hideSoftInput();
                break;
        }
    }
    /**
     * 隐藏键盘
     */
    public void hideSoftInput() {
        // Hides the keyboard only when some view in the activity has focus, because its window
        // token is needed.
        if (mActivity.getCurrentFocus() != null){
            InputMethodManager inputMethodManager = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_decorate_list_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class and fills the @BindView fields and
        // the click handlers.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * EventBus 事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Refreshes only when the event's ctrl matches and this instance shows the "zggl" type.
        if ("AddDecorateProgressRefromActivity".equals(event.ctrl)) {
            if ("zggl".equals(mType)) {
                refresh.startRefresh();
            }
        }
    }

}

/*
 * Shows a paged, searchable list of applications of the type passed to newInstance, with
 * pull-to-refresh and load-more handled by TwinklingRefreshLayout. A refresh or search resets to
 * page 1 and calls loadData, which fetches a page through DecorateModel. The callback either
 * replaces or appends to items, advances startPage, and turns load-more on or off from the
 * last-page flag. requestSeq tags each request, so a response made stale by a later refresh is
 * discarded. EventBus messages that match this fragment's type trigger a refresh, and tapping a
 * row opens a detail screen chosen by the type.
 */
package com.dorrovio.employeemanager.module.decorate.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.dorrovio.employeemanager.module.decorate.activity.DecorateAcceptDetailActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateApplyDetailActivity;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateApplyAcceptAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateApplyAcceptListBean;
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

public class DecorateApplyAcceptFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.searchWord)
    EditText searchWord;

    private Context mContext;
    private DecorateApplyAcceptAdapter adapter;
    /**
     * items is passed to the adapter in initData and is read back by position on row clicks, so
     * click positions index into this list.
     */
    private ArrayList<DecorateApplyAcceptListBean.ListBean> items;
    private String mType;
    private DecorateModel model;
    /**
     * Stays null until the search button is pressed, then is sent with every later page request.
     */
    private String searchKeyword;

    /**
     * The type is stored under "type" and read back in initData. It selects which list loadData
     * fetches and which detail screen a row tap opens.
     */
    public static DecorateApplyAcceptFragment newInstance(String type) {
        Bundle args = new Bundle();
        DecorateApplyAcceptFragment fragment = new DecorateApplyAcceptFragment();
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decorate_list_layout, null);
        ButterKnife.bind(this, view);
        // The isRegistered guard stops a repeated onCreateView on the same instance from
        // registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void initData() {
        // Needs the views bound in onCreateView and the arguments set by newInstance. mType must
        // be read here, before any click or event handler compares against it.
        mType=getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new ArrayList<>();
        adapter = new DecorateApplyAcceptAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        // Load-more stays off until a page returns and reports that it is not the last.
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(getContext()));
        refresh.setBottomView(new LoadingView(getContext()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // With startPage at 1, the response clears items instead of appending to them.
                startPage = 1;
                // A refresh supersedes any pending request; that request's response is ignored.
                loading = false;
                loadData();
                // Posted on every refresh, including the first one and each search, so other
                // subscribers hear about it.
                EventBus.getDefault().post(new MessageEvent("", "DecorateListActivity"));
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Reuses loadData with the startPage advanced by the last success; if a request is
                // still pending, this call does nothing.
                loadData();
            }
        });
        // Starting a refresh here makes the first page load run through onRefresh.
        refresh.startRefresh();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // For "yssq" the accept-detail screen is opened with five fields of the bean,
                // including acceptUserId. Every other type gets an Intent to the apply-detail
                // screen carrying four extras.
                if(mType.equals("yssq")){
                    DecorateApplyAcceptListBean.ListBean bean = items.get(position);
                    DecorateAcceptDetailActivity.start(getActivity(),bean.getTimesId(),bean.getType(),bean.getId(),bean.getComId(),bean.getAcceptUserId());

                }else {
                    Intent intent = new Intent(mActivity,DecorateApplyDetailActivity.class);
                    intent.putExtra("timesId",items.get(position).getTimesId());
                    intent.putExtra("type",items.get(position).getType());
                    intent.putExtra("id",items.get(position).getId());
                    intent.putExtra("comId",items.get(position).getComId());
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * The next page to request, counting from 1. It advances only after a successful response, so
     * after a failure the same page is asked for again.
     */
    public int startPage=1;
    public boolean loading=false;
    /**
     * Counts requests. Each callback compares the number it captured with the current value to
     * tell whether a newer request has started since it was sent.
     */
    private int requestSeq=0;
    public void loadData(){
        // At most one request counts; a call made while one is pending is dropped, not
        // queued, unless a refresh has superseded it.
        if(loading)return;
        loading=true;
        final int seq=++requestSeq;
        // Keeps the page this request asked for, because a refresh may already have reset
        // startPage to 1 by the time a stale response arrives.
        final int page=startPage;
        if(model==null){
            model=new DecorateModel();
        }
        model.getDecorateApplyAcceptRoomList(String.valueOf(startPage), mType, searchKeyword,new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleSuccess((DecorateApplyAcceptListBean)data);
            }

            public void handleSuccess(DecorateApplyAcceptListBean data) {
                // A stale load-more response still stops the footer animation it started, because
                // the newer page-1 request only finishes the header. Its data is dropped.
                if(seq!=requestSeq){
                    if(refresh!=null&&page!=1)refresh.finishLoadmore();
                    return;
                }
                loading=false;
                // The view fields are null after unbind, so a late response touches no views.
                // loading is cleared before this check so later loads are not blocked.
                if(refresh==null)return;
                // Example: a refresh sends page 1, so success clears items, adds that page's rows
                // and sets startPage to 2. A load-more then sends page 2, appends its rows and
                // sets startPage to 3.
                if(startPage==1){
                    refresh.finishRefreshing();
                    items.clear();
                }else {
                    refresh.finishLoadmore();
                }
                if(data.getResult().getApplylist()!=null){
                    items.addAll(data.getResult().getApplylist());
                }
                adapter.notifyDataSetChanged();
                // The empty-state view shows only when no rows remain, for example when page 1
                // returned an empty or null list.
                rlEmptyContent.setVisibility(items.size()>0?View.GONE:View.VISIBLE);
                startPage++;
                // When the server reports the last page, load-more is switched off until the next
                // refresh turns it back on through a non-last page.
                refresh.setEnableLoadmore(!data.getResult().isLastPage());
            }

            @Override
            public void loadFailed(String errorMsg) {
                if(seq!=requestSeq){
                    if(refresh!=null&&page!=1)refresh.finishLoadmore();
                    return;
                }
                // A failure leaves startPage and items unchanged, so the next attempt requests the
                // same page and the shown rows stay.
                loading=false;
                if(refresh==null)return;
                if(startPage==1){
                    refresh.finishRefreshing();
                }else {
                    refresh.finishLoadmore();
                }
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @OnClick({R.id.searchBtn, R.id.rl_empty_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_empty_content:
                // Tapping the empty-state view retries from page 1 and shows the list again in its
                // place.
                refresh.startRefresh();
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                break;
            case R.id.searchBtn:
                // The keyword is stored before the refresh so page 1 and every later page use it.
                // An empty box sends an empty string, not null.
                searchKeyword = searchWord.getText().toString();
                refresh.startRefresh();
                hideKeyboard();
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        //隐藏软键盘
        if (mActivity.getCurrentFocus() != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED. The focus
            // check above keeps getWindowToken from being called on null.
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Both event kinds refresh this list only when the message equals this fragment's type, so
        // fragments holding other types ignore them. ThreadMode.MAIN delivers on the main thread,
        // where the views may be touched.
        if ("DecorateApplyDetailActivity".equals(messageEvent.ctrl)&&mType.equals(messageEvent.message)) {
            refresh.startRefresh();
        }
        if ("RefreshAcceptList".equals(messageEvent.ctrl)&&mType.equals(messageEvent.message)) {
            refresh.startRefresh();
        }
    }
}

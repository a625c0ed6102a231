/*
 * Shows a paged, searchable list of records of the fixed type "zxtk", with pull-to-refresh and
 * load-more handled by TwinklingRefreshLayout. A refresh or search resets to page 1 and calls
 * loadData, which fetches through DecorateModel.getDecorateFinshList. The callback replaces or
 * appends to items, advances startPage, and turns load-more on or off from the last-page flag.
 * requestSeq discards responses made stale by a refresh, and tapping a row opens
 * DecorateRefundFinshActivity with that row's id.
 */
package com.dorrovio.employeemanager.module.decorate.fragment;

import android.app.Activity;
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
import com.dorrovio.employeemanager.module.decorate.activity.DecorateRefundFinshActivity;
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

import org.greenrobot.eventbus.EventBus;

public class DecorateFinshRefundFragment extends BaseFragment {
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
    private ArrayList<DecorateApplyAcceptListBean.ListBean> items;
    private DecorateModel model;
    private String searchKeyword;

    /**
     * No arguments are stored; the list type is fixed inside loadData.
     */
    public static DecorateFinshRefundFragment newInstance() {
        Bundle args = new Bundle();
        DecorateFinshRefundFragment fragment = new DecorateFinshRefundFragment();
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
        // This fragment never registers on EventBus, so it reloads only by pull, search or a tap
        // on the empty-state view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        items = new ArrayList<>();
        adapter = new DecorateApplyAcceptAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        // Load-more is off until a page reports that it is not the last.
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(getContext()));
        refresh.setBottomView(new LoadingView(getContext()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                startPage = 1;
                // A superseded request's response is later dropped without touching the view, so a
                // pending load-more footer is stopped here instead.
                if(loading)refreshLayout.finishLoadmore();
                loading = false;
                loadData();
                EventBus.getDefault().post(new MessageEvent("", "DecorateListActivity"));
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }
        });
        // Starts the first page load through onRefresh.
        refresh.startRefresh();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Only the row's id is passed on to the detail screen.
                DecorateRefundFinshActivity.start(getActivity(),items.get(position).getId());
            }
        });
    }
    /**
     * The next page to request, counting from 1. It advances only on success, so a failed page is
     * requested again.
     */
    public int startPage=1;
    public boolean loading=false;
    /**
     * Starts at 0, so the first request is numbered 1; a callback whose number no longer matches
     * belongs to a replaced request.
     */
    private int requestSeq;
    public void loadData(){
        // A load-more made while a request is pending is dropped; a refresh supersedes it.
        if(loading)return;
        loading=true;
        final int seq=++requestSeq;
        if(model==null){
            model=new DecorateModel();
        }
        // Sends the current startPage, the fixed type and the keyword, which is null until a
        // search has been made.
        model.getDecorateFinshList(String.valueOf(startPage), "zxtk", searchKeyword,new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleSuccess((DecorateApplyAcceptListBean)data);
            }

            public void handleSuccess(DecorateApplyAcceptListBean data) {
                // Stale responses return at once; onRefresh already stopped any footer they had
                // started.
                if(seq!=requestSeq)return;
                loading=false;
                // After unbind the view fields are null, so a late response changes nothing on
                // screen. loading was cleared first, so later loads still run.
                if(refresh==null)return;
                // Example: a refresh asks for page 1, so success clears items, adds the rows and
                // sets startPage to 2. The next load-more asks for page 2, appends, and sets
                // startPage to 3.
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
                // The empty-state view shows only when the list is still empty after this page,
                // for example when page 1 came back empty or null.
                rlEmptyContent.setVisibility(items.size()>0?View.GONE:View.VISIBLE);
                startPage++;
                // Reaching the last page turns load-more off until a later refresh returns a
                // non-last page.
                refresh.setEnableLoadmore(!data.getResult().isLastPage());
            }

            @Override
            public void loadFailed(String errorMsg) {
                // On failure, items and startPage stay unchanged, so a retry asks for the same
                // page.
                if(seq!=requestSeq)return;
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
                // Retries from page 1 and swaps the empty-state view for the list.
                refresh.startRefresh();
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                break;
            case R.id.searchBtn:
                // Stored before the refresh so every page of the new search uses it. An empty box
                // sends an empty string.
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
            // Runs only when a view has focus, so getWindowToken is never called on null.
            // HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED in place.
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}

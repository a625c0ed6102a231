/*
 * Shows a searchable, paged list of fire-use applications with pull-to-refresh and load-more, and
 * opens DecorateUseFireListActivity for the tapped entry. loadData fetches the page held in
 * startPage with the current keyword through DecorateModel. Its callback replaces the list on page
 * 1 or appends otherwise, then advances startPage and turns load-more on or off from the reply's
 * last-page flag. The loading flag and requestSeq counter let a refresh overtake a pending
 * request, and the older reply is ignored. Each refresh also posts an event tagged
 * "DecorateListActivity" on the default EventBus; this fragment posts but does not subscribe.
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
import com.dorrovio.employeemanager.module.decorate.activity.DecorateUseFireListActivity;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateUseFireApplyAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateUseFireApplyListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DecorateUseFireApplyFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.searchWord)
    EditText searchWord;
    private Context mContext;
    private DecorateUseFireApplyAdapter adapter;
    /**
     * List shared with the adapter. It is cleared or extended in place, then the adapter is
     * notified.
     */
    private ArrayList<DecorateUseFireApplyListBean.ListBean> useFireApplyList;

    private DecorateModel decorateModel;
    /**
     * Null until the first search. It is sent with every page request, so load-more keeps the
     * search filter.
     */
    private String searchKeyword;
    /**
     * Next page to request, counted from 1. Each refresh resets it, and only a current successful
     * reply raises it.
     */
    public int startPage = 1;
    /**
     * Blocks overlapping requests until the callback clears it. A refresh supersedes a pending
     * request.
     */
    public boolean loading = false;
    /**
     * Identifies the latest request so replies to superseded requests are ignored.
     */
    private int requestSeq = 0;

    public static DecorateUseFireApplyFragment newInstance() {
        Bundle args = new Bundle();
        DecorateUseFireApplyFragment fragment = new DecorateUseFireApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decorate_list_layout, null);
        // Binding sets the view fields and click handler that initData and the callbacks read.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        useFireApplyList = new ArrayList<>();

        adapter = new DecorateUseFireApplyAdapter(getActivity(),useFireApplyList);
        recyclerView.setAdapter(adapter);

        // Load-more is off until a reply says the last page has not been reached.
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(getContext()));
        refresh.setBottomView(new LoadingView(getContext()));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // If a load-more is still out when a refresh starts, its footer is closed here,
                // because that request's reply will fail the requestSeq check and return without
                // touching the footer.
                if (loading && startPage != 1) {
                    refreshLayout.finishLoadmore();
                }
                startPage = 1;
                // Clearing loading lets the refresh issue a new request right away instead of
                // waiting for the older one.
                loading = false;
                loadData();
                EventBus.getDefault().post(new MessageEvent("","DecorateListActivity"));
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadData();
            }
        });
        refresh.startRefresh();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), DecorateUseFireListActivity.class);
                // The tapped row's timesId is passed under the key "timesId"; the position indexes
                // the same list the adapter draws.
                intent.putExtra("timesId",useFireApplyList.get(position).getTimesId());
                startActivity(intent);
            }
        });
    }

    public void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        // Example: a load-more holds seq 5 and a refresh takes seq 6. The reply for 5 then sees 5
        // != 6 and returns, so only page 1 of the refresh is shown.
        final int seq = ++requestSeq;
        if (decorateModel == null) {
            decorateModel = new DecorateModel();
        }
        // The page is sent as text, with a fixed "0" as the second argument on every request.
        decorateModel.getDecorateUseFireApplyRoomList(String.valueOf(startPage),"0",searchKeyword,new LoadCallback() {
            @Override
            public void loadSuccess(Object o) {
                showResult((DecorateUseFireApplyListBean) o);
            }
            public void showResult(DecorateUseFireApplyListBean decorateUseFireApplyListBean) {
                // A superseded reply changes nothing, not even loading, which already belongs to
                // the newer request.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                // Once unbind has nulled refresh, a late reply stops here after clearing loading,
                // so future loads are not blocked.
                if (refresh == null) {
                    return;
                }
                // Page 1 replaces the list; later pages add to its end.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                    useFireApplyList.clear();
                } else {
                    refresh.finishLoadmore();
                }
                if(decorateUseFireApplyListBean.getResult().getApplylist()!=null)
                    useFireApplyList.addAll(decorateUseFireApplyListBean.getResult().getApplylist());
                adapter.notifyDataSetChanged();
                // The empty placeholder appears only when the merged list has no rows.
                rlEmptyContent.setVisibility(useFireApplyList.size() > 0 ?View.GONE:View.VISIBLE);
                // Example: a page-1 success moves startPage to 2, so the next load-more requests
                // "2".
                startPage++;
                refresh.setEnableLoadmore(!(decorateUseFireApplyListBean.getResult().isLastPage()));
            }

            @Override
            public void loadFailed(String errMsg) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                if (refresh == null) {
                    return;
                }
                // On failure startPage stays put, so a retry asks for the same page.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                } else {
                    refresh.finishLoadmore();
                }
                ToastUtils.showToast(errMsg);
            }
        });
    }

    @OnClick({R.id.rl_empty_content, R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchBtn:
                searchKeyword = searchWord.getText().toString();
                refresh.startRefresh();
                hideSoftKeyboard();
                break;
            case R.id.rl_empty_content:
                refresh.startRefresh();
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                break;
        }
    }

    public void hideSoftKeyboard() {
        // The keyboard is hidden only when a view holds focus, since its window token is required.
        if (mActivity.getCurrentFocus() != null)
            ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(mActivity.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
    }
}

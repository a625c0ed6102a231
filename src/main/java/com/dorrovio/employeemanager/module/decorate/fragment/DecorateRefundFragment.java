/*
 * Shows a searchable, paged list of refund records with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped row. Every load goes through loadData, which asks DecorateModel for
 * the page in startPage with the current keyword. Its callback replaces the list on page 1 or
 * appends on later pages, then advances startPage. The loading flag and requestSeq counter
 * together keep a single live request, so a refresh can overtake a pending load-more. The fragment
 * also listens on the default EventBus, registered in onAttach and dropped in onDestroy, so that
 * another screen can ask it to reload.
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
import com.dorrovio.employeemanager.module.decorate.activity.DecorateRefundInfoActivity;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateRefundAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateRefundBean;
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

public class DecorateRefundFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.searchWord)
    EditText searchWord;
    private Context mContext;
    private DecorateRefundAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place so the adapter
     * keeps the same reference, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<DecorateRefundBean.ListBean> decorateRefundList;

    private DecorateModel decorateModel;
    /**
     * Null until the search button is first pressed. It is sent as is with every page request, so
     * later pages keep the same filter.
     */
    private String searchKeyword;
    /**
     * Next page to request, counted from 1. Each refresh resets it to 1, and it rises by one only
     * after a current reply succeeds.
     */
    public int startPage = 1;
    /**
     * True while a request is in flight. loadData ignores calls until the callback clears it or a
     * refresh starts over.
     */
    public boolean loading = false;
    /**
     * Number of the latest request. Replies to older requests are ignored.
     */
    private int requestSeq = 0;

    public static DecorateRefundFragment newInstance() {
        Bundle args = new Bundle();
        DecorateRefundFragment fragment = new DecorateRefundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
        // The check keeps a repeated attach of the same instance from registering it twice with
        // the bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decorate_list_layout, null);
        // Binding fills the annotated view fields and click handler that the other methods read.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        decorateRefundList = new ArrayList<>();

        adapter = new DecorateRefundAdapter(getActivity(),decorateRefundList);
        recyclerView.setAdapter(adapter);

        // Load-more stays off until a successful reply reports that more pages exist.
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(getContext()));
        refresh.setBottomView(new LoadingView(getContext()));
        // The listener is set before startRefresh so that the first refresh reaches onRefresh and
        // issues the page-1 request.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                startPage = 1;
                // Clearing loading lets a refresh start a new request even while an older one is
                // still out; that older reply then fails the requestSeq check.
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
                Intent intent = new Intent(mActivity,DecorateRefundInfoActivity.class);
                // The position indexes the same list the adapter shows, so it maps to the tapped
                // record, whose id is passed under the key "id".
                intent.putExtra("id",decorateRefundList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    public void loadData() {
        if (loading) {
            return;
        }
        loading = true;
        // Example: a load-more takes seq 3, then a refresh clears loading and takes seq 4. When
        // the reply for 3 arrives, 3 != 4 and it is dropped, so page-2 rows never land on the
        // fresh page-1 list.
        final int seq = ++requestSeq;
        if (decorateModel == null) {
            decorateModel = new DecorateModel();
        }
        // The page number is sent as text, so startPage 2 becomes "2".
        decorateModel.getDecorateRefundRoomList(String.valueOf(startPage),searchKeyword,new LoadCallback(){
            @Override
            public void loadSuccess(Object o) {
                showResult((DecorateRefundBean) o);
            }
            public void showResult(DecorateRefundBean decorateRefundBean) {
                // A stale reply only stops the footer animation it may have started; it leaves the
                // list and startPage alone.
                if (seq != requestSeq) {
                    if (refresh != null) {
                        refresh.finishLoadmore();
                    }
                    return;
                }
                loading = false;
                // refresh becomes null once the view bindings are cleared, so a reply after the
                // view is gone stops here. loading is cleared first so later loads are not
                // blocked.
                if (refresh == null) {
                    return;
                }
                if (startPage == 1) {
                    refresh.finishRefreshing();
                    decorateRefundList.clear();
                } else {
                    refresh.finishLoadmore();
                }
                if(decorateRefundBean.getResult().getApplylist()!=null)
                    decorateRefundList.addAll(decorateRefundBean.getResult().getApplylist());
                adapter.notifyDataSetChanged();
                // The empty placeholder shows only when no rows remain after the merge.
                rlEmptyContent.setVisibility(decorateRefundList.size() > 0 ?View.GONE:View.VISIBLE);
                // After the first success, startPage moves from 1 to 2, so the next load-more asks
                // for "2".
                startPage++;
                refresh.setEnableLoadmore(!(decorateRefundBean.getResult().isLastPage()));
            }

            @Override
            public void loadFailed(String errMsg) {
                if (seq != requestSeq) {
                    if (refresh != null) {
                        refresh.finishLoadmore();
                    }
                    return;
                }
                loading = false;
                if (refresh == null) {
                    return;
                }
                // startPage is left unchanged on failure, so the next attempt requests the same
                // page.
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
        // Search stores the typed keyword and restarts from page 1 through the refresh listener.
        // Tapping the empty placeholder also refreshes, and it swaps the placeholder back to the
        // list.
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
        // The keyboard is hidden only when some view has focus, because that view's window token
        // is needed for the call.
        if (mActivity.getCurrentFocus() != null)
            ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(mActivity.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAttach so the bus stops holding this fragment after it
        // is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        if("DecorateRefundInfoActivity".equals(event.ctrl)){
            refresh.startRefresh();
        }
    }
}

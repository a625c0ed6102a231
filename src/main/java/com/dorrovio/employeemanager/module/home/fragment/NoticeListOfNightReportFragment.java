/*
 * Shows a paged list of notices of type "5", filtered by the signMark argument, with
 * pull-to-refresh and load-more from a TwinklingRefreshLayout. A refresh empties the list, resets
 * the page counter and requests page 1. A load-more requests the page held in startNumber.
 * onNoticesLoaded appends each page, advances the counter and switches between the list and the
 * empty view. Tapping an unread notice marks it read both locally and on the server, and sign-in
 * reminders of type "1" also open a web page. onResume starts a refresh, so each return to the
 * fragment reloads from page 1.
 */
package com.dorrovio.employeemanager.module.home.fragment;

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
import com.dorrovio.employeemanager.module.home.adapter.NoticeListAdapter;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.employeemanager.module.repository.activity.StudyOnlineWebViewActivity;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.NoticeListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class NoticeListOfNightReportFragment extends BaseFragment {
    /**
     * Copied from the "intentType" argument in initData and sent as the signMark field with every
     * page request.
     */
    private String signMark;

    @BindView(R.id.rv_my_message)
    RecyclerView rvMyMessage;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    Unbinder unbinder;

    /**
     * Shared by reference with the adapter, so refresh clears it in place and pages are appended
     * to it. Replacing the instance would leave the adapter showing a stale list.
     */
    private List<NoticeListBean.ResultBean.ListBean> notices;
    private NoticeListAdapter adapter;
    public String readStatus = "1";
    public String unreadStatus = "0";
    /**
     * The 1-based number of the next page to request. Refresh resets it to 1, and it only grows
     * after a page with a non-null list arrives. For example, after page 1 loads it is 2, so the
     * next load-more asks for page 2.
     */
    int startNumber = 1;

    /**
     * Stores mp under "intentType", which is the key initData reads back.
     */
    public static NoticeListOfNightReportFragment newInstance(String mp) {
        NoticeListOfNightReportFragment fragment = new NoticeListOfNightReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intentType", mp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_noticelistof_night_report, null);
        // The binder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void initData() {
        // getArguments() is null if the fragment was built without newInstance, and the chained
        // call then throws.
        signMark = getArguments().getString("intentType");
        rvMyMessage.setLayoutManager(new LinearLayoutManager(getActivity()));

        refresh.setHeaderView(new SinaRefreshView(getActivity()));
        refresh.setBottomView(new LoadingView(getActivity()));

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clearing and resetting the counter before the request keeps page 1 from being
                // appended after pages already shown.
                notices.clear();
                adapter.notifyDataSetChanged();
                startNumber = 1;
                loadNotices(startNumber);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Uses the current counter, so a failed load-more can be retried for the same
                // page.
                loadNotices(startNumber);
            }
        });

        notices = new ArrayList<>();
        // The "5" matches the notifyType sent in loadNotices.
        adapter = new NoticeListAdapter(getActivity(), notices, "5");
        rvMyMessage.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                String isRead = notices.get(pos).getIsRead();
                String id = "";
                // Only unread items are reported. For items already read, id stays empty, and the
                // web page receives it as jpushId.
                if ("0".equals(isRead)) {
                    id = notices.get(pos).getId();
                    // The local flag is set before the server call so the row redraws at once. The
                    // server reply is not checked.
                    notices.get(pos).setIsRead("1");
                    adapter.notifyItemChanged(pos);
                    jpushIsRead(id);
                }
                String type = notices.get(pos).getType();
                // Sign-in reminders open the sign-in questionnaire page
                if ("Remind_sign".equals(notices.get(pos).getMark()) && "1".equals(type)) {
                    String empPhone = LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone();
                    String isMine = notices.get(pos).getIsMine();
                    Intent intent = new Intent(mActivity, StudyOnlineWebViewActivity.class);
                    intent.putExtra("webUrl", ApiClient.HOST + "examViewService/signQuestion?empPhone="+empPhone+"&signId=" + notices.get(pos).getDno());
                    intent.putExtra("isMine", isMine);
                    intent.putExtra("jpushId", id);
                    startActivity(intent);
                }
            }
        });
        // The first load starts in onResume, which follows; a second refresh here would append page 1 twice.
    }
    @Override
    public void onResume() {
        super.onResume();
        // Fires the listener's onRefresh, which clears the list and loads page 1.
        refresh.startRefresh();
    }

    /**
     * Posts empId and jpushId. All three callbacks are empty, so a failure leaves the local read
     * flag set with no retry.
     */
    private void jpushIsRead(String jpushId) {
        ApiClient.createService(ApiService.class).jpushIsRead(NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "jpushId", jpushId)).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(new ResponseSubscriber<ResponseBean>() {
            @Override
            public void customOnError(Throwable e) {

            }

            @Override
            public void customOnCompleted() {

            }

            @Override
            public void customonNext(ResponseBean responseBean) {

            }
        });
    }

    /**
     * The parameter shadows the field. Pages are requested ten at a time.
     */
    private void loadNotices(int startNumber) {
        RequestBody requestBody = NetUtils.createRequestBody("notifyType", "5", "startNum", startNumber + "",
                "pageSize", "10","signMark",signMark);
        ApiService apiService = ApiClient.createService(ApiService.class);
        apiService.getNoticeList(requestBody).compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle()).subscribe(new ResponseSubscriber() {
            @Override
            public void customonNext(Object o) {
                // The subscriber is raw, so the item arrives as Object and is cast here.
                onNoticesLoaded((NoticeListBean) o);
            }

            @Override
            public void customOnError(Throwable e) {
                // Both indicators are stopped because this one path serves refresh and load-more
                // alike. The list and counter are left unchanged.
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }

            @Override
            public void customOnCompleted() {
            }
        });
    }

    public void onNoticesLoaded(NoticeListBean noticeListBean) {
        // Stopping both indicators ends whichever gesture started the request.
        refresh.finishRefreshing();
        refresh.finishLoadmore();
        if (noticeListBean.getResult() != null) {
            // Load-more is enabled only when the server says this is not the last page. With a
            // null result, the earlier setting stays.
            refresh.setEnableLoadmore(!noticeListBean.getResult().isIsLastPage());
        }
        if (noticeListBean.getResult() != null && noticeListBean.getResult().getList() != null) {
            notices.addAll(noticeListBean.getResult().getList());
            adapter.notifyDataSetChanged();
            startNumber = startNumber + 1;
        }
        // This decision is based on the adapter's total count. An empty first page shows the empty
        // view, while an empty later page keeps the list visible.
        if (adapter.getItemCount() <= 0) {
            rvMyMessage.setVisibility(View.GONE);
            rlEmptyContent.setVisibility(View.VISIBLE);
        } else {
            rvMyMessage.setVisibility(View.VISIBLE);
            rlEmptyContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Nulls the bound views before the base class tears down the view.
        unbinder.unbind();
        super.onDestroyView();
    }
}

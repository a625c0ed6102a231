/*
 * Shows the list of user registrations for one check status with pull-to-refresh, and for status 0
 * lets the reviewer approve a user. initView binds the views, registers for events, builds the
 * model and the adapter around one shared list, and wires the refresh callbacks. initData then
 * starts a refresh, and its callback calls loadUserList. Each load fetches the whole list and
 * replaces the contents, so there is no paging and load-more stays off. After an approval
 * succeeds, the fragment posts an event with the two strings that onMessageEvent listens for.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment30;
import com.dorrovio.employeemanager.newVersion.reviewed.adapter.ReviewRegisterListAdapter;
import com.dorrovio.employeemanager.newVersion.reviewed.model.ReviewModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.CheckUserRegiestListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReviewRegisterListFragment extends BaseFragment30 {

    /**
     * These view fields are bound in initView and cleared by the unbinder in onDestroyView; the
     * refresh callbacks and the load results both use them.
     */
    @BindView(R.id.rv_photo_list)
    RecyclerView rvPhotoList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    private Unbinder unbinder;
    private ReviewModel model;

    /**
     * Shared with the adapter and refilled in place on every load.
     */
    private ArrayList<CheckUserRegiestListBean.ResultBean> reviewList;
    private ReviewRegisterListAdapter adapter;

    //审核状态，0为待审核
    private String checkStatus;

    /**
     * 创建一个新fragment
     *
     * @param checkStatus 审核状态，0为待审核
     */
    public static ReviewRegisterListFragment createWithCheckStatus(String checkStatus) {

        // The status goes into the arguments under the key checkStatus; initView reads it back and
        // calls equals on it, so the fragment must be created here with a non-null status.
        Bundle bundle = new Bundle();
        bundle.putString("checkStatus", checkStatus);
        ReviewRegisterListFragment fragment = new ReviewRegisterListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // Binding comes first because every later step in this method uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        model = new ReviewModel();

        checkStatus = getArguments().getString("checkStatus");

        rvPhotoList.setLayoutManager(new LinearLayoutManager(getActivity()));

        refresh.setHeaderView(new SinaRefreshView(getActivity()));
        // Load-more is turned off because the whole list arrives in a single request.
        refresh.setEnableLoadmore(false);//设置没有加载功能
        refresh.setAutoLoadMore(false);//设置是否自动加载更多
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                // The header spinner is closed right away and the old rows are removed before
                // reloading; loadUserList shows a loading dialog while the request runs.
                refresh.finishRefreshing();
                reviewList.clear();
                adapter.notifyDataSetChanged();

                loadUserList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                // Load-more is disabled above, so all this does is close the footer if it is ever
                // triggered.
                refresh.finishLoadmore();
            }

        });


        // The list and the adapter must exist before startRefresh runs the refresh callback, which
        // clears and fills them.
        reviewList = new ArrayList<>();
        adapter = new ReviewRegisterListAdapter(getContext(), reviewList, checkStatus);
        rvPhotoList.setAdapter(adapter);

        //0待审核  处理操作点击
        if (checkStatus.equals("0")) {

            //设置点击监听
            adapter.setListener(new ReviewRegisterListAdapter.OnRegisterActionListener() {
                @Override
                public void onItemAction(CheckUserRegiestListBean.ResultBean user) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Back presses and outside taps cannot dismiss the dialog; Cancel has no
                    // listener and only closes it, and only OK sends the approval request.
                    builder.setTitle("提示: ").setMessage("确定审核通过？").setCancelable(false).setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.dismiss();

                                    // The loading indicator is closed in both the success callback
                                    // and the failure callback below.
                                    showLoading("正在提交...");

                                    model.checkUser(ReviewRegisterListFragment.this, user, new LoadCallback<ResponseBean>() {
                                        @Override
                                        public void loadSuccess(ResponseBean data) {
                                            dismissLoading();

                                            ToastUtils.showToast(data.getMsg());

                                            // The event carries the same two strings that
                                            // onMessageEvent in this class filters on.
                                            EventBus.getDefault().post(new MessageEvent("refreshList", "ReviewRegisterListFragment"));

                                        }

                                        @Override
                                        public void loadFailed(String errMsg) {
                                            dismissLoading();
                                            ToastUtils.showToast(errMsg);
                                        }
                                    });
                                }
                            })
                            .show();
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain the three view ids that are bound above.
        return R.layout.fragment_30_review_register_list;
    }


    @Override
    public void initData() {
        // Assumes initView has already bound refresh and created the list and the adapter;
        // starting a refresh fires onRefresh, which calls loadUserList.
        refresh.startRefresh();
    }


    /**
     * 加载用户注册审核列表
     */
    public void loadUserList() {

        // The loading dialog is closed again in both onListLoaded and loadFailed.
        showLoading("正在加载...");

        this.model.checkUserList(this, checkStatus, new LoadCallback() {

            @Override
            public void loadSuccess(Object t) {
                onListLoaded((CheckUserRegiestListBean) t);
            }

            public void onListLoaded(CheckUserRegiestListBean checkUserRegiestListBean) {
                dismissLoading();
                refresh.finishLoadmore();
                refresh.finishRefreshing();

                // Clearing again before addAll makes each load replace the list. Example: if two
                // responses of 5 users each arrive, the list still ends with 5 rows, not 10.
                reviewList.clear();
                reviewList.addAll(checkUserRegiestListBean.getResult());

                adapter.notifyDataSetChanged();

                // The empty placeholder appears when the adapter reports zero rows, such as when
                // no registrations match the status.
                if (adapter.getItemCount() == 0) {
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadFailed(String errMsg) {
                // On failure the list is left as it was; after a pull-to-refresh it is already
                // empty, because onRefresh cleared it.
                dismissLoading();
                ToastUtils.showToast(errMsg);
            }
        });
    }


    /***
     * 接收eventbus的信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        // Events for another ctrl or with another message are ignored; a match reloads the full
        // list through the refresh callback.
        if ("ReviewRegisterListFragment".equals(messageEvent.ctrl)) {
            if (messageEvent.getMessage().toString().equals("refreshList")) {
                refresh.startRefresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering stops any later event from calling
        // startRefresh on them.
        unbinder.unbind();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows a pull-to-refresh, paged list of grabbable orders loaded through QiangDanModel, with a
 * page counter that a refresh resets to 1 and every list response advances. Each list response
 * also reports whether a WeChat openid is bound, and that flag gates grabbing: unbound users are
 * offered WeChat authorization through UMShareAPI, and the returned openid goes to the model's
 * bind call. A successful bind or grab calls refresh.startRefresh() to reload from page 1, and a
 * successful grab also opens OrderReceivingListActivity. The wait dialog opens when authorization
 * starts or a grab is sent, and closes when the bind or grab request finishes or authorization
 * fails or is cancelled.
 */
package com.dorrovio.employeemanager.module.qiangdan.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.AppInstallUtils;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.qiangdan.adapter.QiangDanListAdapter;
import com.dorrovio.employeemanager.module.qiangdan.model.QiangDanModel;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QiangDanListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

/**
 * 抢单列表
 */

public class QiangDanListActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.bind_wechat_btn)
    TextView bindWechatBtn;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.status_text)
    TextView statusText;
    /**
     * Created near the end of initData, just before the first refresh, so every load, bind and
     * grab call made after setup has a model.
     */
    private QiangDanModel model;
    private QiangDanListAdapter adapter;
    /**
     * Page to request on the next load; 1 means the response replaces the list instead of
     * appending to it.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then followed
     * by notifyDataSetChanged.
     */
    private ArrayList<QiangDanListRspBean.QiangDanItemBean> list;
    private Context mContext;

    /**
     * Stays false until a list response carries a non-empty openId, so a grab tapped before the
     * first load asks the user to bind.
     */
    private boolean wechatBound = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qiang_dan_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before any bound view field below is touched, or those fields are still null.
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("抢单");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvRight.setText("我的派单");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackgroundColor(Color.WHITE);
        tvRight.setTextColor(getResources().getColor(R.color.color_black_333333));
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(QiangDanListActivity.this, OrderReceivingListActivity.class));
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        list = new ArrayList<>();
        adapter = new QiangDanListAdapter(this, list);
        recycler.setAdapter(adapter);
        recycler.setNestedScrollingEnabled(false);
        //下拉刷新
        refresh.setEnableLoadmore(false);
        refresh.setHeaderView(new SinaRefreshView(mContext));
        // Load-more stays off here and is switched on only once a response says more pages exist.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes the response handler clear the list and finish the refresh
                // header instead of the load-more footer.
                page = 1;
                loadList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // No reset here: page was already advanced by the previous response, so this
                // fetches the next page.
                loadList();
            }
        });
        adapter.setOnItemOperationListener(new QiangDanListAdapter.GrabListener() {
            @Override
            public void onGrabClick(QiangDanListRspBean.QiangDanItemBean order) {
                // Reflects the most recent list response that carried a result, not a live check.
                if (!wechatBound) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("绑定微信")
                            .setMessage("您还没有绑定微信，确认绑定吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    authorizeWeChat();
                                    dialogInterface.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                } else {
                    grabOrder(order.getOutTradeNo());
                }
            }
        });
        adapter.setOnItemClickListener2(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                openDetail((QiangDanListRspBean.QiangDanItemBean) object, position);
            }

            private void openDetail(QiangDanListRspBean.QiangDanItemBean order, int position) {
                startActivity(new Intent(QiangDanListActivity.this, QiangDanOrderDetailActivity.class).putExtra("orderNum", order.getOutTradeNo()));
            }
        });
        model = new QiangDanModel();
        // Kicks off the first load through the refresh listener, so page 1 is requested with the
        // header animation shown.
        refresh.startRefresh();
    }

    @OnClick(R.id.bind_wechat_btn)
    public void onViewClicked() {
        authorizeWeChat();
    }

    public void loadList() {
        // The callback reads page when the response arrives, so replace-or-append follows the page
        // that was requested.
        model.queryQiangDanList("1", String.valueOf(page), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleList((QiangDanListRspBean) data);
            }

            private void handleList(QiangDanListRspBean data) {
                // Example: a refresh sets page to 1; the response clears the list, adds its items
                // and moves page to 2, so the next load-more requests page 2 and appends.
                if (page == 1) {
                    refresh.finishRefreshing();
                    list.clear();
                } else {
                    refresh.finishLoadmore();
                }
                // With no usable list the shown items are kept; the server message is toasted only
                // when a response object exists.
                if (data == null || data.getResult() == null || data.getResult().getList() == null) {
                    if (data != null) {
                        ToastUtils.showToast(data.getMsg());
                    }
                } else {
                    if (data.getResult().getList().size() > 0) {
                        list.addAll(data.getResult().getList());
                    }
                }
                // Advances even when the response had no list, so the next load-more asks for the
                // following page.
                page++;
                // Visibility is decided from the adapter's count after the list was updated,
                // showing the empty view in place of the list when nothing is left.
                recycler.setVisibility((adapter.getItemCount() == 0) ? View.GONE : View.VISIBLE);
                rlEmptyContent.setVisibility((adapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                // Without a result, the load-more flags, binding flag and status text keep their
                // earlier values.
                if (data == null || data.getResult() == null) {
                    return;
                }
                // On the last page both automatic and manual load-more are turned off.
                refresh.setAutoLoadMore(!data.getResult().isLastPage());
                refresh.setEnableLoadmore(!data.getResult().isLastPage());
                //是否绑定了微信
                wechatBound = !TextUtils.isEmpty(data.getResult().getOpenId());
                // The bind button shows only while unbound; the status text switches between
                // earnings and a bind reminder.
                bindWechatBtn.setVisibility(wechatBound ? View.GONE : View.VISIBLE);
                statusText.setText(wechatBound
                        ? ("已累计赚到￥" + data.getResult().getTotalMoney() + "，本月￥" + data.getResult().getMonthMoney())
                        : "抢单之前请先绑定您常用微信，否则佣金将无法到账");
            }

            @Override
            public void loadFailed(String errorInfo) {
                ToastUtils.showToast(errorInfo);
                // page is not advanced on failure, so a retry requests the same page and the shown
                // items stay.
                if (page == 1) {
                    refresh.finishRefreshing();
                } else {
                    refresh.finishLoadmore();
                }
                rlEmptyContent.setVisibility((adapter.getItemCount() == 0) ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void authorizeWeChat() {
        // The install check comes first; without WeChat no authorization starts and no wait dialog
        // opens.
        if (AppInstallUtils.isWeChatInstalled(mContext)) {
            UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    showWaitDialog();
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    //授权结果含令牌，只记录字段名
                    LogUtils.i(map.keySet().toString());
                    // The wait dialog opened in onStart stays up here; the bind request's
                    // callbacks close it.
                    bindWeChatOpenId(map);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    ToastUtils.showToast("绑定失败");
                    hideWaitDialog();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    ToastUtils.showToast("取消绑定");
                    hideWaitDialog();
                }
            });
        } else {
            ToastUtils.showToast("未安装微信应用，登录失败");
        }
    }

    public void bindWeChatOpenId(Map<String, String> map) {
        // map.get returns null when the key is absent, and that value is passed to the bind call
        // unchanged.
        String opendId = map.get("openid");
        //调用微信绑定接口
        model.bindWeChat(opendId, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean resonpse) {
                hideWaitDialog();
                ToastUtils.showToast("绑定成功!");
                //绑定成功后重新加载列表
                refresh.startRefresh();
            }

            @Override
            public void loadFailed(String errorInfo) {
                ToastUtils.showToast(errorInfo);
                hideWaitDialog();
            }
        });
    }

    public void grabOrder(String orderNum) {
        // Shown before the request; both callbacks close it.
        showWaitDialog();
        model.grabOrder(orderNum, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean resonpse) {
                hideWaitDialog();
                ToastUtils.showToast("抢单成功!");
                //抢单成功后重新加载列表
                refresh.startRefresh();
                //跳转到我的派单
                startActivity(new Intent(QiangDanListActivity.this, OrderReceivingListActivity.class));
            }

            @Override
            public void loadFailed(String errorInfo) {
                ToastUtils.showToast(errorInfo);
                hideWaitDialog();
            }
        });
    }
}

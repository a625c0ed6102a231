package com.dorrovio.employeemanager.module.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovio.employeemanager.Jchat.controller.ConversationListController_new;
import com.dorrovio.employeemanager.Jchat.view.ConversationListView;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.home.activity.MainActivity_new;
import com.dorrovio.employeemanager.module.home.activity.MessageNoticeActivity;
import com.dorrovio.employeemanager.module.home.activity.NoticeListActivity;
import com.dorrovio.employeemanager.module.home.activity.NoticeListOfNightReportActivity;
import com.dorrovio.employeemanager.module.message.adapter.MessageListAdapter;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.employeemanager.push.NotificationVoiceReceiver;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageListItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PushCustomMessageBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.SPUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists notification categories. It refetches them on every resume, on pull-down and on a
 * MessageEvent addressed to "MessageFragment".
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.rv_work)
    RecyclerView recycler;
    @BindView(R.id.srfl_home)
    TwinklingRefreshLayout refresh;
    private Unbinder unbinder;
    private MessageListAdapter adapter;
    private NotificationVoiceReceiver voiceReceiver;
    public ArrayList<MessageListItemBean> messageItems;

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root are not applied.
        View view = inflater.inflate(R.layout.fragment_message, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // it has already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // handleMessages clears and refills this same list instance rather than assigning a new
        // one.
        messageItems = new ArrayList<>();
        adapter = new MessageListAdapter(getContext(), messageItems);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // setupViews attaches the click listener to the adapter, so the adapter must exist before
        // this call.
        setupViews();
        voiceReceiver = new NotificationVoiceReceiver(getContext());
        // The chat conversations show under the categories; the controller fills and routes them
        // and closes open rows when a drag starts.
        ConversationListView conversations = getView().findViewById(R.id.conversation_list);
        conversations.<RecyclerView>findViewById(R.id.rv_conversation).addOnScrollListener(
                new ConversationListController_new(conversations, mActivity, getResources().getDisplayMetrics().widthPixels));
    }

    public void setupViews() {
        refresh.setHeaderView(new SinaRefreshView(mActivity));
        refresh.setAutoLoadMore(false);
        // Load-more is off because the whole list comes back in one request.
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                loadMessages();
            }
        });
        refresh.startRefresh();
        adapter.setOnItemClickListener2(new OnItemClickListener<MessageListItemBean>() {
            @Override
            public void onItemClick(MessageListItemBean obj, int pos) {
                openMessage(obj, pos);
            }

            public void openMessage(MessageListItemBean item, int pos) {
                String notifyType = item.getNotifyType();
                Intent intent = new Intent();
                // Type "7" opens MessageNoticeActivity with no extra, and "5" (the night reports)
                // their two lists. Every other type opens NoticeListActivity with the type passed
                // as "noticeType".
                if ("7".equals(notifyType)) {
                    intent.setClass(mActivity, MessageNoticeActivity.class);
                } else if ("5".equals(notifyType)) {
                    intent.setClass(mActivity, NoticeListOfNightReportActivity.class);
                } else {
                    intent.setClass(mActivity, NoticeListActivity.class);
                    intent.putExtra("noticeType", notifyType);
                }
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the screen comes back, so the list and the badge total are reloaded.
        loadMessages();
    }

    public void loadMessages() {
        // No parameters are sent; the server returns every category at once.
        RequestBody body = NetUtils.createRequestBody();
        ApiClient.createService(ApiService.class).getEmpPushList(body)
                .compose(RxSchedulers.<MessageListBean>applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<MessageListBean>() {
                    @Override
                    public void customonNext(MessageListBean o) {
                        handleMessages(o);
                    }

                    // Replaces the list and stores the total count under "message_count". The host
                    // must be MainActivity_new, or the cast that passes the total on throws
                    // ClassCastException.
                    public void handleMessages(MessageListBean listBean) {
                        refresh.finishRefreshing();
                        messageItems.clear();
                        // A null result or a null notifyList leaves the list empty.
                        if (listBean.getResult() != null && listBean.getResult().getNotifyList() != null)
                            messageItems.addAll(listBean.getResult().getNotifyList());
                        // Full refresh, because the whole list was replaced.
                        adapter.notifyDataSetChanged();
                        //保存消息总条数到本地
                        if (listBean.getResult() != null) {
                            SPUtils.put(getContext(), "message_count", listBean.getResult().getAllNotifySum());
                            ((MainActivity_new) getActivity()).showNewMsgNumber(listBean.getResult().getAllNotifySum());
                        }
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // On failure the list keeps its previous contents.
                        ToastUtils.showToast(e.getMessage());
                        refresh.finishRefreshing();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        // Only events addressed to this fragment are handled. event.ctrl must not be null.
        if (event.ctrl.equals("MessageFragment")) {
            loadMessages();
            if (event.message != null) {
                // Assumes any payload on these events is a PushCustomMessageBean; any other type
                // throws ClassCastException.
                PushCustomMessageBean jpushBean = (PushCustomMessageBean) event.message;
                if (jpushBean != null && !TextUtils.isEmpty(jpushBean.getNotifyType())) {
                    // The sound is triggered only when the push carries a notify type. Missing
                    // content is passed as "".
                    voiceReceiver.onEventMainThread(jpushBean.getNotifyType(), TextUtils.isEmpty(jpushBean.getContent()) ? "" : jpushBean.getContent());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Calling it a second time throws.
        unbinder.unbind();
    }
}

/*
 * Lets the user search their chat conversations by display title and open a match. Pressing the
 * keyboard search action fetches all conversations from JMessageClient and sorts them with
 * ConversationOrderComparator. It collects those whose title contains the trimmed query into
 * searchConvs, then copies them into conversations, which backs a fresh ConversationListAdapter.
 * Item clicks read that same list by position, so the list and the adapter must stay in step.
 * Typing alone never re-runs the search: the text watcher and the clear icon only change which
 * views are visible, and the clear icon also empties the results.
 */
package com.dorrovio.employeemanager.Jchat.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.dorrovio.employeemanager.Jchat.adapter.ConversationListAdapter;
import com.dorrovio.employeemanager.Jchat.utils.ConversationOrderComparator;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.home.activity.MessageNoticeActivity;
import com.dorrovio.employeemanager.module.home.activity.NoticeListActivity;
import com.dorrovio.employeemanager.module.home.activity.NoticeListOfNightReportActivity;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 联系人搜索
 */
public class SearchChatActivity extends BaseActivity {


    @BindView(R.id.internal_iv_search_icon)
    LinearLayout internalIvSearchIcon;
    @BindView(R.id.internal_iv_clear)
    ImageView internalIvClear;
    @BindView(R.id.internal_rv_holder)
    RelativeLayout internalRvHolder;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.conv_list_view)
    ListView convListView;
    @BindView(R.id.internal_search_progress)
    ProgressBar internalSearchProgress;
    @BindView(R.id.iv_repository_data_status)
    ImageView ivRepositoryDataStatus;
    @BindView(R.id.tv_repositorydata_status)
    TextView tvRepositorydataStatus;
    @BindView(R.id.ll_repository_nodata_status)
    LinearLayout llRepositoryNodataStatus;
    @BindView(R.id.internal_et_search)
    EditText internalEtSearch;
    /**
     * Backs the adapter and the item clicks. Each search points it at the list returned by the
     * SDK, then empties and refills it with the matches, so row N of the list view is
     * conversations.get(N).
     */
    private List<Conversation> conversations = new ArrayList<>();

    /**
     * Holds the matches of the current search. It is cleared at the start of every search and then
     * copied into conversations.
     */
    List<Conversation> searchConvs;

    /**
     * Stays null until the first search. The text watcher and the clear handler use that null to
     * skip work when no results have been shown yet.
     */
    private ConversationListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_chat;
    }

    @Override
    protected void initData() {
        // Must run before any listener below touches the @BindView fields, which stay null until
        // they are bound.
        ButterKnife.bind(this);

        searchConvs = new ArrayList();


        internalEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The subtitle follows the result count of the last search, not the new text,
                // because typing does not refilter the list.
                if ((adapter != null)) {
                    if (adapter.getCount() <= 0) {
                        findViewById(R.id.tv_sub_title).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.tv_sub_title).setVisibility(View.VISIBLE);
                    }
                }
                if (internalEtSearch.getText().length() > 0) {
                    internalIvClear.setVisibility(View.VISIBLE);
                } else {
                    internalIvClear.setVisibility(View.GONE);
                }
            }
        });

        internalEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query; every other editor action falls through to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A query of only spaces passes this check and trims to an empty string. Every
                    // title contains the empty string, so every conversation is listed.
                    if (TextUtils.isEmpty(v.getText())) {
                        ToastUtils.showToast("请输入要搜索的内容！");
                        return true;
                    }
                    // Without current user info the conversation list is not fetched. The
                    // empty-state view is shown, and any earlier results stay in the adapter.
                    if (JMessageClient.getMyInfo() == null) {
                        findViewById(R.id.ll_repository_nodata_status).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_sub_title).setVisibility(View.GONE);
                        return true;
                    }
                    searchConvs.clear();
                    conversations = JMessageClient.getConversationList();
                    if (conversations != null && conversations.size() > 0) {
                        ConversationOrderComparator comparator = new ConversationOrderComparator();
                        // Matches are appended in iteration order, so sorting before the loop
                        // keeps the results in the comparator's order.
                        Collections.sort(conversations, comparator);
                        for (Conversation conversation : conversations) {
                            UserInfo info = (UserInfo) conversation.getTargetInfo();
                            String title = "";
                            String targetId = info.getUserName();
                            // Notice accounts are shown under a fixed title instead of the conversation title
                            if (targetId.equals("2aabe9851aff11ea858ab42e9971dcbd")) {
                                title = "工作通知";
                            } else if (targetId.equals("40a0bc7b1aff11ea858ab42e9971dcbd")) {
                                title = "报修通知";
                            } else if (targetId.equals("4dc840541aff11ea858ab42e9971dcbd")) {
                                title = "系统通知";
                            } else if (targetId.equals("6dfdfea11aff11ea858ab42e9971dcbd")) {
                                title = "新闻公告";
                            } else if (targetId.equals("9f85a27d1aff11ea858ab42e9971dcbd")) {
                                title = "夜间报岗";
                            } else if (targetId.equals("0e9217007a6911eb9febe86a64c4fda4")) {
                                title = "送到家抢单";
                            } else if (targetId.equals("43a4a0c99b3011ebb0c4e86a64c4fda4")) {
                                title = "消息通知";
                            } else {
                                title = conversation.getTitle();
                            }
                            // The match is a case-sensitive substring test on the displayed title.
                            // For example, the query "abc" matches a title "xabcx" but not "ABC",
                            // and notice accounts are matched against their fixed titles.
                            if (title.contains(v.getText().toString().trim())) {
                                searchConvs.add(conversation);
                            }
                        }
                    }
                    // Guards the clear and addAll below for the case where the SDK returned null.
                    if (conversations == null) {
                        conversations = new ArrayList<>();
                    }

                    // Clearing and refilling works on whatever list object conversations now
                    // refers to. The new adapter and the click handler therefore both see exactly
                    // the matches.
                    conversations.clear();
                    conversations.addAll(searchConvs);
                    // Each search builds a new adapter rather than updating the previous one.
                    adapter = new ConversationListAdapter(SearchChatActivity.this, conversations);
                    convListView.setAdapter(adapter);
                    if (adapter.getCount() <= 0) {
                        findViewById(R.id.ll_repository_nodata_status).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_sub_title).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.ll_repository_nodata_status).setVisibility(View.GONE);
                        findViewById(R.id.tv_sub_title).setVisibility(View.VISIBLE);
                    }
                    hideSoftKeyboard();
                }
                return false;
            }
        });

        convListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The position indexes conversations because the adapter was built over that same
                // list.
                Conversation conv = conversations.get(position);
                UserInfo info = (UserInfo) conv.getTargetInfo();
                String targetId = info.getUserName();
                // These five fixed accounts open the shared notice list, passing the account id as
                // noticeType. Like the two branches after this one, the branch resets the
                // conversation's unread count before navigating.
                if (targetId.equals("2aabe9851aff11ea858ab42e9971dcbd") || targetId.equals("40a0bc7b1aff11ea858ab42e9971dcbd") || targetId.equals("4dc840541aff11ea858ab42e9971dcbd") || targetId.equals("6dfdfea11aff11ea858ab42e9971dcbd") || targetId.equals("0e9217007a6911eb9febe86a64c4fda4")) {

                    intent.setClass(SearchChatActivity.this, NoticeListActivity.class);
                    intent.putExtra("noticeType", targetId);
                    conv.resetUnreadCount();
                } else if (targetId.equals("9f85a27d1aff11ea858ab42e9971dcbd")) {
                    intent.setClass(SearchChatActivity.this, NoticeListOfNightReportActivity.class);
                    intent.putExtra("noticeType", targetId);
                    conv.resetUnreadCount();
                } else if (targetId.equals("43a4a0c99b3011ebb0c4e86a64c4fda4")) {
                    intent.setClass(SearchChatActivity.this, MessageNoticeActivity.class);
                    conv.resetUnreadCount();
                } else {
                    // Ordinary conversations open ChatActivity with the title, the target's user
                    // name and app key, and any draft the adapter holds for this conversation id.
                    intent.putExtra("conv_title", conv.getTitle());
                    intent.putExtra("targetId", targetId);
                    intent.putExtra("targetAppKey", conv.getTargetAppKey());
                    intent.putExtra("draft", adapter.getDraft(conv.getId()));
                    intent.setClass(SearchChatActivity.this, ChatActivity.class);
                }
                startActivity(intent);
            }

        });

        // SafeClickListener wraps the Cancel button, which routes through onBackPressed so that it
        // also hides the keyboard.
        tvCancle.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                SearchChatActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so pressing Cancel and the system back key both
        // end with the keyboard dismissed.
        hideSoftKeyboard();
    }

    @OnClick(R.id.internal_iv_clear)
    public void internal_iv_clear() {
        // Setting null empties the field and fires afterTextChanged, which hides the clear icon
        // and may show the subtitle based on the old count. The explicit GONE below overrides
        // that.
        internalEtSearch.setText(null);
        if ((adapter != null)) {
            findViewById(R.id.tv_sub_title).setVisibility(View.GONE);
            // Emptying conversations and binding a new adapter over it clears the visible rows and
            // keeps item clicks in step with the now-empty list.
            conversations.clear();
            adapter = new ConversationListAdapter(this, conversations);
            convListView.setAdapter(adapter);
        }
    }

}

/*
 * Builds and drives the chat conversation list. It pulls every conversation from JMessageClient
 * and leaves out two fixed system targets. Conversations with a non-empty extra field are moved to
 * the top in ExtraSortComparator order, and the result goes to a ConversationListAdapter_new
 * attached to the view. Item clicks read the clicked position straight from the same list and open
 * a notice screen or ChatActivity, depending on the target user name. As a scroll listener, it
 * also closes opened swipe rows when the user starts dragging.
 */
package com.dorrovio.employeemanager.Jchat.controller;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.dorrovio.employeemanager.Jchat.activity.ChatActivity;
import com.dorrovio.employeemanager.Jchat.adapter.ConversationListAdapter_new;
import com.dorrovio.employeemanager.Jchat.utils.ConversationOrderComparator;
import com.dorrovio.employeemanager.Jchat.utils.ExtraSortComparator;
import com.dorrovio.employeemanager.Jchat.view.SwipeLayoutConv;
import com.dorrovio.employeemanager.Jchat.view.ConversationListView;
import com.dorrovio.employeemanager.module.home.activity.MessageNoticeActivity;
import com.dorrovio.employeemanager.module.home.activity.NoticeListActivity;
import com.dorrovio.employeemanager.module.home.activity.NoticeListOfNightReportActivity;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationListController_new extends RecyclerView.OnScrollListener implements BaseRecyclerAdapter.OnItemClickListener {
    private ConversationListView view;
    private Activity mActivity;
    private ConversationListAdapter_new adapter;
    /**
     * Holds the displayed order. onItemClick indexes it by adapter position, so it has to stay in
     * step with the list handed to the adapter.
     */
    private List<Conversation> conversations = new ArrayList<Conversation>();
    private int mWidth;
    /**
     * 置顶会话排序所需集合
     */
    List<Conversation> topConversations = new ArrayList<Conversation>();
    /**
     * 扩展字段conversation列表
     */
    List<Conversation> extraConversations = new ArrayList<Conversation>();

    /**
     * 反馈及固定系统会话，不显示在会话列表中
     */
    List<Conversation> specialConversations = new ArrayList<Conversation>();

    public ConversationListController_new(ConversationListView view, Activity mActivity, int widthPixels) {
        this.view = view;
        this.mActivity = mActivity;
        this.mWidth = widthPixels;
        loadConversations();
    }

    /**
     * The three helper lists are fields, so they are cleared first or a second load would
     * duplicate entries. Order matters here: the full list is sorted, then the extra and special
     * entries are removed, then the sorted extras are inserted at the front. For example, sorted
     * [A, B(extra), C, D(extra)] becomes [B, D, A, C] when ExtraSortComparator keeps B before D.
     */
    private void loadConversations() {
        extraConversations.clear();
        topConversations.clear();
        specialConversations.clear();
        conversations = JMessageClient.getConversationList();
        // A null result from the client is replaced by an empty list, so the adapter still
        // receives a list.
        if (conversations == null) {
            conversations = new ArrayList<Conversation>();
        }
        if (conversations != null && conversations.size() > 0) {
            ConversationOrderComparator comparator = new ConversationOrderComparator();
            Collections.sort(conversations, comparator);
            for (Conversation conv : conversations) {
                if (conv.getTargetId().equals("feedback_Android")) {
                    specialConversations.add(conv);
                }
                if (conv.getTargetId().equals("9f85a27d1aff11ea858ab42e9971dcbd")) {
                    specialConversations.add(conv);
                }
                //提取会话扩展字段避免NPE
                if (!TextUtils.isEmpty(conv.getExtra()) && !conv.getTargetId().equals("9f85a27d1aff11ea858ab42e9971dcbd")) {
                    extraConversations.add(conv);
                }
            }
            topConversations.addAll(extraConversations);
            conversations.removeAll(extraConversations);
            conversations.removeAll(specialConversations);
        }

        //置顶会话
        if (topConversations != null && topConversations.size() > 0) {
            ExtraSortComparator extraSortComparator = new ExtraSortComparator();
            Collections.sort(topConversations, extraSortComparator);
            // Inserting at increasing indices keeps the ExtraSortComparator order intact at the
            // head of the list.
            int index = 0;
            for (Conversation extraConv : topConversations) {
                conversations.add(index, extraConv);
                index++;
            }
        }

        // A new adapter is created on each load and registers this controller as its click
        // listener.
        adapter = new ConversationListAdapter_new(mActivity, conversations, view);
        view.setConversationAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //开始拖动时关闭已展开的侧滑项
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Rows are closed on drag so that no swiped item stays open while the list moves.
            if ((ConversationListAdapter_new.openedSwipeLayouts != null) && (adapter.openedSwipeLayouts.size() > 0)) {
                for (SwipeLayoutConv ss : adapter.openedSwipeLayouts) {
                    ss.close();
                }
            }
        }
    }



    public ConversationListAdapter_new getAdapter() {
        return this.adapter;
    }


    @Override
    public void onItemClick(View itemView, int position) {
        // The position maps directly into conversations, which assumes the adapter shows this list
        // unchanged.
        Conversation conv = conversations.get(position);
        // The unread count is cleared before leaving the list, so the badge resets even when a
        // notice screen opens instead of a chat.
        conv.resetUnreadCount();
        // The target info is cast to UserInfo, so this path expects single-user conversations.
        UserInfo userInfo = (UserInfo) conv.getTargetInfo();
        String userName =userInfo.getUserName();
        Intent intent = new Intent();
        // Five fixed user names open the generic notice list and pass the name as noticeType. One
        // more name opens the night-report list, and another opens the message-notice screen. Any
        // other name is treated as a normal chat.
        if (userName.equals("2aabe9851aff11ea858ab42e9971dcbd")||userName.equals("40a0bc7b1aff11ea858ab42e9971dcbd")||userName.equals("4dc840541aff11ea858ab42e9971dcbd")||userName.equals("6dfdfea11aff11ea858ab42e9971dcbd")||userName.equals("0e9217007a6911eb9febe86a64c4fda4")){
            intent.setClass(mActivity, NoticeListActivity.class);
            intent.putExtra("noticeType", userName);
        } else if (userName.equals("9f85a27d1aff11ea858ab42e9971dcbd")) {
            intent.setClass(mActivity, NoticeListOfNightReportActivity.class);
            intent.putExtra("noticeType", userName);
        } else if (userName.equals("43a4a0c99b3011ebb0c4e86a64c4fda4")) {
            intent.setClass(mActivity, MessageNoticeActivity.class);
        } else {
            // The chat screen receives the title, target and app key, plus any draft the adapter
            // holds for this conversation id.
            intent.putExtra("conv_title", conv.getTitle());
            intent.putExtra("targetId", userName);
            intent.putExtra("targetAppKey", conv.getTargetAppKey());
            intent.putExtra("draft", getAdapter().getDraft(conv.getId()));
            intent.setClass(mActivity, ChatActivity.class);
        }
        mActivity.startActivity(intent);
    }
}

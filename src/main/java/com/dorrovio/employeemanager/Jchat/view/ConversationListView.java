/*
 * Vertical layout that inflates view_conversation_list into itself and gives its RecyclerView a
 * vertical LinearLayoutManager. Tapping the search bar starts SearchChatActivity. The caller
 * supplies the adapter through setConversationAdapter, and ConversationListAdapter_new reads this
 * view's width to size its rows.
 */
package com.dorrovio.employeemanager.Jchat.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.Jchat.activity.SearchChatActivity;
import com.dorrovio.employeemanager.Jchat.adapter.ConversationListAdapter_new;
import com.dorrovio.employeemanager.R;

/**
 * The conversation list: a search bar that opens the conversation search, over the list itself.
 */
public class ConversationListView extends LinearLayout {

    private final RecyclerView mConvList;

    public ConversationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_conversation_list, this);
        mConvList = findViewById(R.id.rv_conversation);
        mConvList.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.search_bar).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the view's own context; no FLAG_ACTIVITY_NEW_TASK is added, so that
                // context is expected to be an Activity.
                getContext().startActivity(new Intent(getContext(), SearchChatActivity.class));
            }
        });
    }

    /**
     * Nothing is shown in the list until this is called.
     */
    public void setConversationAdapter(ConversationListAdapter_new adapter) {
        mConvList.setAdapter(adapter);
    }
}

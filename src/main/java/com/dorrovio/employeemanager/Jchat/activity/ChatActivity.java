/*
 * Shows a one-to-one conversation screen: initData sets the title from the intent, makes the left
 * button close the screen, creates the single conversation for targetId and puts the passed-in
 * draft into the input box. onPause writes the box's text back into ConversationListAdapter's
 * shared draft map under the conversation's id, and both conversation adapters read their rows'
 * drafts from that map.
 */
package com.dorrovio.employeemanager.Jchat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.im.android.api.model.Conversation;

import com.dorrovio.employeemanager.Jchat.adapter.ConversationListAdapter;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.ui.BaseActivity;

/**
 * The chat with one user ("targetId"), titled "conv_title". There is no chat service here, so no
 * message comes or goes; the unsent text ("draft") stays as the conversation's draft.
 */
public class ChatActivity extends BaseActivity {

    private Conversation conv;
    private EditText etChatInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("conv_title"));
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        conv = Conversation.createSingleConversation(getIntent().getStringExtra("targetId"));
        etChatInput = findViewById(R.id.et_chat_input);
        etChatInput.setText(getIntent().getStringExtra("draft"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so the map always holds the box's latest text; an empty box stores
        // an empty string rather than removing the entry. It relies on conv and etChatInput having
        // been set in initData.
        ConversationListAdapter.putDraft(conv.getId(), etChatInput.getText().toString());
    }
}

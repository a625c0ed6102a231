/*
 * Shows conversations in a ListView, one row each with the title and any saved draft. Drafts live
 * in the static drafts map, which ChatActivity writes through putDraft and
 * ConversationListAdapter_new also reads. Every adapter instance and screen therefore sees the
 * same text for a conversation id.
 */
package com.dorrovio.employeemanager.Jchat.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jpush.im.android.api.model.Conversation;

import com.dorrovio.employeemanager.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of conversations (the search's results): the title and the unsent draft, if any.
 */
public class ConversationListAdapter extends BaseAdapter {

    /** The unsent text of each conversation, by conversation id, kept while the app runs. */
    static final Map<String, String> drafts = new HashMap<String, String>();

    private final Activity mContext;
    private final List<Conversation> mDatas;

    public ConversationListAdapter(Activity context, List<Conversation> data) {
        mContext = context;
        mDatas = data;
    }

    public static void putDraft(String convId, String draft) {
        // A later put for the same id replaces the earlier draft; nothing here ever removes an
        // entry.
        drafts.put(convId, draft);
    }

    public String getDraft(String convId) {
        return drafts.get(convId);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Conversation getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the ListView offers one and inflates item_conversation only
        // otherwise; attachToRoot false leaves adding the row to the ListView.
        if (convertView == null) {
            convertView = mContext.getLayoutInflater().inflate(R.layout.item_conversation, parent, false);
        }
        Conversation conv = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_conv_title)).setText(conv.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_conv_draft)).setText(getDraft(conv.getId()));
        // A conversation with no saved draft gets null, which clears any draft text left over in a
        // recycled row.
        return convertView;
    }
}

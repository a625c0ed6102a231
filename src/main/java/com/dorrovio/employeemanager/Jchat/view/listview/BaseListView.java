/*
 * Package-private ListView built in code with a ChatAdapter already set; it has no (Context,
 * AttributeSet) constructor, so a layout file cannot inflate it.
 */
package com.dorrovio.employeemanager.Jchat.view.listview;

import android.content.Context;
import android.widget.ListView;

import com.dorrovio.employeemanager.Jchat.adapter.ChatAdapter;

/**
 * A list of a chat's lines, shown through the given adapter.
 */
class BaseListView extends ListView {

    BaseListView(Context context, ChatAdapter adapter) {
        super(context);
        setAdapter(adapter);
    }
}

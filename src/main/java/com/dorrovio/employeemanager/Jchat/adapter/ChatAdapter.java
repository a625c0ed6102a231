/*
 * Array adapter that shows each chat line as one row of the platform's simple_list_item_1 layout,
 * drawing from the caller's list.
 */
package com.dorrovio.employeemanager.Jchat.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The lines of one chat, one row each. There is no chat service here, so no message arrives.
 */
public class ChatAdapter extends ArrayAdapter<String> {

    public ChatAdapter(Context context, List<String> messages) {
        super(context, android.R.layout.simple_list_item_1, messages);
    }
}

/*
 * Sorts conversations by getLastMsgDate in descending order; Long.compare avoids the overflow that
 * subtracting two timestamps could give.
 */
package com.dorrovio.employeemanager.Jchat.utils;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

/**
 * Orders conversations by their last message, the newest first.
 */
public class ConversationOrderComparator implements Comparator<Conversation> {

    @Override
    public int compare(Conversation o1, Conversation o2) {
        return Long.compare(o2.getLastMsgDate(), o1.getLastMsgDate());
    }
}

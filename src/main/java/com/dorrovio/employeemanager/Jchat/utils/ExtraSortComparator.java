/*
 * Sorts by getExtra() in descending string order (o2 against o1), so "b" comes before "a"; a null
 * extra on either side makes compare throw NullPointerException.
 */
package com.dorrovio.employeemanager.Jchat.utils;

import cn.jpush.im.android.api.model.Conversation;

import java.util.Comparator;

/**
 * Orders pinned conversations by their extra field (the time they were pinned), the latest first.
 */
public class ExtraSortComparator implements Comparator<Conversation> {

    @Override
    public int compare(Conversation o1, Conversation o2) {
        return o2.getExtra().compareTo(o1.getExtra());
    }
}

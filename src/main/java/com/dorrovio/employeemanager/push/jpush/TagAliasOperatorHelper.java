/*
 * A single shared instance forwards alias requests to JPushInterface; callers pass the sequence
 * with each call.
 */
package com.dorrovio.employeemanager.push.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets or deletes the phone's JPush alias; each request carries its sequence number.
 */
public class TagAliasOperatorHelper {

    public static int sequence = 1;
    /**
     * Built eagerly when the class loads.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static class TagAliasBean {
        public int action;
        public boolean isAliasAction;
        public String alias;
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * isDelete picks deleteAlias and ignores tagAliasBean; otherwise only its alias field is read,
     * so the bean must be non-null.
     */
    public void setAliasAndTags(Context context, int sequence, TagAliasBean tagAliasBean, boolean isDelete) {
        if (isDelete) {
            JPushInterface.deleteAlias(context, sequence);
        } else {
            JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
        }
    }
}

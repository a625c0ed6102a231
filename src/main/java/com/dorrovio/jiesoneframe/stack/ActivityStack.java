/*
 * Process-wide registry of open activities: a lazily created singleton over a static Stack, in
 * which the most recently pushed activity counts as current and finishAll closes every registered
 * one.
 */
package com.dorrovio.jiesoneframe.stack;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理Activity工具类
 */

public class ActivityStack {
    private static Stack<Activity> stack;
    private static ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public int size(){
        return stack==null?0:stack.size();
    }

    public void push(Activity activity) {
        if (stack == null) {
            stack = new Stack<>();
        }
        // Duplicates are not checked, so pushing the same activity twice stores it twice, and
        // remove drops only the first match.
        stack.add(activity);
    }

    public void remove(Activity activity) {
        if (stack == null) {
            stack = new Stack<>();
        }
        stack.remove(activity);
    }

    public Activity currentActivity() {
        if (stack != null && !stack.isEmpty()) {
            // Returns the top element, or null when nothing has been pushed or the stack is empty.
            return stack.lastElement() != null ? stack.lastElement() : null;
        }
        return null;
    }

    public void finishAll() {
        if (stack != null && stack.size() > 0) {
            int size = stack.size();
            // Finishes the activities from bottom to top, skipping null entries, then clears the
            // stack in one step.
            for (int i = 0; i < size; i++) {
                if (stack.get(i) != null) {
                    stack.get(i).finish();
                }
            }
            stack.clear();
        }
    }
}

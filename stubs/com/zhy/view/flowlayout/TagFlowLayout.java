package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for flowlayout-lib (not served here): a FlowLayout of the adapter's tag views. A tap
 * on a tag calls the click listener; unless that returns true, the tag's selected state toggles,
 * with at most the max select count selected (with 1, a new choice replaces the old).
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener listener;
    private int maxSelectCount = -1;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.onChanged = this::showTags;
        showTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /** A negative count allows any number. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    private void showTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            final int position = i;
            tag.setOnClickListener(v -> onTagClick(v, position));
            addView(tag);
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void onTagClick(View tag, int position) {
        if (listener != null && listener.onTagClick(tag, position, this)) return;
        if (tag.isSelected()) {
            tag.setSelected(false);
            return;
        }
        int selected = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (maxSelectCount == 1) getChildAt(i).setSelected(false);
            if (getChildAt(i).isSelected()) selected++;
        }
        if (maxSelectCount < 0 || selected < maxSelectCount) tag.setSelected(true);
    }
}

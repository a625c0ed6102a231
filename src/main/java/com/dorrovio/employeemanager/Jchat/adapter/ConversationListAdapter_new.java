/*
 * RecyclerView adapter for the swipeable conversation list. bindData sizes each row's content to
 * the list's width and fills the title and the draft from ConversationListAdapter's shared map. It
 * also wires the delete button, which closes the row, deletes the conversation through
 * JMessageClient, drops it from the data and redraws. SwipeLayoutConv rows add themselves to the
 * static openedSwipeLayouts set, and remove themselves from it, as they scroll.
 */
package com.dorrovio.employeemanager.Jchat.adapter;

import android.app.Activity;
import android.view.View;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.dorrovio.employeemanager.Jchat.view.ConversationListView;
import com.dorrovio.employeemanager.Jchat.view.SwipeLayoutConv;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of the conversation list: each swipes open to a delete button; the swiped-open rows are
 * kept in openedSwipeLayouts so they can be closed again.
 */
public class ConversationListAdapter_new extends BaseRecyclerAdapter<Conversation> {

    /**
     * Rows that are currently scrolled open. The set is static, so all adapter instances share it,
     * and it holds the row views until they scroll back to 0.
     */
    public static Set<SwipeLayoutConv> openedSwipeLayouts = new HashSet<SwipeLayoutConv>();

    private final ConversationListView mListView;

    public ConversationListAdapter_new(Activity context, List<Conversation> data, ConversationListView listView) {
        super(context, data);
        mListView = listView;
    }

    public String getDraft(String convId) {
        return ConversationListAdapter.drafts.get(convId);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_conversation_swipe;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, final Conversation item) {
        // Content width follows mListView's current width, which is 0 if the list has not been
        // laid out yet.
        holder.getView(R.id.ll_conv_content).getLayoutParams().width = mListView.getWidth();
        holder.setText(R.id.tv_conv_title, item.getTitle());
        holder.setText(R.id.tv_conv_draft, getDraft(item.getId()));
        holder.getView(R.id.tv_conv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SwipeLayoutConv) holder.itemView).close();
                // Before this, close() scrolls an open row back to 0, which takes it out of
                // openedSwipeLayouts through onScrollChanged. The item is removed by the object
                // captured at bind time, not by position, so the click removes the right
                // conversation even after earlier rows were removed. notifyDataSetChanged then
                // rebinds every row.
                JMessageClient.deleteSingleConversation(item.getTargetId());
                getDataList().remove(item);
                notifyDataSetChanged();
            }
        });
    }
}

/*
 * Binds public message items to rows and keeps a list of selected item ids for a batch edit mode.
 * setEditMode shows or hides each row's checkbox, and toggleSelection, selectAll and
 * clearSelection change selectedIds and then redraw every row. removeSelected deletes from the
 * list passed to the constructor every entry whose id is selected, then empties the selection. The
 * same list is also handed to the base adapter's constructor.
 */
package com.dorrovio.employeemanager.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PublicMsgListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共消息列表适配器
 */
public class MessageNoticeListAdapter extends BaseRecyclerAdapter<PublicMsgListBean.ResultBean.ListBean> {
    // 是否编辑模式
    private boolean editMode = false;
    // 数据源
    private final List<PublicMsgListBean.ResultBean.ListBean> items;
    // 选中的项的ID列表
    private List<String> selectedIds;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   初始数据列表
     */
    public MessageNoticeListAdapter(Context context, List<PublicMsgListBean.ResultBean.ListBean> items) {
        super(context, items);
        // Kept so that selection and removal read and edit the caller's list in place, not a copy.
        this.items = items;
        this.selectedIds = new ArrayList<>();
    }

    /**
     * 设置是否编辑模式
     *
     * @param editMode 是否编辑模式
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * 获取选中的项的ID列表
     *
     * @return 选中的项的ID列表
     */
    public List<String> getSelectedIds() {
        // Returns the live list rather than a copy, so callers see later changes, and anything
        // they change here changes the adapter's selection.
        return selectedIds;
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every row uses this one layout, whatever its position.
        return R.layout.item_notification23;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, PublicMsgListBean.ResultBean.ListBean item) {
        // 获取分割线视图
        View vDixide = holder.getView(R.id.v_divide);
        // 如果是最后一个项，则隐藏分割线
        if (position == getItemCount() - 1) {
            vDixide.setVisibility(View.GONE);
        } else {
            vDixide.setVisibility(View.VISIBLE);
        }

        // 获取未读标记视图
        ImageView ivUnread = (ImageView) holder.getView(R.id.iv_unread);
        // 获取标题文本视图
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        // 获取时间文本视图
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        // 设置时间文本
        tvTime.setText(item.getCreateTime());
        // 获取复选框视图
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check);
        // 根据是否编辑模式设置复选框可见性
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // 根据是否选中设置复选框状态
        checkBox.setChecked(selectedIds.contains(item.getId()));

        // 根据已读状态设置未读标记可见性
        if (!TextUtils.isEmpty(item.getIsRead()) && item.getIsRead().equals("1")) {
            // Only the exact string "1" counts as read; a null, empty or any other value shows the
            // unread mark.
            ivUnread.setVisibility(View.GONE);
        } else {
            ivUnread.setVisibility(View.VISIBLE);
        }

        // 设置标题文本
        tvTitle.setText(item.getAlert());
    }

    /**
     * 切换选中项的状态
     *
     * @param id 选中项的ID
     */
    public void toggleSelection(String id) {
        // An id that is present is removed, otherwise it is appended, so this path never stores
        // duplicates; for example, toggling "a" twice leaves the list empty.
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
        notifyDataSetChanged();
    }

    /**
     * 判断是否全选
     *
     * @return 是否全选
     */
    public boolean isAllSelected() {
        // Only the counts are compared: 3 items with 3 selected ids gives true, and an empty list
        // with no selection also gives true.
        return items.size() == selectedIds.size();
    }

    /**
     * 清空选择
     */
    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Cleared first so that repeated calls do not pile up duplicate ids.
        selectedIds.clear();
        for (PublicMsgListBean.ResultBean.ListBean item : items) {
            selectedIds.add(item.getId());
        }
        notifyDataSetChanged();
    }

    /**
     * 移除选中项
     */
    public void removeSelected() {
        // Walks by index and steps back after each removal, because remove shifts later items down
        // one place. For example, with items a, b, c and a, b selected, removing a at 0 moves b to
        // 0, the index returns to 0, and b is checked next.
        for (int index = 0; index < items.size(); index++) {
            PublicMsgListBean.ResultBean.ListBean temp = items.get(index);
            if (selectedIds.contains(temp.getId())) {
                items.remove(index);
                index--;
            }
        }

        // The selection is emptied after removal so it keeps no ids for items that are gone.
        notifyDataSetChanged();
        selectedIds.clear();
    }
}

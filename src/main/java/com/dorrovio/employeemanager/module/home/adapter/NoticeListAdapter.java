/*
 * Binds notice rows whose layout and fields depend on noticeType. Type "4" uses a company layout
 * that shows title, view count, creator, time and an optional summary. Every other type shows a
 * checkbox, a timeout mark and an unread mark. Selection works as in the public message adapter:
 * toggleSelection, selectAll and clearSelection change selectedIds and redraw, and removeSelected
 * deletes the selected entries from the list passed in. The type "4" branch never reads editMode
 * or selectedIds, so edit mode has no visible effect on those rows.
 */
package com.dorrovio.employeemanager.module.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.NoticeListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表适配器
 */
public class NoticeListAdapter extends BaseRecyclerAdapter<NoticeListBean.ResultBean.ListBean> {

    // 数据列表
    private final List<NoticeListBean.ResultBean.ListBean> items;
    // 是否处于编辑模式
    private boolean editMode = false;
    // 通知类型
    private final String noticeType;
    // 已选中的项的ID列表
    private List<String> selectedIds;

    /**
     * 构造方法
     *
     * @param context    上下文
     * @param items      数据列表
     * @param noticeType 通知类型
     */
    public NoticeListAdapter(Context context, List<NoticeListBean.ResultBean.ListBean> items, String noticeType) {
        super(context, items);
        this.items = items;
        // Fixed for the adapter's life and read on every layout lookup and bind; a null value
        // would make the equals calls throw.
        this.noticeType = noticeType;
        this.selectedIds = new ArrayList<>();
    }

    /**
     * 设置编辑模式
     *
     * @param editMode 是否处于编辑模式
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * 获取已选中的项的ID列表
     *
     * @return 已选中的项的ID列表
     */
    public List<String> getSelectedIds() {
        // Returns the live list, so callers see and can change the adapter's selection directly.
        return selectedIds;
    }

    /**
     * 获取布局ID
     *
     * @param viewtype 视图类型
     * @return 布局ID
     */
    @Override
    public int getItemLayoutId(int viewtype) {
        // The layout depends only on noticeType and never on the view type argument, so every row
        // in one adapter shares a layout.
        if(noticeType.equals("4")){
            return R.layout.item_notification_of_company23;
        }
        return R.layout.item_notification23;
    }

    /**
     * 设置数据
     *
     * @param holder   视图容器
     * @param position 位置
     * @param item     数据项
     */
    @Override
    public void bindData(RecyclerViewHolder holder, final int position, NoticeListBean.ResultBean.ListBean item) {
        View vDixide = holder.getView(R.id.v_divide);
        // Hides the divider only under the last row; for example, with 5 items, position 4 hides
        // it and positions 0 to 3 show it.
        if (position == getItemCount() - 1) {
            vDixide.setVisibility(View.GONE);
        } else {
            vDixide.setVisibility(View.VISIBLE);
        }
        // Uses the same test as getItemLayoutId, so each branch looks up views in the layout that
        // was chosen for it.
        if (noticeType.equals("4")) {
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvViews = (TextView) holder.getView(R.id.tv_views);
            TextView tvUser = (TextView) holder.getView(R.id.tv_user);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            TextView tvDescription = (TextView) holder.getView(R.id.tv_description);

            tvTitle.setText(item.getAlert());
            tvViews.setText(item.getViewNumber());
            tvUser.setText(item.getNoticeCreater());
            tvTime.setText(item.getCreatetime());
            // The summary view is collapsed when the summary is null or empty, and shown with its
            // text otherwise.
            if (TextUtils.isEmpty(item.getSummary())) {
                tvDescription.setVisibility(View.GONE);
            } else {
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(item.getSummary());
            }
        } else {
            ImageView ivUnread = (ImageView) holder.getView(R.id.iv_unread);
            ImageView ivTimeOut = (ImageView) holder.getView(R.id.iv_time_out);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            tvTime.setText(item.getCreatetime());
            CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check);
            checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
            checkBox.setChecked(selectedIds.contains(item.getId()));

            // A timeout value of "1" shows the timeout mark and hides the unread mark whatever
            // isRead holds; only when it is not "1" does isRead decide.
            if (!TextUtils.isEmpty(item.getTimeout()) && item.getTimeout().equals("1")) {
                ivTimeOut.setVisibility(View.VISIBLE);
                ivUnread.setVisibility(View.GONE);
            } else {
                ivTimeOut.setVisibility(View.GONE);
                // 设置已读未读状态 isRead 为 1 时已读，否则未读
                if (!TextUtils.isEmpty(item.getIsRead()) && item.getIsRead().equals("1")) {
                    ivUnread.setVisibility(View.GONE);
                } else {
                    ivUnread.setVisibility(View.VISIBLE);
                }
            }
            tvTitle.setText(item.getAlert());
        }
    }

    /**
     * 切换选中状态
     *
     * @param id 选中项的ID
     */
    public void toggleSelection(String id) {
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
        // Only the counts are compared: 4 items with 4 selected ids gives true, and an empty list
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
        // Cleared first so that repeated calls do not add duplicate ids.
        selectedIds.clear();
        for (NoticeListBean.ResultBean.ListBean item : items) {
            selectedIds.add(item.getId());
        }
        notifyDataSetChanged();
    }

    /**
     * 删除选中的项
     */
    public void removeSelected() {
        // Steps the index back after each removal, because remove shifts later items down; for
        // example, with x, y selected in x, y, z, both are removed and z ends at index 0.
        for (int i = 0; i < items.size(); i++) {
            NoticeListBean.ResultBean.ListBean item = items.get(i);
            if (selectedIds.contains(item.getId())) {
                items.remove(i);
                i--;
            }
        }
        // The selection is emptied after removal so no ids remain for deleted items.
        notifyDataSetChanged();
        selectedIds.clear();
    }
}

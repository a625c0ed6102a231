/*
 * Binds work order rows straight from the caller's list, which it keeps by reference and never
 * copies, so the caller changes that list and then calls a notify method. Both listeners are
 * optional and read at click time, so they may be set before or after the list is shown.
 * workStatus is fixed at construction and only decides whether the delete control appears.
 */
package com.dorrovio.employeemanager.newVersion.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;

import java.util.List;

/**
 * Work order rows: number, status, category, place, description and time. A tap opens the order;
 * orders of the "history" tab (the ones the user created) can also be deleted.
 */
public class RepairListAdapter extends RecyclerView.Adapter<RepairListAdapter.Holder> {

    private final Context context;
    /**
     * The caller's own list; getItemCount and binding read it live.
     */
    private final List<RepairListBean.ResultBean.ListBean> list;
    private final String workStatus;
    private OnItemClickListener<RepairListBean.ResultBean.ListBean> onItemClickListener;
    private OnDeleteItemListener onDeleteItemListener;

    public RepairListAdapter(Context context, List<RepairListBean.ResultBean.ListBean> list, String workStatus) {
        this.context = context;
        this.list = list;
        this.workStatus = workStatus;
    }

    public void setOnItemClickListener(OnItemClickListener<RepairListBean.ResultBean.ListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnDeleteItemListener(OnDeleteItemListener onDeleteItemListener) {
        this.onDeleteItemListener = onDeleteItemListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_270_repair_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // bean and position are captured per bind, so the listeners get the item and index this
        // row was last bound with.
        final RepairListBean.ResultBean.ListBean bean = list.get(position);
        holder.number.setText(bean.getWorkorderCode());
        holder.status.setText(bean.getStatusName());
        holder.category.setText(bean.getCategoryName());
        // The place parts run together with no separator and nulls dropped: "Park", "B2", null,
        // "301" gives "ParkB2301".
        holder.position.setText(join(bean.getComName(), bean.getBuildName(), bean.getUnitName(), bean.getRoomName()));
        holder.content.setText(bean.getDetail());
        holder.time.setText(bean.getCreateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean, position);
                }
            }
        });
        // Set on every bind because holders are recycled between rows; only the exact string
        // "history" shows the control, and null hides it.
        holder.delete.setVisibility("history".equals(workStatus) ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteItemListener != null) {
                    // Deletion itself is the listener's job; the adapter neither removes the item
                    // nor refreshes.
                    onDeleteItemListener.onDeleteItem(bean);
                }
            }
        });
    }

    /**
     * Appends every part in order; a call with no parts gives an empty string.
     */
    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            text.append(part == null ? "" : part);
        }
        return text.toString();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnDeleteItemListener {
        void onDeleteItem(RepairListBean.ResultBean.ListBean bean);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView number, status, category, position, content, time, delete;

        /**
         * Looks up the row's views once per inflated row, so binding only sets text.
         */
        Holder(View view) {
            super(view);
            number = view.findViewById(R.id.tv_order_number);
            status = view.findViewById(R.id.tv_status);
            category = view.findViewById(R.id.tv_class);
            position = view.findViewById(R.id.tv_position);
            content = view.findViewById(R.id.tv_content);
            time = view.findViewById(R.id.tv_time);
            delete = view.findViewById(R.id.tv_delete);
        }
    }
}

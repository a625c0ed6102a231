/*
 * Shows one row per vehicle entry from the inherited data list. onCreateViewHolder inflates
 * item_30_room_car into a PicHeadHolder, whose constructor binds the views through ButterKnife.
 * onBindViewHolder then fills plate, plate colour, car colour and car type from the bean at that
 * position. Both the row count and the content are read from data each time, so they follow
 * whatever that list currently holds.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomCarBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

// 房屋管理 - 车位车辆信息列表adapter
public class RoomCarAdapter extends BaseAdapter<RoomCarBean.ResultBean> {
    public RoomCarAdapter(Context mContext, ArrayList<RoomCarBean.ResultBean> data) {
        super(mContext, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while still using
        // parent's layout params.
        return new PicHeadHolder(inflater.inflate(R.layout.item_30_room_car, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only holders of this adapter's own type; any other holder is left untouched.
        if (holder instanceof RoomCarAdapter.PicHeadHolder) {
            bindHolder((RoomCarAdapter.PicHeadHolder) holder, position);
        }
    }

    private void bindHolder(RoomCarAdapter.PicHeadHolder holder, int position) {
        RoomCarBean.ResultBean roomCarBean = data.get(position);
        // The label comes from the position, not the bean, so position 0 reads "车辆1" and
        // reordering the list renumbers the rows.
        holder.tvChelaingNumber.setText("车辆" + (position + 1));
        holder.tvChepaihao.setText(roomCarBean.getPlate());
        holder.tvChepaiyanse.setText(roomCarBean.getPlateColor());
        holder.tvCheliangyanse.setText(roomCarBean.getCarColor());
        holder.tvChexing.setText(roomCarBean.getCarType());
    }

    @Override
    public int getItemCount() {
        // data must not be null here, or size() throws.
        return data.size();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public class PicHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chelaing_number)
        TextView tvChelaingNumber;
        @BindView(R.id.tv_chepaihao)
        TextView tvChepaihao;
        @BindView(R.id.tv_chepaiyanse)
        TextView tvChepaiyanse;
        @BindView(R.id.tv_chexing)
        TextView tvChexing;
        @BindView(R.id.tv_cheliangyanse)
        TextView tvCheliangyanse;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public PicHeadHolder(View itemView) {
            super(itemView);
            // Must follow super so itemView is set before the annotated fields are filled.
            ButterKnife.bind(this, itemView);
        }
    }
}

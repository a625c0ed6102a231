/*
 * Binds repairman records into rows of item_decorate_overman_detail_list_layout, showing company,
 * name, phone, start and end times and a face photo. Tapping the photo passes its URL to an
 * OnItemClickListener set by the host, which decides what to show. The adapter itself only loads
 * the image.
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOvermanDetailBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class DecorateOvermanDetailAdapter extends BaseRecyclerAdapter<DecorateOvermanDetailBean.ListBean> {

    /**
     * The listener is read when a photo is tapped, not at bind time, so setting it after rows are
     * bound still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemClickListener itemClickListener;

    public DecorateOvermanDetailAdapter(Context mContext, ArrayList<DecorateOvermanDetailBean.ListBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_decorate_overman_detail_list_layout;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final int position, final DecorateOvermanDetailBean.ListBean bean) {
        holder.setText(R.id.company_title_text, bean.getRepairmanCompany());
        holder.setText(R.id.user_name_text, bean.getRepairmanName());

        holder.setText(R.id.user_phone_text, bean.getRepairmanPhone());
        // The start time shown comes from the record's creation time.
        holder.setText(R.id.start_time_text, bean.getCreateTime());
        holder.setText(R.id.end_time_text, bean.getEndTime());

        ImageLoader.loadImage(mContext,bean.getRepairmanFaceUrl(),holder.getImageView(R.id.picImg));
        holder.getImageView(R.id.picImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, the tap is ignored.
                if(itemClickListener!=null){
                    itemClickListener.onFaceClick(bean.getRepairmanFaceUrl());
                }
            }
        });
    }

    /**
     * Despite its name, this listener reports only taps on the face photo, passing that photo's
     * URL.
     */
    public interface OnItemClickListener{
        public void onFaceClick(String picUrl);
    }
}

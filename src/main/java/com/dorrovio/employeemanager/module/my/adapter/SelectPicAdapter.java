/*
 * Feeds a RecyclerView with picture paths, one cell per entry, and while there are fewer than
 * PIC_MAX_NUM entries it adds one extra trailing cell used as the add button. Every cell uses the
 * same PicHeadHolder layout. onBindViewHolder loads a picture with Glide only when the position is
 * inside data, so the trailing cell keeps whatever image the layout gives it. Taps go through
 * PicHeadHolder.onClick to the OnPicClickListener set with setmOnPicClickListener, split by
 * whether the position falls inside data.
 */
package com.dorrovio.employeemanager.module.my.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

/**
 *  @描述：    itemRV Adapter
 */


public class SelectPicAdapter extends BaseAdapter<String> {
    /**
     * Caps the cell count; once this many pictures exist, the add cell is no longer counted.
     */
    private static final int PIC_MAX_NUM = 9;
    private OnPicClickListener picClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHeadHolder(inflater.inflate(R.layout.item_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicHeadHolder) {
            loadPic((PicHeadHolder) holder, position);
        }
    }

    /**
     * 加载图片
     *
     * @param holder
     * @param position
     */
    private void loadPic(PicHeadHolder holder, int position) {
        // Positions at or past data.size() belong to the add cell, so no picture is loaded for
        // them.
        if (position < data.size()) {
            Glide.with(mContext)
                    .load(data.get(position))
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.ivPic);
        }

        holder.ivPic.setVisibility(View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        // With no list yet, only the add cell is shown.
        if (data == null) {
            return 1;
        }
        // Example: 3 paths give 4 cells (3 pictures plus add), while 9 or more paths give exactly
        // 9 cells, so entries past the ninth are never shown.
        if (data.size() >= 0 && data.size() < PIC_MAX_NUM) {
            return data.size() + 1;
        } else if (data.size() >= PIC_MAX_NUM) {
            return PIC_MAX_NUM;
        }
        return data == null ? 0 : data.size();
    }



    public void setmOnPicClickListener(OnPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    /**
     * Passes null for both BaseAdapter constructor arguments.
     */
    protected SelectPicAdapter() {
        super(null, null);
    }

    public class PicHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView ivPic;
        public PicHeadHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing.
            if (picClickListener != null) {
                // If the adapter position is inside the list, the picture callback gets that
                // entry; otherwise the add callback gets the adapter position.
                if (data != null && data.size() > getAdapterPosition()) {
                    picClickListener.onPicClick(data.get(getAdapterPosition()), getAdapterPosition());
                } else {
                    picClickListener.onAddClick(getAdapterPosition());
                }
            }
        }
    }

    /**
     * Callbacks for the two kinds of cell. Both receive the adapter position.
     */
    public interface OnPicClickListener {
        /**
         * 点击图片的事件
         */
        void onPicClick(String url,int position);
        /**
         * 点击添加按钮的事件
         */
        void onAddClick(int position);
    }
}

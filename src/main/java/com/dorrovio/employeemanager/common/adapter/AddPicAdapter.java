/*
 * Feeds a RecyclerView of picked image paths or URLs followed by an add tile. getItemCount reports
 * one more slot than the list holds while it is below maxCount. bindPicItem draws images with a
 * delete button in the leading slots and the add icon without one in the trailing slot. The holder
 * turns clicks into add, delete or view callbacks by comparing the adapter position with the list
 * size.
 */
package com.dorrovio.employeemanager.common.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class AddPicAdapter extends BaseAdapter<String> {
    /**
     * Upper limit of pictures; once the list reaches it the add tile disappears. Defaults to 4 and
     * can be changed with setMaxCount.
     */
    private int maxCount = 4;
    private OnPicClickListener picClickListener;
    private Activity activity;

    public AddPicAdapter(Activity context, ArrayList<String> data) {
        super(context, data);
        activity = context;
    }

    public void setmOnPicClickListener(OnPicClickListener clickListener) {
        this.picClickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHeadHolder(inflater.inflate(R.layout.item_add_pic_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicHeadHolder) {
            bindPicItem((PicHeadHolder) holder, position);
        }
    }

    private void bindPicItem(PicHeadHolder holder, final int position) {
        // Slots inside the list show the stored image, loaded first as a 10% thumbnail and then
        // cross-faded in.
        if (position < data.size()) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            Glide.with(activity).load(data.get(position)).thumbnail(0.1f).transition(DrawableTransitionOptions.withCrossFade()).into(holder.picImage);
        }
        // The add tile sits at index data.size(). For example, with 2 images and maxCount 4,
        // positions 0–1 are pictures and 2 is the add icon. Visibility is set in both branches
        // because holders are recycled between slots.
        if (data.size() < maxCount && position == data.size()) {
            holder.picImage.setImageResource(R.drawable.icon_add_pic);
            holder.deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list still shows the single add tile.
        if (data == null) {    //添加一个+号
            return 1;
        }
        // Below the limit, for example 3 pictures with maxCount 4, this gives 4 slots, and the
        // last one is the add tile.
        if (data.size() >= 0 && data.size() < maxCount) {  //最后一个+号
            return data.size() + 1;
        }
        // At or over the limit the count is capped, so with 5 items and maxCount 4 the fifth
        // picture is never shown.
        if (data.size() >= maxCount) {      //满了不显示+号
            return maxCount;
        }
        return data == null ? 0 : data.size();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public class PicHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView picImage, deleteButton;

        public PicHeadHolder(View view) {
            super(view);
            deleteButton = view.findViewById(R.id.delete);
            picImage = view.findViewById(R.id.img);
            ViewGroup.LayoutParams layoutParams = picImage.getLayoutParams();
            picImage.setLayoutParams(layoutParams);
            picImage.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both handlers decide by position: a position inside the list is a real picture, and
            // anything at or past its size is the add tile, so a tap there asks to add.
            switch (v.getId()) {
                case R.id.delete:
                    if (null != picClickListener) {
                        if (data != null && data.size() > getAdapterPosition()) {
                            picClickListener.onDeletePicClick(getAdapterPosition());
                        } else {
                            picClickListener.onAddPicClick(getAdapterPosition());
                        }
                    }
                    break;
                case R.id.img:
                    if (null != picClickListener) {
                        if (data != null && data.size() > getAdapterPosition()) {
                            picClickListener.onPicItemClick(data.get(getAdapterPosition()), getAdapterPosition());
                        } else {
                            picClickListener.onAddPicClick(getAdapterPosition());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Implemented by the hosting screen. Positions equal list indices because the add tile is
     * always last.
     */
    public interface OnPicClickListener {
        void onAddPicClick(int position);

        void onDeletePicClick(int position);

        void onPicItemClick(String url, int position);
    }
}

/*
 * Shows picked images as RecyclerView cells and caps how many cells there are at maxCount. Each
 * cell loads its ImageItem path with a cross-fade and shows a delete icon. Taps on the image or
 * the delete icon go from the holder to an optional OnPicClickListener, along with the holder's
 * current adapter position. The adapter never changes its own list on delete, so the host does any
 * removal and refresh.
 */
package com.dorrovio.employeemanager.module.work.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;
import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class NewAgentRepairsAdapter2 extends BaseAdapter<ImageItem> {
    /**
     * Upper bound on the number of cells shown; it starts at 8, and setMaxCount changes it without
     * redrawing the list itself.
     */
    private int maxCount = 8;

    public NewAgentRepairsAdapter2(Context context, ArrayList<ImageItem> imagePaths) {
        super(context, imagePaths);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHeadHolder(inflater.inflate(R.layout.item_agent_work, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicHeadHolder) {
            bindPicHolder((PicHeadHolder) holder, position);
        }
    }

    private void bindPicHolder(PicHeadHolder holder, int position) {
        // Keeps a position beyond the end of data from loading anything.
        if (position < data.size()) {
            Glide.with(mContext)
                    .load(data.get(position).getPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.imageView);
            holder.deleteView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        //最多显示 maxCount 张图片
        if (data.size() >=0&& data.size() < maxCount) {
            return data.size() ;
        }
        if (data.size() >= maxCount) {
            return maxCount;
        }
        return data != null ? data.size() : 0;
    }

    public interface OnPicClickListener {
        void onImageClick(String path, int position);

        void onDeleteClick(int position);
    }

    private OnPicClickListener onPicClickListener;

    public void setmOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    public class PicHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public ImageView deleteView;

        public PicHeadHolder(View view) {
            super(view);
            deleteView = (ImageView) view.findViewById(R.id.delete);
            ViewGroup.LayoutParams params = view.findViewById(R.id.img).getLayoutParams();
            imageView = (ImageView) view.findViewById(R.id.img);
            imageView.setLayoutParams(params);
            imageView.setOnClickListener(this);
            deleteView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id. getAdapterPosition is read at click time, so the index
            // reflects the list after any earlier inserts or removals. No callback fires when no
            // listener has been set.
            switch (v.getId()) {
                case R.id.img:
                    if (onPicClickListener != null) {
                        onPicClickListener.onImageClick(data.get(getAdapterPosition()).getPath(), getAdapterPosition());
                    }
                    break;
                case R.id.delete:
                    if (onPicClickListener != null) {
                        onPicClickListener.onDeleteClick(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

}

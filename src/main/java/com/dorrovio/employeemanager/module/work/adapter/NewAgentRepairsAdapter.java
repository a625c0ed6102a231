/*
 * Shows picked photos as tiles, each with an image and a delete button, and passes taps on either
 * one to a listener. The items are the photo picker library's Photo entries. loadPic loads each
 * entry's path with Glide and shows the delete button. PicHeadHolder tells the image and the
 * delete views apart by view id. getItemCount caps the count at maxCount, which stays at
 * Integer.MAX_VALUE, so every photo in the list is counted.
 */
package com.dorrovio.employeemanager.module.work.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import me.iwf.photopicker.entity.Photo;

public class NewAgentRepairsAdapter extends BaseAdapter<Photo> {
    /**
     * Read on each tap, so taps do nothing until setmOnPicClickListener provides a listener.
     */
    private NewAgentPicClickListener picClickListener;

    public void setmOnPicClickListener(NewAgentPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_agent_work, parent, false);
        return new NewAgentRepairsAdapter.PicHeadHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewAgentRepairsAdapter.PicHeadHolder) {
            loadPic((NewAgentRepairsAdapter.PicHeadHolder) holder, position);
        }
    }

    private void loadPic(NewAgentRepairsAdapter.PicHeadHolder holder, int position) {
        // getItemCount adds no extra tile, so bound positions stay below data.size() and each tile
        // loads its photo.
        if (position < data.size()) {
            Glide.with(mContext).load(data.get(position).getPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.picImage);
            // Made visible only after a photo is bound; before that, the layout's own visibility
            // applies.
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Upper bound on the number of tiles; nothing in this class changes it from Integer.MAX_VALUE.
     */
    private int maxCount = Integer.MAX_VALUE;

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        // Example: 5 photos with a maxCount of 3 would give 3 tiles; with the default every photo
        // is counted.
        if (data.size() >= 0 && data.size() < maxCount) {
            return data.size() ;
        } else if (data.size() >= maxCount) {
            return maxCount;
        } else {
            return data == null ? 0 : data.size();
        }
    }


    /**
     * Protected, so only this package or a subclass can create one; both arguments to the base
     * adapter are null.
     */
    protected NewAgentRepairsAdapter() {
        super(null,null);
    }


    public class PicHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView picImage;
        public ImageView deleteButton;

        public PicHeadHolder(View itemView) {
            super(itemView);
            deleteButton = (ImageView) itemView.findViewById(R.id.delete);
            ImageView img = (ImageView) itemView.findViewById(R.id.img);
            img.setLayoutParams(img.getLayoutParams());
            picImage = img;
            // Only the image and the delete view listen for taps, so a tap elsewhere on the tile
            // is not reported.
            img.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // One listener serves both views, so the view id decides which callback runs.
            int id = v.getId();
            if (id == R.id.delete) {
                if (picClickListener != null) {
                    picClickListener.onDeleteClick(getAdapterPosition());
                }
            } else if (id == R.id.img) {
                if (picClickListener != null) {
                    // Passes the tapped Photo's path rather than the Photo itself, along with its
                    // adapter position.
                    picClickListener.onPicClick(data.get(getAdapterPosition()).getPath(), getAdapterPosition());
                }
            }
        }
    }


    public interface NewAgentPicClickListener {
        void onPicClick(String path, int position);

        void onDeleteClick(int position);
    }
}

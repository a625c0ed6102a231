/*
 * Shows up to four picture paths as tiles, with a trailing "add" tile while there are fewer than
 * four, and passes taps on tiles to a listener. The base adapter supplies the list in data, the
 * inflater and mContext. getItemCount sizes the grid, loadPic fills each tile with Glide or the
 * add icon, and PicHeadHolder turns a tap into onPicClick for a picture or onAddClick for the add
 * tile. The listener is read at click time, so it can be set before or after binding.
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

import java.util.ArrayList;

public class AgentRepairsAdapter extends BaseAdapter<String> {


    /**
     * Null until setmOnPicClickListener is called, and taps are ignored while it is null.
     */
    private AgentPicClickListener picClickListener;

    public void setmOnPicClickListener(AgentPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public AgentRepairsAdapter(Context context, ArrayList<String> arrayList) {
        super(context, arrayList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position inflates the same item_pic layout; the add tile differs only in the image
        // set during binding.
        View view = inflater.inflate(R.layout.item_pic, parent, false);
        return new PicHeadHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicHeadHolder) {
            loadPic((PicHeadHolder) holder, position);
        }
    }

    private void loadPic(PicHeadHolder holder, int position) {
        // The "add" slot sits at position data.size(), so only real pictures get an image load.
        // A holder that showed a picture may come back as the add slot, so it gets its icon again.
        if (data != null && position < data.size()) {
            // centerCrop scales the picture to fill the ImageView, and the cross-fade animates
            // replacing whatever the recycled holder showed before.
            Glide.with(mContext).load(data.get(position)).centerCrop().
                    transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.picImage);
        } else {
            Glide.with(mContext).clear(holder.picImage);
            holder.picImage.setImageResource(R.drawable.icon_add_pic);
        }
    }

    /**
     * One extra slot for the "add" item while fewer than 4 pictures are shown.
     */
    @Override
    public int getItemCount() {
        // With no list at all the grid still shows one tile, the add tile.
        if (data == null) {
            return 1;
        }
        // Example: 2 paths give 3 tiles, two pictures plus the add tile at index 2. With 4 or more
        // paths there are 4 tiles, no add tile, and paths past the fourth are not shown.
        if (data.size() >= 0 && data.size() < 4) {
            return data.size() + 1;
        } else if (data.size() >= 4) {
            return 4;
        } else {
            return data == null ? 0 : data.size();
        }
    }


    /**
     * The whole item view is the click target, not just the image.
     */
    public class PicHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView picImage;

        public PicHeadHolder(View itemView) {
            super(itemView);
            picImage = (ImageView) itemView.findViewById(R.id.img);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (picClickListener != null) {
                // The adapter position decides the callback: an index inside the list is a
                // picture, and the index equal to data.size() is the add tile. Example: with 3
                // paths, a tap on position 3 calls onAddClick(3).
                if (data != null && data.size() > getAdapterPosition()) {
                    picClickListener.onPicClick(data.get(getAdapterPosition()), getAdapterPosition());
                } else {
                    picClickListener.onAddClick(getAdapterPosition());
                }
            }

        }
    }


    /**
     * Implemented by the caller. onPicClick gets the tapped path and its index, and onAddClick
     * gets the index of the add tile.
     */
    public interface AgentPicClickListener {
        void onPicClick(String path, int position);

        void onAddClick(int position);

    }


}

/*
 * Shows a read-only list of images from string paths, loading each with Glide and hiding the
 * delete icon that the item layout carries. Taps on an image go to the optional
 * OnPicClickListener, along with the tapped path and its position.
 */
package com.dorrovio.employeemanager.module.releasepermit.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

public class ReleasePermitPicListAdapter extends BaseAdapter<String> {

    public interface OnPicClickListener {
        void onPicClick(String path, int position);
    }

    /**
     * Read at click time, so a listener set after rows are bound still receives taps; while it is
     * null, taps are ignored.
     */
    private OnPicClickListener listener;

    public void setmOnPicClickListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHeadHolder(inflater.inflate(R.layout.item_add_pic_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only PicHeadHolder is ever created, so this check always passes.
        if (holder instanceof PicHeadHolder) {
            bindHolder((PicHeadHolder) holder, position);
        }
    }

    private void bindHolder(PicHeadHolder holder, int position) {
        holder.deleteView.setVisibility(View.GONE);
        // Loads the path at this position, showing a thumbnail at one tenth of full size first and
        // then cross-fading into the full image.
        Glide
                .with(holder.imageView)
                .load(data.get(position))
                .thumbnail(0.1f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty rather than throwing.
        return data == null ? 0 : data.size();
    }


    protected ReleasePermitPicListAdapter() {
        super(null, null);
    }

    public class PicHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView;
        public ImageView deleteView;

        public PicHeadHolder(View itemView) {
            super(itemView);
            deleteView = (ImageView) itemView.findViewById(R.id.delete);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.img);
            imageView.setLayoutParams(imageView.getLayoutParams());
            this.imageView = imageView;
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.img) {
                if (listener != null) {
                    // getAdapterPosition gives the row's current place in the adapter, so the
                    // reported path matches the data even after items shift.
                    listener.onPicClick(data.get(getAdapterPosition()), getAdapterPosition());
                }
            }
        }
    }

}

/*
 * Shows a read-only list of picture URLs, loading each one with Glide into an item_add_pic_new row
 * and hiding the layout's delete icon. A tap on a picture reports its URL and position to an
 * OnPicClickListener set by the host. There is only one view type, so every row is a
 * PicHeadHolder.
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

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

public class DecoratePicListAdapter extends BaseAdapter<String> {

    /**
     * Held as an Activity so that Glide.with ties each load to that activity's lifecycle.
     */
    private Activity activity;
    public void setmOnPicClickListener(OnPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    private OnPicClickListener picClickListener;
    public DecoratePicListAdapter(Activity context, ArrayList<String> data) {
        super(context, data);
        activity=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHeadHolder(inflater.inflate(R.layout.item_add_pic_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicHeadHolder) {
            bindPicHolder((PicHeadHolder) holder, position);
        }
    }

    private void bindPicHolder(PicHeadHolder holder, int position) {
        // The shared layout has a delete button, but this list never removes items, so the button
        // is hidden on every bind.
        holder.deleteImg.setVisibility(View.GONE);

        // thumbnail(0.1f) first shows the same image at a tenth of its size while the full one
        // loads, then cross-fades to the full image.
        Glide.with(activity)
                .load(data.get(position))
                .thumbnail(0.1f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.picImg);
    }

    public class PicHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView picImg,deleteImg;

        public PicHeadHolder(View itemView) {
            super(itemView);

            deleteImg=(ImageView)itemView.findViewById(R.id.delete);

            ImageView picImg1 = (ImageView) itemView.findViewById(R.id.img);
            picImg1.setLayoutParams(picImg1.getLayoutParams());
            picImg=picImg1;

            picImg.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the picture view has this holder as its listener, so R.id.img is the only case
            // handled.
            switch (view.getId()){
                case R.id.img:
                    if(picClickListener!=null){
                        // The position is read at click time with getAdapterPosition, so it
                        // follows the item's current place in data rather than the position it was
                        // bound at.
                        picClickListener.onPicClick(data.get(getAdapterPosition()),getAdapterPosition());
                    }
                    break;
            }
        }
    }
    @Override
    public int getItemCount() {
        // A null data list is treated as empty.
        return data == null ? 0 : data.size() ;
    }

    /**
     * Receives the tapped picture's URL and its position in data.
     */
    public interface OnPicClickListener{
        public void onPicClick(String picUrl,int position);
    }
}

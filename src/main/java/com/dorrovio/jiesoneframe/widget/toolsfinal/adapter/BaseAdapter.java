/*
 * Base RecyclerView adapter holding a list, an inflater built from the context, and an optional
 * click listener. Its nested holder routes item-view clicks back to that listener with the clicked
 * element and its position.
 */
package com.dorrovio.jiesoneframe.widget.toolsfinal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<T> data;
    public OnItemClickListener<T> itemClickListener;

    /**
     * Stores the caller's list itself, not a copy, and redraws every row.
     */
    public void setData(ArrayList<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    protected final LayoutInflater inflater;
    protected final Context mContext;

    public void setOnItemClickListener2(OnItemClickListener<T> onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public BaseAdapter(Context context, ArrayList<T> data) {
        this.data = data;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }


    public class SimpleViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SimpleViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Skips clicks while the holder has no adapter position, such as during removal, so
            // data.get never receives -1.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(data.get(position), position);
            }
        }
    }

}

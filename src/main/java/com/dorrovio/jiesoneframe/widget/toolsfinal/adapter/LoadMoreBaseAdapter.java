/*
 * Base RecyclerView adapter with an item list, a click listener and two nested holder types; the
 * item holder forwards clicks through its own adapter reference.
 */
package com.dorrovio.jiesoneframe.widget.toolsfinal.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class LoadMoreBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected ArrayList<T> items;

    public OnItemClickListener<T> itemClickListener;



    public class SimpleViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
        LoadMoreBaseAdapter adapter;


        @Override
        public void onClick(View view) {
            // Reads the listener and list through the holder's adapter field rather than the
            // enclosing instance, so that field must be set before any click.
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(adapter.items.get(getAdapterPosition()),getAdapterPosition());
            }
        }

        protected SimpleViewHolder() {
            super(null);
        }
    }

    public class FootViewHolder<T> extends RecyclerView.ViewHolder {

        protected FootViewHolder() {
            super(null);
        }
    }

}

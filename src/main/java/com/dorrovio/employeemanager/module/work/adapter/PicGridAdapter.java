/*
 * Supplies the cells of an AdapterView grid, one cell per entry in imagePaths. Each cell inflates
 * item_pic and keeps its ImageView in a holder stored as the view's tag, so recycled views skip
 * the lookup. Every cell gets the same drawable resource; the path strings only decide how many
 * cells there are.
 */
package com.dorrovio.employeemanager.module.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorrovio.employeemanager.R;

import java.util.ArrayList;

public class PicGridAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private ArrayList<String> imagePaths = new ArrayList<>();

    public PicGridAdapter(Context mContext, ArrayList<String> imagePaths) {
        this.mContext = mContext;
        this.imagePaths = imagePaths;
        layoutInflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getCount() {
        // A null list yields zero cells, so getItem is not asked for any position.
        return imagePaths == null ? 0 : imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder gridViewHolder = null;
        // A holder is built only for a freshly inflated view; a recycled view hands back its
        // holder from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_pic, null);
            gridViewHolder = new GridViewHolder();
            gridViewHolder.imageView = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(gridViewHolder);
        } else {
            gridViewHolder = (GridViewHolder) convertView.getTag();
        }
        gridViewHolder.imageView.setImageResource(R.drawable.work_order);

        return convertView;
    }

    public final class GridViewHolder {
        private ImageView imageView;
    }
}

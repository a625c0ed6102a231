/*
 * Shows a list of type labels from a list of strings, with the label at selectIndex highlighted.
 * selectIndex starts at 0, so the first label is highlighted before any tap. Each bind draws its
 * label filled or outlined by comparing its position with selectIndex. A tap stores the new index,
 * reports the label and position to the click listener, and redraws every row so the highlight
 * moves. getSelectIndex lets callers read the current choice.
 */
package com.dorrovio.employeemanager.module.charge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;

import java.util.List;

public class SearchChargeAssetTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * Held by reference, not copied; caller changes appear only after a notify call.
     */
    private final List<String> items;
    private LayoutInflater inflater;
    private int selectIndex = 0;
    private OnItemClickListener itemClickListener;

    public SearchChargeAssetTypeAdapter(Context context, List<String> items) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_invoice_asset_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always builds holders through buildViewHolder, which returns this
        // ViewHolder type, so the cast holds.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        LinearLayout typeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.nameText = itemView.findViewById(R.id.item_name_text);
            this.typeLayout = itemView.findViewById(R.id.ll_type);
        }

        public void bind(String model, final int position) {
            nameText.setText(model);
            typeLayout.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // selectIndex is updated before the listener runs, so getSelectIndex already
                    // returns the new index inside the callback; notifyDataSetChanged then rebinds
                    // all rows. Example: with selection 0, tapping position 2 sets selectIndex to
                    // 2, and the rebind draws row 2 filled and row 0 outlined.
                    selectIndex = position;
                    itemClickListener.onItemClick(model, position);
                    notifyDataSetChanged();
                }
            });
            // Both branches set background and text color, so a reused row never keeps the
            // previous row's styling.
            if (selectIndex == position) {
                nameText.setBackgroundResource(R.drawable.common_orange_4radius_shape);
                nameText.setTextColor(Color.WHITE);
            } else {
                nameText.setBackgroundResource(R.drawable.common_orange_border_4radius_shape);
                nameText.setTextColor(Color.parseColor("#FF5500"));
            }
        }
    }

}

/*
 * Renders a list of text tabs with one selected tab, marked by an orange text colour and a visible
 * underline view. selectIndex is the shared state: bindItem reads it for every row, and a tab tap
 * first calls the listener, then moves the selection and redraws all rows. updateTabs swaps the
 * whole list and redraws it.
 */
package com.dorrovio.employeemanager.module.asset;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;

import java.util.List;

public class ChooseAssetDataTreeTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount and bindItem index into this list, so replacing it directly instead of through
     * updateTabs leaves the rows stale.
     */
    public List<String> tabs;
    protected LayoutInflater inflater;
    protected Context mContext;
    /**
     * Starts on the first tab and is not checked against the list size, so an index past the end
     * just leaves no tab highlighted.
     */
    private int selectIndex = 0;

    public interface TabClickListener {
        void onTabClick(String tabStr, int position);
    }

    private TabClickListener tabClickListener;

    /**
     * Does not call notifyDataSetChanged, so the new highlight appears only after the next bind,
     * for example after updateTabs.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void updateTabs(List<String> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    public ChooseAssetDataTreeTabAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.tabs = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_choose_asset_data_tab_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            this.bindItem((ViewHolder) holder, position);
        }
    }

    private void bindItem(ViewHolder holder, final int position) {

        // INVISIBLE rather than GONE keeps the underline's space, so selected and unselected rows
        // keep the same height.
        holder.lineView.setVisibility(selectIndex == position ? View.VISIBLE : View.INVISIBLE);

        final String tabName = tabs.get(position);
        holder.nameText.setText(tabName);
        // Selected tab gets #EA6622, every other tab #222222.
        holder.nameText.setTextColor(Color.parseColor(selectIndex == position ? "#EA6622" : "#222222"));
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with no null check, so setTabClickListener must be called before any tab
                // can be tapped; the listener runs while selectIndex still holds the previous tab.
                tabClickListener.onTabClick(tabName, position);
                selectIndex = position;
                // A full refresh is used so both the previously selected row and the new one are
                // redrawn.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        private View lineView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_msg);
            lineView = itemView.findViewById(R.id.v_line);
        }
    }

}

/*
 * Lays out a building's rooms grouped by floor in a sectioned RecyclerView. Each ListBean in
 * floors is one section: its header shows the floor number, and its RoomsBean list supplies the
 * section's cells. A room cell is orange with white text when its arrears flag is "1", and white
 * with a grey border otherwise; tapping a cell passes the room to RoomClickListener. setFloors
 * replaces the data and refreshes everything, while setType decides whether floor header text is
 * shown. The context given to the constructor serves both for inflating views and for the holders'
 * colours and sizes.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.jingyingguanli.view.sectionedRecyclerViewAdapter.SectionedRecyclerViewAdapter;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomListByBuildBean;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.List;

public class RoomSimpleSectionAdapter extends SectionedRecyclerViewAdapter {
    /**
     * Read by the inner holder classes when they build their backgrounds, so it must be set before
     * any holder is created.
     */
    protected Context context = null;
    /**
     * Null until setFloors is called; while null, both count methods return 0.
     */
    private List<RoomListByBuildBean.ResultBean.ListBean> floors;
    private RoomClickListener clickListener;
    /**
     * Only "6" shows header text. It is compared at bind time and setType does not refresh, so a
     * change affects headers bound afterwards.
     */
    private String mType;

    public interface RoomClickListener {
        void onRoomClick(View view, RoomListByBuildBean.ResultBean.ListBean.RoomsBean rooms);
    }

    public class CountItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        /**
         * Both backgrounds are built once per holder and reused on each bind, so binding only
         * swaps the drawable.
         */
        private final GradientDrawable arrearsBackground;
        private final GradientDrawable normalBackground;

        public CountItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item_title);
            arrearsBackground = new GradientDrawable();
            arrearsBackground.setColor(context.getResources().getColor(R.color.main_orange_color));
            // 3 dp corner radius converted to pixels for this context's density; the normal
            // background uses the same radius.
            arrearsBackground.setCornerRadius(DensityUtil.dp2px(context, 3f));
            normalBackground = new GradientDrawable();
            normalBackground.setColor(Color.WHITE);
            normalBackground.setCornerRadius(DensityUtil.dp2px(context, 3f));
            // Only the normal background gets a 0.5 dp grey border.
            normalBackground.setStroke(DensityUtil.dp2px(context, 0.5f), Color.parseColor("#999999"));
        }

        public void bind(final RoomListByBuildBean.ResultBean.ListBean.RoomsBean rooms) {
            // Calling equals on the "1" literal means a null arrears flag falls to the normal
            // style rather than throwing.
            if ("1".equals(rooms.getIsArrears())) {
                textView.setBackground(arrearsBackground);
                textView.setTextColor(Color.WHITE);
            } else {
                textView.setBackground(normalBackground);
                textView.setTextColor(Color.parseColor("#666666"));
            }
            textView.setText(rooms.getRoomName());
            // Rebound on every bind, so the click carries the room currently shown in this holder.
            itemView.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (clickListener != null) {
                        clickListener.onRoomClick(v, rooms);
                    }
                }
            });
        }
    }

    public class CountHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public CountHeaderViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.title_text);
        }

        public void bind(final RoomListByBuildBean.ResultBean.ListBean listBean) {
            // Only the text view's visibility changes; the header holder is still created and
            // bound for every section.
            textView.setVisibility("6".equals(mType) ? View.VISIBLE : View.GONE);
            // A floor number of 3 gives the text 3层.
            textView.setText(listBean.getFloorNum() + "层");
        }
    }

    public RoomSimpleSectionAdapter(Context context) {
        this.context = context;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    @Override
    protected int getSectionItemCount(int store) {
        // A null floors list or a floor with null rooms gives an empty section. store must be a
        // valid index into floors.
        if (floors == null || floors.get(store).getRooms() == null) {
            return 0;
        }
        return floors.get(store).getRooms().size();
    }

    @Override
    protected int getSectionCount() {
        if (floors == null) return 0;
        return floors.size();
    }

    @Override
    protected boolean hasFooter(int storeIndex) {
        // Every section reports no footer.
        return false;
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int storeIndex) {
        // Footers share the header holder type, and bindEmptyHeader does nothing.
        bindEmptyHeader((CountHeaderViewHolder) holder, storeIndex);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int storeIndex) {
        bindHeader((CountHeaderViewHolder) holder, storeIndex);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int storeIndex, int sectionIndex) {
        // storeIndex picks the floor and sectionIndex picks the room within it, as bindItem shows.
        bindItem((CountItemViewHolder) holder, storeIndex, sectionIndex);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return createEmptyHeaderViewHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    protected CountHeaderViewHolder createEmptyHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Called to create ViewHolder for header
     *
     * @param parent   group view group
     * @param viewType view type
     * @return header view holder
     */
    protected CountHeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.view_room_section_header, parent, false);
        return new CountHeaderViewHolder(view);
    }

    /**
     * Called to create ViewHolder for item view
     *
     * @param parent   group view group
     * @param viewType view type
     * @return item view holder
     */
    protected CountItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.adapter_building_room, parent, false);
        return new CountItemViewHolder(view);
    }

    /**
     * Called to bind empty header view
     *
     * @param holder header view holder
     * @param store  store index
     */
    protected void bindEmptyHeader(CountHeaderViewHolder holder, int store) {
    }

    /**
     * Called to bind header view
     *
     * @param holder   header view holder
     * @param storeIdx store index
     */
    protected void bindHeader(CountHeaderViewHolder holder, int storeIdx) {
        // The header for section storeIdx shows the floor at that same index.
        holder.bind(floors.get(storeIdx));
    }

    /**
     * Called to bind item view
     *
     * @param holder     item view holder
     * @param store      store index
     * @param sectionIdx section index
     */
    protected void bindItem(CountItemViewHolder holder, int store, int sectionIdx) {
        // store 1 with sectionIdx 2 binds the third room of the second floor.
        holder.bind(floors.get(store).getRooms().get(sectionIdx));
    }


    public void setFloors(List<RoomListByBuildBean.ResultBean.ListBean> floors) {
        this.floors = floors;
        // The list is kept by reference. If it changes later, the caller must call setFloors again
        // or notify the adapter.
        notifyDataSetChanged();
    }

    public void setOnClickListener(RoomClickListener listener) {
        this.clickListener = listener;
    }

}

/*
 * Shows one level of a three-level hierarchy (project type, building or floor) in a RecyclerView,
 * built from a list of ResultBean entries. The level is fixed when the adapter is created.
 * Building mode lists the items of the top-level entry whose id equals selectedId. Floor mode goes
 * one level deeper, into the entry whose id equals buildingId. getItemCount and bindHolder follow
 * the same lookup, so set both ids before the list is drawn, and a tapped row reports its name and
 * id to the listener.
 */
package com.dorrovio.employeemanager.newVersion.work.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryRepairTypeBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class ChooseRepairTypeAdapter extends BaseAdapter<QueryRepairTypeBean.ResultBean>{

    /**
     * Fixed at construction. It decides which level the row positions index into.
     */
    private final ChooseType chooseType;
    private OnTypeChosenListener listener;
    public interface OnTypeChosenListener {
        void onTypeChosen(String text, String id);
    }

    /**
     * Id of the top-level entry to expand. It is read in building and floor modes only.
     */
    private String selectedId;
    /**
     * Id of the second-level entry under selectedId whose items become floor rows. It is read in
     * floor mode only.
     */
    private String buildingId;

    public String getSelectedId() {
        return selectedId;
    }

    /**
     * Only stores the id. Nothing here notifies the RecyclerView, so the rows change when the
     * count and bindings are next requested.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setListener(OnTypeChosenListener listener) {
        this.listener = listener;
    }

    public enum ChooseType {
        mChooseType_project,//选择项目类型
        mChooseType_Building,//选择楼栋
        mChooseType_Floor//选择层

    }

    public ChooseRepairTypeAdapter(Context context, ChooseType chooseType, ArrayList<QueryRepairTypeBean.ResultBean> list) {
        super(context, list);
        this.chooseType = chooseType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and only its tv_msg text view is filled.
        return new PicHeadHolder(inflater.inflate(R.layout.item_24_choose_repairtype, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PicHeadHolder) {
            bindHolder((PicHeadHolder) holder, position);
        }
    }

    private void bindHolder(final PicHeadHolder holder, final int position) {
        // In project mode the row position indexes data directly.
        if (chooseType == ChooseType.mChooseType_project) {
            holder.messageView.setText(data.get(position).getName());
            holder.messageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the name and id of the item at the position captured when the row
                    // was bound.
                    listener.onTypeChosen(data.get(position).getName(),data.get(position).getId());
                }
            });
        } else if (chooseType == ChooseType.mChooseType_Building) {
            // In building mode the position indexes the items of the matching top-level entry. If
            // several entries match, each rebinds the row and the last match wins.
            for (final QueryRepairTypeBean.ResultBean bean : data) {
                if (bean.getId().equals(getSelectedId())) {
                    holder.messageView.setText(bean.getItem().get(position).getName());
                    holder.messageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onTypeChosen(bean.getItem().get(position).getName(), bean.getItem().get(position).getId());
                        }
                    });
                }
            }
        } else if (chooseType == ChooseType.mChooseType_Floor) {
            // Floor mode repeats the building lookup, then finds the second-level entry whose id
            // equals buildingId and indexes its items.
            for (final QueryRepairTypeBean.ResultBean bean : data) {
                if (bean.getId().equals(getSelectedId())) {
                    for (final QueryRepairTypeBean.ResultBean.ItemBeanX floorItem : bean.getItem()) {
                        if (floorItem.getId().equals(getBuildingId())) {
                            holder.messageView.setText(floorItem.getItem().get(position).getName());
                            holder.messageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    listener.onTypeChosen(floorItem.getItem().get(position).getName(), floorItem.getItem().get(position).getId());
                                }
                            });
                        }
                    }
                }
            }
        }
    }
    @Override
    public int getItemCount() {
        // Must give the same lookup as bindHolder so positions stay in range. For example, a
        // selectedId entry with 3 items gives a count of 3, and positions 0–2 bind those items.
        if (chooseType == ChooseType.mChooseType_project) {
            return data.size();
        } else if (chooseType == ChooseType.mChooseType_Building) {
            for (QueryRepairTypeBean.ResultBean bean : data) {
                if (bean.getId().equals(getSelectedId())) {
                    return bean.getItem().size();
                }
            }
        } else if (chooseType == ChooseType.mChooseType_Floor) {
            for (QueryRepairTypeBean.ResultBean bean : data) {
                if (bean.getId().equals(getSelectedId())) {
                    for (QueryRepairTypeBean.ResultBean.ItemBeanX bean1 : bean.getItem()) {
                        if (bean1.getId().equals(getBuildingId())) {
                            return bean1.getItem().size();
                        }
                    }
                }
            }
        }

        // Reached when no entry matches, for example while selectedId is still null (equals(null)
        // is false). The list is then empty.
        return 0;
    }

    /**
     * Caches the row's text view so binding does not search the layout again.
     */
    public class PicHeadHolder extends RecyclerView.ViewHolder {
        public TextView messageView;

        public PicHeadHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }


}

/*
 * Binds each asset plan entry to a row showing its bill name, the two counts, start and end times
 * and a progress bar, and reports row taps to one optional listener. RecyclerView creates rows
 * through onCreateViewHolder and fills them in onBindViewHolder via bindItem. The list size and
 * row contents both come from the data list inherited from the base adapter.
 */
package com.dorrovio.employeemanager.module.asset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetAssetDataPlanListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 盘单数据列表
 */
public class AssetPlanListAdapter extends BaseAdapter<GetAssetDataPlanListBean.AssetPlanTableItemBean> {

    //定义接口对象
    public interface OnItemClickListener {
        /**
         * Receives the tapped entry and the adapter position at which its row was last bound.
         */
        void onItemClick(GetAssetDataPlanListBean.AssetPlanTableItemBean itemBean, int position);
    }

    /**
     * The list passed here is read back through the inherited data field by both getItemCount and
     * bindItem, so it is exactly what the rows show.
     */
    public AssetPlanListAdapter(Context context, ArrayList<GetAssetDataPlanListBean.AssetPlanTableItemBean> data) {
        super(context, data);
    }

    /**
     * Null until setOnItemClickListener2 is called; taps before that are ignored by the null check
     * in the click handler.
     */
    private OnItemClickListener itemClickListener2;//声明自定义的接口

    //定义方法并给调用者传入接口对象的引用
    public void setOnItemClickListener2(OnItemClickListener listener) {
        this.itemClickListener2=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so its layout params apply.
        return new ViewHolder(inflater.inflate(R.layout.item_asset_plan_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own ViewHolder type is filled; any other holder is left untouched.
        if (holder instanceof ViewHolder) {
            this.bindItem((ViewHolder) holder, position);
        }
    }

    private void bindItem(ViewHolder holder, int position) {
        final GetAssetDataPlanListBean.AssetPlanTableItemBean plan = data.get(position);

        //设置条目数据
        holder.planName.setText(plan.getBillName());
        // The counts are ints, so they go through String.valueOf; an int passed straight to
        // setText would be read as a string resource id.
        holder.totalNum.setText(String.valueOf(plan.getTotalNum()));
        holder.pdNum.setText(String.valueOf(plan.getPdNum()));
        holder.startTime.setText(plan.getStartTime());
        holder.endTime.setText(plan.getEndTime());
        // The bar's max is the total and its progress is pdNum, so a plan with total 40 and pdNum
        // 10 shows a quarter filled.
        holder.progressBar.setMax(plan.getTotalNum());
        holder.progressBar.setProgress(plan.getPdNum());

        //设置条目点击事件
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener2 != null){
                    itemClickListener2.onItemClick(plan,position);
                }
            }
        });
    }

    @Override
    public int getItemCount(){
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootView;
        public TextView planName;
        public TextView totalNum;
        public TextView pdNum;
        public TextView startTime;
        public TextView endTime;
        public ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            // These casts need root_view to be a LinearLayout and progress_view a ProgressBar in
            // the item layout, otherwise the holder throws ClassCastException.
            rootView = (LinearLayout) itemView.findViewById(R.id.root_view);
            planName = (TextView) itemView.findViewById(R.id.tv_plan_name);
            totalNum = (TextView) itemView.findViewById(R.id.tv_pd_total);
            pdNum = (TextView) itemView.findViewById(R.id.tv_pd_num);
            startTime = (TextView) itemView.findViewById(R.id.tv_plan_starttime);
            endTime = (TextView) itemView.findViewById(R.id.tv_plan_endtime);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_view);
        }
    }

}

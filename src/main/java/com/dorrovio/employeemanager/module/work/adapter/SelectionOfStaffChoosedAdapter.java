/*
 * Shows the employees already chosen as avatar-and-name cells, each with a remove icon that is
 * made visible on every bind. Tapping the icon reports the row's position to an optional
 * OnRemoveListener. The adapter removes nothing itself, so the caller must change the list and
 * refresh it.
 */
package com.dorrovio.employeemanager.module.work.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

/**
 * 工单模块--选择员工页已选择员工头像Adapter
 */

public class SelectionOfStaffChoosedAdapter extends BaseRecyclerAdapter<SelectStaffListBean.Staff> {


    private final List<SelectStaffListBean.Staff> dataList;

    private OnRemoveListener listener;

    public void setOnRemoveListener(OnRemoveListener listener) {
        this.listener = listener;
    }

    public interface OnRemoveListener {
        void onRemoveClick(int position);
    }


    public SelectionOfStaffChoosedAdapter(Context context, List<SelectStaffListBean.Staff> listData) {
        super(context, listData);
        dataList = listData;
    }


    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, SelectStaffListBean.Staff data) {
        ImageView image = viewHolder.getView(R.id.iv_yuangong_touxiang);
        ImageView image_status = viewHolder.getView(R.id.iv_touxiang_status);
        TextView textView = viewHolder.getView(R.id.tv_yuangong_name);
        // An empty or missing image URL uses the bundled default avatar. Otherwise the URL is
        // loaded, with that avatar passed as the fallback drawable.
        if (TextUtils.isEmpty(data.getEmpImage())){
            ImageLoader.loadImage(mContext, R.drawable.image_default_avatar, image);
        }else{
            ImageLoader.loadImage(mContext, data.getEmpImage(), image,mContext.getResources().getDrawable(R.drawable.image_default_avatar));
        }

        textView.setText(data.getEmpName());

        image_status.setVisibility(View.VISIBLE);


        // A new listener is attached on each bind and replaces the one from the view's previous
        // row. It captures the position from this bind, so after a removal the remaining rows must
        // be rebound, or a later tap reports an index from before the change.
        image_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.dorrovio.jiesoneframe.mvpframe.LogUtils.e("position--" + position + "--mDataList--" + dataList.size());
                if (listener != null) {
                    listener.onRemoveClick(position);
                }
            }
        });


    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_work_choosedstaff;
    }
}

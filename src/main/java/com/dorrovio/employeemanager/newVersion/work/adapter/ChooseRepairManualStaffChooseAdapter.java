/*
 * Shows the chosen staff as avatars with names, each with a delete badge. The adapter keeps a
 * reference to the list it was given. A badge tap reaches OnStaffClickListener with the row
 * position, and the adapter itself removes nothing from the list.
 */
package com.dorrovio.employeemanager.newVersion.work.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PropertyPersonnelInfoBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;

import java.util.List;

public class ChooseRepairManualStaffChooseAdapter extends BaseRecyclerAdapter<PropertyPersonnelInfoBean> {
    /**
     * This is the same list object handed to the base constructor. Here it is read only for its
     * size in the click log.
     */
    private final List<PropertyPersonnelInfoBean> dataList;

    public ChooseRepairManualStaffChooseAdapter(Context context, List<PropertyPersonnelInfoBean> arrayList) {
        super(context, arrayList);
        this.dataList = arrayList;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, PropertyPersonnelInfoBean itemData) {
        ImageView iv_avatar = (ImageView) holder.getView(R.id.iv_yuangong_touxiang);
        ImageView iv_delete_status = (ImageView) holder.getView(R.id.iv_touxiang_status);
        TextView tv_name = (TextView) holder.getView(R.id.tv_yuangong_name);
        if (TextUtils.isEmpty(itemData.getEmpImage())) {
            ImageLoader.loadImage(mContext, R.drawable.image_default_avatar, iv_avatar);
        } else {
            // For a non-empty image path, the default avatar drawable is passed as an extra
            // argument. The empty-path branch instead loads the resource directly.
            ImageLoader.loadImage(mContext, itemData.getEmpImage(), iv_avatar,mContext.getResources().
                    getDrawable(R.drawable.image_default_avatar));
        }
        tv_name.setText(itemData.getEmpName());
        //删除按钮
        iv_delete_status.setVisibility(View.VISIBLE);
        iv_delete_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the captured position next to the list's current size, which helps compare
                // them after removals.
                LogUtils.e("position--" + position + "--mDataList--" + dataList.size());
                if (listener != null) {
                    // Only the index is passed, so the listener must look up the item itself.
                    // Nothing happens if no listener has been set.
                    listener.onStaffClick(position);
                }
            }
        });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_work_choosedstaff;
    }

    /**
     * Callback for the delete badge. It receives the position captured when the row was bound.
     */
    public interface OnStaffClickListener {
        void onStaffClick(int position);
    }

    private OnStaffClickListener listener;

    public void setListener(OnStaffClickListener listener) {
        this.listener = listener;
    }
}

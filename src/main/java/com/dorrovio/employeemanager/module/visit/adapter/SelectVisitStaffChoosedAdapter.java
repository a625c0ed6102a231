/*
 * Shows the staff already chosen as a row of avatars with names, each with a remove icon. Tapping
 * the icon reports the row's position to an OnStaffRemoveListener set through setRemoveListener.
 * The adapter itself never removes the entry, so the listener must update the shared list and
 * refresh the adapter.
 */
package com.dorrovio.employeemanager.module.visit.adapter;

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

public class SelectVisitStaffChoosedAdapter extends BaseRecyclerAdapter<PropertyPersonnelInfoBean> {
    private final List<PropertyPersonnelInfoBean> mDataList;
    private OnStaffRemoveListener removeListener;

    /**
     * Callback for the remove icon; the int is the adapter position that was bound to the tapped
     * row.
     */
    public interface OnStaffRemoveListener {
        void onRemove(int i);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_work_choosedstaff;
    }

    public SelectVisitStaffChoosedAdapter(Context context, List<PropertyPersonnelInfoBean> list) {
        super(context, list);
        this.mDataList = list;
    }

    @Override
    public void bindData(final RecyclerViewHolder recyclerViewHolder, final int i, PropertyPersonnelInfoBean propertyPersonnelInfoBean) {
        ImageView avatarView = (ImageView) recyclerViewHolder.getView(R.id.iv_yuangong_touxiang);
        ImageView imageView = (ImageView) recyclerViewHolder.getView(R.id.iv_touxiang_status);
        TextView textView = (TextView) recyclerViewHolder.getView(R.id.tv_yuangong_name);
        if (TextUtils.isEmpty(propertyPersonnelInfoBean.getEmpImage())) {
            ImageLoader.loadImage(this.mContext, R.drawable.image_default_avatar, avatarView);
        } else {
            ImageLoader.loadImage(this.mContext, propertyPersonnelInfoBean.getEmpImage(), avatarView, this.mContext.getResources().getDrawable(R.drawable.image_default_avatar));
        }
        textView.setText(propertyPersonnelInfoBean.getEmpName());
        // Visibility 0 is View.VISIBLE, so the remove icon is shown on every row.
        imageView.setVisibility(0);
        // The position passed to onRemove is the one captured when this row was last bound, not
        // looked up at tap time.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.e("position--" + i + "--mDataList--" + SelectVisitStaffChoosedAdapter.this.mDataList.size());
                // Without a listener a tap only writes the log line.
                if (SelectVisitStaffChoosedAdapter.this.removeListener != null) {
                    SelectVisitStaffChoosedAdapter.this.removeListener.onRemove(i);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null leaves taps doing nothing but logging.
     */
    public void setRemoveListener(OnStaffRemoveListener onStaffRemoveListener) {
        this.removeListener = onStaffRemoveListener;
    }
}

/*
 * Lists the files uploaded with a decoration request, each row showing a name and an image loaded
 * from its URL. Tapping the image hands that URL to an OnItemLookImgListener that the host
 * registers, and the host decides how to show it.
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateApplyDetailBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class DecorateApplyDetailMoreAdapter extends BaseRecyclerAdapter<DecorateApplyDetailBean.UploadListItemBean> {

    /**
     * Can be called at any time. Rows bound before the call still pick up the listener, because
     * the click handler reads itemLookImgListener when the tap happens.
     */
    public void setOnItemLookImgListener(OnItemLookImgListener itemLookImgListener) {
        this.itemLookImgListener = itemLookImgListener;
    }

    private OnItemLookImgListener itemLookImgListener;
    public DecorateApplyDetailMoreAdapter(Context mContext, ArrayList<DecorateApplyDetailBean.UploadListItemBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_decorate_apply_detail_more_layout;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final int position, final DecorateApplyDetailBean.UploadListItemBean bean) {
        holder.setText(R.id.pro_name_text, bean.getItemName());

        ImageLoader.loadImage(mContext, bean.getItemDocUrl(), holder.getImageView(R.id.pro_img));

        holder.setClickListener(R.id.pro_img, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the tap does nothing.
                if (itemLookImgListener != null) {
                    itemLookImgListener.onLookImg(bean.getItemDocUrl());
                }
            }
        });
    }

    /**
     * Receives the URL of the image that was tapped.
     */
    public interface OnItemLookImgListener {
        public void onLookImg(String picUrl);
    }
}

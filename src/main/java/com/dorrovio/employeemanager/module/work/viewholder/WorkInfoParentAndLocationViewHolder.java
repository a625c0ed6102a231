/*
 * Fills the parent-work and location section of a work-detail screen from a
 * WorkDetailInfoBean_new. The constructor binds the annotated views through ButterKnife, so
 * bindData only works after construction. bindData shows or hides the parent-work divider and
 * layout depending on whether a parent job description exists. It also shows or hides the location
 * block depending on the location text and loads a static map preview into the thumbnail. Finally
 * it makes the location block open the map screen.
 */
package com.dorrovio.employeemanager.module.work.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.map.GDMapActivity;
import com.dorrovio.employeemanager.map.LocationHelper;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WorkDetailInfoBean_new;
import com.dorrovio.jiesoneframe.widget.toolsfinal.StringUtils;

public class WorkInfoParentAndLocationViewHolder {

    @BindView(R.id.view_parentWork_line)
    View parentWorkLine;

    @BindView(R.id.view_parentWorkLayout)
    LinearLayout parentWorkLayout;

    @BindView(R.id.tv_parentWorkDescribe)
    TextView tvParentWorkDescribe;

    @BindView(R.id.locatingInfoLayout)
    RelativeLayout locatingInfoLayout;

    @BindView(R.id.tv_locatingInfo)
    TextView tvLocatingInfo;

    @BindView(R.id.thumbMapImg)
    ImageView thumbMapImg;


    private View rootView;
    private Context mContext;

    /**
     * mContext must be an Activity, because the click handler casts it to one when it opens the
     * map screen.
     */
    public WorkInfoParentAndLocationViewHolder(Context mContext, View rootView) {
        this.mContext = mContext;
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    public void bindData(final WorkDetailInfoBean_new detailInfoBean_new) {
        // A null bean leaves every view as it was, including any click listener set by an earlier
        // call.
        if (detailInfoBean_new == null) return;

        //没有父工单信息的情况
        if (StringUtils.isBlank(detailInfoBean_new.result.getFatherJobDesc())) {
            parentWorkLine.setVisibility(View.GONE);
            parentWorkLayout.setVisibility(View.GONE);
        } else {
            parentWorkLine.setVisibility(View.VISIBLE);
            parentWorkLayout.setVisibility(View.VISIBLE);
            tvParentWorkDescribe.setText(detailInfoBean_new.result.getFatherJobDesc());
        }

        //没有位置信息的情况
        if (StringUtils.isBlank(detailInfoBean_new.result.getLocationDesc())) {
            locatingInfoLayout.setVisibility(View.GONE);
        } else {
            locatingInfoLayout.setVisibility(View.VISIBLE);
            tvLocatingInfo.setText(detailInfoBean_new.result.getLocationDesc());
            //设置预览的静态图片
            String previewUrl = LocationHelper.getInstance().buildStaticMapUrl(detailInfoBean_new.getResult().getLongitude(), detailInfoBean_new.getResult().getLatitude());
            Glide.with(mContext).load(previewUrl).into(thumbMapImg);
        }

        // The listener is set even when the location block is hidden. It reads the bean captured
        // from this call when clicked, so it opens the map with that call's location text and
        // coordinates.
        locatingInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GDMapActivity.requestAndStart((Activity) mContext,
                        detailInfoBean_new.getResult().getLocationDesc(),
                        detailInfoBean_new.getResult().getLongitude(),
                        detailInfoBean_new.getResult().getLatitude());
            }
        });
    }
}

/*
 * Shows one row per person tied to a room: avatar, sex icon, name, role badge, age, ID number,
 * mobile number and a call button. onCreateViewHolder inflates item_30_room_person into a
 * PicHeadHolder. Its constructor binds the views through ButterKnife and gives the role badge a
 * bordered white rounded background. bindHolder fills the row from data at that position, hides
 * the views of empty fields and hides the divider on the last row. Tapping the phone icon dials
 * the mobile number through PhoneUtils.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomPersonBean;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.ArrayList;

public class RoomPersonAdapter extends BaseAdapter<RoomPersonBean.ResultBean> {
    public RoomPersonAdapter(Context mContext, ArrayList<RoomPersonBean.ResultBean> data) {
        super(mContext, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to RecyclerView.
        return new PicHeadHolder(inflater.inflate(R.layout.item_30_room_person, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders created by this adapter are bound.
        if (holder instanceof PicHeadHolder) {
            bindHolder((PicHeadHolder) holder, position);
        }
    }

    private void bindHolder(PicHeadHolder holder, int position) {
        // Compared against the live size, so with 3 people only position 2 hides its divider. A
        // row's divider changes only when that row is rebound.
        if (position == getItemCount() - 1) {
            holder.vDivider.setVisibility(View.GONE);
        } else {
            holder.vDivider.setVisibility(View.VISIBLE);
        }
        final RoomPersonBean.ResultBean person = data.get(position);
        // equals is called on the literal, so a null or unknown sex falls through to the else
        // branch and hides the icon.
        if ("男".equals(person.getOwnerSex())) {
            holder.ivXingbie.setVisibility(View.VISIBLE);
            holder.ivXingbie.setImageDrawable(mContext.getResources().getDrawable(R.drawable.image_room_person_man));
        } else if ("女".equals(person.getOwnerSex())) {
            holder.ivXingbie.setVisibility(View.VISIBLE);
            holder.ivXingbie.setImageDrawable(mContext.getResources().getDrawable(R.drawable.image_room_person_women));
        } else {
            holder.ivXingbie.setVisibility(View.GONE);
        }
        // Glide center-crops the image, then draws a 0.2dp border over it, loads a tenth-size
        // thumbnail first and cross-fades in the full image. Loading into the same ImageView
        // replaces any earlier request for that recycled view.
        Glide.with(mContext)
                .load(data.get(position).getImageUrl())
                .centerCrop()
                .transform(new ImageLoader.RoundedBorderTransform(mContext, DensityUtil.dp2px(mContext, 0.2f),Color.parseColor("#F2F2F2")))
                .thumbnail(0.1f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.ivAvatar);
        holder.tvName.setText(data.get(position).getName());
        // 1 业主 2 家属 3 租户
        switch (person.getUserType()) {
            case "1":
                holder.tvUserType.setText("业主");
                break;
            case "2":
                holder.tvUserType.setText("家属");
                break;
            case "3":
                holder.tvUserType.setText("租户");
                break;
        }
        // A non-empty age gets a suffix, so "30" shows as "30岁".
        if (TextUtils.isEmpty(data.get(position).getOwnerAge())) {
            holder.tvNianling.setVisibility(View.GONE);
        } else {
            holder.tvNianling.setVisibility(View.VISIBLE);
            holder.tvNianling.setText(data.get(position).getOwnerAge() + "岁");
        }
        if (TextUtils.isEmpty(data.get(position).getUIdCard())) {
            holder.tvShenfenzhenghao.setVisibility(View.GONE);
        } else {
            holder.tvShenfenzhenghao.setVisibility(View.VISIBLE);
            holder.tvShenfenzhenghao.setText(data.get(position).getUIdCard());
        }
        if (TextUtils.isEmpty(data.get(position).getMobile())) {
            holder.tvShoujihao.setVisibility(View.GONE);
        } else {
            holder.tvShoujihao.setVisibility(View.VISIBLE);
            holder.tvShoujihao.setText(data.get(position).getMobile());
        }
        // Uses the same emptiness test as the number text, so the icon and the number are shown or
        // hidden together.
        if(TextUtils.isEmpty(person.getMobile())){
            holder.ivPhone.setVisibility(View.GONE);
        }else {
            holder.ivPhone.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind and captures this row's person, so a recycled row
        // dials the number of its current person.
        holder.ivPhone.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The number is checked again at click time before dialling.
                if(!TextUtils.isEmpty(person.getMobile())){
                    PhoneUtils.callPhone(mContext, person.getMobile());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the inherited list directly; a null list would throw here.
        return data.size();
    }

    /**
     * A non-static inner class, so its constructor can use the adapter's mContext.
     */
    public class PicHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.iv_xingbie)
        ImageView ivXingbie;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_user_type)
        TextView tvUserType;
        @BindView(R.id.tv_nianling)
        TextView tvNianling;
        @BindView(R.id.tv_shoujihao)
        TextView tvShoujihao;
        @BindView(R.id.tv_shenfenzhenghao)
        TextView tvShenfenzhenghao;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.v_divider)
        View vDivider;

        public PicHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The badge background is built once per holder, not on each bind, because the style
            // is the same for every row.
            GradientDrawable gradientDrawable = new GradientDrawable();
            // The 0.2dp stroke width is converted to pixels for the current screen density.
            gradientDrawable.setStroke(DensityUtil.dp2px(mContext, 0.2f), Color.parseColor("#FB6921"));
            gradientDrawable.setColor(mContext.getResources().getColor(R.color.white));
            // GradientDrawable takes the radius in pixels, so this is 5px and does not scale with
            // density.
            gradientDrawable.setCornerRadius(5);

            tvUserType.setBackground(gradientDrawable);
        }
    }
}

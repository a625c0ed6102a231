/*
 * Shows a vertical timeline of work-log entries in a RecyclerView, one item layout per entry,
 * binding each row from a LogListBean in the inherited data list. bindItem first styles the
 * timeline markers by position, then fills title, content, author and time, and in full mode
 * (simpleMode false) also builds the attachment area: a horizontal media strip, a voice player, a
 * document link and three signature images. Taps on media, signatures and documents go through
 * showImagePreview, VideoPlayer.play or openDocument, which start other screens. The simpleMode
 * flag is shared by all rows, and changing it through setSimpleMode rebinds the whole list.
 */
package com.dorrovio.employeemanager.newVersion.work.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.x5fileview.FileDisplayActivity;
import com.dorrovio.employeemanager.module.work.adapter.VideoPictureAdapter;
import com.dorrovio.employeemanager.newVersion.view.PlayOrderVoiceView;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RecyclerDataTypeBean;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;
import com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

/**
 * 工作日志列表
 *
 */
public class RepairDetailLogListAdapter extends BaseAdapter<QueryDetailBean.ResultBean.LogListBean> {
    /**
     * Every row uses the same layout; viewType is passed on but not used to pick between layouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * 是否为简单模式
     * 此字段决定了是否展开工单详情
     * 默认为true
     */
    boolean simpleMode = true;

    /**
     * data, inflater and mContext used below are inherited fields; mContext must be an Activity
     * because bindItem and openDocument cast it to one.
     */
    public RepairDetailLogListAdapter(Context context, ArrayList<QueryDetailBean.ResultBean.LogListBean> arrayList) {
        super(context, arrayList);
    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView, not this method, adds the row to the
     * parent.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_24_repair_detail_progress, parent, false));
    }

    /**
     * Holders of any other type are left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            bindItem((ViewHolder) holder, position);
        }
    }
    public boolean getSimpleMode() {
        return simpleMode;
    }
    /**
     * notifyDataSetChanged makes every visible row call bindItem again, so switching modes takes
     * effect on rows already on screen.
     */
    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
        notifyDataSetChanged();
    }
    /**
     * Because holders are recycled, each branch below sets visibility for both outcomes, and the
     * timeline colors are reset to grey before the position checks override them. Example with
     * three items: row 0 has an orange dot, hidden top line and orange bottom line; row 1 gets an
     * orange top line; row 2 hides its bottom line. With only one item the last-row check is
     * skipped, so its orange bottom line stays visible.
     */
    private void bindItem(ViewHolder holder, int i) {
        // 时间线默认标注
        holder.vTopLine.setVisibility(View.VISIBLE);
        holder.vTopLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_grey_999999));
        holder.vBottomLine.setVisibility(View.VISIBLE);
        holder.vBottomLine.setBackgroundColor(mContext.getResources().getColor(R.color.color_grey_999999));
        holder.vDot.setBackground(mContext.getResources().getDrawable(R.drawable.banner_dot_gray));
        // 第一条
        if (i == 0) {
            // 第一条则隐藏时间线最上方
            holder.vDot.setBackground(mContext.getResources().getDrawable(R.drawable.banner_dot_orange));
            holder.vTopLine.setVisibility(View.INVISIBLE);
            holder.vBottomLine.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
        }
        if (i == 1) {
            // 第二条的时间线上方标为橙色
            holder.vTopLine.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
        }
        // 最后一条
        if (getItemCount() > 1 && i == (getItemCount() - 1)) {
            holder.vBottomLine.setVisibility(View.INVISIBLE);
        }
        // i is taken directly as an index into data, so it must be below data.size(); getItemCount
        // keeps the two in step.
        final QueryDetailBean.ResultBean.LogListBean logBean = data.get(i);

        holder.tvTitle.setText(logBean.getLogTitle());
        // llContentText is shown when either text is non-empty, regardless of mode, while
        // tvContent is decided again below; so in simple mode with only logContent set, the
        // container stays visible while tvContent is hidden.
        if (TextUtils.isEmpty(logBean.getSimpleCont()) && TextUtils.isEmpty(logBean.getLogContent())) {
            holder.tvContent.setVisibility(View.GONE);
            holder.llContentText.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.llContentText.setVisibility(View.VISIBLE);
        }
        // Only the exact string "1" counts as having content; null or any other value gives the
        // white background.
        if ("1".equals(logBean.getHasContent())) {
            holder.llContent.setBackgroundColor(Color.parseColor("#fff5f8fa"));
        } else {
            holder.llContent.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // Simple mode shows simpleCont and full mode shows logContent in the same TextView; each
        // hides it when its own text is empty.
        if (getSimpleMode()) {
            if (TextUtils.isEmpty(logBean.getSimpleCont())) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(logBean.getSimpleCont());

            }
        } else {
            if (TextUtils.isEmpty(logBean.getLogContent())) {
                holder.tvContent.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(logBean.getLogContent());
            }
        }
        // The attachment area is built only when full mode is on and hasContent is "1"; otherwise
        // the whole area is hidden and none of its adapters or listeners are touched.
        if (!getSimpleMode() && "1".equals(logBean.getHasContent())) {
            holder.llFileContent.setVisibility((View.VISIBLE));
            // 图片视频区域
            if ((logBean.getPicList() != null && !logBean.getPicList().isEmpty()) ||
                    (logBean.getVideoList() != null && !logBean.getVideoList().isEmpty())) {
                holder.llImage.setVisibility(View.VISIBLE);
                holder.rvImage.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are created on every bind, replacing whatever
                // the recycled RecyclerView held.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);// 设置 recyclerview 布局方式为横向布局
                holder.rvImage.setLayoutManager(linearLayoutManager);
                // Videos are added first with type 1, then pictures with type 0; the click handler
                // relies on this order to turn a strip position into a picture index.
                ArrayList<RecyclerDataTypeBean> recyclerDataTypeBeans = new ArrayList<>();
                if (logBean.getVideoList() != null && !logBean.getVideoList().isEmpty()) {
                    for (String s : logBean.getVideoList()) {
                        RecyclerDataTypeBean recyclerDataTypeBean = new RecyclerDataTypeBean();
                        recyclerDataTypeBean.setUrl(s);
                        recyclerDataTypeBean.setType(1);
                        recyclerDataTypeBeans.add(recyclerDataTypeBean);
                    }
                }
                if (logBean.getPicList() != null && !logBean.getPicList().isEmpty()) {
                    for (String s : logBean.getPicList()) {
                        RecyclerDataTypeBean recyclerDataTypeBean = new RecyclerDataTypeBean();
                        recyclerDataTypeBean.setUrl(s);
                        recyclerDataTypeBean.setType(0);
                        recyclerDataTypeBeans.add(recyclerDataTypeBean);
                    }
                }
                final VideoPictureAdapter videoPictureAdapter = new VideoPictureAdapter(mContext, recyclerDataTypeBeans);
                videoPictureAdapter.setOnItemClickListener(new VideoPictureAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // For a video, the URL is decoded as UTF-8 (the raw URL is kept if the
                        // charset is refused) and the part after the last slash becomes the title;
                        // for example ".../clips/a%20b.mp4" plays with title "a b.mp4". A URL
                        // without a slash yields the whole string as title, since lastIndexOf
                        // returns -1.
                        if (videoPictureAdapter.getDataList().get(position).getType() == 1) {
                            String url = videoPictureAdapter.getDataList().get(position).getUrl();
                            try {
                                url = URLDecoder.decode(videoPictureAdapter.getDataList().get(position).getUrl(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            String title = url.substring(url.lastIndexOf("/") + 1);
                            VideoPlayer.play((Activity) mContext, view, url, title);
                        } else {
                            // The picture list is rebuilt from the strip's own items. Example: 2
                            // videos and 3 pictures give 5 items and an imageList of 3; tapping
                            // position 3 subtracts 5 - 3 = 2, opening picture index 1.
                            ArrayList<String> imageList = new ArrayList<>();
                            for (RecyclerDataTypeBean item : recyclerDataTypeBeans) {
                                if (item.getType() == 0) {
                                    imageList.add(item.getUrl());
                                }
                            }
                            // 视频排在图片之前，减去视频数量得到图片下标
                            position -= recyclerDataTypeBeans.size() - imageList.size();
                            showImagePreview(imageList, position);
                        }
                    }
                });
                holder.rvImage.setAdapter(videoPictureAdapter);
            } else {
                holder.llImage.setVisibility(View.GONE);
                holder.rvImage.setVisibility(View.GONE);
            }
            // 语音区域
            if (logBean.getRadioList() != null && logBean.getRadioList().size() > 0) {
                // Only the first voice entry is played even when radioList holds more; the row
                // position is stored as the player view's tag.
                holder.llVoice.setVisibility(View.VISIBLE);
                PlayOrderVoiceView vv = new PlayOrderVoiceView(mContext);
                vv.setNowPlayUrl(logBean.getRadioList().get(0));
                vv.setTag(i);
                // Any child left in a recycled holder is removed, so the container shows only the
                // view for this row.
                holder.llVoiceContent.removeAllViews();
                // -1 and -2 are the ViewGroup.LayoutParams values MATCH_PARENT width and
                // WRAP_CONTENT height.
                holder.llVoiceContent.addView(vv, -1, -2);
            } else {
                holder.llVoice.setVisibility(View.GONE);
            }
            // 附件文档区域
            if (logBean.getFileList() != null && logBean.getFileList().size() > 0) {
                // As with voice, only the first file is shown.
                holder.llDoc.setVisibility(View.VISIBLE);
                // The displayed name is the last path segment: "docs/plan.pdf" gives "plan.pdf" (8
                // characters). Names longer than 20 characters are replaced by the fixed label,
                // while the full name is still passed to openDocument.
                String[] split = logBean.getFileList().get(0).split("/");
                final String docName = split[split.length - 1];
                holder.tvDocName.setText(docName.length() > 20 ? "附件" : docName);
                holder.tvDocName.setTag(logBean.getFileList().get(0));
                holder.llDoc.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        // logBean is the final local captured for this bind, so the click opens
                        // the first file of the entry this listener was created for.
                        openDocument(logBean.getFileList().get(0), docName);
                    }
                });
            } else {
                holder.llDoc.setVisibility(View.GONE);
            }

            // 客户签名区域
            if (TextUtils.isEmpty(logBean.getKh())) {
                holder.llSignatureKehu.setVisibility(View.GONE);
            } else {
                // Each signature block loads its image URL with Glide and, when tapped, opens the
                // preview with a one-item list at index 0; the two blocks below follow the same
                // pattern.
                holder.llSignatureKehu.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(logBean.getKh()).into(holder.ivSignatureKehu);
                holder.llSignatureKehu.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(logBean.getKh());
                        showImagePreview(strings, 0);
                    }
                });
            }
            // 维修方签名区域
            if (TextUtils.isEmpty(logBean.getWx())) {
                holder.llSignatureWeixiufang.setVisibility(View.GONE);
            } else {
                holder.llSignatureWeixiufang.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(logBean.getWx()).into(holder.ivSignatureWeixiufang);
                holder.llSignatureWeixiufang.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(logBean.getWx());
                        showImagePreview(strings, 0);
                    }
                });
            }
            // 物业签名区域
            if (TextUtils.isEmpty(logBean.getWy())) {
                holder.llSignatureWuye.setVisibility(View.GONE);
            } else {
                holder.llSignatureWuye.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(logBean.getWy()).into(holder.ivSignatureWuye);
                holder.llSignatureWuye.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View view) {
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add(logBean.getWy());
                        showImagePreview(strings, 0);
                    }
                });
            }
        } else {
            holder.llFileContent.setVisibility(View.GONE);
        }

        //名字
        if (TextUtils.isEmpty(logBean.getDealName())) {
            holder.tvName.setVisibility(View.GONE);
        } else {
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(logBean.getDealName());
        }
        holder.tvTime.setText(logBean.getCreateTime());
    }

    //显示图片预览界面
    public void showImagePreview(ArrayList<String> imagePaths, int position) {
        // imagePaths.get(position) throws if position is out of range, so callers must pass a
        // valid index; the whole list and start index go to the preview screen as the "list" and
        // "position" extras.
        LogUtils.e(imagePaths.get(position));
        Intent intent = new Intent(mContext, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", imagePaths);
        mContext.startActivity(intent);
    }

    public void openDocument(final String filePath, final String fileName) {
        // RxPermissions needs an Activity, so mContext must be one. request emits a single Boolean
        // that is true only when both storage permissions are granted.
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onPermissionResult((Boolean) o);
            }

            public void onPermissionResult(Boolean isGranted) {
                // On denial only a toast is shown and the document is not opened.
                if (isGranted) {
                    FileDisplayActivity.actionStart(mContext, filePath, fileName);
                } else {
                    ToastUtils.showToast("您没有授权相应权限，请在设置中打开授权");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindItem is never called for a missing list.
        return data == null ? 0 : data.size();
    }

    /**
     * Fields are package-visible because RepairDetailLogListAdapter$ViewHolder_ViewBinding assigns
     * them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_TopLine)
        View vTopLine;
        @BindView(R.id.v_Dot)
        View vDot;
        @BindView(R.id.v_BottomLine)
        View vBottomLine;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_image)
        RecyclerView rvImage;
        @BindView(R.id.ll_voice)
        LinearLayout llVoice;
        @BindView(R.id.ll_voice_content)
        LinearLayout llVoiceContent;
        @BindView(R.id.tv_doc_name)
        TextView tvDocName;
        @BindView(R.id.tv_doc_type)
        TextView tvDocType;
        @BindView(R.id.ll_doc)
        LinearLayout llDoc;
        @BindView(R.id.iv_signature_kehu)
        ImageView ivSignatureKehu;
        @BindView(R.id.ll_signature_kehu)
        LinearLayout llSignatureKehu;
        @BindView(R.id.iv_signature_weixiufang)
        ImageView ivSignatureWeixiufang;
        @BindView(R.id.ll_signature_weixiufang)
        LinearLayout llSignatureWeixiufang;
        @BindView(R.id.iv_signature_wuye)
        ImageView ivSignatureWuye;
        @BindView(R.id.ll_signature_wuye)
        LinearLayout llSignatureWuye;
        @BindView(R.id.ll_file_content)
        LinearLayout llFileContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_content_text)
        LinearLayout llContentText;
        @BindView(R.id.ll_image)
        LinearLayout llImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

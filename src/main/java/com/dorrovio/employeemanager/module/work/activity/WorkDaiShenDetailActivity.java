/*
 * Shows one pending work item for review and lets the reviewer act on it. initData reads
 * jobSerial, requestId and jobType from the launching Intent, then loadWorkDetail fetches the
 * detail. The response is stored in workDetail, and bindWorkDetail fills the text, media lists,
 * attachments and people sections, and picks the button actions from jobType. Each action method
 * posts jobSerial (plus requestId or staff ids where needed) and closes the screen on success. The
 * staff grid keeps a trailing null entry as its "add" tile. The activity registers with EventBus
 * in initData, and onDestroy posts a refresh event before unregistering.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.employeemanager.common.x5fileview.FileDisplayActivity;
import com.dorrovio.employeemanager.module.work.adapter.VideoPictureAdapter;
import com.dorrovio.employeemanager.module.work.popup.WorkDetailPopup;
import com.dorrovio.employeemanager.module.work.viewholder.WorkInfoParentAndLocationViewHolder;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RecyclerDataTypeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WorkDetailInfoBean_new;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The views below are bound by ButterKnife in initData, so none of them may be touched before that
 * call.
 */
public class WorkDaiShenDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.common_title_layout_root)
    RelativeLayout commonTitleLayoutRoot;
    @BindView(R.id.ll_work_detail_yanshichuli)
    LinearLayout llWorkDetailYanshichuli;
    @BindView(R.id.bt_work_detail_false)
    TextView btWorkDetailFalse;
    @BindView(R.id.bt_work_detail_true)
    TextView btWorkDetailTrue;
    @BindView(R.id.ll_work_detail_true_or_false)
    LinearLayout llWorkDetailTrueOrFalse;
    @BindView(R.id.tv_work_detail_jiedanren)
    TextView tvWorkDetailJiedanren;
    @BindView(R.id.tv_work_detail_phone)
    TextView tvWorkDetailPhone;
    @BindView(R.id.iv_work_detail_phone)
    ImageView ivWorkDetailPhone;
    @BindView(R.id.tv_work_detail_shenqingshijian)
    TextView tvWorkDetailShenqingshijian;
    @BindView(R.id.ll_work_detail_yanshi_info)
    LinearLayout llWorkDetailYanshiInfo;
    @BindView(R.id.tv_yanshiJobStatus)
    TextView tvYanshiJobStatus;
    @BindView(R.id.tv_yanshiTime)
    TextView tvYanshiTime;
    @BindView(R.id.tv_yanshiStatus)
    TextView tvYanshiStatus;
    @BindView(R.id.ll_yanshiqingkuang)
    LinearLayout llYanshiqingkuang;
    @BindView(R.id.tv_doStatus)
    TextView tvDoStatus;
    @BindView(R.id.tv_doTime)
    TextView tvDoTime;
    @BindView(R.id.ll_zhixingqingkuang)
    LinearLayout llZhixingqingkuang;
    @BindView(R.id.sc_work_todo)
    NestedScrollView scWorkTodo;
    @BindView(R.id.tv_jobDesc)
    TextView tvJobDesc;
    @BindView(R.id.rv_daiban_content_image)
    RecyclerView rvDaibanContentImage;
    @BindView(R.id.iv_content_file)
    ImageView ivContentFile;
    @BindView(R.id.tv_content_file)
    TextView tvContentFile;
    @BindView(R.id.tv_content_file_type)
    TextView tvContentFileType;
    @BindView(R.id.ll_content_file)
    LinearLayout llContentFile;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_createName)
    TextView tvCreateName;
    @BindView(R.id.tv_createPosName)
    TextView tvCreatePosName;
    @BindView(R.id.iv_create_Phone)
    ImageView ivCreatePhone;
    @BindView(R.id.tv_empName)
    TextView tvEmpName;
    @BindView(R.id.tv_executePosName)
    TextView tvExecutePosName;
    @BindView(R.id.iv_execute_phone)
    ImageView ivExecutePhone;
    @BindView(R.id.tv_planOverTime)
    TextView tvPlanOverTime;
    @BindView(R.id.tv_auditerName)
    TextView tvAuditerName;
    @BindView(R.id.tv_auditerPosName)
    TextView tvAuditerPosName;
    @BindView(R.id.iv_auditer_phone)
    ImageView ivAuditerPhone;
    @BindView(R.id.tv_jobStatus)
    TextView tvJobStatus;
    @BindView(R.id.rv_zhixing_image)
    RecyclerView rvZhixingImage;
    @BindView(R.id.iv_zhixing_file)
    ImageView ivZhixingFile;
    @BindView(R.id.tv_zhixing_file)
    TextView tvZhixingFile;
    @BindView(R.id.tv_zhixing_file_type)
    TextView tvZhixingFileType;
    @BindView(R.id.ll_zhixing_file)
    LinearLayout llZhixingFile;
    @BindView(R.id.rv_xinzeng_yuangong)
    RecyclerView rvXinzengYuangong;
    @BindView(R.id.ll_xinzeng_yuangong)
    LinearLayout llXinzengYuangong;
    @BindView(R.id.view_workinfo_parent_location_root)
    LinearLayout viewWorkinfoParentLocationRoot;

    /**
     * Dropdown shown under the title bar from the "新建" button; it receives jobSerial once initData
     * has read it from the Intent.
     */
    private WorkDetailPopup filterPopup;
    /**
     * Tracks whether the popup is open so the arrow icon and the toggle agree; the dismiss
     * listener resets it to false.
     */
    private boolean popupExpanded = false;
    /**
     * Copied from the Intent extras in initData; every request body in this class is built from
     * these three values.
     */
    private String jobSerial;
    private String requestId;
    private String jobType;
    /**
     * Last detail response; bindWorkDetail returns early while it is still null.
     */
    private WorkDetailInfoBean_new workDetail;
    private VideoPictureAdapter contentMediaAdapter;
    private VideoPictureAdapter finishedMediaAdapter;
    /**
     * Mixed video and image entries for the task-content list, videos first; the adapter reads
     * this list directly, so items are appended in place rather than replaced.
     */
    private ArrayList<RecyclerDataTypeBean> contentMediaItems = new ArrayList<>();
    /**
     * Only the image URLs, in the same order they appear after the videos in contentMediaItems;
     * the preview page is opened with this list.
     */
    private ArrayList<String> contentImageUrls = new ArrayList<>();
    private ArrayList<String> contentVideoUrls = new ArrayList<>();
    private ArrayList<RecyclerDataTypeBean> finishedMediaItems = new ArrayList<>();
    private ArrayList<String> finishedImageUrls = new ArrayList<>();
    private ArrayList<String> finishedVideoUrls = new ArrayList<>();
    private WorkInfoParentAndLocationViewHolder workInfoViewHolder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_work_dai_shen_detail;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The check stops a second register call if initData runs again while this instance is
        // still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("工作详情");
        tvLeft.setOnClickListener(v -> {
            finish();
        });
        // Read-receipt for the push that opened this screen; the request is sent whenever the
        // extra is non-null.
        String jpushId = getIntent().getStringExtra("jpushId");
        if (("").equals(jpushId) || jpushId != null) {
            jpushIsRead(jpushId);
        }
        filterPopup = new WorkDetailPopup(this);
        // Closing the popup by any path other than the toggle would leave popupExpanded true and
        // the arrow pointing up; this listener puts both back to the closed state.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupExpanded = false;
                ivRight.setImageDrawable(getResources().getDrawable(popupExpanded ? R.drawable.image_home_top_up : R.drawable.image_home_top_down));
            }
        });

        tvRight.setText("新建");
        // Each tap flips popupExpanded first, so the icon and the show/dismiss choice both use the
        // new state.
        rightLayout.setOnClickListener(v -> {
            // 切换状态（关闭→打开 或 打开→关闭）
            popupExpanded = !popupExpanded;
            ivRight.setImageDrawable(getResources().getDrawable(popupExpanded ? R.drawable.image_home_top_up : R.drawable.image_home_top_down));
            if (popupExpanded) {
                // 打开：显示弹窗
                filterPopup.showAtAnchor(commonTitleLayoutRoot);
            } else {
                // 关闭：隐藏弹窗
                filterPopup.dismissPopup();
            }
        });
        // All optional sections start hidden; bindWorkDetail shows only those that have data or
        // that match jobType.
        llXinzengYuangong.setVisibility(View.GONE);
        llWorkDetailYanshiInfo.setVisibility(View.GONE);
        llZhixingqingkuang.setVisibility(View.GONE);
        llContentFile.setVisibility(View.GONE);
        llZhixingFile.setVisibility(View.GONE);
        rvDaibanContentImage.setVisibility(View.GONE);
        rvZhixingImage.setVisibility(View.GONE);

        // Built before the request so the staff grid already exists with its "add" tile when the
        // jobType "13" branch shows it.
        initStaffList();

        jobSerial = getIntent().getStringExtra("jobSerial");
        requestId = getIntent().getStringExtra("requestId");
        jobType = getIntent().getStringExtra("jobType");
        // Runs asynchronously; the result arrives later through onWorkDetailLoaded.
        loadWorkDetail();
        filterPopup.setJobSerial(jobSerial);
        // bindWorkDetail calls bindData on this holder, so it must exist before a detail response
        // is bound.
        workInfoViewHolder = new WorkInfoParentAndLocationViewHolder(this, viewWorkinfoParentLocationRoot);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells other EventBus subscribers to reload; it is posted before unregistering, and this
        // activity's own handler only reads the ctrl field.
        EventBus.getDefault().post(new MessageEvent("refresh", "WorkDaiShenDetailActivity"));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 加载工作详情数据
     */
    public void loadWorkDetail() {
        showWaitDialog();

        // 构建请求参数
        RequestBody requestBody = NetUtils.createRequestBody("jobType", jobType, "jobSerial", jobSerial);
        // The "11" branch swaps the body entirely: jobType is not sent, and requestId goes with
        // jobSerial instead.
        if ("11".equals(jobType)) {
            requestBody = NetUtils.createRequestBody("jobSerial", jobSerial, "requestId", requestId);
        }

        // 发起网络请求
        ApiService apiService = ApiClient.createService(ApiService.class);
        // The wait dialog shown above is hidden on success in onWorkDetailLoaded and on failure in
        // customOnError.
        apiService.getJobDetail(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object data) {
                        // The untyped subscriber hands back Object, so the cast relies on
                        // getJobDetail emitting a WorkDetailInfoBean_new.
                        onWorkDetailLoaded((WorkDetailInfoBean_new) data);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // On failure workDetail stays as it was, so the sections keep the hidden
                        // state set in initData.
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }
                });
    }

    /**
     * Hides the dialog first so it is gone even if binding throws.
     */
    private void onWorkDetailLoaded(WorkDetailInfoBean_new data) {
        hideWaitDialog();
        workDetail = data;
        // 绑定数据到UI
        bindWorkDetail();

    }

    public void bindWorkDetail() {
        // 若详情数据为空，直接返回（避免空指针）
        if (workDetail == null) {
            return;
        }

        // ===================== 1. 绑定工作描述 =====================
        tvJobDesc.setText(workDetail.getResult().getJobDesc());


        // ===================== 2. 绑定内容图片/视频 =====================
        // 配置图片/视频横向列表
        rvDaibanContentImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The strip is shown when either list has entries; with both empty or null it stays hidden
        // and no adapter is created.
        if ((workDetail.getResult().getImgList() != null && !workDetail.getResult().getImgList().isEmpty())|| (workDetail.getResult().getVideoList() != null && !workDetail.getResult().getVideoList().isEmpty())) {
            rvDaibanContentImage.setVisibility(View.VISIBLE);
            // 先加载视频列表
            if (workDetail.getResult().getVideoList() != null && !workDetail.getResult().getVideoList().isEmpty()) {
                // Videos are added before images, so for 2 videos and 3 images the items are [v,
                // v, i, i, i] and image k sits at position k + 2.
                for (int i = 0; i < workDetail.getResult().getVideoList().size(); i++) {
                    RecyclerDataTypeBean recyclerDataTypeBean = new RecyclerDataTypeBean();
                    recyclerDataTypeBean.setUrl(workDetail.getResult().getVideoList().get(i).getImageUrl());
                    recyclerDataTypeBean.setType(1);
                    contentMediaItems.add(recyclerDataTypeBean);
                    contentVideoUrls.add(workDetail.getResult().getVideoList().get(i).getImageUrl());
                }
            }
            // 再加载图片列表
            if (workDetail.getResult().getImgList() != null && !workDetail.getResult().getImgList().isEmpty()) {
                for (int i = 0; i < workDetail.getResult().getImgList().size(); i++) {
                    RecyclerDataTypeBean recyclerDataTypeBean = new RecyclerDataTypeBean();
                    recyclerDataTypeBean.setUrl(workDetail.getResult().getImgList().get(i).getImageUrl());
                    recyclerDataTypeBean.setType(0);
                    contentMediaItems.add(recyclerDataTypeBean);
                    contentImageUrls.add(workDetail.getResult().getImgList().get(i).getImageUrl());
                }
            }
            // The adapter is created once around the shared list; on later binds only a change
            // notification is sent.
            if (contentMediaAdapter == null) {
                contentMediaAdapter = new VideoPictureAdapter(this, contentMediaItems) {
                    @Override
                    public int getItemViewType(int position) {
                        if (contentMediaItems.get(position).getType() == 1) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                };
                rvDaibanContentImage.setAdapter(contentMediaAdapter);
            } else {
                contentMediaAdapter.notifyDataSetChanged();
            }
            // The listener is set again on each bind and replaces the previous one.
            contentMediaAdapter.setOnItemClickListener(new VideoPictureAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Equal sizes mean there are no videos, so the adapter position is already the
                    // image index.
                    if (contentMediaItems.size() == contentImageUrls.size()) {
                        //如果显示的全是图片
                        showImagePreview(contentImageUrls, position);
                    } else {
                        // For an image cell, the video count is subtracted to reach its index in
                        // contentImageUrls: with 2 videos, position 3 becomes image index 1.
                        if (contentMediaAdapter.getItemViewType(position) == 1) {
                            //如果是视频，点击后用对应的url播放
                            String playUrl = contentMediaItems.get(position).getUrl();
                            try {
                                // Decoded as UTF-8 before playing; if decoding throws, playUrl
                                // keeps the raw URL.
                                playUrl = java.net.URLDecoder.decode(contentMediaItems.get(position).getUrl(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // The player title is the text after the last slash, for example
                            // "clip.mp4" from ".../media/clip.mp4".
                            String title = playUrl.substring(playUrl.lastIndexOf("/") + 1);
                            com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer.play(WorkDaiShenDetailActivity.this, view, playUrl, title);
                        } else {
                            //如果是图片，则查看大图。
                            showImagePreview(contentImageUrls, position - contentVideoUrls.size());
                        }
                    }
                }
            });
        }

        // ===================== 3. 绑定内容文件 =====================
        if (workDetail.getResult().getFileList() != null && workDetail.getResult().getFileList().size() != 0) {
            llContentFile.setVisibility(View.VISIBLE);
            // 文件URL和文件名
            String contentUrl = workDetail.getResult().getFileList().get(0).getImageUrl();
            // Only the first file in the list is shown and opened.
            final String contentFileName = workDetail.getResult().getFileList().get(0).getFileName();

            // 若文件名为空，尝试从URL中截取
            String fileName = contentFileName;
            // When the file name is empty, the name is taken from the URL's last path segment and
            // the URL is decoded before it is opened.
            if (TextUtils.isEmpty(fileName)) {
                fileName = contentUrl.substring(contentUrl.lastIndexOf("/") + 1);
                try {
                    contentUrl = URLDecoder.decode(contentUrl, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // 根据文件后缀设置对应图标
            if (fileName.toLowerCase().contains(".pdf")) {
                // The checks use contains on the lowercased name and run in order, so "a.pdf.txt"
                // gets the PDF icon because the pdf test comes first.
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
            } else if (fileName.toLowerCase().contains(".ppt") || fileName.toLowerCase().contains(".pptx")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
            } else if (fileName.toLowerCase().contains(".xls") || fileName.toLowerCase().contains(".xlsx")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
            } else if (fileName.toLowerCase().contains(".doc") || fileName.toLowerCase().contains(".docx")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
            } else if (fileName.toLowerCase().contains(".txt")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
            } else {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
            }

            // 设置文件名和后缀
            int contentDot = fileName.lastIndexOf(".") < 0 ? fileName.length() : fileName.lastIndexOf(".");
            // Splits at the last dot: "report.final.pdf" gives name "report.final" and type
            // ".pdf"; with no dot, as in "README", the whole name goes in the name field and the
            // type is empty.
            tvContentFile.setText(fileName.substring(0, contentDot));
            tvContentFileType.setText(fileName.substring(contentDot, fileName.length()));

            // 文件点击事件（打开文件）
            final String finalContentUrl = contentUrl;
            // Copied into final locals because the click lambda can only capture effectively final
            // values.
            final String finalFileName = fileName;
            llContentFile.setOnClickListener(v -> {
                openFile(finalContentUrl, finalFileName);
            });
        } else {
            llContentFile.setVisibility(View.GONE);
        }

        // ===================== 4. 绑定工作基础信息（创建人/时间/执行人） =====================
        tvCreateTime.setText(workDetail.getResult().getCreateTime());
        // These listeners read workDetail when tapped, not when set, so they dial the number from
        // the most recent response.
        tvCreateName.setText(workDetail.getResult().getDisEmpName());
        tvCreatePosName.setText(workDetail.getResult().getCreateOrgName());
        // PhoneUtils.callPhone is handed the creator's phone; the executor and auditer buttons
        // below use their own numbers.
        ivCreatePhone.setOnClickListener(v -> PhoneUtils.callPhone(this, workDetail.getResult().getDisEmpPhone()));
        tvEmpName.setText(workDetail.getResult().getEmpName());
        tvExecutePosName.setText(workDetail.getResult().getOrgName());
        ivExecutePhone.setOnClickListener(v -> PhoneUtils.callPhone(this, workDetail.getResult().getEmpPhone()));
        tvPlanOverTime.setText(workDetail.getResult().getPlanOverTime());

        // ===================== 5. 绑定审核人信息 =====================
        tvAuditerName.setText(workDetail.getResult().getAuditerName());
        tvAuditerPosName.setText(workDetail.getResult().getAuditerOrgName());
        ivAuditerPhone.setOnClickListener(v -> PhoneUtils.callPhone(this, workDetail.getResult().getAuditerPhone()));
        tvJobStatus.setText(workDetail.getResult().getJobSummary());
        tvDoTime.setText(workDetail.getResult().getOverTime());

        // ===================== 6. 绑定执行后图片/视频 =====================
        // 配置图片/视频横向列表
        rvZhixingImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Same video-then-image layout as the content strip, but it uses the finished lists and
        // its own adapter and URL lists.
        if ((workDetail.getResult().getImgFinishedList() != null && !workDetail.getResult().getImgFinishedList().isEmpty())|| (workDetail.getResult().getVideoFinishedList() != null && !workDetail.getResult().getVideoFinishedList().isEmpty())) {
            rvZhixingImage.setVisibility(View.VISIBLE);

            // 先加载视频列表
            if (workDetail.getResult().getVideoFinishedList() != null && !workDetail.getResult().getVideoFinishedList().isEmpty()) {
                for (int i = 0; i < workDetail.getResult().getVideoFinishedList().size(); i++) {
                    RecyclerDataTypeBean recyclerDataTypeBean = new RecyclerDataTypeBean();
                    recyclerDataTypeBean.setUrl(workDetail.getResult().getVideoFinishedList().get(i).getImageUrl());
                    recyclerDataTypeBean.setType(1);
                    finishedMediaItems.add(recyclerDataTypeBean);
                    finishedVideoUrls.add(workDetail.getResult().getVideoFinishedList().get(i).getImageUrl());
                }
            }
            // 再加载图片列表
            if (workDetail.getResult().getImgFinishedList() != null && !workDetail.getResult().getImgFinishedList().isEmpty()) {
                for (int i = 0; i < workDetail.getResult().getImgFinishedList().size(); i++) {
                    RecyclerDataTypeBean recyclerDataTypeBean = new RecyclerDataTypeBean();
                    recyclerDataTypeBean.setUrl(workDetail.getResult().getImgFinishedList().get(i).getImageUrl());
                    recyclerDataTypeBean.setType(0);
                    finishedMediaItems.add(recyclerDataTypeBean);
                    finishedImageUrls.add(workDetail.getResult().getImgFinishedList().get(i).getImageUrl());
                }
            }
            // Created once around finishedMediaItems; later binds only notify.
            if (finishedMediaAdapter == null) {
                finishedMediaAdapter = new VideoPictureAdapter(this, finishedMediaItems) {
                    @Override
                    public int getItemViewType(int position) {
                        if (finishedMediaItems.get(position).getType() == 1) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                };
                rvZhixingImage.setAdapter(finishedMediaAdapter);
            } else {
                finishedMediaAdapter.notifyDataSetChanged();
            }
            finishedMediaAdapter.setOnItemClickListener(new VideoPictureAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Equal sizes mean the list has no videos, so the position indexes
                    // finishedImageUrls directly.
                    if (finishedMediaItems.size() == finishedImageUrls.size()) {
                        //如果显示的全是图片
                        showImagePreview(finishedImageUrls, position);
                    } else {
                        // Image positions are shifted down by the number of finished videos before
                        // the preview opens; video cells are decoded and played as in the content
                        // strip.
                        if (finishedMediaAdapter.getItemViewType(position) == 1) {
                            //如果是视频，点击后用对应的url播放
                            String playUrl = finishedMediaItems.get(position).getUrl();
                            try {
                                playUrl = java.net.URLDecoder.decode(finishedMediaItems.get(position).getUrl(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            String title = playUrl.substring(playUrl.lastIndexOf("/") + 1);
                            com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer.play(WorkDaiShenDetailActivity.this, view, playUrl, title);
                        } else {
                            //如果是图片，则查看大图。
                            showImagePreview(finishedImageUrls, position - finishedVideoUrls.size());
                        }
                    }
                }
            });
        }

        // ===================== 7. 绑定执行后文件 =====================
        if (workDetail.getResult().getFileFinishedList() != null && workDetail.getResult().getFileFinishedList().size() != 0) {
            // Only the first finished file is shown, with the same naming and icon rules as the
            // content file.
            llZhixingFile.setVisibility(View.VISIBLE);
            // 文件URL和文件名
            String finishedUrl = workDetail.getResult().getFileFinishedList().get(0).getImageUrl();
            final String finishedFileName = workDetail.getResult().getFileFinishedList().get(0).getFileName();

            // 若文件名为空，尝试从URL中截取
            String fileName = finishedFileName;
            // An empty name falls back to the URL's last segment, and the URL is decoded before
            // opening.
            if (TextUtils.isEmpty(fileName)) {
                fileName = finishedUrl.substring(finishedUrl.lastIndexOf("/") + 1);
                try {
                    finishedUrl = URLDecoder.decode(finishedUrl, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // 根据文件后缀设置对应图标
            if (fileName.toLowerCase().contains(".pdf")) {
                // Matching is by substring in fixed order (pdf, ppt, xls, doc, txt), so the first
                // matching extension wins.
                ivZhixingFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
            } else if (fileName.toLowerCase().contains(".ppt") || fileName.toLowerCase().contains(".pptx")) {
                ivZhixingFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
            } else if (fileName.toLowerCase().contains(".xls") || fileName.toLowerCase().contains(".xlsx")) {
                ivZhixingFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
            } else if (fileName.toLowerCase().contains(".doc") || fileName.toLowerCase().contains(".docx")) {
                ivZhixingFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
            } else if (fileName.toLowerCase().contains(".txt")) {
                ivZhixingFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
            } else {
                ivZhixingFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
            }

            // 设置文件名和后缀
            int finishedDot = fileName.lastIndexOf(".") < 0 ? fileName.length() : fileName.lastIndexOf(".");
            // lastIndexOf picks the final dot, so only the last extension is shown as the type.
            tvZhixingFile.setText(fileName.substring(0, finishedDot));
            tvZhixingFileType.setText(fileName.substring(finishedDot, fileName.length()));

            // 文件点击事件（打开文件）
            final String finalFinishedUrl = finishedUrl;
            final String finalFinishedFileName = fileName;
            llZhixingFile.setOnClickListener(v -> {
                openFile(finalFinishedUrl, finalFinishedFileName);
            });
        } else {
            llZhixingFile.setVisibility(View.GONE);
        }

        // ===================== 8. 根据工作类型（jobType）显示对应业务区域 =====================
        if ("11".equals(jobType)) {
            // 延时审核场景
            llXinzengYuangong.setVisibility(View.GONE);
            // In the "11" branch only the delay-request info and delay-status rows are shown, and
            // the two buttons send the refuse and approve delay requests, which both carry
            // requestId.
            llWorkDetailYanshiInfo.setVisibility(View.VISIBLE);
            llZhixingqingkuang.setVisibility(View.GONE);
            llYanshiqingkuang.setVisibility(View.VISIBLE);

            // 设置按钮文字
            btWorkDetailFalse.setText("退回");
            btWorkDetailTrue.setText("同意");

            // 按钮点击事件
            btWorkDetailFalse.setOnClickListener(v -> refuseDelay());
            btWorkDetailTrue.setOnClickListener(v -> approveDelay());

            // 绑定延时申请信息
            tvWorkDetailJiedanren.setText(workDetail.getResult().getEmpName());
            tvWorkDetailPhone.setText(workDetail.getResult().getEmpPhone());
            tvWorkDetailShenqingshijian.setText(workDetail.getResult().getRequestTime());

            tvYanshiJobStatus.setText(workDetail.getResult().getDelayDesc());
            tvYanshiTime.setText(workDetail.getResult().getDelayTime());
            tvYanshiStatus.setText("延时待审核");
        } else if ("12".equals(jobType)) {
            // 执行完成待审核场景
            llXinzengYuangong.setVisibility(View.GONE);
            llWorkDetailYanshiInfo.setVisibility(View.GONE);
            llZhixingqingkuang.setVisibility(View.VISIBLE);
            llYanshiqingkuang.setVisibility(View.GONE);

            // 绑定任务状态
            if ("0".equals(workDetail.getResult().getJobStatus())) {
                // Status codes "0", "1", "2", "98" and "99" map to fixed labels; any other value
                // leaves tvDoStatus unchanged.
                tvDoStatus.setText("待处理");
            } else if ("1".equals(workDetail.getResult().getJobStatus())) {
                tvDoStatus.setText("完成未审核");
            } else if ("2".equals(workDetail.getResult().getJobStatus())) {
                tvDoStatus.setText("完成已审核");
            } else if ("98".equals(workDetail.getResult().getJobStatus())) {
                tvDoStatus.setText("自动关闭");
            } else if ("99".equals(workDetail.getResult().getJobStatus())) {
                tvDoStatus.setText("手动关闭");
            }

            // 设置按钮文字
            btWorkDetailFalse.setText("退回");
            btWorkDetailTrue.setText("同意");

            // 按钮点击事件
            btWorkDetailFalse.setOnClickListener(v -> rejectFinished());
            btWorkDetailTrue.setOnClickListener(v -> approveFinished());
        } else if ("13".equals(jobType)) {
            // 关闭/重派场景
            llXinzengYuangong.setVisibility(View.VISIBLE);
            // In the "13" branch only the staff grid is shown; the left button closes the job, and
            // the right one reassigns it to the staff picked in the grid. For any other jobType no
            // branch runs and the sections keep their previous visibility.
            llWorkDetailYanshiInfo.setVisibility(View.GONE);
            llZhixingqingkuang.setVisibility(View.GONE);
            llYanshiqingkuang.setVisibility(View.GONE);

            // 设置按钮文字
            btWorkDetailFalse.setText("关闭");
            btWorkDetailTrue.setText("重派");

            // 按钮点击事件
            btWorkDetailFalse.setOnClickListener(v -> closeTimeout());
            btWorkDetailTrue.setOnClickListener(v -> {
                // 拼接选中的执行人ID（格式：id1;id2）
                StringBuffer assignIdsBuffer = new StringBuffer("");
                // The null "add" tile is skipped, so only picked staff contribute ids.
                for (int i = 0; i < selectedStaffs.size(); i++) {
                    if (selectedStaffs.get(i) != null) {
                        assignIdsBuffer.append(selectedStaffs.get(i).getRid() + ";");
                    }
                }

                // 校验是否选择执行人
                if (TextUtils.isEmpty(assignIdsBuffer.toString())) {
                    // With no staff picked the buffer is empty, so a toast asks for a choice and
                    // no request is sent.
                    ToastUtils.showToast("请选择指定人员");
                } else {
                    // 去除最后的分号
                    StringBuffer finalIdsBuffer = assignIdsBuffer.deleteCharAt(assignIdsBuffer.length() - 1);
                    // The trailing separator is dropped first: rids "a" and "b" give "a;b;" and
                    // then "a;b".
                    assignStaff(finalIdsBuffer.toString());
                }
            });
        }


        // Fills the shared parent-job and location block from the same response.
        workInfoViewHolder.bindData(workDetail);
    }

    /**
     * Sends the reject for a finished job; on success it shows the server message and closes, and
     * on error it only shows a toast and the screen stays open.
     */
    public void rejectFinished() {
        RequestBody body = NetUtils.createRequestBody("jobSerial", jobSerial);
        ApiService apiService = ApiClient.createService(ApiService.class);
        apiService.jobFinishedCheckNotPass(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean data) {
                        ToastUtils.showToast(data.getMsg());
                        exitAfterOperation();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Same flow as rejectFinished but calls the pass endpoint.
     */
    public void approveFinished() {
        RequestBody body = NetUtils.createRequestBody("jobSerial", jobSerial);
        ApiService apiService = ApiClient.createService(ApiService.class);
        apiService.jobFinishedCheckPass(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean data) {
                        ToastUtils.showToast(data.getMsg());
                        exitAfterOperation();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Delay decisions need requestId as well as jobSerial to name the specific request.
     */
    public void refuseDelay() {
        RequestBody body = NetUtils.createRequestBody("jobSerial", jobSerial, "requestId", requestId);
        ApiService apiService = ApiClient.createService(ApiService.class);
        apiService.jobDelayRefuse(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean data) {
                        ToastUtils.showToast(data.getMsg());
                        exitAfterOperation();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Approves the delay request named by jobSerial and requestId, then closes on success.
     */
    public void approveDelay() {
        RequestBody body = NetUtils.createRequestBody("jobSerial", jobSerial, "requestId", requestId);
        ApiService apiService = ApiClient.createService(ApiService.class);
        apiService.jobDelayApply(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean data) {
                        ToastUtils.showToast(data.getMsg());
                        exitAfterOperation();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Closes the job by jobSerial alone; on success the screen exits like the other actions.
     */
    public void closeTimeout() {
        RequestBody body = NetUtils.createRequestBody("jobSerial", jobSerial);
        ApiService apiService = ApiClient.createService(ApiService.class);
        apiService.jobTimeoutClose(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean data) {
                        ToastUtils.showToast(data.getMsg());
                        exitAfterOperation();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * ids is the semicolon-joined rid string built by the reassign button.
     */
    public void assignStaff(String ids) {
        RequestBody body = NetUtils.createRequestBody("jobSerial", jobSerial, "assignEmpId", ids);
        ApiService apiService = ApiClient.createService(ApiService.class);
        apiService.jobTimeoutAssign(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean data) {
                        ToastUtils.showToast(data.getMsg());
                        exitAfterOperation();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    public void jpushIsRead(String jpushId) {
        RequestBody body = NetUtils.createRequestBody("jpushId", jpushId);
        ApiService apiService = ApiClient.createService(ApiService.class);
        // Both outcomes go to empty handlers, so the read receipt changes nothing on screen.
        apiService.jpushIsRead(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(data -> handleJpushReadResult(data), error -> handleJpushReadError(error));
    }

    /**
     * Picked staff plus one trailing null that the adapter draws as the "add" tile; the code
     * expects that null to stay last.
     */
    List<SelectStaffListBean.Staff> selectedStaffs;
    /**
     * Raw adapter type so the anonymous subclass and listener share one field.
     */
    BaseRecyclerAdapter staffAdapter;
    /**
     * Rebuilt on each preview tap from the non-null staff in selectedStaffs.
     */
    ArrayList<String> staffImageUrls = new ArrayList<>();

    public void initStaffList() {
        // Four tiles per row.
        rvXinzengYuangong.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        selectedStaffs = new ArrayList<>();
        // Starts with only the "add" tile, so the first tap on position 0 opens the picker.
        selectedStaffs.add(null);
        staffAdapter = new BaseRecyclerAdapter<SelectStaffListBean.Staff>(this, selectedStaffs) {
            @Override
            public int getItemLayoutId(int position) {
                return R.layout.item_work_yuangong_new;
            }

            @Override
            public void bindData(RecyclerViewHolder viewHolder, final int position, SelectStaffListBean.Staff staff) {
                // The status image acts as the delete badge; it is visible only on real staff
                // tiles.
                ImageView font = (ImageView) viewHolder.getView(R.id.iv_yuangong_touxiang);
                ImageView back = (ImageView) viewHolder.getView(R.id.iv_touxiang_status);
                TextView name = (TextView) viewHolder.getView(R.id.tv_yuangong_name);
                // A null entry draws the add icon with the label "添加" and no delete badge.
                if (staff != null) {
                    ImageLoader.loadImage(mContext, staff.getEmpImage(), font);
                    name.setText(staff.getEmpName());
                    back.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(mContext).load(R.drawable.image_add_staff).into(font);
                    name.setText("添加");
                    back.setVisibility(View.GONE);
                }
                // The null tile has its badge hidden, and the null check also makes a tap on it do
                // nothing.
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (staff != null) {
                            // 按员工对象定位，删除后其余条目的位置会前移
                            int index = selectedStaffs.indexOf(staff);
                            // indexOf returns -1 if the entry was already removed, so a second tap
                            // on a stale view does nothing.
                            if (index >= 0) {
                                selectedStaffs.remove(index);
                                notifyItemRemoved(index);
                            }
                        }
                    }
                });
            }
        };
        rvXinzengYuangong.setAdapter(staffAdapter);
        staffAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The last position is always the "add" tile while the null stays at the end: with
                // two staff the size is 3 and position 2 opens the picker.
                if (position == selectedStaffs.size() - 1) {
                    // 打开员工选择页面，并传递请求码
                    startActivityForResult(new Intent(WorkDaiShenDetailActivity.this, SelectionOfStaffActivity.class).putExtra("staffList", (Serializable) selectedStaffs).putExtra("rid", ""), 1001);
                } else {
                    // Preview indexes line up with tile positions because the only null is the
                    // last tile, which never reaches this branch.
                    staffImageUrls.clear();
                    for (SelectStaffListBean.Staff s : selectedStaffs) {
                        if (s != null) {
                            // Each image URL gets "?imageslim" appended before the preview opens.
                            staffImageUrls.add(s.getEmpImage() + "?imageslim");
                        }
                    }
                    showImagePreview(staffImageUrls, position);
                }
            }
        });
    }

    /**
     * Only request code 1001 from the staff picker with RESULT_OK and non-null data is handled;
     * other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 检查结果码是否为RESULT_OK
        if (resultCode == RESULT_OK && data != null) {
            // 检查请求码是否为预期的1001
            if (requestCode == 1001) {
                // 取回选择的员工列表，末尾保留“添加”占位
                selectedStaffs.clear();
                // The picker must return a list under "mChoosedDataList"; a null extra would make
                // addAll throw.
                List<SelectStaffListBean.Staff> chooseList = (List<SelectStaffListBean.Staff>) data.getSerializableExtra("mChoosedDataList");
                selectedStaffs.addAll(chooseList);
                // The null is appended after the returned staff so the "add" tile stays last.
                selectedStaffs.add(selectedStaffs.size(), null);
                staffAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Hides the keyboard and then finishes, which leads to onDestroy posting the refresh event.
     */
    public void exitAfterOperation() {
        PhoneUtils.hideSoftKeyboard(this);
        finish();
    }

    /**
     * clickIndex must be a valid index into imageUrls, because it is read for logging before the
     * Intent is built.
     */
    public void showImagePreview(ArrayList<String> imageUrls, int clickIndex) {
        // Logs the tapped URL through LogUtils.e.
        LogUtils.e(imageUrls.get(clickIndex));
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", clickIndex);
        intent.putExtra("list", imageUrls);
        startActivity(intent);
        // 进场动画 image_show_in，退场动画 anim_none
        int animIn = R.anim.image_show_in;
        int animOut = R.anim.anim_none;
        // Must follow startActivity to apply to that transition.
        overridePendingTransition(animIn, animOut);
    }

    /**
     * Required for EventBus registration in initData; it reads ctrl but takes no action.
     */
    @Override
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        String ctrl = event.ctrl;
    }

    // 打开文件（PDF/Word/PPT/Excel/Txt/其他类型）
    public void openFile(String url, String title) {
        // Both storage permissions must be held before the viewer is opened.
        String[] permissions = {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        };
        // If either permission is missing, it asks with request code 10086 and returns without
        // opening; this method does not retry, so the file opens on a later tap once access is
        // granted.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            // The rationale text is shown by EasyPermissions when it needs to explain the request.
            EasyPermissions.requestPermissions(this, "需要访问手机存储权限！", 10086, permissions);
            return;
        }
        // 用文件预览页面打开文件
        FileDisplayActivity.actionStart(this, url, title);
    }

    /**
     * Receives the read-receipt response and does nothing with it.
     */
    private static void handleJpushReadResult(ResponseBean response) throws Exception {
    }

    /**
     * Swallows read-receipt errors so they are never shown to the user.
     */
    private static void handleJpushReadError(Throwable error) throws Exception {
    }
}

/*
 * Shows one work item's details and lets the assignee report it finished. The detail is fetched
 * using the "jobSerial" and "requestId" intent extras and then bound into the views. The user
 * writes an execution summary and may attach up to maxImageCount images, one video and one
 * document. On confirm, the attachments go through a chained upload (images, then video, then
 * document), with each uploader callback starting the next step. The final step sends the
 * job-finished request, posts EventBus events and closes the screen. The picker callbacks and the
 * confirm button share the path lists and the ';'-joined URL strings held in the fields.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.filepickerlibrary.model.EssFile;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.upload.QiniuUploader;
import com.dorrovio.employeemanager.common.widget.ContainsEmojiEditText;
import com.dorrovio.employeemanager.common.x5fileview.FileDisplayActivity;
import com.dorrovio.employeemanager.imagepicker.ImagePickerBuilder;
import com.dorrovio.employeemanager.module.repairs.textlimit.LimitTextWatcher;
import com.dorrovio.employeemanager.module.work.adapter.NewAgentRepairsAdapter2;
import com.dorrovio.employeemanager.module.work.adapter.VideoPictureAdapter;
import com.dorrovio.employeemanager.module.work.popup.WorkDetailPopup;
import com.dorrovio.employeemanager.module.work.viewholder.WorkInfoParentAndLocationViewHolder;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.imagesource.DialogUtils;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RecyclerDataTypeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WorkDetailInfoBean_new;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class WorkOverTimeDetailActivity extends BaseActivity {
    /**
     * Adapter for the images the user attaches; it is created only in bindDetail, so the
     * image-pick callback relies on the detail having loaded first.
     */
    private NewAgentRepairsAdapter2 imageAdapter;
    private QiniuUploader fileUploader;
    private ImagePickerBuilder videoPicker;
    /**
     * Drop-down menu anchored under the title bar; its open state is mirrored by rightMenuOpen and
     * the arrow icon.
     */
    private WorkDetailPopup topMenu;
    private WorkInfoParentAndLocationViewHolder parentLocationHolder;
    /**
     * Last detail response from getJobDetail; the phone-call listeners read it when tapped, so
     * they use whatever result is current at that moment.
     */
    private WorkDetailInfoBean_new workDetail;
    private VideoPictureAdapter videoPictureAdapter;
    private ImagePickerBuilder imagePicker;
    @BindView(R.id.bt_daiban_confirm)
    Button btDaibanConfirm;
    @BindView(R.id.common_title_layout_root)
    RelativeLayout commonTitleLayoutRoot;
    @BindView(R.id.divide_pic)
    View dividePic;
    @BindView(R.id.divide_video)
    View divideVideo;
    @BindView(R.id.et_daiban_zhixing)
    ContainsEmojiEditText etDaibanZhixing;
    @BindView(R.id.iv_auditer_phone)
    ImageView ivAuditerPhone;
    @BindView(R.id.iv_content_file)
    ImageView ivContentFile;
    @BindView(R.id.iv_create_Phone)
    ImageView ivCreatePhone;
    @BindView(R.id.iv_delete_file)
    ImageView ivDeleteFile;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.iv_execute_phone)
    ImageView ivExecutePhone;
    @BindView(R.id.iv_file)
    ImageView ivFile;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.ll_add_file)
    LinearLayout llAddFile;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.ll_content_file)
    LinearLayout llContentFile;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_zhixingqingkuang)
    LinearLayout llZhixingqingkuang;
    @BindView(R.id.ll_zhuangtai)
    LinearLayout llZhuangtai;
    @BindView(R.id.rg_daiban)
    RadioGroup rgDaiban;
    @BindView(R.id.rg_daiban_wancheng)
    RadioButton rgDaibanWancheng;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.rl_queding)
    RelativeLayout rlQueding;
    @BindView(R.id.rv_daiban_content_image)
    RecyclerView rvDaibanContentImage;
    @BindView(R.id.rv_daiban_image)
    RecyclerView rvDaibanImage;
    @BindView(R.id.sc_work_todo)
    NestedScrollView scWorkTodo;
    @BindView(R.id.tv_add_file)
    TextView tvAddFile;
    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.tv_add_video)
    TextView tvAddVideo;
    @BindView(R.id.tv_auditerName)
    TextView tvAuditerName;
    @BindView(R.id.tv_auditerPosName)
    TextView tvAuditerPosName;
    @BindView(R.id.tv_content_file)
    TextView tvContentFile;
    @BindView(R.id.tv_content_file_type)
    TextView tvContentFileType;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_createName)
    TextView tvCreateName;
    @BindView(R.id.tv_createPosName)
    TextView tvCreatePosName;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_empName)
    TextView tvEmpName;
    @BindView(R.id.tv_executePosName)
    TextView tvExecutePosName;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_file_type)
    TextView tvFileType;
    @BindView(R.id.tv_jobDesc)
    TextView tvJobDesc;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R.id.tv_planOverTime)
    TextView tvPlanOverTime;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.v_line_2)
    View vLine2;
    @BindView(R.id.view_workinfo_parent_location_root)
    LinearLayout viewWorkinfoParentLocationRoot;//父级和所在位置item的布局
    /**
     * Mixed list for the read-only content strip: all videos (type 1) come first, then all images
     * (type 0), in server order.
     */
    private ArrayList<RecyclerDataTypeBean> contentMedia = new ArrayList<>();
    /**
     * Image URLs only, in the same order as the image entries in contentMedia; image taps index
     * into this list.
     */
    private ArrayList<String> contentImageUrls = new ArrayList<>();
    /**
     * Video URLs only; its size is the offset that turns a contentMedia position into an index in
     * contentImageUrls.
     */
    private ArrayList<String> contentVideoUrls = new ArrayList<>();
    /**
     * The single video the user picked; it is replaced on every new pick.
     */
    private ImageItem selectedVideo = null;
    private EssFile selectedFile = null;
    /**
     * Holds at most one local video path, because the video pick keeps only the first item.
     */
    private List<String> videoPaths = new ArrayList<>();
    /**
     * Holds at most one local document path; it is cleared and refilled on each file-picker
     * result.
     */
    private List<String> filePaths = new ArrayList<>();
    /**
     * Picked images; kept index-aligned with imagePaths because every add and every remove touches
     * both lists at the same index.
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();
    private String videoUrls = "";     // 上传后 ; 分隔地址
    private String fileUrls = "";
    private String imgUrls = "";
    /**
     * ';'-joined bare file names, built in the same order as fileUrls so the n-th name matches the
     * n-th URL.
     */
    private String fileNames = "";
    /**
     * Upper limit for attached images, used both for the "too many" check and as the gallery
     * picker's max count.
     */
    private int maxImageCount = 8;
    private boolean rightMenuOpen = false;
    /**
     * True when new picks should be appended (camera), false when the picker result replaces the
     * whole selection (gallery, which is seeded with the current images).
     */
    private boolean appendImages = true;

    @Override
    protected void initData() {
        // Binding must happen before any of the view fields below are touched.
        ButterKnife.bind(this);
        // The registration check avoids a double registration, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("工作详情");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topMenu = new WorkDetailPopup(this);
        // Dismissal can also come from touching outside the popup, so the flag is reset here to
        // keep the arrow icon and the next toggle in sync.
        topMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rightMenuOpen = false;
                ivRight.setImageDrawable(getResources().getDrawable(rightMenuOpen ? R.drawable.image_home_top_up : R.drawable.image_home_top_down));
            }
        });
        tvRight.setText("新建");
        // Each tap flips rightMenuOpen, swaps the arrow between up and down, and shows or
        // dismisses the popup to match.
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightMenuOpen = !rightMenuOpen;
                ivRight.setImageDrawable(getResources().getDrawable(rightMenuOpen ? R.drawable.image_home_top_up : R.drawable.image_home_top_down));
                if (rightMenuOpen) {
                    topMenu.showAtAnchor(commonTitleLayoutRoot);
                } else {
                    topMenu.dismissPopup();
                }
            }
        });
        // 默认隐藏，等待填入数据后再显示
        rvDaibanContentImage.setVisibility(View.GONE);
        llContentFile.setVisibility(View.GONE);
        rvDaibanImage.setVisibility(View.GONE);

        // The add-picture, add-video and add-file rows start hidden; their click handlers are
        // still installed by bindAddButtons.
        llAddPic.setVisibility(View.GONE); llAddVideo.setVisibility(View.GONE); llAddFile.setVisibility(View.GONE);

        // Both helpers run before the detail arrives, so the pickers' uploader and callbacks exist
        // by the time confirm can be pressed.
        bindAddButtons(this);
        initUploaders(this);
        // 处理极光消息跳转过来的
        String jPushId = getIntent().getStringExtra("jpushId");
        // The condition holds whenever the extra is non-null, empty string included, so any launch
        // that carries the "jpushId" key reports the message as read.
        if ("".equals(jPushId) || jPushId != null) {
            // 判断是否有极光推送传值，有的话进行接口调用，查看并已读该条消息
            jpushIsRead(jPushId);
        }

        // The limit is parsed from the max-count label after stripping "/", so a label reading
        // "/500" gives a limit of 500; a label that is not a number after stripping would throw
        // here.
        etDaibanZhixing.addTextChangedListener(new LimitTextWatcher(etDaibanZhixing, tvCount, Integer.parseInt(tvMaxCount.getText().toString().replace("/", "")), this, LimitTextWatcher.WatchType.TYPE_COUNT));
        // The request is asynchronous; bindDetail runs later, from the response callback.
        loadDetail(getJobSerial(), getRequestId());

        // Passes the same job serial to the popup so its actions refer to this job.
        topMenu.setJobSerial(getJobSerial());

        // 添加父级和所在位置item
        parentLocationHolder = new WorkInfoParentAndLocationViewHolder(this, viewWorkinfoParentLocationRoot);

        imagePicker = new ImagePickerBuilder(this);
        // Camera results append to the current images; gallery results first clear both lists,
        // because the gallery picker was preloaded with the existing selection and returns the
        // full set.
        imagePicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                if (items != null && !items.isEmpty()) {
                    // Clearing both lists together keeps imageItems and imagePaths aligned.
                    if (!appendImages) {
                        imageItems.clear();
                        imagePaths.clear();
                    }
                    imageItems.addAll(items);
                    for (int i = 0; i < items.size(); i++) {
                        imagePaths.add(items.get(i).getPath());
                    }
                    imageAdapter.setData(imageItems);
                    imageAdapter.notifyDataSetChanged();
                    rvDaibanImage.setVisibility(View.VISIBLE);
                }
            }
        });
        // A separate picker instance is used for video, so its type and single-pick settings do
        // not leak into the image picker.
        videoPicker = new ImagePickerBuilder(this);
        videoPicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                if (items != null && !items.isEmpty()) {
                    llVideo.setVisibility(View.VISIBLE);
                    // Only the first returned item is kept, so a new pick always replaces the
                    // previous video and videoPaths holds one entry.
                    selectedVideo = null;
                    videoPaths.clear();
                    selectedVideo = items.get(0);

                    ivVideo.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_content));
                    // The display name is the text after the last "/", e.g. "/sdcard/DCIM/a.mp4"
                    // gives "a.mp4"; a path without "/" yields the whole path.
                    int pos = selectedVideo.getPath().lastIndexOf("/") + 1;
                    String name = selectedVideo.getPath().substring(pos, selectedVideo.getPath().length());
                    tvVideo.setText(name);
                    videoPaths.add(selectedVideo.getPath());
                    // The listener is re-set on each pick and reads selectedVideo when tapped, so
                    // it always plays the latest choice.
                    llVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url = selectedVideo.getPath();

                            if (!selectedVideo.getPath().startsWith("http")) {
                                // 本地视频文件播放前加上"file://"
                                url = "file://" + selectedVideo.getPath();
                            }
                            com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer.play((WorkOverTimeDetailActivity.this), llVideo, url, name);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Announces a refresh to other subscribers as this screen closes, whether or not a submit
        // took place; it is posted before unregistering, and this class's own handler does nothing
        // with it.
        EventBus.getDefault().post(new MessageEvent("refresh", "WorkOverTimeDetailActivity"));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_work_overtime_detail;
    }


    // 接口调用
    public void loadDetail(final String jobSerial, final String requestId) {
        // The wait dialog stays up until customonNext or customOnError hides it; bindToLifecycle
        // ties the subscription to this activity's lifecycle.
        showWaitDialog();
        RequestBody body = NetUtils.createRequestBody(
                "jobSerial", jobSerial,
                "requestId", requestId);

        ApiClient.createService(ApiService.class).getJobDetail(body).compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle()).subscribe(new ResponseSubscriber() {
            @Override
            public void customonNext(Object object) {
                // The response is cast directly to WorkDetailInfoBean_new, so the service must
                // return that type for this call.
                WorkDetailInfoBean_new bean = (WorkDetailInfoBean_new) object;
                handleDetail(bean);
            }

            public void handleDetail(WorkDetailInfoBean_new bean) {
                hideWaitDialog();
                workDetail = bean;
                bindDetail();
            }


            @Override
            public void customOnError(Throwable e) {
                hideWaitDialog();
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void customOnCompleted() {

            }
        });
    }

    // 绑定内容
    public void bindDetail() {
        // Returns early when no detail has been stored, so none of the listeners below are
        // installed before a successful load.
        if (workDetail == null) {
            return;
        }
        tvJobDesc.setText(workDetail.getResult().getJobDesc());
        // Videos are appended to contentMedia before images, which is the order the click
        // handler's index arithmetic below depends on.
        rvDaibanContentImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if ((workDetail.getResult().getImgList() != null && !workDetail.getResult().getImgList().isEmpty()) || (workDetail.getResult().getVideoList() != null && !workDetail.getResult().getVideoList().isEmpty())) {
            rvDaibanContentImage.setVisibility(View.VISIBLE);
            if (workDetail.getResult().getVideoList() != null && !workDetail.getResult().getVideoList().isEmpty()) {
                for (int i = 0; i < workDetail.getResult().getVideoList().size(); i++) {

                    RecyclerDataTypeBean data = new RecyclerDataTypeBean();
                    data.setUrl(workDetail.getResult().getVideoList().get(i).getImageUrl());
                    data.setType(1);
                    contentMedia.add(data);
                    contentVideoUrls.add(workDetail.getResult().getVideoList().get(i).getImageUrl());
                }
            }
            if (workDetail.getResult().getImgList() != null && !workDetail.getResult().getImgList().isEmpty()) {
                for (int i = 0; i < workDetail.getResult().getImgList().size(); i++) {
                    RecyclerDataTypeBean data = new RecyclerDataTypeBean();
                    data.setUrl(workDetail.getResult().getImgList().get(i).getImageUrl());
                    data.setType(0);
                    contentMedia.add(data);
                    contentImageUrls.add(workDetail.getResult().getImgList().get(i).getImageUrl());
                }

            }

            // The adapter is created once and wraps contentMedia itself, so later calls only need
            // notifyDataSetChanged.
            if (videoPictureAdapter == null) {
                videoPictureAdapter = new VideoPictureAdapter(this, contentMedia) {
                    @Override
                    public int getItemViewType(final int p) {
                        // The view type is read from the entry's own type, 1 for video and 0 for
                        // image, matching the values set above.
                        if (contentMedia.get(p).getType() == 1) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                };
                rvDaibanContentImage.setAdapter(videoPictureAdapter);
            } else {
                videoPictureAdapter.notifyDataSetChanged();
            }

            videoPictureAdapter.setOnItemClickListener(new VideoPictureAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    // When every entry is an image (no videos), positions map straight into
                    // contentImageUrls.
                    if (contentMedia.size() == contentImageUrls.size()) {
                        openBigPic(contentImageUrls, position);
                    } else {
                        // With videos present, the view type decides: videos are URL-decoded and
                        // played, and images are shifted back by the video count. For example,
                        // with 2 videos and 3 images, tapping position 3 opens image index 1.
                        int type = videoPictureAdapter.getItemViewType(position);
                        if (type == 1) {
                            String url = contentMedia.get(position).getUrl();
                            try {
                                // If decoding fails, the raw URL is kept and played.
                                url = java.net.URLDecoder.decode(contentMedia.get(position).getUrl(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            final String name = url.substring(url.lastIndexOf("/") + 1);
                            com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer.play((WorkOverTimeDetailActivity.this), view, url, name);
                        } else {
                            openBigPic(contentImageUrls, position - contentVideoUrls.size());
                        }
                    }
                }
            });
        }


        // Only the first entry of the file list is shown and opened.
        if (workDetail.getResult().getFileList() == null || workDetail.getResult().getFileList().size() == 0) {
            llContentFile.setVisibility(View.GONE);
        } else {
            llContentFile.setVisibility(View.VISIBLE);
            String url = workDetail.getResult().getFileList().get(0).getImageUrl();
            String name = workDetail.getResult().getFileList().get(0).getFileName();
            // Without a server-supplied file name, the name is taken from the URL's last segment
            // before decoding, and only the URL is decoded.
            if (TextUtils.isEmpty(name)) {
                try {
                    name = url.substring(url.lastIndexOf("/") + 1);
                    url = java.net.URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Icons are chosen by substring match in this order, so "report.docx" contains ".doc"
            // and gets the Word icon; anything unmatched gets the generic file icon.
            if (name.toLowerCase().contains(".pdf")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
            } else if (name.toLowerCase().contains(".ppt") || name.toLowerCase().contains(".pptx")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
            } else if (name.toLowerCase().contains(".xls") || name.toLowerCase().contains(".xlsx")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
            } else if (name.toLowerCase().contains(".doc") || name.toLowerCase().contains(".docx")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
            } else if (name.toLowerCase().contains(".txt")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
            } else {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
            }
            // Splits at the last dot: "plan.v2.pdf" shows "plan.v2" with type ".pdf", and a name
            // without a dot shows in full with an empty type.
            int dot = name.lastIndexOf(".");
            tvContentFile.setText(dot < 0 ? name : name.substring(0, dot));
            tvContentFileType.setText(dot < 0 ? "" : name.substring(dot, name.length()));

            // Final copies are needed because the anonymous listener captures these values.
            final String url_ = url;
            final String name_ = name;
            llContentFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openFile(url_, name_);
                }
            });
        }

        tvCreateTime.setText(workDetail.getResult().getCreateTime());
        tvCreateName.setText(workDetail.getResult().getDisEmpName());
        tvCreatePosName.setText(workDetail.getResult().getCreateOrgName());
        // Each phone icon dials the matching number read from workDetail at tap time: creator
        // here, then executor and auditor below.
        ivCreatePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.callPhone(WorkOverTimeDetailActivity.this, workDetail.getResult().getDisEmpPhone());
            }
        });
        tvEmpName.setText(workDetail.getResult().getEmpName());
        tvExecutePosName.setText(workDetail.getResult().getOrgName());
        ivExecutePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.callPhone(WorkOverTimeDetailActivity.this, workDetail.getResult().getEmpPhone());
            }
        });
        tvPlanOverTime.setText(workDetail.getResult().getPlanOverTime());
        tvAuditerName.setText(workDetail.getResult().getAuditerName());
        tvAuditerPosName.setText(workDetail.getResult().getAuditerOrgName());
        ivAuditerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.callPhone(WorkOverTimeDetailActivity.this, workDetail.getResult().getAuditerPhone());
            }
        });


        rvDaibanImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDaibanImage.setItemAnimator(new DefaultItemAnimator()); // 添加动画支持
        // A new adapter is built on the shared imageItems list; the pick and delete handlers
        // update that same list and then call setData and notify.
        imageAdapter = new NewAgentRepairsAdapter2(this, imageItems);
        rvDaibanImage.setAdapter(imageAdapter);
        imageAdapter.setmOnPicClickListener(new NewAgentRepairsAdapter2.OnPicClickListener() {
            @Override
            public void onImageClick(String s, int p) {
                openBigPic(imagePaths, p);
            }

            @Override
            public void onDeleteClick(int p) {
                // Removing the same index from both lists keeps them aligned; the strip hides once
                // no images remain.
                imageItems.remove(p);
                imagePaths.remove(p);
                imageAdapter.setData(imageItems);
                imageAdapter.notifyDataSetChanged();

                if (imageItems == null || imageItems.size() == 0 || imagePaths == null || imagePaths.size() == 0) {
                    rvDaibanImage.setVisibility(View.GONE);
                }
            }
        });
        // 默认工作完成
        RadioButton radioButton = (RadioButton) rgDaiban.getChildAt(0);
        // The first radio option is pre-selected as the default status.
        radioButton.setChecked(true);
        // 确定按钮
        btDaibanConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only summaries are rejected before any upload starts.
                if ("".equals(etDaibanZhixing.getText().toString().trim())) {
                    ToastUtils.showToast("请填写执行情况");
                } else {
                    // 执行情况已填写 → 调用上传队列
                    showWaitDialog();
                    // Starts the upload chain at the first non-empty stage: images, else video,
                    // else document; with no attachments at all it submits at once with empty URL
                    // strings. The wait dialog shown here is hidden by the submit result or by an
                    // upload failure callback.
                    if (imageItems == null || imageItems.size() == 0 || imagePaths == null || imagePaths.size() == 0) {
                        imgUrls = "";
                        if (videoPaths == null || videoPaths.size() == 0) {
                            videoUrls = "";
                            if (filePaths == null || filePaths.size() == 0) {
                                fileUrls = "";
                                fileNames = "";
                                submitWithUploads(imgUrls, videoUrls, fileUrls, fileNames);
                            } else {
                                // The numeric argument selects the upload kind: 2 is used for
                                // documents and 3 for video throughout this class.
                                fileUploader.upload(filePaths, 2, null);
                            }
                        } else {
                            fileUploader.upload(videoPaths, 3, null);
                        }
                    } else {
                        // Images go through compressImages; the image callback in initUploaders
                        // then carries on with video and document.
                        fileUploader.compressImages(imagePaths);
                    }
                }
            }
        });

        // 添加父级和所在位置item
        parentLocationHolder.bindData(workDetail);
    }

    // 查看并已读推送消息，调用接口
    public void jpushIsRead(String jPushId) {
        // The result is ignored on success and on error, so a failed read receipt does not affect
        // the screen.
        RequestBody body = NetUtils.createRequestBody(
                "jpushId", jPushId);
        ApiClient.createService(ApiService.class).jpushIsRead(body).compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle()).subscribe(new ResponseSubscriber<ResponseBean>() {
            @Override
            public void customonNext(ResponseBean bean) {

            }

            @Override
            public void customOnError(Throwable e) {

            }

            @Override
            public void customOnCompleted() {

            }
        });
    }

    /**
     * 执行提交
     *
     * @param imgUrl
     * @param videoUrls
     * @param fileUrls
     * @param fileNames
     */
    public void submitDetail(String imgUrl, String videoUrls, String fileUrls, String fileNames) {

        // jobSerial is taken from the loaded detail, not from the intent, so this needs a loaded
        // workDetail; the summary text is sent untrimmed.
        RequestBody body = NetUtils.createRequestBody(
                "jobSerial", workDetail.getResult().getJobSerial(),
                "imgUrl", imgUrl,
                "jobSummary", etDaibanZhixing.getText().toString(),
                "videoUrls", videoUrls,
                "fileName", fileNames,
                "fileUrls", fileUrls);

        ApiClient.createService(ApiService.class).jobFinished(body).compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle()).subscribe(new ResponseSubscriber<ResponseBean>() {
            @Override
            public void customonNext(ResponseBean bean) {
                // On success the dialog is hidden, the server message is shown, the work list is
                // told to refresh, and the screen closes.
                hideWaitDialog();
                ToastUtils.showToast(bean.getMsg());
                // 以下是关闭本页面，并且通知工作菜单在特定位置刷新
                EventBus.getDefault().post(new MessageEvent(null, "WorkFragment_Type2"));

                finishAfterSubmit();
            }

            @Override
            public void customOnError(Throwable e) {
                hideWaitDialog();
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public void customOnCompleted() {

            }
        });

    }
    /**
     * The keyboard is hidden before finishing so it does not remain open over the previous screen.
     */
    public void finishAfterSubmit() {
        PhoneUtils.hideSoftKeyboard(WorkOverTimeDetailActivity.this);
        finish();
    }
    /**
     * Handles only the document picker, whose request code 1024 is set in bindAddButtons; other
     * codes and cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1024:
                    // A missing intent leaves the current file selection untouched.
                    if (data == null) return;
                    llFile.setVisibility(View.VISIBLE);
                    selectedFile = null;
                    filePaths.clear();
                    ArrayList<EssFile> essFiles = data.getParcelableArrayListExtra("ResultPickFILE");
                    StringBuilder builder = new StringBuilder();
                    for (EssFile f : essFiles) {
                        builder.append(f.getAbsolutePath() + "\n");
                    }
                    // Only the first picked file is kept, matching the picker's max count of 1.
                    selectedFile = essFiles.get(0);
                    int pos = selectedFile.getAbsolutePath().lastIndexOf(".");
                    // The display name joins the picker's name with the extension from the
                    // absolute path's last dot, e.g. name "plan" and path "/x/plan.pdf" give
                    // "plan.pdf".
                    final String name = selectedFile.getName() + selectedFile.getAbsolutePath().substring(pos, selectedFile.getAbsolutePath().length());

                    if (name.toLowerCase().contains(".pdf")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
                    } else if (name.toLowerCase().contains(".ppt") || name.toLowerCase().contains(".pptx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
                    } else if (name.toLowerCase().contains(".xls") || name.toLowerCase().contains(".xlsx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
                    } else if (name.toLowerCase().contains(".doc") || name.toLowerCase().contains(".docx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
                    } else if (name.toLowerCase().contains(".txt")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
                    } else {
                        ivFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
                    }
                    tvFile.setText(selectedFile.getName());
                    tvFileType.setText(selectedFile.getAbsolutePath().substring(pos, selectedFile.getAbsolutePath().length()));
                    LogUtils.e(selectedFile.getAbsolutePath());
                    // filePaths then holds exactly this one path, which the confirm button and the
                    // upload callbacks read.
                    filePaths.add(selectedFile.getAbsolutePath());
                    llFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openFile(selectedFile.getAbsolutePath(), name);
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    }


    public String getJobSerial() {
        // Read from the intent on each call, so all callers see the same value for the activity's
        // lifetime.
        return getIntent().getStringExtra("jobSerial");
    }

    public String getRequestId() {
        return getIntent().getStringExtra("requestId");
    }

    /**
     * 查看图片
     */
    public void openBigPic(ArrayList<String> dataList, int position) {
        // Passes the whole list with a start index to the viewer, so a swipe can move between all
        // images in that list.
        LogUtils.e(dataList.get(position));
        Intent intent = new Intent(WorkOverTimeDetailActivity.this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", dataList);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    @Subscribe
    @Override
    public void onMessageEvent(MessageEvent event) {
        String messageType = event.ctrl;
    }

    /**
     * 打开doc、docx、ppt、pptx、xls、xlsx、pdf、txt
     *
     * @param url
     * @param name
     */
    public void openFile(String url, String name) {
        // If storage permission is missing, it is requested under code 10086 and the file is not
        // opened on this tap; the user must tap again after granting.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要访问手机存储权限！", 10086, perms);
        } else {
            FileDisplayActivity.actionStart(this, url, name);
        }
    }

    /**
     * Installs click handlers for adding and removing attachments; the activity is passed in for
     * the file picker launcher.
     */
    private void bindAddButtons(final Activity activity) {
        llAddPic.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                RxPermissions perms = new RxPermissions(WorkOverTimeDetailActivity.this);
                perms.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(this::handlePermission);
            }
            private void handlePermission(Boolean granted) {
                if (granted) {
                    // The count check runs before the chooser opens, so once 8 images are attached
                    // neither camera nor gallery can be opened.
                    if (imageItems.size() >= maxImageCount) {
                        ToastUtils.showToast("您最多选择" + maxImageCount + "张图片，请删除后再试！");
                    } else {
                        DialogUtils.showPhotoChooser(WorkOverTimeDetailActivity.this, new DialogUtils.PhotoChooseListener() {
                            @Override public void onCameraClick() { appendImages = true; imagePicker.setType(1).openDefaultPicker(); }
                            // The gallery picker is seeded with the current images and capped at
                            // maxImageCount, so its result is the full new selection.
                            @Override public void onPhotoClick() { appendImages = false; imagePicker.setType(1).setMaxCount(maxImageCount).setSelectedImages(imageItems).startPick(); }
                        });
                    }
                } else ToastUtils.showToast("您未打开SD卡读取权限");
            }
        });
        llAddVideo.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            // Single pick with no crop and type 2, so at most one video comes back to
            // videoPicker's callback.
            videoPicker.setMaxCount(1).setPreviewEnabled(true).setSinglePick(true).setEnableCrop(false).setType(2).startPick();
        }});
        llAddFile.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            // The request code must stay 1024 to match onActivityResult, and the allowed types are
            // docx, pptx, xlsx, txt and pdf.
            com.filepickerlibrary.FilePickerLauncher.from(activity).chooseFile().setMaxCount(1).setFileTypes("docx", "pptx", "xlsx", "txt", "pdf").setRequestCode(1024).start();
        }});
        ivDeleteVideo.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            // Clearing videoPaths is what makes the confirm chain skip the video stage.
            llVideo.setVisibility(View.GONE); ivVideo.setImageBitmap(null); tvVideo.setText(""); videoPaths.clear(); videoUrls = "";
        }});
        ivDeleteFile.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
            // Clearing filePaths makes the chain skip the document stage, and the name and URL
            // strings are reset with it.
            llFile.setVisibility(View.GONE); ivFile.setImageBitmap(null); tvFile.setText(""); tvFileType.setText(""); filePaths.clear(); fileNames = ""; fileUrls = "";
        }});
    }
    /**
     * Wires the three upload callbacks that make up the chain: the image callback moves on to
     * video or documents, the video callback moves on to documents, and the document callback
     * submits. Every failure callback resets all four URL strings, shows the error and hides the
     * dialog, so nothing from a failed attempt is submitted.
     */
    private void initUploaders(final Activity activity) {
        fileUploader = new QiniuUploader(activity, new QiniuUploader.FileUploadCallback(){
            // An empty or null result submits with empty document fields; otherwise the URL count
            // must equal filePaths, or the chain stops with a toast and no submit.
            @Override public void onFilesUploaded(List<String> u) { if (u == null || u.size()==0){fileUrls="";fileNames="";}
                else {fileUrls=""; fileNames=""; if (u.size()!=filePaths.size()){hideWaitDialog(); ToastUtils.showToast("上传文件出现异常！"); return;}
                    // URLs and names are ';'-joined in the same order, e.g. filePaths
                    // ["/a/plan.pdf"] gives fileNames "plan.pdf".
                    fileUrls = TextUtils.join(";", u); for (int i=0;i<u.size();i++){ if (i==u.size()-1) fileNames += filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/")+1); else fileNames += filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/")+1)+";"; } }
                submitWithUploads(imgUrls, videoUrls, fileUrls, fileNames); }
            @Override public void onFileUploadFailed(int c,String e){ imgUrls=""; fileUrls=""; videoUrls=""; fileNames=""; ToastUtils.showToast(e); hideWaitDialog(); }
        }, new QiniuUploader.ImageUploadCallback(){
            // Image URLs are ';'-joined, e.g. ["u1","u2"] gives "u1;u2", and then the chain moves
            // to video if any, else documents, else submit.
            @Override public void onImagesUploaded(List<String> p){ if (p==null||p.size()==0) imgUrls=""; else imgUrls=TextUtils.join(";", p);
                if (videoPaths==null||videoPaths.size()==0){ videoUrls=""; if (filePaths==null||filePaths.size()==0){fileUrls="";fileNames="";submitWithUploads(imgUrls, videoUrls, fileUrls, fileNames);} else {fileUploader.upload(filePaths, 2, null);} }
                else { fileUploader.upload(videoPaths, 3, null); }
            }
            @Override public void onImageUploadFailed(int c,String e){ imgUrls=""; fileUrls=""; videoUrls=""; fileNames=""; ToastUtils.showToast(e); hideWaitDialog(); }
        }, new QiniuUploader.VideoUploadCallback(){
            // Video URLs are joined the same way, and the chain then moves to documents or
            // straight to submit.
            @Override public void onVideosUploaded(List<String> p){ if (p==null||p.size()==0) videoUrls=""; else videoUrls=TextUtils.join(";", p);
                if (filePaths==null||filePaths.size()==0){fileUrls="";fileNames="";submitWithUploads(imgUrls, videoUrls, fileUrls, fileNames);} else {fileUploader.upload(filePaths, 2, null);} }
            @Override public void onUploadVideoFailed(int c,String e){ imgUrls=""; fileUrls=""; videoUrls=""; fileNames=""; ToastUtils.showToast(e); hideWaitDialog(); }
        });
    }
    /**
     * Every path to submission passes through here: the list position received in the
     * "itemPosition" extra is posted so the list can locate the item, and then the finish request
     * is sent.
     */
    private void submitWithUploads(String imgUrl, String videoUrls, String fileUrls, String fileNames) {
        EventBus.getDefault().post(new MessageEvent(getIntent().getStringExtra("itemPosition"), "itemPosition"));
        submitDetail(imgUrl, videoUrls, fileUrls, fileNames);
    }
}

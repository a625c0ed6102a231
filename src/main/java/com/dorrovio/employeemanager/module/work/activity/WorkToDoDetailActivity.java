/*
 * Shows one work item fetched by job serial and request id, and lets its executor either report
 * completion with a summary plus optional images, one video and one file, or ask for a delay with
 * a new planned time. initData wires the title bar, pickers, time dialog and uploader, then
 * loadDetail fetches the item and bindDetail fills the views and installs the radio and confirm
 * handlers. On confirm, picked attachments are uploaded in a fixed chain of images, then video,
 * then file; each upload callback starts the next non-empty step, and the last one calls
 * submitByStatus. The uploaded URL strings are shared fields carried between those steps and reset
 * to empty on any upload failure.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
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
import com.dorrovio.employeemanager.module.repairs.textlimit.LimitTextWatcher;
import com.dorrovio.employeemanager.module.work.adapter.NewAgentRepairsAdapter2;
import com.dorrovio.employeemanager.module.work.adapter.VideoPictureAdapter;
import com.dorrovio.employeemanager.module.work.popup.WorkDetailPopup;
import com.dorrovio.employeemanager.module.work.viewholder.WorkInfoParentAndLocationViewHolder;
import com.dorrovio.employeemanager.imagepicker.ImagePickerBuilder;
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
import com.dorrovio.jiesoneframe.utils.DateUtils;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.pickerview.TimePickerDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Reads jobSerial, requestId, jpushId and itemPosition from the launching intent, and stays
 * registered on the default EventBus from initData until onDestroy.
 */
public class WorkToDoDetailActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    @BindView(R.id.common_title_layout_root)
    RelativeLayout commonTitleLayoutRoot;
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
    @BindView(R.id.tv_jobDesc)
    TextView tvJobDesc;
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
    @BindView(R.id.et_daiban_zhixing)
    ContainsEmojiEditText etDaibanZhixing;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R.id.rv_daiban_image)
    RecyclerView rvDaibanImage;
    @BindView(R.id.rg_daiban)
    RadioGroup rgDaiban;
    @BindView(R.id.rg_daiban_yanshi)
    RadioButton rgDaibanYanshi;
    @BindView(R.id.rg_daiban_wancheng)
    RadioButton rgDaibanWancheng;
    @BindView(R.id.tv_daiban_date)
    TextView tvDaibanDate;
    @BindView(R.id.v_line_1)
    View vLine1;
    @BindView(R.id.v_line_2)
    View vLine2;
    @BindView(R.id.rl_yanshizhi)
    RelativeLayout rlYanshizhi;
    @BindView(R.id.rl_queding)
    RelativeLayout rlQueding;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.ll_zhuangtai)
    LinearLayout llZhuangtai;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_add_file)
    LinearLayout llAddFile;
    @BindView(R.id.iv_file)
    ImageView ivFile;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_file_type)
    TextView tvFileType;
    @BindView(R.id.iv_delete_file)
    ImageView ivDeleteFile;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.bt_daiban_confirm)
    Button btDaibanConfirm;
    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.divide_pic)
    View dividePic;
    @BindView(R.id.tv_add_video)
    TextView tvAddVideo;
    @BindView(R.id.divide_video)
    View divideVideo;
    @BindView(R.id.tv_add_file)
    TextView tvAddFile;
    @BindView(R.id.ll_zhixingqingkuang)
    LinearLayout llZhixingqingkuang;
    @BindView(R.id.view_workinfo_parent_location_root)
    LinearLayout viewWorkinfoParentLocationRoot;
    @BindView(R.id.sc_work_todo)
    NestedScrollView scWorkTodo;

    /**
     * Picks the planned time for a delay request; the chosen time is written into tvDaibanDate as
     * text, and submitDelay later reads that text back rather than a Date.
     */
    private TimePickerDialog timePicker;
    /**
     * Separate picker instance for the single video, so its callback and settings do not mix with
     * the image picker's.
     */
    private ImagePickerBuilder videoPicker;
    private ImagePickerBuilder imagePicker;
    /**
     * Created in bindDetail, not initData. The add-picture row stays hidden until bindDetail shows
     * it, so the pick callback that calls setData on this adapter is not reachable through that
     * row before the adapter exists.
     */
    private NewAgentRepairsAdapter2 imageAdapter;
    /**
     * Shows the item's own attachments from the server, videos first and then images, both held in
     * contentItems.
     */
    private VideoPictureAdapter contentAdapter;
    private QiniuUploader fileUploader;
    private WorkInfoParentAndLocationViewHolder parentLocationHolder;

    /**
     * Null until loadDetail succeeds; bindDetail returns at once while it is null, and the submit
     * methods read the job serial from it.
     */
    private WorkDetailInfoBean_new detailBean = null;
    private WorkDetailPopup dropdownPopup;
    /**
     * Mixed strip data: type 1 entries are videos, type 0 entries are images, appended by
     * bindDetail in that order.
     */
    private ArrayList<RecyclerDataTypeBean> contentItems = new ArrayList<>();
    /**
     * Image URLs in the same order as the type 0 entries of contentItems; the click handler
     * indexes it by content position minus the number of videos.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<String> videoUrls = new ArrayList<>();
    private ImageItem selectedVideo = null;
    private EssFile selectedFile = null;
    /**
     * Holds at most one path, because the video pick callback clears it before adding.
     */
    private List<String> videoPaths = new ArrayList<>();
    /**
     * Holds at most one path, because onActivityResult clears it before adding the first picked
     * file.
     */
    private List<String> filePaths = new ArrayList<>();
    /**
     * Kept index-aligned with imagePaths: every add, remove and clear below is done to both lists,
     * so position n in the adapter maps to imagePaths[n] for preview.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Semicolon-joined results of the upload chain, filled stage by stage and passed together to
     * submitByStatus; every failure callback resets all four to empty.
     */
    private String uploadedVideoUrls = "", uploadedFileUrls = "", uploadedImageUrls = "", uploadedFileNames = "";
    /**
     * Upper bound used both for the add-picture guard and as the gallery picker's max count, so
     * the gallery result never needs trimming.
     */
    private int maxImageCount = 8;
    /**
     * Mirrors whether the title-bar dropdown is open; it drives the arrow icon and whether a tap
     * shows or dismisses the popup.
     */
    private boolean dropdownExpanded = false;
    /**
     * Chooses how the image callback merges results: true appends (camera), false replaces the
     * whole selection (gallery, which is handed the current selection).
     */
    private boolean appendImages = true;

    /**
     * Returns null when the intent carries no "jobSerial" extra; the value is sent as is to the
     * detail request and the popup.
     */
    public String getJobSerial() {
        return getIntent().getStringExtra("jobSerial");
    }

    public String getRequestId() {
        return getIntent().getStringExtra("requestId");
    }
    /**
     * Views are bound first because every step below touches them. The character counter's limit
     * is parsed from tvMaxCount's text with "/" removed, e.g. "/200" gives 200, so that text has
     * to be numeric apart from the slash.
     */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // EventBus refuses to register the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("工作详情");
        tvLeft.setOnClickListener(v -> finish());

        // 右上角下拉弹窗，箭头随展开状态切换
        dropdownPopup = new WorkDetailPopup(this);
        // Resets the flag when the popup closes by any means, such as an outside tap, so the next
        // tap on the right layout opens it again; the ternary then picks the down arrow.
        dropdownPopup.setOnDismissListener(() -> {
            dropdownExpanded = false;
            ivRight.setImageDrawable(getResources().getDrawable(
                    dropdownExpanded ? R.drawable.image_home_top_up : R.drawable.image_home_top_down));
        });
        tvRight.setText("新建");
        // Each tap flips the flag, swaps the arrow and then shows the popup under the title bar or
        // dismisses it.
        rightLayout.setOnClickListener(v -> {
            dropdownExpanded = !dropdownExpanded;
            ivRight.setImageDrawable(getResources().getDrawable(
                    dropdownExpanded ? R.drawable.image_home_top_up : R.drawable.image_home_top_down));
            if (dropdownExpanded) {
                dropdownPopup.showAtAnchor(commonTitleLayoutRoot);
            } else {
                dropdownPopup.dismissPopup();
            }
        });

        // 默认隐藏内容附件及上传相关控件
        rvDaibanContentImage.setVisibility(View.GONE);
        llContentFile.setVisibility(View.GONE);
        llAddPic.setVisibility(View.GONE);
        rvDaibanImage.setVisibility(View.GONE);
        llAddVideo.setVisibility(View.GONE);
        llVideo.setVisibility(View.GONE);
        llAddFile.setVisibility(View.GONE);
        llFile.setVisibility(View.GONE);
        dividePic.setVisibility(View.GONE);
        divideVideo.setVisibility(View.GONE);
        //初始化时间控件
        timePicker = new TimePickerDialog(this, TimePickerDialog.PickerType.ALL);
        // The picker starts at now and tvDaibanDate is pre-filled with now in "yyyy-MM-dd HH:mm",
        // so a delay sent without opening the picker carries the current time.
        timePicker.setTime(new Date());
        timePicker.setCyclic(true);
        timePicker.setCancelable(true);
        tvDaibanDate.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"));
        rlYanshizhi.setOnClickListener(v -> timePicker.show());
        timePicker.setOnTimeSelectListener(date -> tvDaibanDate.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm")));
        initClickListeners(this);
        //初始化上传控件
        initUploader(this);
        //推送消息标记已读
        String jpushId = getIntent().getStringExtra("jpushId");
        // The first test implies the second, so this runs whenever jpushId is non-null, including
        // the empty string; without the extra no read request is sent.
        if ("".equals(jpushId) || jpushId != null) {
            jpushIsRead(jpushId);
        }
        // 输入字数统计
        etDaibanZhixing.addTextChangedListener(new LimitTextWatcher(etDaibanZhixing, tvCount,
                Integer.parseInt(tvMaxCount.getText().toString().replace("/", "")), this,
                LimitTextWatcher.WatchType.TYPE_COUNT));
        //请求待办详情
        loadDetail(getJobSerial(), getRequestId());
        // The dropdown popup receives the same intent job serial that the detail request uses.
        dropdownPopup.setJobSerial(getJobSerial());

        // 父工单与位置信息
        parentLocationHolder = new WorkInfoParentAndLocationViewHolder(this, viewWorkinfoParentLocationRoot);

        //完成 上传图片选择封装
        imagePicker = new ImagePickerBuilder(this);
        // With appendImages false the gallery was opened with the current selection and returns
        // the full set, so both lists are cleared first; a camera shot is appended. Example: 3
        // selected, gallery returns those 3 plus 1, result 4; camera returns 1, result also 4.
        imagePicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // Handle selected images
                if (items != null && !items.isEmpty()) {
                    if (!appendImages) {
                        // Picked from the gallery with the current selection, so replace the existing items
                        selectedImages.clear();
                        imagePaths.clear();
                    }

                    // Append selected image items to existing list
                    selectedImages.addAll(items);

                    // Paths are added in the same order as the items so imagePaths stays aligned
                    // with selectedImages.
                    for (int i = 0; i < items.size(); i++) {
                        imagePaths.add(items.get(i).getPath());
                    }

                    // Update adapter data and notify changes
                    imageAdapter.setData(selectedImages);
                    imageAdapter.notifyDataSetChanged();
                    rvDaibanImage.setVisibility(View.VISIBLE);
                }
            }
        });
        //完成 上传视频选择封装
        videoPicker = new ImagePickerBuilder(this);
        // Only the first returned item is used, and it replaces any earlier video and its path.
        videoPicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // Handle selected videos
                if (items != null && !items.isEmpty()) {
                    llVideo.setVisibility(View.VISIBLE);
                    selectedVideo = null;
                    videoPaths.clear();

                    selectedVideo = items.get(0);
                    ivVideo.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_content));
                    // Display name is the text after the last slash, e.g. "/sdcard/DCIM/a.mp4"
                    // gives "a.mp4"; with no slash the index is -1 + 1 = 0 and the whole path is
                    // shown.
                    int index = selectedVideo.getPath().lastIndexOf("/") + 1;
                    final String videoName = selectedVideo.getPath().substring(index, selectedVideo.getPath().length());
                    tvVideo.setText(videoName);
                    final String path = selectedVideo.getPath();
                    videoPaths.add(path);
                    llVideo.setOnClickListener(v -> {
                        String fileUrl;
                        if (!selectedVideo.getPath().startsWith("http")) {
                            fileUrl = "file://" + selectedVideo.getPath();
                        } else {
                            fileUrl = selectedVideo.getPath();
                        }
                        com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer.play(WorkToDoDetailActivity.this, llVideo, fileUrl, videoName);
                    });
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        // The refresh event is posted before unregistering; posting does not depend on this
        // activity being a subscriber.
        super.onDestroy();
        EventBus.getDefault().post(new MessageEvent("refresh", "WorkToDoDetailActivity"));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_work_to_do_detail;
    }

    // 获取待办详情
    public void loadDetail(String jobSerial, String requestId) {
        // The wait dialog opened here is hidden in both the success and the error path below; the
        // completion callback does nothing.
        showWaitDialog();
        RequestBody body = NetUtils.createRequestBody(
                "jobSerial", jobSerial,
                "requestId", requestId);
        ApiClient.createService(ApiService.class).getJobDetail(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<WorkDetailInfoBean_new>() {
                    @Override
                    public void customonNext(WorkDetailInfoBean_new t) {
                        hideWaitDialog();
                        // Stored before bindDetail runs, because bindDetail and the later submit
                        // methods read it from the field.
                        detailBean = t;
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


    /**
     * Fills every view from detailBean.getResult() and installs the image adapter, radio listener
     * and confirm handler, so confirming is only possible after a successful detail response.
     */
    public void bindDetail() {
        if (detailBean == null) return;

        tvJobDesc.setText(detailBean.getResult().getJobDesc());//任务描述
        rvDaibanContentImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The content strip is shown when either the video list or the image list is non-empty;
        // otherwise it stays hidden from initData.
        if ((detailBean.getResult().getImgList() != null && !detailBean.getResult().getImgList().isEmpty()) || (detailBean.getResult().getVideoList() != null && !detailBean.getResult().getVideoList().isEmpty())) {
            rvDaibanContentImage.setVisibility(View.VISIBLE);
            // Videos are added before images, so with v videos positions 0 to v-1 are videos and
            // position v is the first image.
            if (detailBean.getResult().getVideoList() != null && !detailBean.getResult().getVideoList().isEmpty()) {
                for (int i = 0; i < detailBean.getResult().getVideoList().size(); i++) {
                    RecyclerDataTypeBean recyclerDataTypeBean = new RecyclerDataTypeBean();
                    recyclerDataTypeBean.setUrl(detailBean.getResult().getVideoList().get(i).getImageUrl());
                    recyclerDataTypeBean.setType(1);
                    contentItems.add(recyclerDataTypeBean);
                    videoUrls.add(detailBean.getResult().getVideoList().get(i).getImageUrl());
                }

            }
            if (detailBean.getResult().getImgList() != null && !detailBean.getResult().getImgList().isEmpty()) {
                for (int i = 0; i < detailBean.getResult().getImgList().size(); i++) {
                    RecyclerDataTypeBean recyclerDataTypeBean = new RecyclerDataTypeBean();
                    recyclerDataTypeBean.setUrl(detailBean.getResult().getImgList().get(i).getImageUrl());
                    recyclerDataTypeBean.setType(0);
                    contentItems.add(recyclerDataTypeBean);
                    imageUrls.add(detailBean.getResult().getImgList().get(i).getImageUrl());

                }
            }

            // The adapter is created on the first call only; its view type is the stored type, 1
            // for video and 0 for image.
            if (contentAdapter == null) {
                contentAdapter = new VideoPictureAdapter(this, contentItems) {
                    @Override
                    public int getItemViewType(int position) {
                        if (contentItems.get(position).getType() == 1) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                };
                rvDaibanContentImage.setAdapter(contentAdapter);
            } else {
                contentAdapter.notifyDataSetChanged();
            }
            // When every entry is an image the position indexes imageUrls directly. Otherwise a
            // video entry is URL-decoded and played, and an image entry is shifted past the
            // videos. Example: 2 videos and 3 images, position 3 opens imageUrls[1].
            contentAdapter.setOnItemClickListener((view, position) -> {
                if (contentItems.size() == imageUrls.size()) {
                    previewImages(imageUrls, position);
                } else {
                    if (contentAdapter.getItemViewType(position) == 1) {
                        String url = contentItems.get(position).getUrl();
                        try {
                            // If decoding throws, url keeps the undecoded value assigned just
                            // above.
                            url = java.net.URLDecoder.decode(contentItems.get(position).getUrl(), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String title = url.substring(url.lastIndexOf("/") + 1);
                        com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer.play(WorkToDoDetailActivity.this, view, url, title);
                    } else {
                        previewImages(imageUrls, position - videoUrls.size());
                    }
                }


            });
        }
        //附件
        if (detailBean.getResult().getFileList() == null || detailBean.getResult().getFileList().size() == 0) {
            // Only the first file of the list is displayed and opened.
            llContentFile.setVisibility(View.GONE);
        } else {
            llContentFile.setVisibility(View.VISIBLE);
            String url = detailBean.getResult().getFileList().get(0).getImageUrl();
            String fileTitle = detailBean.getResult().getFileList().get(0).getFileName();
            // Without a server file name, the title is the URL's last segment taken before
            // decoding, so it may stay percent-encoded, while the URL used for opening is decoded.
            if (TextUtils.isEmpty(fileTitle)) {
                try {
                    fileTitle = url.substring(url.lastIndexOf("/") + 1);
                    url = java.net.URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
            // The icon is picked by substring tests in the order pdf, ppt, xls, doc, txt, so the
            // first match wins, e.g. "report.xlsx" gets the Excel icon and "a.pdf.txt" gets the
            // PDF icon.
            if (fileTitle.toLowerCase().contains(".pdf")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
            } else if (fileTitle.toLowerCase().contains(".ppt") || fileTitle.toLowerCase().contains(".pptx")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
            } else if (fileTitle.toLowerCase().contains(".xls") || fileTitle.toLowerCase().contains(".xlsx")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
            } else if (fileTitle.toLowerCase().contains(".doc") || fileTitle.toLowerCase().contains(".docx")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
            } else if (fileTitle.toLowerCase().contains(".txt")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
            } else {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
            }
            // Splits at the last dot, e.g. "plan.v2.docx" shows "plan.v2" and ".docx"; a name
            // without a dot shows whole with an empty type.
            int dotIndex = fileTitle.lastIndexOf(".");
            tvContentFile.setText(dotIndex >= 0 ? fileTitle.substring(0, dotIndex) : fileTitle);
            tvContentFileType.setText(dotIndex >= 0 ? fileTitle.substring(dotIndex, fileTitle.length()) : "");
            // Effectively final copies so the click lambda can capture values that were reassigned
            // above.
            String finalUrl = url;
            String finalFileTitle = fileTitle;
            llContentFile.setOnClickListener(v -> openFile(finalUrl, finalFileTitle));
        }

        tvCreateTime.setText(detailBean.getResult().getCreateTime());//发起时间
        tvCreateName.setText(detailBean.getResult().getDisEmpName());//发起人
        tvCreatePosName.setText(detailBean.getResult().getCreateOrgName());//发起人职位
        // The phone number is read from detailBean when the icon is tapped, not when the listener
        // is set.
        ivCreatePhone.setOnClickListener(v -> PhoneUtils.callPhone(WorkToDoDetailActivity.this, detailBean.getResult().getDisEmpPhone()));
        tvEmpName.setText(detailBean.getResult().getEmpName());//执行人
        tvExecutePosName.setText(detailBean.getResult().getOrgName());//执行人职位
        ivExecutePhone.setOnClickListener(v -> PhoneUtils.callPhone(WorkToDoDetailActivity.this, detailBean.getResult().getEmpPhone()));
        tvPlanOverTime.setText(detailBean.getResult().getPlanOverTime());//计划完成时间
        tvAuditerName.setText(detailBean.getResult().getAuditerName());//审核人
        tvAuditerPosName.setText(detailBean.getResult().getAuditerOrgName());//审核人职位
        ivAuditerPhone.setOnClickListener(v -> PhoneUtils.callPhone(WorkToDoDetailActivity.this, detailBean.getResult().getAuditerPhone()));

        //图片上传
        rvDaibanImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDaibanImage.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given selectedImages itself; the pick and delete handlers later pass the
        // same list back through setData.
        imageAdapter = new NewAgentRepairsAdapter2(this, selectedImages);
        rvDaibanImage.setAdapter(imageAdapter);
        imageAdapter.setmOnPicClickListener(new NewAgentRepairsAdapter2.OnPicClickListener() {
            @Override
            public void onImageClick(String imagePath, int position) {
                //图片展开查看
                previewImages(imagePaths, position);
            }

            @Override
            public void onDeleteClick(int position) {

                // Removing the same position from both lists keeps imagePaths aligned with the
                // adapter's items.
                selectedImages.remove(position);
                imagePaths.remove(position);
                imageAdapter.setData(selectedImages);
                imageAdapter.notifyDataSetChanged();
                // The strip is hidden once the last picture is deleted, matching its initial
                // hidden state.
                if (selectedImages == null || selectedImages.size() == 0 || imagePaths == null || imagePaths.size() == 0) {
                    rvDaibanImage.setVisibility(View.GONE);
                }
            }
        });
        ((RadioButton) rgDaiban.getChildAt(0)).setChecked(true);
        // The first radio button is checked before the listener below is attached, so the listener
        // does not fire; these lines set the completion layout by hand to match that state.
        rlYanshizhi.setVisibility(View.GONE);
        vLine1.setVisibility(View.GONE);
        llAddPic.setVisibility(View.VISIBLE);
        llAddVideo.setVisibility(View.VISIBLE);
        llAddFile.setVisibility(View.VISIBLE);
        dividePic.setVisibility(View.VISIBLE);
        divideVideo.setVisibility(View.VISIBLE);

        rgDaiban.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rg_daiban_wancheng:
                        rlYanshizhi.setVisibility(View.GONE);
                        vLine1.setVisibility(View.GONE);
                        llAddPic.setVisibility(View.VISIBLE);
                        llAddVideo.setVisibility(View.VISIBLE);
                        llAddFile.setVisibility(View.VISIBLE);
                        dividePic.setVisibility(View.VISIBLE);
                        divideVideo.setVisibility(View.VISIBLE);

                        break;
                    // Choosing delay discards every picked attachment, its path and any uploaded
                    // URL, and hides the upload rows; with all path lists empty the confirm
                    // handler goes straight to submitByStatus without uploading.
                    case R.id.rg_daiban_yanshi:
                        rlYanshizhi.setVisibility(View.VISIBLE);
                        vLine1.setVisibility(View.VISIBLE);
                        //清空任务完成的过来的图文视频
                        selectedImages.clear();
                        imagePaths.clear();
                        selectedVideo = null;
                        videoPaths.clear();
                        selectedFile = null;
                        filePaths.clear();
                        //清空图文视频上传地址
                        uploadedImageUrls = "";
                        uploadedVideoUrls = "";
                        uploadedFileNames = "";
                        uploadedFileUrls = "";
                        //清空图片展示
                        imageAdapter.setData(selectedImages);
                        imageAdapter.notifyDataSetChanged();
                        //清空视频展示
                        ivVideo.setImageBitmap(null);
                        tvVideo.setText("");
                        //清空附件显示
                        ivFile.setImageBitmap(null);
                        tvFile.setText("");
                        tvFileType.setText("");
                        //隐藏信息
                        llAddPic.setVisibility(View.GONE);
                        rvDaibanImage.setVisibility(View.GONE);
                        llAddVideo.setVisibility(View.GONE);
                        llVideo.setVisibility(View.GONE);
                        llAddFile.setVisibility(View.GONE);
                        llFile.setVisibility(View.GONE);
                        dividePic.setVisibility(View.GONE);
                        divideVideo.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        // A blank or whitespace-only summary stops here with a toast. Otherwise the first
        // non-empty stage starts: images, else video, else file, else direct submission; the
        // callbacks in initUploader carry on from whichever stage started.
        btDaibanConfirm.setOnClickListener(v -> {
            if ("".equals(etDaibanZhixing.getText().toString().trim())) {
                ToastUtils.showToast("请填写执行情况");
                return;
            }
            showWaitDialog();
            // Images go through compressImages, and onImagesUploaded below then continues with
            // video, file or submission.
            if (selectedImages != null && selectedImages.size() != 0 && (imagePaths != null && imagePaths.size() != 0)) {
                fileUploader.compressImages(imagePaths);
            } else {
                uploadedImageUrls = "";
                if (videoPaths != null && videoPaths.size() != 0) {
                    fileUploader.upload(videoPaths, 3, null);
                } else {
                    uploadedVideoUrls = "";
                    if (filePaths != null && filePaths.size() != 0) {
                        fileUploader.upload(filePaths, 2, null);
                    } else {
                        uploadedFileUrls = "";
                        uploadedFileNames = "";
                        //选择 完成还是 延误信息
                        submitByStatus(uploadedImageUrls, uploadedVideoUrls, uploadedFileUrls, uploadedFileNames);
                    }
                }
            }
        });
        // The parent and location block is bound last, from the same detail bean.
        parentLocationHolder.bindData(detailBean);
    }

    /**
     * Sends the completion with the summary text and the semicolon-joined URL and name strings,
     * which are empty for absent attachments. On success it notifies listeners with the
     * "WorkFragment_Type2" tag and closes the screen; on error the screen stays open for another
     * try.
     */
    public void submitCompletion(String img_url, String videoUrls, String file_url, String file_name) {
        RequestBody body = NetUtils.createRequestBody(
                "jobSerial", detailBean.getResult().getJobSerial(),
                "imgUrl", img_url,
                "jobSummary", etDaibanZhixing.getText().toString(),
                "videoUrls", videoUrls,
                "fileName", file_name,
                "fileUrls", file_url
        );
        ApiClient.createService(ApiService.class).jobFinished(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean t) {
                        hideWaitDialog();
                        ToastUtils.showToast(t.getMsg());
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
     * Sends the summary as the delay reason and the displayed date text as planTime in "yyyy-MM-dd
     * HH:mm"; attachments are not part of this request.
     */
    public void submitDelay() {
        RequestBody body = NetUtils.createRequestBody(
                "jobSerial", detailBean.getResult().getJobSerial(),
                "delayDesc", etDaibanZhixing.getText().toString(),
                "planTime", tvDaibanDate.getText().toString());
        ApiClient.createService(ApiService.class).jobDelayRequest(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean t) {
                        hideWaitDialog();
                        ToastUtils.showToast(t.getMsg());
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
     * Marks the push message read; both the result and the error go to empty handlers, so nothing
     * on screen depends on this call.
     */
    public void jpushIsRead(String jpushId) {
        RequestBody body = NetUtils.createRequestBody("jpushId", jpushId);
        ApiClient.createService(ApiService.class).jpushIsRead(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(
                        bean -> handleJpushRead(bean),
                        e -> handleJpushError(e));
    }

    /**
     * Hides the soft keyboard before finishing so it does not stay up over the screen underneath.
     */
    public void finishAfterSubmit() {
        PhoneUtils.hideSoftKeyboard(this);
        finish();
    }

    private static void handleJpushRead(ResponseBean bean) throws Exception {
    }

    private static void handleJpushError(Throwable e) throws Exception {
    }

    /**
     * Request code 1024 is the one the file picker is launched with in initClickListeners; other
     * codes and non-OK results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //附件选择返回
        if (resultCode == RESULT_OK) {
            if (requestCode == 1024) {
                if (data == null) {
                    return;
                }
                // Replaces any earlier file: the row is shown and the previous selection and path
                // are cleared before the first returned file is taken.
                llFile.setVisibility(View.VISIBLE);
                selectedFile = null;
                filePaths.clear();
                ArrayList<EssFile> files = data.getParcelableArrayListExtra("ResultPickFILE");
                StringBuilder stringBuilder = new StringBuilder();
                for (EssFile file : files) {
                    stringBuilder.append(file.getAbsolutePath() + "\n");
                }
                selectedFile = files.get(0);
                int index = selectedFile.getAbsolutePath().lastIndexOf(".");
                // The display name is the file's name plus the extension taken from its absolute
                // path, e.g. name "notes" with path "/x/notes.txt" gives "notes.txt".
                final String fileName = selectedFile.getName() + selectedFile.getAbsolutePath().substring(index, selectedFile.getAbsolutePath().length());
                if (fileName.toLowerCase().contains(".pdf")) {
                    ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
                } else if (fileName.toLowerCase().contains(".ppt") || fileName.toLowerCase().contains(".pptx")) {
                    ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
                } else if (fileName.toLowerCase().contains(".xls") || fileName.toLowerCase().contains(".xlsx")) {
                    ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
                } else if (fileName.toLowerCase().contains(".doc") || fileName.toLowerCase().contains(".docx")) {
                    ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
                } else if (fileName.toLowerCase().contains(".txt")) {
                    ivFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
                } else {
                    ivFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
                }
                tvFile.setText(selectedFile.getName());
                tvFileType.setText(selectedFile.getAbsolutePath().substring(index, selectedFile.getAbsolutePath().length()));
                LogUtils.e(selectedFile.getAbsolutePath());
                // The absolute local path is what the file upload stage later sends, and what its
                // callback cuts the file name from.
                filePaths.add(selectedFile.getAbsolutePath());
                // Tapping the picked file opens the local path through openFile, with the same
                // storage permission check as server files.
                llFile.setOnClickListener(v -> openFile(selectedFile.getAbsolutePath(), fileName));
            }
        }


    }

    /**
     * Passes the whole URL or path list with the start position, so the viewer can page through
     * all images from the tapped one.
     */
    public void previewImages(ArrayList<String> imgsUrlList, int position) {
        LogUtils.e(imgsUrlList.get(position));
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", imgsUrlList);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    @Override
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        String ctrl = event.ctrl;
    }

    private void submitByStatus(String img_url, String videoUrls, String file_url, String file_name) {
        // A completion first posts the intent's itemPosition, then sends jobFinished; a delay
        // ignores the upload arguments and sends jobDelayRequest.
        if (rgDaibanWancheng.isChecked()) {
            EventBus.getDefault().post(new MessageEvent(getIntent().getStringExtra("itemPosition"), "itemPosition"));
            submitCompletion(img_url, videoUrls, file_url, file_name);
        } else if (rgDaibanYanshi.isChecked()) {
            submitDelay();
        }
    }


    //点击打开附件
    public void openFile(String fileUrl, String fileName) {
        //判断手机权限
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // The file is opened only when both storage permissions are already held; otherwise this
        // call only asks for them with request code 10086, and the user has to tap again.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要访问手机存储权限！", 10086, perms);
        } else {
            FileDisplayActivity.actionStart(WorkToDoDetailActivity.this, fileUrl, fileName);
        }
    }

    /**
     * The activity parameter is used by the file picker, so its result returns to this activity's
     * onActivityResult.
     */
    private void initClickListeners(Activity activity) {

        // 图片选择按钮的点击事件
        llAddPic.setOnClickListener(v -> {
            // Handle image selection
            new RxPermissions(WorkToDoDetailActivity.this)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(new rx.functions.Action1() {
                        // The single Boolean is true only when all three requested permissions are
                        // granted.
                        @Override
                        public void call(Object o) {
                            Boolean aBoolean = (Boolean) o;
                            if (aBoolean) {
                                // The limit is checked before choosing a source; at 8 pictures the
                                // chooser is not shown at all.
                                if (selectedImages.size() >= maxImageCount) {
                                    ToastUtils.showToast("您最多选择" + maxImageCount + "张图片，请删除后再试！");
                                    return;
                                }
                                DialogUtils.showPhotoChooser(WorkToDoDetailActivity.this, new DialogUtils.PhotoChooseListener() {
                                                    @Override
                                                    public void onCameraClick() {
                                                        // Camera shots are appended to the current
                                                        // selection.
                                                        appendImages = true;
                                                        // Handle camera click
                                                        imagePicker
                                                                .setType(1)
                                                                .openDefaultPicker();
                                                    }

                                                    @Override
                                                    public void onPhotoClick() {
                                                        // The gallery is handed the current selection and
                                                        // the max count, so its result is the full new set
                                                        // and replaces the old lists.
                                                        appendImages = false;
                                                        imagePicker
                                                                .setType(1)
                                                                .setMaxCount(maxImageCount)
                                                                .setSelectedImages(selectedImages)
                                                                .startPick();
                                                    }
                                                }
                                );
                            } else {
                                ToastUtils.showToast("您未打开SD卡读取权限");
                            }
                        }
                    });
        });
        // 视频选择按钮的点击事件（只支持单个视频的选择）
        llAddVideo.setOnClickListener(v -> {
            // Handle video selection
            videoPicker
                    .setMaxCount(1)
                    .setPreviewEnabled(true)
                    .setSinglePick(true)
                    .setEnableCrop(false)
                    .setType(2)
                    .startPick();
        });

        // 文件选择按钮的点击事件
        llAddFile.setOnClickListener(v -> {
            // One file of the listed types; request code 1024 routes the result to
            // onActivityResult.
            com.filepickerlibrary.FilePickerLauncher.from(activity)
                    .chooseFile()
                    .setMaxCount(1)
                    .setFileTypes("docx", "pptx", "xlsx", "txt", "pdf")
                    .setRequestCode(1024)
                    .start();//点击上传作业附件
        });

        // 视频删除按钮的点击事件
        ivDeleteVideo.setOnClickListener(v -> {
            // Handle video deletion
            llVideo.setVisibility(View.GONE);
            // Clearing videoPaths makes the confirm chain skip the video stage.
            ivVideo.setImageBitmap(null);
            tvVideo.setText("");
            videoPaths.clear();
            //清空视频上传地址
            uploadedVideoUrls = "";
        });

        //附件删除按钮的点击事件
        ivDeleteFile.setOnClickListener(v -> {
            llFile.setVisibility(View.GONE);
            ivFile.setImageBitmap(null);
            tvFile.setText("");
            tvFileType.setText("");
            // Clearing filePaths makes the confirm chain skip the file stage.
            filePaths.clear();
            //清空附件上传地址
            uploadedFileNames = "";
            uploadedFileUrls = "";
        });
    }

    /**
     * Registers the three callbacks that form the upload chain started by the confirm button. Each
     * failure hides the dialog, shows the message and resets all four URL strings, so the next
     * confirm uploads everything again.
     */
    private void initUploader(Activity activity) {
        fileUploader = new QiniuUploader(activity, new QiniuUploader.FileUploadCallback() {
            @Override
            public void onFilesUploaded(List<String> urls) {
                if (urls == null || urls.size() == 0) {
                    uploadedFileUrls = "";
                    uploadedFileNames = "";
                } else if (urls.size() != filePaths.size()) {
                    uploadedFileUrls = "";
                    uploadedFileNames = "";
                    hideWaitDialog();
                    ToastUtils.showToast("上传文件出现异常！");
                    return;
                } else {
                    uploadedFileUrls = "";
                    uploadedFileNames = "";

                    // Names come from the same index in filePaths, cut after the last slash and
                    // joined with ";", e.g. "/a/x.pdf" and "/b/y.txt" give "x.pdf;y.txt".
                    uploadedFileUrls = TextUtils.join(";", urls);
                    for (int i = 0; i < urls.size(); i++) {
                        if (i == (urls.size() - 1)) {
                            uploadedFileNames = uploadedFileNames + filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/") + 1);
                        } else {
                            uploadedFileNames = uploadedFileNames + filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/") + 1) + ";";
                        }
                    }
                }
                // The file stage is the last one, so it submits with whatever the earlier stages
                // stored in the fields.
                submitByStatus(uploadedImageUrls, uploadedVideoUrls, uploadedFileUrls, uploadedFileNames);
            }

            @Override
            public void onFileUploadFailed(int code, String errorMsg) {
                hideWaitDialog();
                ToastUtils.showToast(errorMsg);
                uploadedImageUrls = "";
                uploadedFileUrls = "";
                uploadedVideoUrls = "";
                uploadedFileNames = "";
            }
        }, new QiniuUploader.ImageUploadCallback() {
            @Override
            public void onImagesUploaded(List<String> urls) {
                // After images the chain goes to video if one is picked, else to the file, else
                // straight to submission.
                if (urls == null || urls.size() == 0) {
                    uploadedImageUrls = "";
                } else {
                    uploadedImageUrls = TextUtils.join(";", urls);
                }

                if (videoPaths == null || videoPaths.size() == 0) {
                    uploadedVideoUrls = "";
                    if (filePaths == null || filePaths.size() == 0) {
                        uploadedFileUrls = "";
                        uploadedFileNames = "";
                        submitByStatus(uploadedImageUrls, uploadedVideoUrls, uploadedFileUrls, uploadedFileNames);
                    } else {
                        fileUploader.upload(filePaths, 2, null);
                    }

                } else {
                    LogUtils.e("选择的视频的地址：" + String.valueOf(videoPaths));
                    fileUploader.upload(videoPaths, 3, null);
                }

            }

            @Override
            public void onImageUploadFailed(int code, String errorMsg) {
                hideWaitDialog();
                ToastUtils.showToast(errorMsg);
                uploadedImageUrls = "";
                uploadedFileUrls = "";
                uploadedVideoUrls = "";
                uploadedFileNames = "";
            }
        }, new QiniuUploader.VideoUploadCallback() {
            @Override
            public void onVideosUploaded(List<String> urls) {
                // After the video the chain goes to the file if one is picked, else straight to
                // submission.
                if (urls == null || urls.size() == 0) {
                    uploadedVideoUrls = "";
                } else {
                    uploadedVideoUrls = TextUtils.join(";", urls);
                }

                if (filePaths == null || filePaths.size() == 0) {
                    uploadedFileUrls = "";
                    uploadedFileNames = "";
                    submitByStatus(uploadedImageUrls, uploadedVideoUrls, uploadedFileUrls, uploadedFileNames);
                } else {
                    LogUtils.e("选择的文件的地址：" + filePaths.get(0));
                    fileUploader.upload(filePaths, 2, null);
                }

            }

            @Override
            public void onUploadVideoFailed(int code, String errorMsg) {
                hideWaitDialog();
                ToastUtils.showToast(errorMsg);
                uploadedImageUrls = "";
                uploadedFileUrls = "";
                uploadedVideoUrls = "";
                uploadedFileNames = "";
            }
        });
    }
}

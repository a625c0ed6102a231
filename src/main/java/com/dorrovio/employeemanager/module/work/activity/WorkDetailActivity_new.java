/*
 * Shows one work order's details. initData registers for EventBus, wires the title-bar back button
 * and the "新建" popup menu, and marks the push message read when a jpushId extra is present. It
 * then requests the job detail by the jobSerial and requestId extras; loadDetail stores the reply
 * in workDetail and calls bindDetail, which fills the text fields, the two horizontal media
 * strips, the two attachment rows and the status labels. Media taps open the image viewer or the
 * video player, and attachment taps open the file viewer once storage permission is held.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.x5fileview.FileDisplayActivity;
import com.dorrovio.employeemanager.module.work.adapter.VideoPictureAdapter;
import com.dorrovio.employeemanager.module.work.popup.WorkDetailPopup;
import com.dorrovio.employeemanager.module.work.viewholder.WorkInfoParentAndLocationViewHolder;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 工作详情
 */
public class WorkDetailActivity_new extends BaseActivity {
    @BindView(R.id.sc_work_todo)
    NestedScrollView scWorkTodo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.common_title_layout_root)
    RelativeLayout commonTitleLayoutRoot;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;

    /**
     * Menu shown under the title bar by the right-hand button; its jobSerial is set in initData
     * from the same extra used to load the detail.
     */
    private WorkDetailPopup todoMenuPopup;

    /**
     * Tracks whether the popup is open, and so which arrow icon the right button shows; the button
     * click and the popup's dismiss listener both write it.
     */
    private boolean menuExpanded = false;
    /**
     * Created at the end of initData and used at the end of bindDetail, so it must exist before a
     * detail reply is bound.
     */
    private WorkInfoParentAndLocationViewHolder locationViewHolder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myworkorderdetail_new;
    }

    @BindView(R.id.rv_daiban_content_image)
    RecyclerView rvDaibanContentImage;
    private VideoPictureAdapter todoImageAdapter;
    private ArrayList<RecyclerDataTypeBean> todoMediaList = new ArrayList<>();
    private ArrayList<String> todoImagePaths = new ArrayList<>();
    private ArrayList<String> todoVideoPaths = new ArrayList<>();

    private VideoPictureAdapter finishedImageAdapter;
    private ArrayList<RecyclerDataTypeBean> finishedMediaList = new ArrayList<>();
    private ArrayList<String> finishedImagePaths = new ArrayList<>();
    private ArrayList<String> finishedVideoPaths = new ArrayList<>();


    @BindView(R.id.iv_content_file)
    ImageView ivContentFile;
    @BindView(R.id.tv_content_file)
    TextView tvContentFile;
    @BindView(R.id.tv_content_file_type)
    TextView tvContentFileType;
    @BindView(R.id.ll_content_file)
    LinearLayout llContentFile;
    @BindView(R.id.tv_jobDesc)
    TextView tvJobDesc;//工作描述

    /**
     * Runs the setup in order: bind views, register for events, set up the title bar and menu,
     * hide the optional sections, then start the network calls.
     */
    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The guard keeps a second register call from reaching EventBus for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tvTitle.setText("工作详情");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        todoMenuPopup = new WorkDetailPopup(this);
        // Covers dismissals the button did not start, such as a tap outside the popup, by
        // resetting the flag and the arrow so the next button click opens the menu again.
        todoMenuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                menuExpanded = false;
                ivRight.setImageDrawable(getResources().getDrawable(menuExpanded ? R.drawable.image_home_top_up : R.drawable.image_home_top_down));
            }
        });
        tvRight.setText("新建");
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag first, so the icon and the show/dismiss choice both follow the
                // new state: closed goes to open (up arrow, popup shown at the title bar), open
                // goes to closed.
                menuExpanded = !menuExpanded;
                ivRight.setImageDrawable(getResources().getDrawable(menuExpanded ? R.drawable.image_home_top_up : R.drawable.image_home_top_down));
                if (menuExpanded) {
                    todoMenuPopup.showAtAnchor(commonTitleLayoutRoot);
                } else {
                    todoMenuPopup.dismissPopup();
                }
            }
        });


        // All four optional sections start hidden; bindDetail shows only those with data in the
        // reply.
        llContentFile.setVisibility(View.GONE);
        llZhixingFile.setVisibility(View.GONE);
        rvDaibanContentImage.setVisibility(View.GONE);
        rvZhixingImage.setVisibility(View.GONE);


        String JPushId = getIntent().getStringExtra("jpushId");
        // The condition holds for every non-null id, the empty string included, so the read call
        // is skipped only when the extra is missing.
        if ("".equals(JPushId) || JPushId != null) {
            jpushIsRead(JPushId);
        }
        // Both keys come from the launching intent; a missing extra is passed on as null.
        loadDetail(getJobSerial(), getRequestId());
        todoMenuPopup.setJobSerial(getJobSerial());
        locationViewHolder = new WorkInfoParentAndLocationViewHolder(this, viewWorkinfoParentLocationRoot);
    }

    /**
     * The refresh event is posted before unregistering, while this activity is still a subscriber;
     * the source tag lets receivers tell where it came from.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new MessageEvent("refresh", "WorkDetailActivity_new"));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows the wait dialog and sends jobSerial and requestId to getJobDetail. The result is bound
     * to the activity lifecycle, so a reply that arrives after the screen is gone is not
     * delivered. Each path, success or error, hides the dialog.
     */
    public void loadDetail(String jobSerial, String requestId) {

        showWaitDialog();
        RequestBody requestBody = NetUtils.createRequestBody("jobSerial", jobSerial,
                "requestId", requestId);
        ApiClient.createService(ApiService.class).getJobDetail(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {

                    @Override
                    public void customonNext(Object response) {
                        // The subscriber passes an untyped object, so it is cast to the detail
                        // bean here; a reply of another type would throw at this cast.
                        onDetailLoaded((WorkDetailInfoBean_new) response);
                    }

                    // workDetail must be set before bindDetail, because bindDetail reads the field
                    // and returns at once when it is null.
                    public void onDetailLoaded(WorkDetailInfoBean_new response) {
                        hideWaitDialog();
                        workDetail = response;
                        bindDetail();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // The error's message is shown as a toast, and the screen keeps its hidden
                        // sections.
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }
                });
    }


    @BindView(R.id.ll_zhixing_file)
    LinearLayout llZhixingFile;
    @BindView(R.id.iv_zhixing_file)
    ImageView ivZhixingFile;
    @BindView(R.id.tv_zhixing_file)
    TextView tvZhixingFile;
    @BindView(R.id.tv_zhixing_file_type)
    TextView tvZhixingFileType;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;//创建日期
    @BindView(R.id.tv_createName)
    TextView tvCreateName;//创建人
    @BindView(R.id.iv_create_Phone)
    ImageView ivCreatePhone;
    @BindView(R.id.tv_createPosName)
    TextView tvCreatePosName;//创建人组织
    @BindView(R.id.tv_empName)
    TextView tvEmpName;//工作执行人
    @BindView(R.id.iv_execute_phone)
    ImageView ivExecutePhone;
    @BindView(R.id.tv_executePosName)
    TextView tvExecutePosName;//工作执行人组织
    @BindView(R.id.tv_planOverTime)
    TextView tvPlanOverTime;//计划完成日期
    @BindView(R.id.tv_auditerName)
    TextView tvAuditerName;//审核人
    @BindView(R.id.iv_auditer_phone)
    ImageView ivAuditerPhone;
    @BindView(R.id.tv_auditerPosName)
    TextView tvAuditerPosName;//审核人组织
    @BindView(R.id.view_workinfo_parent_location_root)
    LinearLayout viewWorkinfoParentLocationRoot;


    @BindView(R.id.tv_jobStatus)
    TextView tvJobStatus;//工作完成情况
    @BindView(R.id.rv_zhixing_image)
    RecyclerView rvZhixingImage;


    @BindView(R.id.tv_checkStatus)
    TextView tvCheckStatus;//审核状态
    @BindView(R.id.ll_zhixingqingkuang)
    LinearLayout llZhixingqingkuang;

    @BindView(R.id.tv_doTime)
    TextView tvDoTime;//执行日期

    @BindView(R.id.tv_doStatus)
    TextView tvDoStatus;//完成状态


    /**
     * Last detail reply. bindDetail and the phone-button listeners read it; the listeners read it
     * at click time, not when they are set.
     */
    private WorkDetailInfoBean_new workDetail;

    /**
     * Copies workDetail.getResult() into the views. Each media strip and attachment row is shown
     * only when its list has entries, and the status labels come from jobStatus and isDelay. It
     * ends by handing the whole bean to the location view holder.
     */
    public void bindDetail() {
        if (workDetail == null)
            return;
        tvJobDesc.setText(workDetail.getResult().getJobDesc());

        rvDaibanContentImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The strip is shown when either the image list or the video list has entries; null and
        // empty lists are treated the same.
        if ((null != workDetail.getResult().getImgList() && !workDetail.getResult().getImgList().isEmpty()) || (null != workDetail.getResult().getVideoList() && !workDetail.getResult().getVideoList().isEmpty())) {
            //代办工作内容图片和视频
            rvDaibanContentImage.setVisibility(View.VISIBLE);
            // Videos are added before images. The click handler relies on this order when it turns
            // a strip position into an image index.
            if (null != workDetail.getResult().getVideoList() && !workDetail.getResult().getVideoList().isEmpty()) {
                for (int i = 0; i < workDetail.getResult().getVideoList().size(); i++) {
                    RecyclerDataTypeBean dataTypeBean = new RecyclerDataTypeBean();
                    dataTypeBean.setUrl(workDetail.getResult().getVideoList().get(i).getImageUrl());
                    dataTypeBean.setType(1);
                    todoMediaList.add(dataTypeBean);
                    todoVideoPaths.add(workDetail.getResult().getVideoList().get(i).getImageUrl());
                }
            }
            if (null != workDetail.getResult().getImgList() && !workDetail.getResult().getImgList().isEmpty()) {

                for (int i = 0; i < workDetail.getResult().getImgList().size(); i++) {
                    RecyclerDataTypeBean dataTypeBean = new RecyclerDataTypeBean();
                    dataTypeBean.setUrl(workDetail.getResult().getImgList().get(i).getImageUrl());
                    dataTypeBean.setType(0);
                    todoMediaList.add(dataTypeBean);
                    todoImagePaths.add(workDetail.getResult().getImgList().get(i).getImageUrl());
                }
            }
            if (null == todoImageAdapter) {
                todoImageAdapter = new VideoPictureAdapter(this, todoMediaList) {
                    @Override
                    public int getItemViewType(int position) {
                        // Type 1 entries (videos) get view type 1, and every other entry gets 0;
                        // the click handler reads this back to pick player or viewer.
                        if (todoMediaList.get(position).getType() == 1) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                };
                rvDaibanContentImage.setAdapter(todoImageAdapter);
            } else todoImageAdapter.notifyDataSetChanged();

            todoImageAdapter.setOnItemClickListener(new VideoPictureAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // When every entry is an image, the strip position is already the image index.
                    // For example, 3 images and 0 videos gives sizes 3 and 3, so position 2 opens
                    // image 2.
                    if (todoMediaList.size() == todoImagePaths.size()) { //如果集合中数据都是图片的话
                        openImagePreview(todoImagePaths, position);
                    } else {
                        // Mixed case. With 2 videos and 3 images, position 1 is a video and goes
                        // to the player; position 3 is an image and opens image index 3 - 2 = 1.
                        if (todoImageAdapter.getItemViewType(position) == 1) {
                            String videoPath = todoMediaList.get(position).getUrl();
                            // If decoding fails, videoPath keeps the raw URL; UTF-8 is always
                            // supported in Java, so the catch is not expected to run.
                            try {
                                videoPath = URLDecoder.decode(todoMediaList.get(position).getUrl(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            // The player title is the last path segment after decoding, for
                            // example ".../clips/a%20b.mp4" gives "a b.mp4"; a path with no slash
                            // gives the whole string.
                            String name = videoPath.substring(videoPath.lastIndexOf("/") + 1);
                            com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer.play(WorkDetailActivity_new.this, view, videoPath, name);
                        } else {
                            // videos come first in the media list
                            openImagePreview(todoImagePaths, position - todoVideoPaths.size());
                        }
                    }
                }
            });
        }
        // Only the first attachment is shown, even when the list holds several.
        if (null != workDetail.getResult().getFileList() && workDetail.getResult().getFileList().size() != 0) {
            //代办附件
            llContentFile.setVisibility(View.VISIBLE);
            String fileUrl = workDetail.getResult().getFileList().get(0).getImageUrl();
            String fileTitle = workDetail.getResult().getFileList().get(0).getFileName();

            // With no file name, the title is the still-encoded last URL segment, and only the URL
            // passed to the viewer is decoded.
            if (TextUtils.isEmpty(fileTitle)) {
                try {
                    fileTitle = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                    fileUrl = URLDecoder.decode(fileUrl, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // The icon is picked by substring tests in this order, so ".ppt" also catches ".pptx",
            // and a name such as "a.pdf.txt" gets the PDF icon; names with no match get the
            // generic file icon.
            if (fileTitle.toLowerCase().contains(".pdf")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
            } else if (fileTitle.toLowerCase().contains(".ppt") ||
                    fileTitle.toLowerCase().contains(".pptx")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
            } else if (fileTitle.toLowerCase().contains(".xls") ||
                    fileTitle.toLowerCase().contains(".xlsx")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
            } else if (fileTitle.toLowerCase().contains(".doc") ||
                    fileTitle.toLowerCase().contains(".docx")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
            } else if (fileTitle.toLowerCase().contains(".txt")) {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
            } else {
                ivContentFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
            }
            // Splits at the last dot: "report.v2.docx" shows "report.v2" and ".docx", and a name
            // with no dot shows in full with an empty type.
            int dotIndex = fileTitle.lastIndexOf(".");
            tvContentFile.setText(dotIndex >= 0 ? fileTitle.substring(0, dotIndex) : fileTitle);
            tvContentFileType.setText(dotIndex >= 0 ? fileTitle.substring(dotIndex, fileTitle.length()) : "");

            // Effectively final copies, needed because fileUrl and fileTitle may be reassigned
            // above and the click listener captures them.
            String finalFileUrl = fileUrl;
            String finalFileTitle = fileTitle;
            llContentFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFile(finalFileUrl, finalFileTitle);
                }
            });
        } else llContentFile.setVisibility(View.GONE);


        //审批开始相关

        tvCreateTime.setText(workDetail.getResult().getCreateTime());//创建日期
        tvCreateName.setText(workDetail.getResult().getDisEmpName());//创建人
        tvCreatePosName.setText(workDetail.getResult().getCreateOrgName());//创建人组织
        // The phone number is read from workDetail when the button is tapped, so a later reply
        // changes which number is dialled.
        ivCreatePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.callPhone(WorkDetailActivity_new.this, workDetail.getResult().getDisEmpPhone());
            }
        });


        tvEmpName.setText(workDetail.getResult().getEmpName());//工作执行人
        tvExecutePosName.setText(workDetail.getResult().getOrgName());//工作执行人组织
        ivExecutePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.callPhone(WorkDetailActivity_new.this, workDetail.getResult().getEmpPhone());
            }
        });


        tvPlanOverTime.setText(workDetail.getResult().getPlanOverTime());//计划完成日期
        tvAuditerName.setText(workDetail.getResult().getAuditerName());//审核人
        tvAuditerPosName.setText(workDetail.getResult().getAuditerOrgName());//审核人组织
        ivAuditerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.callPhone(WorkDetailActivity_new.this, workDetail.getResult().getAuditerPhone());
            }
        });


        //执行状态情况
        tvJobStatus.setText(workDetail.getResult().getJobSummary());//工作完成情况
        tvDoTime.setText(workDetail.getResult().getOverTime());//执行时间

        rvZhixingImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if ((null != workDetail.getResult().getImgFinishedList() && !workDetail.getResult().getImgFinishedList().isEmpty()) || (null != workDetail.getResult().getVideoFinishedList() && !workDetail.getResult().getVideoFinishedList().isEmpty())) {
            //执行图片和视频
            rvZhixingImage.setVisibility(View.VISIBLE);
            if (null != workDetail.getResult().getVideoFinishedList() && !workDetail.getResult().getVideoFinishedList().isEmpty()) {
                for (int i = 0; i < workDetail.getResult().getVideoFinishedList().size(); i++) {
                    RecyclerDataTypeBean dataTypeBean = new RecyclerDataTypeBean();
                    dataTypeBean.setUrl(workDetail.getResult().getVideoFinishedList().get(i).getImageUrl());
                    dataTypeBean.setType(1);
                    finishedMediaList.add(dataTypeBean);
                    finishedVideoPaths.add(workDetail.getResult().getVideoFinishedList().get(i).getImageUrl());
                }
            }
            if (null != workDetail.getResult().getImgFinishedList() && !workDetail.getResult().getImgFinishedList().isEmpty()) {

                for (int i = 0; i < workDetail.getResult().getImgFinishedList().size(); i++) {
                    RecyclerDataTypeBean dataTypeBean = new RecyclerDataTypeBean();
                    dataTypeBean.setUrl(workDetail.getResult().getImgFinishedList().get(i).getImageUrl());
                    dataTypeBean.setType(0);
                    finishedMediaList.add(dataTypeBean);
                    finishedImagePaths.add(workDetail.getResult().getImgFinishedList().get(i).getImageUrl());
                }
            }
            if (null == finishedImageAdapter) {
                finishedImageAdapter = new VideoPictureAdapter(this, finishedMediaList) {
                    @Override
                    public int getItemViewType(int position) {
                        if (finishedMediaList.get(position).getType() == 1) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                };
                rvZhixingImage.setAdapter(finishedImageAdapter);
            } else finishedImageAdapter.notifyDataSetChanged();

            finishedImageAdapter.setOnItemClickListener(new VideoPictureAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (finishedMediaList.size() == finishedImagePaths.size()) { //如果集合中数据都是图片的话
                        openImagePreview(finishedImagePaths, position);
                    } else {
                        if (finishedImageAdapter.getItemViewType(position) == 1) {
                            String videoPath = finishedMediaList.get(position).getUrl();
                            try {
                                videoPath = URLDecoder.decode(finishedMediaList.get(position).getUrl(), "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            String name = videoPath.substring(videoPath.lastIndexOf("/") + 1);
                            com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer.play(WorkDetailActivity_new.this, view, videoPath, name);
                        } else {
                            // videos come first in the media list
                            openImagePreview(finishedImagePaths, position - finishedVideoPaths.size());
                        }
                    }
                }
            });
        }
        // The execution attachment row follows the same rules as the task attachment: first entry
        // only, the title taken from the URL when the file name is empty, the same icon order, and
        // the same split at the last dot.
        if (null != workDetail.getResult().getFileFinishedList() && workDetail.getResult().getFileFinishedList().size() != 0) {
            //执行附件
            llZhixingFile.setVisibility(View.VISIBLE);
            String fileUrl = workDetail.getResult().getFileFinishedList().get(0).getImageUrl();
            String fileTitle = workDetail.getResult().getFileFinishedList().get(0).getFileName();
            if (TextUtils.isEmpty(fileTitle)) {
                try {
                    fileTitle = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
                    fileUrl = URLDecoder.decode(fileUrl, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (fileTitle.toLowerCase().contains(".pdf")) {
                ivZhixingFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
            } else if (fileTitle.toLowerCase().contains(".ppt") ||
                    fileTitle.toLowerCase().contains(".pptx")) {
                ivZhixingFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
            } else if (fileTitle.toLowerCase().contains(".xls") ||
                    fileTitle.toLowerCase().contains(".xlsx")) {
                ivZhixingFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
            } else if (fileTitle.toLowerCase().contains(".doc") ||
                    fileTitle.toLowerCase().contains(".docx")) {
                ivZhixingFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
            } else if (fileTitle.toLowerCase().contains(".txt")) {
                ivZhixingFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
            } else {
                ivZhixingFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
            }
            int dotIndex = fileTitle.lastIndexOf(".");
            tvZhixingFile.setText(dotIndex >= 0 ? fileTitle.substring(0, dotIndex) : fileTitle);
            tvZhixingFileType.setText(dotIndex >= 0 ? fileTitle.substring(dotIndex, fileTitle.length()) : "");
            String finalFileUrl = fileUrl;
            String finalFileTitle = fileTitle;
            llZhixingFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFile(finalFileUrl, finalFileTitle);
                }
            });
        } else llZhixingFile.setVisibility(View.GONE);

        // Maps jobStatus to labels: "0" gives "not finished" and "pending review", "1" gives
        // "finished" and "pending review", and "2" gives "finished" and "approved". "98" gives
        // "closed on timeout", and "99" gives "closed by hand"; both keep "pending review".
        if ("0".equals(workDetail.getResult().getJobStatus())) {
            tvDoStatus.setText("未完成");
            tvCheckStatus.setText("待审核");
        } else if ("1".equals(workDetail.getResult().getJobStatus()) || "2".equals(workDetail.getResult().getJobStatus())) {
            tvDoStatus.setText("已完成");
            if ("1".equals(workDetail.getResult().getJobStatus())) {
                tvCheckStatus.setText("待审核");
            } else if ("2".equals(workDetail.getResult().getJobStatus())) {
                tvCheckStatus.setText("审核通过");
            }
            // Only for statuses "1" and "2": an isDelay of "3" replaces the done label with
            // "finished late" and leaves the review label as set above.
            if ("3".equals(workDetail.getResult().getIsDelay())) {
                tvDoStatus.setText("超时完成");
            }
        } else if ("98".equals(workDetail.getResult().getJobStatus())) {
            tvDoStatus.setText("超时关闭");
            tvCheckStatus.setText("待审核");
        } else if ("99".equals(workDetail.getResult().getJobStatus())) {
            tvDoStatus.setText("手动关闭");
            tvCheckStatus.setText("待审核");
        } else {
            // Null or any other status falls back to "not finished" and "pending review", the same
            // as "0".
            tvDoStatus.setText("未完成");
            tvCheckStatus.setText("待审核");
        }
        // Runs after every branch above, so the location section is refreshed on each bind that
        // gets past the null check.
        locationViewHolder.bindData(workDetail);
    }

    /**
     * Sends the push id to the read-marking endpoint, bound to the activity lifecycle. Success and
     * failure go to handlers with empty bodies, so the outcome does not change the screen. Passing
     * an error handler keeps a failed request from reaching RxJava's missing-onError path.
     */
    public void jpushIsRead(String JPushId) {
        RequestBody requestBody = NetUtils.createRequestBody("jpushId", JPushId);
        ApiClient.createService(ApiService.class).jpushIsRead(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(response -> WorkDetailActivity_new.handleResponse(response),
                        throwable -> WorkDetailActivity_new.handleError(throwable));

    }

    private static void handleResponse(ResponseBean response) throws Exception {
    }

    private static void handleError(Throwable throwable) throws Exception {
    }

    /**
     * Read from the intent on each call; returns null when the extra is absent.
     */
    public String getJobSerial() {
        return getIntent().getStringExtra("jobSerial");
    }

    public String getRequestId() {
        return getIntent().getStringExtra("requestId");
    }

    /**
     * position indexes imgUrls and must be in range, since the log line calls get on it first. The
     * viewer gets the full list and the start index, and opens with a custom enter animation.
     */
    public void openImagePreview(ArrayList<String> imgUrls, int position) {
        LogUtils.e(imgUrls.get(position));
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", imgUrls);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    /**
     * Called for MessageEvent posts while this activity is registered, including the refresh event
     * onDestroy posts before unregistering; it only reads the event's ctrl field.
     */
    @Override
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        String msg = event.ctrl;
    }

    /**
     * Both storage permissions must be granted before the viewer opens. When any is missing, this
     * call only asks for them, using request code 10086, and returns without opening the file; a
     * later tap opens it once they are granted.
     */
    public void openFile(String url, String fileName) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要访问手机存储权限！", 10086, perms);
        } else {
            FileDisplayActivity.actionStart(this, url, fileName);
        }
    }
}

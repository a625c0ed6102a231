/*
 * Builds a screen for creating a work item: the user enters a description, a deadline, executors,
 * reviewers, an optional location, and up to eight images, one video and one document. Executor
 * and reviewer lists each end in a null entry that draws as the add tile, so "empty" means a size
 * of one. On confirm, attachments upload in a fixed chain: images, then video, then file. Each
 * stage that has content starts its upload and returns, and the uploader callback starts the next
 * stage. The last stage calls submitWork, which posts every field in one request. Location fixes
 * arrive over EventBus between onResume and onStop and only refresh the map thumbnail until the
 * user picks a point on the map.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.filepickerlibrary.model.EssFile;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.upload.QiniuUploader;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.employeemanager.common.widget.ContainsEmojiEditText;
import com.dorrovio.employeemanager.common.x5fileview.FileDisplayActivity;
import com.dorrovio.employeemanager.imagepicker.ImagePickerBuilder;
import com.dorrovio.employeemanager.map.GDMapActivity;
import com.dorrovio.employeemanager.map.LocationEvent;
import com.dorrovio.employeemanager.map.LocationHelper;
import com.dorrovio.employeemanager.module.repairs.textlimit.LimitTextWatcher;
import com.dorrovio.employeemanager.module.work.adapter.NewAgentRepairsAdapter2;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.imagesource.DialogUtils;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.YuangongListInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.DateUtils;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.pickerview.TimePickerDialog;
import com.dorrovio.jiesoneframe.widget.pickerview.option.FilterPicker;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

/**
 * Implements TbsReaderView.ReaderCallback only through the empty onCallBackAction at the end. All
 * setup happens in initData, which the base activity drives, with the layout taken from
 * getLayoutId.
 */
public class AddWorkActivity_new extends BaseActivity implements TbsReaderView.ReaderCallback {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_xinzeng_confirm)
    Button btXinzengConfirm;
    @BindView(R.id.rl_xinzeng_date)
    RelativeLayout rlXinzengDate;
    @BindView(R.id.iv_video)
    ImageView ivVideo;

    @BindView(R.id.et_content)
    ContainsEmojiEditText etContent;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.rv_xinzeng_image)
    RecyclerView rvXinzengImage;
    /**
     * Adapter over selectedImages. Delete clicks call back here so selectedImages and imagePaths
     * are trimmed at the same index.
     */
    NewAgentRepairsAdapter2 imageAdapter;
    @BindView(R.id.rv_xinzeng_yuangong)
    RecyclerView rvXinzengYuangong;
    @BindView(R.id.rv_check)
    RecyclerView rvCheck;
    /**
     * Draws checkerStaffList. It is created in initData before loadJobList's response can call
     * addSelfToChecker, which notifies it.
     */
    BaseRecyclerAdapter checkerAdapter;
    /**
     * Shared deadline picker. Its listener writes the chosen time to tvXinzengDate only when
     * isValidDeadline accepts it.
     */
    TimePickerDialog timePicker;
    BaseRecyclerAdapter staffAdapter;

    /**
     * Positions returned by getEmpPosInfo. It stays null if that request fails or returns none,
     * and the job chooser then shows nothing.
     */
    private List<YuangongListInfoBean.ResultBean> jobList;
    private YuangongListInfoBean.ResultBean currentJob; //当前岗位，默认使用首个岗位
    /**
     * Executors followed by one trailing null that renders as the add tile. The confirm check
     * treats a size of 1 as no executor chosen, so every rebuild must re-append the null last.
     */
    List<SelectStaffListBean.Staff> selectedStaffs;
    /**
     * Reviewers, kept with the same trailing-null rule as selectedStaffs. addSelfToChecker inserts
     * at index 0 so the null stays last.
     */
    List<SelectStaffListBean.Staff> checkerStaffList;

    /**
     * Rebuilt on each executor avatar tap from the non-null entries only, so it lines up with
     * adapter positions because the null is always last.
     */
    ArrayList<String> staffImageUrls = new ArrayList<>();

    /**
     * 七牛上传工具
     */
    private QiniuUploader fileUploader;

    /**
     * Minute-precision pattern used by isValidDeadline. It matches the text the time picker
     * writes, so parsing that text succeeds.
     */
    private String format = "yyyy-MM-dd HH:mm";

    /**
     * Reviewer counterpart of staffImageUrls, rebuilt on each reviewer avatar tap.
     */
    ArrayList<String> checkerAvatarUrls = new ArrayList<>();

    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R.id.tv_count)
    TextView tvCount;


    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    /**
     * Last picked video. It is replaced on each pick and read by the llVideo click listener when
     * the user plays it back.
     */
    private ImageItem videoItem = null;
    /**
     * Last picked document. The llFile click listener reads its path when the user opens it.
     */
    private EssFile fileItem = null;


    /**
     * Holds at most the one video path from the picker. It is cleared by the delete icon. A
     * non-empty list makes the upload chain run the video stage.
     */
    private List<String> videoPaths = new ArrayList<>();
    /**
     * Holds at most one document path, set in the 1024 result branch. onFilesUploaded compares its
     * size to the returned URL count and takes file names from it by index.
     */
    private List<String> filePaths = new ArrayList<>();

    /**
     * Picked image items, kept index-for-index with imagePaths. Both lists are appended together
     * in the pick callback and removed together on delete.
     */
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();  //文件绝对路径
    /**
     * The upload callbacks fill this and the two strings below with URLs joined by ";". Any upload
     * failure resets all of them to "" so a retry starts from scratch.
     */
    private String videoUrls = "";
    private String fileUrls = "";
    private String imageUrls = "";

    /**
     * Semicolon-joined file names in the same order as fileUrls. onFilesUploaded builds it from
     * the last path segment of each filePaths entry.
     */
    private String fileNames = "";  //文件名

    /**
     * The add-picture handler checks this against selectedImages before opening a picker, and
     * passes it as the album picker's limit.
     */
    private int maxImageCount = 8;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.iv_file)
    ImageView ivFile;
    @BindView(R.id.iv_delete_file)
    ImageView ivDeleteFile;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_file_type)
    TextView tvFileType;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.ll_add_file)
    LinearLayout llAddFile;
    @BindView(R.id.tv_xinzeng_date)
    TextView tvXinzengDate;
    @BindView(R.id.tv_video)
    TextView tvVideo;

    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.tv_add_video)
    TextView tvAddVideo;
    @BindView(R.id.tv_add_file)
    TextView tvAddFile;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;


    /**
     * 用于父任务编号
     */
    private String jobSerial;

    @BindView(R.id.tv_addwork_start)
    TextView tvAddworkStart;

    /**
     * 打开图片选取框是否保留已选择的图片项
     */
    private boolean keepExistingImages;

    /**
     * Two separate builders so that image and video picks arrive in different callbacks. The image
     * callback fills the image strip and the video callback fills the single video row.
     */
    private ImagePickerBuilder imagePicker;
    private ImagePickerBuilder videoPicker;

    /**
     * Created lazily by startLocation and reused on later calls.
     */
    private RxPermissions permissionRequester;  //请求权限
    @BindView(R.id.tv_LocationInfo)
    TextView tvLocationInfo;          // 当前位置信息
    /**
     * These three stay null until the 10010 result branch fills them from the map pick, and
     * submitWork sends them as they are.
     */
    private String locationAddress;   // 地理位置文字信息
    private String longitude;
    private String latitude;

    @BindView(R.id.thumbMapImg)
    ImageView thumbMapImg;                 //地图缩略图

    /**
     * Once true, incoming LocationEvent fixes stop redrawing the thumbnail, so a chosen map point
     * is not overwritten by live location.
     */
    private boolean mapLocationChosen;     //用户自行选择了地图位置

    @Override
    protected void initData() {
        // Binding must come first, because every statement below touches @BindView fields that
        // stay null until bound.
        ButterKnife.bind(this);
        // Only asks for a fix here. Results come back later as LocationEvent, which are received
        // only while the activity is registered in onResume.
        startLocation();
        // The video, file and image areas start hidden. The pick handlers and result branches show
        // them once content exists.
        llVideo.setVisibility(View.GONE);
        llFile.setVisibility(View.GONE);
        rvXinzengImage.setVisibility(View.GONE);
        // 滑动选择日期控件
        timePicker = new TimePickerDialog(this, TimePickerDialog.PickerType.ALL);
        timePicker.setTime(new Date());
        timePicker.setCyclic(true);
        timePicker.setCancelable(true);
        rlXinzengDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker.show();
            }
        });

        timePicker.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener2() {
            @Override
            public void onTimeSelect(Date date) {
                // The formatted date is passed through isValidDeadline, which shows its own toast
                // on rejection, so an early time leaves the previous text unchanged.
                if (isValidDeadline(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"))) {
                    tvXinzengDate.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
                }
            }
        });
        tvTitle.setText("新增工作");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing, so it does not stay on screen over the
                // previous activity.
                PhoneUtils.hideSoftKeyboard(AddWorkActivity_new.this);
                finish();
            }
        });
        //设置上传功能按钮
        initUploadButtons(this);
        // Must run before any confirm tap, because the confirm handler calls fileUploader
        // directly.
        initUploaders(this);
        rvXinzengImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvXinzengImage.setItemAnimator(new DefaultItemAnimator());
        imageAdapter = new NewAgentRepairsAdapter2(this, selectedImages);
        imageAdapter.setMaxCount(8);
        rvXinzengImage.setAdapter(imageAdapter);
        imageAdapter.setmOnPicClickListener(new NewAgentRepairsAdapter2.OnPicClickListener() {
            @Override
            public void onImageClick(String imagePath, int position) {
                // Previews from imagePaths, which shares indexes with the adapter's list, so
                // position selects the tapped image.
                showBigPic(imagePaths, position);
            }

            @Override
            public void onDeleteClick(int index) {
                // Both parallel lists drop the same index to stay aligned. The strip hides again
                // once either becomes empty.
                selectedImages.remove(index);
                imagePaths.remove(index);
                imageAdapter.setData(selectedImages);
                imageAdapter.notifyDataSetChanged();
                if (selectedImages == null || selectedImages.size() == 0 || imagePaths == null || imagePaths.size() == 0) {
                    rvXinzengImage.setVisibility(View.GONE);
                }
            }
        });

        btXinzengConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //验证填写内容
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtils.showToast("请输入工作内容");
                    return;
                }
                if (TextUtils.isEmpty(tvXinzengDate.getText().toString())) {
                    ToastUtils.showToast("请选择截止时间");
                    return;
                }
                // A size of 1 means only the trailing add-tile null is present, so no real
                // executor was picked. The reviewer check below works the same way.
                if (selectedStaffs.size() == 1) {
                    ToastUtils.showToast("请选择指定人员");
                    return;
                }
                if (checkerStaffList.size() == 1) {
                    ToastUtils.showToast("请选择审核人员");
                    return;
                }
                //上传附件
                showWaitDialog();

                // Stage one. With images present, compression and upload begin and this handler
                // returns; the rest of the chain continues in the uploader callbacks registered in
                // initUploaders. Each later stage below runs here only when every earlier stage
                // had nothing to upload.
                if (selectedImages == null || selectedImages.size() == 0 || imagePaths == null || imagePaths.size() == 0) {
                    imageUrls = "";
                } else {
                    fileUploader.compressImages(imagePaths);
                    return;
                }
                if (videoPaths == null || videoPaths.size() == 0) {
                    videoUrls = "";

                } else {
                    // Reached only with no images. Same pattern: start the upload and let the
                    // uploader callbacks finish the chain.
                    fileUploader.upload(videoPaths, 3, null);
                    return;
                }
                if (filePaths == null || filePaths.size() == 0) {
                    fileUrls = "";
                    fileNames = "";
                } else {
                    fileUploader.upload(filePaths, 2, null);
                    //上传文件
                    return;
                }
                // Reached only when there are no attachments at all, so the work is submitted with
                // all three URL strings and fileNames empty.
                submitWork(imageUrls, videoUrls, fileUrls, fileNames);
            }
        });
        //输入字数统计
        ContainsEmojiEditText editContent = etContent;
        // Counts and limits the description against 300 characters, showing the count in tvCount.
        editContent.addTextChangedListener(new LimitTextWatcher(editContent, tvCount, 300, this, LimitTextWatcher.WatchType.TYPE_COUNT));

        // Asynchronous. Until it returns, currentJob is null, the add tiles do nothing, and no
        // self-reviewer is added.
        loadJobList();
        rvXinzengYuangong.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));

        selectedStaffs = new ArrayList<>();
        // Seeds the add-tile placeholder. From here on the list is never allowed to lose its
        // trailing null.
        selectedStaffs.add(null);
        staffAdapter = new BaseRecyclerAdapter<SelectStaffListBean.Staff>(this, selectedStaffs) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, SelectStaffListBean.Staff item) {
                ImageView iv = (ImageView) holder.getView(R.id.iv_yuangong_touxiang);
                ImageView ivStatus = (ImageView) holder.getView(R.id.iv_touxiang_status);
                TextView tv = (TextView) holder.getView(R.id.tv_yuangong_name);

                // A null item is the placeholder and draws as the add tile with its remove badge
                // hidden. Real staff show their avatar, or the default drawable when getEmpImage
                // is empty.
                if (item != null) {
                    if (TextUtils.isEmpty(item.getEmpImage())) {
                        ImageLoader.loadImage(mContext, R.drawable.image_default_avatar, iv);
                    } else {
                        ImageLoader.loadImage(mContext, item.getEmpImage(), iv, getResources().getDrawable(R.drawable.image_default_avatar));
                    }
                    tv.setText(item.getEmpName());
                    ivStatus.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(mContext).load(R.drawable.image_add_staff).into(iv);
                    tv.setText("添加");
                    ivStatus.setVisibility(View.GONE);
                }

                // The badge only removes real entries. Since the null is last, the remaining list
                // still ends with the placeholder.
                ivStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item != null) {
                            selectedStaffs.remove(position);
                            staffAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_work_yuangong_new;
            }
        };
        rvXinzengYuangong.setAdapter(staffAdapter);
        staffAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The last position is always the placeholder, so tapping it opens staff selection
                // for the current job's rid with request code 1001; any other position previews
                // avatars.
                if (position == selectedStaffs.size() - 1) {
                    if (currentJob != null && !TextUtils.isEmpty(currentJob.getRid())) {
                        // Sends the current list, trailing null included, so the selection screen
                        // can show existing choices. Its answer replaces the list in
                        // onActivityResult.
                        startActivityForResult(new Intent(AddWorkActivity_new.this, SelectionOfStaffActivity.class)
                                .putExtra("staffList", (Serializable) selectedStaffs)
                                .putExtra("rid", currentJob.getRid()), 1001);
                    }
                } else {
                    staffImageUrls.clear();
                    for (SelectStaffListBean.Staff s : selectedStaffs) {
                        if (s != null) {
                            // Only non-null entries are collected, and they all sit before the
                            // placeholder, so position indexes this list directly.
                            staffImageUrls.add(s.getEmpImage() + "?imageslim");
                        }
                    }
                    showBigPic(staffImageUrls, position);
                }
            }
        });

        rvCheck.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));

        checkerStaffList = new ArrayList<>();
        // Same placeholder seeding as the executor list. addSelfToChecker later inserts in front
        // of it.
        checkerStaffList.add(null);

        checkerAdapter = new BaseRecyclerAdapter<SelectStaffListBean.Staff>(this, checkerStaffList) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, SelectStaffListBean.Staff item) {
                ImageView iv = (ImageView) holder.getView(R.id.iv_yuangong_touxiang);
                ImageView ivStatus = (ImageView) holder.getView(R.id.iv_touxiang_status);
                TextView tv = (TextView) holder.getView(R.id.tv_yuangong_name);

                if (item != null) {
                    if (TextUtils.isEmpty(item.getEmpImage())) {
                        ImageLoader.loadImage(mContext, R.drawable.image_default_avatar, iv);
                    } else {
                        ImageLoader.loadImage(mContext, item.getEmpImage(), iv, getResources().getDrawable(R.drawable.image_default_avatar));
                    }
                    tv.setText(item.getEmpName());
                    ivStatus.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(mContext).load(R.drawable.image_add_staff).into(iv);
                    tv.setText("添加");
                    ivStatus.setVisibility(View.GONE);
                }

                ivStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item != null) {
                            checkerStaffList.remove(position);
                            checkerAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_work_yuangong_new;
            }
        };
        rvCheck.setAdapter(checkerAdapter);
        checkerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Same split as the executor grid. The selection intent also carries
                // isChooseChecker and uses request code 1002.
                if (position == checkerStaffList.size() - 1) {
                    if (currentJob != null && !TextUtils.isEmpty(currentJob.getRid())) {
                        startActivityForResult(new Intent(AddWorkActivity_new.this, SelectionOfStaffActivity.class)
                                .putExtra("staffList", (Serializable) checkerStaffList)
                                .putExtra("rid", currentJob.getRid())
                                .putExtra("isChooseChecker", true), 1002);
                    }
                } else {
                    checkerAvatarUrls.clear();
                    for (SelectStaffListBean.Staff s : checkerStaffList) {
                        if (s != null) {
                            checkerAvatarUrls.add(s.getEmpImage() + "?imageslim");
                        }
                    }
                    showBigPic(checkerAvatarUrls, position);
                }
            }
        });

        if (getIntent() != null) {
            jobSerial = getIntent().getStringExtra("jobSerial");
        }

        imagePicker = new ImagePickerBuilder(this);
        imagePicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // 处理选取的照片
                if (items != null && !items.isEmpty()) {
                    // Album picks arrive with the previous selection included, so the lists are
                    // cleared first. Camera picks keep the existing entries and are appended.
                    if (!keepExistingImages) {
                        selectedImages.clear();
                        imagePaths.clear();
                    }
                    selectedImages.addAll(items);
                    // Paths are appended in the same order as the items, keeping imagePaths
                    // aligned with selectedImages.
                    for (int i = 0; i < items.size(); i++) {
                        imagePaths.add(items.get(i).getPath());
                    }
                    imageAdapter.setData(selectedImages);
                    imageAdapter.notifyDataSetChanged();
                    rvXinzengImage.setVisibility(View.VISIBLE);
                }
            }
        });

        videoPicker = new ImagePickerBuilder(this);
        videoPicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // 处理选取的视频
                if (items != null && !items.isEmpty()) {
                    llVideo.setVisibility(View.VISIBLE);
                    // A new pick replaces the previous video. videoPaths is cleared so that it
                    // holds exactly this one path.
                    videoItem = null;
                    videoPaths.clear();
                    videoItem = items.get(0);
                    ivVideo.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_content));
                    // Takes the text after the last "/" as the label. For /sdcard/DCIM/v.mp4,
                    // lastIndexOf gives 12, and the label is v.mp4. A path without "/" gives index
                    // 0 and keeps the whole path.
                    int i = videoItem.getPath().lastIndexOf("/") + 1;
                    String fileName = videoItem.getPath().substring(i, videoItem.getPath().length());
                    tvVideo.setText(fileName);

                    videoPaths.add(videoItem.getPath());

                    llVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String url = videoItem.getPath();
                            if (!videoItem.getPath().startsWith("http")) {
                                url = "file://" + videoItem.getPath();

                            }

                            VideoPlayer.play(AddWorkActivity_new.this, llVideo, url, fileName);
                        }
                    });

                }
            }
        });


        // Cleared on each initData, so live location fixes draw on the thumbnail until the user
        // picks a point.
        mapLocationChosen = false;
        // Draws an initial map thumbnail from LocationHelper before any fix or map pick arrives.
        Glide.with(this).load(LocationHelper.getInstance().getStaticMapUrl()).into(thumbMapImg);
    }


    public void startLocation() {
        if (this.permissionRequester == null) {
            this.permissionRequester = new RxPermissions(this);
        }

        // Starts location straight away when the permission is already held. Otherwise it asks
        // first, and starts only if the answer is granted; a denial leaves location off with no
        // message.
        if (!permissionRequester.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            this.permissionRequester.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Action1<Boolean>() {

                        @Override
                        public void call(Boolean granted) {
                            onPermissionResult(granted);
                        }

                        public void onPermissionResult(Boolean granted) {
                            if (granted) {
                                LocationHelper.getInstance().startLocation();
                            }
                        }
                    });
        } else {
            LocationHelper.getInstance().startLocation();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registration is guarded so that repeated resumes do not register twice. onStop
        // unregisters, so location events reach this screen only while it is visible.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    //初始化七牛上传工具
    private void initUploaders(Activity activity) {
        // One uploader handles all three kinds, with separate callbacks for files, images and
        // videos. Image and video successes continue the chain; file success ends it by
        // submitting.
        fileUploader = new QiniuUploader(activity, new QiniuUploader.FileUploadCallback() {
            @Override
            public void onFilesUploaded(List<String> urlList) {
                // An empty or null list clears the file fields and still submits, so the work is
                // posted without a file.
                if (urlList == null || urlList.size() == 0) {
                    fileUrls = "";
                    fileNames = "";
                } else {
                    fileUrls = "";
                    fileNames = "";
                    // Each returned URL must match a picked path by index, because fileNames is
                    // built from filePaths in that order. On a count mismatch the dialog closes
                    // and nothing is submitted.
                    if (urlList.size() != filePaths.size()) {
                        hideWaitDialog();
                        ToastUtils.showToast("上传文件出现异常！");
                        return;
                    }
                    fileUrls = TextUtils.join(";", urlList);
                    // Joins last path segments with ";" and no trailing separator. For /a/x.pdf
                    // and /b/y.txt the result is x.pdf;y.txt.
                    for (int i = 0; i < urlList.size(); i++) {
                        if (i == urlList.size() - 1) {
                            fileNames = fileNames + filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/") + 1);
                        } else {
                            fileNames = fileNames + filePaths.get(i).substring(filePaths.get(i).lastIndexOf("/") + 1) + ";";
                        }
                    }
                }
                //发布
                submitWork(imageUrls, videoUrls, fileUrls, fileNames);
            }

            @Override
            public void onFileUploadFailed(int code, String msg) {
                // Every failure callback clears all collected URLs and names. The next confirm tap
                // then restarts the whole chain from images.
                hideWaitDialog();
                imageUrls = "";
                fileUrls = "";
                videoUrls = "";
                fileNames = "";
                ToastUtils.showToast(msg);
            }
        }, new QiniuUploader.ImageUploadCallback() {
            @Override
            public void onImagesUploaded(List<String> urlList) {
                if (urlList == null || urlList.size() == 0) {
                    imageUrls = "";
                } else {
                    // An empty result still moves the chain on, with imageUrls left as "".
                    imageUrls = TextUtils.join(";", urlList);
                }
                //上传视频
                if (videoPaths == null || videoPaths.size() == 0) {
                    videoUrls = "";
                } else {
                    LogUtils.e("选择的视频的地址：" + String.valueOf(videoPaths));
                    fileUploader.upload(videoPaths, 3, null);
                    return;
                }
                // Runs only when there was no video. With a file present, it returns and
                // onFilesUploaded submits.
                if (filePaths == null || filePaths.size() == 0) {
                    fileUrls = "";
                    fileNames = "";
                } else {
                    fileUploader.upload(filePaths, 2, null);
                    //上传文件
                    return;
                }

                submitWork(imageUrls, videoUrls, fileUrls, fileNames);
            }

            @Override
            public void onImageUploadFailed(int code, String msg) {
                hideWaitDialog();
                imageUrls = "";
                fileUrls = "";
                videoUrls = "";
                fileNames = "";
                ToastUtils.showToast(msg);
            }
        }, new QiniuUploader.VideoUploadCallback() {
            @Override
            public void onVideosUploaded(List<String> urlList) {
                if (urlList == null || urlList.size() == 0) {
                    videoUrls = "";
                } else {
                    videoUrls = TextUtils.join(";", urlList);
                }
                //上传文件
                if (filePaths == null || filePaths.size() == 0) {
                    fileUrls = "";
                    fileNames = "";
                } else {
                    LogUtils.e("选择的文件的地址：" + filePaths.get(0));
                    fileUploader.upload(filePaths, 2, null);
                    return;
                }
                submitWork(imageUrls, videoUrls, fileUrls, fileNames);

            }

            @Override
            public void onUploadVideoFailed(int code, String msg) {
                hideWaitDialog();
                imageUrls = "";
                fileUrls = "";
                videoUrls = "";
                fileNames = "";
                ToastUtils.showToast(msg);
            }
        });
    }

    //初始化上传功能按钮
    private void initUploadButtons(Activity activity) {
        llAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests storage and camera together. The single Boolean from RxPermissions
                // decides whether the chooser opens, and a denial shows the storage message.
                RxPermissions rxPermissions = new RxPermissions(AddWorkActivity_new.this);
                rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {

                            @Override
                            public void call(Boolean granted) {
                                onPermissionResult(granted);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    // The limit is checked only here, before a picker opens. The
                                    // album picker also receives maxImageCount as its own cap.
                                    if (selectedImages.size() >= maxImageCount) {
                                        ToastUtils.showToast("您最多选择" + maxImageCount + "张图片，请删除后再试！");
                                        return;
                                    } else {
                                        DialogUtils.showPhotoChooser(AddWorkActivity_new.this, new DialogUtils.PhotoChooseListener() {
                                            @Override
                                            public void onCameraClick() {
                                                keepExistingImages = true;
                                                //启动拍照
                                                imagePicker.setType(1).openDefaultPicker();
                                            }

                                            @Override
                                            public void onPhotoClick() {
                                                keepExistingImages = false;
                                                //启动相册
                                                imagePicker.setType(1).setMaxCount(maxImageCount)
                                                        .setSelectedImages(selectedImages).startPick();
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtils.showToast("您未打开SD卡读取权限");
                                }
                            }
                        });
            }
        });
        llAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxPermissions permissions = new RxPermissions(AddWorkActivity_new.this);
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {

                            @Override
                            public void call(Boolean granted) {
                                onPermissionResult(granted);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    // Configures a single, uncropped pick with preview. The result
                                    // arrives in videoPicker's callback set in initData, not in
                                    // onActivityResult.
                                    videoPicker.setMaxCount(1)
                                            .setPreviewEnabled(true)
                                            .setSinglePick(true)
                                            .setEnableCrop(false)
                                            //设置视频类型
                                            .setType(2)
                                            //启动选取
                                            .startPick();
                                } else {
                                    ToastUtils.showToast("请在设置中授权读写储存卡权限");
                                }
                            }
                        });
            }
        });
        llAddFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxPermissions permissions = new RxPermissions(AddWorkActivity_new.this);
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {

                            @Override
                            public void call(Boolean granted) {
                                onPermissionResult(granted);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    // Limits picking to one document of the listed extensions. The
                                    // result comes back in onActivityResult under request code
                                    // 1024.
                                    com.filepickerlibrary.FilePickerLauncher.from(activity).chooseFile().setMaxCount(1)
                                            .setFileTypes("docx", "pptx", "xlsx", "txt", "pdf") //筛选文件类型
                                            .setRequestCode(1024)
                                            .start();
                                } else {
                                    ToastUtils.showToast("请在设置中授权读写储存卡权限");
                                }
                            }
                        });
            }
        });
        ivDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the view and videoPaths together, so the next confirm skips the video
                // stage.
                llVideo.setVisibility(View.GONE);
                ivVideo.setImageBitmap(null);
                tvVideo.setText("");
                videoPaths.clear();
                videoUrls = "";
            }
        });
        ivDeleteFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the file row and the file state, so the next confirm skips the file
                // stage.
                llFile.setVisibility(View.GONE);
                ivFile.setImageBitmap(null);
                tvFile.setText("");
                tvFileType.setText("");
                filePaths.clear();
                fileNames = "";
                fileUrls = "";

            }
        });

    }

    private void loadJobList() {
        RequestBody body = NetUtils.createRequestBody();
        // Loads the user's positions, bound to the activity lifecycle. A failure is ignored, which
        // leaves jobList and currentJob null.
        ApiClient.createService(ApiService.class)
                .getEmpPosInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<YuangongListInfoBean>() {
                    @Override
                    public void customonNext(YuangongListInfoBean yuangongListInfoBean) {

                        //加载岗位列表成功
                        loadStaffList(yuangongListInfoBean);

                    }

                    @Override
                    public void customOnError(Throwable e) {

                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    public void loadStaffList(YuangongListInfoBean yuangongListInfoBean) {

                        // The first position becomes the default. Its org address and position
                        // name are shown together, and the user is added as a reviewer for it.
                        if (yuangongListInfoBean.getResult().size() > 0) {
                            jobList = yuangongListInfoBean.getResult();
                            currentJob = yuangongListInfoBean.getResult().get(0);
                            tvJobName.setText(currentJob.getOrgAddress() + currentJob.getPosName());

                            // 自动将自己加为审核人
                            addSelfToChecker();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_job_name)
    public void onClick() {
        ArrayList<String> items = new ArrayList<>();
        if (jobList != null && jobList.size() > 0) {
            for (YuangongListInfoBean.ResultBean job : jobList) {
                items.add(job.getOrgAddress() + job.getPosName());
            }
            FilterPicker.show(this, items, new FilterPicker.OnOptionSelectListener() {
                @Override
                public void onOptionSelect(View view, int position) {
                    currentJob = jobList.get(position);
                    tvJobName.setText(currentJob.getOrgAddress() + currentJob.getPosName());
                    // Executors and reviewers belong to the previous job's rid, so both lists are
                    // reset to just the placeholder before the user is re-added as reviewer.
                    selectedStaffs.clear();
                    selectedStaffs.add(null);
                    staffAdapter.notifyDataSetChanged();

                    checkerStaffList.clear();
                    checkerStaffList.add(null);
                    checkerAdapter.notifyDataSetChanged();

                    // 自动将自己加为审核人
                    addSelfToChecker();
                }
            });
        }
    }

    /**
     * 自动将自己加为审核人
     */
    public void addSelfToChecker() {
        SelectStaffListBean.Staff staff = new SelectStaffListBean.Staff();
        LoginInfoBean.ResultBean self = LoginInfoManager.getInstance().getLoginInfo().getResult();
        staff.setEmpName(self.getEmpName());
        staff.setEmpImage(self.getEmpImage());
        staff.setRid(currentJob.getRid());
        // Index 0 keeps the add-tile null at the end of the list.
        checkerStaffList.add(0, staff);
        checkerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so every selection keeps its previous state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 选择执行人员回调
                case 1001:
                    if (data == null) {
                        return;
                    }
                    // The returned list replaces the old one entirely, and the placeholder is
                    // appended again so the add tile and the size-1 emptiness check keep working.
                    selectedStaffs.clear();
                    selectedStaffs.addAll((List<SelectStaffListBean.Staff>) data.getSerializableExtra("mChoosedDataList"));
                    selectedStaffs.add(selectedStaffs.size(), null); // 增加添加按钮布局
                    staffAdapter.notifyDataSetChanged();
                    break;
                // 选择审核人员回调
                case 1002:
                    if (data == null) {
                        return;
                    }
                    // Same replacement as 1001, for reviewers. A self-entry added earlier survives
                    // only if it comes back in the returned list.
                    checkerStaffList.clear();
                    checkerStaffList.addAll((List<SelectStaffListBean.Staff>) data.getSerializableExtra("mChoosedDataList"));
                    checkerStaffList.add(checkerStaffList.size(), null); // 增加添加按钮布局
                    checkerAdapter.notifyDataSetChanged();
                    break;
                case 1024: {
                    if (data == null) {
                        return;
                    }
                    // Only the first returned file is kept. filePaths is cleared first so it holds
                    // one path.
                    llFile.setVisibility(View.VISIBLE);
                    fileItem = null;
                    filePaths.clear();
                    //接收返回参数
                    ArrayList<EssFile> essFiles = data.getParcelableArrayListExtra("ResultPickFILE");
                    StringBuilder builder = new StringBuilder();
                    for (EssFile essFile : essFiles) {
                        builder.append(essFile.getAbsolutePath() + "\n");
                    }

                    fileItem = essFiles.get(0);
                    // The extension comes from the absolute path, starting at its last ".". For a
                    // name of report and the path /x/report.docx, fileName becomes report.docx and
                    // the type label becomes .docx.
                    int lastIndexOf = fileItem.getAbsolutePath().lastIndexOf(".");
                    String fileName = fileItem.getName() + fileItem.getAbsolutePath().substring(lastIndexOf, fileItem.getAbsolutePath().length());
                    // The tests run in order on the lower-cased name, and the first match sets the
                    // icon. Names matching none of the listed extensions get the generic file
                    // icon.
                    if (fileName.toLowerCase().contains(".pdf")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
                    } else if (fileName.toLowerCase().contains(".ppt") || fileName.toLowerCase().contains(".pptx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
                    } else if (fileName.toLowerCase().contains(".xls") || fileName.toLowerCase().contains(".xlsx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
                    } else if (fileName.toLowerCase().contains(".doc") || fileName.toLowerCase().contains(".docx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
                    } else {
                        if (fileName.toLowerCase().contains(".txt")) {
                            ivFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
                        } else {
                            ivFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
                        }
                    }
                    tvFile.setText(fileItem.getName());
                    tvFileType.setText(fileItem.getAbsolutePath().substring(lastIndexOf, fileItem.getAbsolutePath().length()));
                    LogUtils.e(fileItem.getAbsolutePath());

                    filePaths.add(fileItem.getAbsolutePath());

                    llFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Opens the local copy through openFile, which may ask for storage
                            // permission first.
                            openFile(fileItem.getAbsolutePath(), fileName);
                        }
                    });
                    break;
                }
                case 10010:
                {
                    // Stores the picked address and coordinates for submitWork and locks the
                    // thumbnail to this point.
                    locationAddress = data.getStringExtra("address");
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    tvLocationInfo.setText(locationAddress);

                    mapLocationChosen = true;  //选中了地图位置
                    Glide.with(this).load(LocationHelper.getInstance().buildStaticMapUrl(longitude, latitude)).into(thumbMapImg);
                    break;
                }
            }
        }
    }

    /**
     * @param paths 大图显示的图片集合
     * @param index 当前点击大图显示的位置
     */
    public void showBigPic(ArrayList<String> paths, int index) {
        Intent imageIntent = new Intent(this, FraBigPicActivity.class);
        imageIntent.putExtra("position", index);
        imageIntent.putExtra("list", paths);
        startActivity(imageIntent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    /**
     * 给定的截止时间是否不早于当前时间
     *
     * @param deadline
     */

    public boolean isValidDeadline(String deadline) {
        Calendar targetCal = Calendar.getInstance();
        Calendar currentCal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(this.format);
        Date currentDate = new Date();
        try {
            targetCal.setTime(format.parse(deadline));
            currentCal.setTime(format.parse(format.format(currentDate)));
        } catch (ParseException e) {
            ToastUtils.showToast("时间格式转换失败！");
            return false;
        }

        if (targetCal.compareTo(currentCal) >= 0) {
            return true;
        } else {
            ToastUtils.showToast("截止时间不能小于当前系统时间！");
            return false;
        }
    }

    /**
     * 打开文件，没有SD卡读写权限时先申请权限
     *
     * @param path     文件绝对路径
     * @param fileName 文件名称
     */

    public void openFile(String path, String fileName) {
        // Without both storage permissions, it only requests them under code 10086 and does not
        // open the file on this call.
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, "需要访问手机存储权限！", 10086, permissions);
        } else {
            FileDisplayActivity.actionStart(this, path, fileName);
        }
    }

    /**
     * 提交工作内容
     *
     * @param imageurl  图片地址
     * @param videoUrls 视频地址
     * @param fileUrls  文件地址
     * @param fileNames 文件名
     */
    public void submitWork(String imageurl, String videoUrls, String fileUrls, String fileNames) {

        // Joins the non-null executors' rids with ";". The placeholder is skipped, and the
        // trailing separator is removed, so rids a and b give a;b and no executors give an empty
        // string.
        StringBuffer staffs = new StringBuffer();
        for (SelectStaffListBean.Staff staff : selectedStaffs) {
            if (staff != null) {
                staffs.append(staff.getRid() + ";");
            }
        }
        if (staffs.length() > 0) {
            staffs = staffs.deleteCharAt(staffs.length() - 1);
        }

        // The reviewer string is built the same way as the executor string, including the user's
        // own entry from addSelfToChecker when it is still present.
        StringBuffer checkers = new StringBuffer();
        for (SelectStaffListBean.Staff staff : checkerStaffList) {
            if (staff != null) {
                checkers.append(staff.getRid() + ";");
            }
        }
        if (checkers.length() > 0) {
            checkers = checkers.deleteCharAt(checkers.length() - 1);
        }


        // createrid is the current position's rid. The location fields are null unless a map point
        // was chosen.
        RequestBody body = NetUtils.createRequestBody(
                "jobDesc", etContent.getText().toString().trim(),
                "planOverTime", tvXinzengDate.getText().toString().trim(),
                "imageUrls", imageurl,
                "executerids", staffs.toString(),
                "createrid", currentJob.getRid(),
                "auditerrid", checkers.toString(),
                "fileUrls", fileUrls,
                "videoUrls", videoUrls,
                "fileName", fileNames,
                "fatherJobSerial", jobSerial,   //父任务编号

                "locationDesc", locationAddress,
                "longitude", longitude,
                "latitude", latitude
        );


        ApiClient.createService(ApiService.class)
                .saveJobInfo(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {

                    @Override
                    public void customonNext(ResponseBean responseBean) {

                        //提交成功
                        hideWaitDialog();
                        ToastUtils.showToast(responseBean.getMsg());
                        finish();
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

    @OnClick(R.id.tv_addwork_start)
    public void onViewClicked() {
        GDMapActivity.start(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onResume, so location events stop while the screen is
        // hidden.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    //接收定位结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {
        //显示定位结果
        if (!mapLocationChosen) {
            Glide.with(getBaseContext()).load(LocationHelper.getInstance()
                    .buildStaticMapUrl(event.getLongitude(), event.getLatitude()))
                    .into(thumbMapImg);
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that the base activity inflates. Every @BindView id above is looked up in it.
        return R.layout.activity_addwork_new;
    }

    @Override
    public void onCallBackAction(Integer type, Object o1, Object o2) {

    }
}

/*
 * Drives the form for filing an equipment repair order. The equipment comes from the launching
 * intent, from the equipment list screen (request 1001) or from a QR scan answered over EventBus,
 * and the user adds time, level, description, location and optional images, one video, one voice
 * recording and one document. Submitting validates the form and then either uploads at once
 * (automatic assignment) or first picks a handler (request 1002). Uploads run in a fixed chain of
 * images, videos, voices and files; each stage writes ";"-joined URLs into its buffer, and the
 * last stage calls saveWorkorder. EventBus is registered in initData and unregistered in
 * onDestroy, and between those it delivers scan results and location updates.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.Manifest;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.filepickerlibrary.model.EssFile;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.common.widget.ContainsEmojiEditText;
import com.dorrovio.employeemanager.common.x5fileview.FileDisplayActivity;
import com.dorrovio.employeemanager.imagepicker.ImagePickerBuilder;
import com.dorrovio.employeemanager.map.GDMapActivity;
import com.dorrovio.employeemanager.map.LocationEvent;
import com.dorrovio.employeemanager.map.LocationHelper;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.repairs.activity.AddRepairResultActivity;
import com.dorrovio.employeemanager.module.repairs.textlimit.LimitTextWatcher;
import com.dorrovio.employeemanager.module.work.adapter.NewAgentRepairsAdapter2;
import com.dorrovio.employeemanager.common.upload.QiniuUploader;
import com.dorrovio.employeemanager.newVersion.audio.VoiceRecordDialog;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.imagesource.DialogUtils;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.DateUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.pickerview.TimePickerDialog;
import com.dorrovio.jiesoneframe.widget.pickerview.option.FilterPicker;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Describe 添加新的设备报修
 */
public class EqAddFixActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_eq_info)
    RelativeLayout rlEqInfo;
    @BindView(R.id.tv_choose_eq)
    TextView tvChooseEq;
    @BindView(R.id.tv_eq_project)
    TextView tvEqProject;
    @BindView(R.id.tv_eq_position)
    TextView tvEqPosition;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.thumbMapImg)
    ImageView thumbMapImg;
    @BindView(R.id.tv_LocationInfo)
    TextView tvLocationInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_position_name)
    TextView tvPositionName;
    @BindView(R.id.rv_xinzeng_image)
    RecyclerView rvXinzengImage;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.cb_manual)
    CheckBox cbManual;
    @BindView(R.id.cb_automatic)
    CheckBox cbAutomatic;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_file_voice)
    TextView tvFileVoice;
    @BindView(R.id.tv_add_voice)
    TextView tvAddVoice;
    @BindView(R.id.et_description)
    ContainsEmojiEditText etDescription;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_add_file)
    TextView tvAddFile;
    @BindView(R.id.iv_delete_file)
    ImageView ivDeleteFile;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_delete_voice)
    ImageView ivDeleteVoice;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.iv_file)
    ImageView ivFile;
    @BindView(R.id.tv_file_type)
    TextView tvFileType;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.ll_add_voice)
    LinearLayout llAddVoice;
    @BindView(R.id.ll_add_file)
    LinearLayout llAddFile;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Holds the chosen equipment. It is set from the "eqBean" extra, from the 1001 list result or
     * from a scan lookup; the submit handler reads its equipId when the handler is picked by hand.
     */
    private EqListBean.ResultBean.ListBean selectedEq;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Shared by all four upload stages; it is created in initData after the click listeners are
     * wired.
     */
    private QiniuUploader fileUploader;
    /**
     * Kept index-aligned with pickedImages: the picker appends to both in the same order and a
     * delete removes the same position from both, and the preview opens this list at the adapter's
     * position.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Each buffer is cleared at the start of every upload run and then filled once by its stage,
     * so a retry after a failed stage does not append to URLs left from an earlier attempt.
     */
    private StringBuffer videoUrlBuffer = new StringBuffer(), voiceUrlBuffer = new StringBuffer(), imageUrlBuffer = new StringBuffer(), fileUrlBuffer = new StringBuffer();

    private EqModel eqModel;
    private RxPermissions locationPermission;
    /**
     * Set only by the 10010 result in onActivityResult; until the user picks a location they stay
     * null and are passed to saveWorkorder as they are.
     */
    private String longitude, latitude, address;
    /**
     * Empty for automatic assignment, or the "staffPhone" extra returned by the handler list under
     * request 1002.
     */
    private String staffPhone;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_add_video)
    TextView tvAddVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    /**
     * One limit shared by the adapter, the gallery picker's max count and the check that blocks
     * opening the chooser once 8 images are held.
     */
    private int maxImageCount = 8;
    /**
     * 选择照片框架
     */
    private ImagePickerBuilder imagePicker;

    /**
     * 选择视频框架
     */
    private ImagePickerBuilder videoPicker;

    /**
     * Chooses how the image pick callback merges results: the camera path sets true and appends,
     * and the gallery path sets false and replaces everything, because the gallery is opened with
     * the current selection preloaded.
     */
    private boolean appendImages = true;
    private ArrayList<ImageItem> pickedImages = new ArrayList<>();//存放选择好的图片
    private ImageItem videoItem = null;//存放选择好的视频
    /**
     * Null until a recording completes; playback and the delete button read it.
     */
    private File voiceFile = null;
    private EssFile selectedFile = null;
    /**
     * Video, voice and file lists each hold at most one path, because each pick clears the list
     * before adding.
     */
    private List<String> videoPaths =new ArrayList<>();
    private List<String> voicePaths =new ArrayList<>();
    private List<String> filePaths =new ArrayList<>();
    private List<String> extraPaths =new ArrayList<>();

    NewAgentRepairsAdapter2 picAdapter;

    //是否更改过地址
    private boolean locationChanged = false;

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Binds the annotated views, so it must run before any view is touched below.
        ButterKnife.bind(this);
        tvTitle.setText("工程报修");
        // Position fixes arrive later as LocationEvent through the EventBus subscriber further
        // down.
        startLocation();
        //注册广播
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard is needed because EventBus throws if the same subscriber is
            // registered twice.
            EventBus.getDefault().register(this);
        }
        //设备信息
        if (getIntent().hasExtra("eqBean")) {
            // When the screen is opened for a known device, the card is filled the same way as
            // after a list pick.
            selectedEq = (EqListBean.ResultBean.ListBean) getIntent().getSerializableExtra("eqBean");
            if (selectedEq != null) {
                rlEqInfo.setVisibility(View.VISIBLE);
                tvName.setText(selectedEq.getEquipName());
                tvNum.setText(selectedEq.getEquipId());
                tvType.setText(selectedEq.getEquipModel());
                tvEqProject.setText(selectedEq.getOrgId());
                tvEqPosition.setText(selectedEq.getEquipArea());
                tvChooseEq.setText(selectedEq.getEquipName());
                // The tag carries the equipment id; the submit handler treats a null tag as "no
                // equipment chosen" and saveWorkorder reads the id from here.
                tvChooseEq.setTag(selectedEq.getEquipId());
            }
        }

        setupAttachmentClicks();

        //返回
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //选择设备
        tvChooseEq.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The picked bean comes back under request code 1001 in onActivityResult.
                startActivityForResult(new Intent(EqAddFixActivity.this, EqListActivity_252.class).putExtra("IsFromAddEqFix", true), 1001);
            }
        });


        //扫描
        ivScan.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                //request permission
                new RxPermissions(EqAddFixActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // TAG is passed so the scanner's reply can be matched: onMessageEvent
                            // accepts only ctrl equal to "CaptureActivityGetSerialNum" plus this
                            // TAG.
                            startActivity(new Intent(EqAddFixActivity.this, CaptureActivity.class).putExtra("fromActivity", TAG));
                        } else {
                            ToastUtils.showToast("您没有授权访问相机权限，请在设置中打开授权");
                        }
                    }
                });
            }
        });

        //时间选择
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, TimePickerDialog.PickerType.ALL);
        // The dialog starts at the current moment, and the pick is written back as
        // minute-precision text that saveWorkorder sends as it stands.
        timePickerDialog.setTime(new Date());
        timePickerDialog.setCyclic(false);
        timePickerDialog.setCancelable(true);
        timePickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener2() {
            @Override
            public void onTimeSelect(Date date) {
                tvTime.setText(DateUtils.formatDate(date, "yyyy-MM-dd HH:mm"));
            }
        });
        tvTime.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                timePickerDialog.show();
            }
        });


        //故障等级
        tvLevel.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                //级别
                final ArrayList<String> optionItems = new ArrayList<>();
                // Order matters: saveWorkorder maps exactly the first option's text to level "1"
                // and any other text to "2".
                optionItems.add("一般");
                optionItems.add("紧急");

                FilterPicker.show(EqAddFixActivity.this, optionItems, new FilterPicker.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelect(View v, int position) {
                        tvLevel.setText(optionItems.get(position));
                    }
                });
            }
        });

        //照片
        rvXinzengImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvXinzengImage.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the same pickedImages list that the pick and delete callbacks
        // mutate, and each change is pushed again through setData and notifyDataSetChanged.
        picAdapter = new NewAgentRepairsAdapter2(this, pickedImages);
        picAdapter.setMaxCount(maxImageCount);
        rvXinzengImage.setAdapter(picAdapter);
        picAdapter.setmOnPicClickListener(new NewAgentRepairsAdapter2.OnPicClickListener() {
            @Override
            public void onImageClick(String path, int position) {
                //预览大图
                openImageViewer(imagePaths, position);
            }

            @Override
            public void onDeleteClick(int position) {
                //移除指定照片
                pickedImages.remove(position);
                imagePaths.remove(position);
                picAdapter.setData(pickedImages);
                picAdapter.notifyDataSetChanged();

                // The strip is hidden once no images remain and shown again by the pick callback.
                if (pickedImages == null || pickedImages.size() == 0 || imagePaths == null || imagePaths.size() == 0) {
                    rvXinzengImage.setVisibility(View.GONE);
                }
            }
        });

        //提交
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (equipment, time, level, description); the first one that
                // fails shows a toast and stops the submit.
                if (tvChooseEq.getTag() == null) {
                    ToastUtils.showToast("请选择设备");
                    return;
                }
                String time = tvTime.getText().toString().trim();
                if (TextUtils.isEmpty(time)) {
                    ToastUtils.showToast("请输入发生时间");
                    return;
                }
                String level = tvLevel.getText().toString().trim();
                if (TextUtils.isEmpty(level)) {
                    ToastUtils.showToast("请选择故障等级");
                    return;
                }
                String desc = etDescription.getText().toString().trim();
                if (TextUtils.isEmpty(desc)) {
                    ToastUtils.showToast("请输入故障描述");
                    return;
                }

                // Automatic assignment uploads at once with an empty phone; manual assignment
                // opens the handler list first, and its 1002 result sets staffPhone and starts the
                // upload.
                if (cbAutomatic.isChecked()) {
                    staffPhone = "";
                    startUpload();
                } else {
                    startActivityForResult(new Intent(EqAddFixActivity.this, EqHandlerListActivity.class).putExtra("equipId", selectedEq.getEquipId()), 1002);
                }
            }
        });

        //init uploader
        fileUploader = new QiniuUploader(this);

        //限制说明
        etDescription.addTextChangedListener(new LimitTextWatcher(etDescription, tvCount, 300, EqAddFixActivity.this, LimitTextWatcher.WatchType.TYPE_COUNT));

        //new eqmodel
        eqModel = new EqModel();

        //单选
        cbManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two boxes act as a radio pair: a click always checks the clicked box and
                // clears the other, so clicking a box that is already checked leaves it checked.
                cbManual.setChecked(true);
                cbAutomatic.setChecked(false);
            }
        });

        //单选
        cbAutomatic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbAutomatic.setChecked(true);
                cbManual.setChecked(false);
            }
        });

        //Picker Image
        imagePicker = new ImagePickerBuilder(this);
        imagePicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // An empty or null pick changes nothing, even in replace mode.
                if (items == null || items.isEmpty())
                    return;
                // In gallery mode the picker was opened with pickedImages preselected, so the
                // result is the complete new set and the old lists are cleared before it is added.
                if (!appendImages) {//替换模式
                    pickedImages.clear();
                    imagePaths.clear();
                }
                pickedImages.addAll(items);

                // Paths are added in the same order as the items, which keeps index alignment with
                // pickedImages.
                for (int i = 0; i < items.size(); i++) {
                    String path = items.get(i).getPath();
                    imagePaths.add(path);
                }

                picAdapter.setData(pickedImages);
                picAdapter.notifyDataSetChanged();
                rvXinzengImage.setVisibility(View.VISIBLE);
            }
        });

        //Picker Video
        videoPicker = new ImagePickerBuilder(this);
        videoPicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                if (items == null || items.isEmpty())
                    return;

                llVideo.setVisibility(View.VISIBLE);

                // Only one video is kept: any earlier pick is dropped, and the first returned item
                // is used.
                videoItem = null;
                videoPaths.clear();

                videoItem = items.get(0);

                ivVideo.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_content));
                // Takes the text after the last "/" as the display name, e.g. "/a/b/clip.mp4"
                // gives start 5 and the name "clip.mp4"; a path with no "/" gives start 0 and the
                // whole path.
                int start = videoItem.getPath().lastIndexOf("/") + 1;
                int end = videoItem.getPath().length();
                final String fileOnlyName = videoItem.getPath().substring(start, end);
                tvVideo.setText(fileOnlyName);

                videoPaths.add(videoItem.getPath());

                llVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String sourcePath = videoItem.getPath();
                        if (!videoItem.getPath().startsWith("http")) {
                            sourcePath = "file://" + videoItem.getPath();
                        }
                        com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer.play(EqAddFixActivity.this, llVideo, sourcePath, fileOnlyName);
                    }
                });

            }
        });

        // Starts unflagged so incoming LocationEvents may redraw the thumbnail until the user
        // picks a place by hand.
        locationChanged = false;
        // Shows the helper's current static map at once, before any location event arrives.
        Glide.with(this).load(LocationHelper.getInstance().getStaticMapUrl()).into(thumbMapImg);
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // The permission helper is created lazily on the first call and reused afterwards.
        if (locationPermission == null)
            locationPermission = new RxPermissions(this);
        // Asks for fine location only when it is not yet granted; the shared LocationHelper is
        // started from the grant callback, or at once when already granted.
        if (!locationPermission.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationPermission.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        LocationHelper.getInstance().startLocation();
                    }
                }
            });
        } else {
            LocationHelper.getInstance().startLocation();
        }
    }

    /**
     * 开始上传
     */
    public void startUpload() {
        // Clears all four URL buffers before a new run.
        videoUrlBuffer.setLength(0);
        voiceUrlBuffer.setLength(0);
        imageUrlBuffer.setLength(0);
        fileUrlBuffer.setLength(0);
        // The wait dialog stays up through the whole chain; it is hidden by any stage's error or
        // by the save's success or failure.
        showWaitDialog();
        // Starts the chain; each stage starts the next only from its success callback, so stages
        // never overlap.
        uploadImages();
    }

    /**
     * 上传文件图片
     */
    private void uploadImages() {
        // On error the toast is shown and the chain stops here, so later stages and the save never
        // run for this attempt.
        fileUploader.uploadToQiniu(imagePaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> uploadPaths) {
                // Joins the returned URLs with ";", e.g. ["u1","u2"] becomes "u1;u2".
                imageUrlBuffer.append(TextUtils.join(";", uploadPaths));
                uploadVideos();
            }

            @Override
            public void onUploadError(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                hideWaitDialog();
            }
        });
    }

    /**
     * 上传视频文件
     */
    private void uploadVideos() {
        fileUploader.uploadToQiniu(videoPaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> uploadPaths) {
                videoUrlBuffer.append(TextUtils.join(";", uploadPaths));
                uploadVoices();
            }

            @Override
            public void onUploadError(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                hideWaitDialog();
            }
        });
    }

    /**
     * 上传语音文件
     */
    private void uploadVoices() {
        fileUploader.uploadToQiniu(voicePaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> uploadPaths) {
                voiceUrlBuffer.append(TextUtils.join(";", uploadPaths));
                uploadFiles();
            }

            @Override
            public void onUploadError(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                hideWaitDialog();
            }
        });
    }

    /**
     * 上传附件文件
     */
    private void uploadFiles() {
        fileUploader.uploadToQiniu(filePaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> uploadPaths) {
                fileUrlBuffer.append(TextUtils.join(";", uploadPaths));
                // The last stage passes all four buffers and the staffPhone chosen for this submit
                // into the save call.
                saveWorkorder(imageUrlBuffer.toString(), videoUrlBuffer.toString(), voiceUrlBuffer.toString(), fileUrlBuffer.toString(), staffPhone);
            }

            @Override
            public void onUploadError(int errorCode, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                hideWaitDialog();
            }
        });
    }

    /**
     * 保存报修信息
     *
     * @param imagePath
     * @param videoPath
     * @param voicePath
     * @param filePath
     * @param staffPhone
     */
    public void saveWorkorder(String imagePath, String videoPath, String voicePath, String filePath, String staffPhone) {
        // The tag is non-null here because the submit handler refuses to start uploading without
        // it.
        String equipId = tvChooseEq.getTag().toString();
        String occTime = tvTime.getText().toString();
        String description = etDescription.getText().toString();
        // Converts the shown level text to the code sent to the server: exactly the first option
        // gives "1", and anything else gives "2".
        String level = "一般".equals(tvLevel.getText().toString().trim()) ? "1" : "2";

        // address, longitude and latitude are passed as they stand, so they are null if no
        // location was picked.
        eqModel.eq_saveWorkorder(this, equipId, occTime, level, description, videoPath, filePath, voicePath, imagePath, staffPhone, address, longitude, latitude, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean result) {
                hideWaitDialog();
                // Broadcasts the success event before opening the result screen and finishing, so
                // that listeners receive it.
                EventBus.getDefault().post(new MessageEvent("AddFixSuccess", "EqAddFixActivity"));
                startActivity(new Intent(EqAddFixActivity.this, AddRepairResultActivity.class));
                finish();
            }

            @Override
            public void loadFailed(String error) {
                hideWaitDialog();
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * 初始化声音和视频点击事件
     */
    private void setupAttachmentClicks() {

        llAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //permission
                new RxPermissions(EqAddFixActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    // The limit is checked before the chooser opens; the gallery
                                    // path also caps its own selection at the same count.
                                    if (pickedImages.size() >= maxImageCount) {
                                        ToastUtils.showToast("您最多选择" + maxImageCount + "张图片，请删除后再试！");
                                    } else {
                                        DialogUtils.showPhotoChooser(EqAddFixActivity.this, new DialogUtils.PhotoChooseListener() {
                                            @Override
                                            public void onCameraClick() {
                                                // Camera shots add to the current set.
                                                appendImages = true;
                                                imagePicker.setType(1).openDefaultPicker();
                                            }

                                            @Override
                                            public void onPhotoClick() {
                                                // The gallery path replaces the set, preloaded with
                                                // the current items and capped at maxImageCount.
                                                appendImages = false;
                                                imagePicker.setType(1)
                                                        .setMaxCount(maxImageCount)
                                                        .setSelectedImages(pickedImages)
                                                        .startPick();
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
        //添加视频
        llAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //permission
                new RxPermissions(EqAddFixActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // The video picker is set to a single pick with preview and no crop,
                            // matching the one-video rule in its callback.
                            videoPicker.setMaxCount(1)
                                    .setPreviewEnabled(true)
                                    .setSinglePick(true)
                                    .setEnableCrop(false).setType(2).startPick();
                        } else {
                            ToastUtils.showToast("请在设置中授权读写储存卡权限");
                        }
                    }
                });
            }
        });

        //添加語音
        llAddVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示后台录音对话框
                //permission
                new RxPermissions(EqAddFixActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            VoiceRecordDialog dialog = new VoiceRecordDialog(EqAddFixActivity.this);
                            dialog.setRecordListener(new VoiceRecordDialog.RecordListener() {
                                @Override
                                public void onRecordComplete(File audioFile) {
                                    voiceFile = audioFile;//成功录音返回音频文件
                                    ivVoice.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_content));
                                    String fileName = "";
                                    // The display name is the last "/" segment of the absolute
                                    // path, e.g. "/x/rec/a.amr" gives "a.amr".
                                    String[] t = audioFile.getAbsolutePath().split("/");
                                    int len = t.length;
                                    fileName = t[len - 1];
                                    tvVoice.setText(fileName);
                                    llVoice.setVisibility(View.VISIBLE);

                                    // Clearing first keeps only the latest recording for upload.
                                    voicePaths.clear();
                                    voicePaths.add(audioFile.getAbsolutePath());
                                }
                            });
                            dialog.show();
                        } else {
                            ToastUtils.showToast("您未打开SD卡权限");
                        }
                    }
                });
            }
        });

        //播放語音
        llVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playVoice(voiceFile);
            }
        });

        //删除视频
        ivDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llVideo.setVisibility(View.GONE);
                ivVideo.setImageBitmap(null);
                tvVideo.setText("");
                videoPaths.clear();
            }
        });

        //删除語音
        ivDeleteVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llVoice.setVisibility(View.GONE);
                ivVoice.setImageBitmap(null);
                tvVoice.setText("");
                voicePaths.clear();
                // Resets the shared player so any playback of the file is stopped before the file
                // is deleted.
                if (mp != null)
                    mp.reset();

                // The recording is removed from disk as well as from the upload list.
                if (voiceFile.exists())
                    voiceFile.delete();
            }
        });

        llAddFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //permission
                new RxPermissions(EqAddFixActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {

                            // Allows one document of the listed types; the selection returns under
                            // request code 1024 in onActivityResult.
                            com.filepickerlibrary.FilePickerLauncher.from(EqAddFixActivity.this)
                                    .chooseFile()
                                    .setMaxCount(1)
                                    .setFileTypes("docx", "pptx", "xlsx", "txt", "pdf")
                                    .setRequestCode(1024)
                                    .start();
                        } else {
                            ToastUtils.showToast("请在设置中授权读写储存卡权限");
                        }
                    }
                });
            }
        });

        ivDeleteFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llFile.setVisibility(View.GONE);
                ivFile.setImageBitmap(null);
                tvFile.setText("");
                tvFileType.setText("");
                // Clearing the path list is what drops the document from the next upload.
                filePaths.clear();
            }
        });

    }

    @OnClick(R.id.thumbMapImg)
    public void onViewClicked() {
        GDMapActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick keeps the earlier values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    tvChooseEq.requestFocus();
                    rlEqInfo.setVisibility(View.VISIBLE);
                    // Replaces any previously chosen or scanned equipment and rewrites the card
                    // and the tag from the returned bean.
                    selectedEq = (EqListBean.ResultBean.ListBean) data.getSerializableExtra("eqBean");
                    tvName.setText(selectedEq.getEquipName());
                    tvNum.setText(selectedEq.getEquipId());
                    tvType.setText(selectedEq.getEquipModel());
                    tvEqProject.setText(selectedEq.getOrgId());
                    tvEqPosition.setText(selectedEq.getEquipArea());
                    tvChooseEq.setText(selectedEq.getEquipName());
                    tvChooseEq.setTag(selectedEq.getEquipId());
                    break;
                case 1002:
                    // Second half of the manual-assignment submit: the handler's phone is stored
                    // and then the upload chain starts.
                    staffPhone = data.getStringExtra("staffPhone");
                    startUpload();
                    break;
                case 10010:
                    //位置选择
                    address = data.getStringExtra("address");
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    tvLocationInfo.setText(address);
                    // From here on, LocationEvents no longer redraw the thumbnail over the user's
                    // choice.
                    locationChanged = true;
                    Glide.with(this).load(LocationHelper.getInstance().buildStaticMapUrl(longitude, latitude)).into(thumbMapImg);
                    break;
                case 1024:

                    if (data == null) {
                        return;
                    }

                    // The file picker returns its selection under this extra key; a null list ends
                    // handling.
                    ArrayList<EssFile> mFiles = data.getParcelableArrayListExtra("ResultPickFILE");

                    if (mFiles == null) {
                        return;
                    }

                    llFile.setVisibility(View.VISIBLE);

                    selectedFile = null;
                    filePaths.clear();

                    // Only the first file is used, replacing any earlier one.
                    selectedFile = mFiles.get(0);
                    filePaths.add(selectedFile.getAbsolutePath());
                    // The suffix runs from the last "." to the end, e.g. "/d/report.pdf" gives
                    // ".pdf".
                    int start = selectedFile.getAbsolutePath().lastIndexOf(".");
                    int end = selectedFile.getAbsolutePath().length();
                    // The display name is the picker's name plus that suffix. The icon checks run
                    // in order pdf, ppt, xls, doc, txt with contains() on the lower-cased text,
                    // and anything else gets the generic icon.
                    String tempFileOnltNameAndSuffix = selectedFile.getName() + selectedFile.getAbsolutePath().substring(start, end);
                    if (tempFileOnltNameAndSuffix.toLowerCase().contains(".pdf")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
                    } else if (tempFileOnltNameAndSuffix.toLowerCase().contains(".ppt") || tempFileOnltNameAndSuffix.toLowerCase().contains(".pptx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
                    } else if (tempFileOnltNameAndSuffix.toLowerCase().contains(".xls") || tempFileOnltNameAndSuffix.toLowerCase().contains(".xlsx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
                    } else if (tempFileOnltNameAndSuffix.toLowerCase().contains(".doc") || tempFileOnltNameAndSuffix.toLowerCase().contains(".docx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
                    } else if (tempFileOnltNameAndSuffix.toLowerCase().contains(".txt")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
                    } else {
                        ivFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
                    }

                    tvFile.setText(selectedFile.getName());
                    tvFileType.setText(selectedFile.getAbsolutePath().substring(start, end));
                    LogUtils.e(selectedFile.getAbsolutePath());
                    llFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the viewer with the full path and the composed display name.
                            openFileViewer(selectedFile.getAbsolutePath(), tempFileOnltNameAndSuffix);
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 打开图片预览
     *
     * @param picList
     * @param position
     */
    public void openImageViewer(ArrayList<String> picList, int position) {
        final Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        // The preview screen receives the whole path list and starts at the tapped position.
        intent.putExtra("list", picList);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }
    private FileInputStream playbackStream;
    private FileDescriptor playbackFd;
    private MediaPlayer mp;
    {
        // An instance initializer, so one MediaPlayer is created with the activity and reused
        // through reset() for every playback.
        mp = new MediaPlayer();
    }
    /**
     * 播放音频文件
     *
     * @param soundFile
     */
    public void playVoice(File soundFile) {
        // A missing file is ignored without any message.
        if (soundFile.exists()) {
            ToastUtils.showToast("开始播放录音");
            try {
                // reset() returns the player to the idle state, which allows setDataSource again
                // after an earlier playback.
                mp.reset();
                playbackStream = new FileInputStream(soundFile);
                playbackFd = playbackStream.getFD();
                mp.setDataSource(playbackFd);
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.prepare();
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });

                // After playback ends the player is reset, ready for the next playVoice call.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.reset();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed in finally whether or not preparing worked; MediaPlayer
                // allows the caller to close the descriptor once setDataSource has returned.
                try {
                    if (playbackStream != null)
                        playbackStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resetting on stop halts any playback when the screen leaves the foreground.
        if (mp != null)
            mp.reset();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_25_eq_add_fix;
    }

    @Override
    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        LogUtils.e("CaptureActivityGetSerialNum---------" + messageEvent.ctrl);
        // Only replies tagged with this screen's TAG are taken, so scans started from other
        // screens are ignored.
        if (messageEvent.ctrl.equals("CaptureActivityGetSerialNum" + TAG)) {
            final String eqSerialNum = (String) messageEvent.getMessage();
            if (!TextUtils.isEmpty(eqSerialNum)) {
                LogUtils.e("CaptureActivityGetSerialNum---------start" + eqSerialNum);
                tvChooseEq.requestFocus();
                showWaitDialog();
                // Looks the scanned serial up on the server and fills the card and tag from the
                // answer, in the same way as a list pick.
                eqModel.getEqInfo(this, eqSerialNum, new LoadCallback<EqInfoDetailBean>() {
                    @Override
                    public void loadSuccess(EqInfoDetailBean result) {
                        LogUtils.e("CaptureActivityGetSerialNum---------end" + result.getResult().toString());
                        hideWaitDialog();
                        rlEqInfo.setVisibility(View.VISIBLE);
                        // A bean is created when none exists, so the manual-handler path can still
                        // read getEquipId from selectedEq.
                        if (selectedEq == null)
                            selectedEq = new EqListBean.ResultBean.ListBean();
                        selectedEq.setEquipId(result.getResult().getEquipId());
                        selectedEq.setEquipArea(result.getResult().getEquipArea());
                        selectedEq.setEquipModel(result.getResult().getEquipModel());
                        selectedEq.setEquipName(result.getResult().getEquipName());
                        selectedEq.setOrgId(result.getResult().getOrgId());

                        tvName.setText(result.getResult().getEquipName());
                        tvNum.setText(result.getResult().getEquipId());
                        tvType.setText(result.getResult().getEquipModel());
                        // The project field here shows the lookup's org name, while the intent and
                        // list paths show getOrgId.
                        tvEqProject.setText(result.getResult().getOrgName());
                        tvEqPosition.setText(result.getResult().getEquipArea());
                        tvChooseEq.setText(result.getResult().getEquipName());
                        tvChooseEq.setTag(result.getResult().getEquipId());
                    }

                    @Override
                    public void loadFailed(String error) {
                        ToastUtils.showToast(error);
                        hideWaitDialog();
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the default back handling.
        hideSoftKeyboard();
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {

        // Each position fix redraws the thumbnail only while the user has not picked a location on
        // the map screen.
        if(!locationChanged)
            Glide.with(getBaseContext()).load(LocationHelper.getInstance().buildStaticMapUrl(event.getLongitude(), event.getLatitude())).into(thumbMapImg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 描述：选择附件，然后打开文件浏览器
     *
     * @param filePath
     * @param displayName
     */
    public void openFileViewer(final String filePath, final String displayName) {

        String[] perms = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With storage permission already granted, the viewer opens at once.
        if (EasyPermissions.hasPermissions(this, perms)) {// 已经同意过
            FileDisplayActivity.actionStart(EqAddFixActivity.this, filePath, displayName);
        } else {// 未同意过,或者说是拒绝了，再次申请权限
            // Without permission, this only asks for it with request code 10086, and the viewer is
            // not opened by this call.
            EasyPermissions.requestPermissions(this,
                    "需要访问手机存储权限！",
                    10086, perms);
        }
    }
}

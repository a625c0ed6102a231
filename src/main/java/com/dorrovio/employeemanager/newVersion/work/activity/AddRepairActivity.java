/*
 * Collects a new repair work order: its category, owner name and phone, location, optional time
 * window, description and attachments (up to eight pictures plus one video, one voice clip and one
 * document). It then uploads the attachments in a fixed chain before calling the save request.
 * Picker callbacks, activity results and EventBus events all write into shared fields: path lists,
 * URL buffers, selected ids and location strings. The commit handler validates the form, then
 * starts the upload directly or first asks for a staff phone from a picker screen. `saveRepair`
 * reads every one of those fields. `initData` must bind the views and build `picAdapter` before
 * `updateRepairType` runs, because that method clears the adapter.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.Manifest;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.filepickerlibrary.FilePickerLauncher;
import com.filepickerlibrary.model.EssFile;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.widget.ContainsEmojiEditText;
import com.dorrovio.employeemanager.common.x5fileview.FileDisplayActivity;
import com.dorrovio.employeemanager.imagepicker.ImagePickerBuilder;
import com.dorrovio.employeemanager.map.GDMapActivity;
import com.dorrovio.employeemanager.map.LocationEvent;
import com.dorrovio.employeemanager.map.LocationHelper;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.repairs.textlimit.LimitTextWatcher;
import com.dorrovio.employeemanager.module.repairs.activity.AddRepairResultActivity;
import com.dorrovio.employeemanager.module.work.adapter.NewAgentRepairsAdapter2;
import com.dorrovio.employeemanager.common.upload.QiniuUploader;
import com.dorrovio.employeemanager.newVersion.audio.ChooseRepairPositionDialog;
import com.dorrovio.employeemanager.newVersion.dialog.ChooseRepairTypeDialog;
import com.dorrovio.employeemanager.newVersion.audio.VoiceRecordDialog;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.jiesoneframe.imagesource.DialogUtils;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.DateUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.pickerview.TimePickerDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import rx.functions.Action1;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class AddRepairActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cb_public_fix)
    CheckBox cbPublicFix;
    @BindView(R.id.cb_home_fix)
    CheckBox cbHomeFix;
    @BindView(R.id.ll_fix_type)
    LinearLayout llFixType;
    @BindView(R.id.tv_fix_type)
    TextView tvFixType;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.v_name)
    View vName;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.v_phone)
    View vPhone;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.v_start_time)
    View vStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.v_end_time)
    View vEndTime;
    @BindView(R.id.et_add_repair_description)
    ContainsEmojiEditText etAddRepairDescription;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.rv_xinzeng_image)
    RecyclerView rvXinzengImage;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.tv_add_video)
    TextView tvAddVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.ll_add_voice)
    LinearLayout llAddVoice;
    @BindView(R.id.tv_add_voice)
    TextView tvAddVoice;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_file_voice)
    TextView tvFileVoice;
    @BindView(R.id.iv_delete_voice)
    ImageView ivDeleteVoice;
    @BindView(R.id.ll_add_file)
    LinearLayout llAddFile;
    @BindView(R.id.tv_add_file)
    TextView tvAddFile;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_delete_file)
    ImageView ivDeleteFile;
    @BindView(R.id.thumbMapImg)
    ImageView thumbMapImg;
    @BindView(R.id.tv_LocationInfo)
    TextView tvLocationInfo;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.iv_file)
    ImageView ivFile;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_file_type)
    TextView tvFileType;
    @BindView(R.id.cb_manual)
    CheckBox cbManual;
    @BindView(R.id.cb_automatic)
    CheckBox cbAutomatic;
    /**
     * Wraps the same `selectedPics` list object that this activity edits, and is refreshed with
     * `setData` plus `notifyDataSetChanged` after every change to that list.
     */
    NewAgentRepairsAdapter2 picAdapter;
    /**
     * One picker instance serves both camera and gallery picture picks; its callback uses
     * `appendPics` to decide whether to add to or replace the current pictures.
     */
    private ImagePickerBuilder picPicker;
    private ImagePickerBuilder videoPicker;
    private QiniuUploader uploader;
    /**
     * Kept after a video pick so the play listener can rebuild the playback URL from its path.
     */
    private ImageItem selectedVideo = null;
    private File voiceFile = null;
    private EssFile selectedFile = null;
    /**
     * Each path list holds local paths handed to the uploader; the video, voice and file lists are
     * cleared before an add, so each holds at most one path.
     */
    private List<String> videoPaths = new ArrayList<>();
    private List<String> voicePaths = new ArrayList<>();
    private List<String> filePaths = new ArrayList<>();
    /**
     * Parallel lists: index i of `picPaths` is the path of the item at index i of `selectedPics`,
     * so every add and delete must touch both at the same position.
     */
    private ArrayList<ImageItem> selectedPics = new ArrayList<>();
    private ArrayList<String> picPaths = new ArrayList<>();

    /**
     * Each upload step appends the returned keys here joined by ";" (keys ["a","b"] become "a;b"),
     * and `saveRepair` sends the four strings as they stand.
     */
    private StringBuffer videoUrls = new StringBuffer();
    private StringBuffer voiceUrls = new StringBuffer();
    private StringBuffer picUrls = new StringBuffer();
    private StringBuffer fileUrls = new StringBuffer();

    /**
     * Used by the add-picture check and as the gallery picker limit; the adapter gets its own
     * literal 8 in `initData`.
     */
    private int maxPicCount = 8;

    private RepairModel repairModel;
    /**
     * This initial value is overwritten in `initData` by the intent extra, or by JTBX when the
     * extra is absent.
     */
    RepairModel.RepaircateType repairType = RepairModel.RepaircateType.GGBX;

    /**
     * Set together from a position selection event; `projectId` must be non-empty before the
     * manual dispatch screen can be opened.
     */
    private String projectId = "";
    private String buildingId = "";
    private String unitId = "";
    private String roomId = "";
    /**
     * True for a camera shot, so its single result is added to the existing pictures; false for a
     * gallery pick, whose result replaces the list because the picker was seeded with the current
     * selection.
     */
    private boolean appendPics = false;

    @Override
    protected void initData() {
        // Must run first, since every following statement uses bound views.
        ButterKnife.bind(this);
        // Requests location permission if needed and starts positioning; `LocationEvent` results
        // arrive later through `onMessageEvent` once EventBus is registered in `onResume`.
        startLocation();

        // The caller picks the initial category through the "repaircateType" extra; a missing
        // extra gives the household type JTBX, which shows the name and phone rows.
        repairType = (RepairModel.RepaircateType) getIntent().getSerializableExtra("repaircateType");
        if (repairType == null) {
            repairType = RepairModel.RepaircateType.JTBX;
        }
        if (repairType == RepairModel.RepaircateType.GGBX) {
            cbPublicFix.setChecked(true);
        } else {
            cbHomeFix.setChecked(true);
        }
        tvTitle.setText("新建工单");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // 勾选报修类型
        cbPublicFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both boxes are set explicitly instead of toggled, so exactly one stays checked
                // even when the already-checked box is tapped again. Switching category then wipes
                // the whole form through `updateRepairType`.
                cbPublicFix.setChecked(true);
                cbHomeFix.setChecked(false);
                repairType = RepairModel.RepaircateType.GGBX;
                updateRepairType(repairType);
            }
        });
        cbHomeFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbHomeFix.setChecked(true);
                cbPublicFix.setChecked(false);
                repairType = RepairModel.RepaircateType.JTBX;
                updateRepairType(repairType);
            }
        });
        // 派工方式
        cbManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same mutual exclusion for the dispatch mode; the commit handler reads only
                // `cbAutomatic.isChecked()`, so an unchecked automatic box means manual dispatch.
                cbManual.setChecked(true);
                cbAutomatic.setChecked(false);
            }
        });
        cbAutomatic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbAutomatic.setChecked(true);
                cbManual.setChecked(false);
            }
        });
        // 相关媒体点击事件
        bindClickListeners();
        // 图片适配器初始化
        rvXinzengImage.setLayoutManager(new LinearLayoutManager(AddRepairActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Pictures scroll horizontally; the list stays hidden until the first pick makes it
        // visible.
        rvXinzengImage.setItemAnimator(new DefaultItemAnimator());
        picAdapter = new NewAgentRepairsAdapter2(AddRepairActivity.this, selectedPics);
        picAdapter.setMaxCount(8);
        rvXinzengImage.setAdapter(picAdapter);
        picAdapter.setmOnPicClickListener(new NewAgentRepairsAdapter2.OnPicClickListener() {
            @Override
            public void onImageClick(String imgPath, int imgPosition) {
                // The preview receives the path list together with the tapped index, which is
                // valid in `picPaths` because it parallels the adapter's list.
                showBigPic(picPaths, imgPosition);
            }

            @Override
            public void onDeleteClick(int imgPosition) {
                // Removes the same index from both parallel lists so their positions keep
                // matching; the list view is hidden once nothing is left.
                selectedPics.remove(imgPosition);
                picPaths.remove(imgPosition);
                picAdapter.setData(selectedPics);
                picAdapter.notifyDataSetChanged();
                if (selectedPics == null || selectedPics.size() == 0 || picPaths == null || picPaths.size() == 0) {
                    rvXinzengImage.setVisibility(View.GONE);
                }
            }
        });

        // Created before any commit can happen; `saveRepair` sends the work order through it.
        repairModel = new RepairModel();

        // `SafeClickListener` is used so repeated taps open the category dialog only once. The
        // chosen category comes back as a `MessageEvent` with ctrl "ChooseRepaireType".
        llFixType.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                ChooseRepairTypeDialog chooseDialog = new ChooseRepairTypeDialog(AddRepairActivity.this);
                chooseDialog.show();
            }
        });
        // Placed after `picAdapter` exists because `updateRepairType` clears the picture adapter;
        // calling it earlier would hit a null adapter.
        updateRepairType(repairType);
        // The position dialog receives the current `repairType`. The chosen position comes back as
        // a `MessageEvent` with ctrl "ChooseRepairePosition", together with the ids and the time
        // and multi-choice flags.
        tvPosition.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                ChooseRepairPositionDialog chooseDialog = new ChooseRepairPositionDialog(AddRepairActivity.this, repairType);
                chooseDialog.show();
            }
        });

        // Validation runs in order: category text, then name and phone only for JTBX, then
        // position. When `isChooseTime` is "1`", start and end times follow, then a non-blank
        // description. The first failing check shows a toast and nothing is submitted.
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category text and its tag are set together by the event handler, so
                // non-empty text also means the tag that the later `getTag().toString()` calls
                // read is present.
                if (TextUtils.isEmpty(tvFixType.getText().toString())) {
                    ToastUtils.showToast("请选择报修类型");
                } else {
                    // Owner name and phone are required only for household repairs; for GGBX those
                    // rows are hidden and submitted empty.
                    if (repairType == RepairModel.RepaircateType.JTBX) {
                        if (TextUtils.isEmpty(etName.getText().toString())) {
                            ToastUtils.showToast("请输入业主姓名");
                            return;
                        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                            ToastUtils.showToast("请输入联系电话");
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(tvPosition.getText().toString())) {
                        ToastUtils.showToast("请选择报修位置");
                    } else if ("1".equals(isChooseTime)) {
                        // This branch runs only when the chosen position asked for a time window,
                        // that is when `isChooseTime` equals "1".
                        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                            ToastUtils.showToast("请选择开始时间");
                            return;
                        } else if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                            ToastUtils.showToast("请选择结束时间");
                            return;
                        } else if (TextUtils.isEmpty(etAddRepairDescription.getText().toString().trim())) {
                            ToastUtils.showToast("请输入报事报修的描述");
                            return;
                        } else if (cbAutomatic.isChecked()) {
                            // Automatic dispatch sends an empty staff phone and uploads at once.
                            staffPhone = "";
                            startUpload();
                        } else {
                            // Manual dispatch first opens the staff picker for request code 1001,
                            // passing the category id, project id and multi-choice flag; the
                            // upload starts only when that screen returns `RESULT_OK`.
                            if (TextUtils.isEmpty(projectId)) {
                                ToastUtils.showToast("请选择报修位置");
                            } else {
                                startActivityForResult(new Intent(AddRepairActivity.this, ChooseRepairManualStaffActivity.class)
                                        .putExtra("fixType", tvFixType.getTag().toString()).putExtra("fixCommId", projectId.toString())
                                        .putExtra("isMultipleChoose", isMultipleChoose), 1001);
                            }
                        }
                    } else if (TextUtils.isEmpty(etAddRepairDescription.getText().toString().trim())) {
                        // Same tail as the time-window branch, for positions that do not ask for
                        // start and end times.
                        ToastUtils.showToast("请输入报事报修的描述");
                        return;
                    } else if (cbAutomatic.isChecked()) {
                        staffPhone = "";
                        startUpload();
                    } else {
                        if (TextUtils.isEmpty(projectId)) {
                            ToastUtils.showToast("请选择报修位置");
                        } else {
                            startActivityForResult(new Intent(AddRepairActivity.this, ChooseRepairManualStaffActivity.class)
                                    .putExtra("fixType", tvFixType.getTag().toString()).putExtra("fixCommId", projectId.toString())
                                    .putExtra("isMultipleChoose", isMultipleChoose), 1001);
                        }
                    }
                }

            }
        });
        // 创建七牛上传类实例
        uploader = new QiniuUploader(this);
        // 处理限制描述的输入长度
        LimitTextWatcher limitTextWatcher = new LimitTextWatcher(etAddRepairDescription, tvCount, 300, this, LimitTextWatcher.WatchType
                .TYPE_COUNT);
        // Passes the description field, the counter view `tvCount` and the limit 300 to the
        // watcher.
        etAddRepairDescription.addTextChangedListener(limitTextWatcher);

        // `jobSerial` is sent unchanged with the work order and stays null when the extra is
        // absent.
        if (getIntent() != null) {
            jobSerial = getIntent().getStringExtra("jobSerial");
        }

        picPicker = new ImagePickerBuilder(this);
        picPicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // Empty or null results are ignored, so cancelling the picker leaves the current
                // pictures untouched.
                if (items != null && !items.isEmpty()) {
                    // For a gallery pick the picker was seeded with `selectedPics`, so its result
                    // already contains the earlier choices and the old lists are cleared to avoid
                    // duplicates.
                    if (!appendPics) {
                        selectedPics.clear();
                        picPaths.clear();
                    }
                    selectedPics.addAll(items);
                    for (int i = 0; i < items.size(); i++) {
                        picPaths.add(items.get(i).getPath());
                    }
                    picAdapter.setData(selectedPics);
                    picAdapter.notifyDataSetChanged();
                    rvXinzengImage.setVisibility(View.VISIBLE);
                }
            }
        });

        // A second picker instance, so the video callback never mixes with the picture callback.
        videoPicker = new ImagePickerBuilder(this);
        videoPicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // Only the first returned item is used; `videoPaths` is cleared first so at most
                // one video is ever uploaded.
                if (items != null && !items.isEmpty()) {
                    llVideo.setVisibility(View.VISIBLE);
                    selectedVideo = null;
                    videoPaths.clear();
                    selectedVideo = items.get(0);
                    ivVideo.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_content));
                    // The label is the text after the last "/": "/sdcard/DCIM/a.mp4" gives start
                    // 13 and the name "a.mp4".
                    int start = selectedVideo.getPath().lastIndexOf("/") + 1;
                    int end = selectedVideo.getPath().length();
                    final String fileName = selectedVideo.getPath().substring(start, end);
                    tvVideo.setText(fileName);
                    videoPaths.add(selectedVideo.getPath());
                    llVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 开启视频播放页面
                            String url = selectedVideo.getPath();
                            if (!selectedVideo.getPath().startsWith("http")) {
                                url = "file://" + selectedVideo.getPath();
                            }
                            com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer.play(AddRepairActivity.this, llVideo, url, fileName);
                        }
                    });
                }
            }
        });
        // 重置时间相关
        resetTimeViews();

        // No map choice has been made yet, so location events may still replace the thumbnail,
        // which starts from the helper's default static map URL.
        locationChosen = false;
        Glide.with(this)
                .load(LocationHelper.getInstance().getStaticMapUrl())
                .into(thumbMapImg);
    }

    /**
     * 隐藏时间选择框，并将其他数据恢复到初始状态
     */
    public void resetTimeViews() {
        // Hides both time rows and clears their text, so a later commit does not ask for times
        // until a position sets `isChooseTime` to "1" again.
        llStartTime.setVisibility(View.GONE);
        vStartTime.setVisibility(View.GONE);
        tvStartTime.setText("");
        llEndTime.setVisibility(View.GONE);
        vEndTime.setVisibility(View.GONE);
        tvEndTime.setText("");
        // Clearing both flags also affects what the manual dispatch screen receives and what
        // `saveRepair` sends as `isChooseTime`.
        isChooseTime = "";
        isMultipleChoose = "";
    }

    /**
     * 重置所有上传内容
     */
    public void startUpload() {
        // 重置所有图片内容
        videoUrls.setLength(0);
        // All four buffers are emptied before each attempt, so a retry after a failed upload does
        // not append the new keys after the old ones.
        voiceUrls.setLength(0);
        picUrls.setLength(0);
        fileUrls.setLength(0);
        // 调用远程创建工单方法
        showWaitDialog();
        // Starts the chain pictures → videos → voices → files → save; each step starts the next
        // only from its success callback, and any error shows a toast, hides the wait dialog and
        // stops the chain.
        uploadPics();
    }

    /**
     * Delivered on the main thread because the handler loads into an ImageView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LocationEvent event) {
        // After the user picks a place on the map, `locationChosen` is true and later position
        // updates no longer overwrite that thumbnail.
        if (!locationChosen) {
            Glide.with(getBaseContext())
                    .load(LocationHelper.getInstance().buildStaticMapUrl(event.getLongitude(), event.getLatitude()))
                    .into(thumbMapImg);
        }

    }

    public void startLocation() {
        // The `RxPermissions` instance is created lazily once and kept in `locationPermission` for
        // later calls.
        if (locationPermission == null) {
            locationPermission = new RxPermissions(this);
        }
        // Positioning starts right away when fine location is already granted, or after the user
        // grants it; when it is denied nothing starts and the default thumbnail remains.
        if (!locationPermission.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationPermission.request(Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean result) {
                            if (result) {
                                LocationHelper.getInstance().startLocation();
                            }
                        }
                    });
        } else {
            LocationHelper.getInstance().startLocation();
        }
    }

    /**
     * 上传图片信息并得到图片url
     */
    private void uploadPics() {
        // `picPaths` holds the local picture paths, and the returned keys become the ";"-joined
        // `picUrls` string.
        uploader.uploadToQiniu(picPaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> keys) {
                picUrls.append(TextUtils.join(";", keys));
                uploadVideos();
            }

            @Override
            public void onUploadError(int code, String message) {
                ToastUtils.showToast(message);
                hideWaitDialog();
            }
        });
    }

    /**
     * Held as fields so the `finally` block in `playVoice` can close the stream opened inside its
     * `try`.
     */
    private FileInputStream audioStream;
    private FileDescriptor audioFd;

    // 上传视频信息
    private void uploadVideos() {
        // Second link of the chain; it runs only after every picture upload has succeeded.
        uploader.uploadToQiniu(videoPaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> keys) {
                videoUrls.append(TextUtils.join(";", keys));
                uploadVoices();
            }

            @Override
            public void onUploadError(int code, String message) {
                ToastUtils.showToast(message);
                hideWaitDialog();
            }
        });
    }

    // 上传语音信息
    private void uploadVoices() {
        // Third link; `voicePaths` holds at most the one recorded clip.
        uploader.uploadToQiniu(voicePaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> keys) {
                voiceUrls.append(TextUtils.join(";", keys));
                uploadFiles();
            }

            @Override
            public void onUploadError(int code, String message) {
                ToastUtils.showToast(message);
                hideWaitDialog();
            }
        });
    }

    // 上传文件信息
    private void uploadFiles() {
        // Last upload link; on success it hands off to `saveRepair`, so the save request sees all
        // four URL buffers filled.
        uploader.uploadToQiniu(filePaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> keys) {
                fileUrls.append(TextUtils.join(";", keys));
                saveRepair();
            }

            @Override
            public void onUploadError(int code, String message) {
                ToastUtils.showToast(message);
                hideWaitDialog();
            }
        });
    }

    private void saveRepair() {
        // Reads the current form values at call time. `staffPhone` is "" for automatic dispatch or
        // the picked phone for manual dispatch. `address`, `longitude` and `latitude` stay null
        // unless a map result arrived. `SubmitCallback` ends the wait dialog begun in
        // `startUpload`.
        repairModel.saveWorkorderRepair(this,
                repairType.getValue(),
                tvFixType.getTag().toString(),
                projectId,
                buildingId,
                unitId,
                roomId,
                etName.getText().toString(),
                etPhone.getText().toString(),
                etAddRepairDescription.getText().toString(),
                videoUrls.toString(),
                fileUrls.toString(),
                voiceUrls.toString(),
                picUrls.toString(),
                staffPhone,
                jobSerial,
                address,
                longitude,
                latitude,
                tvStartTime.getText().toString(),
                tvEndTime.getText().toString(),
                isChooseTime,
                new SubmitCallback());
    }

    /**
     * Opens the map screen; its chosen address comes back through `onActivityResult` under request
     * code 10010.
     */
    @OnClick(R.id.ll_location)
    public void onViewClicked() {
        GDMapActivity.start(this);
    }

    /**
     * Both time rows share one picker routine, which is told which text view to fill.
     */
    @OnClick({R.id.ll_start_time, R.id.ll_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                showTimePicker(tvStartTime);
                break;
            case R.id.ll_end_time:
                showTimePicker(tvEndTime);
                break;
        }
    }

    public void showTimePicker(final TextView tv) {
        // A new dialog is built for each tap, always starting at the present moment.
        TimePickerDialog timePickerView = new TimePickerDialog(this, TimePickerDialog.PickerType.ALL);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener2() {
            @Override
            public void onTimeSelect(Date date) {
                // 重写开始时间，结束时间控制展示逻辑。需要判断只能选当前时间的，不能选么前之前的
                String selectTime = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                // Adds a seconds field so the current time has the same shape as `selectTime`,
                // which is formatted with seconds, and the equality test can match a pick of the
                // current minute.
                String currentTime = DateUtils.getCurrentDateTime()+":00";
                // 判断所选时间是否大于当前时间
                if (!currentTime.equals(selectTime) && DateUtils.isAfter(currentTime, selectTime)) {
                    // Rejecting a pick writes "" into the target view instead of keeping the
                    // previous value, so the commit check then asks for that time again.
                    selectTime = "";
                    ToastUtils.showToast("所选时间不能小于当前时间，请重新选择!");
                } else if (tv.getId() == R.id.tv_end_time) {
                    // 如果开始时间框不为空，则开始时间必须小于结束时间
                    if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                        // An end time equal to the start time is rejected as well as one that
                        // `DateUtils.isAfter` puts before it.
                        if (DateUtils.isAfter(tvStartTime.getText().toString(), selectTime) || tvStartTime.getText().toString().equals
                                (selectTime)) {
                            selectTime = "";
                            ToastUtils.showToast("结束时间必须大于开始时间，请重新选择!");
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                        // Mirrors the end-time check: the start time may be neither after nor
                        // equal to an end time already chosen.
                        if (DateUtils.isAfter(selectTime, tvEndTime.getText().toString()) || tvEndTime.getText().toString().equals
                                (selectTime)) {
                            selectTime = "";
                            ToastUtils.showToast("开始时间必须小于结束时间，请重新选择!");
                        }
                    }
                }

                // Runs on every path, so the view holds either the accepted time or "" after a
                // rejection.
                tv.setText(selectTime);
            }
        });
        timePickerView.show();
    }

    /**
     * The three location fields are set only by the map result (request code 10010).
     */
    private String latitude;
    private String longitude;
    private String address;
    private String jobSerial;
    /**
     * Set to "" for automatic dispatch or to the picker's result for manual dispatch, just before
     * `startUpload`.
     */
    private String staffPhone;
    private RxPermissions locationPermission;

    @Override
    protected void onResume() {
        super.onResume();
        // Registration in `onResume` pairs with unregistration in `onStop`, so picker, position
        // and location events are only received while the screen is visible; the `isRegistered`
        // guard prevents a double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 当选报修类型的时候使用
     *
     * @param type
     */
    public void updateRepairType(RepairModel.RepaircateType type) {
        // Name and phone rows, with their dividers, are shown only for the household type,
        // matching the commit check that requires them only for JTBX.
        if (type == RepairModel.RepaircateType.JTBX) {
            llName.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.VISIBLE);
            vName.setVisibility(View.VISIBLE);
            vPhone.setVisibility(View.VISIBLE);
        } else {
            llName.setVisibility(View.GONE);
            llPhone.setVisibility(View.GONE);
            vName.setVisibility(View.GONE);
            vPhone.setVisibility(View.GONE);
        }
        // Any category change resets the form: category, owner fields, position, description, all
        // attachment lists and the time rows. The position ids and the recorded voice file on disk
        // are cleared or deleted as well.
        tvFixType.setText("");
        etName.setText("");
        etPhone.setText("");
        tvPosition.setText("");
        etAddRepairDescription.setText("");
        selectedPics.clear();
        picPaths.clear();
        picAdapter.setData(selectedPics);
        picAdapter.notifyDataSetChanged();
        rvXinzengImage.setVisibility(View.GONE);
        llVideo.setVisibility(View.GONE);
        ivVideo.setImageBitmap(null);
        tvVideo.setText("");
        videoPaths.clear();
        llVoice.setVisibility(View.GONE);
        ivVoice.setImageBitmap(null);
        tvVoice.setText("");
        voicePaths.clear();
        // Stops any voice playback before the recording it may be playing is deleted.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        if (voiceFile != null && voiceFile.exists()) {
            voiceFile.delete();
        }
        llFile.setVisibility(View.GONE);
        ivFile.setImageBitmap(null);
        tvFile.setText("");
        tvFileType.setText("");
        filePaths.clear();
        resetTimeViews();
    }

    // 绑定拍照相关点击事件
    private void bindClickListeners() {
        // Storage and camera permissions must all be granted before the photo chooser opens;
        // `RxPermissions` reports one combined boolean.
        llAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RxPermissions(AddRepairActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isPermit) {
                                if (isPermit) {
                                    // 检查图片数量
                                    if (selectedPics.size() >= maxPicCount) {
                                        // With 8 pictures already selected the chooser is not
                                        // opened at all.
                                        ToastUtils.showToast("您最多选择" + maxPicCount + "张图片，请删除后再试！");
                                        return;
                                    }
                                    DialogUtils.showPhotoChooser(AddRepairActivity.this, new DialogUtils.PhotoChooseListener() {
                                        @Override
                                        public void onCameraClick() {
                                            // A camera shot is added to the existing pictures.
                                            appendPics = true;
                                            picPicker.setType(1).openDefaultPicker();
                                        }

                                        @Override
                                        public void onPhotoClick() {
                                            // The gallery picker is seeded with the current
                                            // selection and capped at `maxPicCount`, and its full
                                            // result replaces the lists.
                                            appendPics = false;
                                            picPicker.setType(1)
                                                    .setMaxCount(maxPicCount)
                                                    .setSelectedImages(selectedPics)
                                                    .startPick();
                                        }
                                    });
                                } else {
                                    ToastUtils.showToast("您未打开SD卡读取权限");
                                }
                            }
                        });
            }
        });

        llAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RxPermissions(AddRepairActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                                .permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isPermit) {
                                if (isPermit) {
                                    // Single pick of type 2 without cropping; the result goes to
                                    // the `videoPicker` callback set in `initData`.
                                    videoPicker.setMaxCount(1)
                                            .setPreviewEnabled(true)
                                            .setSinglePick(true)
                                            .setEnableCrop(false)
                                            .setType(2).startPick();
                                } else {
                                    ToastUtils.showToast("请在设置中授权读写储存卡权限");
                                }
                            }
                        });

            }
        });

        llAddVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RxPermissions(AddRepairActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                                .permission.RECORD_AUDIO)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    final VoiceRecordDialog voiceDialog = new VoiceRecordDialog(AddRepairActivity.this);
                                    voiceDialog.setRecordListener(new VoiceRecordDialog.RecordListener() {
                                        @Override
                                        public void onRecordComplete(File file) {
                                            // Keeps the `File` for playback and deletion; the
                                            // shown name is the last path segment, so
                                            // "/data/rec/v1.amr" is shown as "v1.amr".
                                            voiceFile = file;
                                            ivVoice.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_content));
                                            String[] temp = file.getAbsolutePath().split("/");
                                            tvVoice.setText(temp[temp.length - 1]);
                                            llVoice.setVisibility(View.VISIBLE);
                                            // A new recording replaces any earlier one, so at most
                                            // one voice path is uploaded.
                                            voicePaths.clear();
                                            voicePaths.add(file.getAbsolutePath());
                                        }
                                    });
                                    voiceDialog.show();
                                } else {
                                    ToastUtils.showToast("您未打开SD卡权限");
                                }
                            }
                        });

            }
        });

        // Tapping the voice row replays `voiceFile`; the row is visible only after a recording has
        // completed.
        llVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice(voiceFile);
            }
        });

        // Clearing `videoPaths` is what drops the video from the next upload; the view changes
        // only hide it.
        ivDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llVideo.setVisibility(View.GONE);
                ivVideo.setImageBitmap(null);
                tvVideo.setText("");
                videoPaths.clear();
            }
        });

        // Besides clearing the upload path, this stops playback and deletes the recorded file from
        // storage.
        ivDeleteVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llVoice.setVisibility(View.GONE);
                ivVoice.setImageBitmap(null);
                tvVoice.setText("");
                voicePaths.clear();
                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                }
                if (voiceFile.exists()) {
                    voiceFile.delete();
                }
            }
        });

        llAddFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RxPermissions(AddRepairActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    // At most one file of the listed office, text or PDF types;
                                    // the result comes back in `onActivityResult` under request
                                    // code 1024.
                                    FilePickerLauncher.from(AddRepairActivity.this)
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

        // Clearing `filePaths` is what removes the document from the next upload.
        ivDeleteFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFile.setVisibility(View.GONE);
                ivFile.setImageBitmap(null);
                tvFile.setText("");
                tvFileType.setText("");
                filePaths.clear();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for all three request codes, so backing out of the staff
        // picker does not start an upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1024:// 获取文件之后的回调
                    // The picker returns its choice in the "ResultPickFILE" extra; a missing
                    // intent or list leaves the current document unchanged.
                    if (data == null) return;
                    final ArrayList<EssFile> docs = data.getParcelableArrayListExtra("ResultPickFILE");
                    if (docs == null) return;
                    llFile.setVisibility(View.VISIBLE);
                    // 获取文件之前将之前所有数据清空，只加载一个文件
                    selectedFile = null;
                    // Any earlier document is discarded and only the first returned one is kept,
                    // so one document at most is uploaded.
                    filePaths.clear();
                    selectedFile = docs.get(0);
                    filePaths.add(selectedFile.getAbsolutePath());
                    // The extension is taken from the last "." of the full path:
                    // "/docs/plan.v2.pdf" gives ".pdf", which is appended to the file name for the
                    // label passed to the viewer.
                    int startIndex = selectedFile.getAbsolutePath().lastIndexOf(".");
                    int endIndex = selectedFile.getAbsolutePath().length();
                    final String displayName = selectedFile.getName() + selectedFile.getAbsolutePath().substring(startIndex, endIndex);
                    // The tests run in order and the first match wins. Because they use
                    // `contains`, the ".ppt", ".xls" and ".doc" checks also catch the four-letter
                    // extensions, and any other type gets the generic icon.
                    if (displayName.toLowerCase().contains(".pdf")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
                    } else if (displayName.toLowerCase().contains(".ppt") || displayName.toLowerCase().contains(".pptx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
                    } else if (displayName.toLowerCase().contains(".xls") || displayName.toLowerCase().contains(".xlsx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
                    } else if (displayName.toLowerCase().contains(".doc") || displayName.toLowerCase().contains(".docx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
                    } else if (displayName.toLowerCase().contains(".txt")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
                    } else {
                        ivFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
                    }
                    tvFile.setText(selectedFile.getName());
                    tvFileType.setText(selectedFile.getAbsolutePath().substring(startIndex, endIndex));
                    LogUtils.e(selectedFile.getAbsolutePath());
                    // 文件点击事件实现
                    llFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the built-in viewer with the picked path and the display name
                            // built above.
                            openFile(selectedFile.getAbsolutePath(), displayName);
                        }
                    });
                    break;
                case 1001:
                    // 手动派工的回调
                    staffPhone = data.getStringExtra("staffPhone");
                    // The staff picker has returned `RESULT_OK` with the chosen phone, so the
                    // upload chain starts here for manual dispatch.
                    startUpload();
                    break;
                case 10010:
                    // 从地图页面选择地址后的回调
                    address = data.getStringExtra("address");
                    // Latitude and longitude come back as strings and are passed to the static map
                    // builder and to `saveRepair` unchanged.
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    tvLocationInfo.setText(address);
                    // From here on, live location events no longer replace the thumbnail of the
                    // chosen place.
                    locationChosen = true;
                    Glide.with(getBaseContext())
                            .load(LocationHelper.getInstance().buildStaticMapUrl(longitude, latitude))
                            .into(thumbMapImg);
                    break;
            }
        }
    }

    /**
     * 跳转到大图页面
     *
     * @param photoLists
     * @param position
     */
    public void showBigPic(ArrayList<String> photoLists, int position) {
        // Opens the full-screen picture viewer at the tapped index with a custom enter animation.
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", photoLists);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    /**
     * 打开文件
     */
    public void openFile(String filePath, String title) {
        // The viewer opens only when both storage permissions are already held; otherwise they are
        // requested, and the user must tap the file again after granting them.
        int REQUEST_EXTERNAL_STORAGE = 10086;
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (!EasyPermissions.hasPermissions(this, PERMISSIONS_STORAGE)) {
            EasyPermissions.requestPermissions(this, "需要访问手机存储权限！", REQUEST_EXTERNAL_STORAGE, PERMISSIONS_STORAGE);// 没有权限会弹出提示框申请
        } else {
            FileDisplayActivity.actionStart(this, filePath, title);
        }
    }

    public void playVoice(File file) {
        // A missing file does nothing.
        if (file.exists()) {
            ToastUtils.showToast("开始播放录音");
            try {
                // `reset` returns the shared player to its idle state so a new data source can be
                // set even after an earlier playback.
                mediaPlayer.reset();//把各项参数恢复到初始状态
                // The file is read through a file descriptor, and the stream is closed in
                // `finally` once `setDataSource` has taken the descriptor, which `MediaPlayer`
                // allows.
                audioStream = new FileInputStream(file);
                audioFd = audioStream.getFD();

                mediaPlayer.setDataSource(audioFd);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Prepared synchronously; playback is started from the prepared listener, and the
                // completion listener resets the player for the next play.
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) {
                        player.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer player) {
                        player.reset();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even when preparing throws, so the stream opened for this playback is
                // always closed; failures are only printed.
                try {
                    if (audioStream != null) {
                        audioStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The layout supplying every view id bound above.
        return R.layout.activity_24_add_repair;
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving, so it does not stay on screen over the previous
        // activity.
        hideSoftKeyboard();
        super.onBackPressed();
    }

    /**
     * One player is shared by `playVoice` and by the reset calls in `updateRepairType`, the voice
     * delete handler and `onStop`.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onStop() {
        super.onStop();
        // Resetting here stops any voice playback once the screen is no longer visible.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Filled from the position event: "1" shows the time rows and makes the start and end times
     * required, and the value is also sent with the saved order.
     */
    private String isChooseTime = "";
    private String isMultipleChoose = "";
    /**
     * True only after a map choice (request code 10010); it tells the location-event handler to
     * leave the thumbnail alone.
     */
    private boolean locationChosen = false;

    /**
     * Overrides the base class handler and dispatches on `event.ctrl`; the event's message must be
     * an `Intent` carrying the selection extras.
     */
    @Subscribe
    @Override
    public void onMessageEvent(MessageEvent event) {
        // 各种维修类型点击后进行数据回传
        Intent intent = (Intent) event.getMessage();
        // A category choice sets the shown name as text and its id as the tag, and the id is what
        // gets submitted.
        if ("ChooseRepaireType".equals(event.ctrl)) {
            tvFixType.setText(intent.getStringExtra("choosetypename"));
            tvFixType.setTag(intent.getStringExtra("choosetypeId"));

        } else if ("ChooseRepairePosition".equals(event.ctrl)) {
            // 选择位置点击后数据回传
            tvPosition.setText(intent.getStringExtra("choosePositionName"));
            // 选择位置后返回一串id，返回到这里
            projectId = intent.getStringExtra("chooseProjectId");
            // Building, unit and room ids are stored alongside the project id and sent with the
            // order as given, which may include null when an extra is absent.
            buildingId = intent.getStringExtra("chooseBuildingId");
            unitId = intent.getStringExtra("chooseUnitId");
            roomId = intent.getStringExtra("chooseRoomId");
            // A new position always clears both chosen times and shows the time rows only when
            // `isChooseTime` is "1", so times picked for a previous position never carry over.
            isChooseTime = intent.getStringExtra("isChooseTime");
            isMultipleChoose = intent.getStringExtra("isMultipleChoose");
            vStartTime.setVisibility("1".equals(isChooseTime) ? View.VISIBLE : View.GONE);
            llStartTime.setVisibility("1".equals(isChooseTime) ? View.VISIBLE : View.GONE);
            tvStartTime.setText("");
            vEndTime.setVisibility("1".equals(isChooseTime) ? View.VISIBLE : View.GONE);
            llEndTime.setVisibility("1".equals(isChooseTime) ? View.VISIBLE : View.GONE);
            tvEndTime.setText("");
        }
    }

    // 实现保存接口的回调
    public class SubmitCallback implements LoadCallback<ResponseBean> {
        /**
         * Success closes the wait dialog, opens the result screen and finishes this one; a failure
         * keeps the filled form so the user can commit again, and the URL buffers are cleared at
         * the start of that retry.
         */
        @Override
        public void loadSuccess(ResponseBean data) {
            hideWaitDialog();
            startActivity(new Intent(AddRepairActivity.this, AddRepairResultActivity.class));
            finish();
        }

        @Override
        public void loadFailed(String errorMsg) {
            hideWaitDialog();
            ToastUtils.showToast(errorMsg);
        }
    }
}

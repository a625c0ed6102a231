/*
 * Runs one operation on a work order, chosen by the operation code in the launching intent. The
 * code sets the title, which extra inputs appear (progress with three signatures, invalid-report
 * reason, delay time, cooperating department) and which checks run on commit. Attached images,
 * video, voice and document are each kept as lists of local paths. On commit the form is checked,
 * then four QiniuUploader calls run in a chain (images, video, voice, document), each success
 * starting the next; the last one submits through RepairModel.repairOperate with the ";"-joined
 * URLs, posts a refresh MessageEvent and finishes. Signature pads, the file picker and the
 * department chooser report back through onActivityResult under fixed request codes.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.filepickerlibrary.FilePickerLauncher;
import com.filepickerlibrary.model.EssFile;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.widget.ContainsEmojiEditText;
import com.dorrovio.employeemanager.common.x5fileview.FileDisplayActivity;
import com.dorrovio.employeemanager.imagepicker.ImagePickerBuilder;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.repairs.textlimit.LimitTextWatcher;
import com.dorrovio.employeemanager.module.work.adapter.NewAgentRepairsAdapter2;
import com.dorrovio.employeemanager.common.upload.QiniuUploader;
import com.dorrovio.employeemanager.newVersion.audio.VoiceRecordDialog;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.jiesoneframe.imagesource.DialogUtils;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.CountTeamWorkOrderNumBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.OrgTreeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryInvalidBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SignInfoQueryBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.DateUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.pickerview.TimePickerDialog;
import com.dorrovio.jiesoneframe.widget.pickerview.option.FilterPicker;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 工单操作界面
 */
public class RepairOperateActivity extends BaseActivity {

    /**
     * operateId is the mode switch read in initData, on commit and when building the submit
     * request. workorderCode is passed to every RepairModel and EqModel call and to the signature
     * pad screens.
     */
    private String operateId,workorderCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_operation_description)
    ContainsEmojiEditText etOperationDescription;
    @BindView(R.id.tv_operation_progress)
    TextView tvOperationProgress;

    /**
     * Stays null until the progress picker sets it. In mode "66" commit rejects null, and on
     * submit its getValue() replaces operateId as the operate type.
     */
    public RepairModel.RepaircateType repairType = null;
    @BindView(R.id.ll_operation_progress)
    LinearLayout llOperationProgress;
    @BindView(R.id.rv_xinzeng_image)
    RecyclerView rvXinzengImage;

    //视频
    @BindView(R.id.iv_video)
    ImageView ivVideo;

    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    //视屏Picker
    private ImagePickerBuilder videoPicker;
    /**
     * Holds the last picked video item; the playback click listener reads its path each time it
     * fires.
     */
    private ImageItem selectedVideo = null;
    /**
     * Holds at most one path, because it is cleared before each add and emptied by the delete
     * icon; it is the input of the video upload stage.
     */
    private List<String> videoPaths = new ArrayList<>();

    //语音
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_delete_voice)
    ImageView ivDeleteVoice;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    /**
     * The most recent recording. It is played by tapping llVoice, and the delete icon removes it
     * from disk.
     */
    private File voiceFile = null;
    /**
     * Holds at most one path, because it is cleared before each add; it is the input of the voice
     * upload stage.
     */
    private List<String> voicePaths = new ArrayList<>();
    //文件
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
    /**
     * Set from the file picker result (request 1024). The row's click listener reads its path to
     * open the file.
     */
    private EssFile selectedFile = null;
    /**
     * Cleared before each add in the 1024 result, so it holds at most one document path; it is the
     * input of the last upload stage.
     */
    private List<String> filePaths = new ArrayList<>();//文件集合
    //无效报修相关
    @BindView(R.id.ll_Invalid)
    LinearLayout llInvalid;
    @BindView(R.id.tv_invalid)
    TextView tvInvalid;
    /**
     * Set only by the invalid-reason picker. Its id becomes operateValue for mode "8", and commit
     * for "8" refuses to run while it is null.
     */
    private QueryInvalidBean.ResultBean selectedInvalid;
    //延期相关
    @BindView(R.id.ll_delay_time)
    LinearLayout llDelayTime;
    @BindView(R.id.tv_delay_time)
    TextView tvDelayTime;
    //附件
    @BindView(R.id.tv_file_voice)
    TextView tvFileVoice;
    //添加图片
    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.v_add_pic)
    View vAddPic;
    //添加视频
    @BindView(R.id.tv_add_video)
    TextView tvAddVideo;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.v_add_video)
    View vAddVideo;
    //添加语音
    @BindView(R.id.tv_add_voice)
    TextView tvAddVoice;
    @BindView(R.id.ll_add_voice)
    LinearLayout llAddVoice;
    @BindView(R.id.v_add_voice)
    View vAddVoice;
    //添加附件
    @BindView(R.id.tv_add_file)
    TextView tvAddFile;
    @BindView(R.id.ll_add_file)
    LinearLayout llAddFile;
    @BindView(R.id.v_add_file)
    View vAddFile;
    /**
     * Draws picItems as a horizontal strip, and reports taps and deletions by position through the
     * click listener set in initData.
     */
    private NewAgentRepairsAdapter2 picAdapter;
    /**
     * picItems and picPaths are kept parallel. The pick callback appends to both in the same order
     * and delete removes the same index from both, so one adapter position indexes both lists.
     */
    private ArrayList<ImageItem> picItems = new ArrayList<>();
    private ArrayList<String> picPaths = new ArrayList<>();
    /**
     * Each of the four buffers holds the ";"-joined URLs returned by its upload stage. All are
     * cleared at every commit before the chain starts.
     */
    private StringBuffer videoUploadResult = new StringBuffer();
    private StringBuffer voiceUploadResult = new StringBuffer();
    private StringBuffer picUploadResult = new StringBuffer();
    private StringBuffer fileUploadResult = new StringBuffer();
    /**
     * The single cap on images: it is given to the adapter and the album picker, and the add
     * handler checks it before opening any chooser.
     */
    private int maxPicCount = 8;

//签名相关
    @BindView(R.id.ll_signature)
    LinearLayout llSignature;

    @BindView(R.id.ll_signature_kehu)
    LinearLayout llSignatureKehu;
    @BindView(R.id.iv_signature_kehu)
    ImageView ivSignatureKehu;

    @BindView(R.id.ll_signature_weixiufang)
    LinearLayout llSignatureWeixiufang;
    @BindView(R.id.iv_signature_weixiufang)
    ImageView ivSignatureWeixiufang;

    @BindView(R.id.ll_signature_wuye)
    LinearLayout llSignatureWuye;
    @BindView(R.id.iv_signature_wuye)
    ImageView ivSignatureWuye;

    /**
     * Each buffer holds one signature image path; it is cleared before every append. It is filled
     * either from the server by querySignInfo or from the pad results 1001–1003. An empty buffer
     * counts as unsigned and blocks a "completed" commit when haveDutyCompany is set.
     */
    private StringBuffer khSignature = new StringBuffer();
    private StringBuffer wxSignature = new StringBuffer();
    private StringBuffer wySignature = new StringBuffer();
    /**
     * 是否有运营公司（决定是否需要签字）
     */
    private boolean haveDutyCompany;
    /**
     * Created in initData and shared by all four upload stages; each stage calls it again only
     * after the previous stage succeeds.
     */
    private QiniuUploader fileUploader;
    private RepairModel repairModel;

    private ImagePickerBuilder picPicker;
    // 拍照时追加，从相册选择时替换已选图片
    private boolean replacePics = true;
//协同部门

    @BindView(R.id.tv_operate_help)
    TextView tvOperateHelp;
    @BindView(R.id.ll_operate_help)
    LinearLayout llOperateHelp;

    /**
     * Comes only from request 1004. It is required (with a leader id) for mode "32", and is passed
     * as-is to repairOperate for every mode, so it is null in other modes.
     */
    private OrgTreeBean.DataBean dutyOrg;


    @Override
    protected void initData() {
        // Must run before anything else here, because every @BindView field used below is null
        // until binding.
        ButterKnife.bind(this);
        repairModel = new RepairModel();
        // These three extra keys must match the ones written by start2. A missing operateId leaves
        // null, which matches no branch below.
        operateId = getIntent().getStringExtra("intentOperateId");
        workorderCode = getIntent().getStringExtra("intentWorkorderCode");
        haveDutyCompany = getIntent().getBooleanExtra("have_duty_company", false);
        tvTitle.setText("工单操作");

        // Any code not listed keeps the default title and all four attachment rows, and adds no
        // extra validation on commit.
        if ("66".equals(operateId)) {
            llOperationProgress.setVisibility(View.VISIBLE);
            tvTitle.setText("提交处理进度");
            etOperationDescription.setHint("请输入进度描述");
            //如果有运营公司则判断显示签字信息
            if (haveDutyCompany) {
                llSignature.setVisibility(View.VISIBLE);
            } else
                llSignature.setVisibility(View.GONE);
        } else if ("8".equals(operateId)) {
            llInvalid.setVisibility(View.VISIBLE);
            tvTitle.setText("无效报修");
        } else if ("14".equals(operateId)) {
            llDelayTime.setVisibility(View.VISIBLE);
            tvTitle.setText("延期处理");
        } else if ("15".equals(operateId)) {
            // "15" and "16" hide every attachment row and its divider, so only the description
            // remains to submit.
            llAddPic.setVisibility(View.GONE);
            vAddPic.setVisibility(View.GONE);
            llAddVideo.setVisibility(View.GONE);
            vAddVideo.setVisibility(View.GONE);
            llAddVoice.setVisibility(View.GONE);
            vAddVoice.setVisibility(View.GONE);
            llAddFile.setVisibility(View.GONE);
            vAddFile.setVisibility(View.GONE);
            // Prefilling the description lets the commit check for non-empty text pass without
            // typing.
            etOperationDescription.setText("同意");
            tvTitle.setText("同意");
        } else if ("16".equals(operateId)) {
            llAddPic.setVisibility(View.GONE);
            vAddPic.setVisibility(View.GONE);
            llAddVideo.setVisibility(View.GONE);
            vAddVideo.setVisibility(View.GONE);
            llAddVoice.setVisibility(View.GONE);
            vAddVoice.setVisibility(View.GONE);
            llAddFile.setVisibility(View.GONE);
            vAddFile.setVisibility(View.GONE);
            tvTitle.setText("驳回工单");
        } else if ("7".equals(operateId)) {
            tvTitle.setText("转派工单");
        } else if ("9".equals(operateId)) {
            tvTitle.setText("无法处理");
        } else if ("11".equals(operateId)) {
            tvTitle.setText("暂不处理");
        } else if ("4".equals(operateId)) {
            tvTitle.setText("退回工单");
        } else if ("32".equals(operateId)) {
            tvTitle.setText("协同工单");
            // The department row is shown only for "32"; its selection is required on commit in
            // that mode.
            llOperateHelp.setVisibility(View.VISIBLE);
        }

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

//绑定按钮事件
        bindClickListeners();
//绑定图片adapter
        rvXinzengImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter shares the picItems list object itself; callers still call setData and
        // notifyDataSetChanged after each change.
        rvXinzengImage.setItemAnimator(new DefaultItemAnimator());
        picAdapter = new NewAgentRepairsAdapter2(this, picItems);
        picAdapter.setMaxCount(maxPicCount);
        rvXinzengImage.setAdapter(picAdapter);
        picAdapter.setmOnPicClickListener(new NewAgentRepairsAdapter2.OnPicClickListener() {
            @Override
            public void onImageClick(String path, int position) {
                // picPaths is passed together with the tapped position, which relies on picPaths
                // and picItems staying in the same order.
                showBigPics(picPaths, position);
            }

            @Override//删除
            public void onDeleteClick(int position) {
                // Removing the same index from both lists keeps them aligned. Removing from only
                // one would make later taps and uploads use the wrong paths.
                picItems.remove(position);
                picPaths.remove(position);
                picAdapter.setData(picItems);
                picAdapter.notifyDataSetChanged();
                // The strip is hidden when the last image goes; the pick callback makes it visible
                // again.
                if (picItems == null || picItems.size() == 0 || picPaths == null || picPaths.size() == 0) {
                    rvXinzengImage.setVisibility(View.GONE);
                }
            }

        });
        //无效报修
        llInvalid.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The reason list is fetched from the server on every tap and is not cached
                // between taps.
                repairModel.queryInvalid(RepairOperateActivity.this, new LoadCallback<QueryInvalidBean>() {
                    @Override
                    public void loadSuccess(QueryInvalidBean model) {
                        handleInvalidList(model);
                    }

                    @Override
                    public void loadFailed(String msg) {
                        ToastUtils.showToast(msg);
                    }

                    public void handleInvalidList(final QueryInvalidBean invalidBean) {
                        final List<String> list = new ArrayList<>();
                        // A null bean or an empty result shows no picker, so the selection stays
                        // as it was.
                        if (invalidBean != null && invalidBean.getResult().size() > 0) {
                            for (QueryInvalidBean.ResultBean resultBean : invalidBean.getResult()) {
                                list.add(resultBean.getInvalidName());
                            }
                            // list is built in the same order as getResult(), so the picker
                            // position indexes getResult() directly.
                            FilterPicker.show(RepairOperateActivity.this, list, new FilterPicker.OnOptionSelectListener() {
                                @Override
                                public void onOptionSelect(View v, int position) {
                                    selectedInvalid = invalidBean.getResult().get(position);
                                    tvInvalid.setText(selectedInvalid.getInvalidName());
                                }
                            });
                        }
                    }
                });
            }
        });
        //延期处理
        llDelayTime.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                showDelayTimePicker();
            }
        });
        llOperationProgress.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The wait dialog is hidden in both the failure and success paths, so it cannot
                // stay up after the request ends.
                showWaitDialog();
                repairModel.countTeamWorkOrderNum(RepairOperateActivity.this, workorderCode, new LoadCallback<CountTeamWorkOrderNumBean>() {
                    @Override
                    public void loadSuccess(CountTeamWorkOrderNumBean model) {
                        handleTeamCount(model);
                    }

                    @Override
                    public void loadFailed(String msg) {
                        hideWaitDialog();
                        ToastUtils.showToast(msg);
                    }

                    public void handleTeamCount(CountTeamWorkOrderNumBean countTeamWorkOrderNumBean) {
                        hideWaitDialog();
                        final List<String> options = new ArrayList<>();
                        // Example: num "0" gives options ["完成处理", "正在处理中"]; any other num gives
                        // only ["正在处理中"]. The option to complete is offered only when the server
                        // count is "0".
                        if ("0".equals(countTeamWorkOrderNumBean.getResult().getNum())) {
                            options.add("完成处理");
                        }
                        options.add("正在处理中");
                        FilterPicker.show(RepairOperateActivity.this,options, new FilterPicker.OnOptionSelectListener() {
                            @Override
                            public void onOptionSelect(View v, int position) {
                                tvOperationProgress.setText(options.get(position));
                                // The choice is matched by option text rather than position,
                                // because the option list changes length depending on the count
                                // above.
                                if (options.get(position).equals("完成处理")) {
                                    repairType = RepairModel.RepaircateType.REPAIROPERATIONPROGRESSTYPE_HAVEDONE;
                                    // The signature panel is shown again only when the order has
                                    // an operating company. Choosing the in-progress state always
                                    // hides it.
                                    if (haveDutyCompany)
                                        llSignature.setVisibility(View.VISIBLE);
                                } else {
                                    repairType = RepairModel.RepaircateType.REPAIROPERATIONPROGRESSTYPE_DOING;
                                    llSignature.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                });

            }
        });

        //提交按钮事件
        btnCommit.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

                // Checks run in this order, and the first failure shows a message and returns, so
                // one tap gives at most one message and nothing is uploaded.
                if ("66".equals(operateId) ) {
                    if (repairType == null||TextUtils.isEmpty(repairType.getValue())) {
                        ToastUtils.showToast("请选择处理进度");
                        return;
                    }
                    // All three signatures are required only when an operating company exists and
                    // the chosen state is completed; the in-progress state needs none.
                    if (haveDutyCompany && repairType == RepairModel.RepaircateType.REPAIROPERATIONPROGRESSTYPE_HAVEDONE) {
                        if(khSignature.toString().isEmpty()) {
                            ToastUtils.showToast("请客户签字");
                            return;
                        }
                        if(wxSignature.toString().isEmpty()) {
                            ToastUtils.showToast("请维修方签字");
                            return;
                        }
                        if(wySignature.toString().isEmpty()) {
                            ToastUtils.showToast("请物业签字");
                            return;
                        }
                    }
                }
                if ("8".equals(operateId)) {//无效报修
                    // Both the stored reason object and the displayed text must be present.
                    if (selectedInvalid == null || TextUtils.isEmpty(tvInvalid.getText().toString())) {
                        ToastUtils.showToast("请选择无效报修原因");
                        return;
                    }
                }
                if ("14".equals(operateId)) {//延期处理
                    // The delay field is empty both before any choice and after the picker rejects
                    // a time, so either case stops the commit here.
                    if (TextUtils.isEmpty(tvDelayTime.getText().toString())) {
                        ToastUtils.showToast("请选择延期处理时间");
                        return;
                    }
                }
                if ("32".equals(operateId)) {//协同处理
                    if (dutyOrg == null) {
                        ToastUtils.showToast("请选择协同部门");
                        return;
                    }
                    // A department without a leader employee id is refused, even though it was
                    // selected.
                    if(TextUtils.isEmpty(dutyOrg.getOrgLeaderEmployeeId())){
                        ToastUtils.showToast("此协同部门无负责人");
                        return;
                    }
                }
                // This check applies to every mode, including "15" (prefilled) and "16" (typed by
                // hand).
                if (TextUtils.isEmpty(etOperationDescription.getText().toString())) {
                    ToastUtils.showToast("请输入处理描述");
                    return;
                }

                    if ("66".equals(operateId) && repairType == RepairModel.RepaircateType.REPAIROPERATIONPROGRESSTYPE_HAVEDONE) {
                        // At least one image is required only for a completed progress report;
                        // other modes and the in-progress state may submit without images.
                        if (picPaths == null || picPaths.size() == 0) {
                            ToastUtils.showToast("请添加图片");
                            return;
                        }

                    }

                // The dialog stays up across the whole upload chain; every error or final callback
                // hides it.
                showWaitDialog();
                // Resetting prevents URLs from an earlier failed attempt from piling up. For
                // example, if images gave "a;b" and the video stage then failed, a retry without
                // this reset would produce "a;ba;b".
                videoUploadResult.setLength(0);
                voiceUploadResult.setLength(0);
                picUploadResult.setLength(0);
                fileUploadResult.setLength(0);

                //依次上传图片、视频、语音、附件，全部完成后提交工单
                uploadPics();
            }
        });
        fileUploader = new QiniuUploader(this);
        // Wires the description field to a limit of 300, with tvCount as its counter display.
        etOperationDescription.addTextChangedListener(new LimitTextWatcher(etOperationDescription, tvCount, 300, this, LimitTextWatcher.WatchType.TYPE_COUNT));

        //获取签名信息
        if ("66".equals(operateId) && haveDutyCompany) {
            // Existing signatures are preloaded only for "66" with an operating company. A failed
            // query does nothing, which leaves the buffers empty so the user must sign again.
            EqModel eqModel = new EqModel();
            eqModel.querySignInfo(this, workorderCode, new LoadCallback<SignInfoQueryBean>() {
                @Override
                public void loadSuccess(SignInfoQueryBean model) {
                    handleSignInfo(model);
                }

                @Override
                public void loadFailed(String msg) {

                }

                public void handleSignInfo(SignInfoQueryBean bean) {
                    // Each of the three signatures is filled independently; any the server leaves
                    // empty stay unsigned and keep blocking a completed commit.
                    if (bean.getResult() != null) {
                        if (!TextUtils.isEmpty(bean.getResult().getKh())) {
                            khSignature.setLength(0);
                            khSignature.append(bean.getResult().getKh());
                            Glide.with(RepairOperateActivity.this).load(bean.getResult().getKh()).into(ivSignatureKehu);
                        }
                        if (!TextUtils.isEmpty(bean.getResult().getWx())) {
                            wxSignature.setLength(0);
                            wxSignature.append(bean.getResult().getWx());
                            Glide.with(RepairOperateActivity.this).load(bean.getResult().getWx()).into(ivSignatureWeixiufang);
                        }
                        if (!TextUtils.isEmpty(bean.getResult().getWy())) {
                            wySignature.setLength(0);
                            wySignature.append(bean.getResult().getWy());
                            Glide.with(RepairOperateActivity.this).load(bean.getResult().getWy()).into(ivSignatureWuye);
                        }

                    }
                }
            });
        }

        //选择协同部门
        llOperateHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RepairOperateActivity.this, RepairOperateHelpActivity.class);
                // Request code 1004 is the one that onActivityResult reads back as the chosen
                // department.
                startActivityForResult(intent, 1004);
            }
        });

        picPicker = new ImagePickerBuilder(this);
        picPicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // An empty or null result leaves the current selection untouched.
                if (items != null && !items.isEmpty()) {
                    // When replacePics is false (album path), both lists are cleared first. The
                    // album was opened with picItems preselected, so its result stands for the
                    // whole new selection and replaces it.
                    if (!replacePics) {
                        picItems.clear();
                        picPaths.clear();
                    }
                    picItems.addAll(items);

                    for (int i = 0; i < items.size(); i++) {
                        ImageItem item = items.get(i);
                        // Paths are added in the same loop order as the items were appended, which
                        // keeps the two lists parallel.
                        picPaths.add(item.getPath());
                    }
                    picAdapter.setData(picItems);
                    picAdapter.notifyDataSetChanged();

                    rvXinzengImage.setVisibility(View.VISIBLE);
                }
            }
        });
        //视屏
        videoPicker = new ImagePickerBuilder(this);
        videoPicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                if (items != null && !items.isEmpty()) {
                    llVideo.setVisibility(View.VISIBLE);
                    selectedVideo = null;
                    videoPaths.clear();
                    // Only the first picked item is used; the picker is opened in single-pick mode
                    // with a maximum of 1.
                    selectedVideo = items.get(0);

                    ivVideo.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_content));
                    // Example: "/sdcard/DCIM/a.mp4" gives m = 13 and a label of "a.mp4".
                    int m = selectedVideo.getPath().lastIndexOf("/") + 1;
                    String substring = selectedVideo.getPath().substring(m, selectedVideo.getPath().length());
                    tvVideo.setText(substring);
                    videoPaths.add(selectedVideo.getPath());


                    // The listener is replaced on each pick, so it plays the newest video with
                    // that video's name as the title.
                    llVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = selectedVideo.getPath();
                            if (!selectedVideo.getPath().startsWith("http")) {
                                url = "file://" + selectedVideo.getPath();
                            }
                            com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer.play(RepairOperateActivity.this, llVideo, url, substring);
                        }
                    });
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadPics() {
        // This is the first stage of the chain; only its success callback moves on to the video
        // stage.
        fileUploader.uploadToQiniu(picPaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> fileUrls) {
                // Example: two images uploaded as URLs u1 and u2 give "u1;u2".
                picUploadResult.append(TextUtils.join(";", fileUrls));
                //上传视频
                uploadVideos();
            }

            @Override
            public void onUploadError(int fileIndex, String errorMsg) {
                // Any stage error ends the chain with a message and hides the dialog. No later
                // stage runs and nothing is submitted; the next commit restarts from images.
                ToastUtils.showToast(errorMsg);
                hideWaitDialog();
            }
        });

    }

    /**
     * 延期处理时间选择器
     */
    public void showDelayTimePicker() {
        TimePickerDialog timePicker = new TimePickerDialog(this, TimePickerDialog.PickerType.ALL);
        // The picker opens at the current time, shows every field (PickerType.ALL) and does not
        // wrap around.
        timePicker.setTime(new Date());
        timePicker.setCyclic(false);
        timePicker.setShowLabel(true);
        timePicker.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener2() {
            @Override
            public void onTimeSelect(Date date) {
                // Example: picking 14:30 today gives "yyyy-MM-dd 14:30:00". compareTime gets ":00"
                // appended so it has the same seconds-bearing shape before the two are compared.
                String temp = DateUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                String compareTime = DateUtils.getCurrentDateTime() + ":00";
                if (!compareTime.equals(temp)) {
                    // A choice equal to compareTime is accepted. Otherwise, if DateUtils.isAfter
                    // reports compareTime as later, the value is blanked and a message asks for a
                    // new choice.
                    boolean b = DateUtils.isAfter(compareTime, temp);
                    if (b) {
                        temp = "";
                        ToastUtils.showToast("所选时间不能小于当前时间，请重新选择!");
                    }
                }

                // The field is written even when blank, which clears any earlier valid choice and
                // makes the commit check for "14" fail.
                tvDelayTime.setText(temp);
            }
        });
        timePicker.show();
    }

    /**
     * 视屏上传
     */
    private void uploadVideos() {
        // Second stage; it runs only after the image URLs are stored.
        fileUploader.uploadToQiniu(videoPaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> fileUrls) {
                videoUploadResult.append(TextUtils.join(";", fileUrls));
                //上传语音
                uploadVoices();
            }

            @Override
            public void onUploadError(int fileIndex, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                hideWaitDialog();
            }
        });
    }

    /**
     * 语音上传
     */
    private void uploadVoices() {
        // Third stage; it runs only after the video URLs are stored.
        fileUploader.uploadToQiniu(voicePaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> fileUrls) {
                voiceUploadResult.append(TextUtils.join(";", fileUrls));
                //再上传附件数据及信息
                uploadFilesAndSubmit();
            }

            @Override
            public void onUploadError(int fileIndex, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                hideWaitDialog();
            }
        });
    }

    /**
     * 文件上传
     */
    private void uploadFilesAndSubmit() {
        // Last stage. Its success callback builds and sends the operation request, so every
        // earlier stage's buffer is already filled when it runs.
        fileUploader.uploadToQiniu(filePaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> fileUrls) {
                fileUploadResult.append(TextUtils.join(";", fileUrls));
                //最后提交工单
                //没有数据传空字符串
                //附件，语音，图片都是一样的，只不过路径不同
                String operateType = operateId;
                //无效报修原因id或延期后的时间
                String operateValue;
                // operateValue is empty for every code except "8" (the invalid-reason id) and "14"
                // (the delay time text). Only "66" replaces the operate type, using the chosen
                // progress value.
                if ("66".equals(operateId)) {
                    // The earlier check on repairType for "66" means it is non-null when this line
                    // runs.
                    operateType = repairType.getValue();
                    operateValue = "";
                } else if ("8".equals(operateId)) {
                    operateValue = selectedInvalid.getInvalidId();
                } else if ("14".equals(operateId)) {
                    llDelayTime.setVisibility(View.VISIBLE);
                    operateValue = tvDelayTime.getText().toString();
                } else {
                    operateValue = "";
                }

                // The arguments are passed in this order: the media buffers go video, image,
                // voice, document, which differs from the upload order. Any change must follow
                // repairOperate's parameter order. All three signatures and dutyOrg are sent in
                // every mode.
                repairModel.repairOperate(RepairOperateActivity.this, workorderCode, operateType, "", operateValue,
                        etOperationDescription.getText().toString(),
                        "",
                        videoUploadResult.toString(), picUploadResult.toString(), voiceUploadResult.toString(), fileUploadResult.toString(),khSignature.toString(),
                        wxSignature.toString(), wySignature.toString(), dutyOrg,
                        new LoadCallback<ResponseBean>() {
                            @Override
                            public void loadSuccess(ResponseBean model) {
                                hideWaitDialog();
                                //发送工单状态改变刷新消息
                                EventBus.getDefault().post(new MessageEvent("refreshActivity", "RepairOperateActivity"));
                                finish();
                                ToastUtils.showToast(model.getMsg());
                            }

                            @Override
                            public void loadFailed(String msg) {
                                hideWaitDialog();
                                ToastUtils.showToast(msg);
                            }
                        });


            }

            @Override
            public void onUploadError(int fileIndex, String errorMsg) {
                hideWaitDialog();
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    private void bindClickListeners() {

        // Each add row first asks for permissions through RxPermissions; its chooser opens only
        // when the result is granted.
        llAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RxPermissions(RepairOperateActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                onPermissionResult(granted);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    // The cap is checked before any chooser opens. For example,
                                    // with 8 images both camera and album are refused until one is
                                    // deleted.
                                    if (picItems.size() >= maxPicCount) {
                                        ToastUtils.showToast("您最多选择" + maxPicCount + "张图片，请删除后再试！");
                                        return;
                                    }
                                    DialogUtils.showPhotoChooser(RepairOperateActivity.this, new DialogUtils.PhotoChooseListener() {
                                        @Override
                                        public void onCameraClick() {
                                            // Taking a photo sets append mode, so the captured
                                            // image is added to the current list.
                                            replacePics = true;
                                            //类型 1图片 2视频
                                            picPicker.setType(1).openDefaultPicker();
                                        }

                                        @Override
                                        public void onPhotoClick() {
                                            replacePics = false;
                                            // The album is seeded with the current picItems and
                                            // limited to maxPicCount; the callback then replaces
                                            // both lists with its result.
                                            picPicker.setType(1).setMaxCount(maxPicCount).setSelectedImages(picItems).startPick();
                                        }
                                    });

                                } else {
                                    ToastUtils.showToast("请在设置中授权应用权限");
                                }
                            }
                        });
            }
        });
        llAddVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RxPermissions(RepairOperateActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                onPermissionResult(granted);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    // Single pick with preview on and crop off. Type 2 selects
                                    // video, matching the "1 image, 2 video" note above.
                                    videoPicker.setMaxCount(1).setPreviewEnabled(true).setSinglePick(true).setEnableCrop(false).setType(2).startPick();
                                } else {
                                    ToastUtils.showToast("请在设置中授权应用权限");
                                }
                            }
                        });

            }
        });
        llAddVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RxPermissions(RepairOperateActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                onPermissionResult(granted);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    // A new dialog is made for each tap; its completion callback
                                    // replaces the earlier recording in the row and in voicePaths.
                                    VoiceRecordDialog voiceDialog = new VoiceRecordDialog(RepairOperateActivity.this);
                                    voiceDialog.setRecordListener(new VoiceRecordDialog.RecordListener() {
                                        @Override
                                        public void onRecordComplete(File file) {
                                            voiceFile = file;
                                            ivVoice.setImageDrawable(getResources().getDrawable(R.drawable.icon_voice_content));
                                            // The shown name is the last path segment, e.g.
                                            // "/data/rec/v1.amr" gives "v1.amr".
                                            String[] split = file.getAbsolutePath().split("/");
                                            String s1 = split[split.length - 1];
                                            tvVoice.setText(s1);
                                            llVoice.setVisibility(View.VISIBLE);
                                            // Clearing first keeps a single recording path, so
                                            // only the latest recording is uploaded.
                                            voicePaths.clear();
                                            voicePaths.add(file.getAbsolutePath());
                                        }
                                    });

                                    voiceDialog.show();
                                } else {
                                    ToastUtils.showToast("请在设置中授权应用权限");
                                }
                            }
                        });
            }
        });
        llVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice(voiceFile);
            }
        });
        ivDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llVideo.setVisibility(View.GONE);
                ivVideo.setImageBitmap(null);
                tvVideo.setText("");
                videoPaths.clear();
            }
        });
        ivDeleteVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llVoice.setVisibility(View.GONE);
                ivVoice.setImageBitmap(null);
                tvVoice.setText("");
                voicePaths.clear();
                // Resetting stops any playback that is still using the file before the file is
                // deleted.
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
            public void onClick(View v) {
                //调用文件夹
                new RxPermissions(RepairOperateActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                onPermissionResult(granted);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    // Request code 1024 must match the case in onActivityResult. A
                                    // single file is allowed, limited to the listed document
                                    // extensions.
                                    FilePickerLauncher.from(RepairOperateActivity.this)
                                            .chooseFile()
                                            .setMaxCount(1)
                                            .setFileTypes("docx", "pptx", "xlsx", "txt", "pdf")
                                            .setRequestCode(1024)
                                            .start();

                                } else {
                                    ToastUtils.showToast("请在设置中授权应用权限");
                                }
                            }
                        });
            }
        });
        ivDeleteFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFile.setVisibility(View.GONE);
                ivFile.setImageBitmap(null);
                tvFile.setText("");
                tvFileType.setText("");
                // Emptying filePaths removes the document from the upload stage; the label and
                // icon are cleared to match.
                filePaths.clear();
            }
        });
        //手写签名
        llSignatureKehu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request codes 1001, 1002 and 1003 map to the kh, wx and wy buffers in
                // onActivityResult; signature_type tells the pad which signer it is for.
                startActivityForResult(new Intent(RepairOperateActivity.this, SignaturePadActivity.class).putExtra("title", "客户签字").putExtra("signature_type", "kh").putExtra("intentWorkorderCode",workorderCode), 1001);

            }
        });
        llSignatureWeixiufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(RepairOperateActivity.this, SignaturePadActivity.class).putExtra("title", "维修方签字").putExtra("signature_type", "wx").putExtra("intentWorkorderCode",workorderCode), 1002);

            }
        });
        llSignatureWuye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(RepairOperateActivity.this, SignaturePadActivity.class).putExtra("title", "物业签字").putExtra("signature_type", "wy").putExtra("intentWorkorderCode",workorderCode), 1003);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code, so the earlier
        // selections stay.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1024:
                    if (data == null) {
                        return;
                    }
                    llFile.setVisibility(View.VISIBLE);
                    selectedFile = null;
                    filePaths.clear();
                    ArrayList<EssFile> resultList = null;
                    // The picker returns its list under "ResultPickFILE"; only the first element
                    // is used, matching setMaxCount(1).
                    resultList = data.getParcelableArrayListExtra("ResultPickFILE");
                    selectedFile = resultList.get(0);

                    // m is the index of the last dot in the full path. Example: "/docs/plan.pdf"
                    // gives nextName ".pdf", which is appended to getName() to form the name used
                    // for the icon and the viewer.
                    int m = selectedFile.getAbsolutePath().lastIndexOf(".");
                    final String preName = selectedFile.getName();
                    final String nextName = selectedFile.getAbsolutePath().substring(m, selectedFile.getAbsolutePath().length());
                    final String fileNameWithExt = preName + nextName;

                    // The checks use contains and run in order: pdf, ppt, xls, doc, txt. ".pptx"
                    // already contains ".ppt", so the first test of each pair decides; a name
                    // containing two of these markers gets the earlier one's icon.
                    if (fileNameWithExt.toLowerCase().contains(".pdf")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
                    } else if (fileNameWithExt.toLowerCase().contains(".ppt") || fileNameWithExt.toLowerCase().contains(".pptx")) {

                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
                    } else if (fileNameWithExt.toLowerCase().contains(".xls") || fileNameWithExt.toLowerCase().contains(".xlsx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
                    } else if (fileNameWithExt.toLowerCase().contains(".doc") || fileNameWithExt.toLowerCase().contains(".docx")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
                    } else if (fileNameWithExt.toLowerCase().contains(".txt")) {
                        ivFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
                    } else {
                        ivFile.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
                    }
                    tvFile.setText(selectedFile.getName());
                    // Shows the extension including its dot, taken with the same index m as above.
                    tvFileType.setText(selectedFile.getAbsolutePath().substring(m, selectedFile.getAbsolutePath().length()));
                    LogUtils.d(selectedFile.getAbsolutePath());
                    filePaths.add(selectedFile.getAbsolutePath());
                    // The listener is rebuilt on each pick, so it opens the newest file under the
                    // combined name.
                    llFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openFile(selectedFile.getAbsolutePath(),fileNameWithExt);
                        }
                    });

                    break;
                case 1001://签字信息
                    // The pad returns its image path under "signature_imagePath". An empty path
                    // leaves the earlier signature in place.
                    String path = data.getStringExtra("signature_imagePath");
                    if (!path.isEmpty()) {
                        Glide.with(this).load(path).into(ivSignatureKehu);
                        khSignature.setLength(0);
                        khSignature.append(path);
                    }
                    break;
                case 1002://签字信息
                    String path1 = data.getStringExtra("signature_imagePath");
                    if (!path1.isEmpty()) {
                        Glide.with(this).load(path1).into(ivSignatureWeixiufang);
                        wxSignature.setLength(0);
                        wxSignature.append(path1);
                    }
                    break;
                case 1003://签字信息
                    String path2 = data.getStringExtra("signature_imagePath");
                    if (!path2.isEmpty()) {
                        Glide.with(this).load(path2).into(ivSignatureWuye);
                        wySignature.setLength(0);
                        wySignature.append(path2);
                    }
                    break;
                case 1004:
                    // The chooser returns the whole department object under "org"; its name is
                    // shown and the object is used by the "32" checks and by the submit request.
                    dutyOrg = (OrgTreeBean.DataBean) data.getSerializableExtra("org");
                    tvOperateHelp.setText(dutyOrg.getOrgName());
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Opens the full-screen viewer at the tapped index, with the list under "list", then applies
     * an enter animation.
     */
    public void showBigPics(ArrayList<String> photoList, int position) {
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", photoList);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    /**
     * 打开文件
     */
    public void openFile(final String path, final String fileName){

        // Storage permissions are requested before the viewer opens, and the viewer is started
        // only when they are granted.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        onPermissionResult(granted);
                    }

                    public void onPermissionResult(Boolean granted) {
                        if (granted) {
                            FileDisplayActivity.actionStart(RepairOperateActivity.this,path,fileName);
                        } else {
                            ToastUtils.showToast("请在手机设置中打开手机存储权限");
                        }
                    }
                });
    }


    // 播放音频
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Fields so that the finally block below can close the stream opened in the try block.
     */
    private FileInputStream audioStream;
    private FileDescriptor audioDescriptor;

    /**
     * A missing file does nothing, with no message; otherwise the shared player is reused for each
     * playback.
     */
    public void playVoice(File soundFile) {
        if (soundFile.exists()) {
            ToastUtils.showToast("开始播放录音");
            try {
                // reset returns the player to its idle state, which setDataSource requires, so
                // replaying after an earlier playback works.
                mediaPlayer.reset();
                audioStream = new FileInputStream(soundFile);// 文件输入流
                // Playback is fed from the file descriptor of an open stream rather than from a
                // path.
                audioDescriptor = audioStream.getFD();// 文件描述符

                mediaPlayer.setDataSource(audioDescriptor);// 设置多媒体数据来源
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);// 设置音量的类型为音乐
                mediaPlayer.prepare();// 准备
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();// 开始播放
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.reset();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // 关闭流
                try {
                    // MediaPlayer lets the caller close the descriptor once setDataSource has
                    // returned, so the stream is closed here on both the success and the error
                    // paths.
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
    protected void onStop() {
        // Resetting on stop halts any voice playback when the screen leaves the foreground; the
        // player object stays and is reused by the next playVoice.
        super.onStop();
//结束时释放资源
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    /**
     * 跳转到工单操作界面
     */
    public static void start2(Activity context, String workorderCode, String operateId, Boolean haveDutyCompany) {
        // The three extra keys written here are the ones initData reads; haveDutyCompany is boxed,
        // and initData reads it back with false as the default.
        context.startActivity(new Intent(context, RepairOperateActivity.class).
                putExtra("intentOperateId", operateId).
                putExtra("intentWorkorderCode", workorderCode).
                putExtra("have_duty_company", haveDutyCompany));
    }

    @Override
    public int getLayoutId() {
        // BaseActivity uses this layout id to inflate the screen that ButterKnife binds in
        // initData.
        return R.layout.activity_24_repair_operation;
    }


}

/*
 * Records the result of an equipment inspection for the records received in the "chooseEqRecords"
 * extra. In single mode it shows the first record's details with separate normal and abnormal
 * buttons. In batch mode ("isLot") those are hidden, and one commit button submits every record as
 * normal. Up to eight photos can be attached. Submitting uploads them through QiniuUploader, then
 * sends the joined record IDs, the status, the description and the image URLs through EqModel. On
 * success it posts a refresh event, opens either the result screen or EqAddFixActivity, and
 * finishes.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.imagepicker.ImagePickerBuilder;
import com.dorrovio.employeemanager.common.widget.ContainsEmojiEditText;
import com.dorrovio.employeemanager.module.repairs.activity.AddRepairResultActivity;
import com.dorrovio.employeemanager.module.repairs.textlimit.LimitTextWatcher;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.work.adapter.NewAgentRepairsAdapter2;
import com.dorrovio.employeemanager.common.upload.QiniuUploader;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.imagesource.DialogUtils;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EqInspectDetailOperationActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.ll_eq_info)
    LinearLayout llEqInfo;
    @BindView(R.id.btn_normal)
    Button btnNormal;
    @BindView(R.id.btn_error)
    Button btnError;
    @BindView(R.id.ll_operation_status)
    LinearLayout llOperationStatus;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_operation_description)
    ContainsEmojiEditText etOperationDescription;
    @BindView(R.id.tv_max_count)
    TextView tvMaxCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_add_pic)
    TextView tvAddPic;
    @BindView(R.id.ll_add_pic)
    LinearLayout llAddPic;
    @BindView(R.id.rv_xinzeng_image)
    RecyclerView rvXinzengImage;

    private QiniuUploader fileUploader;//多张上传
    /**
     * Reused across submissions: it is emptied before each upload, then filled with "url," pieces
     * whose last comma is stripped.
     */
    private StringBuffer imageUrls = new StringBuffer();
    private ImagePickerBuilder imagePicker;
    private NewAgentRepairsAdapter2 picAdapter;
    /**
     * pickedImages and imagePaths are parallel lists, and every add and delete touches both at the
     * same index. This lets a tapped thumbnail's position also index its path for the full-size
     * viewer.
     */
    private ArrayList<ImageItem> pickedImages = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Checked before the photo chooser opens, and also passed to the adapter and to the gallery
     * picker.
     */
    private int maxImageCount = 8;//最大选择图片数
    /**
     * Decides whether a pick result is appended to the current images (camera) or replaces them
     * (gallery).
     */
    private boolean appendImages = true;//是否追加选择照片
    private ArrayList<EqInspectListDetailBean.ResultBean.ListBean> selectedRecords;
    private boolean batchMode;
    private EqModel eqModel;

    /**
     * The list travels as a Serializable extra. In single mode it needs at least one element,
     * because initData reads element 0.
     */
    public static void start(Activity activity,
                             ArrayList<EqInspectListDetailBean.ResultBean.ListBean> chooseEqRecords, boolean isLot) {
        activity.startActivity(new Intent(activity, EqInspectDetailOperationActivity.class)
                .putExtra("chooseEqRecords", chooseEqRecords)
                .putExtra("isLot", isLot));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_25_inspect_list_detail_operation;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; the guard avoids the exception EventBus throws
        // on a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        batchMode = getIntent().getBooleanExtra("isLot", false);

        eqModel = new EqModel();

        selectedRecords = (ArrayList<EqInspectListDetailBean.ResultBean.ListBean>) getIntent().getSerializableExtra("chooseEqRecords");

        tvTitle.setText("设备巡检登记");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvXinzengImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvXinzengImage.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given the same pickedImages list and the same maximum.
        picAdapter = new NewAgentRepairsAdapter2(this, pickedImages);
        picAdapter.setMaxCount(maxImageCount);
        rvXinzengImage.setAdapter(picAdapter);
        picAdapter.setmOnPicClickListener(new NewAgentRepairsAdapter2.OnPicClickListener() {
            @Override
            public void onImageClick(String url, int position) {
                showBigPic(imagePaths, position);
            }

            @Override
            public void onDeleteClick(int position) {
                // Removes the same index from both lists so they stay aligned, then hides the
                // strip once nothing remains.
                pickedImages.remove(position);
                imagePaths.remove(position);
                picAdapter.setData(pickedImages);
                picAdapter.notifyDataSetChanged();
                if (pickedImages == null || pickedImages.size() == 0 || imagePaths == null || imagePaths.size() == 0) {
                    rvXinzengImage.setVisibility(View.GONE);
                }
            }
        });

        // Batch mode hides the per-device header and the normal/abnormal pair and leaves only the
        // commit button. The abnormal path is therefore reached only in single mode.
        if (batchMode) {
            llOperationStatus.setVisibility(View.GONE);
            btnCommit.setVisibility(View.VISIBLE);
            llEqInfo.setVisibility(View.GONE);
        } else {
            llOperationStatus.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.GONE);
            llEqInfo.setVisibility(View.VISIBLE);
            // Single mode fills the header from the first record; the plan-time row shows the
            // record's creation time.
            EqInspectListDetailBean.ResultBean.ListBean listBean = selectedRecords.get(0);
            tvName.setText(listBean.getEquipName());
            tvNum.setText(listBean.getEquipId());
            tvCommunity.setText(listBean.getOrgName());
            tvPosition.setText(listBean.getEquipArea());
            tvPlanTime.setText(listBean.getCreateTime());
        }

        // Status "0" (abnormal) leads to the repair form after a successful submit. Status "1",
        // sent by the normal and commit buttons, leads to the result screen.
        btnError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInspect("0");
            }
        });

        btnNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInspect("1");
            }
        });

        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInspect("1");
            }
        });

        fileUploader = new QiniuUploader(this);
        etOperationDescription.addTextChangedListener(new LimitTextWatcher(etOperationDescription, tvCount, 300, EqInspectDetailOperationActivity.this, LimitTextWatcher.WatchType.TYPE_COUNT));


        llAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // RxPermissions emits one Boolean for the three permissions together, true only
                // when all of them are granted.
                new RxPermissions(EqInspectDetailOperationActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).subscribe(new Action1() {// 请求读写和相机权限
                    @Override
                    public void call(Object o) {
                        onPermissionResult((Boolean) o);
                    }

                    public void onPermissionResult(Boolean granted) {
                        if (granted) {
                            // With eight images already held, the toast shows and the chooser does
                            // not open.
                            if (pickedImages.size() >= maxImageCount) {
                                ToastUtils.showToast("您最多选择" + maxImageCount + "张图片，请删除后再试！");
                                return;
                            }
                            DialogUtils.showPhotoChooser(EqInspectDetailOperationActivity.this, new DialogUtils.PhotoChooseListener() {
                                @Override
                                public void onCameraClick() {
                                    // imagePicker is assigned further down in initData. These
                                    // callbacks read the field only when tapped, after initData
                                    // has returned.
                                    appendImages = true;
                                    imagePicker.openDefaultPicker();
                                }

                                @Override
                                public void onPhotoClick() {
                                    // The gallery is opened with the current selection and the
                                    // maximum, and its result replaces both lists instead of
                                    // adding to them.
                                    appendImages = false;
                                    imagePicker.setMaxCount(maxImageCount)
                                            .setSelectedImages(pickedImages)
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


        imagePicker = new ImagePickerBuilder(this);
        imagePicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> pickerImageItems) {
                // A cancelled or empty pick leaves the existing images untouched, even in replace
                // mode.
                if (pickerImageItems == null || pickerImageItems.isEmpty()) {
                    return;
                }
                if (!appendImages) {
                    pickedImages.clear();
                    imagePaths.clear();
                }
                pickedImages.addAll(pickerImageItems);

                // Paths are added in the same order as the items, so the two lists keep matching
                // indexes.
                for (int i = 0; i < pickerImageItems.size(); i++) {
                    imagePaths.add(pickerImageItems.get(i).getPath());
                }

                picAdapter.setData(pickedImages);
                picAdapter.notifyDataSetChanged();
                rvXinzengImage.setVisibility(View.VISIBLE);
            }
        });
    }

    private void submitInspect(String status) {
        // Both checks run before the wait dialog, so a rejected submit shows only a toast. The
        // non-empty selection also guarantees that the ID string below has a trailing comma to
        // strip.
        if (selectedRecords.size() <= 0) {
            ToastUtils.showToast("请选择设备");
            return;
        }
        if (TextUtils.isEmpty(etOperationDescription.getText().toString())) {
            ToastUtils.showToast("请输入设备运行情况");
            return;
        }

        // Builds one "id," per record; for example, records 12 and 15 give "12,15,".
        StringBuffer recordIds = new StringBuffer();
        for (EqInspectListDetailBean.ResultBean.ListBean listBean : selectedRecords) {
            recordIds.append(listBean.getRecordId() + ",");
        }

        showWaitDialog();
        imageUrls.setLength(0);
        // The server call happens only inside the upload callback, so it always uses the uploaded
        // URLs. An upload error shows a toast and closes the dialog without submitting.
        fileUploader.uploadToQiniu(imagePaths, new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> uploadimages) {
                for (int i = 0; i < uploadimages.size(); i++) {
                    imageUrls.append(uploadimages.get(i) + ",");
                }

                // Drops the trailing comma, so "a,b," becomes "a,b". With no uploaded images the
                // string stays empty.
                String image = imageUrls.toString();
                if (image.length() > 0 && image.endsWith(",")) {
                    image = image.substring(0, image.length() - 1);
                }

                // Cuts the last character, turning "12,15," into "12,15".
                String id = recordIds.substring(0, recordIds.toString().length() - 1);

                eqModel.inspectDetailOperation(EqInspectDetailOperationActivity.this, id, status,
                        etOperationDescription.getText().toString(), image, new LoadCallback<ResponseBean>() {
                            @Override
                            public void loadSuccess(ResponseBean data) {
                                hideWaitDialog();
                                ToastUtils.showToast(data.getMsg());
                                // Posted before navigating so that listening screens can refresh.
                                // The second argument names this class as the sender.
                                EventBus.getDefault().post(new MessageEvent("refreshEqInspectDetailActivity", EqInspectDetailOperationActivity.class.getSimpleName()));

                                // For an abnormal result, the repair form is prefilled from the
                                // first selected record, with the equipment model left null.
                                if (status.equals("1")) {
                                    //正常
                                    startActivity(new Intent(EqInspectDetailOperationActivity.this, AddRepairResultActivity.class));
                                } else {
                                    // 异常
                                    EqInspectListDetailBean.ResultBean.ListBean inspectListBean = selectedRecords.get(0);
                                    //跳转到添加维修界面
                                    EqListBean.ResultBean.ListBean listBean = new EqListBean.ResultBean.ListBean();
                                    //组装数据送到addFix
                                    listBean.setEquipName(inspectListBean.getEquipName());
                                    listBean.setEquipId(inspectListBean.getEquipId());
                                    listBean.setEquipModel(null);
                                    listBean.setOrgId(inspectListBean.getOrgName());
                                    listBean.setEquipArea(inspectListBean.getEquipArea());
                                    startActivity(new Intent(EqInspectDetailOperationActivity.this, EqAddFixActivity.class).putExtra("eqBean", listBean));
                                }
                                // Finishes in both branches, so pressing back on the next screen
                                // does not return here.
                                finish();
                            }

                            @Override
                            public void loadFailed(String errorCode) {
                                // A failure only closes the dialog and shows the error, leaving
                                // the text and images in place for another try.
                                hideWaitDialog();
                                ToastUtils.showToast(errorCode);
                            }
                        });
            }

            @Override
            public void onUploadError(int errorCode, String msg) {
                ToastUtils.showToast(msg);
                hideWaitDialog();
            }
        });
    }

    //查看大图
    public void showBigPic(ArrayList<String> listUrl, int position) {
        // The viewer receives the full path list and the starting index, and the custom enter
        // animation replaces the default transition.
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", listUrl);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Finishes only when EqAddFixActivity is the sender and its message is "AddFixSuccess";
        // other events are ignored.
        if (EqAddFixActivity.class.getSimpleName().equals(event.ctrl)) {
            if (((String) event.getMessage()).equals("AddFixSuccess")) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

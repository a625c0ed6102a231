/*
 * Collects a required text description and up to nine optional photos, uploads the photos, then
 * submits one progress record through DecorateModel. The intent supplies timesId and type. Type
 * "zxjd" selects decoration-progress wording, any other value selects rectification wording, and
 * "zggl" also posts an EventBus MessageEvent after success. Picked image paths live in imagePaths,
 * which the grid adapter shows; the picker appends to it and the delete callback removes from it.
 * Submission runs in order: hide the keyboard, show the wait dialog, upload to Qiniu if there are
 * photos, join the returned URLs, and submit. On success the activity closes; on failure the
 * dialog is hidden and a toast is shown.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.imagepicker.ImagePickerBuilder;
import com.dorrovio.employeemanager.common.adapter.AddPicAdapter;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.employeemanager.common.upload.QiniuUploader;
import com.dorrovio.jiesoneframe.imagesource.DialogUtils;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加装修及整改进度
 */
public class AddDecorateProgressRefromActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.detial_edit)
    EditText detialEdit;
    @BindView(R.id.rv_xinzeng_image)
    RecyclerView recycler;

    private AddPicAdapter picAdapter;
    private ImagePickerBuilder imagePicker;
    private ActionSheetDialog actionDialog;
    /**
     * Local paths of the chosen images, shared with picAdapter and the big-picture viewer; its
     * size sets the remaining album quota and decides whether an upload happens.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private String mType;
    private String timesId;
    private String imageUrl = "";
    private DecorateModel decorateModel;

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        // Either extra may be absent, which leaves mType or timesId null; a null type falls into
        // the rectification wording below.
        if (getIntent() != null) {
            timesId = getIntent().getStringExtra("timesId");
            mType = getIntent().getStringExtra("type");
        }

        tvTitle.setText("zxjd".equals(mType)?"装修进度":"整改");
        titleText.setText("zxjd".equals(mType)?"请上传装修完成项目图片":"请上传装修整改项目图片");
        decorateModel = new DecorateModel();

        recycler.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recycler.setItemAnimator(new DefaultItemAnimator());
        picAdapter = new AddPicAdapter(this, imagePaths);
        // The limit of 9 matches the 9 used to compute the album quota below.
        picAdapter.setMaxCount(9);
        recycler.setAdapter(picAdapter);
        picAdapter.setmOnPicClickListener(new AddPicAdapter.OnPicClickListener() {
            @Override
            public void onPicItemClick(String url, int position) {
                openImageViewer(imagePaths, position);
            }

            @Override
            public void onAddPicClick(int position) {
                // Offers camera or album. The dialog is kept in actionDialog so the item listener
                // can dismiss it after either choice.
                actionDialog = DialogUtils.showListDialog(AddDecorateProgressRefromActivity.this, new String[]{"拍照", "相册"}, null, new com.flyco.dialog.listener.OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {//拍照
                            imagePicker.openDefaultPicker();
                        } else if (position == 1) {
                            // Album picks are limited to the slots left; for example, 4 images
                            // already chosen gives a maximum of 5.
                            int maxCount = 9 - imagePaths.size();
                            imagePicker
                                    .setMaxCount(maxCount)//最大上传数量
                                    .startPick();
                        }
                        actionDialog.dismiss();
                    }
                });

            }

            @Override
            public void onDeletePicClick(int position) {

                // The size is read before the removal below, so deleting the only image clears
                // imageUrl entirely.
                if (imagePaths.size() == 1) {
                    imageUrl = "";
                } else {
                    // Otherwise the entry at the deleted index is blanked out of the string and
                    // the gap is repaired. For example, "a;b;c" with position 1 becomes "a;;c",
                    // then "a;c"; deleting index 0 of "a;b" gives ";b", and trimming the leading
                    // separator gives "b".
                    String[] strings = imageUrl.split(";");
                    for (int i = 0; i < strings.length; i++) {
                        LogUtils.e(strings[i]);
                        if (i == position) {
                            LogUtils.e(strings[i]);
                            imageUrl = imageUrl.replaceAll(strings[i], "").replaceAll(";;", ";");
                            if (imageUrl.startsWith(";")) {
                                imageUrl = imageUrl.substring(1, imageUrl.length());
                            }
                            if (imageUrl.endsWith(";")) {
                                imageUrl = imageUrl.substring(0, imageUrl.length() - 1);
                            }
                        }
                    }
                }
                LogUtils.e(imageUrl);
                imagePaths.remove(position);
                picAdapter.setData(imagePaths);

            }
        });

        imagePicker = new ImagePickerBuilder(this);
        imagePicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // Each returned item's path is appended, so new picks appear after the existing
                // ones in the grid.
                for (int i = 0; i < items.size(); i++) {
                    imagePaths.add(items.get(i).getPath());
                }
                picAdapter.notifyDataSetChanged();
            }
        });
    }

    public void openImageViewer(ArrayList<String> urls, int index) {
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", index);
        intent.putExtra("list", urls);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    @OnClick({R.id.tv_left, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.submit_btn:
                // The description is required while photos are optional; empty text stops here
                // with a toast.
                if (TextUtils.isEmpty(detialEdit.getText().toString())) {
                    ToastUtils.showToast("请输入装修进度...");
                    return;
                }
                uploadImagesAndSubmit();
                break;
        }
    }

    public void uploadImagesAndSubmit() {
        PhoneUtils.hideSoftKeyboard(this);
        showWaitDialog();
        // 先上传照片
        if (imagePaths != null && imagePaths.size() > 0) {
            QiniuUploader qiniuUploader = new QiniuUploader(this);
            qiniuUploader.uploadToQiniu(imagePaths, new QiniuUploader.UploadCallback() {
                @Override
                public void onUploadSuccess(List<String> urls) {

                    // URLs are joined with commas and the trailing comma is dropped; for example,
                    // ["u1","u2"] gives "u1,u2", which becomes the record's picId.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (String str : urls) {
                        stringBuffer.append(str + ",");
                    }

                    if (stringBuffer.toString().endsWith(",")) {
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                    }
                    submitProgress(stringBuffer.toString());
                }

                @Override
                public void onUploadError(int index, String errorMsg) {
                    // The wait dialog opened in uploadImagesAndSubmit must be hidden on every exit
                    // path: here and in both submit callbacks.
                    hideWaitDialog();
                    ToastUtils.showToast(errorMsg);
                }
            });
        } else {
            submitProgress("");
        }
    }

    public void submitProgress(String picId) {
        decorateModel.addDecorateProgress(mType, timesId, detialEdit.getText().toString(), picId, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean o) {
                hideWaitDialog();
                ToastUtils.showToast(o.getMsg());
                // RESULT_OK tells the launching screen that a record was added before this
                // activity closes.
                setResult(RESULT_OK);
                // Only type "zggl" posts the Add event; other types rely on the activity result
                // alone.
                if("zggl".equals(mType)){
                    EventBus.getDefault().post(new MessageEvent("Add","AddDecorateProgressRefromActivity"));
                }
                finish();
            }

            @Override
            public void loadFailed(String errorMsg) {
                hideWaitDialog();
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_decorate_progress;
    }
}

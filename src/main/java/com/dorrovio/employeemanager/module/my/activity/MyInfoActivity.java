/*
 * Shows the logged-in employee's avatar, name, sex and phone from the stored login info and lets
 * them replace the avatar. Tapping the photo row requests storage and camera permissions, then
 * offers camera or gallery through photoPicker. The picked image goes to the system crop activity,
 * which writes a 500x500 JPEG into tempFile. When the crop returns with request code 10,
 * onActivityResult uploads tempFile to Qiniu, saves the returned key as the avatar in the login
 * info, shows it, and sends it to the server through uploadAvatar. tempFile, loginInfo and
 * photoPicker are shared across these callbacks.
 */
package com.dorrovio.employeemanager.module.my.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.employeemanager.imagepicker.ImagePickerBuilder;
import com.dorrovio.employeemanager.common.upload.QiniuUploader;
import com.dorrovio.jiesoneframe.imagesource.DialogUtils;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_arrow)
    ImageView rightArrow;
    @BindView(R.id.myPersonalIcon)
    ImageView myPersonalIcon;
    @BindView(R.id.rl_my_photo)
    RelativeLayout rlMyPhoto;
    @BindView(R.id.myPersonalName)
    TextView myPersonalName;
    @BindView(R.id.myPersonalSex)
    TextView myPersonalSex;
    @BindView(R.id.myPersonalPhoneNumber)
    TextView myPersonalPhoneNumber;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * The crop output file, set by startCrop and read in onActivityResult, so it must still hold
     * the same path when the crop result arrives.
     */
    private File tempFile;
    /**
     * The cached login info. Its result gets the new avatar and is saved back through
     * LoginInfoManager.
     */
    private LoginInfoBean loginInfo;
    /**
     * The key returned by the upload for the newest avatar.
     */
    private String imageUrl;
    private ImagePickerBuilder photoPicker;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        loginInfo = LoginInfoManager.getInstance().getLoginInfo();

        tvTitle.setText("个人信息");

        tvLeft.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });
        rlMyPhoto.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                RxPermissions rxPermissions = new RxPermissions(MyInfoActivity.this);
                // All three permissions are requested together, and RxPermissions emits true only
                // when every one is granted.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        ,Manifest.permission.CAMERA)
                        .subscribe(new rx.functions.Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    DialogUtils.showPhotoChooser(MyInfoActivity.this, new DialogUtils.PhotoChooseListener() {
                                        @Override
                                        public void onCameraClick() {
                                            // photoPicker is assigned later in this same initData,
                                            // which is in place before any tap can reach this
                                            // callback.
                                            photoPicker.openDefaultPicker();
                                        }

                                        @Override
                                        public void onPhotoClick() {
                                            photoPicker.setMaxCount(1).startPick();
                                        }
                                    });
                                } else {
                                    // This message appears for any refusal, including when only
                                    // the camera permission was denied.
                                    ToastUtils.showToast("您未打开SD卡读取权限");
                                }
                            }
                        });

            }
        });
        // Falls back to the bundled default avatar when no image URL is stored. The image is
        // center-cropped, then cut into a circle.
        Glide.with(this).load(TextUtils.isEmpty(loginInfo.getResult().getEmpImage()) ? R.drawable.image_default_avatar : loginInfo.getResult().getEmpImage())
                .centerCrop()
                .transform(new jp.wasabeef.glide.transformations.CropCircleTransformation())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(myPersonalIcon);
        myPersonalName.setText(loginInfo.getResult().getEmpName());
        myPersonalSex.setText(loginInfo.getResult().getEmpSex());
        myPersonalPhoneNumber.setText(loginInfo.getResult().getPhone());

        photoPicker = new ImagePickerBuilder(MyInfoActivity.this);
        photoPicker.setPickCallback(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                // A null or empty pick is ignored, and only the first picked image is cropped.
                if (items == null || items.isEmpty()) {
                    return;
                }
                startCrop(Uri.fromFile(new File(items.get(0).getPath())));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 matches the request code in startCrop. A cancelled crop leaves the avatar unchanged.
        if (resultCode == RESULT_OK && requestCode == 10) {
            showWaitDialog();
            List<String> files = new ArrayList<String>();
            files.add(tempFile.getAbsolutePath());
            QiniuUploader qiniuUploader = new QiniuUploader(this);
            qiniuUploader.uploadToQiniu(files, new QiniuUploader.UploadCallback() {
                @Override
                public void onUploadSuccess(List<String> keys) {
                    hideWaitDialog();
                    // An upload success with no keys only dismisses the dialog and leaves the
                    // avatar as it was.
                    if (keys != null && keys.size() > 0) {
                        imageUrl = keys.get(0);
                        // The login info is updated and saved before the server call, so the new
                        // avatar shows locally whatever uploadAvatar returns.
                        loginInfo.getResult().setEmpImage(imageUrl);
                        LoginInfoManager.getInstance().saveLoginInfo(loginInfo);
                        ImageLoader.loadImage(MyInfoActivity.this, imageUrl, myPersonalIcon);
                        uploadAvatar(imageUrl);
                    }
                }

                @Override
                public void onUploadError(int code, String message) {
                    ToastUtils.showToast(message);
                    hideWaitDialog();
                }
            });
        }
    }

    private void startCrop(Uri uri) {
        Log.d(TAG, "Uri = " + uri.toString());
        // The file is named after the current millisecond so each crop gets a fresh file under a
        // temp folder on external storage. Missing parent folders are created first.
        tempFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }
        try {
            // Removes any file with the same name so the crop writes new output. Failures here are
            // only printed.
            if (tempFile.exists()) {
                tempFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri imageUri = Uri.fromFile(tempFile);

        Intent cropIntent = new Intent("com.android.camera.action.CROP");

        // On API 24 and above, the read-permission flag is added for the source uri handed to the
        // crop app.
        if (Build.VERSION.SDK_INT >= 24) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        // A 1:1 aspect at 500x500 gives a square avatar. With return-data false, the result is
        // written to the EXTRA_OUTPUT uri instead of being returned in the intent.
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 500);
        cropIntent.putExtra("outputY", 500);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("return-data", false);

        Log.e(TAG, "cropUri = " + imageUri.toString());
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);

        // The result is handled in onActivityResult under the same code 10.
        startActivityForResult(cropIntent, 10);
    }

    /**
     * Sends the new image key for this employee to the server. Success is ignored and errors are
     * shown as a toast. bindToLifecycle ties the request to this activity's lifecycle.
     */
    private void uploadAvatar(String empImage) {
        RequestBody requestBody=NetUtils.createRequestBody(
                "empId",loginInfo.getResult().getEmpId(),
                "empImage",empImage
        );
        ApiClient.createService(ApiService.class).updateEmpImage(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customOnError(Throwable throwable) {
                        ToastUtils.showToast(throwable.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    @Override
                    public void customonNext(ResponseBean responseBean) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }


}

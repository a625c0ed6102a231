/*
 * Takes a drawn signature through three steps: write it as a PNG into the cache directory, upload
 * that file with QiniuUploader, then record the returned address on the work order through
 * EqModel.saveSignInfo. The wait dialog opens after the file is written and stays up across both
 * network calls. Every ending hides it, and only a successful save sets a result and closes the
 * screen. The caller's intent must carry "title", "signature_type" and "intentWorkorderCode".
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.upload.QiniuUploader;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * One party's signature on a work order ("signature_type" kh, wx or wy): the drawn signature is
 * uploaded, saved on the order under that type, and its address goes back as
 * "signature_imagePath".
 */
public class SignaturePadActivity extends BaseActivity {

    @BindView(R.id.signature_pad)
    SignaturePad signaturePad;
    @BindView(R.id.clear_button)
    Button clearButton;
    @BindView(R.id.save_button)
    Button saveButton;
    @BindView(R.id.buttons_container)
    LinearLayout buttonsContainer;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature_pad;
    }

    @Override
    protected void initData() {
        // Binding must come before any field is touched; until then the @BindView fields are null.
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (signaturePad.isEmpty()) {
                    ToastUtils.showToast("请签字");
                    return;
                }
                // There is one file per signature type, so a new save overwrites the earlier one:
                // type "kh" writes kh_signature.png.
                File file = new File(getCacheDir(), getIntent().getStringExtra("signature_type") + "_signature.png");
                // Try-with-resources closes the stream before the upload reads the file; PNG is
                // lossless, so the quality value of 100 has no effect.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    signaturePad.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    // A write failure returns before the dialog is shown, so there is nothing to
                    // hide.
                    ToastUtils.showToast(e.getMessage());
                    return;
                }
                showWaitDialog();
                new QiniuUploader(SignaturePadActivity.this).uploadToQiniu(Collections.singletonList(file.getPath()), new QiniuUploader.UploadCallback() {
                    @Override
                    public void onUploadSuccess(List<String> urls) {
                        // Exactly one path was uploaded, so the first address is the signature;
                        // the dialog stays open into saveSignature.
                        saveSignature(urls.get(0));
                    }

                    @Override
                    public void onUploadError(int code, String message) {
                        hideWaitDialog();
                        ToastUtils.showToast(message);
                    }
                });
            }
        });
    }

    /**
     * Second step after the upload. On failure the screen stays open with the signature still
     * drawn, so Save can be tapped again, which repeats both the write and the upload.
     */
    private void saveSignature(final String url) {
        new EqModel().saveSignInfo(this, getIntent().getStringExtra("intentWorkorderCode"), getIntent().getStringExtra("signature_type"), url,
                new LoadCallback<ResponseBean>() {
                    @Override
                    public void loadSuccess(ResponseBean data) {
                        hideWaitDialog();
                        // The url is the uploaded address, not the local file path.
                        setResult(RESULT_OK, new Intent().putExtra("signature_imagePath", url));
                        finish();
                    }

                    @Override
                    public void loadFailed(String msg) {
                        hideWaitDialog();
                        ToastUtils.showToast(msg);
                    }
                });
    }
}

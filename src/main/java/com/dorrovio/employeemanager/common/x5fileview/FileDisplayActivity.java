/*
 * Reads the path and title extras, then asks its SuperFileView2 for content through a callback:
 * show() triggers onGetFilePath, which either displays a local file at once or downloads a remote
 * one and displays it after the download completes. A download is saved under the app's files
 * directory in x5fileview, named after the title extra. The view's PDF renderer is released when
 * the activity is destroyed.
 */
package com.dorrovio.employeemanager.common.x5fileview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a document given as "path" (a local path, or a URL that is first downloaded into the
 * app's files) under the title "fileName".
 */
public class FileDisplayActivity extends BaseActivity {

    private SuperFileView2 mSuperFileView;

    /**
     * fileName serves as the title and, for URLs, as the name of the saved copy.
     */
    public static void actionStart(Context context, String path, String fileName) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("fileName", fileName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_display;
    }

    @Override
    protected void initData() {
        final String path = getIntent().getStringExtra("path");
        final String fileName = getIntent().getStringExtra("fileName");
        ((TextView) findViewById(R.id.tv_title)).setText(fileName);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSuperFileView = findViewById(R.id.mSuperFileView);
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 superFileView) {
                // Any path containing "http" anywhere is handled as a download URL; every other
                // path is opened as a local file.
                if (path.contains("http")) {
                    // FileOutputStream overwrites, so a later download with the same fileName
                    // replaces the earlier copy.
                    download(path, new File(getFilesDir(), "x5fileview/" + fileName));
                } else {
                    superFileView.displayFile(new File(path));
                }
            }
        });
        mSuperFileView.show();
    }

    private void download(String url, final File file) {
        // The wait dialog is hidden again on every outcome: success, HTTP error, copy error and
        // network failure.
        showWaitDialog();
        FileDownloader.download(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                hideWaitDialog();
                if (!response.isSuccessful()) {
                    ToastUtils.showToast("文件下载失败");
                    return;
                }
                // Creates the x5fileview directory on first use, because FileOutputStream cannot
                // create missing parent directories.
                file.getParentFile().mkdirs();
                // Both streams are closed when the block exits, including when the copy throws.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[2048];
                    int len;
                    // Copies in 2 KB chunks until read returns -1 at the end of the stream.
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } catch (IOException e) {
                    LogUtils.e("文件下载异常 = " + e);
                    ToastUtils.showToast("文件下载失败");
                    // Returning here keeps a partly copied file from being displayed.
                    return;
                }
                // This runs on the main thread, because FileDownloader posts the callback there,
                // so the view can be changed directly.
                mSuperFileView.displayFile(file);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideWaitDialog();
                ToastUtils.showToast("文件下载失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any PdfRenderer the view still holds open.
        mSuperFileView.release();
    }
}

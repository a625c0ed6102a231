/*
 * Shows an invoice file inside SuperFileView2, taking its location from the "pdfPath" extra, which
 * may be a local path or a URL. initData stores that value and registers a listener that calls
 * loadFile. loadFile displays a local file directly. For a remote one it asks for storage
 * permission and then streams the download into a named file at the external storage root. A
 * successful download sets fileDownloaded, which addToDownloads reads to decide whether to
 * register the cached copy with the media scanner and DownloadManager or to start the download
 * instead. Sharing goes through ShareHelper, and activity results are passed on to UMShareAPI.
 */
package com.dorrovio.employeemanager.module.invoice.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.x5fileview.FileDownloader;
import com.dorrovio.employeemanager.common.x5fileview.SuperFileView2;
import com.dorrovio.employeemanager.share.ShareHelper;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.utils.FileNameUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.functions.Action1;

public class InvoicePreviewActivity extends BaseActivity {

    @BindView(R.id.mSuperFileView)
    SuperFileView2 mSuperFileView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Path or URL being shown, set only through setFilePath. loadFile, downloadWithPermission and
     * addToDownloads all read it.
     */
    String filePath;
    /**
     * Raw intent extra, used only by the share button. It holds the same value as filePath unless
     * setFilePath is later called with something else.
     */
    private String path;

    /**
     * Any value containing "http" is treated as remote by loadFile and addToDownloads. Anything
     * else is opened as a local file.
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, InvoicePreviewActivity.class);
        intent.putExtra("pdfPath", path);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_preview;
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        tvTitle.setText("电子发票");

        // A missing or empty extra leaves filePath null, and loadFile then returns without
        // displaying anything.
        path = getIntent().getStringExtra("pdfPath");
        if (!TextUtils.isEmpty(path)) {
            LogUtils.d("文件path:" + path);
            setFilePath(path);
        }

        // initData never calls loadFile directly, so this listener is the only route into it. The
        // listener is set before show() is called.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView2.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView2 mSuperFileView) {
                loadFile();
            }
        });
        mSuperFileView.show();
    }

    private void loadFile() {
        if (TextUtils.isEmpty(getFilePath())) {
            return;
        }
        if (getFilePath().contains("http")) {
            downloadWithPermission();
        } else {
            mSuperFileView.displayFile(new File(getFilePath()));
        }
    }

    public void downloadWithPermission() {
        // RxPermissions emits a single Boolean that is true only when both permissions are
        // granted. The wait dialog shown on grant is hidden by downloadFile's callbacks, not here.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {// 已经授权
                            showWaitDialog();
                            downloadFile(getFilePath(), mSuperFileView);
                        } else {// 未授权
                            ToastUtils.showToast("需要访问手机存储权限，请在设置中打开授权");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("FileDisplayActivity-->onDestroy");
        // Releases the file view when the activity is destroyed. The null check covers a field
        // that was never set.
        if (mSuperFileView != null) {
            mSuperFileView.release();
        }
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private String getFilePath() {
        return filePath;
    }

    /**
     * Share sends path, the intent extra, rather than the downloaded cache file. Download defers
     * to addToDownloads, and tv_left simply closes the screen.
     */
    @OnClick({R.id.share_btn, R.id.down_btn,R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_btn:
                new ShareHelper(this).shareToDefaultPlatforms(path, "电子发票", "", getResources().getString(R.string.app_name) + " 电子发票");
                break;
            case R.id.down_btn:
                addToDownloads();
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    /**
     * 下载
     */
    public void addToDownloads() {
        // The toast appears only after a download in this activity has finished. A remote file
        // not yet downloaded is downloaded first, and the registration below is skipped.
        if(fileDownloaded){
            ToastUtils.showToast("下载成功："+getCacheFile(filePath).getAbsolutePath());
        }else if (!TextUtils.isEmpty(filePath) && filePath.contains("http")) {
            downloadWithPermission();
            return;
        }
        try {
            // Scanning and registration use the file from getCacheFile, or filePath for a local file.
            File downloadFile = fileDownloaded ? getCacheFile(filePath) : new File(filePath);
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(downloadFile)));
            // The extension is taken from filePath, not from the cache file name. "…/inv.pdf"
            // gives "pdf" and then "application/pdf". An unknown or missing extension falls back
            // to the generic octet-stream type.
            String mimeString = MimeTypeMap.getFileExtensionFromUrl(filePath);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeString);
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = "application/octet-stream";
            }
            DownloadManager downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
            // Registers an already existing file with DownloadManager, using its name as both
            // title and description. The true flag lets the media scanner see it, and the final
            // false suppresses the notification.
            downloadManager.addCompletedDownload(downloadFile.getName(), downloadFile.getName(), true, mimeType, downloadFile.getAbsolutePath(), downloadFile.length(), false);
        } catch (Exception localException) {

        }
    }

    /**
     * Set to true only after onResponse has written the whole body and displayed it, and never
     * cleared afterwards. addToDownloads uses it to choose between the cached copy and filePath.
     */
    private boolean fileDownloaded = false;

    /**
     * 下载文件
     *
     * @param url
     * @param mSuperFileView
     */
    private void downloadFile(final String url,final SuperFileView2 mSuperFileView) {
        // An existing zero-length cache file is deleted before downloading, so the download
        // starts from nothing.
        File cacheFile = getCacheFile(url);
        if(cacheFile.exists() && cacheFile.length()<=0){
            LogUtils.d("删除空文件！！");
            cacheFile.delete();
        }
        FileDownloader.download(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    LogUtils.d("下载文件-->onResponse");
                    // An unsuccessful Retrofit response has a null body, so the next line throws.
                    // The catch block then shows the failure toast.
                    ResponseBody body = response.body();
                    is = body.byteStream();
                    // contentLength can be -1 when the length is unknown. The progress value is
                    // only logged; for example, 1024 of 4096 bytes logs 25.
                    long total = body.contentLength();
                    // This call resolves to the override below, so dirs is the external storage
                    // root, not the app's private cache.
                    File dirs = getCacheDir();
                    if(!dirs.exists()) {
                        dirs.mkdirs();
                        LogUtils.d("创建缓存目录： "+dirs.toString());
                    }
                    File file = getCacheFile(url);
                    LogUtils.d("创建缓存文件： "+file.toString());
                    if(!file.exists()){
                        file.createNewFile();
                    }
                    // The stream opens without append, so an existing cache file is overwritten
                    // from its first byte.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        int progress = (int) (sum * 1.0f / total * 100);
                        LogUtils.d("写入缓存文件"+file.getName()+"进度: " +progress);
                    }
                    fos.flush();
                    LogUtils.d("文件下载成功,准备展示文件。");
                    // fileDownloaded is set only after displayFile returns. If that call throws,
                    // the flag stays false and the catch reports a failure.
                    mSuperFileView.displayFile(file);
                    fileDownloaded = true;
                    hideWaitDialog();
                } catch (Exception e) {
                    LogUtils.d("文件下载异常 = " + e.toString());
                    hideWaitDialog();
                    ToastUtils.showToast("文件下载失败");
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.d("文件下载失败");
                File cacheFile = getCacheFile(url);
                if(!cacheFile.exists()){
                    LogUtils.d("删除下载失败文件");
                    cacheFile.delete();
                }
                hideWaitDialog();
            }
        });
    }

    @Override
    public File getCacheDir() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * The same url always maps to the same file. downloadFile, onFailure and addToDownloads rely
     * on this to find one shared copy.
     */
    private File getCacheFile(String url) {
        File cacheFile = new File(Environment.getExternalStorageDirectory(), buildFileName(url));
        LogUtils.d("缓存文件 = " + cacheFile.toString());
        return cacheFile;
    }

    private String buildFileName(String url) {
        // For a URL ending in "inv.pdf", the name is app_name + "_电子发票_" + fromUrl + ".pdf". With
        // no extension, the name ends in a bare ".".
        return getResources().getString(R.string.app_name) + "_电子发票_" + FileNameUtils.fromUrl(url) + "." + getFileExtension(url);
    }

    /**
     * Returns the text after the last '.' in the last path segment, ignoring any query or fragment,
     * or "" for empty input or no dot. "dir/inv.pdf" gives "pdf", and "a.b/c" gives "".
     */
    private String getFileExtension(String url) {
        String fileExtension = "";
        String paramString = url;
        if (TextUtils.isEmpty(paramString)) {
            LogUtils.d("paramString---->null");
            return fileExtension;
        }
        LogUtils.d("paramString:" + paramString);
        // The limit of 2 keeps only the part before the first '?' or '#'. "a/inv.pdf?t=1#p"
        // becomes "a/inv.pdf".
        paramString = paramString.split("[?#]", 2)[0];
        // With no '/', lastIndexOf gives -1, and -1 + 1 = 0 keeps the whole string.
        paramString = paramString.substring(paramString.lastIndexOf('/') + 1);
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {

            LogUtils.d("i <= -1");
            return fileExtension;
        }
        fileExtension = paramString.substring(i + 1);
        LogUtils.d("paramString.substring(i + 1)------>" + paramString.substring(i + 1));
        return fileExtension;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so the share flow started from share_btn receives the
        // result of the activity it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

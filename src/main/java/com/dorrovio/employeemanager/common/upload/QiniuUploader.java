/*
 * Uploads files as a chain: uploadFrom puts one file, and its completion handler starts the next
 * index, so files go one at a time and urls grows in list order. uploadToQiniu reports to the
 * caller's UploadCallback, while upload picks the image, video or file callback by type.
 * compressImages first writes shrunken JPEG copies to the cache, then uploads them as images. All
 * instances share one lazily built UploadManager; setUploadHost discards it so that the next file
 * rebuilds it with the new zone and scheme.
 */
package com.dorrovio.employeemanager.common.upload;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.UrlSafeBase64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Uploads local files to Qiniu storage, one after another in list order, each under a new random
 * key, and hands back their public URLs (domain + key) in the same order. The first failure stops
 * the rest and is reported with the SDK's status code and message. An empty list succeeds at once
 * with an empty list. The upload token is signed here with the account's keys.
 */
public class QiniuUploader {

    private static final String ACCESS_KEY = "YOUR_QINIU_ACCESS_KEY";
    private static final String SECRET_KEY = "YOUR_QINIU_SECRET_KEY";
    private static final String BUCKET = "YOUR_QINIU_BUCKET";
    private static final String DOMAIN = "http://YOUR_QINIU_DOMAIN/";
    /**
     * Type codes for upload: 1 goes to imageCallback, 3 to videoCallback, and 2 or any other value
     * to fileCallback.
     */
    private static final int IMAGE = 1, FILE = 2, VIDEO = 3;

    /**
     * Set only by setUploadHost; while it is null, the manager is built without a zone.
     */
    private static FixedZone uploadZone;
    private static boolean useHttps = true;
    private static UploadManager uploadManager;

    private final Context context;
    private FileUploadCallback fileCallback;
    private ImageUploadCallback imageCallback;
    private VideoUploadCallback videoCallback;

    /**
     * With this constructor all three typed callbacks stay null, so only uploadToQiniu can report
     * a result.
     */
    public QiniuUploader(Context context) {
        this.context = context;
    }

    public QiniuUploader(Activity activity, FileUploadCallback fileCallback, ImageUploadCallback imageCallback, VideoUploadCallback videoCallback) {
        this(activity);
        this.fileCallback = fileCallback;
        this.imageCallback = imageCallback;
        this.videoCallback = videoCallback;
    }

    /**
     * Sends every upload to the host of url (e.g. "http://127.0.0.1:8080/") instead of the region
     * Qiniu finds for the bucket.
     */
    public static synchronized void setUploadHost(String url) {
        Uri uri = Uri.parse(url);
        uploadZone = new FixedZone(new String[]{uri.getAuthority()});
        useHttps = "https".equals(uri.getScheme());
        // The next uploadManager() call builds a new manager with this zone and useHttps. Files
        // already in flight finish on the old manager, but later files of a running chain use the
        // new one.
        uploadManager = null;
    }

    private static synchronized UploadManager uploadManager() {
        if (uploadManager == null) {
            // Chunks are 256 * 1024 = 262,144 bytes; 30 and 90 are the SDK's connect and response
            // timeouts.
            Configuration.Builder builder = new Configuration.Builder()
                    .chunkSize(256 * 1024)
                    .connectTimeout(30)
                    .responseTimeout(90)
                    .useHttps(useHttps);
            if (uploadZone != null) {
                builder.zone(uploadZone);
            }
            uploadManager = new UploadManager(builder.build());
        }
        return uploadManager;
    }

    public void uploadToQiniu(List<String> paths, UploadCallback callback) {
        // Starts the chain at index 0 with a new result list; the callback runs once, with all the
        // URLs or with the first error.
        uploadFrom(0, paths, new ArrayList<String>(), null, callback);
    }

    /**
     * Shrinks each image to at most 1280 px on its longer side as a JPEG, then uploads the copies;
     * the ImageUploadCallback hears the result.
     */
    public void compressImages(List<String> imagePaths) {
        List<String> compressed = new ArrayList<>();
        File dir = new File(context.getCacheDir(), "upload");
        // Copies go to cache/upload under fresh UUID names, so repeated calls never overwrite each
        // other, and the copies stay until something deletes them.
        dir.mkdirs();
        for (String path : imagePaths) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the size. For a file that cannot be decoded, outWidth and
            // outHeight are -1, inSampleSize stays 1 and the second decode returns null.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side divided by it is at most 1280. A
            // 4000x3000 photo tries 4000, then 2000, then 1000, so it is decoded at 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            File out = new File(dir, UUID.randomUUID() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // A null bitmap and a failed compress both become an IOException, so one catch
                // handles them together with file errors; 80 is the JPEG quality.
                if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)) {
                    throw new IOException("不能读取图片 " + path);
                }
                compressed.add(out.getAbsolutePath());
            } catch (IOException e) {
                LogUtils.e(e.getMessage());
                // The first bad image ends the method: nothing is uploaded, and copies already
                // written stay in the cache.
                imageCallback.onImageUploadFailed(ResponseInfo.InvalidFile, "图片压缩失败");
                return;
            }
        }
        upload(compressed, IMAGE, null);
    }

    /**
     * type 1 images, 2 files, 3 videos: the matching callback hears the result. The progress
     * handler, when given, hears each file's progress.
     */
    public void upload(List<String> paths, final int type, UpProgressHandler progressHandler) {
        // Adapts uploadFrom's single UploadCallback to the typed callback chosen by type; that
        // callback must not be null.
        uploadFrom(0, paths, new ArrayList<String>(), progressHandler, new UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> urls) {
                if (type == IMAGE) {
                    imageCallback.onImagesUploaded(urls);
                } else if (type == VIDEO) {
                    videoCallback.onVideosUploaded(urls);
                } else {
                    fileCallback.onFilesUploaded(urls);
                }
            }

            @Override
            public void onUploadError(int code, String message) {
                if (type == IMAGE) {
                    imageCallback.onImageUploadFailed(code, message);
                } else if (type == VIDEO) {
                    videoCallback.onUploadVideoFailed(code, message);
                } else {
                    fileCallback.onFileUploadFailed(code, message);
                }
            }
        });
    }

    private void uploadFrom(final int index, final List<String> paths, final List<String> urls,
                            final UpProgressHandler progressHandler, final UploadCallback callback) {
        // Reached once every file has succeeded. For an empty list this is the first call, so
        // success is reported at once, on the caller's thread.
        if (index >= paths.size()) {
            callback.onUploadSuccess(urls);
            return;
        }
        String path = paths.get(index);
        int dot = path.lastIndexOf('.');
        // The key is a UUID without dashes plus the file's extension, which is kept only when the
        // last dot comes after the last slash. "/a/b/photo.jpg" gives 32 hex digits plus ".jpg",
        // while "/a.b/photo" and paths without a dot get no extension.
        String key = UUID.randomUUID().toString().replace("-", "") + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
        // A new token is signed for each file, so every file gets a fresh one-hour deadline.
        uploadManager().put(new File(path), key, uploadToken(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    urls.add(DOMAIN + key);
                    // urls takes the key the SDK reports back, and the next file starts from
                    // inside this handler.
                    uploadFrom(index + 1, paths, urls, progressHandler, callback);
                } else {
                    LogUtils.e("七牛上传失败：" + info);
                    // Stops the chain: later files are never attempted, and the URLs collected so
                    // far are not passed on.
                    callback.onUploadError(info.statusCode, "上传失败：" + info.error);
                }
            }
        }, new UploadOptions(new HashMap<String, String>(), null, false, progressHandler, null));
    }

    /**
     * A token for the bucket valid for an hour: access key, signature and policy, as Qiniu signs
     * them (HMAC-SHA1 of the URL-safe Base64 policy).
     */
    private static String uploadToken() {
        try {
            JSONObject policy = new JSONObject()
                    .put("scope", BUCKET)
                    .put("deadline", System.currentTimeMillis() / 1000 + 3600);
            String encodedPolicy = UrlSafeBase64.encodeToString(policy.toString());
            // The HMAC is computed over the encoded policy, not the raw JSON, keyed with
            // SECRET_KEY, and its URL-safe Base64 forms the middle part of the token.
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String sign = UrlSafeBase64.encodeToString(mac.doFinal(encodedPolicy.getBytes(StandardCharsets.UTF_8)));
            return ACCESS_KEY + ":" + sign + ":" + encodedPolicy;
        } catch (JSONException | GeneralSecurityException e) {
            // Rethrown unchecked, so it propagates out of whichever uploadFrom call asked for the
            // token.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Used by uploadToQiniu directly and inside upload; each chain calls it exactly once.
     */
    public interface UploadCallback {
        void onUploadSuccess(List<String> urls);

        void onUploadError(int code, String message);
    }

    public interface FileUploadCallback {
        void onFilesUploaded(List<String> urlList);

        void onFileUploadFailed(int code, String msg);
    }

    public interface ImageUploadCallback {
        void onImagesUploaded(List<String> urlList);

        void onImageUploadFailed(int code, String msg);
    }

    public interface VideoUploadCallback {
        void onVideosUploaded(List<String> urlList);

        void onUploadVideoFailed(int code, String msg);
    }
}

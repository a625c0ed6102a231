package com.vincent.filepicker.photovideo.takevideo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Replacement for the file picker library's media file helpers (the library is not served): paths
 * for new photos and videos in the app's own picture and movie folders, saving a taken photo
 * (mirrored when it comes from the front lens) and deleting a discarded one.
 */
public class MediaFileUtils {

    public static String createVideoPath(Context context) {
        return createPath(context, Environment.DIRECTORY_MOVIES, "VID_", ".mp4");
    }

    public static String createPhotoPath(Context context) {
        return createPath(context, Environment.DIRECTORY_PICTURES, "IMG_", ".jpg");
    }

    private static String createPath(Context context, String type, String prefix, String suffix) {
        File dir = context.getExternalFilesDir(type);
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + suffix).getAbsolutePath();
    }

    public static boolean savePhoto(String path, byte[] data, boolean isFrontCamera) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            if (isFrontCamera) {
                Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
                Matrix mirror = new Matrix();
                mirror.postScale(-1, 1);
                Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), mirror, true)
                        .compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                out.write(data);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }
}

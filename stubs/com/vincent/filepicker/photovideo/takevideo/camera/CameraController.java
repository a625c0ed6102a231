package com.vincent.filepicker.photovideo.takevideo.camera;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the phone's camera and video recorder as the take-video screen drives them (a
 * device: there is none here). It has a back and a front lens and a flash; a picture it takes is a
 * plain grey JPEG of the preview's size, and a recording is an empty file made at the path it is
 * given. Focus and zoom change nothing here.
 */
public class CameraController {

    private static CameraController instance;

    private boolean frontCamera;
    private int flashMode;
    private int previewWidth;
    private int previewHeight;

    public static synchronized CameraController getInstance(Application application) {
        if (instance == null) {
            instance = new CameraController();
        }
        return instance;
    }

    public boolean hasFlash() {
        return true;
    }

    public boolean hasFrontCamera() {
        return true;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    /** 0 auto, 1 on, 2 off. */
    public int getFlashMode() {
        return flashMode;
    }

    public void setFocusMode(int focusMode) {
    }

    public void startPreview(Context context, SurfaceTexture surface, int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void stopCamera() {
    }

    public void switchCamera(Context context, SurfaceTexture surface, int width, int height) {
        frontCamera = !frontCamera;
        startPreview(context, surface, width, height);
    }

    public void toggleFlash(SurfaceTexture surface, int width, int height) {
        flashMode = (flashMode + 1) % 3;
    }

    public void focusOnPoint(float x, float y) {
    }

    public void handleZoom(boolean shrink) {
    }

    public void resetZoom() {
    }

    /** The picture comes back on the main thread, as a camera's callback does. */
    public void takePicture(final Camera.PictureCallback callback) {
        Bitmap frame = Bitmap.createBitmap(Math.max(previewWidth, 1), Math.max(previewHeight, 1), Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xff808080);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        final byte[] data = jpeg.toByteArray();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPictureTaken(data, null);
            }
        });
    }

    public void startRecording(String path) {
        try {
            new File(path).createNewFile();
        } catch (IOException e) {
            // nothing is recorded where no file can be made
        }
    }

    public void stopRecording() {
    }
}

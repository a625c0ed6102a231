package com.dorrovio.employeemanager.common.ZXing.camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the phone's camera as the scan screen drives it (a device: there is none here).
 * What is put in front of the lens with {@link #show(Bitmap)} comes to the screen as a preview
 * frame, on the main thread, once the screen asks for a frame; each picture is handed once, as
 * each real frame is new.
 */
public class CameraManager {

    public interface PreviewCallback {
        void onPreviewFrame(Bitmap frame);
    }

    private static final CameraManager instance = new CameraManager();

    private Bitmap frame;
    private PreviewCallback waiting;

    public static CameraManager get() {
        return instance;
    }

    /** Puts a picture in front of the lens: a test or a run points the camera at a code with it. */
    public static void show(Bitmap picture) {
        synchronized (instance) {
            instance.frame = picture;
            instance.deliver();
        }
    }

    /** The callback gets the next frame, now if a picture is in front of the lens, else when one is. */
    public synchronized void requestPreviewFrame(PreviewCallback callback) {
        waiting = callback;
        deliver();
    }

    public synchronized void stopPreview() {
        waiting = null;
    }

    private void deliver() {
        if (frame == null || waiting == null) {
            return;
        }
        final Bitmap nextFrame = frame;
        final PreviewCallback callback = waiting;
        frame = null;
        waiting = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPreviewFrame(nextFrame);
            }
        });
    }
}

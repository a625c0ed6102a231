/*
 * Full-screen capture screen that previews the camera on a TextureView and uses one progress-bar
 * control to take a photo on tap or record a video while held, then shows the result to keep or
 * discard. While recording, an Rx interval moves the bar forward. stopRecording turns the tick
 * count into a duration, discards clips under a second, and otherwise plays the clip back on the
 * same surface. Photos are written on an IO thread and reported back on the main thread. The
 * videoPath, photoPath and photoSaved fields hold the pending result and decide what onResume, the
 * surface listener and the close and choice buttons do.
 */
package com.vincent.filepicker.photovideo.takevideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.vincent.filepicker.R;
import com.vincent.filepicker.photovideo.takevideo.camera.CameraController;
import com.vincent.filepicker.photovideo.takevideo.camera.CameraProgressBar;
import com.vincent.filepicker.photovideo.takevideo.camera.CameraView;
import com.vincent.filepicker.photovideo.takevideo.camera.PlayerManager;
import com.vincent.filepicker.photovideo.takevideo.utils.MediaFileUtils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class CameraActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private RelativeLayout cameraLayout;
    private ImageView closeButton;
    private ImageView choiceButton;
    private ImageView facingButton;
    private TextView flashButton;
    private TextureView previewTexture;
    private CameraView focusView;
    private CameraProgressBar progressBar;
    private TextView recordHint;

    private CameraController cameraController;
    private PlayerManager videoRecorder;

    /**
     * Path of the current clip. While non-null, a video is waiting for a keep or discard decision,
     * so resume and surface setup play it instead of starting the preview.
     */
    private String videoPath;
    /**
     * Clip length in milliseconds, estimated from progress ticks rather than read from the file.
     */
    private int videoDuration;

    private String photoPath;
    /**
     * Set while the recorder runs, so onEnd and onPause stop it at most once.
     */
    private boolean recording;
    /**
     * Toggled by the press start and end; it also chooses the focus mode passed during setup.
     */
    private boolean frontFacing;
    /**
     * Written from the IO thread in pictureCallback and read by the close handler on the main
     * thread.
     */
    private boolean photoSaved;

    private Subscription progressSubscription;
    private Subscription photoSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_camera_new);
        initView();
        setupCamera();
    }

    private void initView() {
        previewTexture = (TextureView) findViewById(R.id.mTextureView);
        focusView = (CameraView) findViewById(R.id.mCameraView);
        progressBar = (CameraProgressBar) findViewById(R.id.mProgressbar);
        cameraLayout = (RelativeLayout) findViewById(R.id.rl_camera);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        choiceButton = (ImageView) findViewById(R.id.iv_choice);
        facingButton = (ImageView) findViewById(R.id.iv_facing);
        flashButton = (TextView) findViewById(R.id.tv_flash);
        recordHint = (TextView) findViewById(R.id.tv_tack);

        closeButton.setOnClickListener(this);
        choiceButton.setOnClickListener(this);
        facingButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
    }

    /**
     * Gets the shared controller and player, then fits the controls to the device: the flash and
     * facing buttons each show only if supported, and their container hides when neither is.
     */
    protected void setupCamera() {
        cameraController = CameraController.getInstance(getApplication());
        videoRecorder = PlayerManager.getInstance(getApplication());
        cameraController.setFocusMode(frontFacing ? 1 : 0);
        flashButton.setVisibility(cameraController.hasFlash()
                ? View.VISIBLE : View.GONE);
        updateFlashLabel();
        facingButton.setVisibility(cameraController.hasFrontCamera()
                ? View.VISIBLE : View.GONE);
        cameraLayout.setVisibility(cameraController.hasFlash() || cameraController.hasFrontCamera()
                ? View.VISIBLE : View.GONE);
        // 110 matches take(110) below, so a full bar is the longest recording: 110 ticks x 100 ms
        // = 11 seconds.
        progressBar.setMaxProgress(110);

        progressBar.setOnProgressTouchListener(new CameraProgressBar.OnProgressTouchListener() {
            // Runs when the bar is pressed and held: hides the hint and side controls, creates a
            // new video file and starts recording into it.
            @Override
            public void onStart(CameraProgressBar mCameraProgressBar) {
                recordHint.setVisibility(View.GONE);
                frontFacing = true;
                cameraController.setFocusMode(1);
                cameraLayout.setVisibility(View.GONE);
                videoPath = MediaFileUtils.createVideoPath(mContext);
                cameraController.startRecording(videoPath);
                recording = true;
                // One progress step every 100 ms, at most 110 steps
                progressSubscription = Observable.interval(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .take(110)
                        .subscribe(new Subscriber<Long>() {
                            // Fires after the 110th tick, about 11 s in, and ends the recording at
                            // full length without waiting for release.
                            @Override
                            public void onCompleted() {
                                stopRecording(true);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            // Each tick adds one step, so the bar's value is also the elapsed time
                            // in 100 ms units, which stopRecording reads.
                            @Override
                            public void onNext(Long aLong) {
                                progressBar.setProgress(progressBar.getProgress() + 1);
                            }
                        });
            }

            // Release of the hold. The recorder is stopped only if still running, because
            // onCompleted may already have stopped it at the limit, and the tick stream is
            // cancelled so no more steps reach the bar.
            @Override
            public void onEnd(CameraProgressBar mCameraProgressBar) {
                frontFacing = false;
                cameraController.setFocusMode(0);
                if (recording) {
                    stopRecording(true);
                }
                if (progressSubscription != null) {
                    progressSubscription.unsubscribe();
                }
            }

            // Only places the focus point on focusView; no camera call is made here.
            @Override
            public void onFocus(float x, float y) {
                if (previewTexture != null) {
                    focusView.setFoucsPoint(new PointF(x, y));
                }
            }

            // A short tap takes a still picture; the bytes arrive in pictureCallback.
            @Override
            public void onTap(CameraProgressBar mCameraProgressBar) {
                cameraController.takePicture(pictureCallback);
            }

            @Override
            public void onZoom(boolean shrink) {
                cameraController.handleZoom(shrink);
            }
        });
        // Touches on the preview overlay focus the camera at the touched point, and pinches use
        // the same zoom handling as the progress bar.
        focusView.setOnViewTouchListener(new CameraView.OnViewTouchListener() {
            @Override
            public void onFocus(float x, float y) {
                cameraController.focusOnPoint(x, y);
            }

            @Override
            public void handleZoom(boolean shrink) {
                cameraController.handleZoom(shrink);
            }
        });
    }

    /**
     * Maps the controller's flash mode 0, 1 or 2 to a label and selected state; any other value
     * leaves the button unchanged.
     */
    private void updateFlashLabel() {
        switch (cameraController.getFlashMode()) {
            case 0:
                flashButton.setSelected(true);
                flashButton.setText("自动");
                break;
            case 1:
                flashButton.setSelected(true);
                flashButton.setText("开启");
                break;
            case 2:
                flashButton.setSelected(false);
                flashButton.setText("关闭");
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the record bar and the side-control container together. Showing re-applies
     * the device check, so the container stays hidden when there is neither a flash nor a front
     * camera.
     */
    private void setControlsVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
            cameraLayout.setVisibility(cameraController.hasFlash() || cameraController.hasFrontCamera()
                    ? View.VISIBLE : View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            cameraLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Ends a recording and decides what happens to the clip from the tick count. For example, 25
     * ticks gives 2500 ms and the clip is kept, while 7 ticks gives 700 ms, below 1000, so the
     * file is deleted and the controls come back. With playVideo false a kept clip is not played
     * now, but videoPath stays set so onResume plays it later.
     */
    private void stopRecording(final boolean playVideo) {
        recording = false;
        cameraController.stopRecording();
        // Read before the bar is reset on the next line.
        videoDuration = 100 * progressBar.getProgress();
        progressBar.reset();
        if (videoDuration < 1000) {
            if (videoPath != null) {
                MediaFileUtils.deleteFile(new File(videoPath));
                videoPath = null;
                videoDuration = 0;
            }
            setControlsVisible(true);
        } else {
            if (playVideo && previewTexture != null && previewTexture.isAvailable()) {
                setControlsVisible(false);
                progressBar.setVisibility(View.GONE);
                choiceButton.setVisibility(View.VISIBLE);
                // The camera stops first, and the clip then plays on the same TextureView surface
                // the preview used.
                cameraController.stopCamera();
                videoRecorder.play(new Surface(previewTexture.getSurfaceTexture()), videoPath);
            }
        }
    }

    /**
     * If the surface already exists, resumes either playback of a pending clip or the live
     * preview. Otherwise the same choice is left to surfaceListener, which runs once the surface
     * is created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (previewTexture.isAvailable()) {
            if (videoPath != null) {
                choiceButton.setVisibility(View.VISIBLE);
                setControlsVisible(false);
                videoRecorder.play(new Surface(previewTexture.getSurfaceTexture()), videoPath);
            } else {
                choiceButton.setVisibility(View.GONE);
                setControlsVisible(true);
                cameraController.startPreview(this, previewTexture.getSurfaceTexture(),
                        previewTexture.getWidth(), previewTexture.getHeight());
            }
        } else {
            previewTexture.setSurfaceTextureListener(surfaceListener);
        }
    }

    /**
     * Tears down in order: the Rx subscriptions are cancelled first, then an active recording is
     * stopped without playback (a clip under one second is still deleted). The camera and player
     * are released before the superclass call.
     */
    @Override
    protected void onPause() {
        if (progressSubscription != null) {
            progressSubscription.unsubscribe();
        }
        if (photoSubscription != null) {
            photoSubscription.unsubscribe();
        }
        if (recording) {
            stopRecording(false);
        }
        cameraController.stopCamera();
        videoRecorder.release();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        focusView.release();
        super.onDestroy();
    }

    /**
     * Close works as a back step. It first discards a pending video and restarts the preview. If
     * there is none, it clears a saved photo's state and resets zoom. Only when neither is pending
     * does it finish the activity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            recordHint.setVisibility(View.VISIBLE);
            if (videoPath != null) {
                MediaFileUtils.deleteFile(new File(videoPath));
                videoPath = null;
                videoDuration = 0;
                videoRecorder.release();
                setControlsVisible(true);
                choiceButton.setVisibility(View.GONE);
                cameraController.startPreview(this, previewTexture.getSurfaceTexture(),
                        previewTexture.getWidth(), previewTexture.getHeight());
            } else if (photoSaved) {
                photoSaved = false;
                photoPath = null;
                choiceButton.setVisibility(View.GONE);
                setControlsVisible(true);
                cameraController.resetZoom();
            } else {
                finish();
            }
        } else if (id == R.id.iv_choice) {
            // Returns code 3000 with the video path or 3001 with the photo path. If both paths are
            // set, the photo's setResult runs last and its result is the one returned.
            if (videoPath != null) {
                Intent data = new Intent();
                data.putExtra("video", videoPath);
                setResult(3000, data);
            }
            if (photoPath != null) {
                setPhotoResult();
            }
            finish();
        } else if (id == R.id.tv_flash) {
            // The flash is toggled through the controller with the preview surface and size, then
            // the label is refreshed from the new mode.
            cameraController.toggleFlash(previewTexture.getSurfaceTexture(), previewTexture.getWidth(),
                    previewTexture.getHeight());
            updateFlashLabel();
        } else if (id == R.id.iv_facing) {
            cameraController.switchCamera(this, previewTexture.getSurfaceTexture(),
                    previewTexture.getWidth(), previewTexture.getHeight());
        }
    }

    private void setPhotoResult() {
        Intent data = new Intent();
        data.putExtra("take_photo", photoPath);
        setResult(3001, data);
    }

    /**
     * Receives the captured bytes. Controls are hidden at once, the file is written on an IO
     * thread, and the main thread then shows the keep button on success or restores the controls
     * on failure.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

        @Override
        public void onPictureTaken(final byte[] data, Camera camera) {
            setControlsVisible(false);
            photoSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // Skips the save if the subscription was already cancelled, for example by
                    // onPause, before the IO work began.
                    if (!subscriber.isUnsubscribed()) {
                        String path = MediaFileUtils.createPhotoPath(mContext);
                        // photoPath is set only when the save succeeds, so a failed save leaves no
                        // path for the choice button to return.
                        photoSaved = MediaFileUtils.savePhoto(path, data,
                                cameraController.isFrontCamera());
                        if (photoSaved) {
                            photoPath = path;
                        }
                        subscriber.onNext(photoSaved);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Boolean result) {
                            handleResult(result);
                        }

                        public void handleResult(Boolean result) {
                            // Checks for null before unboxing the Boolean.
                            if (null != result && result) {
                                choiceButton.setVisibility(View.VISIBLE);
                            } else {
                                setControlsVisible(true);
                            }
                        }
                    });
        }
    };

    /**
     * Registered only when onResume finds no surface yet. Once the surface exists, it makes the
     * same playback-or-preview choice as onResume, using the size given by the callback.
     */
    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            if (videoPath != null) {
                choiceButton.setVisibility(View.VISIBLE);
                setControlsVisible(false);
                videoRecorder.play(new Surface(surface), videoPath);
            } else {
                setControlsVisible(true);
                choiceButton.setVisibility(View.GONE);
                cameraController.startPreview(CameraActivity.this, surface, width, height);
            }
        }

        // Returning true tells the TextureView to release the SurfaceTexture itself.
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };
}

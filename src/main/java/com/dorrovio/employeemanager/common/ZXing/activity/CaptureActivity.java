/*
 * Runs a frame-by-frame scan loop. onResume asks CameraManager for one preview frame, and each
 * frame is shown in ivPreview and decoded with ZXing. A miss asks for the next frame; a hit is
 * posted through EventBus and the screen closes. onPause stops the preview, so no frames arrive
 * while the screen is away, and the next onResume restarts the loop.
 */
package com.dorrovio.employeemanager.common.ZXing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.camera.CameraManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫一扫. Decodes the camera's frames until one holds a code, then posts its text as the
 * MessageEvent "CaptureActivityGetSerialNum" + fromActivity (the starting screen's TAG, which it
 * matches in onMessageEvent) and closes.
 */
public class CaptureActivity extends BaseActivity implements CameraManager.PreviewCallback {

    private ImageView ivPreview;
    private String fromActivity;
    /**
     * One reader serves every frame; decode resets it after each attempt, whether or not it found
     * a code.
     */
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initData() {
        fromActivity = getIntent().getStringExtra("fromActivity");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ivPreview = findViewById(R.id.iv_preview);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a single frame request; onPreviewFrame carries the chain on from
        // there.
        CameraManager.get().requestPreviewFrame(this);
    }

    @Override
    protected void onPause() {
        CameraManager.get().stopPreview();
        super.onPause();
    }

    @Override
    public void onPreviewFrame(Bitmap frame) {
        ivPreview.setImageBitmap(frame);
        String result = decode(frame);
        // A null result means no code was found in this frame, so one more frame is requested and
        // the loop continues until a code is read or the screen pauses.
        if (result == null) {
            // 没有识别到，继续取下一帧
            CameraManager.get().requestPreviewFrame(this);
            return;
        }
        // With fromActivity "Foo" the tag is "CaptureActivityGetSerialNumFoo"; if the extra was
        // absent, the tag ends in "null".
        EventBus.getDefault().post(new MessageEvent(result, "CaptureActivityGetSerialNum" + fromActivity));
        finish();
    }

    private String decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        // ARGB pixels of the whole frame, row after row with stride width; a 640x480 frame gives
        // 307,200 ints.
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // RGBLuminanceSource turns the ARGB ints into grey levels and HybridBinarizer into
            // black and white, which MultiFormatReader tries against every format it supports.
            return multiFormatReader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            multiFormatReader.reset();
        }
    }
}

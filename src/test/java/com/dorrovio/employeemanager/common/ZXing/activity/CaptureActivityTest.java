/*
 * Drives CaptureActivity under Robolectric by handing CameraManager.show a rendered bitmap as the
 * frame in front of the lens, then idling the main looper so the decode result is delivered. The
 * test subscribes itself to the default EventBus and collects every MessageEvent. Each successful
 * scan must post one event and then finish the activity. The event's ctrl is
 * "CaptureActivityGetSerialNum" followed by the fromActivity extra, and its message is the decoded
 * text. picture turns a ZXing BitMatrix into a white bitmap with a margin, and qr offers the same
 * for other screens' tests.
 */
package com.dorrovio.employeemanager.common.ZXing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.dorrovio.employeemanager.common.ZXing.camera.CameraManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode gives Bitmap real pixel storage, so the pixels that picture sets are what
 * the activity's decoder reads back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureActivityTest {

    /**
     * Assertions index this list by arrival order, so get(0) is the home scan and get(1) the
     * warehouse scan; a stray extra event would shift them.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events.add(event);
    }

    @Test
    public void postsTheDecodedTextToTheScreenThatStartedTheScan() throws Exception {
        // Registered inside the test and unregistered in finally, so the default bus singleton
        // never keeps this instance after the test, even when an assertion fails.
        EventBus.getDefault().register(this);
        try {
            // the home scan icon: a QR code holding a URL
            CaptureActivity home = scan(new Intent().putExtra("fromActivity", "HomeFragment_new").putExtra("isOwnerDiscern", true),
                    picture(new MultiFormatWriter().encode("http://127.0.0.1/owner?id=42", BarcodeFormat.QR_CODE, 240, 240)));
            assertEquals("CaptureActivityGetSerialNum" + "HomeFragment_new", events.get(0).ctrl);
            assertEquals("http://127.0.0.1/owner?id=42", events.get(0).message);
            assertTrue(home.isFinishing());

            // warehouse goods: a frame with nothing on it, then the goods' barcode
            CaptureActivity warehouse = scan(new Intent().putExtra("fromActivity", "AddWareHouseEntryActivity").putExtra("isWareHouse", true),
                    picture(new BitMatrix(300, 120)));
            // The blank 300x120 matrix holds no code, so nothing may be posted and the activity
            // must keep scanning; the count stays at the one home event.
            assertEquals(1, events.size());
            // A second frame for the same still-open activity; scan() only ever shows one frame,
            // so this is done by hand, followed by the same looper idle.
            CameraManager.show(picture(new MultiFormatWriter().encode("6901234567892", BarcodeFormat.EAN_13, 300, 120)));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("CaptureActivityGetSerialNum" + "AddWareHouseEntryActivity", events.get(1).ctrl);
            assertEquals("6901234567892", events.get(1).message);
            assertTrue(warehouse.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * setup() runs the activity through create, start and resume before the frame is shown. The
     * idle afterwards runs whatever the scan posts back to the main thread, so the events are in
     * the list when scan returns.
     */
    private CaptureActivity scan(Intent intent, Bitmap inFrontOfLens) {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), CaptureActivity.class)).setup().get();
        CameraManager.show(inFrontOfLens);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A QR code of text, as the scanning screens' tests put it in front of the lens. */
    public static Bitmap qr(String text) throws Exception {
        return picture(new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200));
    }

    /**
     * Adds a 20-pixel white border on every side. For example, a 240x240 QR matrix becomes a
     * 280x280 bitmap with module (0,0) at pixel (20,20). Unset modules stay white from eraseColor,
     * so only set modules are drawn.
     */
    private static Bitmap picture(BitMatrix code) {
        int width = code.getWidth() + 40;
        int height = code.getHeight() + 40;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    bitmap.setPixel(x + 20, y + 20, Color.BLACK);
                }
            }
        }
        return bitmap;
    }
}

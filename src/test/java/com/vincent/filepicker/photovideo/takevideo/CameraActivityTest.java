/*
 * Drives CameraActivity under Robolectric as a user would: open() builds the screen and starts its
 * preview, touch() presses or releases the progress bar and runs the main looper, and
 * waitForChoice() polls until the confirm button shows. The test takes and confirms a photo. In a
 * second activity it discards a photo, holds the press to record a video, and checks each result
 * code and returned file. Every action is followed by idling the main looper, since the next step
 * reads what that work left behind.
 */
package com.vincent.filepicker.photovideo.takevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.vincent.filepicker.R;
import com.vincent.filepicker.photovideo.takevideo.camera.CameraProgressBar;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    @Test
    public void returnsATakenPhotoAndARecordedVideo() throws Exception {
        // a tap takes a photo, which the tick returns under 3001
        CameraActivity photo = open();
        // Down then up with no looper time between them makes a tap, not a hold.
        touch(photo, MotionEvent.ACTION_DOWN);
        touch(photo, MotionEvent.ACTION_UP);
        waitForChoice(photo);
        photo.findViewById(R.id.iv_choice).performClick();
        // The shadow reads back the code and intent the activity handed to setResult.
        ShadowActivity photoResult = shadowOf(photo);
        assertEquals(3001, photoResult.getResultCode());
        // length() > 0 checks that bytes were written, not only that a path came back; a missing
        // file also gives 0.
        assertTrue(new File(photoResult.getResultIntent().getStringExtra("take_photo")).length() > 0);

        // a photo thrown away, then a press held for over a second records a video, returned under 3000
        CameraActivity video = open();
        touch(video, MotionEvent.ACTION_DOWN);
        touch(video, MotionEvent.ACTION_UP);
        waitForChoice(video);
        video.findViewById(R.id.iv_close).performClick();
        touch(video, MotionEvent.ACTION_DOWN);
        CameraProgressBar bar = video.findViewById(R.id.mProgressbar);
        // Each pass moves the main looper's clock on by 100 ms and runs what falls due, so the bar
        // advances on looper time, not wall time. The loop has no cap of its own and ends only
        // when the bar reaches 12.
        while (bar.getProgress() < 12) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        touch(video, MotionEvent.ACTION_UP);
        // There is no waitForChoice here: the confirm button must already show once the release's
        // looper work has run.
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_choice).getVisibility());
        video.findViewById(R.id.iv_choice).performClick();
        ShadowActivity videoResult = shadowOf(video);
        assertEquals(3000, videoResult.getResultCode());
        assertTrue(new File(videoResult.getResultIntent().getStringExtra("video")).exists());
    }

    /** Opens the screen and gives its preview a surface, as the display does on a phone. */
    private CameraActivity open() {
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        TextureView preview = activity.findViewById(R.id.mTextureView);
        SurfaceTexture surface = new SurfaceTexture(false);
        preview.setSurfaceTexture(surface);
        // setSurfaceTexture does not call the listener, so the test calls
        // onSurfaceTextureAvailable itself with the view's current size. If the activity has set
        // no listener by the end of setup, this throws NullPointerException.
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, preview.getWidth(), preview.getHeight());
        return activity;
    }

    private void touch(CameraActivity activity, int action) {
        long now = SystemClock.uptimeMillis();
        // Each event gets its own down time, and the UP event does not share the DOWN event's.
        activity.findViewById(R.id.mProgressbar).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 40, 40, 0));
        // idle() runs the tasks the event posted without moving the clock on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitForChoice(CameraActivity activity) throws InterruptedException {
        // This polls at most 100 times with a 50 ms real sleep each, about 5 s of wall time. It
        // gives up without failing, so a choice that never shows fails at the caller's next step.
        for (int i = 0; i < 100 && activity.findViewById(R.id.iv_choice).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

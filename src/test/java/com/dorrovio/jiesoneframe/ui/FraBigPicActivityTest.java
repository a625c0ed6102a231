/*
 * Opens the picture viewer on two pictures, a local path and one served by ServerStandIn from a
 * temporary folder, then pages to the second and saves it. The download control shows only on the
 * served picture's page. Saving fetches the picture from the server and writes it to the app's
 * image folder before the success toast appears. Native graphics mode lets the PNG be really
 * decoded.
 */
package com.dorrovio.jiesoneframe.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframee.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FraBigPicActivityTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private ServerStandIn server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void pagesThroughPicturesAndSavesTheShownOne() throws Exception {
        data.newFolder("img");
        // A black 4×4 PNG; its contents don't matter, only that it is a valid picture.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(data.getRoot(), "img/b.png"));
        server = new ServerStandIn(data.getRoot(), 0);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Position 0 opens the local picture first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FraBigPicActivity.class)
                .putExtra("position", 0)
                .putExtra("list", new ArrayList<>(Arrays.asList("/sdcard/a.png", server.url() + "img/b.png")));
        FraBigPicActivity activity = Robolectric.buildActivity(FraBigPicActivity.class, intent).setup().get();

        ViewPager pager = activity.findViewById(R.id.vp_show_image);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.iv_download).getVisibility());
        // Jumps without smooth scrolling, then idles so the second page is laid out.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View download = pager.getChildAt(1).findViewById(R.id.iv_download);
        assertEquals(View.VISIBLE, download.getVisibility());

        download.performClick();
        File saved = new File(PhoneUtils.getImageSaveDir(), "b.png");
        // Up to 100 rounds of 50 ms while the picture downloads and is saved.
        for (int i = 0; i < 100 && !"图片保存成功！".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.length() > 0);
        // The last request shows that the save fetched the picture from the server.
        assertEquals("/img/b.png", server.requests().get(server.requests().size() - 1).path);
    }
}

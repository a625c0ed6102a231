/*
 * Points QiniuUploader's upload host at ServerStandIn and uploads two small text files in one
 * call. It checks that each file went out in its own request, in list order. It also checks that
 * each request's multipart "key" field ends with the source file's extension, and that each
 * returned URL ends with that key.
 */
package com.dorrovio.employeemanager.common.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class QiniuUploaderTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private ServerStandIn server;

    /**
     * The rule deletes the folder afterwards, but the server is stopped here; the field is set
     * inside the test, so this assumes the test got that far.
     */
    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void eachFileIsSentAndItsUrlComesBackInOrder() throws Exception {
        server = new ServerStandIn(data.newFolder("server"), 0);
        QiniuUploader.setUploadHost(server.url());
        File photo = data.newFile("photo.jpg");
        Files.writeString(photo.toPath(), "first file");
        File video = data.newFile("clip.mp4");
        Files.writeString(video.toPath(), "second file");
        // A one-element array lets the anonymous callback store its result, since it may only
        // capture effectively final locals.
        final List<?>[] urls = new List<?>[1];

        new QiniuUploader(RuntimeEnvironment.getApplication()).uploadToQiniu(Arrays.asList(photo.getPath(), video.getPath()), new QiniuUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<String> result) {
                urls[0] = result;
            }

            @Override
            public void onUploadError(int code, String message) {
                fail(message);
            }
        });
        // Polls for up to about five seconds. If the callback never fires, urls[0] stays null and
        // the size check below throws.
        for (int i = 0; i < 100 && urls[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, urls[0].size());
        String[] contents = {"first file", "second file"};
        String[] endings = {".jpg", ".mp4"};
        for (int i = 0; i < 2; i++) {
            // Request i is matched to file i, which needs the uploads to have reached the server
            // one at a time in list order.
            String body = server.requests().get(i).body;
            assertTrue(body.contains(contents[i]));
            // Finds the part whose header has name="key", skips any further header lines up to the
            // blank line, and captures the first body line as the key. For example, key "abc.jpg"
            // must end in ".jpg", and its URL must end in "/abc.jpg".
            Matcher key = Pattern.compile("name=\"key\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]+)").matcher(body);
            assertTrue(key.find());
            assertTrue(key.group(1).endsWith(endings[i]));
            assertTrue(((String) urls[0].get(i)).endsWith("/" + key.group(1)));
        }
    }
}

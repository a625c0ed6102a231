/*
 * Drives the "mine" tab and the screens it opens under Robolectric, with a rule-held fake server.
 * Each test first saves a login through the shared LoginInfoManager singleton, because both the
 * tab header and the request bodies read the employee from it. It then queues server answers,
 * builds the screens and checks views, dialogs, started intents and the bodies the server
 * received. Logging out is counted by a custom application class instead of being carried out. A
 * shared waitFor helper bridges the asynchronous replies.
 */
package com.dorrovio.employeemanager.module.my;

import static com.dorrovio.employeemanager.newVersion.work.RepairServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.x5webview.X5WebViewActivity;
import com.dorrovio.employeemanager.module.my.activity.AboutUsActivity;
import com.dorrovio.employeemanager.module.my.activity.MyInfoActivity;
import com.dorrovio.employeemanager.module.my.activity.MyScoresActivity;
import com.dorrovio.employeemanager.module.my.activity.MySettingsActivity;
import com.dorrovio.employeemanager.module.my.activity.MyShareActivity;
import com.dorrovio.employeemanager.module.my.activity.MySuggestionsActivity;
import com.dorrovio.employeemanager.module.my.fragment.MyFragment_new;
import com.dorrovio.employeemanager.newVersion.work.RepairServer;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.google.gson.Gson;
import com.ypx.imagepicker.builder.MultiPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs every test on LogOutApp, so the tab's logout request can be counted through the
 * application's logOut method.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyTest.LogOutApp.class)
public class MyTest {

    /** The application, counting the logouts the app asks of it. */
    public static class LogOutApp extends TestApplication {
        /**
         * Counts logOut calls on the running application. It starts at 0.
         */
        int logOuts;

        @Override
        public void logOut() {
            // Only counts the call. The parent's logOut is not run.
            logOuts++;
        }
    }

    @Rule
    public RepairServer server = new RepairServer();

    private static void login(String result) {
        // Wraps the employee JSON in a status-1 envelope and saves it. Everything later in the
        // test sees this employee as logged in.
        LoginInfoManager.getInstance().saveLoginInfo(new Gson().fromJson("{\"status\":1,\"result\":" + result + "}", LoginInfoBean.class));
    }

    /** The mine tab, as the main screen's third page shows it. */
    private static FragmentActivity mineTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found as soon as this
        // method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyFragment_new.newInstance()).commitNow();
        return host;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String started(Activity screen) {
        // Takes the next started intent off the shadow's queue. Each call therefore consumes one
        // start, in order.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /** The header and today's counts (capped past 9999); logging out asks first. */
    @Test
    public void theMineTabShowsTodaysCountsAndLogsOutOnConfirm() throws Exception {
        login("{\"empId\":\"E1\",\"empName\":\"张工\",\"posName\":\"维修工\"}");
        // 12345 orders goes past the cap, while 9999 jobs sits exactly on it. The empty score
        // tests blank input.
        server.answer("baseService/todayRepair", "{\"status\":1,\"msg\":\"ok\",\"result\":{\"wkOrderCount\":\"12345\",\"jobCount\":\"9999\",\"score\":\"\"}}");
        FragmentActivity host = mineTab();
        // Counts above 9999 show as "9999+". A count of exactly 9999 is shown as it is.
        waitFor(() -> "9999+".equals(text(host, R.id.tv_repair_number)));
        assertEquals("9999+", text(host, R.id.tv_repair_number));
        assertEquals("9999", text(host, R.id.tv_work_number));
        assertEquals("", text(host, R.id.tv_my_points));
        // The count request sends the saved empId under the key employeeId.
        assertEquals("{\"employeeId\":\"E1\"}", server.body("baseService/todayRepair"));
        assertEquals("张工", text(host, R.id.tv_myName));
        assertEquals("维修工", text(host, R.id.tv_myDuty));

        LogOutApp app = (LogOutApp) RuntimeEnvironment.getApplication();
        host.findViewById(R.id.tv_logout).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button closes the dialog without logging out.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, app.logOuts);
        // Moves the main looper's clock on one second before the second tap on logout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.findViewById(R.id.tv_logout).performClick();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming calls logOut exactly once and dismisses the dialog.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, app.logOuts);
        assertTrue(!ask.isShowing());
    }

    /** A failed count shows zeros; with no login nothing is asked and the header stays blank. */
    @Test
    public void aFailedCountShowsZerosAndNoLoginAsksNothing() throws Exception {
        // With no login saved, the tab makes no count request and the header stays empty.
        LoginInfoManager.getInstance().clearLoginInfo();
        FragmentActivity blank = mineTab();
        // The wait gives any background request a chance to finish before the looper is drained.
        // Otherwise the empty checks could pass only because they ran too early.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(blank, R.id.tv_repair_number));
        assertEquals("", text(blank, R.id.tv_myName));

        login("{\"empId\":\"E1\"}");
        // A failed count reply fills all three counts with "0", not blank.
        server.answer("baseService/todayRepair", "{\"status\":0,\"msg\":\"查询失败\"}");
        FragmentActivity host = mineTab();
        waitFor(() -> "0".equals(text(host, R.id.tv_my_points)));
        assertEquals("0", text(host, R.id.tv_repair_number));
        assertEquals("0", text(host, R.id.tv_work_number));
        assertEquals("0", text(host, R.id.tv_my_points));
    }

    /** A photo taken, cropped and uploaded becomes the avatar, saved and sent to the server. */
    @Test
    public void anAvatarTakenAndCroppedIsUploadedAndSaved() throws Exception {
        login("{\"empId\":\"E1\",\"empName\":\"张工\",\"empSex\":\"男\",\"phone\":\"13800000001\"}");
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Shoot";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.packageName = "camera.app";
        // Registers an activity for the image-capture action, so the photo intent has something to
        // resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        assertEquals("张工", text(info, R.id.myPersonalName));
        assertEquals("男", text(info, R.id.myPersonalSex));
        assertEquals("13800000001", text(info, R.id.myPersonalPhoneNumber));

        info.findViewById(R.id.rl_my_photo).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The first item in the photo dialog takes the camera path, which goes through the picker
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        MultiPickerActivity picker = Robolectric.buildActivity(MultiPickerActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        Intent shot = shadowOf(picker).getNextStartedActivityForResult().intent;
        // Returns a 40 by 40 bitmap in the "data" extra, as a camera result for the picker's
        // capture request.
        shadowOf(picker).receiveResult(shot, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));

        // The shot is then handed to the system crop action, which writes to the file named by
        // EXTRA_OUTPUT.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Writes a real 50 by 50 JPEG at the crop's output path. The upload that follows the crop
        // result reads this file.
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        String sent = server.body("userService/updateEmpImage");
        String url = LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpImage();
        // The saved avatar becomes a .jpg URL whose name is made only of word characters. The
        // login info is updated in place.
        assertTrue(url, url.matches("http://YOUR_QINIU_DOMAIN/\\w+\\.jpg"));
        // The same URL is sent to the server with the empId.
        assertEquals("{\"empId\":\"E1\",\"empImage\":\"" + url + "\"}", sent);
    }

    /** The app's version, the support phone dialled, the agreement opened. */
    @Test
    public void aboutUsShowsTheVersionDialsAndOpensTheAgreement() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.tv_title));
        // The version shown is the app's version name.
        assertEquals("1.0", text(about, R.id.tv_version));
        about.findViewById(R.id.ll_kefu_phone).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        // Tapping the support row starts a tel: intent with the support number.
        assertEquals("tel:400-000-0000", dial.getDataString());
        about.findViewById(R.id.lPrivacy).performClick();
        // The agreement row opens the web screen with its title passed as an extra.
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议和隐私政策", agreement.getStringExtra("title"));
    }

    /** Each row of the tab opens its screen; the scores, the share board and a suggestion. */
    @Test
    public void theRowsOpenTheirScreensAndASuggestionIsSent() throws Exception {
        login("{\"empId\":\"E1\"}");
        server.answer("baseService/todayRepair", "{\"status\":1,\"msg\":\"ok\",\"result\":{\"wkOrderCount\":\"1\",\"jobCount\":\"2\",\"score\":\"86\"}}");
        FragmentActivity host = mineTab();
        // The rows and screens arrays pair up by index. Each click must start exactly the screen
        // at the same index, because started consumes the starts in order.
        int[] rows = {R.id.rl_myInfo, R.id.ll_my_share, R.id.ll_my_setting, R.id.ll_my_aboutus, R.id.ll_my_suggest, R.id.ll_my_scores};
        Class<?>[] screens = {MyInfoActivity.class, MyShareActivity.class, MySettingsActivity.class, AboutUsActivity.class,
                MySuggestionsActivity.class, MyScoresActivity.class};
        for (int i = 0; i < rows.length; i++) {
            host.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), started(host));
        }

        MyScoresActivity scores = Robolectric.buildActivity(MyScoresActivity.class).setup().get();
        // The scores screen shows the score field of today's counts, 86 here.
        waitFor(() -> "86".equals(text(scores, R.id.tv_score)));
        assertEquals("86", text(scores, R.id.tv_score));
        assertEquals("设置", text(Robolectric.buildActivity(MySettingsActivity.class).setup().get(), R.id.tv_title));

        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // The package is installed before the share screen opens, so the share item chosen below
        // finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        // The share text is built from the update reply's versionDesc and versionUrl.
        server.answer("baseService/appUpdate", "{\"status\":1,\"msg\":\"ok\",\"result\":{\"versionMes\":"
                + "{\"versionNum\":\"2\",\"versionUrl\":\"http://127.0.0.1:9/app.apk\",\"versionDesc\":\"新版本\"}}}");
        MyShareActivity share = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        share.findViewById(R.id.tv_share).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        // The shared text is the app name, the version description and the download URL, one per
        // line.
        assertEquals("员工管理\n新版本\nhttp://127.0.0.1:9/app.apk", shadowOf(share).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        MySuggestionsActivity suggest = Robolectric.buildActivity(MySuggestionsActivity.class).setup().get();
        ((EditText) suggest.findViewById(R.id.et_suggestion)).setText(" 食堂菜太咸 ");
        server.answer("baseService/createFeedBack", "{\"status\":0,\"msg\":\"提交失败\"}");
        suggest.findViewById(R.id.tv_right).performClick();
        // A failed submit shows the reply's msg and keeps the screen open.
        waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!suggest.isFinishing());
        server.answer("baseService/createFeedBack", "{\"status\":1,\"msg\":\"ok\"}");
        // The clock moves one second before the second submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        suggest.findViewById(R.id.tv_right).performClick();
        // A successful submit finishes the screen and shows its own success toast.
        waitFor(suggest::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("{\"fbContext\":\"食堂菜太咸\",\"imagesUrl\":\"\"}", server.body("baseService/createFeedBack"));
    }
}

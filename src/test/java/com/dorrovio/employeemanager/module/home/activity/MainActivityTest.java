/*
 * Tests the main screen after login: the home tab's counters, notices and menu grid, the work
 * status toggle, the scan entry and the messages tab. start builds MainActivity_new through setup,
 * and page finds a tab's root view by fragment class. started pops the next started intent, so
 * each tap is judged by the screen it launches. MiscServer serves replies per path and records
 * request bodies, and waitFor polls until asynchronous replies have reached the views.
 */
package com.dorrovio.employeemanager.module.home.activity;

import static com.dorrovio.employeemanager.module.MiscServer.row;
import static com.dorrovio.employeemanager.module.MiscServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivityTest;
import com.dorrovio.employeemanager.common.ZXing.camera.CameraManager;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.JingYingFenXiWebViewActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.google.gson.Gson;
import com.dorrovio.employeemanager.module.MiscServer;
import com.dorrovio.employeemanager.module.home.fragment.HomeFragment_new;
import com.dorrovio.employeemanager.module.message.fragment.MessageFragment;
import com.dorrovio.employeemanager.module.repository.activity.StudyOnlineWebViewActivity;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class MainActivityTest {

    /**
     * As a JUnit rule, the server is set up around each test.
     */
    @Rule
    public MiscServer server = new MiscServer();

    /** Started as the login starts it, once the login is saved. */
    static MainActivity_new start() {
        // The intent names the activity explicitly and is built on the application context.
        return Robolectric.buildActivity(MainActivity_new.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity_new.class)).setup().get();
    }

    static View page(MainActivity_new main, Class<? extends Fragment> tab) {
        // Only fragments already added to the activity are searched, so a tab that has not been
        // added yet cannot be found.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return fragment.getView();
        }
        // Failing with the class name makes a missing tab show up directly in the test output
        // instead of a later null pointer.
        throw new AssertionError(tab.getName());
    }

    static String started(MainActivity_new main) {
        // getNextStartedActivity removes the intent it returns, so each call sees only launches
        // made since the previous one.
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null when nothing was started, so a comparison with a class name fails with a
        // readable mismatch.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theLoginOpensTheHomeTabWithItsCountsNoticesAndMenus() throws Exception {
        // list1 fills the work grid, list2 the study entry and list3 the equipment list; the grid
        // is expected to hold two of the three list1 entries, dropping the NEW type.
        server.answer("baseService/menuAccess", "{\"status\":1,\"result\":{\"GDTJ\":\"1\",\"list1\":[{\"type\":\"WYBX\",\"title\":\"物业报修\"},{\"type\":\"NEW\",\"title\":\"新功能\"},"
                + "{\"type\":\"SBTZ\",\"title\":\"设备台账\"}],\"list2\":[{\"type\":\"URL\",\"topType\":\"0\",\"url\":\"http://study/1\"}],\"list3\":[{\"type\":\"XJRW\",\"title\":\"巡检任务\"}]}}");
        // A total of 1000, 150 equipment orders and 99 repair orders exercise the caps checked
        // below.
        server.answer("baseService/todayToDo", "{\"status\":1,\"result\":{\"totalCount\":\"1000\",\"equipOrderCount\":\"150\",\"repairOrderCount\":\"99\",\"workOrderCount\":\"3\",\"equipInspectCount\":\"0\"}}");
        server.answer("baseService/carouselList1", "{\"status\":1,\"result\":{\"noticeList\":[{\"alert\":\"明日停水\"},{\"alert\":\"消防演练\"}]}}");
        server.answer("baseService/getEmpPushList", "{\"status\":1,\"result\":{\"allNotifySum\":120,\"notifyList\":[]}}");
        MainActivity_new main = start();
        View home = page(main, HomeFragment_new.class);
        RecyclerView work = home.findViewById(R.id.rv_work);
        TextView todo = home.findViewById(R.id.tv_today_todo_number);
        waitFor(() -> work.getAdapter().getItemCount() == 2 && todo.getText().toString().contains("+"));
        assertEquals("今日待办（999+）", todo.getText().toString());
        assertEquals("99+", ((TextView) home.findViewById(R.id.tv_home_equipment)).getText().toString());
        assertEquals("99", ((TextView) home.findViewById(R.id.tv_home_fix)).getText().toString());
        assertEquals("设备台账", ((TextView) row(work, 1).findViewById(R.id.tv_entrance_text)).getText().toString());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_equipment)).getAdapter().getItemCount());
        // The statistics block is visible; the menu reply sets GDTJ to 1.
        assertEquals(View.VISIBLE, home.findViewById(R.id.statLayout).getVisibility());
        TextView badge = main.findViewById(R.id.rl_tab1).findViewById(R.id.new_msg_number);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // allNotifySum 120 reaches the message tab badge capped as 99+.
        assertEquals("99+", badge.getText().toString());

        // A pull down brings the notices into the flipper; a tap on it opens the notice list.
        ((com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) home.findViewById(R.id.srfl_home)).startRefresh();
        ViewFlipper notices = home.findViewById(R.id.vf_notification);
        // The notices appear in the flipper only after the pull-down refresh, one child per notice
        // alert.
        waitFor(() -> notices.getChildCount() == 2);
        assertEquals("明日停水", ((TextView) notices.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
        home.findViewById(R.id.ll_viewFlipper).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), list.getComponent().getClassName());
        NoticeListActivity news = Robolectric.buildActivity(NoticeListActivity.class, list).setup().get();
        assertEquals("新闻公告", ((TextView) news.findViewById(R.id.tv_title)).getText().toString());
        // The notice list opened from the flipper asks for notifyType 4 first in its body.
        assertTrue(server.body("baseService/getNoticeList1").startsWith("{\"notifyType\":\"4\","));
        home.findViewById(R.id.ivStudy).performClick();
        Intent study = shadowOf(main).getNextStartedActivity();
        assertEquals(StudyOnlineWebViewActivity.class.getName(), study.getComponent().getClassName());
        // The study button opens the url of the list2 entry.
        assertEquals("http://study/1", study.getStringExtra("webUrl"));
    }

    @Test
    public void eachMenuCodeAndCounterOpensItsScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each entry pairs a menu type with the simple class name its tap must start; a type
        // listed twice is resolved by the topType, subType or extras built and checked below.
        String[] table = {"WYBX AddRepairActivity", "GDGL WorkManageActivity", "GCBX EqAddFixActivity", "GZGL WorkEntranceActivity",
                "URL StudyOnlineWebViewActivity", "URL JingYingFenXiWebViewActivity", "SM CaptureActivity", "SDCB AddWaterAndElectricityActivity",
                "KFPD CustomerServiceListActivity", "ZCPD AssetMainActivity", "YZFW ProprietorServiceActivity", "LSSF SelectChargeProjectActivity",
                "MJKM EntranceListActivity", "YZSB CaptureActivity", "MXK MeiXiangCardConsumeActivity", "CKGL WareHouseManagerActivity",
                "SDJQD QiangDanListActivity", "YZZX DecorateListActivity", "ZXRY DecorateOvermanListActivity", "RHBF VisitListActivity",
                "BYSH PraiseListActivity", "YZBY PraiseListActivity", "WPFX ReleasePermitListActivity", "MXKCZ MxkSearchUserActivity",
                "MGFX ReleasePermitListActivity", "SBTZ EqListActivity_252", "GCGD EqRepairListActivity", "XJRW EqInspectListActivity",
                "WXRW EqPlanActivity_252", "BYRW EqPlanActivity_252"};
        StringBuilder menu = new StringBuilder();
        for (int i = 0; i < table.length; i++) {
            // Entries are built in table order with url page/i; index 5 gets topType 1 and index 6
            // gets subType PARK, so URL at index 4 (topType 0) opens the study screen while URL at
            // index 5 opens the web page screen.
            menu.append(i == 0 ? "" : ",").append("{\"type\":\"").append(table[i].split(" ")[0]).append("\",\"url\":\"http://page/").append(i)
                    .append("\",\"topType\":\"").append(i == 5 ? 1 : 0).append("\",\"subType\":\"").append(i == 6 ? "PARK" : "").append("\"}");
        }
        server.answer("baseService/menuAccess", "{\"status\":1,\"result\":{\"list1\":[" + menu + "]}}");
        MainActivity_new main = start();
        View home = page(main, HomeFragment_new.class);
        RecyclerView work = home.findViewById(R.id.rv_work);
        // The grid must show every entry before any is tapped, so the row indexes match the table.
        waitFor(() -> work.getAdapter().getItemCount() == table.length);
        for (int i = 0; i < table.length; i++) {
            row(work, i).findViewById(R.id.ll_entrance).performClick();
            // Idling lets whatever the click posted run before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            // The package is stripped from the started class so it can be compared with the
            // table's simple name; the table entry is the failure message.
            assertEquals(table[i], table[i].split(" ")[1], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // The repair entry starts its screen with repaircateType GGBX.
            if (i == 0) assertEquals(RepairModel.RepaircateType.GGBX, next.getSerializableExtra("repaircateType"));
            // Both scan entries open CaptureActivity; only YZSB at index 13 passes isOwnerDiscern
            // true, while SM at index 6 passes false.
            if (i == 6 || i == 13) assertEquals(i == 13, next.getBooleanExtra("isOwnerDiscern", false));
            // The MGFX entry shares the release permit screen and is told its type through the
            // type extra.
            if (i == 24) assertEquals("MGFX", next.getStringExtra("type"));
        }
        // counters and screens are parallel arrays: the view at index i must start the screen at
        // index i.
        int[] counters = {R.id.ll_home_equipment, R.id.ll_home_fix, R.id.ll_home_daywork, R.id.ll_home_Inspection, R.id.tv_today_todo_number, R.id.statLayout};
        String[] screens = {"EqRepairListActivity", "WorkManageActivity", "WorkEntranceActivity", "EqInspectListActivity", "MyMessageActivity", "JinJiYuJingActivity"};
        for (int i = 0; i < counters.length; i++) {
            home.findViewById(counters[i]).performClick();
            // The leading dot keeps a screen whose name merely ends with the expected name from
            // passing.
            assertTrue(screens[i], started(main).endsWith("." + screens[i]));
        }
    }

    @Test
    public void endingWorkAsksFirstThenTheServersStatusShows() throws Exception {
        // A saved login in working state (workStatus 1) is in place before start, so the status
        // first reads as working.
        LoginInfoManager.getInstance().saveLoginInfo(new Gson().fromJson("{\"status\":1,\"result\":{\"empId\":\"E1\",\"workStatus\":\"1\"}}", LoginInfoBean.class));
        server.answer("baseService/changeStatus", "{\"status\":1,\"result\":{\"status\":0}}");
        MainActivity_new main = start();
        View home = page(main, HomeFragment_new.class);
        TextView status = home.findViewById(R.id.tv_status);
        Button change = home.findViewById(R.id.btn_change_status);
        assertEquals("工作中", status.getText().toString());
        // Tapping the status opens the panel, whose button offers the opposite of the current
        // state.
        home.findViewById(R.id.rl_work_status).performClick();
        assertEquals("结束工作", change.getText().toString());
        change.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Ending work goes through the confirm dialog's positive button before the request, whose
        // body holds only employeeId.
        assertEquals("{\"employeeId\":\"E1\"}", server.body("baseService/changeStatus"));
        waitFor(() -> status.getText().toString().equals("休息中"));
        assertEquals("休息中", status.getText().toString());
        // The reply's status 0 is also written back into the saved login, not only onto the
        // screen.
        assertEquals("0", LoginInfoManager.getInstance().getLoginInfo().getResult().getWorkStatus());

        // Starting work again needs no confirmation; a refusal keeps the status and shows why.
        server.answer("baseService/changeStatus", "{\"status\":0,\"msg\":\"不在排班时间\"}");
        // Reopening the panel after ending work offers to start work.
        home.findViewById(R.id.rl_work_status).performClick();
        assertEquals("开始工作", change.getText().toString());
        // Starting work sends at once, with no confirm dialog.
        change.performClick();
        waitFor(() -> "不在排班时间".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("不在排班时间", ShadowToast.getTextOfLatestToast());
        // A refusal (status 0) shows its msg and leaves the resting status unchanged.
        assertEquals("休息中", status.getText().toString());
        // The panel is closed after the request, even after a refusal.
        assertEquals(View.GONE, home.findViewById(R.id.ll_change_status).getVisibility());
        // Going to another tab closes an open panel.
        home.findViewById(R.id.rl_work_status).performClick();
        // Switching to another tab while the panel is open closes it.
        main.findViewById(R.id.ll_tab3).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.ll_change_status).getVisibility());
    }

    @Test
    public void aScannedCodeOpensThePageTheServerNamesOrShowsItsMessage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The recognition reply's result is the page to open after a home-tab scan.
        server.answer("proprietoryFaceCheck/yzRecognition", "{\"status\":1,\"result\":\"http://page/owner/42\"}");
        MainActivity_new main = start();
        page(main, HomeFragment_new.class).findViewById(R.id.iv_scan).performClick();
        // The home scan icon's started intent is handed to the capture screen with the code in
        // view.
        scan(shadowOf(main).getNextStartedActivity(), "http://qr/owner/42");
        // The raw scanned text is sent as url.
        assertEquals("{\"url\":\"http://qr/owner/42\"}", server.body("proprietoryFaceCheck/yzRecognition"));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        // The page the server named opens in the web page screen as webUrl.
        assertEquals(JingYingFenXiWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://page/owner/42", page.getStringExtra("webUrl"));

        // A park menu's scan goes to allScanEntry with its subType; no page, so the message shows.
        server.answer("baseService/menuAccess", "{\"status\":1,\"result\":{\"list1\":[{\"type\":\"SM\",\"subType\":\"PARK\"}]}}");
        // A status-1 reply with an empty result has no page to open, so its msg is shown instead.
        server.answer("baseService/allScanEntry", "{\"status\":1,\"msg\":\"无效的二维码\",\"result\":\"\"}");
        RecyclerView work = page(main, HomeFragment_new.class).findViewById(R.id.rv_work);
        // A pull-down refresh reloads the menu, so the grid now shows only the park scan entry.
        page(main, HomeFragment_new.class).<com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout>findViewById(R.id.srfl_home).startRefresh();
        waitFor(() -> work.getAdapter().getItemCount() == 1);
        row(work, 0).findViewById(R.id.ll_entrance).performClick();
        scan(shadowOf(main).getNextStartedActivity(), "P-7");
        String body = server.body("baseService/allScanEntry");
        // The park scan body carries the scanned code as url, the menu's subType and the employee
        // id.
        assertTrue(body, body.contains("\"url\":\"P-7\"") && body.contains("\"subType\":\"PARK\"") && body.contains("\"empId\":\"E1\""));
        waitFor(() -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        // Nothing is started when the result is empty.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** The capture screen as the home tab started it, with the code in front of the lens. */
    private static void scan(Intent capture, String code) throws Exception {
        // setup runs the capture screen through its lifecycle with the intent the home tab built.
        Robolectric.buildActivity(CaptureActivity.class, capture).setup();
        // CameraManager.show feeds a frame holding the code, as built by CaptureActivityTest.qr.
        CameraManager.show(CaptureActivityTest.qr(code));
        // Idling the main looper lets the decode result travel back to the home tab before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMessagesTabListsCategoriesAndOpensEachByType() throws Exception {
        // Three categories: type 2 with 150 unread, type 7 with 0, and type 5 with no count at
        // all.
        server.answer("baseService/getEmpPushList", "{\"status\":1,\"result\":{\"allNotifySum\":0,\"notifyList\":["
                + "{\"notifyType\":\"2\",\"notifyTypeName\":\"工单通知\",\"lastMsg\":\"新工单\",\"notifySum\":150},"
                + "{\"notifyType\":\"7\",\"notifyTypeName\":\"消息通知\",\"notifySum\":0},{\"notifyType\":\"5\",\"notifyTypeName\":\"夜间报岗\"}]}}");
        MainActivity_new main = start();
        main.findViewById(R.id.ll_tab1).performClick();
        RecyclerView list = page(main, MessageFragment.class).findViewById(R.id.rv_work);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The view pager stays on item 0.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        // allNotifySum 0 hides the tab badge.
        assertEquals(View.GONE, main.findViewById(R.id.rl_tab1).findViewById(R.id.new_msg_number).getVisibility());
        // The row for 150 unread is capped at 99+.
        assertEquals("99+", ((TextView) row(list, 0).findViewById(R.id.new_msg_number)).getText().toString());
        // A row with 0 unread hides its badge as INVISIBLE, which keeps its space in the row
        // layout.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.new_msg_number).getVisibility());
        row(list, 0).performClick();
        Intent notices = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), notices.getComponent().getClassName());
        // Type 2 opens the notice list with noticeType 2.
        assertEquals("2", notices.getStringExtra("noticeType"));
        row(list, 1).performClick();
        // Type 7 opens the message notice screen instead of the notice list.
        assertEquals(MessageNoticeActivity.class.getName(), started(main));
        row(list, 2).performClick();
        // Type 5, which has no count, opens the night report list.
        assertEquals(NoticeListOfNightReportActivity.class.getName(), started(main));

        // Back once warns, back again within two seconds leaves.
        main.onBackPressed();
        // The first back press only warns with a toast and keeps the activity open.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        // A second press right after the first finishes the activity.
        assertTrue(main.isFinishing());
    }
}

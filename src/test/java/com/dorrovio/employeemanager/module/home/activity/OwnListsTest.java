/*
 * Exercises three home-tab screens through Robolectric with the MiscServer rule, reusing the open,
 * loaded and started helpers from NoticesTest. Each test registers answers per path, opens the
 * screen and checks the request JSON sent. It then taps entries and checks which screen starts
 * next, what rows show, and what is sent to mark read or delete. The daily-work test changes an
 * answer mid-test and pauses and resumes the screen to see the new answer applied.
 */
package com.dorrovio.employeemanager.module.home.activity;

import static com.dorrovio.employeemanager.module.MiscServer.row;
import static com.dorrovio.employeemanager.module.MiscServer.waitFor;
import static com.dorrovio.employeemanager.module.home.activity.NoticesTest.loaded;
import static com.dorrovio.employeemanager.module.home.activity.NoticesTest.open;
import static com.dorrovio.employeemanager.module.home.activity.NoticesTest.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.MiscServer;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The daily-work menu, the emergency warnings and my messages, as the home tab opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class OwnListsTest {

    @Rule
    public MiscServer server = new MiscServer();

    @Test
    public void theDailyWorkMenuOffersManagedWorkOnlyToAManager() throws Exception {
        server.answer("baseService/judgeEmpLevel", "{\"status\":1,\"result\":{\"isLowLevel\":\"0\"}}");
        // The controller is kept so the screen can be paused and resumed later; no extras are
        // needed, so plain buildActivity is used instead of open.
        ActivityController<WorkEntranceActivity> screen = Robolectric.buildActivity(WorkEntranceActivity.class).setup();
        WorkEntranceActivity menu = screen.get();
        assertEquals("{\"empId\":\"E1\"}", server.body("baseService/judgeEmpLevel"));
        // isLowLevel "0" makes the managed-work entry visible, but only after the answer arrives,
        // hence the wait.
        waitFor(() -> menu.findViewById(R.id.ll_wgldgz).getVisibility() == View.VISIBLE);
        menu.findViewById(R.id.ll_wgldgz).performClick();
        // getShortClassName can keep a leading package part, so the regex cuts it down to the
        // simple name.
        assertEquals("MyManageWorkListActivity_new", shadowOf(menu).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        menu.findViewById(R.id.ll_wdgz).performClick();
        // The own-work entry opens the work list at position 0.
        assertEquals("MyWorkListActivity 0", started(menu, "position"));
        menu.findViewById(R.id.ll_wzpdgz).performClick();
        assertEquals("AddWorkHistoryActivity", shadowOf(menu).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        menu.findViewById(R.id.tv_right).performClick();
        assertEquals("AddWorkActivity_new", shadowOf(menu).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));

        // The level is asked again each time the menu shows.
        server.answer("baseService/judgeEmpLevel", "{\"status\":1,\"result\":{\"isLowLevel\":1}}");
        // Pausing and resuming fires the level query again. The new answer gives isLowLevel as the
        // number 1 rather than a string, and the entry must still hide.
        screen.pause().resume();
        waitFor(() -> menu.findViewById(R.id.ll_wgldgz).getVisibility() == View.GONE);
        assertEquals(View.GONE, menu.findViewById(R.id.ll_wgldgz).getVisibility());
    }

    @Test
    public void warningsOpenTheirOrderOrTaskAndAFailedLoadShowsNone() throws Exception {
        // warningList answers with a bare array, not a paged object. The two type 3 rows differ
        // only in isMine and dno.
        server.answer("baseService/warningList", "{\"status\":1,\"result\":[{\"type\":\"2\",\"title\":\"超时工单\",\"text\":\"10分钟\",\"detail\":\"3号楼漏水\",\"dno\":\"W7\"},"
                + "{\"type\":\"3\",\"isMine\":\"1\",\"dno\":\"J1\"},{\"type\":\"3\",\"isMine\":\"0\",\"dno\":\"J2\"}]}");
        JinJiYuJingActivity warnings = open(JinJiYuJingActivity.class, new Intent());
        RecyclerView list = loaded(warnings, 3);
        assertEquals("{\"empId\":\"E1\"}", server.body("baseService/warningList"));
        // A type 2 row shows its detail field in tv_content.
        assertEquals("3号楼漏水", ((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        row(list, 0).performClick();
        assertEquals("RepairDetailActivity W7", started(warnings, "intentWorkorderCode"));
        // Type 3 with isMine 1 goes to the work list, and with isMine 0 to the order detail.
        row(list, 1).performClick();
        assertEquals("MyWorkListActivity", shadowOf(warnings).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        row(list, 2).performClick();
        assertEquals("WorkOrderDetailActivity", shadowOf(warnings).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));

        // Status 0 counts as a failed load; a second screen opened after this answer shows the
        // empty view.
        server.answer("baseService/warningList", "{\"status\":0,\"msg\":\"服务异常\"}");
        JinJiYuJingActivity failed = open(JinJiYuJingActivity.class, new Intent());
        waitFor(() -> failed.findViewById(R.id.rl_empty_content).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.rl_empty_content).getVisibility());
    }

    @Test
    public void myMessagesOpenByTypeAndAreMarkedReadOrDeletedTogether() throws Exception {
        // This list reads newsList, lower-case isread and times. Its request keys are employeeId
        // and startPage, unlike the notice lists' empId and startNum.
        server.answer("baseService/myNews", "{\"status\":1,\"result\":{\"isLastPage\":true,\"newsList\":[{\"id\":\"m1\",\"type\":\"2\",\"isread\":\"0\",\"dno\":\"W1\",\"times\":\"0分钟\"},"
                + "{\"id\":\"m2\",\"type\":\"4\",\"isread\":\"1\",\"url\":\"http://study/2\"},{\"id\":\"m3\",\"type\":\"3\",\"isread\":\"1\",\"isMine\":\"1\"}]}}");
        server.answer("baseService/jpushIsRead", "{\"status\":1,\"msg\":\"已读\"}");
        server.answer("baseService/deleteJpush", "{\"status\":1,\"msg\":\"已删除\"}");
        MyMessageActivity messages = open(MyMessageActivity.class, new Intent());
        RecyclerView list = loaded(messages, 3);
        assertEquals("{\"employeeId\":\"E1\",\"startPage\":\"1\",\"pageSize\":\"10\"}", server.body("baseService/myNews"));
        // The zero minute count in times is shown as 1 in tv_right_time.
        assertEquals("1分钟前", ((TextView) row(list, 0).findViewById(R.id.tv_right_time)).getText().toString());
        row(list, 0).performClick();
        // Type 2 opens the repair screen with the message id as jpushId. Type 4 opens the study
        // web page at its url, and type 3 opens the work list with isMine.
        assertEquals("RepairDetailActivity m1", started(messages, "jpushId"));
        row(list, 1).performClick();
        assertEquals("StudyOnlineWebViewActivity http://study/2", started(messages, "webUrl"));
        row(list, 2).performClick();
        assertEquals("MyWorkListActivity 1", started(messages, "isMine"));

        TextView edit = messages.findViewById(R.id.tv_right);
        edit.performClick();
        // Edit mode relabels tv_right and turns row taps into check-box selection.
        assertEquals("取消", edit.getText().toString());
        messages.findViewById(R.id.tv_my_message_del).performClick();
        assertEquals("还没有选择条目哦", ShadowToast.getTextOfLatestToast());
        row(list, 0).performClick();
        row(list, 2).performClick();
        assertEquals(true, ((CheckBox) row(list, 2).findViewById(R.id.cb_my_message)).isChecked());
        messages.findViewById(R.id.tv_my_message_read).performClick();
        // Marking read sends the checked ids joined in row order and keeps all 3 rows.
        assertEquals("{\"jpushId\":\"m1,m3\"}", server.body("baseService/jpushIsRead"));
        waitFor(() -> "已读".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 3);
        messages.findViewById(R.id.tv_my_message_all).performClick();
        messages.findViewById(R.id.tv_my_message_del).performClick();
        // After select-all, delete sends every id once and in row order, even though rows 0 and 2
        // were already checked.
        assertEquals("{\"jpushId\":\"m1,m2,m3\"}", server.body("baseService/deleteJpush"));
    }
}

/*
 * Robolectric tests of RepairOperateActivity, plus SignaturePadActivity and
 * RepairOperateHelpActivity, which it starts. open() launches the screen through start2 from a
 * plain activity, with order W1, an operation id and the dutyCompany flag. The operation id
 * decides the title, which rows are shown and which fields commit requires. Commit is pressed with
 * tap() because clicks in quick succession are ignored. Each test walks through the validation
 * toasts in order and then checks the request that was sent, or the result handed back from a
 * sub-screen.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import static com.dorrovio.employeemanager.newVersion.work.RepairServer.pickOption;
import static com.dorrovio.employeemanager.newVersion.work.RepairServer.row;
import static com.dorrovio.employeemanager.newVersion.work.RepairServer.tap;
import static com.dorrovio.employeemanager.newVersion.work.RepairServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.work.RepairServer;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The operations of RepairOperateActivity, with its signature and department screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class RepairOperateActivityTest {

    @Rule
    public RepairServer server = new RepairServer();

    /** Opened as the detail opens it. */
    private RepairOperateActivity open(String operation, boolean dutyCompany) {
        // Capturing the intent from start2 tests the extras it builds, not a hand-made intent.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        RepairOperateActivity.start2(detail, "W1", operation, dutyCompany);
        return Robolectric.buildActivity(RepairOperateActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    private static void describe(Activity screen, String text) {
        ((TextView) screen.findViewById(R.id.et_operation_description)).setText(text);
    }

    @Test
    public void anOrderThatCannotBeHandledIsReportedWithItsReason() throws Exception {
        server.answer("workorderService/operate", "{\"status\":1,\"msg\":\"已提交\"}");
        // Operation "9" shows the title "无法处理" and requires only a description.
        RepairOperateActivity screen = open("9", false);
        assertEquals("无法处理", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        tap(screen.findViewById(R.id.btn_commit));
        assertEquals("请输入处理描述", ShadowToast.getTextOfLatestToast());
        describe(screen, "缺少配件");
        tap(screen.findViewById(R.id.btn_commit));

        String body = server.body("workorderService/operate");
        // assignPhone, operateAttach and startTime are empty, and the description is sent as
        // detail. The key order is fixed by the prefix check.
        assertTrue(body, body.startsWith("{\"workorderCode\":\"W1\",\"operation\":\"9\",\"assignPhone\":\"\",\"operateAttach\":\"\",\"startTime\":\"\",\"detail\":\"缺少配件\""));
        // The server's msg is shown as a toast and the screen finishes after a successful submit.
        waitFor(screen::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInvalidReportSendsTheChosenReason() throws Exception {
        // Two invalid reasons, I1 and I2. pickOption(1) chooses the second, so I2 is sent.
        server.answer("workorderQueryService/queryInvalid", "{\"status\":1,\"result\":[{\"invalidId\":\"I1\",\"invalidName\":\"重复报修\"},"
                + "{\"invalidId\":\"I2\",\"invalidName\":\"恶意报修\"}]}");
        server.answer("workorderService/operate", "{\"status\":1,\"msg\":\"已提交\"}");
        RepairOperateActivity screen = open("8", false);
        describe(screen, "无需处理");
        tap(screen.findViewById(R.id.btn_commit));
        // With a description but no reason, commit asks for the invalid-report reason.
        assertEquals("请选择无效报修原因", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.ll_Invalid));
        pickOption(1);
        tap(screen.findViewById(R.id.btn_commit));

        // The chosen reason's id travels as operateAttach.
        assertTrue(server.body("workorderService/operate").contains("\"operation\":\"8\",\"assignPhone\":\"\",\"operateAttach\":\"I2\""));
    }

    @Test
    public void aDelayNeedsItsNewTime() {
        RepairOperateActivity screen = open("14", false);
        // Operation "14" shows the delay-time row, and commit requires a time there after the
        // description.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_delay_time).getVisibility());
        describe(screen, "等配件");
        tap(screen.findViewById(R.id.btn_commit));
        assertEquals("请选择延期处理时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedWorkNeedsTheThreeSignaturesThenPictures() throws Exception {
        // Operation "66" with dutyCompany true; the team work-order count answer gives "0".
        server.answer("wkorderService/countTeamWorkOrderNum", "{\"status\":1,\"result\":{\"num\":\"0\"}}");
        RepairOperateActivity screen = open("66", true);
        tap(screen.findViewById(R.id.btn_commit));
        assertEquals("请选择处理进度", ShadowToast.getTextOfLatestToast());
        tap(screen.findViewById(R.id.ll_operation_progress));
        // Option 0 is "完成处理", and choosing it makes the signatures required.
        pickOption(0);
        assertEquals("完成处理", ((TextView) screen.findViewById(R.id.tv_operation_progress)).getText().toString());
        describe(screen, "已修好");
        tap(screen.findViewById(R.id.btn_commit));
        assertEquals("请客户签字", ShadowToast.getTextOfLatestToast());

        // Customer, repair-side and property signatures; the first missing one, the customer's, is
        // asked for first.
        int[] parties = {R.id.ll_signature_kehu, R.id.ll_signature_weixiufang, R.id.ll_signature_wuye};
        for (int party : parties) {
            tap(screen.findViewById(party));
            Intent pad = shadowOf(screen).getNextStartedActivity();
            assertEquals(SignaturePadActivity.class.getName(), pad.getComponent().getClassName());
            // Each result's path is built from the row's resource id only to make the three paths
            // distinct.
            shadowOf(screen).receiveResult(pad, Activity.RESULT_OK, new Intent().putExtra("signature_imagePath", "http://img/" + party + ".png"));
        }
        tap(screen.findViewById(R.id.btn_commit));
        // With all three signatures, commit moves on to require pictures.
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignatureIsUploadedAndSavedOnTheOrder() throws Exception {
        // The pad is launched directly. signature_type "kh" names the key the image url is saved
        // under, for order W1.
        Intent intent = new Intent().putExtra("title", "客户签字").putExtra("signature_type", "kh").putExtra("intentWorkorderCode", "W1");
        SignaturePadActivity pad = Robolectric.buildActivity(SignaturePadActivity.class, intent).setup().get();
        pad.findViewById(R.id.save_button).performClick();
        // Saving an empty pad shows a toast and sends nothing.
        assertEquals("请签字", ShadowToast.getTextOfLatestToast());
        View board = pad.findViewById(R.id.signature_pad);
        // Down, move and up at 0, 20 and 40 ms draw one stroke from (10,10) to (120,80), so the
        // pad is no longer empty.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 120, 80, 0));
        pad.findViewById(R.id.save_button).performClick();

        String saved = server.body("workorderService/saveSignInfo");
        // The whole body must match, so it holds only the order code and the "kh" url of the
        // uploaded .png.
        assertTrue(saved, saved.matches("\\{\"workorderCode\":\"W1\",\"kh\":\"http://.+\\.png\"}"));
        waitFor(pad::isFinishing);
        // The path returned in the result intent is the url that was saved.
        assertTrue(saved.contains(shadowOf(pad).getResultIntent().getStringExtra("signature_imagePath")));
    }

    @Test
    public void aCollaborationGoesToTheChosenDepartment() throws Exception {
        // This endpoint's list is under "data", not "result"; department O1 with leader E5.
        server.answer("wkorderService/selectOnlyOrgTree", "{\"status\":1,\"data\":[{\"orgId\":\"O1\",\"orgName\":\"工程部\",\"orgLeaderEmployeeId\":\"E5\"}]}");
        server.answer("wkorderService/addTeamWorkRepair", "{\"status\":1,\"msg\":\"已协同\"}");
        RepairOperateActivity screen = open("32", false);
        describe(screen, "需要工程部配合");
        tap(screen.findViewById(R.id.btn_commit));
        // Operation "32" requires a collaborating department after the description.
        assertEquals("请选择协同部门", ShadowToast.getTextOfLatestToast());
        // The click starts RepairOperateHelpActivity. The test builds it from that intent, taps
        // row 0, and hands its result code and intent back to the screen, as returning from it
        // would.
        screen.findViewById(R.id.ll_operate_help).performClick();
        Intent help = shadowOf(screen).getNextStartedActivity();
        RepairOperateHelpActivity departments = Robolectric.buildActivity(RepairOperateHelpActivity.class, help).setup().get();
        row(departments.findViewById(R.id.rv_list), 0).performClick();
        shadowOf(screen).receiveResult(help, shadowOf(departments).getResultCode(), shadowOf(departments).getResultIntent());
        assertEquals("工程部", ((TextView) screen.findViewById(R.id.tv_operate_help)).getText().toString());
        tap(screen.findViewById(R.id.btn_commit));

        // The chosen department's id and leader id end the addTeamWorkRepair body.
        assertTrue(server.body("wkorderService/addTeamWorkRepair").endsWith("\"orgId\":\"O1\",\"orgLeaderEmployeeId\":\"E5\"}"));
    }
}

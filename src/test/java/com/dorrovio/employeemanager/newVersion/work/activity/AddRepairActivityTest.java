/*
 * Robolectric tests of the repair-entry form in AddRepairActivity. Each test first registers the
 * query answers, opens the screen with a repaircateType extra, and fills the form through the
 * picker dialogs' lists, where the same list ids serve both the category and the place picker. The
 * commit button then either shows a toast naming the first missing field or sends
 * workorderService/saveWorkorder, whose request body the tests check. The flows checked are a
 * public repair with an attached file, the order of the home repair's required fields, and manual
 * dispatch followed by a failed save.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import static com.dorrovio.employeemanager.newVersion.work.RepairServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.repairs.activity.AddRepairResultActivity;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.work.RepairServer;
import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.filepickerlibrary.model.EssFile;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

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
public class AddRepairActivityTest {

    /**
     * A new server and temporary folder for every test method.
     */
    @Rule
    public RepairServer server = new RepairServer();

    /** Opened as the home page's 物业报修 entry opens it. */
    private AddRepairActivity open(RepairModel.RepaircateType type) {
        // The enum travels as the "repaircateType" extra; setup() takes the activity through
        // create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRepairActivity.class).putExtra("repaircateType", type);
        return Robolectric.buildActivity(AddRepairActivity.class, intent).setup().get();
    }

    /** Taps row `row` of the visible list `listId` in the open picker dialog, once it has rows. */
    static void pick(int listId, int row) throws InterruptedException {
        // Relies on the dialog opened by the caller's previous click being the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RepairServer.row(dialog.findViewById(listId), row).performClick();
    }

    private void answers(String isCustomTime) throws Exception {
        // One category T1 with one child T11, one community C1, and one building, unit and room
        // each, so row 0 is always the only choice. The community's isCustomTime flag is the
        // parameter: "0" in the public-repair tests and "1" in the home-repair test.
        server.answer("workorderQueryService/queryType", "{\"status\":1,\"result\":[{\"id\":\"T1\",\"name\":\"水电\",\"item\":["
                + "{\"id\":\"T11\",\"name\":\"漏水\",\"item\":[]}]}]}");
        server.answer("workorderQueryService/queryCommunity", "{\"status\":1,\"result\":[{\"comId\":\"C1\",\"comName\":\"花园\","
                + "\"isCustomTime\":\"" + isCustomTime + "\",\"isMoreManage\":\"1\"}]}");
        server.answer("workorderQueryService/queryBuild", "{\"status\":1,\"result\":[{\"buildId\":\"B1\",\"buildName\":\"1栋\"}]}");
        server.answer("workorderQueryService/queryUnit", "{\"status\":1,\"result\":[{\"unitCode\":\"U1\",\"unitName\":\"2单元\"}]}");
        server.answer("workorderQueryService/queryRoom", "{\"status\":1,\"result\":[{\"roomId\":\"R1\",\"roomName\":\"201\"}]}");
    }

    /** Chooses the category and the place (down to the room for a home repair). */
    private static void choose(AddRepairActivity activity, boolean room) throws Exception {
        // The category picker has two levels, so rows in rc_type_project and then rc_type_Building
        // end at T11 "漏水".
        activity.findViewById(R.id.ll_fix_type).performClick();
        pick(R.id.rc_type_project, 0);
        pick(R.id.rc_type_Building, 0);
        // The place picker reuses those list ids for community and building, then goes on to unit,
        // and to room only for a home repair.
        activity.findViewById(R.id.tv_position).performClick();
        pick(R.id.rc_type_project, 0);
        pick(R.id.rc_type_Building, 0);
        pick(R.id.rc_type_unit, 0);
        if (room) {
            pick(R.id.rc_type_room, 0);
        }
    }

    /**
     * Returns the latest toast text, which the validation messages are checked against.
     */
    private static String commit(AddRepairActivity activity) {
        activity.findViewById(R.id.btn_commit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aPublicRepairIsSavedWithTheChosenCategoryPlaceAndText() throws Exception {
        // Uses isCustomTime "0", so no start or end time is asked for.
        answers("0");
        AddRepairActivity activity = open(RepairModel.RepaircateType.GGBX);
        choose(activity, false);
        assertEquals("漏水", ((TextView) activity.findViewById(R.id.tv_fix_type)).getText().toString());
        assertEquals("花园-1栋-2单元", ((TextView) activity.findViewById(R.id.tv_position)).getText().toString());
        ((TextView) activity.findViewById(R.id.et_add_repair_description)).setText("三楼走廊漏水");
        // Clicking the attach row starts a file-picker activity. Its result is simulated with a
        // single EssFile under "ResultPickFILE", pointing at a PDF written into the rule's
        // temporary folder.
        activity.findViewById(R.id.ll_add_file).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        File plan = server.newFile("plan.pdf");
        Files.writeString(plan.toPath(), "%PDF-1.4 维修方案");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE",
                new ArrayList<>(Collections.singletonList(new EssFile(plan.getPath())))));
        // Only the file's extension is shown for the attachment.
        assertEquals(".pdf", ((TextView) activity.findViewById(R.id.tv_file_type)).getText().toString());
        activity.findViewById(R.id.btn_commit).performClick();

        String body = server.body("workorderService/saveWorkorder");
        // The saved "file" field must be an http url ending in .pdf, which shows the attachment
        // was uploaded through QiniuUploader, whose host is this server.
        assertTrue(body, body.matches(".*\"file\":\"http://[^\"]+\\.pdf\".*"));
        // Matched as one substring, so the key order matters. roomId is empty because a public
        // repair stops at the unit.
        assertTrue(body, body.contains("\"repaircate\":\"GGBX\",\"type\":\"T11\",\"comId\":\"C1\",\"buildId\":\"B1\",\"unitId\":\"U1\",\"roomId\":\"\""));
        assertTrue(body, body.contains("\"detail\":\"三楼走廊漏水\""));
        // After a successful save the screen finishes and starts AddRepairResultActivity.
        waitFor(activity::isFinishing);
        assertEquals(AddRepairResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHomeRepairNeedsItsOwnerPlaceTimesAndText() throws Exception {
        // Each commit shows a toast for the first missing field, in this order: type, owner name,
        // phone, start time, then description.
        answers("1");
        AddRepairActivity activity = open(RepairModel.RepaircateType.JTBX);
        assertEquals("请选择报修类型", commit(activity));
        choose(activity, true);
        assertEquals("花园-1栋-2单元-201", ((TextView) activity.findViewById(R.id.tv_position)).getText().toString());
        assertEquals("请输入业主姓名", commit(activity));
        ((TextView) activity.findViewById(R.id.et_name)).setText("赵六");
        assertEquals("请输入联系电话", commit(activity));
        ((TextView) activity.findViewById(R.id.et_phone)).setText("13700000000");
        assertEquals("请选择开始时间", commit(activity));
        ((TextView) activity.findViewById(R.id.tv_start_time)).setText("2099-01-01 09:00:00");
        ((TextView) activity.findViewById(R.id.tv_end_time)).setText("2099-01-01 11:00:00");
        assertEquals("请输入报事报修的描述", commit(activity));
    }

    @Test
    public void manualDispatchSendsTheChosenStaffAndAFailedSaveKeepsTheForm() throws Exception {
        answers("0");
        // Answers the save with status 0, so the screen shows the server's msg as a toast.
        server.answer("workorderService/saveWorkorder", "{\"status\":0,\"msg\":\"保存失败\"}");
        AddRepairActivity activity = open(RepairModel.RepaircateType.GGBX);
        choose(activity, false);
        ((TextView) activity.findViewById(R.id.et_add_repair_description)).setText("三楼走廊漏水");
        // With cb_manual checked, commit opens ChooseRepairManualStaffActivity with the category,
        // the community and multiple choice "1" instead of saving at once. The save is sent only
        // after that screen returns a staffPhone.
        activity.findViewById(R.id.cb_manual).performClick();
        activity.findViewById(R.id.btn_commit).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseRepairManualStaffActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("T11", chooser.getStringExtra("fixType"));
        assertEquals("C1", chooser.getStringExtra("fixCommId"));
        assertEquals("1", chooser.getStringExtra("isMultipleChoose"));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("staffPhone", "13900000001"));

        // The returned phone is sent as assignPhone.
        assertTrue(server.body("workorderService/saveWorkorder").contains("\"assignPhone\":\"13900000001\""));
        // The failure toast comes from the asynchronous response, so the test waits for it; the
        // form stays open, not finishing.
        waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

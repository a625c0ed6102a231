/*
 * Drives the three staff-chooser screens under Robolectric against the RepairServer rule, which
 * serves a canned answer per endpoint and records the bodies it receives. Each test registers its
 * answers, opens a screen through open(), taps rows and the commit control, then checks the
 * recorded bodies, the activity result or the toast. All three choosers share STAFF, so row 0
 * means phone 13900000001 and row 1 means 13900000002.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import static com.dorrovio.employeemanager.newVersion.work.RepairServer.row;
import static com.dorrovio.employeemanager.newVersion.work.RepairServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.work.RepairServer;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The three staff choosers of a work order: manual dispatch, receiver, customer service's dispatch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class StaffChoosersTest {

    /**
     * Two staff on one last page: row 0 has a position and workStatus "1", row 1 has workStatus
     * "0" and no position.
     */
    static final String STAFF = "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"empName\":\"李四\",\"empPhone\":\"13900000001\","
            + "\"posName\":\"水电工\",\"workStatus\":\"1\"},{\"empName\":\"王五\",\"empPhone\":\"13900000002\",\"workStatus\":\"0\"}]}}";

    @Rule
    public RepairServer server = new RepairServer();

    /**
     * Points the given intent at the screen class in the test application and runs the activity
     * through Robolectric's setup (create, start, resume, visible), returning the live instance.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** As AddRepairActivity opens it for manual dispatch. */
    private ChooseRepairManualStaffActivity manual(String multiple) throws Exception {
        // The receiver endpoint answers with the bare array rather than a paged object. Cutting
        // STAFF from its first "[" leaves "[...]}}", and replacing "]}}" with "]}" gives
        // {"status":1,"result":[...]}.
        server.answer("workorderQueryService/queryReceiver", "{\"status\":1,\"result\":" + STAFF.substring(STAFF.indexOf("[")).replace("]}}", "]}"));
        // The multiple-choice flag goes in as the string "0" or "1", next to the fix type and
        // community id that the receiver query needs.
        return open(ChooseRepairManualStaffActivity.class, new Intent().putExtra("fixType", "T11").putExtra("fixCommId", "C1").putExtra("isMultipleChoose", multiple));
    }

    @Test
    public void manualDispatchHandsBackTheChosenReceiversPhone() throws Exception {
        ChooseRepairManualStaffActivity chooser = manual("0");
        row(chooser.findViewById(R.id.rc_manual_staff), 1).findViewById(R.id.ll_staff).performClick();
        chooser.findViewById(R.id.btn_commit).performClick();

        // The extras come back renamed: fixType is sent as type and fixCommId as comId.
        assertEquals("{\"type\":\"T11\",\"comId\":\"C1\"}", server.body("workorderQueryService/queryReceiver"));
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("13900000002", shadowOf(chooser).getResultIntent().getStringExtra("staffPhone"));
    }

    @Test
    public void severalReceiversAreJoinedAndNoneIsRefused() throws Exception {
        ChooseRepairManualStaffActivity chooser = manual("1");
        chooser.findViewById(R.id.btn_commit).performClick();
        // Committing before any choice yields this toast, whose text starts with a space.
        assertEquals(" 请选择人员", ShadowToast.getTextOfLatestToast());
        // Row 1 has workStatus "0", yet tapping it still adds it to the choice.
        row(chooser.findViewById(R.id.rc_manual_staff), 0).findViewById(R.id.ll_staff).performClick();
        row(chooser.findViewById(R.id.rc_manual_staff), 1).findViewById(R.id.ll_staff).performClick();
        chooser.findViewById(R.id.btn_commit).performClick();
        // The phones are joined by a comma with no spaces. Here that is the order the rows were
        // tapped, which is also row order.
        assertEquals("13900000001,13900000002", shadowOf(chooser).getResultIntent().getStringExtra("staffPhone"));
    }

    @Test
    public void theReceiverOfAnOperationIsSentWithIt() throws Exception {
        server.answer("workorderQueryService/queryEmpList1", STAFF);
        server.answer("workorderService/operate", "{\"status\":1,\"msg\":\"已指派\"}");
        ChooseRepairReceiveStaffActivity chooser = open(ChooseRepairReceiveStaffActivity.class,
                new Intent().putExtra("intentOperateId", "36").putExtra("intentWorkorderCode", "W7"));
        row(chooser.findViewById(R.id.rc_staff), 0).findViewById(R.id.rl_staff).performClick();
        chooser.findViewById(R.id.tv_right).performClick();

        String body = server.body("workorderService/operate");
        // Only the start of the body is fixed, so fields after operateAttach may vary. The chosen
        // phone travels in operateAttach while assignPhone stays empty.
        assertTrue(body, body.startsWith("{\"workorderCode\":\"W7\",\"operation\":\"36\",\"assignPhone\":\"\",\"operateAttach\":\"13900000001\""));
        // The operate answer arrives asynchronously, so the test waits for the screen to finish
        // before reading the toast that carries the answer's msg.
        waitFor(chooser::isFinishing);
        assertEquals("已指派", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customerServiceDispatchesToTheChosenStaff() throws Exception {
        server.answer("workorderQueryService/queryKeFuManageEmpList", STAFF);
        server.answer("workorderService/doKeFuOperateByEmp", "{\"status\":1,\"msg\":\"已派单\"}");
        CustomerServiceSelectOfStaffActivity chooser = open(CustomerServiceSelectOfStaffActivity.class,
                new Intent().putExtra("type", "T11").putExtra("comId", "C1").putExtra("workorderCode", "W8"));
        chooser.findViewById(R.id.tv_right).performClick();
        assertEquals(" 请选择人员", ShadowToast.getTextOfLatestToast());
        row(chooser.findViewById(R.id.rc_staff), 1).findViewById(R.id.rl_staff).performClick();
        chooser.findViewById(R.id.tv_right).performClick();

        // This uses contains because the list request carries further fields around type and
        // comId.
        assertTrue(server.body("workorderQueryService/queryKeFuManageEmpList").contains("\"type\":\"T11\",\"comId\":\"C1\""));
        assertEquals("{\"workorderCode\":\"W8\",\"assignPhone\":\"13900000002\"}", server.body("workorderService/doKeFuOperateByEmp"));
        waitFor(chooser::isFinishing);
        assertEquals("已派单", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Runs the goods release permit screens under Robolectric against a scripted server rule. The list
 * is tested through the first fragment of its pager. The detail helper answers both the detail
 * call and the operate call before the screen starts. The tests then check which user type, WPFX
 * or MGFX, gets the action buttons in which status, and the status code each action sends.
 */
package com.dorrovio.employeemanager.module.releasepermit;

import static com.dorrovio.employeemanager.module.MiscServer.row;
import static com.dorrovio.employeemanager.module.MiscServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.MiscServer;
import com.dorrovio.employeemanager.module.releasepermit.activity.ReleasePermitDetailActivity;
import com.dorrovio.employeemanager.module.releasepermit.activity.ReleasePermitListActivity;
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
public class ReleasePermitTest {

    @Rule
    public MiscServer server = new MiscServer();

    /** Permit G1 in the given status, opened as its list row (or the message notice, for WPFX) opens it. */
    private ReleasePermitDetailActivity detail(String userType, int status) throws Exception {
        // The check log holds a single entry, so its row is the first one in the check list.
        server.answer("goodsReleaseEmp/getGoodsReleaseDetail", "{\"status\":1,\"result\":{\"roomDesc\":\"3栋101\",\"userName\":\"李业主\",\"goodsDesc\":\"冰箱一台\","
                + "\"status\":" + status + ",\"logList\":[{\"checkName\":\"王管家\",\"checkStatus\":1}]}}");
        // The operate answer is set here as well, so any action the test takes gets a success
        // reply.
        server.answer("goodsReleaseEmp/goodsReleaseOpeate", "{\"status\":1,\"msg\":\"操作成功\"}");
        ReleasePermitDetailActivity.start(RuntimeEnvironment.getApplication(), "G1", "", userType);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReleasePermitDetailActivity activity = Robolectric.buildActivity(ReleasePermitDetailActivity.class, intent).setup().get();
        waitFor(() -> "3栋101".contentEquals(((TextView) activity.findViewById(R.id.room_info_text)).getText()));
        return activity;
    }

    @Test
    public void listsThePermitsOfTheGoodsRelease() throws Exception {
        // An empty rejectReason is what keeps the row's reason section hidden.
        server.answer("goodsReleaseEmp/getGoodsReleaseEmpPage", "{\"status\":1,\"result\":{\"totalCount\":1,\"list\":[{\"id\":\"G1\",\"roomDesc\":\"3栋101\",\"statusName\":\"待审核\",\"rejectReason\":\"\"}]}}");
        // The type extra sets both the title and the userType sent with the page request.
        ReleasePermitListActivity activity = Robolectric.buildActivity(ReleasePermitListActivity.class,
                new Intent().putExtra("type", "WPFX")).setup().get();
        assertEquals("物品放行", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The permits live in the first fragment of the list, so the recycler is found through
        // that fragment's view, not the activity's.
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView permits = page.findViewById(R.id.recyclerView);
        waitFor(() -> permits.getAdapter().getItemCount() == 1);
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"startPage\":\"1\",\"pageSize\":\"10\",\"userType\":\"WPFX\"}",
                server.find("goodsReleaseEmp/getGoodsReleaseEmpPage"));
        assertEquals("待审核", ((TextView) row(permits, 0).findViewById(R.id.status_text)).getText().toString());
        assertEquals(View.GONE, row(permits, 0).findViewById(R.id.reason_layout).getVisibility());

        row(permits, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("G1", detail.getStringExtra("id"));
        assertEquals("WPFX", detail.getStringExtra("userType"));
    }

    @Test
    public void approvesAGoodsRelease() throws Exception {
        ReleasePermitDetailActivity activity = detail("WPFX", 0);
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"id\":\"G1\"}", server.find("goodsReleaseEmp/getGoodsReleaseDetail"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_layout).getVisibility());
        RecyclerView checks = activity.findViewById(R.id.check_recycler);
        // checkStatus 1 in the log is shown as the pass label.
        assertEquals("通过", ((TextView) row(checks, 0).findViewById(R.id.status_text)).getText().toString());

        // The right button approves, sending status "3" with an empty rejectReason.
        activity.findViewById(R.id.right_btn).performClick();
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"status\":\"3\",\"rejectReason\":\"\",\"id\":\"G1\"}",
                server.body("goodsReleaseEmp/goodsReleaseOpeate"));
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theGateRejectsWithAReasonOnlyWhileWaiting() throws Exception {
        // For the gate type, status 0 hides the buttons and status 3 shows them, so the gate acts
        // only after the approval that sets 3.
        assertEquals(View.GONE, detail("MGFX", 0).findViewById(R.id.btn_layout).getVisibility());
        ReleasePermitDetailActivity activity = detail("MGFX", 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_layout).getVisibility());
        activity.findViewById(R.id.left_btn).performClick();
        waitFor(() -> true);
        Dialog reject = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason gives the prompt toast and sends nothing.
        reject.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请输入驳回原因！", ShadowToast.getTextOfLatestToast());
        ((EditText) reject.findViewById(R.id.reject_edit)).setText("未登记");
        reject.findViewById(R.id.confirm_btn).performClick();
        // A reject sends status "6" together with the typed reason.
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"status\":\"6\",\"rejectReason\":\"未登记\",\"id\":\"G1\"}",
                server.body("goodsReleaseEmp/goodsReleaseOpeate"));
    }
}

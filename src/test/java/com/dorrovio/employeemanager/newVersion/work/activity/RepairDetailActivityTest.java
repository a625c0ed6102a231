/*
 * Robolectric tests of RepairDetailActivity, the screen for one work order. open() answers the
 * detail and operation-list queries, launches the screen through RepairDetailActivity.start from a
 * plain activity, and waits for both answers to be shown. The operations JSON decides the buttons.
 * "left" fills btn_left, and btn_right stays hidden when "right" is absent. A right entry with a
 * list opens a dialog of further operations. Depending on the operation, a button posts
 * workorderService/operate directly or opens the screen that handles it. A failed detail query
 * leaves only the empty view.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import static com.dorrovio.employeemanager.newVersion.work.RepairServer.row;
import static com.dorrovio.employeemanager.newVersion.work.RepairServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

/** A work order's detail, its log and the operations the server offers on it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class RepairDetailActivityTest {

    @Rule
    public RepairServer server = new RepairServer();

    /** Opened as the order lists open it. */
    private RepairDetailActivity open(String detail, String operations) throws Exception {
        server.answer("workorderQueryService/queryWorkorderDetail", detail);
        server.answer("workorderQueryService/queryOperateList", operations);
        // A plain activity acts as the caller, so the intent built by start() can be captured with
        // getNextStartedActivity and launched for real.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        RepairDetailActivity.start(list, "W1");
        Intent intent = shadowOf(list).getNextStartedActivity();
        RepairDetailActivity screen = Robolectric.buildActivity(RepairDetailActivity.class, intent).setup().get();
        // The detail and the operation list come from separate requests, so the wait covers both:
        // ll_operate becoming visible and the order number being filled in.
        waitFor(() -> screen.findViewById(R.id.ll_operate).getVisibility() == View.VISIBLE && "W1".equals(text(screen, R.id.tv_order_number)));
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailShowsItsLogAndAcceptsAnOrderDirectly() throws Exception {
        server.answer("workorderService/operate", "{\"status\":1,\"msg\":\"已接单\"}");
        RepairDetailActivity screen = open("{\"status\":1,\"result\":{\"workorderCode\":\"W1\",\"workorderTeamType\":\"0\",\"statusName\":\"待接单\","
                + "\"comName\":\"花园\",\"buildName\":\"1栋\",\"unitName\":\"2单元\",\"roomName\":\"201\",\"categoryName\":\"漏水\",\"detail\":\"三楼漏水\",\"name\":\"赵六\",\"startTime\":\"2026-12-02 09:00\","
                + "\"logList\":[{\"logTitle\":\"创建工单\",\"simpleCont\":\"赵六报修\",\"dealName\":\"赵六\",\"createTime\":\"2026-12-01 10:00\"}]}}",
                "{\"status\":1,\"result\":{\"left\":{\"id\":35,\"name\":\"接单\"}}}");

        assertEquals("W1", text(screen, R.id.tv_order_number));
        // Community, building, unit and room are joined without separators.
        assertEquals("花园1栋2单元201", text(screen, R.id.tv_position));
        assertEquals("待接单", text(screen, R.id.tv_fix_status));
        assertEquals("创建工单", ((TextView) row(screen.findViewById(R.id.rc_logList), 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("接单", text(screen, R.id.btn_left));
        // The operations have only a "left" entry, so the right button is GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_right).getVisibility());
        screen.findViewById(R.id.btn_left).performClick();

        String body = server.body("workorderService/operate");
        // Operation id 35 is sent as the string "35", with empty assignPhone and operateAttach,
        // and the startTime copied from the detail. The prefix check pins the key order.
        assertTrue(body, body.startsWith("{\"workorderCode\":\"W1\",\"operation\":\"35\",\"assignPhone\":\"\",\"operateAttach\":\"\",\"startTime\":\"2026-12-02 09:00\""));
        waitFor(() -> "已接单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已接单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherOperationsOpenTheScreenThatTakesThem() throws Exception {
        // The left operation 36 opens ChooseRepairReceiveStaffActivity with its id. The right
        // entry (id 0) carries a list of further operations, shown in a dialog's rc_opreation
        // list.
        RepairDetailActivity screen = open("{\"status\":1,\"result\":{\"workorderCode\":\"W1\",\"workorderTeamType\":\"0\",\"typeId\":\"T11\",\"comId\":\"C1\"}}",
                "{\"status\":1,\"result\":{\"left\":{\"id\":36,\"name\":\"指派\"},\"right\":{\"id\":0,\"name\":\"更多\",\"list\":[{\"id\":\"25\",\"name\":\"转人员\"},"
                        + "{\"id\":\"11\",\"name\":\"暂不处理\"}]}}}");
        screen.findViewById(R.id.btn_left).performClick();
        Intent receiver = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseRepairReceiveStaffActivity.class.getName(), receiver.getComponent().getClassName());
        assertEquals("36", receiver.getStringExtra("intentOperateId"));

        screen.findViewById(R.id.btn_right).performClick();
        // Row 1 is the second list entry, id "11", which opens RepairOperateActivity with that
        // operation id and the order code.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rc_opreation), 1).performClick();
        Intent operate = shadowOf(screen).getNextStartedActivity();
        assertEquals(RepairOperateActivity.class.getName(), operate.getComponent().getClassName());
        assertEquals("11", operate.getStringExtra("intentOperateId"));
        assertEquals("W1", operate.getStringExtra("intentWorkorderCode"));
    }

    @Test
    public void aDetailThatCannotBeHadShowsNothing() throws Exception {
        // Only the detail query is answered, with status 0. The screen is built directly from an
        // intent carrying intentWorkorderCode, without start().
        server.answer("workorderQueryService/queryWorkorderDetail", "{\"status\":0,\"msg\":\"工单不存在\"}");
        RepairDetailActivity screen = Robolectric.buildActivity(RepairDetailActivity.class,
                new Intent().putExtra("intentWorkorderCode", "W9")).setup().get();
        // On failure the empty view becomes visible and the content scroll view is GONE.
        waitFor(() -> screen.findViewById(R.id.rl_empty_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.nsv_content).getVisibility());
    }
}

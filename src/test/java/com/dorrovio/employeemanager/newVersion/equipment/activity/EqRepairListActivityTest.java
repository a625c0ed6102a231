/*
 * Checks the equipment work-order list, which sits in a fragment, and its batch accept mode. One
 * order opens the shared repair detail screen; then batch mode refuses an empty commit and refuses
 * to select an order that is not pending. Finally a single checked pending order is sent in one
 * bulk acceptance request. Server answers and helpers come from the inherited EqTest.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.equipment.EqTest;
import com.dorrovio.employeemanager.newVersion.work.activity.RepairDetailActivity;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class EqRepairListActivityTest extends EqTest {

    @Test
    public void anOrderOpensAndTheCheckedTodoOrdersAreAcceptedTogether() throws Exception {
        // W1 has status "2" and a repair category, W2 has status "3"; only W1 counts as pending in
        // batch mode.
        server.answer("equipmentQueryService/getEquipWorkorder", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":["
                + "{\"workorderCode\":\"W1\",\"equipName\":\"水泵\",\"workorderStatus\":\"2\",\"statusName\":\"待处理\",\"repaircate\":\"SBWX\"},"
                + "{\"workorderCode\":\"W2\",\"equipName\":\"电梯\",\"workorderStatus\":\"3\",\"statusName\":\"处理中\"}]}}");
        EqRepairListActivity screen = open(EqRepairListActivity.class, new Intent());
        View first = row(screen, 0, R.id.rv_eq_list, 0);
        assertEquals("水泵", text(first, R.id.tv_eq_name));
        // The order type label is built from repaircate, so "SBWX" must map to the equipment
        // repair label shown here.
        assertEquals("工单类型：设备维修", text(first, R.id.tv_eq_order_type));
        first.performClick();
        Intent detail = started(screen);
        assertEquals(RepairDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The list and the batch buttons live in the screen's first fragment, not in the activity
        // layout.
        View fragment = screen.getSupportFragmentManager().getFragments().get(0).getView();
        fragment.findViewById(R.id.batch_operation_btn).performClick();
        fragment.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择要提交的工单", toast());
        row(screen, 0, R.id.rv_eq_list, 1).performClick();
        // Tapping the status-3 row in batch mode is refused with a toast and nothing is checked.
        assertEquals("请选择待处理工单", toast());
        row(screen, 0, R.id.rv_eq_list, 0).performClick();
        // The main looper clock is moved on one second before the check box and the count label
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((CheckBox) row(screen, 0, R.id.rv_eq_list, 0).findViewById(R.id.cb_check)).isChecked());
        assertEquals("已选中：1条", text(fragment, R.id.tv_select_current_page));
        fragment.findViewById(R.id.tv_commit).performClick();
        // The bulk request names each checked order with fixed type "1" and operation "3" and the
        // employee name, so only W1 is in it.
        assertTrue(server.body("workorderService/bulkAcceptance").contains("\"workorderCode\":\"W1\",\"type\":\"1\",\"operation\":\"3\",\"empName\":\"张工\""));
    }
}

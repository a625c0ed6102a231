/*
 * Checks the repair-task list screen and the plan detail screen against canned server answers set
 * through the inherited server. The first test starts the list through its static start method and
 * follows one task from list request to detail launch. The second test opens the detail screen
 * twice, once as a repair plan and once as an upkeep plan, to see which rows each type shows.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import static com.dorrovio.employeemanager.newVersion.work.RepairServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.equipment.EqTest;
import com.dorrovio.employeemanager.newVersion.work.RepairServer;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class EqPlanTest extends EqTest {

    @Test
    public void theRepairTasksFollowTheChosenDateAndOpenTheirPlan() throws Exception {
        // Only one date choice is answered, with id "week"; later the test checks that this id
        // comes back as the list request's dateFlag.
        server.answer("equipmentQueryService/getPlanDateList", "{\"status\":1,\"result\":[{\"id\":\"week\",\"name\":\"本周\"}]}");
        server.answer("equipmentQueryService/getEquipPlanListNew", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"itemId\":\"P1\","
                + "\"equipName\":\"水泵\",\"planStatus\":\"待执行\",\"employeeName\":\"李工\"}]}}");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The static start only records an intent on home, so the screen is built from that intent
        // next and gets the same extras Android would pass.
        EqPlanActivity_252.start(home, EqPlanActivity_252.PlanType.WEIXIU);
        EqPlanActivity_252 tasks = open(EqPlanActivity_252.class, started(home));
        assertEquals("维修任务", text(tasks, R.id.tv_title));
        View task = RepairServer.row(tasks.findViewById(R.id.rv_eq_list), 0);
        assertEquals("待执行", text(task, R.id.tv_eq_status));
        // The repair plan type is sent to the server as planType "SBWX", so the enum value chosen
        // at start decides which task kind the list asks for.
        assertTrue(server.body("equipmentQueryService/getEquipPlanListNew").contains("\"planType\":\"SBWX\""));
        // The answered task has no phone field, so tapping the phone icon gives a toast instead of
        // a dial intent.
        task.findViewById(R.id.iv_phone).performClick();
        assertEquals("未查询到联系电话", toast());
        tasks.findViewById(R.id.tv_type).performClick();
        // Row 1 of the choice list is tapped; the next list request must then carry the answered
        // date id as dateFlag.
        RepairServer.row(tasks.findViewById(R.id.rv_choose_type), 1).performClick();
        assertTrue(sent("equipmentQueryService/getEquipPlanListNew", "\"dateFlag\":\"week\""));
        RepairServer.row(tasks.findViewById(R.id.rv_eq_list), 0).performClick();
        // Opening a task passes on both its itemId and the plan type the list was started with, so
        // the detail screen knows which layout to use.
        Intent plan = started(tasks);
        assertEquals("P1", plan.getStringExtra("itemId"));
        assertEquals(EqPlanActivity_252.PlanType.WEIXIU, plan.getSerializableExtra("planType"));
    }

    @Test
    public void aPlanShowsTheRowsOfItsTypeAndItsBudgetOnlyWhenItHasOne() throws Exception {
        // A budget of 1200 and no cycle field stand for a repair plan; the upkeep answer below
        // gives budget 0 and a cycle to show the other layout.
        server.answer("equipmentQueryService/getPlanDetail", "{\"status\":1,\"result\":{\"equipName\":\"水泵\",\"budget\":1200,\"startTime\":\"2026-12-20\"}}");
        EqPlanDetailActivity repair = open(EqPlanDetailActivity.class, new Intent().putExtra("itemId", "P1").putExtra("planType", EqPlanActivity_252.PlanType.WEIXIU));
        waitFor(() -> "水泵".equals(text(repair, R.id.tv_eq_name)));
        assertTrue(server.body("equipmentQueryService/getPlanDetail").contains("\"itemId\":\"P1\""));
        // The budget is shown as "1200.0", which is how a double prints, so the number is not
        // formatted to a fixed scale.
        assertEquals("1200.0", text(repair, R.id.tv_fee));
        assertEquals("2026-12-20", text(repair, R.id.tv_do_time));
        assertEquals("维修方式:", text(repair, R.id.tv_way_name));
        assertEquals(View.GONE, repair.findViewById(R.id.rl_plan_cycle).getVisibility());

        // Answering the same path again replaces the reply before the second screen asks for it.
        server.answer("equipmentQueryService/getPlanDetail", "{\"status\":1,\"result\":{\"equipName\":\"电梯\",\"budget\":0,\"cycle\":\"每月\"}}");
        EqPlanDetailActivity upkeep = open(EqPlanDetailActivity.class, new Intent().putExtra("itemId", "P2").putExtra("planType", EqPlanActivity_252.PlanType.BAOYANG));
        waitFor(() -> "每月".equals(text(upkeep, R.id.tv_plan_cycle)));
        // With budget 0 the fee block is hidden entirely, and upkeep shows the start-time row
        // instead of the do-time row.
        assertEquals(View.GONE, upkeep.findViewById(R.id.ll_fee).getVisibility());
        assertEquals(View.VISIBLE, upkeep.findViewById(R.id.rl_plan_starttime).getVisibility());
        assertEquals(View.GONE, upkeep.findViewById(R.id.rl_do_time).getVisibility());
    }
}

/*
 * Covers the equipment ledger and the screens it leads to. EqListActivity_252 filters by project,
 * and EqListSearchActivity searches by keyword. EqDetailActivity pages hold the device's info and
 * its repair, inspection and maintenance archives, and EqRepairListByPositionActivity lists the
 * orders of one equipArea. Each list row either starts the next screen with the key it needs or,
 * when the ledger was opened for the fault report, hands the device back as the activity result.
 * Chooser lists keep the server's first entry at position 1, and a choice sends a new list request
 * carrying it.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import static com.dorrovio.employeemanager.newVersion.work.RepairServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.newVersion.equipment.EqTest;
import com.dorrovio.employeemanager.newVersion.work.RepairServer;
import com.dorrovio.employeemanager.newVersion.work.activity.RepairDetailActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqListBean;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class EqLedgerTest extends EqTest {

    /**
     * One device on a page marked last, so the list loads once. The ledger and search tests share
     * it.
     */
    private static final String PUMP = "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"equipId\":\"EQ1\",\"equipName\":\"水泵\",\"equipArea\":\"B1机房\"}]}}";

    @Test
    public void theLedgerFiltersByProjectAndOpensADeviceOrHandsItBack() throws Exception {
        server.answer("equipmentQueryService/getOrgList", "{\"status\":1,\"result\":[{\"orgId\":\"O1\",\"orgName\":\"花园\"}]}");
        server.answer("equipmentQueryService/getEqList", PUMP);
        EqListActivity_252 ledger = open(EqListActivity_252.class, new Intent());
        // The row shows the answer's equipName.
        assertEquals("水泵", text(RepairServer.row(ledger.findViewById(R.id.rv_eq_list), 0), R.id.tv_name));
        ledger.findViewById(R.id.tv_project).performClick();
        // The server's one project sits at position 1 of the chooser.
        RepairServer.row(ledger.findViewById(R.id.rv_choose_project), 1).performClick();
        assertEquals("花园", text(ledger, R.id.tv_project));
        // Choosing a project sends its orgId and asks again from page "1".
        assertTrue(sent("equipmentQueryService/getEqList", "\"orgId\":\"O1\",\"startPage\":\"1\""));
        // Opened normally, a tapped device starts its detail with the device id as eqCode.
        RepairServer.row(ledger.findViewById(R.id.rv_eq_list), 0).performClick();
        Intent detail = started(ledger);
        assertEquals(EqDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("EQ1", detail.getStringExtra("eqCode"));

        // opened by the fault report to pick its device
        EqListActivity_252 pick = open(EqListActivity_252.class, new Intent().putExtra("IsFromAddEqFix", true));
        // Opened with IsFromAddEqFix, the same tap does not start a detail. It sets the result, as
        // EqFaultReportTest feeds back to the form.
        RepairServer.row(pick.findViewById(R.id.rv_eq_list), 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("EQ1", ((EqListBean.ResultBean.ListBean) shadowOf(pick).getResultIntent().getSerializableExtra("eqBean")).getEquipId());
    }

    @Test
    public void aSearchSendsItsKeywordAndAnEmptyOneIsRefused() throws Exception {
        server.answer("equipmentQueryService/getEqList", PUMP);
        EqListSearchActivity search = open(EqListSearchActivity.class, new Intent());
        EditText keyword = search.findViewById(R.id.internal_et_search);
        // Triggers the keyboard's search action with the field still empty, which is refused with
        // a toast.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入编号、名称查询", toast());
        keyword.setText("水泵");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The typed keyword is sent as "search".
        assertTrue(sent("equipmentQueryService/getEqList", "\"search\":\"水泵\""));
        RepairServer.row(search.findViewById(R.id.rv_eq_list), 0).performClick();
        assertEquals("EQ1", started(search).getStringExtra("eqCode"));
    }

    @Test
    public void theDetailShowsTheDeviceAndItsRepairArchive() throws Exception {
        server.answer("equipmentQueryService/getEqInfo", "{\"status\":1,\"result\":{\"equipId\":\"EQ1\",\"equipName\":\"水泵\",\"orgId\":\"O1\",\"orgName\":\"花园\",\"equipArea\":\"B1机房\"}}");
        server.answer("equipmentQueryService/queryRepairArchives", "{\"status\":1,\"result\":{\"isLastPage\":true,"
                + "\"sbwxList\":[{\"workorderCode\":\"W1\",\"statusDesc\":\"处理中\"}],\"wxjhList\":[{\"planId\":\"P1\",\"detail\":\"换轴承\"}],\"list\":[]}}");
        EqDetailActivity detail = open(EqDetailActivity.class, new Intent().putExtra("eqCode", "EQ1"));
        // Page 0 of the detail pager holds the device info; the other pages are read through row()
        // by index.
        View info = detail.getSupportFragmentManager().getFragments().get(0).getView();
        // The info arrives from getEqInfo after the screen opens, so the name is waited for.
        waitFor(() -> "水泵".equals(text(info, R.id.tv_name)));
        assertTrue(server.body("equipmentQueryService/getEqInfo").contains("\"code\":\"EQ1\""));
        info.findViewById(R.id.btn_go_fix).performClick();
        // Reporting a fault from the detail passes the loaded device as eqBean.
        assertEquals("水泵", ((EqListBean.ResultBean.ListBean) started(detail).getSerializableExtra("eqBean")).getEquipName());
        info.findViewById(R.id.tv_position_enter).performClick();
        Intent position = started(detail);
        // The position screen gets the device's equipArea and orgId, the two extras
        // EqRepairListByPositionActivity reads in the last test.
        assertEquals("B1机房", position.getStringExtra("getListFromPosition"));
        assertEquals("O1", position.getStringExtra("getListFromPositionOrgId"));

        // Page 1 lists the sbwxList order first, under this title, then the wxjhList plan.
        assertEquals("维修工单", text(row(detail, 1, R.id.rv_eq_list, 0), R.id.tv_title));
        row(detail, 1, R.id.rv_eq_list, 0).performClick();
        assertEquals("W1", started(detail).getStringExtra("intentWorkorderCode"));
        // The plan row opens with the planId as itemId and PlanType.WEIXIU.
        row(detail, 1, R.id.rv_eq_list, 1).performClick();
        Intent plan = started(detail);
        assertEquals("P1", plan.getStringExtra("itemId"));
        assertEquals(EqPlanActivity_252.PlanType.WEIXIU, plan.getSerializableExtra("planType"));
    }

    @Test
    public void anInspectionTaskOfTheArchiveIsRecordedOnceItsDeviceIsScanned() throws Exception {
        server.answer("equipmentQueryService/queryInspectArchives", "{\"status\":1,\"result\":{\"isLastPage\":true,"
                + "\"sbxjList\":[{\"recordId\":\"R1\",\"equipId\":\"EQ1\",\"equipName\":\"水泵\"}],\"xjjhList\":[],\"list\":[]}}");
        server.answer("equipmentQueryService/queryMaintainArchives", "{\"status\":1,\"result\":{\"isLastPage\":true,"
                + "\"sbbyList\":[],\"byjhList\":[{\"planId\":\"P2\",\"cycleNum\":\"每月\"}],\"list\":[{\"employeeName\":\"王工\"}]}}");
        EqDetailActivity detail = open(EqDetailActivity.class, new Intent().putExtra("eqCode", "EQ1"));
        // On page 3 the byjhList plan comes first and opens with PlanType.BAOYANG.
        row(detail, 3, R.id.rv_eq_list, 0).performClick();
        assertEquals(EqPlanActivity_252.PlanType.BAOYANG, started(detail).getSerializableExtra("planType"));
        // After the plans come the entries of "list", showing their employeeName.
        assertEquals("王工", text(row(detail, 3, R.id.rv_eq_list, 1), R.id.tv_repair_man_name));

        // On page 2 the sbxjList record starts the scan screen instead of opening a record.
        row(detail, 2, R.id.rv_eq_list, 0).performClick();
        Intent scan = started(detail);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // As in the detail list, a code other than the record's equipId is refused with a toast.
        scanned(scan.getStringExtra("fromActivity"), "EQ2");
        assertEquals("无法识别设备", toast());
        scanned(scan.getStringExtra("fromActivity"), "EQ1");
        // The matching code starts the result screen with the record in chooseEqRecords.
        ArrayList<EqInspectListDetailBean.ResultBean.ListBean> records = (ArrayList) started(detail).getSerializableExtra("chooseEqRecords");
        assertEquals("R1", records.get(0).getRecordId());
    }

    @Test
    public void theOrdersOfAPositionFollowTheChosenState() throws Exception {
        server.answer("workorderQueryService/queryEquipWorkorderStatus", "{\"status\":1,\"result\":[{\"statusCode\":\"2\",\"statusName\":\"待处理\"}]}");
        server.answer("workorderQueryService/queryEquipWorkorderList", "{\"status\":1,\"result\":{\"isLastPage\":true,"
                + "\"workOrderList\":[{\"workorderCode\":\"W1\",\"equipName\":\"水泵\",\"workorderStatus\":\"2\"}]}}");
        EqRepairListByPositionActivity orders = open(EqRepairListByPositionActivity.class,
                new Intent().putExtra("getListFromPosition", "B1机房").putExtra("getListFromPositionOrgId", "O1"));
        assertEquals("B1机房", text(orders, R.id.tv_title));
        assertEquals("水泵", text(RepairServer.row(orders.findViewById(R.id.rv_eq_order_list), 0), R.id.tv_eq_name));
        // Before any choice the list asks with the position's orgId and equipArea and an empty
        // workorderStatus.
        assertTrue(server.body("workorderQueryService/queryEquipWorkorderList").contains("\"orgId\":\"O1\",\"equipArea\":\"B1机房\",\"workorderStatus\":\"\""));
        orders.findViewById(R.id.tv_status).performClick();
        // The server's one status sits at position 1 of the chooser, so choosing it sends
        // statusCode "2".
        RepairServer.row(orders.findViewById(R.id.rv_choose_status), 1).performClick();
        // The new request is polled for, since it follows the tap asynchronously.
        assertTrue(sent("workorderQueryService/queryEquipWorkorderList", "\"workorderStatus\":\"2\""));
        RepairServer.row(orders.findViewById(R.id.rv_eq_order_list), 0).performClick();
        assertEquals(RepairDetailActivity.class.getName(), started(orders).getComponent().getClassName());
    }
}

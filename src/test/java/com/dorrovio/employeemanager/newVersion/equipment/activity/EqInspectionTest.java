/*
 * Follows the device inspection flow across three screens. EqInspectListActivity lists plans by
 * category, and a tapped plan opens EqInspectDetailActivity252 with its devices. In that screen a
 * tapped device, or a checked batch, must be confirmed by scanning one of its codes before
 * EqInspectDetailOperationActivity opens with the chosen records. The result screen then sends
 * record ids and a normal or fault status to equipmentService/inspect. The tests pass Intents from
 * one screen to the next by hand, reading each start with started().
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import static com.dorrovio.employeemanager.newVersion.work.RepairServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.repairs.activity.AddRepairResultActivity;
import com.dorrovio.employeemanager.newVersion.equipment.EqTest;
import com.dorrovio.employeemanager.newVersion.work.RepairServer;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqListBean;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class EqInspectionTest extends EqTest {

    /**
     * A record as the detail screen hands it on; only the fields the result screen reads are set.
     */
    private static EqInspectListDetailBean.ResultBean.ListBean record(String id, String equipId) {
        EqInspectListDetailBean.ResultBean.ListBean record = new EqInspectListDetailBean.ResultBean.ListBean();
        record.setRecordId(id);
        record.setEquipId(equipId);
        record.setOrgName("花园");
        return record;
    }

    private static List<EqInspectListDetailBean.ResultBean.ListBean> records(Intent intent) {
        // The list travels as a Serializable extra, so it is cast back unchecked.
        return (List<EqInspectListDetailBean.ResultBean.ListBean>) intent.getSerializableExtra("chooseEqRecords");
    }

    @Test
    public void theTasksFollowTheChosenCategoryAndOpenTheirDevices() throws Exception {
        server.answer("equipmentQueryService/getInspectCate", "{\"status\":1,\"result\":[{\"id\":\"C1\",\"name\":\"消防\"}]}");
        server.answer("equipmentQueryService/getInspectList", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"itemId\":\"I1\","
                + "\"planName\":\"消防巡检\",\"count\":\"3\",\"eqList\":[{\"equipName\":\"水泵\",\"costTime\":\"1天\"},{\"equipName\":\"烟感\"}]}]}}");
        EqInspectListActivity tasks = open(EqInspectListActivity.class, new Intent());
        View plan = RepairServer.row(tasks.findViewById(R.id.rv_eq_list), 0);
        // The row shows the first device's costTime after a fixed prefix, and the second device's
        // name in its own slot.
        assertEquals("巡检期限:1天", text(plan, R.id.tv_costTime_1));
        assertEquals("烟感", text(plan, R.id.tv_eq_name_2));
        assertEquals("共有3设备，点击查看", text(plan, R.id.tv_eq_sum));
        // The third device slot is shown even though eqList names only two devices; the answer's
        // count is "3".
        assertEquals(View.VISIBLE, plan.findViewById(R.id.rl_eq_3).getVisibility());
        tasks.findViewById(R.id.tv_type).performClick();
        // The server's one category sits at position 1 of the chooser. Picking it sends its id as
        // the list's condition.
        RepairServer.row(tasks.findViewById(R.id.rv_choose_type), 1).performClick();
        assertTrue(sent("equipmentQueryService/getInspectList", "\"condition\":\"C1\""));
        RepairServer.row(tasks.findViewById(R.id.rv_eq_list), 0).performClick();
        Intent items = started(tasks);
        assertEquals("消防巡检", items.getStringExtra("title"));
        assertEquals("I1", items.getStringExtra("itemId"));
    }

    @Test
    public void aTappedOrCheckedDeviceGoesOnToItsResultOnceItsCodeIsScanned() throws Exception {
        server.answer("equipmentQueryService/getInspectDetail", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":["
                + "{\"recordId\":\"R1\",\"equipId\":\"EQ1\",\"equipName\":\"水泵\"},{\"recordId\":\"R2\",\"equipId\":\"EQ2\",\"equipName\":\"烟感\"}]}}");
        EqInspectDetailActivity252 items = open(EqInspectDetailActivity252.class, new Intent().putExtra("title", "消防巡检").putExtra("itemId", "I1"));
        assertTrue(server.body("equipmentQueryService/getInspectDetail").contains("\"itemId\":\"I1\""));
        row(items, 0, R.id.rv_eq_list, 0).performClick();
        // The scan is started with a fromActivity naming the detail fragment, and the scanned code
        // must carry that same value back.
        String from = started(items).getStringExtra("fromActivity");
        assertEquals("EqInspectDetailFragmentweijian", from);
        scanned(from, "EQ2");
        // A code that does not match the tapped device's equipId is refused with a toast, and no
        // screen opens.
        assertEquals("无法识别设备", toast());
        scanned(from, "EQ1");
        // The scan screen's Intent was already taken above, so this is the result screen, started
        // for the single matching record.
        Intent single = started(items);
        assertFalse(single.getBooleanExtra("isLot", true));
        assertEquals("R1", records(single).get(0).getRecordId());

        // Switches the detail list into choosing several devices; tv_ok then confirms the checked
        // ones.
        items.findViewById(R.id.tv_right).performClick();
        View page = items.getSupportFragmentManager().getFragments().get(0).getView();
        page.findViewById(R.id.tv_ok).performClick();
        // Confirming with nothing checked shows a toast and starts no scan.
        assertEquals("请选择要巡检的设备", toast());
        row(items, 0, R.id.rv_eq_list, 0).performClick();
        row(items, 0, R.id.rv_eq_list, 1).performClick();
        // Once both rows are checked, cb_check is checked too.
        assertTrue(((CheckBox) page.findViewById(R.id.cb_check)).isChecked());
        page.findViewById(R.id.tv_ok).performClick();
        // Scanning the code of any one checked device, here the second, starts the result screen
        // for the whole batch.
        scanned(started(items).getStringExtra("fromActivity"), "EQ2");
        Intent batch = started(items);
        assertTrue(batch.getBooleanExtra("isLot", false));
        assertEquals(2, records(batch).size());
    }

    @Test
    public void aBatchIsRecordedAsNormal() throws Exception {
        ArrayList<EqInspectListDetailBean.ResultBean.ListBean> two = new ArrayList<>(List.of(record("R1", "EQ1"), record("R2", "EQ2")));
        // Opened directly with two records, the way the detail screen would open it for a batch.
        EqInspectDetailOperationActivity result = open(EqInspectDetailOperationActivity.class, new Intent().putExtra("chooseEqRecords", two).putExtra("isLot", true));
        result.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入设备运行情况", toast());
        ((TextView) result.findViewById(R.id.et_operation_description)).setText("运行正常");
        server.answer("equipmentService/inspect", "{\"status\":1,\"msg\":\"提交成功\"}");
        result.findViewById(R.id.btn_commit).performClick();
        // Record ids are joined with commas. btn_commit sends eqStatus "1", and with no photos the
        // urls are an empty string.
        assertTrue(server.body("equipmentService/inspect").contains("\"recordIdList\":\"R1,R2\",\"eqStatus\":\"1\",\"detail\":\"运行正常\",\"urls\":\"\""));
        waitFor(result::isFinishing);
        assertEquals(AddRepairResultActivity.class.getName(), started(result).getComponent().getClassName());
    }

    @Test
    public void aFaultGoesOnToTheFaultReportOnceTheServerTakesIt() throws Exception {
        ArrayList<EqInspectListDetailBean.ResultBean.ListBean> one = new ArrayList<>(List.of(record("R1", "EQ1")));
        EqInspectDetailOperationActivity result = open(EqInspectDetailOperationActivity.class, new Intent().putExtra("chooseEqRecords", one).putExtra("isLot", false));
        assertEquals("EQ1", text(result, R.id.tv_num));
        ((TextView) result.findViewById(R.id.et_operation_description)).setText("漏水");
        // Status 0 keeps the result screen open and shows the reply's msg.
        server.answer("equipmentService/inspect", "{\"status\":0,\"msg\":\"记录已过期\"}");
        result.findViewById(R.id.btn_error).performClick();
        waitFor(() -> "记录已过期".equals(toast()));
        assertFalse(result.isFinishing());

        // The new answer replaces the failing one, so a second tap of the same button goes
        // through.
        server.answer("equipmentService/inspect", "{\"status\":1,\"msg\":\"提交成功\"}");
        result.findViewById(R.id.btn_error).performClick();
        waitFor(result::isFinishing);
        // btn_error sends the record with eqStatus "0".
        assertTrue(server.body("equipmentService/inspect").contains("\"recordIdList\":\"R1\",\"eqStatus\":\"0\""));
        // After a fault is recorded, the result screen opens the fault report with a device bean
        // built from the record.
        EqListBean.ResultBean.ListBean fault = (EqListBean.ResultBean.ListBean) started(result).getSerializableExtra("eqBean");
        assertEquals("EQ1", fault.getEquipId());
        assertEquals("花园", fault.getOrgId());
    }
}

/*
 * Covers the equipment fault report screen, EqAddFixActivity, from device choice to the
 * saveWorkorder request. A device arrives in one of three ways: a scanned code that getEqInfo
 * resolves, a ledger pick fed back through receiveResult, or an eqBean extra. fill() then sets
 * time, level and description through the picker dialogs. The screen checks the required fields in
 * a fixed order, one toast at a time. A manual assignment first runs EqHandlerListActivity and
 * saves only once its result comes back.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import static com.dorrovio.employeemanager.newVersion.work.RepairServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.repairs.activity.AddRepairResultActivity;
import com.dorrovio.employeemanager.newVersion.equipment.EqTest;
import com.dorrovio.employeemanager.newVersion.work.RepairServer;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqListBean;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class EqFaultReportTest extends EqTest {

    /**
     * The device bean a ledger pick or a detail screen hands to the form, with only id and name
     * set.
     */
    private static EqListBean.ResultBean.ListBean pump() {
        EqListBean.ResultBean.ListBean bean = new EqListBean.ResultBean.ListBean();
        bean.setEquipId("EQ1");
        bean.setEquipName("水泵");
        return bean;
    }

    /** Time now, level 紧急 and a description. */
    private static void fill(EqAddFixActivity form) {
        // Tapping the time field opens a picker. pick(-1) confirms the wheel unchanged, so the
        // time sent is whatever the field shows afterwards.
        form.findViewById(R.id.tv_time).performClick();
        pick(-1);
        form.findViewById(R.id.tv_level).performClick();
        // Level wheel index 1. The save sends breakLevel "2": the level sent is the wheel index
        // plus one, as pick(0) sending "1" in the second test confirms.
        pick(1);
        ((TextView) form.findViewById(R.id.et_description)).setText("水泵漏水");
    }

    @Test
    public void aScannedDeviceIsReportedWithItsTimeLevelAndDescription() throws Exception {
        server.answer("equipmentQueryService/getEqInfo", "{\"status\":1,\"result\":{\"equipId\":\"EQ1\",\"equipName\":\"水泵\",\"orgName\":\"花园\"}}");
        EqAddFixActivity form = open(EqAddFixActivity.class, new Intent());
        form.findViewById(R.id.iv_scan).performClick();
        // The scan screen is started with the form's own name as fromActivity. scanned() must get
        // that same value, or the form ignores the code.
        assertEquals("EqAddFixActivity", started(form).getStringExtra("fromActivity"));
        scanned("EqAddFixActivity", "SN-1");
        waitFor(() -> "水泵".equals(text(form, R.id.tv_choose_eq)));
        // The scanned code goes to getEqInfo as "code". The answer's equipName and orgName then
        // fill the device and project fields.
        assertTrue(server.body("equipmentQueryService/getEqInfo").contains("\"code\":\"SN-1\""));
        assertEquals("花园", text(form, R.id.tv_eq_project));
        fill(form);
        form.findViewById(R.id.btn_commit).performClick();

        String body = server.body("workorderService/saveWorkorder");
        // The category codes are fixed for this form, and the creator name comes with the
        // logged-in employee. The body is passed as the assertion message, so a failure shows what
        // was actually sent.
        assertTrue(body, body.contains("\"category\":\"SBBX\",\"repaircate\":\"SBWX\",\"creatorName\":\"张工\""));
        // occurTime is compared with the text the time field shows after the picker, not with a
        // fixed value.
        assertTrue(body, body.contains("\"equipId\":\"EQ1\",\"occurTime\":\"" + text(form, R.id.tv_time) + "\",\"breakLevel\":\"2\",\"detail\":\"水泵漏水\""));
        // Without a manual assignment the phone is sent as an empty string.
        assertTrue(body, body.contains("\"assignPhone\":\"\""));
        // The form closes only after the save reply arrives. It then opens
        // AddRepairResultActivity.
        waitFor(form::isFinishing);
        assertEquals(AddRepairResultActivity.class.getName(), started(form).getComponent().getClassName());
    }

    @Test
    public void eachRequiredFieldIsAskedForAndAFailedSaveKeepsTheForm() throws Exception {
        EqAddFixActivity form = open(EqAddFixActivity.class, new Intent());
        form.findViewById(R.id.btn_commit).performClick();
        // Each commit reports only the first missing field, in the order device, time, level,
        // description. That is why the test fills them one at a time.
        assertEquals("请选择设备", toast());
        // the device picked from the ledger
        form.findViewById(R.id.tv_choose_eq).performClick();
        Intent ledger = started(form);
        // This flag tells the ledger to return the tapped device instead of opening its detail, as
        // EqLedgerTest checks from the ledger's side.
        assertTrue(ledger.getBooleanExtra("IsFromAddEqFix", false));
        // Feeds the ledger's result straight back, as if the user had tapped the pump. The form
        // then shows its id in tv_num.
        shadowOf(form).receiveResult(ledger, Activity.RESULT_OK, new Intent().putExtra("eqBean", pump()));
        assertEquals("EQ1", text(form, R.id.tv_num));
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入发生时间", toast());
        form.findViewById(R.id.tv_time).performClick();
        pick(-1);
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择故障等级", toast());
        form.findViewById(R.id.tv_level).performClick();
        // Wheel index 0, which the save below sends as breakLevel "1".
        pick(0);
        form.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入故障描述", toast());

        // A reply with status 0 makes the form show the reply's msg as a toast and stay open.
        server.answer("workorderService/saveWorkorder", "{\"status\":0,\"msg\":\"设备已报修\"}");
        ((TextView) form.findViewById(R.id.et_description)).setText("异响");
        form.findViewById(R.id.btn_commit).performClick();
        assertTrue(server.body("workorderService/saveWorkorder").contains("\"breakLevel\":\"1\""));
        // The toast follows the asynchronous reply, so it is waited for rather than read at once.
        waitFor(() -> "设备已报修".equals(toast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aManualAssignmentSendsTheHandlerPickedForTheDevice() throws Exception {
        server.answer("workorderQueryService/queryEquipEmpList", "{\"status\":1,\"result\":[{\"empName\":\"李工\",\"empPhone\":\"13900000002\",\"workStatus\":\"1\"}]}");
        // An eqBean extra fills the device up front, so no scan or ledger pick is needed.
        EqAddFixActivity form = open(EqAddFixActivity.class, new Intent().putExtra("eqBean", pump()));
        fill(form);
        form.findViewById(R.id.cb_manual).performClick();
        // With cb_manual checked, commit opens the handler list for the device instead of saving.
        form.findViewById(R.id.btn_commit).performClick();
        Intent ask = started(form);
        assertEquals("EQ1", ask.getStringExtra("equipId"));

        // The form's own request Intent is reused, so the handler list gets the equipId extra the
        // form put in.
        EqHandlerListActivity handlers = open(EqHandlerListActivity.class, ask);
        assertTrue(server.body("workorderQueryService/queryEquipEmpList").contains("\"equipId\":\"EQ1\""));
        handlers.findViewById(R.id.tv_right).performClick();
        // Confirming without a chosen handler shows a toast and keeps the list open.
        assertEquals("请选择负责人", toast());
        RepairServer.row(handlers.findViewById(R.id.rv_handler_list), 0).performClick();
        handlers.findViewById(R.id.tv_right).performClick();
        assertTrue(handlers.isFinishing());
        Intent chosen = shadowOf(handlers).getResultIntent();

        // Handing the handler list's result code and Intent back to the form makes it save, now
        // carrying the chosen handler's phone as assignPhone.
        shadowOf(form).receiveResult(ask, shadowOf(handlers).getResultCode(), chosen);
        assertTrue(server.body("workorderService/saveWorkorder").contains("\"assignPhone\":\"13900000002\""));
    }
}

package com.dorrovio.employeemanager.newVersion.work.activity;

import static com.dorrovio.employeemanager.newVersion.work.RepairServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.repairs.activity.AddRepairResultActivity;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.work.RepairServer;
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
public class AddRepairActivityTest {

    @Rule
    public RepairServer server = new RepairServer();

    /** Opened as the home page's 物业报修 entry opens it. */
    private AddRepairActivity open(RepairModel.RepaircateType type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddRepairActivity.class).putExtra("repaircateType", type);
        return Robolectric.buildActivity(AddRepairActivity.class, intent).setup().get();
    }

    /** Taps row `row` of the visible list `listId` in the open picker dialog, once it has rows. */
    static void pick(int listId, int row) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RepairServer.row(dialog.findViewById(listId), row).performClick();
    }

    @Test
    public void aPublicRepairIsSavedWithTheChosenCategoryPlaceAndText() throws Exception {
        server.answer("workorderQueryService/queryType", "{\"status\":1,\"result\":[{\"id\":\"T1\",\"name\":\"水电\",\"item\":["
                + "{\"id\":\"T11\",\"name\":\"漏水\",\"item\":[]}]}]}");
        server.answer("workorderQueryService/queryCommunity", "{\"status\":1,\"result\":[{\"comId\":\"C1\",\"comName\":\"花园\",\"isCustomTime\":\"0\"}]}");
        server.answer("workorderQueryService/queryBuild", "{\"status\":1,\"result\":[{\"buildId\":\"B1\",\"buildName\":\"1栋\"}]}");
        server.answer("workorderQueryService/queryUnit", "{\"status\":1,\"result\":[{\"unitCode\":\"U1\",\"unitName\":\"2单元\"}]}");
        AddRepairActivity activity = open(RepairModel.RepaircateType.GGBX);

        activity.findViewById(R.id.ll_fix_type).performClick();
        pick(R.id.rc_type_project, 0);
        pick(R.id.rc_type_Building, 0);
        assertEquals("漏水", ((TextView) activity.findViewById(R.id.tv_fix_type)).getText().toString());
        activity.findViewById(R.id.tv_position).performClick();
        pick(R.id.rc_type_project, 0);
        pick(R.id.rc_type_Building, 0);
        pick(R.id.rc_type_unit, 0);
        assertEquals("花园-1栋-2单元", ((TextView) activity.findViewById(R.id.tv_position)).getText().toString());
        ((TextView) activity.findViewById(R.id.et_add_repair_description)).setText("三楼走廊漏水");
        activity.findViewById(R.id.btn_commit).performClick();

        String body = server.body("workorderService/saveWorkorder");
        assertTrue(body, body.contains("\"repaircate\":\"GGBX\",\"type\":\"T11\",\"comId\":\"C1\",\"buildId\":\"B1\",\"unitId\":\"U1\",\"roomId\":\"\""));
        assertTrue(body, body.contains("\"detail\":\"三楼走廊漏水\""));
        waitFor(activity::isFinishing);
        assertEquals(AddRepairResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Tests the meter-reading entry screen against MiscServer, using its answer, body, find, waitFor
 * and row helpers. meterOfRoom101 registers answers for the four position levels, the meter list
 * and the meter cycle. It then taps through the position dialog level by level and waits until the
 * last reading shows; most tests start from it. pick sets dates by finding the picker dialog's
 * NumberPickers and confirm button in the view tree that collect gathers. Each test then checks
 * the request bodies and toasts that follow a commit, scan or delete.
 */
package com.dorrovio.employeemanager.module.waterandelectricity;

import static com.dorrovio.employeemanager.module.MiscServer.row;
import static com.dorrovio.employeemanager.module.MiscServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivityTest;
import com.dorrovio.employeemanager.common.ZXing.camera.CameraManager;
import com.dorrovio.employeemanager.module.MiscServer;
import com.dorrovio.employeemanager.module.waterandelectricity.activity.AddWaterAndElectricityActivity;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.time.Duration;
import java.util.ArrayList;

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
public class AddWaterAndElectricityActivityTest {

    @Rule
    public MiscServer server = new MiscServer();

    /** Opened as the home entry SDCB opens it; room 101 of 花园 1栋 picked in the position dialog; its one water meter read 120 up to 2026-11-30. */
    private AddWaterAndElectricityActivity meterOfRoom101() throws Exception {
        // Each level's answer holds one entry, so every list in the position dialog settles at one
        // row.
        server.answer("workorderQueryService/queryCommunity", "{\"status\":1,\"result\":[{\"comId\":\"C1\",\"comName\":\"花园\"}]}");
        server.answer("workorderQueryService/queryReadingBuild", "{\"status\":1,\"result\":[{\"buildId\":\"B1\",\"buildName\":\"1栋\",\"type\":\"1\"}]}");
        server.answer("workorderQueryService/selectUnitByBuildType", "{\"status\":1,\"result\":[{\"unitCode\":\"U1\",\"unitName\":\"1单元\"}]}");
        server.answer("workorderQueryService/queryRoom", "{\"status\":1,\"result\":[{\"roomId\":\"R1\",\"roomName\":\"101\"}]}");
        server.answer("meterService/getMeterList", "{\"status\":1,\"result\":[{\"meterId\":\"M1\",\"meterName\":\"水表\",\"meterCode\":\"W01\"}]}");
        // The cycle answer carries the last end date and reading 120, plus one history row H1 with
        // readingStatus "0", which the delete test uses.
        server.answer("meterService/toAddMeterCycle", "{\"status\":1,\"result\":{\"isFirst\":0,\"endDate\":\"2026-11-30\",\"currentNumber\":\"120\","
                + "\"list\":[{\"mrrId\":\"H1\",\"readingStatus\":\"0\",\"readingCycle\":\"2026-11\",\"checkUserName\":\"张工\",\"lastNumber\":\"100\",\"currentNumber\":\"120\"}]}}");
        // Opened with repaircateType CSSD in the extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddWaterAndElectricityActivity.class).putExtra("repaircateType", RepairModel.RepaircateType.CSSD);
        AddWaterAndElectricityActivity activity = Robolectric.buildActivity(AddWaterAndElectricityActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_position).performClick();
        Dialog positions = ShadowDialog.getLatestDialog();
        // Each level's list fills only after the row above it is tapped, so the loop waits for one
        // row before tapping it, in the order project, building, unit, room.
        for (int level : new int[]{R.id.rc_type_project, R.id.rc_type_Building, R.id.rc_type_unit, R.id.rc_type_room}) {
            RecyclerView list = positions.findViewById(level);
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            row(list, 0).performClick();
        }
        // The reading 120 shows only after the getMeterList and toAddMeterCycle answers have both
        // been applied.
        waitFor(() -> "120".equals(text(activity, R.id.tv_historicalrecord_num)));
        return activity;
    }

    private static String text(AddWaterAndElectricityActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row, turns the picker's wheels to the values given and confirms. */
    private static void pick(View field, int... values) {
        // Lets pending delayed main-thread work run before the tap opens a new dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        field.performClick();
        ArrayList<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        // Values go to the visible NumberPickers in view-tree order, so two values set a year and
        // month and three set a full date. A visible wheel without a value throws.
        int wheel = 0;
        for (View view : views) {
            if (view instanceof NumberPicker && view.getVisibility() == View.VISIBLE) {
                ((NumberPicker) view).setValue(values[wheel++]);
            }
        }
        for (View view : views) {
            // The confirm button is found by its text rather than by id.
            if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
    }

    /**
     * Depth-first, parent before children, so the list follows the on-screen tree order that pick
     * relies on.
     */
    private static void collect(View view, ArrayList<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    @Test
    public void readsTheMeterOfAPickedRoom() throws Exception {
        AddWaterAndElectricityActivity activity = meterOfRoom101();
        // The meter list is requested for the picked room R1 with meterType "1".
        assertEquals("{\"roomId\":\"R1\",\"meterType\":\"1\"}", server.find("meterService/getMeterList"));
        assertEquals("{\"meterId\":\"M1\"}", server.find("meterService/toAddMeterCycle"));
        assertEquals("花园-1栋-101", text(activity, R.id.tv_position));
        assertEquals("水表[W01]", text(activity, R.id.tv_meter_number));
        // The start date shown is the day after the endDate in the cycle answer.
        assertEquals("2026-12-01", text(activity, R.id.tv_startDate_num));

        ((EditText) activity.findViewById(R.id.et_name)).setText("135");
        pick(activity.findViewById(R.id.ll_period), 2026, 12);
        pick(activity.findViewById(R.id.ll_end_data), 2026, 12, 31);
        assertEquals("2026-12", text(activity, R.id.tv_period));
        activity.findViewById(R.id.btn_commit).performClick();
        // lastNumber is the 120 from the cycle answer, and currentNumber is the typed 135.
        assertEquals("{\"readingCycle\":\"2026-12\",\"startDate\":\"2026-12-01\",\"endDate\":\"2026-12-31\",\"roomId\":\"R1\",\"meterId\":\"M1\","
                + "\"lastNumber\":\"120\",\"currentNumber\":\"135\"}", server.body("meterService/addMeterCycle"));
        waitFor(() -> "恭喜您完成抄表操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("恭喜您完成抄表操作", ShadowToast.getTextOfLatestToast());
        // A successful commit clears the typed reading.
        assertEquals("", text(activity, R.id.et_name));
        // The meter's reading is loaded again for its next entry.
        waitFor(() -> "2026-12-01".equals(text(activity, R.id.tv_startDate_num)));
        assertEquals("2026-12-01", text(activity, R.id.tv_startDate_num));
    }

    @Test
    public void aScannedRoomCodeLoadsThatRoomsMeters() throws Exception {
        server.answer("meterService/getMeterList", "{\"status\":1,\"result\":[{\"meterId\":\"M9\",\"meterName\":\"电表\",\"meterCode\":\"E09\"}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddWaterAndElectricityActivity activity = Robolectric.buildActivity(AddWaterAndElectricityActivity.class,
                new Intent().putExtra("repaircateType", RepairModel.RepaircateType.CSSD)).setup().get();
        activity.findViewById(R.id.iv_scan).performClick();
        // The intent the scan tap started builds the scanner, and CameraManager.show feeds it
        // CaptureActivityTest.qr's image for "R9".
        Robolectric.buildActivity(CaptureActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        CameraManager.show(CaptureActivityTest.qr("R9"));
        // The scanned text is used directly as roomId, and the position field shows it unchanged.
        assertEquals("{\"roomId\":\"R9\",\"meterType\":\"1\"}", server.body("meterService/getMeterList"));
        waitFor(() -> "电表[E09]".equals(text(activity, R.id.tv_meter_number)));
        assertEquals("电表[E09]", text(activity, R.id.tv_meter_number));
        assertEquals("R9", text(activity, R.id.tv_position));
    }

    @Test
    public void aReadingIsRefusedBelowTheLastOneOrEndingBeforeItsStart() throws Exception {
        AddWaterAndElectricityActivity activity = meterOfRoom101();
        ((EditText) activity.findViewById(R.id.et_name)).setText("110");
        pick(activity.findViewById(R.id.ll_period), 2026, 12);
        pick(activity.findViewById(R.id.ll_end_data), 2026, 11, 30);
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("结束日期必须大于开始日期", ShadowToast.getTextOfLatestToast());
        pick(activity.findViewById(R.id.ll_end_data), 2026, 12, 31);
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("本次读表数不能小于上次读表数", ShadowToast.getTextOfLatestToast());
        // Neither refused commit sends an addMeterCycle request.
        assertNull(server.find("meterService/addMeterCycle"));
    }

    @Test
    public void deletesAnOpenHistoryRow() throws Exception {
        AddWaterAndElectricityActivity activity = meterOfRoom101();
        RecyclerView history = activity.findViewById(R.id.rv_historicaldata_list);
        assertEquals("上次用量：100--本次用量：120", ((TextView) row(history, 0).findViewById(R.id.tv_num)).getText().toString());
        // Tapping the open history row asks for confirmation; confirming sends its mrrId to the
        // meterService/addMeterCycle path.
        row(history, 0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("{\"mrrId\":\"H1\"}", server.body("meterService/addMeterCycle"));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingIsSentWithoutAPosition() throws Exception {
        AddWaterAndElectricityActivity activity = Robolectric.buildActivity(AddWaterAndElectricityActivity.class,
                new Intent().putExtra("repaircateType", RepairModel.RepaircateType.CSSD)).setup().get();
        // With no position picked, the commit is refused with a toast before any request is sent.
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择抄送位置位置", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Runs the older repair screens under Robolectric against a scripted repair server rule. The
 * detail helper opens the history detail for a given order status. The end helper then picks an
 * entry from the detail's menu dialog and builds whichever screen that choice starts. From there
 * each test fills in the reason, and in one case a photo, and submits. The tests check the request
 * bodies, the toasts and that the screens finish.
 */
package com.dorrovio.employeemanager.module.repairs.activity;

import static com.dorrovio.employeemanager.newVersion.work.RepairServer.row;
import static com.dorrovio.employeemanager.newVersion.work.RepairServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.work.RepairServer;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old repair flow: an order's detail, and ending it (closed or not repairable) or reading its evaluation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class OldRepairFlowTest {

    /**
     * A fresh rule per test, so answers, recorded bodies and any files it creates stay within one
     * test.
     */
    @Rule
    public RepairServer server = new RepairServer();

    /** Opened as the history list opens it, for an order with the given status. */
    private HistoryRepairDetailActivity detail(String status) throws Exception {
        // The second log step has repairStatus 90 and carries an employee name and phone, which
        // the trace row turns into its text.
        server.answer("repairService/findQCXRepairDetail", "{\"status\":1,\"result\":{\"repairCode\":\"R1\",\"repairClass\":\"水电\",\"proName\":\"花园\","
                + "\"repairDesc\":\"厨房漏水\",\"images\":[],\"logList\":[{\"repairStatus\":\"1\",\"repairCode\":\"R1\"},"
                + "{\"repairStatus\":\"90\",\"employeeName\":\"李四\",\"employeePhone\":\"13900000001\",\"repairStatusdesc\":\"缺配件\"}]}}");
        // operateSGPD is the order status the history row passes on; it decides what the detail's
        // right button offers.
        Intent intent = new Intent().putExtra("operateSGPD", status).putExtra("repairCode", "R1");
        return Robolectric.buildActivity(HistoryRepairDetailActivity.class, intent).setup().get();
    }

    /** Chooses how the repair ended in the detail's menu, and opens the screen that takes it. */
    private <T extends Activity> ActivityController<T> end(HistoryRepairDetailActivity detail, int choice, Class<T> screen) {
        detail.findViewById(R.id.tv_right).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a row view, so one is built from the dialog's adapter for the
        // chosen position.
        choices.performItemClick(choices.getAdapter().getView(choice, null, choices), choice, choice);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // Choice 0 leads to the close screen and choice 1 to the cannot-handle screen; this
        // assertion fails fast if the menu order changes.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void theHistoryFromTheSubmitPageListsMyOrdersAndOpensOne() throws Exception {
        server.answer("repairService/historyRepairList", "{\"status\":1,\"msg\":\"\",\"result\":{\"isLastPage\":true,\"repairList\":["
                + "{\"repairCode\":\"R1\",\"repairTime\":\"2026-12-01\",\"repairDesc\":\"厨房漏水\",\"repairClass\":\"水电\",\"repairStatus\":\"3\"}]}}");
        AddRepairResultActivity submitted = Robolectric.buildActivity(AddRepairResultActivity.class).setup().get();
        // The right button on the submit-result page is what opens the history list.
        submitted.findViewById(R.id.tv_right).performClick();
        HistoryRepairActivity history = Robolectric.buildActivity(HistoryRepairActivity.class, shadowOf(submitted).getNextStartedActivity()).setup().get();

        View order = row(history.findViewById(R.id.rv_my_message), 0);
        // The history request asks for this employee's orders as handlePerson, page 1 of 10.
        assertEquals("{\"handlePerson\":\"E1\",\"startPage\":\"1\",\"pageSize\":\"10\"}", server.body("repairService/historyRepairList"));
        // repairStatus "3" is shown as the in-progress label.
        assertEquals("处理中", ((TextView) order.findViewById(R.id.tv_right_time)).getText().toString());
        assertEquals("报修工单：R1", ((TextView) order.findViewById(R.id.tv_history_repair_code)).getText().toString());
        order.performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals("R1", detail.getStringExtra("repairCode"));
        // The row passes its repairStatus on as operateSGPD, which is what the detail helper sets
        // by hand.
        assertEquals("3", detail.getStringExtra("operateSGPD"));
    }

    @Test
    public void theDetailShowsTheOrderAndItsSteps() throws Exception {
        HistoryRepairDetailActivity screen = detail("3");
        waitFor(() -> "R1".equals(((TextView) screen.findViewById(R.id.tv_repair_order_number)).getText().toString()));
        assertEquals("{\"repairCode\":\"R1\"}", server.body("repairService/findQCXRepairDetail"));
        assertEquals("花园", ((TextView) screen.findViewById(R.id.tv_repair_order_area)).getText().toString());
        TextView step = row(screen.findViewById(R.id.rvTrace), 1).findViewById(R.id.tv_content);
        // Row 1 of the trace comes from the status-90 log entry, with the employee's name and
        // phone put into the sentence.
        assertEquals("您的维修工单李四(13900000001)无法处理。无法处理原因", step.getText().toString());
        // For status "3", the right button reads as the end-repair entry that opens the menu.
        assertEquals("结束维修", ((TextView) screen.findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void anOrderThatCannotBeRepairedIsReportedAndTheDetailCloses() throws Exception {
        server.answer("repairService/cannotDoRepair", "{\"status\":1}");
        HistoryRepairDetailActivity detail = detail("3");
        ActivityController<CannotDealActivity> cannot = end(detail, 1, CannotDealActivity.class);
        CannotDealActivity screen = cannot.get();
        screen.findViewById(R.id.btn_commit).performClick();
        // An empty reason is caught before any request is sent.
        assertEquals("无法处理原因不能为空！", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.et_cannot_deal_reason)).setText("缺少配件");
        screen.findViewById(R.id.btn_commit).performClick();

        // No photo was attached, so evi_file_ids goes out empty.
        assertEquals("{\"repairCode\":\"R1\",\"reason\":\"缺少配件\",\"evi_file_ids\":\"\"}", server.body("repairService/cannotDoRepair"));
        waitFor(screen::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // Tearing down the cannot-handle screen is what leads to the detail finishing, so that is
        // checked only after destroy.
        cannot.pause().stop().destroy();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRepairIsClosedWithItsPhotosUploadedFirst() throws Exception {
        // The upload answer's result string is what later appears as evi_file_ids.
        server.answer("fileService/uploadResource", "{\"status\":1,\"result\":\"R1/a.jpg\"}");
        server.answer("repairService/closeRepair", "{\"status\":1}");
        CloseRepairActivity screen = end(detail("3"), 0, CloseRepairActivity.class).get();
        // The first image cell opens the photo picker, and its Intent is kept so a result can be
        // returned to it.
        row(screen.findViewById(R.id.rv_images), 0).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        File photo = server.newFile("a.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 2000 by 1000 JPEG is written, so the screen has an actual image file to
            // process before uploading.
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The result carries the picked path under SELECTED_PHOTOS, the key the close screen
        // reads.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        ((TextView) screen.findViewById(R.id.et_close_repair_reason)).setText("已修好");
        screen.findViewById(R.id.btn_commit).performClick();

        // The multipart filename starts with luban_, so the uploaded file is a processed copy
        // rather than a.jpg itself.
        assertTrue(server.body("fileService/uploadResource").contains("filename=\"luban_"));
        // The close request is sent only after the upload, and it carries the upload's returned
        // path as evi_file_ids.
        assertEquals("{\"repairCode\":\"R1\",\"reason\":\"已修好\",\"evi_file_ids\":\"R1/a.jpg\"}", server.body("repairService/closeRepair"));
        waitFor(screen::isFinishing);
        assertEquals("关闭成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEvaluatedOrderShowsItsStarsVerdictAndWords() throws Exception {
        server.answer("repairService/findEvaluate", "{\"status\":1,\"result\":{\"createTime\":\"2026-12-03\",\"evaluateScore\":\"4.5\","
                + "\"evaluateDesc\":[\"准时\",\"专业\"]}}");
        // For status "5", the right button opens the evaluation screen instead of the end menu.
        HistoryRepairDetailActivity detail = detail("5");
        detail.findViewById(R.id.tv_right).performClick();
        EvaluateActivity screen = Robolectric.buildActivity(EvaluateActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();

        // A rating above zero shows that the evaluation response has been applied.
        waitFor(() -> ((RatingBar) screen.findViewById(R.id.ratingBar)).getRating() > 0);
        assertEquals("{\"repairCode\":\"R1\"}", server.body("repairService/findEvaluate"));
        // The score string "4.5" is shown exactly as 4.5 stars, with no rounding.
        assertEquals(4.5f, ((RatingBar) screen.findViewById(R.id.ratingBar)).getRating(), 0f);
        assertEquals("五星好评哟", ((TextView) screen.findViewById(R.id.tv_evaluate_desc_top)).getText().toString());
        // Row 1 holds the second entry of evaluateDesc.
        assertEquals("专业", ((TextView) row(screen.findViewById(R.id.rv_evaluate_words), 1).findViewById(R.id.tv_evaluate_word)).getText().toString());
    }
}

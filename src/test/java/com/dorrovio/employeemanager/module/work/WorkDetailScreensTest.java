/*
 * Opens each work-detail screen with a fixed getJobDetail reply and drives its actions, checking
 * the exact request bodies they post. openDetail fills the reply template with a jobStatus, adds
 * the list-row extras, and waits until the job description is shown, so request 1 is always the
 * detail call. The tests cover finishing with an uploaded attachment, asking for and approving a
 * delay, passing a review, reassigning an overdue task and opening sub-tasks from the menu. They
 * also cover how attachment names are shown, a refused detail, and the work order screen. Later
 * request numbers count on from that first call.
 */
package com.dorrovio.employeemanager.module.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.work.activity.AddWorkActivity_new;
import com.dorrovio.employeemanager.module.work.activity.WorkDaiShenDetailActivity;
import com.dorrovio.employeemanager.module.work.activity.WorkDetailActivity_new;
import com.dorrovio.employeemanager.module.work.activity.WorkOrderDetailActivity;
import com.dorrovio.employeemanager.module.work.activity.WorkOverTimeDetailActivity;
import com.dorrovio.employeemanager.module.work.activity.WorkToDoDetailActivity;
import com.dorrovio.employeemanager.common.upload.QiniuUploader;
import com.dorrovio.employeemanager.newVersion.work.activity.AddRepairActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffListBean;
import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.filepickerlibrary.model.EssFile;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class WorkDetailScreensTest extends WorkTestBase {

    /**
     * The single %s takes jobStatus, and the other fields are fixed. The delay fields, parent job
     * and one attached file let every screen fill all of its sections from this one reply.
     */
    private static final String DETAIL = "{\"status\":1,\"result\":{\"jobSerial\":\"J1\",\"jobDesc\":\"修灯\",\"jobStatus\":\"%s\",\"isDelay\":\"3\","
            + "\"jobSummary\":\"已更换灯管\",\"createTime\":\"2024-05-01 09:00\",\"disEmpName\":\"王主管\",\"empName\":\"李四\",\"auditerName\":\"王主管\","
            + "\"planOverTime\":\"2024-05-02 18:00\",\"delayDesc\":\"材料未到\",\"delayTime\":\"2024-05-03 18:00\",\"fatherJobDesc\":\"巡查三号楼\","
            + "\"locationDesc\":\"三号楼\",\"longitude\":\"120.1\",\"latitude\":\"30.2\",\"fileList\":[{\"imageUrl\":\"http://files/plan.pdf\",\"fileName\":\"plan.pdf\"}]}}";

    /** Opened as a list row opens it, once the detail has come. */
    private <T extends Activity> T openDetail(Class<T> screen, String jobStatus, Intent intent) throws Exception {
        return openDetailWithAnswer(screen, String.format(DETAIL, jobStatus), intent);
    }

    private <T extends Activity> T openDetailWithAnswer(Class<T> screen, String answer, Intent intent) throws Exception {
        answer("jobNewService/getJobDetail", answer);
        // itemPosition is passed as the string "0", and jobSerial J1 and requestId Q1 are what the
        // detail call later sends.
        T detail = open(screen, intent.putExtra("jobSerial", "J1").putExtra("requestId", "Q1").putExtra("itemPosition", "0"));
        TextView content = detail.findViewById(R.id.tv_jobDesc);
        // The description appears only once the reply has been applied, so waiting on it means the
        // screen is fully loaded.
        waitFor(() -> "修灯".equals(content.getText().toString()));
        return detail;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aToDoIsReportedDoneWithItsAttachment() throws Exception {
        // The uploader's host is pointed at the test server, so the file upload is recorded as a
        // request.
        QiniuUploader.setUploadHost(server.url());
        WorkToDoDetailActivity todo = openDetail(WorkToDoDetailActivity.class, "0", new Intent().putExtra("isMine", "1"));
        // The to-do screen sends jobSerial and requestId but not its isMine extra.
        assertEquals("/jobNewService/getJobDetail {\"jobSerial\":\"J1\",\"requestId\":\"Q1\"}", request(1));
        // The attachment name is shown without its extension: "plan.pdf" shows as "plan".
        assertEquals("plan", text(todo, R.id.tv_content_file));
        assertEquals("巡查三号楼", text(todo, R.id.tv_parentWorkDescribe));

        todo.findViewById(R.id.ll_add_file).performClick();
        Intent picker = shadowOf(todo).getNextStartedActivity();
        File report = data.newFile("report.txt");
        Files.writeString(report.toPath(), "换了两根灯管");
        ArrayList<EssFile> files = new ArrayList<>();
        files.add(new EssFile(report.getPath()));
        // The file picker's result comes back under "ResultPickFILE", and the type label then
        // shows ".txt" from report.txt.
        shadowOf(todo).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickFILE", files));
        assertEquals(".txt", text(todo, R.id.tv_file_type));
        ((EditText) todo.findViewById(R.id.et_daiban_zhixing)).setText("已更换灯管");
        answer("jobNewService/jobFinished", "{\"status\":1,\"msg\":\"提交成功\"}");
        todo.findViewById(R.id.bt_daiban_confirm).performClick();

        // The upload comes first, so the finish request is awaited by its path rather than by its
        // position.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.equals("/jobNewService/jobFinished")));
        String sent = server.requests().get(server.requests().size() - 1).body;
        // With no images or videos those fields are empty. fileUrls is the uploader's domain
        // followed by a generated key of word characters and the same .txt extension.
        assertTrue(sent, sent.matches("\\{\"jobSerial\":\"J1\",\"imgUrl\":\"\",\"jobSummary\":\"已更换灯管\",\"videoUrls\":\"\","
                + "\"fileName\":\"report.txt\",\"fileUrls\":\"http://YOUR_QINIU_DOMAIN/\\w+\\.txt\"}"));
        // Request 2 is the upload itself, and its body carries the file's text.
        assertTrue(server.requests().get(1).body.contains("换了两根灯管"));
        waitFor(todo::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFileNameWithoutADotShowsWholeWithNoType() throws Exception {
        // The attachment name is swapped for one with no dot.
        String named = String.format(DETAIL, "1").replace("plan.pdf\"}", "说明书\"}");
        Activity todo = openDetailWithAnswer(WorkToDoDetailActivity.class, named, new Intent());
        Activity overtime = openDetailWithAnswer(WorkOverTimeDetailActivity.class, named, new Intent());
        Activity review = openDetailWithAnswer(WorkDaiShenDetailActivity.class, named, new Intent().putExtra("jobType", "12"));
        // All three screens show the whole name and an empty type, so the name is split only when
        // a dot is present.
        for (Activity screen : new Activity[]{todo, overtime, review}) {
            assertEquals("说明书", text(screen, R.id.tv_content_file));
            assertEquals("", text(screen, R.id.tv_content_file_type));
        }
    }

    @Test
    public void aToDoNeedsItsTextAndCanAskForADelay() throws Exception {
        WorkToDoDetailActivity todo = openDetail(WorkToDoDetailActivity.class, "0", new Intent());
        todo.findViewById(R.id.bt_daiban_confirm).performClick();
        // Confirming with the execution text empty is refused before anything is sent.
        assertEquals("请填写执行情况", ShadowToast.getTextOfLatestToast());
        // Choosing a delay shows the delay-date row and hides the attachment button.
        todo.findViewById(R.id.rg_daiban_yanshi).performClick();
        assertEquals(View.VISIBLE, todo.findViewById(R.id.rl_yanshizhi).getVisibility());
        assertEquals(View.GONE, todo.findViewById(R.id.ll_add_file).getVisibility());
        ((EditText) todo.findViewById(R.id.et_daiban_zhixing)).setText("材料未到");
        answer("jobNewService/jobDelayRequest", "{\"status\":1,\"msg\":\"已申请\"}");
        todo.findViewById(R.id.bt_daiban_confirm).performClick();
        // The delay request sends the typed text as delayDesc and the date the screen shows as
        // planTime, so the test reads that date back instead of fixing it.
        assertEquals("/jobNewService/jobDelayRequest {\"jobSerial\":\"J1\",\"delayDesc\":\"材料未到\",\"planTime\":\""
                + text(todo, R.id.tv_daiban_date) + "\"}", request(2));
    }

    @Test
    public void anOvertimeTaskGetsItsSummary() throws Exception {
        WorkOverTimeDetailActivity overtime = openDetail(WorkOverTimeDetailActivity.class, "0", new Intent());
        answer("jobNewService/jobFinished", "{\"status\":1,\"msg\":\"提交成功\"}");
        ((EditText) overtime.findViewById(R.id.et_daiban_zhixing)).setText("已处理完毕");
        overtime.findViewById(R.id.bt_daiban_confirm).performClick();
        // With no attachment, fileName and fileUrls are empty strings, and no upload request comes
        // before this one.
        assertEquals("/jobNewService/jobFinished {\"jobSerial\":\"J1\",\"imgUrl\":\"\",\"jobSummary\":\"已处理完毕\",\"videoUrls\":\"\","
                + "\"fileName\":\"\",\"fileUrls\":\"\"}", request(2));
        waitFor(overtime::isFinishing);
        assertTrue(overtime.isFinishing());
    }

    @Test
    public void aFinishedTaskIsPassedByItsReviewer() throws Exception {
        WorkDaiShenDetailActivity review = openDetail(WorkDaiShenDetailActivity.class, "1", new Intent().putExtra("jobType", "12"));
        // The review screen sends jobType and jobSerial but no requestId.
        assertEquals("/jobNewService/getJobDetail {\"jobType\":\"12\",\"jobSerial\":\"J1\"}", request(1));
        // jobStatus "1" shows as "完成未审核", and the positive button reads "同意".
        assertEquals("完成未审核", text(review, R.id.tv_doStatus));
        assertEquals("同意", text(review, R.id.bt_work_detail_true));
        answer("jobNewService/jobFinishedCheckPass", "{\"status\":1,\"msg\":\"审核通过\"}");
        review.findViewById(R.id.bt_work_detail_true).performClick();
        // Passing a finished task sends only jobSerial.
        assertEquals("/jobNewService/jobFinishedCheckPass {\"jobSerial\":\"J1\"}", request(2));
        waitFor(review::isFinishing);
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDelayIsApprovedAndAnOvertimeTaskIsReassignedToPickedStaff() throws Exception {
        WorkDaiShenDetailActivity delay = openDetail(WorkDaiShenDetailActivity.class, "0", new Intent().putExtra("jobType", "11"));
        // With jobType "11" the screen shows the delay reason, and its button approves the delay
        // with jobSerial and requestId.
        assertEquals("材料未到", text(delay, R.id.tv_yanshiJobStatus));
        answer("jobNewService/jobDelayApply", "{\"status\":1,\"msg\":\"已同意\"}");
        delay.findViewById(R.id.bt_work_detail_true).performClick();
        assertEquals("/jobNewService/jobDelayApply {\"jobSerial\":\"J1\",\"requestId\":\"Q1\"}", request(2));

        WorkDaiShenDetailActivity overdue = openDetail(WorkDaiShenDetailActivity.class, "0", new Intent().putExtra("jobType", "13"));
        // With jobType "13" the button reads "重派" and first refuses when no staff has been picked.
        assertEquals("重派", text(overdue, R.id.bt_work_detail_true));
        overdue.findViewById(R.id.bt_work_detail_true).performClick();
        assertEquals("请选择指定人员", ShadowToast.getTextOfLatestToast());
        row(overdue.findViewById(R.id.rv_xinzeng_yuangong), 0).performClick();
        ArrayList<SelectStaffListBean.Staff> chosen = new ArrayList<>();
        chosen.add(new SelectStaffListBean.Staff());
        chosen.get(0).setRid("S9");
        shadowOf(overdue).receiveResult(shadowOf(overdue).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("mChoosedDataList", chosen));
        answer("jobNewService/jobTimoutAssign", "{\"status\":1,\"msg\":\"已重派\"}");
        overdue.findViewById(R.id.bt_work_detail_true).performClick();
        // Request 3 was the second screen's detail call, so the reassignment is request 4, and it
        // carries the picked rid as assignEmpId.
        assertEquals("/jobNewService/jobTimoutAssign {\"jobSerial\":\"J1\",\"assignEmpId\":\"S9\"}", request(4));
    }

    @Test
    public void theDetailShowsWhatWasDoneAndItsMenuStartsASubTask() throws Exception {
        WorkDetailActivity_new detail = openDetail(WorkDetailActivity_new.class, "2", new Intent().putExtra("comeFrom", "other"));
        // jobStatus "2" shows as "超时完成", together with a passed review status and the location
        // description.
        assertEquals("超时完成", text(detail, R.id.tv_doStatus));
        assertEquals("审核通过", text(detail, R.id.tv_checkStatus));
        assertEquals("三号楼", text(detail, R.id.tv_locatingInfo));
        // right_layout opens a popup menu whose items start a new screen carrying the parent's
        // jobSerial.
        detail.findViewById(R.id.right_layout).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.btn_add_new_work).performClick();
        Intent subTask = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddWorkActivity_new.class.getName(), subTask.getComponent().getClassName());
        assertEquals("J1", subTask.getStringExtra("jobSerial"));
        // The menu is opened again to reach its second item.
        detail.findViewById(R.id.right_layout).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_add_new_workorder).performClick();
        Intent subOrder = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddRepairActivity.class.getName(), subOrder.getComponent().getClassName());
        assertEquals("J1", subOrder.getStringExtra("jobSerial"));
    }

    @Test
    public void aFailedDetailIsToldToTheUser() throws Exception {
        answer("jobNewService/getJobDetail", "{\"status\":0,\"msg\":\"工作不存在\"}");
        open(WorkDetailActivity_new.class, new Intent().putExtra("jobSerial", "J9"));
        // A status of 0 on the detail call is shown to the user as its msg.
        waitFor(() -> "工作不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("工作不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWorkOrderIsReceivedBeforeItsHandlingIsFilledIn() throws Exception {
        // The work order screen is opened with no extras and no queued reply.
        WorkOrderDetailActivity order = open(WorkOrderDetailActivity.class, new Intent());
        order.findViewById(R.id.btn_cancel_order).performClick();
        assertEquals("业主不在家", ShadowToast.getTextOfLatestToast());
        // Work posted by the cancel click is run before the receive step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        order.findViewById(R.id.btn_receive_order).performClick();
        // Receiving hides the receive button and shows the handling section.
        assertEquals(View.GONE, order.findViewById(R.id.btn_receive_order).getVisibility());
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_detail_bottom).getVisibility());
        // The handling section's grid adapter holds five items.
        assertEquals(5, ((android.widget.GridView) order.findViewById(R.id.gridView)).getAdapter().getCount());
    }
}

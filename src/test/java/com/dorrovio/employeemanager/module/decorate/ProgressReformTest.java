/*
 * Drives the decoration progress and rectification screens under Robolectric against canned server
 * replies. It checks both what each screen shows and the JSON each request carries. Each test
 * queues replies with answer, then opens an activity with the intent its caller would build. It
 * follows each tap by taking the next started intent with next and opening that activity in turn.
 * Request bodies are read back through sent or sentOnce, and until waits for the screen to catch
 * up with replies that land after the activity is created.
 */
package com.dorrovio.employeemanager.module.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.decorate.activity.AddDecorateProgressRefromActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateProgressListActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateProgressRefromDetailActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateRefromListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class ProgressReformTest extends DecorateTestBase {

    /** A room's progress reports, one opened, passed with the server's button. */
    @Test
    public void progressReportsOpenAndArePassed() throws Exception {
        // The progress list reply holds a single entry, so the list screen is expected to show
        // exactly one row, carrying this entry's id and detail.
        answer("progressList", "{\"status\":1,\"result\":[{\"id\":\"P1\",\"detail\":\"水电改造完成\",\"createTime\":\"2024-05-01 10:00\"}]}");
        answer("progressDetail", "{\"status\":1,\"result\":[{\"detail\":\"水电改造完成\",\"imageUrl\":\"http://127.0.0.1:9/a.jpg\"},{\"detail\":\"水电改造完成\",\"imageUrl\":\"\"}]}");
        answer("operateQuery", "{\"status\":1,\"result\":{\"left\":{\"name\":\"合格\",\"id\":5}}}");
        // as DecorateProgressReformFragment("zxjd") opens a room
        DecorateProgressListActivity list = open(DecorateProgressListActivity.class, new Intent().putExtra("timesId", "T9").putExtra("type", "zxjd"));
        // The row's desc_text shows the entry's detail field, not its createTime.
        View row = row(list.getWindow().getDecorView(), R.id.recyclerView, 1, 0);
        assertEquals("水电改造完成", text(row, R.id.desc_text));
        JsonObject asked = sent("progressList").get(0);
        assertEquals("T9", asked.get("timesId").getAsString());
        // A progress list opened with type zxjd asks with an empty status, while the rectification
        // list in the next test asks with "0"; the status is the only difference between the two
        // list requests.
        assertEquals("", asked.get("status").getAsString());

        row.performClick();
        // next hands back the intent the row click started; only its id extra is checked here, and
        // it must be the id field of the tapped entry.
        Intent opened = next(list);
        assertEquals("P1", opened.getStringExtra("id"));
        DecorateProgressRefromDetailActivity detail = open(DecorateProgressRefromDetailActivity.class, opened);
        // The operate button gets its text from the left entry of the operateQuery reply, so both
        // the visibility and the text are awaited before the button is read or clicked.
        until(() -> detail.findViewById(R.id.left_btn).getVisibility() == View.VISIBLE && text(detail, R.id.left_btn).equals("合格"));
        until(() -> text(detail, R.id.detail_text).equals("水电改造完成"));
        // The detail reply has two entries, one with an image and one with an empty image field;
        // the picture list must still render at least its first row.
        row(detail.getWindow().getDecorView(), R.id.recycler, 1, 0);
        assertEquals("合格", text(detail, R.id.left_btn));
        // Only a left entry came back from operateQuery, so the right button stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.right_btn).getVisibility());

        // A status of 1 counts as success, which is what lets the detail screen close below.
        answer("operate", "{\"status\":1,\"msg\":\"操作成功\"}");
        detail.findViewById(R.id.left_btn).performClick();
        JsonObject operate = sentOnce("operate");
        // checkStatus is the left entry's id, 5, sent as a string; id and type come from the
        // intent that opened the screen, here P1 and zxjd.
        assertEquals("5", operate.get("checkStatus").getAsString());
        assertEquals("P1", operate.get("id").getAsString());
        assertEquals("zxjd", operate.get("type").getAsString());
        // After a successful operate the detail screen finishes itself.
        until(detail::isFinishing);

        // A room with no type opens its report too.
        DecorateProgressRefromDetailActivity untyped = open(DecorateProgressRefromDetailActivity.class, new Intent().putExtra("id", "P1"));
        // Opened with only an id and no type extra, the screen still shows its button bar, so a
        // missing type does not hide the operate buttons.
        assertEquals(View.VISIBLE, untyped.findViewById(R.id.btn_layout).getVisibility());
    }

    /** The rectifications still to do, one opened; a report added from there. */
    @Test
    public void rectificationsToDoOpenAndGetAReport() throws Exception {
        // One outstanding rectification, with the same reply shape as a progress report.
        answer("progressList", "{\"status\":1,\"result\":[{\"id\":\"Z3\",\"detail\":\"墙面开裂\",\"createTime\":\"2024-05-02\"}]}");
        // as DecorateProgressReformFragment("zggl") opens a room
        DecorateRefromListActivity reform = open(DecorateRefromListActivity.class,
                new Intent().putExtra("timesId", "T9").putExtra("type", "zggl").putExtra("roomInfo", "1栋101"));
        // The roomInfo extra becomes the screen title unchanged.
        assertEquals("1栋101", text(reform, R.id.tv_title));
        View row = row(reform.getWindow().getDecorView(), R.id.recyclerView, 1, 0);
        assertEquals("墙面开裂", text(row, R.id.desc_text));
        // Rectifications still to do are asked for with status "0".
        assertEquals("0", sent("progressList").get(0).get("status").getAsString());
        row.performClick();
        Intent opened = next(reform);
        // A rectification row opens the same detail screen as a progress row, passing the row's id
        // and the list's own type.
        assertEquals(DecorateProgressRefromDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Z3", opened.getStringExtra("id"));
        assertEquals("zggl", opened.getStringExtra("type"));

        // Queued before the add button is tapped, so the reply is ready when submit fires.
        answer("addProgress", "{\"status\":1,\"msg\":\"提交成功\"}");
        reform.findViewById(R.id.add_refrom_btn).performClick();
        // The add screen opened from the rectification list is titled for a rectification, and the
        // addProgress body below shows it inherits timesId and type from the list.
        AddDecorateProgressRefromActivity add = open(AddDecorateProgressRefromActivity.class, next(reform));
        assertEquals("整改", text(add, R.id.tv_title));
        ((EditText) add.findViewById(R.id.detial_edit)).setText("已重新批灰");
        add.findViewById(R.id.submit_btn).performClick();
        JsonObject report = sentOnce("addProgress");
        assertEquals("T9", report.get("timesId").getAsString());
        assertEquals("zggl", report.get("type").getAsString());
        assertEquals("已重新批灰", report.get("detail").getAsString());
        // No photos were picked, so picUrls goes out as an empty string rather than being left
        // out.
        assertEquals("", report.get("picUrls").getAsString());
        until(add::isFinishing);
        // The add screen reports RESULT_OK to its caller once the submit succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // the "Add" event reloads the list of rectifications to do
        until(() -> sent("progressList").size() == 2);
    }

    /** A report needs its text; a refused one keeps the screen open. */
    @Test
    public void aReportNeedsTextAndStaysOpenWhenRefused() throws Exception {
        // Opened for a progress report (zxjd), the photo prompt uses the progress wording.
        AddDecorateProgressRefromActivity add = open(AddDecorateProgressRefromActivity.class, new Intent().putExtra("timesId", "T9").putExtra("type", "zxjd"));
        assertEquals("请上传装修完成项目图片", text(add, R.id.title_text));
        // With no text, submit only shows a toast; nothing reaches the server, so the recorded
        // requests stay empty.
        add.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入装修进度...", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
        // Idles the main looper so any work posted by the rejected submit has run before the
        // refusal is queued.
        shadowOf(Looper.getMainLooper()).idle();

        // A status of 0 is a refusal; its msg is shown as a toast, and the screen must not finish.
        answer("addProgress", "{\"status\":0,\"msg\":\"该装修已结束\"}");
        ((EditText) add.findViewById(R.id.detial_edit)).setText("吊顶完成");
        add.findViewById(R.id.submit_btn).performClick();
        until(() -> "该装修已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }
}

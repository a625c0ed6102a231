/*
 * Exercises the new-task form through the WorkTestBase helpers: answer queues a reply, open starts
 * a screen, request(n) reads the n-th recorded request, and row returns a list row. openForm waits
 * for the position lookup to fill the job label, and that lookup is always request 1. The form
 * then takes content, a deadline from the picker dialog and executors from the staff picker's
 * result before confirm posts saveJobInfo. The second test checks that validation runs in a fixed
 * order and that nothing is sent until every field passes.
 */
package com.dorrovio.employeemanager.module.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.work.activity.AddWorkActivity_new;
import com.dorrovio.employeemanager.module.work.activity.SelectionOfStaffActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffListBean;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class AddWorkActivityTest extends WorkTestBase {

    /** Opened as the work entrance's "新增工作" opens it, once the user's position has loaded. */
    private AddWorkActivity_new openForm() throws Exception {
        // The reply must be queued before opening because the form asks for the user's position as
        // it starts. The job label joins orgAddress and posName, here "一区" and "维修工".
        answer("jobNewService/getEmpPosInfo", "{\"status\":1,\"result\":[{\"rid\":\"R1\",\"orgAddress\":\"一区\",\"posName\":\"维修工\"}]}");
        AddWorkActivity_new form = open(AddWorkActivity_new.class, new Intent());
        TextView job = form.findViewById(R.id.tv_job_name);
        // The reply is applied asynchronously, so the test polls until the joined label appears.
        waitFor(() -> "一区维修工".equals(job.getText().toString()));
        return form;
    }

    /** Turns the deadline picker's year wheel by the given years and confirms. */
    private static void pickDeadline(Activity form, int years) {
        form.findViewById(R.id.rl_xinzeng_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is reached by child position inside the dialog's content view, so these
        // indexes break if the dialog's layout changes.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The sheet's second child holds the wheels, with the year wheel first.
        NumberPicker year = (NumberPicker) ((ViewGroup) sheet.getChildAt(1)).getChildAt(0);
        // Only the year moves, so month and day stay as the picker opened them: +1 gives a date
        // one year ahead and -1 a date one year back.
        year.setValue(year.getValue() + years);
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(2).performClick();
    }

    @Test
    public void aTaskIsSentWithItsContentDeadlineExecutorsAndTheUserAsReviewer() throws Exception {
        AddWorkActivity_new form = openForm();
        RecyclerView reviewers = form.findViewById(R.id.rv_check);
        // The reviewer list is already filled when the form opens, before anything is picked.
        assertEquals("王主管", ((TextView) row(reviewers, 0).findViewById(R.id.tv_yuangong_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_content)).setText("检查三号楼消防栓");
        pickDeadline(form, 1);
        String deadline = ((TextView) form.findViewById(R.id.tv_xinzeng_date)).getText().toString();
        // The shown deadline starts with the current year plus one and a dash, which shows the
        // picked year was applied.
        assertTrue(deadline, deadline.startsWith((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-"));

        // The first executor row opens SelectionOfStaffActivity, passing the position's rid R1.
        row(form.findViewById(R.id.rv_xinzeng_yuangong), 0).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(SelectionOfStaffActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("R1", pick.getStringExtra("rid"));
        ArrayList<SelectStaffListBean.Staff> chosen = new ArrayList<>();
        chosen.add(new SelectStaffListBean.Staff());
        chosen.get(0).setRid("S9");
        chosen.get(0).setEmpName("李四");
        // receiveResult hands the picked list back under "mChoosedDataList", as onActivityResult
        // would receive it.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("mChoosedDataList", chosen));

        answer("jobNewService/saveJobInfo", "{\"status\":1,\"msg\":\"发布成功\"}");
        form.findViewById(R.id.bt_xinzeng_confirm).performClick();
        // The save is the second request, so the position lookup is the only call before it.
        String sent = request(2);
        assertTrue(sent, sent.startsWith("/jobNewService/saveJobInfo {\"jobDesc\":\"检查三号楼消防栓\",\"planOverTime\":\"" + deadline + "\""));
        // The executor id comes from the picked staff S9, while the creator and reviewer ids both
        // carry the position rid R1.
        assertTrue(sent, sent.contains("\"executerids\":\"S9\",\"createrid\":\"R1\",\"auditerrid\":\"R1\""));
        // The form finishes only after a success reply, and then shows that reply's msg.
        waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSentAndARefusalIsShown() throws Exception {
        AddWorkActivity_new form = openForm();
        TextView deadline = form.findViewById(R.id.tv_xinzeng_date);
        // With nothing filled in, the content check comes first.
        form.findViewById(R.id.bt_xinzeng_confirm).performClick();
        assertEquals("请输入工作内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_content)).setText("巡查");
        form.findViewById(R.id.bt_xinzeng_confirm).performClick();
        // With content present, the missing deadline is reported next.
        assertEquals("请选择截止时间", ShadowToast.getTextOfLatestToast());
        // A date in the past is refused when it is picked, not on confirm, and the field stays
        // empty.
        pickDeadline(form, -1);
        assertEquals("截止时间不能小于当前系统时间！", ShadowToast.getTextOfLatestToast());
        assertEquals("", deadline.getText().toString());
        pickDeadline(form, 1);
        form.findViewById(R.id.bt_xinzeng_confirm).performClick();
        // With a valid deadline the remaining check is the executor list.
        assertEquals("请选择指定人员", ShadowToast.getTextOfLatestToast());
        // Every refusal so far stayed local: only the position lookup reached the server.
        assertEquals(1, server.requests().size());

        SelectStaffListBean.Staff staff = new SelectStaffListBean.Staff();
        staff.setRid("S9");
        ArrayList<SelectStaffListBean.Staff> chosen = new ArrayList<>();
        chosen.add(staff);
        row(form.findViewById(R.id.rv_xinzeng_yuangong), 0).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("mChoosedDataList", chosen));
        // A status of 0 makes the form show the server's msg and stay open.
        answer("jobNewService/saveJobInfo", "{\"status\":0,\"msg\":\"截止时间过近\"}");
        form.findViewById(R.id.bt_xinzeng_confirm).performClick();
        // The save is read back as request 2 before the test waits for its reply's toast.
        request(2);
        waitFor(() -> "截止时间过近".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("截止时间过近", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}

package com.dorrovio.employeemanager.module.visit;

import static com.dorrovio.employeemanager.module.MiscServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.MiscServer;
import com.dorrovio.employeemanager.module.visit.activity.VisitDetailInfoActivity;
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
public class VisitTest {

    @Rule
    public MiscServer server = new MiscServer();

    /** A visit still in progress, whose buttons are reject (2) and submit the result (4); opened as its list row opens it. */
    private VisitDetailInfoActivity detail() throws Exception {
        server.answer("homeVist/homeVistDetail", "{\"status\":1,\"result\":{\"roomName\":\"A-3-2-101\",\"vistUserName\":\"李业主\",\"vistSatisfaction\":\"2\","
                + "\"status\":\"0\",\"partakeInfo\":\"张工\",\"logList\":[{\"approveEmpName\":\"王经理\",\"status\":true,\"rejectDetail\":\"再访\"}]}}");
        server.answer("homeVist/operateQuery", "{\"status\":1,\"result\":{\"left\":{\"name\":\"驳回\",\"operateId\":\"2\"},\"rigth\":{\"name\":\"提交\",\"operateId\":\"4\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitDetailInfoActivity.class).putExtra("id", "V1").putExtra("comId", "C1");
        VisitDetailInfoActivity activity = Robolectric.buildActivity(VisitDetailInfoActivity.class, intent).setup().get();
        waitFor(() -> activity.findViewById(R.id.btn_layout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void submitsTheResultOfAVisitInProgress() throws Exception {
        VisitDetailInfoActivity activity = detail();
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"tenantId\":\"T1\",\"id\":\"V1\"}", server.find("homeVist/homeVistDetail"));
        assertEquals("{\"empId\":\"E1\",\"id\":\"V1\"}", server.find("homeVist/operateQuery"));
        assertEquals("A-3-2-101", text(activity, R.id.visit_roominfo_text));
        assertEquals("满意", text(activity, R.id.satisfaction_text));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.not_resolved_layout).getVisibility());
        assertEquals("提交", text(activity, R.id.right_btn));

        activity.findViewById(R.id.right_btn).performClick();
        waitFor(() -> true);
        assertEquals("请输入结果论证！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.result_argument_edit)).setText("已解决");
        activity.findViewById(R.id.right_btn).performClick();
        waitFor(() -> true);
        assertEquals("请输入针对性解决方案！", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("homeVist/operate"));

        server.answer("homeVist/operate", "{\"status\":1,\"msg\":\"提交成功\"}");
        ((EditText) activity.findViewById(R.id.result_program_edit)).setText("更换门锁");
        activity.findViewById(R.id.right_btn).performClick();
        assertEquals("{\"empId\":\"E1\",\"tenantId\":\"T1\",\"id\":\"V1\",\"vistResult\":\"已解决\",\"vistSolution\":\"更换门锁\",\"remark\":\"\","
                + "\"operateId\":\"4\",\"comId\":\"C1\",\"rejectDetail\":\"\"}", server.body("homeVist/operate"));
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRejectionNeedsAReasonAndAFailedOneKeepsTheScreen() throws Exception {
        VisitDetailInfoActivity activity = detail();
        server.answer("homeVist/operate", "{\"status\":0,\"msg\":\"无权操作\"}");
        activity.findViewById(R.id.left_btn).performClick();
        waitFor(() -> true);
        Dialog reject = ShadowDialog.getLatestDialog();
        reject.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请输入驳回原因！", ShadowToast.getTextOfLatestToast());
        assertTrue(reject.isShowing());

        ((EditText) reject.findViewById(R.id.reject_edit)).setText("信息不全");
        reject.findViewById(R.id.confirm_btn).performClick();
        assertTrue(server.body("homeVist/operate").endsWith("\"operateId\":\"2\",\"comId\":\"C1\",\"rejectDetail\":\"信息不全\"}"));
        waitFor(() -> "无权操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无权操作", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

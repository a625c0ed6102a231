/*
 * Robolectric tests of the home-visit screens: the visit list and its search, the four-level room
 * picker, the new-visit form with its participant picker and staff search, and the detail screen's
 * submit and reject actions. The MiscServer rule answers request paths set with answer and records
 * bodies read back with find or body; row and waitFor come from it too. The helpers open screens
 * with the same extras their callers pass. sent() copies intents through a Parcel, so results pass
 * between screens as they would on a device. Assertions check exact JSON request bodies, toasts,
 * and which screen was started or finished.
 */
package com.dorrovio.employeemanager.module.visit;

import static com.dorrovio.employeemanager.module.MiscServer.row;
import static com.dorrovio.employeemanager.module.MiscServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.MiscServer;
import com.dorrovio.employeemanager.module.visit.activity.AddVisitInfoActivity;
import com.dorrovio.employeemanager.module.visit.activity.SelectVisitRoomActivity;
import com.dorrovio.employeemanager.module.visit.activity.SelectVisitStaffListActivity;
import com.dorrovio.employeemanager.module.visit.activity.VisitDetailInfoActivity;
import com.dorrovio.employeemanager.module.visit.activity.VisitListActivity;
import com.dorrovio.employeemanager.module.work.activity.SearchStaffActivity;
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
        // The visit is in status "0" with satisfaction "2", which the detail screen shows as 满意,
        // plus one approval log entry.
        server.answer("homeVist/homeVistDetail", "{\"status\":1,\"result\":{\"roomName\":\"A-3-2-101\",\"vistUserName\":\"李业主\",\"vistSatisfaction\":\"2\","
                + "\"status\":\"0\",\"partakeInfo\":\"张工\",\"logList\":[{\"approveEmpName\":\"王经理\",\"status\":true,\"rejectDetail\":\"再访\"}]}}");
        // The left entry carries operateId 2 and the rigth entry operateId 4; the button that is
        // pressed sends its id back in the operate body.
        server.answer("homeVist/operateQuery", "{\"status\":1,\"result\":{\"left\":{\"name\":\"驳回\",\"operateId\":\"2\"},\"rigth\":{\"name\":\"提交\",\"operateId\":\"4\"}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisitDetailInfoActivity.class).putExtra("id", "V1").putExtra("comId", "C1");
        VisitDetailInfoActivity activity = Robolectric.buildActivity(VisitDetailInfoActivity.class, intent).setup().get();
        // Both answers load asynchronously, so the helper returns only once btn_layout is shown.
        waitFor(() -> activity.findViewById(R.id.btn_layout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The intent as the phone hands it to the next screen: its extras copied, not shared. */
    private static Intent sent(Intent intent) {
        // Writing to a Parcel and reading back from position 0 yields a fresh Intent whose extras
        // were serialized. Changes made later by either screen therefore do not reach the other.
        // recycle hands the parcel back once the copy exists.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The new-visit form for room R1 of project C1, opened as the room picker opens it. */
    private AddVisitInfoActivity newVisit() {
        // roomInfo is the label the picker joins from the four picked names, while the ids travel
        // as separate extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddVisitInfoActivity.class).putExtra("roomInfo", "花园-1栋-1单元-101")
                .putExtra("projectId", "C1").putExtra("buildingId", "B1").putExtra("unitId", "U1").putExtra("roomId", "R1");
        return Robolectric.buildActivity(AddVisitInfoActivity.class, intent).setup().get();
    }

    @Test
    public void listsVisitsByStateAndOpensOne() throws Exception {
        server.answer("homeVist/getHomeVistPage", "{\"status\":1,\"result\":{\"totalCount\":1,\"list\":[{\"id\":\"V1\",\"comId\":\"C1\",\"roomName\":\"A-3-2-101\",\"vistUserName\":\"李业主\"}]}}");
        VisitListActivity activity = Robolectric.buildActivity(VisitListActivity.class).setup().get();
        // The list is inside the activity's first fragment, whose view holds the search field, the
        // button and the RecyclerView.
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView visits = page.findViewById(R.id.recyclerView);
        // The page request is answered off the main thread, so the test waits for its one row.
        waitFor(() -> visits.getAdapter().getItemCount() == 1);
        assertEquals("李业主", ((TextView) row(visits, 0).findViewById(R.id.visit_user_text)).getText().toString());

        ((EditText) page.findViewById(R.id.searchWord)).setText("101");
        page.findViewById(R.id.searchBtn).performClick();
        waitFor(() -> server.find("homeVist/getHomeVistPage").contains("101"));
        // The search request repeats the page query from page 1, size 10, with roomName set to the
        // typed text and status "0" for the state the list shows.
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"tenantId\":\"T1\",\"startPage\":\"1\",\"pageSize\":\"10\",\"roomName\":\"101\",\"status\":\"0\"}",
                server.find("homeVist/getHomeVistPage"));

        row(visits, 0).performClick();
        // A row starts the detail screen with its id and comId, the same extras detail() passes.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("V1", detail.getStringExtra("id"));
        assertEquals("C1", detail.getStringExtra("comId"));
        // tv_right in the title bar starts the room picker for a new visit.
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(SelectVisitRoomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void picksTheRoomOfANewVisit() throws Exception {
        server.answer("workorderQueryService/queryCommunity", "{\"status\":1,\"result\":[{\"comId\":\"C1\",\"comName\":\"花园\"}]}");
        server.answer("workorderQueryService/queryBuild", "{\"status\":1,\"result\":[{\"buildId\":\"B1\",\"buildName\":\"1栋\"}]}");
        server.answer("workorderQueryService/queryUnit", "{\"status\":1,\"result\":[{\"unitCode\":\"U1\",\"unitName\":\"1单元\"}]}");
        server.answer("workorderQueryService/queryRoom", "{\"status\":1,\"result\":[{\"roomId\":\"R1\",\"roomName\":\"101\"}]}");
        SelectVisitRoomActivity activity = Robolectric.buildActivity(SelectVisitRoomActivity.class).setup().get();
        // Each level lists one row after its query, and picking it loads the next level; the room
        // query's unitCode and buildId show that each query uses the previous picks, so the order
        // matters.
        for (int level : new int[]{R.id.rc_type_project, R.id.rc_type_Building, R.id.rc_type_unit, R.id.rc_type_room}) {
            RecyclerView list = activity.findViewById(level);
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            row(list, 0).performClick();
        }
        // The room query names only the picked unit and building.
        assertEquals("{\"unitCode\":\"U1\",\"buildId\":\"B1\"}", server.find("workorderQueryService/queryRoom"));
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddVisitInfoActivity.class.getName(), form.getComponent().getClassName());
        // After the room is picked, the form is started with the four names joined by dashes and
        // with the project and room ids.
        assertEquals("花园-1栋-1单元-101", form.getStringExtra("roomInfo"));
        assertEquals("C1", form.getStringExtra("projectId"));
        assertEquals("R1", form.getStringExtra("roomId"));
    }

    @Test
    public void savesANewVisitWithItsParticipants() throws Exception {
        AddVisitInfoActivity form = newVisit();
        RecyclerView staff = form.findViewById(R.id.rv_xinzeng_yuangong);
        // Row 0 of the participant list is already filled when the form opens, and clicking row 1
        // starts the participant picker.
        assertEquals("张工", ((TextView) row(staff, 0).findViewById(R.id.tv_yuangong_name)).getText().toString());
        row(staff, 1).performClick();
        // The picker intent carries the project as comId, and the picker requests its staff list
        // with it.
        Intent pick = sent(shadowOf(form).getNextStartedActivity());
        assertEquals("C1", pick.getStringExtra("comId"));

        server.answer("homeVist/getVistEmpList", "{\"status\":1,\"result\":[{\"empId\":\"E1\",\"empName\":\"张工\"},{\"empId\":\"E2\",\"empName\":\"李工\"}]}");
        SelectVisitStaffListActivity picker = Robolectric.buildActivity(SelectVisitStaffListActivity.class, pick).setup().get();
        RecyclerView staffList = picker.findViewById(R.id.rv_staff);
        waitFor(() -> staffList.getAdapter().getItemCount() == 2);
        assertEquals("{\"comId\":\"C1\"}", server.find("homeVist/getVistEmpList"));
        // Row 1 of the answer (E2) is picked, and tv_right confirms the choice and sets the
        // picker's result.
        row(staffList, 1).performClick();
        picker.findViewById(R.id.tv_right).performClick();
        // The copied result is handed to the form as the answer to its pick intent, and the
        // participant list grows to 3 rows.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, sent(shadowOf(picker).getResultIntent()));
        assertEquals(3, staff.getAdapter().getItemCount());

        form.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> true);
        // The first save is refused because the visitor's name is empty; the name is the first
        // field checked.
        assertEquals("请输入受访人姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.visit_user_name_edit)).setText("李业主");
        ((EditText) form.findViewById(R.id.visit_user_phone_edit)).setText("13900000009");
        ((EditText) form.findViewById(R.id.visit_purpose_edit)).setText("回访维修");
        // The satisfy_rbtn choice is sent as vistSatisfaction "2".
        form.findViewById(R.id.satisfy_rbtn).performClick();
        form.findViewById(R.id.confirm_btn).performClick();
        // partakeInfo joins both participants' names with ';', fields never filled go as empty
        // strings, and a new visit is saved with status "1".
        assertEquals("{\"partakeInfo\":\"张工;李工\",\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"tenantId\":\"T1\",\"roomId\":\"R1\",\"comId\":\"C1\","
                + "\"vistUserName\":\"李业主\",\"vistUserPhone\":\"13900000009\",\"vistGoal\":\"回访维修\",\"vistIdea\":\"\",\"vistSatisfaction\":\"2\",\"status\":\"1\","
                + "\"vistUserCompany\":\"\",\"vistResult\":\"\",\"vistSolution\":\"\",\"remark\":\"\"}", server.body("homeVist/saveHomeVistInfo"));
        // The form closes only after the save is answered, so the test waits for it.
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
    }

    @Test
    public void participantsAreSearchedByName() throws Exception {
        server.answer("homeVist/getVistEmpList", "{\"status\":1,\"result\":[{\"empId\":\"E1\",\"empName\":\"张工\"}]}");
        // The staff search answer is a page marked isLastPage true with a single hit.
        server.answer("workorderQueryService/queryEmpInfo", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"empId\":\"E3\",\"empName\":\"李四\"}]}}");
        AddVisitInfoActivity form = newVisit();
        row(form.findViewById(R.id.rv_xinzeng_yuangong), 1).performClick();
        Intent pick = sent(shadowOf(form).getNextStartedActivity());
        SelectVisitStaffListActivity picker = Robolectric.buildActivity(SelectVisitStaffListActivity.class, pick).setup().get();
        picker.findViewById(R.id.ll_search).performClick();
        // ll_search starts SearchStaffActivity, whose result the test hands back directly below.
        Intent search = shadowOf(picker).getNextStartedActivity();
        assertEquals(SearchStaffActivity.class.getName(), search.getComponent().getClassName());
        RecyclerView staffList = picker.findViewById(R.id.rv_staff);
        // The picker's first load is awaited before the search result arrives, so the search
        // answer is what the list shows last.
        waitFor(() -> staffList.getAdapter().getItemCount() > 0);
        // The keyword travels as "searchDetail". The picker sends it as key with startPage 1 and
        // pageSize 10, and the list is replaced by the one hit.
        shadowOf(picker).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("searchDetail", "李"));
        waitFor(() -> staffList.getAdapter().getItemCount() == 1);
        assertEquals("{\"key\":\"李\",\"startPage\":\"1\",\"pageSize\":\"10\"}", server.find("workorderQueryService/queryEmpInfo"));
        assertEquals("李四", ((TextView) row(staffList, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void submitsTheResultOfAVisitInProgress() throws Exception {
        VisitDetailInfoActivity activity = detail();
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"tenantId\":\"T1\",\"id\":\"V1\"}", server.find("homeVist/homeVistDetail"));
        assertEquals("{\"empId\":\"E1\",\"id\":\"V1\"}", server.find("homeVist/operateQuery"));
        assertEquals("A-3-2-101", text(activity, R.id.visit_roominfo_text));
        assertEquals("满意", text(activity, R.id.satisfaction_text));
        // For a visit still in progress, not_resolved_layout shows the result and solution fields
        // that submit requires.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.not_resolved_layout).getVisibility());
        assertEquals("提交", text(activity, R.id.right_btn));

        // Submit checks its fields in order, result argument first and then solution. No operate
        // request is made while either is empty, as the null find below shows.
        activity.findViewById(R.id.right_btn).performClick();
        waitFor(() -> true);
        assertEquals("请输入结果论证！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.result_argument_edit)).setText("已解决");
        activity.findViewById(R.id.right_btn).performClick();
        waitFor(() -> true);
        assertEquals("请输入针对性解决方案！", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("homeVist/operate"));

        // The operate answer is set only now, after the refused attempts.
        server.answer("homeVist/operate", "{\"status\":1,\"msg\":\"提交成功\"}");
        ((EditText) activity.findViewById(R.id.result_program_edit)).setText("更换门锁");
        activity.findViewById(R.id.right_btn).performClick();
        // The body takes operateId 4 from the right button and comId from the intent, and sends an
        // empty rejectDetail when submitting.
        assertEquals("{\"empId\":\"E1\",\"tenantId\":\"T1\",\"id\":\"V1\",\"vistResult\":\"已解决\",\"vistSolution\":\"更换门锁\",\"remark\":\"\","
                + "\"operateId\":\"4\",\"comId\":\"C1\",\"rejectDetail\":\"\"}", server.body("homeVist/operate"));
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRejectionNeedsAReasonAndAFailedOneKeepsTheScreen() throws Exception {
        VisitDetailInfoActivity activity = detail();
        server.answer("homeVist/operate", "{\"status\":0,\"msg\":\"无权操作\"}");
        // The left button opens a reject dialog with its own confirm_btn. An empty reason is
        // refused with a toast, and the dialog stays open.
        activity.findViewById(R.id.left_btn).performClick();
        waitFor(() -> true);
        Dialog reject = ShadowDialog.getLatestDialog();
        reject.findViewById(R.id.confirm_btn).performClick();
        assertEquals("请输入驳回原因！", ShadowToast.getTextOfLatestToast());
        assertTrue(reject.isShowing());

        ((EditText) reject.findViewById(R.id.reject_edit)).setText("信息不全");
        reject.findViewById(R.id.confirm_btn).performClick();
        // A rejection carries operateId 2 from the left button and the typed reason as
        // rejectDetail.
        assertTrue(server.body("homeVist/operate").endsWith("\"operateId\":\"2\",\"comId\":\"C1\",\"rejectDetail\":\"信息不全\"}"));
        // The status 0 answer shows its msg as a toast, and the detail screen stays open.
        waitFor(() -> "无权操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("无权操作", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

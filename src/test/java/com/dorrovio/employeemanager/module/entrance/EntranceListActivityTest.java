/*
 * Checks the door access screen, which first lists the employee's projects and then the doors of
 * the chosen project. MiscServer answers each path with a canned reply and records the bodies
 * sent, so the tests compare exact JSON. The expected bodies show the login fields every request
 * carries, with orgId or a door's keys added per request. A project list that is empty stops the
 * flow before any door request.
 */
package com.dorrovio.employeemanager.module.entrance;

import static com.dorrovio.employeemanager.module.MiscServer.row;
import static com.dorrovio.employeemanager.module.MiscServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.MiscServer;
import com.dorrovio.employeemanager.module.entrance.activity.EntranceListActivity;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class EntranceListActivityTest {

    /**
     * As a JUnit rule, the server is set up around each test.
     */
    @Rule
    public MiscServer server = new MiscServer();

    @Test
    public void opensADoorOfTheChosenProject() throws Exception {
        server.answer("baseService/doorComList", "{\"status\":1,\"result\":[{\"comName\":\"花园\",\"orgId\":\"O1\"},{\"comName\":\"湖畔\",\"orgId\":\"O2\"}]}");
        server.answer("proprietoryFaceCheck/doorAccessList", "{\"status\":1,\"result\":[{\"devName\":\"东门\",\"online\":1,\"villageCode\":\"V9\",\"devKey\":\"K1\"},{\"devName\":\"西门\",\"online\":0}]}");
        server.answer("proprietoryFaceCheck/openDoor", "{\"status\":1,\"msg\":\"开门成功\"}");
        // setup runs the activity through create, start and resume, which is when the project
        // request goes out.
        EntranceListActivity activity = Robolectric.buildActivity(EntranceListActivity.class).setup().get();
        RecyclerView doors = activity.findViewById(R.id.rv_eq_list);
        // Two doors in the reply means two rows once both requests have completed.
        waitFor(() -> doors.getAdapter().getItemCount() == 2);
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"loginId\":\"E1\",\"tenantId\":\"T1\"}", server.find("baseService/doorComList"));
        // Doors are asked for with the first project's orgId, so the first project is chosen by
        // default.
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"orgId\":\"O1\",\"tenantId\":\"T1\"}", server.find("proprietoryFaceCheck/doorAccessList"));
        assertEquals("花园", ((TextView) activity.findViewById(R.id.subjectNameText)).getText().toString());
        // A door with online 0 is labelled offline.
        assertEquals("离线", ((TextView) row(doors, 1).findViewById(R.id.entrance_item_status)).getText().toString());

        row(doors, 0).performClick();
        // Opening a door sends the login fields plus that door's villageCode and devKey, in that
        // order.
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"loginId\":\"E1\",\"tenantId\":\"T1\",\"villageCode\":\"V9\",\"devKey\":\"K1\"}",
                server.body("proprietoryFaceCheck/openDoor"));
        waitFor(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());

        // Tapping the project name opens a picker dialog listing the projects from the first
        // reply.
        activity.findViewById(R.id.subjectNameText).performClick();
        Dialog projects = ShadowDialog.getLatestDialog();
        row(projects.findViewById(R.id.rc_type_project), 1).performClick();
        // Picking the second project reloads the doors with its orgId and puts its name in the
        // title.
        waitFor(() -> server.find("proprietoryFaceCheck/doorAccessList").contains("O2"));
        assertEquals("湖畔", ((TextView) activity.findViewById(R.id.subjectNameText)).getText().toString());
    }

    @Test
    public void withoutProjectsNoDoorsAreAsked() throws Exception {
        // Status 1 with an empty result still counts as no projects: the empty view and the
        // server's msg are shown.
        server.answer("baseService/doorComList", "{\"status\":1,\"msg\":\"暂无项目\",\"result\":[]}");
        EntranceListActivity activity = Robolectric.buildActivity(EntranceListActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.rl_empty_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rv_eq_list).getVisibility());
        assertEquals("暂无项目", ShadowToast.getTextOfLatestToast());
        // Without a project there is no orgId, so doors are never requested.
        assertNull(server.find("proprietoryFaceCheck/doorAccessList"));
    }
}

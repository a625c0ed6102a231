/*
 * Drives the praise screens through a Robolectric run against a scripted server rule. Each test
 * sets the server's answer for an endpoint before the screen that calls it is built, then checks
 * the request the screen sent and the views it filled in. The list helper and the detail helper
 * both start their screen through its own start method and build it from the Intent that start
 * recorded. The reply test keeps the list screen alive while the detail submits, so the list can
 * be seen to reload.
 */
package com.dorrovio.employeemanager.module.praise;

import static com.dorrovio.employeemanager.module.MiscServer.row;
import static com.dorrovio.employeemanager.module.MiscServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.MiscServer;
import com.dorrovio.employeemanager.module.praise.activity.PraiseDetailActivity;
import com.dorrovio.employeemanager.module.praise.activity.PraiseListActivity;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class PraiseTest {

    /**
     * A fresh rule per test, so the answers set and the requests recorded never leak from one test
     * into the next.
     */
    @Rule
    public MiscServer server = new MiscServer();

    /** Opened as the home entry starts it: YZBY answers (isEdit), BYSH looks at all (isAllLook). */
    private PraiseListActivity list(boolean isEdit, boolean isAllLook) throws Exception {
        // The answer has to be in place before the screen starts, because building it sends the
        // first page request at once.
        server.answer("homeVist/getYzOpinionPage", "{\"status\":1,\"result\":{\"totalCount\":1,\"list\":[{\"opinionId\":\"P1\",\"roomName\":\"3栋101\",\"opinionContent\":\"保安很负责\"}]}}");
        PraiseListActivity.start(RuntimeEnvironment.getApplication(), isEdit, isAllLook);
        // start only records an Intent on the application, so the activity is built from that
        // Intent and gets exactly the extras start put in.
        PraiseListActivity activity = Robolectric.buildActivity(PraiseListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView praises = activity.findViewById(R.id.recyclerView);
        // Waiting for the single row means the page response has been bound before any caller
        // reads a row.
        waitFor(() -> praises.getAdapter().getItemCount() == 1);
        return activity;
    }

    /** Opinion P1 in the given process state, opened as the message notice opens it. */
    private PraiseDetailActivity detail(int processStatus) throws Exception {
        server.answer("homeVist/getYzOpinionDetail", "{\"status\":1,\"result\":{\"roomName\":\"3栋101\",\"opinionContent\":\"保安很负责\",\"doPush\":0,\"doPost\":1,"
                + "\"processStatus\":" + processStatus + ",\"remark\":\"已转达\"}}");
        // The trailing id is why opening the detail also sends the read receipt to jpushIsRead.
        PraiseDetailActivity.start(RuntimeEnvironment.getApplication(), "P1", true, false, "J1");
        PraiseDetailActivity activity = Robolectric.buildActivity(PraiseDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The room name appears only after the detail response is bound, so this wait marks the
        // screen as loaded.
        waitFor(() -> "3栋101".contentEquals(((TextView) activity.findViewById(R.id.room_info_text)).getText()));
        return activity;
    }

    @Test
    public void listsThePraisesToAnswer() throws Exception {
        PraiseListActivity activity = list(true, false);
        // With isEdit true and isAllLook false, the page request carries doPush "0", and it always
        // asks for page 1 with 10 rows.
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"tenantId\":\"T1\",\"startPage\":\"1\",\"pageSize\":\"10\",\"doPush\":\"0\"}",
                server.find("homeVist/getYzOpinionPage"));
        RecyclerView praises = activity.findViewById(R.id.recyclerView);
        assertEquals("保安很负责", ((TextView) row(praises, 0).findViewById(R.id.content_text)).getText().toString());
        // The row passes the list's own flags on to the detail, so these values follow the
        // arguments given to list().
        row(praises, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("P1", detail.getStringExtra("id"));
        assertTrue(detail.getBooleanExtra("isEdit", false));
        assertFalse(detail.getBooleanExtra("isAllLook", true));
    }

    @Test
    public void answersAPraiseAndTheListReloads() throws Exception {
        PraiseListActivity praises = list(false, true);
        // Flipping the flags to (false, true) turns the same request's doPush into "1", the
        // contrast with the first test.
        assertTrue(server.find("homeVist/getYzOpinionPage").endsWith("\"doPush\":\"1\"}"));
        PraiseDetailActivity activity = detail(1);
        assertEquals("{\"jpushId\":\"J1\"}", server.find("baseService/jpushIsRead"));
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"tenantId\":\"T1\",\"opinionId\":\"P1\"}", server.find("homeVist/getYzOpinionDetail"));
        // processStatus 1 leaves the praise open, so the reply editor is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reply_edit_layout).getVisibility());

        // The detail answered doPush 0, and this click toggles it, which is why the operate body
        // below carries doPush "1"; doPost "1" comes straight from the answer.
        activity.findViewById(R.id.reception_switch_img).performClick();
        waitFor(() -> true);
        ((EditText) activity.findViewById(R.id.reply_edit)).setText("谢谢表扬");
        // The list's answer is replaced before submitting, so the reload after the operation
        // returns two rows instead of the original one.
        server.answer("homeVist/getYzOpinionPage", "{\"status\":1,\"result\":{\"totalCount\":2,\"list\":[{\"opinionId\":\"P1\"},{\"opinionId\":\"P2\"}]}}");
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("{\"empId\":\"E1\",\"empPhone\":\"13800000001\",\"tenantId\":\"T1\",\"opinionId\":\"P1\",\"remark\":\"谢谢表扬\",\"doPush\":\"1\",\"doPost\":\"1\"}",
                server.body("homeVist/yzOpinionOperate"));
        // Finishing the detail is what starts the list's reload, so the row count is checked only
        // after it.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        RecyclerView list = praises.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void anAnsweredPraiseShowsItsReplyOnly() throws Exception {
        // processStatus 2 is the answered state: the stored remark is shown as text, and the
        // editor, the buttons and the switch are all turned off.
        PraiseDetailActivity activity = detail(2);
        assertEquals("已转达", ((TextView) activity.findViewById(R.id.reply_text)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.reply_edit_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_layout).getVisibility());
        assertFalse(activity.findViewById(R.id.reception_switch_img).isEnabled());
    }
}

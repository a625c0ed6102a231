/*
 * Drives the work list screens against the ServerStandIn server that WorkTestBase sets up. Each
 * test writes the JSON the server returns for a path, opens a screen with Robolectric and waits
 * for its rows. It then checks row texts, the screen a tapped row starts, and the request bodies
 * the screen sent. The tabbed screens hold one fragment per tab: tab() waits for one tab's
 * fragment and its single row, and clickFirst() then lays that row out and taps it. ShadowActivity
 * hands out each started Intent only once, so every tap is followed by exactly one read of the
 * next started screen.
 */
package com.dorrovio.employeemanager.module.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.work.activity.AddWorkHistoryActivity;
import com.dorrovio.employeemanager.module.work.activity.MyManageWorkListActivity_new;
import com.dorrovio.employeemanager.module.work.activity.MyWorkListActivity;
import com.dorrovio.employeemanager.module.work.activity.WorkDaiShenDetailActivity;
import com.dorrovio.employeemanager.module.work.activity.WorkDetailActivity_new;
import com.dorrovio.employeemanager.module.work.activity.WorkOverTimeDetailActivity;
import com.dorrovio.employeemanager.module.work.activity.WorkToDoDetailActivity;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class WorkListsTest extends WorkTestBase {

    /**
     * Answer holding one job, with jobType filled in by String.format. Every tab or list that asks
     * gets this same single row. That is why tab() waits for exactly one item, and why the tests
     * can tell the tabs apart only by the type each request sends.
     */
    private static final String WORK = "{\"status\":1,\"result\":{\"list\":[{\"jobSerial\":\"J1\",\"requestId\":\"Q1\",\"jobGenre\":\"1\","
            + "\"jobType\":\"%s\",\"jobDesc\":\"修灯\",\"jobStatus\":\"0\",\"isDelay\":\"3\",\"planOverTime\":\"2024-05-02 18:00\"}]}}";

    /** The list of the tab at index, once its rows have come. */
    private static RecyclerView tab(FragmentActivity host, int index) throws Exception {
        // Fragments are added as the pager creates them, so index 3 needs at least four fragments
        // before get(index) is reached.
        waitFor(() -> host.getSupportFragmentManager().getFragments().size() > index);
        Fragment page = host.getSupportFragmentManager().getFragments().get(index);
        // A view alone is not enough: the adapter must already hold the one row from the answer,
        // or row() would find no holder at position 0.
        waitFor(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.recyclerview_mytask)).getAdapter().getItemCount() == 1);
        return page.getView().findViewById(R.id.recyclerview_mytask);
    }

    /**
     * Taps row 0 and returns the Intent of the screen the tap started. That Intent is taken off
     * the shadow's queue, so a second call sees only the next start.
     */
    private static Intent clickFirst(FragmentActivity host, RecyclerView list) {
        row(list, 0).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void theTasksIAssignedOpenTheirDetail() throws Exception {
        answer("jobNewService/getAllJobGenre", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"jobSerial\":\"J1\",\"jobCode\":\"C7\","
                + "\"jobDesc\":\"修灯\",\"createTime\":\"2024-05-01 09:00\",\"jobStatus\":\"0\",\"isDelay\":\"3\"}]}}");
        AddWorkHistoryActivity history = open(AddWorkHistoryActivity.class, new Intent());
        // request(1) is the first request the screen sent. It shows that the screen starts on page
        // "1" with ten rows per page, and that the recorded path carries a leading slash.
        assertEquals("/jobNewService/getAllJobGenre {\"startNum\":\"1\",\"pageSize\":\"10\"}", request(1));
        RecyclerView list = history.findViewById(R.id.rv_my_message);
        waitFor(() -> list.getAdapter() != null);
        // With jobStatus "0" and isDelay "3" in the answer, the row is expected to show this
        // status text.
        assertEquals("超时未完成", ((TextView) row(list, 0).findViewById(R.id.tv_right_status)).getText().toString());
        assertEquals("工作单号：C7", ((TextView) row(list, 0).findViewById(R.id.tv_jobcode)).getText().toString());
        Intent detail = clickFirst(history, list);
        assertEquals(WorkDetailActivity_new.class.getName(), detail.getComponent().getClassName());
        assertEquals("J1", detail.getStringExtra("jobSerial"));
    }

    @Test
    public void myWorkListsOpenTheScreenOfTheirType() throws Exception {
        // Every tab of this screen is served from the same path, so one answer fills all four tabs
        // with the same job of type "12".
        answer("jobNewService/jobOwnerList", String.format(WORK, "12"));
        MyWorkListActivity lists = open(MyWorkListActivity.class, new Intent().putExtra("position", 0));
        RecyclerView todo = tab(lists, 0);
        // The job's description is the text expected in the view with id tv_right_time.
        assertEquals("修灯", ((TextView) row(todo, 0).findViewById(R.id.tv_right_time)).getText().toString());
        Intent open = clickFirst(lists, todo);
        assertEquals(WorkToDoDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("J1", open.getStringExtra("jobSerial"));
        assertEquals("Q1", open.getStringExtra("requestId"));

        RecyclerView overtime = tab(lists, 1);
        // The expected text ends in a space, so it has to match exactly.
        assertEquals("已超时 ", ((TextView) row(overtime, 0).findViewById(R.id.tv_bottom_info)).getText().toString());
        assertEquals(WorkOverTimeDetailActivity.class.getName(), clickFirst(lists, overtime).getComponent().getClassName());
        assertEquals(WorkDetailActivity_new.class.getName(), clickFirst(lists, tab(lists, 2)).getComponent().getClassName());
        Intent review = clickFirst(lists, tab(lists, 3));
        assertEquals(WorkDaiShenDetailActivity.class.getName(), review.getComponent().getClassName());
        // The fourth tab forwards the job's own jobType from the answer, here "12".
        assertEquals("12", review.getStringExtra("jobType"));
        // Each of the four tabs must have asked for its own type from page "1". The type is the
        // only thing that tells their requests apart. The loop variable is the assertion message,
        // so a failure names the missing type.
        for (String type : new String[]{"1", "2", "3", "4"}) {
            assertTrue(type, server.requests().stream().anyMatch(r -> r.body.startsWith("{\"type\":\"" + type + "\",\"startNum\":\"1\"")));
        }
    }

    @Test
    public void loadingMoreAsksForEachFollowingPage() throws Exception {
        String job = String.format(WORK, "12");
        // WORK holds one '[' and one ']', so this cuts out the single job object that sits between
        // them.
        job = job.substring(job.indexOf('[') + 1, job.lastIndexOf(']'));
        // Ten copies make a full page of ten rows. The answer never marks a last page, so every
        // load-more request gets ten more rows.
        answer("jobNewService/jobOwnerList", "{\"status\":1,\"result\":{\"list\":[" + String.join(",", Collections.nCopies(10, job)) + "]}}");
        MyWorkListActivity lists = open(MyWorkListActivity.class, new Intent().putExtra("position", 0));
        waitFor(() -> lists.getSupportFragmentManager().getFragments().size() > 0);
        View page = lists.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView todo = page.findViewById(R.id.recyclerview_mytask);
        // Two rounds, at 10 and then 20 rows. Each round waits for the page to land and then pulls
        // up once: 10 rows plus a pull gives page 2, which makes 20 rows; another pull gives page
        // 3, which makes 30.
        for (int loaded = 10; loaded < 30; loaded += 10) {
            final int rows = loaded;
            waitFor(() -> todo.getAdapter().getItemCount() == rows);
            long now = SystemClock.uptimeMillis();
            // A touch that goes down at y 900 and comes up at y 100, 100 ms later, drags 800 px
            // upward on the refresh view. This gesture asks the list for its next page.
            page.findViewById(R.id.refresh).onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 900, 0));
            page.findViewById(R.id.refresh).onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        waitFor(() -> todo.getAdapter().getItemCount() == 30);
        // startNum counts pages, not rows: after 20 rows the third request asks for "3", not for
        // row 21.
        assertTrue(server.requests().stream().anyMatch(r -> r.body.startsWith("{\"type\":\"1\",\"startNum\":\"3\"")));
    }

    @Test
    public void theTeamListsAskForTheirTypeAndOpenTheDetail() throws Exception {
        answer("jobNewService/jobOtherList", String.format(WORK, "1"));
        MyManageWorkListActivity_new lists = open(MyManageWorkListActivity_new.class, new Intent());
        assertEquals("我管理的工作", ((TextView) lists.findViewById(R.id.tv_title)).getText().toString());
        Intent open = clickFirst(lists, tab(lists, 0));
        assertEquals(WorkDetailActivity_new.class.getName(), open.getComponent().getClassName());
        assertEquals("J1", open.getStringExtra("jobSerial"));
        // Waits until the third tab has loaded, so that all three tab requests have been sent
        // before the loop below checks their types.
        tab(lists, 2);
        for (String type : new String[]{"1", "2", "3"}) {
            assertTrue(type, server.requests().stream().anyMatch(r -> r.body.startsWith("{\"type\":\"" + type + "\",\"startNum\":\"1\"")));
        }
    }

    @Test
    public void aFailedListShowsItsEmptyView() throws Exception {
        // A status of 0 makes every tab's request fail, and each failure leaves that tab with no
        // rows.
        answer("jobNewService/jobOwnerList", "{\"status\":0,\"msg\":\"查询失败\"}");
        MyWorkListActivity lists = open(MyWorkListActivity.class, new Intent().putExtra("position", 0));
        // Four requests means all four tabs have asked and been refused before the empty view is
        // checked.
        waitFor(() -> server.requests().size() == 4);
        View empty = lists.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rl_empty_content);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // waitFor gives up silently after its last round, so this assertion is what fails the test
        // when the view never shows.
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}

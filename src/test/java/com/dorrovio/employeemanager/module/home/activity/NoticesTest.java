/*
 * Drives the notice screens through Robolectric against the MiscServer rule. Each test registers
 * canned JSON answers by path, opens a screen with an intent, waits for its RecyclerView to fill,
 * then taps rows and buttons. After each step it checks three things: the exact request JSON sent
 * for a path, the state of rows and bars, and the next activity started. OwnListsTest reuses the
 * static helpers open, started and loaded, so changing them affects both classes. Each started
 * call consumes one queued intent, so every tap that starts a screen must be read off in order.
 */
package com.dorrovio.employeemanager.module.home.activity;

import static com.dorrovio.employeemanager.module.MiscServer.row;
import static com.dorrovio.employeemanager.module.MiscServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.MiscServer;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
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

/** The notice lists the messages tab opens: a category's notices, the message notices and the night reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class NoticesTest {

    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * MiscServer.
     */
    @Rule
    public MiscServer server = new MiscServer();

    /**
     * setClass rewrites the given intent's component to the screen, so callers pass a bare intent
     * carrying only extras. setup() takes the activity through create, start and resume, including
     * any load it starts on showing, before returning it.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen the activity started last: its class's simple name and the extra asked for. */
    static String started(Activity activity, String extra) {
        // getNextStartedActivity removes the intent from the shadow's queue, so two calls after
        // one tap see different intents. If nothing was started it returns null and the next line
        // throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The regex drops everything up to the last dot, so a.b.RepairDetailActivity becomes
        // RepairDetailActivity. An absent extra prints as "null", while an empty one leaves only
        // the trailing space after the name.
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + " " + next.getExtras().get(extra);
    }

    /**
     * Every screen tested here keeps its list under rv_my_message.
     */
    static RecyclerView loaded(Activity activity, int rows) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_my_message);
        // The wait needs both a set adapter and the exact count, not just a non-empty list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // Repeating the check as an assert makes a wrong count fail here, with both counts shown.
        assertEquals(rows, list.getAdapter().getItemCount());
        return list;
    }

    /**
     * Taps the positive button of the most recent dialog; a dialog that is not an androidx
     * AlertDialog fails the cast.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Four notices, one per click route, which the tests index as rows 0 to 3 in this order. n1 is
     * unread, type 2, with a work-order dno. n2 is type 0 with a url. n3 is type 6 with a dno. n4
     * is type 3, mine and timed out.
     */
    private static final String NOTICES = "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"id\":\"n1\",\"type\":\"2\",\"isRead\":\"0\",\"alert\":\"新工单\",\"dno\":\"W1\"},"
            + "{\"id\":\"n2\",\"type\":\"0\",\"isRead\":\"1\",\"alert\":\"公告\",\"url\":\"http://n/2\"},{\"id\":\"n3\",\"type\":\"6\",\"isRead\":\"1\",\"dno\":\"D3\"},"
            + "{\"id\":\"n4\",\"type\":\"3\",\"isRead\":\"1\",\"isMine\":\"1\",\"timeout\":\"1\"}]}}";

    @Test
    public void aCategorysNoticesOpenByTypeAndAnUnreadOneIsMarkedRead() throws Exception {
        server.answer("baseService/getNoticeList1", NOTICES);
        // noticeType chooses both the category title shown and the notifyType sent.
        NoticeListActivity notices = open(NoticeListActivity.class, new Intent().putExtra("noticeType", "2"));
        RecyclerView list = loaded(notices, 4);
        assertEquals("工单通知", ((TextView) notices.findViewById(R.id.tv_title)).getText().toString());
        // The first page request: startNum 1, pageSize 10 and an empty noticeQuery, since no
        // search has run.
        assertEquals("{\"notifyType\":\"2\",\"startNum\":\"1\",\"pageSize\":\"10\",\"noticeQuery\":\"\"}", server.body("baseService/getNoticeList1"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_unread).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.iv_time_out).getVisibility());
        // Tapping unread n1 opens the repair screen with its dno and also hides its unread dot,
        // which the test checks next.
        row(list, 0).performClick();
        assertEquals("RepairDetailActivity W1", started(notices, "intentWorkorderCode"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_unread).getVisibility());
        // A second tap on the same row starts the repair screen with an empty jpushId extra, so
        // the expected string ends in a space.
        row(list, 0).performClick();
        assertEquals("RepairDetailActivity ", started(notices, "jpushId"));
        row(list, 1).performClick();
        assertEquals("X5WebViewActivity http://n/2", started(notices, "webUrl"));
        row(list, 2).performClick();
        assertEquals("QiangDanOrderDetailActivity D3", started(notices, "orderNum"));
        // Type 3 with isMine 1 goes to the work list and passes isMine on.
        row(list, 3).performClick();
        assertEquals("MyWorkListActivity 1", started(notices, "isMine"));
    }

    @Test
    public void editingDeletesTheChosenMarksAllReadAndClearsAll() throws Exception {
        server.answer("baseService/getNoticeList1", NOTICES);
        server.answer("baseService/delNotice", "{\"status\":1,\"msg\":\"删除成功\"}");
        NoticeListActivity notices = open(NoticeListActivity.class, new Intent().putExtra("noticeType", "1"));
        RecyclerView list = loaded(notices, 4);
        TextView edit = notices.findViewById(R.id.tv_right);
        // Tapping tv_right enters edit mode and relabels it; in this mode, row taps select rows
        // instead of opening them.
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        // Deleting with nothing selected only raises a toast.
        notices.findViewById(R.id.edit_del_btn).performClick();
        assertEquals("请选择要删除的消息", ShadowToast.getTextOfLatestToast());
        // Runs whatever the main thread still has pending before the rows are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 0).performClick();
        row(list, 2).performClick();
        // Neither tap started a screen, which shows the rows were selected rather than opened.
        assertNull(shadowOf(notices).getNextStartedActivity());
        notices.findViewById(R.id.edit_del_btn).performClick();
        confirm();
        // Selected ids are joined with commas in row order, so rows 0 and 2 give n1,n3, sent with
        // the category, empId and tenantId.
        assertEquals("{\"notifyType\":\"1\",\"empId\":\"E1\",\"ids\":\"n1,n3\",\"tenantId\":\"T1\"}", server.body("baseService/delNotice"));
        // Two deleted rows leave 2 of the 4 once the answer is handled.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        notices.findViewById(R.id.edit_read_btn).performClick();
        confirm();
        // Marking all read sends only the category, with no ids.
        assertEquals("{\"notifyType\":\"1\"}", server.body("baseService/jpushIsReadAllType"));

        notices.findViewById(R.id.edit_clear_all_btn).performClick();
        confirm();
        // Clearing all reuses delNotice with an empty ids value, so the wait looks for that text
        // on the same path.
        waitFor(() -> server.find("baseService/delNotice").contains("\"ids\":\"\""));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, notices.findViewById(R.id.rl_empty_content).getVisibility());
        // Once the list is empty, edit mode ends and the label reverts.
        assertEquals("编辑", edit.getText().toString());
        // With no rows left, tapping edit only raises a toast instead of entering edit mode.
        edit.performClick();
        assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newsAreSearchedByKeywordAndAnEmptyOneIsRefused() throws Exception {
        server.answer("baseService/getNoticeList1", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"id\":\"p1\",\"type\":\"4\",\"alert\":\"电梯年检\",\"viewNumber\":\"12\",\"summary\":\"\"}]}}");
        NoticeListActivity news = open(NoticeListActivity.class, new Intent().putExtra("noticeType", "4"));
        RecyclerView list = loaded(news, 1);
        // The type 4 list has no edit button.
        assertEquals(View.GONE, news.findViewById(R.id.tv_right).getVisibility());
        assertEquals("12", ((TextView) row(list, 0).findViewById(R.id.tv_views)).getText().toString());
        // An empty summary hides the description line.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_description).getVisibility());
        EditText search = news.findViewById(R.id.et_search);
        // The search runs on the keyboard's search action, not on typing; an empty box is refused
        // with a toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search.setText("电梯");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search request is sent off the main thread, so the test waits for a body holding the
        // keyword; the search restarts from startNum 1.
        waitFor(() -> server.find("baseService/getNoticeList1").contains("电梯"));
        assertEquals("{\"notifyType\":\"4\",\"startNum\":\"1\",\"pageSize\":\"10\",\"noticeQuery\":\"电梯\"}", server.find("baseService/getNoticeList1"));
    }

    @Test
    public void messageNoticesOpenTheirDecorationPraiseAndPermitScreens() throws Exception {
        // bodyJson is itself a JSON string, escaped twice here, from which the screen reads its
        // ids; detailType, and for renovate the mark, choose the target screen.
        server.answer("baseService/getPublicImMsg", "{\"status\":1,\"result\":{\"lastPage\":true,\"publicImList\":["
                + "{\"id\":\"m1\",\"isRead\":\"0\",\"detailType\":\"renovate\",\"mark\":\"zxsq\",\"bodyJson\":\"{\\\"timesId\\\":\\\"T5\\\",\\\"id\\\":\\\"A1\\\"}\"},"
                + "{\"id\":\"m2\",\"isRead\":\"0\",\"detailType\":\"renovate\",\"mark\":\"other\",\"bodyJson\":\"{}\"},"
                + "{\"id\":\"m3\",\"isRead\":\"1\",\"detailType\":\"opinion\",\"bodyJson\":\"{\\\"opinionId\\\":\\\"O1\\\"}\"},"
                + "{\"id\":\"m4\",\"isRead\":\"1\",\"detailType\":\"goodsRelease\",\"bodyJson\":\"{\\\"goodsReleaseId\\\":\\\"G1\\\"}\"}]}}");
        server.answer("baseService/delNotice", "{\"status\":1,\"msg\":\"删除成功\"}");
        MessageNoticeActivity messages = open(MessageNoticeActivity.class, new Intent());
        RecyclerView list = loaded(messages, 4);
        // This list uses its own path and notifyType 7, and sends empId and tenantId along with
        // the page.
        assertEquals("{\"notifyType\":\"7\",\"startNum\":\"1\",\"pageSize\":\"10\",\"empId\":\"E1\",\"tenantId\":\"T1\"}", server.body("baseService/getPublicImMsg"));
        row(list, 0).performClick();
        Intent apply = shadowOf(messages).getNextStartedActivity();
        assertEquals(com.dorrovio.employeemanager.module.decorate.activity.DecorateApplyDetailActivity.class.getName(), apply.getComponent().getClassName());
        // The decoration screen gets timesId and id from bodyJson, and jpushId from the notice's
        // own id.
        assertEquals("T5 A1 m1", apply.getStringExtra("timesId") + " " + apply.getStringExtra("id") + " " + apply.getStringExtra("jpushId"));
        row(list, 1).performClick();
        // The renovate row with another mark starts no screen, or the next started call would not
        // find the praise screen. Being unread, it only sends jpushIsRead for m2.
        assertEquals("{\"jpushId\":\"m2\"}", server.body("baseService/jpushIsRead"));
        row(list, 2).performClick();
        assertEquals("PraiseDetailActivity O1", started(messages, "id"));
        row(list, 3).performClick();
        assertEquals("ReleasePermitDetailActivity G1", started(messages, "id"));

        // Enter edit mode, select the last row and delete it: ids is just m4, and four rows become
        // three.
        messages.findViewById(R.id.tv_right).performClick();
        row(list, 3).performClick();
        messages.findViewById(R.id.edit_del_btn).performClick();
        confirm();
        assertEquals("{\"notifyType\":\"7\",\"empId\":\"E1\",\"ids\":\"m4\",\"tenantId\":\"T1\"}", server.body("baseService/delNotice"));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void nightReportsListTheUnreportedAndOpenTheSignQuestionnaire() throws Exception {
        server.answer("baseService/getNoticeList1", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"id\":\"r1\",\"type\":\"1\",\"isRead\":\"0\",\"mark\":\"Remind_sign\",\"dno\":\"S9\",\"alert\":\"请报岗\"},{\"id\":\"r2\",\"type\":\"1\",\"isRead\":\"1\",\"alert\":\"已报岗\"}]}}");
        NoticeListOfNightReportActivity reports = open(NoticeListOfNightReportActivity.class, new Intent());
        // The list loads once, as it shows, so page 1 shows once.
        RecyclerView list = reports.findViewById(R.id.rv_my_message);
        // Waiting for the first rows, then sleeping and idling again, gives a second load time to
        // arrive; a repeated page 1 would show 4 rows instead of 2.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // Only the prefix is checked, leaving the signMark value open.
        assertTrue(server.body("baseService/getNoticeList1").startsWith("{\"notifyType\":\"5\",\"startNum\":\"1\",\"pageSize\":\"10\",\"signMark\":\""));
        assertEquals("夜间报岗", ((TextView) reports.findViewById(R.id.tv_title)).getText().toString());
        row(list, 0).performClick();
        // r1 is unread, so tapping it sends empId and jpushId. It carries mark Remind_sign, and
        // its dno S9 becomes the signId of a questionnaire URL built on ApiClient.HOST.
        assertEquals("{\"empId\":\"E1\",\"jpushId\":\"r1\"}", server.body("baseService/jpushIsRead"));
        assertEquals("StudyOnlineWebViewActivity " + ApiClient.HOST + "examViewService/signQuestion?empPhone=13800000001&signId=S9", started(reports, "webUrl"));
    }
}

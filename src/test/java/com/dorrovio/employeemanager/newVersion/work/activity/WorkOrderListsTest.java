/*
 * Exercises the order-management tabs, the filter screen and the customer-service dispatch list
 * against RepairServer answers registered in answers() before every test. tab() pages the
 * ViewPager to a position, finds that page's fragment by the tag FragmentPagerAdapter gives it,
 * and waits for the first row. shows() searches a view tree for a label. Results are read from
 * recorded request bodies, started intents, dialogs and toasts, waiting wherever an answer arrives
 * asynchronously.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import static com.dorrovio.employeemanager.newVersion.work.RepairServer.pickOption;
import static com.dorrovio.employeemanager.newVersion.work.RepairServer.row;
import static com.dorrovio.employeemanager.newVersion.work.RepairServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.work.RepairServer;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The order tabs (工单管理), their filter, and customer service's list of orders to dispatch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class WorkOrderListsTest {

    /**
     * One order, W1; every tab and the customer-service list get this same page.
     */
    static final String ORDERS = "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"workorderCode\":\"W1\",\"statusName\":\"待处理\","
            + "\"categoryName\":\"漏水\",\"comName\":\"花园\",\"buildName\":\"1栋\",\"detail\":\"三楼漏水\",\"createTime\":\"2026-12-01 10:00\"}]}}";

    @Rule
    public RepairServer server = new RepairServer();

    @Before
    public void answers() throws Exception {
        // The counts 120 and 3 drive the tab labels: 120 is shown capped as "待办(99+)" and 3 as
        // "处理中(3)".
        server.answer("workorderQueryService/queryWorkorderCount", "{\"status\":1,\"result\":{\"todoAmount\":120,\"doingAmount\":3}}");
        server.answer("workorderQueryService/queryWorkorder", ORDERS);
    }

    /** The list of the tab at position, once it shows its first row. */
    private static RecyclerView tab(WorkManageActivity screen, int position) throws InterruptedException {
        ViewPager pager = screen.findViewById(R.id.vp_work_manage);
        pager.setCurrentItem(position);
        // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<item id>",
        // so rebuilding that tag is how the page's fragment is found.
        String tag = "android:switcher:" + R.id.vp_work_manage + ":" + ((FragmentPagerAdapter) pager.getAdapter()).getItemId(position);
        // The fragment may not exist right after setCurrentItem, so this waits for it.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        RecyclerView list = screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.rv_list);
        // Called only for its wait on the first row; the row itself is dropped.
        row(list, 0);
        return list;
    }

    /**
     * Returns true if view is a TextView with exactly this text, or has one anywhere below it,
     * searched depth first. Any other non-group view gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void theTabsCountTheirOrdersAndARowOpensItsDetail() throws Exception {
        WorkManageActivity screen = Robolectric.buildActivity(WorkManageActivity.class).setup().get();
        RecyclerView todo = tab(screen, 0);

        assertTrue(server.bodies("workorderQueryService/queryWorkorder").contains("\"queryStatus\":\"todo\""));
        View tabs = screen.findViewById(R.id.tabs_type);
        // The labels come from the count answer, which arrives after setup, so the test waits for
        // them.
        waitFor(() -> shows(tabs, "部门工单") && shows(tabs, "待办(99+)"));
        assertTrue(shows(tabs, "处理中(3)"));
        assertEquals(View.GONE, row(todo, 0).findViewById(R.id.tv_delete).getVisibility());
        row(todo, 0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(RepairDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("W1", detail.getStringExtra("intentWorkorderCode"));
    }

    @Test
    public void anOrderICreatedIsDeleted() throws Exception {
        WorkManageActivity screen = Robolectric.buildActivity(WorkManageActivity.class).setup().get();
        waitFor(() -> shows(screen.findViewById(R.id.tabs_type), "部门工单"));
        View delete = row(tab(screen, 4), 0).findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Confirming the dialog's positive button sends the row's code to the delete endpoint.
        assertEquals("{\"workorderCode\":\"W1\"}", server.body("workorderService/delWorkOrderCode"));
        // The success toast follows the delete answer asynchronously.
        waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFilterReloadsTheOpenTabWithTheChosenState() throws Exception {
        // These are the filter's status options: picking index 1 means 已完成 with id S2.
        server.answer("workorderQueryService/queryStatus", "{\"status\":1,\"result\":[{\"statusId\":\"S1\",\"statusName\":\"待处理\"},"
                + "{\"statusId\":\"S2\",\"statusName\":\"已完成\"}]}");
        WorkManageActivity screen = Robolectric.buildActivity(WorkManageActivity.class).setup().get();
        tab(screen, 0);
        screen.findViewById(R.id.tv_right).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The filter screen learns which tab opened it through queryStatus.
        assertEquals("todo", intent.getStringExtra("queryStatus"));
        // Robolectric only records the start, so the filter is built from the recorded intent.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();

        filter.findViewById(R.id.ll_status).performClick();
        pickOption(1);
        assertEquals("已完成", ((TextView) filter.findViewById(R.id.tv_status)).getText().toString());
        filter.findViewById(R.id.btn_right_button).performClick();

        assertTrue(filter.isFinishing());
        waitFor(() -> server.bodies("workorderQueryService/queryWorkorder").contains("\"status\":\"S2\""));
        // The reload keeps the tab's queryStatus and adds the chosen id right after it.
        assertTrue(server.bodies("workorderQueryService/queryWorkorder").contains("\"queryStatus\":\"todo\",\"status\":\"S2\""));
    }

    @Test
    public void customerServiceOpensAnOrderToDispatch() throws Exception {
        server.answer("workorderQueryService/findKeFuWorkOrderList", ORDERS);
        CustomerServiceListActivity screen = Robolectric.buildActivity(CustomerServiceListActivity.class).setup().get();
        row(screen.findViewById(R.id.rv_list), 0).performClick();

        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("W1", detail.getStringExtra("intentWorkorderCode"));
        // Rows of this list open the detail with workorder type 1.
        assertEquals(1, detail.getIntExtra("intentWorkorderType", 0));
    }
}

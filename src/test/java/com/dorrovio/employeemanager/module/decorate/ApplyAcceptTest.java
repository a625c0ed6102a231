/*
 * Walks the renovation screens through their review flows: the hub with its tab badges and handled
 * lists, application review, engineer assignment, item-by-item acceptance, passing an acceptance
 * and reopening a handled one. Each test writes the yzRenovate answers it needs through
 * DecorateTestBase and opens the screen with the extras its caller would give. It waits for the
 * answers to show, then clicks and checks the toasts, the bodies from sent or sentOnce, and the
 * intents or results produced. The operateQuery answer sets the buttons, and each button's id
 * comes back as checkStatus in the operate request, so the two are written together.
 */
package com.dorrovio.employeemanager.module.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateAcceptDetailActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateAcceptItemListActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateApplyDetailActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateAssignStaffActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateFinshActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateListActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateRefundListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ApplyAcceptTest extends DecorateTestBase {

    /**
     * One-row page answer shared by the hub and handled-list tests. %s is filled with the tab
     * type, and the row's ids A1, T1, C1 and U1 are the values later checked in intents and
     * requests.
     */
    private static final String PAGE = "{\"status\":1,\"result\":{\"lastPage\":true,\"applylist\":[{\"id\":\"A1\",\"timesId\":\"T1\",\"type\":\"%s\","
            + "\"comId\":\"C1\",\"acceptUserId\":\"U1\",\"roomName\":\"1栋101\",\"userName\":\"张三\",\"createTime\":\"2024-05-01\"}]}}";

    /**
     * Depth-first walk that collects every msg_num_text view under the given view in child order.
     * The hub test reads the tab badges from it by position.
     */
    private static void badges(View view, List<TextView> found) {
        if (view.getId() == R.id.msg_num_text) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                badges(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Clicks, then idles the main looper so that anything the click posted has run before the test
     * reads the outcome.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The hub's tabs with their counts; 已处理 opens the handled list of the tab. */
    @Test
    public void hubShowsCountsAndOpensHandledLists() throws Exception {
        // Counts for the six tabs in tab order. A count of zero hides its badge, and 120 is shown
        // as 120+.
        answer("getRenovateCount", "{\"status\":1,\"result\":{\"zxsqCount\":3,\"zxjdCount\":0,\"zgglCount\":120,\"fireCount\":1,\"yxsqCount\":2,\"zxtkCount\":0}}");
        answer("getApplyList", String.format(PAGE, "zxsq"));
        answer("getZxRoomList", "{\"status\":1,\"result\":{\"lastPage\":true,\"roomList\":[]}}");
        // as the home page's 业主装修 entry opens it
        DecorateListActivity hub = open(DecorateListActivity.class, new Intent());
        List<TextView> found = new ArrayList<>();
        // The badges fill in only after the count answer arrives. The list is rebuilt on every
        // pass until all six exist and the first is visible.
        until(() -> {
            found.clear();
            badges(hub.findViewById(R.id.magicindicator), found);
            return found.size() == 6 && found.get(0).getVisibility() == View.VISIBLE;
        });
        assertEquals("3", found.get(0).getText().toString());
        assertEquals(View.INVISIBLE, found.get(1).getVisibility());
        assertEquals("120+", found.get(2).getText().toString());
        // Counts are requested with the logged-in empId E1 saved by DecorateTestBase.
        assertEquals("E1", sent("getRenovateCount").get(0).get("empId").getAsString());
        until(() -> !sent("getApplyList").isEmpty());
        // The first tab's list is loaded with its type, zxsq.
        assertEquals("zxsq", sent("getApplyList").get(0).get("type").getAsString());

        // On the first tab, the 已处理 button opens the handled list with that tab's type.
        click(hub, R.id.tv_right);
        assertEquals("zxsq", next(hub).getStringExtra("type"));
        androidx.viewpager.widget.ViewPager pager = hub.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        // The second tab has no handled-list button.
        assertEquals(View.GONE, hub.findViewById(R.id.tv_right).getVisibility());
        // On the sixth tab, the button opens the refund list instead of the handled list.
        pager.setCurrentItem(5);
        click(hub, R.id.tv_right);
        assertEquals(DecorateRefundListActivity.class.getName(), next(hub).getComponent().getClassName());
    }

    /** An application's details reviewed; rejecting needs a summary. */
    @Test
    public void applicationIsReviewedWithASummary() throws Exception {
        // The detail answer has one earlier check with status 2 and a reason, a company renovation
        // with its leader, and one fee row.
        answer("yzRenovateDetail", "{\"status\":1,\"result\":{\"applyCheckCount\":\"1\",\"applyCheckList\":[{\"checkMan\":\"王工\",\"checkStatus\":\"2\",\"chkMsg\":\"材料不全\"}],"
                + "\"roomTypeName\":\"全包\",\"zxTypeName\":\"公司装修\",\"zxType\":\"1\",\"leaderCompany\":\"好家装饰\",\"leaderName\":\"孙师傅\",\"leaderPhone\":\"13900000001\","
                + "\"roomPayList\":[{\"standardName\":\"装修押金\",\"money\":\"2000\",\"roomName\":\"1栋101\",\"roomArea\":\"85\",\"sumMoney\":\"2500\"}]}}");
        // The right button is read from the key spelled rigth, as the wait on its text shows. Left
        // id 2 and right id 1 are what operate sends as checkStatus.
        answer("operateQuery", "{\"status\":1,\"result\":{\"left\":{\"name\":\"驳回\",\"id\":2},\"rigth\":{\"name\":\"通过\",\"id\":1}}}");
        // as DecorateApplyAcceptFragment("zxsq") opens a row
        DecorateApplyDetailActivity detail = open(DecorateApplyDetailActivity.class,
                new Intent().putExtra("timesId", "T1").putExtra("type", "zxsq").putExtra("id", "A1").putExtra("comId", "C1"));
        // The wait covers both the buttons and the fee list, which fill in from separate answers.
        // The area 85 is shown with m².
        until(() -> text(detail, R.id.right_btn).equals("通过") && text(detail, R.id.room_area_text).equals("85m²"));
        // The total shows the fee row's sumMoney of 2500, while the row itself shows its money of
        // 2000.
        assertEquals("￥2500", text(detail, R.id.sum_money_text));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.compny_decorate_layout).getVisibility());
        assertEquals("好家装饰", text(detail, R.id.compny_name_text));
        assertEquals("￥2000", text(row(detail.getWindow().getDecorView(), R.id.paylist_recycler, 1, 0), R.id.money_text));
        // Check status 2 is shown as 驳回.
        assertEquals("驳回", text(row(detail.getWindow().getDecorView(), R.id.check_recycler, 1, 0), R.id.status_text));
        assertEquals("T1", sent("yzRenovateDetail").get(0).get("timesId").getAsString());

        // Rejecting with an empty summary only toasts and sends no operate request.
        click(detail, R.id.left_btn);
        assertEquals("请输入总结！", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("operate").isEmpty());
        // The operate answer is written only after the refused attempt, and the next click sends
        // the first operate.
        answer("operate", "{\"status\":1,\"msg\":\"操作成功\"}");
        ((EditText) detail.findViewById(R.id.summary_edit)).setText("请补充图纸");
        click(detail, R.id.left_btn);
        // Exactly one operate request: checkStatus 2 from the left button's id, the summary as
        // remark, and the application id A1.
        JsonObject operate = sentOnce("operate");
        assertEquals("2", operate.get("checkStatus").getAsString());
        assertEquals("请补充图纸", operate.get("remark").getAsString());
        assertEquals("A1", operate.get("id").getAsString());
        until(detail::isFinishing);
    }

    /** An engineer of the decorating company chosen for the application. */
    @Test
    public void engineerIsAssigned() throws Exception {
        answer("yzRenovateDetail", "{\"status\":1,\"result\":{\"applyCheckCount\":\"0\"}}");
        // Only a right button is offered, with id 3.
        answer("operateQuery", "{\"status\":1,\"result\":{\"rigth\":{\"name\":\"分配工程\",\"id\":3}}}");
        answer("getGcjsList", "{\"status\":1,\"result\":[{\"empId\":\"G1\",\"empName\":\"周工\",\"workStatus\":\"1\"},{\"empId\":\"G2\",\"empName\":\"吴工\"}]}");
        answer("operate", "{\"status\":1,\"msg\":\"已分配\"}");
        DecorateApplyDetailActivity detail = open(DecorateApplyDetailActivity.class,
                new Intent().putExtra("timesId", "T1").putExtra("type", "zxsq").putExtra("id", "A1").putExtra("comId", "C1"));
        until(() -> text(detail, R.id.right_btn).equals("分配工程"));
        click(detail, R.id.right_btn);
        // The assign button starts the staff picker, and the test opens it from that intent.
        Intent choose = next(detail);
        assertEquals(DecorateAssignStaffActivity.class.getName(), choose.getComponent().getClassName());

        DecorateAssignStaffActivity staff = open(DecorateAssignStaffActivity.class, choose);
        // row waits for both engineers and returns the second, G2.
        View second = row(staff.getWindow().getDecorView(), R.id.rc_staff, 2, 1);
        // Engineers are listed for the application's comId.
        assertEquals("C1", sent("getGcjsList").get(0).get("comId").getAsString());
        click(staff, R.id.tv_right);
        // Confirming with nobody chosen only toasts, and the leading space is part of the message.
        assertEquals(" 请选择人员", ShadowToast.getTextOfLatestToast());
        second.findViewById(R.id.rl_staff).performClick();
        click(staff, R.id.tv_right);
        assertEquals(Activity.RESULT_OK, shadowOf(staff).getResultCode());
        // The picker returns the chosen engineer as gcEmpId.
        assertEquals("G2", shadowOf(staff).getResultIntent().getStringExtra("gcEmpId"));

        // Handing the result back makes the detail screen send operate at once, with checkStatus 3
        // and the chosen engineer.
        shadowOf(detail).receiveResult(choose, Activity.RESULT_OK, shadowOf(staff).getResultIntent());
        JsonObject operate = sentOnce("operate");
        assertEquals("3", operate.get("checkStatus").getAsString());
        assertEquals("G2", operate.get("gcEmpId").getAsString());

        // anyone of the project found by name instead
        answer("workorderQueryService/queryEmpInfo", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"empId\":\"G3\",\"empName\":\"郑工\"}]}}");
        ((EditText) staff.findViewById(R.id.et_search)).setText("郑");
        // A name search replaces the company's list with the queryEmpInfo rows, so row now waits
        // for exactly one row.
        click(staff, R.id.searchBtn);
        row(staff.getWindow().getDecorView(), R.id.rc_staff, 1, 0);
        // The search text is sent as key.
        assertEquals("郑", sentOnce("workorderQueryService/queryEmpInfo").get("key").getAsString());
    }

    /** An acceptance checked item by item; each item needs a choice, a failed one its reason. */
    @Test
    public void acceptanceIsCheckedItemByItem() throws Exception {
        answer("getYsSqDetail", "{\"status\":1,\"result\":{\"applyCheckCount\":\"0\",\"roomName\":\"1栋101\",\"yzName\":\"张三\",\"ysName\":\"钱工\"}}");
        // Only a left action, 逐项验收, with id 4.
        answer("operateQuery", "{\"status\":1,\"result\":{\"left\":{\"name\":\"逐项验收\",\"id\":4}}}");
        // Two acceptance items, listed in this order.
        answer("getYsInfo", "{\"status\":1,\"result\":[{\"itemContent\":\"水电\"},{\"itemContent\":\"防水\"}]}");
        answer("operate", "{\"status\":1,\"msg\":\"验收已提交\"}");
        // as DecorateApplyAcceptFragment("yssq") opens a row
        DecorateAcceptDetailActivity detail = open(DecorateAcceptDetailActivity.class, new Intent().putExtra("timesId", "T1")
                .putExtra("type", "yssq").putExtra("id", "A1").putExtra("comId", "C1").putExtra("acceptUserId", "U1"));
        until(() -> text(detail, R.id.accept_name_text).equals("钱工") && text(detail, R.id.left_btn).equals("逐项验收"));
        // With only the itemized action, the summary box here is hidden, and the summary is typed
        // on the item list instead.
        assertEquals(View.GONE, detail.findViewById(R.id.summary_layout).getVisibility());
        // The acceptUserId from the intent is sent with the detail request.
        assertEquals("U1", sent("getYsSqDetail").get(0).get("acceptUserId").getAsString());
        click(detail, R.id.left_btn);
        Intent items = next(detail);

        DecorateAcceptItemListActivity list = open(DecorateAcceptItemListActivity.class, items);
        // row waits for both items; water is 水电 and proof is 防水, in answer order.
        View water = row(list.getWindow().getDecorView(), R.id.recyclerView, 2, 0);
        View proof = row(list.getWindow().getDecorView(), R.id.recyclerView, 2, 1);
        // Submitting with no choices made names the first unchosen item.
        click(list, R.id.right_btn);
        assertEquals("请选择 水电 是否改动！", ShadowToast.getTextOfLatestToast());
        water.findViewById(R.id.qualified_layout).performClick();
        proof.findViewById(R.id.not_qualified_layout).performClick();
        // A failed item with no reason is refused next, naming 防水, and still no operate request is
        // sent.
        click(list, R.id.right_btn);
        assertEquals("请输入 防水 改动信息", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("operate").isEmpty());
        ((EditText) proof.findViewById(R.id.not_qualified_text)).setText("卫生间渗水");
        ((EditText) list.findViewById(R.id.summary_edit)).setText("防水需返工");
        click(list, R.id.right_btn);
        JsonObject operate = sentOnce("operate");
        assertEquals("4", operate.get("checkStatus").getAsString());
        assertEquals("U1", operate.get("acceptUserId").getAsString());
        assertEquals("防水需返工", operate.get("remark").getAsString());
        // ysshList keeps the item order, with pass 1 for qualified and 0 for failed. The reason is
        // carried on the failed item.
        JsonArray results = operate.getAsJsonArray("ysshList");
        assertEquals(1, results.get(0).getAsJsonObject().get("pass").getAsInt());
        assertEquals(0, results.get(1).getAsJsonObject().get("pass").getAsInt());
        assertEquals("卫生间渗水", results.get(1).getAsJsonObject().get("notPassDetail").getAsString());
        until(list::isFinishing);
        // A RESULT_OK from the item list finishes the detail screen too, even with null data.
        shadowOf(detail).receiveResult(items, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
    }

    /** A summary is needed to pass an acceptance at once; a refused pass leaves it open. */
    @Test
    public void passingAnAcceptanceNeedsASummary() throws Exception {
        answer("getYsSqDetail", "{\"status\":1,\"result\":{\"applyCheckCount\":\"0\"}}");
        // Only a right action, 验收通过, with id 12.
        answer("operateQuery", "{\"status\":1,\"result\":{\"rigth\":{\"name\":\"验收通过\",\"id\":12}}}");
        // operate answers status 0, and its msg is shown as a toast.
        answer("operate", "{\"status\":0,\"msg\":\"验收已关闭\"}");
        DecorateAcceptDetailActivity detail = open(DecorateAcceptDetailActivity.class, new Intent().putExtra("timesId", "T1")
                .putExtra("type", "yssq").putExtra("id", "A1").putExtra("acceptUserId", "U1"));
        until(() -> text(detail, R.id.right_btn).equals("验收通过"));
        // The summary box is shown for this action.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.summary_layout).getVisibility());
        // Passing with an empty summary only toasts.
        click(detail, R.id.right_btn);
        assertEquals("请输入验收总结", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.summary_edit)).setText("合格");
        click(detail, R.id.right_btn);
        assertEquals("12", sentOnce("operate").get("checkStatus").getAsString());
        until(() -> "验收已关闭".equals(ShadowToast.getTextOfLatestToast()));
        // After status 0 the screen stays open.
        assertFalse(detail.isFinishing());
    }

    /** Handled acceptances, one reopened. */
    @Test
    public void handledAcceptancesReopen() throws Exception {
        answer("getYclList", String.format(PAGE, "yssq"));
        // as the hub's 已处理 button opens it on the acceptance tab
        DecorateFinshActivity handled = open(DecorateFinshActivity.class, new Intent().putExtra("type", "yssq"));
        // Type yssq titles the handled list 装修验收.
        assertEquals("装修验收", text(handled, R.id.tv_title));
        // Waits for the single row of the page answer.
        View row = row(handled.getWindow().getDecorView(), R.id.recyclerView, 1, 0);
        assertEquals("yssq", sent("getYclList").get(0).get("type").getAsString());
        assertEquals("1栋101", text(row, R.id.room_info_text));
        // Tapping the row opens the acceptance detail with the row's acceptUserId and comId.
        row.performClick();
        Intent opened = next(handled);
        assertEquals(DecorateAcceptDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("U1", opened.getStringExtra("acceptUserId"));
        assertEquals("C1", opened.getStringExtra("comId"));
    }
}

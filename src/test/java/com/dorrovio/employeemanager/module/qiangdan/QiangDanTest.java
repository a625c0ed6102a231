/*
 * Runs the order grabbing screens under Robolectric against a scripted server rule. Each test sets
 * the answers for the list, detail and action endpoints, then checks the request each screen sent,
 * the views it filled and the toast or next Intent it produced. The list helper decides whether
 * the account counts as bound by the openId it answers, and the detail helper decides which detail
 * state appears from sendStatus and the order's employee. The tests cover grabbing, binding,
 * delivery confirmation and the list of accepted orders.
 */
package com.dorrovio.employeemanager.module.qiangdan;

import static com.dorrovio.employeemanager.module.MiscServer.row;
import static com.dorrovio.employeemanager.module.MiscServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.widget.PwdEditText;
import com.dorrovio.employeemanager.module.MiscServer;
import com.dorrovio.employeemanager.module.qiangdan.activity.OrderReceivingListActivity;
import com.dorrovio.employeemanager.module.qiangdan.activity.QiangDanListActivity;
import com.dorrovio.employeemanager.module.qiangdan.activity.QiangDanOrderDetailActivity;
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
public class QiangDanTest {

    /**
     * The object is deliberately left without its closing brace; orders() appends "}" before
     * closing the list, so every test reuses the same order fields.
     */
    private static final String ORDER = "{\"outTradeNo\":\"D100\",\"realMoney\":\"8.5\",\"toAddress\":\"3栋101\",\"goodsKilo\":\"2\",\"helpDesc\":\"轻放\",\"sendStatus\":\"2\",\"mobile\":\"13900000009\",\"createTime\":\"2026-12-01 10:00\"";

    @Rule
    public MiscServer server = new MiscServer();

    /**
     * An empty openId makes the list treat the account as unbound; any other value lets grabbing
     * go straight to the server.
     */
    private void orders(String openId) throws Exception {
        server.answer("sdjemp/orderList", "{\"status\":1,\"result\":{\"isLastPage\":true,\"openId\":\"" + openId
                + "\",\"totalMoney\":\"30\",\"monthMoney\":\"12\",\"list\":[" + ORDER + "}]}}");
    }

    /**
     * The pair (sendStatus, empId) picks the detail state: ("2", "E1") is this employee's order in
     * delivery, ("1", "") is still open, and ("2", "E9") was taken by someone else.
     */
    private QiangDanOrderDetailActivity detail(String sendStatus, String empId) throws Exception {
        server.answer("sdjemp/orderDetail", "{\"status\":1,\"result\":{\"sendStatus\":\"" + sendStatus + "\",\"empId\":\"" + empId
                + "\",\"openId\":\"wx1\",\"realMoney\":\"8.5\",\"outTradeNo\":\"D100\",\"toAddress\":\"3栋101\",\"goodsKilo\":\"2\",\"mobile\":\"13900000009\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QiangDanOrderDetailActivity.class).putExtra("orderNum", "D100");
        QiangDanOrderDetailActivity activity = Robolectric.buildActivity(QiangDanOrderDetailActivity.class, intent).setup().get();
        // Either condition ends the wait, because a taken order finishes the screen without ever
        // showing its root view.
        waitFor(() -> activity.findViewById(R.id.rootView).getVisibility() == View.VISIBLE || activity.isFinishing());
        return activity;
    }

    @Test
    public void grabsAnOrderFromTheList() throws Exception {
        orders("wx1");
        QiangDanListActivity list = Robolectric.buildActivity(QiangDanListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        // The grab list asks for sendStatus "1", while the accepted-orders list asks for "2" with
        // the same employee.
        assertEquals("{\"empId\":\"E1\",\"sendStatus\":\"1\",\"startPage\":\"1\",\"pageSize\":\"10\"}", server.find("sdjemp/orderList"));
        // totalMoney "30" and monthMoney "12" from the answer are put into this one status line.
        assertEquals("已累计赚到￥30，本月￥12", ((TextView) list.findViewById(R.id.status_text)).getText().toString());
        // goodsKilo "2" is shown with its unit added, giving "2Kg".
        assertEquals("2Kg", ((TextView) row(recycler, 0).findViewById(R.id.weight_text)).getText().toString());

        row(recycler, 0).findViewById(R.id.grab_btn).performClick();
        // The grab body carries the employee's id, name and phone together with the row's order
        // number.
        assertEquals("{\"empId\":\"E1\",\"empName\":\"张工\",\"empPhone\":\"13800000001\",\"outTradeNo\":\"D100\"}", server.body("sdjemp/grabOrder"));
        waitFor(() -> "抢单成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("抢单成功!", ShadowToast.getTextOfLatestToast());
        // After the success toast, the list moves on to the accepted-orders screen.
        assertEquals(OrderReceivingListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        row(recycler, 0).performClick();
        assertEquals("D100", shadowOf(list).getNextStartedActivity().getStringExtra("orderNum"));
    }

    @Test
    public void grabbingAsksToBindWeChatFirst() throws Exception {
        // The empty openId makes the bind button appear, and the status line shows the bind prompt
        // instead of the totals.
        orders("");
        QiangDanListActivity list = Robolectric.buildActivity(QiangDanListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.findViewById(R.id.bind_wechat_btn).getVisibility());
        assertEquals("抢单之前请先绑定您常用微信，否则佣金将无法到账", ((TextView) list.findViewById(R.id.status_text)).getText().toString());

        row(recycler, 0).findViewById(R.id.grab_btn).performClick();
        // With no bound account, a grab asks in a dialog first rather than sending grabOrder.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The condition is always true, so this is one pass of waitFor, placed so that the click's
        // follow-up happens before the toast is read.
        waitFor(() -> true);
        assertEquals("未安装微信应用，登录失败", ShadowToast.getTextOfLatestToast());

        // Installing the package moves binding past the "not installed" check, and it then fails
        // with a different toast.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(list.getPackageManager()).installPackage(weChat);
        list.findViewById(R.id.bind_wechat_btn).performClick();
        waitFor(() -> true);
        assertEquals("绑定失败", ShadowToast.getTextOfLatestToast());
        // Binding stopped before any server call, so neither the auth request nor the grab request
        // was ever recorded.
        assertNull(server.find("sdjemp/authEmp"));
        assertNull(server.find("sdjemp/grabOrder"));
    }

    @Test
    public void aFailedListShowsItsMessageAndTheEmptyView() throws Exception {
        // status 0 marks a failed call; its msg is what the toast shows.
        server.answer("sdjemp/orderList", "{\"status\":0,\"msg\":\"服务繁忙\"}");
        QiangDanListActivity list = Robolectric.buildActivity(QiangDanListActivity.class).setup().get();
        waitFor(() -> list.findViewById(R.id.rl_empty_content).getVisibility() == View.VISIBLE);
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        // The refresh container stays visible, so the user can still pull to retry.
        assertEquals(View.VISIBLE, list.findViewById(R.id.refresh).getVisibility());
    }

    @Test
    public void confirmsTheDeliveryWithTheWholePickupCode() throws Exception {
        // The order's empId matches the requesting employee, so the screen shows the
        // delivery-confirmation layout and hides the grab button.
        QiangDanOrderDetailActivity activity = detail("2", "E1");
        assertEquals("{\"outTradeNo\":\"D100\"}", server.find("sdjemp/orderDetail"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wait_finsh_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.grab_btn).getVisibility());
        assertEquals("3栋101", ((TextView) activity.findViewById(R.id.address_text)).getText().toString());

        PwdEditText code = activity.findViewById(R.id.code_input_edit);
        // A four-digit code is turned down locally: it gives a toast and sends no confirmCode
        // request.
        code.setText("1234");
        activity.findViewById(R.id.finsh_btn).performClick();
        waitFor(() -> true);
        assertEquals("请输入取件码！", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("sdjemp/confirmCode"));

        // Six digits is accepted, and the whole code is sent as pickupCode together with the order
        // number.
        code.setText("123456");
        activity.findViewById(R.id.finsh_btn).performClick();
        assertEquals("{\"outTradeNo\":\"D100\",\"pickupCode\":\"123456\"}", server.body("sdjemp/confirmCode"));
    }

    @Test
    public void anOrderIsGrabbedFromItsDetailUnlessAnotherTookIt() throws Exception {
        QiangDanOrderDetailActivity open = detail("1", "");
        open.findViewById(R.id.grab_btn).performClick();
        assertEquals("{\"empId\":\"E1\",\"empName\":\"张工\",\"empPhone\":\"13800000001\",\"outTradeNo\":\"D100\"}", server.body("sdjemp/grabOrder"));
        waitFor(() -> "抢单成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("抢单成功!", ShadowToast.getTextOfLatestToast());

        // The order is already in delivery under another employee, so the screen shows a toast and
        // finishes instead of showing the order.
        QiangDanOrderDetailActivity taken = detail("2", "E9");
        assertEquals("订单被别人抢走了!", ShadowToast.getTextOfLatestToast());
        assertTrue(taken.isFinishing());
    }

    @Test
    public void myOrdersListTheOnesOnTheWay() throws Exception {
        orders("wx1");
        OrderReceivingListActivity mine = Robolectric.buildActivity(OrderReceivingListActivity.class).setup().get();
        RecyclerView recycler = mine.findViewById(R.id.recyclerView);
        // The null check lets the wait start before the list's adapter has been attached.
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1);
        assertEquals("{\"empId\":\"E1\",\"sendStatus\":\"2\",\"startPage\":\"1\",\"pageSize\":\"10\"}", server.find("sdjemp/orderList"));
        View order = row(recycler, 0);
        assertEquals("订单号：D100", ((TextView) order.findViewById(R.id.order_num_text)).getText().toString());

        order.findViewById(R.id.call_btn).performClick();
        // The call button starts a dial Intent built from the order's mobile field.
        assertEquals("tel:13900000009", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        order.performClick();
        assertEquals("D100", shadowOf(mine).getNextStartedActivity().getStringExtra("orderNum"));
    }
}

/*
 * Drives the room-fee screens end to end against canned server replies: the per-class bill list,
 * the owner search across rooms and parking spaces, a room's unpaid bills by type, the pay-way
 * screen that creates the order, the web pay page, the success page and the paid history. Each
 * test opens one screen, either with hand-built intent extras or with the intent the previous
 * screen started. It waits for that screen's list to fill, then checks the shown amounts and the
 * exact JSON body each endpoint received. Key order inside those bodies is compared literally, so
 * reordering fields in a request builder breaks these checks even when the content is equal.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.jsbridge.BridgeWebView;
import com.dorrovio.employeemanager.module.jingyingguanli.ChargeScreenTest;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomFeeListBean;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RoomBillsTest extends ChargeScreenTest {

    /**
     * Receipt-title reply for the pay-way screen: titleType 1 is shown as 个人, ownerName fills
     * huzhu_text and later becomes payMan in the order.
     */
    private static final String TITLE = "{\"status\":1,\"result\":{\"sourceName\":\"1栋101\",\"ownerName\":\"张三\",\"titleType\":1,\"takerPhone\":\"139\"}}";
    /**
     * Two pay ways in this order; a commit without tapping a row sends the first, CASH, and row 1
     * carries payMode WX and the name 微信 into the web-page intent.
     */
    private static final String PAY_WAYS = "{\"status\":1,\"result\":[{\"payMode\":\"CASH\",\"payTypeName\":\"现金\"},{\"payMode\":\"WX\",\"payTypeName\":\"微信\"}]}";

    /**
     * Item count of the RecyclerView under root; used as the wait condition because the lists fill
     * only after the server has answered.
     */
    private static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void anAssetsBillClassesAreSelectedAndPaid() throws Exception {
        // Class totals are 100.1 + 20.2 + 0 = 120.3, shown as ¥ 120.30 because every class starts
        // ticked; the 电费 class has sourceCount 0, which matters further down.
        answer("managementService/getAllPayInfo", "{\"status\":1,\"result\":[{\"itemType\":\"1001\",\"itemTypeName\":\"物业费\",\"sourceCount\":2,\"sourceMoney\":100.1},"
                + "{\"itemType\":\"1002\",\"itemTypeName\":\"水费\",\"sourceCount\":1,\"sourceMoney\":20.2},{\"itemType\":\"1003\",\"itemTypeName\":\"电费\",\"sourceCount\":0,\"sourceMoney\":0}]}");
        TotalClassBillListActivity bills = open(TotalClassBillListActivity.class, new Intent()
                .putExtra("feeTypeName", "房屋账单").putExtra("sourceId", "R1").putExtra("sourceSn", "SN1").putExtra("sourceType", "room"));
        // Only sourceSn goes to getAllPayInfo; sourceId and sourceType from the intent are not in
        // the body.
        until(() -> count(bills.getWindow().getDecorView(), R.id.rv_list) == 3);
        assertEquals("{\"sourceSn\":\"SN1\"}", sent("managementService/getAllPayInfo"));
        assertEquals("¥ 120.30", text(bills, R.id.tv_heji));
        // Unticking row 0 takes away 100.1 and leaves 20.20; cbCheck is cleared because not every
        // row is ticked any more.
        tap(row(bills, R.id.rv_list, 0).findViewById(R.id.cb_check));
        assertEquals("¥ 20.20", text(bills, R.id.tv_heji));
        assertFalse(bills.cbCheck.isChecked());
        // tv_ok forwards the single remaining class, itemType 1002, and its money formatted to two
        // decimals.
        tap(bills, R.id.tv_ok);
        Intent pay = next(bills);
        assertEquals(RoomFeeChoosePayWayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1002", pay.getStringExtra("itemType"));
        assertEquals("20.20", pay.getStringExtra("money"));

        // cbCheck toggles every row: the first tap re-ticks all of them (120.30), the second
        // clears all of them (0.00), after which tv_ok gives a toast and starts no activity.
        tap(bills.cbCheck);
        assertEquals("¥ 120.30", text(bills, R.id.tv_heji));
        tap(bills.cbCheck);
        assertEquals("¥ 0.00", text(bills, R.id.tv_heji));
        tap(bills, R.id.tv_ok);
        assertEquals("请选择账单", ShadowToast.getTextOfLatestToast());
        // Ticking only the class with sourceCount 0 still counts as nothing chosen, so the same
        // toast appears.
        tap(row(bills, R.id.rv_list, 2).findViewById(R.id.cb_check));
        tap(bills, R.id.tv_ok);
        assertEquals("请选择账单", ShadowToast.getTextOfLatestToast());
        // Tapping a row body, not its checkbox, opens payment for that one class directly.
        tap(row(bills, R.id.rv_list, 1));
        assertEquals("1002", next(bills).getStringExtra("itemType"));
    }

    @Test
    public void assetsFoundByOwnerAreBilledTogether() throws Exception {
        // One room and one parking space; each row pays receivableMoney minus discountMoney: 120 −
        // 10 = 110 and 30.5 − 0 = 30.5.
        answer("baseInfo/getSourceInfoList", "{\"status\":1,\"result\":{\"totalCount\":2,\"list\":[{\"sourceId\":\"R1\",\"sourceSn\":\"SN1\",\"sourceType\":\"room\",\"sourceName\":\"1栋101\",\"receivableMoney\":120.0,\"discountMoney\":10.0},"
                + "{\"sourceId\":\"P1\",\"sourceSn\":\"SN2\",\"sourceType\":\"park\",\"sourceName\":\"A-01\",\"receivableMoney\":30.5,\"discountMoney\":0}]}}");
        RoomSearchActivity search = open(RoomSearchActivity.class, new Intent().putExtra("buildId", "B1"));
        ((EditText) search.findViewById(R.id.internal_et_search)).setText("张三");
        tap(search, R.id.tv_search);
        until(() -> count(search.getWindow().getDecorView(), R.id.rv_list) == 2);
        // Paging starts at page 1 with 10 rows and the typed text goes as queryParam; the buildId
        // from the intent is not part of the body.
        assertEquals("{\"tenantId\":\"T1\",\"startPage\":\"1\",\"pageSize\":\"10\",\"queryParam\":\"张三\"}", sent("baseInfo/getSourceInfoList"));
        tap(row(search, R.id.rv_list, 0).findViewById(R.id.cb_check));
        tap(row(search, R.id.rv_list, 1).findViewById(R.id.cb_check));
        // 110 + 30.5 = 140.50, written without the space the class list uses; the discounts add up
        // to 10 + 0 = 10.00.
        assertEquals("¥140.50", text(search, R.id.tv_heji));
        assertEquals("共减免¥10.00", search.tvJianMian.getText().toString());
        tap(search, R.id.tv_ok);
        Intent pay = next(search);
        // The owner search pays with feeType 8113 and hands the whole ticked list over as
        // chooseList2; the bill-detail route uses chooseList instead.
        assertEquals("8113", pay.getStringExtra("feeType"));
        assertEquals("140.50", pay.getStringExtra("money"));
        assertEquals(2, ((ArrayList<?>) pay.getSerializableExtra("chooseList2")).size());
        // A row with sourceType park opens the parking-space detail, not a room screen.
        tap(row(search, R.id.rv_list, 1));
        assertEquals(CarportDetailActivity.class.getName(), next(search).getComponent().getClassName());
    }

    @Test
    public void aRoomsUnpaidBillsByTypeAreTickedAndPaid() throws Exception {
        // Summary counts: wyCount 0 shows the no-bills text in tv_fee_wuye, and sCount 2 with
        // sMoney 150 becomes 2条(150元).
        answer("managementService/getPayInfo", "{\"status\":1,\"result\":{\"roomInfo\":\"1栋101\",\"allCount\":\"2\",\"allMoney\":\"150\",\"wyCount\":\"0\",\"sCount\":\"2\",\"sMoney\":\"150\",\"dCount\":\"0\"}}");
        answer("managementService/getAccountListV2", "{\"status\":1,\"result\":{\"list\":[{\"billId\":\"b1\",\"itemTypeName\":\"水费\",\"receivableMoney\":\"100\",\"discountMoney\":\"20\"},{\"billId\":\"b2\",\"itemTypeName\":\"水费\",\"receivableMoney\":\"50\",\"discountMoney\":\"0\"}]}}");
        // The room screen is reached the way the web page reaches it: the page's WebViewClient
        // gets an intent: URI that names the activity, and its S. entries become string extras.
        JingYingFenXiWebViewActivity page = open(JingYingFenXiWebViewActivity.class, new Intent().putExtra("webUrl", server.url() + "sfsk.html"));
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "intent:#Intent;component=com.dorrovio.employeemanager/.module.jingyingguanli.activity.RoomFeeActivity;S.sourceId=R1;S.sourceSn=SN1;end");
        RoomFeeActivity fee = open(RoomFeeActivity.class, next(page));
        until(() -> "1栋101".equals(text(fee, R.id.tv_room_location)));
        assertEquals("暂无待缴账单", text(fee, R.id.tv_fee_wuye));
        assertEquals("2条(150元)", text(fee, R.id.tv_fee_shui));
        tap(fee, R.id.rl_shui);
        Intent water = next(fee);
        // The water row stands for itemType 1, which RoomFeeDetailActivity then sends to
        // getAccountListV2 together with sourceSn.
        assertEquals("1", water.getStringExtra("feeType"));

        RoomFeeDetailActivity detail = open(RoomFeeDetailActivity.class, water);
        until(() -> count(detail.getWindow().getDecorView(), R.id.rv_list) == 2);
        assertEquals("{\"itemType\":\"1\",\"sourceSn\":\"SN1\"}", sent("managementService/getAccountListV2"));
        // Bills on this screen start unticked, so a commit before any tap is refused.
        tap(detail, R.id.tv_ok);
        assertEquals("请选择账单", ShadowToast.getTextOfLatestToast());
        tap(row(detail, R.id.rv_list, 0));
        tap(row(detail, R.id.rv_list, 1));
        // Each bill pays receivable minus discount: (100 − 20) + (50 − 0) = 130.00.
        assertEquals("¥ 130.00", text(detail, R.id.tv_heji));
        tap(detail, R.id.tv_ok);
        Intent pay = next(detail);
        assertEquals("130.00", pay.getStringExtra("money"));
        // This route uses feeType 9112 and passes the ticked bills as chooseList, which the
        // pay-way screen later turns into the list field of allTypePayOrder.
        assertEquals("9112", pay.getStringExtra("feeType"));
        assertEquals(2, ((ArrayList<?>) pay.getSerializableExtra("chooseList")).size());
        // tv_right on the room screen opens the paid-bill history.
        tap(fee, R.id.tv_right);
        assertEquals(RoomFeeHistoryActivity.class.getName(), next(fee).getComponent().getClassName());
    }

    @Test
    public void theOrderIsCreatedWithTheChosenPayWayAndPaidOnTheServersPage() throws Exception {
        answer("proprietoryFaceCheck/getReceiptTitleBySourceSn", TITLE);
        answer("managementService/getPayTypeList", PAY_WAYS);
        answer("managementService/payOrderByItemType", "{\"status\":1,\"result\":{\"orderNo\":\"O1\",\"realMoney\":\"20.20\",\"remark\":\"r\"}}");
        // feeType 8111 together with itemType leads to payOrderByItemType; tv_money2 shows the
        // money extra as given.
        RoomFeeChoosePayWayActivity choose = open(RoomFeeChoosePayWayActivity.class, new Intent().putExtra("feeType", "8111").putExtra("sourceId", "R1")
                .putExtra("sourceSn", "SN1").putExtra("sourceType", "room").putExtra("feeTypeName", "房屋账单").putExtra("itemType", "1002").putExtra("money", "20.20"));
        until(() -> count(choose.getWindow().getDecorView(), R.id.recycler) == 2);
        assertEquals("20.20", text(choose, R.id.tv_money2));
        assertEquals("张三", text(choose, R.id.huzhu_text));
        assertEquals("个人", text(choose, R.id.taitouleixing_text));
        // The pay-way list is requested with userId E1, the same employee id that the order sends
        // as empId.
        assertEquals("{\"userId\":\"E1\"}", sent("managementService/getPayTypeList"));
        // Row 1 is WX; payType in the order body takes payMode from the tapped row.
        tap(row(choose, R.id.recycler, 1));
        tap(choose, R.id.btn_commit);
        // The order request completes asynchronously, so the test waits until the web-page
        // activity has been started.
        until(() -> shadowOf(choose).peekNextStartedActivity() != null);
        // payMan is ownerName from the title reply and itemType comes from the intent; no amount
        // is sent, because the reply supplies realMoney.
        assertEquals("{\"sourceType\":\"room\",\"sourceSn\":\"SN1\",\"payType\":\"WX\",\"tenantId\":\"T1\",\"empId\":\"E1\",\"payMan\":\"张三\",\"itemType\":\"1002\"}", sent("managementService/payOrderByItemType"));
        Intent web = next(choose);
        // The pay URL is the server base plus empId, payMode, orderNo and realMoney; startsWith
        // still passes if more query parameters follow realMoney.
        assertTrue(web.getStringExtra("webUrl"), web.getStringExtra("webUrl").startsWith(server.url() + "managementViewService/tlPayAddCloudCostOrderV3?empId=E1&payMode=WX&orderNo=O1&realMoney=20.20"));
        assertEquals("微信", web.getStringExtra("payway"));

        RoomFeePayWebViewActivity paying = open(RoomFeePayWebViewActivity.class, web);
        WebView page = (WebView) ((BridgeWebView) paying.findViewById(R.id.webView)).getView();
        assertEquals(web.getStringExtra("webUrl"), shadowOf(page).getLastLoadedUrl());
        // The page reports back through a JavaScript interface; calling its send method by
        // reflection delivers a message naming the paySuccess handler.
        Object bridge = shadowOf(page).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, "{\"handlerName\":\"paySuccess\",\"data\":\"\"}");
        // Bridge handlers run on the main looper, so the looper is drained before checking what
        // the pay page started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent success = next(paying);
        assertEquals(RoomFeePaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("20.20", success.getStringExtra("paymoney"));
        // paySuccess opens the success page with the paid amount and also finishes the web page.
        assertTrue(paying.isFinishing());

        RoomFeePaySuccessActivity done = open(RoomFeePaySuccessActivity.class, success);
        assertEquals("收款金额：¥20.20", text(done, R.id.tv_shoukuanjine));
        assertEquals("收款方式：微信", text(done, R.id.tv_shoukuanfangshi));
        assertEquals("返回房屋", text(done, R.id.btn_goToFangwu));
        // The paid-bills button also finishes the pay-way screen that is still on the stack, then
        // opens the history for the same sourceSn.
        tap(done, R.id.btn_goToYiJiaozhangdan);
        assertTrue(choose.isFinishing());
        Intent history = next(done);
        assertEquals(RoomFeeHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("SN1", history.getStringExtra("sourceSn"));
    }

    @Test
    public void selectedBillsArePaidAsAListAndACardRechargeAsACardOrder() throws Exception {
        // A title reply with status 1 but no result hides invoice_layout.
        answer("proprietoryFaceCheck/getReceiptTitleBySourceSn", "{\"status\":1}");
        answer("managementService/getPayTypeList", PAY_WAYS);
        // A bill built from JSON leaves every other field unset; since Gson leaves out nulls, the
        // sent list holds only customerName, billId and the primitive isCheck false.
        RoomFeeListBean.ResultBean.ListBean bill = new com.google.gson.Gson().fromJson("{\"billId\":\"b1\",\"customerName\":\"李四\"}", RoomFeeListBean.ResultBean.ListBean.class);
        ArrayList<RoomFeeListBean.ResultBean.ListBean> bills = new ArrayList<>();
        bills.add(bill);
        RoomFeeChoosePayWayActivity choose = open(RoomFeeChoosePayWayActivity.class, new Intent().putExtra("feeType", "9112").putExtra("sourceId", "R1")
                .putExtra("sourceSn", "SN1").putExtra("sourceType", "room").putExtra("chooseList", bills).putExtra("money", "80.00"));
        until(() -> count(choose.getWindow().getDecorView(), R.id.recycler) == 2);
        assertEquals(View.GONE, choose.findViewById(R.id.invoice_layout).getVisibility());
        tap(choose, R.id.btn_commit);
        // Three requests are expected: receipt title, pay-way list, then allTypePayOrder. Counting
        // them is how the test waits for the order.
        until(() -> server.requests().size() == 3);
        // With no row tapped CASH is sent, payMan is the first bill's customerName, and list is
        // the bill array as a JSON string nested inside the body, which is why its quotes are
        // escaped.
        assertTrue(sent("managementService/allTypePayOrder"), sent("managementService/allTypePayOrder").contains("\"payType\":\"CASH\",\"tenantId\":\"T1\",\"empId\":\"E1\",\"payMan\":\"李四\",\"list\":\"[{\\\"customerName\\\":\\\"李四\\\",\\\"billId\\\":\\\"b1\\\",\\\"isCheck\\\":false}]\""));

        // feeType 9113 is a card recharge keyed by roomId, roomCode, mobile, moneyId and userName,
        // not by sourceSn.
        RoomFeeChoosePayWayActivity card = open(RoomFeeChoosePayWayActivity.class, new Intent().putExtra("feeType", "9113").putExtra("roomId", "R2")
                .putExtra("roomCode", "SN2").putExtra("mobile", "139").putExtra("moneyId", "M1").putExtra("userName", "王五").putExtra("money", "100"));
        until(() -> count(card.getWindow().getDecorView(), R.id.recycler) == 2);
        tap(card, R.id.btn_commit);
        until(() -> server.requests().size() == 6);
        // roomCode does not appear in the recharge body; the three new requests bring the total to
        // six.
        assertEquals("{\"mobile\":\"139\",\"moneyId\":\"M1\",\"roomId\":\"R2\",\"userName\":\"王五\",\"payType\":\"CASH\",\"empId\":\"E1\",\"tenantId\":\"T1\"}", sent("yzMxk/mxkPayOrder"));
    }

    @Test
    public void withoutATitleOrAPayWayNoOrderIsMade() throws Exception {
        // A title reply with status 0 has its msg shown as a toast.
        answer("proprietoryFaceCheck/getReceiptTitleBySourceSn", "{\"status\":0,\"msg\":\"无开票信息\"}");
        RoomFeeChoosePayWayActivity choose = open(RoomFeeChoosePayWayActivity.class, new Intent().putExtra("feeType", "8111").putExtra("sourceSn", "SN1").putExtra("itemType", "1002"));
        until(() -> "无开票信息".equals(ShadowToast.getTextOfLatestToast()));
        // No pay-way row was loaded or tapped, so the commit stops at the pay-way check.
        tap(choose, R.id.btn_commit);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Only one request reached the server, so neither the pay-way list nor an order was asked
        // for.
        assertEquals(1, server.requests().size());
    }

    @Test
    public void paidBillsAreListedAndShownInDetail() throws Exception {
        // One paid water bill: lastNumber 10 to currentNumber 22 gives totalNumber 12, which the
        // detail shows with the unit 吨.
        answer("managementService/queryCloudPayListV2", "{\"status\":1,\"result\":{\"list\":[{\"itemType\":\"1\",\"itemTypeName\":\"水费\",\"billingCycle\":\"2024-05\",\"operateTime\":\"2024-06-01\","
                + "\"receivableMoney\":\"50\",\"discountMoney\":\"5\",\"actualMoney\":\"45\",\"lastNumber\":\"10\",\"currentNumber\":\"22\",\"totalNumber\":\"12\"}]}}");
        RoomFeeHistoryActivity history = open(RoomFeeHistoryActivity.class, new Intent().putExtra("sourceId", "R1").putExtra("sourceSn", "SN1").putExtra("sourceType", "room"));
        until(() -> history.findViewById(R.id.recyclerView) != null && count(history.getWindow().getDecorView(), R.id.recyclerView) == 1);
        // The history asks for all item types with itemType -2, page 1 with 10 rows, keyed by
        // sourceSn only.
        assertEquals("{\"sourceSn\":\"SN1\",\"startPage\":\"1\",\"itemType\":\"-2\",\"pageSize\":\"10\"}", sent("managementService/queryCloudPayListV2"));
        View paid = row(history, R.id.recyclerView, 0);
        assertEquals("缴费时间：2024-06-01", text(paid, R.id.tv_jiaofeishijian));
        // The discount line uses the full-width ￥ and prints the value as received, not padded to
        // two decimals.
        assertEquals("减免：￥ 5", text(paid, R.id.tv_derate_money));
        tap(paid);
        RoomFeeHistoryDetailActivity detail = open(RoomFeeHistoryDetailActivity.class, next(history));
        assertEquals("水费", text(detail, R.id.tv_room_jiaofeixiangmu));
        assertEquals("12吨", text(detail, R.id.tv_room_yongliang));
        // actualMoney is shown as sent (50 − 5 = 45), with no reformatting.
        assertEquals("45", text(detail, R.id.tv_room_shishoujine));
    }

    @Test
    public void aCardRechargeEndsWithoutTheBillHistory() {
        // feeType 9113 with an empty sourceType marks a card recharge, so there is no room to
        // return to.
        RoomFeePaySuccessActivity done = open(RoomFeePaySuccessActivity.class, new Intent().putExtra("feeType", "9113").putExtra("sourceType", "")
                .putExtra("paymoney", "100").putExtra("payway", "现金"));
        assertEquals(View.GONE, done.findViewById(R.id.btn_goToFangwu).getVisibility());
        assertEquals("完成", text(done, R.id.btn_goToYiJiaozhangdan));
        tap(done, R.id.btn_goToYiJiaozhangdan);
        // The single button then reads 完成 and only finishes the page, starting nothing.
        assertEquals(null, next(done));
        assertTrue(done.isFinishing());
    }
}

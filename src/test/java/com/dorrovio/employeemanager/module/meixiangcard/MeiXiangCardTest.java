/*
 * Exercises the card consumption flow: choosing a site, adding goods lines and staff, paying by a
 * scanned member code or by an owner's phone number, and browsing consumption records and their
 * details. Screens are opened one from another through the intents they start. Picker results are
 * handed back with receiveResult instead of running every picker. Request bodies are compared as
 * whole JSON strings, so field order and every value matter, the site's secretKey and the tenantId
 * included. Other tests check the order in which a missing staff member, product, quantity, site
 * or phone lookup is refused.
 */
package com.dorrovio.employeemanager.module.meixiangcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.ChargeScreenTest;
import com.dorrovio.employeemanager.module.meixiangcard.activity.MeiXiangCardConsumeActivity;
import com.dorrovio.employeemanager.module.meixiangcard.activity.MeiXiangCardPayDetailActivity;
import com.dorrovio.employeemanager.module.meixiangcard.activity.MeiXiangCardPayListActivity;
import com.dorrovio.employeemanager.module.meixiangcard.activity.MeiXiangCardPaySuccessActivity;
import com.dorrovio.employeemanager.module.meixiangcard.activity.MeiXiangCardPhonePayActivity;
import com.dorrovio.employeemanager.module.meixiangcard.activity.SelectMxCardGoodsActivity;
import com.dorrovio.employeemanager.module.work.activity.SelectionOfStaffActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardShopListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffListBean;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MeiXiangCardTest extends ChargeScreenTest {

    /**
     * Two sites, and only the first has a secretKey; consume() waits until the first is shown, so
     * orders default to siteId S1 with key K1.
     */
    private static final String SITES = "{\"status\":1,\"result\":[{\"id\":\"S1\",\"siteName\":\"一号店\",\"secretKey\":\"K1\"},{\"id\":\"S2\",\"siteName\":\"二号店\"}]}";
    /**
     * One product at 12.5 per unit, the basis of the totals below: 2 units give 25.00.
     */
    private static final String WATER = "{\"productId\":\"P1\",\"productName\":\"矿泉水\",\"unitPrice\":\"12.5\",\"unit\":\"箱\"}";

    /**
     * Counts the rows the list's adapter holds, not the rows laid out on screen.
     */
    private static int count(Activity screen, int listId) {
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * Opens the consume screen and waits until the first site is shown, so every test that starts
     * here works on site S1.
     */
    private MeiXiangCardConsumeActivity consume() throws Exception {
        answer("yzTypeService/getSiteList", SITES);
        MeiXiangCardConsumeActivity consume = open(MeiXiangCardConsumeActivity.class, new Intent());
        until(() -> "一号店".equals(text(consume, R.id.card_site_text)));
        return consume;
    }

    /** Adds a goods line, picks the product on the goods screen's behalf and types the quantity. */
    private static void addGoods(MeiXiangCardConsumeActivity consume, String product, String num) {
        tap(consume, R.id.add_obj_info);
        // A new line is appended at the end, so its index is the item count minus one.
        int line = count(consume, R.id.recycler) - 1;
        tap(row(consume, R.id.recycler, line).findViewById(R.id.shop_text));
        // The goods picker is not run: a result carrying the product under mChooseShop is
        // delivered for the intent that the line's tap started.
        shadowOf(consume).receiveResult(next(consume), Activity.RESULT_OK,
                new Intent().putExtra("mChooseShop", new Gson().fromJson(product, MxCardShopListRspBean.ShopItemBean.class)));
        ((EditText) row(consume, R.id.recycler, line).findViewById(R.id.num_text)).setText(num);
    }

    /**
     * Adds one staff member by answering the staff picker with a list under mChoosedDataList; the
     * staff member's empPhone later goes out as the worker's mobile.
     */
    private static void addStaff(MeiXiangCardConsumeActivity consume) {
        // Tapping the first row of the staff list must start SelectionOfStaffActivity.
        tap(row(consume, R.id.rv_xinzeng_yuangong, 0));
        Intent picker = next(consume);
        assertEquals(SelectionOfStaffActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<SelectStaffListBean.Staff> chosen = new ArrayList<>();
        chosen.add(new Gson().fromJson("{\"rid\":\"E7\",\"empName\":\"李四\",\"empPhone\":\"13700000007\"}", SelectStaffListBean.Staff.class));
        shadowOf(consume).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("mChoosedDataList", chosen));
    }

    /**
     * The start of the cardConsume body that both payment tests expect: the goods line with its
     * quantity and the staff member; each test appends its own payment fields.
     */
    private static final String SENT_ORDER = "{\"consuItemArray\":[{\"productId\":\"P1\",\"num\":\"2\"}],\"workerArray\":[{\"empName\":\"李四\",\"mobile\":\"13700000007\"}],";

    @Test
    public void aConsumptionIsPaidWithTheScannedMemberCode() throws Exception {
        MeiXiangCardConsumeActivity consume = consume();
        addGoods(consume, WATER, "2");
        addStaff(consume);
        // 12.5 × 2 = 25, shown with two decimals.
        assertEquals("25.00", text(consume, R.id.money_text));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(consume, R.id.qrcord_pay_btn);
        Intent scan = next(consume);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The member code is posted under the tag built from fromActivity, and the consume screen
        // pays with it and finishes.
        EventBus.getDefault().post(new MessageEvent("MEMBER-CODE", "CaptureActivityGetSerialNum" + scan.getStringExtra("fromActivity")));
        until(consume::isFinishing);
        // The scanned code goes out as qrDataUrl with mobile empty; siteId, siteName and secretKey
        // come from the chosen site.
        assertEquals(SENT_ORDER + "\"qrDataUrl\":\"MEMBER-CODE\",\"mobile\":\"\",\"siteId\":\"S1\",\"siteName\":\"一号店\",\"totalMoney\":\"25.00\",\"secretKey\":\"K1\",\"tenantId\":\"T1\"}",
                sent("yzTypeService/cardConsume"));
        // The site list is requested with the employee's id only.
        assertEquals("{\"empId\":\"E1\"}", sent("yzTypeService/getSiteList"));
        assertEquals(MeiXiangCardPaySuccessActivity.class.getName(), next(consume).getComponent().getClassName());
    }

    @Test
    public void theOrderIsCheckedAndTotalledLineByLine() throws Exception {
        MeiXiangCardConsumeActivity consume = consume();
        // Refusals come in a fixed order: staff is checked first, then goods, then the
        // completeness of each line.
        tap(consume, R.id.phone_pay_btn);
        assertEquals("请选择员工！", ShadowToast.getTextOfLatestToast());
        addStaff(consume);
        tap(consume, R.id.phone_pay_btn);
        assertEquals("请选择商品！", ShadowToast.getTextOfLatestToast());
        // A line with a product but no quantity adds 0 to the total, and the pay buttons refuse it
        // as incomplete.
        addGoods(consume, WATER, "");
        assertEquals("0", text(consume, R.id.money_text));
        tap(consume, R.id.qrcord_pay_btn);
        assertEquals("请完善商品信息！", ShadowToast.getTextOfLatestToast());
        ((EditText) row(consume, R.id.recycler, 0).findViewById(R.id.num_text)).setText("2");
        addGoods(consume, "{\"productId\":\"P2\",\"productName\":\"毛巾\",\"unitPrice\":\"3\"}", "1.5");
        // 12.5 × 2 + 3 × 1.5 = 25 + 4.5 = 29.50.
        assertEquals("29.50", text(consume, R.id.money_text));
        // Deleting the first line drops its 25.00, which leaves 4.50, and the second line moves up
        // to index 0.
        tap(row(consume, R.id.recycler, 0).findViewById(R.id.del_btn));
        assertEquals("4.50", text(consume, R.id.money_text));
        assertEquals("毛巾", text(row(consume, R.id.recycler, 0), R.id.shop_text));
        // another site: its goods differ, so the lines go
        tap(consume, R.id.card_site_text);
        // Row 1 of the site dialog is the second site.
        tap(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.recycler, 1));
        assertEquals("二号店", text(consume, R.id.card_site_text));
        // Changing the site clears every line, and the total text becomes empty rather than 0.
        assertEquals(0, count(consume, R.id.recycler));
        assertEquals("", text(consume, R.id.money_text));
    }

    @Test
    public void withoutASiteNothingIsAddedOrPaid() throws Exception {
        // An empty site list leaves the screen with no site selected.
        answer("yzTypeService/getSiteList", "{\"status\":1,\"result\":[]}");
        MeiXiangCardConsumeActivity consume = open(MeiXiangCardConsumeActivity.class, new Intent());
        until(() -> "当前暂无可用站点！".equals(ShadowToast.getTextOfLatestToast()));
        tap(consume, R.id.add_obj_info);
        assertEquals("请选择站点！", ShadowToast.getTextOfLatestToast());
        tap(consume, R.id.qrcord_pay_btn);
        assertEquals("请选择站点！", ShadowToast.getTextOfLatestToast());
        // The refused pay tap started no screen.
        assertNull(next(consume));
        // The goods picker, opened without a site in its intent, refuses with a toast and finishes
        // at once.
        SelectMxCardGoodsActivity goods = open(SelectMxCardGoodsActivity.class, new Intent());
        assertEquals("请选择站点！", ShadowToast.getTextOfLatestToast());
        assertTrue(goods.isFinishing());
    }

    @Test
    public void thePhoneNumberFindsTheOwnerWhoPays() throws Exception {
        MeiXiangCardConsumeActivity consume = consume();
        addGoods(consume, WATER, "2");
        addStaff(consume);
        tap(consume, R.id.phone_pay_btn);
        Intent payIntent = next(consume);
        // The phone-pay screen is opened from the intent the consume screen started, so it gets
        // that screen's order.
        MeiXiangCardPhonePayActivity pay = open(MeiXiangCardPhonePayActivity.class, payIntent);
        // The lookup reply is set after the pay screen opens and before the search is made.
        answer("proprietoryFaceCheck/yzUserInfo", "{\"status\":1,\"result\":[{\"name\":\"王五\",\"roomName\":\"1栋101\",\"balance\":\"300\"}]}");
        ((EditText) pay.findViewById(R.id.searchWord)).setText("13912345678");
        tap(pay, R.id.searchBtn);
        // The test waits until a lookup carrying the typed number has gone out, then until the
        // owner row is listed.
        until(() -> asked("proprietoryFaceCheck/yzUserInfo", "13912345678"));
        until(() -> count(pay, R.id.recyclerView) == 1);
        assertEquals("王五", text(row(pay, R.id.recyclerView, 0), R.id.tv_name));
        // The lookup sends only the number and version V2.
        assertEquals("{\"mobile\":\"13912345678\",\"version\":\"V2\"}", sent("proprietoryFaceCheck/yzUserInfo"));
        assertEquals("300", text(row(pay, R.id.recyclerView, 0), R.id.tv_balance));
        tap(pay, R.id.pay_btn);
        until(pay::isFinishing);
        // For phone payment, qrDataUrl is empty and mobile is the searched number; every other
        // field matches the scan payment.
        assertEquals(SENT_ORDER + "\"qrDataUrl\":\"\",\"mobile\":\"13912345678\",\"siteId\":\"S1\",\"siteName\":\"一号店\",\"totalMoney\":\"25.00\",\"secretKey\":\"K1\",\"tenantId\":\"T1\"}",
                sent("yzTypeService/cardConsume"));
        assertEquals(MeiXiangCardPaySuccessActivity.class.getName(), next(pay).getComponent().getClassName());
        // The pay screen ends with RESULT_OK, and the consume screen finishes when that result
        // comes back for the pay intent.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        shadowOf(consume).receiveResult(payIntent, Activity.RESULT_OK, null);
        assertTrue(consume.isFinishing());
    }

    @Test
    public void thePhonePaymentNeedsAValidNumberAnOwnerAndTheServersYes() throws Exception {
        // Opened alone with only a money extra, the pay screen can still search and pay.
        MeiXiangCardPhonePayActivity pay = open(MeiXiangCardPhonePayActivity.class, new Intent().putExtra("money", "25.00"));
        answer("proprietoryFaceCheck/yzUserInfo", "{\"status\":1,\"msg\":\"未找到业主\",\"result\":[]}");
        ((EditText) pay.findViewById(R.id.searchWord)).setText("13912345678");
        tap(pay, R.id.searchBtn);
        // Status 1 with an empty result shows the server's msg as a toast, and the empty view
        // appears.
        until(() -> "未找到业主".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_empty_content).getVisibility());
        tap(pay, R.id.pay_btn);
        // Paying before an owner has been found is refused.
        assertEquals("请输入正确手机号，查找用户信息！", ShadowToast.getTextOfLatestToast());
        answer("proprietoryFaceCheck/yzUserInfo", "{\"status\":1,\"result\":[{\"name\":\"王五\"}]}");
        tap(pay, R.id.searchBtn);
        until(() -> pay.findViewById(R.id.context_layout).getVisibility() == View.VISIBLE);
        ((EditText) pay.findViewById(R.id.searchWord)).setText("1391234567");
        // Resetting the toast makes the next check see a new toast, not the identical one shown
        // before.
        ShadowToast.reset();
        tap(pay, R.id.pay_btn);
        assertEquals("请输入正确手机号，查找用户信息！", ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.searchWord)).setText("13987654321");
        ShadowToast.reset();
        tap(pay, R.id.pay_btn);
        assertEquals("请输入正确手机号，查找用户信息！", ShadowToast.getTextOfLatestToast());
        // The server now refuses the payment itself.
        answer("yzTypeService/cardConsume", "{\"status\":0,\"msg\":\"余额不足\"}");
        ((EditText) pay.findViewById(R.id.searchWord)).setText("13912345678");
        tap(pay, R.id.pay_btn);
        until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The server's msg is shown, the screen stays open and nothing is started.
        assertTrue(!pay.isFinishing());
        assertNull(next(pay));
        answer("proprietoryFaceCheck/yzUserInfo", "{\"status\":0,\"msg\":\"查询失败\"}");
        tap(pay, R.id.searchBtn);
        until(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(pay, R.id.pay_btn);
        // After the failed lookup, paying is refused again, so a failed search drops the owner
        // found earlier.
        assertEquals("请输入正确手机号，查找用户信息！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsOfTheSiteArePickedLeavingOutThoseChosen() throws Exception {
        MeiXiangCardConsumeActivity consume = consume();
        addGoods(consume, WATER, "1");
        // A second line whose product is chosen through the picker screen itself this time.
        tap(consume, R.id.add_obj_info);
        tap(row(consume, R.id.recycler, 1).findViewById(R.id.shop_text));
        Intent pick = next(consume);
        answer("yzTypeService/getProductList", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[" + WATER
                + ",{\"productId\":\"P2\",\"productName\":\"毛巾\",\"unitPrice\":\"3\"}]}}");
        SelectMxCardGoodsActivity goods = open(SelectMxCardGoodsActivity.class, pick);
        until(() -> count(goods, R.id.recyclerView) == 2);
        // The first page of 10 is asked for the site that the consume screen passed on.
        assertEquals("{\"startPage\":\"1\",\"pageSize\":\"10\",\"siteId\":\"S1\"}", sent("yzTypeService/getProductList"));
        // The already chosen product's tv_msg is hidden, so row 0 cannot be picked again.
        assertEquals(View.GONE, row(goods, R.id.recyclerView, 0).findViewById(R.id.tv_msg).getVisibility());
        ((EditText) goods.findViewById(R.id.searchWord)).setText("毛");
        tap(goods, R.id.searchBtn);
        // The search adds the typed text as productName.
        until(() -> asked("yzTypeService/getProductList", "\"productName\":\"毛\""));
        tap(row(goods, R.id.recyclerView, 1).findViewById(R.id.tv_msg));
        assertTrue(goods.isFinishing());
        // The picker's own result code and intent are handed back to the consume screen.
        shadowOf(consume).receiveResult(pick, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        assertEquals("毛巾", text(row(consume, R.id.recycler, 1), R.id.shop_text));
        answer("yzTypeService/getProductList", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[]}}");
        // Reopened with the same intent against an empty reply, the picker shows its empty view.
        SelectMxCardGoodsActivity none = open(SelectMxCardGoodsActivity.class, pick);
        until(() -> none.findViewById(R.id.rl_empty_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void recordsAreListedBySiteAndOpenTheirDetail() throws Exception {
        MeiXiangCardConsumeActivity consume = consume();
        // The title bar's iv_right opens the records list.
        tap(consume, R.id.iv_right);
        answer("yzTypeService/getConsumeList", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"orderNo\":\"O1\",\"name\":\"王五\",\"mobile\":\"139\","
                + "\"totalMoney\":\"25.00\",\"createTime\":\"2024-06-01 10:00\",\"siteName\":\"一号店\",\"empNames\":\"李四\"}]}}");
        answer("yzTypeService/getdetList", "{\"status\":1,\"result\":[{\"productName\":\"矿泉水\",\"num\":\"2\",\"unit\":\"箱\",\"totalPayMoney\":\"25.00\"}]}");
        MeiXiangCardPayListActivity list = open(MeiXiangCardPayListActivity.class, next(consume));
        until(() -> list.findViewById(R.id.refresh).getVisibility() == View.VISIBLE && count(list, R.id.recycler) == 1);
        // The first page is asked with empty dates and name for the current site.
        assertEquals("{\"startPage\":\"1\",\"pageSize\":\"10\",\"startTime\":\"\",\"endTime\":\"\",\"name\":\"\",\"siteId\":\"S1\"}", sent("yzTypeService/getConsumeList"));
        // The record's amount is shown with a minus sign.
        assertEquals("-25.00", text(row(list, R.id.recycler, 0), R.id.money_text));
        tap(row(list, R.id.recycler, 0));
        MeiXiangCardPayDetailActivity detail = open(MeiXiangCardPayDetailActivity.class, next(list));
        // Staff and order number are shown with labels taken from the tapped record.
        assertEquals("员工：李四", text(detail, R.id.emp_text));
        assertEquals("订单号：O1", text(detail, R.id.order_num_text));
        until(() -> count(detail, R.id.recycler) == 1);
        // The detail lines are loaded by the record's orderNo.
        assertEquals("{\"orderNo\":\"O1\"}", sent("yzTypeService/getdetList"));
        // Quantity and unit are joined, and the line amount gets a currency sign.
        assertEquals("2箱", text(row(detail, R.id.recycler, 0), R.id.unit_name_text));
        assertEquals("￥25.00", text(row(detail, R.id.recycler, 0), R.id.money_text));
    }

    @Test
    public void recordsFollowTheSiteAndDatesAndShowAFailure() throws Exception {
        // Opened directly, the records screen loads the site list itself.
        answer("yzTypeService/getSiteList", SITES);
        answer("yzTypeService/getConsumeList", "{\"status\":0,\"msg\":\"查询失败\"}");
        MeiXiangCardPayListActivity list = open(MeiXiangCardPayListActivity.class, new Intent());
        // A failed record query shows its msg and the empty view.
        until(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_empty_content).getVisibility());
        tap(list, R.id.select_site_layout);
        tap(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.recycler, 1));
        // Choosing the second site queries again with S2.
        until(() -> asked("yzTypeService/getConsumeList", "\"siteId\":\"S2\""));
        ((android.widget.TextView) list.findViewById(R.id.end_date_text)).setText("2024-06-10");
        tap(list, R.id.start_date_text);
        // A start date later than the end date is picked.
        pick(0, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        // The refused start date is set to the end date, and the query goes out with both dates
        // equal.
        assertEquals("2024-06-10", text(list, R.id.start_date_text));
        until(() -> asked("yzTypeService/getConsumeList", "\"startTime\":\"2024-06-10\",\"endTime\":\"2024-06-10\""));
    }

    @Test
    public void leavingThePaySuccessOpensTheRecords() {
        MeiXiangCardPaySuccessActivity done = open(MeiXiangCardPaySuccessActivity.class, new Intent());
        // Leaving the success screen starts the records list and closes the success screen.
        tap(done, R.id.tv_left);
        assertEquals(MeiXiangCardPayListActivity.class.getName(), next(done).getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}

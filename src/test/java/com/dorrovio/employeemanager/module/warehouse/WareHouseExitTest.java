/*
 * Robolectric tests for the warehouse exit screens, run against WareHouseServer, a rule whose
 * answer(path, json) scripts the reply for a request path and whose body(path) returns what the
 * app posted there. Each test builds activities, drives them with the static helpers click,
 * picked, row, text and until, and then checks both the views and the exact JSON the app sent. One
 * test covers the ticket list and its recipient filter, one a new ticket saved with a goods line,
 * one the warehouse and stock checks on goods lines, and one an existing ticket whose save fails
 * and which is then voided.
 */
package com.dorrovio.employeemanager.module.warehouse;

import static com.dorrovio.employeemanager.module.warehouse.WareHouseServer.answerAlert;
import static com.dorrovio.employeemanager.module.warehouse.WareHouseServer.click;
import static com.dorrovio.employeemanager.module.warehouse.WareHouseServer.picked;
import static com.dorrovio.employeemanager.module.warehouse.WareHouseServer.row;
import static com.dorrovio.employeemanager.module.warehouse.WareHouseServer.text;
import static com.dorrovio.employeemanager.module.warehouse.WareHouseServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.warehouse.activity.AddWareHouseExitActivity;
import com.dorrovio.employeemanager.module.warehouse.activity.ChooseRecipientListActivity;
import com.dorrovio.employeemanager.module.warehouse.activity.WareHouseExitListActivity;
import com.dorrovio.employeemanager.module.warehouse.dialog.AddExitShopInfoDialog;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseExitListResponseBean;
import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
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
public class WareHouseExitTest {

    /**
     * One list item as JSON, used both as the list reply and, parsed by Gson, as the tickInfo
     * extra of an existing ticket, so its keys must match the fields of WareHouseExitListItemBean;
     * tickNo CK01 is what the open-ticket assertions look for.
     */
    private static final String TICKET = "{\"tickNo\":\"CK01\",\"opertTime\":\"2026-12-02\",\"allAccount\":\"12\",\"stocksId\":\"S1\",\"stocksName\":\"一号仓\",\"useMan\":\"E7\",\"useOrg\":\"O1\",\"manName\":\"王五\",\"orgName\":\"工程部\"}";
    /**
     * Reply to outstock/toAddOrders for a new ticket: newTicket waits for its tickNo CK02 on
     * screen, and the save assertions expect CK02 next to stocksId.
     */
    private static final String NUMBER = "{\"status\":1,\"result\":{\"tickNo\":\"CK02\",\"opertTime\":\"2026-12-15\"}}";

    @Rule
    public WareHouseServer server = new WareHouseServer();

    /**
     * A one-goods lookup reply where only storeNum varies: "0" makes a scan end in a toast with no
     * goods dialog, and "5" lets quantities up to 5 through, so 6 is refused and 5 accepted.
     */
    static String goodsWithStock(String storeNum) {
        return "{\"status\":1,\"result\":[{\"goodsId\":\"G1\",\"goodsName\":\"灯泡\",\"unitSlave\":\"个\",\"goodsPrice\":\"2.5\",\"storeNum\":\"" + storeNum + "\"}]}";
    }

    /** The goods info dialog, filled in and confirmed. */
    static Dialog confirmShop(String num, String note) {
        // Relies on the goods info dialog being the most recently shown dialog; the dialog is
        // returned so callers can test isShowing, which stays true when the entry is refused.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.num_edit)).setText(num);
        ((EditText) dialog.findViewById(R.id.note_edit)).setText(note);
        dialog.findViewById(R.id.confirm_btn).performClick();
        return dialog;
    }

    static AddWareHouseExitActivity newTicket() throws InterruptedException {
        AddWareHouseExitActivity ticket = Robolectric.setupActivity(AddWareHouseExitActivity.class);
        // setupActivity returns before the number reply lands, so this polls until CK02 shows; the
        // steps that follow assume the ticket already has its number.
        until(() -> "CK02".equals(text(ticket.getWindow().getDecorView(), R.id.num_text)));
        return ticket;
    }

    @Test
    public void theOutboundListFiltersByRecipientAndOpensATicket() throws Exception {
        server.answer("stocks/common/tickhead/list", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[" + TICKET + "]}}");
        server.answer("stocks/common/buler/emp", "{\"status\":1,\"result\":[{\"employee_id\":\"E7\",\"employee_name\":\"王五\",\"employee_phone\":\"13800000000\",\"org_id\":\"O1\",\"org_name\":\"工程部\"}]}");
        WareHouseExitListActivity list = Robolectric.setupActivity(WareHouseExitListActivity.class);
        RecyclerView tickets = list.findViewById(R.id.recyclerview);
        until(() -> tickets.getAdapter().getItemCount() == 1);
        assertEquals("工程部", text(row(tickets, 0), R.id.ware_department_text));
        // The first load, before any filter, carries tickType 2 and employee E1; E1 is never set
        // in this test, so it comes from the session of the configured TestApplication.
        assertTrue(server.body("stocks/common/tickhead/list").contains("\"tickType\":\"2\",\"empId\":\"E1\""));

        click(list, R.id.recipient_text);
        // The test builds the chooser from the very intent the list started, so the chooser's
        // result can be handed back to the list with receiveResult further down; Robolectric does
        // not pass results between activities itself.
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        ChooseRecipientListActivity chooser = Robolectric.buildActivity(ChooseRecipientListActivity.class, pick).setup().get();
        RecyclerView people = chooser.findViewById(R.id.recyclerview);
        // Two rows although the reply holds one employee: row 0 is a fixed entry the chooser adds
        // ahead of the server's list, and row 1 is the employee.
        until(() -> people.getAdapter().getItemCount() == 2);
        // The first search sends empty name and phone; the typed key is then sent in both fields,
        // as the next assertion shows.
        assertEquals("{\"tenantId\":\"T1\",\"employeePhone\":\"\",\"employeeName\":\"\"}", server.body("stocks/common/buler/emp"));
        ((EditText) chooser.findViewById(R.id.searchkey_edit)).setText("王");
        click(chooser, R.id.search_btn);
        // Polls until the keyword has reached the server, since the exact-body check right after
        // would otherwise see the earlier empty search.
        until(() -> server.body("stocks/common/buler/emp").contains("王"));
        assertEquals("{\"tenantId\":\"T1\",\"employeePhone\":\"王\",\"employeeName\":\"王\"}", server.body("stocks/common/buler/emp"));
        assertEquals("全部", text(row(people, 0), R.id.name_text));
        row(people, 1).performClick();
        shadowOf(list).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Once the result is received, the list reloads with the chosen employee as useMan.
        until(() -> server.body("stocks/common/tickhead/list").contains("\"useMan\":\"E7\""));
        assertEquals("王五", text(list.getWindow().getDecorView(), R.id.recipient_text));

        row(tickets, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AddWareHouseExitActivity.class.getName(), open.getComponent().getClassName());
        // The tapped item travels as the Serializable extra tickInfo, which the fourth test builds
        // by hand the same way.
        assertEquals("CK01", ((WareHouseExitListResponseBean.WareHouseExitListItemBean) open.getSerializableExtra("tickInfo")).getTickNo());
    }

    @Test
    public void aNewOutboundTicketSavesGoodsFoundInItsWarehouse() throws Exception {
        server.answer("outstock/toAddOrders", NUMBER);
        server.answer("outstock/getGoodsOutById", goodsWithStock("5"));
        server.answer("outstock/saveOutStock", "{\"status\":1,\"msg\":\"保存成功\"}");
        AddWareHouseExitActivity ticket = newTicket();
        click(ticket, R.id.ware_text);
        // The chosen stocksId S1 is what the goods lookup later sends beside goodsId.
        picked(ticket, new Intent().putExtra("stocksId", "S1").putExtra("stocksName", "一号仓"));
        click(ticket, R.id.recipient_text);
        // peek leaves the started request in the queue instead of consuming it.
        assertEquals(ChooseRecipientListActivity.class.getName(), shadowOf(ticket).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        // employeeId and useOrg from this result reappear as useMan and useOrg in both save
        // bodies.
        picked(ticket, new Intent().putExtra("employeeId", "E7").putExtra("employeeName", "王五").putExtra("useOrg", "O1"));

        click(ticket, R.id.search_shop_btn);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.keyword_edit)).setText("G1");
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView found = search.findViewById(R.id.shop_list);
        until(() -> found.getAdapter().getItemCount() == 1);
        // The keyword is sent as goodsId, scoped to the warehouse picked above.
        assertEquals("{\"goodsId\":\"G1\",\"stocksId\":\"S1\"}", server.body("outstock/getGoodsOutById"));
        assertEquals("库存:5", text(row(found, 0), R.id.repertory_num_text));
        row(found, 0).performClick();
        // Tapping the found row opens the goods info dialog; confirming quantity 2 adds a line
        // whose exit count shows 2.
        confirmShop("2", "维修");
        RecyclerView goods = ticket.findViewById(R.id.recyclerview);
        assertEquals("2", text(row(goods, 0), R.id.exit_num_text));

        click(ticket, R.id.confirm_btn);
        until(ticket::isFinishing);
        String temps = server.body("outstock/addgoodstemps");
        // Each check matches one contiguous fragment, so it also pins the order of those keys in
        // the serialized JSON.
        assertTrue(temps, temps.contains("\"stockOutTemps\":[{\"goodsId\":\"G1\",\"goodsName\":\"灯泡\",\"useNote\":\"维修\""));
        assertTrue(temps, temps.contains("\"outstockNum\":\"2\"") && temps.contains("\"stocksId\":\"S1\",\"tickNo\":\"CK02\""));
        // makeMan and empId are both the logged-in E1, while useMan and useOrg come from the
        // recipient picked earlier.
        assertTrue(temps, temps.contains("\"makeMan\":\"E1\",\"empId\":\"E1\",\"useMan\":\"E7\",\"useOrg\":\"O1\""));
        assertTrue(server.body("outstock/saveOutStock").contains("\"employeeId\":\"E1\",\"useMan\":\"E7\",\"useOrg\":\"O1\""));
        // The toast shows the msg of the successful save reply.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsGoOutOnlyFromTheChosenWarehouseAndWithinItsStock() throws Exception {
        server.answer("outstock/toAddOrders", NUMBER);
        server.answer("outstock/getGoodsOutById", goodsWithStock("0"));
        AddWareHouseExitActivity ticket = newTicket();
        click(ticket, R.id.qrscan_btn);
        // With no warehouse chosen, scanning only shows this toast and starts no activity.
        assertEquals("请选择出库仓库！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ticket).getNextStartedActivity());
        // Reset so the next toast check is about the confirm click and not the earlier scan.
        ShadowToast.reset();
        click(ticket, R.id.confirm_btn);
        assertEquals("请选择出库仓库！", ShadowToast.getTextOfLatestToast());

        click(ticket, R.id.ware_text);
        picked(ticket, new Intent().putExtra("stocksId", "S1").putExtra("stocksName", "一号仓"));
        click(ticket, R.id.qrscan_btn);
        // Instead of running the started scan screen, the test posts the EventBus MessageEvent
        // itself, with code G1 and a tag built from the fromActivity extra the scan screen was
        // started with.
        String scanned = "CaptureActivityGetSerialNum" + shadowOf(ticket).getNextStartedActivity().getStringExtra("fromActivity");
        EventBus.getDefault().post(new MessageEvent("G1", scanned));
        until(() -> "当前商品暂无库存！".equals(ShadowToast.getTextOfLatestToast()));
        // With storeNum 0 the scan ends in the toast and no goods info dialog is shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AddExitShopInfoDialog);

        // Re-scripted with stock 5, the same event now opens the goods dialog.
        server.answer("outstock/getGoodsOutById", goodsWithStock("5"));
        EventBus.getDefault().post(new MessageEvent("G1", scanned));
        until(() -> ShadowDialog.getLatestDialog() instanceof AddExitShopInfoDialog);
        // 6 is above the stock of 5, so the dialog stays open; 0 is refused as a missing quantity;
        // 5, equal to the stock, is accepted and closes it.
        assertTrue(confirmShop("6", "").isShowing());
        assertEquals("出库数量不能大于库存！", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmShop("0", "").isShowing());
        assertEquals("请输入出库数量！", ShadowToast.getTextOfLatestToast());
        assertFalse(confirmShop("5", "").isShowing());
        click(ticket, R.id.confirm_btn);
        // Goods alone are not enough to save: the recipient is still checked.
        assertEquals("请选择领用人！", ShadowToast.getTextOfLatestToast());

        RecyclerView goods = ticket.findViewById(R.id.recyclerview);
        click(ticket, R.id.ware_text);
        // Changing the warehouse first asks for confirmation; the positive button lets the chooser
        // go on.
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        picked(ticket, new Intent().putExtra("stocksId", "S1").putExtra("stocksName", "一号仓"));
        assertEquals("两次选择的仓库一致！", ShadowToast.getTextOfLatestToast());
        // Picking the same warehouse again only shows a toast and keeps the one goods line.
        assertEquals(1, goods.getAdapter().getItemCount());
        click(ticket, R.id.ware_text);
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        picked(ticket, new Intent().putExtra("stocksId", "S2").putExtra("stocksName", "二号仓"));
        // A different warehouse drops all goods lines, since they were checked against the old
        // one, and the empty view shows.
        assertEquals(0, goods.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.rl_empty_content).getVisibility());
    }

    @Test
    public void anOpenedTicketThatFailsToSaveStaysOpenAndCanBeVoided() throws Exception {
        server.answer("outstock/getEditListByTickNo", "{\"status\":1,\"result\":[{\"goodsId\":\"G1\",\"goodsName\":\"灯泡\",\"storeNum\":\"5\",\"outstockNum\":\"3\"}]}");
        // The save reply has status 0, so its msg becomes the failure toast.
        server.answer("outstock/saveOutStock", "{\"status\":0,\"msg\":\"库存不足\"}");
        server.answer("stocks/common/tickhead/del", "{\"status\":1,\"msg\":\"作废成功\"}");
        // An existing ticket is opened by passing its list item as tickInfo, as the list screen
        // does.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AddWareHouseExitActivity.class)
                .putExtra("tickInfo", new Gson().fromJson(TICKET, WareHouseExitListResponseBean.WareHouseExitListItemBean.class));
        AddWareHouseExitActivity ticket = Robolectric.buildActivity(AddWareHouseExitActivity.class, open).setup().get();
        RecyclerView goods = ticket.findViewById(R.id.recyclerview);
        until(() -> goods.getAdapter().getItemCount() == 1);
        // Its goods lines are loaded by the ticket's own number.
        assertEquals("{\"tickNo\":\"CK01\"}", server.body("outstock/getEditListByTickNo"));
        // The recipient name comes from the item's manName without a chooser round trip.
        assertEquals("王五", text(ticket.getWindow().getDecorView(), R.id.recipient_text));

        click(ticket, R.id.confirm_btn);
        until(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed save the activity stays open so the ticket can be changed or voided.
        assertFalse(ticket.isFinishing());
        // The temps keep the opened ticket's own number and time rather than fetching new ones.
        assertTrue(server.body("outstock/addgoodstemps").contains("\"tickNo\":\"CK01\",\"opertTime\":\"2026-12-02\",\"makeMan\":\"E1\",\"empId\":\"E1\",\"useMan\":\"E7\",\"useOrg\":\"O1\""));

        // the bar's 作废, not a goods line's 删除 (both are del_btn)
        ((View) ticket.findViewById(R.id.confirm_btn).getParent()).findViewById(R.id.del_btn).performClick();
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        until(ticket::isFinishing);
        // Voiding posts only the ticket number and finishes the screen on success.
        assertEquals("{\"tickNo\":\"CK01\"}", server.body("stocks/common/tickhead/del"));
    }
}

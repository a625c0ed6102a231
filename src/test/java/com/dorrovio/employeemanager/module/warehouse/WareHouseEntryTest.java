/*
 * Covers the warehouse inbound screens: the menu, the ticket list with its warehouse filter, and
 * the add/edit ticket screen with scan, search, goods dialog, save and void. Server replies are
 * set per path on the WareHouseServer rule, and requests are checked through their bodies. Picker
 * screens are either run and their result handed back, or answered directly through picked. Goods
 * enter a ticket through AddEntryShopInfoDialog, which confirmShop fills in, and each line total
 * is price times quantity with two decimals. Saving checks the ticket's fields in a fixed order
 * before anything is sent.
 */
package com.dorrovio.employeemanager.module.warehouse;

import static com.dorrovio.employeemanager.module.warehouse.WareHouseServer.answerAlert;
import static com.dorrovio.employeemanager.module.warehouse.WareHouseServer.click;
import static com.dorrovio.employeemanager.module.warehouse.WareHouseServer.picked;
import static com.dorrovio.employeemanager.module.warehouse.WareHouseServer.row;
import static com.dorrovio.employeemanager.module.warehouse.WareHouseServer.started;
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
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.module.warehouse.activity.AddWareHouseEntryActivity;
import com.dorrovio.employeemanager.module.warehouse.activity.ChooseProviderActivity;
import com.dorrovio.employeemanager.module.warehouse.activity.ChooseWareHouseInfoActivity;
import com.dorrovio.employeemanager.module.warehouse.activity.WareHouseEntryListActivity;
import com.dorrovio.employeemanager.module.warehouse.activity.WareHouseExitListActivity;
import com.dorrovio.employeemanager.module.warehouse.activity.WareHouseManagerActivity;
import com.dorrovio.employeemanager.module.warehouse.dialog.AddEntryShopInfoDialog;
import com.dorrovio.employeemanager.module.warehouse.dialog.SearchEntryShopListDialog;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseEntryListResponseBean;
import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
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
public class WareHouseEntryTest {

    /**
     * One inbound ticket with its supplier and warehouse, used as a list reply and, once parsed,
     * as the tickInfo extra of an opened ticket.
     */
    private static final String TICKET = "{\"tickNo\":\"RK01\",\"opertTime\":\"2026-12-01\",\"allAccount\":\"30.5\",\"supplierId\":\"P1\",\"supplierName\":\"华东五金\",\"stocksId\":\"S1\",\"stocksName\":\"一号仓\"}";
    /**
     * One product at 2.5 per unit, returned both by barcode lookup and by name search.
     */
    private static final String BULB = "{\"goodsId\":\"G1\",\"goodsName\":\"灯泡\",\"unitSlave\":\"个\",\"goodsPrice\":\"2.5\"}";

    @Rule
    public WareHouseServer server = new WareHouseServer();

    /** The goods info dialog, filled in and confirmed. */
    static Dialog confirmShop(String price, String num) {
        // Fills in the latest dialog, and a null price keeps the price the dialog already holds.
        // The dialog is returned so that a caller can check whether confirming closed it, which
        // shows whether the quantity was accepted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (price != null) {
            ((EditText) dialog.findViewById(R.id.price_edit)).setText(price);
        }
        ((EditText) dialog.findViewById(R.id.num_edit)).setText(num);
        dialog.findViewById(R.id.confirm_btn).performClick();
        return dialog;
    }

    @Test
    public void theMenuOpensTheInboundAndOutboundLists() {
        WareHouseManagerActivity menu = Robolectric.setupActivity(WareHouseManagerActivity.class);
        assertEquals("仓库管理", text(menu.getWindow().getDecorView(), R.id.tv_title));
        // Each menu button starts its list screen, and started gives the class of the screen that
        // was started.
        click(menu, R.id.ware_house_enter_ware);
        assertEquals(WareHouseEntryListActivity.class.getName(), started(menu));
        click(menu, R.id.ware_house_exit_ware);
        assertEquals(WareHouseExitListActivity.class.getName(), started(menu));
    }

    @Test
    public void theInboundListFiltersByWarehouseAndOpensATicket() throws Exception {
        server.answer("stocks/common/tickhead/list", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[" + TICKET + "]}}");
        server.answer("stocks/common/stocksByEmp", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"stocksId\":\"S2\",\"stocksName\":\"二号仓\",\"stocksAddrees\":\"B栋\"}]}}");
        WareHouseEntryListActivity list = Robolectric.setupActivity(WareHouseEntryListActivity.class);
        RecyclerView tickets = list.findViewById(R.id.recyclerview);
        until(() -> tickets.getAdapter().getItemCount() == 1);
        // The ticket amount is shown with a currency sign.
        assertEquals("￥30.5", text(row(tickets, 0), R.id.ware_money_text));
        // The list asks for tickType 1 for employee E1.
        assertTrue(server.body("stocks/common/tickhead/list").contains("\"tickType\":\"1\",\"empId\":\"E1\""));

        click(list, R.id.ware_text);
        // The warehouse filter starts the chooser for a result.
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        ChooseWareHouseInfoActivity chooser = Robolectric.buildActivity(ChooseWareHouseInfoActivity.class, pick).setup().get();
        RecyclerView wares = chooser.findViewById(R.id.recyclerview);
        // The chooser puts an all-warehouses row before the one warehouse in the reply, so two
        // rows are listed.
        until(() -> wares.getAdapter().getItemCount() == 2);
        assertEquals("全部", text(row(wares, 0), R.id.name_text));
        row(wares, 1).performClick();
        shadowOf(list).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Choosing S2 sends the ticket query again, filtered by that warehouse.
        until(() -> server.body("stocks/common/tickhead/list").contains("\"stocksId\":\"S2\""));
        assertEquals("二号仓", text(list.getWindow().getDecorView(), R.id.ware_text));

        row(tickets, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(AddWareHouseEntryActivity.class.getName(), open.getComponent().getClassName());
        // Tapping a ticket passes the whole list item as the serializable tickInfo extra.
        assertEquals("RK01", ((WareHouseEntryListResponseBean.WareHouseEntryListItemBean) open.getSerializableExtra("tickInfo")).getTickNo());
    }

    @Test
    public void aNewInboundTicketSavesScannedGoods() throws Exception {
        // A new ticket's number and time come from toAddOrders.
        server.answer("instockbill/toAddOrders", "{\"status\":1,\"result\":{\"tickNo\":\"RK02\",\"opertTime\":\"2026-12-15 09:00\"}}");
        server.answer("stocks/common/supplier/info", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"supplierNo\":\"P1\",\"supplierName\":\"华东五金\"}]}}");
        server.answer("goods/info/6901234567892", "{\"status\":1,\"result\":" + BULB + "}");
        server.answer("instockbill/addgoods", "{\"status\":1,\"msg\":\"保存成功\"}");
        AddWareHouseEntryActivity ticket = Robolectric.setupActivity(AddWareHouseEntryActivity.class);
        until(() -> "RK02".equals(text(ticket.getWindow().getDecorView(), R.id.num_text)));
        click(ticket, R.id.ware_text);
        // picked answers the warehouse chooser with these extras instead of running it.
        picked(ticket, new Intent().putExtra("stocksId", "S1").putExtra("stocksName", "一号仓"));
        click(ticket, R.id.provider_text);
        Intent pick = shadowOf(ticket).getNextStartedActivityForResult().intent;
        ChooseProviderActivity providers = Robolectric.buildActivity(ChooseProviderActivity.class, pick).setup().get();
        RecyclerView rows = providers.findViewById(R.id.recyclerview);
        until(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        // The provider chooser is run for real; its supplierNo P1 is later sent as supplierId.
        shadowOf(ticket).receiveResult(pick, shadowOf(providers).getResultCode(), shadowOf(providers).getResultIntent());
        assertEquals("华东五金", text(ticket.getWindow().getDecorView(), R.id.provider_text));

        click(ticket, R.id.qrscan_btn);
        Intent scan = shadowOf(ticket).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // what the scan screen posts when it has read the code
        EventBus.getDefault().post(new MessageEvent("6901234567892", "CaptureActivityGetSerialNum" + scan.getStringExtra("fromActivity")));
        // The barcode is looked up through goods/info/<code>, and a found product opens the goods
        // dialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof AddEntryShopInfoDialog);
        // A null price keeps the product's 2.5, so 2.5 × 4 = 10.00.
        confirmShop(null, "4");
        RecyclerView goods = ticket.findViewById(R.id.recyclerview);
        assertEquals("10.00", text(row(goods, 0), R.id.all_money_edit));

        // Saving sends addgoodstemps with the lines and the ticket head, and addgoods; the screen
        // then shows addgoods' msg and closes.
        click(ticket, R.id.confirm_btn);
        until(ticket::isFinishing);
        String temps = server.body("instockbill/addgoodstemps");
        assertTrue(temps, temps.contains("\"inBillsTempList\":[{\"goodsId\":\"G1\",\"goodsName\":\"灯泡\",\"goodsPrice\":\"2.5\",\"totalPrice\":\"10.00\",\"instockNum\":\"4\""));
        assertTrue(temps, temps.contains("\"stocksId\":\"S1\",\"tickNo\":\"RK02\",\"supplierId\":\"P1\",\"opertTime\":\"2026-12-15 09:00\",\"makeMan\":\"E1\""));
        assertTrue(server.body("instockbill/addgoods").contains("\"supplierId\":\"P1\",\"opertTime\":\"2026-12-15 09:00\",\"employeeId\":\"E1\""));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingAsksForEachEmptyFieldAndANumberThatFailedCanBeReloaded() throws Exception {
        // The ticket number request fails.
        server.answer("instockbill/toAddOrders", "{\"status\":0,\"msg\":\"服务繁忙\"}");
        AddWareHouseEntryActivity ticket = Robolectric.setupActivity(AddWareHouseEntryActivity.class);
        View error = ticket.findViewById(R.id.data_error_layout);
        // The failure shows the error layout and the server's msg.
        until(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        // Without a ticket number, saving is refused before anything else is checked.
        click(ticket, R.id.confirm_btn);
        assertEquals("单据号不能为空！", ShadowToast.getTextOfLatestToast());

        server.answer("instockbill/toAddOrders", "{\"status\":1,\"result\":{\"tickNo\":\"RK03\",\"opertTime\":\"2026-12-15\"}}");
        // Reload repeats the ticket number request.
        click(ticket, R.id.btn_reload);
        until(() -> error.getVisibility() == View.GONE);
        assertEquals("RK03", text(ticket.getWindow().getDecorView(), R.id.num_text));
        click(ticket, R.id.confirm_btn);
        // After the number, saving checks the warehouse, then the supplier, then the goods, in
        // that order.
        assertEquals("请选择入库仓库！", ShadowToast.getTextOfLatestToast());
        click(ticket, R.id.ware_text);
        picked(ticket, new Intent().putExtra("stocksId", "S1").putExtra("stocksName", "一号仓"));
        click(ticket, R.id.confirm_btn);
        assertEquals("请选择供应商！", ShadowToast.getTextOfLatestToast());
        click(ticket, R.id.provider_text);
        picked(ticket, new Intent().putExtra("supplierNo", "P1").putExtra("supplierName", "华东五金"));
        click(ticket, R.id.confirm_btn);
        assertEquals("请选择入库商品！", ShadowToast.getTextOfLatestToast());
        // No save request goes out while any field is missing.
        assertNull(server.body("instockbill/addgoodstemps"));
    }

    @Test
    public void goodsFoundBySearchNeedAQuantityAndCanBeChangedAndRemoved() throws Exception {
        // Status 1 without a result shows the msg and opens no goods dialog.
        server.answer("goods/info/000", "{\"status\":1,\"msg\":\"未找到商品\"}");
        server.answer("goods/blur/goodsInfo", "{\"status\":1,\"result\":[" + BULB + "]}");
        AddWareHouseEntryActivity ticket = Robolectric.setupActivity(AddWareHouseEntryActivity.class);
        // Posted under the same tag that a scan started from this screen would carry.
        EventBus.getDefault().post(new MessageEvent("000", "CaptureActivityGetSerialNum" + "AddWareHouseEntryActivity"));
        until(() -> "未找到商品".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AddEntryShopInfoDialog);

        click(ticket, R.id.search_shop_btn);
        Dialog search = ShadowDialog.getLatestDialog();
        assertTrue(search instanceof SearchEntryShopListDialog);
        ((EditText) search.findViewById(R.id.keyword_edit)).setText(" 灯 ");
        search.findViewById(R.id.search_btn).performClick();
        RecyclerView found = search.findViewById(R.id.shop_list);
        until(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("{\"goodsName\":\"灯\"}", server.body("goods/blur/goodsInfo"));
        // Picking a row closes the search dialog and opens the goods dialog.
        row(found, 0).performClick();
        assertFalse(search.isShowing());

        // A quantity of "." is refused with a toast and the dialog stays open; "0" also keeps it
        // open, while "3" closes it.
        assertTrue(confirmShop("1.2", ".").isShowing());
        assertEquals("请输入入库数量！", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmShop("1.2", "0").isShowing());
        assertFalse(confirmShop("1.2", "3").isShowing());
        RecyclerView goods = ticket.findViewById(R.id.recyclerview);
        // 1.2 × 3 = 3.60.
        assertEquals("3.60", text(row(goods, 0), R.id.all_money_edit));

        // The change button reopens the dialog filled with the line's current quantity.
        row(goods, 0).findViewById(R.id.change_btn).performClick();
        assertEquals("3", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.num_edit)).getText().toString());
        // The line is edited in place: there is still one line, and with the kept price 1.2 × 5 =
        // 6.00.
        confirmShop(null, "5");
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("6.00", text(row(goods, 0), R.id.all_money_edit));

        row(goods, 0).findViewById(R.id.del_btn).performClick();
        // The deletion takes effect only after the alert is confirmed.
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, goods.getAdapter().getItemCount());
        // With no lines left, the empty view is shown.
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.rl_empty_content).getVisibility());
    }

    @Test
    public void anOpenedTicketShowsItsGoodsAndIsVoidedOnTheList() throws Exception {
        server.answer("stocks/common/tickhead/list", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[" + TICKET + "]}}");
        server.answer("instockbill/getEditListByTickNo", "{\"status\":1,\"result\":[{\"goodsName\":\"灯泡\",\"instockNum\":\"2\",\"totalPrice\":\"5.00\"}]}");
        server.answer("stocks/common/tickhead/del", "{\"status\":1,\"msg\":\"作废成功\"}");
        WareHouseEntryListActivity list = Robolectric.setupActivity(WareHouseEntryListActivity.class);
        // The test waits for the list's first request, so the requests counted later start from
        // one.
        until(() -> server.server.requests().size() == 1);
        // The tickInfo built from TICKET opens the screen in edit mode.
        Intent open = new Intent(list, AddWareHouseEntryActivity.class).putExtra("tickInfo", new Gson().fromJson(TICKET, WareHouseEntryListResponseBean.WareHouseEntryListItemBean.class));
        AddWareHouseEntryActivity ticket = Robolectric.buildActivity(AddWareHouseEntryActivity.class, open).setup().get();
        RecyclerView goods = ticket.findViewById(R.id.recyclerview);
        until(() -> goods.getAdapter().getItemCount() == 1);
        // The ticket's lines are loaded by its tickNo.
        assertEquals("{\"tickNo\":\"RK01\"}", server.body("instockbill/getEditListByTickNo"));
        assertEquals("修改入库单", text(ticket.getWindow().getDecorView(), R.id.tv_title));
        // The supplier comes from the ticket passed in.
        assertEquals("华东五金", text(ticket.getWindow().getDecorView(), R.id.provider_text));

        // the bar's 作废, not a goods line's 删除 (both are del_btn)
        ((View) ticket.findViewById(R.id.confirm_btn).getParent()).findViewById(R.id.del_btn).performClick();
        // Voiding goes through only after the alert is confirmed.
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        until(ticket::isFinishing);
        assertEquals("{\"tickNo\":\"RK01\"}", server.body("stocks/common/tickhead/del"));
        // The four requests are the list, the ticket's lines, the void and a fourth that must be
        // the list again, so the list reloads after a void.
        until(() -> server.server.requests().size() == 4);
        assertEquals("/stocks/common/tickhead/list", server.server.requests().get(3).path);
    }
}

/*
 * Drives the charge screens under Robolectric. Each test writes the JSON returned for named
 * endpoints, then opens a screen and taps through its dialogs and lists. It then checks the texts
 * shown, the toasts, the bodies the app sent and the intents it started next. The helpers
 * inherited from ChargeScreenTest (answer, open, tap, pick, row, text, until, sent, asked, next)
 * carry the shared state, and every answer a screen loads on opening is written before that screen
 * opens. A screen that another screen would start is opened from the captured intent, and a result
 * it returns is handed back with receiveResult.
 */
package com.dorrovio.employeemanager.module.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.charge.activity.AddChargeActivity;
import com.dorrovio.employeemanager.module.charge.activity.ChargeOrderListActivity;
import com.dorrovio.employeemanager.module.charge.activity.SearchChargeAssetListActivity;
import com.dorrovio.employeemanager.module.charge.activity.SelectChargeProjectActivity;
import com.dorrovio.employeemanager.module.charge.activity.SelectChargeSubjectActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.ChargeScreenTest;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomFeeChoosePayWayActivity;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ChargeTest extends ChargeScreenTest {

    /**
     * One-community answer shared by the tests that begin with the community level. Its name 花园小区
     * is the first word of each composed asset name asserted below.
     */
    private static final String COMS = "{\"status\":1,\"result\":[{\"comId\":\"C1\",\"comName\":\"花园小区\"}]}";

    /**
     * Root view of the most recent dialog. It is looked up on every call, so a wait condition that
     * uses it sees whichever dialog is open at that moment.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Row count of the list's adapter. It is used inside wait conditions, so it is read again on
     * each pass of until.
     */
    private static int count(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Taps the first row of the open dialog's list once it has come. */
    private static void choose(int listId) throws Exception {
        // Rows appear only after the list's answer has loaded, so the tap waits for at least one
        // row to exist.
        until(() -> count(dialog(), listId) > 0);
        tap(row(dialog(), listId, 0).findViewById(R.id.tv_msg));
    }

    @Test
    public void aRoomIsChosenThroughItsCommunityBuildingAndUnit() throws Exception {
        // Four answers, one for each level of the community, building, unit and room chain that
        // the name dialog walks in order.
        answer("proprietoryFaceCheck/queryStewardCom", COMS);
        answer("proprietoryFaceCheck/queryStewardBuild", "{\"status\":1,\"result\":[{\"buildId\":\"B1\",\"buildName\":\"1栋\"}]}");
        answer("workorderQueryService/queryUnit", "{\"status\":1,\"result\":[{\"unitCode\":\"U1\",\"unitName\":\"1单元\"}]}");
        answer("proprietoryFaceCheck/stewardRoomList", "{\"status\":1,\"result\":[{\"roomId\":\"R1\",\"roomName\":\"101\",\"roomNo\":\"SN1\"}]}");
        SelectChargeProjectActivity project = open(SelectChargeProjectActivity.class, new Intent());
        // Pressing next before any asset is chosen only shows the toast asking for asset
        // information.
        tap(project, R.id.select_charge_project_down_btn);
        assertEquals("请选择资产信息！", ShadowToast.getTextOfLatestToast());
        tap(project, R.id.select_charge_project_name_layout);
        choose(R.id.dialog_choose_building_list_comlist);
        choose(R.id.dialog_choose_building_list_buildinglist);
        choose(R.id.dialog_choose_building_list_unitlist);
        choose(R.id.dialog_choose_building_list_houselist);
        // The label joins the four chosen names with single spaces, community first.
        assertEquals("花园小区 1栋 1单元 101", text(project, R.id.select_charge_project_name_text));
        // The room request starts with the ids chosen at the three upper levels, in that order.
        // The message argument prints the whole body if the check fails.
        assertTrue(sent("proprietoryFaceCheck/stewardRoomList"), sent("proprietoryFaceCheck/stewardRoomList").startsWith("{\"comId\":\"C1\",\"buildId\":\"B1\",\"unitCode\":\"U1\""));
        tap(project, R.id.select_charge_project_down_btn);
        // In the extras, sourceId comes from roomId and sourceSn from roomNo rather than from the
        // names, and sourceType is the word room.
        Intent orders = next(project);
        assertEquals(ChargeOrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("R1", orders.getStringExtra("sourceId"));
        assertEquals("SN1", orders.getStringExtra("sourceSn"));
        assertEquals("room", orders.getStringExtra("sourceType"));
        assertEquals("C1", orders.getStringExtra("comId"));
    }

    @Test
    public void parkingSpacesAndPlacesAreChosenInTheirDialogs() throws Exception {
        answer("proprietoryFaceCheck/queryStewardCom", COMS);
        // Parking goes from community to floor (parkingBay) to carport. Places skip the middle
        // level and go straight from community to place.
        answer("baseInfo/getParkBayByComId", "{\"status\":1,\"result\":[{\"parkingBay\":\"地下一层\"}]}");
        answer("baseInfo/getParkInfoList", "{\"status\":1,\"result\":{\"totalCount\":1,\"list\":[{\"sourceId\":\"P1\",\"sourceSn\":\"PS1\",\"sourceName\":\"A-01\"}]}}");
        answer("baseInfo/getPlaceInfoList", "{\"status\":1,\"result\":{\"totalCount\":1,\"list\":[{\"sourceId\":\"L1\",\"sourceSn\":\"LS1\",\"sourceName\":\"广场\"}]}}");
        SelectChargeProjectActivity project = open(SelectChargeProjectActivity.class, new Intent());
        tap(project, R.id.select_charge_project_type_layout);
        // This pick on the type picker sets the type to 车位, as the next assert shows.
        pick(0, 1);
        assertEquals("车位", text(project, R.id.select_charge_project_type_text));
        tap(project, R.id.select_charge_project_name_layout);
        choose(R.id.dialog_choose_building_list_comlist);
        choose(R.id.dialog_choose_building_list_floorlist);
        choose(R.id.dialog_choose_building_list_carportlist);
        assertEquals("花园小区 地下一层 A-01", text(project, R.id.select_charge_project_name_text));
        // The carport request names both the chosen community id and the chosen floor.
        assertTrue(sent("baseInfo/getParkInfoList").contains("\"comId\":\"C1\",\"parkingBay\":\"地下一层\""));

        tap(project, R.id.select_charge_project_type_layout);
        // Changing the type again clears the name chosen under the parking type.
        pick(0, 2);
        assertEquals("", text(project, R.id.select_charge_project_name_text));
        tap(project, R.id.select_charge_project_name_layout);
        choose(R.id.dialog_choose_building_list_comlist);
        choose(R.id.dialog_choose_building_list_placelist);
        tap(project, R.id.select_charge_project_down_btn);
        Intent orders = next(project);
        assertEquals("L1", orders.getStringExtra("sourceId"));
        // The place's sourceId L1 is passed on with sourceType place.
        assertEquals("place", orders.getStringExtra("sourceType"));
    }

    @Test
    public void assetsAreSearchedByType() throws Exception {
        // The room answer holds one row and the parking answer none. The empty parking answer
        // drives the empty-state check at the end.
        answer("baseInfo/getRoomInfoList", "{\"status\":1,\"result\":{\"totalCount\":1,\"list\":[{\"sourceId\":\"R1\",\"sourceSn\":\"SN1\",\"sourceName\":\"1栋101\",\"comId\":\"C1\",\"comName\":\"花园小区\"}]}}");
        answer("baseInfo/getParkInfoList", "{\"status\":1,\"result\":{\"totalCount\":0,\"list\":[]}}");
        SelectChargeProjectActivity project = open(SelectChargeProjectActivity.class, new Intent());
        tap(project, R.id.iv_right);
        // iv_right starts the search screen, and the test opens it from the captured intent.
        SearchChargeAssetListActivity search = open(SearchChargeAssetListActivity.class, next(project));
        // The search screen lists rooms before anything is typed, so one row shows first.
        until(() -> count(search.getWindow().getDecorView(), R.id.asset_list_recycler) == 1);
        ((EditText) search.findViewById(R.id.et_search)).setText("101");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The row count is 1 both before and after the search. The wait therefore also needs a
        // request carrying 101, or it could pass on the old list.
        until(() -> asked("baseInfo/getRoomInfoList", "101") && count(search.getWindow().getDecorView(), R.id.asset_list_recycler) == 1);
        // The body is compared as a whole string, so field order matters as much as the values.
        // All values are strings, including page 1 and size 10.
        assertEquals("{\"phone\":\"13800000000\",\"queryParam\":\"101\",\"startPage\":\"1\",\"pageSize\":\"10\"}", sent("baseInfo/getRoomInfoList"));
        tap(row(search, R.id.asset_list_recycler, 0));
        // Tapping the found row opens the bill list with the asset's serial number, community and
        // type.
        Intent orders = next(search);
        assertEquals("SN1", orders.getStringExtra("sourceSn"));
        assertEquals("C1", orders.getStringExtra("comId"));
        assertEquals("room", orders.getStringExtra("sourceType"));

        // Row 1 of the type list switches the search to the second type. Its empty answer makes
        // the empty-content view visible.
        tap(row(search, R.id.asset_type_recycler, 1).findViewById(R.id.ll_type));
        until(() -> search.findViewById(R.id.rl_empty_content).getVisibility() == View.VISIBLE);
        // The typed text 101 is kept as queryParam after the type changes.
        assertTrue(sent("baseInfo/getParkInfoList").contains("\"queryParam\":\"101\""));
    }

    @Test
    public void anAssetsUnpaidBillsAreCollectedAndItsPaidBillsListed() throws Exception {
        // Two unpaid bills: 100 less a discount of 20, and 50.5 with no discount. Choosing both
        // gives 80 + 50.5 = 130.50.
        answer("managementService/getAccountListV2", "{\"status\":1,\"result\":{\"list\":[{\"billId\":\"b1\",\"itemType\":\"1001\",\"receivableMoney\":\"100\",\"discountMoney\":\"20\"},"
                + "{\"billId\":\"b2\",\"itemType\":\"1004\",\"receivableMoney\":\"50.5\",\"discountMoney\":\"0\"}]}}");
        answer("managementService/queryCloudPayListV2", "{\"status\":1,\"result\":{\"list\":[{\"itemType\":\"0\",\"receivableMoney\":\"80\"}]}}");
        ChargeOrderListActivity orders = open(ChargeOrderListActivity.class, new Intent().putExtra("sourceId", "R1").putExtra("sourceSn", "SN1")
                .putExtra("sourceName", "1栋101").putExtra("sourceType", "room").putExtra("comId", "C1"));
        // The list view may not exist yet when the screen opens, so the wait checks for it before
        // counting its two rows.
        until(() -> orders.findViewById(R.id.recyclerView) != null && count(orders.getWindow().getDecorView(), R.id.recyclerView) == 2);
        // The unpaid request sends itemType -2 and page 1 of 10 with the asset's serial number,
        // not its id.
        assertEquals("{\"itemType\":\"-2\",\"sourceSn\":\"SN1\",\"startPage\":\"1\",\"pageSize\":\"10\"}", sent("managementService/getAccountListV2"));
        // The root view holding the list, from which the total and the confirm button are also
        // found.
        View bills = orders.findViewById(R.id.recyclerView).getRootView();
        // Bill type 1001 is shown as 物业费.
        assertEquals("物业费", text(row(bills, R.id.recyclerView, 0), R.id.tv_type));
        tap(bills.findViewById(R.id.confirm_btn));
        // Confirming with no bill selected only toasts.
        assertEquals("请选择账单", ShadowToast.getTextOfLatestToast());
        tap(row(bills, R.id.recyclerView, 0));
        tap(row(bills, R.id.recyclerView, 1));
        // The total is the receivable less the discount, summed over the selected bills, shown
        // with a ¥ sign, a space and two decimals.
        assertEquals("¥ 130.50", text(bills, R.id.tv_heji));
        tap(bills.findViewById(R.id.confirm_btn));
        Intent pay = next(orders);
        assertEquals(RoomFeeChoosePayWayActivity.class.getName(), pay.getComponent().getClassName());
        // The amount passed on has no currency sign, and chooseList carries both selected bills.
        assertEquals("130.50", pay.getStringExtra("money"));
        assertEquals(2, ((ArrayList<?>) pay.getSerializableExtra("chooseList")).size());

        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Moving the pager to page 1 is followed by a wait for the paid-bills request.
        until(() -> asked("managementService/queryCloudPayListV2", ""));
        // The fields are the same as in the unpaid request but in another order, and this string
        // compare depends on that order.
        assertEquals("{\"sourceSn\":\"SN1\",\"startPage\":\"1\",\"itemType\":\"-2\",\"pageSize\":\"10\"}", sent("managementService/queryCloudPayListV2"));
        tap(orders, R.id.tv_right);
        // tv_right starts AddChargeActivity for a result, so the intent is read from the
        // for-result queue.
        Intent add = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertEquals(AddChargeActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("1栋101", add.getStringExtra("sourceName"));
    }

    @Test
    public void aTemporaryBillIsAddedWithItsSubjectAndTheSubjectsRate() throws Exception {
        // getTaxRate offers 6%, while getTaxRateBySubject returns the chosen subject's own rate of
        // 9. The 9 is the rate shown and sent.
        answer("proprietoryFaceCheck/getTaxRate", "{\"status\":1,\"result\":[{\"taxRate\":\"0.06\",\"taxRateValue\":\"6%\"}]}");
        answer("proprietoryFaceCheck/getSingleSubjectList", "{\"status\":1,\"result\":[{\"receivedSubjectId\":\"S1\",\"name\":\"停车费\"}]}");
        answer("proprietoryFaceCheck/getTaxRateBySubject", "{\"status\":1,\"result\":{\"taxRate\":\"9\"}}");
        answer("proprietoryFaceCheck/addTemBill", "{\"status\":1,\"msg\":\"添加成功\"}");
        AddChargeActivity add = open(AddChargeActivity.class, new Intent().putExtra("sourceId", "R1").putExtra("sourceName", "1栋101").putExtra("comId", "C1").putExtra("sourceType", "room"));
        // Waits until exactly one request has gone out since the screen opened.
        until(() -> server.requests().size() == 1);
        // Committing with no subject chosen only toasts.
        tap(add, R.id.btn_commit);
        assertEquals("请选择收费科目！", ShadowToast.getTextOfLatestToast());

        tap(add, R.id.rl_shoufeikemu);
        // The subject picker is started for a result, and the test opens it from that intent.
        Intent subjects = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectChargeSubjectActivity select = open(SelectChargeSubjectActivity.class, subjects);
        until(() -> count(select.getWindow().getDecorView(), R.id.recyclerView) == 1);
        ((EditText) select.findViewById(R.id.searchWord)).setText("停车");
        tap(select, R.id.searchBtn);
        until(() -> asked("proprietoryFaceCheck/getSingleSubjectList", "停车"));
        // The subject search sends the typed name with the asset's comId and the tenantId T1.
        assertEquals("{\"name\":\"停车\",\"comId\":\"C1\",\"tenantId\":\"T1\"}", sent("proprietoryFaceCheck/getSingleSubjectList"));
        tap(row(select, R.id.recyclerView, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Robolectric does not pass the picker's result back by itself, so the test delivers it to
        // the add screen.
        shadowOf(add).receiveResult(subjects, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("停车费", text(add, R.id.tv_room_shoufeikemu));
        // The subject's rate comes from its own request after the choice, so the wait is on the 9%
        // text.
        until(() -> "9%".equals(text(add, R.id.tv_rate)));
        tap(add, R.id.rl_shuilv);
        // Once a subject with a fixed rate is chosen, tapping the rate row only toasts that the
        // rate can't be changed.
        assertEquals("该科目为固定费率，不可修改！", ShadowToast.getTextOfLatestToast());

        // The pickers are driven with the current year, so the picked dates stay near today
        // whenever the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        tap(add, R.id.rl_jifeizhouqi);
        pick(0, year);
        tap(add, R.id.rl_kaishiriqi);
        pick(0, year);
        tap(add, R.id.rl_jieshuriqi);
        // An end picked a year before the start must be refused on commit.
        pick(0, year - 1);
        ((EditText) add.findViewById(R.id.tv_room_money)).setText("200");
        ((EditText) add.findViewById(R.id.num_fee_edit)).setText("2");
        tap(add, R.id.btn_commit);
        assertEquals("计费结束日期不能小于开始日期！", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.rl_jieshuriqi);
        // Start and end now match. An equal end date passes, because only an end before the start
        // is refused.
        pick(0, year);
        tap(add, R.id.btn_commit);
        // A successful add finishes the screen.
        until(add::isFinishing);
        // Both times are built from the start date text because start and end were picked the
        // same. The body also sends type building for a room asset, the subject's rate 9 and
        // numfee 2.
        String day = text(add, R.id.tv_room_kaishiriqi);
        assertEquals("{\"receivedSubjectId\":\"S1\",\"billingCycle\":\"" + text(add, R.id.tv_room_jifeizhouqi) + "\",\"startTime\":\"" + day + " 00:00:00\",\"endTime\":\"" + day
                + " 00:00:00\",\"receivableMoney\":\"200\",\"note\":\"\",\"sourceId\":\"R1\",\"type\":\"building\",\"tenantId\":\"T1\",\"taxRate\":\"9\",\"numfee\":\"2\"}", sent("proprietoryFaceCheck/addTemBill"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }
}

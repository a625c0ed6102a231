/*
 * Exercises the recharge screens against canned server replies: a phone search that either finds a
 * card or offers to add one, the add screen's room dialog and amount list, and the paged record
 * list. Each test sets a reply for an endpoint before the step that asks for it, waits for the
 * request or the screen to change, then reads views, toasts and started intents. Both recharge
 * paths end by handing the pay screen the same set of extras, which the tests join into one string
 * and check together. The helpers come from the shared charge-screen base class.
 */
package com.dorrovio.employeemanager.module.mxkrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.jingyingguanli.ChargeScreenTest;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomFeeChoosePayWayActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.RoomFeePaySuccessActivity;
import com.dorrovio.employeemanager.module.mxkrecharge.activity.AddMxkRechargeActivity;
import com.dorrovio.employeemanager.module.mxkrecharge.activity.MxkRechargeRecordActivity;
import com.dorrovio.employeemanager.module.mxkrecharge.activity.MxkSearchUserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MxkRechargeTest extends ChargeScreenTest {

    /**
     * Two amounts for the lists. The first gives no bonus, so its bonus label stays hidden. The
     * second gives 20, so its row shows the bonus text. The pay intent then carries its payMoney
     * with two decimals, so 100 is sent as 100.00.
     */
    private static final String AMOUNTS = "[{\"moneyId\":\"M1\",\"payMoney\":50,\"giveMoney\":\"0\"},{\"moneyId\":\"M2\",\"payMoney\":100,\"giveMoney\":\"20\"}]";

    /**
     * Reads the row count straight from the list's adapter. The view under listId must be a
     * RecyclerView that already has an adapter.
     */
    private static int count(Activity screen, int listId) {
        return ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * Sets the card-info reply before the screen opens, types the phone and taps search. It
     * returns only once a request carrying exactly that mobile was seen, so callers can go on to
     * wait for the views.
     */
    private MxkSearchUserActivity search(String phone, String answer) throws Exception {
        answer("yzMxk/getMxkInfo", answer);
        MxkSearchUserActivity search = open(MxkSearchUserActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.et_search)).setText(phone);
        tap(search, R.id.search_btn);
        // The body is built from the phone, so the searches with 139 and with the full number each
        // wait on their own request.
        until(() -> asked("yzMxk/getMxkInfo", "{\"mobile\":\"" + phone + "\"}"));
        return search;
    }

    @Test
    public void aFoundCardIsRechargedOnThePayScreen() throws Exception {
        // A full card with a balance and both amounts. Its room id, room code and name come back
        // later as pay extras.
        MxkSearchUserActivity search = search("13912345678", "{\"status\":1,\"result\":{\"userName\":\"王五\",\"mobile\":\"13912345678\",\"roomId\":\"R1\","
                + "\"roomCode\":\"SN1\",\"roomName\":\"1栋101\",\"balance\":\"30.5\",\"moneyList\":" + AMOUNTS + "}}");
        // The card section turns visible only after the reply is handled, so every check below
        // waits for it.
        until(() -> search.findViewById(R.id.userinfo_layout).getVisibility() == View.VISIBLE);
        assertEquals("￥30.5", text(search, R.id.money_text));
        assertEquals("1栋101", text(search, R.id.room_info_text));
        assertEquals(View.GONE, search.findViewById(R.id.normal_layout).getVisibility());
        // Row 0 has giveMoney "0", so its bonus label is hidden rather than showing a zero bonus.
        assertEquals(View.GONE, row(search, R.id.recycler, 0).findViewById(R.id.send_money_text).getVisibility());
        assertEquals("充值成功再送￥20", text(row(search, R.id.recycler, 1), R.id.send_money_text));
        // Selecting the second row makes M2 with 100 the amount that submit sends.
        tap(row(search, R.id.recycler, 1).findViewById(R.id.root_view));
        tap(search, R.id.submit_btn);
        Intent pay = next(search);
        assertEquals(RoomFeeChoosePayWayActivity.class.getName(), pay.getComponent().getClassName());
        // Each extra is joined with a space into one string, so any one wrong value fails the
        // whole line. The found-card path adds sourceType "room", which the new-holder path does
        // not check.
        assertEquals("9113 R1 SN1 room 13912345678 M2 王五 100.00", pay.getStringExtra("feeType") + " " + pay.getStringExtra("roomId") + " "
                + pay.getStringExtra("roomCode") + " " + pay.getStringExtra("sourceType") + " " + pay.getStringExtra("mobile") + " "
                + pay.getStringExtra("moneyId") + " " + pay.getStringExtra("userName") + " " + pay.getStringExtra("money"));
        // the pay screen's success ends the recharge on its records
        tap(open(RoomFeePaySuccessActivity.class, new Intent().putExtra("feeType", "9113").putExtra("sourceType", "")), R.id.btn_goToYiJiaozhangdan);
        // The records screen is started from the search screen, not from the pay-success screen,
        // and the search screen finishes. So a finished recharge leaves the records on top.
        assertEquals(MxkRechargeRecordActivity.class.getName(), next(search).getComponent().getClassName());
        assertTrue(search.isFinishing());
    }

    @Test
    public void aSearchThatFindsNoCardOrFailsOffersNoRecharge() throws Exception {
        // An empty result object counts as no card. The add section shows and the submit bar stays
        // hidden.
        MxkSearchUserActivity search = search("139", "{\"status\":1,\"result\":{}}");
        until(() -> search.findViewById(R.id.normal_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.submit_layout).getVisibility());
        // A reply with status 0 shows its msg as a toast and offers no recharge.
        answer("yzMxk/getMxkInfo", "{\"status\":0,\"msg\":\"查询失败\"}");
        tap(search, R.id.search_btn);
        until(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks the first community, building, unit and room in the room dialog. */
    private static void chooseRoom(AddMxkRechargeActivity add) throws Exception {
        // Each loop pass waits for one level's list, then taps its first row, which fills the next
        // level. The order is community, building, unit, room.
        tap(add, R.id.select_room_text);
        for (int list : new int[] {R.id.dialog_choose_building_list_comlist, R.id.dialog_choose_building_list_buildinglist,
                R.id.dialog_choose_building_list_unitlist, R.id.dialog_choose_building_list_houselist}) {
            // The latest dialog is read again on every pass instead of being kept from before the
            // loop.
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The list fills only after the canned reply arrives, so tapping at once would find no
            // row.
            until(() -> ((RecyclerView) dialog.findViewById(list)).getAdapter().getItemCount() > 0);
            tap(row(dialog, list, 0).findViewById(R.id.tv_msg));
        }
    }

    @Test
    public void aNewHolderIsRechargedForTheChosenRoom() throws Exception {
        // An empty card result leads to the add button, and the typed phone is carried into the
        // add screen.
        MxkSearchUserActivity search = search("13912345678", "{\"status\":1,\"result\":{}}");
        until(() -> search.findViewById(R.id.normal_layout).getVisibility() == View.VISIBLE);
        tap(search, R.id.add_btn);
        AddMxkRechargeActivity add = open(AddMxkRechargeActivity.class, next(search));
        assertEquals("13912345678", text(add, R.id.phone_edit));
        // With nothing chosen, the room is checked first, before the name.
        tap(add, R.id.submit_btn);
        assertEquals("请选择房屋", ShadowToast.getTextOfLatestToast());
        // One reply for each dialog level plus the amount list. All of them must be set before
        // chooseRoom, because each level asks as soon as the one before it is tapped.
        answer("proprietoryFaceCheck/queryStewardCom", "{\"status\":1,\"result\":[{\"comId\":\"C1\",\"comName\":\"花园小区\"}]}");
        answer("proprietoryFaceCheck/queryStewardBuild", "{\"status\":1,\"result\":[{\"buildId\":\"B1\",\"buildName\":\"1栋\"}]}");
        answer("workorderQueryService/queryUnit", "{\"status\":1,\"result\":[{\"unitCode\":\"U1\",\"unitName\":\"1单元\"}]}");
        answer("proprietoryFaceCheck/stewardRoomList", "{\"status\":1,\"result\":[{\"roomId\":\"R1\",\"roomName\":\"101\",\"roomNo\":\"SN1\"}]}");
        answer("yzMxk/getMxkMoneyList", "{\"status\":1,\"result\":" + AMOUNTS + "}");
        chooseRoom(add);
        // The room label joins the four chosen names with spaces.
        assertEquals("花园小区 1栋 1单元 101", text(add, R.id.select_room_text));
        until(() -> count(add, R.id.recycler) == 2);
        // The amount list is asked for with only the community id.
        assertEquals("{\"comId\":\"C1\"}", sent("yzMxk/getMxkMoneyList"));
        // Room and amounts are now present, so the name is the next check that fails.
        tap(add, R.id.submit_btn);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name_text)).setText("赵六");
        tap(add, R.id.submit_btn);
        // No amount row was tapped, yet M1 with 50.00 is sent. The first listed amount is
        // therefore picked by default.
        Intent pay = next(add);
        assertEquals(RoomFeeChoosePayWayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("9113 R1 SN1 13912345678 M1 赵六 50.00", pay.getStringExtra("feeType") + " " + pay.getStringExtra("roomId") + " "
                + pay.getStringExtra("roomCode") + " " + pay.getStringExtra("mobile") + " " + pay.getStringExtra("moneyId") + " "
                + pay.getStringExtra("userName") + " " + pay.getStringExtra("money"));
        ((EditText) add.findViewById(R.id.phone_edit)).setText("");
        // An empty phone is rejected even though the room and name are set.
        tap(add, R.id.submit_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.phone_edit)).setText("13912345678");
        // A failed amount list shows its msg. Choosing the room again asks for the list once more.
        answer("yzMxk/getMxkMoneyList", "{\"status\":0,\"msg\":\"未配置充值金额\"}");
        chooseRoom(add);
        until(() -> "未配置充值金额".equals(ShadowToast.getTextOfLatestToast()));
        tap(add, R.id.submit_btn);
        // After the failed reload, the check that no amount is chosen is the one that blocks
        // submit, since room, name and phone are all set.
        assertEquals("请选择充值金额！", ShadowToast.getTextOfLatestToast());
        // None of the rejected submits started a screen.
        assertNull(next(add));
    }

    /**
     * giveMoney "0" hides the bonus row. It is the only value "0" in the record, which the replace
     * below relies on.
     */
    private static final String RECORD = "{\"name\":\"王五\",\"mobile\":\"139\",\"roomName\":\"1栋101\",\"payMoney\":\"100\",\"giveMoney\":\"0\",\"leftMoney\":\"130\"}";

    @Test
    public void rechargeRecordsAreListedSearchedAndPaged() throws Exception {
        MxkSearchUserActivity search = open(MxkSearchUserActivity.class, new Intent());
        tap(search, R.id.tv_right);
        StringBuilder page = new StringBuilder(RECORD);
        // One record plus nine copies fills a first page of 10. A totalCount of 11 leaves one more
        // to load.
        for (int i = 1; i < 10; i++) page.append(',').append(RECORD);
        answer("yzMxk/getRechargeLogPage", "{\"status\":1,\"result\":{\"totalCount\":11,\"list\":[" + page + "]}}");
        MxkRechargeRecordActivity records = open(MxkRechargeRecordActivity.class, next(search));
        until(() -> count(records, R.id.recyclerView) == 10);
        // The first page goes out as startPage 1 with pageSize 10, together with the employee id.
        assertEquals("{\"startPage\":\"1\",\"pageSize\":\"10\",\"empId\":\"E1\"}", sent("yzMxk/getRechargeLogPage"));
        assertEquals("130", text(row(records, R.id.recyclerView, 0), R.id.yue_price_text));
        assertEquals(View.GONE, row(records, R.id.recyclerView, 0).findViewById(R.id.zengsong_layout).getVisibility());
        // Replacing the quoted "0" changes only giveMoney, so the 11th record has a bonus of 20.
        answer("yzMxk/getRechargeLogPage", "{\"status\":1,\"result\":{\"totalCount\":11,\"list\":[" + RECORD.replace("\"0\"", "\"20\"") + "]}}");
        View refresh = records.findViewById(R.id.refresh);
        long now = SystemClock.uptimeMillis();
        // A touch that goes down at y 900 and comes up at y 100 is a swipe up on the refresh
        // layout. It loads the next page rather than reloading.
        refresh.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 900, 0));
        refresh.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        until(() -> count(records, R.id.recyclerView) == 11);
        assertTrue(asked("yzMxk/getRechargeLogPage", "\"startPage\":\"2\""));
        // Row index 10 is the appended record, and its non-zero bonus makes the bonus row visible.
        assertEquals(View.VISIBLE, row(records, R.id.recyclerView, 10).findViewById(R.id.zengsong_layout).getVisibility());
        answer("yzMxk/getRechargeLogPage", "{\"status\":0,\"msg\":\"查询失败\"}");
        ((EditText) records.findViewById(R.id.searchWord)).setText("139");
        // A search restarts at page 1 with the mobile filter. On failure the list is cleared and
        // the empty view shows.
        tap(records, R.id.searchBtn);
        until(() -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(asked("yzMxk/getRechargeLogPage", "{\"mobile\":\"139\",\"startPage\":\"1\""));
        assertEquals(0, count(records, R.id.recyclerView));
        assertEquals(View.VISIBLE, records.findViewById(R.id.rl_empty_content).getVisibility());
    }
}

/*
 * Walks through the property browsing screens that lead into billing: a building's rooms grouped
 * by unit and floor, a room's detail with its people, vehicles and edit form, a parking space's
 * detail and edit form, and a place's detail. Each screen is opened with the extras its caller
 * would pass and fed canned replies. The test then checks the text the screen derives, the intent
 * it starts and the request body it sends. The test instance subscribes itself to the EventBus
 * only around a room save and collects MessageEvents in posted, so the notification sent after
 * editing can be checked.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.jingyingguanli.ChargeScreenTest;
import com.dorrovio.employeemanager.newVersion.work.activity.WorkManageActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarPortDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class RoomBrowsingTest extends ChargeScreenTest {

    /**
     * Events received while registered; JUnit creates a new instance for each test method, so the
     * list starts empty in every test.
     */
    private final List<MessageEvent> posted = new ArrayList<>();

    /**
     * Called by EventBus for each MessageEvent posted while this instance is registered.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        posted.add(event);
    }

    @Test
    public void theBusinessPageOpensABuildingsRoomsByUnit() throws Exception {
        // Two units of type 6; the screen loads the rooms of the first one straight away.
        answer("manageOverviewService/getUntilList", "{\"status\":1,\"result\":[{\"untilCode\":\"U1\",\"untilCodeName\":\"1单元\",\"type\":\"6\"},{\"untilCode\":\"U2\",\"untilCodeName\":\"2单元\",\"type\":\"6\"}]}");
        answer("manageOverviewService/getRoomListByBuild", "{\"status\":1,\"result\":{\"buildName\":\"1栋\",\"list\":[{\"floorNum\":\"3\",\"rooms\":[{\"roomId\":\"R301\",\"roomName\":\"301\",\"isArrears\":\"1\"}]}]}}");
        JingYingFenXiWebViewActivity page = open(JingYingFenXiWebViewActivity.class, new Intent().putExtra("webUrl", server.url() + "sfsk.html").putExtra("showTitle", true));
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
        // A true result means the web view client handled the intent: URI itself and started
        // BuildingUnitListActivity with buildId B1 and isXgj 1 as string extras.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "intent:#Intent;component=com.dorrovio.employeemanager/.module.jingyingguanli.activity.BuildingUnitListActivity;S.buildId=B1;S.isXgj=1;end"));

        BuildingUnitListActivity building = open(BuildingUnitListActivity.class, next(page));
        until(() -> "1栋".equals(text(building, R.id.tv_building_name)));
        assertEquals("楼栋详情", text(building, R.id.tv_title));
        assertEquals("1单元", text(building, R.id.tv_unit_name));
        // The room request combines buildId and isXgj from the intent with the untilCode and type
        // of the selected unit.
        assertTrue(sent("manageOverviewService/getRoomListByBuild"), sent("manageOverviewService/getRoomListByBuild").contains("\"isXgj\":\"1\",\"buildId\":\"B1\",\"untilCode\":\"U1\",\"type\":\"6\""));
        // The list mixes floor headers and rooms: row 0 is floorNum 3 shown as 3层, and row 1 is
        // room R301 under it.
        assertEquals("3层", text(row(building, R.id.recycler, 0), R.id.title_text));
        tap(row(building, R.id.recycler, 1));
        Intent room = next(building);
        assertEquals(RoomDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("R301", room.getStringExtra("roomId"));

        // Tapping the unit name opens a picker; choosing option 1 switches to 2单元 and reloads the
        // rooms with untilCode U2.
        tap(building, R.id.tv_unit_name);
        pick(0, 1);
        until(() -> "2单元".equals(text(building, R.id.tv_unit_name)) && asked("manageOverviewService/getRoomListByBuild", "U2"));
        // iv_right passes the building on with its buildId.
        tap(building, R.id.iv_right);
        assertEquals("B1", next(building).getStringExtra("buildId"));
    }

    @Test
    public void aRoomShowsItsDetailPeopleAndVehiclesAndIsEdited() throws Exception {
        // roomCode is what billing later uses as sourceSn; floorArea 25 is shown as 25㎡ and
        // payCount 3 as 3条待缴账单.
        answer("managementService/roomDetail", "{\"status\":1,\"result\":{\"personCount\":\"2\",\"carCount\":\"1\",\"payCount\":\"3\",\"repairCount\":\"0\","
                + "\"roomMap\":{\"roomInfo\":\"1栋101\",\"roomId\":\"R1\",\"roomCode\":\"0011230100043\",\"roomStatus\":\"1\",\"roomStatusName\":\"启用\",\"doorType\":\"0\",\"floorArea\":\"25\"}}}");
        answer("managementService/personDetail", "{\"status\":1,\"result\":[{\"name\":\"张三\",\"userType\":\"1\",\"ownerSex\":\"男\",\"mobile\":\"13900000000\"}]}");
        answer("managementService/carDetail", "{\"status\":1,\"result\":[{\"plate\":\"粤A12345\",\"plateColor\":\"蓝\"}]}");
        answer("manageOverviewService/updateRoom", "{\"status\":1,\"msg\":\"保存成功\"}");
        answer("managementService/getRoomType", "{\"status\":1,\"result\":{\"roomStatusMap\":{\"1\":\"启用\",\"0\":\"停用\"},\"doorTypeMap\":{\"1\":\"绑定\",\"0\":\"未绑定\"}}}");
        RoomDetailActivity detail = open(RoomDetailActivity.class, new Intent().putExtra("roomId", "R1"));
        until(() -> "1栋101".equals(text(detail, R.id.tv_room_name)));
        assertEquals("25㎡", text(detail, R.id.tv_room_jianzhumianji));
        assertEquals("3条待缴账单", text(detail, R.id.tv_room_zhangdanxinxi));
        tap(detail, R.id.rl_room_zhangdanxinxi);
        Intent bills = next(detail);
        assertEquals(TotalClassBillListActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals("0011230100043", bills.getStringExtra("sourceSn"));
        // The complaints and repairs row opens the work-order screen.
        tap(detail, R.id.rl_room_tousubaoxiu);
        assertEquals(WorkManageActivity.class.getName(), next(detail).getComponent().getClassName());

        tap(detail, R.id.rl_room_zhuhurenyuan);
        RoomPersonActivity people = open(RoomPersonActivity.class, next(detail));
        // The people list fills only after its own request, so the wait checks that the view
        // exists and also checks its item count.
        until(() -> people.findViewById(R.id.rv_list) != null && ((androidx.recyclerview.widget.RecyclerView) people.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);
        // userType 1 is shown as 业主.
        assertEquals("业主", text(row(people, R.id.rv_list, 0), R.id.tv_user_type));
        tap(detail, R.id.rl_room_cheliangxinxi);
        RoomCarActivity cars = open(RoomCarActivity.class, next(detail));
        until(() -> ((androidx.recyclerview.widget.RecyclerView) cars.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 1);
        assertEquals("粤A12345", text(row(cars, R.id.rv_list, 0), R.id.tv_chepaihao));

        tap(detail, R.id.ll_edit_room);
        RoomDetailEditActivity edit = open(RoomDetailEditActivity.class, next(detail));
        // The edit form waits for getRoomType; the room's doorType 0 is shown through doorTypeMap
        // as 未绑定.
        until(() -> "未绑定".equals(text(edit, R.id.tv_door_type)));
        tap(edit, R.id.rl_room_status);
        // Option 1 of the status picker is the second map entry, key 0, which the save body then
        // carries as roomStatus.
        pick(0, 1);
        ((EditText) edit.findViewById(R.id.et_note)).setText("空置");
        // Registered only around the save, so posted holds just the events from this one action.
        EventBus.getDefault().register(this);
        tap(edit, R.id.btn_commit);
        until(edit::isFinishing);
        EventBus.getDefault().unregister(this);
        // stayTime is sent empty because the room reply had none, and doorType keeps the loaded 0.
        assertTrue(sent("manageOverviewService/updateRoom"), sent("manageOverviewService/updateRoom").contains("\"roomId\":\"R1\",\"stayTime\":\"\",\"doorType\":\"0\",\"roomStatus\":\"0\",\"note\":\"空置\""));
        // After saving, the editor posts a MessageEvent whose ctrl is RoomDetailActivity; only the
        // last event is checked.
        assertEquals("RoomDetailActivity", posted.get(posted.size() - 1).ctrl);
    }

    @Test
    public void aParkingSpaceShowsItsDetailAndIsEdited() throws Exception {
        answer("managementService/parkDetail", "{\"status\":1,\"result\":{\"payCount\":\"1\",\"payMoney\":\"300\",\"parkMap\":{\"parkInfo\":\"A区\",\"parkingId\":\"C1\",\"parkingNo\":\"P-01\","
                + "\"parkingStatus\":\"1\",\"parkingStatusName\":\"在用\",\"parkingBay\":\"B1\",\"parkingModel\":\"标准\",\"chargingParking\":\"0\"}}}");
        answer("manageOverviewService/updateParking", "{\"status\":1,\"msg\":\"保存成功\"}");
        answer("managementService/getParkingType", "{\"status\":1,\"result\":{\"statusList\":[{\"typeId\":\"1\",\"typeName\":\"在用\"},{\"typeId\":\"2\",\"typeName\":\"空闲\"}],\"bayList\":[],\"modelList\":[],\"chargList\":[]}}");
        CarportDetailActivity carport = open(CarportDetailActivity.class, new Intent().putExtra("carPartId", "C1"));
        until(() -> "1条(300元)".equals(text(carport, R.id.tv_room_zhangdanxinxi)));
        assertTrue(sent("managementService/parkDetail").contains("\"parkingId\":\"C1\""));
        tap(carport, R.id.rl_room_zhangdanxinxi);
        assertEquals("P-01", next(carport).getStringExtra("sourceSn"));
        tap(carport, R.id.ll_edit_cart);
        Intent editing = next(carport);
        // The editor receives the whole parkMap bean, not just the id.
        assertEquals("C1", ((CarPortDetailBean.ResultBean.ParkMapBean) editing.getSerializableExtra("parkMap")).getParkingId());

        CarportDetailEditActivity edit = open(CarportDetailEditActivity.class, editing);
        // Waits until the options from getParkingType are stored before the status picker is
        // opened.
        until(() -> edit.optionBean != null);
        tap(edit, R.id.rl_cheweizhuantai);
        // Option 1 of statusList is typeId 2, 空闲.
        pick(0, 1);
        assertEquals("空闲", text(edit, R.id.tv_cheweizhuantai));
        tap(edit, R.id.btn_commit);
        until(edit::isFinishing);
        // Fields left unchanged go back as loaded from parkMap, remark is empty, and parkingId
        // identifies the space.
        assertEquals("{\"parkingStatus\":\"2\",\"parkingBay\":\"B1\",\"parkingModel\":\"标准\",\"chargingParking\":\"0\",\"remark\":\"\",\"parkingId\":\"C1\"}", sent("manageOverviewService/updateParking"));
    }

    @Test
    public void aPlaceShowsItsDetailAndBills() throws Exception {
        // placeArea 80 becomes 80㎡, and payCount 0 gives the no-bills text.
        answer("managementService/placeDetail", "{\"status\":1,\"result\":{\"payCount\":\"0\",\"placeMap\":{\"placeInfo\":\"广场\",\"placeNo\":\"PL-1\",\"placeArea\":\"80\"}}}");
        PlaceDetailActivity place = open(PlaceDetailActivity.class, new Intent().putExtra("placeId", "PL1"));
        until(() -> "广场".equals(text(place, R.id.tv_place_name)));
        assertEquals("80㎡", text(place, R.id.tv_place_jianzhumianji));
        assertEquals("暂无待缴账单", text(place, R.id.tv_room_zhangdanxinxi));
        tap(place, R.id.rl_room_zhangdanxinxi);
        Intent bills = next(place);
        assertEquals("PL-1", bills.getStringExtra("sourceSn"));
        // Place bills go to the bill list with placeNo as sourceSn and sourceType place.
        assertEquals("place", bills.getStringExtra("sourceType"));
    }

    @Test
    public void aFailedAnswerIsShownAndAnEmptyUnitListShowsTheEmptyView() throws Exception {
        // A reply with status 0 carries msg, which is shown as a toast.
        answer("managementService/roomDetail", "{\"status\":0,\"msg\":\"房间不存在\"}");
        answer("manageOverviewService/getUntilList", "{\"status\":1,\"result\":[]}");
        RoomDetailActivity detail = open(RoomDetailActivity.class, new Intent().putExtra("roomId", "R9"));
        until(() -> "房间不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no room loaded, the bill row starts nothing.
        tap(detail, R.id.rl_room_zhangdanxinxi);
        assertEquals(null, next(detail));

        BuildingUnitListActivity building = open(BuildingUnitListActivity.class, new Intent().putExtra("buildId", "B2"));
        // An empty unit list shows rl_empty_content and hides ll_content.
        until(() -> building.findViewById(R.id.rl_empty_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, building.findViewById(R.id.ll_content).getVisibility());
    }
}

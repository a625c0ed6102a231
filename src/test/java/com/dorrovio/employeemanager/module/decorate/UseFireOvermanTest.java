/*
 * Drives the decoration module's fire-use and worker screens in Robolectric against the replies
 * set with answer, and checks both the requests each screen sends and what it shows. The first
 * test goes through handled fire-use rooms, a search, one room's records and one record's web
 * page. The second goes through workers listed by room and then by a scanned code. Each screen is
 * opened from the intent the previous screen started, so a tapped room's timesId is carried into
 * the next request. Scan results arrive as EventBus posts tagged with the scan intent's
 * fromActivity extra, as the scan screen would post them.
 */
package com.dorrovio.employeemanager.module.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateOvermanDetailActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateOvermanDetailListActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateOvermanListActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateUseFireFinshActivity;
import com.dorrovio.employeemanager.module.decorate.activity.DecorateUseFireListActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.JingYingFenXiWebViewActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UseFireOvermanTest extends DecorateTestBase {

    /** Handled fire-use rooms, searched, one room's records, one record's page. */
    @Test
    public void fireUseRecordsOpenTheirPage() throws Exception {
        answer("getFireRoomList", "{\"status\":1,\"result\":{\"lastPage\":true,\"applylist\":[{\"timesId\":\"T5\",\"roomName\":\"2栋202\",\"userName\":\"李四\",\"createTime\":\"2024-05-03\"}]}}");
        answer("getFireList", "{\"status\":1,\"result\":[{\"fireName\":\"电焊\",\"userName\":\"王五\",\"createTime\":\"2024-05-04\",\"detailUrl\":\"http://127.0.0.1:9/fire/1.html\"}]}");
        // as the hub's 已处理 button opens it on the fire tab
        DecorateUseFireFinshActivity rooms = open(DecorateUseFireFinshActivity.class, new Intent());
        assertEquals("2栋202", text(row(rooms.getWindow().getDecorView(), R.id.recyclerView, 1, 0), R.id.room_info_text));
        // The room list's first request asks for status 1, the handled rooms.
        assertEquals("1", sent("getFireRoomList").get(0).get("status").getAsString());
        ((EditText) rooms.findViewById(R.id.searchWord)).setText("2栋");
        rooms.findViewById(R.id.searchBtn).performClick();
        // The search sends a second room-list request, and the test waits until it has gone out
        // before reading it.
        until(() -> sent("getFireRoomList").size() == 2);
        // The typed text goes out as roomName, and paging restarts at page 1 for the new query.
        assertEquals("2栋", sent("getFireRoomList").get(1).get("roomName").getAsString());
        assertEquals("1", sent("getFireRoomList").get(1).get("startPage").getAsString());

        row(rooms.getWindow().getDecorView(), R.id.recyclerView, 1, 0).performClick();
        DecorateUseFireListActivity records = open(DecorateUseFireListActivity.class, next(rooms));
        View record = row(records.getWindow().getDecorView(), R.id.recyclerView, 1, 0);
        // The timesId of the tapped room row, T5, is sent as the records request's timesId.
        assertEquals("T5", sent("getFireList").get(0).get("timesId").getAsString());
        assertEquals("电焊", text(record, R.id.detail_text));
        record.performClick();
        // Tapping a record starts the web-view screen and passes that record's detailUrl as the
        // webUrl extra.
        Intent page = next(records);
        assertEquals(JingYingFenXiWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/fire/1.html", page.getStringExtra("webUrl"));
    }

    /** Decoration workers by room, and the one a scanned code names; an empty code is refused. */
    @Test
    public void workersByRoomAndByScannedCode() throws Exception {
        answer("getRepairRoomList", "{\"status\":1,\"result\":{\"lastPage\":true,\"repairRoomList\":[{\"timesId\":\"T7\",\"roomName\":\"3栋301\",\"userName\":\"赵六\",\"createTime\":\"2024-05-05\"}]}}");
        // One worker object serves as the list element and as the single by-id result, so the list
        // and the detail screen must show the same fields; the face URL is empty.
        String worker = "{\"repairmanCompany\":\"好家装饰\",\"repairmanName\":\"孙师傅\",\"repairmanPhone\":\"13900000001\",\"createTime\":\"2024-05-01\",\"endTime\":\"2024-08-01\",\"repairmanFaceUrl\":\"\"}";
        answer("getRepairDetail", "{\"status\":1,\"result\":[" + worker + "]}");
        answer("getRepairDetailById", "{\"status\":1,\"result\":" + worker + "}");
        // as the home page's 装修人员 entry opens it
        DecorateOvermanListActivity rooms = open(DecorateOvermanListActivity.class, new Intent());
        row(rooms.getWindow().getDecorView(), R.id.recyclerView, 1, 0).performClick();
        DecorateOvermanDetailListActivity workers = open(DecorateOvermanDetailListActivity.class, next(rooms));
        View row = row(workers.getWindow().getDecorView(), R.id.recyclerView, 1, 0);
        assertEquals("T7", sent("getRepairDetail").get(0).get("timesId").getAsString());
        assertEquals("孙师傅", text(row, R.id.user_name_text));
        assertEquals("好家装饰", text(row, R.id.company_title_text));

        // Camera and storage are granted before the scan tap, so the scan button goes straight to
        // CaptureActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rooms.findViewById(R.id.qrscan_btn).performClick();
        Intent scan = next(rooms);
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // An empty code is posted under the tag the room screen listens for, built from the scan
        // intent's fromActivity extra; the screen must refuse it with a toast.
        EventBus.getDefault().post(new MessageEvent("", "CaptureActivityGetSerialNum" + scan.getStringExtra("fromActivity")));
        assertEquals("二维码无效！", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new MessageEvent("R42", "CaptureActivityGetSerialNum" + scan.getStringExtra("fromActivity")));
        // sentOnce also shows that the empty code before this made no detail request.
        assertEquals("R42", sentOnce("getRepairDetailById").get("repairId").getAsString());
        // The detail screen is started only after the by-id reply arrives, so the test waits for
        // it.
        until(() -> shadowOf(rooms).peekNextStartedActivity() != null);
        DecorateOvermanDetailActivity detail = open(DecorateOvermanDetailActivity.class, next(rooms));
        assertEquals("孙师傅", text(detail, R.id.user_name_text));
        assertEquals("13900000001", text(detail, R.id.user_phone_text));
        assertEquals("2024-08-01", text(detail, R.id.end_time_text));
        // No request body at all carried an empty repairId.
        assertTrue(server.requests().stream().noneMatch(r -> r.body.contains("\"repairId\":\"\"")));
        detail.findViewById(R.id.tv_left).performClick();
        // The title bar's tv_left closes the detail screen.
        assertTrue(detail.isFinishing());
    }
}

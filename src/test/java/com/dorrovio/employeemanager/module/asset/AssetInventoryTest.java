/*
 * Runs the fixed-asset counting screens end to end under Robolectric with native graphics: the
 * hub, plan list, scanner, confirm screen, asset lists and organisation download. Each test starts
 * a ServerStandIn over a temporary folder, logs in employee E1 of tenant T1 and empties three
 * greenDAO tables. Answers are files written by answer, and assertions read recorded request
 * bodies, toasts, dialogs and the store. Offline flows seed the store with storedPlan and stored,
 * while download and online flows answer the plan and asset paths. Screens are chained with next,
 * which builds whatever the previous screen started, exactly as Android would be asked to.
 */
package com.dorrovio.employeemanager.module.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivityTest;
import com.dorrovio.employeemanager.common.ZXing.camera.CameraManager;
import com.dorrovio.employeemanager.greendao.AssetDataDetailTableBean;
import com.dorrovio.employeemanager.greendao.AssetPlanTableBean;
import com.dorrovio.employeemanager.greendao.DaoSession;
import com.dorrovio.employeemanager.greendao.EntityCacheManager;
import com.dorrovio.employeemanager.greendao.GreenDaoManager;
import com.dorrovio.employeemanager.greendao.UserAssetDetailTableBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssetInventoryTest {

    /**
     * Plan P1 with totalNum 40 and pdNum 10; the download test checks that the 40 reaches the
     * stored plan.
     */
    static final String PLAN = "{\"resBillId\":\"P1\",\"billName\":\"一季度盘点\",\"totalNum\":40,\"pdNum\":10,\"startTime\":\"2026-01-01\",\"endTime\":\"2026-03-31\"}";

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    /**
     * A new server per test, over that test's folder, stopped in stop.
     */
    ServerStandIn server;

    @Before
    public void start() throws Exception {
        server = new ServerStandIn(data.getRoot(), 0);
        ApiClient.setHost(server.url());
        ApiClient.onCreate();
        LoginInfoManager.getInstance().saveLoginInfo(new Gson().fromJson(
                "{\"status\":1,\"result\":{\"empId\":\"E1\",\"empName\":\"张三\",\"tenantId\":\"T1\"}}", LoginInfoBean.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // what EmployeeApplication.initGreenDao does at the app's start; the store outlives a test
        GreenDaoManager.getInstance().init(RuntimeEnvironment.getApplication());
        DaoSession store = GreenDaoManager.getInstance().getDaoSession();
        // These three deletes clear plans, asset details and employee links left by earlier tests,
        // so counts such as "two links" hold in each test.
        store.getAssetPlanDao().deleteAll();
        store.getAssetDataDetailDao().deleteAll();
        store.getUserAssetDetailDao().deleteAll();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Writes path.json under the folder. Overwriting it changes the answers to later requests,
     * which anOnlineConfirmTheServerRefusesKeepsTheScreen relies on between its builds.
     */
    void answer(String path, String json) throws Exception {
        File file = new File(data.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    /**
     * Up to 250 rounds of 20 ms, about five seconds, idling the main looper each round. Unlike
     * MiscServer.waitFor, it fails the test if the condition still does not hold.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(View view) {
        // Idling after the click runs handlers and posted work, so dialogs, toasts and started
        // intents exist before the next assertion.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        // Null until a toast has been shown, which is why the checks are written as
        // "text".equals(toast()).
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen the given one started, built as Android builds it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next started intent from the activity's shadow and checks its target class
        // before building it. A screen that started nothing gives a null intent and a
        // NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View row(Activity activity, int listId, int position) throws InterruptedException {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    static View row(Dialog dialog, int listId, int position) throws InterruptedException {
        return row((RecyclerView) dialog.findViewById(listId), position);
    }

    static View row(RecyclerView list, int position) throws InterruptedException {
        // Waits until the adapter holds more than position items. It then lays the list out at
        // 1080 by 1920 so holders exist for the visible rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Each hub menu opens the same plan list; the menu tapped decides what tapping a plan does
     * afterwards: download, offline scan, view, online list or online scan.
     */
    static AssetPlanListActivity plans(int menu) {
        AssetMainActivity hub = Robolectric.buildActivity(AssetMainActivity.class).setup().get();
        click(hub.findViewById(menu));
        return next(hub, AssetPlanListActivity.class);
    }

    /** A downloaded asset of the given plan, with its link to E1 in the given local status. */
    static void stored(String uuid, String name, String plan, String status) {
        // The detail row gets a null id so the store assigns one. The link ties the uuid to E1
        // with a local status and a plan; in these tests "1" is still to count and "2" is counted
        // but not uploaded.
        EntityCacheManager.getInstance().getAssetDataDetailRepository().insertOrReplace(new AssetDataDetailTableBean(
                null, uuid, "1", "联想", "4999", "电脑", "三楼", name, "办公室", "0", "京东", "李四", "2025-06-01"));
        EntityCacheManager.getInstance().getUserAssetDetailRepository().insertOrReplace(new UserAssetDetailTableBean(null, uuid, "E1", status, plan));
    }

    static void storedPlan(String resBillId, int pdNum) {
        // Only id, name and pdNum are set; the upload test checks pdNum as a running count.
        AssetPlanTableBean plan = new AssetPlanTableBean();
        plan.setResBillId(resBillId);
        plan.setBillName("计划" + resBillId);
        plan.setPdNum(pdNum);
        EntityCacheManager.getInstance().getAssetPlanRepository().insertOrReplace(plan);
    }

    static List<UserAssetDetailTableBean> links(String where, String... params) {
        // The where clause is raw SQL against the link table, with params bound in order.
        return EntityCacheManager.getInstance().getUserAssetDetailRepository().queryRaw(where, params);
    }

    @Test
    public void downloadsAPlansAssetsIntoTheStore() throws Exception {
        answer("fixedPdService/getPdplanList", "{\"status\":1,\"result\":[" + PLAN + "]}");
        answer("fixedPdService/getPdRecByPid", "{\"status\":1,\"result\":[{\"uuid\":\"A1\",\"name\":\"笔记本\",\"actionstatus\":\"1\"},{\"uuid\":\"A2\",\"name\":\"打印机\",\"actionstatus\":\"0\"}]}");
        AssetPlanListActivity plans = plans(R.id.asset_main_down_menu);
        View plan = row(plans, R.id.list_recyclerview, 0);
        assertEquals("一季度盘点", ((TextView) plan.findViewById(R.id.tv_plan_name)).getText().toString());
        // The first request fetches the plan list; its body carries the employee id only.
        assertEquals("{\"empId\":\"E1\"}", server.requests().get(0).body);

        click(plan);
        waitFor(() -> "共下载（2）条数据".equals(toast()));
        // The second request fetches P1's assets with status "0". Both assets are linked with
        // status "1", even though their actionstatus values are "1" and "0".
        assertEquals("{\"resBillId\":\"P1\",\"status\":\"0\"}", server.requests().get(1).body);
        assertEquals(2, links("where empid=? and resbillid=? and status=?", "E1", "P1", "1").size());
        AssetPlanTableBean stored = EntityCacheManager.getInstance().getAssetPlanRepository().queryRaw("where RES_BILL_ID=?", new String[]{"P1"}).get(0);
        assertEquals(40, stored.getTotalNum());

        click(plan); // the same plan again: one row and one link per asset still
        // The second download ends with a second toast, which is the signal to check the store
        // again.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, links("where empid=?", "E1").size());
        // An empty where clause returns every row, so exactly two detail rows prove the second
        // download duplicated nothing.
        assertEquals(2, EntityCacheManager.getInstance().getAssetDataDetailRepository().queryRaw("", new String[0]).size());
    }

    @Test
    public void anOfflineScanMarksTheAssetInTheStore() throws Exception {
        storedPlan("P1", 0);
        stored("A1", "笔记本", "P1", "1");
        AssetPlanListActivity plans = plans(R.id.asset_main_scan_menu);
        click(row(plans, R.id.list_recyclerview, 0));

        CaptureActivity scanner = next(plans, CaptureActivity.class);
        // Feeding a QR image for "A1" to the camera decodes it. The scanner finishes, and the
        // confirm screen is started by the plan list, not by the scanner.
        CameraManager.show(CaptureActivityTest.qr("A1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        ConfirmAssetInfoActivity confirm = next(plans, ConfirmAssetInfoActivity.class);
        assertEquals("笔记本", text(confirm, R.id.confirm_asset_info_name));
        // actionstatus "1" shows 在用 here, and "0" shows 报废 in the online scan test.
        assertEquals("在用", text(confirm, R.id.confirm_asset_info_actionstatus));
        assertEquals("离线盘点", text(confirm, R.id.confirm_asset_info_confirm_btn));

        click(confirm.findViewById(R.id.confirm_asset_info_confirm_btn));
        assertEquals("盘点成功！", toast());
        // The offline confirm moves the link from "1" to "2" and sends nothing to the server.
        assertEquals("2", links("where uuid=?", "A1").get(0).getStatus());
        assertTrue(confirm.isFinishing());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void uploadsTheCountedAssetsPlanByPlan() throws Exception {
        // P1 has pdNum 10, two counted assets (A1, A2) and one still waiting (A3); P2 has one
        // counted asset (B1). The hub counter should read 3, the counted links across both plans.
        storedPlan("P1", 10);
        storedPlan("P2", 0);
        stored("A1", "笔记本", "P1", "2");
        stored("A2", "打印机", "P1", "2");
        stored("A3", "投影仪", "P1", "1");
        stored("B1", "空调", "P2", "2");
        AssetMainActivity hub = Robolectric.buildActivity(AssetMainActivity.class).setup().get();
        waitFor(() -> "3".equals(text(hub, R.id.asset_main_submit_count)));

        click(hub.findViewById(R.id.asset_main_submit_menu));
        waitFor(() -> "盘点成功！".equals(toast()));
        // One request per plan with counted assets, with uuids comma-joined per plan. The bodies
        // are compared as a set, so the order of the two uploads does not matter.
        assertEquals(2, server.requests().size());
        assertEquals("/fixedPdService/fixedPdByPlan", server.requests().get(0).path);
        assertEquals(Set.of("{\"uuid\":\"A1,A2\",\"resBillId\":\"P1\",\"empId\":\"E1\",\"empName\":\"张三\"}",
                        "{\"uuid\":\"B1\",\"resBillId\":\"P2\",\"empId\":\"E1\",\"empName\":\"张三\"}"),
                Set.of(server.requests().get(0).body, server.requests().get(1).body));
        assertEquals(View.GONE, hub.findViewById(R.id.asset_main_submit_count).getVisibility());
        // the uploaded links go, the plan counts them, and what no link holds any more is swept
        assertEquals("A3", links("where empid=?", "E1").get(0).getUuid());
        List<AssetPlanTableBean> left = EntityCacheManager.getInstance().getAssetPlanRepository().queryRaw("", new String[0]);
        assertEquals(1, left.size());
        assertEquals(12, left.get(0).getPdNum());
        assertEquals("A3", EntityCacheManager.getInstance().getAssetDataDetailRepository().queryRaw("", new String[0]).get(0).getUuid());
    }

    @Test
    public void anUploadNeedsCountedAssetsAndKeepsThemWhenTheServerRefuses() throws Exception {
        // With no counted links, the upload stops at a toast and never reaches the server.
        AssetMainActivity hub = Robolectric.buildActivity(AssetMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(hub.findViewById(R.id.asset_main_submit_menu));
        assertEquals("当前无可上传数据！", toast());
        assertTrue(server.requests().isEmpty());

        // A status-0 answer shows its msg as the toast, the link stays "2" and the counter stays
        // visible.
        answer("fixedPdService/fixedPdByPlan", "{\"status\":0,\"msg\":\"计划已结束\"}");
        storedPlan("P1", 0);
        stored("A1", "笔记本", "P1", "2");
        // A fresh hub reads the newly stored link. second is an unreassigned copy because the
        // lambda needs an effectively final variable, and hub is reassigned.
        hub = Robolectric.buildActivity(AssetMainActivity.class).setup().get();
        AssetMainActivity second = hub;
        waitFor(() -> "1".equals(text(second, R.id.asset_main_submit_count)));
        click(hub.findViewById(R.id.asset_main_submit_menu));
        waitFor(() -> "计划已结束".equals(toast()));
        assertEquals("2", links("where uuid=?", "A1").get(0).getStatus());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.asset_main_submit_count).getVisibility());
    }

    @Test
    public void showsAPlansDownloadedAssetsByLocalStatus() throws Exception {
        storedPlan("P1", 0);
        stored("A1", "笔记本", "P1", "1");
        stored("A2", "打印机", "P1", "2");
        AssetPlanListActivity plans = plans(R.id.asset_main_look_menu);
        click(row(plans, R.id.list_recyclerview, 0));
        AssetDataListActivity assets = next(plans, AssetDataListActivity.class);
        // The first tab lists the waiting asset A1 (status "1").
        View waiting = row(assets, R.id.fragment_asset_data_list_recyclerview, 0);
        assertEquals("A1", ((TextView) waiting.findViewById(R.id.item_asset_data_list_assetnum_text)).getText().toString());

        click(assets.findViewById(R.id.asset_data_list_counted_tab));
        // The list reloads after the tab switch, so this looks up the first asset-number view
        // again on each round until it shows A2.
        waitFor(() -> {
            TextView first = assets.findViewById(R.id.item_asset_data_list_assetnum_text);
            return first != null && "A2".equals(first.getText().toString());
        });
        click(row(assets, R.id.fragment_asset_data_list_recyclerview, 0));
        ConfirmAssetInfoActivity detail = next(assets, ConfirmAssetInfoActivity.class);
        assertEquals("打印机", text(detail, R.id.confirm_asset_info_name));
        // Opened from the list to view details, the confirm screen hides its confirm button.
        assertEquals(View.GONE, detail.findViewById(R.id.confirm_asset_info_confirm_btn).getVisibility());

        ((TextView) assets.findViewById(R.id.fragment_asset_data_list_searchkey_edit)).setText("A9");
        click(assets.findViewById(R.id.fragment_asset_data_list_search_btn));
        waitFor(() -> assets.findViewById(R.id.rl_empty_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void clearingTheStoreWarnsOfCountedAssetsNotUploaded() throws Exception {
        storedPlan("P1", 0);
        stored("A1", "笔记本", "P1", "2");
        AssetPlanListActivity plans = plans(R.id.asset_main_look_menu);
        // Waits for the plan list to load before tapping the clear button.
        row(plans, R.id.list_recyclerview, 0);
        click(plans.findViewById(R.id.iv_right));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // Because A1 is counted but not uploaded, confirming the first dialog opens a second,
        // separate warning. Only confirming that one clears the links and plans.
        AlertDialog warn = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warn != ask);
        click(warn.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> plans.findViewById(R.id.rl_empty_content).getVisibility() == View.VISIBLE);
        assertTrue(links("where empid=?", "E1").isEmpty());
        assertTrue(EntityCacheManager.getInstance().getAssetPlanRepository().queryRaw("", new String[0]).isEmpty());
    }

    @Test
    public void listsAPlansAssetsWaitingOnline() throws Exception {
        answer("fixedPdService/getPdplanList", "{\"status\":1,\"result\":[" + PLAN + "]}");
        answer("fixedPdService/getPdRecByPid", "{\"status\":1,\"result\":[{\"uuid\":\"A5\",\"name\":\"冰箱\",\"actionstatus\":\"1\",\"loc\":\"茶水间\"}]}");
        AssetPlanListActivity plans = plans(R.id.asset_main_online_menu);
        click(row(plans, R.id.list_recyclerview, 0));
        OnLineWaitAssetListActivity waiting = next(plans, OnLineWaitAssetListActivity.class);
        View asset = row(waiting, R.id.fragment_asset_data_list_recyclerview, 0);
        // The online list asks for P1's assets with the same body the download uses, as the second
        // request after the plan list.
        assertEquals("{\"resBillId\":\"P1\",\"status\":\"0\"}", server.requests().get(1).body);
        assertEquals("冰箱", ((TextView) asset.findViewById(R.id.item_asset_data_list_assetname_text)).getText().toString());

        click(asset);
        ConfirmAssetInfoActivity detail = next(waiting, ConfirmAssetInfoActivity.class);
        // The asset's loc from the online answer reaches the detail screen.
        assertEquals("茶水间", text(detail, R.id.confirm_asset_info_loc));
        assertEquals(View.GONE, detail.findViewById(R.id.confirm_asset_info_confirm_btn).getVisibility());
    }

    @Test
    public void anOnlineScanConfirmsTheAssetWithTheServer() throws Exception {
        answer("fixedPdService/getPdplanList", "{\"status\":1,\"result\":[" + PLAN + "]}");
        answer("fixedPdService/getResInfo", "{\"status\":1,\"result\":{\"uuid\":\"A7\",\"name\":\"投影仪\",\"actionstatus\":\"0\"}}");
        AssetPlanListActivity plans = plans(R.id.asset_main_online_scan_menu);
        click(row(plans, R.id.list_recyclerview, 0));
        next(plans, CaptureActivity.class);
        CameraManager.show(CaptureActivityTest.qr("A7"));
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmAssetInfoActivity confirm = next(plans, ConfirmAssetInfoActivity.class);
        waitFor(() -> "投影仪".equals(text(confirm, R.id.confirm_asset_info_name)));
        assertEquals("报废", text(confirm, R.id.confirm_asset_info_actionstatus));
        // After the scan, asset info is fetched by uuid alone, as the second request.
        assertEquals("{\"uuid\":\"A7\"}", server.requests().get(1).body);

        click(confirm.findViewById(R.id.confirm_asset_info_confirm_btn));
        waitFor(() -> "盘点成功！".equals(toast()));
        // Confirming posts the uuid, plan and employee id and name as the third request. The
        // screen then finishes and starts the scanner again.
        assertEquals("{\"uuid\":\"A7\",\"resBillId\":\"P1\",\"empId\":\"E1\",\"empName\":\"张三\"}", server.requests().get(2).body);
        assertTrue(confirm.isFinishing());
        assertEquals(CaptureActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOnlineConfirmTheServerRefusesKeepsTheScreen() throws Exception {
        // Built with the extras a scan would pass, so the test opens the confirm screen directly
        // without the plan list.
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), ConfirmAssetInfoActivity.class)
                .putExtra("assetNum", "A8").putExtra("isOnline", true).putExtra("isShowDetail", false).putExtra("resBillId", "P1");
        // An answer with status 1 but no result is shown as an alert, not a toast.
        answer("fixedPdService/getResInfo", "{\"status\":1}");
        Robolectric.buildActivity(ConfirmAssetInfoActivity.class, scanned).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("资产信息不存在！", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        answer("fixedPdService/getResInfo", "{\"status\":1,\"result\":{\"uuid\":\"A8\",\"name\":\"沙发\",\"actionstatus\":\"1\"}}");
        answer("fixedPdService/fixedPdByPlan", "{\"status\":0,\"msg\":\"资产不在计划内\"}");
        // The answers were rewritten, so this second build loads the asset, and the confirm is
        // refused with a msg.
        ConfirmAssetInfoActivity confirm = Robolectric.buildActivity(ConfirmAssetInfoActivity.class, scanned).setup().get();
        waitFor(() -> "沙发".equals(text(confirm, R.id.confirm_asset_info_name)));
        click(confirm.findViewById(R.id.confirm_asset_info_confirm_btn));
        waitFor(() -> "资产不在计划内".equals(toast()));
        // After the refusal, the msg is the toast and the screen stays open.
        assertTrue(!confirm.isFinishing());

        scanned.removeExtra("assetNum");
        // Without assetNum the screen shows an invalid-data toast during setup.
        Robolectric.buildActivity(ConfirmAssetInfoActivity.class, scanned).setup();
        assertEquals("数据无效，请重试!", toast());
    }

    @Test
    public void downloadsAnOrganisationsAssetsIntoTheStore() throws Exception {
        // The tree arrives flat, with levels: two top-level entries (IDs 1 and 4) and two level-2
        // departments.
        answer("fixedPdService/getAppTree", "{\"status\":1,\"result\":[{\"ID\":1,\"title\":\"总部\",\"level\":1},{\"ID\":2,\"title\":\"行政部\",\"level\":2},"
                + "{\"ID\":3,\"title\":\"财务部\",\"level\":2},{\"ID\":4,\"title\":\"分公司\",\"level\":1}]}");
        answer("fixedPdService/getPdRecByPid", "{\"status\":1,\"result\":[{\"uuid\":\"C1\",\"name\":\"保险柜\"},{\"uuid\":\"C2\",\"name\":\"点钞机\"}]}");
        AssetMainActivity hub = Robolectric.buildActivity(AssetMainActivity.class).setup().get();
        click(hub.findViewById(R.id.asset_main_org_down_menu));
        DownAssetListActivity down = next(hub, DownAssetListActivity.class);
        waitFor(() -> server.requests().size() == 1);
        // The tree request carries only the tenant id.
        assertEquals("{\"tenantId\":\"T1\"}", server.requests().get(0).body);
        click(down.findViewById(R.id.down_asset_down_btn));
        // Downloading before an organisation is chosen only toasts, with no request.
        assertEquals("请选择组织名称！", toast());

        click(down.findViewById(R.id.down_asset_name_layout));
        Dialog orgs = ShadowDialog.getLatestDialog();
        // The list first shows the top level, and its rows are TextViews themselves; row 1 is 分公司.
        assertEquals("分公司", ((TextView) row(orgs, R.id.org_select_list, 1)).getText().toString());
        click(row(orgs, R.id.org_select_list, 0)); // 总部 opens its departments
        // The tab row shows the parent that was opened, and the list now holds its departments,
        // where row 1 is 财务部 (ID 3). Picking it closes the dialog and fills the name field.
        assertEquals("总部", ((TextView) row(orgs, R.id.org_select_tabs, 0).findViewById(R.id.tv_msg)).getText().toString());
        click(row(orgs, R.id.org_select_list, 1));
        assertTrue(!orgs.isShowing());
        assertEquals("财务部", text(down, R.id.down_asset_name_text));

        click(down.findViewById(R.id.down_asset_down_btn));
        waitFor(() -> "共下载（2）条数据".equals(toast()));
        // The chosen ID 3 is sent as the string orgId "3", alongside the tenant and status "0".
        assertEquals("{\"tenantId\":\"T1\",\"orgId\":\"3\",\"status\":\"0\"}", server.requests().get(1).body);
        // Both downloaded assets are linked to E1 as still to count.
        assertEquals(2, links("where empid=? and status=?", "E1", "1").size());
    }
}

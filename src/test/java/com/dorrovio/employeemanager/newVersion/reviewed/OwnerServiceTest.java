/*
 * Drives the owner-service menu and every screen it leads to, each talking to a ServerStandIn that
 * lives on a temporary folder. Each test writes the JSON replies it needs with answer, builds
 * screens from the intents earlier screens recorded, and then reads the request log with sent. A
 * request's position in that log is counted from server start, so tests rely on the exact order of
 * requests. Polling helpers run the main looper between waits, because replies arrive off the main
 * thread and are only handled once the looper is idled.
 */
package com.dorrovio.employeemanager.newVersion.reviewed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.x5fileview.SuperFileView2;
import com.dorrovio.employeemanager.module.invoice.activity.InvoiceListActivity;
import com.dorrovio.employeemanager.module.invoice.activity.InvoicePreviewActivity;
import com.dorrovio.employeemanager.module.invoice.activity.InvoiceTitleActivity;
import com.dorrovio.employeemanager.module.invoice.activity.SearchInvoiceAssetActivity;
import com.dorrovio.employeemanager.newVersion.reviewed.activity.HouseAuthListActivity;
import com.dorrovio.employeemanager.newVersion.reviewed.activity.ProprietorServiceActivity;
import com.dorrovio.employeemanager.newVersion.reviewed.activity.ReviewPhotoDetailActivity;
import com.dorrovio.employeemanager.newVersion.reviewed.activity.ReviewPhotoListActivity;
import com.dorrovio.employeemanager.newVersion.reviewed.activity.ReviewRegisterListActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchInvoiceAssetBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.ui.TestApplication;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;

/** The owner-service menu and what it opens: invoices, house binding, face photos, registrations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class OwnerServiceTest {

    /**
     * One asset shared by several tests; its typeId, sourceId and sourceSn come back as extras and
     * request fields, so changing a value here changes several assertions.
     */
    static final String ASSET = "{\"typeId\":\"1\",\"sourceId\":\"S1\",\"sourceSn\":\"A-101\",\"sourceName\":\"1栋101\",\"buyerTitle\":\"张三\"}";

    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    ServerStandIn server;

    @Before
    public void start() throws Exception {
        // The server is given the temporary folder root, the same folder answer writes into, so
        // replies written during a test are seen by it.
        server = new ServerStandIn(data.getRoot(), 0);
        ApiClient.setHost(server.url());
        ApiClient.onCreate();
        // The saved login supplies tenantId and empId, which later tests expect in request bodies,
        // such as tenantId "T1" and managerId "E1".
        LoginInfoManager.getInstance().saveLoginInfo(new Gson().fromJson(
                "{\"status\":1,\"result\":{\"empId\":\"E1\",\"phone\":\"13800000000\",\"tenantId\":\"T1\"}}", LoginInfoBean.class));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The reply for a path is the file path + ".json" under the server folder, so the path has no
     * leading slash here even though sent expects one. Writing it again replaces the earlier
     * reply.
     */
    void answer(String path, String json) throws Exception {
        File file = new File(data.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), json);
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 seconds, and idles the main looper each
     * round so posted callbacks run. If the condition never holds, the final assert fails the
     * test.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A tap well after the last one (the app's click guard lets one through in half a second). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Idling after the tap runs work the click posted, so the next assertion sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The request the server got at this index, once it has come. */
    JsonObject sent(int index, String path) throws InterruptedException {
        // Waits until at least index + 1 requests have come, then checks the path, which here
        // starts with a slash. The body is parsed as a JSON object, so a non-object body fails.
        waitFor(() -> server.requests().size() > index);
        assertEquals(path, server.requests().get(index).path);
        return new Gson().fromJson(server.requests().get(index).body, JsonObject.class);
    }

    static Intent started(Activity from, Class<?> type) {
        // The next started intent is taken off the shadow's queue, so each call consumes one
        // launch and calls must follow the order of launches.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the given one started, built as Android builds it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    static View row(Activity activity, int listId, int position) throws InterruptedException {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    static View row(View root, int listId, int position) throws InterruptedException {
        RecyclerView list = root.findViewById(listId);
        // Waits until the adapter exists and holds more than position items, so the row's data has
        // come.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // The list is measured and laid out at a fixed 1080 by 1920 size because no layout pass
        // runs by itself here; without it no view holder exists. A row that does not fit in that
        // height has no holder and leads to a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void confirm() {
        // The latest dialog must be an androidx AlertDialog, or the cast fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static ProprietorServiceActivity menu() {
        return Robolectric.buildActivity(ProprietorServiceActivity.class).setup().get();
    }

    @Test
    public void theMenuOpensEachOwnerService() {
        ProprietorServiceActivity menu = menu();
        click(menu.findViewById(R.id.ll_face));
        // The face entry passes faceCheckFeatureAccess "0" to the photo list.
        assertEquals("0", started(menu, ReviewPhotoListActivity.class).getStringExtra("faceCheckFeatureAccess"));
        click(menu.findViewById(R.id.ll_check));
        started(menu, ReviewRegisterListActivity.class);
        click(menu.findViewById(R.id.ll_fix));
        Intent fix = shadowOf(menu).getNextStartedActivity();
        // The repair entry is checked by class name and must carry intentFrom "proprietorService".
        assertEquals("com.dorrovio.employeemanager.newVersion.work.activity.WorkManageActivity", fix.getComponent().getClassName());
        assertEquals("proprietorService", fix.getStringExtra("intentFrom"));
        click(menu.findViewById(R.id.ll_house_audit));
        // Both house entries open the same list and differ only by authType: 1 for audit, 2 for
        // auth. getIntExtra defaults to 0, so a missing extra fails.
        assertEquals(1, started(menu, HouseAuthListActivity.class).getIntExtra("authType", 0));
        click(menu.findViewById(R.id.ll_house_auth));
        assertEquals(2, started(menu, HouseAuthListActivity.class).getIntExtra("authType", 0));
        click(menu.findViewById(R.id.ll_invoice_title));
        started(menu, SearchInvoiceAssetActivity.class);
    }

    @Test
    public void findsAnAssetByTypeAndNumber() throws Exception {
        // Two types are answered, "1" then "0"; the first is loaded at once and the second is
        // picked later.
        answer("proprietoryFaceCheck/getSourceType", "{\"status\":1,\"result\":[{\"typeId\":\"1\",\"typeName\":\"房间\"},{\"typeId\":\"0\",\"typeName\":\"设备\"}]}");
        answer("proprietoryFaceCheck/getReceiptTitleByType", "{\"status\":1,\"result\":{\"totalCount\":1,\"list\":[" + ASSET + "]}}");
        ProprietorServiceActivity menu = menu();
        click(menu.findViewById(R.id.ll_invoice_title));
        SearchInvoiceAssetActivity search = next(menu, SearchInvoiceAssetActivity.class);
        // Opening the search sends two requests in order: index 0 for the types with the tenantId,
        // and index 1 for the assets of the first type.
        assertEquals("T1", sent(0, "/proprietoryFaceCheck/getSourceType").get("tenantId").getAsString());
        assertEquals("1", sent(1, "/proprietoryFaceCheck/getReceiptTitleByType").get("typeId").getAsString());
        assertEquals("房间", text(row(search, R.id.asset_type_recycler, 0).findViewById(R.id.item_name_text)));

        // Picking type "0" sends a new asset request at index 2.
        click(row(search, R.id.asset_type_recycler, 1).findViewById(R.id.ll_type));
        assertEquals("0", sent(2, "/proprietoryFaceCheck/getReceiptTitleByType").get("typeId").getAsString());
        ((EditText) search.findViewById(R.id.et_search)).setText("A-101");
        click(search.findViewById(R.id.searchBtn));
        // Searching adds sourceSn and starts again at page "1".
        JsonObject query = sent(3, "/proprietoryFaceCheck/getReceiptTitleByType");
        assertEquals("A-101", query.get("sourceSn").getAsString());
        assertEquals("1", query.get("startPage").getAsString());

        View asset = row(search, R.id.asset_list_recycler, 0);
        assertEquals("张三", text(asset.findViewById(R.id.invoice_title_text)));
        click(asset);
        next(search, InvoiceListActivity.class);
        // The invoice list asks for the tapped asset's invoices by its sourceSn at index 4.
        assertEquals("A-101", sent(4, "/proprietoryFaceCheck/getReceiptListBySourceSn").get("sourceSn").getAsString());
    }

    /**
     * Starts the invoice list from a plain activity with ASSET as the chosen asset, so its
     * sourceSn, typeId and sourceId are used.
     */
    static InvoiceListActivity invoices() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InvoiceListActivity.start(caller, new Gson().fromJson(ASSET, SearchInvoiceAssetBean.SearchInvoiceAssetItemBean.class));
        return next(caller, InvoiceListActivity.class);
    }

    @Test
    public void listsTheAssetsInvoicesAndOpensOneOrTheTitle() throws Exception {
        answer("proprietoryFaceCheck/getReceiptListBySourceSn", "{\"status\":1,\"result\":{\"totalCount\":1,\"list\":[{\"sellerName\":\"物业公司\",\"sourceSn\":\"A-101\","
                + "\"createTime\":\"2026-03-02\",\"amountHasTax\":\"120.00\",\"invoiceTypeCodeName\":\"电子普票\",\"pdfUrl\":\"http://files.example/inv01.pdf\"}]}}");
        InvoiceListActivity list = invoices();
        JsonObject query = sent(0, "/proprietoryFaceCheck/getReceiptListBySourceSn");
        // The first load sends an empty time, so no month filter is applied yet.
        assertEquals("", query.get("time").getAsString());
        View invoice = row(list, R.id.invoice_list_recycler, 0);
        assertEquals("120.00", text(invoice.findViewById(R.id.money_text)));
        click(list.findViewById(R.id.date_text));
        // The month picker dialog is walked by child position: row 1 holds the NumberPicker, and
        // child 2 of row 0 is the button tapped to accept. A change in the dialog layout breaks
        // these indexes.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setValue(0);
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        assertEquals("2015-01", text(list.findViewById(R.id.date_text)));
        // The picked month is shown and also sent as time in a new request at index 1.
        assertEquals("2015-01", sent(1, "/proprietoryFaceCheck/getReceiptListBySourceSn").get("time").getAsString());
        click(row(list, R.id.invoice_list_recycler, 0));
        // Tapping an invoice passes its pdfUrl as pdfPath to the preview.
        assertEquals("http://files.example/inv01.pdf", started(list, InvoicePreviewActivity.class).getStringExtra("pdfPath"));
        click(list.findViewById(R.id.tv_right));
        Intent title = started(list, InvoiceTitleActivity.class);
        // The title screen gets the asset's typeId, sourceId and sourceSn from ASSET.
        assertEquals("1", title.getStringExtra("typeId"));
        assertEquals("S1", title.getStringExtra("sourceId"));
        assertEquals("A-101", title.getStringExtra("sourceSn"));
    }

    /** PdfRenderer has no native half under Robolectric, so the invoice here is the page form. */
    @Test
    public void previewsTheDownloadedInvoiceSharesAndSavesIt() throws Exception {
        // Storage permissions are granted before the preview opens, since the preview saves the
        // file to external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        data.newFolder("files");
        // The file is written under the server folder's files directory, so its URL is the server
        // URL plus files/inv01.html.
        Files.writeString(new File(data.getRoot(), "files/inv01.html").toPath(), "电子发票 120.00");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InvoicePreviewActivity.start(caller, server.url() + "files/inv01.html");
        InvoicePreviewActivity preview = next(caller, InvoicePreviewActivity.class);
        // The expected saved name is the app name, a fixed label, and the downloaded file's name.
        File saved = new File(Environment.getExternalStorageDirectory(), preview.getString(R.string.app_name) + "_电子发票_inv01.html");
        SuperFileView2 view = preview.findViewById(R.id.mSuperFileView);
        // The file view gets a child only once the file is downloaded and handed over, so the
        // saved file can be read after this wait.
        waitFor(() -> view.getChildCount() > 0);
        assertEquals("电子发票 120.00", Files.readString(saved.toPath()));
        // The file view's child wraps a platform WebView; its shadow records the last URL, which
        // must be the saved file's URI.
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) view.getChildAt(0)).getView();
        assertEquals(Uri.fromFile(saved).toString(), shadowOf(page).getLastLoadedUrl());

        click(preview.findViewById(R.id.down_btn));
        // The download button does not fetch again; it reports the path of the file already saved.
        assertEquals("下载成功：" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // A package with this name is installed before sharing; the test then picks item 0 of the
        // share board.
        shadowOf(preview.getPackageManager()).installPackage(wechat);
        click(preview.findViewById(R.id.share_btn));
        android.app.AlertDialog board = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(board).clickOnItem(0);
        Intent shared = shadowOf(preview).getNextStartedActivity();
        // The share intent's text carries the invoice's remote URL, not the local file.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(server.url() + "files/inv01.html"));
    }

    @Test
    public void editsAUnitInvoiceTitle() throws Exception {
        // titleType 2 marks a unit title; the personal case with titleType 1 is in a later test.
        answer("proprietoryFaceCheck/getReceiptTitleBySourceSn", "{\"status\":1,\"result\":{\"sourceSn\":\"A-101\",\"titleType\":2,\"buyerTitle\":\"某公司\","
                + "\"buyerTaxpayerNum\":\"9131\",\"buyerPhone\":\"021-1\",\"buyerEmail\":\"a@b.cn\"}}");
        answer("proprietoryFaceCheck/updReceiptBySourceId", "{\"status\":1,\"msg\":\"保存成功\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InvoiceTitleActivity.start(caller, "1", "S1", "A-101");
        InvoiceTitleActivity title = next(caller, InvoiceTitleActivity.class);
        assertEquals("A-101", sent(0, "/proprietoryFaceCheck/getReceiptTitleBySourceSn").get("sourceSn").getAsString());
        // The fields fill only after the reply is handled, so the test waits on the asset number
        // before reading the name.
        waitFor(() -> text(title.findViewById(R.id.asset_num_text)).equals("A-101"));
        assertEquals("某公司", text(title.findViewById(R.id.ratepayer_name_edit)));

        ((EditText) title.findViewById(R.id.company_address_edit)).setText("浦东路1号");
        click(title.findViewById(R.id.save_button));
        JsonObject saved = sent(1, "/proprietoryFaceCheck/updReceiptBySourceId");
        assertEquals("S1", saved.get("sourceId").getAsString());
        assertEquals("2", saved.get("titleType").getAsString());
        assertEquals("浦东路1号", saved.get("buyerAddress").getAsString());
        assertEquals("021-1", saved.get("buyerPhone").getAsString());
        // For a unit title the phone goes out as buyerPhone and takerPhone is empty, the reverse
        // of the personal case.
        assertEquals("", saved.get("takerPhone").getAsString());
        // The screen closes on a successful save, and the reply's msg is shown as a toast.
        waitFor(title::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Two bindings: R1 with status 5 and an unbind action, R2 with status 3 and its binding
     * already undone. Both house tests use this list.
     */
    static final String BOUND = "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":["
            + "{\"relationId\":\"R1\",\"userId\":\"U1\",\"roomId\":\"RM1\",\"name\":\"李四\",\"mobile\":\"13900000000\",\"userType\":\"租户\",\"roomname\":\"1栋101\",\"status\":5,\"userRoomStatus\":\"解绑\"},"
            + "{\"relationId\":\"R2\",\"name\":\"王五\",\"userType\":\"家属\",\"status\":3,\"userRoomStatus\":\"已解绑\"}]}}";

    @Test
    public void approvesAHouseBindingInTheChosenBuilding() throws Exception {
        answer("proprietoryFaceCheck/checkRoomBindList", BOUND);
        answer("proprietoryFaceCheck/queryStewardCom", "{\"status\":1,\"result\":[{\"comId\":\"C1\",\"comName\":\"春园\"}]}");
        answer("proprietoryFaceCheck/queryStewardBuild", "{\"status\":1,\"result\":[{\"buildId\":\"B1\",\"buildName\":\"1栋\"}]}");
        answer("proprietoryFaceCheck/checkRoomStatus", "{\"status\":1,\"msg\":\"审核成功\"}");
        ProprietorServiceActivity menu = menu();
        click(menu.findViewById(R.id.ll_house_audit));
        HouseAuthListActivity audit = next(menu, HouseAuthListActivity.class);
        assertEquals("房屋审核", text(audit.findViewById(R.id.tv_title)));
        // authType 1 is sent as type "1" in the list request.
        assertEquals("1", sent(0, "/proprietoryFaceCheck/checkRoomBindList").get("type").getAsString());

        click(audit.findViewById(R.id.ll_choose_building));
        Dialog buildings = ShadowDialog.getLatestDialog();
        // Picking the community sends the building request at index 2; index 1 is not checked
        // here.
        click(row(buildings.getWindow().getDecorView(), R.id.dialog_building_comlist, 0).findViewById(R.id.tv_msg));
        assertEquals("C1", sent(2, "/proprietoryFaceCheck/queryStewardBuild").get("comId").getAsString());
        click(row(buildings.getWindow().getDecorView(), R.id.dialog_building_buildlist, 0).findViewById(R.id.tv_msg));
        // The chosen community and building names are joined with a space, and the list reloads
        // filtered by both ids.
        assertEquals("春园 1栋", text(audit.findViewById(R.id.buildingText)));
        JsonObject query = sent(3, "/proprietoryFaceCheck/checkRoomBindList");
        assertEquals("C1", query.get("comId").getAsString());
        assertEquals("B1", query.get("buildId").getAsString());

        View tenant = row(audit, R.id.rv_eq_list, 0);
        assertEquals("解绑", text(tenant.findViewById(R.id.auditBtn)));
        click(row(audit, R.id.rv_eq_list, 1).findViewById(R.id.auditBtn));
        confirm();
        JsonObject approve = sent(4, "/proprietoryFaceCheck/checkRoomStatus");
        assertEquals("R2", approve.get("relationId").getAsString());
        // Approving R2 sends the row's own status "3" along with the tenantId from the login.
        assertEquals("3", approve.get("status").getAsString());
        assertEquals("T1", approve.get("tenantId").getAsString());
        // A successful approval reloads the list, as request 5.
        sent(5, "/proprietoryFaceCheck/checkRoomBindList");
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unbindsOnlyARoomWhoseBindingMayBeUndone() throws Exception {
        answer("proprietoryFaceCheck/checkRoomBindList", BOUND);
        answer("proprietoryFaceCheck/unBindRoom", "{\"status\":1,\"msg\":\"解绑成功\"}");
        ProprietorServiceActivity menu = menu();
        click(menu.findViewById(R.id.ll_house_auth));
        HouseAuthListActivity auth = next(menu, HouseAuthListActivity.class);
        assertEquals("认证信息", text(auth.findViewById(R.id.tv_title)));
        assertEquals("2", sent(0, "/proprietoryFaceCheck/checkRoomBindList").get("type").getAsString());
        // The second row, whose binding is already undone, has its action button disabled.
        assertFalse(row(auth, R.id.rv_eq_list, 1).findViewById(R.id.auditBtn).isEnabled());

        click(row(auth, R.id.rv_eq_list, 0).findViewById(R.id.auditBtn));
        confirm();
        JsonObject unbind = sent(1, "/proprietoryFaceCheck/unBindRoom");
        // Unbinding sends both the relationId and the userId of the row.
        assertEquals("R1", unbind.get("relationId").getAsString());
        assertEquals("U1", unbind.get("userId").getAsString());
        sent(2, "/proprietoryFaceCheck/checkRoomBindList");
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passesAFacePhotoFromThePendingTab() throws Exception {
        answer("proprietoryFaceCheck/getCheckList", "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":[{\"faceId\":\"F1\",\"name\":\"赵六\","
                + "\"userType\":\"业主\",\"mobile\":\"13700000000\",\"address\":\"1栋101\",\"createTime\":\"2026-03-01\",\"checkName\":\"周九\",\"result\":\"通过\"}]}}");
        answer("proprietoryFaceCheck/faceCheck", "{\"status\":1,\"msg\":\"审核完成\"}");
        ProprietorServiceActivity menu = menu();
        click(menu.findViewById(R.id.ll_face));
        ReviewPhotoListActivity photos = next(menu, ReviewPhotoListActivity.class);
        // Each tab of the photo list loads its own page, with status "1" and "2". The order of the
        // two requests is not fixed, so both orders are accepted.
        String tabs = sent(0, "/proprietoryFaceCheck/getCheckList").get("status").getAsString()
                + sent(1, "/proprietoryFaceCheck/getCheckList").get("status").getAsString();
        assertTrue(tabs, tabs.equals("12") || tabs.equals("21"));
        // Fragment 0 is the pending tab; its rows hide the reviewer block.
        View pending = photos.getSupportFragmentManager().getFragments().get(0).getView();
        View photo = row(pending, R.id.rv_photo_list, 0);
        assertEquals("赵六", text(photo.findViewById(R.id.tv_name)));
        assertEquals(View.GONE, photo.findViewById(R.id.ll_review_people).getVisibility());

        click(photo);
        ReviewPhotoDetailActivity detail = next(photos, ReviewPhotoDetailActivity.class);
        assertEquals("1栋101", text(detail.findViewById(R.id.tv_home)));
        // Counting from the current log size keeps the check independent of how many requests came
        // before.
        int before = server.requests().size();
        click(detail.findViewById(R.id.btn_pass));
        JsonObject check = sent(before, "/proprietoryFaceCheck/faceCheck");
        assertEquals("F1", check.get("faceId").getAsString());
        // Passing sends result "1" for the photo's faceId; after it the detail screen closes and
        // the list loads again.
        assertEquals("1", check.get("result").getAsString());
        waitFor(detail::isFinishing);
        sent(before + 1, "/proprietoryFaceCheck/getCheckList");
    }

    @Test
    public void approvesAPendingRegistration() throws Exception {
        answer("managementService/checkUserList", "{\"status\":1,\"result\":[{\"relationId\":\"R7\",\"userId\":\"U7\",\"roomId\":\"RM7\",\"comId\":\"C1\","
                + "\"name\":\"钱七\",\"mobile\":\"13600000000\",\"userType\":\"1\",\"ownerName\":\"孙八\",\"ownerPhone\":\"135\",\"roomname\":\"1栋101\"}]}");
        answer("managementService/checkUser", "{\"status\":1,\"msg\":\"审核通过\"}");
        ProprietorServiceActivity menu = menu();
        click(menu.findViewById(R.id.ll_check));
        ReviewRegisterListActivity registrations = next(menu, ReviewRegisterListActivity.class);
        JsonObject list = sent(0, "/managementService/checkUserList");
        // The pending registration list is asked for with status "0" and the logged-in empId as
        // managerId.
        assertEquals("0", list.get("status").getAsString());
        assertEquals("E1", list.get("managerId").getAsString());
        View pending = registrations.getSupportFragmentManager().getFragments().get(0).getView();
        View user = row(pending, R.id.rv_photo_list, 0);
        // The name row joins name and mobile with two spaces, and userType "1" is shown as the
        // identity label asserted.
        assertEquals("钱七  13600000000", text(user.findViewById(R.id.tv_name)));
        assertEquals("业主", text(user.findViewById(R.id.tv_identity)));

        click(user.findViewById(R.id.btn_review_action));
        confirm();
        JsonObject check = sent(1, "/managementService/checkUser");
        assertEquals("R7", check.get("relationId").getAsString());
        // Approval sends status "1", then the list reloads at index 2.
        assertEquals("1", check.get("status").getAsString());
        sent(2, "/managementService/checkUserList");
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAssetSearchWantsANumberAndClosesWithoutTypes() throws Exception {
        answer("proprietoryFaceCheck/getSourceType", "{\"status\":1,\"result\":[{\"typeId\":\"1\",\"typeName\":\"房间\"}]}");
        answer("proprietoryFaceCheck/getReceiptTitleByType", "{\"status\":1,\"result\":{\"totalCount\":0,\"list\":[]}}");
        SearchInvoiceAssetActivity search = Robolectric.buildActivity(SearchInvoiceAssetActivity.class).setup().get();
        // The search screen sends two requests on its own, and this waits for the second.
        sent(1, "/proprietoryFaceCheck/getReceiptTitleByType");
        click(search.findViewById(R.id.searchBtn));
        assertEquals("请输入资产编号", ShadowToast.getTextOfLatestToast());
        // After the empty search, the looper is given time to run anything posted, and the count
        // must still be 2, so nothing was sent.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, server.requests().size());

        // An empty type list closes the search screen and shows the reply's msg.
        answer("proprietoryFaceCheck/getSourceType", "{\"status\":1,\"msg\":\"暂无可开票资产\",\"result\":[]}");
        SearchInvoiceAssetActivity none = Robolectric.buildActivity(SearchInvoiceAssetActivity.class).setup().get();
        waitFor(none::isFinishing);
        assertEquals("暂无可开票资产", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPersonalTitleSendsThePhoneAsTheTakersAndAUnitNeedsItsName() throws Exception {
        answer("proprietoryFaceCheck/getReceiptTitleBySourceSn", "{\"status\":1,\"result\":{\"sourceSn\":\"A-101\",\"titleType\":1,\"takerPhone\":\"13800000001\"}}");
        answer("proprietoryFaceCheck/updReceiptBySourceId", "{\"status\":0,\"msg\":\"抬头保存失败\"}");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        InvoiceTitleActivity.start(caller, "1", "S1", "A-101");
        InvoiceTitleActivity title = next(caller, InvoiceTitleActivity.class);
        // A personal title shows the takerPhone in the phone field and hides the taxpayer name.
        waitFor(() -> text(title.findViewById(R.id.phone_edit)).equals("13800000001"));
        assertEquals(View.GONE, title.findViewById(R.id.ratepayer_name_edit).getVisibility());
        click(title.findViewById(R.id.save_button));
        JsonObject personal = sent(1, "/proprietoryFaceCheck/updReceiptBySourceId");
        assertEquals("1", personal.get("titleType").getAsString());
        assertEquals("13800000001", personal.get("takerPhone").getAsString());
        // Saving a personal title sends the phone as takerPhone and an empty buyerPhone.
        assertEquals("", personal.get("buyerPhone").getAsString());
        waitFor(() -> "抬头保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // A reply with status 0 shows its msg and leaves the screen open.
        assertFalse(title.isFinishing());

        click(title.findViewById(R.id.title_type_unit_chk));
        assertEquals(View.VISIBLE, title.findViewById(R.id.ratepayer_name_edit).getVisibility());
        click(title.findViewById(R.id.save_button));
        assertEquals("请输入纳税人名称", ShadowToast.getTextOfLatestToast());
        // With the unit box checked and no taxpayer name, saving stops at a toast, so the log
        // still holds only the load and the failed save.
        assertEquals(2, server.requests().size());
    }

    @Test
    public void anEmptyOrFailedAnswerLeavesTheListsAsTheyWere() throws Exception {
        answer("proprietoryFaceCheck/getReceiptListBySourceSn", "{\"status\":1,\"result\":{\"totalCount\":0,\"list\":[]}}");
        InvoiceListActivity list = invoices();
        // An empty invoice list shows the empty view and hides the refresh layout.
        waitFor(() -> list.findViewById(R.id.rl_empty_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.refresh).getVisibility());

        answer("proprietoryFaceCheck/checkRoomBindList", BOUND);
        answer("proprietoryFaceCheck/unBindRoom", "{\"status\":0,\"msg\":\"该住户有未结费用\"}");
        // Built with authType 2 so the first row's button unbinds.
        HouseAuthListActivity auth = Robolectric.buildActivity(HouseAuthListActivity.class, new Intent().putExtra("authType", 2)).setup().get();
        click(row(auth, R.id.rv_eq_list, 0).findViewById(R.id.auditBtn));
        confirm();
        sent(2, "/proprietoryFaceCheck/unBindRoom");
        waitFor(() -> "该住户有未结费用".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Requests so far: the invoice list, the house list and the failed unbind. A total of 3
        // shows the house list was not reloaded after the failure.
        assertEquals(3, server.requests().size());
    }
}

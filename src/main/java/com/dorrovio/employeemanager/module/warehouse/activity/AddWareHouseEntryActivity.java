/*
 * Drives a screen that creates a new warehouse inbound slip or edits an existing one. With no
 * "tickInfo" extra it asks the server for a fresh slip number and time; with one it fills the
 * header from that slip and loads its goods. The goods live in shopItems, which the adapter shows
 * and which the search, scan and edit paths change through the shop-info dialog. Saving takes two
 * requests in order: the goods list goes first, and the header is submitted only if that succeeds.
 * Warehouse and supplier ids travel in the views' tags, and the display names in their text.
 */
package com.dorrovio.employeemanager.module.warehouse.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.module.warehouse.adapter.AddWareHouseEntryListAdapter;
import com.dorrovio.employeemanager.module.warehouse.dialog.AddEntryShopInfoDialog;
import com.dorrovio.employeemanager.module.warehouse.dialog.SearchEntryShopListDialog;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AddWareHouseEntryListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetWareHouseNumResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchEntryShopItemResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseEntryListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseEntryShopItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.tbruyelle.rxpermissions.RxPermissions;
import rx.functions.Action1;

/**
 * 新建或修改入库单
 */

public class AddWareHouseEntryActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.num_text)
    TextView numText;
    @BindView(R.id.ware_text)
    TextView wareText;
    @BindView(R.id.provider_text)
    TextView providerText;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.data_error_layout)
    LinearLayout dataErrorLayout;

    /**
     * Null means create mode; the title, the setup branch, the reload button and the void button
     * all branch on it.
     */
    private WareHouseEntryListResponseBean.WareHouseEntryListItemBean entryItem;//外部传递的入库单情况，表示是否是新建入库单

    private Context mContext;
    /**
     * The same list instance is handed to the adapter, so it is changed in place (cleared, added
     * to, removed from) and never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<WareHouseEntryShopItemBean> shopItems;

    private AddWareHouseEntryListAdapter entryListAdapter;

    /**
     * Both dialogs are built once in initData and reused for every add and edit.
     */
    private SearchEntryShopListDialog searchShopDialog;
    private AddEntryShopInfoDialog shopInfoDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_ware_house_entry;
    }

    @Override
    protected void initData() {
        // The intent is read before the views are used because the title and the setup branch
        // depend on entryItem.
        super.initData();
        if (getIntent() != null) {
            entryItem = (WareHouseEntryListResponseBean.WareHouseEntryListItemBean) getIntent().getSerializableExtra("tickInfo");
        }
        mContext = this;
        // Binding must come before any view field is touched below, or those fields are still
        // null.
        ButterKnife.bind(this);

        tvTitle.setText(entryItem == null ? "新建入库单" : "修改入库单");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setNestedScrollingEnabled(false);//防滑动冲突
        shopItems = new ArrayList<>();
        entryListAdapter = new AddWareHouseEntryListAdapter(mContext, shopItems);
        recyclerview.setAdapter(entryListAdapter);

        // Create mode starts with the empty placeholder shown until the first goods item is
        // confirmed.
        if (entryItem == null) {//新建
            loadWareHouseNum();
            recyclerview.setVisibility(View.GONE);
            rlEmptyContent.setVisibility(View.VISIBLE);
        } else {//修改
            numText.setText(entryItem.getTickNo());
            wareText.setText(entryItem.getStocksName());
            // The tag holds the id and the text holds the name; the save requests cast the tag
            // back to String.
            wareText.setTag(entryItem.getStocksId());
            providerText.setText(entryItem.getSupplierName());
            providerText.setTag(entryItem.getSupplierId());
            dateText.setText(entryItem.getOpertTime());
            loadEntryList();
        }
        searchShopDialog = new SearchEntryShopListDialog(mContext);
        searchShopDialog.setOnShopSelectedListener(new SearchEntryShopListDialog.OnShopSelectedListener() {
            @Override
            public void onShopSelected(WareHouseEntryShopItemBean item) {
                // The -1 index tells the info dialog's confirm callback to append. shopInfoDialog
                // is assigned a few lines below, but this callback only runs after a user
                // selection, by which time it is set.
                shopInfoDialog.show(item, -1);
            }
        });
        shopInfoDialog = new AddEntryShopInfoDialog(mContext);
        shopInfoDialog.setOnShopInfoConfirmListener(new AddEntryShopInfoDialog.OnShopInfoConfirmListener() {
            @Override
            public void onShopInfoConfirm(int type, WareHouseEntryShopItemBean item) {
                // type is -1 for a new item, otherwise the list index being edited. For example,
                // editing position 2 removes index 2 and inserts the replacement at 2, so the
                // order is kept.
                if (type == -1) {//新增
                    shopItems.add(item);
                } else {//修改
                    shopItems.remove(type);
                    shopItems.add(type, item);
                }
                entryListAdapter.notifyDataSetChanged();
                // The placeholder can be hidden without a check, because after an add or a replace
                // the list has at least one item.
                rlEmptyContent.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        });
        entryListAdapter.setOperateListener(new AddWareHouseEntryListAdapter.OperateListener() {
            @Override
            public void onItemChange(int position, WareHouseEntryShopItemBean item) {
                // Passing the adapter position makes the later confirm replace at that same index
                // instead of appending.
                shopInfoDialog.show(item, position);
            }

            @Override
            public void onItemDelete(int position) {
                new AlertDialog.Builder(mContext)
                        .setTitle("提示: ")
                        .setMessage("确定删除当前商品？")
                        .setCancelable(false)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The position captured when delete was tapped is removed only on the
                        // positive button; cancel leaves the list untouched.
                        shopItems.remove(position);
                        entryListAdapter.notifyDataSetChanged();
                        // When the last item is removed, size becomes 0, so the placeholder shows
                        // and the list hides; otherwise the reverse.
                        rlEmptyContent.setVisibility(shopItems.size() <= 0 ? View.VISIBLE : View.GONE);
                        recyclerview.setVisibility(shopItems.size() <= 0 ? View.GONE : View.VISIBLE);
                    }
                }).show();
            }
        });
    }


    /**
     * 为新建入库单获取单号
     */
    public void loadWareHouseNum() {
        // The wait dialog is hidden on both the success path and the error path.
        showWaitDialog();
        RequestBody body = NetUtils.createRequestBody();
        ApiClient.createService(ApiService.class).toAddOrders(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    public void handleResult(GetWareHouseNumResponseBean result) {
                        hideWaitDialog();
                        // A null result leaves the number blank, which later blocks saving and
                        // makes the reload button retry this request.
                        if (result.getResult() != null) {
                            numText.setText(result.getResult().getTickNo());
                            dateText.setText(result.getResult().getOpertTime());
                        }
                        dataErrorLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void customonNext(Object response) {
                        handleResult((GetWareHouseNumResponseBean) response);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        // The error layout holds the reload button, so showing it is how the user
                        // retries.
                        dataErrorLayout.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * 获取当前入库单商品列表
     */
    public void loadEntryList() {
        showWaitDialog();
        // The list is looked up by the slip number taken from entryItem, not from numText.
        RequestBody body = NetUtils.createRequestBody(
                "tickNo", entryItem.getTickNo()
        );
        ApiClient.createService(ApiService.class).getEditListByTickNo(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object response) {
                        handleResult((AddWareHouseEntryListResponseBean) response);
                    }

                    public void handleResult(AddWareHouseEntryListResponseBean result) {
                        hideWaitDialog();
                        // The list is cleared before it is refilled, so a reload replaces the
                        // items instead of duplicating them.
                        shopItems.clear();
                        if (result.getResult() != null && result.getResult().size() > 0) {
                            shopItems.addAll(result.getResult());
                        }
                        entryListAdapter.notifyDataSetChanged();
                        recyclerview.setVisibility(shopItems.size() > 0 ? View.VISIBLE : View.GONE);
                        rlEmptyContent.setVisibility(shopItems.size() > 0 ? View.GONE : View.VISIBLE);
                        dataErrorLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        dataErrorLayout.setVisibility(View.VISIBLE);
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    @OnClick({R.id.tv_left, R.id.ware_text, R.id.provider_text, R.id.search_shop_btn, R.id.qrscan_btn, R.id.btn_reload, R.id.del_btn, R.id.confirm_btn})
    public void onViewClicked(View view) {
        // One handler serves every bound click; the view id chooses the action.
        switch (view.getId()) {
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.ware_text://选择入库仓库
                // Request codes 10010 and 10011 must match the checks in onActivityResult, which
                // apply the picked warehouse or supplier.
                startActivityForResult(new Intent(AddWareHouseEntryActivity.this, ChooseWareHouseInfoActivity.class), 10010);
                break;
            case R.id.provider_text://选择供应商
                startActivityForResult(new Intent(this, ChooseProviderActivity.class), 10011);
                break;
            case R.id.search_shop_btn://输入框搜索商品信息
                searchShopDialog.showDialog();
                break;
            case R.id.qrscan_btn://扫描二维码添加商品信息
                requestPermissionAndScan();
                break;
            case R.id.btn_reload://重试
                // In create mode, a still-blank number means the number fetch failed, so that
                // fetch is retried; in every other case the goods list is reloaded.
                if (entryItem == null && TextUtils.isEmpty(numText.getText().toString())) {
                    loadWareHouseNum();
                } else {
                    loadEntryList();
                }
                break;
            case R.id.del_btn://作废
                new AlertDialog.Builder(this)
                        .setTitle("提示: ")
                        .setMessage("确定作废当前单据？")
                        .setCancelable(false)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A slip being created has nothing on the server to void, so it just
                        // closes; an existing slip is voided through deleteBill.
                        if (entryItem == null) {
                            AddWareHouseEntryActivity.this.finish();
                        } else {
                            deleteBill();
                        }
                    }
                }).show();
                break;
            case R.id.confirm_btn://保存
                // The checks run in order and stop at the first failure with its own toast. They
                // test the visible text, not the id tags, and the goods list must be non-empty.
                if (TextUtils.isEmpty(numText.getText().toString())) {
                    ToastUtils.showToast("单据号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(wareText.getText().toString())) {
                    ToastUtils.showToast("请选择入库仓库！");
                    return;
                }
                if (TextUtils.isEmpty(providerText.getText().toString())) {
                    ToastUtils.showToast("请选择供应商！");
                    return;
                }
                if (shopItems == null || shopItems.size() <= 0) {
                    ToastUtils.showToast("请选择入库商品！");
                    return;
                }
                saveEntryWithItems();
                break;
        }
    }


    /**
     * 请求权限后打开扫码页面
     */
    public void requestPermissionAndScan() {
        // Camera and storage permissions are requested together; the callback receives one boolean
        // for the whole request.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean response) {
                        handlePermissionResult(response);
                    }

                    public void handlePermissionResult(Boolean aBoolean) {
                        if (aBoolean) {
                            // The scanner reports the code back through EventBus with a ctrl built
                            // from this TAG, and onMessageEvent handles it.
                            startActivity(new Intent(AddWareHouseEntryActivity.this, CaptureActivity.class)
                                    .putExtra("fromActivity", TAG)
                                    .putExtra("isWareHouse", true)
                                    .putExtra("fromActivity", TAG));
                        } else {
                            ToastUtils.showToast("您没有授权访问相机权限，请在设置中打开授权！");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current choice. An OK result with no data sets both text
        // and tag to empty strings, so save validation then rejects it.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10010) {//选择库房
                String wareId = "";
                String wareName = "";
                if (data != null) {
                    wareId = data.getStringExtra("stocksId");
                    wareName = data.getStringExtra("stocksName");
                }
                wareText.setText(wareName);
                wareText.setTag(wareId);
            }
            if (requestCode == 10011) {//选择供应商
                String providerId = "";
                String providerName = "";
                if (data != null) {
                    providerId = data.getStringExtra("supplierNo");
                    providerName = data.getStringExtra("supplierName");
                }
                providerText.setText(providerName);
                providerText.setTag(providerId);
            }
        }
    }

    /**
     * Only events whose ctrl equals "CaptureActivityGetSerialNum" plus this activity's TAG are
     * handled; the payload is cast to the scanned serial string.
     */
    @Override
    @Subscribe
    public void onMessageEvent(MessageEvent message) {

        if (message.ctrl.equals("CaptureActivityGetSerialNum" + TAG)) {
            searchShopBySerial((String) message.getMessage());
        }

    }

    /**
     * 扫码获取商品信息
     */
    public void searchShopBySerial(String serialNum) {
        // A found item opens in the info dialog with index -1 and is appended on confirm; with no
        // result, the server's message is shown instead.
        showWaitDialog();
        ApiClient.createService(ApiService.class).getShopItemInfo(serialNum)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object response) {
                        handleResult((SearchEntryShopItemResponseBean) response);
                    }

                    public void handleResult(SearchEntryShopItemResponseBean result) {
                        hideWaitDialog();
                        if (result.getResult() != null) {
                            shopInfoDialog.show(result.getResult(), -1);
                        } else {
                            ToastUtils.showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * 添加，修改所有商品信息
     */
    public void saveEntryWithItems() {
        // The wait dialog shown here is not hidden on success, because submitNewEntry runs next
        // and hides it when it finishes.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        // The whole goods list goes under "inBillsTempList", alongside the header fields.
        params.put("inBillsTempList", shopItems);
        RequestBody body = NetUtils.createRequestBody(params,
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "stocksId", (String) wareText.getTag(),
                "tickNo", numText.getText().toString(),
                "supplierId", (String) providerText.getTag(),
                "opertTime", dateText.getText().toString(),
                "makeMan", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
        );
        ApiClient.createService(ApiService.class).addGoodsTemps(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean response) {
                        // The header is submitted only after the goods request succeeds; an error
                        // stops the chain with a toast.
                        submitNewEntry();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });

    }

    /**
     * 提交入库单
     */
    public void submitNewEntry() {
        // It sends the same header fields as the goods request, except that the operator goes
        // under "employeeId" instead of "makeMan".
        RequestBody body = NetUtils.createRequestBody(
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "stocksId", (String) wareText.getTag(),
                "tickNo", numText.getText().toString(),
                "supplierId", (String) providerText.getTag(),
                "opertTime", dateText.getText().toString(),
                "employeeId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
        );
        ApiClient.createService(ApiService.class).addGoods(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean response) {
                        hideWaitDialog();
                        ToastUtils.showToast(response.getMsg());
                        // The "refresh" event lets the slip list screen reload before this screen
                        // closes.
                        EventBus.getDefault().post(new MessageEvent("refresh", "WareHouseEntryListActivity"));
                        AddWareHouseEntryActivity.this.finish();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });

    }

    /**
     * 作废当前单据
     */
    public void deleteBill() {
        // The slip is voided by the number currently shown in numText.
        RequestBody body = NetUtils.createRequestBody(
                "tickNo", numText.getText().toString()
        );
        ApiClient.createService(ApiService.class).delTickHead(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean response) {
                        hideWaitDialog();
                        ToastUtils.showToast(response.getMsg());
                        EventBus.getDefault().post(new MessageEvent("refresh", "WareHouseEntryListActivity"));
                        AddWareHouseEntryActivity.this.finish();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });

    }

}

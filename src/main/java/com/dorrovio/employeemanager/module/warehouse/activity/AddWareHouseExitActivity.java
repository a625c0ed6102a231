/*
 * Screen for creating or editing a warehouse outbound order, made of a header (order number,
 * warehouse, recipient, date) and a list of goods. Without a "tickInfo" extra it asks the server
 * for a fresh order number and date; with one it fills the header from that record and fetches the
 * order's goods. Goods reach the shared shopItems list from the search dialog, from a barcode scan
 * delivered over EventBus, or by editing an existing row, and each of these paths goes through the
 * item-info dialog before the list changes. The warehouse id and recipient ids are kept in view
 * tags rather than fields, and saving reads them back from there. Saving is two calls in order:
 * the goods are posted first, and only if that succeeds is the order header submitted.
 */
package com.dorrovio.employeemanager.module.warehouse.activity;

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
import com.dorrovio.employeemanager.module.warehouse.adapter.AddWareHouseExitListAdapter;
import com.dorrovio.employeemanager.module.warehouse.dialog.AddExitShopInfoDialog;
import com.dorrovio.employeemanager.module.warehouse.dialog.SearchExitShopListDialog;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AddWareHouseExitListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetWareHouseNumResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchExitShopListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseExitListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseExitShopItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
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
 * 新增出库单
 */
public class AddWareHouseExitActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in initData, so these views are null until that call and nothing
     * may touch them earlier.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.num_text)
    TextView numText;
    /**
     * Besides the warehouse name, this view's tag holds the warehouse id as a String; search, scan
     * lookup and both save calls read the id from the tag, not from the text.
     */
    @BindView(R.id.ware_text)
    TextView wareText;
    /**
     * Its tag holds a two-element String array of recipient id then recipient organisation;
     * saveExitDraft and confirmExit index it as [0] and [1], so any code that sets the text must
     * also set the tag in that shape.
     */
    @BindView(R.id.recipient_text)
    TextView recipientText;
    /**
     * Filled from the server for a new order or from the record when editing, and sent back
     * unchanged as opertTime.
     */
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    /**
     * Made visible when the number or goods load fails; its btn_reload button retries the load.
     */
    @BindView(R.id.data_error_layout)
    LinearLayout dataErrorLayout;
    private Context mContext;

    /**
     * Null while creating a new order and set while editing; the title, the first load, the reload
     * button and the void button all branch on it.
     */
    private WareHouseExitListResponseBean.WareHouseExitListItemBean exitListItem;
    private SearchExitShopListDialog searchShopDialog;
    private AddExitShopInfoDialog shopInfoDialog;
    /**
     * The adapter holds this same list object, so it is only changed in place (add, remove, clear)
     * and never reassigned, with notifyDataSetChanged after each change.
     */
    private List<WareHouseExitShopItemBean> shopItems;
    private AddWareHouseExitListAdapter shopAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_ware_house_exit;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            exitListItem = (WareHouseExitListResponseBean.WareHouseExitListItemBean) getIntent().getSerializableExtra("tickInfo");
        }
        mContext = this;
        ButterKnife.bind(this);
        // The title is chosen by the same null test that picks create or edit mode below.
        tvTitle.setText(exitListItem == null ? "新建出库单" : "修改出库单");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setNestedScrollingEnabled(false);
        shopItems = new ArrayList<>();
        shopAdapter = new AddWareHouseExitListAdapter(mContext, shopItems);
        recyclerview.setAdapter(shopAdapter);
        // A new order has no goods yet, so it fetches only a number and date and starts on the
        // empty placeholder.
        if (exitListItem == null) {
            loadExitNumber();
            recyclerview.setVisibility(View.GONE);
            rlEmptyContent.setVisibility(View.VISIBLE);
        } else {
            numText.setText(exitListItem.getTickNo());
            wareText.setText(exitListItem.getStocksName());
            // The tag, not the visible name, carries the warehouse id that is sent to the server.
            wareText.setTag(exitListItem.getStocksId());
            recipientText.setText(exitListItem.getManName());
            // Stored as {useMan, useOrg}, the same shape onActivityResult writes for request
            // 10011, so saving works for both edited and newly picked recipients.
            String[] str = {exitListItem.getUseMan(), exitListItem.getUseOrg()};
            recipientText.setTag(str);
            dateText.setText(exitListItem.getOpertTime());
            loadExitList();
        }
        //查询商品Dialog
        searchShopDialog = new SearchExitShopListDialog(mContext);
        // A pick from search always opens the info dialog with position -1, which the confirm
        // callback treats as append.
        searchShopDialog.setOnShopSelectedListener(new SearchExitShopListDialog.OnShopSelectedListener() {
            @Override
            public void onShopSelected(WareHouseExitShopItemBean bean) {
                // shopInfoDialog is assigned only further down, but this callback runs on a later
                // user action and reads the field at that moment, so the construction order works.
                shopInfoDialog.showShopInfo(bean, -1);
            }
        });

        //出库商品信息Dialog
        shopInfoDialog = new AddExitShopInfoDialog(mContext);
        shopInfoDialog.setOnShopConfirmListener(new AddExitShopInfoDialog.OnShopConfirmListener() {
            @Override
            public void onShopConfirm(int position, WareHouseExitShopItemBean bean) {
                // -1 marks a new item from search or scan; any other value is the index of the row
                // being edited. Example: confirming an edit of index 2 in [A, B, C] with C'
                // removes C and inserts C' at 2, giving [A, B, C'] with order kept.
                if (position == -1) {
                    shopItems.add(bean);
                } else {
                    shopItems.remove(position);  //先删除原值
                    shopItems.add(position, bean);
                }
                shopAdapter.notifyDataSetChanged();
                // The list holds at least one item after either branch, so the placeholder is
                // hidden without checking the size.
                rlEmptyContent.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }
        });

        shopAdapter.setOperateListener(new AddWareHouseExitListAdapter.OperateListener() {
            @Override
            public void onItemChange(int position, WareHouseExitShopItemBean bean) {
                // Row edits reuse the same dialog and pass the row index, so the confirm callback
                // replaces that row instead of appending.
                shopInfoDialog.showShopInfo(bean, position);
            }

            @Override
            public void onItemDelete(final int position) {
                new AlertDialog.Builder(mContext)
                        .setTitle("提示: ")
                        .setMessage("确定删除当前商品？")
                        .setCancelable(false)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                shopItems.remove(position);
                                shopAdapter.notifyDataSetChanged();
                                // Removal can leave the list empty, so both views are set from its
                                // size: deleting the only item brings back the placeholder.
                                rlEmptyContent.setVisibility(shopItems.size() <= 0 ? View.VISIBLE : View.GONE);
                                recyclerview.setVisibility(shopItems.size() <= 0 ? View.GONE : View.VISIBLE);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * One handler for all header and bottom buttons, dispatched by view id.
     */
    @OnClick({R.id.ware_text, R.id.recipient_text, R.id.tv_left, R.id.btn_reload,
            R.id.qrscan_btn, R.id.search_shop_btn, R.id.confirm_btn, R.id.del_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ware_text:
                // With goods already added, the user must confirm first because a new warehouse
                // empties the list. The list is cleared in onActivityResult, only after a
                // different warehouse comes back, so cancelling the picker keeps the goods.
                if (shopItems != null && shopItems.size() > 0) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示: ")
                            .setMessage("切换出库仓库后，已添加的出库商品将清空！")
                            .setCancelable(false)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Request code 10010 marks the warehouse picker in
                                    // onActivityResult.
                                    startActivityForResult(new Intent(AddWareHouseExitActivity.this, ChooseWareHouseInfoActivity.class), 10010);
                                }
                            })
                            .show();

                } else {
                    startActivityForResult(new Intent(this, ChooseWareHouseInfoActivity.class), 10010);
                }
                break;
            case R.id.recipient_text:
                // Request code 10011 marks the recipient picker in onActivityResult.
                startActivityForResult(new Intent(this, ChooseRecipientListActivity.class), 10011);
                break;
            case R.id.btn_reload:
                // Retries the first load: a new order whose number field is still empty asks for a
                // number again, and otherwise the goods list is fetched again.
                if (exitListItem == null && TextUtils.isEmpty(numText.getText().toString())) {
                    loadExitNumber();
                } else {
                    loadExitList();
                }
                break;
            case R.id.qrscan_btn:
                // Scanning and searching both need the warehouse id from wareText's tag, so they
                // are blocked until a warehouse has been chosen.
                if (TextUtils.isEmpty(wareText.getText().toString())) {
                    ToastUtils.showToast("请选择出库仓库！");
                    return;
                }
                requestCameraAndScan();
                break;
            case R.id.search_shop_btn:
                if (TextUtils.isEmpty(wareText.getText().toString())) {
                    ToastUtils.showToast("请选择出库仓库！");
                    return;
                }
                // The search dialog is limited to the chosen warehouse by passing its id from the
                // tag.
                searchShopDialog.showForStock((String) wareText.getTag());
                break;
            case R.id.confirm_btn:
                // The checks run in this order and stop at the first failure, each with its own
                // toast; saving starts only when number, warehouse, recipient and at least one
                // good are all present.
                if (TextUtils.isEmpty(numText.getText().toString())) {
                    ToastUtils.showToast("单据号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(wareText.getText().toString())) {
                    ToastUtils.showToast("请选择出库仓库！");
                    return;
                }
                if (TextUtils.isEmpty(recipientText.getText().toString())) {
                    ToastUtils.showToast("请选择领用人！");
                    return;
                }
                if (shopItems == null || shopItems.size() <= 0) {
                    ToastUtils.showToast("请选择出库商品！");
                    return;
                }
                saveExitDraft();
                break;
            case R.id.del_btn:
                new AlertDialog.Builder(this)
                        .setTitle("提示: ")
                        .setMessage("确定作废当前单据？")
                        .setCancelable(false)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Voiding an order that was never saved just closes the screen; an
                                // existing order is deleted on the server by its number.
                                if (exitListItem == null) {
                                    finish();
                                } else {
                                    deleteExitOrder();
                                }
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Asks for storage and camera permissions, then opens the scanner with startActivity rather
     * than for a result, because the scanned code comes back through onMessageEvent. RxPermissions
     * emits a single true only when every requested permission is granted, so denying any one of
     * the three shows the toast instead.
     */
    public void requestCameraAndScan() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean permissionRequest) {
                        if (permissionRequest) {
                            // TAG is passed as fromActivity so it can serve as the suffix that
                            // onMessageEvent matches.
                            startActivity(new Intent(AddWareHouseExitActivity.this, CaptureActivity.class)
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
        // -1 is Activity.RESULT_OK, so a cancelled picker is ignored and the header stays
        // unchanged.
        if (resultCode == -1) {
            if (requestCode == 10010) {
                // The empty defaults apply when no data Intent comes back.
                String stocksId = "";
                String stocksName = "";
                if (data != null) {
                    stocksId = data.getStringExtra("stocksId");
                    stocksName = data.getStringExtra("stocksName");
                }
                // Picking the same warehouse again keeps the goods: the toast shows and the method
                // returns before clearing. String.valueOf turns a null tag into "null", so the
                // comparison cannot throw.
                if (wareText.getText().toString().equals(stocksName) && String.valueOf(wareText.getTag()).equals(stocksId)) {
                    ToastUtils.showToast("两次选择的仓库一致！");
                    return;
                }
                wareText.setText(stocksName);
                wareText.setTag(stocksId);
                //切换仓库 商品清空
                shopItems.clear();
                shopAdapter.notifyDataSetChanged();
                rlEmptyContent.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
            if (requestCode == 10011) {
                String empId = "";
                String empName = "";
                String useOrg = "";
                if (data != null) {
                    empId = data.getStringExtra("employeeId");
                    empName = data.getStringExtra("employeeName");
                    useOrg = data.getStringExtra("useOrg");
                }
                // Text and tag are set together, so when the confirm check finds recipient text
                // present, the tag array needed for saving is also there.
                recipientText.setText(empName);
                String[] str = {empId, useOrg};
                recipientText.setTag(str);
            }
        }
    }

    /**
     * Handles only events whose ctrl is the fixed prefix plus this activity's TAG, so scan results
     * meant for other screens are ignored; the message is the scanned code, used as the goods id.
     */
    @Override
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.ctrl.equals("CaptureActivityGetSerialNum" + TAG)) {
            queryGoodsAndAddShop((String) event.getMessage());
        }
    }

    /**
     * Looks up the scanned goods in the chosen warehouse and, if it has stock, opens the info
     * dialog to add it as a new row.
     */
    public void queryGoodsAndAddShop(String goodsId) {
        showWaitDialog();
        RequestBody body = NetUtils.createRequestBody(
                "goodsId", goodsId,
                "stocksId", (String) wareText.getTag());
        ApiClient.createService(ApiService.class)
                .getGoodsOutById(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object responseBody) {
                        handleSearchResult((SearchExitShopListResponseBean) responseBody);
                    }

                    public void handleSearchResult(SearchExitShopListResponseBean responseBean) {
                        hideWaitDialog();
                        if (responseBean.getResult() != null && responseBean.getResult().size() > 0) {
                            WareHouseExitShopItemBean itemBean = responseBean.getResult().get(0);
                            // Only the first result is used. Example: storeNum "5" opens the
                            // dialog with position -1, while "0" or "0.0" parse to 0 and show the
                            // no-stock toast, the same as an empty storeNum or an empty result.
                            if (!TextUtils.isEmpty(itemBean.getStoreNum()) && Double.parseDouble(itemBean.getStoreNum()) != 0) {
                                shopInfoDialog.showShopInfo(itemBean, -1);
                            } else {
                                ToastUtils.showToast("当前商品暂无库存！");
                            }
                        } else {
                            ToastUtils.showToast("当前商品暂无库存！");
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

    //获取新增单据号
    public void loadExitNumber() {
        // Fills in the order number and date. On success it hides the error layout even when the
        // result is null; on failure it shows the layout so btn_reload can retry. Composing with
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        showWaitDialog();
        ApiClient.createService(ApiService.class)
                .toAddOutOrders(NetUtils.createRequestBody())
                .compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object responseBody) {
                        handleWareHouseNum((GetWareHouseNumResponseBean) responseBody);
                    }

                    public void handleWareHouseNum(GetWareHouseNumResponseBean responseBean) {
                        hideWaitDialog();
                        if (responseBean.getResult() != null) {
                            numText.setText(responseBean.getResult().getTickNo());
                            dateText.setText(responseBean.getResult().getOpertTime());
                        }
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

    /**
     * Replaces the list contents with the goods the server returns for the edited order's number.
     * The list is cleared first so a reload never duplicates rows, and an empty or null result
     * shows the placeholder.
     */
    public void loadExitList() {
        showWaitDialog();
        RequestBody body = NetUtils.createRequestBody("tickNo", exitListItem.getTickNo());
        ApiClient.createService(ApiService.class)
                .getOutEditListByTickNo(body)  //查询单据下的商品详情
                .compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object responseBody) {
                        handleExitList((AddWareHouseExitListResponseBean) responseBody);
                    }

                    public void handleExitList(AddWareHouseExitListResponseBean responseBean) {
                        hideWaitDialog();
                        shopItems.clear();
                        if (responseBean.getResult() != null && responseBean.getResult().size() > 0) {
                            shopItems.addAll(responseBean.getResult());
                        }
                        shopAdapter.notifyDataSetChanged();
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

    /**
     * First save step. It posts the whole goods list with the header fields and does not hide the
     * wait dialog on success, because confirmExit continues the sequence and closes the dialog
     * when it finishes.
     */
    public void saveExitDraft() {
        showWaitDialog();
        String[] useMans = (String[]) recipientText.getTag();
        Map<String, Object> bodyMap = new HashMap<>();
        // The goods list is sent under the key stockOutTemps, next to the header key-value pairs
        // that follow.
        bodyMap.put("stockOutTemps", shopItems);
        RequestBody body = NetUtils.createRequestBody(bodyMap,
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "stocksId", (String) wareText.getTag(),
                "tickNo", numText.getText().toString(),
                "opertTime", dateText.getText().toString(),
                "makeMan", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "useMan", useMans[0],
                "useOrg", useMans[1]
                );
        ApiClient.createService(ApiService.class)
                .addOutGoodsTemps(body)
                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseSubscriber<ResponseBean>() {
            @Override
            public void customonNext(ResponseBean responseBean) {
                // The order header is submitted only after the goods have been stored; on failure
                // the screen stays open with its data.
                confirmExit();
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
     * Second save step. It sends the same header fields as saveExitDraft, without the goods and
     * with the key employeeId instead of empId.
     */
    public void confirmExit() {
        String[] useMans = (String[]) recipientText.getTag();
        RequestBody body = NetUtils.createRequestBody("tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId(),
                "stocksId", (String) wareText.getTag(),
                "tickNo", numText.getText().toString(),
                "opertTime", dateText.getText().toString(),
                "makeMan", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "employeeId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                "useMan", useMans[0],
                "useOrg", useMans[1]
        );
        ApiClient.createService(ApiService.class)
                .saveOutStock(body)
                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseSubscriber<ResponseBean>() {
            @Override
            public void customonNext(ResponseBean responseBean) {
                hideWaitDialog();
                ToastUtils.showToast(responseBean.getMsg());
                // Posts a refresh event aimed at the exit list screen so it can reload, then
                // closes this screen.
                EventBus.getDefault().post(new MessageEvent("refresh", "WareHouseExitListActivity"));
                finish();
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
     * Voids the order whose number is in numText, which for an existing order was filled from
     * exitListItem. On success it posts the same refresh event and closes; on error the screen
     * stays open and shows the message.
     */
    public void deleteExitOrder() {
        RequestBody body = NetUtils.createRequestBody("tickNo", numText.getText().toString());
        ApiClient.createService(ApiService.class)
                .delTickHead(body)
                .compose(RxSchedulers.applySchedulers()).subscribe(new ResponseSubscriber<ResponseBean>() {
            @Override
            public void customonNext(ResponseBean responseBean) {
                hideWaitDialog();
                ToastUtils.showToast(responseBean.getMsg());
                EventBus.getDefault().post(new MessageEvent("refresh", "WareHouseExitListActivity"));
                finish();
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

/*
 * Builds a card consumption order: the user picks a site, adds goods rows, picks staff, then pays
 * either by scanning a code or by phone number. Sites load from MxCardModel at start and feed
 * SiteSelectDialog. Goods and staff come back from picker screens through onActivityResult, keyed
 * by request codes 1001 (staff), 1002 (goods) and 1003 (phone pay). Each change to goods rows goes
 * through updateTotal, which rewrites the money text that checkPayInput and both payment paths
 * read. The scan path ends in onMessageEvent, which receives the scanned code and hands it to
 * submitPay.
 */
package com.dorrovio.employeemanager.module.meixiangcard.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.employeemanager.common.utils.MoneyUtils;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.meixiangcard.dialog.SiteSelectDialog;
import com.dorrovio.employeemanager.module.meixiangcard.adapter.MxCardAddShopListAdapter;
import com.dorrovio.employeemanager.module.meixiangcard.model.MxCardModel;
import com.dorrovio.employeemanager.module.work.activity.SelectionOfStaffActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardAddShopListItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardSelectConsuItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardSelectWorkerItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardShopListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardSiteListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffListBean;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class MeiXiangCardConsumeActivity extends BaseActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.card_site_text)
    TextView cardSiteText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.rv_xinzeng_yuangong)
    RecyclerView rvXinzengYuangong;

    private MxCardModel model;
    /**
     * Sites from the server. Stays null until a load returns results, and each later load appends
     * to it rather than replacing it.
     */
    private List<MxCardSiteListRspBean.SiteItemBean> sites;
    private SiteSelectDialog siteDialog;
    /**
     * Site used for goods lookup and payment. The add-row button and checkPayInput both stop while
     * it is null, which is what lets onNameClick and the pay paths read its id without a check.
     */
    private MxCardSiteListRspBean.SiteItemBean selectedSite;
    private MxCardAddShopListAdapter shopAdapter;
    /**
     * Goods rows. shopAdapter holds this same list, so edits here need notifyDataSetChanged to
     * show.
     */
    private ArrayList<MxCardAddShopListItemBean> shopItems;

    /**
     * Product ids of rows that already have a product. updateTotal rebuilds it, and it is sent to
     * the goods picker as selShopIds.
     */
    private ArrayList<String> selectedShopIds;
    /**
     * Chosen staff followed by one null entry that renders as the add tile. The null must stay
     * last: onItemClick treats the last position as add, and checkPayInput reads size 1 as no
     * staff chosen.
     */
    List<SelectStaffListBean.Staff> staffList;
    BaseRecyclerAdapter staffAdapter;
    /**
     * Avatar urls with the "?imageslim" suffix, passed to the big-picture viewer.
     */
    private ArrayList<String> staffAvatarUrls = new ArrayList<>();

    /**
     * Opens FraBigPicActivity on imgUrls starting at position, using the image_show_in enter
     * animation.
     */
    public void showImages(ArrayList<String> imgUrls, int position) {
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", imgUrls);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mei_xiang_card_consume;
    }

    @Override
    protected void initData() {
        // Views must be bound before any of the field accesses below.
        ButterKnife.bind(this);
        tvTitle.setText("美享卡消费");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The right-hand icon opens the payment record list.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.meixiang_card_pay_record_icon);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MeiXiangCardConsumeActivity.this, MeiXiangCardPayListActivity.class));
            }
        });

        // Must exist before updateTotal or onNameClick can run.
        selectedShopIds = new ArrayList<>();

        siteDialog = new SiteSelectDialog(this);
        model = new MxCardModel();
        // The dialog listener only handles picks made by the user. loadSites selects the first
        // site itself, without going through the dialog.
        setupSiteDialog(); // 初始化 site 选择框
        loadSites();

        rvXinzengYuangong.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        staffList = new ArrayList<>();
        // Seed the list with the add-tile sentinel so the grid shows the add button before any
        // staff are chosen.
        staffList.add(null);
        staffAdapter = new BaseRecyclerAdapter<SelectStaffListBean.Staff>(this, staffList) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_work_yuangong_small_new;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final SelectStaffListBean.Staff staff) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_yuangong_touxiang);
                ImageView iv_shanchumingdan = (ImageView) holder.getView(R.id.iv_touxiang_status);
                TextView tv_username = (TextView) holder.getView(R.id.tv_yuangong_name);
                // A null entry is the sentinel and is drawn as the add tile; a real staff entry
                // shows its avatar, or the default image when it has none.
                if (staff != null) {
                    if (TextUtils.isEmpty(staff.getEmpImage())) {
                        imageView.setImageResource(R.drawable.image_default_avatar);
                    } else {
                        ImageLoader.loadImage(mContext, staff.getEmpImage(), imageView, getResources().getDrawable(R.drawable.image_default_avatar));
                    }
                    tv_username.setText(staff.getEmpName());
                    staffAvatarUrls.add(staff.getEmpImage()+"?imageslim");
                    iv_shanchumingdan.setVisibility(View.VISIBLE);
                } else {
                    //添加图标
                    Glide.with(mContext).load(R.drawable.image_add_staff).into(imageView);
                    tv_username.setText("添加");
                    iv_shanchumingdan.setVisibility(View.GONE);
                }
                // The delete icon is hidden on the add tile, and the null check also stops the
                // sentinel from ever being removed.
                iv_shanchumingdan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (staff != null) {
                            staffList.remove(position);
                            staffAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        rvXinzengYuangong.setAdapter(staffAdapter);
        staffAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The last position is the add tile. The current list, sentinel included, is
                // passed to the staff picker with an empty rid.
                if (position == staffList.size() - 1) {
//                    员工选框
                    startActivityForResult(new Intent(MeiXiangCardConsumeActivity.this, SelectionOfStaffActivity.class).putExtra("staffList", (Serializable) staffList).putExtra("rid", ""), 1001);
                } else {
                    // 按当前员工列表重建头像地址，保证下标对应
                    staffAvatarUrls.clear();
                    // Skipping the sentinel, which is always last, keeps urls aligned with
                    // positions. With staff A, B and the sentinel, tapping position 1 opens B's
                    // image at index 1.
                    for (SelectStaffListBean.Staff staff : staffList) {
                        if (staff != null) {
                            staffAvatarUrls.add(staff.getEmpImage() + "?imageslim");
                        }
                    }
                    showImages(staffAvatarUrls, position);
                }
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(this));

        shopItems = new ArrayList<>();
        shopAdapter = new MxCardAddShopListAdapter(this, shopItems);
        recycler.setAdapter(shopAdapter);

        shopAdapter.setOnItemClickListener(new MxCardAddShopListAdapter.ItemActionListener() {

            @Override
            public void onNumChanged() {
                // Quantity edits change the total, so recompute it.
                updateTotal();
            }

            @Override
            public void onDeleteClick(int idx) {
                if (shopItems.get(idx).getShopItemBean()!=null && TextUtils.isEmpty(shopItems.get(idx).getShopItemBean().getProductId())) {
                    selectedShopIds.remove(shopItems.get(idx).getShopItemBean().getProductId());
                }
                // After the row is removed, updateTotal recomputes both the money and
                // selectedShopIds from the remaining rows.
                shopItems.remove(idx);
                shopAdapter.notifyDataSetChanged();
                updateTotal();
            }

            @Override
            public void onNameClick(int idx) {
                // Remember which row the picked product fills; onActivityResult reads this back
                // for request 1002.
                pendingShopPosition = idx;
                startActivityForResult(new Intent(MeiXiangCardConsumeActivity.this, SelectMxCardGoodsActivity.class)
                        .putExtra("siteId", selectedSite.getId())
                        .putExtra("selShopIds",selectedShopIds)
                ,1002);
            }
        });
    }

    // 初始化 site 选择框
    public void setupSiteDialog() {
        siteDialog.setListener(new SiteSelectDialog.SiteSelectListener() {
            @Override
            public void onSiteSelected(MxCardSiteListRspBean.SiteItemBean site) {
                // Sites are compared by name, so picking the current site again keeps the rows. A
                // change clears rows and money, since products are looked up per site. The empty
                // money text then fails checkPayInput until rows are filled again.
                if (selectedSite == null || !site.getSiteName().equals(selectedSite.getSiteName())) {
                    selectedSite = site;
                    cardSiteText.setText(selectedSite.getSiteName());
                    shopItems.clear();
                    shopAdapter.notifyDataSetChanged();
                    moneyText.setText("");
                }
            }
        });
    }

    @OnClick({R.id.card_site_text, R.id.add_obj_info, R.id.qrcord_pay_btn, R.id.phone_pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_site_text:
                // Open the picker when sites are loaded; otherwise try loading them again.
                if (sites != null && sites.size() > 0) {
                    siteDialog.showSites(sites);
                } else {
                    loadSites(); // 后台刷新
                }
                break;
            case R.id.add_obj_info:
                // A row needs a site, because choosing its product sends the site id to the goods
                // picker.
                if (selectedSite == null) {
                    ToastUtils.showToast("请选择站点！");
                    return;
                }
                // A blank row; its product and quantity are filled in later.
                shopItems.add(new MxCardAddShopListItemBean());
                shopAdapter.notifyDataSetChanged();
                break;
            case R.id.qrcord_pay_btn:
                if(checkPayInput()) {
                // 扫描支付
                //先获取权限，才能跳去扫描二维码界面
                RxPermissions rxPermissions = new RxPermissions(this);
                // The request emits one Boolean, true only when all three permissions are granted.
                // The capture screen gets this activity's TAG as fromActivity, and the same TAG
                // ends the event key that onMessageEvent checks.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                onPermissionResult(aBoolean);

                            }

                            public void onPermissionResult(Boolean permission) {

                                if (permission) {
                                    startActivity(new Intent(MeiXiangCardConsumeActivity.this, CaptureActivity.class).putExtra("fromActivity",TAG));
                                } else {
                                    ToastUtils.showToast("您没有授权访问相机权限，请在设置中打开授权！");
                                }
                            }
                        });
                }
                break;
            case R.id.phone_pay_btn:
                //手机号支付
                if (checkPayInput()) {
                    // Only rows with both a product id and a quantity are sent; incomplete rows
                    // are left out without a message.
                    ArrayList<MxCardSelectConsuItemBean> shopList = new ArrayList<>();
                    for (MxCardAddShopListItemBean addShopBean: shopItems) {
                        if (addShopBean.getShopItemBean() != null && !TextUtils.isEmpty(addShopBean.getShopItemBean().getProductId())
                        && !TextUtils.isEmpty(addShopBean.getNum())) {
                            MxCardSelectConsuItemBean item = new MxCardSelectConsuItemBean();
                            item.setNum(addShopBean.getNum());
                            item.setProductId(addShopBean.getShopItemBean().getProductId());
                            shopList.add(item);
                        }
                    }

                    // The null sentinel is skipped. Each worker carries the staff name and phone.
                    ArrayList<MxCardSelectWorkerItemBean> workerList = new ArrayList<>();
                    for (SelectStaffListBean.Staff staff: staffList) {
                        if (staff != null) {
                            MxCardSelectWorkerItemBean worker = new MxCardSelectWorkerItemBean();
                            worker.setEmpName(staff.getEmpName());
                            worker.setMobile(staff.getEmpPhone());
                            workerList.add(worker);
                        }
                    }

                    // Started for result 1003, so a RESULT_OK return also closes this screen. The
                    // amount is passed as the displayed money text.
                    Intent intent = new Intent(this, MeiXiangCardPhonePayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("consus", shopList);
                    bundle.putSerializable("workers", workerList);
                    intent.putExtra("siteId", selectedSite.getId());
                    intent.putExtra("siteName", selectedSite.getSiteName());
                    intent.putExtra("secretKey", selectedSite.getSecretKey());
                    intent.putExtra("money",moneyText.getText().toString());
                    intent.putExtras(bundle);
                    startActivityForResult(intent,1003);
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing its toast.
     */
    public boolean checkPayInput() {
        if (selectedSite == null) {
            ToastUtils.showToast("请选择站点！");
            return false;
        }
        // Size 1 means only the add-tile sentinel is present.
        if (staffList == null || staffList.size()<=1) {
            ToastUtils.showToast("请选择员工！");
            return false;
        }
        if (shopItems == null || shopItems.size() <= 0) {
            ToastUtils.showToast("请选择商品！");
            return false;
        }
//        检验零元
        if("0".equals(moneyText.getText().toString()) || TextUtils.isEmpty(moneyText.getText().toString())){
            ToastUtils.showToast("请完善商品信息！");
            return false;
        }
        return true;
    }

    /**
     * The wait dialog is shown here, and both callbacks hide it.
     */
    private void loadSites() {
        showWaitDialog();
        model.queryMxCardSiteData(new LoadCallback() {
            @Override
            public void loadSuccess(Object o) {
                handleSites((MxCardSiteListRspBean)o);
            }

            public void handleSites(MxCardSiteListRspBean bean) {
                // Results are appended, then the first entry of the accumulated list is selected.
                // Example: two loads of 2 sites each give 4 entries, and the first site of the
                // first load stays selected.
                if (bean.getResult() != null && bean.getResult().size() > 0) {
                    if (sites == null) {
                        sites = new ArrayList<>();
                    }
                    sites.addAll(bean.getResult());
                    selectedSite = sites.get(0);
                    cardSiteText.setText(selectedSite.getSiteName());
                }

                // Shown when neither this load nor an earlier one produced any site.
                if (sites == null || sites.size() == 0) {
                    ToastUtils.showToast("当前暂无可用站点！");
                }
                hideWaitDialog();
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                hideWaitDialog();
            }
        });
    }

// 记录待更新的商品行
    private  int pendingShopPosition = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker results are ignored.
        if (resultCode == RESULT_OK) {
        if (requestCode == 1001) {
                if (data == null) {
                    return;
                }
                staffList.clear();
                // The picker returns the full selection, which replaces the list. The sentinel is
                // then appended again at the end to keep the add tile last.
                staffList.addAll((List<SelectStaffListBean.Staff>) data.getSerializableExtra("mChoosedDataList"));
                staffList.add(staffList.size(), null);
                staffAdapter.notifyDataSetChanged();
            } else if (requestCode == 1002) {
                if (data == null) {
                    return;
                }
                MxCardShopListRspBean.ShopItemBean item = (MxCardShopListRspBean.ShopItemBean) data.getSerializableExtra("mChooseShop");
                // The row may have been deleted while the picker was open, and -1 means no row was
                // picked, so both cases are skipped.
                if (pendingShopPosition != -1 && shopItems.size() > pendingShopPosition) {
                    shopItems.get(pendingShopPosition).setShopItemBean(item);
                    shopAdapter.notifyDataSetChanged();
                    updateTotal();
                }
            } else if (requestCode == 1003) {
                // Phone payment finished with RESULT_OK, so this order screen closes as well.
                finish();
            }
        }
    }

    @Override
    @Subscribe
    public void onMessageEvent(MessageEvent msg) {
        // Only the capture event whose key ends with this activity's TAG is handled; its message
        // is the scanned code string.
        if (msg.ctrl.equals("CaptureActivityGetSerialNum"+TAG)) {
            String serialNum = (String) msg.getMessage();
//            扫码支付
            submitPay(serialNum);
        }
    }

    public void submitPay(String code) {
        // An empty code sends no request.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("识别失败！");
            return;
        }
        showWaitDialog();
        ArrayList<MxCardSelectConsuItemBean> shopList = new ArrayList<>();
        for (MxCardAddShopListItemBean addShopBean: shopItems) {
            if (addShopBean.getShopItemBean() != null && !TextUtils.isEmpty(addShopBean.getShopItemBean().getProductId())
                    && !TextUtils.isEmpty(addShopBean.getNum())) {
                MxCardSelectConsuItemBean item = new MxCardSelectConsuItemBean();
                item.setNum(addShopBean.getNum());
                item.setProductId(addShopBean.getShopItemBean().getProductId());
                shopList.add(item);
            }
        }

        ArrayList<MxCardSelectWorkerItemBean> workerList = new ArrayList<>();
        for (SelectStaffListBean.Staff staff: staffList) {
            if (staff != null) {
                MxCardSelectWorkerItemBean worker = new MxCardSelectWorkerItemBean();
                worker.setEmpName(staff.getEmpName());
                worker.setMobile(staff.getEmpPhone());
                workerList.add(worker);
            }
        }
        // On success this opens the success screen and finishes. On failure it shows the message
        // and stays, so the order is still there to retry.
        model.mxCardPay(code, "", selectedSite.getId(), selectedSite.getSiteName(), selectedSite.getSecretKey(), moneyText.getText().toString(), shopList, workerList, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean data) {
                hideWaitDialog();
                startActivity(new Intent(MeiXiangCardConsumeActivity.this, MeiXiangCardPaySuccessActivity.class));
                MeiXiangCardConsumeActivity.this.finish();
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                hideWaitDialog();
            }
        });
    }

    /**
     * Walks every row. Rows with a product add their id to selectedShopIds, and rows with both
     * price and quantity add num × unitPrice through MoneyUtils. Example: "2" at "3.50" plus "1"
     * at "1.25" gives 8.25, shown as "8.25".
     */
    public void updateTotal() {
        selectedShopIds.clear();
        double total = 0;
        for (MxCardAddShopListItemBean addShopBean: shopItems) {
            if (addShopBean.getShopItemBean() != null) {
                if (!TextUtils.isEmpty(addShopBean.getShopItemBean().getUnitPrice()) && !TextUtils.isEmpty(addShopBean.getNum())) {
                    total = MoneyUtils.add(total, MoneyUtils.multiply(addShopBean.getNum(),addShopBean.getShopItemBean().getUnitPrice()));
                }
                // The id is recorded even when the price or quantity is still empty, so the goods
                // picker knows the product is already used.
                selectedShopIds.add(addShopBean.getShopItemBean().getProductId());
            }
        }
        // A zero total is written as "0", which checkPayInput rejects. Any other total is written
        // with two decimals.
        if (total == 0) {
            moneyText.setText("0");
        } else {
            moneyText.setText(String.format("%.2f", total));
        }
    }

}

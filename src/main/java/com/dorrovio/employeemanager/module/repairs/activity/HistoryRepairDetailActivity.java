/*
 * Shows one past repair order and, for some statuses, offers a follow-up action. initData attaches
 * the presenter, marks a push notification as read when one opened the page, and sets up the
 * right-hand title button from the status passed in by the list. The presenter later delivers the
 * order through showRepairDetail, which fills the header fields, a four-column image grid and the
 * trace list. The order code comes from the "repairCode" extra through getRepairCode and is also
 * handed to each follow-up screen. When destroyed, the page posts "refreshTheHistoryList" so that
 * the history list reloads.
 */
package com.dorrovio.employeemanager.module.repairs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.repairs.model.RepairsModelImpl;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.employeemanager.module.repairs.contract.HistoryRepairDetailContract;
import com.dorrovio.employeemanager.module.repairs.adapter.HistoryTraceListAdapter;
import com.dorrovio.employeemanager.module.repairs.presenter.HistoryRepairOrderDetailPresenterImpl;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HistoryRepairDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryRepairDetailActivity extends BaseActivity implements HistoryRepairDetailContract.HistoryRepairDetailView {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_repair_order_number)
    TextView tvRepairOrderNumber;
    @BindView(R.id.tv_repair_order_time)
    TextView tvRepairOrderTime;
    @BindView(R.id.tv_repair_order_type)
    TextView tvRepairOrderType;
    @BindView(R.id.tv_repair_order_area)
    TextView tvRepairOrderArea;
    @BindView(R.id.tv_repair_description)
    TextView tvRepairDescription;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.rvTrace)
    RecyclerView rvTrace;
    @BindView(R.id.ll_repair_order_status)
    LinearLayout llRepairOrderStatus;
    @BindView(R.id.tv_equipment_code)
    TextView tvEquipmentCode;
    @BindView(R.id.tv_go_equipment_details)
    TextView tvGoEquipmentDetails;
    @BindView(R.id.ll_repair_order_equipment_code)
    LinearLayout llRepairOrderEquipmentCode;

    private HistoryRepairOrderDetailPresenterImpl orderPresenter;
    private HistoryTraceListAdapter traceAdapter;
    /**
     * Created on the first response that has images and reused afterwards.
     */
    BaseRecyclerAdapter imageAdapter;
    /**
     * Image URLs, shared by reference with imageAdapter and passed whole to the full-screen
     * viewer.
     */
    ArrayList<String> imageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_repair_detail;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        orderPresenter = new HistoryRepairOrderDetailPresenterImpl();
        orderPresenter.attachVM(this, new RepairsModelImpl());
        tvTitle.setText("历史报修详情");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set only when a push notification opened the page; when present, the presenter is told
        // to mark it as read.
        String jpushId = getIntent().getStringExtra("jpushId");
        if (!TextUtils.isEmpty(jpushId)) {
            orderPresenter.jpushIsRead(jpushId);
        }
        // The history list hands the order's status on: an order in hand (3) ends here, repaired
        // (closed) or not repairable; an evaluated one (5, 6) shows its evaluation.
        final String status = getIntent().getStringExtra("operateSGPD");
        // Any other status, or none, leaves the right-hand button as the layout defines it.
        if ("3".equals(status) || "5".equals(status) || "6".equals(status)) {
            tvRight.setVisibility(View.VISIBLE);
            // Status 3 gets the end-repair label, while 5 and 6 get the view-evaluation label.
            tvRight.setText("3".equals(status) ? "结束维修" : "查看评价");
            tvRight.setOnClickListener(v -> {
                if ("3".equals(status)) {
                    // The dialog's first item (which == 0) opens CloseRepairActivity and the
                    // second opens CannotDealActivity.
                    new AlertDialog.Builder(this).setItems(new String[]{"维修完成", "无法维修"},
                            (dialog, which) -> open(which == 0 ? CloseRepairActivity.class : CannotDealActivity.class)).show();
                } else {
                    open(EvaluateActivity.class);
                }
            });
        }
    }

    /**
     * Each follow-up screen gets the same "repairCode" extra that this page received.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen).putExtra("repairCode", getRepairCode()));
    }

    /** An order that was closed or found not repairable leaves this page. */
    @Override
    public void onMessageEvent(MessageEvent event) {
        // The base class handles every event first; only "closeTheRepairDetail" adds the finish
        // below.
        super.onMessageEvent(event);
        if ("closeTheRepairDetail".equals(event.ctrl)) {
            finish();
        }
    }

    /**
     * Messages from the presenter are ignored on this page.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showRepairDetail(HistoryRepairDetailBean repairDetailBean) {
        // A null bean means the lookup failed: a toast is shown and the page closes before any
        // field is touched.
        if (repairDetailBean == null) {
            ToastUtils.showToast("订单详情查询失败！");
            finish();
            return;
        }
        tvRepairOrderNumber.setText(repairDetailBean.getResult().getRepairCode());
        tvRepairOrderTime.setText(repairDetailBean.getResult().getCreateTime());
        tvRepairOrderType.setText(repairDetailBean.getResult().getRepairClass());
        tvRepairOrderArea.setText(repairDetailBean.getResult().getProName());
        tvRepairDescription.setText(repairDetailBean.getResult().getRepairDesc());

        // With no images the grid is hidden; otherwise the URLs fill a vertical grid four cells
        // wide.
        if (repairDetailBean.getResult().getImages().isEmpty()) {
            rvImages.setVisibility(View.GONE);
        } else {
            rvImages.setVisibility(View.VISIBLE);

            rvImages.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
            // URLs are appended to the same list the adapter already reads.
            for (int i = 0; i < repairDetailBean.getResult().getImages().size(); i++) {
                imageList.add(repairDetailBean.getResult().getImages().get(i));
            }
            if (imageAdapter == null) {
                imageAdapter = new BaseRecyclerAdapter<String>(this, imageList) {
                    @Override
                    public void bindData(RecyclerViewHolder holder, int position, String item) {
                        ImageLoader.loadImage(mContext, item, holder.getImageView(R.id.img));
                    }

                    @Override
                    public int getItemLayoutId(int viewType) {
                        return R.layout.item_pic;
                    }
                };
                rvImages.setAdapter(imageAdapter);
            } else {
                imageAdapter.notifyDataSetChanged();
            }
            imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The whole list goes to the viewer along with the tapped index, so it opens
                    // on that image and can page through the others.
                    openBigPic(imageList, position);
                }
            });
        }

        List mRepairTraceBean = new ArrayList<>();

        // With an empty log list the trace section is hidden; otherwise a new adapter is built on
        // a fresh copy of the log entries on every call.
        if (repairDetailBean.getResult().getLogList().isEmpty()) {
            llRepairOrderStatus.setVisibility(View.GONE);
        } else {
            llRepairOrderStatus.setVisibility(View.VISIBLE);
            mRepairTraceBean = new ArrayList<>(repairDetailBean.getResult().getLogList().size());
            for (int i = 0; i < repairDetailBean.getResult().getLogList().size(); i++) {
                mRepairTraceBean.add(repairDetailBean.getResult().getLogList().get(i));
            }
            traceAdapter = new HistoryTraceListAdapter(this, mRepairTraceBean);
            rvTrace.setLayoutManager(new LinearLayoutManager(this));
            rvTrace.setAdapter(traceAdapter);
        }
    }

    @Override
    public String getRepairCode() {
        // Returns null if the intent that opened the page carried no "repairCode" extra.
        String repairCode = getIntent().getStringExtra("repairCode");
        return repairCode;
    }

    public void openBigPic(ArrayList<String> mImages, int position) {
        Intent intent = new Intent(HistoryRepairDetailActivity.this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", mImages);
        startActivity(intent);
        // Replaces the default transition with image_show_in for the incoming screen and anim_none
        // for this one.
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // HistoryRepairActivity handles this event by resetting to page 1 and loading the list
        // again.
        EventBus.getDefault().post(new MessageEvent(null, "refreshTheHistoryList"));
    }
}

/*
 * Shows one card payment record. The summary item passed from the list screen fills the header
 * views, and that item's order number is then used to request the line items that fill a
 * RecyclerView. initData must run before loadDetail, because it sets payItem, the model, the list
 * and the adapter that the callback uses. The adapter shares the same ArrayList instance that the
 * callback clears and refills, so changes appear after notifyDataSetChanged.
 */
package com.dorrovio.employeemanager.module.meixiangcard.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.meixiangcard.adapter.MxCardPayDetailListAdapter;
import com.dorrovio.employeemanager.module.meixiangcard.model.MxCardModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardPayDetailListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardPayListRspBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 交易记录详情
 */
public class MeiXiangCardPayDetailActivity extends BaseActivity {
  @BindView(R.id.tv_left)
  TextView tvLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.logo_img)
  ImageView logoImg;
  @BindView(R.id.store_name_text)
  TextView storeNameText;
  @BindView(R.id.money_text)
  TextView moneyText;
  @BindView(R.id.status_text)
  TextView statusText;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.emp_text)
  TextView empText;
  @BindView(R.id.order_num_text)
  TextView orderNumText;
  @BindView(R.id.time_text)
  TextView timeText;
  private MxCardModel model;
  private ArrayList<MxCardPayDetailListRspBean.PayDetailItemBean> list;
  private MxCardPayDetailListAdapter adapter;
  private Context mContext;
  private MxCardPayListRspBean.PayItemBean payItem;

  @Override
  protected void initData() {
    super.initData();
    ButterKnife.bind(this);
    mContext = this;
    tvTitle.setText("详情");
    tvLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    model = new MxCardModel();
    if (getIntent() != null) {
      // The item arrives as a Serializable extra under "itemBean", the key
      // MeiXiangCardPayListActivity uses when it starts this screen.
      payItem = (MxCardPayListRspBean.PayItemBean) getIntent().getSerializableExtra("itemBean");
    }
    ImageLoader.loadImage(mContext, payItem.getSiteLogo(), logoImg);
    storeNameText.setText(payItem.getSiteName());
    // The total is shown with a leading minus as a deduction; a total of 25.00 displays as
    // "-25.00".
    moneyText.setText("-" + payItem.getTotalMoney());
    empText.setText("员工：" + payItem.getEmpNames());
    orderNumText.setText("订单号：" + payItem.getOrderNo());
    timeText.setText("扣除时间：" + payItem.getCreateTime());
    list = new ArrayList<>();
    // The adapter keeps this list instance, so later clear and addAll calls in the callback change
    // what it shows.
    adapter = new MxCardPayDetailListAdapter(mContext,list);
    recycler.setAdapter(adapter);
    recycler.setLayoutManager(new LinearLayoutManager(this));
    loadDetail();
  }

  /**
   * Shows the wait dialog, queries the detail items for the current order number and replaces the
   * list contents. The dialog is hidden on both the success and the failure path.
   */
  public void loadDetail() {
    showWaitDialog();
    model.queryMxCardPayDetail(payItem.getOrderNo(), new LoadCallback() {
      @Override public void loadSuccess(Object object) {
        showDetails((MxCardPayDetailListRspBean) object);
      }

      public void showDetails(MxCardPayDetailListRspBean bean) {
        hideWaitDialog();
        // Clearing first makes a repeated load replace the items rather than append. If the result
        // is missing, the list stays empty and the server message is shown.
        list.clear();
        if (bean != null && bean.getResult() != null) {
          list.addAll(bean.getResult());
        }else {
          ToastUtils.showToast(bean.getMsg());
        }
        adapter.notifyDataSetChanged();
      }

      // On failure the list keeps whatever it already held and only the message is shown.
      @Override public void loadFailed(String content) {
        ToastUtils.showToast(content);
        hideWaitDialog();
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_mei_xiang_card_pay_detail;
  }
}

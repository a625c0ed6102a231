/*
 * Lists card payment records for one site, filtered by date range and keyword, with
 * pull-to-refresh and paged load-more. During start-up, initData loads the site list; the first
 * site's id is stored as the tag of siteNameText, and a refresh is started. Every refresh path
 * (search key, site choice, date picks, tapping the empty view) ends in loadPayList, which sends
 * the site tag, both date texts, the keyword held in lastKeyWord and pageNum. The callback clears
 * the list on page 1 and appends otherwise, advances pageNum, and switches between the list and
 * the empty view. Tapping a row opens MeiXiangCardPayDetailActivity with that row's item.
 */
package com.dorrovio.employeemanager.module.meixiangcard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.meixiangcard.dialog.SiteSelectDialog;
import com.dorrovio.employeemanager.module.meixiangcard.adapter.MxCardPayListAdapter;
import com.dorrovio.employeemanager.module.meixiangcard.model.MxCardModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardPayListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardSiteListRspBean;
import com.dorrovio.jiesoneframe.utils.DateUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.pickerview.TimePickerDialog;
import com.dorrovio.jiesoneframe.widget.pickerview.option.FilterPicker;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录列表
 */
public class MeiXiangCardPayListActivity extends BaseActivity {
  @BindView(R.id.tv_left)
  TextView tvLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.site_name_text)
  TextView siteNameText;
  @BindView(R.id.start_date_text)
  TextView startDateText;
  @BindView(R.id.end_date_text)
  TextView endDateText;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.refresh)
  TwinklingRefreshLayout refresh;
  @BindView(R.id.rl_empty_content)
  RelativeLayout rlEmptyContent;
  @BindView(R.id.searchKeyWord)
  EditText searchKeyWord;

  private MxCardModel model;
  private ArrayList<MxCardPayListRspBean.PayItemBean> list;
  private MxCardPayListAdapter adapter;
  private Context mContext;
  /**
   * The page to request next. Every refresh resets it to 1 and each successful response increments
   * it, so page 1 replaces the list and later pages append.
   */
  private int pageNum = 1;
  /**
   * The keyword captured when a refresh starts, so load-more pages keep the same keyword even if
   * the field is edited in between.
   */
  private String lastKeyWord = "";
  /**
   * Filled by loadSites. The site dialog shows this list, and a null or empty list makes the site
   * selector reload it instead.
   */
  private List<MxCardSiteListRspBean.SiteItemBean> sites;
  private SiteSelectDialog siteDialog;

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ButterKnife.bind(this);
  }

  @Override
  protected void initData() {
    super.initData();
    ButterKnife.bind(this);
    mContext = this;
    tvTitle.setText("交易记录");
    tvLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    recycler.setLayoutManager(new LinearLayoutManager(this));
    list = new ArrayList<>();
    adapter = new MxCardPayListAdapter(this,list);
    recycler.setAdapter(adapter);
    // Load-more stays off until a response reports that more pages exist.
    refresh.setEnableLoadmore(false);
    refresh.setHeaderView(new SinaRefreshView(mContext));
    refresh.setEnableLoadmore(false);
    refresh.setAutoLoadMore(false);
    refresh.setOnRefreshListener(new RefreshListenerAdapter() {
      // Starts a new query from page 1; loadPayList reads the pageNum and lastKeyWord set here.
      @Override public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        pageNum = 1;
        lastKeyWord = searchKeyWord.getText().toString();
        loadPayList();
      }

      @Override public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // Load-more reuses the pageNum that handlePayList advanced after the previous page, and
        // the keyword from the last refresh.
        loadPayList();
      }
    });
    searchKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action only starts a refresh, because onRefresh reads the keyword from the
        // field itself. Returning false leaves the default editor handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          hideSoftKeyboard();
          refresh.startRefresh();
        }
        return false;
      }
    });
    siteDialog = new SiteSelectDialog(this);
    siteDialog.setListener(new SiteSelectDialog.SiteSelectListener() {
      @Override public void onSiteSelected(MxCardSiteListRspBean.SiteItemBean bean) {
        siteNameText.setText(bean.getSiteName());
        // The site id travels as the view's tag, and loadPayList reads it back with toString.
        siteNameText.setTag(bean.getId());
        refresh.startRefresh();
      }
    });
    model = new MxCardModel();
    loadSites();
    adapter.setOnItemClickListener2(new OnItemClickListener() {
      @Override public void onItemClick(Object object, int position) {
        MxCardPayListRspBean.PayItemBean bean = (MxCardPayListRspBean.PayItemBean)object;
        // The whole item is forwarded, so the detail screen fills its header from it without
        // another summary request.
        startDetail(bean,position);
      }

      public void startDetail(MxCardPayListRspBean.PayItemBean bean, int position) {
        startActivity(new Intent(MeiXiangCardPayListActivity.this,MeiXiangCardPayDetailActivity.class)
            .putExtra("itemBean",bean));
      }
    });
  }

  /**
   * The empty view reloads page 1 directly, while the date pickers and the site dialog go through
   * startRefresh, which calls onRefresh.
   */
  @OnClick({ R.id.rl_empty_content, R.id.start_date_text, R.id.end_date_text,R.id.select_site_layout })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_empty_content:
        pageNum = 1;
        lastKeyWord = searchKeyWord.getText().toString();
        loadPayList();
        break;
      case R.id.select_site_layout:
        // With no sites yet, a tap retries loading them instead of opening an empty dialog.
        if(sites==null||sites.size()<=0){
          loadSites();
          return;
        }
        siteDialog.showSites(sites);
        return;
      case R.id.start_date_text:
        FilterPicker.showTimePicker(mContext, TimePickerDialog.PickerType.YEAR_MONTH_DAY, "yyyy-MM-dd", new FilterPicker.OnPickListener() {
              @Override public void onPick(String radio) {
                // When both dates are set, a start later than the end is replaced by the end date,
                // so the range becomes that single day. With no end date, any pick is accepted.
                if (!TextUtils.isEmpty(radio) && !TextUtils.isEmpty(endDateText.getText().toString())) {
                  if (DateUtils.isBeforeOrSame(radio, endDateText.getText().toString())) {
                    startDateText.setText(radio);
                  } else {
                    ToastUtils.showToast("开始时间不能大于结束时间");
                    startDateText.setText(endDateText.getText().toString());
                  }
                } else {
                  startDateText.setText(radio);
                }
                refresh.startRefresh();
              }
            });
        break;
      case R.id.end_date_text:
        FilterPicker.showTimePicker(mContext, TimePickerDialog.PickerType.YEAR_MONTH_DAY, "yyyy-MM-dd", new FilterPicker.OnPickListener() {
              @Override public void onPick(String radio) {
                // Mirrors the start check: an end earlier than the start is replaced by the start
                // date.
                if (!TextUtils.isEmpty(radio) && !TextUtils.isEmpty(startDateText.getText().toString())) {
                  if (DateUtils.isBeforeOrSame(startDateText.getText().toString(), radio)) {
                    endDateText.setText(radio);
                  } else {
                    ToastUtils.showToast("结束时间不能小于开始时间");
                    endDateText.setText(startDateText.getText().toString());
                  }
                } else {
                  endDateText.setText(radio);
                }
                refresh.startRefresh();
              }
            });
        break;
    }
  }

  /**
   * Builds the query from the site tag, both date texts, the captured keyword and pageNum. The
   * success or failure callback then ends whichever refresh or load-more animation is running,
   * choosing by pageNum.
   */
  public void loadPayList() {
    // Without a site tag (set only when sites load or a site is chosen in the dialog) the refresh
    // is ended and nothing is requested.
    if (siteNameText.getTag() == null) {
      refresh.finishRefreshing();
      return;
    }
    String siteId = siteNameText.getTag().toString();
    String startDate = startDateText.getText().toString();
    String endDate = endDateText.getText().toString();
    model.queryMxCardPayList(String.valueOf(pageNum),startDate,endDate,lastKeyWord,siteId,new LoadCallback() {
      @Override public void loadSuccess(Object object) {
        handlePayList((MxCardPayListRspBean)object);
      }

      public void handlePayList(MxCardPayListRspBean bean) {
        // pageNum still holds the page just requested, so 1 means this response answers a refresh.
        if(pageNum==1){
          refresh.finishRefreshing();
          list.clear();
        }else {
          refresh.finishLoadmore();
        }
        if(bean!=null&&bean.getResult()!=null&&bean.getResult().getList()!=null){
          if(bean.getResult().getList().size()>0){
            list.addAll(bean.getResult().getList());
          }
        }else {
          ToastUtils.showToast(bean.getMsg());
        }
        // pageNum advances even when the page was empty; after page 1 it becomes 2, so the next
        // load-more asks for page 2.
        pageNum++;
        // Visibility follows the adapter's item count after the merge, so an empty first page
        // shows the empty view.
        refresh.setVisibility(adapter.getItemCount()==0?View.GONE:View.VISIBLE);
        rlEmptyContent.setVisibility(adapter.getItemCount()==0?View.VISIBLE:View.GONE);
        adapter.notifyDataSetChanged();
        // no result means nothing more to load
        boolean hasMore = bean!=null&&bean.getResult()!=null&&!bean.getResult().isLastPage();
        refresh.setAutoLoadMore(hasMore);
        refresh.setEnableLoadmore(hasMore);
      }

      // pageNum is not advanced here, so a later load-more retries the same page; the list is
      // hidden whatever page failed.
      @Override public void loadFailed(String content) {
        ToastUtils.showToast(content);
        if (pageNum == 1) {
          refresh.finishRefreshing();
        } else {
          refresh.finishLoadmore();
        }
        refresh.setVisibility(View.GONE);
        rlEmptyContent.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Fetches the sites. On a non-empty result it appends them to sites, selects the first one and
   * starts a refresh, which triggers the first pay-list load. An empty result leaves siteNameText
   * without a tag, so loadPayList requests nothing.
   */
  private void loadSites() {
    showWaitDialog();
    model.queryMxCardSiteData(new LoadCallback() {
      @Override public void loadSuccess(Object object) {
        handleSites((MxCardSiteListRspBean)object);
      }

      public void handleSites(MxCardSiteListRspBean bean) {
        if(sites==null){
          sites=new ArrayList<>();
        }
        if(bean.getResult()!=null&&bean.getResult().size()>0){
          sites.addAll(bean.getResult());
          siteNameText.setText(sites.get(0).getSiteName());
          siteNameText.setTag(sites.get(0).getId());
          refresh.startRefresh();
        }
        // The wait dialog is hidden whether or not any sites came back.
        hideWaitDialog();
      }

      @Override public void loadFailed(String content) {
        ToastUtils.showToast(content);
        hideWaitDialog();
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_mei_xiang_card_pay_list;
  }
}

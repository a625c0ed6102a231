/*
 * Shows a paged invoice list for one source item that arrives in the launching intent, with an
 * optional year-month filter. initData wires the views, adapter and refresh layout and then starts
 * a refresh. The refresh and load-more callbacks both call loadInvoices, whose response handler
 * uses pageNo to decide between replacing and appending, and then advances it. Picking a date or
 * tapping the empty view makes the list visible again and restarts the refresh, which sets pageNo
 * back to 1. selectedDate is sent with every request.
 */
package com.dorrovio.employeemanager.module.invoice.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.invoice.adapter.InvoiceListAdapter;
import com.dorrovio.employeemanager.module.invoice.model.InvoiceModel;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.InvoiceListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchInvoiceAssetBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.utils.DateUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class InvoiceListActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.invoice_list_recycler)
    RecyclerView invoiceListRecycler;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    /**
     * Read from the "data" extra in initData. Its source sn goes with every list request, and its
     * type, source and sn values go to the title screen.
     */
    private SearchInvoiceAssetBean.SearchInvoiceAssetItemBean sourceItem;

    private InvoiceModel model;
    /**
     * Holds the year text, a dash and a two-digit month. It is the empty string until a month is
     * picked, and again after the last year option is chosen.
     */
    private String selectedDate="";
    private OptionsPickerView optionsPicker;
    /**
     * Parallel lists: monthOptions.get(i) holds the month choices for yearOptions.get(i). Both are
     * filled once, when the picker is first built.
     */
    private List<String> yearOptions = new ArrayList<>();
    private List<List<String>> monthOptions = new ArrayList<>();
    /**
     * These remember the last picker choice so the picker reopens on it.
     */
    private int selectedYearIndex = 0;
    private int selectedMonthIndex = 0;

    /**
     * The next page to request. A value of 1 marks a fresh load that replaces the list. It grows
     * only after a successful response.
     */
    private int pageNo = 1;

    /**
     * The same list object is handed to the adapter, so it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private ArrayList<InvoiceListBean.InvoiceListItemBean> invoiceList;
    private InvoiceListAdapter adapter;

    public static void start(Context context, SearchInvoiceAssetBean.SearchInvoiceAssetItemBean data) {
        Intent intent = new Intent(context, InvoiceListActivity.class);
        // initData reads this back with getSerializableExtra under the same "data" key.
        intent.putExtra("data",data);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_list;
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        tvTitle.setText("全部发票");
        tvLeft.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View multiClickView) {
                finish();
            }
        });
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("抬头管理");
        // sourceItem is assigned a few lines below. The listener reads the field only when it is
        // clicked, so it sees the value from the intent.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoiceTitleActivity.start(InvoiceListActivity.this,sourceItem.getTypeId(),sourceItem.getSourceId(),sourceItem.getSourceSn());
            }
        });
        sourceItem= (SearchInvoiceAssetBean.SearchInvoiceAssetItemBean)getIntent().getSerializableExtra("data");
        invoiceListRecycler.setLayoutManager(new LinearLayoutManager(this));
        invoiceList = new ArrayList<>();
        adapter = new InvoiceListAdapter(this,invoiceList);
        invoiceListRecycler.setAdapter(adapter);

        LoadingView loadingView = new LoadingView(this);
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(loadingView);
        // Load more stays off until a response shows that the server has more items than the list
        // holds.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(false);

        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // pull to refresh: restart from the first page
            @Override
            public void onRefresh(TwinklingRefreshLayout twinklingRefreshLayout) {
                super.onRefresh(twinklingRefreshLayout);
                // Resetting to 1 makes the response handler stop the header and clear the old
                // items.
                pageNo = 1;
                loadInvoices();
            }

            // load more: fetch the next page
            @Override
            public void onLoadMore(TwinklingRefreshLayout twinklingRefreshLayout) {
                super.onLoadMore(twinklingRefreshLayout);
                // No reset here: pageNo was already advanced by the previous successful load, so
                // the next page is requested.
                loadInvoices();
            }
        });
        adapter.setOnItemClickListener2(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                openPreview((InvoiceListBean.InvoiceListItemBean) data,position);
            }

            public void openPreview(final InvoiceListBean.InvoiceListItemBean sourceItem,final  int position) {
                // Only the item's PDF URL is passed to the preview screen.
                InvoicePreviewActivity.start(InvoiceListActivity.this,sourceItem.getPdfUrl());

            }
        });
        model = new InvoiceModel();
        // Starting the header refresh leads to onRefresh, which performs the first load of page 1.
        refresh.startRefresh();

    }


    public void loadInvoices(){

        // The page number is sent as a string, together with the source sn and the current date
        // filter.
        model.getInvoiceList(String.valueOf(pageNo), sourceItem.getSourceSn(), selectedDate, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleInvoices((InvoiceListBean) data);
            }

            public void handleInvoices(final InvoiceListBean data){

                // pageNo decides which indicator to stop. Only a page-1 response clears the list,
                // so a refresh replaces the items and load more appends to them.
                if(pageNo != 1){
                    refresh.finishLoadmore();
                }else{
                    refresh.finishRefreshing();
                    invoiceList.clear();
                }
                // A null result or list adds nothing but still updates the indicators and views
                // below.
                if(data.getResult() != null && data.getResult().getList() != null) {
                    invoiceList.addAll(data.getResult().getList());
                }
                adapter.notifyDataSetChanged();

                // Load more stays enabled only while the total count differs from the items held.
                // For example, totalCount 25 with 20 items loaded keeps it on, and once all 25 are
                // loaded it turns off.
                refresh.setEnableLoadmore(data.getResult() != null && data.getResult().getTotalCount() != invoiceList.size());
                refresh.setAutoLoadMore(data.getResult() == null || data.getResult().getTotalCount() == invoiceList.size()?false:true);
                // With no items, the refresh layout is hidden and the empty view shown in its
                // place.
                refresh.setVisibility(adapter.getItemCount()==0?View.GONE:View.VISIBLE);
                rlEmptyContent.setVisibility(adapter.getItemCount()==0?View.VISIBLE:View.GONE);

                // pageNo is advanced only here. After a failure it stays the same, so the next
                // attempt requests the same page again.
                pageNo = pageNo + 1;
            }



            @Override
            public void loadFailed(String tip) {
                // A failure only stops the running indicator and shows the tip. The items already
                // loaded stay in place.
                if(pageNo != 1){
                    refresh.finishLoadmore();
                }else{
                    refresh.finishRefreshing();
                }
                ToastUtils.showToast(tip);
            }
        });

    }
    @OnClick({R.id.date_text,R.id.rl_empty_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.date_text:
                showDatePicker();
                break;
            case R.id.rl_empty_content:
                // Tapping the empty view brings the list area back and reloads from page 1.
                refresh.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
                refresh.startRefresh();
                break;
        }
    }

    public void showDatePicker(){
        // The picker and its option lists are built once, on the first tap. Later taps only
        // reselect and show it.
        if(optionsPicker==null){

            optionsPicker =new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    selectedYearIndex=options1;
                    selectedMonthIndex=option2;
                    // The last year option is "全部", which clears the filter.
                    if (selectedYearIndex==yearOptions.size()-1){
                        dateText.setText("全部");
                        selectedDate = "";
                    }else {
                        // For example, month index 2 gives "03", so the year text followed by
                        // "-03".
                        selectedDate = yearOptions.get(selectedYearIndex)+"-"+monthOptions.get(selectedYearIndex).get(selectedMonthIndex);
                        dateText.setText(selectedDate);
                    }
                    refresh.setVisibility(View.VISIBLE);
                    rlEmptyContent.setVisibility(View.GONE);
                    refresh.startRefresh();
                }
            }).setCancelText("取消").setSubmitText("确定")
                    .setTitleSize(18)
                    .setTitleText("选择日期")
                    .setOutSideCancelable(false)
                    .setTitleColor(getResources().getColor(R.color.color_black_333333))
                    .setSubmitColor(getResources().getColor(R.color.orange))
                    .setCancelColor(0xFF646464)
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setBgColor(0xFFffffff)
                    .setTextColorCenter(0xFF333333)
                    .setTextColorOut(0xFF999999)
                    .build();
            // The years run from 2015 through the current year, inclusive, and "全部" is appended
            // after them.
            for (int i=2015;i<=DateUtils.getYear(new Date());i++){
                yearOptions.add(String.valueOf(i));
            }
            yearOptions.add("全部");
            List<String> months = new ArrayList<>(Arrays.asList("01","02","03","04","05","06","07","08","09","10","11","12"));
            // Every year except the last two entries (the current year and "全部") gets all twelve
            // months. With four year options, for example, two full lists are added.
            for (int i=0;i<yearOptions.size()-2;i++) {
                monthOptions.add(months);
            }
            // the current year only offers the months up to now
            List<String> currentYearMonths = new ArrayList<>();
            // Adds as many entries as DateUtils.getMonth returns, numbered from 01.
            for (int i=0;i<DateUtils.getMonth(new Date());i++){
                String number = String.valueOf(i+1);
                // Indices below 9 mean numbers 1 to 9 get a leading zero. So i=8 gives "09" and
                // i=9 gives "10".
                if(i<9){
                    number = "0"+ number;
                }
                currentYearMonths.add(number);
            }
            monthOptions.add(currentYearMonths);
            // The "全部" entry gets an empty month list, so the second column is empty when it is
            // selected.
            monthOptions.add(new ArrayList<String >());
            optionsPicker.setPicker(yearOptions,monthOptions);
            // The first time the picker opens, it sits on "全部".
            selectedYearIndex =yearOptions.size()-1;
            selectedMonthIndex = 0;
        }
        optionsPicker.setSelectOptions(selectedYearIndex, selectedMonthIndex);
        optionsPicker.show();
    }

}

/*
 * Searches items by keyword through RoomModel, lists the results page by page with checkboxes,
 * keeps running totals of the checked amounts, and sends the chosen items on to a payment screen.
 * Each search path (the search button, the keyboard search action and a tap on a history tag)
 * first saves the keyword to LoginCache and rebuilds the history tags. It then calls
 * refresh.startRefresh(), whose onRefresh resets pageSize and calls searchRooms. The callback in
 * searchRooms either replaces or appends roomItems and advances pageSize. The listeners share
 * pageSize, lastKeywords, allChecked, totalMoney and discountTotal, so the amount checked at
 * payment time is the one left by the last checkbox change.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.MoneyUtils;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.adapter.RoomSearchAdapter;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.QueryRoomByOwnerInfoBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.LoginCache;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * Activity holding the search bar, the history tag panel and the result list with its select-all
 * and payment footer; layout and fields come from getLayoutId and ButterKnife bindings.
 */
public class RoomSearchActivity extends BaseActivity {
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.iv_room_search_clear)
    ImageView ivRoomSearchClear;
    @BindView(R.id.tfl_flowlayout)
    TagFlowLayout tflFlowlayout;
    @BindView(R.id.include_view_room_search)
    LinearLayout includeViewRoomSearch;
    @BindView(R.id.iv_empty_status)
    ImageView ivEmptyStatus;
    @BindView(R.id.tv_empty_tips)
    TextView tvEmptyTips;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.internal_et_search)
    EditText internalEtSearch;
    @BindView(R.id.internal_iv_clear)
    ImageView internalIvClear;
    @BindView(R.id.internal_rv_holder)
    RelativeLayout internalRvHolder;
    @BindView(R.id.internal_iv_search_icon)
    LinearLayout internalIvSearchIcon;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.jianmian_text)
    TextView tvJianMian;
    /**
     * Created the first time searchRooms runs and reused for later requests.
     */
    private RoomModel roomModel;
    private TagAdapter<String> historyTagAdapter;
    /**
     * Kept in a field so a tag click can turn its position back into the keyword text.
     */
    private ArrayList<String> historyTags;

    private String buildId;

    private RoomSearchAdapter roomAdapter;
    /**
     * Page number sent with the next request: set to 1 by onRefresh and raised by one after each
     * successful response, so a value of 1 in the callback marks a fresh search.
     */
    private int pageSize = 1;
    /**
     * Keyword of the last refresh, reused by load-more so later pages match the first even if the
     * field has since been edited.
     */
    private String lastKeywords = "";
    /**
     * Select-all state, flipped by the footer checkbox and recomputed whenever a single item's
     * check changes.
     */
    private boolean allChecked = false;
    /**
     * Sum of getReceivableMoney over checked items; together with discountTotal it gives the
     * amount shown and paid.
     */
    private double totalMoney = 0;
    private double discountTotal = 0.00;

    @Override
    public int getLayoutId() {
        return R.layout.activity_30_room_search;
    }

    @Override
    protected void initData() {
        // Binding must run before any listener below touches the annotated views, which are null
        // until then.
        ButterKnife.bind(this);
        buildId = getIntent().getStringExtra("buildId");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                finish();
            }
        });

        internalIvClear.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                internalEtSearch.setText(null);
            }
        });

        internalEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field switches back to the history panel and hides the results,
                // divider, footer and empty-state view, so clearing the text restores the screen's
                // starting layout.
                if (internalEtSearch.getText().length() > 0) {
                    internalIvClear.setVisibility(View.VISIBLE);
                } else {
                    internalIvClear.setVisibility(View.GONE);
                    includeViewRoomSearch.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    rlEmptyContent.setVisibility(View.GONE);
                }
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input stops here, before the keyword is saved to history or a refresh is
                // started.
                if (TextUtils.isEmpty(internalEtSearch.getText().toString())) {
                    ToastUtils.showToast("请输入要搜索的内容！");
                    return;
                }
                // The keyword is stored first so that loadHistoryTags shows it, and startRefresh
                // then leads to onRefresh, which runs the actual search.
                LoginCache.saveSearchHistory(internalEtSearch.getText().toString());
                loadHistoryTags();
                refresh.startRefresh();
            }
        });

        internalEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The emptiness check comes before the action check, so any editor action on an
                // empty field shows the toast and is consumed.
                if (TextUtils.isEmpty(internalEtSearch.getText().toString())) {
                    ToastUtils.showToast("请输入要搜索的内容！");
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    LoginCache.saveSearchHistory(internalEtSearch.getText().toString());
                    loadHistoryTags();
                    refresh.startRefresh();
                    return true;
                }

                // Actions other than search are not consumed, leaving their default handling in
                // place.
                return false;
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setNestedScrollingEnabled(false);
        roomAdapter = new RoomSearchAdapter(this, roomItems);
        rvList.setAdapter(roomAdapter);
        // Load-more starts off and is switched on by bindRoomInfo only while more items remain on
        // the server.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(false);
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Checked again here because a refresh can also start from a pull gesture or a
                // payment event, not only from the search triggers.
                if (TextUtils.isEmpty(internalEtSearch.getText().toString())) {
                    ToastUtils.showToast("请输入要搜索的内容！");
                    refresh.finishRefreshing();
                    return;
                }
                // Resetting to page 1 makes bindRoomInfo clear the old list and totals instead of
                // appending.
                pageSize = 1;
                lastKeywords = internalEtSearch.getText().toString();
                searchRooms(lastKeywords);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more uses the keyword of the last refresh, and relies on pageSize having
                // been advanced by the last successful page.
                searchRooms(lastKeywords);
            }
        });

        roomAdapter.setOnMyItemClickListener(new RoomSearchAdapter.ItemClickListener() {
            @Override
            public void onItemClick(QueryRoomByOwnerInfoBean.QueryRoomByOwnerItemBean itemData) {
                // Each source type opens its own detail screen with the source id under a
                // different extra key; any other type does nothing.
                switch (itemData.getSourceType()) {
                    case "room":
                        startActivity(new Intent(RoomSearchActivity.this, RoomDetailActivity.class).putExtra("roomId", itemData.getSourceId()));
                        break;
                    case "place":
                        startActivity(new Intent(RoomSearchActivity.this, PlaceDetailActivity.class).putExtra("placeId", itemData.getSourceId()));
                        break;
                    case "park":
                        startActivity(new Intent(RoomSearchActivity.this, CarportDetailActivity.class).putExtra("carPartId", itemData.getSourceId()));
                        break;
                }
            }

            @Override
            public void onCheckChanged() {
                // Totals are rebuilt from zero over every item rather than adjusted by the changed
                // one. Example: two checked items with receivable 100 and 50 and discounts 10 and
                // 0 give totalMoney 150 and discountTotal 10, so the footer shows ¥140.00 and the
                // discount line shows ¥10.00.
                totalMoney = 0;
                discountTotal = 0;
                int index = 0;
                for (int i = 0; i < roomAdapter.data.size(); i++) {
                    QueryRoomByOwnerInfoBean.QueryRoomByOwnerItemBean room = roomAdapter.data.get(i);
                    if (room.isCheck()) {
                        totalMoney = MoneyUtils.add(totalMoney, room.getReceivableMoney());
                        discountTotal = MoneyUtils.add(discountTotal, room.getDiscountMoney());
                        index++;
                    }
                }
                roomAdapter.notifyDataSetChanged();
                tvHeji.setText("¥" + String.format("%.2f", MoneyUtils.subtract(totalMoney, discountTotal)));
                tvJianMian.setText("共减免¥" + String.format("%.2f", discountTotal));
                // The discount line is shown only when some discount is included.
                tvJianMian.setVisibility(discountTotal == 0 ? View.GONE : View.VISIBLE);
                // Select-all is set when the checked count equals the item count; with no items
                // both are 0, so it becomes true.
                allChecked = index == roomAdapter.data.size();
                cbCheck.setChecked(allChecked);
            }
        });

        ivRoomSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog cannot be dismissed by back or outside touch, so history is cleared
                // only through the confirm button.
                new AlertDialog.Builder(RoomSearchActivity.this)
                        .setTitle("提示: ")
                        .setMessage("确定清空记录？")
                        .setCancelable(false)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Clearing the store and then rebuilding the adapter empties the
                                // tag panel.
                                LoginCache.clearSearchHistory();
                                loadHistoryTags();
                            }
                        }).show();
            }
        });

        tflFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text also fires afterTextChanged; the tag then goes through the same
                // save, reload and refresh path as a typed search.
                internalEtSearch.setText(historyTags.get(position));
                LoginCache.saveSearchHistory(internalEtSearch.getText().toString());
                loadHistoryTags();
                refresh.startRefresh();
                return true;
            }
        });

        loadHistoryTags();
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state change, including the start of a drag, hides the keyboard.
                hideSoftKeyboard();
            }
        });
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                totalMoney = 0;
                discountTotal = 0;
                // The footer flips its own flag rather than reading the checkbox state, and the
                // totals are summed only when turning on, so turning off leaves both totals at 0.
                allChecked = !allChecked;
                for (int i = 0; i < roomAdapter.getItemCount(); i++) {
                    QueryRoomByOwnerInfoBean.QueryRoomByOwnerItemBean room = roomAdapter.data.get(i);
                    if (allChecked) {
                        totalMoney = MoneyUtils.add(totalMoney, room.getReceivableMoney());
                        discountTotal = MoneyUtils.add(discountTotal, room.getDiscountMoney());
                    }
                    // Every item is set to the new state, so select-all overrides any individual
                    // choices.
                    roomAdapter.data.get(i).setCheck(allChecked);
                }

                roomAdapter.notifyDataSetChanged();
                cbCheck.setChecked(allChecked);
                tvHeji.setText("¥" + String.format("%.2f", MoneyUtils.subtract(totalMoney, discountTotal)));
                tvJianMian.setText("共减免¥" + String.format("%.2f", discountTotal));
                tvJianMian.setVisibility(discountTotal == 0 ? View.GONE : View.VISIBLE);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<QueryRoomByOwnerInfoBean.QueryRoomByOwnerItemBean> chooseList = new ArrayList<>();
                // checked items without a receivable amount are counted but not passed on
                int noChooseRoom = 0;
                for (int i = 0; i < roomAdapter.getItemCount(); i++) {
                    if (roomAdapter.data.get(i).isCheck()) {
                        if (roomAdapter.data.get(i).getReceivableMoney() > 0) {
                            chooseList.add(roomAdapter.data.get(i));
                        } else {
                            noChooseRoom++;
                        }
                    }
                }

                // Nothing checked at all, neither payable nor zero-amount items.
                if (chooseList.size() == 0 && noChooseRoom == 0) {
                    ToastUtils.showToast("请选择账单");
                } else if (MoneyUtils.subtract(totalMoney, discountTotal) <= 0) {
                    ToastUtils.showToast("待缴金额为0,不可收款");
                } else {
                    // Only checked items with a positive receivable are passed in chooseList,
                    // while money carries the net total formatted to two decimals.
                    startActivity(new Intent(RoomSearchActivity.this, RoomFeeChoosePayWayActivity.class)
                            .putExtra("sourceId", "")
                            .putExtra("sourceSn", "")
                            .putExtra("sourceType", "all")
                            .putExtra("feeType", "8113")
                            .putExtra("feeTypeName", "多资产账单")
                            .putExtra("chooseList2", chooseList)
                            .putExtra("money", String.format("%.2f", MoneyUtils.subtract(totalMoney, discountTotal))));
                }
            }
        });
    }

    /**
     * List given to the adapter at construction; the search callback clears and fills it, then
     * notifies the adapter.
     */
    ArrayList<QueryRoomByOwnerInfoBean.QueryRoomByOwnerItemBean> roomItems = new ArrayList<>();

    void searchRooms(String keywords) {
        hideSoftKeyboard();
        // The history panel is hidden as soon as a search starts, before any result arrives.
        includeViewRoomSearch.setVisibility(View.GONE);
        if (roomModel == null)
            roomModel = new RoomModel();
        // The page number goes to the model as a string together with the keyword.
        roomModel.queryRoomByOwnerInfo(this, keywords, String.valueOf(pageSize), new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                bindRoomInfo((QueryRoomByOwnerInfoBean) object);
            }

            public void bindRoomInfo(QueryRoomByOwnerInfoBean queryRoomByOwnerInfoBean) {
                hideWaitDialog();
                // On a first page the old items are removed, the pull animation is stopped and the
                // totals and select-all are reset, since no new item starts checked.
                if (pageSize == 1) {
                    roomItems.clear();
                    refresh.finishRefreshing();
                    totalMoney = 0;
                    discountTotal = 0;
                    allChecked = false;
                    cbCheck.setChecked(allChecked);
                    tvHeji.setText("¥" + String.format("%.2f", MoneyUtils.subtract(totalMoney, discountTotal)));
                    tvJianMian.setText("共减免¥" + String.format("%.2f", discountTotal));
                    tvJianMian.setVisibility(discountTotal == 0 ? View.GONE : View.VISIBLE);
                } else {
                    // On later pages the totals are kept, but select-all is cleared because the
                    // appended items arrive unchecked.
                    allChecked = false;
                    cbCheck.setChecked(allChecked);
                    refresh.finishLoadmore();
                }
                // The empty state is chosen from this response's list alone, not from the
                // accumulated items.
                if (queryRoomByOwnerInfoBean.getResult().getList().size() == 0) {
                    rvList.setVisibility(View.GONE);
                    lineView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rvList.setVisibility(View.VISIBLE);
                    lineView.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    rlEmptyContent.setVisibility(View.GONE);
                }
                // The page advances only on success; a failed call leaves pageSize, so the next
                // load-more asks for the same page again.
                pageSize = pageSize + 1;
                roomItems.addAll(queryRoomByOwnerInfoBean.getResult().getList());
                roomAdapter.notifyDataSetChanged();
                // Load-more stays on while the shown count differs from the server's total.
                // Example: with a total of 25 and 10 items per page, counts 10 and 20 keep it on
                // and 25 turns it off.
                refresh.setAutoLoadMore(roomAdapter.getItemCount() != queryRoomByOwnerInfoBean.getResult().getTotalCount());
                refresh.setEnableLoadmore(roomAdapter.getItemCount() != queryRoomByOwnerInfoBean.getResult().getTotalCount());
            }

            @Override
            public void loadFailed(String msg) {
                // pageSize still holds the requested page here, so 1 means the refresh animation
                // must stop and any other value the load-more animation.
                if (pageSize == 1) {
                    refresh.finishRefreshing();
                } else {
                    refresh.finishLoadmore();
                }
                ToastUtils.showToast(msg);
            }
        });
    }

    void loadHistoryTags() {
        // History is read again from LoginCache and a new adapter is built every time, so the
        // panel always matches the stored list.
        historyTags = LoginCache.getSearchHistory();
        historyTagAdapter = new TagAdapter<String>(historyTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(RoomSearchActivity.this).inflate(R.layout.item_room_search_history_tag_tfl, tflFlowlayout, false);
                //手动设置背景
                GradientDrawable bgAnno = new GradientDrawable();
                bgAnno.setColor(Color.parseColor("#F2F2F2"));
                // The 3 dp corner radius and, below, the 30 dp height are converted to pixels for
                // the current screen density.
                bgAnno.setCornerRadius(com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(RoomSearchActivity.this, 3));
                tv.setBackground(bgAnno);
                tv.setText(s);
                tv.setTextColor(Color.parseColor("#222222"));
                tv.setHeight(com.lcodecore.tkrefreshlayout.utils.DensityUtil.dp2px(RoomSearchActivity.this, 30));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextSize(14);
                return tv;
            }
        };
        // At most one tag can be selected at a time in the flow layout.
        tflFlowlayout.setMaxSelectCount(1);
        tflFlowlayout.setAdapter(historyTagAdapter);
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        super.onMessageEvent(messageEvent);

        // A payment success event restarts the search from page 1, so paid items and totals are
        // reloaded.
        if ("RoomFeePaySuccessActivity".equals(messageEvent.ctrl)) {
            if ("PaySuccess".equals(messageEvent.getMessage())) {
                refresh.startRefresh();
            }
        }
    }
}

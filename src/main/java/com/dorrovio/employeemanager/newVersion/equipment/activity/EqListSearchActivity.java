/*
 * Lets the user type a keyword, then pages through the equipment list that EqModel returns for it
 * and shows it in a pull-to-refresh list. Pressing the keyboard's search action stores the keyword
 * and starts a refresh. The refresh listener clears the list, resets to page 1, advances
 * listGeneration and calls loadEqList, whose callback appends each page and advances pageNum.
 * Tapping a row either hands that bean back to the caller as a result, when the launching intent
 * asks for it, or opens its detail screen. initData binds the views before any listener touches
 * them.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.equipment.adapter.EqListFragmentDataAdapter;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqListBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.io.Serializable;
import java.util.ArrayList;

public class EqListSearchActivity extends BaseActivity {


    @BindView(R.id.internal_et_search)
    EditText internalEtSearch;
    @BindView(R.id.internal_iv_clear)
    ImageView internalIvClear;
    @BindView(R.id.internal_rv_holder)
    RelativeLayout internalRvHolder;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rv_eq_list)
    RecyclerView rvEqList;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    private EqModel model;

    private EqListFragmentDataAdapter adapter;

    /**
     * Next page to request. It is set to 1 on refresh and incremented once per accepted reply, so
     * after a refresh and its reply, load-more asks for page 2.
     */
    private int pageNum;
    /**
     * Advanced on every refresh so that replies to requests sent before it are ignored.
     */
    private int listGeneration;

    /**
     * Backing rows for the adapter; it is cleared and appended in place, each time followed by
     * notifyDataSetChanged.
     */
    private ArrayList<EqListBean.ResultBean.ListBean> eqList;

    /**
     * Set only by the search action, so it is null until the first non-empty search; it is sent
     * with every page request.
     */
    private String keyword;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        model = new EqModel();

        internalEtSearch.setHint("输入编号、名称查询");

        internalIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                internalEtSearch.setText(null);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvEqList.setLayoutManager(new LinearLayoutManager(this));
        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(new LoadingView(this));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            // pull to refresh: start again from the first page
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing and notifying before the request empties the screen at once.
                // Incrementing listGeneration makes loadEqList's success callback drop any reply
                // to a request sent before this refresh.
                eqList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                listGeneration++;
                loadEqList(pageNum);
            }

            // load the next page
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadEqList(pageNum);
            }
        });


        eqList = new ArrayList<>();
        adapter = new EqListFragmentDataAdapter(this, eqList);
        rvEqList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType) {
                // The second callback argument is used as the row position in eqList. With the
                // IsFromAddEqFix extra set, the chosen bean is returned with RESULT_OK and the
                // screen closes; otherwise the detail screen opens for its equip id.
                if (getIntent().getBooleanExtra("IsFromAddEqFix", false)) {
                    setResult(RESULT_OK, new Intent().putExtra("eqBean", (Serializable) eqList.get(viewType)));
                    finish();
                } else {
                    EqDetailActivity.start(EqListSearchActivity.this, eqList.get(viewType).getEquipId());
                }
            }
        });

        internalEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input only shows a toast. Otherwise the keyword is stored before
                    // startRefresh, so the request made by the refresh listener carries it.
                    if (TextUtils.isEmpty(v.getText())) {
                        ToastUtils.showToast("请输入编号、名称查询");
                    } else {
                        keyword = v.getText().toString();
                        refresh.startRefresh();
                        PhoneUtils.hideSoftKeyboard(EqListSearchActivity.this);
                    }
                }
                // Returns true, marking the action handled, only when the field is empty; a
                // non-empty field returns false for any action id.
                return TextUtils.isEmpty(v.getText());
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_25_eq_list_search;
    }

    public void loadEqList(int page) {
        // Captures the generation when the request is sent. A success reply whose generation no
        // longer matches, because a refresh happened since, is discarded without touching the list
        // or the indicators.
        final int generation = listGeneration;
        model.getEqList(this, "", "", page, keyword, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                if (generation != listGeneration) {
                    return;
                }
                handleResult((EqListBean) data);
            }

            @Override
            public void loadFailed(String message) {
                // A failure stops both indicators but leaves pageNum unchanged, so the next
                // load-more asks for the same page again.
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                ToastUtils.showToast(message);
            }

            public void handleResult(EqListBean data) {
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                // Load-more stays enabled until a reply marks its page as the last.
                refresh.setEnableLoadmore(!data.getResult().isIsLastPage());
                pageNum++;
                eqList.addAll(data.getResult().getList());
                adapter.notifyDataSetChanged();
                // The empty view follows the whole list after appending, so it shows only when
                // every page since the last refresh came back empty.
                if (adapter.getItemCount() <= 0) {
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyContent.setVisibility(View.GONE);
                }
            }
        });

    }
}

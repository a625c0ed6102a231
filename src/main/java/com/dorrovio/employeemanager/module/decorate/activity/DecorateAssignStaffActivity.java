/*
 * Lets the user pick one staff member and returns that member's emp id to the calling screen as
 * the activity result. `initData` binds the views, backs the list adapter with `staffList` and
 * wires the pull-to-refresh layout. Every refresh clears the list, resets `pageIndex` to 1 and
 * calls `loadStaff`. `loadStaff` reads the search box at call time. If it is empty, the list for
 * `comId` is fetched through `decorateModel` in one unpaged request that replaces the rows.
 * Otherwise `repairModel` runs a paged name/phone search, and `staffListener` appends each page
 * and advances `pageIndex`.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.work.adapter.ChooseRepairStaffAdapter;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PropertyPersonnelInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairQueryEmpListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOperateStaffBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

/**
 * 装修-分配人员
 */
public class DecorateAssignStaffActivity extends BaseActivity {
    @BindView(R.id.rc_staff)
    RecyclerView rcStaff;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.searchBtn)
    ImageView searchBtn;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Two models serve the two load paths: `decorateModel` for the `comId` list and `repairModel`
     * for text search.
     */
    private DecorateModel decorateModel;
    private RepairModel repairModel;
    private ChooseRepairStaffAdapter staffAdapter;
    private ArrayList<PropertyPersonnelInfoBean> staffList;
    /**
     * Next page to request for text search. It starts at 0 but is set to 1 by every refresh before
     * the first request, and `staffListener` increments it after each page.
     */
    private int pageIndex;
    /**
     * Read from the launching intent. It stays null if the `comId` extra was not supplied and is
     * passed on unchanged.
     */
    private String comId;

    @Override
    protected void initData() {
        // Must run before any `@BindView` field is touched below.
        ButterKnife.bind(this);
        tvTitle.setText("选择处理人");
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        if (getIntent()!=null){
            comId=getIntent().getStringExtra("comId");
        }

        //提交
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null from `getCheckedStaff()` means no row is checked, so the screen stays
                // open.
                if (staffAdapter == null || staffAdapter.getCheckedStaff() == null) {
                    ToastUtils.showToast( " 请选择人员");
                } else {
                    Intent intent = new Intent();
                    // The caller receives the chosen member's emp id under the `gcEmpId` extra,
                    // together with RESULT_OK.
                    intent.putExtra("gcEmpId", staffAdapter.getCheckedStaff().getEmpId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        //左上角返回
        tvLeft.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                finish();
            }
        });
        rcStaff.setLayoutManager(new LinearLayoutManager(this));

        decorateModel = new DecorateModel();
        repairModel = new RepairModel();
        staffList = new ArrayList<>();
        staffAdapter = new ChooseRepairStaffAdapter(this, staffList);
        rcStaff.setAdapter(staffAdapter);
        LoadingView loadingView = new LoadingView(this);

        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(loadingView);
        // Load-more stays off until a successful search page that is not the last one turns it on
        // in `staffListener`.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(true);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Old rows are removed and the adapter notified before the request, so stale
                // entries are not shown while loading. Resetting to page 1 restarts a search from
                // its first page.
                staffList.clear();
                staffAdapter.notifyDataSetChanged();
                pageIndex = 1;
                loadStaff(pageIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // `pageIndex` has already been advanced past the last loaded page. Example: a
                // refresh requests page 1, success sets `pageIndex` to 2, and this call requests
                // page 2.
                loadStaff(pageIndex);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {//监听删除
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box triggers a reload, which switches back to the `comId`
                // list. Typing text does not search by itself; that needs the keyboard search
                // action or `searchBtn`.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        refresh.startRefresh();
                    hideSoftKeyboard();
                }
            }
        });

        //输入法的搜索按钮
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty query is consumed (returns true) with a hint toast and no refresh.
                    // A non-empty query refreshes, then returns false so the editor's default
                    // action handling still runs.
                    if (TextUtils.isEmpty(v.getText())) {
                        ToastUtils.showToast("您可以按姓名、手机号搜索全部项目人员");
                        return true;
                    }

                    hideSoftKeyboard();
                        refresh.startRefresh();

                    return false;
                } else {
                    return false;
                }
            }
        });

        //搜索按钮提交
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same empty-query rule as the keyboard search action: show a hint and skip the
                // refresh.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils.showToast("您可以按姓名、手机号搜索全部项目人员");
                    return;
                }
                hideSoftKeyboard();
                refresh.startRefresh();
            }
        });
        // The first load starts only after the refresh listener is set, so `onRefresh` handles it.
        refresh.startRefresh();
    }

    private void loadStaff(int pageIndex) {
        // The box's content at call time picks the source. An empty box uses the unpaged `comId`
        // query, and `pageIndex` is ignored on that path.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            decorateModel.queryDecorateStaff(this, comId, new LoadCallback<DecorateOperateStaffBean>() {
                @Override
                public void loadSuccess(DecorateOperateStaffBean decorateOperateStaffBean) {
                    // This source is not paged, so the list is replaced rather than appended. A
                    // null result leaves it empty, which then shows the empty placeholder.
                    refresh.finishRefreshing();
                    staffList.clear();
                    if (decorateOperateStaffBean.getResult() != null) {
                        staffList.addAll(decorateOperateStaffBean.getResult());
                    }
                    staffAdapter.notifyDataSetChanged();
                    // Exactly one of the recycler and the empty placeholder is visible, based on
                    // the adapter's count after the update.
                    if (staffAdapter.getItemCount() == 0) {
                        rcStaff.setVisibility(View.GONE);
                        rlEmptyContent.setVisibility(View.VISIBLE);
                    } else {
                        rcStaff.setVisibility(View.VISIBLE);
                        rlEmptyContent.setVisibility(View.GONE);
                    }
                    // No paging for the `comId` list, so load-more is switched off whatever its
                    // earlier state.
                    refresh.setEnableLoadmore(false);
                    refresh.setAutoLoadMore(false);

                }

                @Override
                public void loadFailed(String msg) {
                    refresh.finishRefreshing();
                    ToastUtils.showToast(msg);
                }
            });

        } else  {
            repairModel.queryEmpInfo(this, pageIndex, etSearch.getText().toString(), staffListener);
        }
    }

    /**
     * Serves both the refresh and load-more requests of a text search, so both indicators are
     * finished on every outcome.
     */
    private LoadCallback<RepairQueryEmpListBean> staffListener = new LoadCallback<RepairQueryEmpListBean>() {
        @Override
        public void loadSuccess(RepairQueryEmpListBean result) {
            refresh.finishLoadmore();
            refresh.finishRefreshing();
            // Each incoming item is unchecked. Items are appended, not replaced: `onRefresh`
            // already cleared the list, so pages accumulate. Example: pages 1 and 2 of 10 items
            // each give 20 rows.
            for (PropertyPersonnelInfoBean item : result.getResult().getList()) {
                item.setCheck(false);
            }
            staffList.addAll(result.getResult().getList());
            staffAdapter.notifyDataSetChanged();
            // Advanced only on success, so a failed page is requested again on the next load-more.
            pageIndex++;
                if (staffAdapter.getItemCount() == 0) {
                    rcStaff.setVisibility(View.GONE);
                    rlEmptyContent.setVisibility(View.VISIBLE);
                } else {
                    rcStaff.setVisibility(View.VISIBLE);
                    rlEmptyContent.setVisibility(View.GONE);
                }
            // Load-more remains possible until the server marks the returned page as the last.
            refresh.setEnableLoadmore(!result.getResult().isIsLastPage());

        }

        @Override
        public void loadFailed(String msg) {
            refresh.finishLoadmore();
            refresh.finishRefreshing();
            ToastUtils.showToast(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_assign_staff;
    }
}

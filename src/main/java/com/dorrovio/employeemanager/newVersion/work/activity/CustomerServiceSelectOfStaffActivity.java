/*
 * Lets the user pick one staff member from a paged, pull-to-refresh list and submit that choice
 * for a work order. start() passes type, comId and workorderCode as extras, and initData reads
 * them, binds the views, wires the listeners and starts the first refresh. A refresh clears
 * staffList, resets pageIndex to 1 and calls loadStaffPage, which runs one of two queries
 * depending on whether the search box is empty. staffListCallback appends each page, advances
 * pageIndex and turns load-more on until the server reports the last page. Submitting sends the
 * checked staff member's phone with the work order code, then posts a MessageEvent and closes the
 * screen.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.app.Activity;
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

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.work.adapter.ChooseRepairStaffAdapter;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PropertyPersonnelInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairQueryEmpListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CustomerServiceSelectOfStaffActivity extends BaseActivity {

    @BindView(R.id.rc_staff)
    RecyclerView rcStaff;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.searchBtn)
    ImageView searchBtn;

    /**
     * Number of the next page to request. The refresh listener sets it to 1 before loading, and
     * each successful page adds one, so onLoadMore asks for the following page.
     */
    private int pageIndex;

    /**
     * Backs staffAdapter. It is cleared and appended in place rather than replaced, and each
     * change is followed by notifyDataSetChanged.
     */
    private ArrayList<PropertyPersonnelInfoBean> staffList;

    private ChooseRepairStaffAdapter staffAdapter;

    private RepairModel repairModel;


    /**
     * These come from the intent extras in initData. type and comId are used only by the query
     * made when the search box is empty; workorderCode is used only on submit.
     */
    private String type;
    private String comId;
    private String workorderCode;

    /**
     * Shared by both queries in loadStaffPage and by both refresh and load-more. The callback is
     * raw, so the result is cast to RepairQueryEmpListBean.
     */
    LoadCallback staffListCallback = new LoadCallback() {
        @Override
        public void loadSuccess(Object result) {
            onStaffListLoaded((RepairQueryEmpListBean) result);
        }

        public void onStaffListLoaded(RepairQueryEmpListBean bean) {
            // Both indicators are stopped because this one callback answers both a pull-to-refresh
            // and a load-more.
            refresh.finishLoadmore();
            refresh.finishRefreshing();
            // Each incoming item has its check flag cleared, so no row arrives already selected.
            for (PropertyPersonnelInfoBean habitant : bean.getResult().getList()) {
                habitant.setCheck(false);
            }
            staffList.addAll(bean.getResult().getList());
            staffAdapter.notifyDataSetChanged();
            // Example: a refresh sets pageIndex to 1, and the first success makes it 2, so the
            // next load-more requests page 2.
            pageIndex++;
            // The count covers the whole accumulated list, not just this page, so the empty view
            // shows only when nothing has loaded at all.
            if (staffAdapter.getItemCount() == 0) {
                rcStaff.setVisibility(View.GONE);
                rlEmptyContent.setVisibility(View.VISIBLE);
            } else {
                rcStaff.setVisibility(View.VISIBLE);
                rlEmptyContent.setVisibility(View.GONE);
            }

            // Together with setAutoLoadMore(true), further pages load only while the server
            // reports that this was not the last page.
            refresh.setEnableLoadmore(!bean.getResult().isIsLastPage());
        }

        @Override
        public void loadFailed(String msg) {
            // pageIndex is not advanced on failure, so the next load-more asks for the same page
            // again.
            refresh.finishLoadmore();
            refresh.finishRefreshing();
            ToastUtils.showToast(msg);
        }
    };

    /**
     * The extra keys must match the getStringExtra names used in initData, or those fields read
     * null.
     */
    public static void start(Activity mActivity, String type, String comId, String workorderCode) {
        mActivity.startActivity(new Intent(mActivity, CustomerServiceSelectOfStaffActivity.class)
                .putExtra("type", type)
                .putExtra("workorderCode", workorderCode)
                .putExtra("comId", comId)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_24_choose_repair_receive_staff;
    }

    @Override
    protected void initData() {
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this);
        tvTitle.setText("选择处理人");


        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing adapter and a missing checked staff member both stop the submit with
                // the same prompt, so no request is sent without a selection.
                if (staffAdapter == null) {
                    ToastUtils.showToast(" 请选择人员");
                    return;
                }
                if (staffAdapter.getCheckedStaff() == null) {
                    ToastUtils.showToast(" 请选择人员");
                    return;
                }
                // Only the checked staff member's phone and the work order code are sent; type and
                // comId are not part of the submission.
                repairModel.queryCustomerServiceSelectOfStaff(CustomerServiceSelectOfStaffActivity.this, workorderCode, staffAdapter.getCheckedStaff().getEmpPhone(), new LoadCallback<ResponseBean>() {

                    @Override
                    public void loadSuccess(ResponseBean result) {
                        // The event is posted before finish, so any subscriber listening for
                        // "refreshActivity" can reload; the toast shows the server's message.
                        EventBus.getDefault().post(new MessageEvent("refreshActivity", "CustomerServiceSelectOfStaffActivity"));
                        CustomerServiceSelectOfStaffActivity.this.finish();
                        ToastUtils.showToast(result.getMsg());
                    }

                    @Override
                    public void loadFailed(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
            }
        });

        tvLeft.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                finish();
            }
        });


        // The extras are read before the refresh at the end of initData, so the first
        // loadStaffPage call already sees type and comId.
        type = getIntent().getStringExtra("type");
        comId = getIntent().getStringExtra("comId");
        workorderCode = getIntent().getStringExtra("workorderCode");
        rcStaff.setLayoutManager(new LinearLayoutManager(this));

        repairModel = new RepairModel();

        staffList = new ArrayList<>();

        staffAdapter = new ChooseRepairStaffAdapter(this, staffList);
        rcStaff.setAdapter(staffAdapter);

        LoadingView bv = new LoadingView(this);

        refresh.setHeaderView(new SinaRefreshView(this));
        refresh.setBottomView(bv);
        // Load-more stays off until a loaded page reports that more pages follow.
        refresh.setEnableLoadmore(false);
        refresh.setAutoLoadMore(true);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh discards the old rows and restarts from page 1, so search results
                // never mix with an earlier list.
                staffList.clear();
                staffAdapter.notifyDataSetChanged();
                pageIndex = 1;
                loadStaffPage(pageIndex);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadStaffPage(pageIndex);
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box calls refresh.startRefresh() and hides the keyboard without any toast,
                // unlike the search action and button.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    refresh.startRefresh();
                    hideSoftKeyboard();
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // With an empty box, the search action shows a hint and consumes the event by
                // returning true. Otherwise it refreshes and returns false, leaving the action
                // unconsumed.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(textView.getText())) {
                        ToastUtils.showToast("您可以按姓名、手机号搜索全部项目人员");
                        return true;
                    }
                    hideSoftKeyboard();
                    refresh.startRefresh();
                }
                return false;
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search button follows the same empty-text rule as the keyboard search
                // action.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils.showToast("您可以按姓名、手机号搜索全部项目人员");
                    return;
                }
                hideSoftKeyboard();
                refresh.startRefresh();
            }
        });

        // The first load goes through the same refresh listener as a pull-to-refresh.
        refresh.startRefresh();


    }

    // Without search text, list the staff for this type and community; otherwise search all staff
    private void loadStaffPage(int pageIndex) {

        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            // This branch runs only when the box is empty, so the text passed here is always
            // empty.
            repairModel.queryEmpInfoStaff(this, type, comId, pageIndex, etSearch.getText().toString(), staffListCallback);
        } else {
            // The search query is called without type or comId, so its results are not narrowed by
            // them.
            repairModel.queryEmpInfo(this, pageIndex, etSearch.getText().toString(), staffListCallback);
        }

    }


}

/*
 * Lets the user enter a staff search term or pick a past search, and returns the choice to the
 * calling activity. The choice goes back as the "searchDetail" result extra with RESULT_OK.
 * initData binds the views and wires the cancel, search box and history tag listeners. It then
 * calls loadHistory, which fills historyList from the server and refreshes the tag layout. The
 * delete icon calls clearHistory, which asks the server to delete the history and empties the tag
 * layout. Cancel finishes without setting a result.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffHistoryBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 搜索人员界面
 */
public class SearchStaffActivity extends BaseActivity {
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;  // 搜索历史标签列表
    @BindView(R.id.iv_delet)
    ImageView iv_delet;  // 删除标签项
    @BindView(R.id.internal_et_search)
    EditText internalEtSearch;  // 搜索框
    @BindView(R.id.tv_cancle)
    TextView tvCancle;// 取消
    @BindView(R.id.search_bar)
    LinearLayout searchBar;  // 搜索容器

    /**
     * The list behind historyAdapter. It starts empty and is filled only by loadHistory's
     * response, so tag positions index straight into it.
     */
    private List<String> historyList;
    private TagAdapter<String> historyAdapter;

    @Override
    protected void initData() {
        // Must run before any listener setup, since every bound field is null until
        // ButterKnife.bind fills it.
        ButterKnife.bind(this);

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the typed text and hides the keyboard before finishing. No setResult call
                // is made, so the caller gets no search term.
                internalEtSearch.setText(null);
                PhoneUtils.hideSoftKeyboard(SearchStaffActivity.this);
                finish();
            }
        });

        internalEtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                internalEtSearch.setFocusable(true);
                internalEtSearch.requestFocus();
                PhoneUtils.showSoftKeyboard(SearchStaffActivity.this);
            }
        });

        internalEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is acted on. An empty box shows a toast and
                // keeps the screen open; otherwise the trimmed text is returned.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(v.getText())) {
                        ToastUtils.showToast("请输入要搜索的内容！");
                    } else {
                        PhoneUtils.hideSoftKeyboard(SearchStaffActivity.this);
                        internalEtSearch.clearFocus();
                        setResult(RESULT_OK, new Intent().putExtra("searchDetail", v.getText().toString().trim()));
                        finish();
                    }
                }
                // Returns true only when the box is empty, whatever the action, so the event
                // counts as handled in that case. For example, searching with "abc" returns false
                // after finishing.
                return TextUtils.isEmpty(v.getText());
            }
        });

        historyList = new ArrayList<>();
        // Each tag is inflated from the history item layout without attaching it, because the flow
        // layout adds the returned view itself.
        historyAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView historyLabel = (TextView) LayoutInflater.from(SearchStaffActivity.this).inflate(R.layout.flowlayout_search_staff_history, mFlowLayout, false);
                historyLabel.setText(s);
                return historyLabel;
            }
        };
        mFlowLayout.setAdapter(historyAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returns the tapped history entry as-is, under the same extra key as a typed
                // search, so the caller handles both alike.
                setResult(RESULT_OK, new Intent().putExtra("searchDetail", historyList.get(position)));
                finish();
                return false;
            }
        });

        loadHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_staff;
    }

    private void loadHistory() {
        // The history request and the delete request are sent with a body that carries no fields.
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        RequestBody requestBody = NetUtils.createRequestBody();
        ApiClient.createService(ApiService.class)
                .getSearchList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object object) {
                        // The raw subscriber hands over an Object, which is cast to the history
                        // bean before use.
                        handleHistory((SelectStaffHistoryBean) object);
                    }
                    public void handleHistory(SelectStaffHistoryBean bean) {
                        // Appends each record's search text in server order, then tells the
                        // adapter the data changed so the tags are redrawn.
                        for (SelectStaffHistoryBean.HistoryRecordTxt txt : bean.getResult()) {
                            historyList.add(txt.getSearchDetail());
                        }
                        historyAdapter.notifyDataChanged();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // A failed load shows only the error message; the tag list stays empty.
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    private void clearHistory() {
        RequestBody requestBody = NetUtils.createRequestBody();
        ApiClient.createService(ApiService.class)
                .deleteSearchList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean object) {
                        // On a successful delete, the tag views are removed from the layout
                        // directly.
                        mFlowLayout.removeAllViews();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    @OnClick(R.id.iv_delet)
    public void onClick(View v) {
        // The delete icon is the only view routed here, through the binding's click listener.
        switch (v.getId()) {
            case R.id.iv_delet:
                clearHistory();
                break;
        }
    }
}

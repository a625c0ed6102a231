/*
 * Search screen for knowledge entries and exams. A search starts only from the keyboard's search
 * action and shows a progress bar. Results fill a list with knowledge items first and exam items
 * after, or show the no-data panel if there are none. Tapping an item builds a page URL from
 * ApiClient.HOST, adds the employee id, posts it on EventBus with the tag "ONLINESTUDYSEARCH" and
 * closes the screen. searchAdapter holds the latest non-empty result, and the item-click handler
 * uses it to map a list position back to its entry.
 */
package com.dorrovio.employeemanager.module.repository.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.repository.adapter.SearchResultAdapter;
import com.dorrovio.employeemanager.module.repository.model.RepositoryModelImpl;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchKnowledgeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.StatusBarUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class OnlineStudySearchActivity extends BaseActivity {


    @BindView(R.id.internal_et_search)
    EditText internalEtSearch;
    @BindView(R.id.internal_iv_search_icon)
    LinearLayout internalIvSearchIcon;
    @BindView(R.id.internal_iv_clear)
    ImageView internalIvClear;
    @BindView(R.id.internal_rv_holder)
    RelativeLayout internalRvHolder;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.internal_search_progress)
    ProgressBar internalSearchProgress;
    @BindView(R.id.iv_repository_data_status)
    ImageView ivRepositoryDataStatus;
    @BindView(R.id.tv_repositorydata_status)
    TextView tvRepositorydataStatus;
    @BindView(R.id.ll_repository_nodata_status)
    LinearLayout llRepositoryNodataStatus;

    /**
     * Stays null until the first non-empty search and is replaced by a new adapter on each later
     * non-empty result.
     */
    private SearchResultAdapter searchAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_study_search;
    }

    @Override
    protected void initData() {
        // Must run before any listener below is set, because the bound view fields are null until
        // OnlineStudySearchActivity_ViewBinding fills them.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.background_gray));
        tvCancle.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // The keyboard is hidden first, while the activity's window is still present.
                OnlineStudySearchActivity.this.hideSoftKeyboard();
                finish();
            }
        });
        internalIvClear.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Clearing the text fires afterTextChanged, which then hides this clear icon
                // again.
                internalEtSearch.setText(null);
            }
        });
        internalEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon follows the text length: "ab" shows it, and deleting back to ""
                // hides it.
                if (internalEtSearch.getText().length() > 0) {
                    internalIvClear.setVisibility(View.VISIBLE);
                } else {
                    internalIvClear.setVisibility(View.GONE);
                }
            }
        });

        internalEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEARCH is handled; any other action falls through to return
                // false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // isEmpty checks only for zero length. An input of two spaces passes this
                    // check and is sent as "" after trim().
                    if (TextUtils.isEmpty(v.getText())) {
                        ToastUtils.showToast("请输入要搜索的内容！");
                        // Returning true consumes the action, so nothing else handles an empty
                        // search.
                        return true;
                    }
                    // Every outcome below, result or error, hides this progress bar again.
                    internalSearchProgress.setVisibility(View.VISIBLE);
                    RepositoryModelImpl.searchKnowledge(v.getText().toString().trim())
                            .compose(RxSchedulers.<SearchKnowledgeBean>applySchedulers())
                            .compose(OnlineStudySearchActivity.this.<SearchKnowledgeBean>bindToLifecycle())
                            .subscribe(new ResponseSubscriber() {
                                @Override
                                public void customonNext(Object o) {
                                    handleSearchResult((SearchKnowledgeBean) o);
                                }

                                private void handleSearchResult(SearchKnowledgeBean o) {
                                    internalSearchProgress.setVisibility(View.GONE);
                                    // Knowledge and exam counts are added together. For example, 2
                                    // knowledge items and 0 exams gives 2, so the list is shown.
                                    if (o.getResult().getExam().size() + o.getResult().getKnowLedge().size() > 0) {
                                        lvList.setVisibility(View.VISIBLE);
                                        llRepositoryNodataStatus.setVisibility(View.GONE);
                                        // A fresh adapter is built around the whole bean; the
                                        // item-click handler later reads the same bean back
                                        // through getSearchResult().
                                        searchAdapter = new SearchResultAdapter(OnlineStudySearchActivity.this, o);
                                        lvList.setAdapter(searchAdapter);
                                        searchAdapter.notifyDataSetChanged();
                                    } else {
                                        llRepositoryNodataStatus.setVisibility(View.VISIBLE);
                                        // On an empty result the earlier adapter stays attached,
                                        // but the list is hidden.
                                        if (searchAdapter != null) {
                                            searchAdapter.notifyDataSetChanged();
                                        }
                                        lvList.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void customOnError(Throwable e) {
                                    // An error looks the same to the user as an empty result: list
                                    // hidden and no-data panel shown.
                                    lvList.setVisibility(View.GONE);
                                    llRepositoryNodataStatus.setVisibility(View.VISIBLE);
                                    internalSearchProgress.setVisibility(View.GONE);
                                }

                                @Override
                                public void customOnCompleted() {

                                }
                            });

                }
                // Returned even after a search has started, so the editor's default handling of
                // the action still runs.
                return false;
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //列表中先是知识条目，后是考试条目
                if (position < searchAdapter.getSearchResult().getResult().getKnowLedge().size()) {
                    SearchKnowledgeBean.ResultBean.KnowLedgeBean knowLedgeBean = searchAdapter.getSearchResult().getResult().getKnowLedge().get(position);
                    // substring(1, length) drops only the first character of the stored address
                    // before it is appended to HOST; "/a/b" becomes "a/b".
                    String url = ApiClient.HOST + knowLedgeBean.getUrlAddress().substring(1, knowLedgeBean.getUrlAddress().length());

                    // The employee id joins an existing query with "&" or starts one with "?". For
                    // example, "…/x?id=5" becomes "…/x?id=5&empId=…".
                    if (url.contains("?")) {
                        EventBus.getDefault().post(new MessageEvent(url + "&empId=" + LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "ONLINESTUDYSEARCH"));
                    } else {
                        EventBus.getDefault().post(new MessageEvent(url + "?empId=" + LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "ONLINESTUDYSEARCH"));
                    }

                } else {
                    // Subtracting the knowledge count turns the list position into an index in the
                    // exam list.
                    SearchKnowledgeBean.ResultBean.ExamBean examBean = searchAdapter.getSearchResult().getResult().getExam().get(position - searchAdapter.getSearchResult().getResult().getKnowLedge().size());
                    String url = ApiClient.HOST + examBean.getH5Address().substring(1, examBean.getH5Address().length());
                    if (url.contains("?")) {
                        EventBus.getDefault().post(new MessageEvent(url + "&empId=" + LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "ONLINESTUDYSEARCH"));
                    } else {
                        EventBus.getDefault().post(new MessageEvent(url + "?empId=" + LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(), "ONLINESTUDYSEARCH"));
                    }

                }
                // The screen closes after either kind of item posts its URL; whatever is
                // subscribed to EventBus opens it.
                OnlineStudySearchActivity.this.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before the base class tears the activity down.
        hideSoftKeyboard();
        super.onDestroy();
    }
}

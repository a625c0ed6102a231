/*
 * Pages through PraiseModel.loadPraiseList. startPage is the next page to request; a pull-down
 * resets it to 1, so one loadPage serves both refresh and load-more and tells them apart by
 * startPage. The search button stores the keyword and triggers a refresh, so a new search starts
 * from page 1, as does the first load in initData and a MessageEvent whose ctrl is
 * "PraiseDetailActivity". allLook goes to both the model and the detail screen; editMode goes only
 * to the detail screen.
 */
package com.dorrovio.employeemanager.module.praise.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.praise.PraiseModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.PraiseListBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 表扬列表: the owners' praise opinions, page by page and searched by room. A row opens
 * PraiseDetailActivity in this list's modes; a reply sent there reloads the list.
 */
public class PraiseListActivity extends BaseActivity {

    private TwinklingRefreshLayout refresh;
    private View emptyView;
    private final ArrayList<PraiseListBean.ListBean> praises = new ArrayList<>();
    private BaseRecyclerAdapter<PraiseListBean.ListBean> adapter;
    private final PraiseModel model = new PraiseModel();
    /**
     * Read once from the intent in initData and passed unchanged to every detail screen opened.
     */
    private boolean editMode;
    private boolean allLook;
    /**
     * Starts at 1, and loadPage adds one after each successful load. After page 1 arrives it is 2,
     * which the next load-more requests.
     */
    private int startPage = 1;
    /**
     * Null until the first search. A search on an empty field stores an empty string, not null.
     */
    private String keyword;

    /**
     * isEdit lets the detail answer an opinion; isAllLook shows the published praises, read only.
     */
    public static void start(Context context, boolean isEdit, boolean isAllLook) {
        context.startActivity(new Intent(context, PraiseListActivity.class).putExtra("isEdit", isEdit).putExtra("isAllLook", isAllLook));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_praise_list;
    }

    @Override
    protected void initData() {
        editMode = getIntent().getBooleanExtra("isEdit", false);
        allLook = getIntent().getBooleanExtra("isAllLook", false);
        ((TextView) findViewById(R.id.tv_title)).setText("表扬");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        emptyView = findViewById(R.id.rl_empty_content);
        refresh = findViewById(R.id.refresh);
        RecyclerView recycler = findViewById(R.id.recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<PraiseListBean.ListBean>(this, praises) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_praise_list_layout;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, PraiseListBean.ListBean item) {
                holder.setText(R.id.room_info_text, item.getRoomName());
                holder.setText(R.id.content_text, item.getOpinionContent());
                holder.setText(R.id.time_text, item.getCreateTime());
            }
        };
        recycler.setAdapter(adapter);
        // Opens the tapped row's opinionId with this list's two modes. The last argument is always
        // an empty string.
        adapter.setOnItemClickListener((view, position) -> PraiseDetailActivity.start(this, praises.get(position).getOpinionId(), editMode, allLook, ""));
        // Load-more stays off until a first page gives the total count; loadPage then turns it on
        // while fewer rows than totalCount are shown.
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull resets to page 1 so loadSuccess clears the list before adding; load-more
                // keeps startPage.
                startPage = 1;
                loadPage();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadPage();
            }
        });
        EditText searchWord = findViewById(R.id.searchWord);
        findViewById(R.id.searchBtn).setOnClickListener(v -> {
            // The keyword is read only on this tap, and later pages reuse it until the next
            // search. Both this and initData rely on startRefresh firing onRefresh, which resets
            // the page to 1.
            keyword = searchWord.getText().toString();
            refresh.startRefresh();
        });
        refresh.startRefresh();
    }

    private void loadPage() {
        model.loadPraiseList(String.valueOf(startPage), keyword, null, allLook, new LoadCallback<PraiseListBean>() {
            @Override
            public void loadSuccess(PraiseListBean bean) {
                // startPage still holds the page just requested here; it is increased only at the
                // end of this method.
                if (startPage == 1) {
                    refresh.finishRefreshing();
                    praises.clear();
                } else {
                    refresh.finishLoadmore();
                }
                // With a null result or list, nothing is added, but the page counter still moves
                // on.
                if (bean.getResult() != null && bean.getResult().getList() != null) {
                    praises.addAll(bean.getResult().getList());
                }
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(praises.isEmpty() ? View.VISIBLE : View.GONE);
                // Example: totalCount is 23 and pages bring 10, 10 and 3 rows. After each page,
                // 10<23 keeps load-more on, 20<23 keeps it on, and 23<23 turns it off. A null
                // result turns it off.
                refresh.setEnableLoadmore(bean.getResult() != null && praises.size() < bean.getResult().getTotalCount());
                // The counter moves on only after success, so a failed load-more asks for the same
                // page again next time.
                startPage++;
            }

            @Override
            public void loadFailed(String msg) {
                // The failure callback cannot tell which kind of load was running, so it stops
                // both animations. The list, startPage and the load-more setting are left
                // unchanged.
                refresh.finishRefreshing();
                refresh.finishLoadmore();
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Runs on the main thread after the base handling. Any event whose ctrl is
     * "PraiseDetailActivity" reloads from page 1 and keeps the current keyword.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        if ("PraiseDetailActivity".equals(event.ctrl)) {
            refresh.startRefresh();
        }
    }
}

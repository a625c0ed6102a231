/*
 * Shows a pull-to-refresh list fed only by RoomModel.personDetail for the roomId extra. initData
 * builds the list, adapter and refresh layout once, then calls loadPersons; a pull calls
 * loadPersons again. The persons list is shared with the adapter, so each load replaces its
 * content in place and notifies the adapter instead of making a new one.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.adapter.RoomPersonAdapter;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomPersonBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;

/**
 * 住户人员: the people of the room in the "roomId" extra, on the same screen layout as the room's
 * vehicles. Pulling down loads them again.
 */
public class RoomPersonActivity extends BaseActivity {

    /**
     * Handed to RoomPersonAdapter, which reads it directly. It must be cleared and refilled, never
     * reassigned.
     */
    private final ArrayList<RoomPersonBean.ResultBean> persons = new ArrayList<>();
    private RoomPersonAdapter adapter;
    private TwinklingRefreshLayout refresh;

    @Override
    public int getLayoutId() {
        // The shared layout must hold the rv_list, refresh and rl_empty_content views used below.
        return R.layout.activity_30_room_car;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("住户人员");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomPersonAdapter(this, persons);
        list.setAdapter(adapter);
        refresh = findViewById(R.id.refresh);
        // Only pull-down refresh is used, because loadPersons asks for no page and always replaces
        // the whole list.
        refresh.setEnableLoadmore(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadPersons();
            }
        });
        loadPersons();
    }

    /**
     * Each call builds a new RoomModel and reads roomId from the intent again. The refresh
     * animation is stopped on both outcomes.
     */
    void loadPersons() {
        new RoomModel().personDetail(this, getIntent().getStringExtra("roomId"), new LoadCallback<RoomPersonBean>() {
            @Override
            public void loadSuccess(RoomPersonBean data) {
                refresh.finishRefreshing();
                persons.clear();
                persons.addAll(data.getResult());
                adapter.notifyDataSetChanged();
                // The empty view shows only when a successful load returns no one. On failure, the
                // old rows and the empty view stay as they were.
                findViewById(R.id.rl_empty_content).setVisibility(persons.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void loadFailed(String msg) {
                refresh.finishRefreshing();
                ToastUtils.showToast(msg);
            }
        });
    }
}

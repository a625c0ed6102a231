/*
 * Shows the departments in a single list that starts empty and fills in when the server answers.
 * The adapter is built over the same orgs list the load callback appends to, so the callback only
 * has to add rows and call notifyDataSetChanged, and the click handler can index orgs by the
 * tapped position. Leaving by the title's back button finishes without calling setResult, so the
 * caller receives RESULT_CANCELED and no extra.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.OrgTreeBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the department that is to collaborate on a work order (operation 32): the departments come
 * from RepairModel.selectOnlyOrgTree, and the tapped one goes back as the "org" extra.
 */
public class RepairOperateHelpActivity extends BaseActivity {

    /**
     * Backing list shared by the adapter and the click handler; it is appended to only once, in
     * loadSuccess, before the refresh.
     */
    private final List<OrgTreeBean.DataBean> orgs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_24_repair_operate_help;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择协同部门");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        final BaseRecyclerAdapter<OrgTreeBean.DataBean> adapter = new BaseRecyclerAdapter<OrgTreeBean.DataBean>(this, orgs) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_24_choose_repairtype;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, OrgTreeBean.DataBean item) {
                holder.setText(R.id.tv_msg, item.getOrgName());
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes orgs, the list the adapter draws from, so the returned
                // extra is exactly the row that was tapped.
                setResult(RESULT_OK, new Intent().putExtra("org", orgs.get(position)));
                finish();
            }
        });
        list.setAdapter(adapter);
        new RepairModel().selectOnlyOrgTree(this, new LoadCallback<OrgTreeBean>() {
            @Override
            public void loadSuccess(OrgTreeBean bean) {
                // A missing data list leaves the screen empty, yet the refresh still runs.
                if (bean.getData() != null) {
                    orgs.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void loadFailed(String msg) {
                // On failure the list stays empty and only the message is shown; nothing retries.
                ToastUtils.showToast(msg);
            }
        });
    }
}

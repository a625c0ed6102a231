/*
 * Loads the handlers of the device named by the "equipId" extra into a list and keeps one
 * selection, by phone number, in the adapter. That phone is returned with RESULT_OK. A row tap
 * stores the phone and the confirm button reads it back.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.work.adapter.SelectEqHandlerAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PropertyPersonnelInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectEqHandlerListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择负责人: the staff who may handle a fault of the device "equipId". One is picked and "确定"
 * hands back its phone as "staffPhone".
 */
public class EqHandlerListActivity extends BaseActivity {

    /**
     * Backs the adapter. It is filled once, by the request at the end of initData.
     */
    private final List<PropertyPersonnelInfoBean> handlers = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_eq_handler_list;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择负责人");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        SelectEqHandlerAdapter adapter = new SelectEqHandlerAdapter(this, handlers);
        RecyclerView list = findViewById(R.id.rv_handler_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // A tap replaces any earlier selection with this row's phone. The whole list is then
            // redrawn so every row sees the change.
            adapter.setSelectedPhone(handlers.get(position).getEmpPhone());
            adapter.notifyDataSetChanged();
        });
        TextView ok = findViewById(R.id.tv_right);
        ok.setText("确定");
        ok.setVisibility(View.VISIBLE);
        ok.setOnClickListener(v -> {
            // Nothing is returned until a row is picked; an empty or null phone counts as no pick.
            if (TextUtils.isEmpty(adapter.getSelectedPhone())) {
                ToastUtils.showToast("请选择负责人");
                return;
            }
            // The caller reads the phone from "staffPhone", the only extra set.
            setResult(RESULT_OK, new Intent().putExtra("staffPhone", adapter.getSelectedPhone()));
            finish();
        });
        // bindToLifecycle ends the subscription with the activity, so no result is delivered after
        // the activity is gone.
        ApiClient.createService(ApiService.class)
                .queryEquipEmpList(NetUtils.createRequestBody("equipId", getIntent().getStringExtra("equipId")))
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber<SelectEqHandlerListBean>() {
                    @Override
                    public void customonNext(SelectEqHandlerListBean bean) {
                        // Appended rather than replaced, since the list starts empty and the
                        // request runs once per initData.
                        handlers.addAll(bean.getResult());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // A failed load leaves the list empty, so the confirm button can only
                        // report that nothing is selected.
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }
                });
    }
}

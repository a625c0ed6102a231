/*
 * Shows a list of sites as a full-width sheet at the bottom of the screen for the user to pick
 * one. The host sets a SiteSelectListener, then calls showSites with the data. Tapping a row
 * passes that site to the listener and closes the dialog. The list and its adapter are built in
 * onCreate, which the first show() call triggers.
 */
package com.dorrovio.employeemanager.module.meixiangcard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.meixiangcard.adapter.SiteListAdapter;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardSiteListRspBean;

import java.util.ArrayList;
import java.util.List;

public class SiteSelectDialog extends Dialog {

    private Context mContext;
    private RecyclerView recyclerView;
    private SiteListAdapter adapter;
    private ArrayList<MxCardSiteListRspBean.SiteItemBean> sites;
    private SiteSelectListener listener;

    public void setListener(SiteSelectListener listener) {
        this.listener = listener;
    }

    public SiteSelectDialog(@NonNull Context context) {
        // Uses the smart_dialog theme; views are not created until onCreate.
        super(context, R.style.smart_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.dialog_select_site_list_position, null);
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Anchored at the bottom with no decor padding, and the window is set to full width and
        // content height.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialog_style_recordVoice);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lps = getWindow().getAttributes();
        lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lps);

        initView(); // 渲染主体
        setupAdapterListener(); //初始化监听器
    }

    private void initView(){
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        sites = new ArrayList<>();
        // The adapter shares the sites list, so showSites refills it in place and only needs a
        // notify.
        adapter = new SiteListAdapter(mContext,sites);
        recyclerView.setAdapter(adapter);
    }

    private void setupAdapterListener() {
        adapter.setOnItemClickListener2(new SiteListAdapter.SiteSelectListener() {
            @Override
            public void onSiteSelected(MxCardSiteListRspBean.SiteItemBean site) {
                // With no listener set, a tap just closes the dialog.
                if (listener!= null) {
                    listener.onSiteSelected(site);
                }
                dismiss();
            }
        });
    }

    // 渲染数据
    public void showSites(List<MxCardSiteListRspBean.SiteItemBean> dataList) {
        // show() must come first: the first call runs onCreate, which creates sites and adapter,
        // and both are used just below.
        show();
        sites.clear();
        // Null or empty input leaves the list empty, but the dialog is still shown.
        if (dataList != null && dataList.size()>0) {
            sites.addAll(dataList);
        }
        adapter.notifyDataSetChanged();
    }

    public interface SiteSelectListener {
        void onSiteSelected(MxCardSiteListRspBean.SiteItemBean site);
    }
}

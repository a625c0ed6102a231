/*
 * Bottom sheet that loads the companies owning entrances and lets the user pick one.
 * loadEntranceCom fetches through RepairModel, fills results, which the adapter shares, and
 * reports the first company or null through onComDefault; a failed request reports onLoadFailed
 * instead. The loaded flag marks a successful non-empty load, and both onCreate and show fetch
 * again while it is false. Tapping a row passes that company to onComSelected and closes the
 * dialog.
 */
package com.dorrovio.employeemanager.module.entrance.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.entrance.adapter.ChooseEntranceComPositionAdapter;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryEntranceComBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 选择门禁所属公司 dialog
 */
public class ChooseEntranceComDialog extends Dialog implements View.OnClickListener {


    /**
     * Implemented by the host: onComDefault follows every successful response, with the first
     * company or null, and onComSelected follows a row tap.
     */
    public interface OnDialogClickCallback{
        void onComSelected( QueryEntranceComBean.ResultBean result );
        void onComDefault( QueryEntranceComBean.ResultBean result );
        void onLoadFailed();
    }

    private RecyclerView recyclerView;
    private ChooseEntranceComPositionAdapter adapter;
    private ArrayList< QueryEntranceComBean.ResultBean > results = new ArrayList<>();
    private ImageView closeIcon;
    private OnDialogClickCallback callback;

    /**
     * Set true only by a response holding at least one company; an empty response resets it so the
     * next show retries.
     */
    public boolean loaded = false;
    private RepairModel repairModel;

    public ChooseEntranceComDialog(@NonNull Context context) {
        super(context, R.style.smart_dialog);
    }

    public void setOnDialogClickCallBackListener(OnDialogClickCallback callback){
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View shareView = getLayoutInflater().inflate(R.layout.dialog_choose_entrance_com_position, null);
        setContentView(shareView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //底部显示dialog
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialog_style_recordVoice);
        //宽度全屏
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The attributes are rewritten after the decor padding is cleared so the sheet spans the
        // full screen width and is only as tall as its content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        initViews();
    }

    public void initViews(){
        closeIcon = findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(this);

        recyclerView = findViewById(R.id.rc_type_project);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The adapter gets the same results list that loadEntranceCom refills, so new rows appear
        // once it is notified.
        adapter = new ChooseEntranceComPositionAdapter(getContext(), results);
        recyclerView.setAdapter(adapter);

        adapter.setOnPositionClickListener(new ChooseEntranceComPositionAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(int position) {

                if (callback != null) {
                    // position indexes results directly, and it matches the adapter's rows because
                    // both share one list.
                    callback.onComSelected(results.get(position));
                }
                dismiss();
            }
        });

        // Skipped when the host has already loaded the companies before the dialog was first
        // shown.
        if (!loaded){
            // 获取闸机所在公司
            loadEntranceCom();
        }
    }

    public void loadEntranceCom(){
        if (repairModel == null){
            repairModel = new RepairModel();
        }
        repairModel.queryEntranceCom(new LoadCallback<QueryEntranceComBean>() {
            @Override
            public void loadSuccess(QueryEntranceComBean queryEntranceComBean) {
                // Only a non-empty result replaces the list; an empty one leaves any earlier rows
                // in place.
                if (queryEntranceComBean.getResult() != null && queryEntranceComBean.getResult().size() > 0){
                    results.clear();
                    results.addAll(queryEntranceComBean.getResult());
                    // adapter stays null until onCreate runs on the first show, so a load the host
                    // starts before that only fills results.
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                    if (callback != null){
                        callback.onComDefault(queryEntranceComBean.getResult().get(0));
                    }
                    loaded = true;
                }else {
                    loaded = false;
                    ToastUtils.showToast(queryEntranceComBean.getMsg());
                    if (callback != null){
                        callback.onComDefault(null);
                    }
                }
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                if (callback != null){
                    callback.onLoadFailed();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Retries the load while no companies have been fetched, then redraws whatever rows
        // results already holds.
        if (!loaded){
            loadEntranceCom();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so any click that reaches here
        // closes the dialog.
        this.dismiss();
    }
}

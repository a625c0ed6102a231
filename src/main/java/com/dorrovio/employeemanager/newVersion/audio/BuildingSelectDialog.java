/*
 * Drives a two-step pick inside one bottom dialog. The community list loads through RepairModel
 * when the dialog is shown. Tapping a community hides that list, clears and shows the building
 * list, and requests the buildings for that community. Both adapters read the dialog's own lists,
 * which fill refreshes after each response. The views exist only after onCreate, which Dialog runs
 * on the first show, so showDialog is the way to open it.
 */
package com.dorrovio.employeemanager.newVersion.audio;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.reviewed.adapter.ChooseLouDongListAdapter;
import com.dorrovio.employeemanager.newVersion.reviewed.adapter.ChooseXiaoQuListAdapter;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseBuildListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseComListRspBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择楼栋: a bottom dialog listing the staff member's communities, then the chosen community's
 * buildings. Picking a building hands both to the listener and closes the dialog.
 */
public class BuildingSelectDialog extends Dialog {

    public interface BuildingSelectListener {
        void onBuildingSelected(String comId, String comName, String buildId, String buildName);
    }

    private final RepairModel repairModel = new RepairModel();
    /**
     * Shared with the adapters by reference and changed only in place, so the adapters always see
     * the current items.
     */
    private final ArrayList<HouseComListRspBean.HouseComItemBean> comItems = new ArrayList<>();
    private final ArrayList<HouseBuildListRspBean.HouseBuildItemBean> buildItems = new ArrayList<>();
    private RecyclerView comList;
    private RecyclerView buildList;
    /**
     * The community from the latest tap; building responses for any other community are dropped by
     * comparing against it.
     */
    private HouseComListRspBean.HouseComItemBean selectedCom;
    private BuildingSelectListener listener;

    public BuildingSelectDialog(@NonNull Context context) {
        super(context, R.style.smart_dialog);
    }

    public void setOnBuildingSelectListener(BuildingSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_building);
        // Pinned to the bottom, with the full screen width and a height that wraps the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        comList = findViewById(R.id.dialog_building_comlist);
        buildList = findViewById(R.id.dialog_building_buildlist);
        comList.setLayoutManager(new LinearLayoutManager(getContext()));
        buildList.setLayoutManager(new LinearLayoutManager(getContext()));
        ChooseXiaoQuListAdapter comAdapter = new ChooseXiaoQuListAdapter(getContext(), comItems);
        ChooseLouDongListAdapter buildAdapter = new ChooseLouDongListAdapter(getContext(), buildItems);
        comList.setAdapter(comAdapter);
        buildList.setAdapter(buildAdapter);
        comAdapter.setOnItemClickListener2(com -> {
            selectedCom = com;
            // Cleared at once so the previous community's buildings are not shown while the new
            // ones load.
            buildItems.clear();
            buildAdapter.notifyDataSetChanged();
            comList.setVisibility(View.GONE);
            buildList.setVisibility(View.VISIBLE);
            repairModel.queryHouseBuildData(com.getComId(), new LoadCallback<HouseBuildListRspBean>() {
                @Override
                public void loadSuccess(HouseBuildListRspBean data) {
                    // Compared by identity. If the user reopens the dialog and taps another
                    // community, a late reply for this one is ignored rather than overwriting the
                    // list.
                    if (selectedCom != com) return;
                    fill(buildItems, data.getResult(), buildAdapter, "没有楼栋信息");
                }

                @Override
                public void loadFailed(String msg) {
                    if (selectedCom != com) return;
                    fill(buildItems, null, buildAdapter, msg);
                }
            });
        });
        buildAdapter.setOnItemClickListener2(build -> {
            if (listener != null) {
                // selectedCom is set here, since buildings appear only after a community tap.
                listener.onBuildingSelected(selectedCom.getComId(), selectedCom.getComName(), build.getBuildId(), build.getBuildName());
            }
            // Closes even when no listener is set.
            dismiss();
        });
    }

    /** Opens on the community list; communities are asked for until some arrive. */
    public void showDialog() {
        // show comes first because on the first call it runs onCreate, which creates the comList
        // and buildList used next.
        show();
        // Every opening starts again at the community list, even if buildings were shown last
        // time.
        comList.setVisibility(View.VISIBLE);
        buildList.setVisibility(View.GONE);
        // Loaded only while the list is empty, so an empty or failed reply leaves it empty and the
        // next opening asks again.
        if (comItems.isEmpty()) {
            repairModel.queryHouseComData(new LoadCallback<HouseComListRspBean>() {
                @Override
                public void loadSuccess(HouseComListRspBean data) {
                    fill(comItems, data.getResult(), comList.getAdapter(), "没有相关信息");
                }

                @Override
                public void loadFailed(String msg) {
                    fill(comItems, null, comList.getAdapter(), msg);
                }
            });
        }
    }

    /** Replaces the items; with none, shows the given notice. */
    private static <T> void fill(List<T> items, List<T> result, RecyclerView.Adapter<?> adapter, String notice) {
        // Cleared first, so an empty or failed reply leaves the list empty. For example, a null
        // result clears the old items, shows the notice, and the adapter redraws an empty list.
        items.clear();
        if (result != null && !result.isEmpty()) {
            items.addAll(result);
        } else {
            ToastUtils.showToast(notice);
        }
        adapter.notifyDataSetChanged();
    }
}

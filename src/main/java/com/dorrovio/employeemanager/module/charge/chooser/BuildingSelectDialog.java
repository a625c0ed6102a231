/*
 * Shows a bottom-sheet dialog that walks the user through four levels: community, building, unit,
 * then room. Each level is filled from a RepairModel query, and the next level's query is keyed by
 * the choice just made. Picking a room passes the full path to SelectCallback and closes the
 * dialog. The selectedCom, selectedBuild and selectedUnit fields are shared by the tab bar, the
 * list handlers and the reply guards, and they must be set in that order. Four header tabs with
 * underlines show the current path, and their click handlers switch which list is visible.
 */
package com.dorrovio.employeemanager.module.charge.chooser;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.charge.adapter.ChooseRoomListAdapter;
import com.dorrovio.employeemanager.module.charge.adapter.ChooseUnitListAdapter;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.reviewed.adapter.ChooseLouDongListAdapter;
import com.dorrovio.employeemanager.newVersion.reviewed.adapter.ChooseXiaoQuListAdapter;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseBuildListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseComListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseHouseListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseUnitListRspBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 选择楼栋对话框
 */
public class BuildingSelectDialog extends Dialog {
    /**
     * Context from the constructor, handed to all four list adapters in initView.
     */
    private Context mContext;

    private TextView submitBtn;

    /**
     * Each path level has a tab made of a clickable layout, a label showing the chosen name, and
     * an underline that is visible only on the tab in focus.
     */
    private LinearLayout comInfoLayout;
    private TextView comInfoText;
    private View comInfoLine;

    private LinearLayout buildInfoLayout;
    private TextView buildInfoText;
    private View buildInfoLine;

    private LinearLayout unitInfoLayout;
    private TextView unitInfoText;
    private View unitInfoLine;

    /**
     * The trailing "please choose" tab stands for the next level that still needs a choice; its
     * handler opens the deepest unfinished list.
     */
    private LinearLayout pleaseChooseLayout;
    private TextView pleaseChooseText;
    private View pleaseChooseLine;

    /**
     * The four lists sit in one area and are switched between with visibility changes rather than
     * being rebuilt.
     */
    private RecyclerView comList;
    private RecyclerView buildList;
    private RecyclerView unitList;
    private RecyclerView roomList;

    private ChooseXiaoQuListAdapter comListAdapter;
    private ChooseLouDongListAdapter buildListAdapter;
    private ChooseUnitListAdapter unitListAdapter;
    private ChooseRoomListAdapter roomListAdapter;

    /**
     * These lists are filled in place with clear/addAll and then notifyDataSetChanged. Their
     * references are assigned once in initView and never replaced, so each adapter keeps working
     * on the same list object.
     */
    private ArrayList<HouseComListRspBean.HouseComItemBean> comItems;
    private ArrayList<HouseBuildListRspBean.HouseBuildItemBean> buildItems;
    private ArrayList<HouseUnitListRspBean.HouseUnitItemBean> unitItems;
    private ArrayList<HouseHouseListRspBean.HouseHouseItemBean> roomItems;

    /**
     * Created in onCreate before any load method runs, and used by every query in this dialog.
     */
    private RepairModel repairModel;

    /**
     * The chosen path so far. Choosing a level sets the deeper fields back to null, and the reply
     * guards in loadBuildings, loadUnits and loadRooms compare against these fields.
     */
    private HouseComListRspBean.HouseComItemBean selectedCom;
    private HouseBuildListRspBean.HouseBuildItemBean selectedBuild;
    private HouseUnitListRspBean.HouseUnitItemBean selectedUnit;

    /**
     * Optional listener. When it is null, tapping a room only dismisses the dialog.
     */
    private SelectCallback selectCallback;

    public void setSelectCallback(SelectCallback callback) {
        this.selectCallback = callback;
    }

    /**
     * Receives the chosen community, building and unit names, the community id, and the room's
     * name, number and id, in that argument order.
     */
    public interface SelectCallback {
        void onRoomSelected(String comName, String comId, String buildName, String unitName, String roomName, String roomNo, String roomId);
    }

    /**
     * Only stores the context; views, adapters and the model are created later in onCreate.
     */
    public BuildingSelectDialog(@NonNull Context context) {
        super(context, R.style.smart_dialog);
        this.mContext = context;
    }

    @SuppressLint("DownAssetListActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before loadCommunities below, which uses it straight away.
        repairModel = new RepairModel();
        // 使用自定义布局初始化对话框
        setContentView(getLayoutInflater()
                        .inflate(R.layout.dialog_select_charge_building_list_position,
                                null),
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置对话框显示在底部
        Window window = getWindow();
        // Anchors the window to the bottom edge. Together with the zero decor padding and the
        // MATCH_PARENT width below, this lets the sheet span the full screen width.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_style_recordVoice);
        window.getDecorView().setPadding(0, 0, 0, 0);


        // Width and height are set again on the window attributes because the content view's
        // layout params alone do not size the window itself.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // 初始化视图和逻辑
        initView();
        // Order matters here: initView creates the lists and adapters that the load callback
        // writes to and that bindClickListeners attaches listeners to.
        loadCommunities();
        bindClickListeners();
    }

    private void initView() {
        submitBtn = findViewById(R.id.dialog_choose_building_list_submit);

        // No confirm step is used; the flow ends as soon as a room is tapped.
        submitBtn.setVisibility(View.GONE);
        // 位置导航UI
        comInfoLayout = findViewById(R.id.ll_com_info);
        comInfoText = findViewById(R.id.tv_com_info);
        comInfoLine = findViewById(R.id.line_com_info);

        buildInfoLayout = findViewById(R.id.ll_build_info);
        buildInfoText = findViewById(R.id.tv_build_info);
        buildInfoLine = findViewById(R.id.line_build_info);

        unitInfoLayout = findViewById(R.id.ll_unit_info);
        unitInfoText = findViewById(R.id.tv_unit_info);
        unitInfoLine = findViewById(R.id.line_unit_info);

        pleaseChooseLayout = findViewById(R.id.ll_please_choose);
        pleaseChooseText = findViewById(R.id.tv_please_choose);
        pleaseChooseLine = findViewById(R.id.line_please);

        // 选择列表
        comList = findViewById(R.id.dialog_choose_building_list_comlist);
        buildList =
                findViewById(R.id.dialog_choose_building_list_buildinglist);
        unitList = findViewById(R.id.dialog_choose_building_list_unitlist);
        roomList = findViewById(R.id.dialog_choose_building_list_houselist);

        // 设置布局管理器
        comList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        );
        buildList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        );
        unitList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        );
        roomList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        );
        // 初始化小区列表
        comItems = new ArrayList<>();
        comListAdapter = new ChooseXiaoQuListAdapter(mContext, comItems);
        comList.setAdapter(comListAdapter);

        // 初始化楼栋列表
        buildItems = new ArrayList<>();
        buildListAdapter = new ChooseLouDongListAdapter(mContext, buildItems);
        buildList.setAdapter(buildListAdapter);

        // 初始化单元列表
        unitItems = new ArrayList<>();
        unitListAdapter = new ChooseUnitListAdapter(mContext, unitItems);
        unitList.setAdapter(unitListAdapter);

        // 初始化房屋列表
        roomItems = new ArrayList<>();
        roomListAdapter = new ChooseRoomListAdapter(mContext, roomItems);
        roomList.setAdapter(roomListAdapter);

    }

    /**
     * Fetches every community with no key. Unlike the deeper levels, its reply has no staleness
     * guard, so any reply replaces the list.
     */
    private void loadCommunities() {
        repairModel.queryHouseComData(new LoadCallback() {
            @Override
            public void loadSuccess(Object model) {
                handleComList((HouseComListRspBean) model);
            }

            @Override
            public void loadFailed(String msg) {
                // On failure the message is shown and the list is emptied, so no leftover
                // communities stay on screen.
                ToastUtils.showToast(msg);
                comItems.clear();
                comListAdapter.notifyDataSetChanged();
            }

            public void handleComList(HouseComListRspBean houseComListRspBean) {
                comItems.clear();
                // A null or empty result still clears the list; it also shows a notice in place of
                // rows.
                if (houseComListRspBean.getResult() != null && houseComListRspBean.getResult().size() > 0){
                    comItems.addAll(houseComListRspBean.getResult());
                }else {
                    ToastUtils.showToast("没有相关信息");
                }
                comListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests the buildings of one community. Both callbacks ignore the reply unless selectedCom
     * still has the same comId. For example, if community "1" is tapped and then "2" before the
     * first reply arrives, that reply has comId "1", does not match "2", and is dropped, so it
     * cannot overwrite the list for "2". After showDialog resets selectedCom to null, all pending
     * replies are dropped.
     */
    public void loadBuildings(String comId) {
        repairModel.queryHouseBuildData(comId, new LoadCallback() {
            @Override
            public void loadSuccess(Object model) {
                // A reply for a community that is no longer chosen is dropped.
                if (selectedCom == null || !TextUtils.equals(comId, selectedCom.getComId())) return;
                handleBuildList((HouseBuildListRspBean) model);
            }

            @Override
            public void loadFailed(String msg) {
                // The same guard is used on failure, so a failed stale request neither shows its
                // toast nor empties the current list.
                if (selectedCom == null || !TextUtils.equals(comId, selectedCom.getComId())) return;
                ToastUtils.showToast(msg);
                buildItems.clear();
                buildListAdapter.notifyDataSetChanged();
            }

            public void handleBuildList(HouseBuildListRspBean houseBuildListRspBean) {
                buildItems.clear();
                if (houseBuildListRspBean.getResult() != null && houseBuildListRspBean.getResult().size() > 0){
                    buildItems.addAll(houseBuildListRspBean.getResult());
                }else {
                    ToastUtils.showToast("没有楼栋信息");
                }
                buildListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Works like loadBuildings, one level down: replies count only while selectedBuild still has
     * this buildId.
     */
    public void loadUnits(String buildId) {
        repairModel.queryHouseUnitData(buildId, new LoadCallback() {
            @Override
            public void loadSuccess(Object model) {
                if (selectedBuild == null || !TextUtils.equals(buildId, selectedBuild.getBuildId())) return;
                handleUnitList((HouseUnitListRspBean) model);
            }

            @Override
            public void loadFailed(String msg) {
                if (selectedBuild == null || !TextUtils.equals(buildId, selectedBuild.getBuildId())) return;
                ToastUtils.showToast(msg);
                unitItems.clear();
                unitListAdapter.notifyDataSetChanged();
            }

            public void handleUnitList(HouseUnitListRspBean houseUnitListRspBean) {
                unitItems.clear();
                if (houseUnitListRspBean.getResult() != null && houseUnitListRspBean.getResult().size() > 0){
                    unitItems.addAll(houseUnitListRspBean.getResult());
                }else {
                    ToastUtils.showToast("没有单元信息");
                }
                unitListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The room query takes the community, building and unit keys, but the staleness guard checks
     * only unitCode against selectedUnit.
     */
    public void loadRooms(String comId, String buildId, String unitCode) {
        repairModel.queryHouseBuildRoomData(comId, buildId, unitCode, new LoadCallback() {
            @Override
            public void loadSuccess(Object model) {
                // Stale replies are dropped here in the same way, for example after the user goes
                // back and picks another unit.
                if (selectedUnit == null || !TextUtils.equals(unitCode, selectedUnit.getUnitCode())) return;
                handleRoomList((HouseHouseListRspBean) model);
            }

            @Override
            public void loadFailed(String msg) {
                if (selectedUnit == null || !TextUtils.equals(unitCode, selectedUnit.getUnitCode())) return;
                ToastUtils.showToast(msg);
                roomItems.clear();
                roomListAdapter.notifyDataSetChanged();
            }

            public void handleRoomList(HouseHouseListRspBean houseHouseListRspBean) {
                roomItems.clear();
                if (houseHouseListRspBean.getResult() != null && houseHouseListRspBean.getResult().size() > 0){
                    roomItems.addAll(houseHouseListRspBean.getResult());
                }else {
                    ToastUtils.showToast("没有房屋信息");
                }
                roomListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void bindClickListeners() {
        // 导航点击事件
        comInfoLayout.setOnClickListener(view -> {
            comInfoText.setTextColor(Color.parseColor("#EA6622"));
            comInfoLine.setVisibility(View.VISIBLE);

            buildInfoText.setVisibility(selectedBuild == null? View.GONE : View.VISIBLE);
            buildInfoText.setTextColor(Color.parseColor("#333333"));
            buildInfoLine.setVisibility(selectedBuild == null? View.GONE : View.INVISIBLE);

            unitInfoText.setVisibility(selectedUnit == null? View.GONE : View.VISIBLE);
            unitInfoText.setTextColor(Color.parseColor("#333333"));
            unitInfoLine.setVisibility(selectedUnit == null? View.GONE : View.INVISIBLE);

            pleaseChooseText.setTextColor(Color.parseColor("#333333"));
            pleaseChooseLine.setVisibility(View.INVISIBLE);

            comList.setVisibility(View.VISIBLE);
            buildList.setVisibility(View.GONE);
            unitList.setVisibility(View.GONE);
            roomList.setVisibility(View.GONE);
        });

        // Building tab: highlights itself and shows the building list; the unit tab stays only if
        // a unit is already chosen.
        buildInfoLayout.setOnClickListener(view -> {
            comInfoText.setTextColor(Color.parseColor("#333333"));
            comInfoLine.setVisibility(View.INVISIBLE);

            buildInfoText.setVisibility(View.VISIBLE);
            buildInfoText.setTextColor(Color.parseColor("#EA6622"));
            buildInfoLine.setVisibility(View.VISIBLE);

            unitInfoText.setVisibility(selectedUnit == null? View.GONE : View.VISIBLE);
            unitInfoText.setTextColor(Color.parseColor("#333333"));
            unitInfoLine.setVisibility(selectedUnit == null? View.GONE : View.INVISIBLE);

            pleaseChooseText.setTextColor(Color.parseColor("#333333"));
            pleaseChooseLine.setVisibility(View.INVISIBLE);

            comList.setVisibility(View.GONE);
            buildList.setVisibility(View.VISIBLE);
            unitList.setVisibility(View.GONE);
            roomList.setVisibility(View.GONE);
        });

        // Unit tab: highlights itself and shows the unit list; the other tabs become unfocused.
        unitInfoLayout.setOnClickListener(view -> {
            comInfoText.setTextColor(Color.parseColor("#333333"));
            comInfoLine.setVisibility(View.INVISIBLE);

            buildInfoText.setTextColor(Color.parseColor("#333333"));
            buildInfoLine.setVisibility(View.INVISIBLE);

            unitInfoText.setVisibility(View.VISIBLE);
            unitInfoText.setTextColor(Color.parseColor("#EA6622"));
            unitInfoLine.setVisibility(View.VISIBLE);

            pleaseChooseText.setTextColor(Color.parseColor("#333333"));
            pleaseChooseLine.setVisibility(View.INVISIBLE);

            comList.setVisibility(View.GONE);
            buildList.setVisibility(View.GONE);
            unitList.setVisibility(View.VISIBLE);
            roomList.setVisibility(View.GONE);
        });

        // "Please choose" tab: highlights itself and shows the list for the first level that has
        // no choice yet.
        pleaseChooseLayout.setOnClickListener(view -> {
            comInfoText.setTextColor(Color.parseColor("#333333"));
            comInfoLine.setVisibility(View.INVISIBLE);

            buildInfoText.setVisibility(selectedBuild == null? View.GONE : View.VISIBLE);
            buildInfoText.setTextColor(Color.parseColor("#333333"));
            buildInfoLine.setVisibility(selectedBuild == null? View.GONE : View.INVISIBLE);

            unitInfoText.setVisibility(selectedUnit == null? View.GONE : View.VISIBLE);
            unitInfoText.setTextColor(Color.parseColor("#333333"));
            unitInfoLine.setVisibility(selectedUnit == null? View.GONE : View.INVISIBLE);

            pleaseChooseText.setTextColor(Color.parseColor("#EA6622"));
            pleaseChooseLine.setVisibility(View.VISIBLE);

            // The checks run from top to bottom, so the first null field picks the list. With only
            // a community chosen, selectedBuild is null and the building list is shown. With all
            // three chosen, the room list is shown.
            if (selectedCom == null){
                comList.setVisibility(View.VISIBLE);
                buildList.setVisibility(View.GONE);
                roomList.setVisibility(View.GONE);
            }else if (selectedBuild == null){
                comList.setVisibility(View.GONE);
                buildList.setVisibility(View.VISIBLE);
                roomList.setVisibility(View.GONE);
            }else if (selectedUnit == null){
                comList.setVisibility(View.GONE);
                buildList.setVisibility(View.GONE);
                unitList.setVisibility(View.VISIBLE);
                roomList.setVisibility(View.GONE);
            }else {
                comList.setVisibility(View.GONE);
                buildList.setVisibility(View.GONE);
                unitList.setVisibility(View.GONE);
                roomList.setVisibility(View.VISIBLE);
            }
        });

        // Choosing a community resets the building and unit choices, hides their tabs, and moves
        // focus to the building list under the "please choose" tab.
        comListAdapter.setOnItemClickListener2(new ChooseXiaoQuListAdapter.OnComSelectListener() {
            @Override
            public void onItemSelected(HouseComListRspBean.HouseComItemBean comBean) {
                selectedCom = comBean;
                selectedBuild = null;
                selectedUnit = null;

                comInfoLayout.setVisibility(View.VISIBLE);
                comInfoText.setText(comBean.getComName());
                comInfoText.setTextColor(Color.parseColor("#333333"));
                comInfoLine.setVisibility(View.INVISIBLE);

                buildInfoLayout.setVisibility(View.GONE);
                unitInfoLayout.setVisibility(View.GONE);

                pleaseChooseText.setTextColor(Color.parseColor("#EA6622"));
                pleaseChooseLine.setVisibility(View.VISIBLE);

                comList.setVisibility(View.GONE);
                buildList.setVisibility(View.VISIBLE);

                // 根据小区切换楼栋
                buildItems.clear();
                // The list is emptied before the request so the previous community's buildings are
                // not shown while the new ones load.
                buildListAdapter.notifyDataSetChanged();
                // selectedCom is set above before this call, so the reply guard in loadBuildings
                // accepts this community's reply.
                loadBuildings(comBean.getComId());
            }
        });

        // Choosing a building resets only the unit, keeps the community tab, and moves on to the
        // unit list.
        buildListAdapter.setOnItemClickListener2(new ChooseLouDongListAdapter.OnBuildSelectListener() {
            @Override
            public void onItemSelected(HouseBuildListRspBean.HouseBuildItemBean buildBean) {
                selectedBuild = buildBean;
                selectedUnit = null;

                buildInfoLayout.setVisibility(View.VISIBLE);
                buildInfoText.setVisibility(View.VISIBLE);
                buildInfoText.setText(buildBean.getBuildName());
                buildInfoText.setTextColor(Color.parseColor("#333333"));
                buildInfoLine.setVisibility(View.INVISIBLE);

                unitInfoLayout.setVisibility(View.GONE);

                pleaseChooseText.setTextColor(Color.parseColor("#EA6622"));
                pleaseChooseLine.setVisibility(View.VISIBLE);

                comList.setVisibility(View.GONE);
                buildList.setVisibility(View.GONE);
                unitList.setVisibility(View.VISIBLE);
                roomList.setVisibility(View.GONE);

                // The old units are cleared first for the same reason as the buildings, and
                // selectedBuild is already set so loadUnits accepts the reply.
                unitItems.clear();
                unitListAdapter.notifyDataSetChanged();
                loadUnits(buildBean.getBuildId());
            }
        });

        // Choosing a unit keeps the earlier tabs and moves on to the room list. Its room query is
        // built from all three selections.
        unitListAdapter.setOnItemClickListener2(new ChooseUnitListAdapter.UnitSelectListener() {
            @Override
            public void onSelect(HouseUnitListRspBean.HouseUnitItemBean unitBean) {
                selectedUnit = unitBean;

                unitInfoLayout.setVisibility(View.VISIBLE);
                unitInfoText.setVisibility(View.VISIBLE);
                unitInfoText.setText(unitBean.getUnitName());
                unitInfoText.setTextColor(Color.parseColor("#333333"));
                unitInfoLine.setVisibility(View.INVISIBLE);

                pleaseChooseText.setTextColor(Color.parseColor("#EA6622"));
                pleaseChooseLine.setVisibility(View.VISIBLE);

                comList.setVisibility(View.GONE);
                buildList.setVisibility(View.GONE);
                unitList.setVisibility(View.GONE);
                roomList.setVisibility(View.VISIBLE);

                roomItems.clear();
                roomListAdapter.notifyDataSetChanged();
                // selectedCom and selectedBuild are expected to be set here, because the unit list
                // is reached through the community and building handlers, which set them.
                loadRooms(selectedCom.getComId(), selectedBuild.getBuildId(),
                        unitBean.getUnitCode());
            }
        });

        // Tapping a room ends the flow: it reports the whole path, read from the stored selections
        // and the tapped row, and then closes the dialog.
        roomListAdapter.setOnItemClickListener2(new ChooseRoomListAdapter.RoomSelectListener() {
            @Override
            public void onSelect(HouseHouseListRspBean.HouseHouseItemBean houseBean) {
                // Without a callback the choice is dropped, but the dialog still closes.
                if (selectCallback != null) {
                    selectCallback.onRoomSelected(
                            selectedCom.getComName(),
                            selectedCom.getComId(),
                            selectedBuild.getBuildName(),
                            selectedUnit.getUnitName(),
                            houseBean.getRoomName(),
                            houseBean.getRoomNo(),
                            houseBean.getRoomId()
                    );
                }
                // Only dismiss is called; the selections stay set until showDialog resets them on
                // the next opening.
                dismiss();
            }
        });
    }

    /**
     * Public entry point for opening the dialog. Each call starts again from the community level,
     * with no earlier path kept.
     */
    public void showDialog() {
        // show() comes first because on the first call it runs onCreate, which creates the views
        // and lists used below.
        show();

        // 重置状态
        if (comItems.size() <= 0) {
            // A new community request is sent whenever the list is empty at this point, for
            // example after an earlier failure or an empty result. A filled list is reused.
            loadCommunities();
        }
        // Setting all three selections to null also makes the reply guards drop any building, unit
        // or room reply still pending from the last session.
        comInfoLayout.setVisibility(View.GONE);
        selectedCom = null;

        buildInfoLayout.setVisibility(View.GONE);
        selectedBuild = null;

        unitInfoLayout.setVisibility(View.GONE);
        selectedUnit = null;

        // The "please choose" tab starts in focus with the community list showing, which is the
        // same state the community tab handler would set if no community were chosen.
        pleaseChooseText.setTextColor(Color.parseColor("#EA6622"));
        pleaseChooseLine.setVisibility(View.VISIBLE);

        comList.setVisibility(View.VISIBLE);
        buildList.setVisibility(View.GONE);
        unitList.setVisibility(View.GONE);
        roomList.setVisibility(View.GONE);

    }

}

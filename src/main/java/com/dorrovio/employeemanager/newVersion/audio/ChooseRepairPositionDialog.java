/*
 * Bottom-sheet dialog that walks the user through a four-level location hierarchy (project,
 * building, unit, room) and publishes the final pick on EventBus. Each level has a header row, an
 * indicator view and a RecyclerView. Tapping an item stores its name and id on that level's header
 * TextView (text and tag), reveals the next header, switches to it through onClick and starts the
 * next remote query through RepairModel. Later queries read the ids back from those tags, so each
 * tag is set before its loader runs. The repair type picks the default or CSSD queries, and GGBX
 * can finish early; every finished pick posts a MessageEvent tagged ChooseRepairePosition and
 * dismisses.
 */
package com.dorrovio.employeemanager.newVersion.audio;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.work.adapter.ChooseRepairPositionAdapter;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Build_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Community_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Room_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Unit_Bean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the close icon and the four header rows share one handler, which
 * the item listeners also call directly to switch tabs.
 */
public class ChooseRepairPositionDialog extends Dialog implements View.OnClickListener{

    /**
     * Created in onCreate; every loader goes through this instance, so no loader can run before
     * the dialog has been created.
     */
    private RepairModel repairModel;
    private ImageView ivClose;
    private RelativeLayout rlProject,rlBuilding,rlUnit,rlRoom;
    private TextView tvProject,tvBuilding,tvUnit,tvRoom;
    private View vProject,vBuilding,vUnit,vRoom;
    private RecyclerView rcTypeProject,rcTypeBuilding,rcTypeUnit,rcTypeRoom;
    private ChooseRepairPositionAdapter projectAdapter,buildingAdapter,unitAdapter,roomAdapter;
    /**
     * Backing lists handed to the four adapters at construction; each loader clears and refills
     * its list in place and then notifies the adapter, so the same list objects must be kept.
     */
    private ArrayList<String> projectItems = new ArrayList<>();
    private ArrayList<String> buildingItems = new ArrayList<>();
    private ArrayList<String> unitItems = new ArrayList<>();
    /**
     * Filled only by loadBuildings30, in the same order as buildingItems, so under CSSD a building
     * click's position indexes the matching bean.
     */
    private List<Query_position_Build_Bean.ResultBean> buildBeans = new ArrayList<>();

    private ArrayList<String> roomItems = new ArrayList<>();
    /**
     * Building type read from buildBeans on a CSSD building click; sent to the CSSD unit and room
     * queries and put in the room-level event. For other repair types it stays empty.
     */
    private String type = "";
    /**
     * Last non-empty community result; a project click reads its per-community flags by position.
     */
    private List<Query_position_Community_Bean.ResultBean> communityList;
    /**
     * Set when the community query answers: true if at least one community came back, false for a
     * null or empty result. It stays false while the query is pending or after a failure.
     */
    public boolean hasCommunity = false;
    private TextView tvTitle;
    /**
     * Chooses which query variant each level uses and where the selection chain may stop; fixed at
     * construction.
     */
    private RepairModel.RepaircateType repairType;
    /**
     * Per-community flags copied on a project click and passed as isChooseTime and
     * isMultipleChoose in every event; they keep their previous value, initially empty, when the
     * clicked position is beyond communityList.
     */
    private String customTime = "";
    private String moreManage = "";

    /**
     * Only stores the repair type; views are not built until onCreate runs.
     */
    public ChooseRepairPositionDialog(@NonNull Context context,RepairModel.RepaircateType repairType) {
        super(context, R.style.smart_dialog);
        this.repairType = repairType;
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repairModel = new RepairModel();
        // Inflated with a null parent, so the layout params are given to setContentView to make
        // the content full width and only as tall as needed.
        View rootView = getLayoutInflater().inflate(R.layout.dialog_choose_repair_position, null);
        setContentView(rootView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Anchors the window to the bottom edge; clearing the decor padding and forcing
        // MATCH_PARENT width in the window attributes lets it span the full screen width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialog_style_recordVoice);
        getWindow().getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // Runs after setContentView so findViewById can locate the views; it also starts the
        // community query.
        this.initViews();
    }

    /**
     * tvTitle is assigned only in initViews, so this works only after onCreate has run; before
     * that the field is still null.
     */
    public void setTitle(String title){
        tvTitle.setText(title);
    }

    /**
     * Binds the views, wires the four adapters and their item listeners, then starts the first
     * query. Each level listener follows one pattern: record the choice on the header, reset the
     * next header to the placeholder, switch tabs, load the next level.
     */
    public void initViews(){
        tvTitle = (TextView)findViewById(R.id.tvTitle);
        ivClose = (ImageView)findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        rlProject = (RelativeLayout)findViewById(R.id.rl_project);
        rlBuilding = (RelativeLayout)findViewById(R.id.rl_Building);
        rlUnit = (RelativeLayout)findViewById(R.id.rl_unit);
        rlRoom = (RelativeLayout)findViewById(R.id.rl_room);
        tvProject = (TextView)findViewById(R.id.tv_project);
        tvBuilding = (TextView)findViewById(R.id.tv_Building);
        tvUnit = (TextView)findViewById(R.id.tv_unit);
        tvRoom = (TextView)findViewById(R.id.tv_room);
        vProject = findViewById(R.id.v_project);
        vBuilding = findViewById(R.id.v_Building);
        vUnit = findViewById(R.id.v_unit);
        vRoom = findViewById(R.id.v_room);
        rlProject.setOnClickListener(this);
        rlBuilding.setOnClickListener(this);
        rlUnit.setOnClickListener(this);
        rlRoom.setOnClickListener(this);

        rcTypeProject = (RecyclerView)findViewById(R.id.rc_type_project);
        rcTypeBuilding = (RecyclerView)findViewById(R.id.rc_type_Building);
        rcTypeUnit = (RecyclerView)findViewById(R.id.rc_type_unit);
        rcTypeRoom = (RecyclerView)findViewById(R.id.rc_type_room);
        //小区
        rcTypeProject.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rcTypeProject.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        projectAdapter = new ChooseRepairPositionAdapter(getContext(),projectItems);
        rcTypeProject.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener2(new ChooseRepairPositionAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(String name, String id, int position) {
                // The index is guarded because communityList is set only after a successful,
                // non-empty community load.
                if(communityList != null && communityList.size() > position) {
                    customTime = communityList.get(position).getIsCustomTime();
                    moreManage = communityList.get(position).getIsMoreManage();
                }
                // Picking a project restarts the chain: building becomes visible while the unit
                // and room headers are hidden until a building is chosen again.
                rlProject.setVisibility(View.VISIBLE);
                rlBuilding.setVisibility(View.VISIBLE);
                rlUnit.setVisibility(View.GONE);
                rlRoom.setVisibility(View.GONE);

                //设置小区名
                tvProject.setText(name);
                // The tag carries the id that loadBuildings and loadBuildings30 read, so it has to
                // be set before either is called below.
                tvProject.setTag(id);
                tvBuilding.setText("请选择");
                //跳转到楼栋选择
                onClick(rlBuilding);

                // CSSD uses loadBuildings30, which also fills buildBeans; the building listener
                // needs those beans for the type.
                if (repairType== RepairModel.RepaircateType.CSSD){
                    loadBuildings30();
                }else {
                    loadBuildings();
                }
            }
        });
        //楼栋
        rcTypeBuilding.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rcTypeBuilding.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        buildingAdapter = new ChooseRepairPositionAdapter(getContext(),buildingItems);
        rcTypeBuilding.setAdapter(buildingAdapter);
        buildingAdapter.setOnItemClickListener2(new ChooseRepairPositionAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(String name, String id,int position) {
                rlProject.setVisibility(View.VISIBLE);
                rlBuilding.setVisibility(View.VISIBLE);

                //设置楼栋名
                tvBuilding.setText(name);
                tvBuilding.setTag(id);
                // Under CSSD the type is taken from buildBeans before loadUnits30 runs, because
                // that query sends it. Both branches otherwise show the unit header, hide the room
                // header and switch to the unit tab.
                if(repairType == RepairModel.RepaircateType.CSSD){
                    type = buildBeans.get(position).getType();
                    rlUnit.setVisibility(View.VISIBLE);
                    rlRoom.setVisibility(View.GONE);
                    tvUnit.setText("请选择");
                    onClick(rlUnit);
                    loadUnits30();
                }else {
                    rlUnit.setVisibility(View.VISIBLE);
                    rlRoom.setVisibility(View.GONE);
                    tvUnit.setText("请选择");
                    onClick(rlUnit);
                    loadUnits();
                }

            }
        });
        //单元
        rcTypeUnit.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rcTypeUnit.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        unitAdapter = new ChooseRepairPositionAdapter(getContext(),unitItems);
        rcTypeUnit.setAdapter(unitAdapter);
        unitAdapter.setOnItemClickListener2(new ChooseRepairPositionAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(String name, String id,int position) {
                // GGBX stops at the unit. The event name joins project, building and unit with
                // hyphens, so project A, building B and unit U give A-B-U; chooseRoomId is empty
                // and no type extra is sent.
                if(repairType == RepairModel.RepaircateType.GGBX){
                    EventBus.getDefault().post(new MessageEvent(new Intent().putExtra("choosePositionName",tvProject.getText().toString() + "-" + tvBuilding.getText().toString() + "-" + name).putExtra("chooseProjectId",tvProject.getTag().toString()).putExtra("chooseBuildingId",tvBuilding.getTag().toString()).putExtra("chooseUnitId",id).putExtra("chooseRoomId","").putExtra("isChooseTime",customTime).putExtra("isMultipleChoose",moreManage),"ChooseRepairePosition"));
                    dismiss();
                }else{
                    // Other types reveal the room header, store the unit id in tvUnit's tag for
                    // the room queries, and switch to the room tab.
                    rlProject.setVisibility(View.VISIBLE);
                    rlBuilding.setVisibility(View.VISIBLE);
                    rlUnit.setVisibility(View.VISIBLE);
                    rlRoom.setVisibility(View.VISIBLE);
                    tvUnit.setText(name);
                    tvUnit.setTag(id);
                    tvRoom.setText("请选择");
                    onClick(rlRoom);
                    // Same split as the other levels; loadRooms30 also sends the type and the
                    // project id.
                    if(repairType == RepairModel.RepaircateType.CSSD){
                        loadRooms30();
                    }else {
                        loadRooms();
                    }
                }

            }
        });
        //房间
        rcTypeRoom.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rcTypeRoom.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        roomAdapter = new ChooseRepairPositionAdapter(getContext(),roomItems);
        rcTypeRoom.setAdapter(roomAdapter);
        roomAdapter.setOnItemClickListener2(new ChooseRepairPositionAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(String name, String id, int position) {
                // The default name has all four parts, for example A-B-U-R. CSSD drops the unit
                // text and gives A-B-R, though the unit id is still sent.
                String choosePositionName = tvProject.getText().toString() + "-" + tvBuilding.getText().toString() + "-" + tvUnit.getText().toString() + "-" + name;
                if(repairType== RepairModel.RepaircateType.CSSD){
                    choosePositionName = tvProject.getText().toString() + "-" + tvBuilding.getText().toString() + "-" + name;
                }
                // All ids come from the header tags set at earlier levels; this is the only event
                // in the dialog that carries the type extra.
                EventBus.getDefault().post(new MessageEvent(new Intent().putExtra("choosePositionName",choosePositionName).putExtra("chooseProjectId",tvProject.getTag().toString()).putExtra("chooseBuildingId",tvBuilding.getTag().toString()).putExtra("chooseUnitId",tvUnit.getTag().toString()).putExtra("type",type).putExtra("chooseRoomId",id).putExtra("isChooseTime",customTime).putExtra("isMultipleChoose",moreManage),"ChooseRepairePosition"));
                dismiss();
            }
        });

        // Starts the chain; no other code fills the project list.
        loadCommunities();
    }

    /**
     * Acts as a tab switch. Each header case shows only its own RecyclerView and sets its
     * indicator VISIBLE while the others become INVISIBLE, keeping their layout space. It also
     * colors its header text orange and the rest in the normal color.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_project:
                rcTypeProject.setVisibility(View.VISIBLE);
                rcTypeBuilding.setVisibility(View.GONE);
                rcTypeUnit.setVisibility(View.GONE);
                rcTypeRoom.setVisibility(View.GONE);

                vProject.setVisibility(View.VISIBLE);
                vBuilding.setVisibility(View.INVISIBLE);
                vUnit.setVisibility(View.INVISIBLE);
                vRoom.setVisibility(View.INVISIBLE);

                tvProject.setTextColor(getContext().getResources().getColor(R.color.orange));
                tvBuilding.setTextColor(getContext().getResources().getColor(R.color.text_normal));
                tvUnit.setTextColor(getContext().getResources().getColor(R.color.text_normal));
                tvRoom.setTextColor(getContext().getResources().getColor(R.color.text_normal));

                break;
            case R.id.rl_Building:
                rcTypeProject.setVisibility(View.GONE);
                rcTypeBuilding.setVisibility(View.VISIBLE);
                rcTypeUnit.setVisibility(View.GONE);
                rcTypeRoom.setVisibility(View.GONE);

                vProject.setVisibility(View.INVISIBLE);
                vBuilding.setVisibility(View.VISIBLE);
                vUnit.setVisibility(View.INVISIBLE);
                vRoom.setVisibility(View.INVISIBLE);

                tvProject.setTextColor(getContext().getResources().getColor(R.color.text_normal));
                tvBuilding.setTextColor(getContext().getResources().getColor(R.color.orange));
                tvUnit.setTextColor(getContext().getResources().getColor(R.color.text_normal));
                tvRoom.setTextColor(getContext().getResources().getColor(R.color.text_normal));
                break;
            case R.id.rl_unit:
                rcTypeProject.setVisibility(View.GONE);
                rcTypeBuilding.setVisibility(View.GONE);
                rcTypeUnit.setVisibility(View.VISIBLE);
                rcTypeRoom.setVisibility(View.GONE);

                vProject.setVisibility(View.INVISIBLE);
                vBuilding.setVisibility(View.INVISIBLE);
                vUnit.setVisibility(View.VISIBLE);
                vRoom.setVisibility(View.INVISIBLE);

                tvProject.setTextColor(getContext().getResources().getColor(R.color.text_normal));
                tvBuilding.setTextColor(getContext().getResources().getColor(R.color.text_normal));
                tvUnit.setTextColor(getContext().getResources().getColor(R.color.orange));
                tvRoom.setTextColor(getContext().getResources().getColor(R.color.text_normal));
                break;
            case R.id.rl_room:
                rcTypeProject.setVisibility(View.GONE);
                rcTypeBuilding.setVisibility(View.GONE);
                rcTypeUnit.setVisibility(View.GONE);
                rcTypeRoom.setVisibility(View.VISIBLE);

                vProject.setVisibility(View.INVISIBLE);
                vBuilding.setVisibility(View.INVISIBLE);
                vUnit.setVisibility(View.INVISIBLE);
                vRoom.setVisibility(View.VISIBLE);

                tvProject.setTextColor(getContext().getResources().getColor(R.color.text_normal));
                tvBuilding.setTextColor(getContext().getResources().getColor(R.color.text_normal));
                tvUnit.setTextColor(getContext().getResources().getColor(R.color.text_normal));
                tvRoom.setTextColor(getContext().getResources().getColor(R.color.orange));
                break;
            default:
                break;
        }
    }

    public void loadCommunities(){
        repairModel.queryCommunity(new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                // The result is cast to the community bean, so RepairModel must deliver that type
                // on success; handleCommunities is called only from here.
                handleCommunities((Query_position_Community_Bean)data);
            }
            public void handleCommunities(Query_position_Community_Bean communityBean){
                // A null or empty result leaves projectItems and communityList untouched, only
                // clearing hasCommunity and showing a toast.
                if(communityBean.getResult()!=null && communityBean.getResult().size()>0){
                    communityList = communityBean.getResult();
                    projectItems.clear();
                    for (Query_position_Community_Bean.ResultBean resultBean:communityBean.getResult()) {
                        // Items are stored as name and id joined by a comma, the same form used at
                        // each level.
                        projectItems.add(resultBean.getComName()+","+resultBean.getComId());
                    }
                    projectAdapter.notifyDataSetChanged();
                    hasCommunity = true;
                }else{
                    hasCommunity = false;
                    ToastUtils.showToast("没有小区列表");
                }
            }

            @Override
            public void loadFailed(String msg) {
                // A failure only shows the message; the lists keep whatever they held.
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Default building query keyed by the selected project id from tvProject's tag.
     */
    public void loadBuildings(){
        repairModel.queryBuild(tvProject.getTag().toString(), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleBuildings((Query_position_Build_Bean)data);
            }
            public void handleBuildings(Query_position_Build_Bean buildingBean){
                if(buildingBean.getResult()!=null && buildingBean.getResult().size()>0){
                    buildingItems.clear();
                    for (Query_position_Build_Bean.ResultBean resultBean:buildingBean.getResult()) {
                        buildingItems.add(resultBean.getBuildName()+","+resultBean.getBuildId());
                    }
                    buildingAdapter.notifyDataSetChanged();
                }else {
                    // For GGBX a project without buildings counts as a full choice. The event
                    // carries only the project name and id, with empty building, unit and room
                    // ids, and the dialog closes.
                    if(repairType== RepairModel.RepaircateType.GGBX){
                        EventBus.getDefault().post(new MessageEvent(new Intent().putExtra("choosePositionName",tvProject.getText().toString()).putExtra("chooseProjectId",tvProject.getTag().toString()).putExtra("chooseBuildingId","").putExtra("chooseUnitId","").putExtra("chooseRoomId","").putExtra("isChooseTime",customTime).putExtra("isMultipleChoose",moreManage),"ChooseRepairePosition"));
                        dismiss();
                    }else {
                        // For other types only the toast is shown; buildingItems keeps its
                        // previous contents.
                        ToastUtils.showToast("没有楼栋列表！");
                    }
                }
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * CSSD building query; unlike loadBuildings, an empty result never ends the selection.
     */
    public void loadBuildings30(){
        repairModel.queryBuild30(tvProject.getTag().toString(), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleBuildings30((Query_position_Build_Bean)data);
            }
            public void handleBuildings30(Query_position_Build_Bean buildingBean){
                if(buildingBean.getResult()!=null && buildingBean.getResult().size()>0){
                    buildingItems.clear();
                    // buildBeans is cleared and refilled with buildingItems so both stay
                    // index-aligned for the building listener.
                    buildBeans.clear();
                    buildBeans.addAll(buildingBean.getResult());
                    for (Query_position_Build_Bean.ResultBean resultBean:buildingBean.getResult()) {
                        // A building with an empty id is listed by name alone, without the comma
                        // and id.
                        if (resultBean.getBuildId().equals("")){
                            buildingItems.add(resultBean.getBuildName());
                        }else {
                            buildingItems.add(resultBean.getBuildName()+","+resultBean.getBuildId());
                        }
                    }
                    buildingAdapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showToast("没有楼栋列表！");
                }
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Default unit query keyed by the building id from tvBuilding's tag; unit entries use the unit
     * code as their id.
     */
    public void loadUnits(){
        repairModel.queryUnit(tvBuilding.getTag().toString(), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleUnits((Query_position_Unit_Bean)data);
            }
            public void handleUnits(Query_position_Unit_Bean unitBean){
                if(unitBean.getResult()!=null && unitBean.getResult().size()>0){
                    unitItems.clear();
                    for (Query_position_Unit_Bean.ResultBean resultBean:unitBean.getResult()) {
                        unitItems.add(resultBean.getUnitName()+","+resultBean.getUnitCode());
                    }
                    unitAdapter.notifyDataSetChanged();
                }else{
                    // GGBX treats a building without units as final and posts the project-building
                    // name with empty unit and room ids. Other types clear the unit list so units
                    // from an earlier building do not remain, then show a toast.
                    if(repairType== RepairModel.RepaircateType.GGBX){
                        EventBus.getDefault().post(new MessageEvent(new Intent().putExtra("choosePositionName",tvProject.getText().toString() + "-" + tvBuilding.getText().toString()).putExtra("chooseProjectId",tvProject.getTag().toString()).putExtra("chooseBuildingId",tvBuilding.getTag().toString()).putExtra("chooseUnitId","").putExtra("chooseRoomId","").putExtra("isChooseTime",customTime).putExtra("isMultipleChoose",moreManage),"ChooseRepairePosition"));
                        dismiss();
                    }else {
                        unitItems.clear();
                        unitAdapter.notifyDataSetChanged();
                        ToastUtils.showToast("没有工单状态列表！");
                    }
                }
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * CSSD unit query: sends the building id, the project id and the type that the building
     * listener set just before this call.
     */
    public void loadUnits30(){
        repairModel.queryUnit30(tvBuilding.getTag().toString(),tvProject.getTag().toString(),type, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleUnits30((Query_position_Unit_Bean)data);
            }
            public void handleUnits30(Query_position_Unit_Bean unitBean){
                if(unitBean.getResult()!=null && unitBean.getResult().size()>0){
                    unitItems.clear();
                    for (Query_position_Unit_Bean.ResultBean resultBean:unitBean.getResult()) {
                        unitItems.add(resultBean.getUnitName()+","+resultBean.getUnitCode());
                    }
                    unitAdapter.notifyDataSetChanged();
                }else{
                    // With no units the list is emptied, so the unit tab shows nothing for this
                    // building.
                    unitItems.clear();
                    unitAdapter.notifyDataSetChanged();
                    ToastUtils.showToast("没有工单状态列表！");
                }
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Default room query keyed by the building id and unit id, both read from header tags.
     */
    public void loadRooms(){
        repairModel.queryRoom(tvBuilding.getTag().toString(), tvUnit.getTag().toString(), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleRooms((Query_position_Room_Bean)data);
            }

            public void handleRooms(Query_position_Room_Bean roomBean) {
                if(roomBean.getResult()!=null && roomBean.getResult().size()>0){
                    roomItems.clear();
                    for (Query_position_Room_Bean.ResultBean resultBean:roomBean.getResult()) {
                        roomItems.add(resultBean.getRoomName()+","+resultBean.getRoomId());
                    }
                    roomAdapter.notifyDataSetChanged();
                }else{
                    // An empty answer clears the room list rather than keeping rooms from an
                    // earlier unit.
                    roomItems.clear();
                    roomAdapter.notifyDataSetChanged();
                    ToastUtils.showToast("没有相关信息");
                }
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * CSSD room query; the argument order is building id, type, project id, unit id, which differs
     * from loadUnits30.
     */
    public void loadRooms30(){
        repairModel.queryRoom30(tvBuilding.getTag().toString(),type,tvProject.getTag().toString(),tvUnit.getTag().toString(), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleRooms30((Query_position_Room_Bean)data);
            }
            public void handleRooms30(Query_position_Room_Bean roomBean) {
                if(roomBean.getResult()!=null && roomBean.getResult().size()>0){
                    roomItems.clear();
                    for (Query_position_Room_Bean.ResultBean resultBean:roomBean.getResult()) {
                        roomItems.add(resultBean.getRoomName()+","+resultBean.getRoomId());
                    }
                    roomAdapter.notifyDataSetChanged();
                }else{
                    roomItems.clear();
                    roomAdapter.notifyDataSetChanged();
                    ToastUtils.showToast("没有相关信息");
                }
            }

            @Override
            public void loadFailed(String msg) {
                // As at every level, a failed query only shows its message and leaves the dialog
                // open on the current tab.
                ToastUtils.showToast(msg);
            }
        });
    }

}

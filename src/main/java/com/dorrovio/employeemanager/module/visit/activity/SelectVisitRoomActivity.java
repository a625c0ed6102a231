package com.dorrovio.employeemanager.module.visit.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.work.adapter.ChooseRepairPositionAdapter;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Build_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Community_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Room_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Unit_Bean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectVisitRoomActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvLeft;

    private RelativeLayout projectLayout;
    private RelativeLayout buildingLayout;
    private RelativeLayout unitLayout;
    private RelativeLayout roomLayout;

    private RecyclerView projectRecycler;
    private RecyclerView buildingRecycler;
    private RecyclerView unitRecycler;
    private RecyclerView roomRecycler;

    private TextView projectText;
    private TextView buildingText;
    private TextView unitText;
    private TextView roomText;

    private ChooseRepairPositionAdapter projectAdapter;
    private ChooseRepairPositionAdapter buildingAdapter;
    private ChooseRepairPositionAdapter unitAdapter;
    private ChooseRepairPositionAdapter roomAdapter;

    private List<Query_position_Community_Bean.ResultBean> communityList;
    private List<Query_position_Build_Bean.ResultBean> buildBeanList = new ArrayList<>();

    // Items are stored as "name,id"
    private ArrayList<String> projectItems;
    private ArrayList<String> buildingItems;
    private ArrayList<String> unitItems;

    private ArrayList<String> roomItems;
    private RepairModel repairModel;

    public boolean hasCommunity;

    /**
     * The lists are created here so they exist before initViews hands them to the adapters.
     */
    public SelectVisitRoomActivity() {
        projectItems = new ArrayList<>();
        buildingItems = new ArrayList<>();
        unitItems = new ArrayList<>();
        roomItems = new ArrayList<>();
        hasCommunity = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_visit_room;
    }

    @Override
    protected void initData() {
        repairModel = new RepairModel();
        // repairModel must exist before initViews, because initViews ends by calling
        // loadCommunities.
        initViews();
    }

    public void initViews() {
        tvLeft = findViewById(R.id.tv_left);
        tvLeft.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("入户拜访");

        projectLayout = findViewById(R.id.rl_project);
        buildingLayout = findViewById(R.id.rl_Building);
        unitLayout = findViewById(R.id.rl_unit);
        roomLayout = findViewById(R.id.rl_room);

        projectText = findViewById(R.id.tv_project);
        buildingText = findViewById(R.id.tv_Building);
        unitText = findViewById(R.id.tv_unit);
        roomText = findViewById(R.id.tv_room);

        projectLayout.setOnClickListener(this);
        buildingLayout.setOnClickListener(this);
        unitLayout.setOnClickListener(this);
        roomLayout.setOnClickListener(this);

        projectRecycler = findViewById(R.id.rc_type_project);
        buildingRecycler = findViewById(R.id.rc_type_Building);
        unitRecycler = findViewById(R.id.rc_type_unit);
        roomRecycler = findViewById(R.id.rc_type_room);

        projectRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each adapter is built on the same list instance the activity later clears and refills.
        // The list fields must be mutated in place and never reassigned, or the adapter keeps
        // showing the old list.
        projectAdapter = new ChooseRepairPositionAdapter(this, projectItems);
        projectRecycler.setAdapter(projectAdapter);
        projectAdapter.setOnItemClickListener2(new ChooseRepairPositionAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(String name, String id, int position) {
                // Picking a project hides unit and room, so selections made under the previous
                // project are no longer shown.
                projectLayout.setVisibility(View.VISIBLE);
                buildingLayout.setVisibility(View.VISIBLE);
                unitLayout.setVisibility(View.GONE);
                roomLayout.setVisibility(View.GONE);

                projectText.setText(name);
                // The tag holds the selected id, which loadBuildings reads; it must be set before
                // that call, or getTag() returns null and toString() throws.
                projectText.setTag(id);

                buildingText.setText("请选择");
                // Calling the click handler directly shows the building list and highlights its
                // header, as if the user had tapped it.
                onClick(buildingLayout);

                // The old project's buildings are cleared before the request, so they are not
                // shown while it is pending. The list also stays empty if the new project has
                // none.
                buildingItems.clear();
                buildingAdapter.notifyDataSetChanged();
                loadBuildings();
            }
        });


        buildingRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        buildingAdapter = new ChooseRepairPositionAdapter(this, buildingItems);
        buildingRecycler.setAdapter(buildingAdapter);
        buildingAdapter.setOnItemClickListener2(new ChooseRepairPositionAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(String name, String id, int position) {
                projectLayout.setVisibility(View.VISIBLE);
                buildingLayout.setVisibility(View.VISIBLE);

                buildingText.setText(name);
                buildingText.setTag(id);

                // The room header stays hidden until a unit is picked, because loadRooms needs the
                // unit tag.
                unitLayout.setVisibility(View.VISIBLE);
                roomLayout.setVisibility(View.GONE);

                unitText.setText("请选择");
                onClick(unitLayout);

                unitItems.clear();
                unitAdapter.notifyDataSetChanged();
                loadUnits();
            }
        });

        unitRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        unitAdapter = new ChooseRepairPositionAdapter(this, unitItems);
        unitRecycler.setAdapter(unitAdapter);
        unitAdapter.setOnItemClickListener2(new ChooseRepairPositionAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(String name, String id, int position) {
                projectLayout.setVisibility(View.VISIBLE);
                buildingLayout.setVisibility(View.VISIBLE);
                unitLayout.setVisibility(View.VISIBLE);
                roomLayout.setVisibility(View.VISIBLE);

                unitText.setText(name);
                unitText.setTag(id);

                roomText.setText("请选择");
                onClick(roomLayout);

                // Rooms depend on both building and unit, so they are cleared whenever a new unit
                // is picked.
                roomItems.clear();
                roomAdapter.notifyDataSetChanged();
                loadRooms();
            }
        });

        roomRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        roomAdapter = new ChooseRepairPositionAdapter(this, roomItems);
        roomRecycler.setAdapter(roomAdapter);
        roomAdapter.setOnItemClickListener2(new ChooseRepairPositionAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(String name, String id, int position) {

                // The address joins the shown names with dashes, e.g. project "A", building "3",
                // unit "2", room "101" gives "A-3-2-101".
                String address = projectText.getText().toString() + "-" + buildingText.getText().toString() + "-" + unitText.getText().toString() + "-" + name;

                // Every id comes from a header tag, so all three upper levels must already be
                // chosen. The room list is only reachable after a unit click, which guarantees
                // this.
                AddVisitInfoActivity.launch(SelectVisitRoomActivity.this, address, projectText.getTag().toString(), buildingText.getTag().toString(), unitText.getTag().toString(), id);

            }
        });

        loadCommunities();
    }

    @Override
    public void onClick(View v) {
        // Shows only the list for the tapped level and colours its header orange. The other
        // headers fall back to the hint colour.
        int id = v.getId();
        switch (id) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rl_project:
                projectRecycler.setVisibility(View.VISIBLE);
                buildingRecycler.setVisibility(View.GONE);
                unitRecycler.setVisibility(View.GONE);
                roomRecycler.setVisibility(View.GONE);

                projectText.setTextColor(getResources().getColor(R.color.orange));
                buildingText.setTextColor(getResources().getColor(R.color.text_normal_hint));
                unitText.setTextColor(getResources().getColor(R.color.text_normal_hint));
                roomText.setTextColor(getResources().getColor(R.color.text_normal_hint));
                break;
            case R.id.rl_Building:
                projectRecycler.setVisibility(View.GONE);
                buildingRecycler.setVisibility(View.VISIBLE);
                unitRecycler.setVisibility(View.GONE);
                roomRecycler.setVisibility(View.GONE);

                projectText.setTextColor(getResources().getColor(R.color.text_normal_hint));
                buildingText.setTextColor(getResources().getColor(R.color.orange));
                unitText.setTextColor(getResources().getColor(R.color.text_normal_hint));
                roomText.setTextColor(getResources().getColor(R.color.text_normal_hint));
                break;
            case R.id.rl_unit:
                projectRecycler.setVisibility(View.GONE);
                buildingRecycler.setVisibility(View.GONE);
                unitRecycler.setVisibility(View.VISIBLE);
                roomRecycler.setVisibility(View.GONE);

                projectText.setTextColor(getResources().getColor(R.color.text_normal_hint));
                buildingText.setTextColor(getResources().getColor(R.color.text_normal_hint));
                unitText.setTextColor(getResources().getColor(R.color.orange));
                roomText.setTextColor(getResources().getColor(R.color.text_normal_hint));
                break;
            case R.id.rl_room:
                projectRecycler.setVisibility(View.GONE);
                buildingRecycler.setVisibility(View.GONE);
                unitRecycler.setVisibility(View.GONE);
                roomRecycler.setVisibility(View.VISIBLE);

                projectText.setTextColor(getResources().getColor(R.color.text_normal_hint));
                buildingText.setTextColor(getResources().getColor(R.color.text_normal_hint));
                unitText.setTextColor(getResources().getColor(R.color.text_normal_hint));
                roomText.setTextColor(getResources().getColor(R.color.orange));
                break;
        }
    }


    /**
     * Fills the first level. hasCommunity ends up true only after a non-empty result, and false
     * after an empty one. It is unchanged on failure.
     */
    public void loadCommunities() {
        repairModel.queryCommunity(new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                // The cast assumes queryCommunity delivers a Query_position_Community_Bean; any
                // other type throws ClassCastException.
                handleCommunities((Query_position_Community_Bean) data);
            }

            public void handleCommunities(Query_position_Community_Bean bean) {
                // On a null or empty result, projectItems is left as it was and only the flag and
                // a toast change.
                if (bean.getResult() != null && bean.getResult().size() > 0) {
                    communityList = bean.getResult();

                    // Clear before filling so a repeated response replaces the entries rather than
                    // appending duplicates.
                    projectItems.clear();

                    for (Query_position_Community_Bean.ResultBean resultBean : bean.getResult()) {
                        projectItems.add(resultBean.getComName() + "," + resultBean.getComId());
                    }
                    projectAdapter.notifyDataSetChanged();
                    hasCommunity = true;
                } else {
                    hasCommunity = false;
                    ToastUtils.showToast("没有小区列表");
                }
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public void loadBuildings() {
        repairModel.queryBuild(projectText.getTag().toString(), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleBuildings((Query_position_Build_Bean) data);
            }

            public void handleBuildings(Query_position_Build_Bean build_bean) {
                if (build_bean.getResult() != null && build_bean.getResult().size() > 0) {
                    // The list is only cleared when results arrive. On an empty result it keeps
                    // whatever the click handler left, which is an empty list.
                    buildingItems.clear();
                    for (Query_position_Build_Bean.ResultBean bean : build_bean.getResult()) {
                        buildingItems.add(bean.getBuildName() + "," + bean.getBuildId());
                    }
                    buildingAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast("没有楼栋列表！");
                }
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }


    public void loadUnits() {
        repairModel.queryUnit(buildingText.getTag().toString(), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleUnits((Query_position_Unit_Bean) data);
            }

            public void handleUnits(Query_position_Unit_Bean unit_bean) {
                if (unit_bean.getResult() != null && unit_bean.getResult().size() > 0) {
                    unitItems.clear();
                    for (Query_position_Unit_Bean.ResultBean bean : unit_bean.getResult()) {
                        // Units carry their unit code, not a name-style id, as the second field.
                        // loadRooms later sends that code.
                        unitItems.add(bean.getUnitName() + "," + bean.getUnitCode());
                    }
                    unitAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast("没有工单状态列表！");
                }
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public void loadRooms() {
        // Rooms are queried by building id and unit code together, not by unit alone.
        repairModel.queryRoom(buildingText.getTag().toString(), unitText.getTag().toString(), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                handleRooms((Query_position_Room_Bean) data);
            }

            public void handleRooms(Query_position_Room_Bean room_bean) {
                if (room_bean.getResult() != null && room_bean.getResult().size() > 0) {
                    roomItems.clear();
                    for (Query_position_Room_Bean.ResultBean bean : room_bean.getResult()) {
                        roomItems.add(bean.getRoomName() + "," + bean.getRoomId());
                    }
                    roomAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast("没有相关信息");
                }
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

}

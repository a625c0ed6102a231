/*
 * Shows the rooms of one building grouped by unit, or a list of places when the screen is opened
 * in place mode. initData reads buildId, isXgj and isPlace from the intent and sets up the adapter
 * and its click routing. In place mode it loads rooms straight away as type "8" in a linear list.
 * Otherwise it first fetches the unit list, selects the first unit and loads that unit's rooms
 * into a grid. The fields untilCode, untilType and type hold the current selection: loadRoomList
 * reads the first two, and the unit picker rewrites all three before reloading.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.widget.SpacesItemDecoration;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.jingyingguanli.adapter.RoomSimpleSectionAdapter;
import com.dorrovio.employeemanager.module.jingyingguanli.model.RoomModel;
import com.dorrovio.employeemanager.module.jingyingguanli.view.sectionedRecyclerViewAdapter.SectionedSpanSizeLookup;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.repairFilter.FilterTypeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomListByBuildBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.UntilListBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.pickerview.option.FilterPicker;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.ArrayList;

public class BuildingUnitListActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_building_name)
    TextView tvBuildingName;
    @BindView(R.id.unit_layout)
    LinearLayout unitLayout;
    @BindView(R.id.tv_unit_name)
    TextView tvUnitName;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;

    private String type;// 7 车位 8 场地 其他 房号
    private String untilCode;// 单元code
    private String untilType;// 单元类型
    private RoomModel roomModel;
    /**
     * Passed unchanged to both RoomModel requests; this class never reads its value.
     */
    private String xgjFlag;
    private RoomSimpleSectionAdapter roomAdapter;
    /**
     * Taken from the intent and sent with the unit request, every room request and the search
     * screen's intent.
     */
    private String buildId;
    /**
     * Last unit list received; null until the first response. The picker builds its choices from
     * it and reads each unit's type from it by the same position.
     */
    private UntilListBean untilList;
    /**
     * Set from the isPlace extra; it decides which of the two setup paths initData takes.
     */
    private boolean placeMode = false;// 是否展示场地

    @Override
    public int getLayoutId() {
        return R.layout.activity_30_building_unit_list;
    }

    @Override
    protected void initData() {
        // Binding must happen first, because every @BindView field stays null until it runs.
        ButterKnife.bind(this);
        buildId = getIntent().getStringExtra("buildId");
        xgjFlag = getIntent().getStringExtra("isXgj");
        // The field's initial false is the default, so a missing extra means unit mode.
        placeMode = getIntent().getBooleanExtra("isPlace", placeMode);
        //返回
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //header右侧
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.image_room_search));
        ivRight.setVisibility(View.VISIBLE);

        //recycler初始化
        roomAdapter = new RoomSimpleSectionAdapter(this);
        recycler.setAdapter(roomAdapter);
        // Five dp are converted to pixels once, and the decoration below captures that value.
        final int space = DensityUtil.dp2px(this, 5.0F);
        // Casts to GridLayoutManager, which is why this decoration is added only in the unit
        // branch, where a grid is set.
        final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();

                final int spanCount = gridLayoutManager.getSpanCount();
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                final int column = params.getViewLayoutPosition();

                // An item whose span size is smaller than the span count gets the gap on both
                // sides. For example, with four columns a one-span room cell gets 5 dp left and
                // right, while a four-span row gets only the top gap.
                if (lp.getSpanSize() != spanCount) {
                    if (column % 2 == 1) {
                        outRect.right = outRect.left = space;
                    } else {
                        outRect.right = outRect.left = space;
                    }
                }

                outRect.top = space;
            }
        };
        // type is read at click time, so after a unit change the new unit's type applies. "7"
        // opens carport detail, "8" opens place detail and any other value opens room detail; each
        // passes the room's roomId under a different key.
        roomAdapter.setOnClickListener(new RoomSimpleSectionAdapter.RoomClickListener() {
            @Override
            public void onRoomClick(View view, RoomListByBuildBean.ResultBean.ListBean.RoomsBean room) {
                if ("7".equals(type)) {
                    BuildingUnitListActivity.this.startActivity(new Intent(BuildingUnitListActivity.this, CarportDetailActivity.class).putExtra("carPartId", room.getRoomId()));
                } else if ("8".equals(type)) {
                    BuildingUnitListActivity.this.startActivity(new Intent(BuildingUnitListActivity.this, PlaceDetailActivity.class).putExtra("placeId",room.getRoomId()));
                } else {
                    BuildingUnitListActivity.this.startActivity(new Intent(BuildingUnitListActivity.this, RoomDetailActivity.class).putExtra("roomId", room.getRoomId()));
                }
            }
        });

        roomModel = new RoomModel();
        //1.展示场地
        if (placeMode) {
            tvTitle.setText("场地详情");

            untilCode = "";
            untilType = "8";
            llContent.setVisibility(View.VISIBLE);
            rlEmptyContent.setVisibility(View.GONE);
            type = untilType;
            roomAdapter.setType(type);
            loadRoomList();
            LinearLayoutManager mManager = new LinearLayoutManager(this);
            recycler.setLayoutManager(mManager);
            // A linear list spaced by SpacesItemDecoration(15) is used here instead of the grid
            // decoration, since that decoration needs a GridLayoutManager.
            recycler.addItemDecoration(new SpacesItemDecoration(15));
            unitLayout.setVisibility(View.GONE);//单元标题栏

            // Returning here keeps the unit-list request from being sent.
            return;
        }

        //2.获取单元列表后展示
        roomModel.getUntilList(this, buildId, xgjFlag, new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                deliverUnitList((UntilListBean) object);
            }

            public void deliverUnitList(UntilListBean apiResponse) {
                untilList = apiResponse;
                // The first unit becomes the selection. A null response or an empty list shows the
                // empty layout and loads no rooms.
                if (untilList != null && untilList.getResult().size() > 0) {
                    untilCode = untilList.getResult().get(0).getUntilCode();
                    untilType = untilList.getResult().get(0).getType();
                    tvUnitName.setText(untilList.getResult().get(0).getUntilCodeName());
                    // The room request runs asynchronously while the grid is configured in the
                    // following lines.
                    loadRoomList();
                    llContent.setVisibility(View.VISIBLE);
                    rlEmptyContent.setVisibility(View.GONE);
                    type = untilList.getResult().get(0).getType();
                    //1.设置标题
                    tvTitle.setText("7".equals(type) ? "车位详情" : "楼栋详情");
                    //2.更新type,之后设置adapter的type
                    roomAdapter.setType(type);
                    int spanCount = 4;//房号

                    // Rooms use four columns and carports three; for example, type "7" gives a
                    // span count of 3.
                    spanCount = "7".equals(type) ? 3 : spanCount;
                    GridLayoutManager manager = new GridLayoutManager(BuildingUnitListActivity.this, spanCount);
                    // SectionedSpanSizeLookup asks the adapter for each position's span, and the
                    // decoration reads that span back through getSpanSize.
                    manager.setSpanSizeLookup(new SectionedSpanSizeLookup(roomAdapter, manager));
                    recycler.setLayoutManager(manager);
                    recycler.addItemDecoration(itemDecoration);
                } else {
                    llContent.setVisibility(View.GONE);
                    rlEmptyContent.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void loadFailed(String msg) {
                // Only a toast is shown; the visibility of the content and empty layouts is not
                // changed on this path.
                ToastUtils.showToast(msg);
            }
        });


    }

    /**
     * Requests rooms for buildId and the current untilCode and untilType, so callers set those
     * fields first. The wait dialog shown here is hidden on both the success and the failure path.
     */
    private void loadRoomList() {
        showWaitDialog();
        roomModel.getRoomListByBuild(this, buildId, xgjFlag, untilCode, untilType, new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                deliverRoomList((RoomListByBuildBean) object);
            }

            public void deliverRoomList(RoomListByBuildBean apiResponse) {
                hideWaitDialog();
                // The building name is updated only when the response has a result.
                if (apiResponse.getResult() != null) {
                    tvBuildingName.setText(apiResponse.getResult().getBuildName());
                }
                // An empty or missing list clears the adapter, so a unit without rooms shows none.
                if (roomAdapter != null && apiResponse.getResult() != null
                        && apiResponse.getResult().getList() != null
                        && apiResponse.getResult().getList().size()>0) {
                    roomAdapter.setFloors(apiResponse.getResult().getList());
                } else if (roomAdapter != null) {
                    roomAdapter.setFloors(new ArrayList<RoomListByBuildBean.ResultBean.ListBean>());
                }
            }

            @Override
            public void loadFailed(String msg) {
                hideWaitDialog();
                ToastUtils.showToast(msg);
            }
        });


    }

    /**
     * The binding class routes clicks on both views here.
     */
    @OnClick({R.id.iv_right, R.id.tv_unit_name})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right:// 搜索
                startActivity(new Intent(this, RoomSearchActivity.class).putExtra("buildId", buildId));
                break;
            case R.id.tv_unit_name:// 筛选
                // Nothing can be picked before a unit list has arrived, or when it is empty.
                if (untilList == null || untilList.getResult().size() == 0) {
                    return;
                }
                // Each unit becomes a filter entry with its code as id and its name as label, in
                // list order, so a picker position indexes filterList and untilList alike.
                final ArrayList<FilterTypeBean.ResultBean> filterList = new ArrayList<>();
                for (UntilListBean.ResultBean bean : untilList.getResult()) {
                    FilterTypeBean.ResultBean ft = new FilterTypeBean.ResultBean();
                    ft.setTypeId(bean.getUntilCode());
                    ft.setTypeName(bean.getUntilCodeName());
                    filterList.add(ft);
                }
                FilterPicker.show(this, filterList, new FilterPicker.OnOptionSelectListener() {
                    @Override
                    public void onOptionSelect(View view, int position) {
                        untilCode = filterList.get(position).getTypeId();
                        // The type is taken from untilList at the same position, because the
                        // filter entry carries only an id and a name.
                        untilType = untilList.getResult().get(position).getType();
                        type = untilType;
                        roomAdapter.setType(type);
                        tvUnitName.setText(filterList.get(position).getTypeName());
                        // The selected unit's rooms are reloaded; the title and the grid's span
                        // count set for the first unit are not changed here.
                        loadRoomList();
                    }
                });

                break;
        }
    }
}

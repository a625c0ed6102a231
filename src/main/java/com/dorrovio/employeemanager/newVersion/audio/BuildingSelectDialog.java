package com.dorrovio.employeemanager.newVersion.audio;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.work.adapter.ChooseRepairPositionAdapter;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseBuildListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseComListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Bottom-sheet picker of a building: the steward's projects, then the chosen project's buildings.
 * The building chosen goes to the BuildingSelectListener with its project, and the dialog closes.
 */
public class BuildingSelectDialog extends Dialog {

    private final ArrayList<String> projects = new ArrayList<>();
    private final ArrayList<String> buildings = new ArrayList<>();
    private BuildingSelectListener listener;
    private TextView projectTab, buildingTab;
    private RecyclerView projectList, buildingList;

    public BuildingSelectDialog(Context context) {
        super(context, R.style.smart_dialog);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_choose_repair_position, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tvTitle)).setText("选择楼栋");
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        projectTab = findViewById(R.id.tv_project);
        buildingTab = findViewById(R.id.tv_Building);
        projectList = findViewById(R.id.rc_type_project);
        buildingList = findViewById(R.id.rc_type_Building);
        findViewById(R.id.rl_project).setOnClickListener(v -> showProjects(true));
        ChooseRepairPositionAdapter projectAdapter = new ChooseRepairPositionAdapter(context, projects);
        projectAdapter.setOnItemClickListener2((name, id, position) -> {
            projectTab.setText(name);
            projectTab.setTag(id);
            buildings.clear();
            buildingList.getAdapter().notifyDataSetChanged();
            ((View) buildingTab.getParent()).setVisibility(View.VISIBLE);
            showProjects(false);
            loadBuildings(id);
        });
        ChooseRepairPositionAdapter buildingAdapter = new ChooseRepairPositionAdapter(context, buildings);
        buildingAdapter.setOnItemClickListener2((name, id, position) -> {
            listener.onBuildingSelected(projectTab.getTag().toString(), projectTab.getText().toString(), id, name);
            dismiss();
        });
        projectList.setLayoutManager(new LinearLayoutManager(context));
        projectList.setAdapter(projectAdapter);
        buildingList.setLayoutManager(new LinearLayoutManager(context));
        buildingList.setAdapter(buildingAdapter);
    }

    public void setOnBuildingSelectListener(BuildingSelectListener listener) {
        this.listener = listener;
    }

    /** Shows the picker from the projects, which are fetched anew each time. */
    public void showDialog() {
        show();
        showProjects(true);
        LoginInfoBean.ResultBean login = LoginInfoManager.getInstance().getLoginInfo().getResult();
        ApiClient.createService(ApiService.class).queryStewardCom(NetUtils.createRequestBody("empPhone", login.getPhone(), "tenantId", login.getTenantId()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Answer<HouseComListRspBean>() {
                    @Override
                    public void customonNext(HouseComListRspBean bean) {
                        projects.clear();
                        for (HouseComListRspBean.HouseComItemBean item : bean.getResult()) {
                            projects.add(item.getComName() + "," + item.getComId());
                        }
                        projectList.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    private void loadBuildings(String comId) {
        ApiClient.createService(ApiService.class).queryStewardBuild(NetUtils.createRequestBody("comId", comId,
                "empPhone", LoginInfoManager.getInstance().getLoginInfo().getResult().getPhone()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Answer<HouseBuildListRspBean>() {
                    @Override
                    public void customonNext(HouseBuildListRspBean bean) {
                        for (HouseBuildListRspBean.HouseBuildItemBean item : bean.getResult()) {
                            buildings.add(item.getBuildName() + "," + item.getBuildId());
                        }
                        buildingList.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    private void showProjects(boolean show) {
        projectList.setVisibility(show ? View.VISIBLE : View.GONE);
        buildingList.setVisibility(show ? View.GONE : View.VISIBLE);
        projectTab.setTextColor(getContext().getResources().getColor(show ? R.color.orange : R.color.text_normal));
        buildingTab.setTextColor(getContext().getResources().getColor(show ? R.color.text_normal : R.color.orange));
    }

    /** A failed answer is shown as a toast. */
    private abstract static class Answer<T> extends ResponseSubscriber<T> {
        @Override
        public void customOnError(Throwable e) {
            ToastUtils.showToast(e.getMessage());
        }

        @Override
        public void customOnCompleted() {
        }
    }

    public interface BuildingSelectListener {
        void onBuildingSelected(String comId, String comName, String buildId, String buildName);
    }
}

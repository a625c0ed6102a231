/*
 * Lists the assets of the bill id passed in the intent, optionally narrowed to an organization
 * picked in OrgSelectDialog. initData reads resBillId, sets up the dialog so that each choice
 * reloads the list, attaches an adapter to assetList and loads once with orgId still unset. Each
 * response either refills assetList in place and shows the list, or shows the empty view. Tapping
 * a row opens ConfirmAssetInfoActivity with that item and resBillId.
 */
package com.dorrovio.employeemanager.module.asset;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.audio.OrgSelectDialog;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AssetDataDetailtemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetAssetDataListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 文件描述：线上待盘资产列表
 */
public class OnLineWaitAssetListActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.down_asset_name_text)
    TextView nameText;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.fragment_asset_data_list_recyclerview)
    RecyclerView recyclerview;

    /**
     * Null until the dialog reports a choice, so the first request is sent without an
     * organization.
     */
    private String orgId;
    private OrgSelectDialog orgSelectDialog;//组织架构选择
    private AssetDataLitstAdapter adapter;
    /**
     * The same list instance is given to the adapter; responses clear and refill it rather than
     * replacing it, so the adapter keeps reading the current data.
     */
    private List<AssetDataDetailtemBean> assetList;

    /**
     * Read from the intent extra "resBillId"; it stays null if the extra is absent, and is sent in
     * every list request and passed on with each tapped item.
     */
    private String resBillId;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("线上待盘");

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getIntent() != null) {
            resBillId = getIntent().getStringExtra("resBillId");

        }

        orgSelectDialog = new OrgSelectDialog(this);
        orgSelectDialog.setOnOrgSelectListener(new OrgSelectDialog.OnOrgSelectListener() {
            @Override
            public void onOrgSelected(String chooseName, String chooseNo) {

                nameText.setText(chooseName);
                orgId = chooseNo;

                Log.d(TAG, "mOrgId:" + orgId + " chooseName:" + chooseName);

                // Each selection reloads the list right away; unlike the download screen, there is
                // no separate button.
                loadAssetList();
            }
        });

        assetList = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AssetDataLitstAdapter(this, assetList);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes assetList directly, which matches the adapter because both hold
                // the same list.
                ConfirmAssetInfoActivity.startByAssetItem(OnLineWaitAssetListActivity.this, assetList.get(position), false, true, resBillId);
            }
        });


        // This first load runs before any organization is chosen, so orgId is sent unset.
        loadAssetList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_on_line_wait_asset_list;
    }

    @OnClick({R.id.down_asset_name_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.down_asset_name_layout:
                orgSelectDialog.showDialog();
                break;

        }
    }

    /**
     * 加载资产列表数据
     */
    public void loadAssetList() {
        showWaitDialog();
        // Unlike the download screen, the body carries resBillId instead of a tenant id, but it
        // calls the same getPdRecByPid endpoint with status "0".
        RequestBody body = NetUtils.createRequestBody(
                "resBillId", resBillId,
                "orgId", orgId,
                "status", "0"
        );

        ApiClient.createService(ApiService.class).getPdRecByPid(body).compose(RxSchedulers.<GetAssetDataListBean>applySchedulers()).compose(this.<GetAssetDataListBean>bindToLifecycle()).subscribe(new ResponseSubscriber<GetAssetDataListBean>() {
            @Override
            public void customonNext(GetAssetDataListBean res) {
                handleListResponse(res);
            }

            public void handleListResponse(final GetAssetDataListBean list) {

                // The wait dialog is closed before the result is checked, so it closes on both the
                // list path and the empty path.
                hideWaitDialog();

                if (list.getStatus() == 1 && list.getResult() != null && list.getResult().size() > 0) {
                    //显示列表
                    rlEmptyContent.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);

                    // The list is cleared, refilled and then notifyDataSetChanged is called, so
                    // the adapter redraws from the new contents.
                    assetList.clear();
                    assetList.addAll(list.getResult());
                    adapter.notifyDataSetChanged();
                } else {
                    // On an empty result or another status, the previous items stay in assetList
                    // but the RecyclerView is hidden behind the empty view.
                    rlEmptyContent.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
            }

            @Override
            public void customOnError(Throwable throwable) {
                hideWaitDialog();
                // Errors close the wait dialog and show the throwable's message, leaving the
                // current list and its visibility as they were.
                ToastUtils.showToast(throwable.getMessage());
            }

            @Override
            public void customOnCompleted() {

            }
        });
    }



}

/*
 * Main stock-taking screen. Menu entries open AssetPlanListActivity in modes 1 to 5 or open
 * DownAssetListActivity, and a badge counts the employee's local records with status "2" that are
 * waiting to upload. loadPendingAssets runs on each resume and groups those records' uuids by plan
 * id into pendingAssets. Submitting uploads one plan group per request and calls itself again
 * after each success. Once the map is empty it calls loadPendingAssets(true), which deletes the
 * uploaded rows, raises each plan's pdNum, removes plans and asset details that are no longer
 * referenced, and recounts. pendingAssets and submitTotal are written on an IO thread and read on
 * the main thread.
 */
package com.dorrovio.employeemanager.module.asset;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.greendao.AssetDataDetailTableBean;
import com.dorrovio.employeemanager.greendao.AssetPlanTableBean;
import com.dorrovio.employeemanager.greendao.EntityCacheManager;
import com.dorrovio.employeemanager.greendao.UserAssetDetailTableBean;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 盘点任务管理主界面
 */
public class AssetMainActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.asset_main_submit_count)
    TextView submitCount;
    private Subscription loadSubscription;
    /**
     * Maps plan id to that plan's pending asset uuids; it is rebuilt on every load, and a key is
     * removed when its upload succeeds.
     */
    private Map<String,List<String>> pendingAssets;
    /**
     * Number of pending rows shown on the badge.
     */
    private int submitTotal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_asset_main;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        tvTitle.setText("资产盘点");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssetMainActivity.this.finish();
            }
        });
        // Opens DownAssetListActivity.
        findViewById(R.id.asset_main_org_down_menu).setOnClickListener(v -> startActivity(new Intent(this, DownAssetListActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts on every resume so the badge reflects scans made in other screens.
        loadPendingAssets(false);
    }



    /**
     * With submit false it only counts. With submit true it finalizes rows that are already
     * uploaded.
     */
    public void loadPendingAssets(final boolean submit){
        loadSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // The map is cleared at the start of each run so repeated loads do not stack up
                // entries.
                if(pendingAssets==null){
                    pendingAssets = new HashMap<>();
                }
                pendingAssets.clear();
                submitTotal = 0;
                // Selects only this employee's rows with status "2", the records still waiting to
                // upload.
                List<UserAssetDetailTableBean> curList =  EntityCacheManager.getInstance().getUserAssetDetailRepository().queryRaw("where empId=? and status=?"
                        ,new String[]{LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),"2"});
                for(UserAssetDetailTableBean temp:curList){
                    // In submit mode no row is added to the map or counted, so both end empty or
                    // zero. Three rows of plan A raise A's pdNum by 3.
                    if(submit){
                        // 提交后，删除掉这一条本地数据
                        EntityCacheManager.getInstance().getUserAssetDetailRepository().delete(temp);
                        List<AssetPlanTableBean> plans = EntityCacheManager.getInstance().getAssetPlanRepository().queryRaw(
                                "where RES_BILL_ID=?",new String[]{temp.getResbillid()});
                        // Only the first matching plan is updated; a row with no plan is just
                        // deleted.
                        if(plans!=null&&plans.size()>0){
                            AssetPlanTableBean plan = plans.get(0);
                            plan.setPdNum(plan.getPdNum()+1);
                            EntityCacheManager.getInstance().getAssetPlanRepository().update(plan);
                        }
                        continue;
                    }
                    submitTotal++;
                    // Groups by plan: rows (A,u1), (A,u2), (B,u3) give {A:[u1,u2], B:[u3]} with
                    // submitTotal 3.
                    if(pendingAssets.containsKey(temp.getResbillid())){
                        pendingAssets.get(temp.getResbillid()).add(temp.getUuid());
                    }else{
                        pendingAssets.put(temp.getResbillid(),new ArrayList<String>());
                        pendingAssets.get(temp.getResbillid()).add(temp.getUuid());
                    }
                }
                // Runs after the deletions above, so it removes plans with no remaining rows of
                // any status for this employee, and asset details whose uuid has none.
                if(submit){
                    //数据打扫  将无用的盘点计划以及盘点计划对应的资产列表清理
                    List<AssetPlanTableBean> garbageTrash = EntityCacheManager.getInstance().getAssetPlanRepository().queryRaw(
                            "where RES_BILL_ID not in(select resbillid from USER_ASSET_DETAIL_TABLE_BEAN where empid=?)",new String[]{LoginInfoManager
                                    .getInstance().getLoginInfo().getResult().getEmpId()});
                    if(garbageTrash!=null){
                    for(AssetPlanTableBean temp:garbageTrash){
                        EntityCacheManager.getInstance().getAssetPlanRepository().delete(temp);
                    }
                    }
                    List<AssetDataDetailTableBean> garbageTrash2 = EntityCacheManager.getInstance().getAssetDataDetailRepository().queryRaw(
                            "where uuid not in(select uuid from USER_ASSET_DETAIL_TABLE_BEAN where empid=?)",new String[]{LoginInfoManager
                                    .getInstance().getLoginInfo().getResult().getEmpId()});
                    if(garbageTrash2!=null){
                        for(AssetDataDetailTableBean temp:garbageTrash2){
                            EntityCacheManager.getInstance().getAssetDataDetailRepository().delete(temp);
                        }
                    }


                }


                // The emitted value is only passed along; the handler reads submitTotal and submit
                // instead.
                subscriber.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(Object o) {
                        handleCountResult((Boolean) o);

                    }

                    public void handleCountResult(Boolean b) {
                        // The badge is hidden at zero and capped for large counts: 1500 shows
                        // "999+".
                        submitCount.setVisibility(submitTotal>0?View.VISIBLE:View.GONE);
                        submitCount.setText(submitTotal>999?"999+":String.valueOf(submitTotal));
                        // The submit chain ends here, with the 盘点成功！ (stock-taking done) toast and
                        // closing the dialog opened in submitPendingAssets.
                        if(submit){
                            ToastUtils.showToast("盘点成功！");
                            hideWaitDialog();
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @OnClick({R.id.asset_main_down_menu, R.id.asset_main_look_menu, R.id.asset_main_scan_menu, R.id.asset_main_submit_menu,R.id.asset_main_online_menu,R.id.asset_main_online_scan_menu})
    public void onViewClicked(View view) {
        // Maps menus to list modes: download 1, scan 2, view 3, online 4, online scan 5.
        switch (view.getId()) {
            case R.id.asset_main_down_menu:
                startActivity(new Intent(this,AssetPlanListActivity.class).putExtra("type",1));
                break;
            case R.id.asset_main_look_menu:
                startActivity(new Intent(this,AssetPlanListActivity.class).putExtra("type",3));
                break;
            case R.id.asset_main_scan_menu:
                startActivity(new Intent(this,AssetPlanListActivity.class).putExtra("type",2));
                break;
            case R.id.asset_main_submit_menu:
                submitPendingAssets(true);
                break;
            case R.id.asset_main_online_menu:
                startActivity(new Intent(this,AssetPlanListActivity.class).putExtra("type",4));
                break;
            case R.id.asset_main_online_scan_menu:
                startActivity(new Intent(this,AssetPlanListActivity.class).putExtra("type",5));
                break;
        }
    }

    /**
     * fromKey is true for a user tap and false for the chained call after a success. Only a tap
     * shows the empty-data toast and opens the wait dialog.
     */
    public void submitPendingAssets(final boolean fromKey){
        if(fromKey){
            // The map is null until the first load has run, which counts the same as empty.
            if(pendingAssets==null||pendingAssets.size()<=0){
                ToastUtils.showToast("当前无可上传数据！");
                return;
            }
        }
        if(pendingAssets!=null&&pendingAssets.size()>0){
            if(fromKey)
                showWaitDialog();
            // Takes whichever key the HashMap iterator gives first; the order of groups is not
            // defined.
            final String key = pendingAssets.keySet().iterator().next();
            // uuids are comma-joined, so [u1,u2] is sent as "u1,u2" together with the plan id and
            // employee details.
            RequestBody body = NetUtils.createRequestBody(
                    "uuid", TextUtils.join(",",pendingAssets.get(key)),
                    "resBillId",key,
                    "empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId(),
                    "empName",LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpName());
            // bindToLifecycle ties the request to this activity's lifecycle.
            ApiClient.createService(ApiService.class).fixedPdByPlan(body).compose(RxSchedulers.applySchedulers() ).compose(bindToLifecycle())
                    .subscribe(new ResponseSubscriber<ResponseBean>(){
                        @Override
                        public void customonNext(ResponseBean trumpetResponse) {
                            // Status 1 means the group was accepted. It is removed and the next
                            // group is sent; any other status closes the dialog, shows the server
                            // message and leaves the unsent groups in the map.
                            if(trumpetResponse.getStatus()==1){
                                pendingAssets.remove(key);
                                submitPendingAssets(false);
                            }else{
                                hideWaitDialog();
                                ToastUtils.showToast(trumpetResponse.getMsg());
                            }
                        }

                        @Override
                        public void customOnError(Throwable e) {
                            hideWaitDialog();
                            ToastUtils.showToast(e.getMessage());
                        }

                        @Override
                        public void customOnCompleted() {

                        }
                    });
        }else {
            // Reached when successful uploads have emptied the map; the local rows are then
            // finalized in submit mode.
            loadPendingAssets(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a load that is still running from updating the badge after the activity is
        // destroyed.
        if(loadSubscription!=null&&!loadSubscription.isUnsubscribed())
            loadSubscription.unsubscribe();
    }
}

/*
 * Shows a searchable, paged list of the logged-in employee's locally stored asset records for one
 * plan (resBillId) and one status (type), and opens an asset's confirm screen on tap. Pull-down
 * refresh, the search button and the startRefresh call in initData each reset startNumber to 1 and
 * call loadAssetData. Pull-up calls loadAssetData with the current page. loadAssetData queries the
 * local database on an IO thread into a fresh pageList. On the main thread it then replaces or
 * extends assetList, which the adapter shares, and moves startNumber forward only when a full page
 * came back.
 */
package com.dorrovio.employeemanager.module.asset;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.greendao.AssetDataDetailTableBean;
import com.dorrovio.employeemanager.greendao.EntityCacheManager;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AssetDataDetailtemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 资产基础数据列表
 */
public class AssetDataListFragment extends BaseFragment {


    /**
     * The typed text is wrapped in % on both sides, so it matches any asset uuid that contains it
     * anywhere; empty text matches every uuid.
     */
    @BindView(R.id.fragment_asset_data_list_searchkey_edit)
    EditText searchkeyEdit;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.fragment_asset_data_list_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.fragment_asset_data_list_refresh)
    TwinklingRefreshLayout refresh;
    private Unbinder unbinder;
    private Context mContext;
    private Subscription loadSubscription;
    /**
     * One-based page index; the SQL offset is pageSize*(startNumber-1), so page 3 with pageSize 10
     * skips 20 rows.
     */
    private int startNumber = 1;
    private int pageSize = 10;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and then
     * announced with notifyDataSetChanged rather than replaced.
     */
    private List<AssetDataDetailtemBean> assetList;
    private AssetDataLitstAdapter adapter;
    /**
     * Sent to the query as the status parameter in string form, e.g. 2 becomes "2".
     */
    private int mType;
    private String resBillId;

    /**
     * Values travel in the arguments bundle rather than fields so they are still there when the
     * fragment is recreated; onCreateView reads them back under the same keys.
     */
    public static AssetDataListFragment newInstance(int type, String resBillId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("resBillId", resBillId);
        AssetDataListFragment tab01 = new AssetDataListFragment();
        tab01.setArguments(bundle);
        return tab01;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asset_data_list, null);
        unbinder = ButterKnife.bind(this, view);
        // getArguments is expected to be non-null, which holds when the fragment comes from
        // newInstance.
        mType = getArguments().getInt("type");
        resBillId = getArguments().getString("resBillId");
        return view;
    }

    @Override
    public void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        refresh.setHeaderView(new SinaRefreshView(getActivity()));
        refresh.setBottomView(new LoadingView(getActivity()));
        // Both gestures share loadAssetData; they differ only in whether startNumber is reset
        // first.
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes loadAssetData treat the result as the first page, so the
                // list is cleared before the new rows are added.
                startNumber = 1;
                loadAssetData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Keeps startNumber, which was already moved past the last full page when that
                // page arrived.
                loadAssetData();
            }
        });


        assetList = new ArrayList<>();
        adapter = new AssetDataLitstAdapter(mContext, assetList);
        recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes assetList directly, so it must stay in step with what the
                // adapter shows.
                ConfirmAssetInfoActivity.startByAssetNumWithDetail(getActivity(), assetList.get(position).getUuid(), false, true, resBillId);
            }
        });
        // Starts the header refresh, which fires onRefresh above and loads the first page.
        refresh.startRefresh();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.fragment_asset_data_list_search_btn)
    public void onViewClicked() {
        startNumber = 1;
        loadAssetData();
    }


    public void loadAssetData() {
        // pageList is new for every call, and firstPage is captured now, so a later change to
        // startNumber cannot change how this result is merged.
        final List<AssetDataDetailtemBean> pageList = new ArrayList<>();
        final boolean firstPage = startNumber == 1;
        loadSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // If the subscriber is already gone, nothing is emitted, so the refresh indicators
                // are left for the next load to finish.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                // 按关键字分页查询当前计划下的资产
                String sql = "where uuid in(select uuid from USER_ASSET_DETAIL_TABLE_BEAN where uuid like ? and empId=? and status=? and resbillid=?";
                // The limit and offset go inside the subquery's parentheses, which the trailing
                // ")" closes; for startNumber 2 this appends " limit 10 Offset 10)".
                sql += " limit " + pageSize + " Offset " + pageSize * (startNumber - 1) + ")";
                // Parameters fill the four ? marks in order: keyword pattern, employee id, status,
                // plan id.
                List<AssetDataDetailTableBean> curList = EntityCacheManager.getInstance().getAssetDataDetailRepository().queryRaw(
                        sql
                        , new String[]{
                                "%" + searchkeyEdit.getText().toString() + "%"
                                , LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
                                , String.valueOf(mType)
                                , resBillId
                        });
                // A null result is treated like a short page: no rows are added and load-more is
                // turned off.
                if (curList != null) {
                    for (AssetDataDetailTableBean temp : curList) {
                        // Copies each database row into the display bean that the adapter binds.
                        AssetDataDetailtemBean bean = new AssetDataDetailtemBean();
                        bean.setActionstatus(temp.getActionstatus());
                        bean.setBrand(temp.getBrand());
                        bean.setBuyPrice(temp.getBuyPrice());
                        bean.setCategory(temp.getCategory());
                        bean.setLoc(temp.getLoc());
                        bean.setName(temp.getName());
                        bean.setPartName(temp.getPartName());
                        bean.setStatus(temp.getStatus());
                        bean.setSupplierName(temp.getSupplierName());
                        bean.setUsedName(temp.getUsedName());
                        bean.setUuid(temp.getUuid());
                        bean.setWboutDate(temp.getWboutDate());
                        pageList.add(bean);
                    }
                    // A page shorter than pageSize means no more rows: 7 rows with pageSize 10
                    // emit false. Exactly 10 emits true, and if no rows are left the next
                    // load-more returns 0 and then emits false.
                    if (curList.size() != pageSize) {
                        subscriber.onNext(false);
                    } else
                        subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(Object o) {
                        handleLoadResult((Boolean) o);

                    }

                    public void handleLoadResult(Boolean b) {
                        // Only a first-page load clears the old rows; later pages are appended.
                        if (firstPage) {
                            assetList.clear();
                        }
                        assetList.addAll(pageList);
                        // Both indicators are finished because this one method serves both refresh
                        // and load-more.
                        refresh.finishLoadmore();
                        refresh.finishRefreshing();
                        // Load-more stays enabled only after a full page.
                        refresh.setEnableLoadmore(b);
                        adapter.notifyDataSetChanged();
                        if (b) {
                            // The page advances only on a full page, so a retry after a short page
                            // asks for the same offset again.
                            startNumber++;
                        }
                        // The empty placeholder and the list are toggled as a pair, based on the
                        // merged total rather than this page alone.
                        rlEmptyContent.setVisibility(assetList.size() == 0 ? View.VISIBLE : View.GONE);
                        recyclerview.setVisibility(assetList.size() == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a load that is still running from delivering its result after the fragment is
        // destroyed.
        if (loadSubscription != null && !loadSubscription.isUnsubscribed())
            loadSubscription.unsubscribe();
    }
}

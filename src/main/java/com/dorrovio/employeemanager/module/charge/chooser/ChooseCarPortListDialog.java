/*
 * A bottom-anchored dialog that walks the user through three picks, a community, then a
 * parking-bay site within it, then a carport at that site, and reports the carport through
 * CarportSelectListener. Each pick stores the chosen bean, updates the header tabs and starts the
 * next list's request through ChargeMode. The carport list is paged inside a
 * TwinklingRefreshLayout. pageSize is shared by the refresh listener and the carport callbacks: it
 * is the page to request next, and page 1 replaces the list instead of appending to it. showDialog
 * must be used to open the dialog, because it resets the picks after show() has built the views.
 */
package com.dorrovio.employeemanager.module.charge.chooser;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.charge.adapter.ChooseCarPortListAdapter;
import com.dorrovio.employeemanager.module.charge.adapter.ChooseCarPortSiteListAdapter;
import com.dorrovio.employeemanager.module.charge.model.ChargeMode;
import com.dorrovio.employeemanager.newVersion.reviewed.adapter.ChooseXiaoQuListAdapter;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseComListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarportSiteRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ChargeAssetListRspBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

/**
 * 依次选择小区、车位位置和车位的底部弹窗
 */
public class ChooseCarPortListDialog extends Dialog {
    private Context mContext;

    private LinearLayout comInfoLayout;
    private TextView comInfoText;
    private View comInfoLine;
    private LinearLayout floorInfoLayout;
    private TextView floorInfoText;
    private View floorInfoLine;
    private LinearLayout pleaseChooseLayout;
    private TextView pleaseChooseText;
    private View pleaseChooseLine;
    private TextView submitBtn;
    private RecyclerView comList;
    private ChooseXiaoQuListAdapter xiaoQuAdapter;
    /**
     * The list handed to the community adapter; it is changed in place and then
     * notifyDataSetChanged is called. It survives showDialog, so the communities are fetched again
     * only while it is empty.
     */
    private ArrayList<HouseComListRspBean.HouseComItemBean> comItems;
    /**
     * Null until a community row is tapped, and reset to null by showDialog; the carport request
     * and the final callback dereference it.
     */
    private HouseComListRspBean.HouseComItemBean selectedCom;
    private RecyclerView floorList;
    private ChooseCarPortSiteListAdapter siteAdapter;
    private ArrayList<CarportSiteRspBean.ResultBean> floorItems;
    /**
     * Cleared whenever a different community is picked, so a carport request never pairs a new
     * community with a site from the old one.
     */
    private CarportSiteRspBean.ResultBean selectedSite;
    private RecyclerView carportList;
    private ChooseCarPortListAdapter carportAdapter;
    private ArrayList<ChargeAssetListRspBean.ChargeAssetListBean> carportItems;
    private ChargeMode chargeMode;
    private CarportSelectListener selectListener;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Page number, starting at 1, sent with the next carport request; 1 means the response
     * replaces the list rather than extending it.
     */
    private int pageSize=1;

    public ChooseCarPortListDialog(@NonNull Context context) {
        super(context, R.style.smart_dialog);
        mContext=context;
    }

    public void setOnSelectListener(CarportSelectListener listener){
        this.selectListener=listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chargeMode=new ChargeMode();
        View rootView=getLayoutInflater().inflate(R.layout.dialog_select_charge_carport_list_position,null);
        setContentView(rootView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialog_style_recordVoice);
        getWindow().getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp= getWindow().getAttributes();
        lp.width=ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // initView must come first, because loadComList's callbacks and bindClickListeners use the
        // adapters and views it creates.
        initView();
        loadComList();
        bindClickListeners();
    }

    private void initView() {
        submitBtn=findViewById(R.id.dialog_choose_building_list_submit);
        // No submit step is used: tapping a carport completes the choice and dismisses the dialog.
        submitBtn.setVisibility(View.GONE);
        comInfoLayout=findViewById(R.id.ll_com_info);
        comInfoText=findViewById(R.id.tv_com_info);
        comInfoLine=findViewById(R.id.line_com_info);
        floorInfoLayout=findViewById(R.id.ll_floor_info);
        floorInfoText=findViewById(R.id.tv_floor_info);
        floorInfoLine=findViewById(R.id.line_floor_info);
        pleaseChooseLayout=findViewById(R.id.ll_please_choose);
        pleaseChooseText=findViewById(R.id.tv_please_choose);
        pleaseChooseLine=findViewById(R.id.line_please);
        comList=findViewById(R.id.dialog_choose_building_list_comlist);
        floorList=findViewById(R.id.dialog_choose_building_list_floorlist);
        carportList=findViewById(R.id.dialog_choose_building_list_carportlist);
        refreshLayout=findViewById(R.id.refresh);
        comList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        floorList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        carportList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        comItems=new ArrayList<>();
        xiaoQuAdapter=new ChooseXiaoQuListAdapter(mContext,comItems);
        comList.setAdapter(xiaoQuAdapter);
        floorItems=new ArrayList<>();
        siteAdapter=new ChooseCarPortSiteListAdapter(mContext,floorItems);
        floorList.setAdapter(siteAdapter);
        carportItems=new ArrayList<>();
        carportAdapter=new ChooseCarPortListAdapter(mContext,carportItems);
        carportList.setAdapter(carportAdapter);
        // Load-more stays off until a carport page reports that the server holds more rows than
        // are listed.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setAutoLoadMore(false);
        // onRefresh sets page 1, so its response replaces the carport list. onLoadMore keeps the
        // current page number, so its response is appended.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageSize=1;
                // Ends any load-more in progress, so only the refresh indicator is active while
                // page 1 is requested.
                refreshLayout.finishLoadmore();
                loadCarportList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadCarportList();
            }
        });
    }

    private void loadComList(){
        chargeMode.queryHouseComData(new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                onComsLoaded((HouseComListRspBean)data);
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                comItems.clear();
                xiaoQuAdapter.notifyDataSetChanged();
            }

            // A null or empty result leaves the list empty and shows a toast; the adapter is
            // notified in both cases.
            public void onComsLoaded(HouseComListRspBean rspBean) {
                comItems.clear();
                if (rspBean.getResult()!=null&&rspBean.getResult().size()>0){
                    comItems.addAll(rspBean.getResult());
                }else{
                    ToastUtils.showToast("没有相关信息");
                }
                xiaoQuAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the sites of the given community into floorItems, replacing them; failure empties
     * the list. Called with the community id from the community-row handler.
     */
    public void loadSiteList(String comId){
        chargeMode.getParkBaySiteList(comId, new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                onSitesLoaded((CarportSiteRspBean)data);
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                floorItems.clear();
                siteAdapter.notifyDataSetChanged();
            }

            public void onSitesLoaded(CarportSiteRspBean rspBean) {
                floorItems.clear();
                if (rspBean.getResult()!=null&&rspBean.getResult().size()>0){
                    floorItems.addAll(rspBean.getResult());
                }else{
                    ToastUtils.showToast("没有位置信息");
                }
                siteAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requires selectedCom and selectedSite to be non-null. It runs only from the refresh
     * listener, which starts after a site is picked (startRefresh) or when the user pulls to load
     * more.
     */
    public void loadCarportList(){
        final HouseComListRspBean.HouseComItemBean requestCom=selectedCom;
        final CarportSiteRspBean.ResultBean requestSite=selectedSite;
        // Snapshot of the request's inputs, compared when the answer arrives.
        final int requestPage=pageSize;
        chargeMode.getCarportList(selectedCom.getComId(),selectedSite.getParkingBay(),"", String.valueOf(pageSize), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                // Drops an answer that no longer matches the screen. For example, with site A
                // picked, page 1 is requested; if the user then picks site B, selectedSite is B,
                // A's answer is ignored and only B's request fills the list.
                if (requestCom!=selectedCom||requestSite!=selectedSite||requestPage!=pageSize){
                    return;
                }
                onCarportsLoaded((ChargeAssetListRspBean)data);
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                // pageSize was not advanced, so the next attempt asks for the same page. A failed
                // first page also empties the list.
                if (pageSize==1){
                    carportItems.clear();
                    refreshLayout.finishRefreshing();
                }else{
                    refreshLayout.finishLoadmore();
                }
                carportAdapter.notifyDataSetChanged();
            }

            public void onCarportsLoaded(ChargeAssetListRspBean rspBean) {
                // Page 1 clears the old rows and closes the refresh header. Later pages close the
                // load-more footer and append.
                if (pageSize==1){
                    carportItems.clear();
                    refreshLayout.finishRefreshing();
                }else{
                    refreshLayout.finishLoadmore();
                }
                if (rspBean.getResult()!=null&&rspBean.getResult().getList()!=null&&rspBean.getResult().getList().size()>0){
                    carportItems.addAll(rspBean.getResult().getList());
                }else {
                    // The empty-result toast is shown only for page 1; an empty later page just
                    // adds nothing.
                    if (pageSize==1){
                        ToastUtils.showToast("没有车位信息");
                    }
                }
                // More pages remain while the server's total differs from the rows held. With a
                // total of 25 and 10 rows loaded, this is true and load-more stays on; once 25
                // rows are held, it turns load-more off.
                boolean hasMore=rspBean.getResult()!=null&&rspBean.getResult().getTotalCount()!=carportItems.size();
                refreshLayout.setEnableLoadmore(hasMore);
                refreshLayout.setAutoLoadMore(hasMore);
                // Advanced after every success. After page 1 arrives, the next load-more request
                // asks for page 2.
                pageSize++;
                carportAdapter.notifyDataSetChanged();
            }
        });
    }

    private void bindClickListeners() {
        // Back to the community list. The site tab text and underline show only if a site is
        // already picked; the site and carport lists are hidden.
        comInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comInfoText.setTextColor(Color.parseColor("#EA6622"));
                comInfoLine.setVisibility(View.VISIBLE);
                floorInfoText.setVisibility(selectedSite==null?View.GONE:View.VISIBLE);
                floorInfoText.setTextColor(Color.parseColor("#333333"));
                floorInfoLine.setVisibility(selectedSite==null?View.GONE:View.INVISIBLE);
                pleaseChooseText.setTextColor(Color.parseColor("#333333"));
                pleaseChooseLine.setVisibility(View.INVISIBLE);
                comList.setVisibility(View.VISIBLE);
                floorList.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.GONE);
            }
        });
        // Reopens the site list for the current community without clearing the chosen site.
        floorInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comInfoText.setTextColor(Color.parseColor("#333333"));
                comInfoLine.setVisibility(View.INVISIBLE);
                floorInfoText.setVisibility(View.VISIBLE);
                floorInfoText.setTextColor(Color.parseColor("#EA6622"));
                floorInfoLine.setVisibility(View.VISIBLE);
                pleaseChooseText.setTextColor(Color.parseColor("#333333"));
                pleaseChooseLine.setVisibility(View.INVISIBLE);
                comList.setVisibility(View.GONE);
                floorList.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        });
        // Shows the list for the first unfinished step: communities if none is picked, sites if no
        // site is picked, otherwise the carport list.
        pleaseChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comInfoText.setTextColor(Color.parseColor("#333333"));
                comInfoLine.setVisibility(View.INVISIBLE);
                floorInfoText.setVisibility(selectedSite==null?View.GONE:View.VISIBLE);
                floorInfoText.setTextColor(Color.parseColor("#333333"));
                floorInfoLine.setVisibility(selectedSite==null?View.GONE:View.INVISIBLE);
                pleaseChooseText.setTextColor(Color.parseColor("#EA6622"));
                pleaseChooseLine.setVisibility(View.VISIBLE);
                if (selectedCom==null){
                    comList.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }else {
                    if (selectedSite==null){
                        comList.setVisibility(View.GONE);
                        floorList.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }else{
                        comList.setVisibility(View.GONE);
                        floorList.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Picking a community discards the site choice, hides the site tab, empties the old sites
        // before the new request so they never show under the new community, and moves to the site
        // list.
        xiaoQuAdapter.setOnItemClickListener2(new ChooseXiaoQuListAdapter.OnComSelectListener() {
            @Override
            public void onItemSelected(HouseComListRspBean.HouseComItemBean bean) {
                selectedCom=bean;
                selectedSite=null;
                comInfoLayout.setVisibility(View.VISIBLE);
                comInfoText.setText(selectedCom.getComName());
                comInfoText.setTextColor(Color.parseColor("#333333"));
                comInfoLine.setVisibility(View.INVISIBLE);
                floorInfoLayout.setVisibility(View.GONE);
                pleaseChooseText.setTextColor(Color.parseColor("#EA6622"));
                pleaseChooseLine.setVisibility(View.VISIBLE);
                comList.setVisibility(View.GONE);
                floorList.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                floorItems.clear();
                siteAdapter.notifyDataSetChanged();
                loadSiteList(selectedCom.getComId());
            }
        });
        // Picking a site shows the carport area, empties the previous carports and starts a
        // refresh. The refresh calls onRefresh, which sets pageSize to 1 and calls
        // loadCarportList.
        siteAdapter.setOnItemClickListener2(new ChooseCarPortSiteListAdapter.CarPortSiteSelectListener() {
            @Override
            public void onSelect(CarportSiteRspBean.ResultBean bean) {
                selectedSite=bean;
                floorInfoLayout.setVisibility(View.VISIBLE);
                floorInfoText.setVisibility(View.VISIBLE);
                floorInfoText.setText(selectedSite.getParkingBay());
                floorInfoText.setTextColor(Color.parseColor("#333333"));
                floorInfoLine.setVisibility(View.INVISIBLE);
                pleaseChooseText.setTextColor(Color.parseColor("#EA6622"));
                pleaseChooseLine.setVisibility(View.VISIBLE);
                comList.setVisibility(View.GONE);
                floorList.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                carportItems.clear();
                carportAdapter.notifyDataSetChanged();
                refreshLayout.startRefresh();
            }
        });
        carportAdapter.setOnItemClickListener2(new ChooseCarPortListAdapter.CarPortItemSelectListener() {
            @Override
            public void onSelect(ChargeAssetListRspBean.ChargeAssetListBean bean) {
                if (selectListener!=null){
                    // The site's parking bay is passed as placeName; the last three values come
                    // from the tapped carport row.
                    selectListener.onSelected(selectedCom.getComName(),selectedCom.getComId(),selectedSite.getParkingBay(),bean.getSourceName(),bean.getSourceSn(),bean.getSourceId());
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
    }

    /**
     * Opens the dialog at the community step with no picks kept. The list contents persist between
     * showings.
     */
    public void showDialog(){
        // On the first call, show() runs onCreate, which builds the views that the lines below
        // use.
        show();
        if (comItems.size()<=0){
            loadComList();
        }
        comInfoLayout.setVisibility(View.GONE);
        selectedCom=null;
        floorInfoLayout.setVisibility(View.GONE);
        selectedSite=null;
        pleaseChooseText.setTextColor(Color.parseColor("#EA6622"));
        pleaseChooseLine.setVisibility(View.VISIBLE);
        comList.setVisibility(View.VISIBLE);
        floorList.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
    }

    /**
     * Receives the chosen community, the site's parking bay as placeName, and the carport's name,
     * sn and id, in that order.
     */
    public interface CarportSelectListener{
        void onSelected(String comName, String comId, String placeName, String carportName, String carportSn, String carportId);
    }
}

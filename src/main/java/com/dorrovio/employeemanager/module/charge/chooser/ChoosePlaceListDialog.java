/*
 * A bottom-anchored dialog for a two-step pick: a community, then a place in it, reported through
 * PlaceSelectListener. Picking a community starts a refresh of a paged place list held in a
 * TwinklingRefreshLayout. The refresh listener and the place callbacks share pageSize, the page to
 * request next, where page 1 replaces the list and later pages append. showDialog must be used to
 * open the dialog, since it resets the community pick after show() has built the views.
 */
package com.dorrovio.employeemanager.module.charge.chooser;

import android.annotation.SuppressLint;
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
import com.dorrovio.employeemanager.module.charge.adapter.ChoosePlaceListAdapter;
import com.dorrovio.employeemanager.module.charge.model.ChargeMode;
import com.dorrovio.employeemanager.newVersion.reviewed.adapter.ChooseXiaoQuListAdapter;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseComListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ChargeAssetListRspBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;

/**
 * 依次选择小区和场地的底部弹窗
 */
public class ChoosePlaceListDialog extends Dialog {
    private Context mContext;

    private LinearLayout comInfoLayout;
    private TextView comInfoText;
    private View comInfoLine;
    private LinearLayout pleaseChooseLayout;
    private TextView pleaseChooseText;
    private View pleaseChooseLine;
    private TextView submitBtn;
    private RecyclerView comList;
    private ChooseXiaoQuListAdapter xiaoQuAdapter;
    /**
     * The list handed to the community adapter and changed in place. It is kept across showDialog
     * calls and fetched again only when empty.
     */
    private ArrayList<HouseComListRspBean.HouseComItemBean> comItems;
    /**
     * Null until a community row is tapped, and cleared by showDialog. loadPlaceList and the final
     * callback dereference it.
     */
    private HouseComListRspBean.HouseComItemBean selectedCom;
    private RecyclerView placeList;
    private ChoosePlaceListAdapter placeAdapter;
    private ArrayList<ChargeAssetListRspBean.ChargeAssetListBean> placeItems;
    private ChargeMode chargeMode;
    private PlaceSelectListener selectListener;
    private TwinklingRefreshLayout refreshLayout;
    /**
     * Page number, starting at 1, sent with the next place request; 1 means the response replaces
     * the list.
     */
    private int pageSize=1;

    public ChoosePlaceListDialog(@NonNull Context context) {
        super(context, R.style.smart_dialog);
        mContext=context;
    }

    public void setOnSelectListener(PlaceSelectListener listener){
        this.selectListener=listener;
    }

    @SuppressLint("DownAssetListActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chargeMode=new ChargeMode();
        View rootView=getLayoutInflater().inflate(R.layout.dialog_select_charge_place_list_position,null);
        setContentView(rootView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.dialog_style_recordVoice);
        getWindow().getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp= getWindow().getAttributes();
        lp.width=ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // initView must run before the other two calls, which use its adapters and views.
        initView();
        loadComList();
        bindClickListeners();
    }

    private void initView() {
        submitBtn=findViewById(R.id.dialog_choose_building_list_submit);
        submitBtn.setVisibility(View.GONE);
        comInfoLayout=findViewById(R.id.ll_com_info);
        comInfoText=findViewById(R.id.tv_com_info);
        comInfoLine=findViewById(R.id.line_com_info);
        pleaseChooseLayout=findViewById(R.id.ll_please_choose);
        pleaseChooseText=findViewById(R.id.tv_please_choose);
        pleaseChooseLine=findViewById(R.id.line_please);
        comList=findViewById(R.id.dialog_choose_building_list_comlist);
        placeList=findViewById(R.id.dialog_choose_building_list_placelist);
        refreshLayout=findViewById(R.id.refresh);
        comList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        placeList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        comItems=new ArrayList<>();
        xiaoQuAdapter=new ChooseXiaoQuListAdapter(mContext,comItems);
        comList.setAdapter(xiaoQuAdapter);
        placeItems=new ArrayList<>();
        placeAdapter=new ChoosePlaceListAdapter(mContext,placeItems);
        placeList.setAdapter(placeAdapter);
        // Load-more stays off until a page shows that the server holds more places than are
        // listed.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setHeaderView(new SinaRefreshView(mContext));
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setAutoLoadMore(false);
        // onRefresh sets page 1, so its response replaces the place list. onLoadMore keeps the
        // current page number, so its response is appended.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                pageSize=1;
                // Ends any load-more in progress before page 1 is requested.
                refreshLayout.finishLoadmore();
                loadPlaceList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadPlaceList();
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

            // A null or empty result leaves the list empty and shows a toast.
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
     * Requires selectedCom to be non-null. It runs only from the refresh listener, which starts
     * after a community is picked or when the user loads more.
     */
    public void loadPlaceList(){
        final HouseComListRspBean.HouseComItemBean requestCom=selectedCom;
        final int requestPage=pageSize;
        chargeMode.getPlaceList(selectedCom.getComId(),"", String.valueOf(pageSize), new LoadCallback() {
            @Override
            public void loadSuccess(Object data) {
                // Ignores an answer whose community or page number has changed since it was
                // requested. For example, if a request for community A is pending and the user
                // picks B, A's answer is dropped.
                if (requestCom!=selectedCom||requestPage!=pageSize){
                    return;
                }
                onPlacesLoaded((ChargeAssetListRspBean)data);
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
                // pageSize is not advanced on failure, so a retry asks for the same page; a failed
                // first page empties the list.
                if (pageSize==1){
                    placeItems.clear();
                    refreshLayout.finishRefreshing();
                }else{
                    refreshLayout.finishLoadmore();
                }
                placeAdapter.notifyDataSetChanged();
            }

            public void onPlacesLoaded(ChargeAssetListRspBean rspBean) {
                if (pageSize==1){
                    placeItems.clear();
                    refreshLayout.finishRefreshing();
                }else{
                    refreshLayout.finishLoadmore();
                }
                if (rspBean.getResult()!=null&&rspBean.getResult().getList()!=null&&rspBean.getResult().getList().size()>0){
                    placeItems.addAll(rspBean.getResult().getList());
                }else {
                    // Only an empty first page gets a toast.
                    if (pageSize==1){
                        ToastUtils.showToast("没有场地信息");
                    }
                }
                // True while the server's total differs from the rows held. With a total of 25 and
                // 20 rows held, load-more stays on; at 25 rows it turns off.
                boolean hasMore=rspBean.getResult()!=null&&rspBean.getResult().getTotalCount()!=placeItems.size();
                refreshLayout.setEnableLoadmore(hasMore);
                refreshLayout.setAutoLoadMore(hasMore);
                // Advanced after every success. After page 1 arrives, the next load-more request
                // asks for page 2.
                pageSize++;
                placeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void bindClickListeners() {
        comInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comInfoText.setTextColor(Color.parseColor("#EA6622"));
                comInfoLine.setVisibility(View.VISIBLE);
                pleaseChooseText.setTextColor(Color.parseColor("#333333"));
                pleaseChooseLine.setVisibility(View.INVISIBLE);
                comList.setVisibility(View.VISIBLE);
                placeList.setVisibility(View.GONE);
            }
        });
        pleaseChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comInfoText.setTextColor(Color.parseColor("#333333"));
                comInfoLine.setVisibility(View.INVISIBLE);
                pleaseChooseText.setTextColor(Color.parseColor("#EA6622"));
                pleaseChooseLine.setVisibility(View.VISIBLE);
                // Shows the place list once a community is picked, otherwise the community list.
                if (selectedCom==null){
                    comList.setVisibility(View.VISIBLE);
                    placeList.setVisibility(View.GONE);
                }else {
                    comList.setVisibility(View.GONE);
                    placeList.setVisibility(View.VISIBLE);
                }
            }
        });
        xiaoQuAdapter.setOnItemClickListener2(new ChooseXiaoQuListAdapter.OnComSelectListener() {
            @Override
            public void onItemSelected(HouseComListRspBean.HouseComItemBean bean) {
                // Switches to the place list, empties the old places and starts a refresh. The
                // refresh calls onRefresh, which sets pageSize to 1 and loads page 1 for this
                // community.
                selectedCom=bean;
                comInfoLayout.setVisibility(View.VISIBLE);
                comInfoText.setText(selectedCom.getComName());
                comInfoText.setTextColor(Color.parseColor("#333333"));
                comInfoLine.setVisibility(View.INVISIBLE);
                pleaseChooseText.setTextColor(Color.parseColor("#EA6622"));
                pleaseChooseLine.setVisibility(View.VISIBLE);
                comList.setVisibility(View.GONE);
                placeList.setVisibility(View.VISIBLE);
                placeItems.clear();
                placeAdapter.notifyDataSetChanged();
                refreshLayout.startRefresh();
            }
        });
        placeAdapter.setOnItemClickListener2(new ChoosePlaceListAdapter.PlaceSelectListener() {
            @Override
            public void onSelect(ChargeAssetListRspBean.ChargeAssetListBean bean) {
                if (selectListener!=null){
                    selectListener.onSelected(selectedCom.getComName(),selectedCom.getComId(),bean.getSourceName(),bean.getSourceSn(),bean.getSourceId());
                }
                // Dismisses even when no listener is set.
                dismiss();
            }
        });
    }

    /**
     * Opens the dialog at the community step with the pick cleared; show() runs onCreate the first
     * time, so the views exist before they are touched below.
     */
    public void showDialog(){
        show();
        if (comItems.size()<=0){
            loadComList();
        }
        comInfoLayout.setVisibility(View.GONE);
        selectedCom=null;
        pleaseChooseText.setTextColor(Color.parseColor("#EA6622"));
        pleaseChooseLine.setVisibility(View.VISIBLE);
        comList.setVisibility(View.VISIBLE);
        placeList.setVisibility(View.GONE);
    }

    /**
     * Receives the community name and id, then the place row's name, sn and id.
     */
    public interface PlaceSelectListener{
        void onSelected(String comName,String comId,String placeName,String placeSn,String placeId);
    }
}

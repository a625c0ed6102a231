/*
 * Declares the server's HTTP endpoints; Retrofit.create turns this interface into a proxy whose
 * methods build a request from each annotation and its arguments and return an RxJava 2
 * Observable. A caller serializes its own parameters into the body and subscribes. It then gets
 * the reply as the declared bean, converted by whatever converter the Retrofit builder carries, or
 * an error through onError. The interface keeps no state and requires no call order. Each
 * subscription to a returned Observable runs its own HTTP call, so two subscribers or a retry send
 * the request again.
 */
package com.dorrovio.jiesoneframe.api;

import io.reactivex.Observable;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.AddWareHouseEntryListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AddWareHouseExitListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AddWaterAndElectricityBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AddWaterAndElectricityCurrentNumberBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AllJobGenreBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.BaseServiceAccess;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.CheckUserRegiestListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ChooseProviderListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ChooseRecipientListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ChooseWareHouseListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.CountTeamWorkOrderNumBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailInspectListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailMaintainListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailRepairListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqPlanDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqPlanListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqTypeListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EquipWorkorderBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetAssetDataDetailInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetAssetDataListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetAssetDataPlanListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetAssetDataTreeListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetRoomOptionDetailResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.GetWareHouseNumResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HomeChangeWorkStatusBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HomeImgBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HomeOrderNumBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseBuildListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseComListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseHouseListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseUnitListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.InvoiceAssetTypeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.InvoiceListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.InvoiceTitleBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.JinJiYuJingBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.JudgeEmpLevelBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardOwnerInfoListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardPayDetailListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardPayListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardShopListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardSiteListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MyMessageBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MyOwnWorkListbean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.NoticeListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.OperateRepairResultBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.OrgTreeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PublicMsgListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QiangDanDetailRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QiangDanListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryEntranceComBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryEntranceListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryInvalidBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryLogDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryOperateListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryRepairTypeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryWorkorderCountBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Build_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Community_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Room_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Unit_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairQueryEmpListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RepairQueryManualEmpListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ReviewListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RoomBindListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RoomFeeChoosePayWayListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchDecorateOvermanResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchEntryShopItemResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchEntryShopListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchExitShopListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchInvoiceAssetBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchKnowledgeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectEqHandlerListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffHistoryBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SheBeiWeiXiuJiLuDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SignInfoQueryBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.StartPageBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SubjectRateInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.TaxRateListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.TodayDoneBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.UploadImageBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.VersionUpdateBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.VisitQueryEmpListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseEntryListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseExitListResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WorkDetailInfoBean_new;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.YuangongListInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.repairFilter.FilterStatusBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarPartFeeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarPortDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarPortDetailOptionBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarportSiteRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ChargeAssetListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateAcceptDetailListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateAcceptItemListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateApplyAcceptListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateApplyDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateMessageNumBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOperateBtnBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOperateStaffBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOvermanDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOvermanListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateProgressDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateProgressReformRoomListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateProgressRefromListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateRefundBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateRefundDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateSubmitRefundDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateUseFireApplyListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateUseFireListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.MxkRechargeMoneyListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.MxkRechargeRecordListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.PayOrderCloudAccountBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.PlaceDetailRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.PraiseDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.PraiseListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.QueryCloudPayListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.QueryRoomByOwnerInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ReleasePermitDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ReleasePermitListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomCarBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomFeeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomFeeListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomListByBuildBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomPersonBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.SearchMxkRechargeUserBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.SelectChargeSubjectListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.TotalClassBillListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.UntilListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.VisitDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.VisitListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.VisitOperateBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

/**
 * Retrofit service for the app's server. Each method binds one path, written without a leading
 * slash so it resolves under the base URL's path; Retrofit rejects a base URL that does not end in
 * "/". Only retrofit2.Call is supported without help, so every method here needs a call adapter
 * for Observable registered on the Retrofit builder. All methods but the upload and getShopItemInfo take
 * a caller-built RequestBody, which Retrofit sends unchanged, so the caller sets the content type
 * and encoding; a null body makes Retrofit throw IllegalArgumentException. Several paths are
 * declared twice with different response beans: workorderService/saveWorkorder,
 * workorderQueryService/queryWorkorder, workorderQueryService/queryUnit,
 * stocks/common/tickhead/list and yzRenovate/getApplyList. The server answers each path the same
 * way whichever method calls it, so each bean bound to a shared path must fit that response.
 */
public interface ApiService {

    //启动页信息
    @POST("baseService/getStartPage")
    Observable<StartPageBean> getStartPage();


    //获取版本更新信息
    @POST("baseService/appUpdate")
    Observable<VersionUpdateBean> checkAppUpdate();


    /**********************************************************************************************/
    /******************************************筛选面板接口*****************************************/
    /**********************************************************************************************/
    //工单列表筛选状态
    @POST("workorderQueryService/queryStatus")
    Observable<FilterStatusBean> queryWorkorderStatusFilter();


    /**********************************************************************************************/
    /******************************************个人信息********************************************/
    /**********************************************************************************************/
    //上传图片
    @Multipart
    @POST("fileService/uploadResource")
    Observable<UploadImageBean> uploadResource(@Part("filename") String type,
                                          @PartMap Map<String, RequestBody> parameters);

    //退出登录
    @POST("userLoginService/logOut")
    Observable<ResponseBean> logOut(@Body RequestBody body);


    //获取当前员工消息列表
    @POST("baseService/getEmpPushList")
    Observable<MessageListBean> getEmpPushList(@Body RequestBody body);

    //单条消息或全部消息已阅读
    @POST("baseService/jpushIsReadAllType")
    Observable<ResponseBean> markAllJpushRead(@Body RequestBody body);

    /**********************************************************************************************/
    /**********************************************微服务******************************************/
    /**********************************************************************************************/
    //获取服务及权限列表
    @POST("baseService/menuAccess")
    Observable<BaseServiceAccess> menuAccess(@Body RequestBody body);

    //获取我的消息列表
    @POST("baseService/myNews")
    Observable<MyMessageBean> myNews(@Body RequestBody body);


    /**
     * Like most write-style calls below, this returns the generic ResponseBean rather than a
     * payload bean. Anything the caller needs from the reply must fit that type. Declaring a
     * richer bean here would change only how the same reply JSON is parsed, not what is sent.
     */
    @POST("baseService/createFeedBack")
    Observable<ResponseBean> createFeedBack(@Body RequestBody body);
    //修改头像
    @POST("userService/updateEmpImage")
    Observable<ResponseBean> updateEmpImage(@Body RequestBody body);

    //校验用户权限等级
    @POST("baseService/judgeEmpLevel")
    Observable<JudgeEmpLevelBean> judgeEmpLevel(@Body RequestBody body);

    /**
     * Shares both its path and its ResponseBean reply with saveManualWorkorder, so the two methods
     * send and parse identically. Which one a caller picks has no effect on the request; only the
     * Java name differs.
     */
    @POST("workorderService/saveWorkorder")
    Observable<ResponseBean> saveWorkorder(@Body RequestBody body);


    //工单撤单、不解决、解决
    @POST("workorderService/operate")
    Observable<ResponseBean> operateWorkorder(@Body RequestBody body);

    //查询首页轮播图
    @POST("baseService/carouselList1")
    Observable<HomeImgBean> carouselList(@Body RequestBody body);

    //修改当前工作状态
    @POST("baseService/changeStatus")
    Observable<HomeChangeWorkStatusBean> changeStatus(@Body RequestBody body);

    //删除推送消息
    @POST("baseService/deleteJpush")
    Observable<ResponseBean> deleteJpush(@Body RequestBody body);

    /**
     * Sits beside markAllJpushRead, which posts to baseService/jpushIsReadAllType instead. The
     * path alone decides which server handler runs. Both replies parse into ResponseBean, so the
     * caller cannot tell them apart by reply type.
     */
    @POST("baseService/jpushIsRead")
    Observable<ResponseBean> jpushIsRead(@Body RequestBody body);

    /** The employee's emergency warnings (a path named after the presenter's warningList). */
    @POST("baseService/warningList")
    Observable<JinJiYuJingBean> warningList(@Body RequestBody body);


    //查询工单列表
    @POST("workorderQueryService/queryWorkorder")
    Observable<RepairListBean> queryWorkorder(@Body RequestBody body);


    //工单列表中搜索
    @POST("workorderQueryService/queryWorkorder")
    Observable<RepairListBean> queryWorkorderByEmp(@Body RequestBody body);

    //查询工单类型
    @POST("workorderQueryService/queryType")
    Observable<QueryRepairTypeBean> queryRepairType(@Body RequestBody body);


    //工单详情是否可操作
    @POST("workorderQueryService/queryOperateList")
    Observable<QueryOperateListBean> queryOperateList(@Body RequestBody body);


   //是否是质保期
    @POST("workorderQueryService/queryInvalid")
    Observable<QueryInvalidBean> queryInvalid(@Body RequestBody body);


    //查询工单详情
    @POST("workorderQueryService/queryWorkorderDetail")
    Observable<QueryDetailBean> queryWorkorderDetail(@Body RequestBody body);

    //工单流转
    @POST("workorderQueryService/queryLogDetail")
    Observable<QueryLogDetailBean> queryLogDetail(@Body RequestBody body);

//删除工单
    @POST("workorderService/delWorkOrderCode")
    Observable<ResponseBean> deleteWorkOrderCode(@Body RequestBody body);


    //是否有下级
    @POST("workorderQueryService/queryIsParent")
    Observable<ResponseBean> queryIsParent(@Body RequestBody body);

    /**
     * Each subscription sends a fresh POST. To reuse a count, keep the emitted
     * QueryWorkorderCountBean or share the Observable, since resubscribing repeats the request.
     */
    @POST("workorderQueryService/queryWorkorderCount")
    Observable<QueryWorkorderCountBean> queryWorkorderCount(@Body RequestBody body);


    //查询人员被分配的数量是否已经超限
    @POST("wkorderService/countTeamWorkOrderNum")
    Observable<CountTeamWorkOrderNumBean> countTeamWorkOrderNum(@Body RequestBody body);

    /**
     * Uses the wkorderService prefix, like countTeamWorkOrderNum and selectOnlyOrgTree. That is a
     * different path root from workorderService, so moving this method under workorderService
     * would send it to another server path.
     */
    @POST("wkorderService/addTeamWorkRepair")
    Observable<ResponseBean> addTeamWorkRepair(@Body RequestBody body);


    //获取当前员工可查看的所有组织（组织树）
    @POST("wkorderService/selectOnlyOrgTree")
    Observable<OrgTreeBean> selectOnlyOrgTree(@Body RequestBody body);


    //获取抄表列表
    @POST("meterService/getMeterList")
    Observable<AddWaterAndElectricityBean> getMeterList(@Body RequestBody body);

    //获取抄表当前数值
    @POST("meterService/toAddMeterCycle")
    Observable<AddWaterAndElectricityCurrentNumberBean> toAddMeterCycle(@Body RequestBody body);

    //抄表录入
    @POST("meterService/addMeterCycle")
    Observable<ResponseBean> addMeterCycle(@Body RequestBody body);



    /**********************************************************************************************/
    /**********************************************设备管理*****************************************/
    /**********************************************************************************************/
    //获取系统资源与系统树及版本号
    @POST("fixedPdService/getAppTree")
    Observable<GetAssetDataTreeListBean> getAppTree(@Body RequestBody body);

    //查询当前角色树下用户可看到的相应类型的资源详情列表
    @POST("fixedPdService/getPdRecByPid")
    Observable<GetAssetDataListBean> getPdRecByPid(@Body RequestBody body);


    //获取盘点资源详情信息
    @POST("fixedPdService/getResInfo")
    Observable<GetAssetDataDetailInfoBean> getResInfo(@Body RequestBody body);

    //获取盘点计划
    @POST("fixedPdService/getPdplanList")
    Observable<GetAssetDataPlanListBean> getPdPlanList(@Body RequestBody body);

    //盘点
    @POST("fixedPdService/fixedPdByPlan")
    Observable<ResponseBean> fixedPdByPlan(@Body RequestBody body);


    /**********************************************************************************************/
    /**********************************************人工服务*****************************************/
    /**********************************************************************************************/
    @POST("workorderService/saveWorkorder")
    Observable<ResponseBean> saveManualWorkorder(@Body RequestBody body);

    //查询位置（小区）
    @POST("workorderQueryService/queryCommunity")
    Observable<Query_position_Community_Bean> queryCommunity(@Body RequestBody body);


    //查询位置（楼号）
    @POST("workorderQueryService/queryBuild")
    Observable<Query_position_Build_Bean> queryBuild(@Body RequestBody body);

    /**
     * Parses into Query_position_Build_Bean, the same type queryBuild returns, so one piece of
     * list code can consume either reply. A change to that bean alters parsing for both endpoints.
     */
    @POST("workorderQueryService/queryReadingBuild")
    Observable<Query_position_Build_Bean> queryReadingBuild(@Body RequestBody body);

    /**
     * The reply is parsed as Query_position_Room_Bean, the type queryRoom also returns. Code
     * reading either reply sees the same fields, and a change to that bean touches both endpoints.
     */
    @POST("workorderQueryService/selectBuildByTypeAndId")
    Observable<Query_position_Room_Bean>selectBuildByTypeAndId(@Body RequestBody body);


    //查询位置（单元）
    @POST("workorderQueryService/queryUnit")
    Observable<Query_position_Unit_Bean> queryUnit(@Body RequestBody body);

    //物管根据楼宇ID、楼宇类型获取单元信息
    @POST("workorderQueryService/selectUnitByBuildType")
    Observable<Query_position_Unit_Bean> selectUnitByBuildType(@Body RequestBody body);
    //查询位置（房号）
    @POST("workorderQueryService/queryRoom")
    Observable<Query_position_Room_Bean> queryRoom(@Body RequestBody body);

    //查询工单记录或报修人
    @POST("workorderQueryService/queryReceiver")
    Observable<RepairQueryManualEmpListBean> queryReceiver(@Body RequestBody body);

    //签字接口
    @POST("workorderService/saveSignInfo")
    Observable<ResponseBean> saveSignInfo(@Body RequestBody body);

    //查询签字图片
    @POST("workorderQueryService/querySignInfo")
    Observable<SignInfoQueryBean> querySignInfo(@Body RequestBody body);




    /**********************************************************************************************/
    /**********************************************设备管理微服务*******************************************/
    /**********************************************************************************************/
    @POST("equipmentQueryService/getEqTypeList")
    Observable<EqTypeListBean> getEqTypeList(@Body RequestBody body);

    /**
     * EqTypeListBean is the reply type here and for getEqTypeList, getInspectCate,
     * queryEquipWorkorderRepairCate, queryEquipWorkorderStatus and getPlanDateList, six endpoints
     * in all. A field renamed or retyped in it must still match all six replies.
     */
    @POST("equipmentQueryService/getOrgList")
    Observable<EqTypeListBean> getOrgList(@Body RequestBody body);


    /**
     * EqListBean is returned by no other method in this interface. Its shape can change without
     * affecting how any other endpoint is parsed.
     */
    @POST("equipmentQueryService/getEqList")
    Observable<EqListBean> getEqList(@Body RequestBody body);

    /**
     * No other method here parses into EqInfoDetailBean. The repair, maintain and inspect archive
     * endpoints further down each have their own bean.
     */
    @POST("equipmentQueryService/getEqInfo")
    Observable<EqInfoDetailBean> getEqInfo(@Body RequestBody body);

    /**
     * The path ends in New while the method name does not. Only the annotation string decides the
     * request, so search for the endpoint by its path text, not by the method name.
     */
    @POST("equipmentQueryService/getEquipPlanListNew")
    Observable<EqPlanListBean> getEquipPlanList(@Body RequestBody body);


    /**
     * EqPlanDetailBean belongs to this endpoint alone, while the plan list from getEquipPlanList
     * parses into the separate EqPlanListBean. Changing one type does not change the other.
     */
    @POST("equipmentQueryService/getPlanDetail")
    Observable<EqPlanDetailBean> getPlanDetail(@Body RequestBody body);


    /**
     * EqInspectListBean is unique to this method. The detail counterpart, getInspectDetail, uses
     * EqInspectListDetailBean, so the list and detail replies are parsed independently.
     */
    @POST("equipmentQueryService/getInspectList")
    Observable<EqInspectListBean> getInspectList(@Body RequestBody body);

    /**
     * Another of the six EqTypeListBean endpoints. Its reply must keep fitting the shape shared
     * with getEqTypeList and getOrgList.
     */
    @POST("equipmentQueryService/getInspectCate")
    Observable<EqTypeListBean> getInspectCate(@Body RequestBody body);

    /**
     * Parses into EqInspectListDetailBean, which no other method returns.
     */
    @POST("equipmentQueryService/getInspectDetail")
    Observable<EqInspectListDetailBean> getInspectDetail(@Body RequestBody body);

    /**
     * Posts under equipmentService rather than equipmentQueryService, unlike most of its
     * neighbours. Changing the prefix to match them would reach a different server path.
     */
    @POST("equipmentService/inspect")
    Observable<ResponseBean> inspect(@Body RequestBody body);

    /**
     * Shares EquipWorkorderBean with queryEquipWorkorderList, which posts to
     * workorderQueryService/queryEquipWorkorderList. Both replies must fit that one type.
     */
    @POST("equipmentQueryService/getEquipWorkorder")
    Observable<EquipWorkorderBean> getEquipWorkorder(@Body RequestBody body);

    /**
     * Sits under workorderQueryService, yet its reply type EqTypeListBean is shared with the
     * equipmentQueryService endpoints above. A bean change made for one prefix affects the other.
     */
    @POST("workorderQueryService/queryEquipWorkorderRepairCate")
    Observable<EqTypeListBean> queryEquipWorkorderRepairCate(@Body RequestBody body);

    /**
     * Also returns EqTypeListBean. It is separate from queryWorkorderStatusFilter, which posts to
     * workorderQueryService/queryStatus and parses into FilterStatusBean.
     */
    @POST("workorderQueryService/queryEquipWorkorderStatus")
    Observable<EqTypeListBean> queryEquipWorkorderStatus(@Body RequestBody body);


    /**********************************************************************************************/
    /**********************************************设备管理 PC微服务*******************************************/
    /**********************************************************************************************/
    //查询设备工单列表
    @POST("workorderQueryService/queryEquipWorkorderList")
    Observable<EquipWorkorderBean> queryEquipWorkorderList(@Body RequestBody body);

    //查询设备维修记录
    @POST("equipmentService/getEquimentLogInfo")
    Observable<SheBeiWeiXiuJiLuDetailBean> getEquipmentLogInfo(@Body RequestBody body);

    //PC获取当日待办
    @POST("baseService/todayToDo")
    Observable<HomeOrderNumBean> getTodayNumber(@Body RequestBody body);

    /**
     * Returns TodayDoneBean, while getTodayNumber on baseService/todayToDo returns
     * HomeOrderNumBean. If both are subscribed at once, their replies can arrive in either order,
     * so combining them needs an operator such as zip.
     */
    @POST("baseService/todayRepair")
    Observable<TodayDoneBean> todayRepair(@Body RequestBody body);



    //PC批量验收
    @POST("workorderService/bulkAcceptance")
    Observable<ResponseBean> bulkAcceptance(@Body RequestBody body);

    /**********************************************************************************************/
    /**********************************************数据抄录API******************************************/
    /**********************************************************************************************/
    //生成计划时间
    @POST("equipmentQueryService/getPlanDateList")
    Observable<EqTypeListBean> getPlanDateList(@Body RequestBody body);


    /**********************************************************************************************/
    /**********************************************用户管理微服务*******************************************/
    /**********************************************************************************************/
    @POST("baseService/getNoticeList1")
    Observable<NoticeListBean> getNoticeList(@Body RequestBody biBody);

    /**********************************************************************************************/
    /**********************************************表单审核微服务*******************************************/
    /**********************************************************************************************/
    @POST("proprietoryFaceCheck/getCheckList")
    Observable<ReviewListBean> getCheckList(@Body RequestBody body);

    /**
     * A write under the same prefix as getCheckList that returns only ResponseBean. A refreshed
     * ReviewListBean can come only from calling getCheckList again.
     */
    @POST("proprietoryFaceCheck/faceCheck")
    Observable<ResponseBean> faceCheck(@Body RequestBody body);

    /**********************************************************************************************/
    /**********************************************客服管理微服务*******************************************/
    /**********************************************************************************************/
    @POST("workorderQueryService/queryEmpInfo")
    Observable<RepairQueryEmpListBean> queryEmpInfo(@Body RequestBody body);

    /**
     * The path ends in queryEmpList1 while the method is queryEmpList. RepairQueryEmpListBean is
     * shared with queryEmpInfo and queryKeFuManageEmpList, so all three replies must fit one type.
     */
    @POST("workorderQueryService/queryEmpList1")
    Observable<RepairQueryEmpListBean> queryEmpList(@Body RequestBody body);

    /**********************************************************************************************/
    /**********************************************设备信息微服务*******************************************/
    /**********************************************************************************************/
    @POST("equipmentQueryService/queryRepairArchives")
    Observable<EqInfoDetailRepairListBean> queryRepairArchives(@Body RequestBody body);

    /**
     * EqInfoDetailMaintainListBean is returned by this method only.
     */
    @POST("equipmentQueryService/queryMaintainArchives")
    Observable<EqInfoDetailMaintainListBean> queryMaintainArchives(@Body RequestBody body);

    /**
     * EqInfoDetailInspectListBean is returned by this method only. It is separate from
     * EqInspectListBean, which getInspectList uses.
     */
    @POST("equipmentQueryService/queryInspectArchives")
    Observable<EqInfoDetailInspectListBean> queryInspectArchives(@Body RequestBody body);

    /**
     * Under userLoginService, like logOut, userLoginMobile and userLoginSMS. A second subscription
     * or a retry posts the request a second time.
     */
    @POST("userLoginService/sendSMS")
    Observable<ResponseBean> sendSMS(@Body RequestBody body);

    /**********************************************************************************************/
    /**********************************************钥益卡微服务*******************************************/
    /**********************************************************************************************/
    @POST("yzTypeService/getSiteList")
    Observable<MxCardSiteListRspBean> getSiteList(@Body RequestBody body);

    /**
     * MxCardShopListRspBean is returned by this method only.
     */
    @POST("yzTypeService/getProductList")
    Observable<MxCardShopListRspBean> getProductList(@Body RequestBody body);

    /**
     * A write whose Observable re-posts on every subscription. With the RxJava 2 adapter, a
     * non-2xx status reaches the subscriber as an HttpException through onError, and any retry
     * operator repeats this POST.
     */
    @POST("yzTypeService/cardConsume")
    Observable<ResponseBean> cardConsume(@Body RequestBody body);

    /**
     * MxCardPayListRspBean is returned only here. The separate getdetList call has its own bean,
     * MxCardPayDetailListRspBean.
     */
    @POST("yzTypeService/getConsumeList")
    Observable<MxCardPayListRspBean> getConsumeList(@Body RequestBody body);

    /**
     * Method and path both use the name getdetList as written. The reply type is unique to this
     * method.
     */
    @POST("yzTypeService/getdetList")
    Observable<MxCardPayDetailListRspBean> getdetList(@Body RequestBody body);


    /**********************************************************************************************/
    /**********************************************资源详情微服务*******************************************/
    /**********************************************************************************************/
    @POST("baseInfo/getSourceInfoList")
    Observable<QueryRoomByOwnerInfoBean> getSourceInfoList(@Body RequestBody body);

    //获取欠费列表
    @POST("manageOverviewService/getUntilList")
    Observable<UntilListBean> getUntilList(@Body RequestBody body);

    /**
     * Shares the manageOverviewService prefix with getUntilList, updateRoom and updateParking,
     * while the room, person and car detail calls below use managementService.
     */
    @POST("manageOverviewService/getRoomListByBuild")
    Observable<RoomListByBuildBean> getRoomListByBuild(@Body RequestBody body);

    /**
     * The path is managementService/roomDetail and the method is getRoomDetail. Only the
     * annotation string reaches the server.
     */
    @POST("managementService/roomDetail")
    Observable<RoomDetailBean> getRoomDetail(@Body RequestBody body);

    /**
     * RoomPersonBean is used by this method alone.
     */
    @POST("managementService/personDetail")
    Observable<RoomPersonBean> getPersonDetail(@Body RequestBody body);

    /**
     * RoomCarBean is used only here. It is separate from CarPortDetailBean, which parkDetail
     * returns from managementService/parkDetail.
     */
    @POST("managementService/carDetail")
    Observable<RoomCarBean> getCarDetail(@Body RequestBody body);

    /**
     * RoomFeeBean is used only here. getParkPayInfo and getAllPayInfo post to other
     * managementService paths and parse into CarPartFeeBean and TotalClassBillListBean.
     */
    @POST("managementService/getPayInfo")
    Observable<RoomFeeBean> getPayInfo(@Body RequestBody body);

    /**
     * The path carries a V2 suffix that the method name drops. QueryCloudPayListBean is used by
     * this method only.
     */
    @POST("managementService/queryCloudPayListV2")
    Observable<QueryCloudPayListBean> queryCloudPayList(@Body RequestBody body);

    /**
     * Writes through the manageOverviewService prefix and returns ResponseBean. Any updated detail
     * must be fetched again through getRoomDetail or a similar read.
     */
    @POST("manageOverviewService/updateRoom")
    Observable<ResponseBean> updateRoom(@Body RequestBody body);

    /**
     * Here the method name keeps the V2 suffix of its path. RoomFeeListBean is unique to this
     * call.
     */
    @POST("managementService/getAccountListV2")
    Observable<RoomFeeListBean> getAccountListV2(@Body RequestBody body);

    /**
     * PayOrderCloudAccountBean is the reply type here and for payOrderByItemType, allTypePayOrder
     * and mxkPayOrder, four endpoints in all. A field change must fit all four replies.
     */
    @POST("managementService/payOrderCloudAccount")
    Observable<PayOrderCloudAccountBean> payOrderCloudAccount(@Body RequestBody body);

    /**
     * One of the four PayOrderCloudAccountBean endpoints. Its reply is parsed exactly like
     * payOrderCloudAccount's.
     */
    @POST("managementService/payOrderByItemType")
    Observable<PayOrderCloudAccountBean> payOrderByItemType(@Body RequestBody body);

    /**
     * Also parses into PayOrderCloudAccountBean. Resubscribing sends this write again.
     */
    @POST("managementService/allTypePayOrder")
    Observable<PayOrderCloudAccountBean> allTypePayOrder(@Body RequestBody body);

    /**
     * Returns only ResponseBean, unlike the three pay-order calls above, which return
     * PayOrderCloudAccountBean.
     */
    @POST("managementService/payMethod")
    Observable<ResponseBean> payMethod(@Body RequestBody body);

    /**
     * CheckUserRegiestListBean is returned only by this method. The write counterpart, checkUser,
     * gives back a plain ResponseBean.
     */
    @POST("managementService/checkUserList")
    Observable<CheckUserRegiestListBean> checkUserList(@Body RequestBody body);

    /**
     * Posts to managementService/checkUser and returns ResponseBean. A refreshed list comes only
     * from calling checkUserList again.
     */
    @POST("managementService/checkUser")
    Observable<ResponseBean> checkUser(@Body RequestBody body);

/**********************************************************************************************/
/***************************************客服工单*******************************************/
/**********************************************************************************************/
    //客服工单列表查询
    @POST("workorderQueryService/findKeFuWorkOrderList")
    Observable<RepairListBean> findKeFuWorkOrderList(@Body RequestBody body);
/**********************************************************************************************/
/***********************************************客服工单处理***********************************/
/*********************************************************************************************/
    //查询可派工人员中
    @POST("workorderQueryService/queryKeFuManageEmpList")
    Observable<RepairQueryEmpListBean> queryKeFuManageEmpList(@Body RequestBody body);
    //工单各种操作（撤单、驳回、接收、不处理、处理完成、派工）
    @POST("workorderService/doKeFuOperateByEmp")
    Observable<ResponseBean> doKeFuOperateByEmp(@Body RequestBody body);

    /**
     * Parses into SelectEqHandlerListBean, not the RepairQueryEmpListBean that the other
     * workorderQueryService employee lists use. The two reply shapes are independent.
     */
    @POST("workorderQueryService/queryEquipEmpList")
    Observable<SelectEqHandlerListBean> queryEquipEmpList(@Body RequestBody body);
/**********************************************************************************************/
/********************************************公告接口**********************************************/
/**********************************************************************************************/

    @POST("baseService/delNotice")
    Observable<ResponseBean> delNotice(@Body RequestBody body);


    //楼号获取房号
    @POST("managementService/getRoomType")
    Observable<GetRoomOptionDetailResponseBean> getRoomType(@Body RequestBody body);

    //智能识别
    @POST("proprietoryFaceCheck/yzRecognition")
    Observable<ResponseBean> yzRecognition(@Body RequestBody body);

    //园区通
    @POST("baseService/allScanEntry")
    Observable<ResponseBean> allScanEntry(@Body RequestBody body);

    //员工公共通道服务三级联动
    @POST("proprietoryFaceCheck/queryStewardCom")
    Observable<HouseComListRspBean> queryStewardCom(@Body RequestBody body);

    /**
     * HouseComListRspBean, HouseBuildListRspBean, HouseUnitListRspBean and HouseHouseListRspBean
     * are the reply types of queryStewardCom, this method, queryHouseUnit and stewardRoomList. Of
     * those four calls, only the unit step leaves the proprietoryFaceCheck prefix.
     */
    @POST("proprietoryFaceCheck/queryStewardBuild")
    Observable<HouseBuildListRspBean> queryStewardBuild(@Body RequestBody body);

    /**
     * Choosing this method over queryUnit changes only the parse target. Any difference in what
     * the server returns comes from the body the caller builds or from headers an interceptor
     * adds, not from the method chosen.
     */
    @POST("workorderQueryService/queryUnit")
    Observable<HouseUnitListRspBean> queryHouseUnit(@Body RequestBody body);


    /**
     * Returns HouseHouseListRspBean, which no other method uses.
     */
    @POST("proprietoryFaceCheck/stewardRoomList")
    Observable<HouseHouseListRspBean> stewardRoomList(@Body RequestBody body);

    //绑定房屋
    @POST("proprietoryFaceCheck/checkRoomBindList")
    Observable<RoomBindListRspBean> checkRoomBindList(@Body RequestBody body);
    /**
     * A check call under proprietoryFaceCheck with a ResponseBean reply. It is separate from
     * checkRoomBindList, whose reply is RoomBindListRspBean.
     */
    @POST("proprietoryFaceCheck/checkRoomStatus")
    Observable<ResponseBean> checkRoomStatus(@Body RequestBody body);
    //绑定车辆
    @POST("managementService/parkDetail")
    Observable<CarPortDetailBean> parkDetail(@Body RequestBody body);
    /**
     * CarPartFeeBean is returned by this method only.
     */
    @POST("managementService/getParkPayInfo")
    Observable<CarPartFeeBean> getParkPayInfo(@Body RequestBody body);
    /**
     * Posts under manageOverviewService, like updateRoom, while the parking reads around it use
     * managementService.
     */
    @POST("manageOverviewService/updateParking")
    Observable<ResponseBean> updateParking(@Body RequestBody body);
    /**
     * CarPortDetailOptionBean is unique to this call. It is separate from
     * GetRoomOptionDetailResponseBean, which getRoomType returns.
     */
    @POST("managementService/getParkingType")
    Observable<CarPortDetailOptionBean> getParkingType(@Body RequestBody body);

    /**
     * MxCardOwnerInfoListRspBean is returned only here, under the proprietoryFaceCheck prefix
     * rather than yzTypeService.
     */
    @POST("proprietoryFaceCheck/yzUserInfo")
    Observable<MxCardOwnerInfoListRspBean> yzUserInfo(@Body RequestBody body);
    /**
     * Posts under baseService, while doorAccessList and openDoor use proprietoryFaceCheck.
     */
    @POST("baseService/doorComList")
    Observable<QueryEntranceComBean> doorComList(@Body RequestBody body);

    /**
     * QueryEntranceListBean is used by this method alone.
     */
    @POST("proprietoryFaceCheck/doorAccessList")
    Observable<QueryEntranceListBean> doorAccessList(@Body RequestBody body);

    /**
     * A write returning ResponseBean. Each subscription, including one made by a retry, sends this
     * POST again.
     */
    @POST("proprietoryFaceCheck/openDoor")
    Observable<ResponseBean> openDoor(@Body RequestBody body);

    /**
     * TaxRateListBean is returned only here. getTaxRateBySubject posts to a separate path and
     * parses into SubjectRateInfoBean.
     */
    @POST("proprietoryFaceCheck/getTaxRate")
    Observable<TaxRateListBean> getTaxRate(@Body RequestBody body);


    /* *******************************************************装修接口************************************************************************** */

    @POST("yzRenovate/getApplyList")
    Observable<DecorateRefundBean> getRefundApplyList(@Body RequestBody body);

    //获取退款详情信息
    @POST("yzRenovate/getRefundDetail")
    Observable<DecorateRefundDetailBean> getRefundDetail(@Body RequestBody body);

    //提交退款操作
    @POST("yzRenovate/refundOperate")
    Observable<DecorateSubmitRefundDetailBean> refundOperate(@Body RequestBody body);

    //回访列表分页
    @POST("homeVist/getHomeVistPage")
    Observable<VisitListBean> getHomeVisitPage(@Body RequestBody body);

    //回访详情
    @POST("homeVist/homeVistDetail")
    Observable<VisitDetailBean> getHomeVisitDetail(@Body RequestBody body);

    //回访操作是否可执行查询
    @POST("homeVist/operateQuery")
    Observable<VisitOperateBean> queryVisitOperate(@Body RequestBody body);

    //回访操作（撤单/删除）
    @POST("homeVist/operate")
    Observable<ResponseBean> visitOperate(@Body RequestBody body);

    //获取客户经理列表
    @POST("homeVist/getVistEmpList")
    Observable<VisitQueryEmpListBean> getVisitEmpList(@Body RequestBody body);

    //回访录入
    @POST("homeVist/saveHomeVistInfo")
    Observable<ResponseBean> saveHomeVisitInfo(@Body RequestBody body);

    //表扬表扬列表
    @POST("homeVist/getYzOpinionPage")
    Observable<PraiseListBean> getYzOpinionPage(@Body RequestBody body);

    //表扬详情
    @POST("homeVist/getYzOpinionDetail")
    Observable<PraiseDetailBean> getYzOpinionDetail(@Body RequestBody body);

    //表扬表扬操作
    @POST("homeVist/yzOpinionOperate")
    Observable<ResponseBean> yzOpinionOperate(@Body RequestBody body);

    /**********************************************************************************************/
    /******************************************新增物料管理******************************************/
    /**********************************************************************************************/
    @POST("stocks/common/tickhead/list")
    Observable<WareHouseEntryListResponseBean> queryWareHouseEntryList(@Body RequestBody body);

    /**
     * ChooseWareHouseListResponseBean is returned by this method only.
     */
    @POST("stocks/common/stocksByEmp")
    Observable<ChooseWareHouseListResponseBean> getStocksByEmp(@Body RequestBody body);

    /**
     * Shares GetWareHouseNumResponseBean with toAddOutOrders, which posts to outstock/toAddOrders.
     * The instockbill and outstock prefixes separate the two requests.
     */
    @POST("instockbill/toAddOrders")
    Observable<GetWareHouseNumResponseBean> toAddOrders(@Body RequestBody body);

    /**
     * Parses into AddWareHouseEntryListResponseBean. The outstock counterpart,
     * getOutEditListByTickNo, parses into AddWareHouseExitListResponseBean.
     */
    @POST("instockbill/getEditListByTickNo")
    Observable<AddWareHouseEntryListResponseBean> getEditListByTickNo(@Body RequestBody body);

    /**
     * Identical on the wire to queryWareHouseEntryList apart from the caller's body. An
     * entry-versus-exit distinction must therefore travel in that body or in headers an
     * interceptor adds.
     */
    @POST("stocks/common/tickhead/list")
    Observable<WareHouseExitListResponseBean> queryWareHouseExitList(@Body RequestBody body);

    /**
     * This is a GET with no body. Retrofit URL-encodes shopnum into the path segment, so "A 1/2"
     * becomes "goods/info/A%201%2F2", and a null shopnum makes Retrofit throw
     * IllegalArgumentException before any request is sent.
     */
    @GET("goods/info/{shopnum}")
    Observable<SearchEntryShopItemResponseBean> getShopItemInfo(@Path("shopnum") String shopnum);

    /**
     * ChooseRecipientListResponseBean is returned by this method only.
     */
    @POST("stocks/common/buler/emp")
    Observable<ChooseRecipientListResponseBean> getBulerEmp(@Body RequestBody body);

    /**
     * ChooseProviderListResponseBean is returned by this method only.
     */
    @POST("stocks/common/supplier/info")
    Observable<ChooseProviderListResponseBean> getSupplierInfo(@Body RequestBody body);

    /**
     * Searches by POST body, while getShopItemInfo looks up one item by GET path segment. The two
     * reply types, SearchEntryShopListResponseBean and SearchEntryShopItemResponseBean, are
     * distinct.
     */
    @POST("goods/blur/goodsInfo")
    Observable<SearchEntryShopListResponseBean> blurGoodsInfo(@Body RequestBody body);

    /**
     * addGoodsTemps and addGoods post to separate instockbill paths, and both return only
     * ResponseBean. The outstock prefix has its own addgoodstemps path, reached through
     * addOutGoodsTemps.
     */
    @POST("instockbill/addgoodstemps")
    Observable<ResponseBean> addGoodsTemps(@Body RequestBody body);

    /**
     * A write returning ResponseBean. Resubscribing or retrying sends it again.
     */
    @POST("instockbill/addgoods")
    Observable<ResponseBean> addGoods(@Body RequestBody body);

    /**
     * Lives under stocks/common, the same root as the shared tickhead/list path used by both the
     * entry and exit lists.
     */
    @POST("stocks/common/tickhead/del")
    Observable<ResponseBean> delTickHead(@Body RequestBody body);

    /**
     * Parses into GetWareHouseNumResponseBean, the same type as toAddOrders.
     */
    @POST("outstock/toAddOrders")
    Observable<GetWareHouseNumResponseBean> toAddOutOrders(@Body RequestBody body);

    /**
     * AddWareHouseExitListResponseBean is used only here.
     */
    @POST("outstock/getEditListByTickNo")
    Observable<AddWareHouseExitListResponseBean> getOutEditListByTickNo(@Body RequestBody body);

    /**
     * SearchExitShopListResponseBean is used only here. The entry side's search parses into
     * SearchEntryShopListResponseBean.
     */
    @POST("outstock/getGoodsOutById")
    Observable<SearchExitShopListResponseBean> getGoodsOutById(@Body RequestBody body);


    /******************************** 房源 *******************************************/
    //房源详情
    @POST("managementService/placeDetail")
    Observable<PlaceDetailRspBean> placeDetail(@Body RequestBody body);

    //房源欠费
    @POST("managementService/getAllPayInfo")
    Observable<TotalClassBillListBean> getAllPayInfo(@Body RequestBody body);
    /**
     * Posts under proprietoryFaceCheck although the neighbouring fee reads use managementService.
     * The prefix in the annotation decides the server path.
     */
    @POST("proprietoryFaceCheck/addTemBill")
    Observable<ResponseBean> addTemBill(@Body RequestBody body);
    /**
     * SelectChargeSubjectListBean is returned by this method only.
     */
    @POST("proprietoryFaceCheck/getSingleSubjectList")
    Observable<SelectChargeSubjectListBean> getSingleSubjectList(@Body RequestBody body);
    /********************************** 资产选择接口************************************/
    //楼宇
    @POST("baseInfo/getPlaceInfoList")
    Observable<ChargeAssetListRspBean> getPlaceInfoList(@Body RequestBody body);
    //房屋
    @POST("baseInfo/getRoomInfoList")
    Observable<ChargeAssetListRspBean> getRoomInfoList(@Body RequestBody body);
    //车场
    @POST("baseInfo/getParkInfoList")
    Observable<ChargeAssetListRspBean> getParkInfoList(@Body RequestBody body);
    //停车位
    @POST("baseInfo/getParkBayByComId")
    Observable<CarportSiteRspBean> getParkBayByComId(@Body RequestBody body);
    /**
     * SubjectRateInfoBean is unique to this call. It is separate from TaxRateListBean, which
     * getTaxRate returns.
     */
    @POST("proprietoryFaceCheck/getTaxRateBySubject")
    Observable<SubjectRateInfoBean> getTaxRateBySubject(@Body RequestBody body);

    /**************************** 密信卡接口 *********************************************/
    //密信卡信息
    @POST("yzMxk/getMxkInfo")
    Observable<SearchMxkRechargeUserBean> getMxkInfo(@Body RequestBody body);
    /**
     * The method name starts with a capital letter, unlike the rest. Retrofit ignores method
     * names, so only the path getRechargeLogPage matters.
     */
    @POST("yzMxk/getRechargeLogPage")
    Observable<MxkRechargeRecordListBean> RchargeRecordLog(@Body RequestBody body);
    /**
     * MxkRechargeMoneyListBean is returned by this method only.
     */
    @POST("yzMxk/getMxkMoneyList")
    Observable<MxkRechargeMoneyListBean> getMxkMoneyList(@Body RequestBody body);
    /**
     * Parses into PayOrderCloudAccountBean, the type shared with the three managementService
     * pay-order calls, although this one uses the yzMxk prefix.
     */
    @POST("yzMxk/mxkPayOrder")
    Observable<PayOrderCloudAccountBean> mxkPayOrder(@Body RequestBody body);
    /**
     * RoomFeeChoosePayWayListResponseBean is returned by this method only.
     */
    @POST("managementService/getPayTypeList")
    Observable<RoomFeeChoosePayWayListResponseBean> getPayTypeList(@Body RequestBody body);


    /**
     * A write under outstock returning ResponseBean. It is separate from the instockbill path that
     * addGoodsTemps uses.
     */
    @POST("outstock/addgoodstemps")
    Observable<ResponseBean> addOutGoodsTemps(@Body RequestBody body);

    /**
     * Returns ResponseBean. Any updated outstock list must be fetched through the other calls.
     */
    @POST("outstock/saveOutStock")
    Observable<ResponseBean> saveOutStock(@Body RequestBody body);

    /**
     * The method name differs from its path, sdjemp/orderList. All calls in this block share the
     * sdjemp prefix.
     */
    @POST("sdjemp/orderList")
    Observable<QiangDanListRspBean> getQiangDanOrderList(@Body RequestBody body);
    //检测
    @POST("sdjemp/authEmp")
    Observable<ResponseBean> authEmp(@Body RequestBody body);
    //抢单
    @POST("sdjemp/grabOrder")
    Observable<ResponseBean> grabOrder(@Body RequestBody body);
    //工单详情
    @POST("sdjemp/orderDetail")
    Observable<QiangDanDetailRspBean> orderDetail(@Body RequestBody body);
    //回填数据
    @POST("sdjemp/confirmCode")
    Observable<ResponseBean> confirmCode(@Body RequestBody body);

    /*****-------------------------- 装修模块接口--------------------------------*****/
    //1:房屋装修申请列表
    @POST("yzRenovate/getApplyList")
    Observable<DecorateApplyAcceptListBean> getAcceptApplyList(@Body RequestBody body);
    //2.使用烟感房屋列表
    @POST("yzRenovate/getFireRoomList")
    Observable<DecorateUseFireApplyListBean> getFireRoomList(@Body RequestBody body);
    //3.申请装修工程添加 房屋列表
    @POST("yzRenovate/getZxRoomList")
    Observable<DecorateProgressReformRoomListBean> getZxRoomList(@Body RequestBody body);
    //4.所有装修项目详情
    @POST("yzRenovate/yzRenovateDetail")
    Observable<DecorateApplyDetailBean> getYzRenovateDetail(@Body RequestBody body);
    //5.查询工单按钮接口
    @POST("yzRenovate/operateQuery")
    Observable<DecorateOperateBtnBean> queryRenovateOperate(@Body RequestBody body);
    //6.装修工单操作接口
    @POST("yzRenovate/operate")
    Observable<ResponseBean> renovateOperate(@Body RequestBody body);
    //7.工程师、验收人列表
    @POST("yzRenovate/getGcjsList")
    Observable<DecorateOperateStaffBean> getGcjsList(@Body RequestBody body);
    //8.施工进度列表
    @POST("yzRenovate/progressList")
    Observable<DecorateProgressRefromListBean> getProgressList(@Body RequestBody body);
    //9.添加施工进度
    @POST("yzRenovate/addProgress")
    Observable<ResponseBean> addProgress(@Body RequestBody body);
    //10.施工进度详情
    @POST("yzRenovate/progressDetail")
    Observable<DecorateProgressDetailBean> getProgressDetail(@Body RequestBody body);
    //11.竣工项目
    @POST("yzRenovate/getYsInfo")
    Observable<DecorateAcceptItemListBean> getYsInfo(@Body RequestBody body);
    //12.竣工申请详情列表
    @POST("yzRenovate/getYsSqDetail")
    Observable<DecorateAcceptDetailListBean> getYsSqDetail(@Body RequestBody body);
    //13.待竣工列表
    @POST("yzRenovate/getYclList")
    Observable<DecorateApplyAcceptListBean> getYclList(@Body RequestBody body);
    //14.待退款列表
    @POST("yzRenovate/getNextRefundList")
    Observable<DecorateApplyAcceptListBean> getNextRefundList(@Body RequestBody body);


    /************************ 园区通----滚动公告 ****************************************/
    @POST("baseService/getPublicImMsg")
    Observable<PublicMsgListBean> getPublicImMsg (@Body RequestBody body);

    /********************** 维修工单 ****************************/
    @POST("yzRenovate/getRepairRoomList")
    Observable<DecorateOvermanListBean> getRepairRoomList(@Body RequestBody body);

    /**
     * DecorateOvermanDetailBean is returned only here. getRepairDetailById, posting to a separate
     * path, parses into SearchDecorateOvermanResponseBean.
     */
    @POST("yzRenovate/getRepairDetail")
    Observable<DecorateOvermanDetailBean> getRepairDetail(@Body RequestBody body);

    /**
     * Returns a type unlike getRepairDetail's even though both paths begin with getRepairDetail.
     * Code that consumes one reply cannot read the other by type.
     */
    @POST("yzRenovate/getRepairDetailById")
    Observable<SearchDecorateOvermanResponseBean> getRepairDetailById(@Body RequestBody body);
    //使用烟感房间合同
    @POST("yzRenovate/getFireList")
    Observable<DecorateUseFireListBean> getFireList(@Body RequestBody body);
    //消息数量
    @POST("yzRenovate/getRenovateCount")
    Observable<DecorateMessageNumBean> getRenovateCount(@Body RequestBody body);



    /**
     * InvoiceAssetTypeBean is returned by this method only.
     */
    @POST("proprietoryFaceCheck/getSourceType")
    Observable<InvoiceAssetTypeBean> getSourceType(@Body RequestBody body);

    /**
     * SearchInvoiceAssetBean is returned by this method only.
     */
    @POST("proprietoryFaceCheck/getReceiptTitleByType")
    Observable<SearchInvoiceAssetBean> getReceiptTitleByType(@Body RequestBody body);

    /**
     * InvoiceListBean is returned by this method only.
     */
    @POST("proprietoryFaceCheck/getReceiptListBySourceSn")
    Observable<InvoiceListBean> getReceiptListBySourceSn(@Body RequestBody body);

    /**
     * InvoiceTitleBean is unique to this call. It is separate from SearchInvoiceAssetBean, which
     * getReceiptTitleByType returns.
     */
    @POST("proprietoryFaceCheck/getReceiptTitleBySourceSn")
    Observable<InvoiceTitleBean> getReceiptTitleBySourceSn(@Body RequestBody body);

    /**
     * The only write among the receipt calls in this block. It returns ResponseBean, so updated
     * titles or lists come only from calling getReceiptTitleBySourceSn or getReceiptListBySourceSn
     * again.
     */
    @POST("proprietoryFaceCheck/updReceiptBySourceId")
    Observable<ResponseBean> updReceiptBySourceId(@Body RequestBody body);


    /************************* 用户登录微服务 *******************************************/
    @POST("userLoginService/userLoginMobile")
    Observable<LoginInfoBean> userLoginMobile(@Body RequestBody body);

    /**
     * Shares LoginInfoBean with userLoginMobile, so both login paths must return replies that fit
     * the same type.
     */
    @POST("userLoginService/userLoginSMS")
    Observable<LoginInfoBean> userLoginSMS(@Body RequestBody body);


    /******************************* 关于服务 *************************************************/
    @POST("userService/updateGetBackPassword")
    Observable<ResponseBean> updateGetBackPassword(@Body RequestBody body);

    /*************************** 关于推送到设备 ***********************************************/
    @POST("userService/addJpushEmp")
    Observable<ResponseBean> addJpushEmp(@Body RequestBody body);

    /****************** 解绑房屋---------------------------------------------------**/
    @POST("proprietoryFaceCheck/unBindRoom")
    Observable<ResponseBean> unBindRoom(@Body RequestBody body);

    /*************** 放行条申请----------------------------------------------------********/
    @POST("goodsReleaseEmp/getGoodsReleaseEmpPage")
    Observable<ReleasePermitListBean> getGoodsReleaseEmpPage(@Body RequestBody body);

    /**
     * ReleasePermitDetailBean is returned by this method only.
     */
    @POST("goodsReleaseEmp/getGoodsReleaseDetail")
    Observable<ReleasePermitDetailBean> getGoodsReleaseDetail(@Body RequestBody body);

    /**
     * The path spells goodsReleaseOpeate while the method is goodsReleaseOperate. Renaming the
     * method does not change the request; only the annotation string does.
     */
    @POST("goodsReleaseEmp/goodsReleaseOpeate")
    Observable<ResponseBean> goodsReleaseOperate(@Body RequestBody body);

    /*************** 知识库----------------------------------------------------********/
    @POST("examService/searchKnowledge")
    Observable<SearchKnowledgeBean> searchKnowledge(@Body RequestBody body);

    /*************** 工作任务----------------------------------------------------********/
    @POST("jobNewService/getEmpPosInfo")
    Observable<YuangongListInfoBean> getEmpPosInfo(@Body RequestBody body);

    /**
     * SelectStaffListBean is unique to this call. It is separate from the RepairQueryEmpListBean
     * that the workorderQueryService employee lists use.
     */
    @POST("jobNewService/getEmpList")
    Observable<SelectStaffListBean> getEmpList(@Body RequestBody body);

    /**
     * Returns ResponseBean. An updated list comes only from calling getSearchList again.
     */
    @POST("jobNewService/deleteSearchList")
    Observable<ResponseBean> deleteSearchList(@Body RequestBody body);

    /**
     * SelectStaffHistoryBean is returned by this method only.
     */
    @POST("jobNewService/getSearchList")
    Observable<SelectStaffHistoryBean> getSearchList(@Body RequestBody body);

    /**
     * A write returning ResponseBean. Resubscribing posts the job data a second time.
     */
    @POST("jobNewService/saveJobInfo")
    Observable<ResponseBean> saveJobInfo(@Body RequestBody body);

    /**
     * Shares MyOwnWorkListbean with jobOtherList, so both list replies must fit one type.
     */
    @POST("jobNewService/jobOwnerList")
    Observable<MyOwnWorkListbean> jobOwnerList(@Body RequestBody body);

    /**
     * Parses exactly like jobOwnerList; the path alone selects the other list.
     */
    @POST("jobNewService/jobOtherList")
    Observable<MyOwnWorkListbean> jobOtherList(@Body RequestBody body);

    /**
     * WorkDetailInfoBean_new is returned by this method only.
     */
    @POST("jobNewService/getJobDetail")
    Observable<WorkDetailInfoBean_new> getJobDetail(@Body RequestBody body);

    /**
     * AllJobGenreBean is returned by this method only.
     */
    @POST("jobNewService/getAllJobGenre")
    Observable<AllJobGenreBean> getAllJobGenre(@Body RequestBody body);

    /**
     * One of several jobNewService writes returning ResponseBean. A changed job state is seen only
     * after calling getJobDetail or a list call again.
     */
    @POST("jobNewService/jobFinished")
    Observable<ResponseBean> jobFinished(@Body RequestBody body);

    /**
     * jobDelayRequest, jobDelayRefuse and jobDelayApply are three distinct paths with identical
     * signatures. Calling the wrong one compiles and sends the body to another handler.
     */
    @POST("jobNewService/jobDelayRequest")
    Observable<ResponseBean> jobDelayRequest(@Body RequestBody body);

    /**
     * Differs from jobFinishedCheckPass only by path. Both take the same RequestBody type and
     * return ResponseBean, so the compiler cannot catch a swap.
     */
    @POST("jobNewService/jobFinishedCheckNotPass")
    Observable<ResponseBean> jobFinishedCheckNotPass(@Body RequestBody body);

    /**
     * Differs from jobFinishedCheckNotPass only by path.
     */
    @POST("jobNewService/jobFinishedCheckPass")
    Observable<ResponseBean> jobFinishedCheckPass(@Body RequestBody body);

    /**
     * One of the three delay paths; see jobDelayRequest.
     */
    @POST("jobNewService/jobDelayRefuse")
    Observable<ResponseBean> jobDelayRefuse(@Body RequestBody body);

    /**
     * One of the three delay paths. Its request and reply types match jobDelayRequest and
     * jobDelayRefuse.
     */
    @POST("jobNewService/jobDelayApply")
    Observable<ResponseBean> jobDelayApply(@Body RequestBody body);

    /**
     * The path spells jobTimoutClose while the method is jobTimeoutClose. Only the annotation
     * string reaches the server.
     */
    @POST("jobNewService/jobTimoutClose")
    Observable<ResponseBean> jobTimeoutClose(@Body RequestBody body);

    /**
     * The path spells jobTimoutAssign while the method is jobTimeoutAssign. It shares the request
     * and reply types of jobTimeoutClose, so the path alone tells them apart.
     */
    @POST("jobNewService/jobTimoutAssign")
    Observable<ResponseBean> jobTimeoutAssign(@Body RequestBody body);

    /**********************************************************************************************/
    /****************************************报修(旧流程)*******************************************/
    /**********************************************************************************************/
    //无法处理
    @POST("repairService/cannotDoRepair")
    Observable<OperateRepairResultBean> cannotDoRepair(@Body RequestBody body);

    //关闭工单
    @POST("repairService/closeRepair")
    Observable<OperateRepairResultBean> closeRepair(@Body RequestBody body);

    //查看评价
    @POST("repairService/findEvaluate")
    Observable<HashMap<Object, Object>> findEvaluate(@Body RequestBody body);

    //历史报修
    @POST("repairService/historyRepairList")
    Observable<HashMap<Object, Object>> historyRepairList(@Body RequestBody body);

    //报修详情
    @POST("repairService/findQCXRepairDetail")
    Observable<HashMap<Object, Object>> findQCXRepairDetail(@Body RequestBody body);
}

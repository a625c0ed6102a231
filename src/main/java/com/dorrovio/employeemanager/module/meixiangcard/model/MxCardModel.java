package com.dorrovio.employeemanager.module.meixiangcard.model;

import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardOwnerInfoListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardPayDetailListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardPayListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardSelectConsuItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardSelectWorkerItemBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardShopListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardSiteListRspBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Wraps the card requests. Each method builds a request body, sends it and reports back once
 * through the LoadCallback: loadSuccess gets the parsed response bean and loadFailed gets the
 * error message. No state is kept between calls.
 */
public class MxCardModel {

    /**
     * 获取地址列表
     */
    public void queryMxCardSiteData(final LoadCallback listener) {
        // The employee id is read from the current login info at call time, so login info must
        // already be loaded before this is called.
        RequestBody body = NetUtils.createRequestBody("empId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
        ApiClient.createService(ApiService.class).getSiteList(body)
                .compose(RxSchedulers.<MxCardSiteListRspBean>applySchedulers())
                .subscribe(new ResponseSubscriber<MxCardSiteListRspBean>() {
                    @Override
                    public void customonNext(MxCardSiteListRspBean mxCardSiteListRspBean) {
                        listener.loadSuccess(mxCardSiteListRspBean);
                    }

                    // Nothing happens on completion; the listener only ever hears success or
                    // failure.
                    @Override
                    public void customOnCompleted() {

                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // Throwable.getMessage() may return null, so loadFailed can receive null
                        // here and in every method below.
                        listener.loadFailed(e.getMessage());
                    }
                });
    }

    /**
     * 获取商品列表
     */
    public void queryMxCardGoodsData(String productName, String siteId, String startPage, final LoadCallback listener) {
        // Page size is fixed at 10. startPage is sent unchanged, so the caller keeps track of
        // which page it asked for.
        RequestBody body = NetUtils.createRequestBody("productName", productName,
                "startPage", startPage,
                "pageSize", "10",
                "siteId", siteId);
        ApiClient.createService(ApiService.class).getProductList(body)
                .compose(RxSchedulers.<MxCardShopListRspBean>applySchedulers())
                .subscribe(new ResponseSubscriber<MxCardShopListRspBean>() {
                    @Override
                    public void customonNext(MxCardShopListRspBean bean) {
                        listener.loadSuccess(bean);
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }
                });
    }


    /**
     * 梅享卡扫码支付
     */
    public void mxCardPay(String qrDataUrl, String mobile, String siteId,
                          String siteName, String secretKey, String totalMoney,
                          ArrayList<MxCardSelectConsuItemBean> selectConsuItemBeans,
                          ArrayList<MxCardSelectWorkerItemBean> selectWorkerItemBeans,
                          final LoadCallback listener) {
        // The two selection lists go into the map as list values rather than as key/value strings.
        // They are added before the body is built so they are sent with the same request.
        Map<String, Object> params = new HashMap<>();
        params.put("consuItemArray", selectConsuItemBeans);
        params.put("workerArray", selectWorkerItemBeans);
        // tenantId is read from the current login info at call time. totalMoney is sent exactly as
        // given; this method does not compute it from the item lists.
        RequestBody body = NetUtils.createRequestBody(params,
                "qrDataUrl", qrDataUrl,
                "mobile", mobile,
                "siteId", siteId,
                "siteName", siteName,
                "totalMoney", totalMoney,
                "secretKey", secretKey,
                "tenantId", LoginInfoManager.getInstance().getLoginInfo().getResult().getTenantId()
        );
        // The response is passed on as a plain ResponseBean with no result type of its own.
        ApiClient.createService(ApiService.class).cardConsume(body)
                .compose(RxSchedulers.<ResponseBean>applySchedulers())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        listener.loadSuccess(responseBean);
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }
                });
    }

    /**
     * 获取梅享卡支付明细
     */
    public void queryMxCardPayList(String startPage, String startTime, String endTime, String name, String siteId, final LoadCallback listener) {
        // Uses the same fixed page size of 10 as the goods list. The time range and name filters
        // are sent as given strings.
        RequestBody body = NetUtils.createRequestBody("startPage", startPage,
                "pageSize", "10",
                "startTime", startTime,
                "endTime", endTime,
                "name", name,
                "siteId", siteId);
        ApiClient.createService(ApiService.class).getConsumeList(body)
                .compose(RxSchedulers.<MxCardPayListRspBean>applySchedulers())
                .subscribe(new ResponseSubscriber<MxCardPayListRspBean>() {
                    @Override
                    public void customonNext(MxCardPayListRspBean bean) {
                        listener.loadSuccess(bean);
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }
                });
    }

    /**
     * 获取梅享卡支付明细详情
     */
    public void queryMxCardPayDetail(String orderNo, final LoadCallback listener) {
        // Looks up the line items of one order by its orderNo.
        RequestBody body = NetUtils.createRequestBody("orderNo", orderNo);
        ApiClient.createService(ApiService.class).getdetList(body)
                .compose(RxSchedulers.<MxCardPayDetailListRspBean>applySchedulers())
                .subscribe(new ResponseSubscriber<MxCardPayDetailListRspBean>() {
                    @Override
                    public void customonNext(MxCardPayDetailListRspBean mxCardPayDetailListRspBean) {
                        listener.loadSuccess(mxCardPayDetailListRspBean);
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }
                });
    }

    /**
     * 获取业主信息
     */
    public void mxCardOwnerInfo(String mobile, final LoadCallback listener) {
        // The version parameter is always "V2" for this lookup.
        RequestBody body = NetUtils.createRequestBody("mobile", mobile, "version", "V2");
        ApiClient.createService(ApiService.class).yzUserInfo(body)
                .compose(RxSchedulers.<MxCardOwnerInfoListRspBean>applySchedulers())
                .subscribe(new ResponseSubscriber<MxCardOwnerInfoListRspBean>() {
                    @Override
                    public void customonNext(MxCardOwnerInfoListRspBean mxCardOwnerInfoListRspBean) {
                        listener.loadSuccess(mxCardOwnerInfoListRspBean);
                    }

                    @Override
                    public void customOnCompleted() {

                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }
                });
    }
}

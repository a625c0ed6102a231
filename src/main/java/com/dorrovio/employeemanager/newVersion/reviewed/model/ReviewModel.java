/*
 * Sends four review requests to the backend and passes each result to a LoadCallback. Each method
 * builds a form RequestBody with NetUtils, creates ApiService through ApiClient, and composes
 * RxSchedulers.applySchedulers() and then the caller's bindToLifecycle(), so the subscription is
 * bound to that fragment or activity. It forwards each emitted value to loadSuccess and each
 * error's message to loadFailed. No state is kept between calls. checkUserList and checkUser read
 * the logged-in employee id from LoginInfoManager, so a login result must already be stored before
 * they run.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.model;

import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.reviewed.activity.ReviewPhotoDetailActivity;
import com.dorrovio.employeemanager.newVersion.reviewed.fragment.ReviewListFragment;
import com.dorrovio.employeemanager.newVersion.reviewed.fragment.ReviewRegisterListFragment;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.CheckUserRegiestListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ReviewListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;

import okhttp3.RequestBody;

public class ReviewModel {

    /**
     * Requests one page of the review list: index 2 sends startPage "2", and pageSize is always
     * "10".
     */
    public void getCheckList(ReviewListFragment reviewListFragment, int index, String status, LoadCallback listener) {
        RequestBody requestBody = NetUtils.createRequestBody(
                "status", status,
                "startPage", index + "",
                "pageSize", "10"
        );

        // Scheduling is composed before the lifecycle binding, so the binding applies to the
        // already-scheduled stream.
        ApiClient.createService(ApiService.class)
                .getCheckList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(reviewListFragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object reviewListBean) {
                        deliverReviewList((ReviewListBean) reviewListBean);
                    }

                    public void deliverReviewList(ReviewListBean reviewListBean) {
                        listener.loadSuccess(reviewListBean);
                    }


                    @Override
                    public void customOnError(Throwable e) {
                        // Only the exception message reaches the listener, and that message can be
                        // null for exceptions created without one.
                        listener.loadFailed(e.getMessage());
                    }

                    // Completion is ignored because success has already been reported from
                    // customonNext.
                    @Override
                    public void customOnCompleted() {

                    }
                });

    }

    /**
     * Sends the review decision for one face record, with status posted under the key "result".
     * The typed subscriber receives a ResponseBean with no cast.
     */
    public void faceCheck(ReviewPhotoDetailActivity activity, String faceId, String status, LoadCallback listener) {
        RequestBody requestBody = NetUtils.createRequestBody(
                "result", status,
                "faceId", faceId
        );


        ApiClient.createService(ApiService.class)
                .faceCheck(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(activity.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean response) {
                        listener.loadSuccess(response);

                    }

                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());

                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });

    }

    /**
     * Fetches registrations filtered by status for the current manager. getLoginInfo() and
     * getResult() are dereferenced directly, so a null at either step throws NullPointerException
     * before any request is built.
     */
    public void checkUserList(ReviewRegisterListFragment reviewRegisterListFragment, String status, LoadCallback listener) {
        RequestBody requestBody = NetUtils.createRequestBody(
                "status", status,
                "managerId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
        );


        ApiClient.createService(ApiService.class)
                .checkUserList(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(reviewRegisterListFragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber() {
                    @Override
                    public void customonNext(Object registerListBean) {
                        deliverCheckUserList((CheckUserRegiestListBean)registerListBean);
                    }

                    public void deliverCheckUserList(CheckUserRegiestListBean registerListBean) {
                        listener.loadSuccess(registerListBean);
                    }


                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });

    }

    /**
     * Submits one registration from the list. Its identifiers are copied from the item, status is
     * always sent as "1", and managerId comes from the logged-in employee.
     */
    public void checkUser(ReviewRegisterListFragment reviewRegisterListFragment, CheckUserRegiestListBean.ResultBean item, LoadCallback listener) {
        RequestBody requestBody = NetUtils.createRequestBody(
                "relationId", item.getRelationId(),
                "mobile", item.getMobile(),
                "roomId", item.getRoomId(),
                "userId", item.getUserId(),
                "comId", item.getComId(),
                "status", "1",
                "managerId", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId()
                );

        ApiClient.createService(ApiService.class)
                .checkUser(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(reviewRegisterListFragment.bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean response) {
                        listener.loadSuccess(response);
                    }


                    @Override
                    public void customOnError(Throwable e) {
                        listener.loadFailed(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                });
    }
}

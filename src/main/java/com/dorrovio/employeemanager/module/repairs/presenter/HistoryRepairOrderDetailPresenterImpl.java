/*
 * Shows the detail of a finished repair order and can mark a push notification as read. onStart
 * requests the detail straight away with the view's repair code. The whole response map is checked
 * for success and then converted into HistoryRepairDetailBean; otherwise the view gets null. Both
 * requests register their subscriptions with mRxManager.
 */
package com.dorrovio.employeemanager.module.repairs.presenter;

import com.dorrovio.employeemanager.module.repairs.contract.HistoryRepairDetailContract;
import com.dorrovio.jiesoneframe.json.JsonUtils;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HistoryRepairDetailBean;

import rx.Subscription;
import rx.functions.Action1;

import java.util.HashMap;

public class HistoryRepairOrderDetailPresenterImpl extends HistoryRepairDetailContract.HistoryRepairDetailPresenter {

    @Override
    public void onStart() {
        findQCXRepairDetail(mView.getRepairCode());
    }

    @Override
    public void jpushIsRead(String jpushId) {
        // Both the success and error handlers of this call are empty, so the view is never told
        // whether marking as read worked.
        Subscription rxSubscription = mModel.markRead(jpushId).
                subscribe(new Action1<HashMap<Object, Object>>() {
                    @Override
                    public void call(HashMap<Object, Object> response) {

                        handleJpushReadResponse(response);
                    }

                    //仅标记已读，不处理返回结果
                    private void handleJpushReadResponse(HashMap<Object, Object> response) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        mRxManager.add(rxSubscription);
    }

    @Override
    public void findQCXRepairDetail(String repairCode) {
        Subscription rxSubscription = mModel.requestRepairDetail(repairCode).
                subscribe(new Action1<HashMap<Object, Object>>() {
                    @Override
                    public void call(HashMap<Object, Object> response) {
                        handleRepairDetailResponse(response);
                    }

                    private void handleRepairDetailResponse(HashMap<Object, Object> response) {
                        // Logs the whole response and then its status before deciding.
                        LogUtils.e(response.toString());
                        LogUtils.e("" + response.get("status"));
                        // Two status forms count as success: a Double 1.0 (since "" + 1.0 is
                        // "1.0") or the String "1". For example, an Integer 1 gives "1" in the
                        // first test and is not equal to "1" as a String in the second, so it is
                        // treated as failure.
                        if ("1.0".equals("" + response.get("status")) || "1".equals(response.get("status"))) {
                            LogUtils.e("解析成功,状态码为1");
                            // Unlike the evaluation presenter, the whole response, not just its
                            // result entry, is mapped onto the bean.
                            HistoryRepairDetailBean historyRepairDetailBean = JsonUtils.fromJson(JsonUtils.toJson(response), HistoryRepairDetailBean.class);
                            mView.showRepairDetail(historyRepairDetailBean);
                        } else {
                            LogUtils.e("解析成功,但状态码不为1");
                            mView.showRepairDetail(null);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e("解析失败");
                        // The view gets only the failure message; the null detail path is not used
                        // here.
                        mView.showMessage(throwable.getMessage());
                    }
                });
        mRxManager.add(rxSubscription);
    }
}

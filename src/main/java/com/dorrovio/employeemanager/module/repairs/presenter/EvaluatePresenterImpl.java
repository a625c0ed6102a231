/*
 * Loads the evaluation of one repair as soon as the presenter starts, using the repair code the
 * view supplies. The response comes back as an untyped map. Its status decides whether the view
 * gets an EvaluateBean or null. Request errors are shown as a message instead.
 */
package com.dorrovio.employeemanager.module.repairs.presenter;

import com.dorrovio.employeemanager.module.repairs.contract.EvaluateContract;
import com.dorrovio.jiesoneframe.json.JsonUtils;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EvaluateBean;

import rx.Subscription;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EvaluatePresenterImpl extends EvaluateContract.EvaluatePresenter {
    @Override
    public void onStart() {
        findEvaluate(mView.getRepairCode());
    }

    @Override
    public void findEvaluate(String repairCode) {
        Subscription rxSubscription = mModel.requestEvaluate(repairCode).
                subscribe(new Action1<HashMap<Object, Object>>() {
                    @Override
                    public void call(HashMap<Object, Object> response) {
                        handleEvaluateResponse(response);
                    }

                    private void handleEvaluateResponse(HashMap<Object, Object> response) {

                        // Logs the raw status before the success check below.
                        LogUtils.d(response.get("status").toString());


                        // The status is compared as text, so a numeric 1 held as a Double matches:
                        // String.valueOf(1.0) is "1.0". An Integer 1 ("1") or the string "1" would
                        // take the null branch.
                        if (String.valueOf(response.get("status")).equals("1.0")) {

                            Map<?, ?> result3 = (Map<?, ?>) response.get("result");

                            EvaluateBean evaluateBean = new EvaluateBean();

                            //没有评价内容时手动组装
                            if ("".equals(result3.get("evaluateDesc"))) {
                                // Only createTime, evaluateScore and an empty description list are
                                // set here; every other field keeps its default.
                                evaluateBean.setCreateTime(result3.get("createTime").toString());
                                evaluateBean.setEvaluateDesc(new ArrayList<>());
                                evaluateBean.setEvaluateScore(result3.get("evaluateScore").toString());
                            } else {
                                // The result map is turned back into JSON and parsed into
                                // EvaluateBean, so the bean's field names must match the server
                                // keys.
                                evaluateBean = JsonUtils.fromJsonSafe(JsonUtils.toJson(response.get("result")), EvaluateBean.class);
                            }

                            mView.showEvaluate(evaluateBean);
                        } else {
                            // Any non-success status leaves the view to handle a null evaluation.
                            mView.showEvaluate(null);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showMessage(throwable.getMessage());
                    }
                });
        mRxManager.add(rxSubscription);

    }


}

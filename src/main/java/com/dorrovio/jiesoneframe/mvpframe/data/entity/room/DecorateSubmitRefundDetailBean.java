/*
 * Reads its result through DecorateRefundDetailBean.ResultBean, so only the fields the submit
 * answer sends are set and the rest stay null.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

/**
 * Answer to a submitted refund: the link to share (iconUrl, title, desc, url).
 */
public class DecorateSubmitRefundDetailBean extends MvpDataResponse {
    private DecorateRefundDetailBean.ResultBean result;

    public DecorateRefundDetailBean.ResultBean getResult() {
        return result;
    }
}

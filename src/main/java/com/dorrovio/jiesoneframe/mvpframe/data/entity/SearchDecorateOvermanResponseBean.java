/*
 * Reuses DecorateOvermanDetailBean.ListBean as its result, so a scanned worker carries exactly the
 * fields of a list entry.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOvermanDetailBean;

/**
 * The one decoration worker a scanned code names.
 */
public class SearchDecorateOvermanResponseBean extends MvpDataResponse {
    private DecorateOvermanDetailBean.ListBean result;

    public DecorateOvermanDetailBean.ListBean getResult() {
        return result;
    }
}

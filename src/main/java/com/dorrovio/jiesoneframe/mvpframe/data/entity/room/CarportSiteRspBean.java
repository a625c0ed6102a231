/*
 * Holds a list under result whose items carry only a parkingBay string; the list is null when the
 * answer has none.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

public class CarportSiteRspBean extends MvpDataResponse {
    private List<ResultBean> result;
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String parkingBay;
        public String getParkingBay() { return parkingBay; }
    }
}

package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * Server answer with a list of meters, each carrying id, name and code as text; Gson fills the
 * private fields, and result is null when the answer lacks it.
 */
public class AddWaterAndElectricityBean extends MvpDataResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String meterId;
        private String meterName;
        private String meterCode;

        public String getMeterId() {
            return meterId;
        }

        public String getMeterName() {
            return meterName;
        }

        public String getMeterCode() {
            return meterCode;
        }
    }
}

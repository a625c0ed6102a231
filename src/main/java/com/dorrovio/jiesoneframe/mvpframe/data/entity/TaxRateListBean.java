/*
 * Lists tax rates, each as two strings, taxRate and taxRateValue, neither parsed nor checked here.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class TaxRateListBean extends MvpDataResponse {
    private List<ResultBean> result;
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String taxRate;
        private String taxRateValue;
        public String getTaxRate() { return taxRate; }
        public String getTaxRateValue() { return taxRateValue; }
    }
}

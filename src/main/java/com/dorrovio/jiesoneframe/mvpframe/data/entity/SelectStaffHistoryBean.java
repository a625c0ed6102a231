/*
 * Lists past searches as HistoryRecordTxt entries, each holding just its searchDetail text; the
 * list is null when absent.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The user's earlier staff searches (getSearchList).
 */
public class SelectStaffHistoryBean extends MvpDataResponse {

    private List<HistoryRecordTxt> result;

    public List<HistoryRecordTxt> getResult() {
        return result;
    }

    public static class HistoryRecordTxt {
        private String searchDetail;

        public String getSearchDetail() {
            return searchDetail;
        }
    }
}

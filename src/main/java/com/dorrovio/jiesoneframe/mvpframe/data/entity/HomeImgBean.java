/*
 * Nests the notices two levels deep, result then noticeList, and keeps only each notice's alert
 * text. result, noticeList and any alert are null until assigned.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The home screen's notices (carouselList): each notice's alert text runs in the flipper.
 */
public class HomeImgBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<NoticeListBean> noticeList;

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public static class NoticeListBean {
            private String alert;

            public String getAlert() {
                return alert;
            }
        }
    }
}

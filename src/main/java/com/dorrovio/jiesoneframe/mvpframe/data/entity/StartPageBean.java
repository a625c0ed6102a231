/*
 * Wraps a ResultBean holding a list of PageBean, each with only an imageUrl.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * The start pages the splash screen shows: the first page's image.
 */
public class StartPageBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<PageBean> pageList;

        public List<PageBean> getPageList() {
            return pageList;
        }
    }

    /**
     * Declared at the outer level, not inside ResultBean; pageList may be null or empty, so a
     * caller must check before reading the first page.
     */
    public static class PageBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}

/*
 * Holds a report's entries directly in result, each a detail text and one image URL, both null
 * when absent.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

/**
 * One progress or rectification report: its text and pictures.
 */
public class DecorateProgressDetailBean extends MvpDataResponse {
    /**
     * Several entries may each carry text and a picture; the getter returns this list itself, not
     * a copy.
     */
    private List<DecorateProgressDetailItemBean> result;

    public List<DecorateProgressDetailItemBean> getResult() {
        return result;
    }

    public static class DecorateProgressDetailItemBean {
        private String detail;
        private String imageUrl;

        public String getDetail() {
            return detail;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}

/*
 * Holds a decoration's reports directly in result, each an id, a detail text and a creation time,
 * all kept as strings.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

/**
 * The progress or rectification reports of one decoration.
 */
public class DecorateProgressRefromListBean extends MvpDataResponse {
    /**
     * Null when the answer has no reports; the getter returns this list itself rather than a copy.
     */
    private List<DecorateProgressListItemBean> result;

    public List<DecorateProgressListItemBean> getResult() {
        return result;
    }

    public static class DecorateProgressListItemBean {
        private String id;
        private String detail;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getDetail() {
            return detail;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}

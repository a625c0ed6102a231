/*
 * A server response listing entries. Each entry has an untilCode, the untilCodeName that goes with
 * it and a type, all as text that only parsing sets.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

public class UntilListBean extends MvpDataResponse {
    private List<ResultBean> result;
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String untilCode;
        private String untilCodeName;
        private String type;
        public String getUntilCode() { return untilCode; }
        public String getUntilCodeName() { return untilCodeName; }
        public String getType() { return type; }
    }
}

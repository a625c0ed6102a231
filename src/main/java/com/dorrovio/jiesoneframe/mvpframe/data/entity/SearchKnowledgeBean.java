/*
 * Wraps one ResultBean holding two separate lists, knowLedge entries and exam entries, each a name
 * with a page address; either list is null when absent.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

public class SearchKnowledgeBean extends MvpDataResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<KnowLedgeBean> knowLedge;
        private List<ExamBean> exam;

        public List<KnowLedgeBean> getKnowLedge() {
            return knowLedge;
        }

        public List<ExamBean> getExam() {
            return exam;
        }

        public static class KnowLedgeBean {

            private String name;
            /**
             * Knowledge entries give their address in urlAddress and exams in h5Address, so code
             * reading both lists must use the matching getter.
             */
            private String urlAddress;

            public String getName() {
                return name;
            }

            public String getUrlAddress() {
                return urlAddress;
            }
        }

        public static class ExamBean {

            private String name;
            private String h5Address;

            public String getName() {
                return name;
            }

            public String getH5Address() {
                return h5Address;
            }
        }
    }
}

/*
 * Carries the detail of one delayed work order: an envelope with msg, status and a ResultBean,
 * which holds job text fields, delay request fields, the delaying employee and two image lists.
 * Unlike the warehouse beans, it declares msg and status itself instead of extending
 * MvpDataResponse. All three classes here implement Serializable, so the whole tree can be written
 * out with Java serialization as long as the list instances are serializable too.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @FileName: WorkDelayDetailInfoBean
 * @Description: 延单的详情数据
 */

public class WorkDelayDetailInfoBean implements Serializable {

    /**
     * msg and status are read independently. Nothing here relates a status value to whether result
     * is set, so a caller checks result for null itself.
     */
    private String msg;
    private ResultBean result;
    /**
     * This is an int that defaults to 0, so an object whose status was never set reports 0, the
     * same as one explicitly set to 0.
     */
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean implements Serializable {

        private String jobGenre;
        private String delayEmpId;
        private String jobTitle;
        private String jobDesc;
        private String jobSummary;
        /**
         * requestTime, planOverTime and delayTime are strings, so any date comparison needs
         * parsing by the caller.
         */
        private String requestTime;
        /**
         * delayEmpPhone and the other delay fields are plain strings with no format check.
         */
        private String delayEmpPhone;
        private String delayDesc;
        private String planOverTime;
        private String delayTime;
        private String jobType;
        /**
         * imgType is an int here but a String in ImgListBean. The two are not linked, so comparing
         * them needs a conversion by the caller. It reads 0 when never set.
         */
        private int imgType;
        private String delayEmpName;
        private String jobSerial;
        private String orgName;
        /**
         * Both lists are kept by reference and may be null; the getters return the stored list
         * without copying.
         */
        private List<ImgListBean> imgList;
        /**
         * Declared as List<?>, so elements come out only as Object, and nothing but null can be
         * added through this reference. A caller must cast elements to a known type.
         */
        private List<?> imgDelayList;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getDelayEmpName() {
            return delayEmpName;
        }

        public void setDelayEmpName(String delayEmpName) {
            this.delayEmpName = delayEmpName;
        }

        public String getJobGenre() {
            return jobGenre;
        }

        public void setJobGenre(String jobGenre) {
            this.jobGenre = jobGenre;
        }

        public String getDelayEmpId() {
            return delayEmpId;
        }

        public void setDelayEmpId(String delayEmpId) {
            this.delayEmpId = delayEmpId;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getJobDesc() {
            return jobDesc;
        }

        public void setJobDesc(String jobDesc) {
            this.jobDesc = jobDesc;
        }

        public String getJobSummary() {
            return jobSummary;
        }

        public void setJobSummary(String jobSummary) {
            this.jobSummary = jobSummary;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public void setRequestTime(String requestTime) {
            this.requestTime = requestTime;
        }

        public String getDelayEmpPhone() {
            return delayEmpPhone;
        }

        public void setDelayEmpPhone(String delayEmpPhone) {
            this.delayEmpPhone = delayEmpPhone;
        }

        public String getJobSerial() {
            return jobSerial;
        }

        public void setJobSerial(String jobSerial) {
            this.jobSerial = jobSerial;
        }

        public String getDelayDesc() {
            return delayDesc;
        }

        public void setDelayDesc(String delayDesc) {
            this.delayDesc = delayDesc;
        }

        public String getPlanOverTime() {
            return planOverTime;
        }

        public void setPlanOverTime(String planOverTime) {
            this.planOverTime = planOverTime;
        }

        public String getDelayTime() {
            return delayTime;
        }

        public void setDelayTime(String delayTime) {
            this.delayTime = delayTime;
        }

        public String getJobType() {
            return jobType;
        }

        public void setJobType(String jobType) {
            this.jobType = jobType;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        public List<?> getImgDelayList() {
            return imgDelayList;
        }

        public void setImgDelayList(List<?> imgDelayList) {
            this.imgDelayList = imgDelayList;
        }

        /**
         * Static nested in ResultBean, so it can be built without a ResultBean instance. imageUrl
         * is stored as given, with no check on its form.
         */
        public static class ImgListBean implements Serializable {

            private String imgType;
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getImgType() {
                return imgType;
            }

            public void setImgType(String imgType) {
                this.imgType = imgType;
            }
        }
    }
}

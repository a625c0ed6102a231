/*
 * Wraps one ResultBean of string fields and six FileBean lists; FileBean is shared by every list,
 * so images, videos and files all use the same imageUrl and fileName pair.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.List;

/**
 * One work item's detail (getJobDetail): its content and media, the people on it, what was done,
 * a delay request, the parent item and the place.
 */
public class WorkDetailInfoBean_new extends MvpDataResponse {

    /**
     * Public as well as readable through getResult, so code may read or assign it directly; null
     * when the answer has none.
     */
    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Every scalar is a string, including the status, the delay flag and all times, so any
         * comparison or date handling is done by the caller on text.
         */
        private String jobSerial;
        private String jobDesc;
        private String jobStatus;
        private String isDelay;
        private String jobSummary;
        private String createTime;
        private String planOverTime;
        private String overTime;
        /**
         * disEmpName with disEmpPhone, empName with empPhone and orgName, and auditerName with
         * auditerPhone and auditerOrgName form three separate contact groups; none is derived from
         * another, and any may be null.
         */
        private String disEmpName;
        private String disEmpPhone;
        private String createOrgName;
        private String empName;
        private String empPhone;
        private String orgName;
        private String auditerName;
        private String auditerPhone;
        private String auditerOrgName;
        /**
         * requestTime, delayDesc and delayTime stay null when the answer has no delay request;
         * isDelay is a separate field and is not computed from them.
         */
        private String requestTime;
        private String delayDesc;
        private String delayTime;
        private String fatherJobDesc;
        private String locationDesc;
        /**
         * Both coordinates are strings, so they must be parsed before use on a map, and either may
         * be null when absent.
         */
        private String longitude;
        private String latitude;
        /**
         * The plain trio and the Finished trio are separate lists of the same FileBean type; any
         * of the six may be null rather than empty when absent, so check before iterating.
         */
        private List<FileBean> imgList;
        private List<FileBean> videoList;
        private List<FileBean> fileList;
        private List<FileBean> imgFinishedList;
        private List<FileBean> videoFinishedList;
        private List<FileBean> fileFinishedList;

        public String getJobSerial() {
            return jobSerial;
        }

        public String getJobDesc() {
            return jobDesc;
        }

        public String getJobStatus() {
            return jobStatus;
        }

        public String getIsDelay() {
            return isDelay;
        }

        public String getJobSummary() {
            return jobSummary;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPlanOverTime() {
            return planOverTime;
        }

        public String getOverTime() {
            return overTime;
        }

        public String getDisEmpName() {
            return disEmpName;
        }

        public String getDisEmpPhone() {
            return disEmpPhone;
        }

        public String getCreateOrgName() {
            return createOrgName;
        }

        public String getEmpName() {
            return empName;
        }

        public String getEmpPhone() {
            return empPhone;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getAuditerName() {
            return auditerName;
        }

        public String getAuditerPhone() {
            return auditerPhone;
        }

        public String getAuditerOrgName() {
            return auditerOrgName;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public String getDelayDesc() {
            return delayDesc;
        }

        public String getDelayTime() {
            return delayTime;
        }

        public String getFatherJobDesc() {
            return fatherJobDesc;
        }

        public String getLocationDesc() {
            return locationDesc;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public List<FileBean> getImgList() {
            return imgList;
        }

        public List<FileBean> getVideoList() {
            return videoList;
        }

        public List<FileBean> getFileList() {
            return fileList;
        }

        public List<FileBean> getImgFinishedList() {
            return imgFinishedList;
        }

        public List<FileBean> getVideoFinishedList() {
            return videoFinishedList;
        }

        public List<FileBean> getFileFinishedList() {
            return fileFinishedList;
        }
    }

    /**
     * An image, video or file of the item: its address, and for a file its name.
     */
    public static class FileBean {
        /**
         * The address field is imageUrl for every kind of media, so a video or file address is
         * also read through getImageUrl.
         */
        private String imageUrl;
        private String fileName;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getFileName() {
            return fileName;
        }
    }
}

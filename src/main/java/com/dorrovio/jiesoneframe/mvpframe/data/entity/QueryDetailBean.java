/*
 * Wraps one work order's detail in the common envelope: its place from community down to room,
 * category and status with their names, reporter and duty names, team, and media lists. A log of
 * entries follows, each carrying media of its own. Almost every value is text; only starLevel is
 * an int, so a missing rating reads as 0.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A work order's detail: where and what, who reported it, its media and its log.
 */
public class QueryDetailBean extends MvpDataResponse {

    /**
     * Null when the answer has no result, so every caller checks it before reading a field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String workorderCode;
        /**
         * The bean keeps status and statusName side by side as given and never checks that they
         * agree.
         */
        private String status;
        private String statusName;
        /**
         * Same for category and categoryName: both text, neither derived from the other.
         */
        private String category;
        private String categoryName;
        private String repaircateName;
        private String typeId;
        /**
         * comId, comName, buildName, unitName and roomName together give the place; any of them is
         * null when the answer omits it, so joining them for display needs null checks.
         */
        private String comId;
        private String comName;
        private String buildName;
        private String unitName;
        private String roomName;
        private String createTime;
        private String startTime;
        private String dutyName;
        private String haveTime;
        /**
         * workorderTeamType, workorderTeamCode and teamOrgName describe the team; all text, none
         * validated.
         */
        private String workorderTeamType;
        private String workorderTeamCode;
        private String teamOrgName;
        /**
         * workorderDetail and detail are separate fields; the bean does not copy one into the
         * other.
         */
        private String workorderDetail;
        private String detail;
        private String name;
        private String phone;
        /**
         * phone and creatorPhone are two distinct values as given; nothing here picks one over the
         * other.
         */
        private String creatorPhone;
        private String image;
        private String equipName;
        private String equipArea;
        private String starDetail;
        private String fatherJobDesc;
        private String locationDesc;
        /**
         * Using them as numbers needs parsing, as with Double.parseDouble, which throws
         * NumberFormatException on malformed text and NullPointerException on null.
         */
        private String longitude;
        private String latitude;
        /**
         * The custom start and end times stay text; no order between them is checked.
         */
        private String customStarttime;
        private String customEndtime;
        private int starLevel;
        /**
         * The four media lists are separate and any may be null or empty, so a viewer showing all
         * media null-checks each before iterating.
         */
        private List<String> picList;
        private List<String> videoList;
        private List<String> radioList;
        private List<String> fileList;
        /**
         * Declared as ArrayList, not List, so the getter hands out the concrete type; it is the
         * bean's own list, and changes made through it alter this bean.
         */
        private ArrayList<LogListBean> logList;

        public String getWorkorderCode() {
            return workorderCode;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getCategory() {
            return category;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getRepaircateName() {
            return repaircateName;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getComId() {
            return comId;
        }

        public String getComName() {
            return comName;
        }

        public String getBuildName() {
            return buildName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getDutyName() {
            return dutyName;
        }

        public String getHaveTime() {
            return haveTime;
        }

        public String getWorkorderTeamType() {
            return workorderTeamType;
        }

        public String getWorkorderTeamCode() {
            return workorderTeamCode;
        }

        public String getTeamOrgName() {
            return teamOrgName;
        }

        public String getWorkorderDetail() {
            return workorderDetail;
        }

        public String getDetail() {
            return detail;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreatorPhone() {
            return creatorPhone;
        }

        public String getImage() {
            return image;
        }

        public String getEquipName() {
            return equipName;
        }

        public String getEquipArea() {
            return equipArea;
        }

        public String getStarDetail() {
            return starDetail;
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

        public String getCustomStarttime() {
            return customStarttime;
        }

        public String getCustomEndtime() {
            return customEndtime;
        }

        public int getStarLevel() {
            return starLevel;
        }

        /**
         * Returns the bean's list or null; callers can't assume an empty list for a missing key.
         */
        public List<String> getPicList() {
            return picList;
        }

        public List<String> getVideoList() {
            return videoList;
        }

        public List<String> getRadioList() {
            return radioList;
        }

        public List<String> getFileList() {
            return fileList;
        }

        public ArrayList<LogListBean> getLogList() {
            return logList;
        }

        /**
         * One log entry: a title, a short and a full content, a hasContent flag as text, its own
         * four media lists, the handler's name and a time.
         */
        public static class LogListBean {
            private String logTitle;
            private String simpleCont;
            private String logContent;
            /**
             * hasContent is text, so it is compared as a string; the bean does not tie it to
             * whether logContent is set.
             */
            private String hasContent;
            /**
             * These lists are separate from the order-level lists of the same names; the bean
             * merges nothing.
             */
            private List<String> picList;
            private List<String> videoList;
            private List<String> radioList;
            private List<String> fileList;
            private String kh;
            private String wx;
            private String wy;
            /**
             * dealName and createTime are plain text, and the bean does not sort log entries by
             * time; they stay in the list's order.
             */
            private String dealName;
            private String createTime;

            public String getLogTitle() {
                return logTitle;
            }

            public String getSimpleCont() {
                return simpleCont;
            }

            public String getLogContent() {
                return logContent;
            }

            public String getHasContent() {
                return hasContent;
            }

            public List<String> getPicList() {
                return picList;
            }

            public List<String> getVideoList() {
                return videoList;
            }

            public List<String> getRadioList() {
                return radioList;
            }

            public List<String> getFileList() {
                return fileList;
            }

            public String getKh() {
                return kh;
            }

            public String getWx() {
                return wx;
            }

            public String getWy() {
                return wy;
            }

            public String getDealName() {
                return dealName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}

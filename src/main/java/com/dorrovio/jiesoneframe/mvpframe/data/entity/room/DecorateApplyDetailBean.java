/*
 * Holds one application's detail under result: its reviews, the room and zx type names, a fee
 * list, the leader's company, name and phone, picture and signature URLs, and a list of uploaded
 * documents. The four nested item types each describe one row of those lists. Every value arrives
 * as a string or list and is handed back as is; nothing is parsed, checked or formatted here.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

/**
 * One decoration application: reviews, fees, the decorating company or owner, and the documents.
 */
public class DecorateApplyDetailBean extends MvpDataResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * A string set separately from applyCheckList, so it need not equal that list's size and
         * has to be parsed before use as a number.
         */
        private String applyCheckCount;
        private List<ApplyCheckListItemBean> applyCheckList;
        private String roomTypeName;
        private String zxTypeName;
        /**
         * Each row is one fee line; sumMoney is taken as sent, not computed here from money and
         * roomArea.
         */
        private List<RoomPayListItemBean> roomPayList;
        private String zxType;
        private String leaderCompany;
        private String leaderName;
        private String leaderPhone;
        /**
         * URLs are stored as given; none is checked or resolved here, and each is null when
         * absent.
         */
        private String picUrl1;
        private String picUrl2;
        private String zxSignUrl;
        /**
         * Each entry pairs a document name with its URL; the list is null when the answer omits
         * it.
         */
        private List<UploadListItemBean> uploadList;
        private String idCardImageUrl;
        private String signUrl;

        public String getApplyCheckCount() {
            return applyCheckCount;
        }

        public List<ApplyCheckListItemBean> getApplyCheckList() {
            return applyCheckList;
        }

        public String getRoomTypeName() {
            return roomTypeName;
        }

        public String getZxTypeName() {
            return zxTypeName;
        }

        public List<RoomPayListItemBean> getRoomPayList() {
            return roomPayList;
        }

        public String getZxType() {
            return zxType;
        }

        public String getLeaderCompany() {
            return leaderCompany;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getLeaderPhone() {
            return leaderPhone;
        }

        public String getPicUrl1() {
            return picUrl1;
        }

        public String getPicUrl2() {
            return picUrl2;
        }

        public String getZxSignUrl() {
            return zxSignUrl;
        }

        public List<UploadListItemBean> getUploadList() {
            return uploadList;
        }

        public String getIdCardImageUrl() {
            return idCardImageUrl;
        }

        public String getSignUrl() {
            return signUrl;
        }
    }

    public static class ApplyCheckListItemBean {
        private String checkMan;
        private String checkStatus;
        private String chkMsg;
        private String createTime;

        public String getCheckMan() {
            return checkMan;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getChkMsg() {
            return chkMsg;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    public static class RoomPayListItemBean {
        private String standardName;
        /**
         * Money is kept as text such as "12.50", so it must be parsed before arithmetic, and a
         * null or non-numeric value makes that parse throw.
         */
        private String money;
        private String roomName;
        private String roomArea;
        private String sumMoney;

        public String getStandardName() {
            return standardName;
        }

        public String getMoney() {
            return money;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomArea() {
            return roomArea;
        }

        public String getSumMoney() {
            return sumMoney;
        }
    }

    public static class UploadListItemBean {
        private String itemName;
        private String itemDocUrl;

        public String getItemName() {
            return itemName;
        }

        public String getItemDocUrl() {
            return itemDocUrl;
        }
    }
}

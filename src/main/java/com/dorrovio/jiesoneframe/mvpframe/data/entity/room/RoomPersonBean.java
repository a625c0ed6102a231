package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

/**
 * A server response listing people. Each ResultBean carries a name, a userType, sex, age, an ID
 * card number, a mobile number and an image address, all as strings, with getters only.
 */
public class RoomPersonBean extends MvpDataResponse {
    private List<ResultBean> result;
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String name;
        private String userType;
        private String ownerSex;
        /**
         * Text, so it must be parsed before any arithmetic.
         */
        private String ownerAge;
        private String uIdCard;
        private String mobile;
        private String imageUrl;
        public String getName() { return name; }
        public String getUserType() { return userType; }
        public String getOwnerSex() { return ownerSex; }
        public String getOwnerAge() { return ownerAge; }
        /**
         * The getter capitalises the first letter and gives getUIdCard.
         */
        public String getUIdCard() { return uIdCard; }
        public String getMobile() { return mobile; }
        public String getImageUrl() { return imageUrl; }
    }
}

/*
 * A server response listing vehicles, one ResultBean each with plate, plate colour, car colour and
 * car type, all as plain text. The class has getters only, so it just reads what parsing filled
 * in.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;
import java.util.List;

public class RoomCarBean extends MvpDataResponse {
    private List<ResultBean> result;
    public List<ResultBean> getResult() { return result; }

    public static class ResultBean {
        private String plate;
        private String plateColor;
        private String carColor;
        private String carType;
        public String getPlate() { return plate; }
        public String getPlateColor() { return plateColor; }
        public String getCarColor() { return carColor; }
        public String getCarType() { return carType; }
    }
}

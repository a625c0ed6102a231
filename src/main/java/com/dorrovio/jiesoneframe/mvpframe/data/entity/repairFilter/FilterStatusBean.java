package com.dorrovio.jiesoneframe.mvpframe.data.entity.repairFilter;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MvpDataResponse;

public class FilterStatusBean extends MvpDataResponse {
}

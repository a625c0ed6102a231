package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

/**
 * One page of rooms with fire-use applications: the same page of applications by room.
 */
public class DecorateUseFireApplyListBean extends DecorateApplyAcceptListBean {
}

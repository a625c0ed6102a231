package com.dorrovio.jiesoneframe.mvpframe.data.entity.room;

/**
 * One page of deposit refund applications: the same page of applications by room.
 */
public class DecorateRefundBean extends DecorateApplyAcceptListBean {
}

package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * The answer to an operation on an old-flow repair order.
 */
public class OperateRepairResultBean extends MvpDataResponse {
}

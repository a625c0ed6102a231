package com.dorrovio.jiesoneframe.mvpframe.data.param;

public class DecorateOperateResultBean {
}

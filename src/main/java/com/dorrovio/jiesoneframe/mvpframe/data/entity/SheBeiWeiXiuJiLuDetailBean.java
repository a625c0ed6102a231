/*
 * Declares no fields, so it carries only what MvpDataResponse holds.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

public class SheBeiWeiXiuJiLuDetailBean extends MvpDataResponse {
}

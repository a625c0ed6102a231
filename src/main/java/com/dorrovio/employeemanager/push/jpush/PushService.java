/*
 * Extends JPush's JCommonService without adding anything, giving the app its own subclass of that
 * service.
 */
package com.dorrovio.employeemanager.push.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}

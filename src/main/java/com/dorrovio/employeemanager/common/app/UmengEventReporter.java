/*
 * Forwards each crash's stack-trace text to the analytics service as an error report, using the
 * application context, whenever the framework's crash handler calls onCrash.
 */
package com.dorrovio.employeemanager.common.app;

import com.dorrovio.jiesoneframe.app.FraApplication;
import com.dorrovio.jiesoneframe.crash.CrashHandler;
import com.umeng.analytics.MobclickAgent;

public class UmengEventReporter extends CrashHandler {
    @Override
    public void onCrash(String stackTraceString) {
        MobclickAgent.reportError(FraApplication.getAppContext(), stackTraceString);
    }
}

package com.dorrovio.employeemanager.common.app;

import com.dorrovio.jiesoneframe.app.FraApplication;
import com.dorrovio.jiesoneframe.crash.CrashHandler;
import com.umeng.a.b_2;

public class UmengEventReporter extends CrashHandler {
    @Override
    public void onCrash(String stackTraceString) {
        b_2.L(FraApplication.getAppContext(), stackTraceString);
    }
}

package com.dorrovio.jiesoneframe.ui;

import com.dorrovio.jiesoneframe.app.FraApplication;
import com.dorrovio.jiesoneframe.crash.CrashHandler;

/** The framework's application as a test runs it, until the app's own comes into the build. */
public class TestApplication extends FraApplication {

    @Override
    public CrashHandler createCrashHandler() {
        return new CrashHandler() {
            @Override
            public void onCrash(String stackTraceString) {
            }
        };
    }

    @Override
    public void logOut() {
    }
}

package com.dorrovio.jiesoneframe.ui;

import com.dorrovio.jiesoneframe.app.FraApplication;
import com.dorrovio.jiesoneframe.crash.CrashHandler;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** The framework's application as a test runs it, until the app's own comes into the build. */
public class TestApplication extends FraApplication {

    /** Each test starts with a new event bus (no screen of an earlier test registered) and ButterKnife's taps let through. */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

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

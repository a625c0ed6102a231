/*
 * Runs FraApplication for tests, then resets process-wide state that a test could inherit and
 * replaces crash handling and logout with no-ops.
 */
package com.dorrovio.jiesoneframe.ui;

import com.dorrovio.jiesoneframe.app.FraApplication;
import com.dorrovio.jiesoneframe.crash.CrashHandler;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/** The framework's application as a test runs it, until the app's own comes into the build. */
public class TestApplication extends FraApplication {

    /**
     * Each test starts with a new event bus (no screen of an earlier test registered), ButterKnife's
     * taps let through, and no chat user signed in nor conversation on the phone.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        reset();
    }

    /** Also for tests that run the app's own application. */
    public static void reset() {
        try {
            // Clearing EventBus's private default instance makes the next getDefault build a new
            // bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // ButterKnife's debouncer blocks taps until it re-enables itself, so forcing enabled
            // to true lets the first tap of a test through.
            Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.set(null, true);
            JMessageClient.logout();
            Conversation.ON_PHONE.clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public CrashHandler createCrashHandler() {
        // Crashes are neither recorded nor reported.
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

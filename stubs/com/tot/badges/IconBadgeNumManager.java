package com.tot.badges;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Stand-in for the launcher badge helper com.tot.badges (not served): posts the badge's notification
 * and hands the count to ShortcutBadger, which sets it on the launchers it knows.
 */
public class IconBadgeNumManager {

    public void setIconBadgeNum(Application application, Notification notification, int count) throws Exception {
        ((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
        ShortcutBadger.applyCount(application, count);
    }
}

package com.tot.badges;

import android.app.Notification;
import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Replacement for the launcher badge library, which is not served here: hands the count to
 * ShortcutBadger, through the notification where the launcher reads it from there.
 */
public class IconBadgeNumManager {

    public void setIconBadgeNum(Context context, Notification notification, int count) {
        ShortcutBadger.applyNotification(context, notification, count);
        ShortcutBadger.applyCount(context, count);
    }
}

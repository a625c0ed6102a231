/*
 * Plays a sound for each incoming push message and then, one second later on a background thread,
 * updates the launcher badge with a running unread count. onEventMainThread picks the sound from
 * the message type, adds one to the count stored under "message_count" through SPUtils, and posts
 * message 100 to the handler. The handler starts a thread that sleeps and then calls
 * sendIconNumNotification. On Android O and later the badge goes through a high-importance
 * notification channel and IconBadgeNumManager; on earlier versions it goes through
 * ShortcutBadger. The mMsg and count fields carry the latest text and total from the event to the
 * delayed badge step.
 */
package com.dorrovio.employeemanager.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.dorrovio.jiesoneframe.app.FraApplication;
import com.dorrovio.jiesoneframe.utils.SPUtils;
import com.tot.badges.IconBadgeNumManager;

public class NotificationVoiceReceiver {

    private Context mContext;
    /**
     * One MediaPlayer is reused for every message; the completion listener resets it so the next
     * clip can set a new data source.
     */
    private MediaPlayer mp = new MediaPlayer();
    private IconBadgeNumManager setIconBadgeNumManager;
    /**
     * Reloaded from preferences on every event, so the total carries over between instances and
     * app restarts.
     */
    private int count = 0;
    /**
     * Written on the calling thread and read later by sendIconNumNotification on the worker
     * thread.
     */
    String mMsg;
    private NotificationCompat.Builder builder;

    public NotificationVoiceReceiver(Context context) {
        this.mContext = context;
        setIconBadgeNumManager = new IconBadgeNumManager();
    }

    /**
     * A msgType of "2" plays the order sound; any other value, null included, plays the general
     * message sound. Example: a stored count of 4 becomes 5, is saved, and the badge later shows
     * 5.
     */
    public void onEventMainThread(String msgType, String msg) {
        mMsg = msg;
        if ("2".equals(msgType)) {
            playMsgVoice(1);
        } else {
            playMsgVoice(2);
        }
        // The stored value is cast to Integer, and 0 is used when the key has never been written.
        count = (Integer) SPUtils.get(mContext, "message_count", 0);
        count++;
        SPUtils.put(mContext, "message_count", count);
        handler.sendEmptyMessage(100);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    try {
                        // Post the badge notification after a short delay
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // If the sleep is interrupted, the exception is printed and
                                    // the badge is still posted.
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                sendIconNumNotification();

                            }
                        }).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void playMsgVoice(int type) {
        // A message that arrives while a clip is still playing gets no sound; it is skipped, not
        // queued.
        if (!mp.isPlaying()) {
            try {
                AssetManager am = mContext.getAssets();
                AssetFileDescriptor afd;
                if (type == 1) {
                    afd = am.openFd("newOrderComing.mp3");
                } else {
                    afd = am.openFd("newmessage.mp3");
                }
                // The offset and length are passed because an asset descriptor covers a region
                // inside the packaged file, not a whole file.
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                mp.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                mp.prepare();
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // Resetting returns the player to the idle state so that a later setDataSource
                // call is allowed.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.reset();
                    }
                });
            } catch (Exception e) {
                // A missing asset or a player in the wrong state is printed here, and the message
                // just plays silently.
                e.printStackTrace();
            }
        }
    }

    private void sendIconNumNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (null == notificationManager) {
                return;
            }
            // This id is only used to create the builder; it is replaced by the "notice" channel's
            // id before build.
            String channelId = "1";
            builder = new NotificationCompat.Builder(mContext, channelId);
            builder.setSmallIcon(mContext.getApplicationInfo().icon)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle("您有新的消息了")
                    .setContentText(mMsg != null && !TextUtils.isEmpty(mMsg) ? mMsg : "您有新的消息了,请及时处理！")
                    .setTicker("ticker")
                    .setAutoCancel(true)
                    .setNumber(count);
            NotificationChannel channel = null;
            String channelName = "工单消息";
            String channelid = "notice";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel is created on every call; a channel whose id already exists is kept by
            // NotificationManager rather than duplicated.
            channel = new NotificationChannel(channelid, channelName, importance);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
            String channelId1 = channel.getId();
            builder.setChannelId(channelId1);
            Notification notification = builder.build();
            // The built notification is set as its own public version, which is the form shown on
            // a secure lock screen.
            builder.setPublicVersion(notification);
            try {
                // count is passed so that the badge matches the total saved in preferences.
                setIconBadgeNumManager.setIconBadgeNum(FraApplication.getInstance(), notification, count);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Before Android O, no notification is built; ShortcutBadger sets the launcher count
            // directly.
            me.leolin.shortcutbadger.ShortcutBadger.applyCount(mContext, count);
        }

    }

}

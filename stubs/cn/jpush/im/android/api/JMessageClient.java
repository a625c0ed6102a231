package cn.jpush.im.android.api;

/**
 * Stand-in for the JMessage chat service, which cannot be had here: there is no chat server, so
 * no event ever reaches a receiver and there is no session to leave.
 */
public class JMessageClient {

    public static void registerEventReceiver(Object receiver) {
    }

    public static void logout() {
    }
}

package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for the JMessage chat service, which cannot be had here: there is no chat server, so
 * no event ever reaches a receiver, there is no session to leave, and a login fails.
 */
public class JMessageClient {

    public static void registerEventReceiver(Object receiver) {
    }

    public static void logout() {
    }

    public static void login(String userName, String password, BasicCallback callback) {
        callback.gotResult(1, "no chat server");
    }

    /** The signed-in chat user: there is none. */
    public static UserInfo getMyInfo() {
        return null;
    }
}

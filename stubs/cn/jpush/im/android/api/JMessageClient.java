package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the JMessage chat service, which cannot be had here: there is no chat server, so
 * no event ever reaches a receiver and no message arrives. It keeps what the phone keeps: the
 * signed-in chat user (none until one signs in) and the local conversations.
 */
public class JMessageClient {

    private static UserInfo myInfo;

    public static void registerEventReceiver(Object receiver) {
    }

    public static void unRegisterEventReceiver(Object receiver) {
    }

    public static void logout() {
        myInfo = null;
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    /** A new list of the local conversations, or null when no one is signed in. */
    public static List<Conversation> getConversationList() {
        return myInfo == null ? null : new ArrayList<Conversation>(Conversation.ON_PHONE);
    }

    public static Conversation getSingleConversation(String userName) {
        for (Conversation conv : Conversation.ON_PHONE) {
            if (((UserInfo) conv.getTargetInfo()).getUserName().equals(userName)) {
                return conv;
            }
        }
        return null;
    }

    public static boolean deleteSingleConversation(String userName) {
        return Conversation.ON_PHONE.remove(getSingleConversation(userName));
    }

    /** There is no chat server to check the password: the user is signed in as given. */
    public static void login(String userName, String password, cn.jpush.im.api.BasicCallback callback) {
        myInfo = new UserInfo(userName);
        // The callback runs before login returns; the JMessage SDK calls it later, once its server
        // has answered.
        callback.gotResult(0, "Success");
    }
}

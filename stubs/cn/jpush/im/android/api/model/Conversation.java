package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.JMessageClient;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the JMessage chat service's single conversation with another user, kept on the
 * phone: its title, unread count (no message arrives: none is unread), extra field (set by the
 * app) and the time of its last message (none arrives: the time it was made).
 */
public class Conversation {

    /** The conversations kept on the phone, oldest first. */
    public static final List<Conversation> ON_PHONE = new ArrayList<Conversation>();

    private final String id = UUID.randomUUID().toString();
    private final UserInfo targetInfo;
    private final long lastMsgDate = System.currentTimeMillis();
    private String extra = "";
    private int unreadCount;

    private Conversation(String userName) {
        targetInfo = new UserInfo(userName);
    }

    /** The conversation with this user, made on the phone when there is none yet. */
    public static Conversation createSingleConversation(String userName) {
        Conversation conv = JMessageClient.getSingleConversation(userName);
        if (conv == null) {
            conv = new Conversation(userName);
            ON_PHONE.add(conv);
        }
        return conv;
    }

    public String getId() {
        return id;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTargetId() {
        return targetInfo.getUserName();
    }

    /** The app key of this app's own users: no other app's users are reached here. */
    public String getTargetAppKey() {
        return "";
    }

    /** A single conversation is titled with the other user's name. */
    public String getTitle() {
        return targetInfo.getUserName();
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Here the extra lives only in this object in memory; JMessage also stores it in its local
     * database, so it survives a restart.
     */
    public boolean updateConversationExtra(String extra) {
        this.extra = extra;
        return true;
    }

    public boolean resetUnreadCount() {
        unreadCount = 0;
        return true;
    }

    public long getLastMsgDate() {
        return lastMsgDate;
    }
}

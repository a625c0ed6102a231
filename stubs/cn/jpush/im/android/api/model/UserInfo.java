package cn.jpush.im.android.api.model;

import java.io.File;

/**
 * Stand-in for the JMessage chat service's user: a chat account, known by its user name.
 */
public class UserInfo {

    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /** The avatar kept on the phone: there is none. */
    public File getAvatarFile() {
        return null;
    }
}

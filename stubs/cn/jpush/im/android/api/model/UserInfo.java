package cn.jpush.im.android.api.model;

import java.io.File;

/**
 * Stand-in for the JMessage chat service's user: the chat account a login event is about.
 */
public class UserInfo {

    public File getAvatarFile() {
        return null;
    }
}

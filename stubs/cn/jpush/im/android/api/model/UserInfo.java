package cn.jpush.im.android.api.model;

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
}

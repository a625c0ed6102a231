package cn.jpush.im.android.api.model;

/**
 * Stand-in for the JMessage chat service's user: the chat account a login event is about.
 */
public class UserInfo {
}

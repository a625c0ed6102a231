package cn.jpush.im.api;

/**
 * Stand-in for the JMessage chat service's answer: a code (0 for success) and its text.
 */
public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}

package cn.jpush.im.api;

/**
 * Stand-in for the JMessage chat service's answer to a call: a result code (0 is success) and
 * its description.
 */
public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}

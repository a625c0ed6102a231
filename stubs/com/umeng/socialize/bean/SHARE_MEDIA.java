package com.umeng.socialize.bean;

/**
 * Stand-in for umeng share's platform list (umeng share is not served here): the platforms the app
 * names, each with its name and the package of its app.
 */
public enum SHARE_MEDIA {
    /**
     * Umeng share's own enum lists many more platforms.
     */
    WEIXIN("微信", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq");

    final String showWord;
    final String packageName;

    SHARE_MEDIA(String showWord, String packageName) {
        this.showWord = showWord;
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getShowWord() {
        return showWord;
    }
}

package com.umeng.socialize.media;

/**
 * Stand-in for umeng share's web link (umeng share is not served here): a URL with title,
 * description and thumbnail.
 */
public class UMWeb {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /**
     * The link as a plain text message.
     */
    public String toText() {
        return title + "\n" + description + "\n" + url;
    }
}

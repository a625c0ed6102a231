package com.ypx.imagepicker.bean;

/**
 * Replacement for the ypx image picker library, which is not served here: one picked image or
 * video on the phone. Items are equal when their paths are.
 */
public class ImageItem {

    private final String path;
    private final String mimeType;
    private final long duration;

    public ImageItem(String path, String mimeType, long duration) {
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageItem && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}

package me.iwf.photopicker.entity;

/**
 * Stand-in for the photo picker's picked photo (me.iwf.photopicker, not served): its file path.
 */
public class Photo {

    /**
     * Nothing in this stub ever sets path, so getPath always returns null, unlike the picker
     * library's Photo, which is built with its path.
     */
    private String path;

    public String getPath() {
        return path;
    }
}

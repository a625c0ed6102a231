package com.vincent.filepicker.photovideo.takevideo.camera;

import android.app.Application;
import android.view.Surface;

/**
 * Stand-in for the media player that plays a recorded clip back on the preview surface (a device:
 * there is none here). It keeps the clip and the surface it was asked to play on until released.
 */
public class PlayerManager {

    private static PlayerManager instance;

    private Surface surface;
    private String playingPath;

    public static synchronized PlayerManager getInstance(Application application) {
        if (instance == null) {
            instance = new PlayerManager();
        }
        return instance;
    }

    public void play(Surface surface, String path) {
        release();
        this.surface = surface;
        this.playingPath = path;
    }

    public void release() {
        if (surface != null) {
            surface.release();
        }
        surface = null;
        playingPath = null;
    }
}

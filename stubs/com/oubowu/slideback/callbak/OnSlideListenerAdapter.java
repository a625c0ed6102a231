package com.oubowu.slideback.callbak;

/**
 * Replacement for the slideback library, which is not served here: told how far, from 0 to 1, the
 * screen has been slid.
 */
public class OnSlideListenerAdapter {

    public void onSlide(float slideOffset) {
    }
}

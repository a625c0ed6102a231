package com.app.hubert.guide.model;

/**
 * Stand-in for NewbieGuide (not served): the shape of the hole a highlight cuts in the guide's shade.
 */
public interface HighLight {
    /**
     * Only OVAL exists here; the library also has CIRCLE, RECTANGLE and ROUND_RECTANGLE.
     */
    enum Shape { OVAL }
}

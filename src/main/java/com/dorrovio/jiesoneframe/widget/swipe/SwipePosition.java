/*
 * Plain mutable package-visible fields, defaulting to zero and false.
 */
package com.dorrovio.jiesoneframe.widget.swipe;

/**
 * Where a swiped view stands; atOrigin when it is back at rest.
 */
class SwipePosition {

    int x;
    int y;
    boolean atOrigin;
}

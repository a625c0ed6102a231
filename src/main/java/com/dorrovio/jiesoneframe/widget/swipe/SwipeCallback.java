/*
 * Joins the swipe and selection-change callbacks into one type an implementer supplies.
 */
package com.dorrovio.jiesoneframe.widget.swipe;

import com.dorrovio.jiesoneframe.widget.swipe.touch.SwipeListener;
import com.dorrovio.jiesoneframe.widget.swipe.touch.SelectedChangeListener;

public interface SwipeCallback extends SwipeListener, SelectedChangeListener {

}

/*
 * Registers every activity of this kind as the listener for all four sliding-menu events (opening,
 * opened, closing and closed) right after the base onCreate. Because the class is abstract and
 * declares the interfaces, each subclass must implement the four callbacks.
 */
package com.dorrovio.employeemanager.common.activity;

import android.os.Bundle;

import com.dorrovio.jiesoneframe.ui.FraSlidingBaseActivity;
import com.dorrovio.jiesoneframe.widget.sildingmenu.SlidingMenu;

public abstract class BaseSlidingActivity extends FraSlidingBaseActivity implements SlidingMenu.OnClosedListener, SlidingMenu.OnOpenedListener, SlidingMenu.OnOpenListener, SlidingMenu.OnCloseListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu.setOnClosedListener(this);
        slidingMenu.setOnOpenedListener(this);
        slidingMenu.setOnOpenListener(this);
        slidingMenu.setOnCloseListener(this);
    }
}

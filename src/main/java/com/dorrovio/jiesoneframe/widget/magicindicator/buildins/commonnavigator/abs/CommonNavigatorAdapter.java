package com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * The navigator adapter under the name some screens use.
 */
public abstract class CommonNavigatorAdapter extends NavigatorAdapter {
}

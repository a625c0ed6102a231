/*
 * Marker interface with no methods; it bounds the model type parameter E of MvpBaseFragment.
 */
package com.dorrovio.jiesoneframe.mvpframe.base;

public interface MvpModel {

}

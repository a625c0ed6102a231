package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.ypx.imagepicker.bean.ImageItem;

/**
 * Replacement for the ypx image picker library, which is not served here: what the app gives the
 * picker to draw thumbnails and to show short messages.
 */
public interface IPickerPresenter {

    void displayImage(ImageView view, ImageItem item, int size);

    void tip(Context context, String msg);
}

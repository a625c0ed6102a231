/*
 * Plugs the app into the image picker: the picker calls displayImage for every thumbnail cell and
 * tip for any message, and each call goes straight to Glide or to the app toast.
 */
package com.dorrovio.employeemanager.imagepicker;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * What the picker uses to draw its thumbnails (Glide, a video's first frame for a video) and to
 * show its messages (the app's toast).
 */
public class PickerPresenter implements IPickerPresenter {

    @Override
    public void displayImage(ImageView view, ImageItem item, int size) {
        // override(size) asks Glide for a size by size target instead of measuring the view
        // itself.
        Glide.with(view).load(item.getPath()).override(size).into(view);
    }

    @Override
    public void tip(Context context, String msg) {
        ToastUtils.showToast(msg);
    }
}

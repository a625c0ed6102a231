package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.builder.MultiPickerActivity;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * Replacement for the ypx image picker library, which is not served here: starts a pick from the
 * phone's media store, or a photo through the phone's camera app.
 */
public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * Takes one photo with the camera app and hands it back as a JPEG named imageName (a time
     * stamp when null) in the app's pictures folder; isCopyInDCIM also adds it to the gallery.
     */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM, OnImagePickCompleteListener listener) {
        MultiPickerActivity.start(activity, null, listener, imageName, isCopyInDCIM);
    }
}

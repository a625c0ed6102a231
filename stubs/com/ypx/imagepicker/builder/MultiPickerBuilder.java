package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * Replacement for the ypx image picker library, which is not served here: the options of a pick
 * from the media store. The picker screen acts on the count, columns, types, camera button, video
 * durations, the earlier selection, the shielded items, and keeping images and videos apart (or a
 * video picked alone). Preview, original size, crop, saving and the select mode are kept but not
 * acted on: the screen has no preview, crop or original-size step.
 */
public class MultiPickerBuilder {

    final IPickerPresenter presenter;
    int maxCount = 9;
    int columnCount = 4;
    Set<MimeType> mimeTypes = MimeType.ofAll();
    boolean showCamera;
    boolean preview;
    boolean singlePickImageOrVideoType;
    boolean original;
    boolean videoSinglePick;
    boolean defaultOriginal;
    boolean crop;
    boolean saveFile;
    int selectMode;
    long maxVideoDuration;
    long minVideoDuration;
    ArrayList<ImageItem> lastImageList;
    ArrayList<ImageItem> shieldList;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = EnumSet.copyOf(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... filtered) {
        mimeTypes.removeAll(Arrays.asList(filtered));
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singlePickImageOrVideoType) {
        this.singlePickImageOrVideoType = singlePickImageOrVideoType;
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        this.original = original;
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        this.videoSinglePick = videoSinglePick;
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        this.defaultOriginal = defaultOriginal;
        return this;
    }

    public MultiPickerBuilder setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public MultiPickerBuilder setSaveFile(boolean saveFile) {
        this.saveFile = saveFile;
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    /** Longest video offered, in ms; 0 for no limit. */
    public MultiPickerBuilder setMaxVideoDuration(long maxVideoDuration) {
        this.maxVideoDuration = maxVideoDuration;
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long minVideoDuration) {
        this.minVideoDuration = minVideoDuration;
        return this;
    }

    /** Items shown as already picked; the pick hands back the whole selection, these included. */
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> lastImageList) {
        this.lastImageList = lastImageList;
        return this;
    }

    /** Items not offered at all. */
    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> shieldList) {
        this.shieldList = shieldList;
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        MultiPickerActivity.start(activity, this, listener, null, false);
    }
}

/*
 * Collects picker settings through chained setters and then hands them to the ImagePicker library,
 * either as a multi-pick gallery or as a direct photo capture. Settings must be made before
 * startPick, because startPick reads the fields once to build the library's builder. Both launch
 * paths return results through one internal listener, which forwards them to whatever callback
 * setPickCallback stored.
 */
package com.dorrovio.employeemanager.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;

public class ImagePickerBuilder {

    private Activity mActivity;
    private int maxCount = 9;
    private int spanCount = 4;
    private boolean showCamera = true;
    private boolean previewEnabled = true;
    private boolean singlePick = false;
    private boolean enableOriginal = false;
    private boolean enableCrop = true;
    private boolean enableSaveFile = false;
    private boolean skipUi = false;
    private boolean disableCompress = false;
    private OnImagePickCompleteListener pickCallback;
    private com.ypx.imagepicker.builder.MultiPickerBuilder pickerBuilder;
    // 1 = images, 2 = videos, anything else = all media
    private int mType = 1;
    private ArrayList<ImageItem> selectedImages = null;

    public ImagePickerBuilder(Activity activity){
        this.mActivity = activity;
    }

    public ImagePickerBuilder setMaxCount(int maxCount){
        this.maxCount = maxCount;
        return this;
    }

    public ImagePickerBuilder setPreviewEnabled(boolean previewEnabled){
        this.previewEnabled = previewEnabled;
        return this;
    }

    public ImagePickerBuilder setSinglePick(boolean singlePick){
        this.singlePick = singlePick;
        return this;
    }

    public ImagePickerBuilder setEnableCrop(boolean enableAvatarCrop){
        this.enableCrop = enableAvatarCrop;
        return this;
    }

    public ImagePickerBuilder setType(int type){
        this.mType = type;
        return this;
    }

    public ImagePickerBuilder setSelectedImages(ArrayList<ImageItem> selectedImages){
        this.selectedImages = selectedImages;
        return this;
    }

    /**
     * Reads pickCallback when the pick finishes rather than when the picker opens, so the callback
     * can be set before or after startPick; with no callback the selection is dropped.
     */
    private OnImagePickCompleteListener pickListener = new OnImagePickCompleteListener() {
        @Override
        public void onImagePickComplete(ArrayList<ImageItem> items) {
            if(pickCallback!=null){
                pickCallback.onImagePickComplete(items);
            }
        }
    };

    /**
     * mType picks the media filter: setType(2) yields videos only and setType(3) yields all media.
     * GIFs are always excluded, video selection is single pick with a maximum video duration of
     * 10000, and selectedImages marks items already chosen.
     */
    public ImagePickerBuilder startPick(){
        pickerBuilder = com.ypx.imagepicker.ImagePicker.withMulti(new PickerPresenter())
                .setMaxCount(maxCount)
                .setColumnCount(spanCount)
                .mimeTypes(mType==1?MimeType.ofImage():
                        mType==2?MimeType.ofVideo():
                                MimeType.ofAll())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(showCamera)
                .setPreview(previewEnabled)
                .setSinglePickImageOrVideoType(singlePick)
                .setOriginal(enableOriginal)
                .setVideoSinglePick(true)
                .setDefaultOriginal(false)
                .setCrop(enableCrop)
                .setSaveFile(enableSaveFile)
                .setSelectMode(0)
                .setMaxVideoDuration(10000L)
                .setMinVideoDuration(0L)
                .setLastImageList(selectedImages)
                .setShieldList(null);
        // The picker is launched only when skipUi is false; otherwise the configured builder is
        // just kept in pickerBuilder.
        if(!skipUi){
            pickerBuilder.pick(mActivity,pickListener);
        }
        return this;
    }

    /**
     * Ignores the gallery settings above; only the activity and pickListener are passed, so the
     * result reaches the same callback as startPick.
     */
    public ImagePickerBuilder openDefaultPicker(){
        com.ypx.imagepicker.ImagePicker.takePhoto(mActivity,null,
                false,
                pickListener);
        return this;
    }

    public ImagePickerBuilder setPickCallback(OnImagePickCompleteListener callback){
        this.pickCallback = callback;
        return this;
    }


}

package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;

/**
 * Stand-in for the photo picker's screen (me.iwf.photopicker, not served): picks up to
 * "MAX_COUNT" photos from the phone's media store (through the image picker stand-in) and returns
 * their paths as "SELECTED_PHOTOS"; leaving the media store picks nothing.
 */
public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    private boolean picking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the library's own screen, which shows its own photo grid, this stub sets no
        // layout and passes the whole choice to the image picker, taking paths only from its
        // callback.
        ImagePicker.withMulti(new IPickerPresenter() {
            @Override
            public void displayImage(ImageView view, ImageItem item, int size) {
                view.setImageURI(Uri.fromFile(new File(item.getPath())));
            }

            @Override
            public void tip(Context context, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }).setMaxCount(getIntent().getIntExtra(EXTRA_MAX_COUNT, 9)).mimeTypes(MimeType.ofImage()).pick(this, items -> {
            ArrayList<String> paths = new ArrayList<>();
            for (ImageItem item : items) {
                paths.add(item.getPath());
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, paths));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (picking) {
            finish();
        }
        picking = true;
    }
}

package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Replacement for the ypx image picker library's screens, which are not served here: a grid of
 * the phone's media store items that the builder allows, tapped to select, and a done button
 * that hands the selection back. Started without a builder it only takes a photo. The camera is
 * the phone's camera app; its preview-size photo is what comes back.
 */
public class MultiPickerActivity extends Activity {

    private static final int REQUEST_CAMERA = 1;

    private static MultiPickerBuilder request;
    private static OnImagePickCompleteListener listener;
    private static String photoName;
    private static boolean copyInDCIM;

    private final ArrayList<ImageItem> items = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private Button doneButton;

    public static void start(Activity activity, MultiPickerBuilder request, OnImagePickCompleteListener listener, String photoName, boolean copyInDCIM) {
        MultiPickerActivity.request = request;
        MultiPickerActivity.listener = listener;
        MultiPickerActivity.photoName = photoName;
        MultiPickerActivity.copyInDCIM = copyInDCIM;
        activity.startActivity(new Intent(activity, MultiPickerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (request == null) {
            takePhoto();
            return;
        }
        if (request.lastImageList != null) {
            selected.addAll(request.lastImageList);
        }
        loadItems();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        if (request.showCamera) {
            Button cameraButton = new Button(this);
            cameraButton.setText("拍照");
            cameraButton.setOnClickListener(v -> takePhoto());
            bar.addView(cameraButton);
        }
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> deliver(new ArrayList<>(selected)));
        bar.addView(doneButton);
        root.addView(bar);
        final int size = getResources().getDisplayMetrics().widthPixels / request.columnCount;
        GridView grid = new GridView(this);
        grid.setNumColumns(request.columnCount);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView == null ? new ImageView(MultiPickerActivity.this) : (ImageView) convertView;
                view.setLayoutParams(new AbsListView.LayoutParams(size, size));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                boolean isSelected = selected.contains(items.get(position));
                // A selected cell is framed in blue.
                view.setPadding(isSelected ? size / 16 : 0, isSelected ? size / 16 : 0, isSelected ? size / 16 : 0, isSelected ? size / 16 : 0);
                view.setBackgroundColor(isSelected ? Color.parseColor("#1E88E5") : Color.TRANSPARENT);
                request.presenter.displayImage(view, items.get(position), size);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            toggle(items.get(position));
            ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    /** Media store images and videos of the builder's types and durations, newest first. */
    private void loadItems() {
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DURATION},
                MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (?, ?)",
                new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem(cursor.getString(0), cursor.getString(1), cursor.getLong(2));
            if (allowed(item) && (request.shieldList == null || !request.shieldList.contains(item))) {
                items.add(item);
            }
        }
        cursor.close();
    }

    private boolean allowed(ImageItem item) {
        boolean typeAllowed = false;
        for (MimeType type : request.mimeTypes) {
            typeAllowed |= type.getMime().equals(item.getMimeType());
        }
        return typeAllowed && (!item.isVideo() || (item.getDuration() >= request.minVideoDuration
                && (request.maxVideoDuration <= 0 || item.getDuration() <= request.maxVideoDuration)));
    }

    private void toggle(ImageItem item) {
        if (selected.remove(item)) {
            showCount();
            return;
        }
        if (item.isVideo() && request.videoSinglePick) {
            ArrayList<ImageItem> video = new ArrayList<>();
            video.add(item);
            deliver(video);
            return;
        }
        if (request.singlePickImageOrVideoType && !selected.isEmpty() && selected.get(0).isVideo() != item.isVideo()) {
            request.presenter.tip(this, "图片和视频不能同时选择");
            return;
        }
        if (selected.size() >= request.maxCount) {
            request.presenter.tip(this, "最多只能选择" + request.maxCount + "个");
            return;
        }
        selected.add(item);
        showCount();
    }

    private void showCount() {
        doneButton.setText("完成(" + selected.size() + "/" + request.maxCount + ")");
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            if (request == null) {
                finish();
            }
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageItem photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? savePhoto((Bitmap) data.getExtras().get("data")) : null;
        if (request == null) {
            if (photo == null) {
                finish();
            } else {
                ArrayList<ImageItem> photos = new ArrayList<>();
                photos.add(photo);
                deliver(photos);
            }
        } else if (photo != null && selected.size() < request.maxCount) {
            // A photo taken from the grid joins the selection, which goes back at once.
            selected.add(photo);
            deliver(new ArrayList<>(selected));
        }
    }

    private ImageItem savePhoto(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String name = (photoName == null ? "IMG_" + System.currentTimeMillis() : photoName) + ".jpg";
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (copyInDCIM) {
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), name, null);
            } catch (FileNotFoundException e) {
                Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            }
        }
        return new ImageItem(file.getAbsolutePath(), "image/jpeg", 0);
    }

    private void deliver(ArrayList<ImageItem> picked) {
        OnImagePickCompleteListener pickListener = listener;
        listener = null;
        request = null;
        finish();
        pickListener.onImagePickComplete(picked);
    }
}

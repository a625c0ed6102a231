/*
 * Wraps Glide loads into an ImageView from a URL or a resource id, and supplies a Glide bitmap
 * transformation that crops to a circle and draws a ring over the crop. The three loaders are
 * independent one-line calls; the transformation is handed to Glide by callers. Its equals,
 * hashCode and updateDiskCacheKey all derive from the same two fields, so transforms with the same
 * border width and colour share Glide cache entries and transforms that differ never do.
 */
package com.dorrovio.employeemanager.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide loads for the app's image views.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Uses Glide's default options, with the request bound to the lifecycle of the context
        // passed in.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The drawable shows while the URL loads and stays when it fails.
     */
    public static void loadImage(Context context, String url, ImageView imageView, Drawable placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        // Same as the URL load, but the source is an app resource id.
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Crops the image to a circle and rings it with a border of the given width (px) and colour.
     */
    public static class RoundedBorderTransform extends BitmapTransformation {

        /**
         * Fixed identity fed into both hashCode and the disk cache key; if the drawing in
         * transform changes, this must change too, or bitmaps cached from the old drawing keep
         * being served.
         */
        private static final String ID = "com.dorrovio.employeemanager.common.utils.ImageLoader.RoundedBorderTransform";

        private final int borderWidth;
        private final int borderColor;

        /**
         * The context is accepted but not stored; only width and colour affect the result.
         */
        public RoundedBorderTransform(Context context, int borderWidth, int borderColor) {
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // circleCrop scales the input to the requested size and returns a bitmap taken from
            // the pool, so the ring is drawn onto that new bitmap and the input is left untouched.
            Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            // A stroke is centred on its path, so the path radius is cut by half the border width
            // to keep the whole ring inside the bitmap: a 100px circle with a 10px border gets
            // radius 50 - 5 = 45, and the stroke covers 40 to 50.
            float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderWidth / 2f, paint);
            return circle;
        }

        @Override
        public boolean equals(Object o) {
            // Glide uses this together with hashCode to decide whether a memory-cached result can
            // be reused.
            return o instanceof RoundedBorderTransform
                    && ((RoundedBorderTransform) o).borderWidth == borderWidth
                    && ((RoundedBorderTransform) o).borderColor == borderColor;
        }

        @Override
        public int hashCode() {
            // Equal transforms give equal hashes, as equals requires; int overflow from a large or
            // negative ARGB colour only wraps the value.
            return ID.hashCode() + 31 * borderWidth + 961 * borderColor;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
            // Eight bytes: the width, then the colour, each as a big-endian int, so every width
            // and colour pair adds a distinct suffix to the key.
            messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
        }
    }
}

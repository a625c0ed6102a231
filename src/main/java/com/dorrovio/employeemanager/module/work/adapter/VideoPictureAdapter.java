/*
 * Displays a mixed list of pictures and videos. Items of type 1 get a video cell, whose cover is
 * filled both by Glide and by a frame pulled from the video on a background thread. Every other
 * type gets a picture cell loaded through ImageLoader. Click and long-click listeners are wired
 * when a holder is created, not when it is bound, so they must be set before the RecyclerView
 * first creates its holders. The nested SpacesItemDecoration reserves space below each item and
 * paints a strip beside or below each child, depending on its orientation.
 */
package com.dorrovio.employeemanager.module.work.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RecyclerDataTypeBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多图片&视频Adapter
 */

public class VideoPictureAdapter extends RecyclerView.Adapter {


    protected final Context mContext;
    protected LayoutInflater mInflater;
    protected List<RecyclerDataTypeBean> dataList;


    public VideoPictureAdapter(Context context, List<RecyclerDataTypeBean> listData) {
        // A null list is replaced by an empty one, so getItemCount and getItemViewType never
        // dereference null. A list that is passed in is kept by reference, so later changes to it
        // appear after a notify.
        dataList = listData == null ? new ArrayList<RecyclerDataTypeBean>() : listData;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Only type 1 maps to the video view type; any other value, such as 0 or 2, maps to 0 and
        // is drawn as a picture.
        return dataList.get(position).getType() == 1 ? 1 : 0;
    }

    public List<RecyclerDataTypeBean> getDataList() {
        return dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public RecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerViewHolder viewHolder = null;
        if (viewType == 1) {
            view = mInflater.inflate(R.layout.item_video, parent, false);
            viewHolder = new VideoViewHolder(mContext, view);
        } else {
            view = mInflater.inflate(R.layout.item_pic, parent, false);
            viewHolder = new PicViewHolder(mContext, view);
        }

        //Item点击
        if (onItemClickListener != null) {
            // The listener is checked here, at creation, so a listener set after holders exist is
            // never attached to them. getLayoutPosition is read at click time, so the index
            // follows later layout changes.
            final RecyclerViewHolder finalViewHolder = viewHolder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(finalViewHolder.itemView, finalViewHolder.getLayoutPosition());
                }
            });
        }

        // Item长点击事件
        if (onItemLongClickListener != null) {
            final RecyclerViewHolder finalViewHolder = viewHolder;
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemLongClickListener.onItemLongClick(finalViewHolder.itemView, finalViewHolder.getLayoutPosition());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RecyclerViewHolder) holder, position);
    }

    public void bindViewHolder(RecyclerViewHolder viewHolder, int position) {


        if (viewHolder instanceof VideoViewHolder) {

            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            //Glide 加载视频封面图片
            Glide.with(mContext).asBitmap().load(dataList.get(position).getUrl() + "?vframe/jpg/offset/0").placeholder(R.drawable.common_video_cover_icon).into(holder.ivVideo);
            // Glide's cover and the extracted frame both target the same view, and whichever
            // arrives last is what shows. showBitmap drops null frames and frames for a path the
            // view no longer holds.
            loadVideoThumbnail(dataList.get(position).getUrl(), holder.ivVideo);

        } else {

            PicViewHolder holder = (PicViewHolder) viewHolder;
            ImageLoader.loadImage(mContext, dataList.get(position).getUrl(), holder.imageView);
        }


    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    private class VideoViewHolder extends RecyclerViewHolder {

        ImageView ivVideo;

        public VideoViewHolder(Context context, View v) {
            super(v);
            ivVideo = (ImageView) v.findViewById(R.id.video);

        }
    }

    private class PicViewHolder extends RecyclerViewHolder {

        ImageView imageView;

        public PicViewHolder(Context context, View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.img);

        }
    }

    /**
     * 分隔划线
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * The drawing methods read mOrientation, mDividerHeight, mDivider and mPaint. A null
         * mDivider or mPaint skips that layer of the strip.
         */
        private Drawable mDivider;
        private static final int[] ATTRS = new int[]{
                android.R.attr.listDivider
        };
        private int mOrientation;
        private int mDividerHeight;
        private Paint mPaint;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every item gets mDividerHeight of extra space at its bottom, whatever the
            // orientation, and none on the other sides.
            outRect.set(0, 0, 0, mDividerHeight);
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // When mOrientation equals LinearLayoutManager.VERTICAL, strips go to the right of
            // each child; any other value puts strips below each child.
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }

        }

        private void drawHorizontal(Canvas canvas, RecyclerView parent) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // The strip starts just under the child's bottom margin. A child ending at 200 px,
                // with a 4 px bottom margin and an mDividerHeight of 2, gets a strip from 204 to
                // 206 that spans the parent's padded width.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDividerHeight;
                if (mDivider != null) {
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(canvas);
                }
                if (mPaint != null) {
                    canvas.drawRect(left, top, right, bottom, mPaint);
                }
            }
        }

        private void drawVertical(Canvas canvas, RecyclerView parent) {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // Here the strip is a column to the right of the child. A right edge of 300 plus a
                // right margin of 8, with mDividerHeight 2, gives left 308 and right 310, running
                // the parent's padded height.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mDividerHeight;
                if (mDivider != null) {
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(canvas);
                }
                if (mPaint != null) {
                    canvas.drawRect(left, top, right, bottom, mPaint);
                }
            }
        }


    }

    /**
     * The bitmap stays null if setDataSource or getFrameAtTime throws. The retriever is closed
     * (released) on both the success and failure paths, so it is never left open.
     */
    public void loadVideoThumbnail(final String path, final ImageView imageView) {
        // The path is stored on the view under R.id.video so the result can be checked later
        // against what the view shows by then. A rebind with another item overwrites this tag.
        imageView.setTag(R.id.video, path);
        // Frame extraction runs on the io scheduler, and the result is delivered on the main
        // thread, where the view may be touched.
        Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                Bitmap bitmap = null;
                try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                    // An empty header map is passed, and getFrameAtTime with no time argument lets
                    // the retriever pick the frame.
                    retriever.setDataSource(path, new HashMap<String, String>());
                    bitmap = retriever.getFrameAtTime();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // No value is delivered once the subscriber has unsubscribed. onCompleted is never
                // emitted.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(bitmap);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Bitmap bitmap) {
                showBitmap(bitmap);
            }

            // The tag check uses ==, so it matches only when the tag is the very String object
            // passed in, not merely an equal one.
            public void showBitmap(Bitmap bitmap) {
                // A null frame leaves whatever image is already shown, either the placeholder or
                // the Glide cover.
                // A frame for a video the view no longer shows is dropped.
                if (bitmap != null && imageView.getTag(R.id.video) == path) imageView.setImageBitmap(bitmap);
            }
        });
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Must be set before holders are created to take effect, since createItemViewHolder reads it
     * only once for each holder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

}

/*
 * Hosts one document view at a time. show() hands the view to a listener, which later calls
 * displayFile. displayFile closes any previous PdfRenderer, removes the old children and adds
 * either a ListView of rendered PDF pages or a WebView loading the file URI. The open renderer is
 * the only state kept between calls, and release() has to run when the host goes away so that its
 * file descriptor is closed.
 */
package com.dorrovio.employeemanager.common.x5fileview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;

/**
 * Shows a local document. The TBS SDK the app uses no longer opens documents in a view
 * (TbsReaderView refuses), so a PDF is drawn page by page with PdfRenderer and any other file
 * is opened in an X5 WebView.
 */
public class SuperFileView2 extends FrameLayout {

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 mSuperFileView);
    }

    private OnGetFilePathListener mOnGetFilePathListener;
    /**
     * Renderer for the PDF on screen, or null; replaced on every displayFile.
     */
    private PdfRenderer pdfRenderer;

    public SuperFileView2(Context context) {
        super(context);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        mOnGetFilePathListener = listener;
    }

    /**
     * Asks the listener for the file; it answers with displayFile.
     */
    public void show() {
        if (mOnGetFilePathListener != null) {
            mOnGetFilePathListener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        // Release happens before removeAllViews so that any old adapter sees a changed renderer
        // field and stops opening pages.
        release();
        removeAllViews();
        // Chosen by file name alone: "Report.PDF" counts as a PDF, while a PDF without that
        // extension goes to the WebView.
        if (file.getName().toLowerCase().endsWith(".pdf")) {
            try {
                pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                // Captured so each adapter can later tell whether it still belongs to the current
                // document.
                final PdfRenderer renderer = pdfRenderer;
                final int pageCount = renderer.getPageCount();
                ListView pages = new ListView(getContext());
                pages.setAdapter(new BaseAdapter() {
                    @Override
                    public int getCount() {
                        return pageCount;
                    }

                    @Override
                    public Object getItem(int position) {
                        return position;
                    }

                    @Override
                    public long getItemId(int position) {
                        return position;
                    }

                    @Override
                    public View getView(int i, View convertView, ViewGroup parent) {
                        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        // After release or a newer displayFile, the field no longer matches, so a
                        // stale adapter returns a blank image instead of using a closed renderer.
                        if (pdfRenderer != renderer) {
                            return image;
                        }
                        // A PdfRenderer allows only one open page at a time, so each page is
                        // closed right after it is drawn.
                        PdfRenderer.Page page = renderer.openPage(i);
                        // Renders at twice the page size for sharpness: a 595 x 842 page gives a
                        // 1190 x 1684 bitmap, about 8 MB in ARGB_8888, made anew for every getView
                        // call.
                        Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                        // PdfRenderer paints content over the existing pixels, so the bitmap is
                        // filled white first to avoid transparent page backgrounds.
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        page.close();
                        image.setImageBitmap(bitmap);
                        return image;
                    }
                });
                addView(pages);
            } catch (IOException e) {
                // On failure the view stays empty, since the old children were already removed.
                e.printStackTrace();
            }
        } else {
            WebView webView = new WebView(getContext());
            webView.getSettings().setAllowFileAccess(true);
            webView.loadUrl(Uri.fromFile(file).toString());
            addView(webView);
        }
    }

    public void release() {
        // Setting the field to null makes a second call do nothing and signals stale adapters to
        // stop rendering.
        if (pdfRenderer != null) {
            pdfRenderer.close();
            pdfRenderer = null;
        }
    }
}

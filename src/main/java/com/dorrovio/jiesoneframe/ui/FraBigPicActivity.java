/*
 * Full-screen image viewer that reads the image URL lists and start index from the intent extras.
 * A ViewPager shows one zoomable PhotoView per large URL, and each page loads the small image when
 * there is one, else the large one. Pages with an http URL get a download button. After a storage
 * permission check, the button runs DownloadImageTask to fetch the large image into the shared
 * bitmap field. A Handler message then saves it on the main thread into the image directory and
 * registers it with the gallery. Tapping an image or finishing plays a custom exit animation.
 */
package com.dorrovio.jiesoneframe.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.StatusBarUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.photoview.PhotoView;
import com.dorrovio.jiesoneframee.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class FraBigPicActivity extends FraBaseActivity{



    /**
     * Index of the page shown first, read from the "position" extra and defaulting to 0 when
     * absent.
     */
    private int startPosition;

    // 大图链接
    private ArrayList<String> picUrls;
    // 小图链接
    private ArrayList<String> smallPicUrls;

    /**
     * Filled in initView, and initPager needs it to be set first.
     */
    private ViewPager viewPager;
    // 当前位置
    private TextView positionText;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        StatusBarUtils.with(this).setTransparentStatusBar(true).setTransparentNavigation(true).setImmersive(true).process();
        // Reads the intent before any view work. finish() here does not stop onCreate, so initView
        // and initPager still run, and a null picUrls then gives an empty pager.
        initData();

        initView();
        initPager();
    }


    private void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // The lists are expected to be index-aligned, so the same position reads both the small
        // and the large URL.
        startPosition = extras.getInt("position");
        smallPicUrls = extras.getStringArrayList("smalllist");
        picUrls = extras.getStringArrayList("list");
        if (smallPicUrls == null && picUrls == null) {
            finish();
            return;
        }
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.vp_show_image);
        positionText = (TextView) findViewById(R.id.tv_position);
    }

    // 初始化viewPager
    private void initPager() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows picUrls alone. A bundle with only "smalllist" therefore
                // yields zero pages.
                return picUrls == null ? 0 : picUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Inflated without a parent and added to the container by hand, which destroyItem
                // later reverses.
                final View view = LayoutInflater.from(FraBigPicActivity.this).inflate(R.layout.fragment_show_photo, null);

                final PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.enable();
                //加载网络图片的下载按钮
                final ImageView downLoadIv = (ImageView) view.findViewById(R.id.iv_download);
                final RelativeLayout loadingRl = (RelativeLayout) view.findViewById(R.id.rl_loading);
                // Loading starts before the view is attached, and Glide fills the PhotoView once
                // the image arrives.
                loadSmallImage(position, photoView, loadingRl);
                container.addView(view);

                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                //显示加载网络图片的下载按钮
                if (picUrls != null && picUrls.size() > 0) {
                    LogUtils.e(picUrls.get(position));
                    // Both http and https URLs pass this prefix check, while local paths get no
                    // download button.
                    if (picUrls.get(position).startsWith("http")) {
                        downLoadIv.setVisibility(View.VISIBLE);
                        downLoadIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String[] params = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                boolean hasPerms = EasyPermissions.hasPermissions(FraBigPicActivity.this, params
                                );
                                // Without both storage permissions, the click only asks for them
                                // with request code 10087, and the user must tap again once they
                                // are granted.
                                if (!hasPerms) {
                                    EasyPermissions.requestPermissions(FraBigPicActivity.this, "需要访问手机存储权限！", 10087, params
                                    );
                                } else {
                                    LogUtils.e("点击下载");
                                    if (picUrls != null && picUrls.size() > 0) {
                                        // fileName is the text after the last slash, for example
                                        // "a/b/p1.jpg" gives "p1.jpg". It is a shared field, so
                                        // the last page clicked decides the saved name.
                                        fileName = picUrls.get(position).substring(picUrls.get(position).lastIndexOf("/") + 1);
                                        new DownloadImageTask().execute(picUrls.get(position));
                                    }

                                }
                            }
                        });
                    } else {
                        downLoadIv.setVisibility(View.GONE);
                    }
                } else {
                    downLoadIv.setVisibility(View.GONE);
                }

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Jumps without animation, and ViewPager clamps an out-of-range start index to the
        // existing pages.
        viewPager.setCurrentItem(startPosition, false);

    }

    // 先加载小图,小图为null再加载大图
    private void loadSmallImage(final int position, final PhotoView photoView, final RelativeLayout loadingRl) {

        String smallPicUrl = null;
        // A non-empty small list must have an entry at this position, or get throws.
        if (smallPicUrls != null && smallPicUrls.size() > 0) {
            smallPicUrl = smallPicUrls.get(position);
        }
        // A null small URL, or no small list at all, falls back to the large image.
        if (smallPicUrl != null) {
            Glide.with(FraBigPicActivity.this)
                    .load(smallPicUrl)
                    .thumbnail(0.1f)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(photoView)
            ;
        } else { //加载大图
            loadLargeImage(position, photoView, loadingRl);
        }
    }

    // 加载大图
    private void loadLargeImage(final int position, final PhotoView photoView, final RelativeLayout loadingRl) {
        String picUrl = null;
        if (picUrls != null && picUrls.size() > 0) {
            picUrl = picUrls.get(position);
        }
        // With no large URL there is nothing to load, and the page stays blank.
        if (picUrl == null) {
            return;
        }
        Glide.with(FraBigPicActivity.this)
                .load(picUrl)
                .thumbnail(0.1f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(photoView)
        ;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the exit uses these animations instead of the default
        // transition.
        overridePendingTransition(R.anim.anim_none, R.anim.image_show_out);
    }


    /**
     * Written by the background download and read by the main-thread save, so only one download's
     * result is held at a time.
     */
    private Bitmap bitmap;
    /**
     * Resolved once when the activity object is created, not at save time.
     */
    private String saveDirectory = PhoneUtils.getImageSaveDir();
    private String fileName = "";

    class DownloadImageTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {

            // Runs off the main thread and stores the result in the field rather than returning
            // it. A failed download leaves the field null.
            bitmap = downloadBitmap(params[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Message 291 hands the save to the handler. A null bitmap makes compress throw inside
            // saveBitmap's try, and that sends 292 and shows the failure toast.
            Message message = new Message();
            message.what = 291;
            handler.sendMessage(message);

        }
    }

    /**
     * Created in a field initialiser on the main thread, so it runs the save and the toast there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 291:
                    saveBitmap(bitmap, saveDirectory, fileName);
                    break;
                case 292:
                    ToastUtils.showToast("图片保存失败,请稍后再试...");
                    break;

            }
        }
    };


    /**
     * Returns null on any failure, including connection, stream or decode errors, instead of
     * throwing.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL u = new URL(url);

            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            // Only a connect timeout of 6000 ms is set here.
            conn.setConnectTimeout(6000);
            // 可以在这里设置其它HTTP选项
            conn.setDoInput(true);
            conn.setUseCaches(false);
            InputStream is = conn.getInputStream();
            // decodeStream returns null when the response is not a decodable image.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void saveBitmap(Bitmap bitmap, String saveDirectory, String fileName) {
        File directory = new File(saveDirectory);
        // Creates the directory and any missing parents, so saving works on first use.
        if (!directory.exists()) {
            directory.mkdirs();
        }

        LogUtils.e("下载成功，文件路径是：" + directory.getAbsolutePath());

        File file = new File(directory, fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Always written as JPEG at quality 100, whatever extension the file name carries.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            LogUtils.e("保存成功！");
        } catch (Exception e) {
            e.printStackTrace();
            // Message 292 shows the failure toast and skips the gallery steps.
            handler.obtainMessage(292).sendToTarget();
            return;
        }

        try {
            // Copies the saved file into the system image collection, using fileName as both title
            // and description.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.obtainMessage(292).sendToTarget();
            return;
        }

        //通知图库刷新数据
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        // Reached only when both the file write and the gallery insert succeeded.
        Toast.makeText(getBaseContext(), "图片保存成功！", Toast.LENGTH_SHORT).show();
    }



}

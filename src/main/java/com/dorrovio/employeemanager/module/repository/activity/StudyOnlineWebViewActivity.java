/*
 * Shows an online study page in a BridgeWebView, loaded from the "webUrl" intent extra. Links the
 * page follows are classed by extension: documents open in FileDisplayActivity, videos in
 * VideoPlayer, and others load normally. A load-error flag, reset at each page start and set by
 * the legacy error callback, picks at page finish between the error layout and the web view, and
 * also changes what back does. The page calls into the app through the "searchExam" and
 * "goBackApp" bridge handlers, while EventBus messages send search results to the page or reload
 * it. The connectivity receiver and the EventBus registration are both released in onDestroy.
 */
package com.dorrovio.employeemanager.module.repository.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.BaseMessageActivity;
import com.dorrovio.employeemanager.common.jsbridge.BridgeHandler;
import com.dorrovio.employeemanager.common.jsbridge.BridgeWebView;
import com.dorrovio.employeemanager.common.jsbridge.BridgeWebViewClient;
import com.dorrovio.employeemanager.common.jsbridge.CallBackFunction;
import com.dorrovio.employeemanager.common.x5fileview.FileDisplayActivity;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.TbsReaderView;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * desc：学习资料--在线学习
 */

public class StudyOnlineWebViewActivity extends BaseMessageActivity implements TbsReaderView.ReaderCallback {
    @BindView(R.id.bw_study)
    BridgeWebView bwStudy;
    @BindView(R.id.btn_reload)
    Button btnReload;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    /**
     * True when the current page load reported an error through the four-argument onReceivedError;
     * read in onPageFinished and onBackPressed.
     */
    private boolean hasLoadError;
    /**
     * Created once in initData and registered for connectivity changes; onDestroy unregisters it.
     */
    private NetUtils.NetWorkStateReceiver networkReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_x5_webview_study_online;
    }

    @Override
    protected void initData() {
        super.initData();
        // Must run before any bound view is used, since bwStudy, btnReload and llError stay null
        // until ButterKnife fills them.
        ButterKnife.bind(this);
        String webUrl = getIntent().getStringExtra("webUrl");
        LogUtils.e("webUrl--" + webUrl);
        if (networkReceiver == null) {
            networkReceiver = new NetUtils.NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
        bwStudy.loadUrl(webUrl);
        bwStudy.setHorizontalScrollBarEnabled(false); //水平不显示小方块
        bwStudy.setVerticalScrollBarEnabled(false); //垂直不显示小方块
        bwStudy.setWebViewClient(new BridgeWebViewClient(bwStudy) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // getContentType returns "video", "document" or an empty string, so any other URL
                // falls through to the default handling below.
                String contentType = getContentType(url).toLowerCase();
                if ("document".equals(contentType)) {
                    // The name is the text after the last slash, URL-decoded for display; with no
                    // slash, lastIndexOf gives -1 and the whole URL is used. Returning true keeps
                    // the web view from loading the file itself.
                    String documentName = url.substring(url.lastIndexOf("/") + 1);
                    openDocument(url, decodeUrl(documentName));
                    return true;
                } else if ("video".equals(contentType)) {
                    String videoName = url.substring(url.lastIndexOf("/") + 1);
                    // The video is played against bwStudy under its decoded file name, and the web
                    // view does not navigate to it.
                    VideoPlayer.play(StudyOnlineWebViewActivity.this, bwStudy, url, decodeUrl(videoName));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.e("onPageStarted---" + url);
                // Cleared at each page start so an error from an earlier load does not hide a
                // later successful one.
                hasLoadError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Swaps between the error layout and the web view based on whether an error was
                // flagged since onPageStarted.
                if (hasLoadError) {
                    llError.setVisibility(View.VISIBLE);
                    bwStudy.setVisibility(View.GONE);
                } else {
                    llError.setVisibility(View.GONE);
                    bwStudy.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.e("onReceivedError" + view + "--" + errorCode + "--" + description + "--" + failingUrl);
                // Only this older overload sets the flag; the request-based overload below and
                // onReceivedHttpError just log.
                hasLoadError = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.e("onReceivedError--" + view + "--" + request + "--" + error.getErrorCode());
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtils.e("onReceivedHttpError--" + view + "--" + request + "--" + errorResponse.getStatusCode());
            }
        });
        // Opens the native search screen; the bridge data and callback are not used.
        bwStudy.registerHandler("searchExam", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                startActivity(new Intent(StudyOnlineWebViewActivity.this, OnlineStudySearchActivity.class));
            }
        });

        bwStudy.registerHandler("goBackApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        // Retries the current page; onPageStarted then resets the error flag before the new load
        // finishes.
        btnReload.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                bwStudy.reload();
            }
        });
    }

    /**
     * Decodes percent-escapes and '+' as UTF-8, so "a%20b+c.pdf" becomes "a b c.pdf". A null
     * input, or a malformed escape such as a lone '%', yields an empty string instead of throwing.
     */
    public static String decodeUrl(String url) { //对URL进行解码
        String decodedUrl = "";
        if (null == url) {
            return "";
        }
        try {
            decodedUrl = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return decodedUrl;

    }

    /**
     * Opens the file only when both storage permissions are already held; otherwise it asks for
     * them with request code 10086 and returns without opening anything.
     */
    public void openDocument(String FilePath, String FileName) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "需要访问手机存储权限！", 10086, perms);
        } else {
            FileDisplayActivity.actionStart(this, FilePath, FileName);
        }
    }


    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    public void onBackPressed() {
        // Offline or after a failed load, back falls through to the default behaviour and leaves
        // the activity instead of asking the page.
        if (!NetUtils.isConnected(this)) {
            super.onBackPressed();
        } else if (hasLoadError) {
            super.onBackPressed();
        } else {
            // With web history, the page itself is asked through the "goBackUrl" handler to step
            // back and its reply is ignored; with none, the activity finishes.
            if (bwStudy.canGoBack()) {
                bwStudy.callHandler("goBackUrl", "", new CallBackFunction() {
                    @Override
                    public void onCallBack(String s) {

                    }
                });
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The web view is cleared and destroyed before super.onDestroy, and both the EventBus
        // registration from onStart and the receiver from initData are released here.
        if (bwStudy != null) {
            bwStudy.clearCache(true);
            bwStudy.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    /**
     * 判断url种类
     */
    private String getContentType(String url) {
        // Starts empty, which is the result for a null URL or one matching neither list.
        String mContent = "";
        if (null != url) {
            // Matches by substring anywhere in the lowercased URL, not only at its end, and video
            // is tested first: "a.ts/b.pdf" contains ".ts" and is classed as video.
            if (url.toLowerCase().contains(".mp4")
                    || url.toLowerCase().contains(".wmv")
                    || url.toLowerCase().contains(".flv")
                    || url.toLowerCase().contains(".avi")
                    || url.toLowerCase().contains(".3gp")
                    || url.toLowerCase().contains(".webm")
                    || url.toLowerCase().contains(".ts")
                    || url.toLowerCase().contains(".ogv")
                    || url.toLowerCase().contains(".m3u8")
                    || url.toLowerCase().contains(".asf")
                    || url.toLowerCase().contains(".rm")
                    || url.toLowerCase().contains(".rmvb")
                    || url.toLowerCase().contains(".mov")
                    || url.toLowerCase().contains(".mkv")
                    || url.toLowerCase().contains(".3gpp")
                    || url.toLowerCase().contains(".f4v")
                    || url.toLowerCase().contains(".dat")
                    || url.toLowerCase().contains(".mpg")
                    || url.toLowerCase().contains(".mpeg")
                    || url.toLowerCase().contains(".mpeg1")
                    || url.toLowerCase().contains(".mpeg2")
                    || url.toLowerCase().contains(".xvid")
                    || url.toLowerCase().contains(".dvd")
                    || url.toLowerCase().contains(".vcd")
                    || url.toLowerCase().contains(".vob")
                    || url.toLowerCase().contains(".divx")
            ) {
                mContent = "video";
            } else if (url.toLowerCase().contains(".doc")
                    || url.toLowerCase().contains(".docx")
                    || url.toLowerCase().contains(".ppt")
                    || url.toLowerCase().contains(".pptx")
                    || url.toLowerCase().contains(".xls")
                    || url.toLowerCase().contains(".xlsx")
                    || url.toLowerCase().contains(".pdf")
                    || url.toLowerCase().contains(".txt")
                    || url.toLowerCase().contains(".epub")
            ) {
                mContent = "document";
            }

        }
        return mContent;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // "ONLINESTUDYSEARCH" passes the message text to the page's "closeAppSearchToDetail"
        // handler, "NetStatus" reloads the current page, and other ctrl values are ignored.
        switch (event.getCtrl()) {
            case "ONLINESTUDYSEARCH":
                bwStudy.callHandler("closeAppSearchToDetail", event.getMessage().toString(), new CallBackFunction() {
                    @Override
                    public void onCallBack(String s) {
                    }
                });
                break;
            case "NetStatus":
                bwStudy.reload();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here but only unregistered in onDestroy, so events posted while another
        // activity such as the search screen is in front still reach onMessageEvent; the check
        // avoids registering twice on each restart.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posts the plain string "refresh" to EventBus each time the activity stops, for any
        // subscriber that accepts a String.
        EventBus.getDefault().post("refresh");
    }
}

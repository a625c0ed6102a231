/*
 * Handles a tap on a push notification by reading a notice type and a web link, taken from intent
 * extras or from the launch URI's query, and passing both to openTargetPage. That method restarts
 * from the splash screen when no activities are stacked. Otherwise it opens a link on the app's
 * own server host in a web view, or opens a notice screen chosen by type for a logged-in employee.
 * Each path through openTargetPage ends by finishing this activity.
 */
package com.dorrovio.employeemanager.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrovio.employeemanager.module.home.activity.MessageNoticeActivity;
import com.dorrovio.employeemanager.module.home.activity.NoticeListActivity;
import com.dorrovio.employeemanager.module.jingyingguanli.activity.JingYingFenXiWebViewActivity;
import com.dorrovio.jiesoneframe.stack.ActivityStack;
import com.dorrovio.employeemanager.module.welcome.activity.SplashActivity_new;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;

/**
 * 推送通知栏跳转到不同的页面
 */
public class SchemeFilterActivity extends AppCompatActivity {
    private String TAG = SchemeFilterActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String notifyType = "";
        String h5data = "";
        Intent intent = getIntent();
        // Extras holding notifyType are checked before the launch URI, so they win when both are
        // present.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("notifyType")) {
            //小米
            notifyType = intent.getExtras().getString("notifyType");
            h5data = intent.getExtras().getString("h5Url");
            openTargetPage(notifyType, h5data);
            Log.d("MY-PUSH", "小米 > " + "通知栏点击消息 > " + notifyType);
        } else if (intent != null && intent.getData() != null && !TextUtils.isEmpty(intent.getData().getQueryParameter("hintType"))) {
            //华为
            notifyType = intent.getData().getQueryParameter("notifyType");
            // This branch is chosen only when hintType is non-empty, but the type comes from the
            // notifyType parameter. If that parameter is absent, the type is null and the
            // empty-type check in openTargetPage finishes the activity.
            h5data = intent.getData().getQueryParameter("h5Url");
            openTargetPage(notifyType, h5data);
            Log.d("MY-PUSH", "华为 > " + "通知栏点击消息 > " + notifyType);
        }
    }

    public void openTargetPage(String noticeType, String h5Url) {
        // An empty stack is read as the app not running. The splash screen then starts without the
        // notice type or link.
        if (ActivityStack.getInstance().size() == 0) {
            LogUtils.d("此时APP已经关闭，重新启动APP");
            startActivity(new Intent(SchemeFilterActivity.this, SplashActivity_new.class));
            finish();
        } else {
            LogUtils.d("此时APP未关闭");
            // A null link becomes an empty URI with no scheme, so the web branch is skipped. For
            // example, an https link whose host equals the host of ApiClient.getHost() opens,
            // while another host or an ftp link falls through.
            Uri page = Uri.parse(h5Url == null ? "" : h5Url);
            // Only a web page of the app's own server opens; a link to any other address is
            // ignored.
            if (("http".equals(page.getScheme()) || "https".equals(page.getScheme()))
                    && TextUtils.equals(page.getHost(), Uri.parse(ApiClient.getHost()).getHost())) {
                // This runs before the login check, so a matching link opens even when no employee
                // is logged in.
                startActivity(new Intent(this, JingYingFenXiWebViewActivity.class)
                        .putExtra("webUrl", h5Url)
                        .putExtra("onlyShowTitle", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
                return;
            }
            if (LoginInfoManager.getInstance().getLoginInfo() == null ||
                    LoginInfoManager.getInstance().getLoginInfo().getResult() == null ||
                    LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId() == null ||
                    TextUtils.isEmpty(noticeType)) {
                finish();
                return;
            }

            Intent intent = null;
            // Types 1 to 4 and 6 share the notice list and pass the type on. Type 7 opens the
            // message screen. Any other value, such as "5", leaves intent null, so nothing starts.
            switch (noticeType) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "6":
                    intent = new Intent();
                    intent.setClass(SchemeFilterActivity.this, NoticeListActivity.class);
                    intent.putExtra("noticeType", noticeType);
                    break;
                case "7":
                    intent = new Intent();
                    intent.setClass(SchemeFilterActivity.this, MessageNoticeActivity.class);
                    break;
            }
            if (intent != null) {
                // NEW_TASK lets the target start in its own task even when this activity is
                // launched from outside the app.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            finish();
        }
    }
}

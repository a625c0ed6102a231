/*
 * Opens a share board for a web link and shares it to the platform the user taps. shareWithBoard
 * wraps the arguments in one UMWeb, replacing empty fields with empty strings. The board's click
 * handler checks that the chosen app is installed, then starts a second ShareAction with that same
 * UMWeb. Outcomes arrive at shareListener, which shows a toast for each result and reports success
 * to the stored bridge callback.
 */
package com.dorrovio.employeemanager.share;

import android.text.TextUtils;
import android.widget.Toast;

import com.dorrovio.employeemanager.common.jsbridge.CallBackFunction;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareHelper {

    private BaseActivity activity;
    private CallBackFunction callback;

    public ShareHelper(BaseActivity activity){
        this.activity = activity;
    }

    public void shareToDefaultPlatforms(String content,String title,String imageUrl,String description){
        // The board lists WeChat and QQ in that order.
        shareWithBoard(content,title,imageUrl,description,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.QQ);
    }

    public void shareWithBoard(String content,String title,String imageUrl,String description,SHARE_MEDIA... medias){
        final UMWeb web = new UMWeb(TextUtils.isEmpty(content)?"":content);
        web.setTitle(TextUtils.isEmpty(title)?"":title);
        // The thumbnail is set only for a non-empty imageUrl, so an empty one leaves the card
        // without an image.
        if(!TextUtils.isEmpty(imageUrl)){
            web.setThumb(new com.umeng.socialize.media.UMImage(activity,imageUrl));
        }
        web.setDescription(TextUtils.isEmpty(description)?"":description);
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(medias)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(com.umeng.socialize.shareboard.SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        boolean isInstall = UMShareAPI.get(activity).isInstall(activity,share_media);
                        if(!isInstall){
                            // The toast names QQ only for SHARE_MEDIA.QQ and uses the WeChat label
                            // for every other platform.
                            Toast.makeText(activity,"您还未安装"+(share_media==SHARE_MEDIA.QQ?"QQ":"微信")+"!",Toast.LENGTH_LONG).show();
                        }else{
                            new ShareAction(activity).setPlatform(share_media)
                                    .setCallback(shareListener)
                                    .withMedia(web)
                                    .share();
                        }
                    }
                }).open();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only a successful share sends "success" to the callback; the error and cancel
            // handlers below only show a toast.
            Toast.makeText(activity,"分享成功！",Toast.LENGTH_LONG).show();
            if(callback!=null) {
                callback.onCallBack("success");
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(activity,"分享失败！"+throwable.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(activity,"您已取消分享操作！",Toast.LENGTH_LONG).show();
        }
    };
}

/*
 * Shows one face photo with the person's details read from the intent, and offers the pass and
 * refuse buttons only on the pending tab. Either button sends a face check for the photo's id
 * through ReviewModel. On success the server message is shown, a refreshPhotoList event goes out
 * on the EventBus and the screen closes. On failure only the message is shown and the screen stays
 * open for another try.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.reviewed.model.ReviewModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ReviewListBean;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * One face photo ("reviewListBean") from ReviewListFragment. On the pending tab ("checkStatus" "1")
 * it can be passed (result "1") or refused (result "2"); the lists then reload.
 */
public class ReviewPhotoDetailActivity extends BaseActivity {

    /**
     * Set once in initData from the intent; check reads its face id.
     */
    private ReviewListBean.ResultBean.ListBean item;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_photo_detail;
    }

    @Override
    protected void initData() {
        // The extra is required: without it item is null and the next use of item throws.
        item = (ReviewListBean.ResultBean.ListBean) getIntent().getSerializableExtra("reviewListBean");
        ((TextView) findViewById(R.id.tv_title)).setText("人脸审核");
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        ImageLoader.loadImage(this, item.getFaceUrl(), (ImageView) findViewById(R.id.iv_face));
        ((TextView) findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) findViewById(R.id.tv_identity)).setText(item.getUserType());
        ((TextView) findViewById(R.id.tv_phone)).setText(item.getMobile());
        ((TextView) findViewById(R.id.tv_home)).setText(item.getAddress());
        ((TextView) findViewById(R.id.tv_time)).setText(item.getCreateTime());
        // Comparing from the constant side makes a missing extra count as not pending.
        boolean pending = "1".equals(getIntent().getStringExtra("checkStatus"));
        findViewById(R.id.ll_review_action).setVisibility(pending ? View.VISIBLE : View.GONE);
        // Listeners are attached even when the action layout is gone; a gone layout keeps them out
        // of reach.
        findViewById(R.id.btn_pass).setOnClickListener(v -> check("1"));
        findViewById(R.id.btn_refuse).setOnClickListener(v -> check("2"));
    }

    private void check(String result) {
        new ReviewModel().faceCheck(this, item.getFaceId(), result, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean data) {
                ToastUtils.showToast(data.getMsg());
                EventBus.getDefault().post(new MessageEvent("refreshPhotoList", "ReviewPhotoDetailActivity"));
                finish();
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}

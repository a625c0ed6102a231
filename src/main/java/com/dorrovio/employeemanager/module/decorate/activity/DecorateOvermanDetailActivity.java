/*
 * Shows one worker's details, which arrive as six string extras. start() packs them into an
 * Intent, and initData reads them back under the same keys to fill the text views and load the
 * picture. onViewClicked closes the screen from tv_left, or opens the picture full screen from
 * picImg through openBigPic, which hands the viewer a one-item list.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DecorateOvermanDetailActivity extends BaseActivity{
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.company_title_text)
    TextView companyTitleText;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.user_phone_text)
    TextView userPhoneText;
    @BindView(R.id.start_time_text)
    TextView startTimeText;
    @BindView(R.id.end_time_text)
    TextView endTimeText;
    @BindView(R.id.picImg)
    ImageView picImg;

    private String companyTitle;
    private String mUserName;
    private String userPhone;
    private String mStartTime;
    private String mEndTime;
    private String picImgUrl;
    private Context mContext;

    /**
     * Each key written here must match the one initData reads. Any argument may be null, and it
     * then reads back as null.
     */
    public static void start(Context context, String companyTitle,String userName,String userPhone,String startTime,String endTime,String picImg) {
        Intent intent = new Intent(context, DecorateOvermanDetailActivity.class);
        intent.putExtra("companyTitle",companyTitle);
        intent.putExtra("userName",userName);
        intent.putExtra("userPhone",userPhone);
        intent.putExtra("startTime",startTime);
        intent.putExtra("endTime",endTime);
        intent.putExtra("picImg",picImg);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // Binding must come before any view field is touched, since tvTitle and the other views
        // stay null until then.
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("装修师傅");
        // If there is no Intent, the six fields stay null. setText(null) then shows empty text,
        // and a null URL goes to ImageLoader as-is.
        if (getIntent() != null){
            companyTitle = getIntent().getStringExtra("companyTitle");
            mUserName = getIntent().getStringExtra("userName");
            userPhone = getIntent().getStringExtra("userPhone");
            mStartTime = getIntent().getStringExtra("startTime");
            mEndTime = getIntent().getStringExtra("endTime");
            picImgUrl = getIntent().getStringExtra("picImg");
        }
        companyTitleText.setText(companyTitle);
        userNameText.setText(mUserName);
        userPhoneText.setText(userPhone);
        startTimeText.setText(mStartTime);
        endTimeText.setText(mEndTime);
        ImageLoader.loadImage(mContext,picImgUrl,picImg);
    }

    /**
     * One handler serves both clickable views and tells them apart by id. Other ids fall through
     * with no effect.
     */
    @OnClick({R.id.tv_left, R.id.picImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.picImg:
                openBigPic(picImgUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_overman_detail;
    }

    /**
     * 打开大图
     */
    public void openBigPic(String url) {
        // A null or empty URL returns at once, so tapping a missing picture does nothing.
        if (TextUtils.isEmpty(url))
            return;
        // The viewer takes a list of URLs and a start index. A single URL becomes a one-element
        // list opened at index 0.
        List<String> images = new ArrayList<>();
        images.add(url);
        Intent i = new Intent(DecorateOvermanDetailActivity.this, FraBigPicActivity.class);
        i.putExtra("position", 0);
        // The cast selects the Serializable overload of putExtra. ArrayList implements
        // Serializable, so the list travels as one extra.
        i.putExtra("list", (Serializable) images);
        DecorateOvermanDetailActivity.this.startActivity(i);
        // The animation is set right after startActivity so that it applies to this transition,
        // not to a later one.
        DecorateOvermanDetailActivity.this.overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

}

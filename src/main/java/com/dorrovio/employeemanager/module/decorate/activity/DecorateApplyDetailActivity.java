/*
 * Shows one decoration application and lets the user act on it through up to two buttons whose
 * labels and operation ids come from the server. initData reads the intent extras and wires three
 * lists, then loadData starts the detail request and the button request together. Each request, on
 * success or failure, sets its own flag; checkLoadComplete hides the wait dialog once both flags
 * are set. A button's tag holds an operation state that performOperate turns into a direct submit,
 * a submit that requires a summary, or a staff pick in DecorateAssignStaffActivity whose result
 * comes back through onActivityResult into submitOperate. Image views keep their URLs in tags so a
 * click can open a full-screen preview.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.BaseMessageActivity;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateApplyDetailCheckAdapter;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateApplyDetailMoreAdapter;
import com.dorrovio.employeemanager.module.decorate.adapter.DecorateApplyDetailPayAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateApplyDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOperateBtnBean;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class DecorateApplyDetailActivity extends BaseMessageActivity {

    @BindView(R.id.decorate_way_text)
    TextView decorateWayText;
    @BindView(R.id.decorate_num_text)
    TextView decorateNumText;
    @BindView(R.id.room_name_text)
    TextView roomNameText;
    @BindView(R.id.decorate_fuze_text)
    TextView decorateFuzeText;
    @BindView(R.id.self_phone_text)
    TextView selfPhoneText;
    @BindView(R.id.compny_name_text)
    TextView compnyNameText;
    @BindView(R.id.compny_fuze_text)
    TextView compnyFuzeText;
    @BindView(R.id.compny_phone_text)
    TextView compnyPhoneText;
    @BindView(R.id.sum_money_text)
    TextView sumMoneyText;
    @BindView(R.id.room_area_text)
    TextView roomAreaText;
    @BindView(R.id.compny_zhizhao_img)
    ImageView compnyZhizhaoImg;
    @BindView(R.id.compny_zizhi_img)
    ImageView compnyZizhiImg;
    @BindView(R.id.compny_qianming_img)
    ImageView compnyQianMingImg;
    @BindView(R.id.card_front_img)
    ImageView cardFrontImg;
    @BindView(R.id.card_back_img)
    ImageView cardBackImg;
    @BindView(R.id.self_decorate_layout)
    LinearLayout selfDecorateLayout;
    @BindView(R.id.compny_decorate_layout)
    LinearLayout compnyDecorateLayout;
    @BindView(R.id.sign_img)
    ImageView signImg;
    @BindView(R.id.card_img)
    ImageView cardImg;
    @BindView(R.id.check_recycler)
    RecyclerView checkRecycler;
    @BindView(R.id.more_recycler)
    RecyclerView moreRecycler;
    @BindView(R.id.left_btn)
    Button leftBtn;
    @BindView(R.id.right_btn)
    Button rightBtn;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.paylist_recycler)
    RecyclerView payListRecycler;
    @BindView(R.id.summary_edit)
    EditText summaryEd;
    @BindView(R.id.summary_layout)
    LinearLayout summaryLayout;
    /**
     * Created in initData after the intent check, so it exists before loadData runs.
     */
    private DecorateModel model;
    /**
     * Holds the state chosen in performOperate; submitOperate sends it as a string, so for state 3
     * it still reads 3 when the staff result arrives later.
     */
    private int operateType;
    private ArrayList<DecorateApplyDetailBean.ApplyCheckListItemBean> checkList;
    private DecorateApplyDetailCheckAdapter checkAdapter;
    private ArrayList<DecorateApplyDetailBean.UploadListItemBean> moreList;
    private DecorateApplyDetailMoreAdapter moreAdapter;
    private ArrayList<DecorateApplyDetailBean.RoomPayListItemBean> payList;
    private DecorateApplyDetailPayAdapter payAdapter;
    /**
     * mId and mType identify the application for the button request and for submitOperate; timesId
     * keys only the detail request.
     */
    private String mId;
    private String mType;
    private Context mContext;
    private String timesId;
    /**
     * Comes from the "comId" extra and is passed on to the staff picker.
     */
    private String companyId;
    // 加载完成状态标记
    private boolean checkLoaded;
    private boolean buttonsLoaded;

    @Override
    protected void initData() {
        // ButterKnife.bind runs before any field access, because every @BindView field is null
        // until then.
        super.initData();
        ButterKnife.bind(this);

        mContext = DecorateApplyDetailActivity.this;
        if (getIntent() != null) {
            timesId = getIntent().getStringExtra("timesId");
            mType = getIntent().getStringExtra("type");
            mId = getIntent().getStringExtra("id");
            companyId = getIntent().getStringExtra("comId");
        }
        // Without timesId the detail request has no key, so the screen closes; the return skips
        // adapter setup and both requests.
        if (TextUtils.isEmpty(timesId)) {
            ToastUtils.showToast("数据异常！");
            finish();
            return;
        }
        // 巡检评分
        checkRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the list moves with the surrounding page instead of scrolling
        // on its own; the same applies to the two lists below.
        checkRecycler.setNestedScrollingEnabled(false);
        // The adapter keeps this list instance, so later loads clear and refill it rather than
        // replacing it.
        checkList = new ArrayList<>();
        checkAdapter = new DecorateApplyDetailCheckAdapter(mContext, checkList);
        checkRecycler.setAdapter(checkAdapter);
        // 缴费信息
        payListRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        payListRecycler.setNestedScrollingEnabled(false);
        payList = new ArrayList<>();
        payAdapter = new DecorateApplyDetailPayAdapter(mContext, payList);
        payListRecycler.setAdapter(payAdapter);
        // 其它材料
        moreRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        moreRecycler.setNestedScrollingEnabled(false);
        moreList = new ArrayList<>();
        moreAdapter = new DecorateApplyDetailMoreAdapter(mContext, moreList);
        moreRecycler.setAdapter(moreAdapter);
        // 其它材料图片查看监听
        moreAdapter.setOnItemLookImgListener(new DecorateApplyDetailMoreAdapter.OnItemLookImgListener() {
            @Override
            public void onLookImg(String imgUrl) {
                previewImage(imgUrl);
            }
        });
        // Hidden until the button request returns, so no operation can be tapped before a tag is
        // set.
        btnLayout.setVisibility(View.GONE);

        model = new DecorateModel();
        loadData();
    }

    // 合并加载方法
    public void loadData() {
        // Both flags are reset before the requests start, so the dialog stays up until both have
        // answered again.
        showWaitDialog();
        checkLoaded = false;
        buttonsLoaded = false;

        // The two requests are independent; their callbacks may arrive in either order, which is
        // why completion goes through the shared flags.
        loadApplyDetail();
        loadOperateButtons();
    }

    // 详情加载
    public void loadApplyDetail() {
        // Fills every detail section from the result; a failure still counts as an answer so the
        // dialog can close.
        model.getDecorateApplyDetail(timesId, new LoadCallback() {
            @Override
            public void loadSuccess(Object result) {
                onApplyDetailLoaded((DecorateApplyDetailBean) result);
            }

            @Override
            public void loadFailed(String message) {
                // 详情加载失败也标记完成
                checkLoaded = true;
                checkLoadComplete();
                ToastUtils.showToast(message);
            }

            public void onApplyDetailLoaded(DecorateApplyDetailBean applyDetailBean) {
                // 标记详情加载完成
                checkLoaded = true;
                checkLoadComplete();

                if (applyDetailBean != null && applyDetailBean.getResult() != null) {
                    // A count of "0" hides the inspection-score list; any other value replaces its
                    // rows with the server list.
                    if (applyDetailBean.getResult().getApplyCheckCount().equals("0")) {
                        checkRecycler.setVisibility(View.GONE);
                    } else {
                        // 巡检评分
                        checkRecycler.setVisibility(View.VISIBLE);
                        checkList.clear();
                        checkList.addAll(applyDetailBean.getResult().getApplyCheckList());
                        checkAdapter.notifyDataSetChanged();
                    }
                    // 装修方式
                    decorateWayText.setText(applyDetailBean.getResult().getRoomTypeName());
                    // 装修单位
                    decorateNumText.setText(applyDetailBean.getResult().getZxTypeName());
                    // 缴费信息
                    if (applyDetailBean.getResult().getRoomPayList() != null && applyDetailBean.getResult().getRoomPayList().size() > 0) {
                        payListRecycler.setVisibility(View.VISIBLE);
                        payList.clear();
                        payList.addAll(applyDetailBean.getResult().getRoomPayList());
                        payAdapter.notifyDataSetChanged();

                        roomAreaText.setText(applyDetailBean.getResult().getRoomPayList().get(0).getRoomArea() + "m²");
                        sumMoneyText.setText("￥" + applyDetailBean.getResult().getRoomPayList().get(0).getSumMoney());
                        roomNameText.setText(applyDetailBean.getResult().getRoomPayList().get(0).getRoomName());
                    } else {
                        payListRecycler.setVisibility(View.GONE);
                    }
                    // 装修单位信息
                    selfDecorateLayout.setVisibility(View.GONE);
                    compnyDecorateLayout.setVisibility(View.GONE);
                    if ("1".equals(applyDetailBean.getResult().getZxType())) {
                        compnyDecorateLayout.setVisibility(View.VISIBLE);
                        compnyNameText.setText(applyDetailBean.getResult().getLeaderCompany());
                        compnyFuzeText.setText(applyDetailBean.getResult().getLeaderName());
                        compnyPhoneText.setText(applyDetailBean.getResult().getLeaderPhone());
                        ImageLoader.loadImage(mContext, applyDetailBean.getResult().getPicUrl1(), compnyZhizhaoImg);
                        // The tag keeps the URL so onViewClicked can preview the same image that
                        // was loaded.
                        compnyZhizhaoImg.setTag(applyDetailBean.getResult().getPicUrl1());
                        ImageLoader.loadImage(mContext, applyDetailBean.getResult().getPicUrl2(), compnyZizhiImg);
                        compnyZizhiImg.setTag(applyDetailBean.getResult().getPicUrl2());
                        ImageLoader.loadImage(mContext, applyDetailBean.getResult().getZxSignUrl(), compnyQianMingImg);
                        compnyQianMingImg.setTag(applyDetailBean.getResult().getZxSignUrl());

                    } else if ("2".equals(applyDetailBean.getResult().getZxType())) {
                        selfDecorateLayout.setVisibility(View.VISIBLE);
                        decorateFuzeText.setText(applyDetailBean.getResult().getLeaderName());
                        selfPhoneText.setText(applyDetailBean.getResult().getLeaderPhone());
                        // picUrl1 holds the ID card images joined by ";", e.g. "a.jpg;b.jpg" gives
                        // front a.jpg and back b.jpg; a single URL fills only the front.
                        String[] cardArr = applyDetailBean.getResult().getPicUrl1().split(";");
                        if (cardArr.length > 0) {
                            ImageLoader.loadImage(mContext, cardArr[0], cardFrontImg);
                            cardFrontImg.setTag(cardArr[0]);
                        }
                        if (cardArr.length > 1) {
                            ImageLoader.loadImage(mContext, cardArr[1], cardBackImg);
                            cardBackImg.setTag(cardArr[1]);
                        }
                    }
                    // 其它材料
                    if (applyDetailBean.getResult().getUploadList() != null && applyDetailBean.getResult().getUploadList().size() > 0) {
                        moreRecycler.setVisibility(View.VISIBLE);
                        moreList.clear();
                        moreList.addAll(applyDetailBean.getResult().getUploadList());
                        moreAdapter.notifyDataSetChanged();
                    } else {
                        moreRecycler.setVisibility(View.GONE);
                    }
                    // 身份证
                    if (!TextUtils.isEmpty(applyDetailBean.getResult().getIdCardImageUrl())) {
                        ImageLoader.loadImage(mContext, applyDetailBean.getResult().getIdCardImageUrl(), cardImg);
                        cardImg.setTag(applyDetailBean.getResult().getIdCardImageUrl());
                    }
                    // 签字
                    if (!TextUtils.isEmpty(applyDetailBean.getResult().getSignUrl())) {
                        ImageLoader.loadImage(mContext, applyDetailBean.getResult().getSignUrl(), signImg);
                        signImg.setTag(applyDetailBean.getResult().getSignUrl());
                    }
                } else {
                    // A result without data shows the server's message instead.
                    ToastUtils.showToast(applyDetailBean.getMsg());
                }
            }
        });
    }

    // 按钮加载
    public void loadOperateButtons() {
        // Asks the server which operations this user may take on the application identified by mId
        // and mType.
        model.getDecorateOperateBtn(mId, mType, new LoadCallback() {
            @Override
            public void loadSuccess(Object result) {
                onOperateBtnLoaded((DecorateOperateBtnBean) result);
            }

            @Override
            public void loadFailed(String message) {
                // 按钮加载失败也标记完成
                buttonsLoaded = true;
                checkLoadComplete();
                ToastUtils.showToast(message);
            }

            public void onOperateBtnLoaded(DecorateOperateBtnBean operateBtnBean) {
                // 标记按钮加载完成
                buttonsLoaded = true;
                checkLoadComplete();

                if (operateBtnBean != null && operateBtnBean.getResult() != null) {
                    btnLayout.setVisibility(View.VISIBLE);
                    // Each button is shown only if the server sent it; its tag stores the
                    // operation id that performOperate receives.
                    if (operateBtnBean.getResult().getLeft() != null) {
                        leftBtn.setVisibility(View.VISIBLE);
                        leftBtn.setText(operateBtnBean.getResult().getLeft().getName());
                        leftBtn.setTag(operateBtnBean.getResult().getLeft().getId());
                    } else {
                        leftBtn.setVisibility(View.GONE);
                    }

                    if (operateBtnBean.getResult().getRigth() != null) {
                        rightBtn.setVisibility(View.VISIBLE);
                        rightBtn.setText(operateBtnBean.getResult().getRigth().getName());
                        rightBtn.setTag(operateBtnBean.getResult().getRigth().getId());
                    } else {
                        rightBtn.setVisibility(View.GONE);
                    }
                    // 如果没有按钮显示 就不要总结
                    if ((leftBtn.getVisibility() == View.GONE) && (rightBtn.getVisibility() == View.GONE)) {
                        summaryLayout.setVisibility(View.GONE);
                    }
                } else {
                    // A result without data hides the whole button row.
                    btnLayout.setVisibility(View.GONE);
                    ToastUtils.showToast(operateBtnBean.getMsg());
                }
            }
        });
    }

    // 检查加载完成状态，两个请求都完成后关闭等待框
    public void checkLoadComplete() {
        // Runs after each answer, but only the second one finds both flags true and closes the
        // dialog.
        if (checkLoaded && buttonsLoaded) {
            hideWaitDialog();
        }
    }

    /**
     * The phone texts dial the number they show, and the image views preview the URL stored in
     * their tag.
     */
    @OnClick({R.id.tv_left, R.id.sign_img, R.id.card_img, R.id.card_back_img, R.id.compny_zhizhao_img, R.id.compny_zizhi_img, R.id.compny_qianming_img, R.id.card_front_img,
            R.id.compny_phone_text, R.id.left_btn, R.id.right_btn, R.id.self_phone_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                // 左侧按钮
                performOperate((int) leftBtn.getTag());
                break;
            case R.id.right_btn:
                // 右侧按钮
                performOperate((int) rightBtn.getTag());
                break;
            case R.id.tv_left:
                // The keyboard is hidden before leaving, since the summary field may have focus.
                hideSoftKeyboard();
                finish();
                break;

            case R.id.self_phone_text:
                // 拨打电话
                PhoneUtils.callPhone(mContext,selfPhoneText.getText().toString());
                break;
            case R.id.compny_phone_text:
                // 拨打电话
                PhoneUtils.callPhone(mContext,compnyPhoneText.getText().toString());
                break;
            case R.id.sign_img:
                // 签字
                if (signImg.getTag() != null) {
                    previewImage((String) signImg.getTag());
                }
                break;
            case R.id.card_img:
                // 身份证
                if (cardImg.getTag() != null) {
                    previewImage((String) cardImg.getTag());
                }
                break;
            case R.id.compny_zhizhao_img:
                // 装修公司执照
                if (compnyZhizhaoImg.getTag() != null) {
                    previewImage((String) compnyZhizhaoImg.getTag());
                }
                break;
            case R.id.compny_zizhi_img:
                // 装修公司资质
                if (compnyZizhiImg.getTag() != null) {
                    previewImage((String) compnyZizhiImg.getTag());
                }
                break;
            case R.id.compny_qianming_img:
                // 装修公司签名
                if (compnyQianMingImg.getTag() != null) {
                    previewImage((String) compnyQianMingImg.getTag());
                }
                break;
            case R.id.card_front_img:
                // 身份证正面
                if (cardFrontImg.getTag() != null) {
                    previewImage((String) cardFrontImg.getTag());
                }
                break;
            case R.id.card_back_img:
                // 身份证反面
                if (cardBackImg.getTag() != null) {
                    previewImage((String) cardBackImg.getTag());
                }
                break;
        }
    }

    /**
     * 按钮操作
     *
     * @param state 1.直接提交，2.总结提交，3.选择工程人员
     */
    public void performOperate(int state) {
        // Recorded first so that submitOperate, called now or after the staff picker returns,
        // sends this state.
        operateType = state;
        switch (state) {
            case 1:
                // State 1 submits at once with an empty staff id.
                submitOperate("");
                break;
            case 2:
                // State 2 needs a non-empty summary and submits with a null staff id; with an
                // empty summary it stops after the toast.
                if (TextUtils.isEmpty(summaryEd.getText().toString())) {
                    ToastUtils.showToast("请输入总结！");
                    return;
                }
                submitOperate(null);
                break;
            case 3:
                // State 3 opens the staff picker for this company; request code 10010 is matched
                // in onActivityResult.
                startActivityForResult(new Intent(DecorateApplyDetailActivity.this, DecorateAssignStaffActivity.class)
                        .putExtra("comId", companyId), 10010);
                break;
        }
    }

    public void submitOperate(String gcEmpId) {
        showWaitDialog();
        // Sends operateType, the application keys, the staff id and the current summary text in a
        // single request.
        model.submitDecorateOperateBtn(String.valueOf(operateType), mType, mId, "", gcEmpId, null, "", summaryEd.getText().toString(),
                new LoadCallback<ResponseBean>() {
                    @Override
                    public void loadSuccess(ResponseBean result) {
                        hideWaitDialog();
                        // On success, subscribers of the event receive mType and this screen's
                        // name, then the screen closes.
                        EventBus.getDefault().post(new MessageEvent(mType, "DecorateApplyDetailActivity"));
                        ToastUtils.showToast(result.getMsg());
                        finish();
                    }

                    @Override
                    public void loadFailed(String message) {
                        hideWaitDialog();
                        ToastUtils.showToast(message);
                    }
                });
    }

    // 图片预览界面
    public void previewImage(String url) {
        // An empty or null URL opens nothing, so callers can pass tags without checking them
        // first.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The preview screen takes a list and a start position, so the single URL is wrapped as a
        // one-item list at position 0.
        ArrayList<String> tmpList = new ArrayList<>();
        tmpList.add(url);
        Intent intent = new Intent(DecorateApplyDetailActivity.this, FraBigPicActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("list", tmpList);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick that has data submits; a cancelled picker leaves the screen as it
        // was, with operateType still 3.
        if (requestCode == 10010) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The picked staff id becomes the gcEmpId of the submit request.
                    submitOperate(data.getStringExtra("gcEmpId"));
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_apply_detail;
    }
}

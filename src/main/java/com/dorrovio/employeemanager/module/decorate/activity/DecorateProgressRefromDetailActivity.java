/*
 * Shows one decoration progress or rectification record, chosen by the id and type extras, and
 * lets the user act on it. initData sets the title and button row from the type and builds a
 * three-column picture grid. loadAllData then starts the detail request and the operation-button
 * request one after the other through DecorateModel. The detail response fills the text and
 * picUrls, and the button response sets each button's label and stores its operation id as the
 * view tag. A button click reads that tag, onOperate records it in operateCode, and submitOperate
 * sends it, posts a MessageEvent on EventBus and closes the screen on success.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.BaseMessageActivity;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.adapter.DecoratePicListAdapter;
import com.dorrovio.employeemanager.module.decorate.model.DecorateModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOperateBtnBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateProgressDetailBean;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DecorateProgressRefromDetailActivity extends BaseMessageActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.detail_text)
    TextView detailText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.left_btn)
    TextView leftBtn;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;

    private String mId;
    private String mType;
    /**
     * The adapter and the full-screen viewer both use this list instance; loadDetail appends to
     * it.
     */
    private ArrayList<String> picUrls = new ArrayList<>();
    private DecoratePicListAdapter picAdapter;
    private DecorateModel decorateModel;
    private Context mContext;
    /**
     * Set by onOperate and read by submitOperate when it builds the request, so submitOperate
     * depends on onOperate running first.
     */
    private int operateCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_decorate_progress_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        mContext=this;
        if (getIntent() != null) {
            mId = getIntent().getStringExtra("id");
            mType = getIntent().getStringExtra("type");
        }
        // Only the exact type "zxjd" gets the progress title; any other value, including null,
        // gets the rectification title, and calling equals on the literal avoids a null
        // dereference.
        tvTitle.setText("zxjd".equals(mType) ? "装修进度" : "整改");
        decorateModel = new DecorateModel();
        recycler.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recycler.setItemAnimator(new DefaultItemAnimator());
        picAdapter = new DecoratePicListAdapter(this, picUrls);
        recycler.setAdapter(picAdapter);
        picAdapter.setmOnPicClickListener(new DecoratePicListAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(String url, int position) {
                openBigPic(picUrls, position);
            }
        });
        // The button row starts hidden for "zxjd" and visible otherwise; loadOperateButtons can
        // change this once its response arrives.
        btnLayout.setVisibility("zxjd".equals(mType)?View.GONE:View.VISIBLE);
        loadAllData();
    }

    public void loadAllData() {
        // The wait dialog is shown here and again in loadDetail; only loadDetail's callbacks hide
        // it.
        showWaitDialog();
        loadDetail();
        loadOperateButtons();
    }

    /**
     * The whole list and the tapped index go to FraBigPicActivity as the extras "list" and
     * "position".
     */
    public void openBigPic(ArrayList<String> pics, int position) {
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", pics);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    @OnClick({R.id.tv_left, R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.left_btn:
                // The tag holds the Integer id stored by loadOperateButtons and is unboxed to int
                // for onOperate.
                onOperate((Integer) leftBtn.getTag());
                break;
            case R.id.right_btn:
                onOperate((Integer) rightBtn.getTag());
                break;
        }
    }

    /**
     * 加载详情
     */
    public void loadDetail() {
        showWaitDialog();
       decorateModel.getDecorateProgressDetail(mId, mType, new LoadCallback<DecorateProgressDetailBean>() {
            @Override
            public void loadSuccess(DecorateProgressDetailBean bean) {
                hideWaitDialog();
                if (bean != null && bean.getResult() != null) {
                    // Each result item overwrites detailText while each non-empty image URL is
                    // appended. For example, two items with one image each show the second item's
                    // text and two pictures.
                    for (DecorateProgressDetailBean.DecorateProgressDetailItemBean itemBean : bean.getResult()) {
                        detailText.setText(itemBean.getDetail());
                        if (!TextUtils.isEmpty(itemBean.getImageUrl())) picUrls.add(itemBean.getImageUrl());
                    }
                    picAdapter.notifyDataSetChanged();
                    // The grid is hidden when no URLs were collected.
                    recycler.setVisibility(picAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    return;
                }
                // A response with no result shows its message instead of details.
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void loadFailed(String error) {
                hideWaitDialog();
                ToastUtils.showToast(error);
            }
        });
    }

    /**
     * 获取操作按钮信息
     */
    public void loadOperateButtons() {
       decorateModel.getDecorateOperateBtn(mId,  mType, new LoadCallback<DecorateOperateBtnBean>() {
            @Override
            public void loadSuccess(DecorateOperateBtnBean bean) {
                // With a result present the row is shown, and each side becomes visible with its
                // name and id tag only when the response supplies that button.
                if (bean != null && bean.getResult() != null) {
                    btnLayout.setVisibility(View.VISIBLE);
                    if (bean.getResult().getLeft() != null) {
                        leftBtn.setVisibility(View.VISIBLE);
                        leftBtn.setText(bean.getResult().getLeft().getName());
                        leftBtn.setTag(bean.getResult().getLeft().getId());
                    } else {
                        leftBtn.setVisibility(View.GONE);
                    }
                    if (bean.getResult().getRigth() != null) {
                        rightBtn.setVisibility(View.VISIBLE);
                        rightBtn.setText(bean.getResult().getRigth().getName());
                        rightBtn.setTag(bean.getResult().getRigth().getId());
                    } else {
                        rightBtn.setVisibility(View.GONE);
                    }
                } else {
                    // Without a result the whole button row is hidden, whatever the type.
                    btnLayout.setVisibility(View.GONE);
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void loadFailed(String error) {
                ToastUtils.showToast(error);
            }
        });
    }

    public void onOperate(int operate) {
        // Only codes 5 and 6 submit: 5 sends empty content and 6 sends the fixed text "不合格"
        // (unqualified). Any other code is stored in operateCode but sends nothing.
        operateCode = operate;
        switch (operate) {
            case 5:
                submitOperate("");
                break;
            case 6: //不合格
                submitOperate("不合格");
                break;
        }
    }

    public void submitOperate(final String content) {
        showWaitDialog();
       // operateCode is turned into a string by concatenation; the other empty and null arguments
       // are passed through as they are.
       decorateModel.submitDecorateOperateBtn(operateCode + "", mType, mId, content, "", null, "", "", new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean bean) {
                hideWaitDialog();
                // The event's first value is "0" for empty content (code 5) and "1" otherwise
                // (code 6), with this activity's class name as the second value.
                EventBus.getDefault().post(new MessageEvent(TextUtils.isEmpty(content) ? "0" : "1", "DecorateProgressRefromDetailActivity"));
                ToastUtils.showToast(bean.getMsg());
                // The screen closes only after a successful submit; on failure it stays open and
                // shows the error.
                finish();
            }

            @Override
            public void loadFailed(String error) {
                hideWaitDialog();
                ToastUtils.showToast(error);
            }
        });
    }
}

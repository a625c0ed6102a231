/*
 * Shows one praise opinion fetched by id and, when opened for editing, lets the user flip two 0/1
 * flags and post a reply. initData reads the intent extras, sets a baseline layout for the mode,
 * wires the three-column image grid and then calls loadDetail. The loaded detail resets visibility
 * and the flags; the switch clicks toggle those flags and submitReply sends them. A successful
 * submit posts an EventBus message and closes the screen. The image list is shared between the
 * adapter and the preview launcher.
 */
package com.dorrovio.employeemanager.module.praise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dorrovio.employeemanager.module.praise.PraiseModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.PraiseDetailBean;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PraiseDetailActivity extends BaseMessageActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.room_info_text)
    TextView roomInfoText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.reception_switch_img)
    ImageView receptionSwitchImg;
    @BindView(R.id.dump_switch_img)
    ImageView dumpSwitchImg;
    @BindView(R.id.reply_edit)
    EditText replyEdit;
    @BindView(R.id.reply_edit_layout)
    LinearLayout replyEditLayout;
    @BindView(R.id.reply_text)
    TextView replyText;
    @BindView(R.id.reply_text_layout)
    LinearLayout replyTextLayout;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.reception_layout)
    LinearLayout receptionLayout;
    @BindView(R.id.reception_line_view)
    View receptionLineView;
    @BindView(R.id.dump_layout)
    LinearLayout dumpLayout;
    @BindView(R.id.dump_line_view)
    View dumpLineView;

    private DecoratePicListAdapter picAdapter;
    //图片列表
    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * Opinion id from the intent, used by both the detail load and the reply submit.
     */
    private String mId;
    /**
     * editMode comes from isEdit and allLook from isAllLook; both stay false when the extra is
     * absent.
     */
    private boolean editMode;
    private boolean allLook;
    /**
     * Flag values held as 0 or 1. They are filled from the loaded detail, flipped by the switch
     * images and then sent as strings on submit.
     */
    private int doPush, doPost;

    private PraiseModel praiseModel;

    /**
     * Packs the opinion id and mode flags into the intent that initData later reads back under the
     * same keys.
     */
    public static void start(Context context, String opinionId, boolean isEdit, boolean isAllLook, String jpushId) {
        Intent intent = new Intent(context, PraiseDetailActivity.class);
        intent.putExtra("id", opinionId);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("jpushId", jpushId);
        intent.putExtra("isAllLook", isAllLook);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);

        // EventBus rejects registering the same subscriber twice, so the check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getIntent() != null) {
            mId = getIntent().getStringExtra("id");
            editMode = getIntent().getBooleanExtra("isEdit", editMode);
            allLook = getIntent().getBooleanExtra("isAllLook", allLook);
        }

        tvTitle.setText("表扬");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        praiseModel = new PraiseModel();

        //设置样式
        if (editMode) {//编辑模式
            replyTextLayout.setVisibility(View.GONE);
        } else {
            receptionSwitchImg.setEnabled(false);
            dumpSwitchImg.setEnabled(false);
            replyEditLayout.setVisibility(View.GONE);
            btnLayout.setVisibility(View.GONE);
        }

        // allLook hides both flag rows and their dividers whatever the edit mode.
        if (allLook) {
            receptionLayout.setVisibility(View.GONE);
            receptionLineView.setVisibility(View.GONE);
            dumpLayout.setVisibility(View.GONE);
            dumpLineView.setVisibility(View.GONE);
        }


        // Three images per row. The adapter shares imageList, so the grid updates by refilling
        // that list and notifying the adapter.
        recycler.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        recycler.setItemAnimator(new DefaultItemAnimator());
        picAdapter = new DecoratePicListAdapter(this, imageList);
        recycler.setAdapter(picAdapter);
        picAdapter.setmOnPicClickListener(new DecoratePicListAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(String pic, int position) {
                showPicPreview(imageList, position);
            }
        });

        // Runs last so that every view and the adapter exist before the callback touches them.
        loadDetail();
    }

    public void loadDetail() {
        showWaitDialog();
        praiseModel.loadPraiseDetail(mId, new LoadCallback() {
            @Override
            public void loadSuccess(Object object) {
                // The callback is raw, so the result arrives as Object and is cast to the detail
                // bean.
                showDetail((PraiseDetailBean) object);
            }

            @Override
            public void loadFailed(String msg) {
                hideWaitDialog();
                ToastUtils.showToast(msg);
            }

            public void showDetail(PraiseDetailBean detailBean) {
                hideWaitDialog();
                // A response without a result falls to the else branch, which shows the bean's own
                // message.
                if (detailBean != null && detailBean.getResult() != null) {
                    roomInfoText.setText(detailBean.getResult().getRoomName());
                    contentText.setText(detailBean.getResult().getOpinionContent());
                    timeText.setText(detailBean.getResult().getCreateTime());
                    // A flag equal to 1 shows the on image; any other value shows off.
                    doPush = detailBean.getResult().getDoPush();
                    receptionSwitchImg.setImageResource(doPush == 1 ? R.mipmap.common_switch_on :
                            R.mipmap.common_switch_off);
                    doPost = detailBean.getResult().getDoPost();
                    dumpSwitchImg.setImageResource(doPost == 1 ? R.mipmap.common_switch_on :
                            R.mipmap.common_switch_off);
                    // processStatus 2 makes the screen read-only: switches disabled, the saved
                    // remark shown and the submit row hidden. Any other value reopens editing,
                    // even when the screen was started without isEdit.
                    if (detailBean.getResult().getProcessStatus() == 2) {
                        receptionSwitchImg.setEnabled(false);
                        dumpSwitchImg.setEnabled(false);
                        replyEditLayout.setVisibility(View.GONE);
                        replyTextLayout.setVisibility(View.VISIBLE);
                        replyText.setText(detailBean.getResult().getRemark());
                        btnLayout.setVisibility(View.GONE);
                    } else {
                        receptionSwitchImg.setEnabled(true);
                        dumpSwitchImg.setEnabled(true);
                        replyEditLayout.setVisibility(View.VISIBLE);
                        replyTextLayout.setVisibility(View.GONE);
                        btnLayout.setVisibility(View.VISIBLE);
                    }

                    // Both branches set the rows explicitly, so they match allLook after every
                    // load, not just the first.
                    if (allLook) {
                        receptionLayout.setVisibility(View.GONE);
                        receptionLineView.setVisibility(View.GONE);
                        dumpLayout.setVisibility(View.GONE);
                        dumpLineView.setVisibility(View.GONE);
                    } else {
                        receptionLayout.setVisibility(View.VISIBLE);
                        receptionLineView.setVisibility(View.VISIBLE);
                        dumpLayout.setVisibility(View.VISIBLE);
                        dumpLineView.setVisibility(View.VISIBLE);
                    }

                    // Clears before adding so a reload does not duplicate images. A null image
                    // list leaves the grid empty, and the recycler is hidden when the adapter
                    // reports no items.
                    imageList.clear();
                    if (detailBean.getResult().getImageList() != null) {
                        imageList.addAll(detailBean.getResult().getImageList());
                    }
                    picAdapter.notifyDataSetChanged();
                    recycler.setVisibility(picAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);


                } else {
                    ToastUtils.showToast(detailBean.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.reception_switch_img, R.id.dump_switch_img, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reception_switch_img:
                // Each click turns 0 into 1 and any other value into 0, so a stored 2 becomes 0.
                doPush = doPush == 0 ? 1 : 0;
                receptionSwitchImg.setImageResource(doPush == 1 ? R.mipmap.common_switch_on :
                        R.mipmap.common_switch_off);
                break;
            case R.id.dump_switch_img:
                doPost = doPost == 0 ? 1 : 0;
                dumpSwitchImg.setImageResource(doPost == 1 ? R.mipmap.common_switch_on :
                        R.mipmap.common_switch_off);
                break;
            // Submit sends whatever the switches and reply box hold at this moment.
            case R.id.submit_btn:
                submitReply();
                break;
        }
    }

    public void submitReply() {
        showWaitDialog();
        // Flags go out as decimal strings; for example, doPush 1 and doPost 0 send "1" and "0".
        // The reply text is sent exactly as typed.
        praiseModel.submitPraiseReply(mId, replyEdit.getText().toString(), String.valueOf(doPush), String.valueOf(doPost), new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean object) {
                hideWaitDialog();
                // The Add message, tagged with this class name, is posted before finish, and
                // subscribers on the default bus receive it.
                EventBus.getDefault().post(new MessageEvent("Add", "PraiseDetailActivity"));
                finish();
            }

            @Override
            public void loadFailed(String msg) {
                hideWaitDialog();
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * 打开图片预览
     *
     * @param pic      图片列表
     * @param position 打开对应图片的位置
     */
    public void showPicPreview(ArrayList<String> pic, int position) {
        // Passes the whole list and the tapped index so the preview can open on that image. The
        // enter animation is set right after startActivity, which is where it takes effect.
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", pic);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_praise_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}

/*
 * Shows one release permit, loaded by id, with its photos in a grid and its check log in a list,
 * and lets the viewer approve or reject it. The userType extra decides the approve label, which
 * statuses reveal the buttons, and which status code each button sends. "WPFX" uses 3 to approve
 * and 4 to reject; any other value, including null, uses 5 and 6. The load callback fills result,
 * picUrls and checkItems, and the click handlers stay inert until result is non-null. A successful
 * operation posts a MessageEvent with the status and the tag "ReleasePermitList" on EventBus, then
 * closes the screen.
 */
package com.dorrovio.employeemanager.module.releasepermit.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.BaseMessageActivity;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.decorate.adapter.DecoratePicListAdapter;
import com.dorrovio.employeemanager.module.releasepermit.dialog.RejectReasonDialog;
import com.dorrovio.employeemanager.module.releasepermit.adapter.CheckReleasePermitListAdapter;
import com.dorrovio.employeemanager.module.releasepermit.model.ReleasePermitModel;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ReleasePermitDetailBean;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ReleasePermitDetailActivity extends BaseMessageActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.room_info_text)
    TextView roomInfoText;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.release_reason_text)
    TextView releaseReasonText;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.good_desc_text)
    TextView goodDescText;
    @BindView(R.id.create_date_text)
    TextView createDateText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refuse_text)
    TextView refuseText;
    @BindView(R.id.refuse_layout)
    LinearLayout refuseLayout;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    @BindView(R.id.check_recycler)
    RecyclerView checkRecycler;
    @BindView(R.id.check_layout)
    LinearLayout checkLayout;

    /**
     * The permit id from the "id" extra. It is used both to load the detail and to send the
     * approve or reject operation.
     */
    private String mId;

    /**
     * Only the exact string "WPFX" takes the first branch of each userType check; every other
     * value takes the second.
     */
    private String userType;

    /**
     * Stays null until a response with a non-null result arrives; left_btn and right_btn do
     * nothing while it is null.
     */
    private ReleasePermitDetailBean.ResultBean result;

    private ReleasePermitModel model;

    private DecoratePicListAdapter picAdapter;

    private CheckReleasePermitListAdapter checkAdapter;

    private RejectReasonDialog rejectDialog;

    /**
     * picAdapter is built from this instance, so the list is cleared and refilled in place and
     * never reassigned.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    /**
     * Refilled in place for the same reason as picUrls, because checkAdapter is built from this
     * instance.
     */
    private ArrayList<ReleasePermitDetailBean.CheckReleasePermitItemBean> checkItems;

    /**
     * Packs the extras that initData reads back by the same keys.
     */
    public static void start(Context context, String id, String jpushid, String type) {
        Intent intent = new Intent(context, ReleasePermitDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("jpushId", jpushid);
        intent.putExtra("userType", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        mId = getIntent().getStringExtra("id");
        userType = getIntent().getStringExtra("userType");
        // Binding must come before any view field is used; until then tvTitle, the recyclers and
        // rightBtn are all null.
        ButterKnife.bind(this);
        tvTitle.setText("放行详情");
        model = new ReleasePermitModel();
        recycler.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recycler.setItemAnimator(new DefaultItemAnimator());
        picAdapter = new DecoratePicListAdapter(this, picUrls);
        recycler.setAdapter(picAdapter);
        recycler.setNestedScrollingEnabled(false);
        picAdapter.setmOnPicClickListener(new DecoratePicListAdapter.OnPicClickListener() {
            @Override
            public void onPicClick(String path, int position) {
                // Passes the whole URL list together with the tapped index so the viewer can open
                // at that picture.
                openPicViewer(picUrls, position);
            }
        });
        checkItems = new ArrayList<>();
        checkRecycler.setLayoutManager(new LinearLayoutManager(this));
        checkAdapter = new CheckReleasePermitListAdapter(this, checkItems, userType);
        checkRecycler.setAdapter(checkAdapter);
        checkRecycler.setNestedScrollingEnabled(false);
        // The approve label is set before loading and depends only on userType, not on the
        // permit's status.
        rightBtn.setText(("WPFX".equals(userType) ? "通过" : "放行"));
        // Loading runs last because its callback calls notifyDataSetChanged on both adapters,
        // which must already be attached.
        loadDetail();
    }

    public void loadDetail() {
        // The wait dialog is hidden on both callback paths, including the path where the result is
        // null.
        showWaitDialog();
        model.getReleasePermitDetail(mId, new LoadCallback() {
            @Override
            public void loadSuccess(Object t) {
                showReleasePermitDetail((ReleasePermitDetailBean) t);
            }

            public void showReleasePermitDetail(ReleasePermitDetailBean releasePermitDetailBean) {
                hideWaitDialog();
                // result is assigned before the null check, so a response without a result leaves
                // it null and keeps both buttons inert.
                result = releasePermitDetailBean.getResult();
                if (releasePermitDetailBean.getResult() != null) {
                    roomInfoText.setText(releasePermitDetailBean.getResult().getRoomDesc());
                    userNameText.setText(releasePermitDetailBean.getResult().getUserName());
                    phoneText.setText(releasePermitDetailBean.getResult().getMobile());
                    releaseReasonText.setText(releasePermitDetailBean.getResult().getReleaseReason());
                    dateText.setText(releasePermitDetailBean.getResult().getReleaseDate());
                    goodDescText.setText(releasePermitDetailBean.getResult().getGoodsDesc());
                    createDateText.setText(releasePermitDetailBean.getResult().getCreateTime());
                    // The button row shows only for statuses the viewer can act on. For example,
                    // status 1 shows it for "WPFX" and hides it for others, while status 3 does
                    // the reverse.
                    if ("WPFX".equals(userType)) {
                        if (releasePermitDetailBean.getResult().getStatus() == 0 ||
                                releasePermitDetailBean.getResult().getStatus() == 1) {
                            btnLayout.setVisibility(View.VISIBLE);
                        } else {
                            btnLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (releasePermitDetailBean.getResult().getStatus() == 3) {
                            btnLayout.setVisibility(View.VISIBLE);
                        } else {
                            btnLayout.setVisibility(View.GONE);
                        }
                    }
                    // Clearing first means a null image list leaves the grid empty instead of
                    // keeping photos from an earlier load.
                    picUrls.clear();
                    if (releasePermitDetailBean.getResult().getImageUrls() != null) {
                        picUrls.addAll(releasePermitDetailBean.getResult().getImageUrls());
                    }
                    picAdapter.notifyDataSetChanged();
                    if (TextUtils.isEmpty(releasePermitDetailBean.getResult().getRejectReason())) {
                        refuseLayout.setVisibility(View.GONE);
                    } else {
                        refuseLayout.setVisibility(View.VISIBLE);
                        refuseText.setText(releasePermitDetailBean.getResult().getRejectReason());
                    }
                    checkItems.clear();
                    // The check section stays hidden when the log list is null or empty, but
                    // checkItems is still cleared so stale rows cannot remain.
                    if (releasePermitDetailBean.getResult().getLogList() != null
                            && releasePermitDetailBean.getResult().getLogList().size() > 0) {
                        checkLayout.setVisibility(View.VISIBLE);
                        checkItems.addAll(releasePermitDetailBean.getResult().getLogList());
                    } else {
                        checkLayout.setVisibility(View.GONE);
                    }
                    checkAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(releasePermitDetailBean.getMsg());
                }
            }

            @Override
            public void loadFailed(String msg) {
                hideWaitDialog();
                ToastUtils.showToast(msg);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_permit_detail;
    }

    /**
     * tv_left closes the screen, left_btn asks for a reason and then rejects, and right_btn
     * approves with an empty reason.
     */
    @OnClick({R.id.tv_left, R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.left_btn:
                if (result == null) {
                    return;
                }
                // The dialog is created once and reused. Its listener reads userType when called,
                // so the status codes always follow the current value.
                if (rejectDialog == null) {
                    rejectDialog = new RejectReasonDialog(this);
                    rejectDialog.setRejectListener(new RejectReasonDialog.RejectReasonListener() {
                        @Override
                        public void onReject(String reason) {
                            operatePermit(("WPFX".equals(userType) ? "4" : "6"), reason);
                        }
                    });
                }
                rejectDialog.showDialog();
                break;
            case R.id.right_btn:
                if (result == null) {
                    return;
                }
                operatePermit(("WPFX".equals(userType) ? "3" : "5"), "");
                break;
        }
    }

    /**
     * status is both sent to the server and carried in the posted MessageEvent. On failure the
     * screen stays open, so the user can try again.
     */
    public void operatePermit(String status, String rejectReason) {
        showWaitDialog();
        model.opeateReleasePermit(mId, status, rejectReason, new LoadCallback<ResponseBean>() {
            @Override
            public void loadSuccess(ResponseBean responseBean) {
                hideWaitDialog();
                ToastUtils.showToast(responseBean.getMsg());
                // The event is posted before finish(), so subscribers listening for
                // "ReleasePermitList" hear about the change while this screen closes.
                EventBus.getDefault().post(new MessageEvent(status, "ReleasePermitList"));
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
     * 展示大图
     */
    public void openPicViewer(ArrayList<String> urlList, int position) {
        // ArrayList is Serializable, so the list travels as a Serializable extra under the key
        // "list", with the start index under "position".
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", urlList);
        startActivity(intent);
        // Called right after startActivity, so image_show_in animates the viewer in and anim_none
        // keeps this screen still.
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }
}

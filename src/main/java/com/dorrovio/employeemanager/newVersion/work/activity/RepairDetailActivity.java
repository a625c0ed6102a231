/*
 * Shows the detail of one repair work order and runs the actions a user can take on it. The order
 * code, and an optional type, come from the launching intent. On each resume the screen fetches
 * the detail through RepairModel and, unless the type is 1, also fetches the list of allowed
 * operations. The detail response fills the views and is kept in detailBean; the operation
 * response labels the left and right buttons and is kept in operateListBean. The click handlers
 * read both beans to choose a follow-up screen or to send an operation directly, and a successful
 * direct operation reloads both and posts an EventBus refresh message.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.activity.BaseMessageActivity;
import com.dorrovio.employeemanager.common.x5fileview.FileDisplayActivity;
import com.dorrovio.employeemanager.map.GDMapActivity;
import com.dorrovio.employeemanager.map.LocationHelper;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.work.adapter.VideoPictureAdapter;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.employeemanager.newVersion.view.PlayOrderVoiceView;
import com.dorrovio.employeemanager.newVersion.work.adapter.RepairDetailLogListAdapter;
import com.dorrovio.employeemanager.newVersion.work.adapter.RepairOperationListAdapter;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryOperateListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RecyclerDataTypeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.ui.FraBigPicActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.StringUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.xujiaji.happybubble.BubbleDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Every annotated view field below is filled by the ButterKnife.bind call in initData, and the
 * listeners and load callbacks that use them are all set up after that call.
 */
public class RepairDetailActivity extends BaseMessageActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_phone)
    ImageView ivUserPhone;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.ll_eq_info)
    LinearLayout llEqInfo;
    @BindView(R.id.tv_eq_name)
    TextView tvEqName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cb_more_content)
    CheckBox cbMoreContent;
    @BindView(R.id.ll_doc)
    LinearLayout llDoc;
    @BindView(R.id.iv_doc)
    ImageView ivDoc;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.tv_doc_type)
    TextView tvDocType;
    @BindView(R.id.rc_logList)
    RecyclerView rcLogList;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.povv)
    PlayOrderVoiceView povv;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_middle)
    Button btnMiddle;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.ll_fix_info)
    LinearLayout llFixInfo;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_fix_status)
    TextView tvFixStatus;
    @BindView(R.id.ll_appointment_time)
    LinearLayout llAppointmentTime;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.ll_duty_Company)
    LinearLayout llDutyCompany;
    @BindView(R.id.tv_duty_Company)
    TextView tvDutyCompany;
    @BindView(R.id.ll_have_time)
    LinearLayout llHaveTime;
    @BindView(R.id.tv_have_time)
    TextView tvHaveTime;
    @BindView(R.id.tv_log_is_show_detail)
    TextView tvLogIsShowDetail;
    @BindView(R.id.rl_empty_content)
    RelativeLayout rlEmptyContent;
    @BindView(R.id.iv_user_photo)
    ImageView ivUserPhoto;
    @BindView(R.id.ll_assessment)
    LinearLayout llAssessment;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_assessment_contents)
    TextView tvAssessmentContents;
    @BindView(R.id.v_name)
    View vName;
    @BindView(R.id.tv_order_text)
    TextView tvOrderText;
    @BindView(R.id.tv_link_order_text)
    TextView tvLinkOrderText;
    @BindView(R.id.tv_link_order_number)
    TextView tvLinkOrderNumber;
    @BindView(R.id.ll_link_order_number)
    LinearLayout llLinkOrderNumber;
    @BindView(R.id.tv_link_order_department)
    TextView tvLinkOrderDepartment;
    @BindView(R.id.ll_link_order_department)
    LinearLayout llLinkOrderDepartment;
    @BindView(R.id.tv_link_order_detail)
    TextView tvLinkOrderDetail;
    @BindView(R.id.locatingInfoLayout)
    RelativeLayout locatingInfoLayout;
    @BindView(R.id.thumbMapImg)
    ImageView thumbMapImg;
    @BindView(R.id.tv_LocationInfo)
    TextView tvLocationInfo;
    @BindView(R.id.ll_link_order_detail)
    LinearLayout llLinkOrderDetail;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.view_parentWork_line)
    View parentWorkLine;
    @BindView(R.id.view_parentWorkLayout)
    LinearLayout parentWorkLayout;
    @BindView(R.id.tv_parentWorkDescribe)
    TextView tvParentWorkDescribe;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    /**
     * Created once in initData with an empty list so the log RecyclerView has an adapter before
     * any data arrives; each detail load empties its list and passes it the new logs.
     */
    private RepairDetailLogListAdapter logAdapter;
    /**
     * Created in initData and used by loadDetail, loadOperateList and the left button, so those
     * depend on initData having already run.
     */
    private RepairModel repairModel;
    /**
     * Comes from the "intentWorkorderCode" extra. It is sent with every request made here and
     * passed to each screen opened from here.
     */
    private String workorderCode;
    /**
     * Comes from the "intentWorkorderType" extra, defaulting to 0. Value 1 skips the
     * operation-list request and hides the operation bar and middle button; the detail load shows
     * them again only when the order status is "1". Any other value loads the operation list on
     * each resume and after a direct operation.
     */
    private int workorderType = 0;

    /**
     * Sets only the order-code extra, so a screen opened this way reads type 0 and loads the
     * operation list. The linked-order row also uses this to open the partner order.
     */
    public static void start(Activity activity, String workorderCode) {
        activity.startActivity(new Intent(activity, RepairDetailActivity.class).putExtra("intentWorkorderCode", workorderCode));
    }

    /**
     * Popup listing the right button's sub-operations. It is kept in a field so that choosing an
     * item can dismiss it before the next screen opens.
     */
    private BubbleDialog operationBubble;
    /**
     * Latest successful detail response, replaced on each load and null until the first one
     * arrives. The left button, right button and map row check for null before using it.
     */
    private QueryDetailBean detailBean;
    /**
     * Latest operation list; its left and right entries decide what the buttons do. It is assigned
     * only when a response carries a non-null result, so a failed or empty reload keeps the
     * previous value.
     */
    public QueryOperateListBean operateListBean;

    /**
     * Media items for the horizontal strip, with videos first and pictures after. It is cleared
     * and rebuilt on each detail load, and the item-click handler looks items up in it by adapter
     * position.
     */
    ArrayList<RecyclerDataTypeBean> mediaList;

    /**
     * Reads the intent extras, sets up both lists and attaches every click handler. No data is
     * requested here; the detail and operation loads are started from onResume.
     */
    @Override
    protected void initData() {
        super.initData();
        ButterKnife.bind(this);
        workorderCode = getIntent().getStringExtra("intentWorkorderCode");
        workorderType = getIntent().getIntExtra("intentWorkorderType", 0);
        tvTitle.setText("工单详情");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RepairDetailActivity.this.onBackPressed();
            }
        });
        mediaList = new ArrayList<>();
        // The media strip scrolls horizontally, while the log list keeps the default vertical
        // orientation.
        LinearLayoutManager imageLinearLayoutManager = new LinearLayoutManager(this);
        imageLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(imageLinearLayoutManager);
        rcLogList.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<QueryDetailBean.ResultBean.LogListBean> data = new ArrayList<>();
        logAdapter = new RepairDetailLogListAdapter(this, data);
        rcLogList.setAdapter(logAdapter);
        // The tag on the name view holds the full attachment URL stored by the last detail load,
        // and the displayed name is passed as the viewer title.
        llDoc.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                openDocument(tvDocName.getTag().toString(), tvDocName.getText().toString());
            }
        });
        ivUserPhone.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The tag holds the phone number written by the last detail load. If the tag is
                // missing or empty, a toast appears instead of the dialer.
                if (ivUserPhone.getTag() == null || TextUtils.isEmpty(ivUserPhone.getTag().toString())) {
                    ToastUtils.showToast("暂无联系方式");
                } else {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ivUserPhone.getTag().toString()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        repairModel = new RepairModel();
        btnLeft.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The action depends on the numeric id of the left operation. Ids 35, 3 and 39 are
                // sent straight to the server; 36 and 18 open staff selection; 2 opens the
                // customer-service staff picker with the order's type, community and code; any
                // other id opens the operation form. The form is also told whether a responsible
                // unit name is present.
                if (detailBean != null) {
                    if (operateListBean.getResult().getLeft().getId() == 35 ||
                            operateListBean.getResult().getLeft().getId() == 3
                            || operateListBean.getResult().getLeft().getId() == 39) {
                        showWaitDialog();
                        // Only the order code, the operation id and the appointment-time text
                        // carry values; every other argument is empty or null. The time text is
                        // whatever a detail load last wrote into that view.
                        repairModel.repairOperate(RepairDetailActivity.this, workorderCode, operateListBean.getResult().getLeft().getId() + "", "", "", "",
                                tvAppointmentTime.getText().toString(), "", "", "", "", "",
                                "", "", null, new LoadCallback<ResponseBean>() {
                                    @Override
                                    public void loadSuccess(ResponseBean responseBean) {
                                        // Matching onResume, the operation list is reloaded only
                                        // for orders whose type is not 1. Then the detail is
                                        // reloaded, other screens are told through EventBus to
                                        // refresh, and the server message is shown.
                                        hideWaitDialog();
                                        if (workorderType != 1)
                                            loadOperateList();
                                        loadDetail();
                                        EventBus.getDefault().post(new MessageEvent("refreshActivity", "RepairDetailActivity"));
                                        ToastUtils.showToast(responseBean.getMsg());
                                    }

                                    @Override
                                    public void loadFailed(String message) {
                                        hideWaitDialog();
                                        ToastUtils.showToast(message);
                                    }
                                });
                    } else if (operateListBean.getResult().getLeft().getId() == 36 ||
                            operateListBean.getResult().getLeft().getId() == 18) {
                        // The operation id is passed as a string so the staff screen knows which
                        // of the two operations it is carrying out.
                        ChooseRepairReceiveStaffActivity.start(RepairDetailActivity.this, workorderCode, operateListBean.getResult().getLeft().getId() + "");
                    } else if (operateListBean.getResult().getLeft().getId() == 2) {
                        CustomerServiceSelectOfStaffActivity.start(RepairDetailActivity.this, detailBean.getResult().getTypeId(),
                                detailBean.getResult().getComId(), detailBean.getResult().getWorkorderCode());

                    } else {
                        RepairOperateActivity.start2(RepairDetailActivity.this, workorderCode, operateListBean.getResult().getLeft().getId() + "",
                                !TextUtils.isEmpty(detailBean.getResult().getDutyName()));
                    }
                }

            }
        });
        // The middle button is visible only for type-1 orders whose status is "1". It opens the
        // same staff picker as left id 2, using fields of the loaded detail.
        btnMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerServiceSelectOfStaffActivity.start(RepairDetailActivity.this, detailBean.getResult().getTypeId(),
                        detailBean.getResult().getComId(), detailBean.getResult().getWorkorderCode());

            }
        });
        btnRight.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (detailBean != null) {
                    // For an SBBX order, a right operation with id 7 opens staff selection and the
                    // handler stops there. Otherwise id 16 opens the operation form directly. Any
                    // other right operation with a non-empty sub-list shows that list in a bubble;
                    // with an empty sub-list the tap does nothing.
                    if ("SBBX".equals(detailBean.getResult().getCategory()) && operateListBean.getResult().getRight().getId() == 7) {
                        ChooseRepairReceiveStaffActivity.start(RepairDetailActivity.this, workorderCode, operateListBean.getResult().getRight().getId() + "");
                        return;
                    }
                    if (operateListBean.getResult().getRight().getId() == 16) {
                        RepairOperateActivity.start2(RepairDetailActivity.this, workorderCode, "16", !TextUtils.isEmpty(detailBean.getResult().getDutyName()));
                    } else if (operateListBean.getResult().getRight().getList().size() > 0) {
                        //弹出操作列表
                        View bubble = LayoutInflater.from(RepairDetailActivity.this).inflate(R.layout.dialog_bubble_repair_opreation, null);
                        RecyclerView rcOpreation = bubble.findViewById(R.id.rc_opreation);
                        rcOpreation.setLayoutManager(new LinearLayoutManager(RepairDetailActivity.this));
                        RepairOperationListAdapter operationListAdapter = new RepairOperationListAdapter(RepairDetailActivity.this, operateListBean.getResult().getRight().getList());
                        rcOpreation.setAdapter(operationListAdapter);
                        // The bubble is anchored to the right button and placed above it, moved by
                        // 8 on the Y axis.
                        operationBubble = new BubbleDialog(RepairDetailActivity.this).addContentView(bubble).setClickedView(btnRight).setPosition(BubbleDialog.Position.TOP).setOffsetY(8).calBar(true);
                        operationBubble.show();
                        operationListAdapter.setOnItemClickListener2(new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object itemData, int position) {
                                handleItemClick((QueryOperateListBean.ResultBean.ListBean) itemData, position);
                            }

                            // The bubble is dismissed first. Then sub-operation id "25" opens
                            // staff selection and every other id opens the operation form. These
                            // ids are compared as strings, unlike the numeric left and right ids.
                            public void handleItemClick(QueryOperateListBean.ResultBean.ListBean data, int position) {
                                if (operationBubble != null)
                                    operationBubble.dismiss();
                                if ("25".equals(data.getId())) {
                                    //转人员
                                    ChooseRepairReceiveStaffActivity.start(RepairDetailActivity.this, workorderCode, data.getId());
                                } else {
                                    RepairOperateActivity.start2(
                                            RepairDetailActivity.this, workorderCode, data.getId(),
                                            !TextUtils.isEmpty(detailBean.getResult().getDutyName()));
                                }

                            }
                        });
                    }
                }

            }
        });
        tvLogIsShowDetail.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                //展开日志
                if (logAdapter != null) {
                    // Switches the log adapter between simple and full mode. The label always
                    // names the change the next tap will make.
                    if (logAdapter.getSimpleMode()) {
                        tvLogIsShowDetail.setText("收起详情");
                        logAdapter.setSimpleMode(false);
                    } else {
                        tvLogIsShowDetail.setText("查看详情");
                        logAdapter.setSimpleMode(true);
                    }
                }
            }
        });
        locatingInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a detail has loaded, because the description and
                // coordinates come from detailBean.
                if (detailBean == null) return;
                GDMapActivity.requestAndStart(RepairDetailActivity.this,
                        detailBean.getResult().getLocationDesc(), detailBean.getResult().getLongitude(), detailBean.getResult().getLatitude());
            }
        });
    }

    /**
     * Reloads on every resume, so changes made on the operation form or a staff picker appear when
     * the user comes back. Type-1 orders skip the operation list and have the bar and middle
     * button hidden here; showDetail may show them again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (workorderType != 1) {
            loadOperateList();
        } else if (workorderType == 1) {
            llOperate.setVisibility(View.GONE);
            btnMiddle.setVisibility(View.GONE);
        }
        loadDetail();//加载详情
    }

    /**
     * Shows a wait dialog and requests the detail. Success fills the page and failure swaps the
     * content for the empty view; both paths hide the dialog.
     */
    protected void loadDetail() {
        showWaitDialog();
        repairModel.queryDetail(this, workorderCode, new LoadCallback<QueryDetailBean>() {
            @Override
            public void loadSuccess(QueryDetailBean queryDetailBean) {
                showDetail(queryDetailBean);
            }

            private void showDetail(QueryDetailBean data) {
                hideWaitDialog();
                rlEmptyContent.setVisibility(View.GONE);
                nsvContent.setVisibility(View.VISIBLE);
                detailBean = data;
                // Only a type-1 order in status "1" gets the bar and middle button back. The
                // operation list is never loaded for type 1, so the left and right buttons keep
                // whatever state the layout gives them.
                if (workorderType == 1 && "1".equals(data.getResult().getStatus())) {
                    llOperate.setVisibility(View.VISIBLE);
                    btnMiddle.setVisibility(View.VISIBLE);
                }
                // SBBX orders show the equipment block with name, repair category and area. Every
                // other category shows the reporter block, whose location line joins the
                // community, building, unit and room names with no separator.
                if ("SBBX".equals(detailBean.getResult().getCategory())) {
                    //设备报修
                    llUserInfo.setVisibility(View.GONE);
                    llEqInfo.setVisibility(View.VISIBLE);
                    tvEqName.setText(detailBean.getResult().getEquipName());
                    tvClass.setText(detailBean.getResult().getRepaircateName());
                    tvPosition.setText(detailBean.getResult().getEquipArea());
                } else {
                    llUserInfo.setVisibility(View.VISIBLE);
                    llEqInfo.setVisibility(View.GONE);
                    llFixInfo.setVisibility(View.VISIBLE);
                    //用户信息
                    ivUserPhone.setTag(data.getResult().getCreatorPhone());
                    tvPosition.setText(data.getResult().getComName() + data.getResult().getBuildName() + data.getResult().getUnitName() +
                            data.getResult().getRoomName());
                    tvClass.setText(data.getResult().getCategoryName());
                }
                // Status "5" shows the completed badge; every other status hides it.
                if ("5".equals(data.getResult().getStatus())) {
                    tvOrderStatus.setVisibility(View.VISIBLE);
                    tvOrderStatus.setText("已完成");
                } else {
                    tvOrderStatus.setVisibility(View.GONE);
                }
                // Each optional field from here on hides its row when the value is empty and
                // otherwise shows it with that text. The appointment row is driven by startTime.
                if (TextUtils.isEmpty(detailBean.getResult().getCreateTime())) {
                    tvCreateTime.setVisibility(View.GONE);
                } else {
                    tvCreateTime.setVisibility(View.VISIBLE);
                    tvCreateTime.setText(data.getResult().getCreateTime());
                }
                if (TextUtils.isEmpty(detailBean.getResult().getStartTime())) {
                    llAppointmentTime.setVisibility(View.GONE);
                } else {
                    llAppointmentTime.setVisibility(View.VISIBLE);
                    tvAppointmentTime.setText(data.getResult().getStartTime());
                }
                if (TextUtils.isEmpty(data.getResult().getDutyName())) {
                    llDutyCompany.setVisibility(View.GONE);
                } else {
                    llDutyCompany.setVisibility(View.VISIBLE);
                    tvDutyCompany.setText(data.getResult().getDutyName());
                }
                tvFixStatus.setText(data.getResult().getStatusName());
                if (TextUtils.isEmpty(data.getResult().getHaveTime())) {
                    llHaveTime.setVisibility(View.GONE);
                } else {
                    llHaveTime.setVisibility(View.VISIBLE);
                    tvHaveTime.setText(data.getResult().getHaveTime());
                }
                // Team type "0" is a plain order and hides the linked row. Type "1" labels this as
                // the main order and the linked code as the collaborating order. Type "2" swaps
                // the labels so this is the collaborating order and the linked one the original.
                // Any other value shows the linked row without relabeling.
                if ("0".equals(data.getResult().getWorkorderTeamType())) {
                    //普通工单流程
                    tvOrderNumber.setText(data.getResult().getWorkorderCode());
                    llLinkOrderNumber.setVisibility(View.GONE);
                } else {
                    llLinkOrderNumber.setVisibility(View.VISIBLE);
                    if ("1".equals(data.getResult().getWorkorderTeamType())) {
                        //主工单 主工单重新命名
                        tvOrderText.setText("工单号：");
                        tvOrderNumber.setText(data.getResult().getWorkorderCode());

                        tvLinkOrderText.setText("协同工单号：");
                        tvLinkOrderNumber.setText(data.getResult().getWorkorderTeamCode());
                    } else if ("2".equals(data.getResult().getWorkorderTeamType())) {
                        //子工单，子工单重新命名，从工单命名
                        tvOrderText.setText("协同工单号：");
                        tvOrderNumber.setText(data.getResult().getWorkorderCode());

                        tvLinkOrderText.setText("原工单号：");
                        tvLinkOrderNumber.setText(data.getResult().getWorkorderTeamCode());
                    }
                    if (TextUtils.isEmpty(data.getResult().getTeamOrgName())) {
                        llLinkOrderDepartment.setVisibility(View.GONE);
                    } else {
                        llLinkOrderDepartment.setVisibility(View.VISIBLE);
                        //协同部门
                        tvLinkOrderDepartment.setText(data.getResult().getTeamOrgName());
                    }
                    if (TextUtils.isEmpty(data.getResult().getWorkorderDetail())) {
                        llLinkOrderDetail.setVisibility(View.GONE);
                    } else {
                        llLinkOrderDetail.setVisibility(View.VISIBLE);
                        tvLinkOrderDetail.setText(data.getResult().getWorkorderDetail());
                    }
                    // Tapping the linked row opens another instance of this screen for the partner
                    // order's code.
                    llLinkOrderNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            start(RepairDetailActivity.this, data.getResult().getWorkorderTeamCode());
                        }
                    });
                }
                // The detail text is trimmed before display. When the detail is null, the text
                // view keeps its previous content.
                if (data != null && data.getResult() != null && data.getResult().getDetail() != null) {
                    tvContent.setText(data.getResult().getDetail().trim());
                }
                // Text longer than two lines is clamped to two, and a checkbox appears that
                // toggles between two lines and no limit.
                if (tvContent.getLineCount() > 2) {
                    tvContent.setMaxLines(2);
                    cbMoreContent.setVisibility(View.VISIBLE);
                    cbMoreContent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                cbMoreContent.setText("收起内容");
                                tvContent.setMaxLines(Integer.MAX_VALUE);
                            } else {
                                cbMoreContent.setText("展开内容");
                                tvContent.setMaxLines(2);
                            }
                        }
                    });
                }
                tvUserName.setText(data.getResult().getName());
                // This tag is set for every category and replaces the creator phone tagged above
                // for non-SBBX orders, so dialing always uses getPhone.
                ivUserPhone.setTag(data.getResult().getPhone());
                //加载头像
                Glide.with(RepairDetailActivity.this)
                        .load(TextUtils.isEmpty(data.getResult().getImage()) ? R.drawable.image_default_avatar : data.getResult().getImage()).centerCrop()
                        .transform(new jp.wasabeef.glide.transformations.CropCircleTransformation())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivUserPhoto);
                // The strip is hidden only when both the picture list and the video list are null
                // or empty. Otherwise videos are added first with type 1 and pictures after with
                // type 0, so with 2 videos and 3 pictures, positions 0 and 1 are videos and 2 to 4
                // are pictures.
                if ((data.getResult().getPicList() == null || data.getResult().getPicList().isEmpty()) &&
                        (data.getResult().getVideoList() == null || data.getResult().getVideoList().isEmpty())) {
                    rvImage.setVisibility(View.GONE);
                } else {
                    rvImage.setVisibility(View.VISIBLE);
                    mediaList.clear();
                    if (data.getResult().getVideoList() != null && !data.getResult().getVideoList().isEmpty()) {
                        for (String url : data.getResult().getVideoList()) {
                            RecyclerDataTypeBean recyclerDataTypeBean = new RecyclerDataTypeBean();
                            recyclerDataTypeBean.setUrl(url);
                            recyclerDataTypeBean.setType(1);
                            mediaList.add(recyclerDataTypeBean);
                        }
                    }
                    if (data.getResult().getPicList() != null && !data.getResult().getPicList().isEmpty()) {
                        for (String url : data.getResult().getPicList()) {
                            RecyclerDataTypeBean recyclerDataTypeBean = new RecyclerDataTypeBean();
                            recyclerDataTypeBean.setUrl(url);
                            recyclerDataTypeBean.setType(0);
                            mediaList.add(recyclerDataTypeBean);
                        }
                    }
                    // A new adapter is built over the shared mediaList on every load.
                    VideoPictureAdapter imageAdapter = new VideoPictureAdapter(RepairDetailActivity.this, mediaList);
                    rvImage.setAdapter(imageAdapter);
                    imageAdapter.setOnItemClickListener(new VideoPictureAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // A type-1 item plays as a video. Its URL is decoded as UTF-8, falling
                            // back to the raw URL if decoding throws, and the text after the last
                            // slash becomes the title.
                            if (mediaList.get(position).getType() == 1) {
                                String videoUrl = mediaList.get(position).getUrl();
                                try {
                                    videoUrl = URLDecoder.decode(mediaList.get(position).getUrl(), "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                String name = videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
                                com.shuyu.gsyvideoplayer.GSYVideo.VideoPlayer.play(RepairDetailActivity.this, view, videoUrl, name);
                            } else {
                                // A picture tap opens the viewer over the picture URLs only. With
                                // 2 videos and 3 pictures, tapping position 3 gives 3 minus (5
                                // minus 3) = 1, the second picture.
                                ArrayList<String> imageList = new ArrayList<>();
                                for (RecyclerDataTypeBean imageData : mediaList) {
                                    if (imageData.getType() == 0) {
                                        imageList.add(imageData.getUrl());
                                    }
                                }

                                // videos are listed before all images, so skip every one of them
                                previewImages(imageList, position - (mediaList.size() - imageList.size()));
                            }

                        }
                    });
                }
                // Only the first voice recording in the list is given to the player.
                if (data.getResult().getRadioList() != null && data.getResult().getRadioList().size() > 0) {
                    llVoice.setVisibility(View.VISIBLE);
                    povv.setNowPlayUrl(data.getResult().getRadioList().get(0));
                } else {
                    llVoice.setVisibility(View.GONE);
                }
                // Only the first attachment is shown. Its name is the text after the last slash,
                // and the icon is picked by a case-insensitive substring check in the order pdf,
                // ppt, xls, doc, txt, so "a.docx" gets the Word icon. Names longer than 20
                // characters are shown as a generic label, while the tag keeps the full URL for
                // opening.
                if (data.getResult().getFileList() != null && data.getResult().getFileList().size() > 0) {
                    llDoc.setVisibility(View.VISIBLE);
                    String[] split = data.getResult().getFileList().get(0).split("/");
                    String docName = split[split.length - 1];
                    if (docName.toLowerCase().contains(".pdf")) {
                        ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.icon_pdf));
                    } else if (docName.toLowerCase().contains(".ppt")) {
                        ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.icon_ppt));
                    } else if (docName.toLowerCase().contains(".xls")) {
                        ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.icon_excel));
                    } else if (docName.toLowerCase().contains(".doc")) {
                        ivDoc.setImageDrawable(getResources().getDrawable(R.drawable.icon_word));
                    } else if (docName.toLowerCase().contains(".txt")) {
                        ivDoc.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_txt));
                    } else {
                        ivDoc.setImageDrawable(getResources().getDrawable(R.mipmap.vw_ic_file));
                    }
                    tvDocName.setText(docName.length() > 20 ? "附件" : docName);
                    tvDocName.setTag(data.getResult().getFileList().get(0));
                } else {
                    llDoc.setVisibility(View.GONE);
                }
                logAdapter.data.clear();
                logAdapter.setData(data.getResult().getLogList());
                tvClass.setFocusable(true);
                // The view is made focusable in touch mode before requestFocus, which has no
                // effect on a view that is not focusable in touch mode.
                tvClass.setFocusableInTouchMode(true);
                tvClass.requestFocus();
                //加载评价
                if (data.getResult().getStarLevel() == 0) {
                    llAssessment.setVisibility(View.GONE);
                } else {
                    llAssessment.setVisibility(View.VISIBLE);
                    ratingBar.setRating(data.getResult().getStarLevel());
                    tvAssessmentContents.setText(data.getResult().getStarDetail());

                }

                // A parent job description that StringUtils.isBlank reports as blank hides both
                // the divider and the block.
                if (StringUtils.isBlank(data.getResult().getFatherJobDesc())) {
                    parentWorkLine.setVisibility(View.GONE);
                    parentWorkLayout.setVisibility(View.GONE);

                } else {
                    parentWorkLine.setVisibility(View.VISIBLE);
                    parentWorkLayout.setVisibility(View.VISIBLE);
                    tvParentWorkDescribe.setText(data.getResult().getFatherJobDesc());

                }

                // When a location description exists, the row shows it together with a static map
                // thumbnail. LocationHelper builds the map URL from the stored longitude and
                // latitude.
                if (StringUtils.isBlank(data.getResult().getLocationDesc())) {
                    locatingInfoLayout.setVisibility(View.GONE);
                } else {
                    locatingInfoLayout.setVisibility(View.VISIBLE);
                    tvLocationInfo.setText(data.getResult().getLocationDesc());
                    Glide.with(getBaseContext())
                            .load(LocationHelper.getInstance().buildStaticMapUrl(data.getResult().getLongitude(), data.getResult().getLatitude()))
                            .into(thumbMapImg);
                }
                // 实际开始  startTime
                if (!TextUtils.isEmpty(data.getResult().getCustomStarttime())) {
                    // When the actual start and end rows are hidden, their text is also cleared,
                    // so a value from an earlier load is not left in them.
                    llStartTime.setVisibility(View.VISIBLE);
                    tvStartTime.setText(data.getResult().getCustomStarttime());
                } else {
                    llStartTime.setVisibility(View.GONE);
                    tvStartTime.setText("");
                }

                //实际结束  endTime
                if (!TextUtils.isEmpty(data.getResult().getCustomEndtime())) {
                    llEndTime.setVisibility(View.VISIBLE);
                    tvEndTime.setText(data.getResult().getCustomEndtime());
                } else {
                    llEndTime.setVisibility(View.GONE);
                    tvEndTime.setText("");
                }

            }

            @Override
            public void loadFailed(String message) {
                // On failure, the scroll content is hidden and the empty view is shown; the beans
                // from any earlier load stay as they were.
                hideWaitDialog();
                nsvContent.setVisibility(View.GONE);
                rlEmptyContent.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the pause on to the voice player view.
        povv.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the voice player when the screen is destroyed.
        povv.stopPlayer();
    }

    /**
     * Requests the allowed operations. With a result, the bar shows if either side exists, and
     * each button shows with its name and numeric id as tag, or hides when its side is null. A
     * null result or a failure hides the whole bar and leaves operateListBean unchanged.
     */
    protected void loadOperateList() {
        repairModel.queryOperateList(this, workorderCode, new LoadCallback<QueryOperateListBean>() {
            @Override
            public void loadSuccess(QueryOperateListBean queryOperateListBean) {
                showOperateList(queryOperateListBean);
            }

            private void showOperateList(QueryOperateListBean data) {
                if (data.getResult() != null) {
                    operateListBean = data;
                    if (data.getResult().getLeft() == null && data.getResult().getRight() == null) {
                        llOperate.setVisibility(View.GONE);
                    } else {
                        llOperate.setVisibility(View.VISIBLE);
                    }
                    if (data.getResult().getLeft() != null) {
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setText(data.getResult().getLeft().getName());
                        btnLeft.setTag(data.getResult().getLeft().getId());
                    } else {
                        btnLeft.setVisibility(View.GONE);
                    }
                    if (data.getResult().getRight() != null) {
                        btnRight.setVisibility(View.VISIBLE);
                        btnRight.setText(data.getResult().getRight().getName());
                        btnRight.setTag(data.getResult().getRight().getId());
                    } else {
                        btnRight.setVisibility(View.GONE);
                    }

                } else {
                    llOperate.setVisibility(View.GONE);
                }

            }

            @Override
            public void loadFailed(String message) {
                llOperate.setVisibility(View.GONE);
            }
        });
    }

    public void openDocument(String url, String name) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The viewer opens only when both storage permissions are already held. Otherwise this
        // call only requests them, with code 10086, and does not open the file.
        if (!EasyPermissions.hasPermissions(RepairDetailActivity.this, perms)) {
            EasyPermissions.requestPermissions(RepairDetailActivity.this, "需要访问手机存储权限！", 10086,
                    perms);
        } else {
            FileDisplayActivity.actionStart(this, url, name);
        }

    }

    //点击图片进行预览
    public void previewImages(ArrayList<String> list, int position) {
        // The selected URL is logged first, so position must be a valid index into list. The
        // viewer then opens at that index with a custom enter animation.
        LogUtils.e(list.get(position));
        Intent intent = new Intent(this, FraBigPicActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("list", list);
        startActivity(intent);
        overridePendingTransition(R.anim.image_show_in, R.anim.anim_none);
    }

    @Override
    public int getLayoutId() {
        // Layout that the base activity inflates for this screen.
        return R.layout.activity_24_repair_detail;
    }
}

package com.dorrovio.employeemanager.module.visit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.visit.VisitApi;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PropertyPersonnelInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:新增拜访
 */
public class AddVisitInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.room_info_text)
    TextView roomInfoText;
    @BindView(R.id.rv_xinzeng_yuangong)
    RecyclerView rvXinzengYuangong;
    @BindView(R.id.visit_user_name_edit)
    EditText visitUserNameEdit;
    @BindView(R.id.visit_user_phone_edit)
    EditText visitUserPhoneEdit;
    @BindView(R.id.visit_user_company_edit)
    EditText visitUserCompanyEdit;
    @BindView(R.id.visit_purpose_edit)
    EditText visitPurposeEdit;
    @BindView(R.id.visit_opinion_edit)
    EditText visitOpinionEdit;
    @BindView(R.id.very_satisfy_rbtn)
    RadioButton verySatisfyRbtn;
    @BindView(R.id.satisfy_rbtn)
    RadioButton satisfyRbtn;
    @BindView(R.id.common_rbtn)
    RadioButton commonRbtn;
    @BindView(R.id.not_satisfy_rbtn)
    RadioButton notSatisfyRbtn;
    @BindView(R.id.manyi_radiogroup)
    RadioGroup manyiRadiogroup;
    @BindView(R.id.result_argument_edit)
    EditText resultArgumentEdit;
    @BindView(R.id.result_program_edit)
    EditText resultProgramEdit;
    @BindView(R.id.remark_edit)
    EditText remarkEdit;
    @BindView(R.id.done_rbtn)
    RadioButton doneRbtn;
    @BindView(R.id.wait_rbtn)
    RadioButton waitRbtn;
    @BindView(R.id.finsh_group)
    RadioGroup finshGroup;

    private String roomInfo;
    private String projectId;
    private String buildingId;
    private String unitId;
    private String roomId;
    List<PropertyPersonnelInfoBean> staffList;
    private VisitApi visitModel;

    private ArrayList<String> staffImageUrls = new ArrayList<>();

    BaseRecyclerAdapter staffAdapter;

    /**
     * Each extra key here must match a key read in initData. A missing extra leaves the matching
     * field null.
     */
    public static void launch(Context context, String roomInfo, String projectId, String buildingId, String unitId, String roomId) {
        Intent intent = new Intent(context, AddVisitInfoActivity.class);
        intent.putExtra("roomInfo", roomInfo);
        intent.putExtra("projectId", projectId);
        intent.putExtra("buildingId", buildingId);
        intent.putExtra("unitId", unitId);
        intent.putExtra("roomId", roomId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_visit_info;
    }

    @Override
    protected void initData() {
        // Binding has to happen before any bound view is used below.
        ButterKnife.bind(this);

        visitModel = new VisitApi();
        if (getIntent() != null) {
            roomInfo = getIntent().getStringExtra("roomInfo");
            projectId = getIntent().getStringExtra("projectId");
            buildingId = getIntent().getStringExtra("buildingId");
            unitId = getIntent().getStringExtra("unitId");
            roomId = getIntent().getStringExtra("roomId");
        }

        tvTitle.setText("新增拜访");

        // setupStaffList creates staffList and staffAdapter, so it must run before
        // addCurrentUserToStaff uses them.
        setupStaffList();

        addCurrentUserToStaff();

        roomInfoText.setText(roomInfo);
    }

    /**
     * 拜访中的员工列表配置
     */
    public void setupStaffList() {

        // The staff grid shows four cells per row.
        rvXinzengYuangong.setLayoutManager(new GridLayoutManager(AddVisitInfoActivity.this, 4, GridLayoutManager.VERTICAL, false));


        // The trailing null is the add cell. Real staff always sit before it, so the last index is
        // the add cell. A size of 1 means nobody is chosen yet.
        staffList = new ArrayList<>();
        staffList.add(null);

        staffAdapter = new BaseRecyclerAdapter<PropertyPersonnelInfoBean>(AddVisitInfoActivity.this, staffList) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final PropertyPersonnelInfoBean propertyPersonnelInfoBean) {
                ImageView touxiangImgae = (ImageView) holder.getView(R.id.iv_yuangong_touxiang);
                ImageView statusImage = (ImageView) holder.getView(R.id.iv_touxiang_status);
                TextView nameText = (TextView) holder.getView(R.id.tv_yuangong_name);

                // A null item draws the add cell with no delete icon. Any other item shows its
                // avatar, its name and the delete icon.
                if (propertyPersonnelInfoBean != null) {
                    if (TextUtils.isEmpty(propertyPersonnelInfoBean.getEmpImage())) {
                        touxiangImgae.setImageResource(R.drawable.image_default_avatar);
                    } else {
                        // The default avatar is also the image shown if loading the URL fails.
                        Drawable errorDrawable = getResources().getDrawable(R.drawable.image_default_avatar);
                        ImageLoader.loadImage(mContext, propertyPersonnelInfoBean.getEmpImage(), touxiangImgae, errorDrawable);
                    }
                    nameText.setText(propertyPersonnelInfoBean.getEmpName());
                    staffImageUrls.add(propertyPersonnelInfoBean.getEmpImage() + "?imageslim");

                    statusImage.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(mContext).load(R.drawable.image_add_staff).into(touxiangImgae);
                    nameText.setText("添加");
                    statusImage.setVisibility(View.GONE);
                }

                statusImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the add cell never removes anything, so the trailing null
                        // survives.
                        if (propertyPersonnelInfoBean != null) {
                            staffList.remove(position);
                            staffAdapter.notifyDataSetChanged();
                        }
                    }

                });

            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_work_yuangong_small_new;
            }
        };
        rvXinzengYuangong.setAdapter(staffAdapter);

        staffAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int mPosition) {
                // Only the last cell, the add cell, opens the picker. Taps on staff cells do
                // nothing here. The current list is passed along with its trailing null. 1001 is
                // the request code matched in onActivityResult.
                if (mPosition == staffList.size() - 1) {
                    startActivityForResult(new Intent(AddVisitInfoActivity.this, SelectVisitStaffListActivity.class)
                            .putExtra("staffList", ((Serializable) staffList))
                            .putExtra("comId", projectId), 1001);
                }
            }
        });//子条目点击事件
    }

    /**
     * Puts the logged-in employee first so the add cell stays last. This relies on the login info
     * and its result already being present.
     */
    public void addCurrentUserToStaff() {
        PropertyPersonnelInfoBean propertyPersonnelInfoBean = new PropertyPersonnelInfoBean();

        LoginInfoBean loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        LoginInfoBean.ResultBean loginInfoResult = loginInfo.getResult();
        propertyPersonnelInfoBean.setEmpName(loginInfoResult.getEmpName());
        propertyPersonnelInfoBean.setEmpImage(loginInfoResult.getEmpImage());
        propertyPersonnelInfoBean.setEmpId(loginInfoResult.getEmpId());

        staffList.add(0, propertyPersonnelInfoBean);
        staffAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // A result with no data leaves the current list untouched.
                    if (data == null) return;
                    // The picker's list replaces the current one entirely. The null add cell is
                    // then appended again so it stays last.
                    staffList.clear();
                    staffList.addAll((List<PropertyPersonnelInfoBean>) data.getSerializableExtra("mChoosedDataList"));
                    staffList.add(staffList.size(), null);
                    staffAdapter.notifyDataSetChanged();

                    break;
            }
        }
    }

    /**
     * Both the back text and the confirm button arrive here and are told apart by view id.
     */
    @OnClick({R.id.tv_left, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;

            case R.id.confirm_btn:
                if (validateInput()) {
                    submitVisit();
                }
                break;
        }
    }

    public boolean validateInput() {
        // A size of 1 means only the add cell is left, so at least one real staff member is
        // required.
        if (staffList == null || staffList.size() <= 1) {
            ToastUtils.showToast("请选择参与人员！");
            return false;
        }
        if (TextUtils.isEmpty(visitUserNameEdit.getText().toString())) {
            ToastUtils.showToast("请输入受访人姓名！");
            return false;
        }
        if (TextUtils.isEmpty(visitUserPhoneEdit.getText().toString())) {
            ToastUtils.showToast("请输入受访人手机号！");
            return false;
        }
        if (TextUtils.isEmpty(visitPurposeEdit.getText().toString())) {
            ToastUtils.showToast("请输入此次拜访目的！");
            return false;
        }

        return true;
    }

    public void submitVisit() {

        showWaitDialog();

        // Each radio button's tag holds the value sent to the server for that choice. This happens
        // for both the satisfaction group and the finish group.
        int radioButtonId = manyiRadiogroup.getCheckedRadioButtonId();
        RadioButton radioButton = manyiRadiogroup.findViewById(radioButtonId);
        final String manyiDegree = (String) radioButton.getTag();

        int finshRadioButtonId = finshGroup.getCheckedRadioButtonId();
        RadioButton fradioButton = finshGroup.findViewById(finshRadioButtonId);
        final String staffFinishStatus = (String) fradioButton.getTag();

        // Joins staff names with ';' and skips null or nameless entries. The last separator is
        // then cut off. For example, [A, B, null] gives "A;B;" and then "A;B".
        String staffIdsStr = "";
        for (PropertyPersonnelInfoBean staffInfo : staffList) {
            if (staffInfo != null && !TextUtils.isEmpty(staffInfo.getEmpName())) {
                staffIdsStr += staffInfo.getEmpName() + ";";
            }
        }
        staffIdsStr = staffIdsStr.substring(0, staffIdsStr.length() - 1);

        visitModel.saveVisit(roomId, projectId,
                staffIdsStr,
                visitUserNameEdit.getText().toString(),
                visitUserPhoneEdit.getText().toString(),
                visitPurposeEdit.getText().toString(),
                visitOpinionEdit.getText().toString(),
                manyiDegree,
                staffFinishStatus,
                visitUserCompanyEdit.getText().toString(),
                resultArgumentEdit.getText().toString(),
                resultProgramEdit.getText().toString(),
                remarkEdit.getText().toString(), new LoadCallback<ResponseBean>() {
                    @Override
                    public void loadSuccess(ResponseBean data) {
                        // The screen closes first, and then the list is told through EventBus. The
                        // event carries the chosen finish status and the string VisitListFragment.
                        hideWaitDialog();
                        finish();
                        EventBus.getDefault().post(new MessageEvent(staffFinishStatus, "VisitListFragment"));
                    }

                    @Override
                    public void loadFailed(String msg) {
                        // On failure the form stays open with its input intact, so the user can
                        // submit again.
                        hideWaitDialog();
                        ToastUtils.showToast(msg);
                    }
                });
    }
}

/*
 * Shows the details of one piece of equipment. initData reads the eqCode argument and requests
 * that equipment from EqModel.getEqInfo. On success bindDetail copies the result into the
 * ButterKnife-bound views, and on failure the message is shown as a toast. The two click handlers
 * then read back what bindDetail wrote: the position link opens EqRepairListByPositionActivity
 * with the area text and the organisation id kept in tvCommunity's tag, and the fix button builds
 * an EqListBean item from the view texts for EqAddFixActivity. Views exist only between
 * onCreateView and onDestroyView.
 */
package com.dorrovio.employeemanager.newVersion.equipment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqAddFixActivity;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqRepairListByPositionActivity;
import com.dorrovio.employeemanager.newVersion.model.EqModel;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqListBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

public class EqDetailFragment extends BaseFragment {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.tv_supplier_phone)
    TextView tvSupplierPhone;
    @BindView(R.id.tv_receiveTime)
    TextView tvReceiveTime;
    @BindView(R.id.tv_position_enter)
    TextView tvPositionEnter;
    @BindView(R.id.btn_go_fix)
    Button btnGoFix;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private String eqCode;

    /**
     * The arguments bundle carries eqCode under the same "eqCode" key that initData reads back.
     */
    public static EqDetailFragment newInstance(String eqName, String eqCode) {
        Bundle bundle = new Bundle();
        bundle.putString("eqCode", eqCode);
        EqDetailFragment fragment = new EqDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, then ButterKnife.bind fills every @BindView field from this
        // view.
        View view = inflater.inflate(R.layout.fragment_25_eq_detail, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields once the view is gone. A second unbind on the same binder
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void initData() {
        // Depends on the arguments that newInstance sets; without them getArguments() has nothing
        // to read.
        eqCode = getArguments().getString("eqCode");
        EqModel eqModel = new EqModel();
        LoadCallback callback = new LoadCallback() {
            @Override
            public void loadSuccess(Object model) {
                bindDetail((EqInfoDetailBean) model);
            }

            @Override
            public void loadFailed(String msg) {
                ToastUtils.showToast(msg);
            }
        };
        // The result comes back through the callback. Until it succeeds the views keep their
        // layout defaults, and the click handlers below read whatever text is current at click
        // time.
        eqModel.getEqInfo(EqDetailFragment.this, eqCode, callback);
        tvPositionEnter.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Sends the area text and the org id that bindDetail stored as tvCommunity's tag.
                // Before a successful load the tag is null, so an empty string is sent instead.
                startActivity(new Intent(getActivity(), EqRepairListByPositionActivity.class)
                        .putExtra("getListFromPosition", tvPosition.getText().toString())
                        .putExtra("getListFromPositionOrgId", tvCommunity.getTag() != null ? tvCommunity.getTag().toString() : ""));
            }
        });
        btnGoFix.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Every field is taken from the displayed text rather than from the loaded model,
                // so it matches what bindDetail last wrote into each view.
                EqListBean.ResultBean.ListBean bean = new EqListBean.ResultBean.ListBean();
                bean.setEquipName(tvName.getText().toString());
                bean.setEquipId(tvNum.getText().toString());
                bean.setEquipModel(tvType.getText().toString());
                bean.setOrgId(tvCommunity.getText().toString());
                bean.setEquipArea(tvPosition.getText().toString());

                startActivity(new Intent(getActivity(), EqAddFixActivity.class)
                        .putExtra("eqBean", bean));
            }
        });
    }

    /**
     * Copies each field of the model's result into its view and also stores the org id as
     * tvCommunity's tag, where the position link reads it.
     */
    private void bindDetail(EqInfoDetailBean model) {
        tvName.setText(model.getResult().getEquipName());
        tvNum.setText(model.getResult().getEquipId());
        tvCommunity.setText(model.getResult().getOrgName());
        tvCommunity.setTag(model.getResult().getOrgId());
        tvRelation.setText(model.getResult().getFaName());
        tvType.setText(model.getResult().getEquipModel());
        tvSpecification.setText(model.getResult().getEquipSpec());
        tvPosition.setText(model.getResult().getEquipArea());
        tvDuty.setText(model.getResult().getPosName());
        tvSupplier.setText(model.getResult().getEquipMake());
        tvSupplierPhone.setText(model.getResult().getSupplierPhone());
        tvReceiveTime.setText(model.getResult().getReceiveTime());
    }
}

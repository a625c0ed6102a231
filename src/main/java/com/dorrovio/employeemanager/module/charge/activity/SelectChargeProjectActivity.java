/*
 * Lets the user choose an asset type and then one asset of that type, and opens the charge order
 * list for that asset. The index of the chosen type is stored as the tag on typeText. A click on
 * the name row reads that tag to pick one of three selection dialogs. Each dialog's callback
 * writes the shared fields sourceName, sourceId, sourceSn and comId. Choosing a new type in the
 * picker clears those fields, so an asset of the old type cannot be submitted. The confirm button
 * stops until sourceId is set, then passes the fields and sourceType to ChargeOrderListActivity.
 */
package com.dorrovio.employeemanager.module.charge.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorrovio.jiesoneframe.widget.toolsfinal.StringUtils;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.charge.chooser.BuildingSelectDialog;
import com.dorrovio.employeemanager.module.charge.chooser.ChooseCarPortListDialog;
import com.dorrovio.employeemanager.module.charge.chooser.ChoosePlaceListDialog;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

import java.util.Arrays;

/**
 * 选择收费项目界面
 */
public class SelectChargeProjectActivity extends BaseActivity {
    //*************** UI ***********************************************************************/
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.select_charge_project_name_text)
    TextView nameText;
    @BindView(R.id.select_charge_project_type_text)
    TextView typeText;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    //*************** vars ***********************************************************************/
    private String[] typeNames = {"房屋", "车位", "场地"};
    /**
     * Built on the first showTypePicker call and reused afterwards, so the builder's styling runs
     * only once.
     */
    private OptionsPickerView optionsPicker;
    private String sourceId;//要切换的资产id
    /**
     * Holds the parent node id of the chosen asset (bnid for rooms, nnid for parking spaces and
     * venues), sent as the "sourceSn" extra.
     */
    private String sourceSn;
    private BuildingSelectDialog roomDialog;

    private String sourceName;
    private String comId;
    private ChooseCarPortListDialog parkDialog;
    private ChoosePlaceListDialog placeDialog;
    /**
     * Starts as "room" to match the type tag 0 set in initData, and changes only when the name row
     * opens a dialog for another type.
     */
    private String sourceType = "room";
//*************** init data *****************************************************************************/

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_charge_project;
    }

    @Override
    protected void initData() {
        // Must run before any bound view is used below; until then every @BindView field is null.
        ButterKnife.bind(this);

        tvTitle.setText("选择资产");
        ivRight.setImageResource(R.drawable.image_26_eq_search);
        ivRight.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each dialog is created once and reused; whichever callback fires last decides the
        // selection fields, since all three write the same fields.
        roomDialog = new BuildingSelectDialog(this);
        roomDialog.setSelectCallback(new BuildingSelectDialog.SelectCallback() {
            @Override
            public void onRoomSelected(String buildingId, String comId, String unitId, String unitName, String doorCode, String bnid, String rnid) {
                // The displayed name joins building, unit id, unit name and door code with single
                // spaces; rnid becomes the asset id and bnid its parent id.
                sourceName = buildingId + " " + unitId + " " + unitName + " " + doorCode;
                nameText.setText(sourceName);
                sourceId = rnid;
                sourceSn = bnid;
                SelectChargeProjectActivity.this.comId = comId;
            }
        });

        parkDialog = new ChooseCarPortListDialog(this);
        parkDialog.setOnSelectListener(new ChooseCarPortListDialog.CarportSelectListener() {
            @Override
            public void onSelected(String nodeId, String comId, String areaName, String parkName, String nnid, String pnid) {
                // For parking spaces the name joins node, area and space name; pnid is the asset
                // id and nnid its parent id.
                SelectChargeProjectActivity.this.sourceName = nodeId + " " + areaName + " " + parkName;
                nameText.setText(sourceName);
                sourceId = pnid;
                sourceSn = nnid;
                SelectChargeProjectActivity.this.comId = comId;
            }
        });

        placeDialog = new ChoosePlaceListDialog(this);
        placeDialog.setOnSelectListener(new ChoosePlaceListDialog.PlaceSelectListener() {
            @Override
            public void onSelected(String nodeId, String comId, String placeName, String nnid, String pnid) {
                // A venue's name is its node id and place name; the id mapping matches the parking
                // dialog.
                sourceName = nodeId + " " + placeName;
                nameText.setText(sourceName);
                sourceId = pnid;
                sourceSn = nnid;
                SelectChargeProjectActivity.this.comId = comId;
            }
        });
        // Setting tag 0 here is required: both the name-row click and showTypePicker cast the tag
        // to int, and a missing tag would fail when it is unboxed.
        typeText.setText(typeNames[0]);
        typeText.setTag(0);
    }

    @OnClick({R.id.iv_right, R.id.select_charge_project_type_layout, R.id.select_charge_project_name_layout, R.id.select_charge_project_down_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                Intent intent = new Intent(this, SearchChargeAssetListActivity.class);
                startActivity(intent);
                break;
            case R.id.select_charge_project_type_layout:
                showTypePicker();
                break;
            case R.id.select_charge_project_name_layout:
                // the tag holds the index of the selected asset type
                switch ((int) typeText.getTag()) {
                    // Tag values 0, 1 and 2 follow the order of typeNames; any other value matches
                    // no case and opens nothing.
                    case 0:
                        roomDialog.showDialog();
                        sourceType = "room";
                        break;
                    case 1:
                        parkDialog.showDialog();
                        sourceType = "park";
                        break;
                    case 2:
                        placeDialog.showDialog();
                        sourceType = "place";
                }
                break;
            case R.id.select_charge_project_down_btn:
                // An id that was never set, or that the type picker cleared to "", stops here with
                // a toast, and no screen is opened.
                if (StringUtils.isEmpty(sourceId)) {
                    ToastUtils.showToast("请选择资产信息！");
                    return;
                }
                // Every key is put even when its value is empty, so the order list always receives
                // all five extras.
                Intent orderList = new Intent(this, ChargeOrderListActivity.class);
                orderList.putExtra("sourceSn", sourceSn);
                orderList.putExtra("sourceId", sourceId);
                orderList.putExtra("sourceName", sourceName);
                orderList.putExtra("sourceType", sourceType);
                orderList.putExtra("comId", comId);
                startActivity(orderList);
                break;
        }
    }

    /**
     * Shows a single-column picker over typeNames, set to the current type. A confirmed choice
     * updates the type and clears the previous asset.
     */
    public void showTypePicker() {
        if (optionsPicker == null) {
            optionsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the row chosen in the single column (0 to 2) and becomes the new
                    // tag that the name-row click switches on.
                    typeText.setTag(options1);
                    typeText.setText(typeNames[options1]);
                    // The old asset belongs to the previous type, so the name, ids and community
                    // are cleared; sourceType stays as it was until a dialog is next opened.
                    sourceName = "";
                    nameText.setText(sourceName);
                    sourceId = "";
                    sourceSn = "";
                    comId = "";
                }
            }).setCancelText("取消").setSubmitText("确定").setTitleSize(18).setTitleText("选择资产类型").setOutSideCancelable(false).setTitleColor(getResources().getColor(R.color.color_black_333333)).setSubmitColor(getResources().getColor(R.color.orange)).setCancelColor(0XFF646464).setTitleBgColor(getResources().getColor(R.color.white)).setBgColor(0XFFFFFFFF).setTextColorCenter(0XFF333333).setTextColorOut(0XFF999999).build();
            // A single list gives the picker one column, so only options1 carries a meaningful
            // index.
            optionsPicker.setPicker(Arrays.asList(typeNames));
        }
        optionsPicker.setSelectOptions((int) typeText.getTag());//恢复使用选择数据
        optionsPicker.show();
    }
}

/*
 * Shows a sliding panel where the user builds a set of work-order filters and returns them to the
 * caller. onCreate reads a MoreFilterBean and a queryStatus string from the launching intent,
 * shows the optional rows that match that status, and fills every field from the bean. Each
 * selectable row keeps its label in a TextView's text and its id in the same view's tag, with an
 * empty tag meaning "not chosen". The confirm button reads those tags and texts back into a new
 * bean and posts it on EventBus. Community, building and unit depend on each other, so each must
 * be chosen before the next one. Touch handling closes the soft keyboard when the user taps
 * outside the focused EditText.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.callback.LoadCallback;
import com.dorrovio.employeemanager.newVersion.Utils.barlibrary.ImmersionBar;
import com.dorrovio.employeemanager.newVersion.model.RepairModel;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Build_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Community_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.Query_position_Unit_Bean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.repairFilter.FilterStatusBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.repairFilter.FilterTypeBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.repairFilter.MoreFilterBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.pickerview.option.FilterPicker;
import com.trello.rxlifecycle3.components.RxActivity;
import com.zhy.android.percent.support.PercentRelativeLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 更多筛选弹出选择
 */
public class FilterActivity extends RxActivity {
    /**
     * Tapping this area hides the soft keyboard if it is showing; otherwise it closes the panel
     * without posting anything.
     */
    @BindView(R.id.ll_blank)
    LinearLayout llBlank;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    /**
     * The picker TextViews that follow hold the selected label as text and the selected id as
     * their tag. The confirm handler and the building and unit prerequisite checks call
     * getTag().toString() on them, so fillFilterViews must have set every tag before any of those
     * handlers can run.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_community)
    LinearLayout llCommunity;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.ll_building)
    LinearLayout llBuilding;
    @BindView(R.id.tv_building)
    TextView tvBuilding;
    @BindView(R.id.ll_unit)
    LinearLayout llUnit;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.ll_room)
    LinearLayout llRoom;
    /**
     * Free-text fields such as the room number and the staff name carry no tag. Only their text is
     * read back, and only into the name of the matching bean.
     */
    @BindView(R.id.et_room)
    EditText etRoom;
    @BindView(R.id.ll_warning)
    LinearLayout llWarning;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.ll_not_deal)
    LinearLayout llNotDeal;
    @BindView(R.id.tv_not_deal)
    TextView tvNotDeal;
    @BindView(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.ll_history_fix_calss)
    LinearLayout llHistoryFixCalss;
    @BindView(R.id.tv_history_fix_calss)
    TextView tvHistoryFixCalss;
    @BindView(R.id.btn_left_button)
    AppCompatButton btnLeftButton;
    @BindView(R.id.btn_right_button)
    AppCompatButton btnRightButton;
    @BindView(R.id.rl_content)
    PercentRelativeLayout rlContent;
    @BindView(R.id.divide_type)
    View divideType;
    @BindView(R.id.divide_status)
    View divideStatus;
    @BindView(R.id.divide_community)
    View divideCommunity;
    @BindView(R.id.divide_building)
    View divideBuilding;
    @BindView(R.id.divide_unit)
    View divideUnit;
    /**
     * This is a neutral view that takes focus after the keyboard is hidden, so the EditText that
     * had focus loses it and does not reopen the keyboard.
     */
    @BindView(R.id.focus)
    LinearLayout focus;

    /**
     * This holds the bean that onCreate fills the views from. Reset replaces it with a fresh bean,
     * while confirm builds its own bean from the views and does not read this field.
     */
    private MoreFilterBean filterBean;
    private ImmersionBar immersionBar;
    private Unbinder unbinder;
    @BindView(R.id.ll_staff_name)
    LinearLayout llStaffName;
    @BindView(R.id.et_staff_name)
    EditText etStaffName;
    /**
     * These are the press and release times in milliseconds, set in dispatchTouchEvent. Their
     * difference decides whether a gesture that moved right or down still counts as a tap.
     */
    private long startTime = 0;
    private   long endTime  = 0;
    /**
     * These caches are cleared and refilled on each successful load. The picker callbacks index
     * into them with the selected position, so each list must stay in the same order as the labels
     * shown in its picker.
     */
    private ArrayList<FilterStatusBean.ResultBean> statusList = new ArrayList<>();
    private ArrayList<Query_position_Community_Bean.ResultBean> communityList = new ArrayList<>();
    private ArrayList<Query_position_Build_Bean.ResultBean> buildList = new ArrayList<>();
    private ArrayList<Query_position_Unit_Bean.ResultBean> unitList = new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent with dark icons so the panel draws under it.
        // fitsSystemWindows keeps the content from sliding beneath the bar.
        immersionBar = ImmersionBar.with( this );
        immersionBar.init();
        immersionBar.statusBarColor( R.color.transparent ).fitsSystemWindows( true ).statusBarDarkFont( true ).init();
        // This slide-in animation pairs with the slide-out animation applied in finish(), so every
        // exit path animates the same way.
        overridePendingTransition( R.anim.anim_right_in, R.anim.anim_none );
        setContentView( R.layout.activity_filter );
        unbinder = ButterKnife.bind( this );
        //更新筛选选择结果
        filterBean = new MoreFilterBean();
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle. Without a "moreFilterBean" extra the panel starts from an empty MoreFilterBean.
        if (getIntent().getExtras().get( "moreFilterBean" ) != null) {
            filterBean = (MoreFilterBean) getIntent().getExtras().get( "moreFilterBean" );
        }
       //筛选类型
        String queryStatus = getIntent().getStringExtra( "queryStatus" );
        if(! "todo".equals( queryStatus )){
            if ("doing".equals( queryStatus )) {
                //进行中-预警 不预警     -不暂停 暂停
                llWarning.setVisibility( View.VISIBLE );
                llNotDeal.setVisibility( View.VISIBLE );
            }else  if( "done".equals( queryStatus )){
                //已完结-评价  未评价
                llEvaluation.setVisibility( View.VISIBLE );
            }else  if( "child".equals( queryStatus )){
                //下属工单-工号
                llStaffName.setVisibility( View.VISIBLE );
            }else  if( "history".equals( queryStatus )){
                //历史工单 - 报修策类工种
                llHistoryFixCalss.setVisibility( View.VISIBLE );
            }
        }

        //填充筛选框默认值
        fillFilterViews(filterBean);

        //绑定监听
        bindListeners();

    }

    //填充筛选框默认值
    public void fillFilterViews(  MoreFilterBean filterBean ) {
        //类型
        if (TextUtils.isEmpty( filterBean.getTypeBean().getId() )) {
            // The type row uses "全部" with an empty tag as its cleared state, and the other rows
            // use "请选择". Either way, the empty tag is what the rest of the code treats as unset.
            // Each sub-bean of filterBean is dereferenced without a null check.
            tvType.setText( "全部" );
            tvType.setTag( "" );
        } else {
            tvType.setText( filterBean.getTypeBean().getName() );
            tvType.setTag( filterBean.getTypeBean().getId() );
        }
        //工单状态
        if (TextUtils.isEmpty( filterBean.getStatusBean().getId() )) {
            tvStatus.setText( "请选择" );
            tvStatus.setTag( "" );
        } else {
            tvStatus.setText( filterBean.getStatusBean().getName() );
            tvStatus.setTag( filterBean.getStatusBean().getId() );
        }
        //小区
        if (TextUtils.isEmpty( filterBean.getComBean().getId() )) {
            tvCommunity.setText( "请选择" );
            tvCommunity.setTag( "" );
        } else {
            tvCommunity.setText( filterBean.getComBean().getName() );
            tvCommunity.setTag( filterBean.getComBean().getId() );
        }
        //楼栋
        if (TextUtils.isEmpty( filterBean.getBuildBean().getId() )) {
            tvBuilding.setText( "请选择" );
            tvBuilding.setTag( "" );
        } else {
            tvBuilding.setText( filterBean.getBuildBean().getName() );
            tvBuilding.setTag( filterBean.getBuildBean().getId() );
        }
        //单元
        if (TextUtils.isEmpty( filterBean.getUnitBean().getId() )) {
            tvUnit.setText( "请选择" );
            tvUnit.setTag( "" );
        } else {
            tvUnit.setText( filterBean.getUnitBean().getName() );
            tvUnit.setTag( filterBean.getUnitBean().getId() );
        }
        //房号
        if (TextUtils.isEmpty( filterBean.getRoomBean().getName() )) {
            // The room number is restored from the name of the room bean, because that bean never
            // carries an id. Confirm likewise sets only its name.
            etRoom.setText( "" );
        } else {
            etRoom.setText( filterBean.getRoomBean().getName() );
        }
        //工号
        if (TextUtils.isEmpty( filterBean.getChildNameBean().getName() )) {
            etStaffName.setText( "" );
        } else {
            etStaffName.setText( filterBean.getChildNameBean().getName() );
        }

        //预警
        if (TextUtils.isEmpty( filterBean.getWarnBean().getId() )) {
            // Warning, pause, evaluation and repair class are filled even when onCreate left their
            // rows hidden. Their tags are therefore always set, and confirm can read them in every
            // mode.
            tvWarning.setText( "请选择" );
            tvWarning.setTag( "" );
        } else {
            tvWarning.setText( filterBean.getWarnBean().getName() );
            tvWarning.setTag( filterBean.getWarnBean().getId() );
        }
        //暂停
        if (TextUtils.isEmpty( filterBean.getPauseBean().getId() )) {
            tvNotDeal.setText( "请选择" );
            tvNotDeal.setTag( "" );
        } else {
            tvNotDeal.setText( filterBean.getPauseBean().getName() );
            tvNotDeal.setTag( filterBean.getPauseBean().getId() );
        }
        //评价
        if (TextUtils.isEmpty( filterBean.getEvaluateBean().getId() )) {
            tvEvaluation.setText( "请选择" );
            tvEvaluation.setTag( "" );
        } else {
            tvEvaluation.setText( filterBean.getEvaluateBean().getName() );
            tvEvaluation.setTag( filterBean.getEvaluateBean().getId() );
        }
        //报修策类工种
        if (TextUtils.isEmpty( filterBean.getFixClassBean().getId() )) {
            tvHistoryFixCalss.setText( "请选择" );
            tvHistoryFixCalss.setTag( "" );
        } else {
            tvHistoryFixCalss.setText( filterBean.getFixClassBean().getName() );
            tvHistoryFixCalss.setTag( filterBean.getFixClassBean().getId() );
        }
    }
    //绑定监听
    public void bindListeners() {
        //空白布局点击取消
        llBlank.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {
                // Every row, the reset button and the confirm button use this two-step pattern. If
                // the keyboard is up, the first tap only closes it and moves focus to the focus
                // view. A second tap is needed to perform the row's action.
                if (isKeyboardVisible()) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();

                } else {
                    // finish() is overridden below, so closing here also plays the slide-out
                    // animation.
                    finish();
                }
            }
        } )
        ;

        //筛选-类型
        llType.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {
                if (isKeyboardVisible()) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();
                } else {
                    // The type options are built fresh on each tap. The first entry has an empty
                    // id, so picking "全部" returns the row to the same unset state that
                    // fillFilterViews uses.
                    FilterTypeBean.ResultBean  bean0 = new FilterTypeBean.ResultBean();
                    FilterTypeBean.ResultBean  bean = new FilterTypeBean.ResultBean();
                    FilterTypeBean.ResultBean  bean2 = new FilterTypeBean.ResultBean();
                    FilterTypeBean.ResultBean  bean3 = new FilterTypeBean.ResultBean();
                    FilterTypeBean.ResultBean  bean4 = new FilterTypeBean.ResultBean();
                    bean0.setTypeId( "" );
                    bean0.setTypeName( "全部" );
                    bean.setTypeId( "BSBX" );
                    bean.setTypeName( "报事报修" );
                    bean2.setTypeId( "ZXJY" );
                    bean2.setTypeName( "咨询建议" );
                    bean3.setTypeId( "TS" );
                    bean3.setTypeName( "投诉工单" );
                    bean4.setTypeId( "QT" );
                    bean4.setTypeName( "其他工单" );
                    final ArrayList<FilterTypeBean.ResultBean>  options = new ArrayList<>(  );
                    options.add( bean0 );
                    options.add( bean );
                    options.add( bean2 );
                    options.add( bean3 );
                    options.add( bean4 );
                    // The picker reports a position in options. That position maps directly to a
                    // bean because options is a local final list that does not change after the
                    // picker opens.
                    FilterPicker.show( FilterActivity.this, options, new FilterPicker.OnOptionSelectListener() {
                        @Override
                        public void onOptionSelect( View noun, int select ) {
                          tvType.setText( options.get( select ).getTypeName() );
                          tvType.setTag( options.get( select ).getTypeId() );
                        }
                    } );

                }
            }
        } );

        //筛选-预警
        llWarning.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {
                if (isKeyboardVisible()) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();
                } else {
                    // Warning, evaluation and pause each offer two choices with ids "1" and "0".
                    // Once one is chosen, the picker gives no way back to the empty "请选择" state;
                    // only the reset button restores it.
                    FilterTypeBean.ResultBean  bean0 = new FilterTypeBean.ResultBean();
                    FilterTypeBean.ResultBean  bean2 = new FilterTypeBean.ResultBean();
                    bean0.setTypeId( "1" );
                    bean0.setTypeName( "预警" );
                    bean2.setTypeId( "0" );
                    bean2.setTypeName( "不预警" );
                    final ArrayList<FilterTypeBean.ResultBean>  options = new ArrayList<>(  );
                    options.add( bean0 );
                    options.add( bean2 );
                    FilterPicker.show( FilterActivity.this, options, new FilterPicker.OnOptionSelectListener() {
                        @Override
                        public void onOptionSelect( View noun, int select ) {
                            tvWarning.setText( options.get( select ).getTypeName() );
                            tvWarning.setTag( options.get( select ).getTypeId() );
                        }
                    } );

                }
            }
        } );

        //筛选-评价
        llEvaluation.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {
                if (isKeyboardVisible()) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();
                } else {
                    FilterTypeBean.ResultBean  bean0 = new FilterTypeBean.ResultBean();
                    FilterTypeBean.ResultBean  bean2 = new FilterTypeBean.ResultBean();
                    bean0.setTypeId( "1" );
                    bean0.setTypeName( "评价" );
                    bean2.setTypeId( "0" );
                    bean2.setTypeName( "未评价" );
                    final ArrayList<FilterTypeBean.ResultBean>  options = new ArrayList<>(  );
                    options.add( bean0 );
                    options.add( bean2 );
                    FilterPicker.show( FilterActivity.this, options, new FilterPicker.OnOptionSelectListener() {
                        @Override
                        public void onOptionSelect( View noun, int select ) {
                            tvEvaluation.setText( options.get( select ).getTypeName() );
                            tvEvaluation.setTag( options.get( select ).getTypeId() );
                        }
                    } );

                }
            }
        } );
        //筛选-暂停
        llNotDeal.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {
                if (isKeyboardVisible()) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();
                } else {
                    FilterTypeBean.ResultBean  bean0 = new FilterTypeBean.ResultBean();
                    FilterTypeBean.ResultBean  bean2 = new FilterTypeBean.ResultBean();

                    bean0.setTypeId( "1" );
                    bean0.setTypeName( "暂停" );
                    bean2.setTypeId( "0" );
                    bean2.setTypeName( "不暂停" );
                    final ArrayList<FilterTypeBean.ResultBean>  options = new ArrayList<>(  );
                    options.add( bean0 );
                    options.add( bean2 );
                    FilterPicker.show( FilterActivity.this, options, new FilterPicker.OnOptionSelectListener() {
                        @Override
                        public void onOptionSelect( View noun, int select ) {
                            tvNotDeal.setText( options.get( select ).getTypeName() );
                            tvNotDeal.setTag( options.get( select ).getTypeId() );
                        }
                    } );

                }
            }
        } );
        //筛选-报修策类工种
        llHistoryFixCalss.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {
                if (isKeyboardVisible()) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();
                } else {
                    FilterTypeBean.ResultBean  bean0 = new FilterTypeBean.ResultBean();
                    FilterTypeBean.ResultBean  bean2 = new FilterTypeBean.ResultBean();
                    // The repair-class ids are passed through unchanged as the filter value, and
                    // the Chinese labels are shown to the user.
                    bean0.setTypeId( "GGBX" );
                    bean0.setTypeName( "公共报修" );
                    bean2.setTypeId( "JTBX" );
                    bean2.setTypeName( "室内报修" );
                    final ArrayList<FilterTypeBean.ResultBean>  options = new ArrayList<>(  );
                    options.add( bean0 );
                    options.add( bean2 );
                    FilterPicker.show( FilterActivity.this, options, new FilterPicker.OnOptionSelectListener() {
                        @Override
                        public void onOptionSelect( View noun, int select ) {
                            tvHistoryFixCalss.setText( options.get( select ).getTypeName() );
                            tvHistoryFixCalss.setTag( options.get( select ).getTypeId() );
                        }
                    } );

                }
            }
        } );
        //筛选-状态
        llStatus.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {
                if (isKeyboardVisible()) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();
                } else {
                    // The status options come from the server on each tap instead of a fixed list,
                    // so the picker opens only after the request succeeds.
                    loadStatusList();
                }
            }
        } );

        //筛选-小区
        llCommunity.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {
                if (isKeyboardVisible()) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();
                } else {
                    // The community list is fetched on each tap. Choosing a community clears
                    // building and unit, because those depend on it.
                    loadCommunityList();
                }
            }
        } );
        //筛选-楼栋
        llBuilding.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {
                if (isKeyboardVisible()) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();
                } else {
                    // loadBuildingList refuses to query until a community tag is set, and
                    // loadUnitList does the same until a building tag is set.
                    loadBuildingList();
                }
            }
        } );

        //筛选-单元
        llUnit.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {
                if (isKeyboardVisible()) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();
                } else {
                    loadUnitList();
                }
            }
        } );
        //键盘完成事件
        etRoom.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction( TextView v, int actionId, KeyEvent event ) {
                // This hides the keyboard and moves focus away when the room field's IME action is
                // "done". Returning false lets the editor still run its default handling for the
                // action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();
                }
                return false;
            }
        } );
        //重置
        btnLeftButton.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {
                if (isKeyboardVisible()) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();
                } else {
                    // Reset rebuilds the views from an empty bean. It does not post anything or
                    // close the panel; the caller only sees the cleared filter after the user
                    // confirms.
                    filterBean = new MoreFilterBean();
                    fillFilterViews(filterBean);
                }
            }
        } );

        //确定，发送筛选结果
        btnRightButton.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {
                if (isKeyboardVisible()) {
                    PhoneUtils.hideSoftKeyboard( FilterActivity.this );
                    focus.requestFocus();
                } else {
                    // This local bean shadows the filterBean field. The posted result is built
                    // only from the current views, whatever the field holds.
                    MoreFilterBean filterBean = new MoreFilterBean();
                    MoreFilterBean.FilterBean  tempBean0 = new MoreFilterBean.FilterBean();
                    // Every getTag() here must be non-null for toString() to work. The chain holds
                    // because fillFilterViews tags each picker TextView in onCreate, including
                    // rows hidden by queryStatus.
                    tempBean0.setId( tvType.getTag().toString() );
                    tempBean0.setName( tvType.getText().toString() );
                    filterBean.setTypeBean( tempBean0 );
                    MoreFilterBean.FilterBean  tempBean = new MoreFilterBean.FilterBean();
                    tempBean.setId( tvStatus.getTag().toString() );
                    tempBean.setName( tvStatus.getText().toString() );
                    filterBean.setStatusBean( tempBean );
                    MoreFilterBean.FilterBean  tempBean2 = new MoreFilterBean.FilterBean();
                    tempBean2.setId( tvCommunity.getTag().toString() );
                    tempBean2.setName( tvCommunity.getText().toString() );
                    filterBean.setComBean( tempBean2 );
                    MoreFilterBean.FilterBean  tempBean3 = new MoreFilterBean.FilterBean();
                    tempBean3.setId( tvBuilding.getTag().toString() );
                    tempBean3.setName( tvBuilding.getText().toString() );
                    filterBean.setBuildBean( tempBean3 );
                    MoreFilterBean.FilterBean  tempBean4= new MoreFilterBean.FilterBean();
                    tempBean4.setId( tvUnit.getTag().toString() );
                    tempBean4.setName( tvUnit.getText().toString() );
                    filterBean.setUnitBean( tempBean4 );
                    MoreFilterBean.FilterBean  tempBean5= new MoreFilterBean.FilterBean();
                    // The room number is trimmed, so input such as " 302 " is sent as "302". The
                    // staff name on the next bean is sent exactly as typed.
                    tempBean5.setName( etRoom.getText().toString().trim() );
                    filterBean.setRoomBean( tempBean5 );
                    MoreFilterBean.FilterBean  tempBean6= new MoreFilterBean.FilterBean();
                    tempBean6.setName( etStaffName.getText().toString() );
                    filterBean.setChildNameBean( tempBean6 );
                    MoreFilterBean.FilterBean  tempBean7= new MoreFilterBean.FilterBean();
                    tempBean7.setId( tvWarning.getTag().toString() );
                    tempBean7.setName( tvWarning.getText().toString() );
                    filterBean.setWarnBean( tempBean7 );
                    MoreFilterBean.FilterBean  tempBean8= new MoreFilterBean.FilterBean();
                    tempBean8.setId( tvNotDeal.getTag().toString() );
                    tempBean8.setName( tvNotDeal.getText().toString() );
                    filterBean.setPauseBean( tempBean8);
                    MoreFilterBean.FilterBean  tempBean9= new MoreFilterBean.FilterBean();
                    tempBean9.setId( tvEvaluation.getTag().toString() );
                    tempBean9.setName( tvEvaluation.getText().toString() );
                    filterBean.setEvaluateBean( tempBean9);
                    MoreFilterBean.FilterBean  tempBean10= new MoreFilterBean.FilterBean();
                    tempBean10.setId( tvHistoryFixCalss.getTag().toString() );
                    tempBean10.setName( tvHistoryFixCalss.getText().toString() );
                    filterBean.setFixClassBean( tempBean10);

                    LogUtils.e(filterBean.toString());
                    // Receivers can tell this event apart from others by the "FilterActivity"
                    // string. The panel closes right after posting, so the result is delivered
                    // only through the event.
                    EventBus.getDefault().post( new MessageEvent( filterBean, "FilterActivity" ) );
                    finish();
                }
            }
        } );
    }
    //加载状态列表，
    public void loadStatusList(){
        // bindToLifecycle ties the request to this activity's lifecycle, so a response that
        // arrives after the activity is destroyed does not reach the picker code below.
        ApiClient.createService( ApiService.class ).queryWorkorderStatusFilter()
                .compose( RxSchedulers.applySchedulers() )
                .compose( bindToLifecycle() )
                .subscribe( new ResponseSubscriber() {

                    @Override
                    public void customonNext( Object result ) {
                        showStatusPicker( (FilterStatusBean) result );
                    }

                    public void showStatusPicker(FilterStatusBean bean){
                        // A null or empty result shows a toast and opens no picker. The tvStatus
                        // tag keeps its previous value.
                        if (bean.getResult() != null && bean.getResult().size() > 0) {
                            if (statusList == null) {
                                statusList = new ArrayList<>();
                            }
                            // The list is cleared before it is refilled, so a second tap replaces
                            // the old options instead of appending to them. The picker callback
                            // reads statusList at selection time, so it always matches the latest
                            // load.
                            statusList.clear();
                            statusList.addAll( bean.getResult() );
                            FilterPicker.show( FilterActivity.this, statusList, new FilterPicker.OnOptionSelectListener() {
                                @Override
                                public void onOptionSelect( View noun, int select ) {
                                    tvStatus.setText( statusList.get( select ).getStatusName() );
                                    tvStatus.setTag( statusList.get( select ).getStatusId() );
                                }
                            } );

                        } else {
                            ToastUtils.showToast( "没有工单状态列表！" );
                        }
                    }

                    @Override
                    public void customOnError( Throwable e ) {
                        // On a network or parse error, only the throwable's message is shown, and
                        // the status row is left unchanged.
                        ToastUtils.showToast( e.getMessage() );
                    }

                    @Override
                    public void customOnCompleted() {

                    }
                } );
    }
    //加载小区列表
    public void loadCommunityList(){
        // RepairModel does the request and reports back through LoadCallback. loadSuccess casts
        // the result to the community bean, so queryCommunity must deliver that type.
        RepairModel repairModel = new RepairModel();
        repairModel.queryCommunity( new LoadCallback() {
            @Override
            public void loadSuccess( Object object ) {
                showCommunityPicker((Query_position_Community_Bean) object);
            }

            public void showCommunityPicker(Query_position_Community_Bean bean){
                if (bean.getResult() != null && bean.getResult().size() > 0) {
                    if (communityList == null) {
                        communityList = new ArrayList<>();
                    }
                    communityList.clear();
                    communityList.addAll( bean.getResult() );
                    // The picker shows only the community names. The selected position is mapped
                    // back through communityList, which was filled in the same order from the same
                    // result.
                    ArrayList<String> lis = new ArrayList<>();
                    for (Query_position_Community_Bean.ResultBean resultBean : bean.getResult()) {
                        lis.add( resultBean.getComName() );
                    }
                    FilterPicker.show( FilterActivity.this, lis, new FilterPicker.OnOptionSelectListener() {
                        @Override
                        public void onOptionSelect( View noun, int select ) {
                            tvCommunity.setText( communityList.get( select ).getComName() );
                            tvCommunity.setTag( communityList.get( select ).getComId() );
                            // A new community invalidates any building and unit chosen before it.
                            // Resetting their tags to empty also makes the unit prerequisite check
                            // fail until a new building is picked.
                            tvBuilding.setText( "请选择" );
                            tvBuilding.setTag( "" );
                            tvUnit.setText( "请选择" );
                            tvUnit.setTag( "" );
                        }
                    } );

                } else {
                    ToastUtils.showToast( "没有小区列表！" );
                }
            }

            @Override
            public void loadFailed( String errorString ) {
                ToastUtils.showToast( errorString );
            }

        } );
    }

    //加载楼栋列表
    public void loadBuildingList(){
        // With no community tag, this shows a toast and returns before making any request. The tag
        // read here is the community id stored by the community picker.
        if(TextUtils.isEmpty( tvCommunity.getTag().toString() )){
            ToastUtils.showToast( "请先选择项目！" );
            return;
        }
        RepairModel repairModel = new RepairModel();
        repairModel.queryBuild(tvCommunity.getTag().toString(), new LoadCallback() {
            @Override
            public void loadSuccess( Object object ) {
              showBuildingPicker((Query_position_Build_Bean) object);
            }

            public void showBuildingPicker(Query_position_Build_Bean bean){
                if (bean.getResult() != null && bean.getResult().size() > 0) {
                    if (buildList == null) {
                        buildList = new ArrayList<>();
                    }
                    buildList.clear();
                    buildList.addAll( bean.getResult() );
                    ArrayList<String> lis = new ArrayList<>();
                    for (Query_position_Build_Bean.ResultBean resultBean : bean.getResult()) {
                        lis.add( resultBean.getBuildName() );
                    }
                    FilterPicker.show( FilterActivity.this, lis, new FilterPicker.OnOptionSelectListener() {
                        @Override
                        public void onOptionSelect( View noun, int select ) {
                            // Choosing a building clears the unit, because unit options are
                            // queried by building id.
                            tvBuilding.setText( buildList.get( select ).getBuildName() );
                            tvBuilding.setTag( buildList.get( select ).getBuildId() );
                            tvUnit.setText( "请选择" );
                            tvUnit.setTag( "" );
                        }
                    } );

                } else {
                    ToastUtils.showToast( "没有工单状态列表！" );
                }
            }

            @Override
            public void loadFailed( String errorString ) {
                ToastUtils.showToast( errorString );
            }

        } );
    }

    //加载单元号列表
    public void loadUnitList(){
        // The unit query needs the building id stored in tvBuilding's tag, and an empty tag stops
        // it here.
        if(TextUtils.isEmpty( tvBuilding.getTag().toString() )){
            ToastUtils.showToast( "请先选择楼栋！" );
            return;
        }
        RepairModel repairModel = new RepairModel();
        repairModel.queryUnit( tvBuilding.getTag().toString(), new LoadCallback() {
            @Override
            public void loadSuccess( Object object ) {
              showUnitPicker((Query_position_Unit_Bean) object);
            }

            public void showUnitPicker(Query_position_Unit_Bean bean){
                if (bean.getResult() != null && bean.getResult().size() > 0) {
                    if (unitList == null) {
                        unitList = new ArrayList<>();
                    }
                    unitList.clear();
                    unitList.addAll( bean.getResult() );
                    ArrayList<String> lis = new ArrayList<>();
                    for (Query_position_Unit_Bean.ResultBean resultBean : bean.getResult()) {
                        lis.add( resultBean.getUnitName() );
                    }
                    FilterPicker.show( FilterActivity.this, lis, new FilterPicker.OnOptionSelectListener() {
                        @Override
                        public void onOptionSelect( View noun, int select ) {
                            tvUnit.setText( unitList.get( select ).getUnitName() );
                            // Units store their unit code as the tag, not an id. That code is what
                            // confirm sends in the unit bean's id.
                            tvUnit.setTag( unitList.get( select ).getUnitCode() );
                        }
                    } );

                } else {
                    ToastUtils.showToast( "没有工单状态列表！" );
                }
            }

            @Override
            public void loadFailed( String errorString ) {
                ToastUtils.showToast( errorString );
            }

        } );
    }

    @Override
    public void finish() {
        // The slide-out transition must be set after super.finish() so it applies to this exit.
        // Every call to finish, including closing from the blank area or after confirm, uses it.
        super.finish();
        overridePendingTransition( R.anim.anim_none, R.anim.anim_right_out );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding releases the ButterKnife view references, and destroy releases the immersion
        // bar set up in onCreate.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    /**
     * These are screen-space coordinates from getRawX/getRawY. downX and downY are written on
     * press, and upX and upY only on move events.
     */
    int downX;
    int downY;
    int upX;
    int upY;
    /**
     * This is reset to false on each press and decided on release, so the keyboard-hiding check
     * below can only fire on the release event.
     */
    private boolean shouldHideKeyboard = false;

    @Override
    public boolean dispatchTouchEvent( MotionEvent ev ) {
        // Every event still goes to super.dispatchTouchEvent at the end. This switch only records
        // position, timing and the hide decision; it never consumes a touch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                //getRawX是触摸位置相对于屏幕的坐标，getX是相对于按钮的坐标
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                // Clearing the flag on press stops a keyboard hide from the previous gesture's
                // release from running again during this one.
                shouldHideKeyboard = false;
                startTime = System.currentTimeMillis();// 获取手指按下屏幕的时间
                break;
            case MotionEvent.ACTION_MOVE:
                // upX and upY change only here and are not reset on press. A gesture with no move
                // events compares against the last position recorded by an earlier gesture.
                upX = (int) ev.getRawX();
                upY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                 endTime = System.currentTimeMillis();// 获取手指松开屏幕的时间
                // dX and dY are the net movement from press to the last move. Positive values mean
                // the finger ended to the right of or below where it started.
                int dX = upX - downX;
                int dY = upY - downY;
                //判断是否是“点击”事件
                if (dX <= 0 && dY <= 0) {
                    shouldHideKeyboard = true;
                } else {
                    // Otherwise the hold time decides. For example, a press at (500,800) with a
                    // last move at (520,790) gives dX = 20. If the release comes 80 ms later this
                    // is a tap; after 300 ms it is not.
                    shouldHideKeyboard = endTime - startTime <= 100;
                }
                break;
        }

        // The keyboard is hidden only when a view has focus, that view is attached to a window,
        // and the touch lands outside it. isTouchOutsideEditText returns false for focused views
        // that are not EditTexts, so those never trigger a hide.
        if (shouldHideKeyboard && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText( v, ev )) {
                hideSoftInput( v.getWindowToken() );

            }
        }
        return super.dispatchTouchEvent( ev );
    }

    /**
     * 判断触摸点落在EditText控件内，还是其他方位。
     * 在触摸事件重写方法下被调用，用来确定是否要收起软键盘。
     *
     * @param v     当前获得焦点的控件
     * @param event 此时的事件
     * @return 如果落在EditText上返回false。反之true
     */
    public boolean isTouchOutsideEditText( View v, MotionEvent event ) {
        // The bounds come from the view's on-screen position plus its size. For example, a field
        // at (40,600) that is 400 by 100 covers x from 40 to 440 and y from 600 to 700.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationOnScreen( leftTop );
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge pixel, such as x = 40 in
            // the example above, counts as outside and hides the keyboard.
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                //如果点击点在EditText内则不隐藏
                return false;
            }
            return true;
        }
        // Any focused view that is not an EditText, or a null view, is treated as not outside. The
        // caller then leaves the keyboard alone.
        return false;
    }

    private void hideSoftInput( IBinder token ) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
            // HIDE_NOT_ALWAYS asks the input method to hide unless the keyboard was shown with
            // SHOW_FORCED. A null token skips the call entirely.
            im.hideSoftInputFromWindow( token, InputMethodManager.HIDE_NOT_ALWAYS );
        }
    }

    public void hideKeyboard( View view ) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
            // showSoftInput with SHOW_FORCED runs just before hideSoftInputFromWindow with flag 0,
            // so the last request for this view's window is to hide.
            imm.showSoftInput( view, InputMethodManager.SHOW_FORCED );
            imm.hideSoftInputFromWindow( view.getWindowToken(), 0 );
        }
    }

    private boolean isKeyboardVisible() {
        // The decor view height stands in for the screen height. The visible frame's bottom
        // shrinks when the soft keyboard covers the lower part of the window.
        int screenHeight = getWindow().getDecorView().getHeight();
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame( r );
        // The keyboard counts as visible when less than two thirds of the height is visible. For
        // example, with a height of 1920 the threshold is 1920 * 2 / 3 = 1280, so a visible bottom
        // of 1100 returns true and a visible bottom of 1920 returns false.
        if (screenHeight * 2 / 3 > r.bottom) {
            //软键盘弹出
            return true;
        } else {
            //软键盘不弹出
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first and normally finishes the activity through the
        // overridden finish(). The focus request then moves focus off any EditText that still
        // holds it.
        super.onBackPressed();
      focus.requestFocus();
    }
}

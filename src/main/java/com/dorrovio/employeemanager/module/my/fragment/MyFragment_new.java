/*
 * Shows the signed-in employee's profile header, today's work counts and a menu of links, and
 * handles logout. onCreateView binds the views through ButterKnife. onActivityCreated then
 * attaches click handlers that open the info, share, settings, about, suggestions and scores
 * activities or confirm logout. Each onResume rereads the stored login info to refresh the avatar,
 * name, position and counts. The counts come from loadTodayDone, whose response is shown by
 * showTodayDone or replaced by zeros on error, and onDestroyView unbinds, setting the bound view
 * fields back to null.
 */
package com.dorrovio.employeemanager.module.my.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.mvvmbase.BaseFragment;
import com.dorrovio.employeemanager.module.my.activity.AboutUsActivity;
import com.dorrovio.employeemanager.module.my.activity.MyInfoActivity;
import com.dorrovio.employeemanager.module.my.activity.MyScoresActivity;
import com.dorrovio.employeemanager.module.my.activity.MySettingsActivity;
import com.dorrovio.employeemanager.module.my.activity.MyShareActivity;
import com.dorrovio.employeemanager.module.my.activity.MySuggestionsActivity;
import com.dorrovio.jiesoneframe.api.ApiService;
import com.dorrovio.jiesoneframe.app.FraApplication;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.TodayDoneBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;
import com.dorrovio.jiesoneframe.mvpframe.data.net.NetUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;

import okhttp3.RequestBody;

// 我的fragment
public class MyFragment_new extends BaseFragment{
    /**
     * Bound view fields are set by the ButterKnife binding in onCreateView and are null again
     * after onDestroyView, so they may only be touched in between.
     */
    @BindView(R.id.iv_myIcon)
    ImageView ivMyIcon;
    @BindView(R.id.tv_myName)
    TextView tvMyName;
    @BindView(R.id.tv_myDuty)
    TextView tvMyDuty;
    @BindView(R.id.rl_myInfo)
    RelativeLayout rlMyInfo;
    @BindView(R.id.tv_repair_number)
    TextView tvRepairNumber;
    @BindView(R.id.tv_work_number)
    TextView tvWorkNumber;
    @BindView(R.id.tv_my_points)
    TextView tvMyPoints;

    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @BindView(R.id.ll_my_suggest)
    LinearLayout llMySuggest;
    @BindView(R.id.ll_my_share)
    LinearLayout llMyShare;
    @BindView(R.id.ll_my_aboutus)
    LinearLayout llMyAboutus;
    @BindView(R.id.ll_my_setting)
    LinearLayout llMySetting;

    @BindView(R.id.ll_my_scores)
    LinearLayout llMyScores;

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static MyFragment_new newInstance() {
        Bundle bundle = new Bundle();
        MyFragment_new myFragment = new MyFragment_new();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_new, null);
        // Binding here, before onActivityCreated, is what makes the view fields non-null when the
        // click listeners are attached; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each row opens its screen with an explicit Intent on the hosting context.
        rlMyInfo.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                startActivity(new Intent(getContext(), MyInfoActivity.class));
            }
        });

        llMyShare.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                startActivity(new Intent(getContext(), MyShareActivity.class));
            }
        });

        llMySetting.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                startActivity(new Intent(getContext(), MySettingsActivity.class));
            }
        });

        llMyAboutus.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                startActivity(new Intent(getContext(), AboutUsActivity.class));
            }
        });
        llMySuggest.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                startActivity(new Intent(getContext(), MySuggestionsActivity.class));
            }
        });

        llMyScores.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                startActivity(new Intent(getContext(), MyScoresActivity.class));
            }
        });
        //退出登录
        tvLogout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Logout needs a confirmation: the negative button has no listener and only closes
                // the dialog, while the positive one dismisses it and then calls
                // FraApplication.logOut.
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示: ")
                        .setMessage("您确定要退出登录吗？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                FraApplication.getInstance().logOut();
                            }
                        }).create().show();
            }
        });
    }

    private LoginInfoBean loginInfo;

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume rather than once, so the header and counts follow whatever login
        // info is stored at that moment; with no stored login nothing is loaded and the header
        // keeps its previous content.
        loginInfo = LoginInfoManager.getInstance().getLoginInfo();
        if (loginInfo != null) {
            // Assumes getResult() is non-null whenever the login info exists.
            loadTodayDone(loginInfo.getResult().getEmpId());
        }
        if (loginInfo != null) {
            // An empty image URL falls back to the bundled default avatar; the image is
            // center-cropped and then clipped to a circle.
            Glide.with(getActivity())
                    .load(TextUtils.isEmpty(loginInfo.getResult().getEmpImage()) ? R.drawable.image_default_avatar : loginInfo.getResult().getEmpImage())
                    .centerCrop() //让图片区域充满ImageView不变形
                    .transform(new CropCircleTransformation())
                    .transition(DrawableTransitionOptions.withCrossFade())  //渐变效果
                    .into(ivMyIcon);
            tvMyName.setText(loginInfo.getResult().getEmpName());
            tvMyDuty.setText(loginInfo.getResult().getPosName());
        }
    }
    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binding created in onCreateView; calling it a
        // second time throws.
        unbinder.unbind();
    }
    public void loadTodayDone(String employeeId) {
        // Posts the employee id as the only request field to the todayRepair endpoint, composed
        // with the framework's scheduler and lifecycle transformers; results arrive through the
        // ResponseSubscriber below.
        RequestBody requestBody = NetUtils.createRequestBody(
                "employeeId", employeeId);
        ApiClient.createService(ApiService.class)
                .todayRepair(requestBody)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(new ResponseSubscriber() {

                    public void handleTodayDone(TodayDoneBean todayDoneBean) {
                        showTodayDone(todayDoneBean);
                    }

                    @Override
                    public void customonNext(Object object) {
                        // The response object is cast to TodayDoneBean, so the endpoint must
                        // deliver that type.
                        handleTodayDone((TodayDoneBean) object);
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        // On any failure, all three counters show 0.
                        tvRepairNumber.setText("0");
                        tvWorkNumber.setText("0");
                        tvMyPoints.setText("0");
                    }


                    @Override
                    public void customOnCompleted() {

                    }
                });
    }

    /**
     * Each count is shown as received unless it parses to more than 9999, when it is capped:
     * "12000" shows "9999+", "42" shows "42", and an empty string is shown as empty without
     * parsing. A non-numeric value would make Integer.parseInt throw NumberFormatException.
     */
    public void showTodayDone(TodayDoneBean todayDoneBean) {
        if (!TextUtils.isEmpty(todayDoneBean.getResult().getWkOrderCount()) && Integer.parseInt(todayDoneBean.getResult().getWkOrderCount()) > 9999) {
            tvRepairNumber.setText("9999+");
        } else tvRepairNumber.setText(todayDoneBean.getResult().getWkOrderCount());
        if (!TextUtils.isEmpty(todayDoneBean.getResult().getJobCount()) && Integer.parseInt(todayDoneBean.getResult().getJobCount()) > 9999) {
            tvWorkNumber.setText("9999+");
        } else tvWorkNumber.setText(todayDoneBean.getResult().getJobCount());
        if (!TextUtils.isEmpty(todayDoneBean.getResult().getScore()) && Integer.parseInt(todayDoneBean.getResult().getScore()) > 9999) {
            tvMyPoints.setText("9999+");
        } else tvMyPoints.setText(todayDoneBean.getResult().getScore());
    }

}

/*
 * Lazy-loading base fragment for pager or show/hide containers. It merges the pager visibility
 * hint, the hidden state, resume and pause, and the parent's visibility into one userVisible flag,
 * and calls initData() only the first time that flag turns true. Every change goes through
 * dispatchUserVisibleHint, which drops changes that alter nothing, refuses to become visible under
 * an invisible BaseFragment30 parent, and forwards the new state to visible child fragments.
 * activityCreated holds back the pager hint until the view exists, and onDestroyView resets it and
 * firstLoad so a recreated view loads again.
 */
package com.dorrovio.employeemanager.module.mvvmbase;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrovio.employeemanager.Jchat.activity.fragment.JchatBaseFragment;
import com.dorrovio.jiesoneframe.imagesource.DialogUtils;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ViewPager+Fragment 懒加载基类：Fragment 第一次对用户可见时才调用 initData()，
 * 并把可见状态分发给子 Fragment。
 */
public abstract class BaseFragment30 extends JchatBaseFragment {

    protected View rootView = null;//缓存的根布局
    private boolean firstLoad = true;//首次加载
    private boolean activityCreated = false;//Fragment是否已经创建完成
    /**
     * Holds the last dispatched state, not the raw hint; dispatchUserVisibleHint compares against
     * it to drop repeated calls.
     */
    private boolean userVisible = false;//Fragment是否可见
    public String TAG = this.getClass().getSimpleName();

    //初始化数据
    public abstract void initData();

    //加载布局
    protected abstract int getLayoutResId();

    //初始化控件
    protected abstract void initView(View rootView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout survives view destruction and is reused when the view is recreated, but
        // initView still runs on it every time.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
        }
        initView(rootView);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onActivityCreated, super only stores the hint; onActivityCreated reads it back
        // with getUserVisibleHint and dispatches it then.
        if (activityCreated) {
            if (isVisibleToUser && !userVisible) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && userVisible) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        //如果setUserVisibleHint()在rootView创建前调用时，那么就等到rootView创建完后才回调onUserVisible(true)
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    //如果Fragment隐藏时被调用，那么将回调onUserVisible(false)
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e(getClass().getSimpleName() + "  onHiddenChanged dispatchChildVisibleState  hidden " + hidden);
        // show() and hide() transactions arrive here instead of through the pager hint; showing
        // still passes the parent check inside dispatch.
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * 友盟页面统计
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        //如果是后台切换到前台，那么就显示出来
        if (!firstLoad && !isHidden() && !userVisible && getUserVisibleHint()) {
            // firstLoad being false means a visible dispatch has already happened, so the first
            // resume after creation leaves visibility to onActivityCreated.
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        //如果是前台切换到后台，那么就隐藏起来
        if (userVisible && getUserVisibleHint()) {
            // Only a page that was dispatched visible and is hinted visible is hidden here, which
            // is the same condition onResume uses to restore it.
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * 统一处理显示隐藏
     * @param visible
     */
    private void dispatchUserVisibleHint(boolean visible) {
        //当前Fragment是show的，并且其Parent是hide的，则不分发
        if (visible && isParentInvisible()) return;
        //可见状态没有变化时不再分发
        if (this.userVisible == visible) {
            return;
        }
        // The flag is set before the callbacks, so each child's isParentInvisible check during
        // dispatchChildVisibleState sees this fragment as already visible.
        this.userVisible = visible;
        if (visible) {
            if (firstLoad) {
                firstLoad = false;
                // Example: the first page is shown, firstLoad is true, so onFirstUserVisible runs
                // initData and then onUserVisible runs; later shows reach only onUserVisible.
                onFirstUserVisible();
            }
            onUserVisible();
            dispatchChildVisibleState(true);
        } else {
            // Children are hidden before this fragment's own onUserInvisible, the reverse of the
            // visible order, where the parent goes first.
            dispatchChildVisibleState(false);
            onUserInvisible();
        }
    }

    /**
     * 是否是父Fragment不可见
     * @return
     */
    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        // Only a BaseFragment30 parent is consulted; a top-level fragment or a parent of any other
        // type never blocks visibility.
        return parentFragment instanceof BaseFragment30 && !((BaseFragment30) parentFragment).isUserVisibleNow();
    }

    private boolean isUserVisibleNow() {
        return userVisible;
    }

    /**
     * 分发可见事件给子Fragment
     * @param visible
     *            所有子Fragment通知
     */
    private void dispatchChildVisibleState(boolean visible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                // Hidden children and children whose own hint is false keep their state, so the
                // off-screen pages of a nested pager stay invisible when the parent shows.
                if (child instanceof BaseFragment30 && !child.isHidden() && child.getUserVisibleHint()) {
                    ((BaseFragment30) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    /**
     * 第一次对用户可见
     */
    public void onFirstUserVisible() {
        LogUtils.e(getClass().getSimpleName() + "  对用户第一次可见");
        // A subclass that overrides this must call super, or initData will not run.
        initData();
    }

    /**
     * 对用户可见
     */
    public void onUserVisible() {
        LogUtils.e(getClass().getSimpleName() + "  对用户可见");
    }

    /**
     * 对用户不可见
     */
    public void onUserInvisible() {
        LogUtils.e(getClass().getSimpleName() + "  对用户不可见");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        //还原标志位
        activityCreated = false;
        firstLoad = true;
    }

    private Dialog loadingDialog;
    public void showLoading(String msg) {
        dismissLoading();
        loadingDialog = DialogUtils.showWaitDialog(getActivity(), msg, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, true);
    }

    public void dismissLoading() {
        // Dismisses whenever a dialog has been created, whether or not it is still showing.
        if (loadingDialog != null ) {
            loadingDialog.dismiss();
        }
    }
}

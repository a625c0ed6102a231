/*
 * Base fragment that ties a layout, a presenter and a model into the fragment lifecycle. onAttach
 * stores the host Activity, and onCreateView inflates the layout once and reuses it afterwards.
 * onViewCreated builds the presenter and model, runs initView, attaches both to the presenter when
 * the fragment implements MvpView, then runs initArguments and initData. onDestroy detaches the
 * presenter. A lazy-load hook, lazyLoadData, runs from onActivityCreated or from
 * setUserVisibleHint once the view exists.
 */
package com.dorrovio.jiesoneframe.mvpframe.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrovio.jiesoneframe.mvpframe.ClassUtil;
import com.trello.rxlifecycle3.components.support.RxFragment;

public abstract class MvpBaseFragment<T extends MvpPresenter, E extends MvpModel> extends RxFragment {
    protected String TAG;
    /**
     * Gates every System.out trace in this class; nothing here changes it, so the traces always
     * print.
     */
    private boolean debugEnabled = true;
    //是否已经加载了数据
    private boolean lazyLoaded = false;
    //视图是否构建完毕
    private boolean viewCreated = false;
    /**
     * presenter and model are created in onViewCreated, so they are null before it runs and in any
     * code that runs earlier.
     */
    public T presenter;
    public E model;
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Holds the ButterKnife binding, which is made only on the first inflate.
     */
    Unbinder unbinder;
    /**
     * Cached across onCreateView calls, so the layout is inflated and bound once per fragment
     * instance.
     */
    protected View rootView;

    /***
     *
     *  6.0 以后使用 onAttach 的新 API
     *
     */

    @ Override
    @TargetApi ( value = Build.VERSION_CODES.M )
    public void onAttach ( Context context ) {
        super.onAttach ( context );
        attachContext ( context );
    }

    /***
     *
     *  6.0 以前使用此 API ，别的使用 新 API
     */
    @ Override
    public void onAttach ( Activity activity ) {
        super.onAttach ( activity );
        // On API 23 and above attachContext is left to the Context overload; below that, this
        // overload stores the Activity as well.
        if ( Build.VERSION.SDK_INT < 23 ) {
            attachContext ( activity );
        }
    }


    /***
     *
     *  保存 Activity 和 Context
     *
     */
    protected void attachContext ( Context context ) {
        // The context must be an Activity, or this cast throws ClassCastException.
        mActivity = ( Activity ) context;
        mContext = context;
    }

    // 复用已创建的根视图，否则加载布局并绑定
    @ Override
    public View onCreateView ( LayoutInflater inflater, @ Nullable ViewGroup container, @ Nullable Bundle savedInstanceState ) {
        // Without a container no view is returned and the layout is not inflated.
        if ( container == null ) {
            return null;
        }

        if ( rootView != null ) {
            // A reused view may still sit in its earlier parent; Android refuses to add a view
            // that already has a parent, so it is removed first.
            ViewGroup viewGroup = ( ViewGroup ) rootView.getParent ();
            if ( viewGroup != null ) {
                viewGroup.removeView ( rootView );
            }
        } else {
            // getLayoutId is read only here, on the first call, and the view is bound to this
            // fragment only once.
            rootView = inflater.inflate ( getLayoutId (), null );
            unbinder = ButterKnife.bind ( this, rootView );
        }

        return rootView;
    }

    @ Override
    public void onViewCreated ( View view, @ Nullable Bundle savedInstanceState ) {
        viewCreated = true;
        // Every fragment built on this class locks its host Activity to portrait.
        mActivity.setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        //当前类的名字
        TAG = this.getClass ().getSimpleName ();
        //泛型 初始化两个框架
        presenter = ( T ) ClassUtil.getInstance ( this,0 );
        // The presenter comes from ClassUtil with index 0 and the model with index 1, cast
        // unchecked to T and E; both are rebuilt each time the view is created, even when rootView
        // is reused.
        model = ( E ) ClassUtil.getInstance ( this,1 );
        //初始化界面
        initView ( view, savedInstanceState );
        if ( this instanceof MvpView ) {//如果实现 View 的接口
            // attachVM runs after initView, so the views are set up before the presenter receives
            // this fragment.
            presenter.attachVM ( this, model );
        }
        // The argument and data hooks run after the presenter is attached, so overrides can
        // already use it.
        initArguments ( getArguments () );
        initData ();
        // The superclass call comes last, after all the hooks have run.
        super.onViewCreated ( view, savedInstanceState );
    }

    @ Override
    public void onDetach () {
        super.onDetach ();
    }

    @ Override
    public void onDestroy () {
        // presenter stays null when onViewCreated never ran, for example after onCreateView
        // returned no view, so the check below covers that case.
        super.onDestroy ();
        //避免内存泄露
        if ( presenter != null ) presenter.detachVM ();
    }

    //布局ID
    public abstract int getLayoutId ();

    /**
     * Receives the root view before the presenter is attached.
     */
    public abstract void initView ( View view, @ Nullable Bundle savedInstanceState );

    /**
     * Receives getArguments(), which is null when no arguments were set; the default does nothing.
     */
    public void initArguments ( Bundle argument ) {

    }

    /**
     * Runs last among the hooks in onViewCreated; the default does nothing.
     */
    public void initData () {

    }

    @ Override
    public void onActivityCreated ( @ Nullable Bundle savedInstanceState ) {
        super.onActivityCreated ( savedInstanceState );
        if ( debugEnabled ) {
            System.out.println ( TAG + "：onActivityCreated" );
        }
        // getUserVisibleHint is true by default, so a fragment whose hint was never changed
        // triggers the lazy load here.
        if ( ( getUserVisibleHint () ) ) {
            tryLazyLoad ();
        }
    }

    @ Override
    public void onHiddenChanged ( boolean hidden ) {
        super.onHiddenChanged ( hidden );
        if ( debugEnabled ) {
            System.out.println ( TAG + "：onHiddenChanged --> hidden=" + hidden );
        }
    }

    @ Override
    public void setUserVisibleHint ( boolean isVisibleToUser ) {
        super.setUserVisibleHint ( isVisibleToUser );
        if ( debugEnabled ) {
            System.out.println ( TAG + "：setUserVisibleHint --> isVisibleToUser=" + isVisibleToUser );
        }
        // The hint can arrive before the view exists; viewCreated holds the load back until then,
        // and onActivityCreated handles that earlier case.
        if ( getUserVisibleHint () && viewCreated ) {
            tryLazyLoad ();
        }
    }

    /**
     * 尝试懒加载
     */
    private void tryLazyLoad () {
        // Calls lazyLoadData directly, so it runs each time either trigger fires, including
        // repeated visibility changes.
        lazyLoadData ();
    }

    /**
     * 懒加载
     * 在这里实现Fragment数据的缓加载
     */
    public void lazyLoadData () {
        // The default only prints a trace.
        if ( debugEnabled ) {
            System.out.println ( TAG + "：setUserVisibleHint --> " + "lazyLoadData" );
        }
    }



}

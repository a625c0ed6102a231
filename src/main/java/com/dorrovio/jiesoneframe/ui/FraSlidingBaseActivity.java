/*
 * Base activity whose whole content view is a SlidingMenu. It sets the mode, touch mode, offset,
 * shadow and fade before attaching the menu as the window's content. Subclasses then supply the
 * content and menu views through setupSlidingMenu, and only after that does initSlidingData run,
 * so data setup can use both views.
 */
package com.dorrovio.jiesoneframe.ui;

import android.os.Bundle;
import android.view.View;

import com.dorrovio.jiesoneframe.widget.sildingmenu.SlidingMenu;
import com.dorrovio.jiesoneframee.R;

/**
 * 侧滑菜单的容器，contentView为内容布局，MenuView为侧滑后显示的菜单布局
 */

public abstract class FraSlidingBaseActivity extends FraBaseActivity {

    public  SlidingMenu slidingMenu ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
        setSlidingMode(0);
        setTouchMode(2);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        slidingMenu.setFadeDegree(0.35f);
        setContentView(slidingMenu);
        setupSlidingMenu();
        initSlidingData(savedInstanceState);
    }
    /**
     * Subclasses may override this to build the menu differently, but it must set at least the
     * content and the menu.
     */
    protected void setupSlidingMenu() {
        slidingMenu.setContent(createContentView());
        slidingMenu.setMenu(createMenuView());
    }


    public void setSlidingMode(int mode){
        slidingMenu.setMode(mode);
    }

    public void setTouchMode(int touchMode){
        slidingMenu.setTouchModeAbove(touchMode);
    }
    /**
     * @param view 第二个菜单
     */
    public void getRigthContentView(View view){
        slidingMenu.setSecondaryMenu(view);
    }

    public abstract  View createContentView();
    public abstract  View createMenuView();
    public abstract  void initSlidingData(Bundle savedInstanceState);
}

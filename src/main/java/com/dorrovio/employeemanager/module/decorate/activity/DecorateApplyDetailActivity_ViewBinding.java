/*
 * Connects DecorateApplyDetailActivity's fields to the views of its layout, and reverses that on
 * unbind. The constructor searches `source` for each resource id, casts the view to the field's
 * declared type and stores it on the activity. For the twelve clickable views it also keeps its
 * own reference and installs a debouncing listener that forwards every click to
 * `target.onViewClicked`. `unbind()` nulls the activity fields, removes those listeners and drops
 * the references. The constructor must have run first, and a second `unbind()` throws
 * IllegalStateException.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class DecorateApplyDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first `unbind()`; null marks the bindings as cleared,
     * and `unbind()` checks it as its guard.
     */
    private DecorateApplyDetailActivity target;

    /**
     * Each of these fields holds a view that got a click listener, so `unbind()` can detach it.
     * `tvLeftView` is the only one with no matching activity field.
     */
    private View selfPhoneTextView;
    private View cardFrontImgView;
    private View cardBackImgView;
    private View compnyPhoneTextView;
    private View compnyZhizhaoImgView;
    private View compnyZizhiImgView;
    private View compnyQianMingImgView;
    private View cardImgView;
    private View signImgView;
    private View leftBtnView;
    private View rightBtnView;
    private View tvLeftView;

    @UiThread
    public DecorateApplyDetailActivity_ViewBinding(final DecorateApplyDetailActivity target, View source) {
        this.target = target;

        // Reused as a temporary for each clickable view, so the same instance gets both the typed
        // field and the listener.
        View view;
        target.checkRecycler = Utils.findRequiredViewAsType(source, R.id.check_recycler, "field 'checkRecycler'", RecyclerView.class);
        target.decorateWayText = Utils.findRequiredViewAsType(source, R.id.decorate_way_text, "field 'decorateWayText'", TextView.class);
        target.decorateNumText = Utils.findRequiredViewAsType(source, R.id.decorate_num_text, "field 'decorateNumText'", TextView.class);
        target.roomNameText = Utils.findRequiredViewAsType(source, R.id.room_name_text, "field 'roomNameText'", TextView.class);
        target.roomAreaText = Utils.findRequiredViewAsType(source, R.id.room_area_text, "field 'roomAreaText'", TextView.class);
        target.payListRecycler = Utils.findRequiredViewAsType(source, R.id.paylist_recycler, "field 'payListRecycler'", RecyclerView.class);
        target.sumMoneyText = Utils.findRequiredViewAsType(source, R.id.sum_money_text, "field 'sumMoneyText'", TextView.class);
        target.decorateFuzeText = Utils.findRequiredViewAsType(source, R.id.decorate_fuze_text, "field 'decorateFuzeText'", TextView.class);
        // Clickable views are looked up in two steps: first untyped with `findRequiredView`, then
        // `castView`. This lets the single untyped reference be kept in `selfPhoneTextView` for
        // listener removal, while the cast copy goes into the activity field.
        view = Utils.findRequiredView(source, R.id.self_phone_text, "field 'selfPhoneText' and method 'onViewClicked'");
        target.selfPhoneText = Utils.castView(view, R.id.self_phone_text, "field 'selfPhoneText'", TextView.class);
        selfPhoneTextView = view;
        // ButterKnife's `DebouncingOnClickListener` ignores further clicks until a task it posts
        // re-enables them, so a quick double tap delivers one `doClick`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this one method, so the activity has to tell the
                // source apart, for example by `v.getId()`.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_front_img, "field 'cardFrontImg' and method 'onViewClicked'");
        target.cardFrontImg = Utils.castView(view, R.id.card_front_img, "field 'cardFrontImg'", ImageView.class);
        cardFrontImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_back_img, "field 'cardBackImg' and method 'onViewClicked'");
        target.cardBackImg = Utils.castView(view, R.id.card_back_img, "field 'cardBackImg'", ImageView.class);
        cardBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout and text views from here on only receive field assignments; they get no
        // listener and so have no reference kept in this class.
        target.selfDecorateLayout = Utils.findRequiredViewAsType(source, R.id.self_decorate_layout, "field 'selfDecorateLayout'", LinearLayout.class);
        target.compnyNameText = Utils.findRequiredViewAsType(source, R.id.compny_name_text, "field 'compnyNameText'", TextView.class);
        target.compnyFuzeText = Utils.findRequiredViewAsType(source, R.id.compny_fuze_text, "field 'compnyFuzeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.compny_phone_text, "field 'compnyPhoneText' and method 'onViewClicked'");
        target.compnyPhoneText = Utils.castView(view, R.id.compny_phone_text, "field 'compnyPhoneText'", TextView.class);
        compnyPhoneTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.compny_zhizhao_img, "field 'compnyZhizhaoImg' and method 'onViewClicked'");
        target.compnyZhizhaoImg = Utils.castView(view, R.id.compny_zhizhao_img, "field 'compnyZhizhaoImg'", ImageView.class);
        compnyZhizhaoImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.compny_zizhi_img, "field 'compnyZizhiImg' and method 'onViewClicked'");
        target.compnyZizhiImg = Utils.castView(view, R.id.compny_zizhi_img, "field 'compnyZizhiImg'", ImageView.class);
        compnyZizhiImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.compny_qianming_img, "field 'compnyQianMingImg' and method 'onViewClicked'");
        target.compnyQianMingImg = Utils.castView(view, R.id.compny_qianming_img, "field 'compnyQianMingImg'", ImageView.class);
        compnyQianMingImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.compnyDecorateLayout = Utils.findRequiredViewAsType(source, R.id.compny_decorate_layout, "field 'compnyDecorateLayout'", LinearLayout.class);
        target.moreRecycler = Utils.findRequiredViewAsType(source, R.id.more_recycler, "field 'moreRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.card_img, "field 'cardImg' and method 'onViewClicked'");
        target.cardImg = Utils.castView(view, R.id.card_img, "field 'cardImg'", ImageView.class);
        cardImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_img, "field 'signImg' and method 'onViewClicked'");
        target.signImg = Utils.castView(view, R.id.sign_img, "field 'signImg'", ImageView.class);
        signImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", Button.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", Button.class);
        rightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.summaryLayout = Utils.findRequiredViewAsType(source, R.id.summary_layout, "field 'summaryLayout'", LinearLayout.class);
        target.summaryEd = Utils.findRequiredViewAsType(source, R.id.summary_edit, "field 'summaryEd'", EditText.class);
        // `tv_left` is bound for its click alone: no activity field is set, and the view survives
        // only in `tvLeftView`.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling `this.target` before any clearing means a repeated call
        // fails at the guard instead of clearing twice.
        DecorateApplyDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields read as null, so activity code that runs
        // after unbind must not dereference them.
        target.checkRecycler = null;
        target.decorateWayText = null;
        target.decorateNumText = null;
        target.roomNameText = null;
        target.roomAreaText = null;
        target.payListRecycler = null;
        target.sumMoneyText = null;
        target.decorateFuzeText = null;
        target.selfPhoneText = null;
        target.cardFrontImg = null;
        target.cardBackImg = null;
        target.selfDecorateLayout = null;
        target.compnyNameText = null;
        target.compnyFuzeText = null;
        target.compnyPhoneText = null;
        target.compnyZhizhaoImg = null;
        target.compnyZizhiImg = null;
        target.compnyQianMingImg = null;
        target.compnyDecorateLayout = null;
        target.moreRecycler = null;
        target.cardImg = null;
        target.signImg = null;
        target.btnLayout = null;
        target.leftBtn = null;
        target.rightBtn = null;
        target.summaryLayout = null;
        target.summaryEd = null;

        // The anonymous listeners capture the final `target`. Removing them stops these views from
        // keeping the activity reachable once bindings are cleared.
        selfPhoneTextView.setOnClickListener(null);
        selfPhoneTextView = null;
        cardFrontImgView.setOnClickListener(null);
        cardFrontImgView = null;
        cardBackImgView.setOnClickListener(null);
        cardBackImgView = null;
        compnyPhoneTextView.setOnClickListener(null);
        compnyPhoneTextView = null;
        compnyZhizhaoImgView.setOnClickListener(null);
        compnyZhizhaoImgView = null;
        compnyZizhiImgView.setOnClickListener(null);
        compnyZizhiImgView = null;
        compnyQianMingImgView.setOnClickListener(null);
        compnyQianMingImgView = null;
        cardImgView.setOnClickListener(null);
        cardImgView = null;
        signImgView.setOnClickListener(null);
        signImgView = null;
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}

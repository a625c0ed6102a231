/*
 * Assigns NoticeListOfNightReportActivity's six bound view fields from its layout and clears them
 * again on unbind. It sets no listeners; the activity wires its own clicks in initData.
 */
package com.dorrovio.employeemanager.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;

public class NoticeListOfNightReportActivity_ViewBinding implements Unbinder {
    private NoticeListOfNightReportActivity activity;

    @UiThread
    public NoticeListOfNightReportActivity_ViewBinding(NoticeListOfNightReportActivity activity, View view) {
        this.activity = activity;
        // A missing id, or a view of another type, throws at once with the quoted field name in
        // the message.
        activity.tabsNotice = Utils.findRequiredViewAsType(view, R.id.tabs_notice, "field 'tabsNotice'", MagicIndicator.class);
        activity.vpNotice = Utils.findRequiredViewAsType(view, R.id.vp_notice, "field 'vpNotice'", ViewPager.class);
        activity.tvLeft = Utils.findRequiredViewAsType(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        activity.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeListOfNightReportActivity activity = this.activity;
        // unbind works only once: the cleared activity reference makes a second call throw.
        // Afterwards the activity's view fields are null, so no code may use them after unbinding.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.tabsNotice = null;
        activity.vpNotice = null;
        activity.tvLeft = null;
        activity.tvTitle = null;
        activity.ivRight = null;
        activity.tvRight = null;
    }
}

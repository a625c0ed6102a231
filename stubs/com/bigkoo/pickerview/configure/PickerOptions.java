package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView (not served here): what a builder collects for its picker.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsListener;
    public OnTimeSelectListener timeListener;
    public String cancelText = "取消";
    public String submitText = "确定";
    public String titleText = "";
    public int titleSize = 18;
    public boolean outSideCancelable = true;
    public int titleColor = 0xFF333333;
    /**
     * Submit and cancel default to greys here, while Android-PickerView defaults both buttons to
     * blue.
     */
    public int submitColor = 0xFF333333;
    public int cancelColor = 0xFF646464;
    public int titleBgColor = 0xFFF5F5F5;
    public int bgColor = 0xFFFFFFFF;
    public int textColorCenter = 0xFF333333;
    /** year, month, day, hour, minute, second */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cyclic;
    public boolean isDialog;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels;
}

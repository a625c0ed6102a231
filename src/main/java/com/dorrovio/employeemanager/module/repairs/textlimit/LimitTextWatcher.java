/*
 * Watches an EditText in one of two modes chosen at construction. In TYPE_COUNT mode it writes the
 * text length to a counter view on each change. Once the text grows past maxCount, it shows a
 * toast, deletes the character before the cursor and puts the cursor back. In TYPE_CHANGE mode it
 * only enables the second view while the field holds non-blank text.
 */
package com.dorrovio.employeemanager.module.repairs.textlimit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovio.jiesoneframe.utils.ToastUtils;

/**
 * 用于限制编辑框输入字数的样式，实现编辑框的字数监听
 * 利用观察者模式检测EditText的内容变化
 *
 */
public class LimitTextWatcher implements TextWatcher {
    private Context mContext;
    private int maxCount;
    private int currentCount;
    //当前光标开始位置
    private int selectionStart;
    //当前光标结束位置
    private int selectionEnd;
    private EditText editText;
    private TextView counterView;
    /**
     * Captured in beforeTextChanged and read by both later callbacks, so it relies on Android
     * calling before, on and after in that order.
     */
    private CharSequence lastText;
    public enum WatchType {
        TYPE_COUNT, // 字数统计
        TYPE_CHANGE // 字符监控
    }
    WatchType type;

    /**
     * 构造函数
     */
    public LimitTextWatcher(EditText editText, TextView counterView, int maxCount, Context mContext, WatchType type) {
        this.editText = editText;
        this.counterView = counterView;
        this.maxCount = maxCount;
        this.mContext = mContext;
        this.type = type;

        currentCount = 0;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        lastText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(type == WatchType.TYPE_COUNT){
            //获取光标的位置
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            currentCount = lastText.length();
            counterView.setText(String.valueOf(currentCount));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(type == WatchType.TYPE_COUNT){
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            //如果超出限制的字数
            if(lastText.length() > maxCount)
            {
                ToastUtils.showToast("你输入的字数已经超过了限制！");
                //删除多余的字数
                s.delete(selectionStart-1, selectionEnd);
                int tempSelection = selectionStart;

                editText.setText(s);
                //设置光标的位置
                editText.setSelection(tempSelection);
            }
        }else if(type == WatchType.TYPE_CHANGE){
            // Trimming makes input of only whitespace count as empty, so the view stays disabled.
            if(!editText.getText().toString().trim().isEmpty()){
                counterView.setEnabled(true);
            }else {
                counterView.setEnabled(false);
            }
        }

    }


}

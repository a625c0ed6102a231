/*
 * The tv_right button, relabelled 提交, sends the trimmed text through
 * MySuggestionsModelImpl.commitSuggestions. A wait dialog covers the request. Success shows a
 * toast and closes the screen; failure shows the error and keeps the text so the user can send
 * again.
 */
package com.dorrovio.employeemanager.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.my.model.MySuggestionsModelImpl;
import com.dorrovio.jiesoneframe.mvpframe.RxSchedulers;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ResponseBean;
import com.dorrovio.jiesoneframe.mvpframe.data.net.ResponseSubscriber;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;

/**
 * 意见反馈: the employee writes a suggestion and sends it to the server as feedback.
 */
public class MySuggestionsActivity extends BaseActivity {

    private EditText etSuggestion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_suggestions;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSuggestion = findViewById(R.id.et_suggestion);
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText("提交");
        tvRight.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                commitSuggestions();
            }
        });
    }

    private void commitSuggestions() {
        // The dialog opens before the request is built and subscribed.
        showWaitDialog();
        // The text is trimmed before sending, and the second argument is always an empty string
        // here.
        new MySuggestionsModelImpl().commitSuggestions(etSuggestion.getText().toString().trim(), "")
                .compose(RxSchedulers.<ResponseBean>applySchedulers())
                .compose(this.<ResponseBean>bindToLifecycle())
                .subscribe(new ResponseSubscriber<ResponseBean>() {
                    @Override
                    public void customonNext(ResponseBean responseBean) {
                        // Both outcome callbacks hide the wait dialog. customOnCompleted is empty,
                        // so the hide calls must stay in these two callbacks.
                        hideWaitDialog();
                        ToastUtils.showToast("提交成功");
                        finish();
                    }

                    @Override
                    public void customOnError(Throwable e) {
                        hideWaitDialog();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void customOnCompleted() {
                    }
                });
    }
}

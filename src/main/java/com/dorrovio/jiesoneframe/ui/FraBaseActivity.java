/*
 * Minimal AppCompat activity base that pushes each instance onto the shared ActivityStack after
 * onCreate and removes it after onDestroy, so the stack tracks live activities.
 */
package com.dorrovio.jiesoneframe.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrovio.jiesoneframe.stack.ActivityStack;

public class FraBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }
}

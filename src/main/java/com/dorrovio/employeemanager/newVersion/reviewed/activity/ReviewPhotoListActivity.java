/*
 * Reuses the parent's tabs and pager and changes only the title and which status each tab loads.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.activity;

import androidx.fragment.app.Fragment;

import com.dorrovio.employeemanager.newVersion.reviewed.fragment.ReviewListFragment;

/**
 * 人脸审核: face photos in the same two tabs as the registrations. ReviewListAdapter leaves the
 * reviewer and result out for status "1", so "1" is the pending tab; "2" lists the reviewed ones.
 */
public class ReviewPhotoListActivity extends ReviewRegisterListActivity {

    @Override
    protected String getTitleText() {
        return "人脸审核";
    }

    @Override
    protected Fragment createTab(int index) {
        // Tab index 0 maps to status "1" and index 1 to "2", one above the parent's mapping.
        return ReviewListFragment.createWithCheckStatus(String.valueOf(index + 1));
    }
}

/*
 * Exercises the staff picker and its search screen through the WorkTestBase helpers. openPicker
 * opens the picker as the task form would: it passes a chosen list holding only a null add tile,
 * the position rid, and whether a single reviewer is being chosen. It then waits for the first
 * page of staff. Search history loads when the search screen opens, and picking a history tag or
 * typing a term returns searchDetail. Feeding that back to the picker reruns the list query. The
 * request numbers count every call across both screens.
 */
package com.dorrovio.employeemanager.module.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.work.activity.SearchStaffActivity;
import com.dorrovio.employeemanager.module.work.activity.SelectionOfStaffActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffListBean;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class StaffPickTest extends WorkTestBase {

    /**
     * The first staff member carries workStatus "1", shown as "工作中"; the second has no status.
     * isLastPage is true.
     */
    private static final String STAFF = "{\"status\":1,\"result\":{\"isLastPage\":true,\"list\":["
            + "{\"rid\":\"S9\",\"empName\":\"李四\",\"orgName\":\"工程部\",\"workStatus\":\"1\"},{\"rid\":\"S8\",\"empName\":\"赵六\",\"orgName\":\"客服部\"}]}}";

    /** Opened as the new-task form opens it: the chosen list ends with the add tile (null). */
    private SelectionOfStaffActivity openPicker(boolean checker) throws Exception {
        answer("jobNewService/getEmpList", STAFF);
        ArrayList<SelectStaffListBean.Staff> chosen = new ArrayList<>();
        // The null entry stands where the form's add tile sits at the end of its chosen list.
        chosen.add(null);
        SelectionOfStaffActivity picker = open(SelectionOfStaffActivity.class, new Intent()
                .putExtra("staffList", chosen).putExtra("rid", "R1").putExtra("isChooseChecker", checker));
        RecyclerView staff = picker.findViewById(R.id.rv_staff);
        // The list is filled asynchronously; two rows means the reply has been applied.
        waitFor(() -> staff.getAdapter().getItemCount() == 2);
        return picker;
    }

    @Test
    public void staffArePickedFromTheListAndFoundBySearchHistory() throws Exception {
        SelectionOfStaffActivity picker = openPicker(false);
        // The first page asks with an empty search, startNum "1" and pageSize "10", all as
        // strings.
        assertEquals("/jobNewService/getEmpList {\"search\":\"\",\"rid\":\"R1\",\"startNum\":\"1\",\"pageSize\":\"10\"}", request(1));
        RecyclerView staff = picker.findViewById(R.id.rv_staff);
        assertEquals("工作中", ((TextView) row(staff, 0).findViewById(R.id.tv_status)).getText().toString());
        row(staff, 0).performClick();
        // After one click the chosen strip holds one item, so the null passed in does not add a
        // row.
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.rv_choose_staff)).getAdapter().getItemCount());

        picker.findViewById(R.id.ll_search).performClick();
        Intent searchIntent = shadowOf(picker).getNextStartedActivity();
        answer("jobNewService/getSearchList", "{\"status\":1,\"result\":[{\"searchDetail\":\"赵\"}]}");
        // The search screen opens with the very intent the picker started, so its result can be
        // handed back to the picker.
        SearchStaffActivity search = open(SearchStaffActivity.class, searchIntent);
        ViewGroup history = search.findViewById(R.id.id_flowlayout);
        waitFor(() -> history.getChildCount() == 1);
        // Clicking a history tag returns its text as searchDetail.
        history.getChildAt(0).performClick();
        assertEquals("赵", shadowOf(search).getResultIntent().getStringExtra("searchDetail"));

        shadowOf(picker).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // Request 2 was the history load. Request 3 reruns the staff query from page 1 with the
        // returned term.
        assertTrue(request(3), request(3).contains("\"search\":\"赵\",\"rid\":\"R1\",\"startNum\":\"1\""));
        waitFor(() -> staff.getAdapter().getItemCount() == 2);
        picker.findViewById(R.id.tv_right).performClick();
        // Confirming returns only the real pick, S9, without the null add tile.
        List<SelectStaffListBean.Staff> result = (List<SelectStaffListBean.Staff>) shadowOf(picker).getResultIntent().getSerializableExtra("mChoosedDataList");
        assertEquals(1, result.size());
        assertEquals("S9", result.get(0).getRid());
    }

    @Test
    public void aReviewerIsOneStaffASearchNeedsTextAndHistoryClears() throws Exception {
        // With isChooseChecker true the picker allows at most one person.
        SelectionOfStaffActivity picker = openPicker(true);
        RecyclerView staff = picker.findViewById(R.id.rv_staff);
        row(staff, 0).performClick();
        row(staff, 1).performClick();
        picker.findViewById(R.id.tv_right).performClick();
        // Two picks are refused only on confirm, with the "only one reviewer" toast.
        assertEquals("只能选择一个审核人员", ShadowToast.getTextOfLatestToast());
        // Clicking a picked row again removes it, which leaves one pick and lets confirm finish.
        row(staff, 1).performClick();
        picker.findViewById(R.id.tv_right).performClick();
        assertTrue(picker.isFinishing());

        answer("jobNewService/getSearchList", "{\"status\":1,\"result\":[{\"searchDetail\":\"赵\"}]}");
        SearchStaffActivity search = open(SearchStaffActivity.class, new Intent());
        ViewGroup history = search.findViewById(R.id.id_flowlayout);
        waitFor(() -> history.getChildCount() == 1);
        search.findViewById(R.id.iv_delet).performClick();
        // The clear icon posts deleteSearchList with an empty JSON object as request 3, and the
        // tags go away after its reply.
        assertEquals("/jobNewService/deleteSearchList {}", request(3));
        waitFor(() -> history.getChildCount() == 0);
        assertEquals(0, history.getChildCount());
        EditText input = search.findViewById(R.id.internal_et_search);
        // Searching with empty input only shows a toast and sets no result.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索的内容！", ShadowToast.getTextOfLatestToast());
        input.setText(" 王 ");
        // The input is trimmed before it is returned, so " 王 " comes back as "王".
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("王", shadowOf(search).getResultIntent().getStringExtra("searchDetail"));
    }
}

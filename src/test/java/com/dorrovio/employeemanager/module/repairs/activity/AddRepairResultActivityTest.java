/*
 * Checks the repair submit-result page: it shows its title, closes on back, and posts a
 * list-refresh event over the default EventBus when it is torn down.
 */
package com.dorrovio.employeemanager.module.repairs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class AddRepairResultActivityTest {

    /**
     * A subscriber that records each event's ctrl string in the order it arrives.
     */
    public static class Lists {
        final List<String> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            events.add(event.ctrl);
        }
    }

    @Test
    public void backClosesThePageAndTheListsRefresh() {
        Lists lists = new Lists();
        // Registering before the activity is built catches every event the page posts during its
        // lifetime.
        EventBus.getDefault().register(lists);
        ActivityController<AddRepairResultActivity> controller = Robolectric.buildActivity(AddRepairResultActivity.class).setup();
        AddRepairResultActivity page = controller.get();
        assertEquals("提交成功", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
        // The refresh event is checked only after destroy, once the page has gone through its full
        // teardown.
        controller.pause().stop().destroy();
        // Only the last event is checked, because other events may have been posted before it.
        assertEquals("refreshTheRepairList", lists.events.get(lists.events.size() - 1));
        // The default bus is shared by the whole process, so the subscriber is removed again here.
        EventBus.getDefault().unregister(lists);
    }
}

/*
 * Base for the equipment screen tests. A RepairServer rule serves answers and records request
 * bodies, and static helpers act as the user would. open() starts a screen, started() takes the
 * next Intent it launched, text() and toast() read what is shown, and row() and pick() tap list
 * rows and picker dialogs. scanned() posts the EventBus event a code scan delivers, tagged with
 * the caller's fromActivity value, so tests can finish a scan without the camera screen. sent()
 * polls until a request body holds a fragment.
 */
package com.dorrovio.employeemanager.newVersion.equipment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.newVersion.work.RepairServer;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The equipment screens' tests: the server stand-in with a logged-in employee, and what a user does. */
public abstract class EqTest {

    /**
     * A JUnit rule, so the server it holds is set up and torn down around every test of a
     * subclass.
     */
    @Rule
    public RepairServer server = new RepairServer();

    /** Whether the last request to path, once one holding part has come (at most five seconds), holds it. */
    protected boolean sent(String path, String part) throws InterruptedException {
        // Up to 100 rounds of 50 ms each, which is the five-second limit the method's comment
        // gives. It stops as soon as the body for path holds part.
        for (int i = 0; i < 100 && !server.body(path).contains(part); i++) {
            Thread.sleep(50);
            // Called with a condition that is already true, once per round.
            RepairServer.waitFor(() -> true);
        }
        // Returns false on timeout instead of failing, so callers wrap the call in assertTrue.
        return server.body(path).contains(part);
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen the activity started last, as its Intent. */
    protected static Intent started(Activity activity) {
        // Each Intent can be taken only once, so consecutive calls return consecutive starts in
        // order.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        // Searches from the window's decor view, so views inside the screen's fragments are found
        // too.
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Row `position` of the list `id` in fragment `page` of the pager screen. */
    protected static View row(FragmentActivity screen, int page, int id, int position) throws InterruptedException {
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(page).getView().findViewById(id);
        // The page index is the fragment's position in the support fragment manager's list.
        // RepairServer.row then lays the list out and returns the row.
        return RepairServer.row(list, position);
    }

    /** Turns the open picker's first wheel to `index` (-1 leaves it) and confirms. */
    protected static void pick(int index) {
        // Walks the latest dialog's content by child index. The content's first child is the
        // sheet. The sheet's child 1 holds the wheels, and its child 0 holds the confirm control
        // at index 2. A change to the picker's layout moves these indices.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // With -1 the wheel keeps its starting value, and the confirm below accepts that value as
        // it is.
        if (index >= 0) ((NumberPicker) ((ViewGroup) sheet.getChildAt(1)).getChildAt(0)).setValue(index);
        ((ViewGroup) sheet.getChildAt(0)).getChildAt(2).performClick();
    }

    /** The code scan screen hands `code` to the screen that started it as `from`. */
    protected static void scanned(String from, String code) {
        // The tag is "CaptureActivityGetSerialNum" followed by from. For example, from
        // "EqAddFixActivity" gives "CaptureActivityGetSerialNumEqAddFixActivity", so only the
        // screen that started the scan with that fromActivity reacts.
        EventBus.getDefault().post(new MessageEvent(code, "CaptureActivityGetSerialNum" + from));
    }
}

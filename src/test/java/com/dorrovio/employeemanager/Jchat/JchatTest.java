/*
 * Robolectric tests that drive the real chat screens. A helper signs a chat user in and creates
 * local conversations. Each test then searches, taps rows or scrolls, and checks the views shown
 * and the intents started through the activity shadows. Results are read from the list after each
 * search action, and each tap is turned into the next started Intent.
 */
package com.dorrovio.employeemanager.Jchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import com.dorrovio.employeemanager.Jchat.activity.ChatActivity;
import com.dorrovio.employeemanager.Jchat.activity.SearchChatActivity;
import com.dorrovio.employeemanager.Jchat.activity.WatchVideoActivity;
import com.dorrovio.employeemanager.Jchat.adapter.ConversationListAdapter_new;
import com.dorrovio.employeemanager.Jchat.controller.ConversationListController_new;
import com.dorrovio.employeemanager.Jchat.view.ConversationListView;
import com.dorrovio.employeemanager.Jchat.view.SwipeLayoutConv;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.module.home.activity.MessageNoticeActivity;
import com.dorrovio.employeemanager.module.home.activity.NoticeListActivity;
import com.dorrovio.employeemanager.module.home.activity.NoticeListOfNightReportActivity;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class JchatTest {

    /**
     * User ids of notice accounts; WORK is the one that routes to NoticeListActivity, with itself
     * as noticeType.
     */
    private static final String WORK = "2aabe9851aff11ea858ab42e9971dcbd";
    private static final String NIGHT = "9f85a27d1aff11ea858ab42e9971dcbd";
    private static final String MESSAGES = "43a4a0c99b3011ebb0c4e86a64c4fda4";

    /** The chat user signs in (as the app's chat sign-in does) and has these conversations on the phone. */
    private static void signIn(String... users) {
        // The callback ignores the result, so the tests rely on the conversations created below
        // rather than on a success code.
        JMessageClient.login("E1", "pw", new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
            }
        });
        for (String user : users) {
            // Each user id gets a single conversation, which the search and list screens then
            // show.
            Conversation.createSingleConversation(user);
        }
    }

    private static ListView search(SearchChatActivity screen, String words) {
        EditText input = screen.findViewById(R.id.internal_et_search);
        input.setText(words);
        // Sending the IME search action runs the search the way the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen.findViewById(R.id.conv_list_view);
    }

    private static Intent tap(SearchChatActivity screen, ListView list, int position) {
        // performItemClick with a null view fires the list's item click listener for that position
        // and id.
        list.performItemClick(null, position, position);
        // Takes the started intent off the shadow's queue, so each tap's intent is read once.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Titles are searched; notice accounts open their notice lists, people their chat with its draft. */
    @Test
    public void searchFindsConversationsAndOpensTheirScreens() {
        signIn(WORK, NIGHT, MESSAGES, "lisi");
        SearchChatActivity screen = Robolectric.buildActivity(SearchChatActivity.class).setup().get();
        // Even with spaces around the words, the two notice accounts must match, and tv_sub_title
        // must show with the results.
        ListView found = search(screen, " 通知 ");
        assertEquals(2, found.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_sub_title).getVisibility());
        Intent open = tap(screen, found, 0);
        // The two matches are not tied to an order, so the first row may be the WORK notice list
        // or the message notice screen.
        assertTrue(open.getComponent().getClassName().equals(NoticeListActivity.class.getName()) ? WORK.equals(open.getStringExtra("noticeType"))
                : open.getComponent().getClassName().equals(MessageNoticeActivity.class.getName()));
        // Night-report accounts route to their own list activity.
        assertEquals(NoticeListOfNightReportActivity.class.getName(), tap(screen, search(screen, "夜间"), 0).getComponent().getClassName());

        // A person's row opens ChatActivity with that user id as targetId.
        Intent chat = tap(screen, search(screen, "lis"), 0);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("lisi", chat.getStringExtra("targetId"));
        ActivityController<ChatActivity> talk = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        assertEquals("lisi", ((TextView) talk.get().findViewById(R.id.tv_title)).getText().toString());
        ((EditText) talk.get().findViewById(R.id.et_chat_input)).setText("明天见");
        // Pausing the chat screen keeps the typed text as a draft, which the next tap on that row
        // passes as the draft extra.
        talk.pause();
        assertEquals("明天见", tap(screen, search(screen, "lisi"), 0).getStringExtra("draft"));
    }

    /** The search needs words and a signed-in chat user; no match shows the empty state, the clear icon empties all. */
    @Test
    public void aSearchWithoutWordsSignInOrMatchFindsNothing() {
        SearchChatActivity screen = Robolectric.buildActivity(SearchChatActivity.class).setup().get();
        // Empty words only toast the prompt and leave the empty state hidden.
        search(screen, "");
        assertEquals("请输入要搜索的内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_repository_nodata_status).getVisibility());
        // Before any sign-in in this test, even real words find nothing and the empty state shows.
        search(screen, "lisi");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_repository_nodata_status).getVisibility());

        signIn("lisi");
        // The screen is built again after sign-in so that the search runs against the new
        // conversation.
        screen = Robolectric.buildActivity(SearchChatActivity.class).setup().get();
        assertEquals(1, search(screen, "lisi").getAdapter().getCount());
        // The clear icon shows once there are words; tapping it empties the list and hides the
        // icon.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.internal_iv_clear).getVisibility());
        screen.findViewById(R.id.internal_iv_clear).performClick();
        assertEquals(0, ((ListView) screen.findViewById(R.id.conv_list_view)).getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.internal_iv_clear).getVisibility());
        assertEquals(0, search(screen, "wangwu").getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_repository_nodata_status).getVisibility());
    }

    /** Pinned conversations lead by pin time, the feedback and night accounts stay out; taps route; a drag closes open rows. */
    @Test
    public void theConversationListOrdersRoutesAndClosesOpenRows() {
        // Five conversations go in; the feedback and NIGHT accounts must be left out, which leaves
        // three rows.
        signIn("feedback_Android", NIGHT, WORK, "lisi", "wangwu");
        // The extra holds the pin time; 200 is later than 100, so the second person leads.
        Conversation.createSingleConversation("lisi").updateConversationExtra("100");
        Conversation.createSingleConversation("wangwu").updateConversationExtra("200");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ConversationListView view = new ConversationListView(host, null);
        host.setContentView(view);
        ConversationListController_new controller = new ConversationListController_new(view, host, 480);
        // Runs the work the controller posted to the main looper, so the adapter is filled before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = view.findViewById(R.id.rv_conversation);
        assertEquals(3, list.getAdapter().getItemCount());
        String[] order = new String[3];
        for (int i = 0; i < 3; i++) {
            order[i] = ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_conv_title)).getText().toString();
        }
        // Both pinned rows come first, the later pin time leading, followed by the WORK notice
        // account.
        assertEquals("wangwu lisi " + WORK, String.join(" ", order));

        // Row 2 is the WORK account, so tapping it opens its notice list.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent notice = shadowOf(host).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals(WORK, notice.getStringExtra("noticeType"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("wangwu", shadowOf(host).getNextStartedActivity().getStringExtra("targetId"));

        SwipeLayoutConv row = (SwipeLayoutConv) list.findViewHolderForAdapterPosition(1).itemView;
        // Scrolling the row sideways opens it, which must register it in the adapter's shared set
        // of open rows.
        row.scrollTo(80, 0);
        assertTrue(ConversationListAdapter_new.openedSwipeLayouts.contains(row));
        // Any drag of the list closes every open row and empties that set.
        controller.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
        assertEquals(0, row.getScrollX());
        assertTrue(ConversationListAdapter_new.openedSwipeLayouts.isEmpty());

        // The search bar opens the search screen.
        view.findViewById(R.id.search_bar).performClick();
        assertEquals(SearchChatActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** The video at video_path plays at once. */
    @Test
    public void theVideoAtItsPathPlays() {
        Intent intent = new Intent().putExtra("video_path", "/sdcard/JChat/video/clip.mp4");
        WatchVideoActivity screen = Robolectric.buildActivity(WatchVideoActivity.class, intent).setup().get();
        VideoView video = screen.findViewById(R.id.vv_video);
        // Robolectric's VideoView shadow records the path it was given, and this check reads it
        // back.
        assertEquals("/sdcard/JChat/video/clip.mp4", shadowOf(video).getVideoPath());
        // Shows that the screen started playback during setup, without any tap.
        assertTrue(video.isPlaying());
    }
}

/*
 * Robolectric tests of the login screen and what follows from it: password and SMS login, the chat
 * sign-in and the messages tab, input checks, and the forgotten-password reset. The StartServer
 * rule answers request paths set with answer and records request bodies, which are read back with
 * body and find. Its static next helper returns a started activity of a given class, and waitFor
 * waits for a condition. Each test opens LoginActivity_new through open(), types into fields with
 * type() and clicks. It then asserts on request bodies, toasts, started screens and the login kept
 * in LoginInfoManager.
 */
package com.dorrovio.employeemanager.module.sign;

import static com.dorrovio.employeemanager.common.app.StartServer.next;
import static com.dorrovio.employeemanager.common.app.StartServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;

import com.dorrovio.employeemanager.Jchat.activity.ChatActivity;
import com.dorrovio.employeemanager.Jchat.activity.SearchChatActivity;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.app.StartServer;
import com.dorrovio.employeemanager.module.home.activity.MainActivity_new;
import com.dorrovio.employeemanager.module.sign.activity.LoginActivity_new;
import com.dorrovio.employeemanager.module.sign.activity.ModifyPasswordActivity_new;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screen as the splash screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public StartServer server = new StartServer();

    private static LoginActivity_new open() {
        // setup() takes the screen through create, start and resume, so its fields and listeners
        // are ready when the test types.
        return Robolectric.buildActivity(LoginActivity_new.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity_new.class)).setup().get();
    }

    private static void type(android.app.Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    @Test
    public void passwordLoginOpensTheMainScreenWithTheLoginSaved() throws Exception {
        // StartServer.LOGIN is the shared successful login answer; the tests expect empId E1 from
        // it.
        server.answer("userLoginService/userLoginMobile", StartServer.LOGIN);
        LoginActivity_new login = open();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // The password is not sent as typed: empPassword carries a fixed 32-character hex value in
        // place of "123456".
        assertEquals("{\"phone\":\"13800000001\",\"empPassword\":\"e14fcd72fc01736928c70c08a0328de5\"}", server.body("userLoginService/userLoginMobile"));
        assertTrue(next(MainActivity_new.class) != null);
        assertTrue(login.isFinishing());
        assertEquals("E1", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
        // A second screen opens with the phone already filled in, so the number outlives the first
        // screen.
        assertEquals("13800000001", ((EditText) open().findViewById(R.id.et_phone)).getText().toString());
    }

    /** The login signs in to the chat, whose conversations the messages tab lists, opens and finds. */
    @Test
    public void theLoginSignsInToTheChatWhoseConversationsTheMessagesTabOpensAndFinds() throws Exception {
        server.answer("userLoginService/userLoginMobile", StartServer.LOGIN);
        // The conversation exists before login, so the messages tab has exactly one row to list,
        // open and find.
        Conversation.createSingleConversation("lisi");
        LoginActivity_new login = open();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_login).performClick();
        MainActivity_new main = next(MainActivity_new.class);
        // Logging in also signs in to JMessageClient, as the account user name shows.
        assertEquals("zhanggong", JMessageClient.getMyInfo().getUserName());
        main.findViewById(R.id.ll_tab1).performClick();
        RecyclerView conversations = main.findViewById(R.id.rv_conversation);
        // The conversation list fills asynchronously, so the test waits until row 0 has a view
        // holder before clicking it.
        waitFor(() -> conversations.findViewHolderForAdapterPosition(0) != null);
        conversations.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The chat screen opened from the row is titled with the conversation's user name.
        assertEquals("lisi", ((TextView) next(ChatActivity.class).findViewById(R.id.tv_title)).getText().toString());
        main.findViewById(R.id.search_bar).performClick();
        SearchChatActivity search = next(SearchChatActivity.class);
        EditText words = search.findViewById(R.id.internal_et_search);
        words.setText("lisi");
        // The keyboard's search action runs the search, and the one matching conversation is
        // listed.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, ((ListView) search.findViewById(R.id.conv_list_view)).getAdapter().getCount());
    }

    @Test
    public void wrongPasswordShowsTheServersWord() throws Exception {
        // A status 0 answer is a failure, and its msg is what the screen shows as a toast.
        server.answer("userLoginService/userLoginMobile", "{\"status\":0,\"msg\":\"密码错误\"}");
        LoginActivity_new login = open();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "654321");
        login.findViewById(R.id.btn_login).performClick();
        // The answer is handled off the main thread, so the test waits for the toast before
        // asserting.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Nothing is saved on a failed login, so the stored login stays null.
        assertNull(LoginInfoManager.getInstance().getLoginInfo());
    }

    @Test
    public void emptyFieldsKeepTheLoginOff() {
        LoginActivity_new login = open();
        // With a phone, a six-character password enables the button and a five-character one
        // disables it again; an empty phone keeps it off.
        type(login, R.id.et_password, "123456");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_phone, "13800000001");
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_password, "12345");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        // In SMS mode, a blank phone is refused on the screen with a toast, and no sendSMS request
        // is ever made (find returns null).
        login.findViewById(R.id.tv_login_SMS).performClick();
        type(login, R.id.et_phone, " ");
        login.findViewById(R.id.btn_send_msg).performClick();
        assertEquals("请输入正确的手机号!", ShadowToast.getTextOfLatestToast());
        assertNull(server.find("userLoginService/sendSMS"));
    }

    @Test
    public void smsLoginSendsTheCodeAndOpensTheMainScreen() throws Exception {
        server.answer("userLoginService/userLoginSMS", StartServer.LOGIN);
        LoginActivity_new login = open();
        login.findViewById(R.id.tv_login_SMS).performClick();
        type(login, R.id.et_phone, "13800000001");
        login.findViewById(R.id.btn_send_msg).performClick();
        // The code request names the phone and smsType "login".
        assertEquals("{\"phone\":\"13800000001\",\"smsType\":\"login\"}", server.body("userLoginService/sendSMS"));
        // The send button's text changes once the code request is answered, so the test waits on
        // it before reading the success toast.
        waitFor(() -> ((Button) login.findViewById(R.id.btn_send_msg)).getText().toString().startsWith("已发送"));
        assertEquals("短信发送成功，请查阅", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_SMS, "246810");
        login.findViewById(R.id.btn_login).performClick();
        // The typed code goes as randomCode; no password is sent in SMS login.
        assertEquals("{\"phone\":\"13800000001\",\"randomCode\":\"246810\"}", server.body("userLoginService/userLoginSMS"));
        assertTrue(next(MainActivity_new.class) != null);
        assertEquals("E1", LoginInfoManager.getInstance().getLoginInfo().getResult().getEmpId());
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndAsksForANewLogin() throws Exception {
        // The forgotten-password button opens ModifyPasswordActivity_new in its reset mode, which
        // the title checks.
        open().findViewById(R.id.btn_forget_password).performClick();
        ModifyPasswordActivity_new reset = next(ModifyPasswordActivity_new.class);
        assertEquals("重置密码", ((TextView) reset.findViewById(R.id.tv_title)).getText().toString());
        type(reset, R.id.et_phonernumber, "13800000001");
        reset.findViewById(R.id.btn_send_msg).performClick();
        // The reset screen sends the same code request as SMS login, smsType "login" included.
        assertEquals("{\"phone\":\"13800000001\",\"smsType\":\"login\"}", server.body("userLoginService/sendSMS"));
        type(reset, R.id.et_verify, "246810");
        type(reset, R.id.et_new_password, "abc12345");
        // The confirmation differs from the new password by its last character, so submitting
        // stops with the mismatch toast.
        type(reset, R.id.et_confirm_password, "abc1234");
        reset.findViewById(R.id.tv_right).performClick();
        assertEquals("新密码和确认密码不一致", ShadowToast.getTextOfLatestToast());

        type(reset, R.id.et_confirm_password, "abc12345");
        reset.findViewById(R.id.tv_right).performClick();
        // Once both passwords match, the body carries the phone, the new password as a fixed
        // 32-character hex value, and the code. The success toast is followed by a fresh login
        // screen while the reset screen finishes.
        assertEquals("{\"phone\":\"13800000001\",\"empPassword\":\"d68e90776b7859116da6eb9f673192b2\",\"randomCode\":\"246810\"}", server.body("userService/updateGetBackPassword"));
        waitFor(() -> "修改密码成功，请重新登录！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(next(LoginActivity_new.class) != null);
        assertTrue(reset.isFinishing());
    }
}

/*
 * Drives the login, registration, inviter-binding and password-reset screens end to end under
 * Robolectric against the StubServer, typing into fields, clicking views and reading toasts,
 * started intents and result codes. Codes sent by SMS are read back from the server's log once the
 * app has toasted that the send answered. Successful logins are checked against the token and uid
 * the server holds for the account. Result codes link the screens: LoginActivity2 and
 * CellPhoneActivity answer 99, registration and the code screen answer 98, and the login hub
 * closes on a 98 from registration.
 */
package com.lm.yuanlingyu.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.yuanlingyu.AppTestBase;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.base.App;
import com.lm.yuanlingyu.entrance.activity.CellPhoneActivity;
import com.lm.yuanlingyu.entrance.activity.ForgetPassword1Activity;
import com.lm.yuanlingyu.entrance.activity.LoginActivity2;
import com.lm.yuanlingyu.entrance.activity.LoginActivity3;
import com.lm.yuanlingyu.entrance.activity.LoginCodeActivity;
import com.lm.yuanlingyu.entrance.activity.LoginPasswordActivity;
import com.lm.yuanlingyu.entrance.activity.RegisterActivity;
import com.lm.yuanlingyu.entrance.activity.SimpleWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;

public class LoginTest extends AppTestBase {

    /**
     * Replaces the whole field text in one step, which still reaches the screen's text listeners,
     * as the clear icons in the icon test show.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The code the server last sent to this phone, once the send has answered. */
    private static String code(String phone) {
        // The toast appears only after the send request has answered, so by then the server has
        // logged the SMS line that the loop reads.
        awaitToast("验证码已发送");
        String code = null;
        // Iterates over a copy of the log, so lines the server adds in the meantime do not disturb
        // the loop.
        for (String line : new ArrayList<>(server.log)) {
            // The trailing space keeps one phone from matching a longer number. The last matching
            // line wins and the code is its last word, so a line "SMS 13800000001 4821" yields
            // "4821".
            if (line.startsWith("SMS " + phone + " ")) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        // Null when no SMS line for the phone was logged.
        return code;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() carries the activity through create, start and resume and makes it visible, so
        // its views can be clicked at once.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens the login hub by the route the goods and order screens use, and logs in. */
    private static LoginPasswordActivity login(String phone, String password) {
        // The route is resolved through ARouter, and the intent it starts is taken from the
        // application and checked to name LoginPasswordActivity.
        ARouter.getInstance().build("/entrance/LoginActivity").navigation();
        Intent intent = nextStarted();
        assertEquals(LoginPasswordActivity.class.getName(), intent.getComponent().getClassName());
        LoginPasswordActivity activity = start(LoginPasswordActivity.class, intent);
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_password, password);
        // The agreement box must be ticked before submitting; without it the screen stops at the
        // hint40 toast, as the order test shows.
        click(activity, R.id.ll_agree);
        click(activity, R.id.tv_xiayibu);
        return activity;
    }

    private static void assertLoggedIn(String phone, String uid) {
        // The stored token must equal the one the server keeps for that phone's account.
        assertEquals(server.account(phone).get("token").getAsString(), App.getModel().getAccess_token());
        assertEquals(uid, App.getModel().getUid());
    }

    @Test
    public void passwordLoginStoresTokenAndCloses() {
        LoginPasswordActivity activity = login("13800000001", "123456");
        // The screen finishes only after the server's answer is handled on the main looper, which
        // await keeps idling until then.
        await(activity::isFinishing);
        assertLoggedIn("13800000001", "1001");
        // Joining both fields lets one assert check that a successful login cleared both the phone
        // and the password.
        assertEquals("", text(activity, R.id.et_phone) + text(activity, R.id.et_password));
        assertEquals(text(R.string.hint39), toast());
    }

    @Test
    public void passwordLoginChecksInOrderThenShowsServerRefusal() {
        // Each click fixes one more check, tracing the screen's order: an empty phone gives
        // hint32, then an empty password gives hint43, then an unticked agreement gives hint40.
        // Only after that does the request go out and the server's refusal come back as a toast.
        LoginPasswordActivity activity = start(LoginPasswordActivity.class, null);
        click(activity, R.id.tv_xiayibu);
        assertEquals(text(R.string.hint32), toast());
        type(activity, R.id.et_phone, "13800000001");
        click(activity, R.id.tv_xiayibu);
        assertEquals(text(R.string.hint43), toast());
        type(activity, R.id.et_password, "bad");
        click(activity, R.id.tv_xiayibu);
        assertEquals(text(R.string.hint40), toast());
        click(activity, R.id.ll_agree);
        click(activity, R.id.tv_xiayibu);
        awaitToast("手机号或密码错误");
        // A refused login leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void passwordLoginIconsWeChatAndClose() {
        LoginPasswordActivity activity = start(LoginPasswordActivity.class, null);
        // One character per field is enough to make the clear icons appear.
        type(activity, R.id.et_phone, "1");
        type(activity, R.id.et_password, "2");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_clear2).getVisibility());
        click(activity, R.id.iv_clear);
        click(activity, R.id.iv_clear2);
        assertEquals("", text(activity, R.id.et_phone) + text(activity, R.id.et_password));
        // An emptied phone field hides its clear icon with INVISIBLE, not GONE, so the layout
        // keeps its space.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_clear).getVisibility());
        click(activity, R.id.ll_weixin);
        // WeChat login shows the hint6 toast.
        assertEquals(text(R.string.hint6), toast());
        click(activity, R.id.ll_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementLinksOfBothScreensOpenTheirPages() {
        for (Activity activity : new Activity[]{start(LoginPasswordActivity.class, null), start(LoginCodeActivity.class, null)}) {
            Intent[] opened = new Intent[2];
            // Each await pass clicks the user-agreement link again, idling the looper, until a
            // start is recorded. The array lets the lambda hand the intent out.
            await(() -> {
                click(activity, R.id.tv_xieyi);
                return (opened[0] = nextStarted()) != null;
            });
            click(activity, R.id.tv_zhengce);
            opened[1] = nextStarted();
            // Both pages sit under the server URL because pointAtServer set the base addresses to
            // it before the test; ids 1 and 2 pick the two pages.
            assertEquals(server.url() + "/home/Agreement/index/id/1", opened[0].getStringExtra("url"));
            assertEquals(text(R.string.hint41), opened[0].getStringExtra("title"));
            assertEquals(server.url() + "/home/Agreement/index/id/2", opened[1].getStringExtra("url"));
            assertEquals(SimpleWebViewActivity.class.getName(), opened[1].getComponent().getClassName());
        }
    }

    @Test
    public void hubOpensCodeLoginRegisterAndResetAndCloses98Only() {
        LoginPasswordActivity activity = start(LoginPasswordActivity.class, null);
        // Code login, registration and reset are each started for a result, and the recorded
        // starts are taken in click order.
        click(activity, R.id.tv_login);
        IntentForResult code = shadowOf(activity).getNextStartedActivityForResult();
        click(activity, R.id.tv_register);
        IntentForResult register = shadowOf(activity).getNextStartedActivityForResult();
        click(activity, R.id.tv_forget);
        IntentForResult forget = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginCodeActivity.class.getName(), code.intent.getComponent().getClassName());
        assertEquals(RegisterActivity.class.getName(), register.intent.getComponent().getClassName());
        assertEquals(ForgetPassword1Activity.class.getName(), forget.intent.getComponent().getClassName());
        assertEquals(98, code.requestCode);
        assertEquals(98, register.requestCode);
        // receiveResult matches the request by its intent. A 98 from the reset screen and a cancel
        // from the code screen leave the hub open, while a 98 from registration closes it.
        shadowOf(activity).receiveResult(forget.intent, 98, null);
        shadowOf(activity).receiveResult(code.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(register.intent, 98, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void codeLoginChecksThenOpensLoginActivity2() {
        LoginCodeActivity activity = start(LoginCodeActivity.class, null);
        click(activity, R.id.tv_xiayibu);
        assertEquals(text(R.string.hint32), toast());
        // The surrounding spaces are trimmed before the phone is passed on, as the phone extra
        // below shows.
        type(activity, R.id.et_phone, " 13800000001 ");
        click(activity, R.id.tv_xiayibu);
        // The code screen has no password field, so after the phone check it goes straight to the
        // agreement check.
        assertEquals(text(R.string.hint40), toast());
        click(activity, R.id.ll_weixin);
        assertEquals(text(R.string.hint6), toast());
        click(activity, R.id.ll_agree);
        click(activity, R.id.tv_xiayibu);
        IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity2.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("13800000001", next.intent.getStringExtra("phone"));
        // LoginActivity2 is started with request code 99, the code the code screen answers to
        // later.
        assertEquals(99, next.requestCode);
    }

    @Test
    public void codeLoginLogsInAnswers99AndClosesCodeScreenWith98() {
        LoginCodeActivity codeScreen = start(LoginCodeActivity.class, null);
        type(codeScreen, R.id.et_phone, "13800000001");
        click(codeScreen, R.id.ll_agree);
        click(codeScreen, R.id.tv_xiayibu);
        Intent intent = shadowOf(codeScreen).getNextStartedActivityForResult().intent;
        LoginActivity2 activity = start(LoginActivity2.class, intent);
        // The code is the one the server logged for this phone once the send had answered.
        type(activity, R.id.et_code, code("13800000001"));
        click(activity, R.id.tv_submit);
        await(activity::isFinishing);
        // LoginActivity2 answers 99 once the login succeeds.
        assertEquals(99, shadowOf(activity).getResultCode());
        assertLoggedIn("13800000001", "1001");
        // Handing that 99 back to the code screen makes it finish with 98, the code the hub was
        // shown to close on for registration.
        shadowOf(codeScreen).receiveResult(intent, 99, null);
        assertTrue(codeScreen.isFinishing());
        assertEquals(98, shadowOf(codeScreen).getResultCode());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        LoginActivity2 activity = start(LoginActivity2.class, new Intent().putExtra("phone", "13800000001"));
        // No send button is clicked here, so waiting on code() shows that LoginActivity2 asks for
        // a code by itself when it opens. The returned code is ignored.
        code("13800000001");
        type(activity, R.id.et_code, "abc");
        click(activity, R.id.tv_submit);
        awaitToast("验证码错误");
        // The server's refusal of the wrong code keeps the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registrationRegistersAndAnswers98() {
        RegisterActivity activity = start(RegisterActivity.class, null);
        type(activity, R.id.et_phone, "13900000001");
        type(activity, R.id.et_password1, "abc123");
        type(activity, R.id.et_password2, "abc123");
        click(activity, R.id.tv_confirm);
        await(activity::isFinishing);
        // Registration shows the same hint39 toast as a successful login and answers 98.
        assertEquals(text(R.string.hint39), toast());
        assertEquals(98, shadowOf(activity).getResultCode());
        // Logging in with the new phone and password proves the server kept the account.
        LoginPasswordActivity login = login("13900000001", "abc123");
        await(login::isFinishing);
    }

    @Test
    public void registrationChecksInOrderRefusesTakenPhoneAndTogglesEyes() {
        RegisterActivity activity = start(RegisterActivity.class, null);
        int[] fields = {R.id.et_phone, R.id.et_password1, R.id.et_password2};
        String[] values = {"13800000001", "abc", "abd"};
        int[] hints = {R.string.hint32, R.string.hint43, R.string.hint45, R.string.hint46};
        // Each pass clicks, expects one hint, then fills one field. An empty phone gives hint32,
        // an empty first password hint43, an empty second password hint45, and after "abd" the
        // mismatch with "abc" gives hint46. The fourth pass fills nothing.
        for (int i = 0; i < hints.length; i++) {
            click(activity, R.id.tv_confirm);
            assertEquals(text(hints[i]), toast());
            if (i < 3) type(activity, fields[i], values[i]);
        }
        // With the passwords matching, the request reaches the server, which refuses the phone as
        // already registered.
        type(activity, R.id.et_password2, "abc");
        click(activity, R.id.tv_confirm);
        awaitToast("该手机号已注册");
        assertFalse(activity.isFinishing());
        // For each eye toggle, the first click removes the password masking from its own field and
        // the second click restores it.
        for (int[] pair : new int[][]{{R.id.tbEye1, R.id.et_password1}, {R.id.tbEye2, R.id.et_password2}}) {
            click(activity, pair[0]);
            assertFalse(((EditText) activity.findViewById(pair[1])).getTransformationMethod() instanceof PasswordTransformationMethod);
            click(activity, pair[0]);
            assertTrue(((EditText) activity.findViewById(pair[1])).getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        ((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        // The title bar's first child acts as back and closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inviterBindingSendsTrimmedNumberAndCloses() {
        // Setting the token the server issues for 13800000001 makes the screen act for that
        // logged-in account without going through login.
        App.getModel().setAccess_token(server.tokenFor(server.account("13800000001")));
        LoginActivity3 activity = start(LoginActivity3.class, null);
        click(activity, R.id.tv_submit);
        // An empty inviter field is refused with a toast before any request is sent.
        assertEquals("请填写邀请人手机号", toast());
        type(activity, R.id.et_phone, " 13800000002 ");
        click(activity, R.id.tv_submit);
        await(activity::isFinishing);
        assertEquals("绑定成功", toast());
        // The spaces are trimmed, so the server resolves the number to account 1002 and records it
        // as the inviter.
        assertEquals("1002", server.account("13800000001").get("inviter").getAsString());
    }

    @Test
    public void inviterRefusalsShowTipsAndStay() {
        // Each row holds the logged-in phone, the inviter phone typed, and the toast the server's
        // refusal must show. The first account is expected to already have an inviter, and the
        // second number has no account.
        String[][] cases = {{"13800000002", "13800000001", "您已绑定过邀请人"}, {"13800000001", "13900000000", "邀请人不存在"}};
        for (String[] c : cases) {
            App.getModel().setAccess_token(server.tokenFor(server.account(c[0])));
            LoginActivity3 activity = start(LoginActivity3.class, null);
            type(activity, R.id.et_phone, c[1]);
            click(activity, R.id.tv_submit);
            awaitToast(c[2]);
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void passwordResetChangesThePassword() {
        ForgetPassword1Activity activity = start(ForgetPassword1Activity.class, null);
        type(activity, R.id.et_phone, "13800000002");
        // The reset screen has its own send button; code() waits for the send to answer and reads
        // the SMS.
        click(activity, R.id.tv_send);
        type(activity, R.id.et_code, code("13800000002"));
        type(activity, R.id.et_password1, "newpass");
        type(activity, R.id.et_password2, "newpass");
        click(activity, R.id.tv_submit);
        await(activity::isFinishing);
        // The old password, 654321, must now be refused; the hub opened for this attempt is left
        // open.
        login("13800000002", "654321");
        awaitToast("手机号或密码错误");
        // Each login() call opens a fresh hub through the route, so this attempt starts clean with
        // the new password.
        LoginPasswordActivity login = login("13800000002", "newpass");
        await(login::isFinishing);
    }

    @Test
    public void passwordResetRefusesMismatchAndWrongCode() {
        ForgetPassword1Activity activity = start(ForgetPassword1Activity.class, null);
        type(activity, R.id.et_phone, "13800000001");
        type(activity, R.id.et_code, "abc");
        type(activity, R.id.et_password1, "x1");
        type(activity, R.id.et_password2, "x2");
        click(activity, R.id.tv_submit);
        // The mismatch is caught on the screen with hint46 before the wrong code ever goes to the
        // server.
        assertEquals(text(R.string.hint46), toast());
        type(activity, R.id.et_password2, "x1");
        click(activity, R.id.tv_submit);
        awaitToast("验证码错误");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void needBandLoginBindsPhoneAndAnswers99() {
        // Logging in as 13800000003 makes the hub start CellPhoneActivity for result 99 instead of
        // finishing.
        LoginPasswordActivity login = login("13800000003", "111111");
        IntentForResult[] next = new IntentForResult[1];
        // Each try pops the next recorded start, so waiting goes on until a start with request
        // code 99 appears.
        await(() -> (next[0] = shadowOf(login).getNextStartedActivityForResult()) != null && next[0].requestCode == 99);
        assertEquals(CellPhoneActivity.class.getName(), next[0].intent.getComponent().getClassName());
        assertFalse(login.isFinishing());
        CellPhoneActivity activity = start(CellPhoneActivity.class, next[0].intent);
        type(activity, R.id.et_phone, "13900000003");
        click(activity, R.id.tv_send);
        // The code is sent to the new number being bound, not to the login phone.
        type(activity, R.id.et_code, code("13900000003"));
        click(activity, R.id.tv_submit);
        await(activity::isFinishing);
        assertEquals(99, shadowOf(activity).getResultCode());
        // After binding, the saved login belongs to the newly bound phone, with uid 1003.
        assertLoggedIn("13900000003", "1003");
    }
}

/*
 * Exercises login, account-id refresh, logout and account cancellation against a StandInServer
 * started before each test, and checks the user fields the app keeps through ShareUtils. signIn
 * creates a server account and writes the keys a login writes, so screens start logged in without
 * going through the login screen. Screens are built with Robolectric and pressed with
 * TestSupport.click. Server-side effects and finishing screens are awaited with waitUntil, since
 * the requests finish after the click returns.
 */
package com.elnorio.mdzhengjianzhao;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.mananer.RequestManager;
import com.elnorio.mdzhengjianzhao.mananer.login.LoginManager;
import com.elnorio.mdzhengjianzhao.ui.activity.LoginActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.SettingActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.UserInfoActivity;
import com.elnorio.mdzhengjianzhao.ui.dialog.AccountCancelDialog;
import com.elnorio.mdzhengjianzhao.ui.dialog.CancelLogoutDialog;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;

import static com.elnorio.mdzhengjianzhao.TestSupport.click;
import static com.elnorio.mdzhengjianzhao.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AccountTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A server is started per test. AppTestRunner keeps its classes outside the sandbox, so
        // the accounts and codes a test edits are the ones the app's requests reach.
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    // a server account with a live token, stored as a login stores it
    static StandInServer.Account signIn(StandInServer server, String phone) {
        StandInServer.Account a = new StandInServer.Account();
        a.accountId = "test-" + phone;
        a.mobile = phone;
        // phone.substring(7) keeps the last four digits of an 11-digit number; for example
        // 13900003001 gives a nickname ending in 3001.
        a.nickname = "test用户" + phone.substring(7);
        // nanoTime makes each token distinct, even when the same phone signs in twice.
        a.token = "tk_test_" + phone + "_" + System.nanoTime();
        server.accounts.put(a.accountId, a);
        String[] kv = {"sp_user_id", a.accountId, "SP_USER_TOKEN", a.token, "sp_user_phone", phone, "sp_user_name", a.nickname};
        // kv holds key, value pairs, so stepping by 2 stores four keys.
        for (int i = 0; i < kv.length; i += 2) ShareUtils.put(RuntimeEnvironment.getApplication(), kv[i], kv[i + 1]);
        return a;
    }

    private String pref(String key) {
        // A missing key reads as the default "", which these tests treat as cleared.
        return (String) ShareUtils.get(app, key, "");
    }

    static String nextStarted() {
        // Consumes the next started-activity intent and returns its class name, or null if none is
        // queued.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private static String text(UserInfoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(LoginActivity a, String phone, String code) {
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_smscode)).setText(code);
    }

    @Test
    public void smsCodeLoginStoresUserAndFinishes() throws Exception {
        String phone = "13900002701";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, phone, "");
        // Ticks the agreement box before sending. loginRulesRefuseBadInput shows that submit does
        // nothing while it is unticked.
        click(login.findViewById(R.id.iv_login_check));
        click(login.findViewById(R.id.tv_send_sms));
        // The code is read back from server.smsCodes once the send request has recorded it there.
        waitUntil(() -> server.smsCodes.containsKey(phone));
        type(login, phone, server.smsCodes.get(phone));
        click(login.findViewById(R.id.btn_submit));
        waitUntil(login::isFinishing);

        StandInServer.Account a = server.byToken(pref("SP_USER_TOKEN"));
        assertEquals(phone, a.mobile);
        assertEquals(a.accountId, pref("sp_user_id"));
        assertEquals(phone, pref("sp_user_phone"));
        assertEquals(a.nickname, pref("sp_user_name"));
        assertEquals("NORMAL", pref("SP_USER_VIP_TYPE"));
        // -1 as the default tells a missing count apart from a stored 2.
        assertEquals(2, ShareUtils.get(app, "SP_USER_TIMES", -1));

        // a later login screen counts down on its own button
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView send = again.findViewById(R.id.tv_send_sms);
        type(again, phone, "");
        click(send);
        // The new screen's send button must both get a new code and show a label ending in "s",
        // the form TimeCount's onTick writes (seconds plus "s").
        waitUntil(() -> server.smsCodes.containsKey(phone) && send.getText().toString().endsWith("s"));
        assertFalse(send.isEnabled());
    }

    // refused inputs send nothing (no loading shown, no code made), a wrong code stores nothing
    @Test
    public void loginRulesRefuseBadInput() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View send = login.findViewById(R.id.tv_send_sms), submit = login.findViewById(R.id.btn_submit);
        // The bad phones are empty, ten digits, starting with 12, and starting with 2. None may
        // bring up a loading dialog.
        for (String bad : new String[]{"", "1390000270", "12900002702", "23900002702"}) {
            type(login, bad, "");
            click(send);
            // The phone is the assertion message, so a failure names the input that got through.
            assertNull(bad, ShadowDialog.getLatestDialog());
        }
        String phone = "13900002702";
        // The code is seeded on the server directly, so submit can be tried without a send.
        server.smsCodes.put(phone, "270227");
        type(login, phone, "270227");
        click(submit); // agreement not ticked
        assertNull(ShadowDialog.getLatestDialog());
        click(login.findViewById(R.id.iv_login_check));
        // The rows below cover a five-digit code, then a valid code with a phone starting with 12.
        // Both must be refused locally, like the unticked box.
        type(login, phone, "27022");
        click(submit);
        type(login, "12900002702", "270227");
        click(submit);
        assertNull(ShadowDialog.getLatestDialog());
        // The seeded code is still in place after the refused attempts.
        assertEquals("270227", server.smsCodes.get(phone));

        // A wrong six-digit code passes the local checks, so a request is made. The loading dialog
        // appears and is then dismissed, nothing is stored and the screen stays open.
        type(login, phone, "999999");
        click(submit);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", pref("SP_USER_TOKEN"));
        assertFalse(login.isFinishing());
        assertEquals("270227", server.smsCodes.get(phone));
    }

    // the 9990 refresh
    @Test
    public void staleAccountIdIsRefreshedAndRetried() throws Exception {
        StandInServer.Account a = signIn(server, "13900003001");
        // Only the stored id is replaced; the token is still valid, so the server can answer with
        // the real id.
        ShareUtils.put(app, "sp_user_id", "stale");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RequestManager rm = new RequestManager();
        AtomicInteger success = new AtomicInteger(), expired = new AtomicInteger();
        // the server answers the stale id with 9990; the app refreshes it and getUserInfo retries
        LoginManager.getInstance().getUserInfo(setting, rm, new IRequestListener() {
            public void onRequestSuccess(String r) { success.incrementAndGet(); }
            public void onRequestExpired() { expired.incrementAndGet(); }
        }, false);
        // Exactly one success is required, so the retry must report once, not once per attempt.
        waitUntil(() -> success.get() == 1);
        assertEquals(a.accountId, pref("sp_user_id"));

        // revoked token: the user is cleared and login opens
        a.token = null;
        // Drains any earlier started activity, so the later read sees only the one caused by the
        // refresh.
        nextStarted();
        rm.getNewAccountId(setting);
        waitUntil(() -> "".equals(pref("SP_USER_TOKEN")));
        assertEquals("", pref("sp_user_id"));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // The first listener's onRequestExpired was never called.
        assertEquals(0, expired.get());
    }

    // settings' logged-in rows, then log out
    @Test
    public void logoutRevokesTokenAndClearsUser() throws Exception {
        StandInServer.Account a = signIn(server, "13900003601");
        String token = a.token;
        // VIP type, use count and the saved list are set, so the test can tell which keys logout
        // clears and which it keeps.
        ShareUtils.put(app, "SP_USER_VIP_TYPE", "NORMAL");
        ShareUtils.put(app, "SP_USER_TIMES", 2);
        ShareUtils.put(app, "SP_SAVE_LIST", "[]");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.rl_user_info).getVisibility());
        View logout = setting.findViewById(R.id.tv_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        click(logout);
        waitUntil(setting::isFinishing);
        // byToken returning null means the server no longer accepts the old token.
        assertNull(server.byToken(token));
        for (String key : new String[]{"sp_user_id", "SP_USER_TOKEN", "sp_user_phone", "sp_user_name", "SP_USER_VIP_TYPE"}) {
            assertEquals(key, "", pref(key));
        }
        // The use count and the saved list survive logout; only the user keys are cleared.
        assertEquals(2, ShareUtils.get(app, "SP_USER_TIMES", -1));
        assertEquals("[]", pref("SP_SAVE_LIST"));
    }

    @Test
    public void userInfoCancelsAccount() throws Exception {
        StandInServer.Account a = signIn(server, "13900003701");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals(a.nickname, text(info, R.id.tv_user_name));
        assertEquals(a.mobile, text(info, R.id.tv_user_phone));
        // Without a stored log-off time, the cancel row opens AccountCancelDialog; its confirm
        // button sends the cancellation.
        click(info.findViewById(R.id.tv_user_cancel));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AccountCancelDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_account_cancel));
        waitUntil(info::isFinishing);
        // The server recorded the request on the account.
        assertTrue(a.applyCancelTime != null);
        assertEquals("", pref("SP_USER_TOKEN"));
    }

    // a pending cancellation shows CancelLogoutDialog, whose button closes the screen
    @Test
    public void pendingCancellationShowsCancelLogoutDialog() {
        StandInServer.Account a = signIn(server, "13900003702");
        // With a log-off time stored, the same row opens CancelLogoutDialog instead.
        ShareUtils.put(app, "SP_USER_LOG_OFF_TIME", "2030-01-01 00:00:00");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info.findViewById(R.id.tv_user_cancel));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CancelLogoutDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // Finishing is checked right after the click, without waiting, and no cancellation reaches
        // the server.
        assertTrue(info.isFinishing());
        assertNull(a.applyCancelTime);
    }
}

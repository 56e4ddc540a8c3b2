/*
 * Covers the Mine tab of the home screen and the help, feedback and settings screens, with account
 * data served by the StandInServer. mineTab clears HomeSwitchFragment, runs setup on the given
 * home controller, taps the Mine tab and returns the fragment's root view. Tests keep the
 * controller so that pause and resume make the tab show account changes made on the server.
 * AccountTest.signIn and AccountTest.nextStarted come from the account tests, and waitUntil covers
 * replies that arrive asynchronously.
 */
package com.elnorio.mdzhengjianzhao;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.bean.params.LoginParams;
import com.elnorio.mdzhengjianzhao.ui.activity.HomeActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.LoginActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.SettingActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.help.HelpActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.help.SubmitQuestionsActivity;
import com.elnorio.mdzhengjianzhao.ui.dialog.LoadingDialog;
import com.elnorio.mdzhengjianzhao.ui.dialog.WechatQQCallDialog;
import com.elnorio.mdzhengjianzhao.ui.fragment.MineFragment;
import com.elnorio.mdzhengjianzhao.utils.HomeSwitchFragment;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Map;

import standin.StandInServer;

import static com.elnorio.mdzhengjianzhao.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.elnorio.mdzhengjianzhao.TestSupport.click;
import static com.elnorio.mdzhengjianzhao.AccountTest.nextStarted;

@RunWith(AppTestRunner.class)
public class MineTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    // home started, Mine tab tapped; its root view
    private View mineTab(ActivityController<HomeActivity> home) {
        // HomeSwitchFragment keeps state across home instances, so it is cleared before each new
        // home is set up.
        HomeSwitchFragment.clear();
        click(home.setup().get().findViewById(R.id.ll_mine));
        // mine throws AssertionError when no MineFragment is attached, which fails the test with a
        // clear message.
        return mine(home.get()).getView();
    }

    private static MineFragment mine(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        throw new AssertionError("no Mine tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsAccountFromServer() throws Exception {
        StandInServer.Account a = AccountTest.signIn(server, "13900002901");
        // An empty sp_user_name, so the name on the tab must come from the server's nickname.
        ShareUtils.put(app, "sp_user_name", "");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class);
        View mine = mineTab(home);
        waitUntil(() -> a.nickname.equals(text(mine, R.id.tv_name)));
        // A plain account shows the membership offer text.
        assertEquals("开通会员，尊享特权>", text(mine, R.id.tv_is_vip));

        // After the Account's type changes, pause and resume make the tab fetch again. FOREVER_VIP
        // then shows 终身vip用户 and is stored under SP_USER_VIP_TYPE.
        a.type = "FOREVER_VIP";
        home.pause().resume();
        waitUntil(() -> "终身vip用户".equals(text(mine, R.id.tv_is_vip)));
        assertEquals("FOREVER_VIP", ShareUtils.get(app, "SP_USER_VIP_TYPE", ""));
    }

    // "VIP" counts only with a TYPE_ONE group, then the expiry shows
    @Test
    public void vipTextNeedsTypeOneGroup() throws Exception {
        StandInServer.Account a = AccountTest.signIn(server, "13900002902");
        a.type = "VIP";
        a.vipExpireTime = "2030-01-01";
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class);
        View mine = mineTab(home);
        // The stored type is already VIP, yet the text stays the offer until a TYPE_ONE group is
        // added.
        waitUntil(() -> "VIP".equals(ShareUtils.get(app, "SP_USER_VIP_TYPE", "")));
        assertEquals("开通会员，尊享特权>", text(mine, R.id.tv_is_vip));

        a.vipGroupInfos.add(Collections.singletonMap("groupType", "TYPE_ONE"));
        home.pause().resume();
        waitUntil(() -> "会员有效期至2030-01-01>".equals(text(mine, R.id.tv_is_vip)));
    }

    // logged out, one-key login is unavailable, so the profile row opens SMS login at once
    @Test
    public void loggedOutProfileFallsBackToSmsLogin() throws Exception {
        View mine = mineTab(Robolectric.buildActivity(HomeActivity.class));
        assertEquals("点我登录", text(mine, R.id.tv_name));
        while (nextStarted() != null) ;
        // The empty loop above drained every intent started so far, so nextStarted returns the one
        // from this click.
        click(mine.findViewById(R.id.ll_go_login));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog); // no authorization page tried
    }

    // a token the server does not know (errorCode 9991) opens login
    @Test
    public void unknownTokenOpensLogin() throws Exception {
        // Stored before the home starts, so the Mine tab's first account request carries this
        // token.
        ShareUtils.put(app, "SP_USER_TOKEN", "tk_test_unknown");
        mineTab(Robolectric.buildActivity(HomeActivity.class));
        waitUntil(() -> LoginActivity.class.getName().equals(nextStarted()));
    }

    // a reply that the listener cannot handle still closes the loading, on the activity and the tab
    @Test
    public void failingReplyHandlerStillClosesLoading() throws Exception {
        AccountTest.signIn(server, "13900002903");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class);
        mineTab(home);
        MineFragment tab = mine(home.get());
        // A listener that throws on success. The loading dialog must still close when the reply
        // cannot be handled.
        IRequestListener failing = new IRequestListener() {
            public void onRequestSuccess(String r) { throw new IllegalStateException("not handled"); }
            public void onRequestExpired() { }
        };
        String url = "https://standard.api.example/standard/account/getAccountInfo";
        // The same request is sent once with the activity as owner and once with the fragment. The
        // fragment call shows a loading dialog at once, and both calls must end with it hidden.
        home.get().mRequestManager.doPost(home.get(), url, new LoginParams(app).toBody(), failing, true);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        tab.mRequestManager.doPost(tab, url, new LoginParams(app).toBody(), failing, true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void customerServiceShowsDialog() {
        View mine = mineTab(Robolectric.buildActivity(HomeActivity.class));
        click(mine.findViewById(R.id.ll_customer_service));
        assertTrue(ShadowDialog.getLatestDialog() instanceof WechatQQCallDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackReachesServer() throws Exception {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        click(help.findViewById(R.id.rl_layout));
        assertTrue(help.isFinishing());
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(SubmitQuestionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("界面问题", next.getStringExtra("title"));

        SubmitQuestionsActivity submit = Robolectric.buildActivity(SubmitQuestionsActivity.class, next).setup().get();
        // nanoTime makes the text unique, so the server entry matched below comes from this
        // submission.
        String content = "按钮太小 test-" + System.nanoTime();
        ((EditText) submit.findViewById(R.id.ed_content)).setText(content);
        click(submit.findViewById(R.id.tv_submit));
        waitUntil(submit::isFinishing);
        // The latest feedback entry on the server carries the typed text and the type UI for the
        // 界面问题 title.
        Map<String, String> last = server.feedback.get(server.feedback.size() - 1);
        assertEquals(content, last.get("content"));
        assertEquals("UI", last.get("type"));
    }

    // empty, under 4 and over 300 characters send nothing
    @Test
    public void feedbackLengthRules() {
        Intent intent = new Intent(app, SubmitQuestionsActivity.class).putExtra("title", "其他问题");
        SubmitQuestionsActivity submit = Robolectric.buildActivity(SubmitQuestionsActivity.class, intent).setup().get();
        EditText ed = submit.findViewById(R.id.ed_content);
        // Three failing inputs and the toast each gives: 0, 3 and 301 characters. By those
        // messages, 4 and 300 are the allowed edges.
        String[][] cases = {{"", "不能为空"}, {"abc", "至少输入4个字符"},
                {new String(new char[301]).replace('\0', 'x'), "最多输入300个字符"}};
        for (String[] c : cases) {
            ed.setText(c[0]);
            click(submit.findViewById(R.id.tv_submit));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // No dialog was shown and the screen stays open, so nothing was sent.
        assertTrue(ShadowDialog.getLatestDialog() == null);
        assertFalse(submit.isFinishing());
    }

    @Test
    public void settingsClearsCache() throws Exception {
        // A 5000-byte file makes the cache size non-zero before the settings screen reads it.
        File junk = new File(app.getCacheDir(), "test-junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[5000]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With no one logged in, the user info row and the logout button are hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.rl_user_info).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.tv_logout).getVisibility());
        TextView size = setting.findViewById(R.id.tv_clear);
        assertNotEquals("0K", size.getText().toString());
        // Clearing deletes the file and shows 0K.
        click(setting.findViewById(R.id.rl_clear));
        assertFalse(junk.exists());
        assertEquals("0K", size.getText().toString());
    }
}

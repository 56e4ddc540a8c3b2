/*
 * Exercises the home screen's start-up rules against the StandInServer: the permission prompt and
 * its snooze, the daily counter behind the rating dialog, the version check, the token fetch and
 * the bottom tabs. home grants the given permissions before building HomeActivity, because what is
 * already granted decides the prompt. shown filters the dialogs Robolectric recorded as shown by
 * class; that list grows through a test, so counts are totals. idleNet waits for OkGo's dispatcher
 * to drain and then runs the main looper, so reply callbacks have run before assertions. reset
 * puts back an empty VersionInfo after each test so a version set in one test does not carry into
 * the next.
 */
package com.elnorio.mdzhengjianzhao;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnorio.mdzhengjianzhao.base.APP;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.ui.activity.HomeActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.help.HelpActivity;
import com.elnorio.mdzhengjianzhao.ui.dialog.RequestPermissionDialog;
import com.elnorio.mdzhengjianzhao.ui.dialog.UpdateDialog;
import com.elnorio.mdzhengjianzhao.ui.fragment.HomeFragment;
import com.elnorio.mdzhengjianzhao.ui.fragment.MineFragment;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.elnorio.mdzhengjianzhao.utils.update.UpdateModel;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import standin.StandInServer;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.elnorio.mdzhengjianzhao.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void reset() {
        server.versionInfo = new StandInServer.VersionInfo();
    }

    private ActivityController<HomeActivity> home(String... granted) {
        shadowOf(app).grantPermissions(granted);
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    private static <T> List<T> shown(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d)) out.add(type.cast(d));
        return out;
    }

    // Waits until every request sent so far is answered and its callback has run.
    private static void idleNet() throws Exception {
        // The client field is read by reflection, with setAccessible, to reach the OkHttpClient
        // and its dispatcher.
        Field f = OkGo.class.getDeclaredField("client");
        f.setAccessible(true);
        Dispatcher d = ((OkHttpClient) f.get(OkGo.getInstance())).dispatcher();
        // No running and no queued calls means nothing is in flight. Idling the looper then runs
        // the callbacks those calls posted to the main thread.
        waitUntil(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int day() {
        // The tests store this value, or one less, under one_day to mark today or yesterday.
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    @Test
    public void permissionDialogCloseSnoozesTwoDays() {
        ActivityController<HomeActivity> first = home();
        RequestPermissionDialog d = shown(RequestPermissionDialog.class).get(0);
        long before = System.currentTimeMillis();
        // Closing stores NEXT_PERMISSIONS_TIME 48 hours ahead, 172800000 ms. The bounds allow any
        // time between the click window's start and end plus that amount.
        d.findViewById(R.id.tv_close).performClick();
        assertFalse(d.isShowing());
        long next = (Long) ShareUtils.get(app, "NEXT_PERMISSIONS_TIME", 0L);
        assertTrue(next >= before + 48 * 3600_000L && next <= System.currentTimeMillis() + 48 * 3600_000L);
        first.pause().stop().destroy();
        // The second home starts while the snooze is active; the total of one shown dialog means
        // it added no new one.
        home();
        assertEquals(1, shown(RequestPermissionDialog.class).size());
    }

    // an expired snooze asks again; agree requests only the missing ones; all granted asks nothing.
    @Test
    public void permissionRules() {
        // A snooze one second in the past counts as expired, so the dialog shows again.
        ShareUtils.put(app, "NEXT_PERMISSIONS_TIME", System.currentTimeMillis() - 1000);
        ActivityController<HomeActivity> c = home(CAMERA);
        RequestPermissionDialog d = shown(RequestPermissionDialog.class).get(0);
        // With CAMERA already granted, agreeing asks only for the two storage permissions, with
        // request code 1024, and moves the snooze into the future.
        d.findViewById(R.id.tv_agree).performClick();
        ShadowActivity.PermissionsRequest r = shadowOf(c.get()).getLastRequestedPermission();
        assertEquals(1024, r.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, r.requestedPermissions);
        assertTrue((Long) ShareUtils.get(app, "NEXT_PERMISSIONS_TIME", 0L) > System.currentTimeMillis());
        c.pause().stop().destroy();
        ShareUtils.put(app, "NEXT_PERMISSIONS_TIME", System.currentTimeMillis() - 1000);
        // With storage granted as well, an expired snooze still adds no dialog; the total stays at
        // the one from before.
        home(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        assertEquals(1, shown(RequestPermissionDialog.class).size());
    }

    // four earlier starts today leave the counter at 5.
    @Test
    public void fifthHomeStartAsksRatingAndNoGoodOpensHelp() {
        ShareUtils.put(app, "one_day", day());
        ShareUtils.put(app, "sp_encourage", 5);
        HomeActivity h = home(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA).get();
        Dialog d = ShadowDialog.getLatestDialog();
        // tv_no_good records 60 in SP_ENCOURAGE_TIME, while tv_cancel in encourageCounterRule
        // records 30.
        d.findViewById(R.id.tv_no_good).performClick();
        assertFalse(d.isShowing());
        assertEquals(60, ShareUtils.get(app, "SP_ENCOURAGE_TIME", 0));
        assertEquals(HelpActivity.class.getName(), shadowOf(h).getNextStartedActivity().getComponent().getClassName());
    }

    // new day resets the counter, only the fifth start shows, never again after a button.
    @Test
    public void encourageCounterRule() {
        // A plain Activity is enough to call DataServer's counter methods directly, without the
        // home screen's own start-up logic.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        DataServer ds = DataServer.getInstance();
        // Yesterday's date with the counter at 9 is a new day, so the counter starts over. Across
        // six rounds the total of shown dialogs reads 000011: only the fifth round shows one, and
        // the sixth adds none.
        ShareUtils.put(a, "one_day", day() - 1);
        ShareUtils.put(a, "sp_encourage", 9);
        StringBuilder counts = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            ds.oneDaySetData(a);
            ds.showEncourageDialog(a);
            counts.append(ShadowDialog.getShownDialogs().size());
        }
        assertEquals("000011", counts.toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(30, ShareUtils.get(a, "SP_ENCOURAGE_TIME", 0));
        // After a button has been pressed, another new day and six more rounds add no dialog, so
        // the total stays 1.
        ShareUtils.put(a, "one_day", day() - 1);
        for (int i = 0; i < 6; i++) {
            ds.oneDaySetData(a);
            ds.showEncourageDialog(a);
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // 1.0.7 is newer than the installed version, so the dialog shows with its close button
        // visible. Update opens linkUrl through an ACTION_VIEW intent.
        StandInServer.VersionInfo v = new StandInServer.VersionInfo();
        v.title = "新版本";
        v.version = "1.0.7";
        v.content = "修复问题";
        v.linkUrl = "https://example.com/app.apk";
        server.versionInfo = v;
        HomeActivity h = home(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA).get();
        waitUntil(() -> !shown(UpdateDialog.class).isEmpty());
        UpdateDialog d = shown(UpdateDialog.class).get(0);
        assertEquals("1.0.7版本升级", ((TextView) d.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复问题", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.iv_close).getVisibility());
        d.findViewById(R.id.btn_update).performClick();
        Intent i = shadowOf(h).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(v.linkUrl, i.getDataString());
        d.findViewById(R.id.iv_close).performClick();
        assertFalse(d.isShowing());
    }

    /**
     * Sets the server's version reply and runs a check directly with false as the last argument.
     * After the network drains, it returns the total count of UpdateDialogs shown so far, which
     * accumulates across calls.
     */
    private int check(HomeActivity h, String title, String version, boolean force) throws Exception {
        StandInServer.VersionInfo v = new StandInServer.VersionInfo();
        v.title = title;
        v.version = version;
        v.forceUp = force;
        server.versionInfo = v;
        new UpdateModel().checkVersion(h, h.mRequestManager, false);
        idleNet();
        return shown(UpdateDialog.class).size();
    }

    // installed 1.0.6; no title, equal and older show nothing, forced always shows without close.
    @Test
    public void updateVersionRule() throws Exception {
        HomeActivity h = home(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA).get();
        // The home start's own check ran against the empty VersionInfo and showed nothing.
        idleNet();
        assertEquals(0, shown(UpdateDialog.class).size());
        assertEquals(0, check(h, null, "1.0.7", false));
        assertEquals(0, check(h, "t", "1.0.6", false));
        assertEquals(0, check(h, "t", "1.0.5", false));
        // forceUp shows the dialog even for an older version, with the close button set INVISIBLE.
        assertEquals(1, check(h, "t", "1.0.5", true));
        assertEquals(View.INVISIBLE, shown(UpdateDialog.class).get(0).findViewById(R.id.iv_close).getVisibility());
    }

    @Test
    public void homeStartStoresServerTokenAndNoOneKey() throws Exception {
        // Home start clears isOneKeyLogin. The token it stores under SP_BD_TOKEN arrives
        // asynchronously and must be one the StandInServer issued.
        APP.isOneKeyLogin = true;
        home(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA);
        assertFalse(APP.isOneKeyLogin);
        waitUntil(() -> !"".equals(ShareUtils.get(app, "SP_BD_TOKEN", "")));
        assertTrue(server.baiduTokens.contains(ShareUtils.get(app, "SP_BD_TOKEN", "")));
    }

    private static void assertTab(HomeActivity h, int on, int onIcon, int off, int offIcon) {
        // The selected label must have one fixed colour and the other label a second one. Each
        // icon's drawable must come from the expected mipmap, for example ic_mine_select on the
        // mine icon when Mine is chosen.
        assertEquals(0xFF2953FF, ((TextView) h.findViewById(on)).getCurrentTextColor());
        assertEquals(0xFF909397, ((TextView) h.findViewById(off)).getCurrentTextColor());
        // Icons are found from the label id, so this helper only knows tv_home and tv_mine.
        View iconOn = h.findViewById(on == R.id.tv_home ? R.id.iv_home : R.id.iv_mine);
        View iconOff = h.findViewById(off == R.id.tv_home ? R.id.iv_home : R.id.iv_mine);
        assertEquals(onIcon, shadowOf(((ImageView) iconOn).getDrawable()).getCreatedFromResId());
        assertEquals(offIcon, shadowOf(((ImageView) iconOff).getDrawable()).getCreatedFromResId());
    }

    private static <T extends Fragment> T fragment(HomeActivity h, Class<T> type) {
        // Returns the first attached fragment of the class, or null if there is none.
        for (Fragment f : h.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void tabsSwapFragmentsAndHighlight() {
        HomeActivity h = home(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA).get();
        // Fragment transactions are posted to the main looper, so it is idled before checking.
        h.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = fragment(h, MineFragment.class);
        HomeFragment homeTab = fragment(h, HomeFragment.class);
        assertTrue(mine.isVisible() && homeTab.isHidden());
        // The Mine fragment's view is placed inside ll_home_view.
        assertEquals(h.findViewById(R.id.ll_home_view), mine.getView().getParent());
        assertTab(h, R.id.tv_mine, R.mipmap.ic_mine_select, R.id.tv_home, R.mipmap.ic_home);
        h.findViewById(R.id.ll_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(homeTab.isVisible() && mine.isHidden());
        assertTab(h, R.id.tv_home, R.mipmap.ic_home_select, R.id.tv_mine, R.mipmap.ic_mine);
    }

    // a new home screen after the old one is destroyed gets its own fragments.
    @Test
    public void tabsWorkOnNewHomeAfterOldDestroyed() {
        // The first home goes through pause, stop and destroy before a second is built.
        home(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA).pause().stop().destroy();
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
        h.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(h, MineFragment.class).isVisible());
        assertTrue(fragment(h, HomeFragment.class).isHidden());
    }
}

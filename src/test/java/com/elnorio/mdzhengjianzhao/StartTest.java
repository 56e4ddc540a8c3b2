/*
 * Robolectric tests of where the splash screen sends the user, each case keyed by the preference
 * flags stored through ShareUtils. On a fresh start a consent dialog appears once the splash wait
 * is over, and confirming it opens the guide screen and stores is_proxy_tip. Pressing back during
 * the wait leaves neither a dialog nor a next screen. With is_proxy_tip and is_guide both stored
 * beforehand, the splash goes straight to the home screen. The tests use waitUntil so that the
 * main looper keeps running while the wait passes in real time.
 */
package com.elnorio.mdzhengjianzhao;

import android.app.Dialog;
import android.content.Intent;

import com.elnorio.mdzhengjianzhao.ui.activity.HomeActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.SplashActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.guide.GuideActivity;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.elnorio.mdzhengjianzhao.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallAsksConsentThenOpensGuide() throws Exception {
        // setup() takes the activity through create, start and resume, but the dialog only comes
        // after the splash wait, so the test polls until one appears.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.tv_msg) != null);
        // Tapping the confirm view starts the next screen, finishes the splash and stores the
        // consent flag, which the lines below check.
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // No flags were stored beforehand, so confirming leads to the guide screen rather than
        // home.
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue((Boolean) ShareUtils.get(splash, "is_proxy_tip", false));
    }

    // back during the wait: no consent dialog and no next screen once the wait ends
    @Test
    public void backDuringWaitRoutesNowhere() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        // The sleep runs past SplashActivity.TIME with a 500 ms margin so the wait ends in real
        // time, and idle() then runs anything it posted to the main looper; after back, that must
        // start nothing.
        Thread.sleep(SplashActivity.TIME + 500);
        TestSupport.idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterStartGoesStraightHome() throws Exception {
        // Storing both flags before launch stands for a start after consent has been given and the
        // guide has been seen.
        ShareUtils.put(RuntimeEnvironment.getApplication(), "is_proxy_tip", true);
        ShareUtils.put(RuntimeEnvironment.getApplication(), "is_guide", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No dialog is expected here, so the activity finishing shows that routing has taken
        // place.
        waitUntil(splash::isFinishing);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks the first-run guide chain, the settings links to local agreement pages, and how
 * ProxyActivity drives its WebView. next clicks a button, idles the main looper, then asserts the
 * started activity's class and that the source screen is finishing. loaded reads the last URL the
 * shadow WebView received. Each screen in a chain is built from the intent the previous one
 * started, so the tests follow the same path a user would.
 */
package com.elnorio.mdzhengjianzhao;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.elnorio.mdzhengjianzhao.ui.activity.HomeActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.ProxyActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.SettingActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.guide.Guide2Activity;
import com.elnorio.mdzhengjianzhao.ui.activity.guide.Guide3Activity;
import com.elnorio.mdzhengjianzhao.ui.activity.guide.GuideActivity;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.elnorio.mdzhengjianzhao.TestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class GuideTest {

    private static Intent next(Activity from, int button, Class<?> expected) {
        from.findViewById(button).performClick();
        idle(); // lets ButterKnife's click debounce end
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        // Each step finishes the screen it leaves.
        assertTrue(from.isFinishing());
        return i;
    }

    private static String loaded(Activity proxy) {
        return shadowOf((WebView) proxy.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void settingRowsOpenAgreementAndPrivacyPages() throws Exception {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        int[] rows = {R.id.rl_user_agreement, R.id.rl_privacy_policy};
        String[] pages = {"network.html", "privacy.html"};
        // The row index doubles as the type extra: 0 loads network.html and 1 loads privacy.html
        // from the assets. Opening each asset afterwards fails the test if the file is not
        // packaged.
        for (int t = 0; t < 2; t++) {
            s.findViewById(rows[t]).performClick();
            idle();
            Intent i = shadowOf(s).getNextStartedActivity();
            assertEquals(t, i.getIntExtra("type", -1));
            ProxyActivity p = Robolectric.buildActivity(ProxyActivity.class, i).setup().get();
            assertEquals("file:////android_asset/" + pages[t], loaded(p));
            p.getAssets().open(pages[t]).close();
        }
    }

    // links open a new page with type 3 and the url; page title, app name and margins.
    @Test
    public void proxyPageLinksTitleAndAppName() {
        ProxyActivity p = Robolectric.buildActivity(ProxyActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        WebView w = p.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(w).getWebViewClient();
        // An https link is intercepted, so the method returns true, and is reopened in a new
        // ProxyActivity with type 3 that loads the same URL.
        assertTrue(client.shouldOverrideUrlLoading(w, "https://example.com/terms"));
        Intent i = shadowOf(p).getNextStartedActivity();
        assertEquals(3, i.getIntExtra("type", -1));
        ProxyActivity link = Robolectric.buildActivity(ProxyActivity.class, i).setup().get();
        assertEquals("https://example.com/terms", loaded(link));
        // When a page finishes loading, the app name is pushed into it by a javascript: URL that
        // calls setAppName.
        client.onPageFinished(w, "file:////android_asset/privacy.html");
        assertEquals("javascript:setAppName('" + p.getString(R.string.app_name) + "')", loaded(p));
        // 12 dp side margins converted to pixels with rounding; density 1.5 gives (int) 18.5 = 18.
        int margin = (int) (12 * p.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(margin, ((LinearLayout.LayoutParams) w.getLayoutParams()).leftMargin);
        assertEquals(margin, ((LinearLayout.LayoutParams) w.getLayoutParams()).rightMargin);
        // The page title reported through the WebChromeClient replaces the screen title.
        shadowOf(w).getWebChromeClient().onReceivedTitle(w, "隐私政策");
        assertEquals("隐私政策", p.tvTitle.getText().toString());
    }

    @Test
    public void guidePagesLeadHomeAndMarkGuideSeen() {
        GuideActivity g1 = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Intent i2 = next(g1, R.id.tv_next, Guide2Activity.class);
        Guide2Activity g2 = Robolectric.buildActivity(Guide2Activity.class, i2).setup().get();
        Intent i3 = next(g2, R.id.tv_next, Guide3Activity.class);
        // is_guide stays false on the second page; it is set only when the last guide page moves
        // on to home.
        assertFalse((Boolean) ShareUtils.get(g2, "is_guide", false));
        Guide3Activity g3 = Robolectric.buildActivity(Guide3Activity.class, i3).setup().get();
        next(g3, R.id.tv_next, HomeActivity.class);
        assertTrue((Boolean) ShareUtils.get(g3, "is_guide", false));
    }
}

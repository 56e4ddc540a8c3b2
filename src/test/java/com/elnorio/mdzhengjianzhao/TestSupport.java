package com.elnorio.mdzhengjianzhao;

import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.mdzhengjianzhao.ui.activity.CameraActivity;
import com.elnorio.mdzhengjianzhao.utils.HomeSwitchFragment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds, while the app's background threads work. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        waitWithoutMainLooper(() -> {
            if (condition.call()) return true;
            idle();
            return false;
        });
    }

    /** Waits for the app's background threads alone; the main looper runs nothing meanwhile. */
    public static void waitWithoutMainLooper(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs, where ButterKnife lets the next click through. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Puts back what the app and its libraries keep in static fields, which outlive a test: a new
     * app per test gets fresh preferences, but SPUtils keeps the first one's, and ButterKnife's
     * click guard stays down when a test ends before the main looper lifts it.
     */
    public static void reset() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field cache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        HomeSwitchFragment.clear();
        CameraActivity.cameraType = 1;
    }
}

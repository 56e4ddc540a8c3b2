/*
 * Drives the app under Robolectric as a single JUnit test. start begins with the package's launch
 * intent, builds each activity the app starts in turn, and runs the main looper through idle after
 * each step. write renders a view tree into a PNG under target/screens and prints one line with
 * the file name, the given name and the visible texts that texts gathers. The output folder and a
 * running count are shared by all steps, and the count numbers the files in the order the screens
 * appeared.
 */
package launcher;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Android host's part when the app is started here: starts the launcher activity as the home
 * screen would, starts each activity the app asks for in turn, runs the main looper, and writes each
 * screen and dialog it shows to target/screens as a PNG plus a line with its class and visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    private final File dir = new File("target/screens");
    /**
     * Pre-incremented in write, so the first file is numbered 01.
     */
    private int count;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Object> shown = new ArrayList<>();
        // Counts the loop rounds since the last new activity or dialog. The loop stops only when
        // no intent is pending and ten rounds in a row found nothing new.
        int quiet = 0;
        while (intent != null || quiet < 10) {
            if (intent != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                idle();
                write(activity.getWindow().getDecorView(), cls.getSimpleName());
                quiet = 0;
            }
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the newest dialog is checked each round; shown holds dialogs by identity, so
            // one that stays open is written once.
            if (dialog != null && dialog.isShowing() && !shown.contains(dialog)) {
                shown.add(dialog);
                write(dialog.getWindow().getDecorView(), dialog.getClass().getSimpleName());
                quiet = 0;
            }
            // Consumes the recorded intent, so each started activity is built once; it is null
            // when none are queued.
            intent = shadowOf(app).getNextStartedActivity();
            quiet++;
        }
    }

    private void idle() throws InterruptedException {
        // Five rounds of 300 ms of looper time, each followed by a real 100 ms sleep. Work posted
        // from other threads during a sleep is then run on the next round, giving 1.5 s of looper
        // time in all.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(100);
        }
    }

    private void write(View root, String name) throws Exception {
        // A view that has not been laid out reports 0. In that case 720x1280 is used, which is
        // 360x640 dp at xhdpi's factor of 2.
        int w = root.getWidth() > 0 ? root.getWidth() : 720;
        int h = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++count, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("SCREEN " + file.getName() + " " + name + ": " + String.join(" | ", texts));
    }

    private void texts(View view, List<String> out) {
        // A hidden or gone view is skipped along with its whole subtree; empty TextViews add
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

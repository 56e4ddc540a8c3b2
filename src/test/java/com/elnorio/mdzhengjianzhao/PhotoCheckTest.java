/*
 * Tests the photo-check flow under Robolectric: solid-gray photos are written to the cache dir,
 * fed to album pickers as faked activity results, and judged by TestingDialog against a size's px,
 * mm and a .jpg extension. The end-to-end test walks the home screen, the picker,
 * PhotoTestingActivity and AllTypeActivity in order. It relays each started intent and each result
 * by hand, because Robolectric starts no activity on its own. row, text, next and assertCamera are
 * imported statically from SizesTest, and click, idle and waitUntil from TestSupport.
 */
package com.elnorio.mdzhengjianzhao;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.elnorio.mdzhengjianzhao.ui.activity.HomeActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.testing.AllTypeActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.testing.PhotoTestingActivity;
import com.elnorio.mdzhengjianzhao.ui.dialog.TestingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

import static android.Manifest.permission.*;
import static com.elnorio.mdzhengjianzhao.SizesTest.*;
import static com.elnorio.mdzhengjianzhao.TestSupport.click;
import static com.elnorio.mdzhengjianzhao.TestSupport.idle;
import static com.elnorio.mdzhengjianzhao.TestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Check a photo against a size. */
@RunWith(AppTestRunner.class)
public class PhotoCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes a w x h solid-gray bitmap into the cache dir under name and returns the file. The
     * extension picks the encoding: "p.png" is written as PNG and any other name as JPEG at
     * quality 90. Tests can therefore vary extension and pixel size independently, and a second
     * call with the same name overwrites the file.
     */
    private File photo(String name, int w, int h) throws Exception {
        File f = new File(app.getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    // Answers the album picker that host started with the file.
    private static void pick(Activity host, File f) throws Exception {
        // The picker may start only after asynchronous work, so the test waits until it is queued.
        // Taking it removes it from the shadow's queue, so later next() calls see only later
        // starts.
        waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        // Replies RESULT_OK with a file Uri as the picked data, and idle then runs the main looper
        // so the host handles the result before the caller goes on.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
    }

    /**
     * Reads a TextView from the most recently shown dialog, which here is the TestingDialog; if
     * another dialog were shown after it, this would read that one instead.
     */
    private static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    // 照片检测 -> album -> testing screen; a spec from the size list; 检测 passes a 295x413 jpg as 一寸.
    @Test
    public void photoCheckPassesMatchingJpg() throws Exception {
        // The server is started and the permissions granted before the home screen is built, so
        // setup finds both ready.
        StandInServer.start();
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA);
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        click(h.findViewById(R.id.rl_testing));
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.tv_testing_album).performClick();
        // Choosing the album must close the choice dialog before the picker result arrives.
        assertFalse(choose.isShowing());
        pick(h, photo("a.jpg", 295, 413));
        Intent i = next(h, PhotoTestingActivity.class);
        // The picked photo reaches PhotoTestingActivity as a "path" extra that names an existing
        // file.
        assertTrue(new File(i.getStringExtra("path")).isFile());
        PhotoTestingActivity t = Robolectric.buildActivity(PhotoTestingActivity.class, i).setup().get();
        click(t.findViewById(R.id.rl_type));
        ShadowActivity.IntentForResult r = shadowOf(t).getNextStartedActivityForResult();
        // The size list opens for result with request 1001 and type 2, while the home screen's 更多
        // uses type 1 (see SizesTest), and in this mode a row returns instead of opening details.
        assertEquals(1001, r.requestCode);
        assertEquals(2, r.intent.getIntExtra("type", 0));
        AllTypeActivity all = Robolectric.buildActivity(AllTypeActivity.class, r.intent).setup().get();
        // Row 0 of rv_type is 一寸. Clicking it finishes AllTypeActivity with RESULT_CODE, and its
        // result intent is handed to the testing screen by hand.
        click(row(all, R.id.rv_type, 0));
        assertTrue(all.isFinishing());
        assertEquals(AllTypeActivity.RESULT_CODE, shadowOf(all).getResultCode());
        shadowOf(t).receiveResult(r.intent, AllTypeActivity.RESULT_CODE, shadowOf(all).getResultIntent());
        assertEquals("一寸", text(t.getWindow().getDecorView(), R.id.tv_name));
        click(t.findViewById(R.id.tv_testing));
        // The dialog echoes the chosen spec's px and mm and the photo's extension; 我知道了 on the
        // button marks a pass.
        assertEquals("295x413px", dialogText(R.id.tv_px));
        assertEquals("25x35mm", dialogText(R.id.tv_mm));
        assertEquals(".jpg", dialogText(R.id.tv_jpg));
        assertEquals("我知道了", dialogText(R.id.tv_camera));
        while (shadowOf(t).getNextStartedActivity() != null) ;
        // On a pass the button only finishes the host; because queued starts were drained just
        // before, the assertNull proves it starts no camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        assertTrue(t.isFinishing());
        assertNull(shadowOf(t).getNextStartedActivity());
    }

    // rule: px and mm pass only on both sides, jpg by extension; any miss offers 去拍一张, which opens the camera.
    @Test
    public void testingDialogRules() throws Exception {
        // A bare Activity hosts the dialogs, so these cases depend only on TestingDialog and the
        // file path it is given.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row holds the file name, width, height, spec mm and expected button text, while the
        // spec px is 295x413px in every row. Only the exact jpg passes: one pixel taller, a
        // 25x30mm spec, the .png extension, a 413x579 photo or a 30x40mm spec each fail.
        Object[][] cases = {
                {"ok.jpg", 295, 413, "25x35mm", "我知道了"},
                {"side.jpg", 295, 414, "25x35mm", "去拍一张"},
                {"mmside.jpg", 295, 413, "25x30mm", "去拍一张"},
                {"p.png", 295, 413, "25x35mm", "去拍一张"},
                {"big.jpg", 413, 579, "25x35mm", "去拍一张"},
                {"mm.jpg", 295, 413, "30x40mm", "去拍一张"}};
        for (Object[] c : cases) {
            String path = photo((String) c[0], (Integer) c[1], (Integer) c[2]).getPath();
            new TestingDialog(a, "一寸", "295x413px", (String) c[3], path).show();
            // The file name is the assertion message, so a failure names its row.
            assertEquals((String) c[0], c[4], dialogText(R.id.tv_camera));
        }
        // The latest dialog is the 30x40mm miss, so its 去拍一张 button opens the camera for 一寸 with
        // type 1 and finishes the host.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        assertCamera(a, "一寸", 1);
        assertTrue(a.isFinishing());
    }

    // rules: no spec opens no check; 上传 replaces the photo, and a png then fails the jpg check.
    @Test
    public void testingScreenNeedsSpecAndUploadReplacesPhoto() throws Exception {
        // The testing screen starts with a path but no spec extras.
        Intent start = new Intent(app, PhotoTestingActivity.class)
                .putExtra("path", photo("first.jpg", 295, 413).getPath());
        PhotoTestingActivity t = Robolectric.buildActivity(PhotoTestingActivity.class, start).setup().get();
        click(t.findViewById(R.id.tv_testing));
        // With no spec chosen the check button shows no dialog; getLatestDialog stays null because
        // this test has shown none.
        assertNull(ShadowDialog.getLatestDialog());
        // The title's right text starts a picker on the testing screen itself, and the picked file
        // replaces t.path.
        click(t.findViewById(R.id.tv_title_right_text));
        pick(t, photo("second.png", 295, 413));
        assertTrue(t.path.endsWith(".png"));
        click(t.findViewById(R.id.ll_type));
        // The spec reply is built by hand with the same name, px and mm keys that AllTypeActivity
        // returns.
        Intent spec = shadowOf(t).getNextStartedActivityForResult().intent;
        shadowOf(t).receiveResult(spec, AllTypeActivity.RESULT_CODE, new Intent().putExtra("name", "一寸")
                .putExtra("px", "295x413px").putExtra("mm", "25x35mm"));
        click(t.findViewById(R.id.tv_testing));
        // Px and mm both match, so the .png extension alone makes the check fail.
        assertEquals(".png", dialogText(R.id.tv_jpg));
        assertEquals("去拍一张", dialogText(R.id.tv_camera));
    }
}

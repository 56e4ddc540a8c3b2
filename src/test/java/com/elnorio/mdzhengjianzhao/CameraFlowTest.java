/*
 * Walks the photo flow from a shot or an album pick through server segmentation, the adjustment
 * screen and the occupation-photo editor. Each test checks the Intent extras passed between
 * screens and the image files they write. Tests that need segmentation first call fetchToken,
 * which starts a StandInServer and waits until SP_BD_TOKEN is stored. camera and adjustment build
 * screens with the extras the app passes. pick answers the album chooser with a generated photo,
 * and assertCutOut checks that the next screen is adjustment with a PNG that is transparent at the
 * corners and opaque at the head. Images are drawn by person: a dark head and body on a chosen
 * background.
 */
package com.elnorio.mdzhengjianzhao;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.mdzhengjianzhao.bean.entity.PhotoImageBean;
import com.elnorio.mdzhengjianzhao.bean.entity.XXZBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.BgListBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.mananer.RequestManager;
import com.elnorio.mdzhengjianzhao.ui.activity.CameraActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.HomeActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.OccupationPhotoActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.PhotoPreviewActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.PictureAdjustmentActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.PictureEditingActivity;
import com.elnorio.mdzhengjianzhao.ui.dialog.LoadingDialog;
import com.elnorio.mdzhengjianzhao.ui.fragment.HomeFragment;
import com.elnorio.mdzhengjianzhao.utils.BitmapUtils;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static com.elnorio.mdzhengjianzhao.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shot or pick, segmentation, adjustment, occupation photo. */
@RunWith(AppTestRunner.class)
public class CameraFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The first size from DataServer; every screen built here gets it as the "bean" extra.
     */
    private final PhotoSizeBean size0 = DataServer.getInstance().getPhotoSizeData().get(0);

    @Test
    public void shotIsCutOutAndOpensAdjustment() throws Exception {
        fetchToken();
        CameraActivity cam = camera(1);
        // The bitmap is a 240x320 light-grey picture and is handed straight to updateBitmap, so no
        // camera hardware is involved.
        cam.updateBitmap(person(0xFFF2F2F2), 1); // as onPictureTaken's bitmap callback does
        assertCutOut(started(cam), size0.getName(), 1);
    }

    @Test
    public void segmentationFailuresOpenNothing() throws Exception { // error paths
        StandInServer.start();
        // The server runs but fetchToken is skipped; the token is written directly.
        ShareUtils.put(app, "SP_BD_TOKEN", "24.unknown"); // 200 with error_code, no foreground
        CameraActivity cam = camera(1);
        cam.updateBitmap(person(0xFFF2F2F2), 1);
        // Waits until the loading dialog has been dismissed, then checks that no screen opened and
        // that the error toast was shown.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(cam).getNextStartedActivity());
        assertEquals("图片解析错误，换张图片试试吧", ShadowToast.getTextOfLatestToast());
        // Clears the first toast, so the wait below cannot be met by the earlier failure.
        ShadowToast.reset();

        fetchToken();
        // Text bytes under a .jpg name, handed straight to luban.
        File junk = new File(app.getCacheDir(), "junk.jpg");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write("not an image".getBytes(StandardCharsets.UTF_8));
        }
        cam.luban(junk); // undecodable: HTTP 500
        waitUntil(() -> "图片解析错误，换张图片试试吧".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(cam).getNextStartedActivity());
    }

    @Test
    public void albumPickOnCameraIsCutOut() throws Exception {
        fetchToken();
        CameraActivity cam = camera(1);
        click(cam, R.id.iv_album);
        // The camera screen's album button goes through the same chooser as the home screen; pick
        // answers it.
        assertCutOut(pick(cam), size0.getName(), 1);
    }

    @Test
    public void homeUploadIsCutOutWithFirstSize() throws Exception {
        StandInServer.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> !"".equals(ShareUtils.get(app, "SP_BD_TOKEN", ""))); // home start fetches it
        // The token is awaited first, so the upload's segmentation has one to send.
        click(home, R.id.rl_update);
        assertCutOut(pick(home), "一寸", 1);
        // The static flag stays at 1 after the home upload; TestSupport.reset sets it back before
        // the next test.
        assertEquals(1, HomeFragment.isHomePhoto);
    }

    @Test
    public void adjustmentHandsMovedMatrixToEditing() throws Exception { // type 1
        // person(0) has a transparent background, as a cut-out has.
        File cut = write("cut.png", person(0), Bitmap.CompressFormat.PNG);
        PictureAdjustmentActivity adj = adjustment(cut, 1, true);
        // Type 1 shows the chosen size's pixel and millimetre labels, not the file's own 240x320
        // (compare the type 2 test).
        assertEquals("295px 413px 25mm 35mm", labels(adj));
        float[] before = values(adj.ivImg.getImageViewMatrix());
        // Drags from view point (10, 10) by (30, 20).
        drag(adj.ivImg, 10, 10, 30, 20);
        click(adj, R.id.iv_complete);
        Intent next = shadowOf(adj).getNextStartedActivity();
        assertEquals(PictureEditingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(size0.getName(), ((PhotoSizeBean) next.getSerializableExtra("bean")).getName());
        assertEquals(cut.getPath(), next.getStringExtra("path"));
        assertTrue(next.getBooleanExtra("isHorizontal", false));
        assertEquals(0, next.getIntExtra("rotations", -1));
        float[] handed = values(BitmapUtils.getInstance().getPictureMatrix());
        // The matrix in the BitmapUtils singleton is the displayed matrix shifted by exactly the
        // drag, within 0.01.
        assertEquals(before[Matrix.MTRANS_X] + 30, handed[Matrix.MTRANS_X], 0.01f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, handed[Matrix.MTRANS_Y], 0.01f);
    }

    @Test
    public void frontCameraSwapsOutlineAndMirrorsAdjustment() throws Exception {
        CameraActivity cam = camera(1);
        click(cam, R.id.iv_facing);
        // iv_facing toggles the static cameraType between 1 and 2 and swaps which outline view is
        // shown.
        assertEquals(2, CameraActivity.cameraType);
        assertEquals(View.GONE, cam.findViewById(R.id.iv_camera_person).getVisibility());
        assertEquals(View.VISIBLE, cam.findViewById(R.id.iv_camera_person1).getVisibility());
        Bitmap left = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // The left half is opaque red and the right half transparent.
        new Canvas(left).drawRect(0, 0, 50, 100, paint(Color.RED)); // opaque left half
        // The intent carries no facing extra; the mirror is expected while cameraType is still 2.
        Bitmap shown = adjustment(write("left.png", left, Bitmap.CompressFormat.PNG), 1, false).bitmap;
        int y = shown.getHeight() / 2;
        assertEquals(0, Color.alpha(shown.getPixel(5, y)));
        // Mirrored: 5 px from the left is now transparent and 5 px from the right opaque.
        assertEquals(255, Color.alpha(shown.getPixel(shown.getWidth() - 5, y)));
        click(cam, R.id.iv_facing);
        assertEquals(1, CameraActivity.cameraType);
        assertEquals(View.VISIBLE, cam.findViewById(R.id.iv_camera_person).getVisibility());
    }

    @Test
    public void occupationCameraSwitchesStyles() throws Exception {
        CameraActivity cam = camera(2);
        // Type 2 hides the facing button.
        assertEquals(View.GONE, cam.findViewById(R.id.iv_facing).getVisibility());
        View chooser = cam.findViewById(R.id.ll_xxz);
        click(cam, R.id.iv_xxz);
        assertEquals(View.VISIBLE, chooser.getVisibility());
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) cam.findViewById(R.id.rv_xxz)).getAdapter();
        // Tab i shows getXXZ(sets[i]); for example tv_xx lists set 2. The selected tab's text
        // turns white.
        int[] tabs = {R.id.tv_xx, R.id.tv_zx, R.id.tv_sw}, sets = {2, 3, 1};
        for (int t = 0; t < 3; t++) {
            click(cam, tabs[t]);
            assertEquals(images(DataServer.getInstance().getXXZ(sets[t])), images(list.getData()));
            assertEquals(Color.WHITE, ((TextView) cam.findViewById(tabs[t])).getCurrentTextColor());
        }
        click(cam, R.id.tv_xx);
        // Calls the adapter's listener directly with position 4; chooser only fills the view
        // argument.
        list.getOnItemClickListener().onItemClick(list, chooser, 4); // the 5th 休闲 style
        ImageView sample = cam.findViewById(R.id.iv_xxz_tip_img);
        // The sample image must come from the resource id of the fifth item in set 2.
        assertEquals(DataServer.getInstance().getXXZ(2).get(4).getImg(), shadowOf(sample.getDrawable()).getCreatedFromResId());
        // A second tap on iv_xxz hides the chooser again.
        click(cam, R.id.iv_xxz);
        assertEquals(View.GONE, chooser.getVisibility());
    }

    @Test
    public void occupationPhotoSavesFilesAndOpensPreview() throws Exception { // type 2
        File cut = write("occ.png", person(0), Bitmap.CompressFormat.PNG);
        PictureAdjustmentActivity adj = adjustment(cut, 2, false);
        assertTrue(labels(adj).startsWith("240px 320px")); // the file's own size
        click(adj, R.id.iv_complete);
        Intent toOcc = shadowOf(adj).getNextStartedActivity();
        assertEquals(OccupationPhotoActivity.class.getName(), toOcc.getComponent().getClassName());
        assertEquals(cut.getPath(), toOcc.getStringExtra("path"));
        OccupationPhotoActivity occ = Robolectric.buildActivity(OccupationPhotoActivity.class, toOcc).setup().get();
        // The editor's right text button, pressed below to save.
        assertEquals("保存", occ.tvRightText.getText().toString());
        // an erase stroke on the body, at the bitmap's point (w / 2, h * 0.8)
        click(occ, R.id.ll_cc);
        Bitmap shown = ((BitmapDrawable) occ.ivImg.getDrawable()).getBitmap();
        // In person the body spans 25%–75% of the width and 56%–100% of the height (60..180 of
        // 240, 180..320 of 320). So (w/2, 0.8h), that is (120, 256) at full size, lies on the body
        // and starts opaque.
        float[] spot = {shown.getWidth() / 2f, shown.getHeight() * 0.8f};
        assertEquals(255, Color.alpha(shown.getPixel((int) spot[0], (int) spot[1])));
        // Touch events use view coordinates, so the bitmap point is mapped through the image
        // matrix before the drag.
        occ.ivImg.getImageViewMatrix().mapPoints(spot);
        drag(occ.ivImg, spot[0], spot[1], 5, 5);
        click(occ, R.id.iv_complete);
        occ.tvRightText.performClick();
        // composed and written while the main thread runs nothing
        TestSupport.waitWithoutMainLooper(() -> app.getFilesDir().list((d, n) -> n.startsWith("merge_bg_item5_")).length == 1);
        Intent prev = started(occ);
        assertEquals(PhotoPreviewActivity.class.getName(), prev.getComponent().getClassName());
        assertEquals(2, prev.getIntExtra("type", 0));
        assertEquals("职业形象照", ((PhotoSizeBean) prev.getSerializableExtra("bean")).getName());
        assertEquals("无", ((PhotoImageBean) prev.getSerializableExtra("hz")).getName());
        int bg = BitmapFactory.decodeResource(occ.getResources(), R.mipmap.ic_xxz_bg_1).getPixel(0, 0);
        // The composed picture's corner must match the background resource's corner within
        // assertNear's tolerance.
        assertNear(bg, BitmapFactory.decodeFile(prev.getStringExtra("path")).getPixel(0, 0));
        Bitmap noBg = BitmapFactory.decodeFile(prev.getStringExtra("notBgPath"));
        assertEquals(0, Color.alpha(noBg.getPixel(0, 0)));
        // The erased spot is now transparent in the picture without a background.
        assertEquals(0, Color.alpha(noBg.getPixel(noBg.getWidth() / 2, noBg.getHeight() * 8 / 10)));
        // (0.3w, 0.8h) is on the body but away from the stroke, so it stays opaque.
        assertEquals(255, Color.alpha(noBg.getPixel(noBg.getWidth() * 3 / 10, noBg.getHeight() * 8 / 10)));
        List<?> items = (List<?>) prev.getSerializableExtra("bgList");
        // One saved file per occupation background. Item i's path starts with merge_bg_item plus i
        // and must not be empty.
        assertEquals(DataServer.getInstance().getXXZPhotoBackground(true).size(), items.size());
        for (int i = 0; i < items.size(); i++) {
            String p = ((BgListBean) items.get(i)).getPath();
            assertTrue(p, new File(p).getName().startsWith("merge_bg_item" + i + "_") && new File(p).length() > 0);
        }
    }

    // --- helpers ---

    private void fetchToken() throws Exception {
        StandInServer.start();
        // The token is cleared first, so the wait below ends only on a freshly fetched one.
        ShareUtils.put(app, "SP_BD_TOKEN", "");
        new RequestManager().getBdToken(app);
        waitUntil(() -> !"".equals(ShareUtils.get(app, "SP_BD_TOKEN", "")));
    }

    private CameraActivity camera(int type) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA); // as granted at home start
        // Type 1 is the sized-photo camera and type 2 the occupation camera, as the tests here use
        // them.
        Intent i = new Intent(app, CameraActivity.class).putExtra("bean", size0).putExtra("type", type);
        return Robolectric.buildActivity(CameraActivity.class, i).setup().get();
    }

    private PictureAdjustmentActivity adjustment(File file, int type, boolean horizontal) {
        Intent i = new Intent(app, PictureAdjustmentActivity.class).putExtra("bean", size0)
                .putExtra("path", file.getPath()).putExtra("isHorizontal", horizontal).putExtra("type", type);
        return Robolectric.buildActivity(PictureAdjustmentActivity.class, i).setup().get();
    }

    private static void click(Activity a, int id) {
        TestSupport.click(a.findViewById(id));
    }

    private static Intent started(Activity a) throws Exception {
        // Peeks until an intent exists, then consumes it, so it is taken once.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    // Answers the picker's intent with a file Uri of a photo; returns the next screen started.
    private Intent pick(Activity host) throws Exception {
        waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        // The chooser is also recorded as a plain started activity. Consuming it here checks its
        // action and keeps started(host) from returning it instead of the next screen.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(host).getNextStartedActivity().getAction());
        File photo = write("pick.jpg", person(0xFFF2F2F2), Bitmap.CompressFormat.JPEG);
        // Answers the chooser with RESULT_OK and a file Uri to a JPEG written to the cache folder.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return started(host);
    }

    private static void assertCutOut(Intent next, String size, int type) throws Exception {
        assertEquals(PictureAdjustmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(size, ((PhotoSizeBean) next.getSerializableExtra("bean")).getName());
        assertEquals(type, next.getIntExtra("type", 0));
        assertFalse(next.getBooleanExtra("isHorizontal", true));
        String path = next.getStringExtra("path");
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(path)) {
            assertEquals(4, in.read(head));
        }
        // ISO-8859-1 maps each byte to one char, so the four bytes are compared with the standard
        // PNG signature.
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));
        Bitmap cut = BitmapFactory.decodeFile(path);
        assertEquals(0, Color.alpha(cut.getPixel(0, 0)));
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() - 1, cut.getHeight() - 1)));
        // For a height of 320, 11/32 gives row 110, the head circle's centre.
        assertEquals(255, Color.alpha(cut.getPixel(cut.getWidth() / 2, cut.getHeight() * 11 / 32)));
    }

    // A dark head and shoulders, 240x320, on bg (0: transparent).
    private static Bitmap person(int bg) {
        Bitmap b = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(bg);
        // The head is a circle centred at (120, 110) with radius 50; the body is the rectangle x
        // 60..180, y 180..320.
        c.drawCircle(120, 110, 50, paint(0xFF403020));
        c.drawRect(60, 180, 180, 320, paint(0xFF403020));
        return b;
    }

    private static Paint paint(int color) {
        Paint p = new Paint();
        p.setColor(color);
        return p;
    }

    private File write(String name, Bitmap b, Bitmap.CompressFormat format) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(format, 100, out);
        }
        return f;
    }

    private static String labels(Activity a) {
        int[] ids = {R.id.tv_px_width, R.id.tv_px_height, R.id.tv_mm_width, R.id.tv_mm_height};
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // Labels are joined with single spaces, so the first has no leading space.
            s.append(s.length() > 0 ? " " : "").append(((TextView) a.findViewById(id)).getText());
        }
        return s.toString();
    }

    private static void drag(View v, float x, float y, float dx, float dy) {
        // Down, move and up share one down time and are 10 ms apart; the move and up both sit at
        // (x + dx, y + dy).
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    private static float[] values(Matrix m) {
        float[] v = new float[9];
        m.getValues(v);
        return v;
    }

    private static List<Integer> images(List<?> beans) {
        List<Integer> ids = new ArrayList<>();
        for (Object b : beans) {
            ids.add(((XXZBean) b).getImg());
        }
        return ids;
    }

    private static void assertNear(int expected, int actual) {
        // Sums the absolute red, green and blue differences and ignores alpha. For example,
        // differences of 10, 10 and 9 (29) pass, while 10, 10 and 10 fail.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual), d < 30);
    }
}

/*
 * Drives the picture editing screen and the occupation screen under Robolectric. Each screen gets
 * a generated cut-out PNG through the same intent extras, and the tests then act on it with
 * clicks, list taps and synthetic touch events. setUp starts the StandInServer and resets the
 * picture matrix held by the BitmapUtils singleton before every test. extras builds the intent,
 * and editing launches the screen and waits for its outfit list adapter. The helpers stroke,
 * tapItem, names, centre and shown turn views into the values the assertions check: sizes,
 * colours, sticker banks, stroke lists and the files and extras handed to the preview screen.
 */
package com.elnorio.mdzhengjianzhao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.mdzhengjianzhao.bean.entity.PhotoBackground;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoImageBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.BgListBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.ui.activity.CameraActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.OccupationPhotoActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.PhotoPreviewActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.PictureEditingActivity;
import com.elnorio.mdzhengjianzhao.utils.BitmapUtils;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xinlan.imageeditlibrary.editimage.view.StickerItem;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static com.elnorio.mdzhengjianzhao.TestSupport.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The editing screen, and the erase cancel of the occupation screen. */
@RunWith(AppTestRunner.class)
public class EditingTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // The matrix lives in a shared singleton, so it is put back to identity here; otherwise a
        // matrix left by an earlier test would carry into this one.
        BitmapUtils.getInstance().setPictureMatrix(new Matrix());
    }

    private static void click(Activity a, int id) {
        TestSupport.click(a.findViewById(id));
    }

    // What the adjustment screen hands on: a cut-out with transparent corners, size 一寸.
    private static Intent extras(Class<?> screen, int rotations) throws Exception {
        // The cut-out is 300 by 400. An opaque oval is inset 20 px on each side, so corners such
        // as (0,0) stay fully transparent. A dot in a second colour is centred at (70,200), left
        // of centre, so a mirrored image can be told apart from an unmirrored one.
        Bitmap b = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setColor(0xFF806050);
        Canvas c = new Canvas(b);
        c.drawOval(20, 20, 280, 380, p);
        p.setColor(0xFF102030);
        c.drawCircle(70, 200, 20, p);
        // Written as PNG into the app cache so the alpha channel survives; the screen reads it
        // back from the path extra.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cut.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // bean is the first entry of the CY size list, which the tests treat as 一寸, 295 px wide.
        // rotations is passed through so a test can ask for a turned image, as
        // saveComposesFilesAndOpensPreview does with 90.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("bean", DataServer.getInstance().getCYPhotoSizeList().get(0))
                .putExtra("path", f.getPath()).putExtra("isHorizontal", false).putExtra("rotations", rotations);
    }

    /**
     * Runs the activity through its full setup lifecycle, then blocks until the outfit
     * RecyclerView has an adapter. That shows the screen's asynchronous setup has finished, which
     * names and the outfit taps rely on.
     */
    private static PictureEditingActivity editing(int rotations) throws Exception {
        PictureEditingActivity a = Robolectric.buildActivity(PictureEditingActivity.class,
                extras(PictureEditingActivity.class, rotations)).setup().get();
        RecyclerView outfits = a.findViewById(R.id.rv_photo_img);
        waitUntil(() -> outfits.getAdapter() != null);
        return a;
    }

    private static void tapItem(Activity a, int list, int position) throws Exception {
        RecyclerView rv = a.findViewById(list);
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out and
        // bound that position, so the click waits for the row to exist.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all 0. The event is recycled after dispatch
        // because obtain takes it from a shared pool.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    // A short finger stroke; returns the path it added.
    private static Path stroke(ImageViewTouch v, float x, float y) {
        // A down, a 5 px diagonal move and an up must add exactly one path to the view's draw
        // list; the assertion fails if the gesture was not recorded.
        int before = v.getDrawPath().size();
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x + 5, y + 5);
        touch(v, MotionEvent.ACTION_UP, x + 5, y + 5);
        assertEquals(before + 1, v.getDrawPath().size());
        // The new path sits at the old size as index; for example, after two earlier strokes it is
        // index 2.
        return v.getDrawPath().get(before);
    }

    /**
     * Reads the names straight from the adapter data, so the result reflects whichever outfit tab
     * is chosen at the time of the call.
     */
    private static List<String> names(Activity a) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.rv_photo_img);
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(((PhotoImageBean) o).getName());
        }
        return out;
    }

    /**
     * For a 300 by 400 bitmap this is pixel (150,200), inside the oval, so it samples the subject
     * rather than a transparent corner.
     */
    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static Bitmap shown(ImageView v) {
        // Comparing the returned bitmap by identity tells whether the screen replaced the image it
        // shows.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    @Test
    public void sizeBackgroundAndBeautyChangeTheEdit() throws Exception {
        PictureEditingActivity a = editing(0);
        TextView px = a.findViewById(R.id.tv_px_width), mm = a.findViewById(R.id.tv_mm_height);
        // 一寸 starts at 295 px wide. Picking the second size row switches to the size shown as 413
        // px and 49 mm, and that row is the one flagged hot while the first is not.
        assertEquals("295px", px.getText().toString());
        click(a, R.id.ll_cygg);
        tapItem(a, R.id.rv_type_size, 1);
        assertEquals("413px", px.getText().toString());
        assertEquals("49mm", mm.getText().toString());
        RecyclerView sizes = a.findViewById(R.id.rv_type_size);
        List<?> data = ((BaseQuickAdapter<?, ?>) sizes.getAdapter()).getData();
        assertTrue(((PhotoSizeBean) data.get(1)).isHot());
        assertFalse(((PhotoSizeBean) data.get(0)).isHot());

        // 红色
        click(a, R.id.ll_bg);
        tapItem(a, R.id.rv_photo_bg, 1);
        // After the second background row is chosen, the background view's centre pixel must have
        // more red than blue.
        int bg = centre(shown(a.findViewById(R.id.iv_background)));
        assertTrue(Color.red(bg) > Color.blue(bg));

        // whitening slider: drag to the middle and let go
        click(a, R.id.ll_my);
        SeekBar sb = a.findViewById(R.id.progress);
        // The SeekBar has no width until layout has run, and the drag positions below are
        // fractions of that width.
        waitUntil(() -> sb.getWidth() > 0);
        // Kept for a reference comparison: the whitened result arrives as a different bitmap
        // object, so waiting for a new object waits for the processing to finish.
        Bitmap before = shown(a.ivImg);
        float y = sb.getHeight() / 2f;
        // A real drag from 20% to 50% of the track and a release, so the SeekBar reports start and
        // stop of tracking to its listener as it would for a finger.
        touch(sb, MotionEvent.ACTION_DOWN, sb.getWidth() * 0.2f, y);
        touch(sb, MotionEvent.ACTION_MOVE, sb.getWidth() * 0.5f, y);
        touch(sb, MotionEvent.ACTION_UP, sb.getWidth() * 0.5f, y);
        waitUntil(() -> shown(a.ivImg) != before);
        // Whitening must raise the centre's red channel by more than 20, while the corner keeps
        // alpha 0, so the cut-out's transparency survives the effect.
        assertTrue(Color.red(centre(shown(a.ivImg))) > Color.red(centre(before)) + 20);
        assertEquals(0, Color.alpha(shown(a.ivImg).getPixel(0, 0)));
    }

    @Test
    public void frontCameraShotIsMirrored() throws Exception {
        // cameraType is a static field read by the editing screen. This test sets 2 for the front
        // camera case it names, and the finally puts back 1 so later tests do not see the change.
        CameraActivity.cameraType = 2;
        try {
            Bitmap b = shown(editing(0).ivImg);
            // The dot was drawn at x = 70 of 300, so x is scaled to the shown width. On a 600 px
            // wide bitmap, x = 140, the dot must appear at 600 - 1 - 140 = 459, and pixel 140 must
            // show the oval colour.
            int x = 70 * b.getWidth() / 300, y = b.getHeight() / 2;
            assertEquals(0xFF102030, b.getPixel(b.getWidth() - 1 - x, y));
            assertEquals(0xFF806050, b.getPixel(x, y));
        } finally {
            CameraActivity.cameraType = 1;
        }
    }

    @Test
    public void outfitsFromExtendConfigDressOneSticker() throws Exception {
        PictureEditingActivity a = editing(0);
        // Once the screen is up, the outfit config is stored in preferences under SP_HZ_IMG_JSON,
        // and it names male_1.png.
        assertTrue(((String) ShareUtils.get(a, "SP_HZ_IMG_JSON", "")).contains("male_1.png"));
        // ll_hz opens the outfit panel on the male list; tv_tz and tv_nvz switch it to the
        // children and female lists, each starting with 无.
        click(a, R.id.ll_hz);
        assertEquals(asList("无", "男装1", "男装2"), names(a));
        click(a, R.id.tv_tz);
        assertEquals(asList("无", "童装1", "童装2"), names(a));
        click(a, R.id.tv_nvz);
        assertEquals(asList("无", "女装1", "女装2"), names(a));

        tapItem(a, R.id.rv_photo_img, 1);
        // Tapping an outfit puts one sticker in the StickerView bank. Tapping another replaces it
        // rather than adding a second, so the first item must leave while the size stays 1.
        waitUntil(() -> a.mStickerView.getBank().size() == 1);
        StickerItem first = a.mStickerView.getBank().values().iterator().next();
        tapItem(a, R.id.rv_photo_img, 2);
        waitUntil(() -> !a.mStickerView.getBank().containsValue(first));
        waitUntil(() -> a.mStickerView.getBank().size() == 1);
        Bitmap s = a.mStickerView.getBank().values().iterator().next().bitmap;
        // One pixel near the bottom middle of the second female outfit, with alpha masked off,
        // shows which image was loaded into the sticker.
        assertEquals(0x1E7F7A, s.getPixel(s.getWidth() / 2, s.getHeight() * 9 / 10) & 0xFFFFFF);
        // Row 0 (无) empties the bank at once, without waiting.
        tapItem(a, R.id.rv_photo_img, 0);
        assertTrue(a.mStickerView.getBank().isEmpty());
    }

    @Test
    public void storedOutfitConfigIsUsedAsIs() throws Exception {
        // A stored config with a single male entry. The screen must list it and leave the stored
        // JSON exactly as written instead of replacing it with its own.
        String json = "{\"male\":[{\"name\":\"西装\",\"img\":\"x\"}],\"female\":[],\"children\":[]}";
        ShareUtils.put(RuntimeEnvironment.getApplication(), "SP_HZ_IMG_JSON", json);
        PictureEditingActivity a = editing(0);
        assertEquals(asList("无", "西装"), names(a));
        assertEquals(json, ShareUtils.get(a, "SP_HZ_IMG_JSON", ""));
    }

    @Test
    public void eraseStrokesUndoRedoCancelAndReset() throws Exception {
        PictureEditingActivity a = editing(0);
        ImageViewTouch iv = a.ivImg;
        View undo = a.findViewById(R.id.iv_ht), redo = a.findViewById(R.id.iv_ch), reset = a.findViewById(R.id.iv_reset);
        // ll_cc enters erase mode and shows its bottom bar; strokes on the image then add paths.
        click(a, R.id.ll_cc);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_cc_bottom_view).getVisibility());
        Path p1 = stroke(iv, 60, 60), p2 = stroke(iv, 90, 90);
        assertEquals(asList(p1, p2), iv.getDrawPath());
        // After two strokes, undo and reset are enabled and redo is not, because nothing has been
        // undone yet.
        assertTrue(undo.isEnabled() && reset.isEnabled());
        assertFalse(redo.isEnabled());

        // Undo moves the last path from paths to undonePaths. Redo moves it back, and redo is
        // disabled again once undonePaths is empty.
        click(a, R.id.iv_ht);
        assertEquals(asList(p1), iv.paths);
        assertEquals(asList(p2), iv.undonePaths);
        assertTrue(redo.isEnabled());
        click(a, R.id.iv_ch);
        assertEquals(asList(p1, p2), iv.paths);
        assertFalse(redo.isEnabled());

        // 完成 keeps the strokes; a later session's 取消 drops only its own
        click(a, R.id.iv_complete);
        // The third stroke belongs to a new erase session, so closing that session removes only it
        // and p1, p2 remain.
        assertEquals(View.GONE, a.findViewById(R.id.rl_cc_bottom_view).getVisibility());
        click(a, R.id.ll_cc);
        stroke(iv, 120, 120);
        click(a, R.id.iv_close);
        assertEquals(asList(p1, p2), iv.getDrawPath());

        // Reset asks for confirmation in a dialog; tv_sure clears both lists and disables reset
        // and undo.
        click(a, R.id.iv_reset);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(iv.paths.isEmpty() && iv.undonePaths.isEmpty());
        assertFalse(reset.isEnabled() || undo.isEnabled());
    }

    // 取消 removes only the entries of its own session.
    @Test
    public void occupationCancelDropsOnlyTheSessionStrokes() throws Exception {
        // The occupation screen takes the same extras and keeps the same session rule: strokes
        // confirmed with 完成 stay, and the later one goes.
        OccupationPhotoActivity a = Robolectric.buildActivity(OccupationPhotoActivity.class,
                extras(OccupationPhotoActivity.class, 0)).setup().get();
        click(a, R.id.ll_cc);
        Path p1 = stroke(a.ivImg, 60, 60), p2 = stroke(a.ivImg, 90, 90);
        click(a, R.id.iv_complete);
        click(a, R.id.ll_cc);
        stroke(a.ivImg, 120, 120);
        click(a, R.id.iv_close);
        assertEquals(asList(p1, p2), a.ivImg.getDrawPath());
    }

    @Test
    public void saveComposesFilesAndOpensPreview() throws Exception {
        // Starts with a 90 degree rotation, switches to the second size, erases one stroke at the
        // image centre with the brush slider at 10, and confirms before saving.
        PictureEditingActivity a = editing(90);
        click(a, R.id.ll_cygg);
        tapItem(a, R.id.rv_type_size, 1);
        click(a, R.id.ll_cc);
        ((SeekBar) a.findViewById(R.id.sb_cd_size)).setProgress(10);
        stroke(a.ivImg, a.ivImg.getWidth() / 2f, a.ivImg.getHeight() / 2f);
        click(a, R.id.iv_complete);

        // The title-bar right text saves. The preview activity is started only after the files are
        // written, so the test waits for it.
        click(a, R.id.tv_title_right_text);
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), i.getComponent().getClassName());
        // Background and outfit were never changed, so the preview gets the default 蓝色 and 无; type
        // is 1.
        assertEquals("二寸", ((PhotoSizeBean) i.getSerializableExtra("bean")).getName());
        assertEquals("蓝色", ((PhotoBackground) i.getSerializableExtra("bg")).getName());
        assertEquals("无", ((PhotoImageBean) i.getSerializableExtra("hz")).getName());
        assertEquals(1, i.getIntExtra("type", 0));

        // The merged image name is merge_ followed by digits with a jpg extension.
        assertTrue(new File(i.getStringExtra("path")).getName().matches("merge_\\d+\\.jpg"));
        Bitmap noBg = BitmapFactory.decodeFile(i.getStringExtra("notBgPath"));
        Bitmap merge = BitmapFactory.decodeFile(i.getStringExtra("path"));
        // notBgPath keeps transparency: the erased centre is clear, and so is the corner outside
        // the oval.
        assertEquals(0, Color.alpha(centre(noBg)));
        // erased at the brush width chosen
        assertEquals(255, Color.alpha(noBg.getPixel(noBg.getWidth() / 2 - 12, noBg.getHeight() / 2)));
        assertEquals(0, Color.alpha(noBg.getPixel(0, 0)));
        // A point a quarter of the way down stays opaque, so the erase did not spread vertically
        // that far.
        assertEquals(255, Color.alpha(noBg.getPixel(noBg.getWidth() / 2, noBg.getHeight() / 4)));
        // The 90 degree rotation swaps the sides, so the merge width equals the noBg height and
        // the merge height equals the noBg width.
        assertEquals(noBg.getHeight(), merge.getWidth());
        assertEquals(noBg.getWidth(), merge.getHeight());
        // The merge has a background filled in, so its corner is no longer transparent and has
        // more blue than red.
        int corner = merge.getPixel(1, 1);
        assertTrue(Color.blue(corner) > Color.red(corner));
        // bgList holds one composed file per background listed for 一寸. The last file is named
        // merge_bg_item plus its index and an underscore; with 5 entries, the name starts
        // merge_bg_item4_.
        List<?> bgs = (List<?>) i.getSerializableExtra("bgList");
        assertEquals(DataServer.getInstance().getPhotoBackground("一寸", true).size(), bgs.size());
        String last = ((BgListBean) bgs.get(bgs.size() - 1)).getPath();
        assertTrue(new File(last).getName().startsWith("merge_bg_item" + (bgs.size() - 1) + "_") && new File(last).exists());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        PictureEditingActivity a = editing(0);
        // Back does not leave at once: it shows a confirm dialog, and only tv_fq_sure finishes the
        // activity.
        click(a, R.id.back);
        assertFalse(a.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_fq_sure).performClick();
        assertTrue(a.isFinishing());
    }
}

/*
 * Tests choosing, browsing and making sizes, the shooting guide and DataServer's print layouts,
 * with StandInServer started before each test. It also provides static helpers that PhotoCheckTest
 * imports. row binds a list position and returns its item view, text reads a TextView, next pops
 * and checks the next started intent, and assertCamera checks a CameraActivity start's size name
 * and type.
 */
package com.elnorio.mdzhengjianzhao;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.ui.activity.CameraActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.HomeActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.PhotoGuideActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.TypeDetailsActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.testing.AllTypeActivity;
import com.elnorio.mdzhengjianzhao.ui.dialog.CustomPhotoDialog;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

import static android.Manifest.permission.*;
import static com.elnorio.mdzhengjianzhao.TestSupport.click;
import static com.elnorio.mdzhengjianzhao.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Choosing, browsing and making sizes, the shooting guide, and DataServer's print layouts. */
@RunWith(AppTestRunner.class)
public class SizesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        StandInServer.start();
    }

    static View row(Activity a, int list, int pos) {
        RecyclerView rv = a.findViewById(list);
        // Scrolling and then idling lays out the position so its holder exists; for an unbound
        // position findViewHolderForAdapterPosition returns null and the next call throws.
        rv.scrollToPosition(pos);
        idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a, Class<?> cls) {
        // Each call removes one start from the activity's shadow queue, and a null result throws
        // before the class check.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static PhotoSizeBean bean(Intent i) {
        return (PhotoSizeBean) i.getSerializableExtra("bean");
    }

    static PhotoSizeBean assertCamera(Activity from, String size, int type) {
        Intent i = next(from, CameraActivity.class);
        assertEquals(size, bean(i).getName());
        assertEquals(type, i.getIntExtra("type", 0));
        // Returns the bean so callers can also check its px and mm.
        return bean(i);
    }

    private HomeActivity home() {
        // Permissions are granted before setup so the home screen starts without request dialogs,
        // and idle lets its lists load.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA);
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return h;
    }

    // a category reloads the sizes, a row opens its details, the camera area passes the guide once.
    @Test
    public void homeListOpensDetailsAndCamera() {
        HomeActivity h = home();
        assertEquals("一寸", text(row(h, R.id.rl_photo_size, 0), R.id.tv_name));
        // Category 5 reloads the size list so that 中国护照 comes first; its row opens details
        // carrying 390x567px.
        click(row(h, R.id.rl_photo_size_type, 5));
        View first = row(h, R.id.rl_photo_size, 0);
        assertEquals("中国护照", text(first, R.id.tv_name));
        click(first);
        assertEquals("390x567px", bean(next(h, TypeDetailsActivity.class)).getPx());
        // While SP_IS_PHOTO_GUIDE is unset, the camera area opens PhotoGuideActivity; once the
        // flag is true, the same click opens the camera with type 1.
        click(first.findViewById(R.id.rl_camera));
        assertEquals("中国护照", bean(next(h, PhotoGuideActivity.class)).getName());
        ShareUtils.put(h, "SP_IS_PHOTO_GUIDE", true);
        click(first.findViewById(R.id.rl_camera));
        assertCamera(h, "中国护照", 1);
    }

    // 更多 opens all sizes for a result; a category then a size open details; the icon opens the camera.
    @Test
    public void allSizesOpenDetailsAndCamera() {
        HomeActivity h = home();
        click(h.findViewById(R.id.tv_more));
        ShadowActivity.IntentForResult r = shadowOf(h).getNextStartedActivityForResult();
        assertEquals(AllTypeActivity.class.getName(), r.intent.getComponent().getClassName());
        // 更多 opens the list for result with type 1. In this mode a size row opens details and
        // leaves the list open, unlike type 2 in PhotoCheckTest.
        assertEquals(1001, r.requestCode);
        assertEquals(1, r.intent.getIntExtra("type", 0));
        AllTypeActivity all = Robolectric.buildActivity(AllTypeActivity.class, r.intent).setup().get();
        // Category 3 lists 英语四六级考试 first, and its camera icon opens the camera directly.
        click(row(all, R.id.rv_all_type, 3));
        View size = row(all, R.id.rv_type, 0);
        click(size);
        assertEquals("英语四六级考试", bean(next(all, TypeDetailsActivity.class)).getName());
        assertFalse(all.isFinishing());
        click(size.findViewById(R.id.iv_camera));
        assertCamera(all, "英语四六级考试", 1);
    }

    private TypeDetailsActivity details(PhotoSizeBean b) {
        return Robolectric.buildActivity(TypeDetailsActivity.class,
                new Intent(app, TypeDetailsActivity.class).putExtra("bean", b)).setup().get();
    }

    private static int backgrounds(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rv_type_details)).getAdapter().getItemCount();
    }

    // details show the bean's px, mm and backgrounds; 去拍摄 opens the camera and closes.
    @Test
    public void detailsShowSizeThenCamera() {
        // Second entry of PHOTO_SIZE_TYPE_ID_1 is 二寸, shown as separate width and height fields:
        // 413px by 579px and 35mm by 49mm.
        TypeDetailsActivity d = details(DataServer.getInstance().getPhotoSizeData(DataServer.PHOTO_SIZE_TYPE_ID_1).get(1));
        View root = d.getWindow().getDecorView();
        assertEquals("二寸", text(root, R.id.tv_name));
        assertEquals("413px", text(root, R.id.tv_px_width));
        assertEquals("579px", text(root, R.id.tv_px_height));
        assertEquals("35mm", text(root, R.id.tv_mm_width));
        assertEquals("49mm", text(root, R.id.tv_mm_height));
        assertEquals(6, backgrounds(d));
        // The name contains 寸, so the tip stays hidden; 去拍摄 opens the camera and finishes the
        // details screen.
        assertEquals(View.GONE, d.findViewById(R.id.tv_tip).getVisibility());
        click(d.findViewById(R.id.tv_camera));
        assertCamera(d, "二寸", 1);
        assertTrue(d.isFinishing());
    }

    // rule: a name without 寸 keeps the tip; the backgrounds follow the name.
    @Test
    public void detailsTipAndBackgroundsFollowName() {
        // First entry of PHOTO_SIZE_TYPE_ID_5 has no 寸 in its name, so the tip shows and it gets a
        // single background.
        TypeDetailsActivity licence = details(DataServer.getInstance().getPhotoSizeData(DataServer.PHOTO_SIZE_TYPE_ID_5).get(0));
        assertEquals(View.VISIBLE, licence.findViewById(R.id.tv_tip).getVisibility());
        assertEquals(1, backgrounds(licence));
    }

    // 自定义 with px input opens the camera with a 自定义尺寸 bean.
    @Test
    public void customSizeOpensCamera() {
        HomeActivity h = home();
        click(h.findViewById(R.id.ll_custom));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_width)).setText("300");
        ((EditText) d.findViewById(R.id.et_height)).setText("400");
        click(d.findViewById(R.id.iv_custom_yes));
        assertFalse(d.isShowing());
        // 300x400px becomes 25x34mm. Every px and mm pair asserted in this class fits rounding at
        // 300 px per inch, for example 400 / 11.81 = 33.9, rounded to 34.
        PhotoSizeBean b = assertCamera(h, "自定义尺寸", 1);
        assertEquals("300x400px", b.getPx());
        assertEquals("25x34mm", b.getMm());
    }

    // rules: empty or out-of-range sides open nothing; the switch converts px<->mm; mm bounds are inclusive.
    @Test
    public void customSizeRules() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        new CustomPhotoDialog(a).show();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText w = d.findViewById(R.id.et_width);
        EditText h = d.findViewById(R.id.et_height);
        View yes = d.findViewById(R.id.iv_custom_yes);
        View sw = d.findViewById(R.id.iv_switch);
        // Pairs of width and height. An empty side, 99 or 1001 px is each rejected.
        String[] bad = {"", "400", "300", "", "99", "400", "300", "1001", "1001", "300"};
        for (int k = 0; k < bad.length; k += 2) {
            w.setText(bad[k]);
            h.setText(bad[k + 1]);
            yes.performClick();
        }
        w.setText("295");
        h.setText("413");
        // The switch turns 295x413 px into 25x35 mm in the fields themselves.
        sw.performClick();
        assertEquals("25", w.getText().toString());
        assertEquals("35", h.getText().toString());
        // In mm, 9, 101 and an empty side are rejected.
        String[] badMm = {"9", "35", "25", "101", "25", ""};
        for (int k = 0; k < badMm.length; k += 2) {
            w.setText(badMm[k]);
            h.setText(badMm[k + 1]);
            yes.performClick();
        }
        // None of the rejected inputs started anything or closed the dialog.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(d.isShowing());
        // 10 and 100 mm are accepted, so the bounds are inclusive. They switch to 118 and 1181 px
        // and back, and confirming in mm keeps both forms in the bean.
        w.setText("10");
        h.setText("100");
        sw.performClick();
        assertEquals("118", w.getText().toString());
        assertEquals("1181", h.getText().toString());
        sw.performClick();
        yes.performClick();
        PhotoSizeBean b = assertCamera(a, "自定义尺寸", 1);
        assertEquals("10x100mm", b.getMm());
        assertEquals("118x1181px", b.getPx());
    }

    // Mine's 拍摄攻略 opens the guide with the first size; the guide stores its flag, its button opens the camera.
    @Test
    public void shootingGuideStoresFlagAndOpensCamera() {
        HomeActivity h = home();
        click(h.findViewById(R.id.ll_mine));
        click(h.findViewById(R.id.ll_strategy));
        Intent g = next(h, PhotoGuideActivity.class);
        // Opening the guide from Mine does not set the flag; only building PhotoGuideActivity
        // stores it. The type 2 added by the test is passed on to the camera.
        assertFalse((Boolean) ShareUtils.get(app, "SP_IS_PHOTO_GUIDE", false));
        g.putExtra("type", 2);
        PhotoGuideActivity p = Robolectric.buildActivity(PhotoGuideActivity.class, g).setup().get();
        assertTrue((Boolean) ShareUtils.get(app, "SP_IS_PHOTO_GUIDE", false));
        click(p.findViewById(R.id.tv_guide_camera));
        assertCamera(p, "一寸", 2);
        assertTrue(p.isFinishing());
    }

    // the catalogue's own spellings reach their print layouts and backgrounds.
    @Test
    public void catalogueNamesGetTheirOwnLayouts() {
        DataServer ds = DataServer.getInstance();
        String[] twoByTwo = {"港澳通行证", "台湾通行证", "俄罗斯签证", "巴基斯坦签证", "塞尔维亚签证", "泰国签证",
                "日本签证"};
        // These seven names all get a 2x2 sheet.
        for (String n : twoByTwo) assertEquals(n, "2,2", ds.setCYPhotoCount(n));
        assertEquals("2,1", ds.setCYPhotoCount("工牌(二)"));
        assertEquals("4,2", ds.setCYPhotoCount("执业医师资格报名"));
        RecyclerView rv = new RecyclerView(app);
        // 工牌(二) with "2,1" yields 2 cells and sets dpWidth to 130 as a side effect; a photo path
        // with no file behind it still yields cells.
        assertEquals(2, ds.setCYPhoto(app, "工牌(二)", rv, app.getCacheDir() + "/none", 1).size());
        assertEquals(130, ds.dpWidth);
        // "4,2" yields 8 cells in a 4-span grid, so the first number is the column count.
        assertEquals(8, ds.setCYPhoto(app, "执业医师资格报名", rv, app.getCacheDir() + "/none", 1).size());
        assertEquals(4, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        // Both names get 3 backgrounds.
        assertEquals(3, ds.getPhotoBackground("执业医师资格报名", true).size());
        assertEquals(3, ds.getPhotoBackground("执法证", true).size());
    }

    // DataServer rule: the print sheet's "columns,rows" per name group; 一寸's preview lays 5x2.
    @Test
    public void printLayoutRule() {
        DataServer ds = DataServer.getInstance();
        String[][] cases = {{"一寸", "5,2"}, {"二寸", "2,2"}, {"小一寸", "4,3"}, {"四寸", "1,1"},
                {"英语四六级考试", "10,5"}, {"医保证", "4,2"}, {"高考报名", "2,2"}, {"自定义尺寸", "5,2"}};
        // 自定义尺寸 shares 一寸's 5,2 layout.
        for (String[] c : cases) assertEquals(c[0], c[1], ds.setCYPhotoCount(c[0]));
        RecyclerView rv = new RecyclerView(app);
        // 5 x 2 gives 10 cells in a 5-span grid, and dpWidth becomes 58 for 一寸.
        assertEquals(10, ds.setCYPhoto(app, "一寸", rv, app.getCacheDir() + "/none", 1).size());
        assertEquals(5, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(58, ds.dpWidth);
    }
}

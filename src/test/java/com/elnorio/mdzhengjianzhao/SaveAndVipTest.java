/*
 * Tests the preview, save and record screens together with the VIP gate and the purchase flow.
 * Most tests build intents through RouteManager, take them from the application's shadow queue and
 * start the target activity with them. They then check where the results land: the MediaStore
 * gallery, DataServer's save records and ShareUtils preferences. VIP state comes from the
 * SP_USER_VIP_TYPE and SP_VIP_GROUP_INFO preferences and login from SP_USER_TOKEN, so tests either
 * set these directly or let the login and purchase flows against StandInServer write them.
 */
package com.elnorio.mdzhengjianzhao;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoBackground;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoImageBean;
import com.elnorio.mdzhengjianzhao.bean.entity.SaveListBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.BgListBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.ui.activity.CameraActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.LoginActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.OpenVipActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.PhotoPreviewActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.RecordActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.SavePhotoActivity;
import com.elnorio.mdzhengjianzhao.ui.dialog.SaveTipDialog;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.StandInServer;

import static com.elnorio.mdzhengjianzhao.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SaveAndVipTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * First entry of the default size list; its print sheet is 5 columns by 2 rows (see
     * SizesTest's printLayoutRule).
     */
    private final PhotoSizeBean inch1 = DataServer.getInstance().getPhotoSizeData().get(0); // 一寸

    // A plain JPEG of w x h in the files dir.
    private String photo(String name, int w, int h) throws Exception {
        // Writes a solid-blue w x h JPEG named name + ".jpg" into the files dir and returns its
        // path. Pixel size is how gallery() later tells the saved pictures apart, and reusing a
        // name, as route does with noBg, overwrites the file.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        File f = new File(app.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    // The intent RouteManager starts for the preview (save=false) or the save screen.
    private Intent route(boolean save, PhotoSizeBean bean, int type) throws Exception {
        // The merged photo is 59x83, the two backgrounds 20x30 and 21x31, and the no-background
        // photo 59x83 again, so every saved file is recognisable by its size.
        String path = photo("merge", 59, 83);
        List<BgListBean> bgList = Arrays.asList(new BgListBean(photo("bg_0", 20, 30)), new BgListBean(photo("bg_1", 21, 31)));
        PhotoBackground bg = new PhotoBackground(true, R.mipmap.bg_ls, "蓝色");
        PhotoImageBean hz = new PhotoImageBean(false, "无", "");
        // The two RouteManager methods take the no-background path and bgList in opposite orders.
        if (save) {
            RouteManager.getInstance().toSavePhotoActivity(app, bean, path, bg, hz, bgList, photo("noBg", 59, 83), type);
        } else {
            RouteManager.getInstance().toPhotoPreviewActivity(app, bean, path, bg, hz, photo("noBg", 59, 83), bgList, type);
        }
        // RouteManager starts on the application context, so the intent is read from the
        // application's shadow and not from an activity's.
        return next();
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    /**
     * An unset key and an empty value both come back as "", which is what the no-record assertion
     * relies on.
     */
    private String pref(String key) {
        return (String) ShareUtils.get(app, key, "");
    }

    // "WxH" of every picture in the gallery.
    private List<String> gallery() throws Exception {
        List<String> sizes = new ArrayList<>();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Decodes every image by id. A stream that cannot be opened, or a null decode whose
        // getWidth throws NullPointerException, counts as "unwritten". Sorting as strings makes
        // the result independent of insert order, so "475x256" comes before "59x83".
        try (Cursor c = app.getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
            while (c.moveToNext()) {
                try (InputStream in = app.getContentResolver().openInputStream(Uri.withAppendedPath(images, c.getString(0)))) {
                    Bitmap b = BitmapFactory.decodeStream(in);
                    sizes.add(b.getWidth() + "x" + b.getHeight());
                } catch (IOException | NullPointerException e) {
                    sizes.add("unwritten");
                }
            }
        }
        Collections.sort(sizes);
        return sizes;
    }

    private void click(View root, int id) {
        TestSupport.click(root.findViewById(id));
    }

    @Test
    public void previewShowsPrintSheetAndSaveNeedsLogin() throws Exception {
        // Preview of 一寸 with type 1 lays its sheet out as 10 cells in a 5-column grid, matching
        // the "5,2" layout.
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, route(false, inch1, 1)).setup().get();
        RecyclerView sheet = preview.findViewById(R.id.rv_photo);
        assertEquals(10, sheet.getAdapter().getItemCount());
        assertEquals(5, ((GridLayoutManager) sheet.getLayoutManager()).getSpanCount());

        click(preview.getWindow().getDecorView(), R.id.tv_save);
        // Without SP_USER_TOKEN saving leads to LoginActivity. That start may come after
        // background work, hence the wait before reading it.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), cls(next()));

        ShareUtils.put(app, "SP_USER_TOKEN", "tk_preview");
        // With a token the same button opens SavePhotoActivity with every extra forwarded: path,
        // bean, bg, notBgPath, the two-item bgList and type.
        click(preview.getWindow().getDecorView(), R.id.tv_save);
        Intent save = next();
        assertEquals(SavePhotoActivity.class.getName(), cls(save));
        assertEquals(preview.getIntent().getStringExtra("path"), save.getStringExtra("path"));
        assertEquals("一寸", ((PhotoSizeBean) save.getSerializableExtra("bean")).getName());
        assertEquals("蓝色", ((PhotoBackground) save.getSerializableExtra("bg")).getName());
        assertEquals(preview.getIntent().getStringExtra("notBgPath"), save.getStringExtra("notBgPath"));
        assertEquals(2, ((List<?>) save.getSerializableExtra("bgList")).size());
        assertEquals(1, save.getIntExtra("type", 0));
    }

    @Test
    public void previewOfOccupationOrCustomSizeIsSingle() throws Exception {
        PhotoSizeBean custom = new PhotoSizeBean(0, 0, "自定义尺寸", "300x400px", "25x34mm", false);
        // Type 2 with 一寸 and a 自定义尺寸 bean with type 1 both show the single photo ll_photo1 and
        // hide the sheet ll_cy.
        for (Intent i : Arrays.asList(route(false, inch1, 2), route(false, custom, 1))) {
            PhotoPreviewActivity p = Robolectric.buildActivity(PhotoPreviewActivity.class, i).setup().get();
            assertEquals(View.VISIBLE, p.findViewById(R.id.ll_photo1).getVisibility());
            assertEquals(View.GONE, p.findViewById(R.id.ll_cy).getVisibility());
        }
    }

    @Test
    public void nonVipSaveOpensVipPageAndSavesNothing() throws Exception {
        SavePhotoActivity save = Robolectric.buildActivity(SavePhotoActivity.class, route(true, inch1, 1)).setup().get();
        // Without VIP the save button opens OpenVipActivity and writes neither an SP_SAVE_LIST
        // record nor any gallery picture.
        click(save.getWindow().getDecorView(), R.id.rl_open_vip);
        assertEquals(OpenVipActivity.class.getName(), cls(next()));
        assertEquals("", pref("SP_SAVE_LIST"));
        assertEquals(0, gallery().size());
    }

    @Test
    public void vipSavesPhotoAndPrintSheet() throws Exception {
        // FOREVER_VIP alone makes isVip true (see vipRules), so this save passes the gate.
        ShareUtils.put(app, "SP_USER_VIP_TYPE", "FOREVER_VIP");
        Intent intent = route(true, inch1, 1);
        SavePhotoActivity save = Robolectric.buildActivity(SavePhotoActivity.class, intent).setup().get();
        click(save.getWindow().getDecorView(), R.id.rl_open_vip);
        // SaveTipDialog appears once saving is done, so the gallery is read after that. The sheet
        // measures 5*59 + 6*30 = 475 wide and 2*83 + 3*30 = 256 high, so the gaps also run along
        // every edge.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SaveTipDialog);
        // The photo, and 一寸's sheet: 5 x 2 copies with 30 px gaps.
        assertEquals(Arrays.asList("475x256", "59x83"), gallery());
        // One record holds the saved photo's path, the chosen background and the size.
        List<SaveListBean> records = DataServer.getInstance().getAllSaveList(app);
        assertEquals(1, records.size());
        assertEquals(Collections.singletonList(intent.getStringExtra("path")), records.get(0).getPathList());
        assertEquals("蓝色", records.get(0).getBackgroundBean().getName());
        assertEquals("一寸", records.get(0).getSizeBean().getName());
    }

    @Test
    public void allBackgroundsSaveThenResaveSkipsGateAndRecord() throws Exception {
        ShareUtils.put(app, "SP_USER_VIP_TYPE", "FOREVER_VIP");
        SavePhotoActivity save = Robolectric.buildActivity(SavePhotoActivity.class, route(true, inch1, 1)).setup().get();
        View root = save.getWindow().getDecorView();
        // With iv_check set, the gallery receives both background pictures and the sheet but not
        // the merged photo. The record then has a null background bean and 2 paths.
        click(root, R.id.iv_check);
        click(root, R.id.rl_open_vip);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SaveTipDialog);
        // Every background picture and the sheet.
        assertEquals(Arrays.asList("20x30", "21x31", "475x256"), gallery());
        SaveListBean record = DataServer.getInstance().getAllSaveList(app).get(0);
        assertNull(record.getBackgroundBean());
        assertEquals(6, record.getList().size());
        assertEquals(2, record.getPathList().size());

        // A repeat save after the preference drops to NORMAL still writes the three pictures
        // again, for 6 in all. It adds no second record and starts no VIP page.
        ShareUtils.put(app, "SP_USER_VIP_TYPE", "NORMAL");
        click(root, R.id.rl_open_vip);
        waitUntil(() -> gallery().size() == 6);
        assertEquals(1, DataServer.getInstance().getAllSaveList(app).size());
        assertNull(next());
    }

    @Test
    public void occupationPhotoSavesNoPrintSheet() throws Exception {
        ShareUtils.put(app, "SP_USER_VIP_TYPE", "FOREVER_VIP");
        // Type 2 saves only the 59x83 photo, without a print sheet.
        SavePhotoActivity save = Robolectric.buildActivity(SavePhotoActivity.class, route(true, inch1, 2)).setup().get();
        click(save.getWindow().getDecorView(), R.id.rl_open_vip);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SaveTipDialog);
        assertEquals(Collections.singletonList("59x83"), gallery());
    }

    @Test
    public void recordsResaveAndDelete() throws Exception {
        PhotoBackground bg = new PhotoBackground(false, R.mipmap.bg_hs, "红色");
        PhotoImageBean hz = new PhotoImageBean(false, "无", "");
        // Two records are seeded directly with 40x50 and 41x51 photos; the row at index 0 turns
        // out to be the later one.
        DataServer.getInstance().saveList(app, false, inch1, bg, hz, null, Collections.singletonList(photo("old", 40, 50)));
        DataServer.getInstance().saveList(app, false, inch1, bg, hz, null, Collections.singletonList(photo("new", 41, 51)));
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        RecyclerView rv = records.findViewById(R.id.rv_record);
        waitUntil(() -> rv.getChildCount() == 2);
        View row = rv.getChildAt(0);
        assertEquals("规格：一寸", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("背景：红色", ((TextView) row.findViewById(R.id.tv_bg)).getText().toString());

        click(row, R.id.tv_save);
        // Saving from the row writes that record's path only, and the gallery then holds just
        // 41x51, which confirms that row 0 is the second record.
        waitUntil(() -> gallery().equals(Collections.singletonList("41x51")));

        click(row, R.id.tv_delete);
        // After confirming with tv_sure the remaining record has id 1, so the first record saved
        // carries id 1, and the adapter shrinks to match.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_sure);
        List<SaveListBean> left = DataServer.getInstance().getAllSaveList(app);
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).getId());
        assertEquals(1, records.mAdapter.getItemCount());
    }

    @Test
    public void emptyRecordsOfferTheCamera() throws Exception {
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // With no records ll_record shows, and its camera button opens CameraActivity for 一寸 with
        // type 1.
        View empty = records.findViewById(R.id.ll_record);
        assertEquals(View.VISIBLE, empty.getVisibility());
        click(empty, R.id.tv_camera);
        Intent camera = next();
        assertEquals(CameraActivity.class.getName(), cls(camera));
        assertEquals("一寸", ((PhotoSizeBean) camera.getSerializableExtra("bean")).getName());
        assertEquals(1, camera.getIntExtra("type", 0));
    }

    @Test
    public void buyVipCreatesOrderAndPaidOrderMakesVip() throws Exception {
        StandInServer server = StandInServer.start();
        OpenVipActivity vip = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        RecyclerView rv = vip.findViewById(R.id.rv_vip);
        // The VIP list loads asynchronously from the server's products, so the test waits for the
        // counts to match.
        waitUntil(() -> rv.getAdapter().getItemCount() == server.products.size());

        // Logged out: the login prompt, whose button opens SMS login.
        click(vip.getWindow().getDecorView(), R.id.tv_vip_pay);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_login);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next()).setup().get();
        String phone = "15900000531";
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // The server keeps the sent code per phone number, and the test reads it back into the
        // code field.
        click(login.getWindow().getDecorView(), R.id.tv_send_sms);
        waitUntil(() -> server.smsCodes.containsKey(phone));
        ((EditText) login.findViewById(R.id.et_smscode)).setText(server.smsCodes.get(phone));
        // The iv_login_check box is ticked before submit; the token saved by login then finds the
        // account on the server.
        click(login.getWindow().getDecorView(), R.id.iv_login_check);
        click(login.getWindow().getDecorView(), R.id.btn_submit);
        waitUntil(login::isFinishing);
        StandInServer.Account account = server.byToken(pref("SP_USER_TOKEN"));

        click(vip.getWindow().getDecorView(), R.id.tv_vip_pay);
        // Logged in, the pay dialog submits an order. The test waits until an order for this
        // account has a pay channel.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_pay);
        waitUntil(() -> server.orders.values().stream().anyMatch(o -> account.accountId.equals(o.accountId) && o.payChannel != null));
        StandInServer.Order order = server.orders.values().stream().filter(o -> account.accountId.equals(o.accountId)).findFirst().get();
        assertEquals("ALIPAY", order.payChannel);
        assertEquals("NOTPAY", order.status);
        // submitOrder carries the logged-in account id.
        assertEquals(account.accountId, order.payAccountId);
        // The query right after submitting finds it unpaid.
        waitUntil(() -> ShadowToast.getLatestToast() != null && "支付未完成".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()));
        // An unpaid order leaves the preference at NORMAL and keeps the VIP screen open.
        assertEquals("NORMAL", pref("SP_USER_VIP_TYPE"));
        assertFalse(vip.isFinishing());

        // A second purchase is paid: test code marks its order paid in the billing stand-in before
        // the app queries it (the main looper does not run until then, so no reply is handled).
        Set<String> seen = new HashSet<>(server.orders.keySet());
        click(vip.getWindow().getDecorView(), R.id.tv_vip_pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay).performClick();
        // Polls with Thread.sleep and leaves the main looper alone, as the comment above needs.
        // The test fails if no new order appears within 10 seconds.
        for (long end = System.currentTimeMillis() + 10000; server.orders.size() == seen.size(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
        }
        // Marking the order SUCCESS and the account VIP with a TYPE_ONE group lets the app's query
        // succeed, after which the screen finishes and stores VIP.
        server.orders.values().stream().filter(o -> !seen.contains(o.orderId)).findFirst().get().status = "SUCCESS";
        account.type = "VIP";
        account.vipGroupInfos.add(Collections.singletonMap("groupType", "TYPE_ONE"));
        waitUntil(vip::isFinishing);
        assertEquals("VIP", pref("SP_USER_VIP_TYPE"));
        assertTrue(vip.isVip());
    }

    @Test
    public void vipRules() throws Exception {
        // Any BaseActivity reads the VIP preferences; with none set, isVip is false and getVipType
        // is 0.
        BaseActivity a = Robolectric.buildActivity(RecordActivity.class).setup().get();
        assertFalse(a.isVip());
        assertEquals(0, a.getVipType());
        // Columns are vip type, group-info JSON, expected isVip and expected getVipType. VIP
        // counts only with a TYPE_ONE entry anywhere in the list, giving type 1. FOREVER_VIP gives
        // type 2 and SVIP is VIP with type 0.
        String[][] cases = {
                {"NORMAL", "", "false", "0"},
                {"", "", "false", "0"},
                {"VIP", "", "false", "0"},
                {"VIP", "[{\"groupType\":\"TYPE_TWO\"}]", "false", "0"},
                {"VIP", "[{\"groupType\":\"TYPE_TWO\"},{\"groupType\":\"TYPE_ONE\"}]", "true", "1"},
                {"FOREVER_VIP", "", "true", "2"},
                {"SVIP", "", "true", "0"}};
        for (String[] c : cases) {
            ShareUtils.put(app, "SP_USER_VIP_TYPE", c[0]);
            ShareUtils.put(app, "SP_VIP_GROUP_INFO", c[1]);
            // The inputs joined together form the message, so a failure names its row.
            assertEquals(c[0] + c[1], Boolean.parseBoolean(c[2]), a.isVip());
            assertEquals(c[0] + c[1], Integer.parseInt(c[3]), a.getVipType());
        }
    }
}

/*
 * Central navigation: a lazily created singleton whose methods each build an Intent for one
 * screen, attach that screen's extras under fixed string keys, and start it. Every launch goes
 * through the two private start helpers except toAllTypeActivity, which needs
 * startActivityForResult, and toOnekeyLoginActivity, which hands off to OnekeyLogin. The preview
 * and save screens share one extras writer, so their keys stay identical. Every extra is a
 * primitive, a String or a Serializable bean, which keeps the Intents parcelable.
 */
package com.elnorio.mdzhengjianzhao.constants;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elnorio.mdzhengjianzhao.bean.entity.PhotoBackground;
import com.elnorio.mdzhengjianzhao.bean.entity.PhotoImageBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.BgListBean;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;
import com.elnorio.mdzhengjianzhao.ui.activity.CameraActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.HomeActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.LoginActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.OccupationPhotoActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.OnekeyLogin;
import com.elnorio.mdzhengjianzhao.ui.activity.OpenVipActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.PhotoGuideActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.PhotoPreviewActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.PictureAdjustmentActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.PictureEditingActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.ProxyActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.RecordActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.SavePhotoActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.SettingActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.TypeDetailsActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.UserInfoActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.guide.Guide2Activity;
import com.elnorio.mdzhengjianzhao.ui.activity.guide.Guide3Activity;
import com.elnorio.mdzhengjianzhao.ui.activity.guide.GuideActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.help.HelpActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.help.SubmitQuestionsActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.testing.AllTypeActivity;
import com.elnorio.mdzhengjianzhao.ui.activity.testing.PhotoTestingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts every screen with the extras the target reads.
 */
public class RouteManager {
    /**
     * Created by the first getInstance call and kept for the life of the process; the class holds
     * no other state.
     */
    private static RouteManager instance;

    /**
     * Synchronized so two threads cannot both see null and build two instances.
     */
    public static synchronized RouteManager getInstance() {
        if (instance == null) {
            instance = new RouteManager();
        }
        return instance;
    }

    /**
     * A non-Activity context, such as the application context, has no task to join, and starting
     * an activity from it without FLAG_ACTIVITY_NEW_TASK throws. An Activity context keeps the
     * default, so the new screen stacks on the current task.
     */
    private void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shortcut for screens that need no extras.
     */
    private void start(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    public void toHomeActivity(Context context) {
        start(context, HomeActivity.class);
    }

    public void toGuideActivity(Context context) {
        start(context, GuideActivity.class);
    }

    public void toGuide2Activity(Context context) {
        start(context, Guide2Activity.class);
    }

    public void toGuide3Activity(Context context) {
        start(context, Guide3Activity.class);
    }

    public void toLoginActivity(Context context) {
        start(context, LoginActivity.class);
    }

    // There is no activity of its own: OnekeyLogin opens the SDK page or falls back to LoginActivity.
    public void toOnekeyLoginActivity(Context context) {
        OnekeyLogin.getInstance().toOnekeyLogin(context);
    }

    /**
     * @param type 0 user agreement, 1 privacy policy
     */
    public void toProxyActivity(Context context, int type) {
        Intent intent = new Intent(context, ProxyActivity.class);
        intent.putExtra("type", type);
        start(context, intent);
    }

    public void toSettingActivity(Context context) {
        start(context, SettingActivity.class);
    }

    public void toHelpActivity(Context context) {
        start(context, HelpActivity.class);
    }

    public void toSubmitQuestions(Context context, String title) {
        Intent intent = new Intent(context, SubmitQuestionsActivity.class);
        intent.putExtra("title", title);
        start(context, intent);
    }

    public void toRecordActivity(Context context) {
        start(context, RecordActivity.class);
    }

    public void toUserInfoActivity(Context context) {
        start(context, UserInfoActivity.class);
    }

    public void toOpenVipActivity(Context context) {
        start(context, OpenVipActivity.class);
    }

    /**
     * @param type 1 ID photo, 2 occupation photo
     */
    public void toCameraActivity(Context context, PhotoSizeBean bean, int type) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("type", type);
        start(context, intent);
    }

    /**
     * Sends the same bean and type extras as toCameraActivity, so both screens read the same keys.
     */
    public void toPhotoGuideActivity(Context context, PhotoSizeBean bean, int type) {
        Intent intent = new Intent(context, PhotoGuideActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("type", type);
        start(context, intent);
    }

    public void toTypeDetailsActivity(Context context, PhotoSizeBean bean) {
        Intent intent = new Intent(context, TypeDetailsActivity.class);
        intent.putExtra("bean", bean);
        start(context, intent);
    }

    /**
     * @param type 2 opens the list as a size picker that returns its choice
     */
    public void toAllTypeActivity(Activity activity, int type, int requestCode) {
        // Takes an Activity rather than a Context and bypasses start(). The answer comes back
        // through activity.onActivityResult under requestCode, which a plain startActivity cannot
        // deliver.
        Intent intent = new Intent(activity, AllTypeActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The size bean, path, orientation flag and type are passed through unchanged; the target
     * screen reads them under these exact keys.
     */
    public void toPictureAdjustmentActivity(Context context, PhotoSizeBean bean, String path, boolean isHorizontal, int type) {
        Intent intent = new Intent(context, PictureAdjustmentActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("path", path);
        intent.putExtra("isHorizontal", isHorizontal);
        intent.putExtra("type", type);
        start(context, intent);
    }

    /**
     * Same keys as the adjustment screen, except that rotations is sent in place of type.
     */
    public void toPictureEditingActivity(Context context, PhotoSizeBean bean, String path, boolean isHorizontal, int rotations) {
        Intent intent = new Intent(context, PictureEditingActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("path", path);
        intent.putExtra("isHorizontal", isHorizontal);
        intent.putExtra("rotations", rotations);
        start(context, intent);
    }

    /**
     * Occupation photos carry no size bean, only the path and the rotation count.
     */
    public void toOccupationPhotoActivity(Context context, String path, int rotations) {
        Intent intent = new Intent(context, OccupationPhotoActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("rotations", rotations);
        start(context, intent);
    }

    /**
     * Shares its extras with toSavePhotoActivity through putPhotoExtras. This signature takes
     * notBgPath before bgList, while toSavePhotoActivity takes them in the opposite order, so
     * check the argument order at each call site.
     */
    public void toPhotoPreviewActivity(Context context, PhotoSizeBean bean, String path, PhotoBackground bg,
                                       PhotoImageBean hz, String notBgPath, List<BgListBean> bgList, int type) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        putPhotoExtras(intent, bean, path, bg, hz, notBgPath, bgList, type);
        start(context, intent);
    }

    /**
     * Here bgList comes before notBgPath, the reverse of toPhotoPreviewActivity; both are passed
     * on to putPhotoExtras in its own order.
     */
    public void toSavePhotoActivity(Context context, PhotoSizeBean bean, String path, PhotoBackground bg,
                                    PhotoImageBean hz, List<BgListBean> bgList, String notBgPath, int type) {
        Intent intent = new Intent(context, SavePhotoActivity.class);
        putPhotoExtras(intent, bean, path, bg, hz, notBgPath, bgList, type);
        start(context, intent);
    }

    /**
     * One place for the photo-screen extra keys, so the preview and save screens read the same
     * names.
     */
    private void putPhotoExtras(Intent intent, PhotoSizeBean bean, String path, PhotoBackground bg,
                                PhotoImageBean hz, String notBgPath, List<BgListBean> bgList, int type) {
        intent.putExtra("bean", bean);
        intent.putExtra("path", path);
        intent.putExtra("bg", bg);
        intent.putExtra("hz", hz);
        intent.putExtra("notBgPath", notBgPath);
        // Copied into an ArrayList because putExtra needs a Serializable and List is only an
        // interface; a null bgList throws NullPointerException here.
        intent.putExtra("bgList", new ArrayList<>(bgList));
        intent.putExtra("type", type);
    }

    public void toPhotoTestingActivity(Context context, String path) {
        Intent intent = new Intent(context, PhotoTestingActivity.class);
        // Uses the key constant defined on the target activity instead of a literal, so both sides
        // stay in step.
        intent.putExtra(PhotoTestingActivity.INTENT_PATH, path);
        start(context, intent);
    }
}

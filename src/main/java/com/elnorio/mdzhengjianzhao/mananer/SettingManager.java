/*
 * Handles logout and the wipe of locally stored user data. logout posts to the account logout
 * endpoint through RequestManager's activity overload with the loading indicator shown. On success
 * it clears the stored user fields and finishes the activity. When RequestManager reports the
 * request as expired, which follows a successful account-id refresh, logout is sent again with the
 * same arguments.
 */
package com.elnorio.mdzhengjianzhao.mananer;

import android.content.Context;

import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.bean.params.LoginParams;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

public class SettingManager {
    private static SettingManager singleton;

    public static SettingManager getInstance() {
        if (singleton == null) {
            singleton = new SettingManager();
        }
        return singleton;
    }

    public void logout(final RequestManager mRequestManager, final BaseActivity context) {
        mRequestManager.doPost(context, "https://api.payserver.example/standard/account/logout", new LoginParams(context).toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String jsonStr) {
                clearUserInfo(context);
                context.finish();
            }

            @Override
            public void onRequestExpired() {
                // Retries with a fresh body, so the new LoginParams is built after the refreshed
                // account id has been stored.
                logout(mRequestManager,context);
            }
        },true);
    }

    /**
     * Sets each user key to an empty string instead of removing it. RequestManager also calls this
     * when an account-id refresh fails with a 9991 code.
     */
    public static void clearUserInfo(Context context) {
        ShareUtils.put(context, "sp_user_id", "");
        ShareUtils.put(context, "SP_USER_TOKEN", "");
        ShareUtils.put(context, "sp_user_phone", "");
        ShareUtils.put(context, "sp_user_name", "");
        ShareUtils.put(context, "sp_user_head_img", "");
        ShareUtils.put(context, "SP_USER_LOG_OFF_TIME", "");
        ShareUtils.put(context, "SP_USER_VIP_EXPIRE_TIME", "");
        ShareUtils.put(context, "SP_USER_VIP_TYPE", "");
        ShareUtils.put(context, "sp_user_phone", "");
        ShareUtils.put(context, "SP_VIP_GROUP_INFO", "");
    }
}

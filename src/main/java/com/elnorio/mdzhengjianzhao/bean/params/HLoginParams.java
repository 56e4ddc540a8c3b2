/*
 * Request body whose only key is versionName, read from the installed app when the object is
 * constructed.
 */
package com.elnorio.mdzhengjianzhao.bean.params;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

public class HLoginParams implements IBaseParams {
    private String versionName;

    public HLoginParams(Context context) {
        versionName = AppUtils.getAppVersionName();
    }
}

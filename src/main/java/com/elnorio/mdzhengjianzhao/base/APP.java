/*
 * Sets up the application at each process start. It keeps the application context in a static
 * field, initialises the Blankj utilities and OkGo, and starts InitSdk only when the stored
 * is_proxy_tip flag is already true.
 */
package com.elnorio.mdzhengjianzhao.base;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.elnorio.mdzhengjianzhao.utils.InitSdk;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.lzy.okgo.OkGo;

public class APP extends Application {
    public static Context mContext;
    public static boolean isOneKeyLogin;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so code that reads APP.mContext without its own Context finds
        // it; AnalysisParams is one example.
        mContext = getApplicationContext();
        Utils.init(this);
        OkGo.getInstance().init(this);
        // SplashActivity starts the SDKs only on the first consent; later launches start them here.
        if ((Boolean) ShareUtils.get(this, "is_proxy_tip", false)) {
            InitSdk.getInstance().init(this);
        }
    }
}

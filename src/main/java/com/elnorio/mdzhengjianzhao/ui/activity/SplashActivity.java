/*
 * Launch screen that waits TIME milliseconds on a background thread and then decides between the
 * home screen and the guide from the stored "is_guide" flag. The decision goes as a message to a
 * handler, which runs isGotoHomeActivity on the UI thread. If the "is_proxy_tip" consent flag is
 * not yet set, a ProxyDialog is shown first. Accepting it initializes the SDK, saves the flag and
 * then routes. The splash finishes only after routing.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.os.Handler;
import android.os.Message;

import butterknife.ButterKnife;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.APP;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.ui.dialog.ProxyDialog;
import com.elnorio.mdzhengjianzhao.utils.InitSdk;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

public class SplashActivity extends BaseActivity {

    /**
     * Message codes for the routing decision; TIME is the sleep length in milliseconds.
     */
    public static final int GO_TO_HOME = 1001;
    public static final int GO_TO_GUIDE = 1002;
    public static final int TIME = 1000;
    /**
     * A Handler built with no looper argument binds to the thread that creates it. Here that is
     * the activity's main thread, so messages posted from MyThread are handled on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what is always GO_TO_HOME or GO_TO_GUIDE, as set by MyThread. A splash the user
            // has already left (back during the wait) routes nowhere.
            if (!isFinishing()) {
                isGotoHomeActivity(msg.what);
            }
        }
    };


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        hideTitle();
    }

    @Override
    public void afterInitView() {
        // Started on every afterInitView call; no reference is kept, so the thread is never
        // cancelled.
        new MyThread().start();
    }

    public void isGotoHomeActivity(int what) {

        // ShareUtils.get returns an Object, cast to Boolean with false as the default. On first
        // launch the dialog is therefore shown.
        if(!(Boolean) ShareUtils.get(context, "is_proxy_tip", false)) {
            ProxyDialog proxyDialog = new ProxyDialog(this, new ProxyDialog.IProxyListener() {
                @Override
                public void clickProxy() {
                    // The SDK is initialized only after the user accepts. Storing the flag makes
                    // later launches take the else branch directly.
                    InitSdk.getInstance().init(APP.mContext);
                    ShareUtils.put(context, "is_proxy_tip", true);

                    switch (what){
                        case GO_TO_HOME:
                            RouteManager.getInstance().toHomeActivity(context);
                            break;
                        case GO_TO_GUIDE:
                            RouteManager.getInstance().toGuideActivity(context);
                            break;
                    }
                    // Until the dialog is accepted the splash stays open; routing and finish
                    // happen only inside clickProxy.
                    finish();
                }
            });
            proxyDialog.show();
        } else {
            switch (what){
                case GO_TO_HOME:
                    RouteManager.getInstance().toHomeActivity(context);
                    break;
                case GO_TO_GUIDE:
                    RouteManager.getInstance().toGuideActivity(context);
                    break;
            }
            finish();
        }
    }

    class MyThread extends Thread {

        @Override
        public void run() {
            try {
                // If the sleep is interrupted, the trace is printed and routing continues early.
                Thread.sleep(TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message message = new Message();
            // The guide flag is read off the UI thread, and only the chosen code crosses to the
            // handler.
            if ((Boolean) ShareUtils.get(context, "is_guide", false)) {
                message.what = GO_TO_HOME;
            } else {
                message.what = GO_TO_GUIDE;
            }
            handler.sendMessage(message);
        }
    }
}

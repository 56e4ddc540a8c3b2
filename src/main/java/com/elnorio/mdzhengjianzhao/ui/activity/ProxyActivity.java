/*
 * Shows a web page in a WebView, choosing from two bundled asset pages or a URL passed in the
 * starting Intent, based on its int extra "type". Tapped links are not followed in place: each one
 * starts a fresh ProxyActivity with type 3 and the link as its url extra, so every navigation
 * stacks a new screen. When a page finishes loading, the view gets 12 dp side margins and the
 * page's setAppName JavaScript function is called with the app's name.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.utils.DisplayUtils;

public class ProxyActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.root)
    LinearLayout mRoot;
    /**
     * Read in afterInitView. 0 (also the default when the extra is absent) and 1 select asset
     * files; any other value loads the url extra.
     */
    private int mType = 0;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_proxy);
    }

    @Override
    public void initView() {

    }

    @SuppressLint("NewApi")
    @Override
    public void afterInitView() {
        mType = getIntent().getIntExtra("type", 0);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 通过WebChromeClient 的接口回调（onReceivedTitle）方法，可以收到网页的标题信息，如有需求，可通过如下方法设置 头部的Title
                setTitle(title);
            }
        };
        mWebView.setWebChromeClient(wvcc);
        WebSettings setting = mWebView.getSettings();
        // 如果需要限制html的跳转，实现在手机端打开
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //所有链接都在新的ProxyActivity中打开
                Intent intent = new Intent(ProxyActivity.this, ProxyActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("url", url);
                startActivity(intent);
                // Returning true stops this WebView from loading the link itself, since the new
                // activity loads it instead.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebView.requestLayout();
                // The cast requires the WebView's parent to be a LinearLayout; with any other
                // parent it throws ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
                layoutParams.leftMargin = DisplayUtils.dip2px(12, context);
                layoutParams.rightMargin = DisplayUtils.dip2px(12, context);
                mWebView.setLayoutParams(layoutParams);
                replaceLicenseAppName(mWebView);
            }
        };
        mWebView.setWebViewClient(webViewClient);
        setting.setJavaScriptEnabled(true); // enable javascript
        setting.setDefaultTextEncodingName("UTF-8"); //设置文本编码
        //设置可以支持缩放
        setting.setSupportZoom(true);
        //设置出现缩放工具
        setting.setBuiltInZoomControls(true);
        //不显示webView缩放按钮
        setting.setDisplayZoomControls(false);
        setting.setUseWideViewPort(true); //支持页面的viewport设置
        setting.setLoadWithOverviewMode(true);//缩放至屏幕大小
        if (mType == 0) {
            mWebView.loadUrl("file:////android_asset/network.html");
        } else if (mType == 1) {
            mWebView.loadUrl("file:////android_asset/privacy.html");
        } else {
            // Reached with type 3 from shouldOverrideUrlLoading above, which always puts the url
            // extra next to it.
            mWebView.loadUrl(getIntent().getExtras().getString("url"));
        }

    }

    /**
     * 替换用户协议内的app应用名
     */
    private void replaceLicenseAppName(WebView webView) {
        // Runs inside whatever page is loaded at the moment, so it only has an effect if that page
        // defines a global setAppName.
        String callJS = "setAppName('" + getString(R.string.app_name) + "')";
        webView.loadUrl("javascript:" + callJS);
    }
}

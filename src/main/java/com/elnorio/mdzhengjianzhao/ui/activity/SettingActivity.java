/*
 * Settings screen that shows the current cache size and, for a logged-in user, the logout button
 * and the user-info row. afterInitView fills the cache label through setSize and then checks
 * isLogin(). Every clickable row sends its click to onViewClicked, which picks an action by view
 * id: clear the cache, open the agreement or privacy page, show the encourage screen, log out,
 * edit user info, or open the system app-details page.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.mananer.SettingManager;
import com.elnorio.mdzhengjianzhao.utils.CacheUtil;

public class SettingActivity extends BaseActivity {


    /**
     * lineUserInfo, rlUserInfo and tvLogout are made visible in afterInitView only when isLogin()
     * is true, and nothing on this screen hides them again.
     */
    @BindView(R.id.line_user_info)
    View lineUserInfo;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.string_setting));
    }

    @Override
    public void afterInitView() {
        // The cache label is filled before the login check, so it shows whether or not the user is
        // logged in.
        setSize();
        if (isLogin()) {
            tvLogout.setVisibility(View.VISIBLE);
            lineUserInfo.setVisibility(View.VISIBLE);
            rlUserInfo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rl_clear, R.id.rl_user_agreement, R.id.rl_welcome, R.id.rl_privacy_policy, R.id.tv_logout, R.id.rl_user_info, R.id.rl_qx})
    public void onViewClicked(View view) {
        Uri uri;
        switch (view.getId()) {
            case R.id.rl_clear:
                try {
                    // The size is read again at click time rather than taken from the label, so
                    // the decision uses the current cache. Only the exact text "0K" skips
                    // clearing; any exception from reading or clearing is printed and swallowed
                    // without a toast.
                    String size = CacheUtil.getTotalCacheSize(this);
                    if (size.equals("0K")) {
                        Toast.makeText(this, "已经是最棒的状态了", Toast.LENGTH_SHORT).show();
                    } else {
                        CacheUtil.clearAllCache(this);
                        Toast.makeText(this, "已清理应用垃圾缓存", Toast.LENGTH_LONG).show();
                        // The label is refreshed after clearing so it shows the size that remains.
                        setSize();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_user_agreement:
                RouteManager.getInstance().toProxyActivity(context, 0);

                break;
            case R.id.rl_privacy_policy:
                RouteManager.getInstance().toProxyActivity(context, 1);
                break;
            case R.id.rl_welcome:
                DataServer.getInstance().goToEncourage(context);
                break;
            case R.id.tv_logout:
                SettingManager.getInstance().logout(mRequestManager, this);
                break;
            case R.id.rl_user_info:
                RouteManager.getInstance().toUserInfoActivity(context);
                break;
            case R.id.rl_qx:
                // A "package:" URI with this app's package name opens the system details page for
                // this app.
                uri = Uri.parse("package:" + getPackageName());
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
                break;
        }
    }

    /**
     * Writes the total cache size into tv_clear. On any exception it falls back to "0K", the same
     * text the clear branch treats as already empty.
     */
    private void setSize() {
        try {
            String size = CacheUtil.getTotalCacheSize(this);
            tv_clear.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
            tv_clear.setText("0K");
        }
    }
}

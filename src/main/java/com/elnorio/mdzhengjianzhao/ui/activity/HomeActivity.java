/*
 * Hosts the app's two-tab main screen and starts several requests when it opens. After the layout
 * is bound, afterInitView styles the status and navigation bars and runs the storage and camera
 * permission check. It then calls the DataServer, update-check, phone-info and token requests.
 * Finally it hands the tab icons, labels and fragment manager to the HomeSwitchFragment singleton
 * and shows tab 0. Clicks on the two tab containers switch between indices 0 and 1, and onDestroy
 * clears the singleton; the permission path runs from requestPermissions through a non-cancelable
 * dialog to RequestPermission.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.constants.DataServer;
import com.elnorio.mdzhengjianzhao.ui.dialog.ProxyDialog;
import com.elnorio.mdzhengjianzhao.ui.dialog.RequestPermissionDialog;
import com.elnorio.mdzhengjianzhao.utils.HomeSwitchFragment;
import com.elnorio.mdzhengjianzhao.utils.update.UpdateModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    /**
     * Request code sent with the runtime permission request in RequestPermission.
     */
    private static final int REQUEST_PERMISSION_CODE = 1024;
    @BindView(R.id.ll_home_view)
    LinearLayout ll_View;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_mine)
    LinearLayout ll_mine;
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_mine)
    ImageView iv_mine;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_mine)
    TextView tv_mine;
    private ProxyDialog dialog;
    /**
     * Preference key holding a time in milliseconds. requestPermissions shows its dialog only once
     * this time has passed.
     */
    private static final String NEXT_PERMISSIONS_TIME = "NEXT_PERMISSIONS_TIME";
    /**
     * Order matters: position 0 is the home tab and position 1 the mine tab, matching the indices
     * that onViewClicked passes to HomeSwitchFragment.
     */
    private List<ImageView> mImgList = new ArrayList<>();
    private List<TextView> mTvList = new ArrayList<>();
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_home);
    }

    @Override
    public void initView() {
        hideTitle();
    }

    @SuppressLint("NewApi")
    @Override
    public void afterInitView() {
        // reset discards any bar settings ImmersionBar already holds for this activity, and init
        // applies the transparent status bar and dark icons configured in between.
        ImmersionBar.with(HomeActivity.this)
                .reset()
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
        showProxyDialog();
        DataServer.getInstance().oneDaySetData(context);
        DataServer.getInstance().showEncourageDialog(context);
        //检查更新接口
        UpdateModel updateModel = new UpdateModel();
        updateModel.checkVersion(this,mRequestManager,false);
        //获取手机信息
        OnekeyLogin.getInstance().getPhoneInfo(this);
        //请求百度token
        mRequestManager.getBdToken(context);

        // Both lists must be filled before setData, home first and mine second, because the tab
        // index used by replace and showFragment addresses these positions.
        mImgList.add(iv_home);mImgList.add(iv_mine);
        mTvList.add(tv_home);mTvList.add(tv_mine);
        HomeSwitchFragment.getInstance().setData(mImgList,mTvList,getSupportFragmentManager());
        // Selecting index 0 makes the home tab the one shown when the activity first opens.
        HomeSwitchFragment.getInstance().replace(0);
        HomeSwitchFragment.getInstance().showFragment(0);
    }

    @OnClick({R.id.ll_home, R.id.ll_mine})
    public void onViewClicked(View view) {
        // Each tab click calls replace and then showFragment with the same index: ll_home maps to
        // 0 and ll_mine to 1. Any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_home:
                HomeSwitchFragment.getInstance().replace(0);
                HomeSwitchFragment.getInstance().showFragment(0);
                break;
            case R.id.ll_mine:
                HomeSwitchFragment.getInstance().replace(1);
                HomeSwitchFragment.getInstance().showFragment(1);
                break;
        }
    }

    private void showProxyDialog() {
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // HomeSwitchFragment is a shared instance that received this activity's views and fragment
        // manager in afterInitView, so it is cleared when the activity is destroyed.
        HomeSwitchFragment.getInstance().clear();
    }

    public void requestPermissions() {
        // When nothing is stored under the key, the default is one millisecond before now. The
        // check below then passes, so the dialog can appear on first run.
        long nextPermissionsTime = SPUtils.getInstance().getLong(NEXT_PERMISSIONS_TIME, System.currentTimeMillis() - 1L);
        if (nextPermissionsTime <= System.currentTimeMillis()) {
            List<String> stringList = checkAndRequestPermission();
            // An empty list means all three permissions are already granted, so no dialog is
            // shown.
            if (stringList.size() != 0) {
                // Because setCancelable(false) is set, the dialog cannot be dismissed by a back
                // press. Its cancelUser callback re-checks permissions at that moment and requests
                // only those still missing.
                RequestPermissionDialog  dialog = new RequestPermissionDialog(this, new RequestPermissionDialog.CancellationInterfaces() {
                    @Override
                    public void cancelUser() {
                        RequestPermission(checkAndRequestPermission());
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private List<String> checkAndRequestPermission() {
        List<String> stringList = new ArrayList<>();
        int checkPermission1 = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (checkPermission1 != PackageManager.PERMISSION_GRANTED) {
            stringList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        int checkPermission2 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkPermission2 != PackageManager.PERMISSION_GRANTED) {
            stringList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        int checkPermission3 = checkSelfPermission(Manifest.permission.CAMERA);
        if (checkPermission3 != PackageManager.PERMISSION_GRANTED) {
            stringList.add(Manifest.permission.CAMERA);
        }
        return stringList;
    }

    @SuppressLint("NewApi")
    public void RequestPermission(List<String> stringList) {
        if (stringList.size() != 0) {
            String[] permissions = new String[stringList.size()];
            stringList.toArray(permissions);
            requestPermissions(permissions, REQUEST_PERMISSION_CODE);
        }
    }
}

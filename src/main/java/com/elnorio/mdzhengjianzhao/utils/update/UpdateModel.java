/*
 * Asks a server for version info and, depending on the reply, shows an update dialog that opens a
 * download link. checkVersion posts the request and hands the parsed reply to upDate. upDate
 * compares the server version with the installed version name and with a skipped version stored
 * under the "sp_update" preference. showUpdateDialog builds the dialog and wires its buttons. The
 * cb flag marks a user-started check: it clears the skipped version and allows the "already
 * latest" toast, while a forced update shows the dialog with no close button.
 */
package com.elnorio.mdzhengjianzhao.utils.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.bean.entity.UpdateBean;
import com.elnorio.mdzhengjianzhao.bean.params.HLoginParams;
import com.elnorio.mdzhengjianzhao.mananer.RequestManager;
import com.elnorio.mdzhengjianzhao.ui.dialog.UpdateDialog;
import com.elnorio.mdzhengjianzhao.utils.JsonUtil;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class UpdateModel {
    /**
     * Holds the most recently built dialog so the close listener can dismiss it; each
     * showUpdateDialog call replaces it.
     */
    private UpdateDialog updateDialog;

    public void checkVersion(final BaseActivity activity, RequestManager requestManager, boolean cb) {
        String url = "https://api.example/standard/common/base";
        HLoginParams params = new HLoginParams(activity);
        // The request carries the install's login parameters; only success and expiry are handled
        // here, and a successful reply goes straight to upDate.
        requestManager.doPost(activity, url, params.toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String data) {
                UpdateBean versionBean = JsonUtil.parse(data, UpdateBean.class);
                upDate(versionBean, activity, cb);
            }

            @Override
            public void onRequestExpired() {
                Toast.makeText(activity, "获取更新信息失败", Toast.LENGTH_SHORT).show();
            }
        }, false);

    }

    private void upDate(final UpdateBean versionBean, final Context context, boolean cb) {
        UpdateBean.ResultBean.VersionInfoVoBean versionInfoVo = versionBean.getResult().getVersionInfoVo();
        // A null title counts as no update on offer, so nothing is compared or shown.
        if (versionInfoVo.getTitle() == null) return;
        // Versions are compared as integers made by dropping the dots, e.g. "2.1.0" becomes 210; a
        // value left with non-digits makes Integer.parseInt throw NumberFormatException.
        int version = Integer.parseInt(DeleteShort(versionInfoVo.getVersion()));
        int nowVersionCode = Integer.parseInt(DeleteShort(AppUtils.getAppVersionName()));
        // A manual check forgets the skipped version, so a version closed earlier is offered
        // again.
        if (cb) ShareUtils.put(context, "sp_update", 0);
        boolean isForceUp = versionInfoVo.isForceUp();
        if (isForceUp) {
            showUpdateDialog(versionBean, context, versionInfoVo, version);
            // Clearing the skip record here keeps it from muting later checks.
            ShareUtils.put(context, "sp_update", 0);
        } else {
            int v = (int) ShareUtils.get(context, "sp_update", 0);
            // Example: with stored 210 and server 210, the user closed this version, so the check
            // stays silent; with stored 0, server 210 and installed 200, the dialog shows.
            if (version != v) {
                if (nowVersionCode < version) {
                    showUpdateDialog(versionBean, context, versionInfoVo, version);
                } else {
                    // Only a manual check reports that no update is needed; automatic checks stay
                    // silent.
                    if (cb) Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void showUpdateDialog(final UpdateBean versionBean, final Context context, final UpdateBean.ResultBean.VersionInfoVoBean versionInfoVo, final int version) {
        updateDialog = new UpdateDialog(context, contentView -> {
            TextView tv_version = contentView.findViewById(R.id.tv_version);
            TextView tv_content = contentView.findViewById(R.id.tv_content);
            RoundTextView btn_update = contentView.findViewById(R.id.btn_update);
            ImageView iv_close = contentView.findViewById(R.id.iv_close);
            if (versionInfoVo.isForceUp()) {
                // INVISIBLE keeps the button's layout space but leaves a forced update with only
                // the update button.
                iv_close.setVisibility(View.INVISIBLE);
            } else {
                iv_close.setVisibility(View.VISIBLE);
            }
            iv_close.setOnClickListener(v -> {
                // Closing skips this server version until a manual check or a newer version.
                if (!versionInfoVo.isForceUp()) {
                    ShareUtils.put(context, "sp_update", version);
                }
                updateDialog.dismiss();
            });

            tv_version.setText(versionInfoVo.getVersion() + "版本升级");
            tv_content.setText(versionInfoVo.getContent());
            btn_update.setOnClickListener(v -> {
                String linkUrl = versionBean.getResult().getVersionInfoVo().getLinkUrl();
                // An empty link gets a toast instead of an ACTION_VIEW intent.
                if (!linkUrl.isEmpty()) {
                    Uri uri = Uri.parse(versionBean.getResult().getVersionInfoVo().getLinkUrl());
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } else {
                    Toast.makeText(context, "服务器开小差了，请稍后再试～", Toast.LENGTH_SHORT).show();
                }
            });
        });
        updateDialog.onShow();
    }

    private List<String> startPackageName() {
        List<String> list = new ArrayList<>();
        list.add("com.qihoo.appstore"); //360
        list.add("com.pp.assistant");
        list.add("com.tencent.android.qqdownloader");//应用宝
        list.add("com.coolapk.market"); //酷安
        list.add("com.oppo.market"); //oppo应用商店
        list.add("com.huawei.appmarket"); //华为应用商店
        list.add("com.bbk.appstore");//vivo应用商店
        list.add("com.xiaomi.market");//小米应用商店

        return list;
    }

    private String DeleteShort(String str) {
        return str.replace(".", "");
    }
}

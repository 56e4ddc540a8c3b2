/*
 * Fills the account screen from values kept in preferences and offers log-out and account
 * cancellation. Log-out is handed to SettingManager together with this screen's request manager.
 * Cancellation opens one of two dialogs depending on a stored cancel time. When the user confirms,
 * cancelAccount posts the login parameters, then clears the stored user data and closes the
 * screen.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.bean.params.LoginParams;
import com.elnorio.mdzhengjianzhao.mananer.SettingManager;
import com.elnorio.mdzhengjianzhao.ui.dialog.AccountCancelDialog;
import com.elnorio.mdzhengjianzhao.ui.dialog.CancelLogoutDialog;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.elnorio.mdzhengjianzhao.utils.image.ImageLoader;
import com.elnorio.mdzhengjianzhao.widget.RoundImageView;

/**
 * Stored account details, log-out and account cancellation.
 */
public class UserInfoActivity extends BaseActivity {

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_user_info);
    }

    @Override
    public void initView() {
        setTitle("个人信息");
    }

    @Override
    public void afterInitView() {
        RoundImageView ivHead = findViewById(R.id.iv_user_head);
        // Every field reads its preference with an empty-string default, so an account with
        // nothing stored shows blank text and the head image keeps its placeholder.
        ImageLoader.setHeadGlideImage(this, (String) ShareUtils.get(this, "sp_user_head_img", ""), ivHead);
        ((TextView) findViewById(R.id.tv_user_name)).setText((String) ShareUtils.get(this, "sp_user_name", ""));
        ((TextView) findViewById(R.id.tv_user_phone)).setText((String) ShareUtils.get(this, "sp_user_phone", ""));
        ((TextView) findViewById(R.id.tv_user_vip)).setText((String) ShareUtils.get(this, "SP_USER_VIP_EXPIRE_TIME", ""));
        findViewById(R.id.tv_user_logout).setOnClickListener(v -> SettingManager.getInstance().logout(mRequestManager, this));
        findViewById(R.id.tv_user_cancel).setOnClickListener(v -> {
            // A stored cancel time means a cancellation is already pending.
            if (!"".equals(ShareUtils.get(this, "SP_USER_LOG_OFF_TIME", ""))) {
                new CancelLogoutDialog(this).show();
            } else {
                new AccountCancelDialog(this, this::cancelAccount).show();
            }
        });
    }

    /**
     * Posts the body built by LoginParams. On success it clears the stored user info through
     * SettingManager, shows a toast and finishes. When the request reports an expired session, it
     * calls itself again and sends the same request anew.
     */
    private void cancelAccount() {
        mRequestManager.doPost(this, "https://api.payserver.example/standard/account/cancelAccount", new LoginParams(this).toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String json) {
                SettingManager.clearUserInfo(context);
                ToastUtils.showShort("已提交注销申请");
                finish();
            }

            @Override
            public void onRequestExpired() {
                cancelAccount();
            }
        }, true);
    }
}

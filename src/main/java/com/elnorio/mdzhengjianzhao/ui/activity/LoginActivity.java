/*
 * Runs a phone-number and SMS-code login screen. It restores a cached phone number and keeps the
 * send-code and submit buttons enabled only while their fields hold text. On a click it validates
 * the input before handing the number, or the number and code, to LoginManager. A consent flag,
 * toggled by the checkbox image, must be set before a login is attempted. Taps on the public and
 * private links go through RouteManager with index 0 or 1.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.mananer.login.LoginManager;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.elnorio.mdzhengjianzhao.widget.XTextWatcher;
import com.flyco.roundview.RoundTextView;

/** 功能：账号登录页面 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_smscode)
    EditText mEtSmsCode;
    @BindView(R.id.tv_send_sms)
    RoundTextView mTvSendSms;
    @BindView(R.id.btn_submit)
    RoundTextView mBtnSubmit;
    @BindView(R.id.iv_login_check)
    ImageView ivLoginCheck;

    /**
     * Consent state for the agreement checkbox. It starts false, so the user must tap
     * iv_login_check before submit proceeds, and the icon is switched in step with it.
     */
    public boolean isCheck = false;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        hideTitle();
    }

    @Override
    public void afterInitView() {
        //获取缓存手机号码
        String user_phone = (String) ShareUtils.get(context,"sp_user_phone","") ;
        mEtPhone.setText(user_phone);
        // Places the cursor after the restored number so typing appends to it.
        mEtPhone.setSelection(user_phone.length());
        // Sets button state once for the restored text, because the watcher added below only
        // reacts to later edits.
        isClick();
        XTextWatcher mTextWatcher = new XTextWatcher();
        mEtPhone.addTextChangedListener(mTextWatcher);
        mEtSmsCode.addTextChangedListener(mTextWatcher);
        // One watcher serves both fields, so any edit to either re-runs isClick.
        mTextWatcher.setOnTextChange(s -> isClick());
    }

    @OnClick({R.id.tv_send_sms, R.id.btn_submit, R.id.iv_back , R.id.iv_login_check , R.id.tv_public , R.id.tv_private })
    public void onViewClicked(View view) {
        // Both values are read for every click, though only the send and submit branches use them.
        final String phone = mEtPhone.getText().toString();
        final String smsCode = mEtSmsCode.getText().toString();
        switch (view.getId()) {
            case R.id.tv_send_sms:
                // Shape check first: the number must be non-empty, exactly 11 characters and start
                // with 1. isMobileNO then also checks the second digit and that every character is
                // a digit.
                if (TextUtils.isEmpty(phone) || !(phone.length() == 11) || !phone.startsWith("1")) {
                    ToastUtils.showShort("请填写正确的手机号码");
                    return;
                }
                if (!isMobileNO(phone)) {
                    ToastUtils.showShort("请填写正确的手机号码");
                    return;
                }
                // The send button is handed to LoginManager along with the validated number.
                LoginManager.getInstance().sendSmsCode(this,mRequestManager,phone,mTvSendSms);
                break;
            case R.id.btn_submit:
                // Consent is checked before any field, so an unticked box is reported even when
                // the number is also wrong.
                if (!isCheck){
                    ToastUtils.showShort("请先勾选同意后再进行登录");
                    return ;
                }
                if (TextUtils.isEmpty(phone) || !(phone.length() == 11) || !phone.startsWith("1")) {
                    ToastUtils.showShort("请填写正确的手机号码");
                    return;
                }
                // The code must be exactly 6 characters; this check does not test whether they are
                // digits.
                if (TextUtils.isEmpty(smsCode) || !(smsCode.length() == 6)) {
                    ToastUtils.showShort("请填写正确的验证码");
                    return;
                }
                if (!isMobileNO(phone)) {
                    ToastUtils.showShort("请填写正确的手机号码");
                    return;
                }
                LoginManager.getInstance().login(this,mRequestManager,phone,smsCode);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_login_check:
                if (isCheck){
                    isCheck = false;
                    ivLoginCheck.setImageResource(R.mipmap.ic_login_check_false);
                }else {
                    isCheck = true;
                    ivLoginCheck.setImageResource(R.mipmap.ic_login_check);
                }
                break;
            case R.id.tv_public:
                //跳转公约
                RouteManager.getInstance().toProxyActivity(context,0 );
                break;
            case R.id.tv_private:
                //跳转隐私
                RouteManager.getInstance().toProxyActivity(context,1 );
                break;
        }
    }


    /**
     * Recomputes the enabled, clickable and background state of both buttons from the field
     * lengths. Send needs a non-empty phone, and submit needs both fields non-empty. For example,
     * phone "138" with an empty code enables send but leaves submit disabled. Format errors are
     * caught later in onViewClicked.
     */
    private void isClick() {
        String phone = mEtPhone.getText().toString();
        String smsCode = mEtSmsCode.getText().toString();
        if (phone.length() > 0) {
            mTvSendSms.setEnabled(true);
            mTvSendSms.setClickable(true);
            mTvSendSms.getDelegate().setBackgroundColor(Color.parseColor("#2953FF"));
        } else {
            mTvSendSms.setEnabled(false);
            mTvSendSms.setClickable(false);
            mTvSendSms.getDelegate().setBackgroundColor(Color.parseColor("#CBCBCB"));
        }
        if (phone.length() > 0 && smsCode.length() > 0) {
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.setClickable(true);
            mBtnSubmit.getDelegate().setBackgroundColor(Color.parseColor("#2953FF"));
        } else {
            mBtnSubmit.setEnabled(false);
            mBtnSubmit.setClickable(false);
            mBtnSubmit.getDelegate().setBackgroundColor(Color.parseColor("#CBCBCB"));
        }

    }

    /**
     * 功能：手机号码正则匹配
     */
    public boolean isMobileNO(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        } else { // 判断手机号码是否合法
            // The pattern needs a 1, then one of 3 to 9, then nine digits, 11 characters in all.
            // "13812345678" matches, while "12812345678" fails at the second digit. matches()
            // tests the whole string, so any extra character also fails.
            return phoneNumber.matches("[1][3456789]\\d{9}");
        }
    }


}

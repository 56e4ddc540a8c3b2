/*
 * Drives phone-number sign-in through RequestManager posts: sending a verification code, logging
 * in with it, loading the account profile and consuming usage counts. A successful login stores
 * the account id, token and phone with ShareUtils and then chains into getUserInfo, which caches
 * the profile fields under further keys. Each request's expiry callback sends the same request
 * again with the same arguments. The only state kept across calls is the singleton and its current
 * SMS countdown.
 */
package com.elnorio.mdzhengjianzhao.mananer.login;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.bean.entity.AccountInfoBean;
import com.elnorio.mdzhengjianzhao.bean.entity.LoginResultBean;
import com.elnorio.mdzhengjianzhao.bean.params.LoginParams;
import com.elnorio.mdzhengjianzhao.bean.params.PhoneNumLoginParams;
import com.elnorio.mdzhengjianzhao.bean.params.SaveCountParams;
import com.elnorio.mdzhengjianzhao.bean.params.SendSmsCodeParams;
import com.elnorio.mdzhengjianzhao.mananer.RequestManager;
import com.elnorio.mdzhengjianzhao.utils.JsonUtil;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.elnorio.mdzhengjianzhao.widget.TimeCount;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One shared instance, created on first call. It keeps the running SMS countdown, so that a later
 * send can stop it.
 */
public class LoginManager {
    private static LoginManager singletonTwo;

    public static LoginManager getInstance() {
        if (singletonTwo == null) {
            singletonTwo = new LoginManager();
        }
        return singletonTwo;
    }

    private TimeCount mTimeCount;

    public void sendSmsCode(BaseActivity context, RequestManager mRequestManager, String phoneNum, RoundTextView mTvSendSms) {
        // The countdown starts only after the server reports success; nothing in this listener
        // touches the button outside onRequestSuccess.
        mRequestManager.doPost(context, "https://standard.api.example/standard/account/sendVerifyCode", new SendSmsCodeParams(phoneNum).toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String result) {
                // Each send counts down on the button that sent it, after stopping a countdown
                // that is still running. It runs 60000 ms in 1000 ms ticks, so 60 ticks.
                if (mTimeCount != null)
                    mTimeCount.cancel();
                mTimeCount = new TimeCount(60000, 1000, mTvSendSms, context);
                mTimeCount.start();
                Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onRequestExpired() {
                // On expiry the whole send is issued again with the same phone number and button.
                sendSmsCode(context, mRequestManager, phoneNum, mTvSendSms);
            }
        }, true);
    }

    public void login(BaseActivity context, RequestManager mRequestManager, String phoneNum, String verCode) {
        PhoneNumLoginParams loginParams = new PhoneNumLoginParams(context, phoneNum, verCode);
        mRequestManager.doPost(context, "https://standard.api.example/standard/account/login", loginParams.toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String result) {
                LoginResultBean resultBean = JsonUtil.parse(result, LoginResultBean.class);
                // A response that is not a success stores nothing and never fetches the profile,
                // so the screen stays open.
                if (resultBean.isSuccess()) {
                    ShareUtils.put(context, "sp_user_id", resultBean.getResult().getAccountId());
                    ShareUtils.put(context, "SP_USER_TOKEN", resultBean.getResult().getToken());
                    ShareUtils.put(context, "sp_user_phone", phoneNum);
                    // A null listener makes getUserInfo show the success toast and finish this
                    // activity once the profile is cached, with the loading indicator shown.
                    getUserInfo(context, mRequestManager, null, true);
                }
            }

            @Override
            public void onRequestExpired() {
                login(context, mRequestManager, phoneNum, verCode);
            }
        }, true);
    }


    /**
     * Caches the profile, then either hands the raw response to iRequestListener or, when it is
     * null, finishes the activity; isShowLoading goes straight to doPost.
     */
    public void getUserInfo(BaseActivity context, RequestManager mRequestManager, IRequestListener iRequestListener, boolean isShowLoading) {
        mRequestManager.doPost(context, "https://standard.api.example/standard/account/getAccountInfo", new LoginParams(context).toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String result) {
                AccountInfoBean mAccountInfoBean = JsonUtil.parse(result, AccountInfoBean.class);
                // A null or empty cancel time is stored as an empty string, so the key always
                // holds a String.
                String applyCancelTime = mAccountInfoBean.getResult().getApplyCancelTime();
                ShareUtils.put(context, "sp_user_name", mAccountInfoBean.getResult().getNickname());
                ShareUtils.put(context, "sp_user_head_img", mAccountInfoBean.getResult().getHeadImg());
                ShareUtils.put(context, "SP_USER_LOG_OFF_TIME", TextUtils.isEmpty(applyCancelTime) ? "" : applyCancelTime);
                // Without an expiry time the key is left untouched, so a value saved by an earlier
                // call stays.
                if (mAccountInfoBean.getResult().getVipExpireTime() != null) {
                    ShareUtils.put(context, "SP_USER_VIP_EXPIRE_TIME", mAccountInfoBean.getResult().getVipExpireTime());
                }
                // A response with no times field stores 0 under SP_USER_TIMES.
                if (mAccountInfoBean.getResult().getTimes() == null) {
                    ShareUtils.put(context, "SP_USER_TIMES", 0);
                } else {
                    ShareUtils.put(context, "SP_USER_TIMES", mAccountInfoBean.getResult().getTimes());
                }

                ShareUtils.put(context, "SP_USER_VIP_TYPE", mAccountInfoBean.getResult().getType());
                // This overwrites the phone saved by login with the number the server reports.
                ShareUtils.put(context, "sp_user_phone", mAccountInfoBean.getResult().getMobile());

                if (mAccountInfoBean.getResult().getVipGroupInfos() != null) {
                    // The list is serialized with its generic type into one JSON string; a null
                    // list is stored as an empty string.
                    Gson gson = new Gson();
                    String json = gson.toJson(mAccountInfoBean.getResult().getVipGroupInfos(),
                            new TypeToken<List<AccountInfoBean.ResultBean.VipGroupInfosBean>>() {
                            }.getType());
                    ShareUtils.put(context, "SP_VIP_GROUP_INFO", json);
                } else {
                    ShareUtils.put(context, "SP_VIP_GROUP_INFO", "");
                }
                if (iRequestListener != null) {
                    iRequestListener.onRequestSuccess(result);
                } else {
                    ToastUtils.showShort("登录成功");
                    context.finish();
                }
            }

            @Override
            public void onRequestExpired() {
                getUserInfo(context, mRequestManager, iRequestListener, isShowLoading);
            }
        }, isShowLoading);
    }


    /**
     * 扣除次数
     */
    public void deleteSaveCount(RequestManager mRequestManager, BaseActivity context, IRequestListener iRequestListener, String type, int operator) {
        // type and operator pass into the params unchanged; iRequestListener must not be null, as
        // both callbacks call it without a check.
        SaveCountParams params = new SaveCountParams(context, type, operator);
        mRequestManager.doPost(context, "https://standard.api.example/standard/common/consumeTimes", params.toBody(), new IRequestListener() {
            @Override
            public void onRequestSuccess(String result) {
                iRequestListener.onRequestSuccess(result);
            }

            @Override
            public void onRequestExpired() {
                // Expiry is reported to the caller first, then the same consume request is sent
                // again without a loading indicator.
                iRequestListener.onRequestExpired();
                deleteSaveCount(mRequestManager, context, iRequestListener, type, operator);
            }
        }, false);
    }


}

/*
 * Runs one-tap login through OneKeyLoginManager, then stores the signed-in account locally.
 * getPhoneInfo pre-fetches in the background and records in APP.isOneKeyLogin whether that worked.
 * toOnekeyLogin reads the flag: it either routes to the regular login screen or opens the
 * authorization page styled by getAConfig. When the user confirms, the returned token goes to
 * one_key_login, which posts it to the quick-login endpoint, saves the account id and token, and
 * chains to getUserInfo. getUserInfo writes the profile, VIP and usage values into ShareUtils and
 * then closes the authorization page, so getPhoneInfo must have set the flag true before
 * toOnekeyLogin can take the one-tap path.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.base.APP;
import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.bean.entity.AccountInfoBean;
import com.elnorio.mdzhengjianzhao.bean.entity.LoginResultBean;
import com.elnorio.mdzhengjianzhao.bean.params.LoginParams;
import com.elnorio.mdzhengjianzhao.bean.params.OneKeyLoginParams;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.mananer.RequestManager;
import com.elnorio.mdzhengjianzhao.ui.dialog.LoadingDialog;
import com.elnorio.mdzhengjianzhao.utils.AbScreenUtils;
import com.elnorio.mdzhengjianzhao.utils.JsonUtil;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OnekeyLogin {
    /**
     * Created lazily on the first getInstance call. The class has no instance fields, so the
     * shared instance only gives callers a common handle to its methods.
     */
    private static OnekeyLogin instance;
    public static OnekeyLogin getInstance(){
        if (instance == null){
            instance = new OnekeyLogin();
        }
        return instance;
    }
    //通过代码方式进行自定义授权页面
    public static ShanYanUIConfig getAConfig(final Context context) {
        // All images come from app resources: the two check images become the privacy checkbox
        // states, and bg_login becomes the login button background.
        Drawable ic_logo = context.getResources().getDrawable(R.mipmap.ic_login_logo);
        Drawable img_xml_bt_bg = context.getResources().getDrawable(R.drawable.bg_login);
        Drawable img_return_bg = context.getResources().getDrawable(R.mipmap.ic_login_back);
        Drawable img_checked = context.getResources().getDrawable(R.mipmap.ic_login_check);
        Drawable img_uncheck = context.getResources().getDrawable(R.mipmap.ic_login_check_false);


        //自定义View
        TextView otherTextView = new TextView(context);
        otherTextView.setText("其他手机号登录");
        otherTextView.setTextColor(Color.parseColor("#585858"));
        otherTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The margins are given in dp and converted to pixels by dp2px. The 314 dp top margin sets
        // the link's height on the page, and the rule below centers it horizontally.
        layoutParams2.setMargins(0, AbScreenUtils.dp2px(context, 314), AbScreenUtils.dp2px(context, 25), 0);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherTextView.setLayoutParams(layoutParams2);
        //自定义view
        ImageView customView = new ImageView(context);
        // A back-arrow image placed 20 dp from the left and 25 dp from the top of the
        // authorization page. The builder hides the navigation bar, so this image is the page's
        // only back-style control.
        customView.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_login_back));
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params2.setMargins(AbScreenUtils.dp2px(context, 20), AbScreenUtils.dp2px(context, 25), 0, 0);
        customView.setLayoutParams(params2);

        // The navigation bar is hidden and the slogan size is 0. The two privacy links open HTML
        // pages bundled in the app's assets, and setPrivacyText supplies the fixed wording placed
        // around those link names.
        return new ShanYanUIConfig.Builder()
                //设置导航栏
                .setAuthNavHidden(true)
                //设置logo
                .setLogoOffsetY(99)
                .setLogoWidth(76)
                .setLogoHeight(76)
                .setLogoImgPath(ic_logo)
                //设置手机号
                .setNumFieldOffsetY(184)
                .setNumberColor(Color.parseColor("#423F3F"))
                .setNumberSize(22)
                .setNumFieldOffsetY(190)
                .setNumberSize(22)
                //设置登录按钮
                .setLogBtnImgPath(img_xml_bt_bg)
                .setLogBtnHeight(42)
                .setLogBtnOffsetY(260)
                .setLogBtnTextSize(16)
                //设置slogan
                .setSloganOffsetY(270)
                .setSloganTextSize(0)
                .setSloganTextColor(Color.parseColor("#585858"))
                //多选框图标
                .setCheckedImgPath(img_checked)
                .setUncheckedImgPath(img_uncheck)
                .setCheckBoxWH(12, 12)
                //隐私条款
                .setPrivacyTextSize(10)
                    .setAppPrivacyColor(Color.parseColor("#595959"), Color.parseColor("#2953FF"))
                    .setAppPrivacyOne("用户协议", "file:////android_asset/network.html")
                .setAppPrivacyTwo("隐私条款", "file:////android_asset/privacy.html")
                .setPrivacyState(false)
                .setPrivacyText("我已阅读并同意", "\n登录注册代表您已同意 ", " & ", "", "")
                .setPrivacySmhHidden(true)

                //自定义view
                .addCustomView(otherTextView, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context1, View view) {
                        // Opens the regular login screen using the context passed to getAConfig,
                        // not the callback's context1.
                        RouteManager.getInstance().toLoginActivity(context);
                    }
                })
                .addCustomView(customView, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                    }
                })
                .build();
    }
    /**
     * The result arrives asynchronously as JSON. Only an innerCode of 1022 sets APP.isOneKeyLogin
     * true; any other code, a missing innerCode or unparseable text sets it false.
     */
    public void getPhoneInfo(Activity  activity ){
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Log.i("log", result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (1022 == object.getInt("innerCode")) {
                        APP.isOneKeyLogin=true;
                    } else {
                        APP.isOneKeyLogin=false;
                    }
                } catch (JSONException e) {

                    APP.isOneKeyLogin=false;
                }
            }
        });
    }
    /**
     * Exchanges the one-tap token for an app session. The account id and token are saved, and
     * getUserInfo started, only when the response parses to a LoginResultBean reporting success.
     * onRequestExpired does nothing here, so an expired response ends the flow with nothing saved.
     */
    public void one_key_login(final Context context,String token){
        new RequestManager().doPost(context, "https://api.example/standard/account/quickLogin",
                new OneKeyLoginParams(context,token).toBody(), new IRequestListener() {
                    @Override
                    public void onRequestExpired() {
                    }

                    @Override
                    public void onRequestSuccess(String result) {
                        // getResult is read only inside the success branch below, so a failed
                        // login stores nothing.
                        LoginResultBean loginBean = JsonUtil.parse(result,LoginResultBean.class);
                        if(loginBean.isSuccess()) {
                            ShareUtils.put(context,"sp_user_id",loginBean.getResult().getAccountId());
                            ShareUtils.put(context,"SP_USER_TOKEN",loginBean.getResult().getToken());
                            getUserInfo(context);
                        }

                    }
                });
    }
    /**
     * Loads the account profile and mirrors it into ShareUtils under fixed keys. Absent values are
     * normalized: an empty cancel time is stored as an empty string, null times as 0, and null VIP
     * groups as an empty string. A null VIP expiry leaves any earlier stored value in place.
     */
    private void getUserInfo(final Context context){
        new RequestManager().doPost(context, "https://api.example/standard/account/getAccountInfo",
                new LoginParams(context).toBody(), new IRequestListener() {
                    @Override
                    public void onRequestExpired() {
                        // On expiry the same request is sent again, and each further expiry issues
                        // another one.
                        getUserInfo(context);
                    }

                    @Override
                    public void onRequestSuccess(String result) {
                        AccountInfoBean accountInfoBean = JsonUtil.parse(result, AccountInfoBean.class);
                        String applyCancelTime = accountInfoBean.getResult().getApplyCancelTime();
                        ShareUtils.put(context, "sp_user_name", accountInfoBean.getResult().getNickname());
                        ShareUtils.put(context, "sp_user_head_img", accountInfoBean.getResult().getHeadImg());
                        ShareUtils.put(context, "SP_USER_LOG_OFF_TIME", TextUtils.isEmpty(applyCancelTime) ? "" : applyCancelTime);
                        if(accountInfoBean.getResult().getVipExpireTime()!=null){
                            ShareUtils.put(context,"SP_USER_VIP_EXPIRE_TIME",accountInfoBean.getResult().getVipExpireTime());
                        }
                        if (accountInfoBean.getResult().getTimes() == null) {
                            ShareUtils.put(context, "SP_USER_TIMES", 0);
                        } else {
                            ShareUtils.put(context, "SP_USER_TIMES", accountInfoBean.getResult().getTimes());
                        }
                        ShareUtils.put(context, "SP_USER_VIP_TYPE", accountInfoBean.getResult().getType());
                        ShareUtils.put(context, "sp_user_phone", accountInfoBean.getResult().getMobile());
                        if (accountInfoBean.getResult().getVipGroupInfos()!=null){
                            Gson gson = new Gson();
                            // The TypeToken supplies the generic list type, so Gson writes the VIP
                            // group entries as a JSON array. Readers of SP_VIP_GROUP_INFO must
                            // treat an empty string as no groups.
                            String json = gson.toJson(accountInfoBean.getResult().getVipGroupInfos(), new TypeToken<List<AccountInfoBean.ResultBean.VipGroupInfosBean>>() {
                            }.getType());
                            ShareUtils.put(context,"SP_VIP_GROUP_INFO",json);
                        }else{
                            ShareUtils.put(context,"SP_VIP_GROUP_INFO","");
                        }
                        ToastUtils.showShort("登录成功");
                        // The authorization page is closed only here, after a successful profile
                        // response and after every value above is stored.
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                });
    }
    //打开授权页
    public void toOnekeyLogin(final Context context) {
        // Without a successful pre-fetch the SMS login page opens; with one, the authorization page.
        if (!APP.isOneKeyLogin){
            RouteManager.getInstance().toLoginActivity(context);

        }else {
            // The loading dialog covers the wait until the SDK reports whether the page opened;
            // every path of that callback dismisses it.
            final LoadingDialog dialog = LoadingDialog.Builder.buildLoading(context);
            dialog.show();
            // The UI config is set before openLoginAuth so that the page opens with the layout
            // from getAConfig.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(getAConfig(context), null);
            OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                @Override
                public void getOpenLoginAuthStatus(int code, String result) {

                    try {
                        JSONObject object = new JSONObject(result);
                        // Any innerCode other than 1000 is treated as the page failing to open and
                        // falls back to the regular login screen; with 1000 the authorization page
                        // stays up.
                        if (1000 != object.getInt("innerCode")) {
                            RouteManager.getInstance().toLoginActivity(context);

                        }
                        dialog.dismiss();

                    } catch (JSONException e) {
                        // A status that is not JSON, or has no innerCode, also falls back to the
                        // regular login screen and dismisses the dialog.
                        RouteManager.getInstance().toLoginActivity(context);

                        dialog.dismiss();
                    }
                }
            }, new OneKeyLoginListener() {
                @Override
                public void getOneKeyLoginStatus(int code, String result) {

                    try {
                        // Called when the user confirms on the authorization page. The token in
                        // this result is what the quick-login request needs; a result that is not
                        // JSON or has no token field is caught, and the flow stops here.
                        JSONObject object = new JSONObject(result);
                        String token = object.getString("token");
                        one_key_login(context,token);
                    } catch (Exception e) {
                    }
                }
            });
        }

    }
}

/*
 * Wraps OkGo POSTs for two kinds of backend. The RequestBody overloads talk to the app's own
 * server: they parse the reply's common envelope and pass the raw body to the listener only when
 * that envelope reports success. On failure the activity overload reacts to codes containing 9990
 * or 9991, the fragment and Context overloads ignore 9990 and only cancel requests on 9991, and
 * any other code becomes a toast. The Map overloads send form parameters, hand back the raw body
 * without envelope checks and report errors through onRequestFailed. Every doPost checks
 * connectivity first and returns with a toast when offline. getNewAccountId refreshes the stored
 * account id and then notifies the listener last saved in mListener; getBdToken fetches an access
 * token and stores it.
 */
package com.elnorio.mdzhengjianzhao.mananer;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.elnorio.mdzhengjianzhao.base.APP;
import com.elnorio.mdzhengjianzhao.base.BaseActivity;
import com.elnorio.mdzhengjianzhao.base.BaseFragment;
import com.elnorio.mdzhengjianzhao.bean.IRequest2Listener;
import com.elnorio.mdzhengjianzhao.bean.IRequestListener;
import com.elnorio.mdzhengjianzhao.bean.entity.BaiduResultBean;
import com.elnorio.mdzhengjianzhao.bean.entity.BaseResultBean;
import com.elnorio.mdzhengjianzhao.bean.entity.BaseResultStringBean;
import com.elnorio.mdzhengjianzhao.bean.params.RefreshAccountIdParams;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.utils.JsonUtil;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

import okhttp3.RequestBody;

public class RequestManager {

    /**
     * Overwritten by every RequestBody overload, including calls that return early when offline,
     * and read by getNewAccountId. With several requests in flight it points at the most recent
     * one, not necessarily the one that got code 9990.
     */
    private IRequestListener mListener;

    /**
     * The request is tagged with the activity, so OkGo cancellation by that tag stops it. With a
     * null listener the request is still sent, but the reply is not examined.
     */
    public void doPost(final BaseActivity activity, String url, RequestBody body, final IRequestListener listener,
                       final boolean showLoading) {
        mListener = listener;
        if (!NetUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, "网络未连接，请您检查网络后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (showLoading) {
            activity.showLoading();
        }

        OkGo.<String>post(url)
                .upRequestBody(body)
                .tag(activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (listener != null) {
                                // The reply is parsed here only for its common success flag and
                                // error fields. The listener still receives the raw string and
                                // parses its own bean type.
                                BaseResultBean mBaseResultBean = JsonUtil.parse(response.body(), BaseResultBean.class);
                                if (mBaseResultBean.isSuccess()) {
                                    listener.onRequestSuccess(response.body());
                                } else {
                                    // Codes are matched by substring, so a code such as "19990"
                                    // also takes the refresh branch.
                                    if (mBaseResultBean.getErrorCode().contains("9990")) {
                                        // refresh the account id, then the listener is told the request expired
                                        getNewAccountId(activity);
                                    } else if (mBaseResultBean.getErrorCode().contains("9991")) {
                                        // Cancels every pending OkGo request, not only this
                                        // activity's, before opening the one-key login screen.
                                        OkGo.getInstance().cancelAll();
                                        RouteManager.getInstance().toOnekeyLoginActivity(activity);
                                    } else {
                                        // Any other failing code shows the server's own message,
                                        // and the listener gets no callback.
                                        Toast.makeText(activity, mBaseResultBean.getErrorMsg(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Reached after the success path, the error-code paths, a reply that
                            // fails to parse, a listener that throws and a null listener. An HTTP
                            // failure dismisses the indicator in onError instead.
                            if (showLoading) {
                                activity.dismissLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Transport and HTTP errors only close the indicator; the listener is not
                        // called.
                        if (showLoading) {
                            activity.dismissLoading();
                        }
                    }
                });
    }

    /**
     * Only for a logged-in user: posts the stored phone and token to get a new account id. Success
     * stores the id under sp_user_id, the key that clearUserInfo also resets, and then calls
     * onRequestExpired on mListener so that the caller can retry. Without a login it cancels all
     * requests and opens the login screen.
     */
    public void getNewAccountId(BaseActivity activity) {
        if (activity.isLogin()) {
            OkGo.<String>post("https://api.payserver.example/standard/account/getNewAccountId")
                    .upRequestBody(new RefreshAccountIdParams(
                            APP.mContext,
                            (String) ShareUtils.get(activity, "sp_user_phone", ""),
                            (String) ShareUtils.get(activity, "SP_USER_TOKEN", "")).toBody())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseResultStringBean mBaseResultBean = JsonUtil.parse(response.body(), BaseResultStringBean.class);
                            if (mBaseResultBean.isSuccess()) {
                                ShareUtils.put(activity, "sp_user_id", mBaseResultBean.getResult());
                                mListener.onRequestExpired();
                            } else {
                                // A failing code containing 9991 wipes all stored user data before
                                // login is shown. Any other failing code is dropped, and mListener
                                // is not told.
                                if (mBaseResultBean.getErrorCode().contains("9991")) {
                                    OkGo.getInstance().cancelAll();
                                    SettingManager.clearUserInfo(activity);
                                    RouteManager.getInstance().toOnekeyLoginActivity(activity);
                                    Toast.makeText(activity, "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        // A transport failure leaves mListener uncalled, so the original caller
                        // gets no expiry notice.
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        } else {
            OkGo.getInstance().cancelAll();
            RouteManager.getInstance().toOnekeyLoginActivity(activity);
        }
    }

    /**
     * Handles the envelope like the activity overload, except for the error codes: 9990 starts no
     * refresh, and 9991 cancels all requests without opening login. Requests are tagged with the
     * fragment, and the loading indicator runs on it.
     */
    public void doPost(BaseFragment fragment, String url, RequestBody body, final IRequestListener listener,
                       final boolean showLoading) {
        mListener = listener;
        if (!NetUtils.isNetworkConnected(fragment.getActivity())) {
            Toast.makeText(fragment.getActivity(), "网络未连接，请您检查网络后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (showLoading) {
            fragment.showLoading();
        }

        OkGo.<String>post(url)
                .upRequestBody(body)
                .tag(fragment)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (listener != null) {
                                BaseResultBean mBaseResultBean = JsonUtil.parse(response.body(), BaseResultBean.class);
                                if (mBaseResultBean.isSuccess()) {
                                    listener.onRequestSuccess(response.body());
                                } else {
                                    if (mBaseResultBean.getErrorCode().contains("9990")) {
                                        // error code 9990 is ignored here
                                    } else if (mBaseResultBean.getErrorCode().contains("9991")) {
                                        OkGo.getInstance().cancelAll();
                                    } else {
                                        Toast.makeText(fragment.getActivity(), mBaseResultBean.getErrorMsg(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (showLoading) {
                                fragment.dismissLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (showLoading) {
                            fragment.dismissLoading();
                        }
                    }
                });
    }

    /**
     * A lighter variant with no loading indicator and no finally step. Any exception while the
     * reply is handled is caught with no further action, and transport errors reach the listener
     * in no way.
     */
    public void doPost(Context activity, String url, RequestBody body, final IRequestListener listener) {
        mListener = listener;
        if (!NetUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, "网络未连接，请您检查网络后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        OkGo.<String>post(url)
                .upRequestBody(body)
                .tag(activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (listener != null) {
                                BaseResultBean mBaseResultBean = JsonUtil.parse(response.body(), BaseResultBean.class);
                                if (mBaseResultBean.isSuccess()) {
                                    listener.onRequestSuccess(response.body());
                                } else {
                                    if (mBaseResultBean.getErrorCode().contains("9990")) {
                                        // error code 9990 is ignored here
                                    } else if (mBaseResultBean.getErrorCode().contains("9991")) {
                                        OkGo.getInstance().cancelAll();
                                    } else {
                                        Toast.makeText(activity, mBaseResultBean.getErrorMsg(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Requests a client-credentials token with a GET that carries the credentials in the query
     * string, and stores the access token under SP_BD_TOKEN. A reply that carries an error value
     * clears the stored token. The request is tagged with this manager, not with a screen.
     */
    public void getBdToken(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://aip.baidubce.com/oauth/2.0/token")
                .append("?grant_type=client_credentials&client_id=")
                .append("YOUR_BD_API_KEY").append("&client_secret=")
                .append("YOUR_BD_SECRET_KEY");

        OkGo.<String>get(stringBuilder.toString())
                .tag(this)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        BaiduResultBean resultBean = JsonUtil.parse(response.body(), BaiduResultBean.class);
                        // TextUtils.isEmpty treats both a null and an empty error field as
                        // success.
                        if (TextUtils.isEmpty(resultBean.getError())) {
                            ShareUtils.put(context, "SP_BD_TOKEN", resultBean.getAccess_token());
                        } else {
                            ShareUtils.put(context, "SP_BD_TOKEN", "");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Form-encoded post for endpoints outside the app's envelope: there is no success-flag check
     * and no error-code handling. mListener is not touched, so getNewAccountId never notifies
     * these listeners. The listener gets the raw body in onSuccess, and onRequestFailed whenever
     * OkGo reports an error.
     */
    public void doPost(BaseActivity activity, String url, Map<String, String> map,
                       final IRequest2Listener listener, final boolean showLoading) {
        if (!NetUtils.isNetworkConnected(activity)) {
            Toast.makeText(activity, "网络未连接，请您检查网络后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (showLoading) {
            activity.showLoading();
        }
        OkGo.<String>post(url)
                .headers("Content-Type", "application/x-www-form-urlencoded")
                .params(map)
                .tag(activity)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // With a null listener, no callback runs; the loading indicator closes
                        // either way.
                        if (listener != null) {
                            listener.onRequestSuccess(response.body());
                        }
                        if (showLoading) {
                            activity.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (listener != null) {
                            listener.onRequestFailed();
                        }
                        if (showLoading) {
                            activity.dismissLoading();
                        }
                    }
                });
    }

    /**
     * Fragment counterpart of the form post above, with the same callbacks. The request is tagged
     * with the fragment, and the indicator is shown on it.
     */
    public void doPost(BaseFragment fragment, String url, Map<String, String> map,
                       final IRequest2Listener listener, final boolean showLoading) {
        if (!NetUtils.isNetworkConnected(fragment.getActivity())) {
            Toast.makeText(fragment.getActivity(), "网络未连接，请您检查网络后重试!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (showLoading) {
            fragment.showLoading();
        }
        OkGo.<String>post(url)
                .headers("Content-Type", "application/x-www-form-urlencoded")
                .params(map)
                .tag(fragment)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (listener != null) {
                            listener.onRequestSuccess(response.body());
                        }
                        if (showLoading) {
                            fragment.dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (listener != null) {
                            listener.onRequestFailed();
                        }
                        if (showLoading) {
                            fragment.dismissLoading();
                        }
                    }
                });
    }

}

package com.elnorio.mdzhengjianzhao.bean.params;

import android.content.Context;

import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

/**
 * Common pay-server fields; PayManager's order params extend it.
 */
public class PayParams implements IBaseParams {
    protected String appId;
    protected String appName;
    protected String accountId;
    protected String token;

    public PayParams(Context context) {
        appId = "";
        appName = "YOUR_APP_NAME";
        accountId = (String) ShareUtils.get(context, "sp_user_id", "");
        token = (String) ShareUtils.get(context, "SP_USER_TOKEN", "");
    }
}

/*
 * Base request body that reads the stored account id and token once, at construction. A value
 * saved later is not seen by an existing instance, and missing keys fall back to the empty
 * default.
 */
package com.elnorio.mdzhengjianzhao.bean.params;

import android.content.Context;

import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

public class LoginParams implements IBaseParams {
    private String accountId;
    private String token;

    public LoginParams(Context context) {
        accountId = (String) ShareUtils.get(context, "sp_user_id", "");
        token = (String) ShareUtils.get(context, "SP_USER_TOKEN", "");
    }
}

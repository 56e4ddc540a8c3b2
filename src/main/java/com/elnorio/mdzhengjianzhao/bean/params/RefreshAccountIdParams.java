/*
 * Request body that pairs a mobile number with a token, both taken unchanged from the caller.
 */
package com.elnorio.mdzhengjianzhao.bean.params;

import android.content.Context;

public class RefreshAccountIdParams implements IBaseParams {
    private String mobile;
    private String token;

    public RefreshAccountIdParams(Context context, String mobile, String token) {
        this.mobile = mobile;
        this.token = token;
    }
}

/*
 * Request body for login by mobile number and code, both sent exactly as given.
 */
package com.elnorio.mdzhengjianzhao.bean.params;

import android.content.Context;

public class PhoneNumLoginParams implements IBaseParams {
    private String mobile;
    private String code;

    public PhoneNumLoginParams(Context context, String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }
}

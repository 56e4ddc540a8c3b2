package com.elnorio.mdzhengjianzhao.bean.params;

import android.content.Context;

/**
 * Common pay-server fields (with the account id and token of LoginParams); PayManager's order
 * params extend it.
 */
public class PayParams extends LoginParams {
    protected String appId;
    protected String appName;

    public PayParams(Context context) {
        super(context);
        appId = "";
        appName = "YOUR_APP_NAME";
    }
}

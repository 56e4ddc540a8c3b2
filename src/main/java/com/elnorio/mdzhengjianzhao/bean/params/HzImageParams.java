/*
 * Request body that asks for the config entry under the fixed key hz.
 */
package com.elnorio.mdzhengjianzhao.bean.params;

import android.content.Context;

public class HzImageParams implements IBaseParams {
    private String configKey;

    public HzImageParams(Context context) {
        configKey = "hz";
    }
}

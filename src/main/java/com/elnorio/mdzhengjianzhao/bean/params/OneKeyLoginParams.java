/*
 * Request body that sends only the token the caller hands in.
 */
package com.elnorio.mdzhengjianzhao.bean.params;

import android.content.Context;

public class OneKeyLoginParams implements IBaseParams {
    // The one-key SDK's token.
    private String token;

    public OneKeyLoginParams(Context context, String token) {
        this.token = token;
    }
}

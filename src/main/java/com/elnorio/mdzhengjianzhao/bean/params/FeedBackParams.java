/*
 * Feedback request body: the stored account id and token from LoginParams, plus content and type,
 * serialised by Gson.
 */
package com.elnorio.mdzhengjianzhao.bean.params;

import android.content.Context;

public class FeedBackParams extends LoginParams {
    private String content;
    private String type;

    public FeedBackParams(Context context, String content, String type) {
        super(context);
        this.content = content;
        this.type = type;
    }
}

package com.elnorio.mdzhengjianzhao.bean.params;

import android.content.Context;

import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

public class FeedBackParams implements IBaseParams {
    private String accountId;
    private String token;
    private String content;
    private String type;

    public FeedBackParams(Context context, String content, String type) {
        accountId = (String) ShareUtils.get(context, "sp_user_id", "");
        token = (String) ShareUtils.get(context, "SP_USER_TOKEN", "");
        this.content = content;
        this.type = type;
    }
}

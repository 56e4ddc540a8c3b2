package com.elnorio.mdzhengjianzhao.bean.params;

import android.content.Context;

import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

public class SaveCountParams implements IBaseParams {
    private String accountId;
    private String token;
    private String type;
    private int operator;

    public SaveCountParams(Context context, String type, int operator) {
        accountId = (String) ShareUtils.get(context, "sp_user_id", "");
        token = (String) ShareUtils.get(context, "SP_USER_TOKEN", "");
        this.type = type;
        this.operator = operator;
    }
}

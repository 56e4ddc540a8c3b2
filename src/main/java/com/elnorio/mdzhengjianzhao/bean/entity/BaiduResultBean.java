/*
 * Gson model of a token reply: an access token, or an error string.
 */
package com.elnorio.mdzhengjianzhao.bean.entity;

public class BaiduResultBean {
    private String access_token;
    private String error;

    public String getAccess_token() {
        return access_token;
    }

    public String getError() {
        return error;
    }
}

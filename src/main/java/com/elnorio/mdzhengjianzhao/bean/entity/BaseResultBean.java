package com.elnorio.mdzhengjianzhao.bean.entity;

/**
 * The server envelope: success, errorCode, errorMsg (result in the subclasses).
 */
public class BaseResultBean {
    private boolean success;
    private String errorCode;
    private String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

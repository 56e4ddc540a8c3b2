/*
 * Request body whose only key is the mobile number.
 */
package com.elnorio.mdzhengjianzhao.bean.params;

public class SendSmsCodeParams implements IBaseParams {
    private String mobile;

    public SendSmsCodeParams(String mobile) {
        this.mobile = mobile;
    }
}

/*
 * Envelope whose result is a plain string rather than an object.
 */
package com.elnorio.mdzhengjianzhao.bean.entity;

public class BaseResultStringBean extends BaseResultBean {
    private String result;

    public String getResult() {
        return result;
    }
}

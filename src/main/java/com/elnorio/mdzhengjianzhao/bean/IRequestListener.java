/*
 * Callback that gets a request's JSON, or a signal that the request expired.
 */
package com.elnorio.mdzhengjianzhao.bean;

public interface IRequestListener {
    void onRequestSuccess(String json);

    void onRequestExpired();
}

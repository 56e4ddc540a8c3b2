/*
 * Callback that gets a request's raw body, or a bare failure signal.
 */
package com.elnorio.mdzhengjianzhao.bean;

public interface IRequest2Listener {
    void onRequestSuccess(String body);

    void onRequestFailed();
}

/*
 * Callback with an order's result code and the listener itself, or an error.
 */
package com.elnorio.mdzhengjianzhao.bean.entity.pay;

public interface QueryListener {
    void onSuccess(String resultCode, QueryListener listener);

    void onError(String msg);
}

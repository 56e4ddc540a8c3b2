/*
 * Callback for a created pay order: its pay info, or an error message.
 */
package com.elnorio.mdzhengjianzhao.bean.entity.pay;

public interface PayListener {
    void onSuccess(String payInfo);

    void onError(String msg);
}

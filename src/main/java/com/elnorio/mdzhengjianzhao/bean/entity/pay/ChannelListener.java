/*
 * Callback with the pay channel type, the channel count and the products, or an error message.
 */
package com.elnorio.mdzhengjianzhao.bean.entity.pay;

import java.util.List;

public interface ChannelListener {
    void onSuccess(String channelType, int channelNum, List<ProductBean.ResultBean> products);

    void onError(String msg);
}

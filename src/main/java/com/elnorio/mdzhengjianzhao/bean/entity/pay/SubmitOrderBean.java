/*
 * Order-submission reply whose result holds a payInfo string, the same type that
 * PayListener.onSuccess receives.
 */
package com.elnorio.mdzhengjianzhao.bean.entity.pay;

import com.elnorio.mdzhengjianzhao.bean.entity.BaseResultBean;

public class SubmitOrderBean extends BaseResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String payInfo;

        public String getPayInfo() {
            return payInfo;
        }
    }
}

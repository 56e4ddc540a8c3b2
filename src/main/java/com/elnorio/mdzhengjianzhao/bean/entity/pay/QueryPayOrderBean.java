/*
 * Order-query reply holding a result code. OpenVipActivity treats only SUCCESS as paid and any
 * other value, null included, as unfinished.
 */
package com.elnorio.mdzhengjianzhao.bean.entity.pay;

import com.elnorio.mdzhengjianzhao.bean.entity.BaseResultBean;

public class QueryPayOrderBean extends BaseResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        // The order's status: "NOTPAY" or "SUCCESS".
        private String resultCode;

        public String getResultCode() {
            return resultCode;
        }
    }
}

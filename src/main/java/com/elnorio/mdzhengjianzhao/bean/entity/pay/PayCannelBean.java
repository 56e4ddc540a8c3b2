/*
 * Pay-channel reply envelope whose result is a list of entries, each holding only a type string.
 * The list is null when the key is missing.
 */
package com.elnorio.mdzhengjianzhao.bean.entity.pay;

import com.elnorio.mdzhengjianzhao.bean.entity.BaseResultBean;

import java.util.List;

public class PayCannelBean extends BaseResultBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String type;

        public String getType() {
            return type;
        }
    }
}

/*
 * Login reply envelope whose result carries an account id and a token, the same two fields that
 * LoginParams serialises.
 */
package com.elnorio.mdzhengjianzhao.bean.entity;

public class LoginResultBean extends BaseResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String accountId;
        private String token;

        public String getAccountId() {
            return accountId;
        }

        public String getToken() {
            return token;
        }
    }
}

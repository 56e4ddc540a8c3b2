/*
 * Gson model of the account-info reply: the base envelope plus a result holding profile, VIP and
 * mobile fields. There are no setters or constructors, so every value comes from Gson, and any key
 * missing from the JSON leaves its field null.
 */
package com.elnorio.mdzhengjianzhao.bean.entity;

import java.util.List;

public class AccountInfoBean extends BaseResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String applyCancelTime;
        private String nickname;
        private String headImg;
        private String vipExpireTime;
        /**
         * Boxed, so a missing count reads as null rather than 0; unboxing it without a null check
         * would throw.
         */
        private Integer times;
        private String type;
        private String mobile;
        /**
         * Each entry carries only a group type string; the list itself is null when the key is
         * absent.
         */
        private List<VipGroupInfosBean> vipGroupInfos;

        public String getApplyCancelTime() {
            return applyCancelTime;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getVipExpireTime() {
            return vipExpireTime;
        }

        public Integer getTimes() {
            return times;
        }

        public String getType() {
            return type;
        }

        public String getMobile() {
            return mobile;
        }

        public List<VipGroupInfosBean> getVipGroupInfos() {
            return vipGroupInfos;
        }

        public static class VipGroupInfosBean {
            private String groupType;

            public String getGroupType() {
                return groupType;
            }
        }
    }
}

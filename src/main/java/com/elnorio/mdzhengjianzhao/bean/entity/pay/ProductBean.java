/*
 * Product-list reply for the VIP screen. Each entry has an id, a name, prices, a tag and remarks,
 * plus a select flag that OpenVipActivity rewrites on each tap. That screen pays for the selected
 * entry, or for the first one when none is selected.
 */
package com.elnorio.mdzhengjianzhao.bean.entity.pay;

import com.elnorio.mdzhengjianzhao.bean.entity.BaseResultBean;

import java.util.List;

public class ProductBean extends BaseResultBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String productName;
        /**
         * Both prices stay strings, so no number parsing or rounding happens in this model.
         */
        private String price;
        private String discountPrice;
        private String tag;
        private String remarks;
        /**
         * False after parsing unless the JSON has a select key; after a grid tap, exactly one
         * entry is true.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getTag() {
            return tag;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

package com.elnorio.mdzhengjianzhao.bean.entity.pay;

import com.elnorio.mdzhengjianzhao.bean.entity.BaseResultStringBean;

/**
 * result is the new order id.
 */
public class CreateBean extends BaseResultStringBean {
}

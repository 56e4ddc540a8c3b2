/*
 * Gson model holding three sticker lists, one per group (male, female, children). Each getter
 * returns null when the JSON omits that group's key.
 */
package com.elnorio.mdzhengjianzhao.bean.entity;

import java.util.List;

/**
 * The outfit stickers of the extend config.
 */
public class HzImageBean {
    private List<PhotoImageBean> male;
    private List<PhotoImageBean> female;
    private List<PhotoImageBean> children;

    public List<PhotoImageBean> getMale() {
        return male;
    }

    public List<PhotoImageBean> getFemale() {
        return female;
    }

    public List<PhotoImageBean> getChildren() {
        return children;
    }
}

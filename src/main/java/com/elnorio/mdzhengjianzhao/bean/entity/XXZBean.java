/*
 * Name plus two int image values, img and img_zs, all set once in the constructor; only the two
 * ints have getters.
 */
package com.elnorio.mdzhengjianzhao.bean.entity;

public class XXZBean {
    private String name;
    private int img;
    private int img_zs;

    public XXZBean(String name, int img, int img_zs) {
        this.name = name;
        this.img = img;
        this.img_zs = img_zs;
    }

    public int getImg() {
        return img;
    }

    public int getImg_zs() {
        return img_zs;
    }
}

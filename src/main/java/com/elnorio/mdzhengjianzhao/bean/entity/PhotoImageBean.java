/*
 * Serializable entry pairing a name with an image string, carried between screens as
 * RouteManager's hz extra; select is set only by the constructor.
 */
package com.elnorio.mdzhengjianzhao.bean.entity;

import java.io.Serializable;

public class PhotoImageBean implements Serializable {
    private boolean select;
    private String name;
    private String img;

    public PhotoImageBean(boolean select, String name, String img) {
        this.select = select;
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}

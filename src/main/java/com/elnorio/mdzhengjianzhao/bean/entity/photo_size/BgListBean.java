/*
 * Serializable wrapper for one background path, so a list of them can travel in an Intent.
 */
package com.elnorio.mdzhengjianzhao.bean.entity.photo_size;

import java.io.Serializable;

public class BgListBean implements Serializable {
    private String path;

    public BgListBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

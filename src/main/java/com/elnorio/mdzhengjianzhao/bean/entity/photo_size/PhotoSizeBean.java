/*
 * Serializable photo size that RouteManager passes to most photo screens as the bean extra. Pixel
 * and millimetre sizes are display strings, not numbers, and hot is a plain flag. The no-arg
 * constructor and the setters let callers fill a bean one field at a time; sizeId can be set but
 * has no getter here.
 */
package com.elnorio.mdzhengjianzhao.bean.entity.photo_size;

import java.io.Serializable;

/**
 * A photo size: id is the category id, sizeId the size's own id.
 */
public class PhotoSizeBean implements Serializable {
    private int id;
    private int sizeId;
    private String name;
    /**
     * Kept as text, so any arithmetic on the pixel size must parse it first.
     */
    private String px;
    private String mm;
    private boolean hot;

    public PhotoSizeBean() {
    }

    public PhotoSizeBean(int id, int sizeId, String name, String px, String mm, boolean hot) {
        this.id = id;
        this.sizeId = sizeId;
        this.name = name;
        this.px = px;
        this.mm = mm;
        this.hot = hot;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPx() {
        return px;
    }

    public void setPx(String px) {
        this.px = px;
    }

    public String getMm() {
        return mm;
    }

    public void setMm(String mm) {
        this.mm = mm;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }
}

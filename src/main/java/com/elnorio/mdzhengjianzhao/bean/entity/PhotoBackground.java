/*
 * Serializable background choice: an int draw and a name, fixed at construction, plus a mutable
 * select flag. Serializable so RouteManager can put it into an Intent as the bg extra.
 */
package com.elnorio.mdzhengjianzhao.bean.entity;

import java.io.Serializable;

public class PhotoBackground implements Serializable {
    /**
     * The only field with a setter, so list code can toggle it in place.
     */
    private boolean select;
    private int draw;
    private String name;

    public PhotoBackground(boolean select, int draw, String name) {
        this.select = select;
        this.draw = draw;
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getDraw() {
        return draw;
    }

    public String getName() {
        return name;
    }
}

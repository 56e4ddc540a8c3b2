/*
 * Size category entry: an id and a name fixed at construction, plus a mutable select flag for
 * marking the chosen entry. Unlike PhotoSizeBean it is not Serializable, so it cannot be put into
 * an Intent as it is.
 */
package com.elnorio.mdzhengjianzhao.bean.entity.photo_size;

public class PhotoSizeTypeBean {
    private int id;
    private String name;
    private boolean select;

    public PhotoSizeTypeBean(int id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

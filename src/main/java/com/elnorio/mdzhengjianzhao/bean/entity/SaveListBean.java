/*
 * One saved record as a mutable bean: an id, the photo size, the chosen background and the list it
 * came from, a time string, a sticker, and a list of saved paths. It has only a default
 * constructor, so a record is built through setters. imageBean can be set but has no getter here.
 */
package com.elnorio.mdzhengjianzhao.bean.entity;

import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;

import java.util.List;

/**
 * One saved record, kept as a Gson list in SP_SAVE_LIST.
 */
public class SaveListBean {
    /**
     * Assigned by the caller through setId; nothing in this class keeps ids unique.
     */
    private int id;
    private PhotoSizeBean sizeBean;
    private PhotoBackground backgroundBean;
    private List<PhotoBackground> list;
    private String time;
    private PhotoImageBean imageBean;
    /**
     * Same List<String> type that SaveListener.save receives.
     */
    private List<String> pathList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public PhotoSizeBean getSizeBean() {
        return sizeBean;
    }

    public void setSizeBean(PhotoSizeBean sizeBean) {
        this.sizeBean = sizeBean;
    }

    public PhotoBackground getBackgroundBean() {
        return backgroundBean;
    }

    public void setBackgroundBean(PhotoBackground backgroundBean) {
        this.backgroundBean = backgroundBean;
    }

    public List<PhotoBackground> getList() {
        return list;
    }

    public void setList(List<PhotoBackground> list) {
        this.list = list;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setImageBean(PhotoImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }
}

// Stand-in for the EasyPhotos album library: a picked photo.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;
}

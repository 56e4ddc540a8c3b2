/*
 * Zoomable image view from the image-edit library, adding only a Context constructor.
 */
package com.elnorio.mdzhengjianzhao.widget;

import android.content.Context;

import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

public class ImageViewTouch extends ImageViewTouchBase {

    public ImageViewTouch(final Context context) {
        super(context);
    }

}

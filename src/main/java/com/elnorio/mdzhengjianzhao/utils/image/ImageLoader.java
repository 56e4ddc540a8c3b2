/*
 * Wraps Glide to load image paths plainly, with rounded corners of 8 dp, or as a circular head
 * image.
 */
package com.elnorio.mdzhengjianzhao.utils.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.elnorio.mdzhengjianzhao.utils.ScreenUtils;

public class ImageLoader {
    public static void setGlideImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public static void setRoundGlideImage(Context context, String path, ImageView imageView) {
        // The image is centre-cropped first, so the rounded corners fall on the edges of the
        // filled view rather than on letterboxed image edges.
        Glide.with(context).load(path)
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(context, 8)))
                .into(imageView);
    }

    // An empty url keeps the grey placeholder.
    public static void setHeadGlideImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(new ColorDrawable(Color.parseColor("#DDDDDD")))
                .circleCrop()
                .into(imageView);
    }
}

package com.elnorio.mdzhengjianzhao.utils.image;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.elnorio.mdzhengjianzhao.utils.ScreenUtils;

public class ImageLoader {
    // The app rewrites files under fixed names, so local pictures are not cached.
    private static final RequestOptions NO_CACHE = new RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE);

    public static void setGlideImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).apply(NO_CACHE).into(imageView);
    }

    public static void setRoundGlideImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).apply(NO_CACHE)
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

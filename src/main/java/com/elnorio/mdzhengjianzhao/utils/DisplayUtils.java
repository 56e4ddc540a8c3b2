/*
 * The same dp-to-pixel conversion as ScreenUtils.dip2px, with the arguments in the other order.
 */
package com.elnorio.mdzhengjianzhao.utils;

import android.content.Context;

public class DisplayUtils {

    public static int dip2px(float dpValue, Context context) {
        return ScreenUtils.dip2px(context, dpValue);
    }
}

/*
 * Converts dp to pixels through ScreenUtils.dip2px.
 */
package com.elnorio.mdzhengjianzhao.utils;

import android.content.Context;

public class AbScreenUtils {

    public static int dp2px(Context context, float dpValue) {
        return ScreenUtils.dip2px(context, dpValue);
    }
}

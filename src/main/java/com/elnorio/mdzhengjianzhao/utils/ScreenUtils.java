/*
 * Converts between dp and screen pixels, and between millimetres and print pixels at a fixed 300
 * dpi. It also sets a view's layout size.
 */
package com.elnorio.mdzhengjianzhao.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ScreenUtils {
    // Print sizes are reckoned at 300 dpi: 295px = 25mm, 413px = 35mm.
    private static final float DPI = 300f;
    private static final float MM_PER_INCH = 25.4f;

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75, 10 dp gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px_1(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int px2mm(Context context, int px) {
        // The context is not used; 600 px gives 600 × 25.4 / 300 = 50.8, which rounds to 51 mm.
        return Math.round(px * MM_PER_INCH / DPI);
    }

    public static int mm2px(Context context, int mm) {
        return Math.round(mm * DPI / MM_PER_INCH);
    }

    public static void setViewLayoutParams(View view, int width) {
        // The view must already have layout params, as an inflated child does; otherwise lp is
        // null.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        view.setLayoutParams(lp);
    }

    public static void setViewLayoutParams(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }
}

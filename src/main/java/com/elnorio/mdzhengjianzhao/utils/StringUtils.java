package com.elnorio.mdzhengjianzhao.utils;

public class StringUtils {

    /**
     * Reads one side of a size text such as "295x413px" or "25x35mm".
     *
     * @param which 1 width, 2 height
     * @param unit  "px" or "mm"
     */
    public static int getPX_MM_width_and_height(int which, String unit, String value) {
        String[] parts = value.toLowerCase().replace(unit, "").split("x");
        return Integer.parseInt(parts[which - 1].trim());
    }
}

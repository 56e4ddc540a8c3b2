package com.elnorio.mdzhengjianzhao.utils;

import java.io.File;

public class FileUtils {
    /**
     * 获取文件后缀
     *
     * @param path 路径
     * @return 文件的后缀名称
     */
    public static String getLastFileName(String path) {
        try {
            // Takes the part after the last dot, so "a.tar.gz" gives "gz"; a name with no dot
            // throws and yields "".
            String[] parts = new File(path).getName().split("\\.");
            return parts[Math.max(parts.length - 1, 1)];
        } catch (Exception e) {
            return "";
        }
    }
}

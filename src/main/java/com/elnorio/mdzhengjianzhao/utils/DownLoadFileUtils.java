package com.elnorio.mdzhengjianzhao.utils;

/**
 * @des Download file utils
 */
public class DownLoadFileUtils {
}

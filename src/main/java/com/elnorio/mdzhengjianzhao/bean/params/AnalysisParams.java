/*
 * Builds the form map for the segmentation request from the caller's image string, a fixed type,
 * and the stored access token.
 */
package com.elnorio.mdzhengjianzhao.bean.params;

import com.elnorio.mdzhengjianzhao.base.APP;
import com.elnorio.mdzhengjianzhao.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The form of the body segmentation request.
 */
public class AnalysisParams implements IBaseParams {
    private String image;

    public AnalysisParams(String image) {
        this.image = image;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("image", image);
        map.put("type", "foreground");
        // Read through APP.mContext, so APP.onCreate must already have run; if no token is stored,
        // the empty default is sent.
        map.put("access_token", (String) ShareUtils.get(APP.mContext, "SP_BD_TOKEN", ""));
        return map;
    }
}

package com.elnorio.mdzhengjianzhao.bean.params;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request params. The JSON body is the Gson form of the object, so field names are the keys.
 */
public interface IBaseParams {
    default RequestBody toBody() {
        return FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(this));
    }

    default Map<String, String> toMap() {
        return null;
    }
}

// Stand-in for the OkGo HTTP library: a GET request.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import okhttp3.Request;

public class GetRequest<T> {
    private final Request.Builder builder;

    public GetRequest(String url) {
        builder = new Request.Builder().url(url);
    }

    public GetRequest<T> tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public void execute(Callback<T> callback) {
        OkGo.getInstance().enqueue(builder.build(), callback);
    }
}

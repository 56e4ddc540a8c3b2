// Stand-in for the OkGo HTTP library: a POST request with a raw or a form body.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private final Request.Builder builder;
    private RequestBody body;

    public PostRequest(String url) {
        builder = new Request.Builder().url(url);
    }

    public PostRequest<T> upRequestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    public PostRequest<T> headers(String key, String value) {
        builder.header(key, value);
        return this;
    }

    public PostRequest<T> params(Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        // Each call replaces the body, so the later of params and upRequestBody wins; real OkGo
        // merges params and prefers upRequestBody.
        body = form.build();
        return this;
    }

    public void execute(Callback<T> callback) {
        OkGo.getInstance().enqueue(builder.post(body).build(), callback);
    }
}

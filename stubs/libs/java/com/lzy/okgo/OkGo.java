// Stand-in for the OkGo HTTP library: requests run on one OkHttpClient, callbacks come on the main thread.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkGo {
    private static OkGo instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    // Raised by cancelAll; a callback started under an older value is dropped.
    private volatile int generation;

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    /**
     * Ignores the Application, which real OkGo keeps as its context.
     */
    public OkGo init(Application app) {
        return this;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public void cancelAll() {
        generation++;
        client.dispatcher().cancelAll();
    }

    public <T> void enqueue(Request request, final Callback<T> callback) {
        final int gen = generation;
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(gen, callback, null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    int code = response.code();
                    deliver(gen, callback, callback.convertResponse(response), code != 404 && code < 500);
                } catch (Throwable e) {
                    deliver(gen, callback, null, false);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void deliver(final int gen, final Callback<T> callback, T body, final boolean success) {
        // The Response carries only the body; real OkGo's Response also holds the exception, the
        // status code and the raw OkHttp response.
        final Response<T> response = new Response<>(body);
        handler.post(() -> {
            if (gen != generation) {
                return;
            }
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
        });
    }
}

package com.elnorio.mdzhengjianzhao.utils;

import android.content.Context;

/**
 * Starts the SDKs that need the user's consent.
 */
public class InitSdk {
    private static InitSdk instance;

    public static synchronized InitSdk getInstance() {
        if (instance == null) {
            instance = new InitSdk();
        }
        return instance;
    }

    public void init(Context context) {
        // The only such SDK is one-key login, which needs no set-up before its first call.
    }
}

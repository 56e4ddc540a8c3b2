/*
 * A clickable span that opens RouteManager's proxy screen with its stored type. It is drawn as
 * blue text without an underline.
 */
package com.elnorio.mdzhengjianzhao.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.elnorio.mdzhengjianzhao.constants.RouteManager;

/**
 * A link in the consent text that opens the user agreement (type 0) or the privacy policy (type 1).
 */
public class ShuoMClickableSpan extends ClickableSpan {
    private final int type;
    private final Activity context;

    public ShuoMClickableSpan(int type, String text, Activity context) {
        this.type = type;
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        RouteManager.getInstance().toProxyActivity(context, type);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Overrides the default link look, which uses the theme link colour and an underline.
        ds.setColor(Color.parseColor("#2953FF"));
        ds.setUnderlineText(false);
    }
}

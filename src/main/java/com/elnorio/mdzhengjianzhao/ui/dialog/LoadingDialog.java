/*
 * A centred dialog with a single loading image that stays open until the caller dismisses it.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.elnorio.mdzhengjianzhao.R;

/**
 * Centred loading box. iv_loading is public so a caller can swap its image.
 */
public class LoadingDialog extends Dialog {
    public ImageView iv_loading;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.style_anim_center);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        setContentView(view);
        // A tap outside does not close it, so it stays on screen while work runs.
        setCanceledOnTouchOutside(false);
        iv_loading = view.findViewById(R.id.iv_loading);
    }

    public static class Builder {
        public Builder() {
        }

        /**
         * Only calls the constructor; it sets nothing further.
         */
        public static LoadingDialog buildLoading(Context context) {
            return new LoadingDialog(context);
        }
    }
}

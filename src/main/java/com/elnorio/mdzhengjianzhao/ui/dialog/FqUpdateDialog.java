package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.bean.entity.photo_size.PhotoSizeBean;

/**
 * Asks before leaving an edit. Confirm finishes the activity; SavePhotoActivity.finish() itself
 * routes home or back to the camera.
 */
public class FqUpdateDialog extends Dialog {

    public FqUpdateDialog(@NonNull Activity activity, PhotoSizeBean bean, int type) {
        super(activity, R.style.style_anim_center);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_fq_update, null);
        setContentView(view);
        view.findViewById(R.id.tv_fq_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_fq_sure).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }
}

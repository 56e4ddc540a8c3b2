/*
 * A two-button dialog. Cancel just closes it. The album button closes it, opens the EasyPhotos
 * album with Glide as the image loader and a limit of one photo, then passes the chosen photo's
 * path to RouteManager. Nothing happens if the user backs out of the album.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.elnorio.mdzhengjianzhao.utils.image.GlideEngine;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * Entry of the photo check: picks one album photo and opens the testing screen with its path.
 */
public class PhotoTestingDialog extends Dialog {

    public PhotoTestingDialog(@NonNull Activity activity) {
        super(activity, R.style.style_anim_center);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_photo_testing, null);
        setContentView(view);
        view.findViewById(R.id.tv_testing_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_testing_album).setOnClickListener(v -> {
            dismiss();
            // The cast means the dialog must be built with a FragmentActivity; any other Activity
            // throws ClassCastException here. The FileProvider authority must match a provider
            // declared in the manifest.
            EasyPhotos.createAlbum((FragmentActivity) activity, false, true, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.elnorio.mdzhengjianzhao.fileprovider")
                    .setCount(1)
                    .start(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            // Because setCount(1) caps the pick at one photo, the first entry is
                            // the only one passed on.
                            RouteManager.getInstance().toPhotoTestingActivity(activity, photos.get(0).path);
                        }

                        // The dialog is already dismissed, so a cancelled pick simply returns the
                        // user to the calling screen.
                        @Override
                        public void onCancel() {
                        }
                    });
        });
    }
}

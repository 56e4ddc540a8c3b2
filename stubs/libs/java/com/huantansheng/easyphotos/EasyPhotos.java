// Stand-in for the EasyPhotos album library: opens the system picker and hands back a copy of the picked image.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotos {

    /**
     * The camera, width and engine arguments are ignored, and the system picker takes the place of
     * the library's album screen.
     */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity.getSupportFragmentManager());
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(fragment.getChildFragmentManager());
    }

    public static class AlbumBuilder {
        private final FragmentManager manager;

        AlbumBuilder(FragmentManager manager) {
            this.manager = manager;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        /**
         * The count is ignored, so at most one image comes back whatever is asked for.
         */
        public AlbumBuilder setCount(int count) {
            return this;
        }

        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        public AlbumBuilder setCleanMenu(boolean show) {
            return this;
        }

        public void start(SelectCallback callback) {
            PickFragment fragment = new PickFragment();
            fragment.callback = callback;
            manager.beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }
    }

    public static class PickFragment extends Fragment {
        SelectCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            File file = null;
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                try {
                    // keeps the picked file's extension (the app checks it), else .jpg
                    String seg = String.valueOf(data.getData().getLastPathSegment());
                    String ext = seg.lastIndexOf('.') > 0 ? seg.substring(seg.lastIndexOf('.')) : ".jpg";
                    file = File.createTempFile("album", ext, requireContext().getCacheDir());
                    try (InputStream in = requireContext().getContentResolver().openInputStream(data.getData());
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                } catch (Exception e) {
                    file = null;
                }
            }
            if (file != null) {
                Photo photo = new Photo();
                // Only the path is filled in, and it points at a cache copy, whereas the library
                // also fills the photo's uri, name, size and dimensions.
                photo.path = file.getPath();
                ArrayList<Photo> photos = new ArrayList<>();
                photos.add(photo);
                callback.onResult(photos, false);
            } else {
                callback.onCancel();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

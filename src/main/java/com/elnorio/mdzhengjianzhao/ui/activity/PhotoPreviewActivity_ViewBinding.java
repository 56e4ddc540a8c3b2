/*
 * Connects PhotoPreviewActivity's annotated view fields and its save click to views in the
 * inflated layout, and releases them later. Each field is looked up by id under the root view,
 * which is the window's decor view when only the activity is given. The save view is kept in a
 * field so that unbind can remove its listener after clearing the activity's references.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
    private PhotoPreviewActivity target;

    /**
     * Holds the save view itself, because unbind needs it to detach the listener after the
     * activity's fields are cleared.
     */
    private View view7f09033d;

    @UiThread
    public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoPreviewActivity_ViewBinding(final PhotoPreviewActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredViewAsType fails with an exception that names the field if the id is missing
        // from the layout or has another type.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", ImageView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.llCy = Utils.findRequiredViewAsType(source, R.id.ll_cy, "field 'llCy'", LinearLayout.class);
        target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
        target.llPhoto1 = Utils.findRequiredViewAsType(source, R.id.ll_photo1, "field 'llPhoto1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view7f09033d = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled. This stops a double tap from starting the save or login screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoPreviewActivity target = this.target;
        // A null target means unbind has already run, so a second call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.ivPhoto1 = null;
        target.rvPhoto = null;
        target.llCy = null;
        target.llPhoto = null;
        target.llPhoto1 = null;

        // Removing the listener drops the anonymous class's reference to the activity through its
        // final target parameter.
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
    }
}

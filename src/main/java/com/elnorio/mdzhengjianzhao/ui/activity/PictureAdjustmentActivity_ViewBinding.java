/*
 * Connects PictureAdjustmentActivity's nine annotated view fields and two click targets, close and
 * complete, to views under a root view. The root is the window's decor view when only the activity
 * is given. Both click targets forward to the one onViewClicked method, which branches on the
 * clicked view's id. Both clicked views are kept in fields so that unbind can detach their
 * listeners. unbind also nulls every bound field and may run only once.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageView1Touch;

public class PictureAdjustmentActivity_ViewBinding implements Unbinder {
    private PictureAdjustmentActivity target;

    /**
     * These fields keep the close and complete views so that their listeners can be removed in
     * unbind.
     */
    private View view7f090138;
    private View view7f090139;

    @UiThread
    public PictureAdjustmentActivity_ViewBinding(PictureAdjustmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PictureAdjustmentActivity_ViewBinding(final PictureAdjustmentActivity target, View source) {
        this.target = target;

        View view;

        // The field type must be ImageView1Touch. A layout view of another type makes this lookup
        // throw instead of binding.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView1Touch.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
        target.tvPXWidth = Utils.findRequiredViewAsType(source, R.id.tv_px_width, "field 'tvPXWidth'", TextView.class);
        target.tvPXHeight = Utils.findRequiredViewAsType(source, R.id.tv_px_height, "field 'tvPXHeight'", TextView.class);
        target.tvMMWidth = Utils.findRequiredViewAsType(source, R.id.tv_mm_width, "field 'tvMMWidth'", TextView.class);
        target.tvMMHeight = Utils.findRequiredViewAsType(source, R.id.tv_mm_height, "field 'tvMMHeight'", TextView.class);
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'ivPerson'", ImageView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f090138 = view;
        // Each click target gets its own debouncing listener, and each listener forwards to the
        // same handler. Rapid repeat taps do not finish the activity twice or start the next
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_complete, "method 'onViewClicked'");
        view7f090139 = view;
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
        PictureAdjustmentActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImg = null;
        target.rlImg = null;
        target.tvPXWidth = null;
        target.tvPXHeight = null;
        target.tvMMWidth = null;
        target.tvMMHeight = null;
        target.rlView = null;
        target.ivPerson = null;
        target.ivBackground = null;

        // Clearing both listeners releases the anonymous listeners' references to the activity,
        // which they hold through the final target parameter.
        view7f090138.setOnClickListener(null);
        view7f090138 = null;
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
    }
}

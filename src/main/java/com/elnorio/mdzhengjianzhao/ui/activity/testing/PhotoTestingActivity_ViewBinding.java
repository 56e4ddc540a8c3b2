/*
 * Binds PhotoTestingActivity's six view fields and sends taps on the two spec rows and the test
 * button to its onViewClicked handler. Each spec row is both a field and a click target, so it is
 * found once, cast for the field and kept here. The test button is only a click target. unbind
 * clears the activity's fields, then removes the three listeners, and throws if called twice.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;

public class PhotoTestingActivity_ViewBinding implements Unbinder {
    private PhotoTestingActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity does not hold these
     * references.
     */
    private View llTypeClickView;
    private View rlTypeClickView;
    private View tvTestingView;

    @UiThread
    public PhotoTestingActivity_ViewBinding(PhotoTestingActivity target) {
        // Roots the lookup at the window's decor view, so every id must be in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoTestingActivity_ViewBinding(final PhotoTestingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when an id is missing or the view has another class, so
        // layout changes surface at bind time.
        target.ivTesting = Utils.findRequiredViewAsType(source, R.id.iv_photo_testing, "field 'ivTesting'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPx = Utils.findRequiredViewAsType(source, R.id.tv_px, "field 'tvPx'", TextView.class);
        target.tvMm = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'tvMm'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
        target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
        llTypeClickView = view;
        // Each listener passes on the tapped view so onViewClicked can switch on its id.
        // Debouncing ignores repeat taps until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
        target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        rlTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found without a cast because no activity field holds the test button.
        view = Utils.findRequiredView(source, R.id.tv_testing, "method 'onViewClicked'");
        tvTestingView = view;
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
        // Kept in a local so the fields can be cleared after the binding's own reference is
        // dropped.
        PhotoTestingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTesting = null;
        target.tvName = null;
        target.tvPx = null;
        target.tvMm = null;
        target.llType = null;
        target.rlType = null;

        // Removing each listener cuts the link from the view back to the activity held by the
        // anonymous listener.
        llTypeClickView.setOnClickListener(null);
        llTypeClickView = null;
        rlTypeClickView.setOnClickListener(null);
        rlTypeClickView = null;
        tvTestingView.setOnClickListener(null);
        tvTestingView = null;
    }
}

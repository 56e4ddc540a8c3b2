/*
 * Connects HelpActivity's six category rows to its onViewClicked handler for ButterKnife. The
 * constructor finds each row under the given root view, keeps a reference to it and installs a
 * debounced click listener that passes on the tapped view. unbind later removes those listeners
 * and drops every reference. The constructor must run first, and unbind may run only once, because
 * a second call throws.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;

public class HelpActivity_ViewBinding implements Unbinder {
    /**
     * Set to null first in unbind, so a null value marks a binding that has already been released.
     */
    private HelpActivity target;

    /**
     * Held only so unbind can remove the listener set on this row; the five fields below do the
     * same for the other rows.
     */
    private View rlLayoutView;
    private View rlFunctionView;
    private View rlContentView;
    private View rlOrderView;
    private View rlProductView;
    private View rlOtherView;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        // Uses the window's decor view as the root, so every row id must exist in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id and uses the given
        // description in its error, so a removed row fails when binding rather than when tapped.
        view = Utils.findRequiredView(source, R.id.rl_layout, "method 'onViewClicked'");
        rlLayoutView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap opens the form only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_function, "method 'onViewClicked'");
        rlFunctionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_content, "method 'onViewClicked'");
        rlContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order, "method 'onViewClicked'");
        rlOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_product, "method 'onViewClicked'");
        rlProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_other, "method 'onViewClicked'");
        rlOtherView = view;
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
        // Stops a double unbind: target is set to null right after this check, so a second call
        // reaches the throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Setting each listener to null cuts the link from the row view back to the activity,
        // which the anonymous listener holds.
        rlLayoutView.setOnClickListener(null);
        rlLayoutView = null;
        rlFunctionView.setOnClickListener(null);
        rlFunctionView = null;
        rlContentView.setOnClickListener(null);
        rlContentView = null;
        rlOrderView.setOnClickListener(null);
        rlOrderView = null;
        rlProductView.setOnClickListener(null);
        rlProductView = null;
        rlOtherView.setOnClickListener(null);
        rlOtherView = null;
    }
}

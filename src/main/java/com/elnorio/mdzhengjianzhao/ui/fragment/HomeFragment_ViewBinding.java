/*
 * Connects HomeFragment's annotated fields and its click handler to the views of the inflated
 * layout, and later releases them. The constructor looks up the two RecyclerViews and the VIP
 * image through Utils, which fails when a required view is missing or has the wrong type. It then
 * gives each of the seven clickable views a debouncing listener that forwards the click to
 * onViewClicked. Each clickable view is kept in its own field so that unbind can detach its
 * listener. unbind works only once; a second call throws IllegalStateException.
 */
package com.elnorio.mdzhengjianzhao.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View view7f090175;
    private View view7f090241;
    private View view7f090176;
    private View view7f090239;
    private View view7f09019b;
    private View view7f090243;
    private View view7f090320;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.mRlType = Utils.findRequiredViewAsType(source, R.id.rl_photo_size_type, "field 'mRlType'", RecyclerView.class);
        target.mRlSize = Utils.findRequiredViewAsType(source, R.id.rl_photo_size, "field 'mRlSize'", RecyclerView.class);
        // iv_vip is both a bound field and a click target, so it is found once and then cast,
        // instead of being looked up twice.
        view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
        target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        // The view is kept only so unbind can remove its listener later.
        view7f090175 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining six views have no field; each is found only to attach the same forwarding
        // listener, and onViewClicked's switch on the view id picks the action.
        view = Utils.findRequiredView(source, R.id.rl_testing, "method 'onViewClicked'");
        view7f090241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vip1, "method 'onViewClicked'");
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onViewClicked'");
        view7f090239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_custom, "method 'onViewClicked'");
        view7f09019b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
        view7f090243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        view7f090320 = view;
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
        HomeFragment target = this.target;
        // This guard makes a second unbind fail loudly instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call hits the guard above.
        this.target = null;

        // Nulling the fields leaves the fragment holding no references to the destroyed views.
        target.mRlType = null;
        target.mRlSize = null;
        target.ivVip = null;

        // Removing each listener breaks the view-to-fragment link held by the forwarding listener.
        view7f090175.setOnClickListener(null);
        view7f090175 = null;
        view7f090241.setOnClickListener(null);
        view7f090241 = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
        view7f090239.setOnClickListener(null);
        view7f090239 = null;
        view7f09019b.setOnClickListener(null);
        view7f09019b = null;
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
        view7f090320.setOnClickListener(null);
        view7f090320 = null;
    }
}

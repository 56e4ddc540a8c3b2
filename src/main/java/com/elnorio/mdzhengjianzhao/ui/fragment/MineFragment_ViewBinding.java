/*
 * Wires MineFragment's seven view fields and its onViewClicked handler to the inflated layout, and
 * undoes that wiring in unbind. The constructor resolves each field through Utils, which fails
 * when a required view is absent or has another type. It then attaches a debouncing listener to
 * eight clickable views, each forwarding to onViewClicked, whose switch on the view id chooses the
 * action. Each clickable view is held in a field only so that unbind can remove its listener. The
 * binding is one-shot: once unbind has cleared target, another call throws IllegalStateException.
 */
package com.elnorio.mdzhengjianzhao.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.widget.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    private View view7f090315;
    private View view7f09019c;
    private View view7f0901a0;
    private View view7f0901b6;
    private View view7f09019f;
    private View view7f090157;
    private View view7f0901b8;
    private View view7f0901b2;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The fields are assigned directly, so they must not be private in MineFragment; these six
        // are lookup-only and get no listener.
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
        target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
        target.ivIsVip1 = Utils.findRequiredViewAsType(source, R.id.iv_is_vip1, "field 'ivIsVip1'", ImageView.class);
        // tv_is_vip is both a field and a click target, so the one lookup serves both the cast and
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_is_vip, "field 'tvIsVip' and method 'onViewClicked'");
        target.tvIsVip = Utils.castView(view, R.id.tv_is_vip, "field 'tvIsVip'", TextView.class);
        // The reference is held only for unbind.
        view7f090315 = view;
        // The debouncing listener ignores a burst of rapid clicks after the first, so one tap
        // opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_customer_service, ll_help, ll_setting, ll_go_login, iv_open_vip, ll_strategy and
        // ll_record have no fields; each is found only to attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
        view7f09019c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
        view7f0901a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
        view7f0901b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_go_login, "method 'onViewClicked'");
        view7f09019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_open_vip, "method 'onViewClicked'");
        view7f090157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_strategy, "method 'onViewClicked'");
        view7f0901b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_record, "method 'onViewClicked'");
        view7f0901b2 = view;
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
        MineFragment target = this.target;
        // This guard rejects a second unbind instead of dereferencing the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so even a partly finished unbind makes later
        // calls fail at the guard.
        this.target = null;

        // Nulling these fields leaves MineFragment holding no references to the destroyed views.
        target.iv_head = null;
        target.tv_name = null;
        target.tvCount = null;
        target.tvOpen = null;
        target.ivIsVip = null;
        target.ivIsVip1 = null;
        target.tvIsVip = null;

        // Each listener is removed before its field is nulled, because the listener holds target
        // and would otherwise keep the fragment reachable from the view.
        view7f090315.setOnClickListener(null);
        view7f090315 = null;
        view7f09019c.setOnClickListener(null);
        view7f09019c = null;
        view7f0901a0.setOnClickListener(null);
        view7f0901a0 = null;
        view7f0901b6.setOnClickListener(null);
        view7f0901b6 = null;
        view7f09019f.setOnClickListener(null);
        view7f09019f = null;
        view7f090157.setOnClickListener(null);
        view7f090157 = null;
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;
        view7f0901b2.setOnClickListener(null);
        view7f0901b2 = null;
    }
}

/*
 * Binds GuideActivity's four view fields and forwards debounced clicks on the next text to
 * onViewClicked; unbind nulls them all. Only tv_next gets a listener, so it is the only view kept
 * here for later removal. Every lookup is required, so a layout missing any of these ids makes
 * construction throw, naming the quoted field.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.guide;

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

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View tvNextView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'iv_next' and method 'onViewClicked'");
    target.iv_next = Utils.castView(view, R.id.tv_next, "field 'iv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three have no click handler, so each is looked up and cast in a single call.
    target.iv_drag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'iv_drag'", ImageView.class);
    target.rl_guide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'rl_guide'", RelativeLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than null the fields again.
    this.target = null;

    target.iv_next = null;
    target.iv_drag = null;
    target.rl_guide = null;
    target.iv_bg = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

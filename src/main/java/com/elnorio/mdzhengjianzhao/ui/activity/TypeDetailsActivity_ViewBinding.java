/*
 * Connects TypeDetailsActivity's eight annotated fields to its layout and sends the back and
 * camera clicks to onViewClicked. The constructor does every lookup under one root view. unbind
 * clears the fields and listeners once; a null target marks it as already done.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;

public class TypeDetailsActivity_ViewBinding implements Unbinder {
  private TypeDetailsActivity target;

  /**
   * view7f080079 is iv_type_details_back and view7f0800a3 is tv_camera. Both are kept only so
   * unbind can detach their listeners.
   */
  private View view7f080079;

  private View view7f0800a3;

  /**
   * Searches from the window's decor view, so setContentView must already have run in
   * setContentLayout.
   */
  @UiThread
  public TypeDetailsActivity_ViewBinding(TypeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeDetailsActivity_ViewBinding(final TypeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed: a missing id, or a view of another class, fails binding
    // with the quoted field name.
    target.tvPXWidth = Utils.findRequiredViewAsType(source, R.id.tv_px_width, "field 'tvPXWidth'", TextView.class);
    target.tvPXHeight = Utils.findRequiredViewAsType(source, R.id.tv_px_height, "field 'tvPXHeight'", TextView.class);
    target.tvMMWidth = Utils.findRequiredViewAsType(source, R.id.tv_mm_width, "field 'tvMMWidth'", TextView.class);
    target.tvMMHeight = Utils.findRequiredViewAsType(source, R.id.tv_mm_height, "field 'tvMMHeight'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvPhotoBg = Utils.findRequiredViewAsType(source, R.id.rv_type_details, "field 'rvPhotoBg'", RecyclerView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    // The back and camera views have no activity field. Their debouncing listeners forward to
    // onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_type_details_back, "method 'onViewClicked'");
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    view7f0800a3 = view;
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
    // A second unbind finds target null and throws.
    TypeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tvPXWidth = null;
    target.tvPXHeight = null;
    target.tvMMWidth = null;
    target.tvMMHeight = null;
    target.tvTip = null;
    target.tvName = null;
    target.rvPhotoBg = null;
    target.rlPhoto = null;

    // The listeners capture target, so each is removed before its view reference is dropped.
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f0800a3.setOnClickListener(null);
    view7f0800a3 = null;
  }
}

/*
 * Fills the dialog's tvClose and tvAgree fields by looking up their ids in a source view, and
 * clears them again on unbind. The one-argument constructor uses the dialog window's decor view as
 * the source. unbind may run only once: a second call throws IllegalStateException, because target
 * is already null by then.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;

public class RequestPermissionDialog_ViewBinding implements Unbinder {
  private RequestPermissionDialog target;

  @UiThread
  public RequestPermissionDialog_ViewBinding(RequestPermissionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestPermissionDialog_ViewBinding(RequestPermissionDialog target, View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestPermissionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvAgree = null;
  }
}

/*
 * Fills ProxyActivity's WebView and root layout fields from a root view, and clears them again in
 * unbind(), which throws if called a second time.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;

public class ProxyActivity_ViewBinding implements Unbinder {
  private ProxyActivity target;

  @UiThread
  public ProxyActivity_ViewBinding(ProxyActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set, or the
    // lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyActivity_ViewBinding(ProxyActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyActivity target = this.target;
    // Clearing target before the fields makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRoot = null;
  }
}

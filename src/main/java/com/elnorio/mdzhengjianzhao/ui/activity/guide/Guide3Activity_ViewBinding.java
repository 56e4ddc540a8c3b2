/*
 * Wires Guide3Activity's next text view to its field and to onViewClicked through a debounced
 * click listener, and unbind reverses that. The one-argument form looks the view up in the
 * window's decor view, so the content layout must already be set. If tv_next is absent,
 * findRequiredView throws naming the field and method.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.guide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;

public class Guide3Activity_ViewBinding implements Unbinder {
  private Guide3Activity target;

  private View tvNextView;

  @UiThread
  public Guide3Activity_ViewBinding(Guide3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Guide3Activity_ViewBinding(final Guide3Activity target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    Guide3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_next = null;

    // The anonymous listener captures the activity, so removing it stops the view from calling
    // into a target that has been unbound.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

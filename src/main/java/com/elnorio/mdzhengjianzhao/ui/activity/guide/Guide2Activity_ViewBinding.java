/*
 * Binds Guide2Activity's next text view to its field and routes its clicks to onViewClicked, and
 * unbind undoes both. The one-argument constructor searches the window's decor view, so it must
 * run after the content layout is set. A missing tv_next makes findRequiredView throw, naming the
 * quoted field and method. Clicks pass through DebouncingOnClickListener, which ignores repeat
 * clicks arriving in quick succession.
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

public class Guide2Activity_ViewBinding implements Unbinder {
  private Guide2Activity target;

  private View tvNextView;

  @UiThread
  public Guide2Activity_ViewBinding(Guide2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Guide2Activity_ViewBinding(final Guide2Activity target, View source) {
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
    Guide2Activity target = this.target;
    // Because target is cleared on the first call, calling unbind twice throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_next = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

/*
 * Binds HomeActivity's seven view fields from its layout and routes clicks on the home and mine
 * tab containers to onViewClicked. The two clickable views are also held here because unbind needs
 * them to remove the listeners. unbind nulls the activity fields and detaches both listeners, and
 * a second unbind call throws.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View llHomeClick;
  private View llMineClick;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searching from the decor view requires the activity's content layout to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.ll_View = Utils.findRequiredViewAsType(source, R.id.ll_home_view, "field 'll_View'", LinearLayout.class);
    // Each tab container is looked up once and stored both as an activity field and as a listener
    // holder. A missing id or a view that is not a LinearLayout fails here with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onViewClicked'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    llHomeClick = view;
    // The debounced listener forwards the clicked view, and onViewClicked uses its id to pick tab
    // 0 or 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'll_mine' and method 'onViewClicked'");
    target.ll_mine = Utils.castView(view, R.id.ll_mine, "field 'll_mine'", LinearLayout.class);
    llMineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the guard above and throw.
    this.target = null;

    target.ll_View = null;
    target.ll_home = null;
    target.ll_mine = null;
    target.iv_home = null;
    target.iv_mine = null;
    target.tv_home = null;
    target.tv_mine = null;

    // The listeners capture target, so they are removed before the views are released.
    llHomeClick.setOnClickListener(null);
    llHomeClick = null;
    llMineClick.setOnClickListener(null);
    llMineClick = null;
  }
}

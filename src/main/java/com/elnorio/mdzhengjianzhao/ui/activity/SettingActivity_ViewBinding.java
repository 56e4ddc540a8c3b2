/*
 * Connects SettingActivity's annotated fields to the views in its layout and attaches click
 * handling. The constructor looks up four field views and seven click targets under a root view.
 * Every click target gets a DebouncingOnClickListener that forwards to the activity's single
 * onViewClicked. Each clicked view is kept in a field so that unbind can remove its listener.
 * unbind may run only once, because a null target marks the bindings as cleared.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SettingActivity target;

  /**
   * The click-target fields map to ids as follows: view7f080097 is rl_user_info, view7f080092 is
   * rl_privacy_policy, view7f0800c9 is tv_logout, view7f080093 is rl_user_agreement, view7f08008f
   * is rl_welcome, view7f080139 is rl_qx, and view7f080089 is rl_clear.
   */
  private View view7f080097;

  private View view7f080092;

  private View view7f0800c9;

  private View view7f080093;

  private View view7f08008f;

  private View view7f080139;

  private View view7f080089;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails binding when the id is missing or the view has the wrong type.
    // The quoted text names the field in that error.
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    target.lineUserInfo = Utils.findRequiredView(source, R.id.line_user_info, "field 'lineUserInfo'");
    // rl_user_info is both a field and a click target. It is looked up once as a plain View and
    // then cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    view7f080097 = view;
    // The debouncing listener suppresses rapid repeated clicks. The handler passes the clicked
    // view on, and onViewClicked tells the targets apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view7f0800c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining click targets have no field on the activity. They are held here only so unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'onViewClicked'");
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onViewClicked'");
    view7f080092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_welcome, "method 'onViewClicked'");
    view7f08008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qx, "method 'onViewClicked'");
    view7f080139 = view;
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
    // target is cleared before anything else, so a later unbind throws instead of nulling fields
    // twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields keeps it from holding views after unbinding.
    target.tv_clear = null;
    target.lineUserInfo = null;
    target.rlUserInfo = null;
    target.tvLogout = null;

    // Each listener captures target, so it is detached from the view before the field is dropped.
    // This breaks the reference from the view back to the activity.
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f0800c9.setOnClickListener(null);
    view7f0800c9 = null;
    view7f080093.setOnClickListener(null);
    view7f080093 = null;
    view7f080092.setOnClickListener(null);
    view7f080092 = null;
    view7f08008f.setOnClickListener(null);
    view7f08008f = null;
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
    view7f080139.setOnClickListener(null);
    view7f080139 = null;
  }
}

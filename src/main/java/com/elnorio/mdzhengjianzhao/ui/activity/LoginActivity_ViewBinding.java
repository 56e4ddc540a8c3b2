/*
 * Wires LoginActivity to its layout. The constructor looks up each required view under the source
 * root, assigns the activity's five view fields, and routes clicks on six views to onViewClicked
 * through debouncing listeners. Each clickable view is also kept in a field of its own so that
 * unbind can detach its listener later. unbind clears the activity's fields and these references,
 * and it can succeed only once.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;
import com.flyco.roundview.RoundTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View tvSendSmsView2131297079;

  private View btnSubmitView2131296384;

  private View ivLoginCheckView2131296592;

  private View ivBackView2131296548;

  private View tvPublicView2131297087;

  private View tvPrivateView2131297077;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'mEtSmsCode'", EditText.class);
    // The description string names the field and method that depend on this view, for the error
    // raised when a required view is absent.
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'mTvSendSms' and method 'onViewClicked'");
    // castView checks that the found view is a RoundTextView before it is assigned to the
    // activity.
    target.mTvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'mTvSendSms'", RoundTextView.class);
    tvSendSmsView2131297079 = view;
    // The debouncing listener drops rapid repeat taps. All six listeners pass the tapped view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", RoundTextView.class);
    btnSubmitView2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_check, "field 'ivLoginCheck' and method 'onViewClicked'");
    target.ivLoginCheck = Utils.castView(view, R.id.iv_login_check, "field 'ivLoginCheck'", ImageView.class);
    ivLoginCheckView2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back, tv_public and tv_private have no field on the activity. The references held here
    // are the only ones kept for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public, "method 'onViewClicked'");
    tvPublicView2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onViewClicked'");
    tvPrivateView2131297077 = view;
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
    LoginActivity target = this.target;
    // A second call throws here instead of failing later on the already-cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views.
    target.mEtPhone = null;
    target.mEtSmsCode = null;
    target.mTvSendSms = null;
    target.mBtnSubmit = null;
    target.ivLoginCheck = null;

    // Removing the listeners matters because each anonymous listener captures target, and the
    // views would otherwise keep the activity reachable.
    tvSendSmsView2131297079.setOnClickListener(null);
    tvSendSmsView2131297079 = null;
    btnSubmitView2131296384.setOnClickListener(null);
    btnSubmitView2131296384 = null;
    ivLoginCheckView2131296592.setOnClickListener(null);
    ivLoginCheckView2131296592 = null;
    ivBackView2131296548.setOnClickListener(null);
    ivBackView2131296548 = null;
    tvPublicView2131297087.setOnClickListener(null);
    tvPublicView2131297087 = null;
    tvPrivateView2131297077.setOnClickListener(null);
    tvPrivateView2131297077 = null;
  }
}

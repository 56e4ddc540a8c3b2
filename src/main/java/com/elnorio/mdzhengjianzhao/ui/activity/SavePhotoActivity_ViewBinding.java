/*
 * Binds SavePhotoActivity's image, text, list and layout views by id. Taps on iv_check,
 * rl_open_vip and tv_save each go through their own debouncing listener to the single
 * onViewClicked, which tells them apart by id. unbind nulls every bound field, detaches the three
 * listeners and may run only once.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;
import com.flyco.roundview.RoundRelativeLayout;

public class SavePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private SavePhotoActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View ivCheckView;

  private View rlOpenVipView;

  private View tvSaveView;

  @UiThread
  public SavePhotoActivity_ViewBinding(SavePhotoActivity target) {
    // The decor view serves as lookup root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SavePhotoActivity_ViewBinding(final SavePhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, so every bound view is required.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_cy, "field 'rvPhoto'", RecyclerView.class);
    target.tvPhotoType = Utils.findRequiredViewAsType(source, R.id.tv_photo_type, "field 'tvPhotoType'", TextView.class);
    target.tvHzName = Utils.findRequiredViewAsType(source, R.id.tv_hz_name, "field 'tvHzName'", TextView.class);
    target.tvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tvBg'", TextView.class);
    // Clickable views are found once, cast into the target's field, then given a listener, so one
    // lookup serves both binding and click wiring.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    // DebouncingOnClickListener ignores repeat taps that land before it re-enables itself on the
    // main thread after the current click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_open_vip, "field 'rlOpenVip' and method 'onViewClicked'");
    target.rlOpenVip = Utils.castView(view, R.id.rl_open_vip, "field 'rlOpenVip'", RoundRelativeLayout.class);
    rlOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_save gets the same listener, although onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.rvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'rvBg'", RecyclerView.class);
    target.llXXZ = Utils.findRequiredViewAsType(source, R.id.ll_xxz, "field 'llXXZ'", LinearLayout.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.ivPhotoXXZ = Utils.findRequiredViewAsType(source, R.id.iv_photo_xxz, "field 'ivPhotoXXZ'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SavePhotoActivity target = this.target;
    // A second unbind throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy of target, since the member was already set to
    // null above.
    target.ivPhoto = null;
    target.rvPhoto = null;
    target.tvPhotoType = null;
    target.tvHzName = null;
    target.tvBg = null;
    target.ivCheck = null;
    target.tvCheck = null;
    target.rlOpenVip = null;
    target.tvSave = null;
    target.tvVip = null;
    target.rvBg = null;
    target.llXXZ = null;
    target.llPhoto = null;
    target.llBg = null;
    target.ivPhotoXXZ = null;

    // Listeners are removed from the retained views so the activity is no longer reachable through
    // them.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    rlOpenVipView.setOnClickListener(null);
    rlOpenVipView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

/*
 * Connects a CameraActivity to the views in its layout and later releases them. The constructor
 * looks up each view by resource id under a root view and writes the typed result into the
 * activity's fields. It also attaches fourteen clickable views to the single handler
 * target.onViewClicked, so the activity tells buttons apart by the clicked view's id. The
 * clickable views are kept in this object's own fields so that unbind can detach their listeners
 * before it clears both the activity's fields and its own. Binding needs the layout to be in place
 * already, and each binding can be unbound only once.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;
import com.otaliastudios.cameraview.CameraView;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private CameraActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners. For iv_close, iv_take,
   * iv_album, tv_off_yanchi, tv_3S and tv_5S there is no activity field, so these references are
   * the only ones the binding keeps.
   */
  private View ivSgdClick;
  private View ivYanchiClick;
  private View ivPhotoHelpClick;
  private View ivXXZClick;
  private View ivFacingClick;
  private View tvSwClick;
  private View tvXxClick;
  private View tvZxClick;
  private View ivCloseClick;
  private View ivTakeClick;
  private View ivAlbumClick;
  private View tvOffYanchiClick;
  private View tv3SClick;
  private View tv5SClick;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found. This only works once setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, so passing a smaller root limits lookups to that
   * subtree.
   */
  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // is not of the requested class. A layout change that drops or retypes one of these views
    // therefore fails at bind time rather than leaving a null field.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraView.class);
    target.rlPhotoHelp = Utils.findRequiredViewAsType(source, R.id.rl_photo_help, "field 'rlPhotoHelp'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once and then cast. The same
    // View instance is stored in the activity field and in this object's listener-holding field.
    view = Utils.findRequiredView(source, R.id.iv_sgd, "field 'ivSgd' and method 'onViewClicked'");
    target.ivSgd = Utils.castView(view, R.id.iv_sgd, "field 'ivSgd'", ImageView.class);
    ivSgdClick = view;
    // DebouncingOnClickListener disables debounced clicks and posts a re-enable to the main thread
    // before calling doClick. A fast double tap on any of these buttons therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards the raw clicked view, so the activity's onViewClicked has
        // to switch on its id to decide what to do.
        target.onViewClicked(p0);
      }
    });
    target.llYanchi = Utils.findRequiredViewAsType(source, R.id.ll_yanchi, "field 'llYanchi'", LinearLayout.class);
    target.llOpenYanchi = Utils.findRequiredViewAsType(source, R.id.ll_open_yanchi, "field 'llOpenYanchi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_yanchi, "field 'ivYanchi' and method 'onViewClicked'");
    target.ivYanchi = Utils.castView(view, R.id.iv_yanchi, "field 'ivYanchi'", ImageView.class);
    ivYanchiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_help, "field 'ivPhotoHelp' and method 'onViewClicked'");
    target.ivPhotoHelp = Utils.castView(view, R.id.iv_photo_help, "field 'ivPhotoHelp'", ImageView.class);
    ivPhotoHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYs = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_xxz, "field 'ivXXZ' and method 'onViewClicked'");
    target.ivXXZ = Utils.castView(view, R.id.iv_xxz, "field 'ivXXZ'", ImageView.class);
    ivXXZClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ivBlack fields map to ids shifted by one: ivBlack1 is the rl_black_center layout, and
    // ivBlack2 to ivBlack5 are iv_black1 to iv_black4. Code using these fields must follow this
    // mapping, not the digits in the names.
    target.ivBlack1 = Utils.findRequiredViewAsType(source, R.id.rl_black_center, "field 'ivBlack1'", RelativeLayout.class);
    target.ivBlack2 = Utils.findRequiredViewAsType(source, R.id.iv_black1, "field 'ivBlack2'", ImageView.class);
    target.ivBlack3 = Utils.findRequiredViewAsType(source, R.id.iv_black2, "field 'ivBlack3'", ImageView.class);
    target.ivBlack4 = Utils.findRequiredViewAsType(source, R.id.iv_black3, "field 'ivBlack4'", ImageView.class);
    target.ivBlack5 = Utils.findRequiredViewAsType(source, R.id.iv_black4, "field 'ivBlack5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_facing, "field 'ivFacing' and method 'onViewClicked'");
    target.ivFacing = Utils.castView(view, R.id.iv_facing, "field 'ivFacing'", ImageView.class);
    ivFacingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llXXZ = Utils.findRequiredViewAsType(source, R.id.ll_xxz, "field 'llXXZ'", LinearLayout.class);
    // Only the RecyclerView reference is bound here; no adapter or layout manager is set on it.
    target.rvXXZ = Utils.findRequiredViewAsType(source, R.id.rv_xxz, "field 'rvXXZ'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sw, "field 'tvSw' and method 'onViewClicked'");
    target.tvSw = Utils.castView(view, R.id.tv_sw, "field 'tvSw'", TextView.class);
    tvSwClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xx, "field 'tvXx' and method 'onViewClicked'");
    target.tvXx = Utils.castView(view, R.id.tv_xx, "field 'tvXx'", TextView.class);
    tvXxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zx, "field 'tvZx' and method 'onViewClicked'");
    target.tvZx = Utils.castView(view, R.id.tv_zx, "field 'tvZx'", TextView.class);
    tvZxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCameraBg = Utils.findRequiredViewAsType(source, R.id.iv_camera_bg, "field 'ivCameraBg'", ImageView.class);
    target.ivZS = Utils.findRequiredViewAsType(source, R.id.iv_center_zs, "field 'ivZS'", ImageView.class);
    target.ivXXZImg = Utils.findRequiredViewAsType(source, R.id.iv_xxz_tip_img, "field 'ivXXZImg'", ImageView.class);
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.iv_camera_person, "field 'ivPerson'", ImageView.class);
    target.ivPerson1 = Utils.findRequiredViewAsType(source, R.id.iv_camera_person1, "field 'ivPerson1'", ImageView.class);
    target.tvCameraTip = Utils.findRequiredViewAsType(source, R.id.tv_camera_tip, "field 'tvCameraTip'", TextView.class);
    // From here on the views are click-only. Each gets a listener and a reference in this object
    // but no activity field, and the description string names only the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_take, "method 'onViewClicked'");
    ivTakeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_album, "method 'onViewClicked'");
    ivAlbumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off_yanchi, "method 'onViewClicked'");
    tvOffYanchiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3S, "method 'onViewClicked'");
    tv3SClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5S, "method 'onViewClicked'");
    tv5SClick = view;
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
    CameraActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the guard above fails on any later call. The
    // remaining steps still run on the local copy.
    this.target = null;

    // Clearing these fields drops the activity's references to its view hierarchy. Activity code
    // that reads them after unbind will see null.
    target.mCameraView = null;
    target.rlPhotoHelp = null;
    target.ivSgd = null;
    target.llYanchi = null;
    target.llOpenYanchi = null;
    target.ivYanchi = null;
    target.ivPhotoHelp = null;
    target.tvYs = null;
    target.ivXXZ = null;
    target.ivBlack1 = null;
    target.ivBlack2 = null;
    target.ivBlack3 = null;
    target.ivBlack4 = null;
    target.ivBlack5 = null;
    target.ivFacing = null;
    target.llXXZ = null;
    target.rvXXZ = null;
    target.tvSw = null;
    target.tvXx = null;
    target.tvZx = null;
    target.ivCameraBg = null;
    target.ivZS = null;
    target.ivXXZImg = null;
    target.ivPerson = null;
    target.ivPerson1 = null;
    target.tvCameraTip = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target and would otherwise keep the activity reachable from the views.
    ivSgdClick.setOnClickListener(null);
    ivSgdClick = null;
    ivYanchiClick.setOnClickListener(null);
    ivYanchiClick = null;
    ivPhotoHelpClick.setOnClickListener(null);
    ivPhotoHelpClick = null;
    ivXXZClick.setOnClickListener(null);
    ivXXZClick = null;
    ivFacingClick.setOnClickListener(null);
    ivFacingClick = null;
    tvSwClick.setOnClickListener(null);
    tvSwClick = null;
    tvXxClick.setOnClickListener(null);
    tvXxClick = null;
    tvZxClick.setOnClickListener(null);
    tvZxClick = null;
    ivCloseClick.setOnClickListener(null);
    ivCloseClick = null;
    ivTakeClick.setOnClickListener(null);
    ivTakeClick = null;
    ivAlbumClick.setOnClickListener(null);
    ivAlbumClick = null;
    tvOffYanchiClick.setOnClickListener(null);
    tvOffYanchiClick = null;
    tv3SClick.setOnClickListener(null);
    tv3SClick = null;
    tv5SClick.setOnClickListener(null);
    tv5SClick = null;
  }
}

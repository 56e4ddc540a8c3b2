/*
 * Looks up the widgets of a picture-editing screen inside a root view, stores them in the
 * activity's fields, and wires seventeen controls to a single click method. The one-argument
 * constructor hands the window's decor view to the two-argument one, so the activity's content
 * must already be set when it runs. The binding keeps its own reference to the activity and to
 * each clickable view. unbind() undoes all of it: it nulls the activity's fifty-one view fields
 * and detaches every listener. It may be called only once per binding.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.widget.EvaRoundImageView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageView1Touch;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

/**
 * Implements Unbinder so the owner can release every bound view through unbind(); one instance
 * serves exactly one activity.
 */
public class PictureEditingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind() sets it to null, and that null is how a
   * second unbind() call is detected.
   */
  private PictureEditingActivity target;

  /**
   * Each of these seventeen fields keeps a view that received a click listener, so unbind() can
   * detach it. This matters most for the eight views that have no field in the activity.
   */
  private View llMbView;

  private View llMpView;

  private View tvNzView;

  private View tvNvzView;

  private View tvTzView;

  private View llCcView;

  private View ivHtView;

  private View ivChView;

  private View ivResetView;

  private View llCyggView;

  private View llBgView;

  private View llMyView;

  private View llHzView;

  private View ivCloseView;

  private View llCachuView;

  private View llSfView;

  private View ivCompleteView;

  @UiThread
  public PictureEditingActivity_ViewBinding(PictureEditingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PictureEditingActivity_ViewBinding(final PictureEditingActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view while it is looked up, cast, given a listener and
    // stored in its own binding field.
    View view;
    // The quoted text names the target field; it only appears in the exception message when the
    // view is missing or has the wrong type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageViewTouch.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView1Touch.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.tvPXWidth = Utils.findRequiredViewAsType(source, R.id.tv_px_width, "field 'tvPXWidth'", TextView.class);
    target.tvPXHeight = Utils.findRequiredViewAsType(source, R.id.tv_px_height, "field 'tvPXHeight'", TextView.class);
    target.tvMMWidth = Utils.findRequiredViewAsType(source, R.id.tv_mm_width, "field 'tvMMWidth'", TextView.class);
    target.tvMMHeight = Utils.findRequiredViewAsType(source, R.id.tv_mm_height, "field 'tvMMHeight'", TextView.class);
    target.iv_cygg = Utils.findRequiredViewAsType(source, R.id.iv_cygg, "field 'iv_cygg'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_my = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'iv_my'", ImageView.class);
    target.iv_hz = Utils.findRequiredViewAsType(source, R.id.iv_hz, "field 'iv_hz'", ImageView.class);
    target.tv_cygg = Utils.findRequiredViewAsType(source, R.id.tv_cygg, "field 'tv_cygg'", TextView.class);
    target.tv_bg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tv_bg'", TextView.class);
    target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
    target.tv_hz = Utils.findRequiredViewAsType(source, R.id.tv_hz, "field 'tv_hz'", TextView.class);
    target.rvSizeType = Utils.findRequiredViewAsType(source, R.id.rv_type_size, "field 'rvSizeType'", RecyclerView.class);
    target.rvPhotoBg = Utils.findRequiredViewAsType(source, R.id.rv_photo_bg, "field 'rvPhotoBg'", RecyclerView.class);
    target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_meiyan, "field 'llMy'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'seekBar'", SeekBar.class);
    target.seekBarMp = Utils.findRequiredViewAsType(source, R.id.progress_mp, "field 'seekBarMp'", SeekBar.class);
    target.ivMb = Utils.findRequiredViewAsType(source, R.id.iv_meibai, "field 'ivMb'", ImageView.class);
    target.tvMb = Utils.findRequiredViewAsType(source, R.id.tv_meibia, "field 'tvMb'", TextView.class);
    // Clickable views that also have an activity field are found untyped, then cast for that
    // field, and the same object is kept in llMbView so unbind() can clear its listener. The pair
    // of calls checks presence and type just like the one-step lookups.
    view = Utils.findRequiredView(source, R.id.ll_meibai, "field 'llMb' and method 'onViewClicked'");
    target.llMb = Utils.castView(view, R.id.ll_meibai, "field 'llMb'", LinearLayout.class);
    llMbView = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread has run the
    // re-enable step posted after the previous click, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seventeen listeners call this same activity method, and the tapped view p0 is the
        // only thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.ivMp = Utils.findRequiredViewAsType(source, R.id.iv_mopi, "field 'ivMp'", ImageView.class);
    target.tvMp = Utils.findRequiredViewAsType(source, R.id.tv_mopi, "field 'tvMp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mopi, "field 'llMp' and method 'onViewClicked'");
    target.llMp = Utils.castView(view, R.id.ll_mopi, "field 'llMp'", LinearLayout.class);
    llMpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhotoImg = Utils.findRequiredViewAsType(source, R.id.ll_photo_hz, "field 'llPhotoImg'", LinearLayout.class);
    target.rvPhotoImg = Utils.findRequiredViewAsType(source, R.id.rv_photo_img, "field 'rvPhotoImg'", RecyclerView.class);
    // Like the two zoomable image views above, this view type comes from the image-editing
    // library, and the class check makes any other view type at sticker_panel throw.
    target.mStickerView = Utils.findRequiredViewAsType(source, R.id.sticker_panel, "field 'mStickerView'", StickerView.class);
    view = Utils.findRequiredView(source, R.id.tv_nz, "field 'tvNz' and method 'onViewClicked'");
    target.tvNz = Utils.castView(view, R.id.tv_nz, "field 'tvNz'", TextView.class);
    tvNzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nvz, "field 'tvNvz' and method 'onViewClicked'");
    target.tvNvz = Utils.castView(view, R.id.tv_nvz, "field 'tvNvz'", TextView.class);
    tvNvzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tz, "field 'tvTz' and method 'onViewClicked'");
    target.tvTz = Utils.castView(view, R.id.tv_tz, "field 'tvTz'", TextView.class);
    tvTzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.rlCCBottomView = Utils.findRequiredViewAsType(source, R.id.rl_cc_bottom_view, "field 'rlCCBottomView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_cc, "field 'llCC' and method 'onViewClicked'");
    target.llCC = Utils.castView(view, R.id.ll_cc, "field 'llCC'", LinearLayout.class);
    llCcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
    target.llSeekBar = Utils.findRequiredViewAsType(source, R.id.ll_seekbar, "field 'llSeekBar'", LinearLayout.class);
    target.tvSfTip = Utils.findRequiredViewAsType(source, R.id.tv_sf_tip, "field 'tvSfTip'", TextView.class);
    target.ivCacu = Utils.findRequiredViewAsType(source, R.id.iv_cachu, "field 'ivCacu'", ImageView.class);
    target.tvCacu = Utils.findRequiredViewAsType(source, R.id.tv_cachu, "field 'tvCacu'", TextView.class);
    target.ivSf = Utils.findRequiredViewAsType(source, R.id.iv_sf, "field 'ivSf'", ImageView.class);
    target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
    target.sbCdSize = Utils.findRequiredViewAsType(source, R.id.sb_cd_size, "field 'sbCdSize'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_ht, "field 'ivHt' and method 'onViewClicked'");
    target.ivHt = Utils.castView(view, R.id.iv_ht, "field 'ivHt'", ImageView.class);
    ivHtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ch, "field 'ivCh' and method 'onViewClicked'");
    target.ivCh = Utils.castView(view, R.id.iv_ch, "field 'ivCh'", ImageView.class);
    ivChView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reset, "field 'ivReset' and method 'onViewClicked'");
    target.ivReset = Utils.castView(view, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    ivResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCCCD = Utils.findRequiredViewAsType(source, R.id.iv_cc_cd, "field 'ivCCCD'", ImageView.class);
    target.llBottomList = Utils.findRequiredViewAsType(source, R.id.ll_bottom_list, "field 'llBottomList'", LinearLayout.class);
    target.llBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'llBottomMenu'", LinearLayout.class);
    target.ivFdj = Utils.findRequiredViewAsType(source, R.id.iv_fdj, "field 'ivFdj'", EvaRoundImageView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    // From here on the views only need a click handler. The activity has no field for them, so the
    // message names just the method, and the View kept in llCyggView is the binding's only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.ll_cygg, "method 'onViewClicked'");
    llCyggView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg, "method 'onViewClicked'");
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "method 'onViewClicked'");
    llMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hz, "method 'onViewClicked'");
    llHzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the other click-only views; if iv_close is missing from the layout, the
    // constructor throws here after all field bindings above have already been set.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cachu, "method 'onViewClicked'");
    llCachuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sf, "method 'onViewClicked'");
    llSfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the seventeen listeners; ivCompleteView is also the last one detached in unbind().
    view = Utils.findRequiredView(source, R.id.iv_complete, "method 'onViewClicked'");
    ivCompleteView = view;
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
    // Copies the field to a local so it can be checked and cleared before any view is released.
    PictureEditingActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so even if a later step throws, the binding already counts as
    // unbound for the check above.
    this.target = null;

    // Nulls the fifty-one fields the constructor assigned, so the activity stops holding its
    // views; the eight click-only views never had activity fields and are handled only below.
    target.ivImg = null;
    target.ivImg1 = null;
    target.rlImg = null;
    target.tvPXWidth = null;
    target.tvPXHeight = null;
    target.tvMMWidth = null;
    target.tvMMHeight = null;
    target.iv_cygg = null;
    target.iv_bg = null;
    target.iv_my = null;
    target.iv_hz = null;
    target.tv_cygg = null;
    target.tv_bg = null;
    target.tv_my = null;
    target.tv_hz = null;
    target.rvSizeType = null;
    target.rvPhotoBg = null;
    target.llMy = null;
    target.seekBar = null;
    target.seekBarMp = null;
    target.ivMb = null;
    target.tvMb = null;
    target.llMb = null;
    target.ivMp = null;
    target.tvMp = null;
    target.llMp = null;
    target.llPhotoImg = null;
    target.rvPhotoImg = null;
    target.mStickerView = null;
    target.tvNz = null;
    target.tvNvz = null;
    target.tvTz = null;
    target.ivBackground = null;
    target.rlCCBottomView = null;
    target.llCC = null;
    target.llReset = null;
    target.llSeekBar = null;
    target.tvSfTip = null;
    target.ivCacu = null;
    target.tvCacu = null;
    target.ivSf = null;
    target.tvSf = null;
    target.sbCdSize = null;
    target.ivHt = null;
    target.ivCh = null;
    target.ivReset = null;
    target.ivCCCD = null;
    target.llBottomList = null;
    target.llBottomMenu = null;
    target.ivFdj = null;
    target.rlView = null;

    // Each anonymous listener holds the activity through the captured target. Removing it keeps a
    // view that outlives this call from keeping the activity reachable. The field is nulled
    // afterwards so the binding drops the view too.
    llMbView.setOnClickListener(null);
    llMbView = null;
    llMpView.setOnClickListener(null);
    llMpView = null;
    tvNzView.setOnClickListener(null);
    tvNzView = null;
    tvNvzView.setOnClickListener(null);
    tvNvzView = null;
    tvTzView.setOnClickListener(null);
    tvTzView = null;
    llCcView.setOnClickListener(null);
    llCcView = null;
    ivHtView.setOnClickListener(null);
    ivHtView = null;
    ivChView.setOnClickListener(null);
    ivChView = null;
    ivResetView.setOnClickListener(null);
    ivResetView = null;
    llCyggView.setOnClickListener(null);
    llCyggView = null;
    llBgView.setOnClickListener(null);
    llBgView = null;
    llMyView.setOnClickListener(null);
    llMyView = null;
    llHzView.setOnClickListener(null);
    llHzView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llCachuView.setOnClickListener(null);
    llCachuView = null;
    llSfView.setOnClickListener(null);
    llSfView = null;
    ivCompleteView.setOnClickListener(null);
    ivCompleteView = null;
  }
}

/*
 * Connects OccupationPhotoActivity's view fields to the views in its layout, and sends clicks on
 * twelve of those views to the activity's single onViewClicked method. The two-argument
 * constructor looks up each required view by id under a root view, casts it to the field's type
 * and assigns it to the activity. The one-argument constructor uses the activity window's decor
 * view as that root. For each clickable view the binding keeps its own reference, so unbind can
 * later detach the listener. unbind may run only once: it clears every field it set on the
 * activity, removes the listeners and drops its own references.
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
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageView1Touch;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public class OccupationPhotoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private OccupationPhotoActivity target;

    /**
     * Click-source views kept only so unbind can remove their listeners. Six of them (ll_bg,
     * ll_my, iv_close, ll_cachu, ll_sf, iv_complete) have no field on the activity, so these are
     * the only references held to them here.
     */
    private View llMbView;
    private View llMpView;
    private View llCCView;
    private View ivHtView;
    private View ivChView;
    private View ivResetView;
    private View llBgView;
    private View llMyView;
    private View ivCloseView;
    private View llCachuView;
    private View llSfView;
    private View ivCompleteView;

    @UiThread
    public OccupationPhotoActivity_ViewBinding(OccupationPhotoActivity target) {
        // The decor view lets ids anywhere in the activity's window be found. Build the binding
        // only after the activity's content view is set; otherwise the required lookups below
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OccupationPhotoActivity_ViewBinding(final OccupationPhotoActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, holding it through lookup, cast,
        // listener attachment and storage in its own field.
        View view;
        // findRequiredViewAsType throws if the id is absent under source or if the view is not of
        // the given class. The quoted string only names the field in that error message.
        target.rvPhotoBg = Utils.findRequiredViewAsType(source, R.id.rv_photo_bg, "field 'rvPhotoBg'", RecyclerView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageViewTouch.class);
        target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView1Touch.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.tv_bg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tv_bg'", TextView.class);
        target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_meiyan, "field 'llMy'", LinearLayout.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'seekBar'", SeekBar.class);
        target.seekBarMp = Utils.findRequiredViewAsType(source, R.id.progress_mp, "field 'seekBarMp'", SeekBar.class);
        target.ivMb = Utils.findRequiredViewAsType(source, R.id.iv_meibai, "field 'ivMb'", ImageView.class);
        target.tvMb = Utils.findRequiredViewAsType(source, R.id.tv_meibia, "field 'tvMb'", TextView.class);
        // Clickable views are first looked up untyped. That way the same instance can be cast into
        // the activity field and also kept in llMbView for unbind.
        view = Utils.findRequiredView(source, R.id.ll_meibai, "field 'llMb' and method 'onViewClicked'");
        target.llMb = Utils.castView(view, R.id.ll_meibai, "field 'llMb'", LinearLayout.class);
        llMbView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has handled the current one. Rapid taps across these views therefore reach
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All twelve listeners call this same method with the clicked view as p0, so
                // onViewClicked must branch on that view's id.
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
        target.iv_my = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'iv_my'", ImageView.class);
        target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
        target.rlCCBottomView = Utils.findRequiredViewAsType(source, R.id.rl_cc_bottom_view, "field 'rlCCBottomView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_cc, "field 'llCC' and method 'onViewClicked'");
        target.llCC = Utils.castView(view, R.id.ll_cc, "field 'llCC'", LinearLayout.class);
        llCCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llReset is bound as a plain field with no listener; the reset click is wired on iv_reset
        // below.
        target.llReset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'llReset'", LinearLayout.class);
        target.llSeekBar = Utils.findRequiredViewAsType(source, R.id.ll_seekbar, "field 'llSeekBar'", LinearLayout.class);
        target.tvSfTip = Utils.findRequiredViewAsType(source, R.id.tv_sf_tip, "field 'tvSfTip'", TextView.class);
        target.ivCacu = Utils.findRequiredViewAsType(source, R.id.iv_cachu, "field 'ivCacu'", ImageView.class);
        target.tvCacu = Utils.findRequiredViewAsType(source, R.id.tv_cachu, "field 'tvCacu'", TextView.class);
        target.ivSf = Utils.findRequiredViewAsType(source, R.id.iv_sf, "field 'ivSf'", ImageView.class);
        target.tvSf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tvSf'", TextView.class);
        // sbCdSize is bound without any listener; whatever reacts to its progress has to be
        // attached by the activity itself.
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
        // From here on the views are bound for clicks only. The activity has no field for them, so
        // nothing is cast; only the listener and the local reference are kept.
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
        OccupationPhotoActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means the check above trips on any later call, even if
        // something below were to throw.
        this.target = null;

        // Nulling the activity's view fields lets the views be collected after unbind. Any
        // activity code that reads them afterwards gets null.
        target.rvPhotoBg = null;
        target.ivBackground = null;
        target.ivImg = null;
        target.ivImg1 = null;
        target.iv_bg = null;
        target.tv_bg = null;
        target.llMy = null;
        target.seekBar = null;
        target.seekBarMp = null;
        target.ivMb = null;
        target.tvMb = null;
        target.llMb = null;
        target.ivMp = null;
        target.tvMp = null;
        target.llMp = null;
        target.iv_my = null;
        target.tv_my = null;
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

        // Each listener is removed before its reference is dropped. Each anonymous listener
        // captures the activity, which would otherwise stay reachable from the view.
        llMbView.setOnClickListener(null);
        llMbView = null;
        llMpView.setOnClickListener(null);
        llMpView = null;
        llCCView.setOnClickListener(null);
        llCCView = null;
        ivHtView.setOnClickListener(null);
        ivHtView = null;
        ivChView.setOnClickListener(null);
        ivChView = null;
        ivResetView.setOnClickListener(null);
        ivResetView = null;
        llBgView.setOnClickListener(null);
        llBgView = null;
        llMyView.setOnClickListener(null);
        llMyView = null;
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

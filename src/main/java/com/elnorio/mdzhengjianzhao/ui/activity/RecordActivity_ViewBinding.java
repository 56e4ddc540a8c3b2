/*
 * Binds RecordActivity's list and empty-state views by id and routes taps on tv_camera, through a
 * debouncing listener, to onViewClicked; unbind reverses both and may run only once.
 */
package com.elnorio.mdzhengjianzhao.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View viewTvCamera;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    viewTvCamera = view;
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
    RecordActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecord = null;
    target.rvRecord = null;

    // viewTvCamera is kept only so its listener can be detached here.
    viewTvCamera.setOnClickListener(null);
    viewTvCamera = null;
  }
}

/*
 * Finds AllTypeActivity's two RecyclerViews in its layout and assigns them to the activity's
 * fields; unbind sets them back to null. No click listeners are set here, because item clicks go
 * through the adapters.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.testing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;

public class AllTypeActivity_ViewBinding implements Unbinder {
    private AllTypeActivity target;

    @UiThread
    public AllTypeActivity_ViewBinding(AllTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllTypeActivity_ViewBinding(AllTypeActivity target, View source) {
        this.target = target;

        target.rvAllType = Utils.findRequiredViewAsType(source, R.id.rv_all_type, "field 'rvAllType'", RecyclerView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllTypeActivity target = this.target;
        // A second unbind throws, because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAllType = null;
        target.rvType = null;
    }
}

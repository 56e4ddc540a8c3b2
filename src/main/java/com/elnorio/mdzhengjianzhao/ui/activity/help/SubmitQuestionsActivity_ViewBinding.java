/*
 * Fills SubmitQuestionsActivity's three view fields from its layout and sends taps on the submit
 * button to onViewClicked. The submit view is stored in the activity field and also kept here, so
 * unbind can remove its listener. unbind clears the activity's fields first and may run only once.
 */
package com.elnorio.mdzhengjianzhao.ui.activity.help;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.mdzhengjianzhao.R;
import com.flyco.roundview.RoundTextView;

public class SubmitQuestionsActivity_ViewBinding implements Unbinder {
    private SubmitQuestionsActivity target;

    private View tvSubmitView;

    @UiThread
    public SubmitQuestionsActivity_ViewBinding(SubmitQuestionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitQuestionsActivity_ViewBinding(final SubmitQuestionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class.
        target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
        target.mTvContentLen = Utils.findRequiredViewAsType(source, R.id.tv_content_len, "field 'mTvContentLen'", TextView.class);
        // Found once and then cast, because one instance serves as both the field and the click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", RoundTextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is set
        // to null.
        SubmitQuestionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdContent = null;
        target.mTvContentLen = null;
        target.mTvSubmit = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}

/*
 * Dialog whose single button both dismisses it and finishes the Activity that opened it, so
 * confirming also leaves that screen. Taking an Activity rather than a plain Context is what makes
 * the finish call possible.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.elnorio.mdzhengjianzhao.R;
import com.flyco.roundview.RoundTextView;

public class CancelLogoutDialog extends Dialog {
    public CancelLogoutDialog(@NonNull Activity context) {
        super(context, R.style.style_anim_center);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_logout, null);
        setContentView(dialogView);
        RoundTextView cancel = dialogView.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                context.finish();
            }
        });
    }
}

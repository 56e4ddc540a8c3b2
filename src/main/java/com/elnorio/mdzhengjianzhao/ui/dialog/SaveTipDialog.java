/*
 * Builds a two-button tip dialog entirely in its constructor. One button only dismisses it. The
 * other dismisses it and then sends the given activity to the home screen through RouteManager. No
 * cancel settings are changed, so Dialog's default cancelable behaviour stays in place and back
 * press also closes it.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.flyco.roundview.RoundTextView;

public class SaveTipDialog extends Dialog {

    public SaveTipDialog(@NonNull Activity context) {
        super(context, R.style.style_anim_center);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_save_tip, null);
        setContentView(v);
        // Both buttons are read as RoundTextView, so the layout views with these ids must be of
        // that type.
        RoundTextView cancelRTV = v.findViewById(R.id.tv_cancel);
        RoundTextView homeRTV = v.findViewById(R.id.tv_home);
        cancelRTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveTipDialog.this.dismiss();
            }
        });
        homeRTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveTipDialog.this.dismiss();
                RouteManager.getInstance().toHomeActivity(context);
            }
        });
    }
}

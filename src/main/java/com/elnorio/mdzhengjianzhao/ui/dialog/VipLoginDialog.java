/*
 * Wraps a plain Dialog that offers a login prompt. Cancel only dismisses it. Login opens the login
 * screen through RouteManager and then dismisses it. No cancel settings are changed, so Dialog's
 * defaults apply.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elnorio.mdzhengjianzhao.R;
import com.elnorio.mdzhengjianzhao.constants.RouteManager;
import com.flyco.roundview.RoundTextView;

public class VipLoginDialog {
    private Dialog mDialog;

    /**
     * The context must be able to host a window, such as an activity, or show cannot attach the
     * dialog.
     */
    public VipLoginDialog(Context context) {
        mDialog = new Dialog(context, R.style.style_anim_center);
        View v = View.inflate(context, R.layout.dialog_vip_login, null);
        mDialog.setContentView(v);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        RoundTextView tv_login = v.findViewById(R.id.tv_login);

        tv_cancel.setOnClickListener(view -> dismiss());
        tv_login.setOnClickListener(view -> {
            // The login screen is opened with the same context the dialog was built with, before
            // the dialog is dismissed.
            RouteManager.getInstance().toLoginActivity(context);
            dismiss();
        });
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}

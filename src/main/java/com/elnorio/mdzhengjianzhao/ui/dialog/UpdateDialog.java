/*
 * A dialog that cannot be cancelled, whose content view is inflated once in the constructor.
 * Callers use onShow rather than show: it shows the dialog and then passes the inflated view to
 * the listener. onKeyDown swallows the back key so it cannot close the dialog.
 */
package com.elnorio.mdzhengjianzhao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.elnorio.mdzhengjianzhao.R;

public class UpdateDialog extends Dialog {
    private View view;
    private UpdateShowListener updateShowListener;

    public UpdateDialog(@NonNull Context context, UpdateShowListener updateShowListener) {
        super(context, R.style.style_anim_center);
        this.updateShowListener = updateShowListener;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void onShow() {
        show();
        updateShowListener.onShow(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true marks the back key as handled, so Dialog's default cancel handling
            // never runs. All other keys fall through to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface UpdateShowListener {
        void onShow(View view);
    }

}
